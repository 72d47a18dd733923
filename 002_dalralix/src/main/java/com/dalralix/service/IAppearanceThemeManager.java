package com.dalralix.service;

import com.dalralix.ui.components.IAppearanceThemeObservable;

import java.awt.Container;
import java.awt.Font;

/**
 * The platform's look: the colour theme and the zoom of fonts and icons. Observers are told
 * about each change through IAppearanceThemeObservable.
 */
public interface IAppearanceThemeManager {

    enum AppearanceTheme {
        LIGHT,
        DARK,
        /** Read from a theme file that the user picks. */
        CUSTOM
    }

    enum ZoomMode {
        STANDARD(1f),
        LARGE_110(1.1f),
        LARGE_125(1.25f),
        LARGE_150(1.5f);

        private final float ratio;

        ZoomMode(float ratio) {
            this.ratio = ratio;
        }

        public float getRatio() {
            return ratio;
        }
    }

    AppearanceTheme getCurrentTheme();

    ZoomMode getCurrentZoomMode();

    /**
     * For CUSTOM the path names the theme file; the other themes ignore it.
     */
    void changeAppearanceTheme(AppearanceTheme appearanceTheme, String customThemePath);

    void changeZoomMode(ZoomMode zoomMode);

    /**
     * Moves the zoom the given number of steps up (positive) or down, within the zoom modes.
     */
    void changeFontMode(int steps);

    /**
     * The theme's font for the key, at the current zoom.
     */
    Font getFont(String lafPropertyFont);

    /**
     * A shared font instance with the given name, style and size.
     */
    Font getCachedFont(String name, int style, int size);

    /**
     * Held weakly: an observer needs no removal once it is gone.
     */
    void addAppearanceThemeChangeListener(IAppearanceThemeObservable observable);

    /**
     * Applies the current theme and/or zoom to every observer in the container's tree, for
     * components that were not showing when it changed.
     */
    void processContainerRecursively(Container container, boolean applyTheme, boolean applyZoom);
}
