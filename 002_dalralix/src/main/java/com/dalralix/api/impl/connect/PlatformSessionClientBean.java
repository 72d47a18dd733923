package com.dalralix.api.impl.connect;

import com.dalralix.service.UICoreServiceProvider;

import java.util.Locale;

/**
 * What web pages opened from the platform's session are told about its client: the colour scheme of
 * the client, so that they look the same.
 */
public final class PlatformSessionClientBean {

    private static final PlatformSessionClientBean INSTANCE = new PlatformSessionClientBean();

    private PlatformSessionClientBean() {
    }

    public static PlatformSessionClientBean getInstance() {
        return INSTANCE;
    }

    /**
     * @return the client's appearance theme in lower case: "light", "dark" or "custom"
     */
    public String getScheme() {
        return UICoreServiceProvider.getAppearanceThemeManager().getCurrentTheme().name().toLowerCase(Locale.ROOT);
    }
}
