/*
 * Edits a Boolean cell with one reused check box, which is prepared from the cell value on each
 * call and reports its ticked state back as the edit result.
 */
package com.dalralix.ui.components.table.editors;

import com.dalralix.ui.components.checkbox.CommonCheckBox;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/**
 * Edits a Boolean cell with a check box; a click toggles the value and ends the edit at once.
 */
public class CheckBoxTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private final CommonCheckBox checkBox = new CommonCheckBox();

    public CheckBoxTableCellEditor() {
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        // Each click fires an action, and stopping right away commits the new value without
        // waiting for focus to leave the cell.
        checkBox.addActionListener(e -> stopCellEditing());
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Null or non-Boolean values show as unticked.
        checkBox.setSelected(Boolean.TRUE.equals(value));
        // The selection colour is used whether or not the row is selected.
        checkBox.setBackground(table.getSelectionBackground());
        return checkBox;
    }

    @Override
    public Object getCellEditorValue() {
        return checkBox.isSelected();
    }
}
