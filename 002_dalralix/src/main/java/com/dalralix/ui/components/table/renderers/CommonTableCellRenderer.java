/*
 * Lets the default renderer fill in the value, then overrides colours by selection and row parity,
 * and sets a fixed padding border.
 */
package com.dalralix.ui.components.table.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The common tables' cell: the theme's row colours, alternating even and odd rows, and its
 * selection colours.
 */
public class CommonTableCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (isSelected) {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground());
        } else {
            // The view row index drives the stripes, so row 0 is even and row 1 odd whatever the
            // sort.
            Color background = UIManager.getColor(row % 2 == 0 ? "CommonTable.evenRowBackground" : "CommonTable.oddRowBackground");
            setBackground(background != null ? background : table.getBackground());
            setForeground(table.getForeground());
        }
        // Replaces any focus border that super set, so the focused cell gets the same 3-pixel side
        // padding as other cells.
        setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
        return this;
    }
}
