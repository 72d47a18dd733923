package com.dalralix.login.controller;

/**
 * The zoom chosen in the advanced settings.
 */
public enum PlatformZoomValue {
    x100("100 %"),
    x110("110 %"),
    x125("125 %"),
    x150("150 %");

    private final String title;

    PlatformZoomValue(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
