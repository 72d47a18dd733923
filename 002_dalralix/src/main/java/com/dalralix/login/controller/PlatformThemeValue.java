package com.dalralix.login.controller;

/**
 * The theme chosen in the advanced settings.
 */
public enum PlatformThemeValue {
    DEFAULT_THEME("Default"),
    DARK_THEME("Dark");

    private final String title;

    PlatformThemeValue(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
