/*
 * Builds a 1-pixel-wide image filled with a vertical gradient from upColor at the top to
 * bottomColor at the bottom, or reuses the cached one.
 */
package com.dalralix.login.util;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class GradientImageUtils {

    public static BufferedImage checkOrGetVerticalGradientImage(BufferedImage cache, int height, Color upColor, Color bottomColor) {
        // The cache is reused whenever its height matches and the colours are not compared, so
        // changing colours needs a null cache to force a redraw. For example, height 40 builds a
        // 1x40 image.
        if (cache == null || cache.getHeight() != height) {
            cache = new BufferedImage(1, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2d = cache.createGraphics();
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            GradientPaint gp = new GradientPaint(0, 0, upColor, 0, height, bottomColor);
            g2d.setPaint(gp);
            g2d.fillRect(0, 0, 1, height);
            g2d.dispose();
        }
        return cache;
    }
}
