/*
 * Swing border that reserves room on one side of a component for an icon plus fixed margins, and
 * draws the icon there. The position picked at construction drives both methods: getBorderInsets
 * widens the inset on that side by the icon's width or height, and paintBorder places the icon
 * against that side and centres it along the other axis. Shorter constructors default the margins
 * to zero, the side to LEFT and the background to none.
 */
package com.dalralix.ui.components.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

public class IconBorder implements Border, UIResource {

    public enum Position {
        TOP, LEFT, BOTTOM, RIGHT
    }

    private final Icon icon;
    private final int top;
    private final int left;
    private final int bottom;
    private final int right;
    private final Position position;
    private Color background;

    public IconBorder(Icon icon) {
        this(icon, Position.LEFT);
    }

    public IconBorder(Icon icon, Position position) {
        this(icon, 0, 0, 0, 0, position);
    }

    public IconBorder(Icon icon, Position position, Color background) {
        this(icon, 0, 0, 0, 0, position, background);
    }

    public IconBorder(Icon icon, int top, int left, int bottom, int right) {
        this(icon, top, left, bottom, right, Position.LEFT);
    }

    public IconBorder(Icon icon, int top, int left, int bottom, int right, Position position) {
        this(icon, top, left, bottom, right, position, null);
    }

    public IconBorder(Icon icon, int top, int left, int bottom, int right, Position position, Color background) {
        this.icon = icon;
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.position = position;
        this.background = background;
    }

    /**
     * Example: LEFT with a 16-pixel-wide icon and left margin 4 gives a left inset of 20, while
     * the other sides get their plain margins.
     */
    @Override
    public Insets getBorderInsets(Component c) {
        switch (position) {
            case TOP:
                return new Insets(icon.getIconHeight() + top, left, bottom, right);
            case LEFT:
                return new Insets(top, icon.getIconWidth() + left, bottom, right);
            case BOTTOM:
                return new Insets(top, left, icon.getIconHeight() + bottom, right);
            case RIGHT:
                return new Insets(top, left, bottom, icon.getIconWidth() + right);
        }
        // Fallback matching LEFT; every current constant returns above, and a null position throws
        // NullPointerException at the switch before this line.
        return new Insets(top, icon.getIconWidth() + left, bottom, right);
    }

    @Override
    public boolean isBorderOpaque() {
        // Reports the border as opaque, so Swing may assume it paints its whole area.
        return true;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        int paintX;
        int paintY;
        switch (position) {
            case TOP:
                // Centres the icon in the width less both margins, e.g. width 100, margins 4 and 6
                // and an icon 20 wide give (100-10-20)/2 = 35.
                paintX = (width - (left + right) - icon.getIconWidth()) / 2;
                paintY = top;
                break;
            case LEFT:
                paintX = left;
                paintY = (height - (top + bottom) - icon.getIconHeight()) / 2;
                break;
            case BOTTOM:
                paintX = (width - (left + right) - icon.getIconWidth()) / 2;
                paintY = height - bottom - icon.getIconHeight();
                break;
            case RIGHT:
                paintX = width - right - icon.getIconWidth();
                paintY = (height - (top + bottom) - icon.getIconHeight()) / 2;
                break;
            default:
                paintX = left;
                paintY = (height - (top + bottom) - icon.getIconHeight()) / 2;
        }

        // Offsets so far are relative to the border's rectangle, so they are shifted to its
        // painting origin.
        paintX += x;
        paintY += y;

        if (background != null) {
            // Fills only the icon's rectangle, and restores the previous colour so later painting
            // with this Graphics keeps it.
            Color temp = g.getColor();
            g.setColor(background);
            g.fillRect(paintX, paintY, icon.getIconWidth(), icon.getIconHeight());
            g.setColor(temp);
        }
        icon.paintIcon(c, g, paintX, paintY);
    }
}
