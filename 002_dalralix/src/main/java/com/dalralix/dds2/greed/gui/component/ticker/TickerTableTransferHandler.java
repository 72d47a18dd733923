/*
 * Drives drag-and-drop row reordering in a ticker table, while clipboard copy stays on the
 * inherited path. A drag packs the selected rows with their instruments and tells the table a
 * reorder has started. Each canImport call during the drag moves the selection live. A drop
 * accepted by importData keeps the new order; otherwise exportDone undoes it.
 */
package com.dalralix.dds2.greed.gui.component.ticker;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.component.table.ClientTableTransferHandler;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragSource;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

public class TickerTableTransferHandler extends ClientTableTransferHandler {

    protected TickerTable table;
    /**
     * Set by each canImport and cleared by importData; still true in exportDone means no drop was
     * accepted.
     */
    protected boolean cancelRowsReorder;
    protected boolean exportToClipboard = false;

    public TickerTableTransferHandler(TickerTable table) {
        super();
        this.table = table;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        if (exportToClipboard) {
            return super.createTransferable(c);
        }
        return createReorderingTransferable(c);
    }

    /**
     * Returns null when nothing is selected, so no drag starts; otherwise calls startReorder
     * before handing over the instruments and the view rows.
     */
    protected Transferable createReorderingTransferable(JComponent c) {
        int[] selectedRows = table.getSelectedRows();
        if (selectedRows.length == 0) {
            return null;
        }
        Instrument[] selectedInstruments = new Instrument[selectedRows.length];
        for (int i = 0; i < selectedRows.length; i++) {
            String instrumentName = TickerTableModel.class.cast(table.getModel()).getInstrumentName(table.rowToModelRow(selectedRows[i]));
            Instrument instrument = Instrument.fromString(instrumentName);
            selectedInstruments[i] = instrument;
        }
        table.startReorder();
        return new InstrumentsTransferable(selectedInstruments, selectedRows);
    }

    @Override
    public int getSourceActions(JComponent c) {
        return TransferHandler.COPY_OR_MOVE;
    }

    /**
     * Runs repeatedly while dragging and reorders only when the pointer row lies outside the
     * selection's span, e.g. with rows 4 to 6 selected, row 2 or 8 reorders but row 5 does not.
     */
    @Override
    public boolean canImport(TransferHandler.TransferSupport info) {
        cancelRowsReorder = true;
        boolean b = info.getComponent() == table && info.isDrop() && info.isDataFlavorSupported(InstrumentsTransferable.SELECTED_ROWS_FLAVOR);
        table.setCursor(b ? DragSource.DefaultMoveDrop : DragSource.DefaultMoveNoDrop);
        if (b) {
            int[] rows = table.getSelectedRows();
            int index = table.rowAtPoint(info.getDropLocation().getDropPoint());
            int min = Integer.MAX_VALUE;
            int max = 0;
            for (int row : rows) {
                min = Math.min(min, row);
                max = Math.max(max, row);
            }
            if ((index < min || index > max) && rows.length > 0) {
                table.reorder(rows, index);
            }
        }
        return b;
    }

    @Override
    public boolean importData(TransferHandler.TransferSupport info) {
        // Nothing is imported because the rows already sit where canImport put them; clearing the
        // flag keeps exportDone from undoing them.
        cancelRowsReorder = false;
        return false;
    }

    /**
     * Maps a drop y to a row relative to the selected row, with a half-row margin on each side:
     * with height 20 and row 5 selected the band is 90 to 130, y 50 gives 5-(40/20+1)=2, y 150
     * gives 7.
     */
    int getDropLocationRow(JTable table, Point dropPoint) {
        int fromY = table.getSelectedRow() * table.getRowHeight() - table.getRowHeight() / 2;
        int toY = (table.getSelectedRow() + 1) * table.getRowHeight() + table.getRowHeight() / 2;

        int diff, rowsDiff;
        int dropY = dropPoint.y;
        if (dropY < fromY) {
            diff = fromY - dropY;
            rowsDiff = diff / table.getRowHeight() + 1;
            return table.getSelectedRow() - rowsDiff;
        } else if (dropY > toY) {
            diff = dropY - toY;
            rowsDiff = diff / table.getRowHeight() + 1;
            return table.getSelectedRow() + rowsDiff;
        }

        return table.getSelectedRow();
    }

    @Override
    protected void exportDone(JComponent c, Transferable t, int act) {
        if (act == TransferHandler.MOVE || act == TransferHandler.NONE) {
            table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        // Clearing the flag makes the next transfer a drag again.
        exportToClipboard = false;
        if (cancelRowsReorder) {
            table.cancelReorder();
        }
    }

    @Override
    public void exportToClipboard(JComponent comp, Clipboard clip, int action) throws IllegalStateException {
        // Set before delegating so createTransferable returns the inherited clipboard data.
        exportToClipboard = true;
        super.exportToClipboard(comp, clip, action);
    }
}
