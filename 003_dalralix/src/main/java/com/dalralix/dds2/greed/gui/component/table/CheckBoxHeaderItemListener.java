/*
 * Applies a header check box toggle to every row of a table. When the header item changes state,
 * it finds the header's column and unwraps a TableSorter to reach the underlying model. It then
 * writes the new Boolean row by row, skipping rows whose Position or order is disabled. Other
 * models get the value through the table's own model with no disabled check. Afterwards the
 * table's model fires a full data change.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.dds2.greed.gui.component.orders.OrderCommonTableModel;
import com.dalralix.dds2.greed.gui.component.positions.PositionsTableModel;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.transport.common.model.type.Position;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listener for header item
 */
public class 
CheckBoxHeaderItemListener 
    implements ItemListener {
    
    /**
     * Logger for this file
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CheckBoxHeaderItemListener.class);

    /**
     * Table for which the header item is fired
     */
    private JTable table;
    
    /**
     * Constructor.
     */
    public CheckBoxHeaderItemListener(final JTable table) {
        this.table = table;
    }

    /** {@inheritDoc} */
    @Override
    public void itemStateChanged(ItemEvent e) {
        Object source = e.getSource();
        if (!(source instanceof AbstractButton)) {
            return;
        }
        
        // SELECTED gives true, so every row is checked; DESELECTED gives false, so every row is
        // cleared.
        boolean stateBool = e.getStateChange() == ItemEvent.SELECTED;
        // The item must be a CheckBoxHeader; its column is a view index, converted to a model
        // index where a cell is read or written.
        int column = ((CheckBoxHeader) e.getItem()).getColumn();
        if (table == null || table.getRowCount() == 0) return;

        TableModel tableModel = table.getModel();
        TableModel dataModel = tableModel;
            
        // Behind a TableSorter, the wrapped model decides which branch runs. Positions and
        // sorted orders are read from and written to the wrapped model.
        if(tableModel instanceof TableSorter){
            dataModel = ((TableSorter) tableModel).getTableModel();
        }
        
        // Row i is used directly as a model row; every row gets the same value, so the sort order
        // does not change the result.
        for (int i = 0; i < table.getRowCount(); i++) {
            if ((dataModel instanceof PositionsTableModel)) {
                Position pos; 
                 
                try {
                    pos = (Position) dataModel.getValueAt(i, table.convertColumnIndexToModel(column));
                } catch (ClassCastException ex) {
                    LOGGER.error(ex.getMessage(), ex);
                    return;
                }
                
                if (!pos.isDisabled()) {
                    // Position check state always goes to model column 0, whichever column the
                    // header sits on.
                    dataModel.setValueAt(Boolean.valueOf(stateBool), i, 0);
                }
            } else {
                if (tableModel instanceof TableSorter && dataModel instanceof OrderCommonTableModel) {
                    OrderMessageExt order = (OrderMessageExt) dataModel.getValueAt(i, OrderCommonTableModel.COLUMN_CHECK);
                    if (!ProtocolUtils.isDisabled(order)) {
                        dataModel.setValueAt(Boolean.valueOf(stateBool), i, OrderCommonTableModel.COLUMN_CHECK);
                    }
                } else {
                    tableModel.setValueAt(Boolean.valueOf(stateBool), i, table.convertColumnIndexToModel(column));
                }
            }
        }
        // Notification goes to the table's own model, not the wrapped one; a DefaultTableModel
        // matches both checks below.
        if (tableModel instanceof DefaultTableModel) {
            ((DefaultTableModel)tableModel).fireTableDataChanged();
        }
        if (tableModel instanceof AbstractTableModel) {
            ((AbstractTableModel) tableModel).fireTableDataChanged();
        }
    }
}
