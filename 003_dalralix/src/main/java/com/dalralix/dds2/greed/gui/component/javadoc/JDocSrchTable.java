/*
 * Shows search results in a two-column table over a JDocSrchTableModel, with a width-capped first
 * column and both header labels read from LocalizationManager keys by translate.
 */
package com.dalralix.dds2.greed.gui.component.javadoc;

import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableTable;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * JDocSrchTable is A Table that has 2 columns: 1. documentation file name, 2.
 * text that matches search criteria
 */
public class JDocSrchTable extends JLocalizableTable {

    public JDocSrchTable(JDocSrchTableModel dm) {
        super(dm);
        // Column 0 starts at 145 px and never grows past 195 px, so extra width goes to column 1.
        getColumnModel().getColumn(0).setMaxWidth(195);
        getColumnModel().getColumn(0).setPreferredWidth(145);
        ((DefaultTableCellRenderer) getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
        translate();
    }

    @Override
    public void translate() {
        getTableHeader().getColumnModel().getColumn(0).setHeaderValue(LocalizationManager.getText("column.jdoc.file"));
        getTableHeader().getColumnModel().getColumn(1).setHeaderValue(LocalizationManager.getText("column.jdoc.text"));
    }
}
