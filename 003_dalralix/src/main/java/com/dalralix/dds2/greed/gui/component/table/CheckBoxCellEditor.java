/*
 * Edits a table cell through one shared check box centred in the cell. Each time editing starts,
 * the check box takes the table font and row colours. It then reads its enabled and selected state
 * from the cell value, which may be a Position, an order message or an exposure holder. When
 * editing stops, the selection goes back to the table as a Boolean.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.dds2.greed.gui.component.exposure.ExposureTableModel;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.transport.common.model.type.Position;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;

public class CheckBoxCellEditor extends DefaultCellEditor {
    
    /**
     * Checkbox component
     */
    JCheckBox checkBox;

    /**
     * Constructor
     */
    public CheckBoxCellEditor() {
        super(new JCheckBox());
          
        // Keeps the check box created by the super constructor, so the editor component and this
        // field are the same object.
        checkBox = (JCheckBox) getComponent();
        checkBox.setHorizontalAlignment(JLabel.CENTER);
    }
    
    /** {@inheritDoc} */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, 
                                                 boolean isSelected, int row, int column) {
        checkBox.setFont(table.getFont());

        if (isSelected) {
            checkBox.setBackground(table.getSelectionBackground());
        }  else {
            checkBox.setBackground(table.getBackground());
        }
        
        // A null value, or a value of any other type, leaves the enabled and selected state from
        // the last edited cell.
        if (value == null) {
            return checkBox;
        } else if (value instanceof Position) {
            Position pos = (Position) value;
            checkBox.setEnabled(!pos.isDisabled());
            checkBox.setSelected(pos.isSelected());
        } else if (value instanceof OrderMessageExt) {
            OrderMessageExt message = (OrderMessageExt) value;
            // A disabled order is shown but its box cannot be clicked; ProtocolUtils decides both
            // flags.
            checkBox.setEnabled(!ProtocolUtils.isDisabled(message));
            checkBox.setSelected(ProtocolUtils.isSelected(message));
         } else if (value instanceof ExposureTableModel.ExposureHolder) {
            ExposureTableModel.ExposureHolder holder = (ExposureTableModel.ExposureHolder) value;
            checkBox.setEnabled(!holder.isDisabled());
            checkBox.setSelected(holder.isSelected());
        }
        return checkBox;
  }

  /** {@inheritDoc} */
    public Object getCellEditorValue() {
        // JTable hands this Boolean to the model's setValueAt when editing stops, so the model
        // receives a Boolean rather than the Position or order object.
        JCheckBox checkBox = (JCheckBox) getComponent();
        return Boolean.valueOf(checkBox.isSelected());
    }
    
    /** {@inheritDoc} */
    public boolean stopCellEditing() {
        return super.stopCellEditing();
    }  

    /** {@inheritDoc} */
    @Override
     public boolean isCellEditable(EventObject anEvent) {
        return super.isCellEditable(anEvent);
     }
}
