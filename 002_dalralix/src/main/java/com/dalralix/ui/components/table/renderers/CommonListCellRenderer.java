/*
 * Lets the default list renderer set the text and colours, then swaps in the theme's background
 * for unselected items and adds side padding.
 */
package com.dalralix.ui.components.table.renderers;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.UIManager;

/**
 * A list cell in the theme's list colours, with some room at its sides.
 */
public class CommonListCellRenderer<T> extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Selected items keep the selection colour; if the theme key is missing, the default
        // background stays.
        if (!isSelected && UIManager.getColor("CommonList.background") != null) {
            setBackground(UIManager.getColor("CommonList.background"));
        }
        // Set on every call because super resets the border each time; 5 pixels left and right.
        setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        return this;
    }
}
