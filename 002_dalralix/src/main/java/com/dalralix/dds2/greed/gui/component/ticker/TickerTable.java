/*
 * Sets up a JTable over TickerTableModel with a TickerTableRowSorter, multi-row selection and
 * dragging through TickerTableTransferHandler. Its renderer aligns the instrument column left and
 * the other columns right, and greys rows the model marks as not tradable. Drag reordering works
 * through the sorter. startReorder saves the visible order by instrument name and may drop the
 * column sort, reorder moves rows and reselects them, and cancelReorder replays single-row moves
 * until the saved order is back. Headers are looked up from the model's keys by model index.
 */
package com.dalralix.dds2.greed.gui.component.ticker;

import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableTable;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * The instruments table: sorted by a column, or in the order the user dragged the rows to.
 * A drag calls {@link #startReorder()}, moves rows with {@link #reorder(int[], int)} while it
 * hovers, and {@link #cancelReorder()} brings the old order back when it is not dropped.
 */
public class TickerTable extends JLocalizableTable {

    private static final long serialVersionUID = 2236283226891318733L;

    private FilterPanel filterPanel;
    private List<String> orderBeforeReorder;

    public TickerTable(TickerTableModel model) {
        super(model);
        setRowSorter(new TickerTableRowSorter(model));
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setDragEnabled(true);
        setTransferHandler(new TickerTableTransferHandler(this));
        for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
            // The identifiers are the localization keys, so a column can be found by key whatever
            // its view position.
            getColumnModel().getColumn(i).setIdentifier(TickerTableModel.COLUMN_KEYS[i]);
        }
        translate();
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                setHorizontalAlignment(table.convertColumnIndexToModel(column) == TickerTableModel.COLUMN_INSTRUMENT ? SwingConstants.LEFT : SwingConstants.RIGHT);
                // Selected rows keep the selection colours even when not tradable. row is a view
                // index and is converted before the model is asked.
                if (!isSelected && !getModel().isTradable(rowToModelRow(row))) {
                    setForeground(UIManager.getColor("CommonButton.defaultDisabledFG"));
                }
                return this;
            }
        };
        setDefaultRenderer(Object.class, renderer);
    }

    @Override
    public TickerTableModel getModel() {
        return (TickerTableModel) super.getModel();
    }

    @Override
    public TickerTableRowSorter getRowSorter() {
        return (TickerTableRowSorter) super.getRowSorter();
    }

    public void setFilterPanel(FilterPanel filterPanel) {
        this.filterPanel = filterPanel;
    }

    public FilterPanel getFilterPanel() {
        return filterPanel;
    }

    public int rowToModelRow(int viewRow) {
        return convertRowIndexToModel(viewRow);
    }

    /**
     * Remembers the order shown and switches to the user's order.
     */
    public void startReorder() {
        orderBeforeReorder = getViewOrder();
        // Sort keys are cleared only when the sorter is not already in custom order, so a column
        // sort gives way to the manual order.
        if (!getRowSorter().isCustomSort()) {
            getRowSorter().setSortKeys(null);
        }
    }

    /**
     * Moves the view rows to the given view index and keeps them selected.
     */
    public void reorder(int[] rows, int index) {
        getRowSorter().reorder(rows, index);
        clearSelection();
        // The moved block is reselected starting at the drop index, clamped so it fits: with 10
        // rows, moving 3 rows to index 9 selects rows 7 to 9.
        int first = Math.min(index, getRowCount() - rows.length);
        if (first >= 0 && rows.length > 0) {
            getSelectionModel().setSelectionInterval(first, first + rows.length - 1);
        }
        repaint();
    }

    /**
     * Puts the rows back in the order {@link #startReorder()} saw.
     */
    public void cancelReorder() {
        if (orderBeforeReorder == null) {
            return;
        }
        for (int target = 0; target < orderBeforeReorder.size(); target++) {
            List<String> current = getViewOrder();
            int from = current.indexOf(orderBeforeReorder.get(target));
            // The loop puts the saved row for position 0 in place, then position 1, and so on. It
            // rereads the view order each time because every move shifts rows, and names no longer
            // in the table are skipped.
            if (from >= 0 && from != target) {
                getRowSorter().reorder(new int[] {from}, target);
            }
        }
        // Cleared so that a second cancel without a new drag does nothing.
        orderBeforeReorder = null;
        repaint();
    }

    private List<String> getViewOrder() {
        List<String> order = new ArrayList<String>();
        for (int row = 0; row < getRowCount(); row++) {
            order.add(getModel().getInstrumentName(rowToModelRow(row)));
        }
        return order;
    }

    @Override
    public void translate() {
        TableColumnModel columns = getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++) {
            // The model index, not the view position, picks the key, so headers stay right after
            // columns are moved.
            columns.getColumn(i).setHeaderValue(LocalizationManager.getText(TickerTableModel.COLUMN_KEYS[columns.getColumn(i).getModelIndex()]));
        }
    }
}
