/*
 * Draws a small two-coloured swatch centred in the label and framed in grey: the left half in one
 * colour and the right half in another, or both halves the same when one colour is given.
 */
package com.dalralix.ui.components.label;

import com.dalralix.ui.components.CommonUIConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class ColorLabel extends CommonLabel {
    private Color   color1;
    private Color   color2;

    public ColorLabel(Color color) {
        this(color, color);
    }

    public ColorLabel(Color color1, Color color2) {
        this.color1 = color1;
        this.color2 = color2;
        setAllSizes(new Dimension(15, 15));
    }

    public void setColors(Color color) {
        setColors(color, color);
    }

    public void setColors(Color color1, Color color2) {
        this.color1 = color1;
        this.color2 = color2;
        repaint();
    }

    @Override
    public void paint(Graphics g) {
        // Centres an 11-pixel box. At the default 15x15 size the offset is (15-11)/2 = 2, so the
        // halves fill x 3 to 7 and 8 to 12 and the frame spans 2 to 13. paint never calls super,
        // so label text and icon are not drawn.
        int deltaX = (getWidth() - 11) / 2;
        int deltaY = (getHeight() - 11) / 2;
        Graphics2D g2d = (Graphics2D) g;
        g2d.setColor(color1);
        g2d.fillRect(deltaX + 1, deltaY + 1, 5, 10);
        g2d.setColor(color2);
        g2d.fillRect(deltaX + 6, deltaY + 1, 5, 10);
        g2d.setColor(CommonUIConstants.GREY_BORDER);
        g2d.drawRect(deltaX, deltaY, 11, 11);
    }
}
