/*
 * Paints a one-pixel anti-aliased rounded frame in the border area. When a header text is set, it
 * covers a strip of the top line and writes the text there, at the left or the right depending on
 * the component's orientation. Colors and the default font come from UIManager keys, with fixed
 * fallbacks. The setters only store their values, so the caller must revalidate or repaint to show
 * a change.
 */
package com.dalralix.login.ui.helper;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A rounded frame around a panel, with an optional header text set into its top line. The top
 * and bottom borders are where the frame's lines run; the insets are the room the panel's
 * content keeps from the frame.
 */
public class JRoundedBorder extends AbstractBorder {

    /**
     * The corner arc width and height, in pixels, passed to drawRoundRect.
     */
    private static final int ARC = 8;

    protected JComponent parent;
    private String headerText;
    private Font headerFont;

    /**
     * The top line runs topBorder pixels below the border's top edge, which leaves room for the
     * header to sit centered on it; bottomBorder pixels stay blank below the frame.
     */
    protected int topBorder = 8;
    protected int bottomBorder = 2;
    /** The width of the frame as last painted. */
    protected int relativeWidth;

    /**
     * The top inset is larger than the others so the content clears both the header and the top
     * line.
     */
    private int topInset = 20;
    private int leftInset = 10;
    private int bottomInset = 10;
    private int rightInset = 10;

    public JRoundedBorder(JComponent parent) {
        this(parent, null);
    }

    public JRoundedBorder(JComponent parent, String headerText) {
        this.parent = parent;
        this.headerText = headerText;
        Font font = UIManager.getFont("CommonLabel.font");
        this.headerFont = font != null ? font : new Font(Font.DIALOG, Font.BOLD, 12);
    }

    public JRoundedBorder(JComponent parent, String headerText, int topInset, int leftInset, int bottomInset, int rightInset) {
        this(parent, headerText);
        this.topInset = topInset;
        this.leftInset = leftInset;
        this.bottomInset = bottomInset;
        this.rightInset = rightInset;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        relativeWidth = width;
        // Drawing goes to a copy of the Graphics, so the hint, color, stroke and font changes do
        // not leak into later painting; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color lineColor = UIManager.getColor("CommonBorder.lineColor");
        g2.setColor(lineColor != null ? lineColor : Color.GRAY);
        g2.setStroke(new BasicStroke(1));
        // drawRoundRect covers width+1 by height+1 pixels, hence the -1s. For a height of 100 with
        // the defaults, the frame spans rows y+8 to y+97, leaving two blank rows below.
        g2.drawRoundRect(x, y + topBorder, width - 1, height - topBorder - bottomBorder - 1, ARC, ARC);
        if (headerText != null && !headerText.isEmpty()) {
            g2.setFont(headerFont);
            FontMetrics metrics = g2.getFontMetrics();
            // Right-to-left places the header box, which is 8 pixels wider than the text, 10
            // pixels from the right edge. A width of 200 and a text width of 50 give textX = 132,
            // so the box runs from 132 to 190.
            int textX = c.getComponentOrientation().isLeftToRight() ? x + 10 : x + width - 10 - metrics.stringWidth(headerText) - 8;
            Color background = c.getBackground();
            g2.setColor(background != null ? background : UIManager.getColor("Panel.background"));
            // The box is filled with the component's background color. It is one ascent high,
            // centered on the top line, and 4 pixels wider than the text on each side, so it hides
            // the line under the header.
            g2.fillRect(textX, y + topBorder - metrics.getAscent() / 2, metrics.stringWidth(headerText) + 8, metrics.getAscent());
            Color foreground = UIManager.getColor("CommonLabel.foreground");
            g2.setColor(foreground != null ? foreground : c.getForeground());
            // The baseline is the line plus half the ascent, minus 1, which centers the text on
            // the line. With an ascent of 12, the box spans y+2 to y+14 and the baseline is y+13.
            g2.drawString(headerText, textX + 4, y + topBorder + metrics.getAscent() / 2 - 1);
        }
        g2.dispose();
    }

    @Override
    public Insets getBorderInsets(Component c) {
        return new Insets(topInset, leftInset, bottomInset, rightInset);
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        // Fills the caller's Insets instead of allocating new ones, which saves objects on
        // repeated layout calls.
        insets.set(topInset, leftInset, bottomInset, rightInset);
        return insets;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public Font getHeaderFont() {
        return headerFont;
    }

    public void setHeaderFont(Font headerFont) {
        this.headerFont = headerFont;
    }

    public void setTopBorder(int topBorder) {
        this.topBorder = topBorder;
    }

    public void setBottomBorder(int bottomBorder) {
        this.bottomBorder = bottomBorder;
    }

    public void setTopInset(int topInset) {
        this.topInset = topInset;
    }

    public void setLeftInset(int leftInset) {
        this.leftInset = leftInset;
    }

    public void setBottomInset(int bottomInset) {
        this.bottomInset = bottomInset;
    }

    public void setRightInset(int rightInset) {
        this.rightInset = rightInset;
    }
}
