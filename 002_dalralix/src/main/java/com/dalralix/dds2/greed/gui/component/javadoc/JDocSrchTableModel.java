/*
 * Keeps search results in arrival order as pairs of strings and exposes them as a two-column
 * table. Each added result fires a single-row insert event, so the view appends it without
 * reloading.
 */
package com.dalralix.dds2.greed.gui.component.javadoc;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Results of a search in the API documentation: the documentation file and the text in it that
 * matched.
 */
public class JDocSrchTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private final List<String[]> results = new ArrayList<String[]>();

    public void addResult(String fileName, String matchedText) {
        results.add(new String[] {fileName, matchedText});
        fireTableRowsInserted(results.size() - 1, results.size() - 1);
    }

    public void clear() {
        results.clear();
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return results.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Column 0 is the file name and column 1 the matched text, as stored by addResult.
        return results.get(rowIndex)[columnIndex];
    }
}
