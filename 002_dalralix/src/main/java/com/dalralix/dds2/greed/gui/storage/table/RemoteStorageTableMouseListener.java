package com.dalralix.dds2.greed.gui.storage.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Selects the row under the mouse on a right button press too, so that a popup acts on that row.
 */
public class RemoteStorageTableMouseListener extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent e) {
        if (SwingUtilities.isRightMouseButton(e) && e.getComponent() instanceof JTable) {
            JTable table = (JTable) e.getComponent();
            int row = table.rowAtPoint(e.getPoint());
            if (row > -1) {
                table.getSelectionModel().setSelectionInterval(row, row);
            }
        }
    }
}
