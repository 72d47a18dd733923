package com.dalralix.ui.components.popup;

import java.awt.Component;
import java.awt.event.MouseWheelEvent;

import javax.swing.JMenuItem;

/**
 * A menu whose popup shows at most a screen's worth of items at a time; the mouse wheel scrolls
 * through the rest.
 */
public class ScrollableMenu extends CommonMenu {

    private static final long serialVersionUID = 1L;

    private static final int MAX_ROWS = 25;

    private int firstRow;

    public ScrollableMenu() {
        super();
        getPopupMenu().addMouseWheelListener(this::scroll);
    }

    @Override
    public JMenuItem add(JMenuItem menuItem) {
        JMenuItem added = super.add(menuItem);
        showRows();
        return added;
    }

    private void scroll(MouseWheelEvent e) {
        firstRow = Math.max(0, Math.min(getMenuComponentCount() - MAX_ROWS, firstRow + e.getWheelRotation()));
        showRows();
        getPopupMenu().pack();
    }

    private void showRows() {
        Component[] components = getMenuComponents();
        for (int i = 0; i < components.length; i++) {
            components[i].setVisible(i >= firstRow && i < firstRow + MAX_ROWS);
        }
    }
}
