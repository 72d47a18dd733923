/*
 * Builds on the text cell renderer. After the base class has copied the label's look, it swaps in
 * an underlined font and, for rows that are not selected, the link color.
 */
package com.dalralix.dds2.greed.gui.component.dowjones;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.Collections;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * A link cell: its text underlined in the link color.
 */
public class LinkTableCellRenderer extends TextTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private static final Color LINK_COLOR = new Color(0, 102, 204);

    public LinkTableCellRenderer() {
        super(SwingConstants.LEFT);
    }

    @Override
    protected JTextField prepareTextComponent(JLabel label, JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JTextField component = super.prepareTextComponent(label, table, value, isSelected, hasFocus, row, column);
        Font font = label.getFont();
        // Derived from the label's font with only the underline attribute added, so size and style
        // stay those of the table.
        component.setFont(font.deriveFont(Collections.singletonMap(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON)));
        // Selected rows keep the selection foreground that the base class copied from the label.
        if (!isSelected) {
            component.setForeground(LINK_COLOR);
        }
        return component;
    }
}
