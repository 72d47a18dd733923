package com.dalralix.dds2.greed.gui.docking.popup;

/**
 * Brings the items of a {@link DockablePopupMenu} up to date just before the menu shows.
 */
public interface RefreshAction {

    void refresh();
}
