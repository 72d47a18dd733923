/*
 * Arranges a container's children in a grid with a fixed number of columns, filled left to right
 * and row by row. The size methods add up row heights from preferred or minimum sizes, and take
 * the widest component times the column count as the width. layoutContainer splits the real inner
 * width evenly and gives every cell in a row that row's tallest preferred height. Components are
 * not tracked, so the add and remove hooks do nothing.
 */
package com.dalralix.dds2.greed.gui.storage.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the components out in the given number of equally wide columns, filled row by row; each row
 * is as high as its highest component.
 */
public class ColumnLayout implements LayoutManager {

    private final int columns;

    public ColumnLayout(int columns) {
        this.columns = columns;
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, false);
    }

    private Dimension size(Container parent, boolean preferred) {
        int width = 0;
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Dimension d = preferred ? parent.getComponent(i).getPreferredSize() : parent.getComponent(i).getMinimumSize();
            width = Math.max(width, d.width);
            rowHeight = Math.max(rowHeight, d.height);
            // A row ends at its last column or at the last component. For example, with 3 columns
            // and 5 components, rows close at i = 2 and i = 4, so the heights of components 0 to 2
            // and of components 3 to 4 are added separately.
            if (i % columns == columns - 1 || i == parent.getComponentCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        Insets insets = parent.getInsets();
        // For example, a widest component of 80 px with 3 columns and insets of 5 px on each side
        // gives a width of 80 × 3 + 10 = 250.
        return new Dimension(width * columns + insets.left + insets.right, height + insets.top + insets.bottom);
    }

    @Override
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        // This is integer division: an inner width of 250 with 3 columns gives cells of 83 px, and
        // the last pixel stays unused.
        int columnWidth = (parent.getWidth() - insets.left - insets.right) / columns;
        int y = insets.top;
        int count = parent.getComponentCount();
        for (int rowStart = 0; rowStart < count; rowStart += columns) {
            int rowHeight = 0;
            for (int i = rowStart; i < Math.min(rowStart + columns, count); i++) {
                // Row height here always comes from preferred heights, even when the container is
                // smaller than preferred; minimum sizes matter only to minimumLayoutSize.
                rowHeight = Math.max(rowHeight, parent.getComponent(i).getPreferredSize().height);
            }
            for (int i = rowStart; i < Math.min(rowStart + columns, count); i++) {
                parent.getComponent(i).setBounds(insets.left + (i - rowStart) * columnWidth, y, columnWidth, rowHeight);
            }
            y += rowHeight;
        }
    }
}
