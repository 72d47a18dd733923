/*
 * A single-line cell: a borderless text field that shows the trimmed value, aligned as the caller
 * chooses.
 */
package com.dalralix.dds2.greed.gui.component.dowjones;

import com.dalralix.ui.components.textfield.CommonTextField;

import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Plain text cell with the search pattern highlighted.
 */
public class TextTableCellRenderer extends AbstractHighlightedTableCellRenderer<JTextField> {

    private static final long serialVersionUID = 1L;

    public TextTableCellRenderer(int horizontalAlignment) {
        super(new CommonTextField());
        // Stored through DefaultTableCellRenderer; prepareTextComponent copies it to the text
        // field on each render.
        setHorizontalAlignment(horizontalAlignment);
    }

    @Override
    protected void customizeTextComponent() {
        // Cleared once at the start; prepareTextComponent then sets the label's border on every
        // render.
        getTextComponent().setBorder(null);
    }

    @Override
    protected String getValue(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return value == null ? "" : value.toString().trim();
    }
}
