/*
 * Builds clipboard text for copied table cells as padded plain text and an HTML table. process1
 * allocates a string grid and calls process2 for each selected row to fill it. It then finds each
 * column's widest value, left-pads every cell with spaces to that width, and appends tab-separated
 * lines and HTML rows. Columns on the ignore list become empty strings, and a column that is empty
 * in every row is left out of both outputs.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.ui.components.table.CommonTableBean;
import com.dalralix.ui.components.table.CommonTableTransferHandler;

import javax.swing.JTable;

public class ClientTableTransferHandler extends CommonTableTransferHandler {

  /**
   * Cell text indexed by position within the selected rows and columns, refilled on each copy.
   */
  protected String [][] data;

  protected int [] maxs;

  /**
   * Table column indexes whose cells are copied as empty strings; null means no column is ignored.
   */
  protected int [] columnsToIgnore;
    
  public ClientTableTransferHandler(int ... columnsToIgnore) {
    this.columnsToIgnore = columnsToIgnore;
  }
    
  @Override
  protected void process1(JTable table, StringBuffer plainBuf, StringBuffer htmlBuf, int[] rows, int[] cols) {

    data = new String[rows.length][cols.length];
    maxs = new int[cols.length];

    for (int row = 0; row < rows.length; row++) {
      process2(table, plainBuf, htmlBuf, rows, row, cols);
    }

    //calculate max width for each column
    for (int col = 0; col < cols.length; col++) {
      int max = 0;
      for (int row = 0; row < rows.length; row++) {
        // Example: values "7" and "123" give a width of 3, so "7" is written as two spaces
        // followed by "7".
        max = Math.max(data[row][col].length(), max);
        maxs[col] = max;
      }
    }


    for (int row = 0; row < rows.length; row++) {
      htmlBuf.append("<tr>\n");
      for (int col = 0; col < cols.length; col++) {
        String val = data[row][col];

        // calculate spaces
        if (maxs[col] != 0) {// we have filter applied that removes the whole column
          StringBuilder sb = new StringBuilder();
          int diff = maxs[col] - val.length();
          for (int i = 0; i < diff; i++) {
            sb.append(" ");
          }
          sb.append(val);

          plainBuf.append(sb.toString()).append("\t");
          htmlBuf.append("  <td>").append(sb.toString()).append("</td>\n");
        }
      }
      // Removes the tab left after the row's last written cell before ending the line.
      if (plainBuf.length() > 0 && plainBuf.charAt(plainBuf.length() - 1) == '\t') {
        plainBuf.deleteCharAt(plainBuf.length() - 1);
      }
      plainBuf.append("\n");
      htmlBuf.append("</tr>\n");
    }
  }

  @Override
  protected void process2(JTable table, StringBuffer plainBuf, StringBuffer htmlBuf, int[] rows, int row, int[] cols) {
    for (int col = 0; col < cols.length; col++) {

      // The ignore list is matched against the table's column index, not the position within cols.
      if(shouldIgnore(cols[col])) {
        data[row][col] = "";
      } else {
        Object obj = table.getValueAt(rows[row], cols[col]);

        String val;
        if (obj == null) {
          val = null;
        } else if (obj instanceof CommonTableBean) {
          // The cell renderer runs first so it can store display text in the bean;
          // ExposureHolderRenderer does this, and getStringValue then returns that text.
          table.getCellRenderer(rows[row], cols[col]).getTableCellRendererComponent(table, obj, false, false, rows[row], cols[col]);
          val = ((CommonTableBean) obj).getStringValue();
        } else {
          val = obj.toString();
        }

        // Null cells and null bean strings are copied as empty text.
        if (val == null) {
          val = "";
        }
        data[row][col] = val;
      }
    }
  }

  protected boolean shouldIgnore(int columnId) {
    if(columnsToIgnore == null) {
      return false;
    }

    for (int columnToIgnore : columnsToIgnore) {
      if(columnToIgnore == columnId) {
        return true;
      }
    }
    return false;
  }
  
    
}
