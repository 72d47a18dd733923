/*
 * Creates one shared appearance theme manager on the first request and hands that same instance to
 * every later caller.
 */
package com.dalralix.service;

/**
 * Gives the UI components the platform's shared services.
 */
public class UICoreServiceProvider {

    private static volatile IAppearanceThemeManager appearanceThemeManager;

    public static IAppearanceThemeManager getAppearanceThemeManager() {
        if (appearanceThemeManager == null) {
            synchronized (UICoreServiceProvider.class) {
                // Checked again under the lock so that two threads racing past the first check
                // build only one manager.
                if (appearanceThemeManager == null) {
                    appearanceThemeManager = new AppearanceThemeManager();
                }
            }
        }
        return appearanceThemeManager;
    }
}
