package com.dalralix.dds2.greed.gui.component.splitpane;

import com.dalralix.ui.components.split.CommonSplitPane;

import java.awt.Component;

/**
 * Split pane that can collapse to either side and come back: minimized gives all room to the
 * right (bottom) part, maximized to the left (top) one. The key names the pane.
 */
public class ExpandableSplitPane extends CommonSplitPane {

    private static final long serialVersionUID = 8741210520659364413L;

    private final String key;

    public ExpandableSplitPane(String key, int orientation, Component firstComponent, Component secondComponent) {
        super(orientation, firstComponent, secondComponent);
        this.key = key;
        init();
    }

    /**
     * Sets the pane up after construction.
     */
    protected void init() {
        setOneTouchExpandable(true);
    }

    public String getKey() {
        return key;
    }

    public void minimize() {
        setLastDividerLocation(getDividerLocation());
        setDividerLocation(getMinimumDividerLocation());
    }

    public void maximize() {
        setLastDividerLocation(getDividerLocation());
        setDividerLocation(getMaximumDividerLocation());
    }

    public boolean isMinimized() {
        return getDividerLocation() <= getMinimumDividerLocation();
    }

    public boolean isMaximized() {
        return getDividerLocation() >= getMaximumDividerLocation();
    }

    /**
     * Neither part is collapsed.
     */
    public boolean isExpanded() {
        return !isMinimized() && !isMaximized();
    }
}
