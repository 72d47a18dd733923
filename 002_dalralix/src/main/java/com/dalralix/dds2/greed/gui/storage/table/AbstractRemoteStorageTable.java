package com.dalralix.dds2.greed.gui.storage.table;

import com.dalralix.ui.l10n.components.JLocalizableAnnotatedTable;

import javax.swing.RowFilter;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Table of the remote storage views with a quick filter: a row stays visible when matched() accepts
 * it, and the renderers highlight the filter text.
 */
public abstract class AbstractRemoteStorageTable<C extends Enum<C>, I> extends JLocalizableAnnotatedTable<C, I, AbstractRemoteStorageTableModel<C, I>> {

    private static final long serialVersionUID = 1L;

    private String quickFilter;

    public AbstractRemoteStorageTable(AbstractRemoteStorageTableModel<C, I> tableModel) {
        super(tableModel);
    }

    /**
     * Whether the row shows text containing the filter, ignoring case.
     */
    protected abstract boolean matched(I data, String quickFilter);

    public String getQuickFilter() {
        return quickFilter;
    }

    /**
     * An empty or null filter shows every row.
     */
    @SuppressWarnings("unchecked")
    public void setQuickFilter(final String filter) {
        quickFilter = filter == null || filter.isEmpty() ? null : filter;
        RowFilter<TableModel, Integer> rowFilter = null;
        if (quickFilter != null) {
            rowFilter = new RowFilter<TableModel, Integer>() {
                @Override
                public boolean include(Entry<? extends TableModel, ? extends Integer> entry) {
                    return matched(getModel().get(entry.getIdentifier()), quickFilter);
                }
            };
        }
        for (int i = 0; i < getModel().getColumnCount(); i++) {
            TableCellRenderer renderer = getDefaultRenderer(getModel().getColumnClass(i));
            if (renderer instanceof RemoteStorageTableCellRenderer) {
                ((RemoteStorageTableCellRenderer) renderer).setPattern(quickFilter);
            }
        }
        ((TableRowSorter<TableModel>) getRowSorter()).setRowFilter(rowFilter);
        repaint();
    }
}
