/*
 * Draws a rounded outline inside a component's area and, when header text is set, a label centered
 * on the outline's top edge. paintBorder places the outline by the four line offsets, then blanks
 * a strip of the top line with the nearest opaque ancestor's background and paints the label over
 * it. The separate inset fields, returned by getBorderInsets, set the space left for content.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.service.UICoreServiceProvider;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Border to draw rounded rectangle with header title.
 */
public class CommonRoundedBorder implements Border {

    /**
     * Null until setHeaderText is first called; while it is null, paintBorder skips the header and
     * getHeaderText fails with NullPointerException.
     */
    private JLocalizableLabel label;
    /**
     * Offsets of the drawn line from each edge; with the defaults a 200x100 area gives an outline
     * at (6, 7) sized 188x86.
     */
    private int rightBorder = 6;
    protected int topBorder = 7;
    private int leftBorder = 6;
    private int bottomBorder = 7;
    protected int relativeWidth = 0;
    private int radius = 10;
    private int topInset = 18;
    private int leftInset = 15;
    private int bottomInset = 18;
    private int rightInset = 15;
    
    public CommonRoundedBorder(String textKey, int topInset, int leftInset, int bottomInset, int rightInset) {
        this(textKey);
        this.topInset = topInset;
        this.leftInset = leftInset;
        this.bottomInset = bottomInset;
        this.rightInset = rightInset;
    }
    
    public CommonRoundedBorder(String textKey) {
        this();
        setHeaderText(textKey);
    }
    
    public CommonRoundedBorder(String textKey, String... textParams) {
        this();
        setHeaderText(textKey, textParams);
    }
    
    
    public CommonRoundedBorder() {
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Graphics2D g2 = (Graphics2D) g;
        // The previous antialiasing hint is saved and restored before the header is painted, so
        // only the outline is drawn with antialiasing on.
        Object hint = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Draw border
        int w = width - (rightBorder + leftBorder );
        int h = height - (topBorder + bottomBorder );
        g.setColor(UIManager.getColor("CommonBorder.lineColor"));
        // The outline is positioned by the offsets alone in the graphics' coordinates; the x and y
        // arguments are not used.
        g.drawRoundRect(leftBorder, topBorder, w, h , radius, radius);
        // Draw header
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, hint);
        if (label != null && (label.getText() != null) && !label.getText().equals("")) {
            Dimension preferredSize = label.getPreferredSize();
            // Sizing the label gives getWidth and getHeight real values; e.g. a 60-pixel label
            // over w = 188 blanks a 64x2 strip from x = 61 at y = topBorder - 1, then paints from
            // x = 64, centered on the top line.
            label.setBounds(0, 0, preferredSize.width, preferredSize.height);
            int stringWidth = label.getWidth();
           
            g.setColor(getParentBackground(c));
            g.fillRect(w / 2 - stringWidth / 2- 3, topBorder - 1, stringWidth + 4, 2);
            Graphics lg = g.create(w / 2 - preferredSize.width / 2, topBorder - label.getHeight() / 2, preferredSize.width, preferredSize.height);
            label.paint(lg);
        }
    }
    
    /**
     * Returns the background of the first opaque container from the component upward, or null when
     * none is opaque.
     */
    private static Color getParentBackground(Component parent) {
        for (Container comp = (Container) parent; comp != null; comp = comp.getParent()) {
            if (comp.isOpaque()) {
                return comp.getBackground();
            }
        }
        return null;
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(topInset, leftInset, bottomInset, rightInset);
    }

    public boolean isBorderOpaque() {
        return true;
    }

    /**
     * The label is created and registered for theme changes only on the first call; parameters are
     * replaced only when at least one is given.
     */
    public void setHeaderText(String textKey, String... textParams) {
        if (label == null) {
            label = new JLocalizableLabel();
            UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(label);
        }
        if (textParams != null && textParams.length > 0) {
            label.setTextParams(textParams);
        }
        label.setText(textKey);
    }

    public String getHeaderText() {
        return label.getText();
    }

    public void setTopBorder(int topBorder) {
        this.topBorder = topBorder;
    }

    public int getTopBorder() {
        return topBorder;
    }

    public void setRightBorder(int rightBorder) {
        this.rightBorder = rightBorder;
    }

    public int getRightBorder() {
        return rightBorder;
    }

    public void setLeftBorder(int leftBorder) {
        this.leftBorder = leftBorder;
    }

    public int getLeftBorder() {
        return leftBorder;
    }

    public void setBottomBorder(int bottomBorder) {
        this.bottomBorder = bottomBorder;
    }

    public int getBottomBorder() {
        return bottomBorder;
    }

    public void setTopInset(int topInset) {
        this.topInset = topInset;
    }

    public int getTopInset() {
        return topInset;
    }

    public void setLeftInset(int leftInset) {
        this.leftInset = leftInset;
    }

    public int getLeftInset() {
        return leftInset;
    }

    public void setBottomInset(int bottomInset) {
        this.bottomInset = bottomInset;
    }

    public int getBottomInset() {
        return bottomInset;
    }

    public void setRightInset(int rightInset) {
        this.rightInset = rightInset;
    }

    public int getRightInset() {
        return rightInset;
    }
}
