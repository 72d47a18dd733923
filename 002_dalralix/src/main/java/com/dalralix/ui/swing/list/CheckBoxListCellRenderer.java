/*
 * One check box is reused for every cell. Each call resets its text, check state, colours and
 * enabled state from the list and the value, so no setting from an earlier cell carries over to
 * the next one.
 */
package com.dalralix.ui.swing.list;

import com.dalralix.ui.components.checkbox.CommonCheckBox;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Shows each CheckBoxItem of a list as a check box with the item's text.
 */
public class CheckBoxListCellRenderer implements ListCellRenderer<Object> {

    private final CommonCheckBox checkBox = new CommonCheckBox();

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        checkBox.setText(String.valueOf(value));
        // A value that is not a CheckBoxItem is shown unchecked, with its String.valueOf text, so
        // a null value reads "null".
        checkBox.setSelected(value instanceof CheckBoxItem && ((CheckBoxItem<?>) value).isSelected());
        checkBox.setOpaque(true);
        checkBox.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        checkBox.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        checkBox.setEnabled(list.isEnabled());
        return checkBox;
    }
}
