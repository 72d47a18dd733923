package com.dalralix.login.ui.components.combobox;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.border.EmptyBorder;

/**
 * List cell renderer that adds horizontal padding to every cell of the combo box.
 */
public class CommonComboboxCellRenderer extends DefaultListCellRenderer {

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
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {

        // Get the renderer component from parent class
        JComponent c = (JComponent) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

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
