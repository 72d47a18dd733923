/*
 * Renders a multi-line value in a text area that does not wrap, and while producing the text it
 * raises the row height so every line fits.
 */
package com.dalralix.dds2.greed.gui.component.dowjones;

import javax.swing.JTable;
import javax.swing.JTextArea;

/**
 * Shows the details of a calendar event, one line each, and grows the row to fit them.
 */
public class MultiLineDetailsRenderer extends AbstractHighlightedTableCellRenderer<JTextArea> {

    private static final long serialVersionUID = 1L;

    public MultiLineDetailsRenderer() {
        super(new JTextArea());
    }

    @Override
    protected void customizeTextComponent() {
        getTextComponent().setLineWrap(false);
    }

    @Override
    protected String getValue(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        String text = value == null ? "" : value.toString().trim();
        // For "a\nb\nc" and a font 15 pixels high, this gives 3 lines and a height of 3 * 15 + 2 =
        // 47.
        int lines = text.isEmpty() ? 1 : text.split("\n").length;
        int height = lines * table.getFontMetrics(table.getFont()).getHeight() + 2;
        // Only ever grows a row and never shrinks it, so a row keeps the height of its tallest
        // rendered cell.
        if (table.getRowHeight(row) < height) {
            table.setRowHeight(row, height);
        }
        return text;
    }
}
