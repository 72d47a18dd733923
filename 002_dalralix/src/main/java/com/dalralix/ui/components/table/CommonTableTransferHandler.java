package com.dalralix.ui.components.table;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

/**
 * Copies the selected rows of a table as text: the cells separated by tabs and the rows by line
 * breaks, as spreadsheets take them. Subclasses may write the rows their own way (process1/process2,
 * which also fill an HTML table form of the rows).
 */
public class CommonTableTransferHandler extends TransferHandler {

    private static final long serialVersionUID = 1L;

    @Override
    public int getSourceActions(JComponent c) {
        return COPY;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        JTable table = (JTable) c;
        int[] rows = table.getSelectedRows();
        if (rows.length == 0) {
            return null;
        }
        int[] cols = new int[table.getColumnCount()];
        for (int column = 0; column < cols.length; column++) {
            cols[column] = column;
        }
        StringBuffer plainBuf = new StringBuffer();
        StringBuffer htmlBuf = new StringBuffer();
        process1(table, plainBuf, htmlBuf, rows, cols);
        return new StringSelection(plainBuf.toString());
    }

    /**
     * Writes the copied rows (view indexes) and columns; each row goes through process2.
     */
    protected void process1(JTable table, StringBuffer plainBuf, StringBuffer htmlBuf, int[] rows, int[] cols) {
        for (int row = 0; row < rows.length; row++) {
            process2(table, plainBuf, htmlBuf, rows, row, cols);
        }
    }

    /**
     * Writes the row at position row of rows.
     */
    protected void process2(JTable table, StringBuffer plainBuf, StringBuffer htmlBuf, int[] rows, int row, int[] cols) {
        htmlBuf.append("<tr>\n");
        for (int col = 0; col < cols.length; col++) {
            if (col > 0) {
                plainBuf.append('\t');
            }
            Object value = table.getValueAt(rows[row], cols[col]);
            String text = value == null ? "" : value.toString();
            plainBuf.append(text);
            htmlBuf.append("  <td>").append(text).append("</td>\n");
        }
        plainBuf.append('\n');
        htmlBuf.append("</tr>\n");
    }
}
