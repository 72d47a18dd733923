package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.ui.components.label.CommonLabel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Spread in pips, drawn in a small dark box over the middle of the two tick buttons. Its text is
 * white in every theme: the theme's label colours are set for the panels' backgrounds, not for
 * this box.
 */
public class SpreadLabel extends CommonLabel {

    private static final long serialVersionUID = 3958316306516337516L;

    private static final int PADDING = 6;
    private static final Color BACKGROUND = new Color(40, 40, 40);

    public SpreadLabel() {
        setOpaque(false);
    }

    /**
     * CommonLabel sets the theme's label colour on a new UI and at each start and theme switch:
     * the spread puts its white back after it.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        setForeground(Color.WHITE);
    }

    @Override
    public void applyNewTheme() {
        super.applyNewTheme();
        setForeground(Color.WHITE);
    }

    /**
     * Width the label needs for its current text.
     */
    public int getTextWidth() {
        String text = getText();
        return getFontMetrics(getFont()).stringWidth(text == null ? "" : text) + PADDING;
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setColor(BACKGROUND);
        g2d.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 5, 5);
        g2d.dispose();
        super.paintComponent(g);
    }
}
