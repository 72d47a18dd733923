package com.dalralix.dds2.greed.gui.component.table;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A table model put in front of another one (the tables' own models are reached through
 * getTableModel); it shows the rows of the wrapped model as they are and passes its changes on.
 */
public class TableSorter extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private final TableModel tableModel;

    public TableSorter(TableModel tableModel) {
        this.tableModel = tableModel;
        tableModel.addTableModelListener(e -> fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType())));
    }

    public TableModel getTableModel() {
        return tableModel;
    }

    @Override
    public int getRowCount() {
        return tableModel.getRowCount();
    }

    @Override
    public int getColumnCount() {
        return tableModel.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        return tableModel.getColumnName(column);
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return tableModel.getColumnClass(column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return tableModel.isCellEditable(row, column);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return tableModel.getValueAt(row, column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        tableModel.setValueAt(value, row, column);
    }
}
