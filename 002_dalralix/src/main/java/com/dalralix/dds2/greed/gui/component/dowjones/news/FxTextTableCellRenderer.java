/*
 * Renders text cells like its parent, but right-aligns any value containing a character from the
 * Arabic block and otherwise uses the alignment given to the constructor.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.dds2.greed.gui.component.dowjones.TextTableCellRenderer;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Text table cell renderer which understands Arabic language view and aligns text depending on language.
 */
public class FxTextTableCellRenderer extends TextTableCellRenderer {
    private static final long serialVersionUID = 4075101700427856082L;

    public FxTextTableCellRenderer(int horizontalAligment) {
        super(horizontalAligment);
    }

    @Override
    protected JTextField prepareTextComponent(JLabel label, JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        JTextField component = super.prepareTextComponent(label, table, value, isSelected, hasFocus, row, column);
        if (value != null && containsArabicSymbols(value.toString())) {
            component.setHorizontalAlignment(SwingConstants.RIGHT);
        } else {
            // Set on every call, so a cell never keeps the right alignment from an earlier Arabic
            // value if the component is reused.
            component.setHorizontalAlignment(getHorizontalAlignment());
        }
        return component;
    }

    /**
     * The regex must match the whole string, and (?s) lets . cross line breaks, so one character
     * in the range anywhere returns true.
     */
    private boolean containsArabicSymbols(String text) {
        // Arabic block U+0600 - U+06FF
        return text.matches("(?s).*[\\u0600-\\u06FF].*");
    }
}
