/*
 * Draws combo box rows and greys out those not selected in a ListSelectionModel shared with the
 * caller. The model is checked per row index on every render, so changes to it show on the next
 * repaint. The volatile flag, toggled through setEnableDisableAllowed, makes a change from another
 * thread visible to the painting thread.
 */
package com.dalralix.dds2.greed.gui.component.settings.period;

import com.dalralix.ui.components.combobox.CommonComboboxCellRenderer;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

public class EnableDisableCmbRenderer<T> extends CommonComboboxCellRenderer<T> {

    private static final long serialVersionUID = 3876213131728772844L;

    private ListSelectionModel selectionModelLocalCache;
    private volatile boolean disableAllowed;

    public EnableDisableCmbRenderer(ListSelectionModel listSelectionModel){
        super();
        selectionModelLocalCache = listSelectionModel;
    }

    @Override
    public Component getListCellRendererComponent(JList<? extends T> list,
                                                  T value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) {
        Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // as each cell is like one list separate item we should treat each cell as on our own.
        if (disableAllowed && !selectionModelLocalCache.isSelectedIndex(index)){
            // Greyed rows only get the disabled colours from UIManager and lose focusability;
            // setEnabled is not called on this path.
            c.setForeground(UIManager.getColor("CommonComboBox.disabledForeground"));
            c.setBackground(UIManager.getColor("CommonComboBox.disabledBackground"));
            c.setFocusable(false);
        } else {
            // Focus and enabled state are set back explicitly on this path.
            c.setFocusable(true);
            c.setEnabled(true);
        }
        return c;
    }

    public void setEnableDisableAllowed(boolean enableDisableAllowed){
        disableAllowed = enableDisableAllowed;
    }
}
