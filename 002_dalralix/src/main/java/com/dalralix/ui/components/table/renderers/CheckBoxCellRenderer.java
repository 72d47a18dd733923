/*
 * Draws Boolean cells with a single check box that is reset for every cell, so each call must set
 * the tick, background and enabled state afresh.
 */
package com.dalralix.ui.components.table.renderers;

import com.dalralix.ui.components.checkbox.CommonCheckBox;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a Boolean cell as a centred check box; the row's value type is the type parameter.
 */
public class CheckBoxCellRenderer<T> extends CommonCheckBox implements TableCellRenderer {

    private static final long serialVersionUID = 1L;

    public CheckBoxCellRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
        setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setSelected(Boolean.TRUE.equals(value));
        // row is the view index, so the stripes follow the displayed order after sorting; for
        // example, view row 4 takes the even colour.
        Color background = UIManager.getColor(row % 2 == 0 ? "CommonTable.evenRowBackground" : "CommonTable.oddRowBackground");
        // When the theme key is missing, the table's own background is used instead.
        setBackground(isSelected ? table.getSelectionBackground() : background != null ? background : table.getBackground());
        // Cells that cannot be edited are drawn disabled.
        setEnabled(table.isCellEditable(row, column));
        return this;
    }
}
