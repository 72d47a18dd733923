package com.dalralix.dds2.greed.gui.component.chart;

/**
 * How the tabs of a container are tiled: a near-square grid, side by side, or one above the
 * other; the label is the menu text key.
 */
public enum FramesState {
    ORDERED("menu.item.tile.ordered"),
    HORIZONTAL("menu.item.tile.horizontal"),
    VERTICAL("menu.item.tile.vertical");

    private final String label;

    FramesState(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
