package com.dalralix.ui.controllers.colors;

import java.awt.Color;

/**
 * The user's own palette of colours, offered beside the standard ones wherever a colour is
 * chosen.
 */
public interface ICustomColorsManager {

    Color[] DEFAULT_CUSTOM_COLORS = {
        Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE,
        Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE
    };

    /** The colours given in turn to the lines drawn on a chart. */
    Color[] DEFAULT_ONCHART_COLORS = {
        Color.RED, Color.BLUE, new Color(0, 150, 0), Color.MAGENTA, Color.ORANGE, Color.CYAN.darker(), Color.GRAY, Color.BLACK
    };

    Color[] getCustomColors();

    void setCustomColors(Color[] colors);
}
