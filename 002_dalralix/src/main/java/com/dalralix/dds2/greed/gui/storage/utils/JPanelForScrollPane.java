package com.dalralix.dds2.greed.gui.storage.utils;

import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

/**
 * A panel that takes the width of the scroll pane's viewport, so that its content wraps instead of
 * scrolling sideways; it scrolls vertically only when taller than the viewport.
 */
public class JPanelForScrollPane extends JPanel implements Scrollable {

    private static final long serialVersionUID = 1L;

    public JPanelForScrollPane(LayoutManager layout) {
        super(layout);
    }

    @Override
    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    @Override
    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
        return 10;
    }

    @Override
    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
        return visibleRect.height;
    }

    @Override
    public boolean getScrollableTracksViewportWidth() {
        return true;
    }

    @Override
    public boolean getScrollableTracksViewportHeight() {
        return false;
    }
}
