package com.dalralix.dds2.greed.util;

import com.dalralix.login.controller.PlatformThemeValue;
import com.dalralix.login.controller.PlatformZoomValue;
import com.dalralix.service.IAppearanceThemeManager;

/**
 * Turns the platform's theme and zoom into the values the login dialog keeps, so that the next
 * login shows them.
 */
public final class UISettingsConverter {

    private UISettingsConverter() {
    }

    /**
     * The dark theme stays dark; the light and custom themes start as the default theme.
     */
    public static PlatformThemeValue convert(IAppearanceThemeManager.AppearanceTheme appearanceTheme) {
        return appearanceTheme == IAppearanceThemeManager.AppearanceTheme.DARK ? PlatformThemeValue.DARK_THEME : PlatformThemeValue.DEFAULT_THEME;
    }

    public static PlatformZoomValue convert(IAppearanceThemeManager.ZoomMode zoomMode) {
        switch (zoomMode) {
            case LARGE_110:
                return PlatformZoomValue.x110;
            case LARGE_125:
                return PlatformZoomValue.x125;
            case LARGE_150:
                return PlatformZoomValue.x150;
            default:
                return PlatformZoomValue.x100;
        }
    }
}
