package com.dalralix.ui.components.popup;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.MouseWheelEvent;

/**
 * A popup that shows at most a given number of rows of items at a time, in the given number of
 * columns; the mouse wheel scrolls through the rest.
 */
public class ScrollablePopupMenu extends CommonPopup {

    private static final long serialVersionUID = 1L;

    private final int maxRows;
    private final int columns;
    private int firstRow;

    public ScrollablePopupMenu(int maxRows, int columns) {
        this.maxRows = Math.max(1, maxRows);
        this.columns = Math.max(1, columns);
        setLayout(new GridLayout(0, this.columns));
        addMouseWheelListener(this::scroll);
    }

    @Override
    protected void addImpl(Component component, Object constraints, int index) {
        super.addImpl(component, constraints, index);
        showRows();
    }

    private void scroll(MouseWheelEvent e) {
        int rows = (getComponentCount() + columns - 1) / columns;
        firstRow = Math.max(0, Math.min(rows - maxRows, firstRow + e.getWheelRotation()));
        showRows();
        pack();
    }

    private void showRows() {
        for (int i = 0; i < getComponentCount(); i++) {
            int row = i / columns;
            getComponent(i).setVisible(row >= firstRow && row < firstRow + maxRows);
        }
    }
}
