/*
 * Binds the shared menu building to a JMenu: selecting the menu fills it with the search field and
 * instrument groups, and deselecting or cancelling empties it, so each opening shows current
 * instruments.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import java.awt.Container;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public abstract class CurrencyMenuListener extends CurrencyEventListener <MenuEvent> implements MenuListener {

    public void menuCanceled(MenuEvent e) {
        removeAllItems(e);

    }

    public void menuDeselected(MenuEvent e) {
        removeAllItems(e);
    }

    public void menuSelected(MenuEvent e) {
        if (!(e.getSource() instanceof JMenu)) {
            return;
        }

        populateMenu((Container) e.getSource(), getInstruments(), getActionListener());
    }

}
