package com.dalralix.docking.framework.header;

import com.dalralix.docking.framework.dockable.IDockable;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * Title of a dockable: the tab component in a tabbed pane, or the top of a lone dockable.
 */
public interface IDockableHeader {

    IDockable getDockable();

    void setDockable(IDockable dockable);

    String getTitle();

    void setTitle(String title);

    JComponent getComponent();

    JPopupMenu getTabbedPopupMenu();

    void setTabbedPopupMenu(JPopupMenu popupMenu);

    /**
     * Builds the header's children.
     */
    void render();
}
