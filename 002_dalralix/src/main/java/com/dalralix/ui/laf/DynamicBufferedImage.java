package com.dalralix.ui.laf;

import java.awt.image.BufferedImage;

/**
 * A grey image whose lightness can be changed after it is made: changeArg(0) shows the greys as
 * they are, changeArg(255) turns them white, for icons on dark backgrounds.
 */
public class DynamicBufferedImage extends BufferedImage {

    private final int[] greys;
    private final int[] alphas;

    /**
     * Takes the source's pixels as shades of grey.
     */
    public DynamicBufferedImage(BufferedImage source, int arg) {
        super(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
        int size = getWidth() * getHeight();
        greys = new int[size];
        alphas = new int[size];
        for (int i = 0; i < size; i++) {
            int argb = source.getRGB(i % getWidth(), i / getWidth());
            alphas[i] = argb >>> 24;
            greys[i] = (((argb >> 16) & 0xff) * 30 + ((argb >> 8) & 0xff) * 59 + (argb & 0xff) * 11) / 100;
        }
        changeArg(arg);
    }

    public void changeArg(int arg) {
        for (int i = 0; i < greys.length; i++) {
            int grey = greys[i] + (255 - greys[i]) * arg / 255;
            setRGB(i % getWidth(), i / getWidth(), (alphas[i] << 24) | (grey << 16) | (grey << 8) | grey);
        }
    }
}
