/*
 * Styles scroll bars as a transparent bar with an unpainted track and a flat thumb carrying three
 * grip lines. Its arrow buttons are transparent buttons filled with the thumb background color.
 * The minimum thumb size and the grip line length scale with the appearance manager's zoom ratio.
 * The thumb colors are read once per instance. The zoom ratio is read at construction for the
 * minimum size, and again on every thumb paint.
 */
package com.dalralix.ui.components.scrollbar;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.button.AbstractCommonButton;
import com.dalralix.ui.components.button.CommonTransparentButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class CommonScrollBarUI extends BasicScrollBarUI {
    /**
     * Fixed at construction, so a later zoom change only takes effect on a new instance of this
     * UI.
     */
    private final Dimension minThumbSize;
    private final Color thumbBgColor = UIManager.getColor("CommonScrollBar.thumbBackground");
    private final Color thumbFgColor = UIManager.getColor("CommonScrollBar.thumbForeground");

    public CommonScrollBarUI() {
        float zoomRatio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        // For example, a ratio of 1.5 gives 22.5, truncated to 22, for a 22×22 minimum thumb.
        final int minSize = (int)(15 * zoomRatio);
        minThumbSize = new Dimension(minSize, minSize);
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
        // Non-opaque so the parent shows through where the track is left unpainted.
        scrollbar.setOpaque(false);
    }

    @Override
    protected JButton createDecreaseButton(int orientation) {
        // Removes the scroll bar's own border before the buttons are installed.
        scrollbar.setBorder(BorderFactory.createEmptyBorder());
        final AbstractCommonButton decreaseButton = createArrowButton();
        // The argument is compared with JScrollBar.VERTICAL: it picks the up arrow when equal and
        // the left arrow otherwise.
        if (orientation == JScrollBar.VERTICAL) {
            decreaseButton.setResizableIcon("sc_up.png", true);
        } else {
            decreaseButton.setResizableIcon("sc_left.png", true);
        }
        return decreaseButton;
    }

    private AbstractCommonButton createArrowButton() {
        // Fills the whole button with its background color and restores the Graphics color
        // afterwards so later painting keeps its color.
        AbstractCommonButton arrowButton = new CommonTransparentButton() {
            @Override
            protected void paintBackground(Graphics g) {
                final Color prevColor = g.getColor();
                g.setColor(getBackground());
                g.fillRect(0, 0, getWidth(), getHeight());
                g.setColor(prevColor);
            }
        };
        // Uses the thumb background key so arrows and thumb share one color.
        arrowButton.setLafPropertyBackground("CommonScrollBar.thumbBackground");
        arrowButton.setNoBackground(false);
        return arrowButton;
    }

    @Override
    protected Dimension getMinimumThumbSize() {
        // Returns the same Dimension instance on every call.
        return minThumbSize;
    }

    @Override
    protected JButton createIncreaseButton(final int orientation) {
        AbstractCommonButton increaseButton = createArrowButton();
        // SOUTH picks the down arrow; any other direction gets the right arrow.
        if (orientation == SOUTH) {
            increaseButton.setResizableIcon("sc_down.png", true);
        } else {
            increaseButton.setResizableIcon("sc_right.png", true);
        }
        return increaseButton;
    }

    @Override
    protected void paintTrack(final Graphics g, final JComponent c, final Rectangle trackBounds) {
        JScrollBar scrollBar = (JScrollBar)c;
        if (scrollBar.getOrientation() == JScrollBar.VERTICAL) {
            paintTrackVertical(g, scrollBar, trackBounds);
        } else if (scrollBar.getOrientation() == JScrollBar.HORIZONTAL) {
            paintTrackHorizontal(g, scrollBar, trackBounds);
        } else {
            // Orientation values other than vertical or horizontal throw here and in paintThumb.
            throw new IllegalStateException("Illegal orientation: " + scrollBar.getOrientation());
        }
    }

    // The track is intentionally left unpainted
    private void paintTrackVertical(final Graphics g, final JComponent c, final Rectangle trackBounds) {
    }

    private void paintTrackHorizontal(final Graphics g, final JComponent c, final Rectangle trackBounds) {
    }

    @Override
    protected void paintThumb(final Graphics g, final JComponent c, final Rectangle thumbBounds) {
        // The thumb is a flat filled rectangle; the foreground color set next is used for the grip
        // lines.
        g.setColor(thumbBgColor);
        g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
        g.setColor(thumbFgColor);

        // Read on each paint, so grip lines follow the current zoom even though the minimum size
        // does not.
        final float zoomRatio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        final int orientation = ((JScrollBar)c).getOrientation();
        if (orientation == JScrollBar.VERTICAL) {
            paintThumbVertical(g, thumbBounds, zoomRatio);
        } else if (orientation == JScrollBar.HORIZONTAL) {
            paintThumbHorizontal(g, thumbBounds, zoomRatio);
        } else {
            throw new IllegalStateException("Illegal orientation: " + orientation);
        }
    }

    private void paintThumbVertical(final Graphics g, final Rectangle thumbBounds, final float zoomRatio) {
        int x = (int)thumbBounds.getCenterX();
        int y = (int)thumbBounds.getCenterY();
        // Only the line length scales with zoom; for example, ratio 2 gives lines from x−6 to x+6,
        // while the 3 px spacing stays fixed.
        int halfLength = (int)(3 * zoomRatio);
        g.drawLine(x - halfLength, y, x + halfLength, y);
        g.drawLine(x - halfLength, y - 3, x + halfLength, y - 3);
        g.drawLine(x - halfLength, y + 3, x + halfLength, y + 3);
    }

    private void paintThumbHorizontal(final Graphics g, final Rectangle thumbBounds, final float zoomRatio) {
        int x = (int)thumbBounds.getCenterX();
        int y = (int)thumbBounds.getCenterY();
        int halfLength = (int)(3 * zoomRatio);
        // Three vertical grip lines, centred and 3 px apart, mirroring the vertical-thumb case.
        g.drawLine(x, y - halfLength, x, y + halfLength);
        g.drawLine(x - 3, y - halfLength, x - 3, y + halfLength);
        g.drawLine(x + 3, y - halfLength, x + 3, y + halfLength);
    }

}
