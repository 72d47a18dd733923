/*
 * Does the same for a JPopupMenu: contents are built just before the popup becomes visible and
 * removed when it hides or is cancelled, so each showing reflects getInstruments anew; sources of
 * other types are ignored.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import java.awt.Container;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public abstract class CurrencyPopupMenuListener extends CurrencyEventListener <PopupMenuEvent> implements PopupMenuListener {

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        if (!(e.getSource() instanceof JPopupMenu)) {
            return;
        }
        populateMenu((Container) e.getSource(), getInstruments(), getActionListener());
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        removeAllItems(e);
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
        removeAllItems(e);
    }

}
