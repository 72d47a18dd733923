package com.dalralix.ui.components.combobox;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;

/**
 * List cell renderer that adds horizontal padding to every cell of the combo box.
 */
public class CommonComboboxCellRenderer<T> extends JLabel implements ListCellRenderer<T> {

    private EmptyBorder offsetBorder;

    /**
     * Instantiates a new common combobox cell renderer with LEFT/RIGHT offsets of 5 by default.
     */
    public CommonComboboxCellRenderer() {
        this(new EmptyBorder(0, 5, 0, 5));
    }

    /**
     * Instantiates a new common combobox cell renderer.
     * 
     * @param offsetBorder
     *            the offset border
     */
    public CommonComboboxCellRenderer(EmptyBorder offsetBorder) {
        this.offsetBorder = offsetBorder;
    }

    @Override
    public Component getListCellRendererComponent(JList<? extends T> list, T value, int index, boolean isSelected,
            boolean cellHasFocus) {

        // Shows the value as the list's default renderer does: its icon, or its text
        JLabel c = this;
        setOpaque(true);
        setComponentOrientation(list.getComponentOrientation());
        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        setIcon(value instanceof Icon ? (Icon) value : null);
        setText(value instanceof Icon ? "" : value == null ? "" : value.toString());
        setEnabled(list.isEnabled());
        setFont(list.getFont());

        // Index -1 is the value shown in the closed combo box. It takes the list background, so it
        // never shows the selection colour.
        if (index == -1) {
            c.setBackground(list.getBackground());
            this.setBackground(list.getBackground());
        }

        // set LEFT/RIGHT offset given by the offset border
        c.setBorder(offsetBorder);

        return c;
    }

}
