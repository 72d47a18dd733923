/*
 * Shows a component's CommonPopup at the mouse position when a press or release is the popup
 * trigger. Both events are checked because platforms differ in which one signals the trigger. The
 * source component must implement IPopupContainer and return a non-null popup.
 */
package com.dalralix.ui.components.popup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class PopupContainerMouseAdapter extends MouseAdapter {

    @Override
    public void mousePressed(final MouseEvent mouseEvent) {
        maybeShowPopup(mouseEvent);
    }

    @Override
    public void mouseReleased(final MouseEvent mouseEvent) {
        maybeShowPopup(mouseEvent);
    }

    /**
     * Processes popup triggers.
     */
    protected void maybeShowPopup(final MouseEvent mouseEvent) {
        if (!mouseEvent.isPopupTrigger()) {
            return;
        }

        // Coordinates are relative to the source component, which is also the invoker passed to
        // show.
        if (mouseEvent.getComponent() instanceof IPopupContainer) {
            IPopupContainer popupContainer = (IPopupContainer) mouseEvent.getComponent();
            CommonPopup popup = popupContainer.getPopup();
            if (popup != null) {
                // CommonPopup.show may move the popup upward if it would pass the screen's usable
                // bottom edge.
                popup.show(mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());
            }
        }
    }

}
