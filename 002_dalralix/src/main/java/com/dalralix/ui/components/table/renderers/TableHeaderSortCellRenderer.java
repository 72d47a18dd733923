/*
 * Builds the header cell through the parent renderer, then puts an ascending or descending icon on
 * sort when this column is the first sort key.
 */
package com.dalralix.ui.components.table.renderers;

import com.dalralix.ui.components.CommonUIConstants;

import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

/**
 * A header cell that also shows how its column is sorted, when it is the primary sort column.
 */
public class TableHeaderSortCellRenderer extends TableHeaderCellRenderer {

    private static final long serialVersionUID = 1L;

    public TableHeaderSortCellRenderer(boolean leftBorder, boolean rightBorder, boolean topBorder, boolean bottomBorder) {
        super(leftBorder, rightBorder, topBorder, bottomBorder);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The renderer is shared by every header cell, so the icon is cleared first or it would
        // carry over to other columns.
        sort.setIcon(null);
        RowSorter<?> rowSorter = table.getRowSorter();
        if (rowSorter != null && column >= 0) {
            List<? extends RowSorter.SortKey> sortKeys = rowSorter.getSortKeys();
            // Sort keys hold model indexes while column is a view index; after a drag, view column
            // 0 may be model column 2, hence the conversion.
            if (!sortKeys.isEmpty() && sortKeys.get(0).getColumn() == table.convertColumnIndexToModel(column)) {
                SortOrder sortOrder = sortKeys.get(0).getSortOrder();
                // Only the primary key is shown, and an UNSORTED order leaves no icon.
                if (sortOrder == SortOrder.ASCENDING) {
                    sort.setIcon(CommonUIConstants.PRIMARY_SORTED);
                } else if (sortOrder == SortOrder.DESCENDING) {
                    sort.setIcon(CommonUIConstants.PRIMARY_SORTED_REVERSE);
                }
            }
        }
        return component;
    }
}
