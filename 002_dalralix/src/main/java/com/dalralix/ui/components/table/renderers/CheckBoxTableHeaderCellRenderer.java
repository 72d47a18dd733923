package com.dalralix.ui.components.table.renderers;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;

/**
 * A header cell that shows a check box, for a column of check boxes that can all be ticked at
 * once: a click on the header of the column with the given identifier clicks the check box. The
 * check box is the caller's, whose listeners do the ticking.
 */
public class CheckBoxTableHeaderCellRenderer extends TableHeaderCellRenderer {

    private static final long serialVersionUID = 1L;

    public static final String DEFAULT_CHECKBOX_HEADER_COLUMN_ID = "checkBoxHeaderColumn";

    public CheckBoxTableHeaderCellRenderer(final JTable table, final JCheckBox checkBox, final String columnId, boolean leftBorder,
            boolean rightBorder, boolean topBorder, boolean bottomBorder) {
        super(leftBorder, rightBorder, topBorder, bottomBorder);
        checkBox.setOpaque(false);
        checkBox.setHorizontalAlignment(JCheckBox.CENTER);
        componentPanel.remove(headerComponent);
        componentPanel.add(checkBox, BorderLayout.CENTER);
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int column = table.columnAtPoint(e.getPoint());
                if (column >= 0 && columnId.equals(table.getColumnModel().getColumn(column).getIdentifier()) && checkBox.isEnabled()) {
                    checkBox.doClick();
                    table.getTableHeader().repaint();
                }
            }
        });
    }
}
