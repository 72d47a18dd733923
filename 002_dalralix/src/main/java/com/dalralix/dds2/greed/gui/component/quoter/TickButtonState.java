/*
 * Eight fixed size-and-font presets for the quote tick buttons. There are four zoom steps (100,
 * 110, 125 and 150) in a normal form and a _CHART form. Each preset bundles the button size, two
 * price fonts, the spread label's font and size, the volume bar dimensions and the status label
 * font. All values are set once in the constructor and only read through getters.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import java.awt.Dimension;
import java.awt.Font;

public enum TickButtonState {
    /**
     * Baseline preset; the other normal presets scale these numbers up to roughly 1.1x, 1.25x and
     * 1.5x, e.g. button width 134 becomes 147, 168 and 201.
     */
    ZOOM100(
        new Dimension(134, 97),
        new Font("Verdana", Font.PLAIN, 17),
        new Font("Verdana", Font.PLAIN, 47),
        new Font("Verdana", Font.PLAIN, 11),
        new Dimension(27, 14),
        15,
        43,
        new Font("Tahoma", Font.PLAIN, 9)),

    ZOOM110(
        new Dimension(147, 107),
        new Font("Verdana", Font.PLAIN, 19),
        new Font("Verdana", Font.PLAIN, 52),
        new Font("Verdana", Font.BOLD, 12),
        new Dimension(30, 16),
        17,
        48,
        new Font("Tahoma", Font.PLAIN, 10)),

    ZOOM125(
        new Dimension(168, 121),
        new Font("Verdana", Font.PLAIN, 22),
        new Font("Verdana", Font.PLAIN, 59),
        new Font("Verdana", Font.BOLD, 14),
        new Dimension(34, 19),
        20,
        55,
        new Font("Tahoma", Font.PLAIN, 11)),

    ZOOM150(
        new Dimension(201, 146),
        new Font("Verdana", Font.PLAIN, 26),
        new Font("Verdana", Font.PLAIN, 71),
        new Font("Verdana", Font.BOLD, 17),
        new Dimension(41, 21),
        23,
        65,
        new Font("Tahoma", Font.PLAIN, 13)),

    /**
     * Chart presets keep a similar width but are far shorter (27 px instead of 97 at 100%). They
     * use a bold small price font and a much smaller big price font.
     */
    ZOOM100_CHART(
        new Dimension(130, 27),
        new Font("Verdana", Font.BOLD, 12),
        new Font("Verdana", Font.PLAIN, 18),
        new Font("Verdana", Font.PLAIN, 11),
        new Dimension(27, 14),
        12,
        48,
        new Font("Tahoma", Font.PLAIN, 9)),

    ZOOM110_CHART(
        new Dimension(142, 30),
        new Font("Verdana", Font.BOLD, 13),
        new Font("Verdana", Font.PLAIN, 20),
        new Font("Verdana", Font.PLAIN, 12),
        new Dimension(30, 15),
        13,
        53,
        new Font("Tahoma", Font.PLAIN, 10)),

    ZOOM125_CHART(
        new Dimension(160, 34),
        new Font("Verdana", Font.BOLD, 15),
        new Font("Verdana", Font.PLAIN, 23),
        new Font("Verdana", Font.PLAIN, 14),
        new Dimension(34, 18),
        15,
        60,
        new Font("Tahoma", Font.PLAIN, 11)),

    ZOOM150_CHART(
        new Dimension(190, 41),
        new Font("Verdana", Font.BOLD, 18),
        new Font("Verdana", Font.PLAIN, 27),
        new Font("Verdana", Font.PLAIN, 17),
        new Dimension(41, 21),
        18,
        72,
        new Font("Tahoma", Font.PLAIN, 13));

    private Dimension buttonSize;
    private Font fontPriceSmall;
    private Font fontPriceBig;
    private Font spreadLabelFont;
    private Dimension spreadLabelSize;
    private int volumeBarHeight; // bars on the bottom of the button
    /**
     * Width of each volume bar, in pixels, paired with volumeBarHeight above.
     */
    private int volumeBarWidth;
    private Font statusFont; // font of the status label

    TickButtonState(Dimension buttonSize,
                    Font fontPriceSmall,
                    Font fontPriceBig,
                    Font spreadLabelFont,
                    Dimension spreadLabelSize,
                    int volumeBarHeight,
                    int volumeBarWidth,
                    Font statusFont) {
        this.buttonSize = buttonSize;
        this.fontPriceSmall = fontPriceSmall;
        this.fontPriceBig = fontPriceBig;
        this.spreadLabelFont = spreadLabelFont;
        this.spreadLabelSize = spreadLabelSize;
        this.volumeBarHeight = volumeBarHeight;
        this.volumeBarWidth = volumeBarWidth;
        this.statusFont = statusFont;
    }

    /**
     * Returns a fresh copy, because Dimension is mutable and the instance is shared by every
     * caller of this constant. Without the copy, a caller changing width or height would alter the
     * preset for the whole application.
     */
    public Dimension getButtonSize() {
        return new Dimension(buttonSize);
    }

    public Font getFontPriceSmall() {
        return fontPriceSmall;
    }

    public Font getFontPriceBig() {
        return fontPriceBig;
    }

    public Font getSpreadLabelFont() {
        return spreadLabelFont;
    }

    /**
     * Copied for the same reason as getButtonSize; the returned Font objects need no copy because
     * AWT fonts are immutable.
     */
    public Dimension getSpreadLabelSize() {
        return new Dimension(spreadLabelSize);
    }

    public int getVolumeBarHeight() {
        return volumeBarHeight;
    }

    public int getVolumeBarWidth() {
        return volumeBarWidth;
    }

    public Font getStatusFont() {
        return statusFont;
    }
}
