package com.dalralix.charts.dialogs.indicators;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Editor and renderer of one column of an indicator's outputs or levels table: each cell shows the
 * component {@link #createEditor} makes for its value, and a value the component sets is written to the
 * table model at once, as a number of the column's class.
 */
public abstract class IndicatorOutputTableCellEditor extends AbstractCellEditor implements TableCellEditor, TableCellRenderer {

    private static final long serialVersionUID = 1L;

    private final AbstractTableModel tableModel;
    private final int columnIndex;
    private Object currentValue;
    private int editedRow = -1;

    public IndicatorOutputTableCellEditor(AbstractTableModel tableModel, int columnIndex) {
        this.tableModel = tableModel;
        this.columnIndex = columnIndex;
    }

    /**
     * The component editing (and showing) the value.
     */
    protected abstract Component createEditor(Object value);

    /**
     * Takes the value the editor component chose and writes it to the edited row.
     */
    protected void setCurrentValue(Object value) {
        Class<?> columnClass = tableModel.getColumnClass(columnIndex);
        if (value instanceof Number && columnClass == Integer.class) {
            value = ((Number) value).intValue();
        } else if (value instanceof Number && columnClass == Float.class) {
            value = ((Number) value).floatValue();
        } else if (value instanceof Number && columnClass == Double.class) {
            value = ((Number) value).doubleValue();
        }
        currentValue = value;
        if (editedRow >= 0 && editedRow < tableModel.getRowCount()) {
            tableModel.setValueAt(value, editedRow, columnIndex);
        }
    }

    /**
     * Drops the editing component, so the next cell shown or edited gets one made from the model's
     * current values.
     */
    public void build() {
        cancelCellEditing();
    }

    @Override
    public Object getCellEditorValue() {
        return currentValue;
    }

    @Override
    public boolean isCellEditable(EventObject anEvent) {
        return true;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        currentValue = value;
        editedRow = table.convertRowIndexToModel(row);
        return createEditor(value);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        int previousRow = editedRow;
        editedRow = -1;
        Component component = createEditor(value);
        editedRow = previousRow;
        return component;
    }
}
