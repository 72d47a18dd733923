package com.dalralix.dds2.greed.gui.component.hdm;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * A check box that looks disabled where the table does not let the cell be edited, e.g. a side
 * of an instrument that is not chosen.
 */
public class CheckBoxEnableDisableCellRenderer extends JCheckBox implements TableCellRenderer {

    private static final long serialVersionUID = 1L;

    public CheckBoxEnableDisableCellRenderer(int horizontalAlignment) {
        setHorizontalAlignment(horizontalAlignment);
        setBorderPainted(false);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setSelected(Boolean.TRUE.equals(value));
        setEnabled(table.isCellEditable(row, column));
        setOpaque(isSelected);
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return this;
    }
}
