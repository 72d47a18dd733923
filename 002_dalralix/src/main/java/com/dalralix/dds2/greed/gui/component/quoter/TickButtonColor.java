/*
 * Defines the fixed palette entries for tick buttons, each holding six AWT colors: a two-stop
 * gradient fill, an inner border, a volume area color, a color kept in tnPointsColor, and a text
 * color. TickButtonColorSet combines these entries four at a time, and the popup preview reads
 * only getGradientEnd from them. Only the private constructor assigns the fields and no setter
 * exists, so the values never change after class load.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import java.awt.Color;

public enum TickButtonColor {
    /**
     * Constructor arguments run in the order gradientStart, gradientEnd, innerBorderColor,
     * volumeColor, tnPointsColor, textColor. The inline notes on GREEN mark the same positions for
     * every entry.
     */
    RED(new Color(207, 78, 42),
            new Color(203, 72, 36),
            new Color(222, 130, 105), //inside border
            new Color(147, 42, 14),
            new Color(122, 34, 12),
            new Color(253, 253, 253)),

    LIGHT_RED(new Color(220, 109, 78),
            new Color(218, 103, 69),
            new Color(222, 130, 105), //inside border
            new Color(147, 42, 14),
            new Color(122, 34, 12),
            new Color(253, 253, 253)),

    /**
     * The pale and DDS2 entries use dark text (100,0,0 or 0,60,0) on light fills. RED and
     * LIGHT_RED instead use near-white text (253,253,253).
     */
    PALE_RED(new Color(253, 233, 232),
            new Color(255, 215, 215),
            new Color(255, 255, 255),
            new Color(67, 70, 67),
            new Color(195, 195, 195),
            new Color(100, 0, 0)),

    GREEN(new Color(190, 232, 67),
            new Color(183, 226, 54),
            new Color(233, 247, 194), //inside border
            new Color(120, 152, 28), //bottom part with volume
            new Color(96, 120, 22), //piptn - part, where monospaced text is situated
            new Color(68, 71, 68)), //text color

    LIGHT_GREEN(new Color(201, 233, 105),
            new Color(196, 231, 90),
            new Color(233, 247, 194),
            new Color(120, 152, 28),
            new Color(96, 120, 22),
            new Color(68, 71, 68)),

    PALE_GREEN(new Color(237, 254, 218),
            new Color(217, 244, 167),
            new Color(255, 255, 255),
            new Color(67, 70, 67),
            new Color(195, 195, 195),
            new Color(0, 60, 0)),

    YELLOW(new Color(235, 217, 95),
            new Color(221, 199, 58),
            new Color(239, 228, 176), //inside border
            new Color(181, 163, 32), //bottom part with volume
            new Color(150, 135, 27), //piptn - part, where monospaced text is situated
            new Color(68, 71, 68)),

    /**
     * DDS2_RED1 to DDS2_RED3 step the gradient start lighter, from (240,200,190) to (255,220,210),
     * while the other four colors stay equal. TickButtonColorSet.MODE_6_BID spreads them over
     * down, same and up.
     */
    DDS2_RED1(new Color(240, 200, 190),
            new Color(245, 220, 210),
            new Color(255, 220, 210), //inside border
            new Color(0, 0, 0),
            new Color(192, 192, 192),
            new Color(100, 0, 0)),

    DDS2_RED2(new Color(250, 210, 200),
            new Color(255, 230, 220),
            new Color(255, 220, 210), //inside border
            new Color(0, 0, 0),
            new Color(192, 192, 192),
            new Color(100, 0, 0)),

    DDS2_RED3(new Color(255, 220, 210),
            new Color(255, 240, 230),
            new Color(255, 220, 210), //inside border
            new Color(0, 0, 0),
            new Color(192, 192, 192),
            new Color(100, 0, 0)),

    DDS2_GREEN1(new Color(200, 225, 190),
            new Color(220, 240, 220),
            new Color(233, 247, 194), //inside border
            new Color(0, 0, 0),
            new Color(192, 192, 192),
            new Color(0, 60, 0)),

    DDS2_GREEN2(new Color(210, 250, 200),
            new Color(230, 255, 230),
            new Color(233, 247, 194), //inside border
            new Color(0, 0, 0),
            new Color(192, 192, 192),
            new Color(0, 60, 0)),

    DDS2_GREEN3(new Color(215, 255, 215),
            new Color(235, 255, 240),
            new Color(233, 247, 194), //inside border
            new Color(0, 0, 0),
            new Color(192, 192, 192),
            new Color(0, 60, 0)),

    /**
     * Start and end are the same color, so ASIAN_BLUE fills flat with no visible gradient. Its
     * text is near white, like RED.
     */
    ASIAN_BLUE(new Color(71, 108, 154),
            new Color(71, 108, 154),
            new Color(112, 146, 190),
            new Color(58, 90, 129), //bottom part with volume
            new Color(55, 85, 121), //piptn - part, where monospaced text is situated
            new Color(253, 253, 253)),

    /**
     * The lone semicolon closes the constant list so that fields and methods can follow it.
     */
    ;

    private Color gradientStart;
    private Color gradientEnd;
    private Color innerBorderColor;
    private Color volumeColor;
    private Color tnPointsColor;
    private Color textColor;

    /**
     * The fifth parameter is named piptnColor, but it is stored in tnPointsColor and read back
     * through getTnPointsColor.
     */
    private TickButtonColor(Color gradientStart, Color gradientEnd, Color innerBorderColor, Color volumeColor, Color piptnColor, Color textColor) {
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.innerBorderColor = innerBorderColor;
        this.volumeColor = volumeColor;
        this.tnPointsColor = piptnColor;
        this.textColor = textColor;
    }

    public Color getGradientStart() {
        return gradientStart;
    }

    public Color getGradientEnd() {
        return gradientEnd;
    }

    public Color getInnerBorderColor() {
        return innerBorderColor;
    }

    public Color getVolumeColor() {
        return volumeColor;
    }

    public Color getTnPointsColor() {
        return tnPointsColor;
    }

    public Color getTextColor() {
        return textColor;
    }
}
