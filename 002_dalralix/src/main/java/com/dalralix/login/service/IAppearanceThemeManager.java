package com.dalralix.login.service;

import com.dalralix.ui.components.IAppearanceThemeObservable;

import java.awt.Font;

/**
 * The login dialog's view of the platform's appearance theme manager, with the dialog's own
 * names for the themes.
 */
public interface IAppearanceThemeManager {

    enum AppearanceTheme {
        DEFAULT,
        DARK
    }

    enum ZoomMode {
        STANDARD,
        LARGE_110,
        LARGE_125,
        LARGE_150;

        public float getRatio() {
            return com.dalralix.service.IAppearanceThemeManager.ZoomMode.valueOf(name()).getRatio();
        }
    }

    AppearanceTheme getCurrentTheme();

    ZoomMode getCurrentZoomMode();

    void changeAppearanceTheme(AppearanceTheme appearanceTheme, String customThemePath);

    void changeZoomMode(ZoomMode zoomMode);

    Font getFont(String lafPropertyFont);

    void addAppearanceThemeChangeListener(IAppearanceThemeObservable observable);
}
