/*
 * Handles the select-all check box in a table header by setting the check column of every row to
 * the box's new state. itemStateChanged unwraps a TableSorter to reach the data model and writes
 * straight into it, skipping disabled positions and orders, then fires a data-changed event.
 * actionPerformed instead writes through the JTable for each row, via setColumnCheckValue, which
 * also adds or removes the row from the selection. Both handlers pick the check column from the
 * concrete model type and do nothing when the table is null or empty.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.dds2.greed.gui.component.alerter.AlerterTableModel;
import com.dalralix.dds2.greed.gui.component.exposure.ExposureTableModel;
import com.dalralix.dds2.greed.gui.component.orders.OrderCommonTableModel;
import com.dalralix.dds2.greed.gui.component.positions.PositionsTableModel;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.transport.common.model.type.Position;
import com.dalralix.ui.components.table.renderers.CheckBoxTableHeaderCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckBoxHeaderItemListener
implements
  ItemListener,
  ActionListener {

  private static final Logger LOGGER = LoggerFactory.getLogger(CheckBoxHeaderItemListener.class);


  /**
   * The table whose rows the header box controls; both handlers read its model and row count on
   * each event.
   */
  private JTable table;


  public CheckBoxHeaderItemListener(JTable table) {
    this.table = table;
  }

  /** {@inheritDoc} */
  public void itemStateChanged(ItemEvent e) {
    Object source = e.getSource();
    if (!(source instanceof AbstractButton)) {
      return;
    }
    boolean statebool = (e.getStateChange() == ItemEvent.SELECTED);
    if (this.table == null || this.table.getRowCount() == 0) {
      return;
    }
    TableModel tableModel = this.table.getModel();
    // Starts as the table's own model and is replaced by the wrapped model when the table uses a
    // TableSorter.
    TableModel dataModel = tableModel;
    if (tableModel instanceof TableSorter) {
      dataModel = ((TableSorter) tableModel).getTableModel();
    }

    for (int i = 0; i < this.table.getRowCount(); i++) {
      if (dataModel instanceof PositionsTableModel) {
        Position pos = ((PositionsTableModel) dataModel).getPosition(i);
        // Disabled positions keep their current check value when the whole column is toggled.
        if (!pos.isDisabled()) {
          dataModel.setValueAt(Boolean.valueOf(statebool), i, PositionsTableModel.COLUMN_CHECK);
        }
      } else if (tableModel instanceof TableSorter && dataModel instanceof OrderCommonTableModel) {
        // In order models the check column's value is the order message itself, which is tested
        // for the disabled flag.
        OrderMessageExt order = (OrderMessageExt) dataModel.getValueAt(i, OrderCommonTableModel.COLUMN_CHECK);
        if (!ProtocolUtils.isDisabled(order)) {
          dataModel.setValueAt(Boolean.valueOf(statebool), i, OrderCommonTableModel.COLUMN_CHECK);
        }
      } else if(dataModel instanceof ExposureTableModel){
        // Exposure tables return on the first row, so no value is written and no data-changed
        // event fires.
        return;
      } else if(dataModel instanceof AlerterTableModel){
        dataModel.setValueAt(Boolean.valueOf(statebool), i, AlerterTableModel.COLUMN_CHECK);
      } else {
        // For other models the column is found by the default checkbox header identifier and
        // converted to a model index before writing.
        tableModel.setValueAt(Boolean.valueOf(statebool), (Integer) i, table.getColumn(
            CheckBoxTableHeaderCellRenderer.DEFAULT_CHECKBOX_HEADER_COLUMN_ID).getModelIndex());
      }

    }
    // Notifies table listeners so every row is redrawn with its new check value.
    if (tableModel instanceof DefaultTableModel) {
      ((DefaultTableModel) tableModel).fireTableDataChanged();
    }
    if (tableModel instanceof AbstractTableModel) {
      ((AbstractTableModel) tableModel).fireTableDataChanged();
    }
  }

  /** {@inheritDoc} */
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if (!(source instanceof AbstractButton)) {
      return;
    }
    // The source is cast to JCheckBox, so an AbstractButton of any other kind throws
    // ClassCastException here.
    JCheckBox checkBox = (JCheckBox) e.getSource();
    boolean statebool = checkBox.isSelected();
    if (this.table != null && this.table.getRowCount() != 0) {

      TableModel tableModel = this.table.getModel();
      TableModel dataModel = tableModel;
      if (tableModel instanceof TableSorter) {
        dataModel = ((TableSorter) tableModel).getTableModel();
      }

      for (int i = 0; i < this.table.getRowCount(); i++) {
        if (dataModel instanceof ExposureTableModel) {
          // Exposure tables keep their check box in model column 0.
          setColumnCheckValue(statebool, i, 0);
        } else if (dataModel instanceof PositionsTableModel) {
          setColumnCheckValue(statebool, i, PositionsTableModel.COLUMN_CHECK);
        } else if(dataModel instanceof OrderCommonTableModel){
          setColumnCheckValue(statebool, i, OrderCommonTableModel.COLUMN_CHECK);
        } else if(dataModel instanceof AlerterTableModel){
          setColumnCheckValue(statebool, i, AlerterTableModel.COLUMN_CHECK);
        } else{
          // An unrecognised model ends the handler at the first row, but the header is still
          // repainted below.
          return;
        }
        this.table.repaint();
      }
    }
    this.table.getTableHeader().repaint();
  }

  /**
   * The row and column are converted from model to view indexes because JTable selection and
   * setValueAt work in view coordinates; after sorting, model row 3 may be shown as view row 0.
   */
  private void setColumnCheckValue(boolean statebool, int modelRow, int modelColumn) {
    int row = table.convertRowIndexToView(modelRow);
    int column = table.convertColumnIndexToView(modelColumn);
    /* keep the row selection in sync with the check state */
    if (statebool) {
      table.addRowSelectionInterval(row, row);
    } else {
      table.removeRowSelectionInterval(row, row);
    }
    this.table.setValueAt(statebool, row, column);
  }
}
