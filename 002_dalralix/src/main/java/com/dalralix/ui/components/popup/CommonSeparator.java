/*
 * Draws a horizontal separator as one line, margin pixels from the top, in the
 * CommonMenu.separator colour or, when that key is unset, the foreground colour.
 */
package com.dalralix.ui.components.popup;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JSeparator;
import javax.swing.UIManager;

/**
 * A one-pixel line in the theme's separator colour, with a margin on each side.
 */
public class CommonSeparator extends JSeparator {

    private static final long serialVersionUID = 1L;

    private static final int DEFAULT_MARGIN = 3;

    private final int margin;

    public CommonSeparator() {
        this(DEFAULT_MARGIN);
    }

    public CommonSeparator(int margin) {
        this.margin = margin;
    }

    @Override
    public Dimension getPreferredSize() {
        // The height is the line plus one margin above and one below, so the default margin of 3
        // gives 7 pixels.
        return new Dimension(1, 2 * margin + 1);
    }

    @Override
    public Dimension getMaximumSize() {
        // The separator stretches to any width but never grows taller than its preferred height.
        return new Dimension(Integer.MAX_VALUE, getPreferredSize().height);
    }

    @Override
    protected void paintComponent(Graphics g) {
        Color color = UIManager.getColor("CommonMenu.separator");
        g.setColor(color != null ? color : getForeground());
        g.drawLine(0, margin, getWidth(), margin);
    }
}
