/*
 * Paints check box cells with one reusable check box that is set up again for every cell. It
 * copies the table font and the selection or normal background. It then takes its enabled and
 * selected state from a Position, an order message or an exposure holder, in the same way as
 * CheckBoxCellEditor, so a cell looks the same before and during editing.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.dds2.greed.gui.component.exposure.ExposureTableModel;
import com.dalralix.login.ui.helper.PlatformSpecific;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.transport.common.model.type.Position;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer for checkboxes
 */
public class 
CheckBoxCellRenderer
    extends DefaultTableCellRenderer 
    implements PlatformSpecific {
    
    /**
     * Checkbox component
     */
    private JCheckBox checkBox;

    /**
     * Constructor
     */
    public CheckBoxCellRenderer() {
        super();
        checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(JLabel.CENTER);
        
        // MACOSX comes from PlatformSpecific; when it is set, the check box asks the Aqua look and
        // feel for its small size variant.
        if (MACOSX) {
            checkBox.putClientProperty("JComponent.sizeVariant", "small");
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public Component 
    getTableCellRendererComponent(final JTable table, 
       final Object value, 
       final boolean isSelected, 
       final boolean hasFocus, 
       final int row, 
       final int column) {
        
        checkBox.setFont(table.getFont());
        
        if (isSelected) {
            checkBox.setBackground(table.getSelectionBackground());
        }  else {
            checkBox.setBackground(table.getBackground());
        }
        
        // For null or an unlisted type, the check box keeps the state of the last painted cell,
        // because the same instance serves every row.
        if (value == null) {
            return checkBox;
        } else if (value instanceof Position) {
            Position pos = (Position) value;
            checkBox.setEnabled(!pos.isDisabled());
            checkBox.setSelected(pos.isSelected());
        } else if (value instanceof OrderMessageExt) {
            OrderMessageExt message = (OrderMessageExt) value;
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
    @Override
    protected void 
    setValue(final Object value) {
        // Ignores anything that is not a Boolean and changes the selection only while the check
        // box is enabled, so a disabled box keeps its state: passing true to a disabled, unchecked
        // box leaves it unchecked.
        if (!(value instanceof Boolean)) return;
        if (checkBox.isEnabled()) {
            checkBox.setSelected((Boolean)value);
        }
    }
}
