package com.dalralix.dds2.greed.gui.docking.popup;

import com.dalralix.ui.components.popup.CommonPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup menu of a dockable. The menu is built once; its refresh actions run, in the order they were
 * added, each time before it is shown, so visibility and selection of the items follow the
 * current state of the widget.
 */
public class DockablePopupMenu extends CommonPopup {

    private final List<RefreshAction> refreshActions = new ArrayList<RefreshAction>();

    public void addRefreshAction(RefreshAction refreshAction) {
        refreshActions.add(refreshAction);
    }

    public void refresh() {
        for (RefreshAction refreshAction : refreshActions) {
            refreshAction.refresh();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible && !isVisible()) {
            refresh();
        }
        super.setVisible(visible);
    }
}
