/*
 * Extends the same-named parent interface with separate hooks for applying a theme change and
 * applying zoom mode.
 */
package com.dalralix.login.ui.components;

public interface IAppearanceThemeObservable extends com.dalralix.ui.components.IAppearanceThemeObservable {
    void applyNewTheme();
    void applyZoomMode();
}
