/*
 * Reacts to both presses and releases, since which of the two counts as the popup trigger depends
 * on the platform. On a trigger it fills a new menu through the builder and shows it at the mouse
 * position on the clicked component.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.dds2.greed.gui.docking.popup.DockablePopupMenu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the tick buttons' colour menu on a popup trigger over a tick button or its neighbours.
 */
public class TickButtonColorMouseListener extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent e) {
        maybeShowPopup(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        maybeShowPopup(e);
    }

    /**
     * Subclasses can override this to fill the menu with another builder; it is called once for
     * each menu shown.
     */
    protected TickButtonColorPopupBuilder createBuilder() {
        return new TickButtonColorPopupBuilder();
    }

    protected void maybeShowPopup(MouseEvent e) {
        if (e.isPopupTrigger()) {
            DockablePopupMenu popupMenu = new DockablePopupMenu();
            createBuilder().fill(popupMenu);
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
