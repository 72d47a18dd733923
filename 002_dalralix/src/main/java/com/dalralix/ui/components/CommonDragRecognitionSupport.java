package com.dalralix.ui.components;

import java.awt.dnd.DragSource;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Turns a press and a drag past the system's drag threshold into a drag of the component's
 * transfer handler, for components that handle the mouse themselves.
 */
public final class CommonDragRecognitionSupport {

    private static MouseEvent pressEvent;

    private CommonDragRecognitionSupport() {
    }

    public static void mousePressed(MouseEvent e) {
        pressEvent = e;
    }

    /**
     * Returns whether a press was still waiting to become a drag.
     */
    public static boolean mouseReleased(MouseEvent e) {
        boolean pending = pressEvent != null;
        pressEvent = null;
        return pending;
    }

    /**
     * Starts the drag, with the press as its start, once the mouse has moved far enough.
     */
    public static boolean mouseDragged(MouseEvent e) {
        if (pressEvent == null || pressEvent.getComponent() != e.getComponent() || !(e.getComponent() instanceof JComponent)) {
            return false;
        }
        int threshold = DragSource.getDragThreshold();
        if (Math.abs(e.getX() - pressEvent.getX()) <= threshold && Math.abs(e.getY() - pressEvent.getY()) <= threshold) {
            return false;
        }
        JComponent component = (JComponent) e.getComponent();
        TransferHandler handler = component.getTransferHandler();
        MouseEvent start = pressEvent;
        pressEvent = null;
        if (handler == null) {
            return false;
        }
        int action = (handler.getSourceActions(component) & TransferHandler.COPY) != 0 ? TransferHandler.COPY : TransferHandler.MOVE;
        handler.exportAsDrag(component, start, action);
        return true;
    }
}
