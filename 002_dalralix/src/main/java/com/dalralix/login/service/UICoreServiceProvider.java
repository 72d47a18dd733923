/*
 * Adapts the platform's appearance theme manager to the login dialog's own interface through one
 * shared anonymous instance. Each call looks up the platform manager again and forwards to it,
 * translating between the two sets of enums. Themes are mapped explicitly, while zoom modes are
 * converted by constant name, so both zoom enums must declare the same names.
 */
package com.dalralix.login.service;

import com.dalralix.ui.components.IAppearanceThemeObservable;

import java.awt.Font;

/**
 * Gives the login dialog the platform's services, under the dialog's own interfaces.
 */
public class UICoreServiceProvider {

    private static final IAppearanceThemeManager APPEARANCE_THEME_MANAGER = new IAppearanceThemeManager() {

        // Fetched on every call rather than stored, so no platform manager is captured when this
        // class is initialized.
        private com.dalralix.service.IAppearanceThemeManager platform() {
            return com.dalralix.service.UICoreServiceProvider.getAppearanceThemeManager();
        }

        @Override
        public AppearanceTheme getCurrentTheme() {
            // Any platform theme other than DARK, LIGHT included, becomes DEFAULT here.
            return platform().getCurrentTheme() == com.dalralix.service.IAppearanceThemeManager.AppearanceTheme.DARK
                    ? AppearanceTheme.DARK : AppearanceTheme.DEFAULT;
        }

        @Override
        public ZoomMode getCurrentZoomMode() {
            // valueOf by name throws IllegalArgumentException if the platform reports a zoom mode
            // this enum lacks.
            return ZoomMode.valueOf(platform().getCurrentZoomMode().name());
        }

        @Override
        public void changeAppearanceTheme(AppearanceTheme appearanceTheme, String customThemePath) {
            // The dialog's DEFAULT is sent as the platform's LIGHT; the names differ, so this
            // mapping cannot go by name.
            platform().changeAppearanceTheme(appearanceTheme == AppearanceTheme.DARK
                    ? com.dalralix.service.IAppearanceThemeManager.AppearanceTheme.DARK
                    : com.dalralix.service.IAppearanceThemeManager.AppearanceTheme.LIGHT, customThemePath);
        }

        @Override
        public void changeZoomMode(ZoomMode zoomMode) {
            platform().changeZoomMode(com.dalralix.service.IAppearanceThemeManager.ZoomMode.valueOf(zoomMode.name()));
        }

        @Override
        public Font getFont(String lafPropertyFont) {
            return platform().getFont(lafPropertyFont);
        }

        @Override
        public void addAppearanceThemeChangeListener(IAppearanceThemeObservable observable) {
            platform().addAppearanceThemeChangeListener(observable);
        }
    };

    public static IAppearanceThemeManager getAppearanceThemeManager() {
        return APPEARANCE_THEME_MANAGER;
    }
}
