package com.dalralix.ui.components;

/**
 * Told by the appearance theme manager when the theme or the zoom changes. Either call may come
 * alone.
 */
public interface IAppearanceThemeObservable {
    void applyNewTheme();

    void applyZoomMode();
}
