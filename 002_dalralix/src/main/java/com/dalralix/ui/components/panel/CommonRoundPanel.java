/*
 * Paints a non-opaque panel as an antialiased rounded rectangle with the given arc. It fills with
 * the background only while backgroundVisible is set and draws the outline in the foreground
 * colour; either part is skipped when its colour is null.
 */
package com.dalralix.ui.components.panel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * A panel drawn as a rounded rectangle: filled with its background, unless the background is
 * hidden, and outlined with its foreground.
 */
public class CommonRoundPanel extends CommonPanel {

    private static final long serialVersionUID = 1L;

    private final int arc;
    private boolean backgroundVisible = true;

    public CommonRoundPanel(int arc) {
        this.arc = arc;
        setOpaque(false);
    }

    public void setBackgroundVisible(boolean backgroundVisible) {
        this.backgroundVisible = backgroundVisible;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Works on a copy of the Graphics so the antialiasing hint and colours do not leak into
        // other painting; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (backgroundVisible && getBackground() != null) {
            g2.setColor(getBackground());
            // Width and height less one keep the right and bottom edges of the shape inside the
            // panel.
            g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, arc, arc);
        }
        if (getForeground() != null) {
            g2.setColor(getForeground());
            g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, arc, arc);
        }
        g2.dispose();
    }
}
