package com.dalralix.util;

import java.awt.Color;

public final class ColorUtils {

    /**
     * Colours closer than this in weighted RGB distance count as indistinguishable.
     */
    private static final double MIN_VISIBLE_DISTANCE = 60;

    private ColorUtils() {
    }

    /**
     * Whether a colour drawn on the given background can be told apart from it.
     */
    public static boolean isVisible(Color color, Color background) {
        if (color == null || background == null) {
            return true;
        }
        int dr = color.getRed() - background.getRed();
        int dg = color.getGreen() - background.getGreen();
        int db = color.getBlue() - background.getBlue();
        double distance = Math.sqrt(0.3 * dr * dr + 0.59 * dg * dg + 0.11 * db * db);
        return distance >= MIN_VISIBLE_DISTANCE;
    }
}
