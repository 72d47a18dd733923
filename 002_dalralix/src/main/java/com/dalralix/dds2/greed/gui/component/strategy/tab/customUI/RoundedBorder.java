/*
 * Paints a thin antialiased rounded outline just inside a component's bounds and reserves two
 * pixels on every side for it. paintBorder draws on a copy of the graphics context, and both
 * getBorderInsets overloads give the same 2-pixel margins.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A one-pixel line with rounded corners, in the look and feel's border colour, that a toolbar
 * button shows while the pointer is over it.
 */
public class RoundedBorder extends AbstractBorder {

    private static final long serialVersionUID = 1L;
    /**
     * Width and height of the corner arcs, in pixels.
     */
    private static final int ARC = 6;

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        // Drawing on a copy keeps the antialiasing hint and colour out of the caller's Graphics;
        // the finally block disposes the copy even if drawing throws.
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // Falls back to the component's foreground when the look and feel defines no
            // Button.shadow colour.
            g2.setColor(UIManager.getColor("Button.shadow") != null ? UIManager.getColor("Button.shadow") : c.getForeground());
            // An outline of size w-1 by h-1 covers w by h pixels, e.g. 40 by 20 for a 40 by 20
            // button, so the line stays inside the bounds.
            g2.drawRoundRect(x, y, width - 1, height - 1, ARC, ARC);
        } finally {
            g2.dispose();
        }
    }

    @Override
    public Insets getBorderInsets(Component c) {
        return new Insets(2, 2, 2, 2);
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        // Fills and returns the caller's Insets object instead of allocating a new one.
        insets.set(2, 2, 2, 2);
        return insets;
    }
}
