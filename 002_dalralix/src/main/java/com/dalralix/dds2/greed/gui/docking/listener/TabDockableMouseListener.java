/*
 * Mouse listener for a tabbed pane of dockables. A right-button or popup-trigger press records the
 * dockable of the pressed tab, or of the selected tab when the press is on its content. The
 * header's popup menu is then shown when the platform trigger fires, either on press or on
 * release. A middle press on a tab records a dockable to close, and a middle release over a tab
 * with the same dockable closes it. Events from child components are first converted into the
 * pane's coordinates. The press state lives in two fields, and every release clears both.
 */
package com.dalralix.dds2.greed.gui.docking.listener;

import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.header.DefaultDockableHeader;
import com.dalralix.docking.framework.header.IDockableHeader;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class TabDockableMouseListener extends MouseAdapter {

    /**
     * Set by a right-button or popup-trigger press and read by maybeShowPopup, which may run on
     * press or on release.
     */
    private IDockable dockableToPopup;

    /**
     * Set by a middle press over a tab. The close happens only if the release lands on a tab
     * holding the same dockable.
     */
    private IDockable dockableToClose;

    private JTabbedPane tabbedPane;

    public TabDockableMouseListener(JTabbedPane tabbedPane) {
        this.tabbedPane = tabbedPane;
    }

    @Override
    public void mousePressed(MouseEvent mouseEvent) {
        // indexAtLocation and getComponentAt expect pane coordinates, so events from children are
        // translated first.
        mouseEvent = getConvertedMouseEvent(mouseEvent);
        boolean popupTrigger = mouseEvent.isPopupTrigger();

        // A plain left press on a tab is left to the pane's own selection handling. Every other
        // press goes through the checks below.
        if (popupTrigger || !SwingUtilities.isLeftMouseButton(mouseEvent) || tabbedPane.indexAtLocation(mouseEvent.getX(), mouseEvent.getY()) == -1) {
            int indexAtLocation = tabbedPane.indexAtLocation( mouseEvent.getX(), mouseEvent.getY() );
            // outside the tabs only the selected tab's content counts
            if ( indexAtLocation == -1 && tabbedPane.getSelectedComponent() != tabbedPane.getComponentAt( mouseEvent.getX(), mouseEvent.getY() ) ) {
                return;
            }

            if ((popupTrigger || SwingUtilities.isRightMouseButton(mouseEvent))) {
                // A press off the tab strip uses the selected tab, since its content was hit.
                int index = (indexAtLocation == -1 ? tabbedPane.getSelectedIndex() : indexAtLocation);
                Component component = tabbedPane.getTabComponentAt(index);
                if (!(component instanceof IDockableHeader)) {
                    return;
                }
                IDockableHeader header = (IDockableHeader) component;
                dockableToPopup = header.getDockable();
                // On platforms that trigger popups on press, the menu shows here. Otherwise the
                // recorded dockable waits for the release.
                maybeShowPopup( mouseEvent );
            } else if (SwingUtilities.isMiddleMouseButton(mouseEvent) && indexAtLocation != -1) {
                Component component = tabbedPane.getTabComponentAt(indexAtLocation);
                if (!(component instanceof IDockableHeader)) {
                    return;
                }
                IDockableHeader header = (IDockableHeader) component;
                dockableToClose = header.getDockable();
            }
        }
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
        mouseEvent = getConvertedMouseEvent(mouseEvent);
        if (mouseEvent.isPopupTrigger() || !SwingUtilities.isLeftMouseButton(mouseEvent)) {
            if (dockableToPopup != null) {
                maybeShowPopup( mouseEvent );
            } else if (dockableToClose != null) {
                int indexAtLocation = tabbedPane.indexAtLocation( mouseEvent.getX(), mouseEvent.getY() );
                if (SwingUtilities.isMiddleMouseButton(mouseEvent) && indexAtLocation != -1) {
                    Component component = tabbedPane.getTabComponentAt(indexAtLocation);
                    if (!(component instanceof IDockableHeader)) {
                        return;
                    }
                    IDockableHeader header = (IDockableHeader) component;
                    // Closing needs the same dockable as at press time, and a
                    // DefaultDockableHeader, the only header type whose close action is invoked.
                    if (dockableToClose.equals(header.getDockable()) && header instanceof DefaultDockableHeader) {
                        ((DefaultDockableHeader) header).doCloseAction();
                    }
                }
                clearCloseDockable();
            }
        }
        // Both fields are cleared on every release, so a press never carries over into the next
        // gesture.
        clearPopupDockable();
        clearCloseDockable();
    }

    private void clearPopupDockable() {
        dockableToPopup = null;
    }

    private void clearCloseDockable() {
        dockableToClose = null;
    }

    private void maybeShowPopup(MouseEvent mouseEvent) {
        mouseEvent = getConvertedMouseEvent(mouseEvent);
        if (dockableToPopup == null) {
            return;
        }

        int indexAtLocation = tabbedPane.indexAtLocation( mouseEvent.getX(), mouseEvent.getY() );

        // When the event is not the trigger, dockableToPopup is kept so the release can try again.
        if (mouseEvent.isPopupTrigger()) {
            int index = (indexAtLocation == -1 ? tabbedPane.getSelectedIndex() : indexAtLocation);
            Component component = tabbedPane.getTabComponentAt(index);
            if (!(component instanceof IDockableHeader)) {
                return;
            }
            IDockableHeader header = (IDockableHeader) component;
            if (dockableToPopup.equals(header.getDockable())
                    && header instanceof DefaultDockableHeader
                    && header.getTabbedPopupMenu() != null
                    && tabbedPane.contains(mouseEvent.getX(), mouseEvent.getY())) {
                int x = mouseEvent.getX();
                int y = mouseEvent.getY();
                // y is shifted by the header component's y offset in its parent. For example, a
                // click at y=30 with a header at y=5 opens the menu at y=25.
                y -= header.getComponent().getBounds().y;
                header.getTabbedPopupMenu().show(tabbedPane, x, y);
            }
            // Cleared after a trigger even when the checks above kept the menu hidden.
            clearPopupDockable();
        }
    }

    private MouseEvent getConvertedMouseEvent(MouseEvent e) {
        // Events that already belong to the pane pass through unchanged, so converting again in
        // maybeShowPopup has no effect.
        if(e.getComponent().equals(tabbedPane)) {
            return e;
        } else {
            return SwingUtilities.convertMouseEvent(e.getComponent(), e, tabbedPane);
        }
    }
}
