package com.dalralix.ui.components.table;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.RowFilter;
import javax.swing.SortOrder;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Sorts the rows of a common table. A click on a column header goes ascending, descending, then
 * back to the model's order.
 * <p>
 * The table sorter keeps its own view order to itself. The protected members below let a
 * subclass keep another order of its own (a custom order) and build it the same way: rows
 * compared by the current sort keys, the row filter applied to each model row.
 */
public class CommonTableRowSorter<M extends TableModel> extends TableRowSorter<M> {

    /** Set by a subclass once its own order is built. */
    protected boolean sorted;
    /** The sort keys that rows are compared by, kept by cacheSortKeys. */
    protected SortKey[] cachedSortKeys = new SortKey[0];
    /** Whether a model update sorts again; setSortsOnUpdates keeps it. */
    protected boolean sortsOnUpdates;

    private boolean[] useToString = new boolean[0];

    public CommonTableRowSorter(M model) {
        super(model);
    }

    @Override
    public void toggleSortOrder(int column) {
        List<? extends SortKey> sortKeys = getSortKeys();
        if (!sortKeys.isEmpty() && sortKeys.get(0).getColumn() == column && sortKeys.get(0).getSortOrder() == SortOrder.DESCENDING) {
            setSortKeys(new ArrayList<SortKey>());
            return;
        }
        super.toggleSortOrder(column);
    }

    @Override
    public void setSortsOnUpdates(boolean sortsOnUpdates) {
        this.sortsOnUpdates = sortsOnUpdates;
        super.setSortsOnUpdates(sortsOnUpdates);
    }

    /**
     * Hooks where a subclass builds its own order; the table sorter's own order is built by sort().
     */
    protected void createModelToView(int rowCount) {
    }

    protected void createViewToModel(int rowCount) {
    }

    protected void initializeFilteredMapping() {
    }

    protected void setModelToViewFromViewToModel(boolean unsetFirst) {
    }

    /**
     * Whether each column is compared by its string value, as the table sorter decides it.
     */
    protected void updateUseToString() {
        useToString = new boolean[getModelWrapper().getColumnCount()];
        for (int i = 0; i < useToString.length; i++) {
            useToString[i] = useToString(i);
        }
    }

    /**
     * True when no sort key asks for an order.
     */
    protected boolean isUnsorted() {
        for (SortKey key : getSortKeys()) {
            if (key.getSortOrder() != SortOrder.UNSORTED) {
                return false;
            }
        }
        return true;
    }

    protected void cacheSortKeys(List<? extends SortKey> keys) {
        cachedSortKeys = keys.toArray(new SortKey[0]);
    }

    /**
     * Whether the row filter lets the model row through.
     */
    protected boolean include(final int modelIndex) {
        RowFilter<? super M, ? super Integer> filter = getRowFilter();
        if (filter == null) {
            return true;
        }
        return filter.include(new RowFilter.Entry<M, Integer>() {
            @Override
            public M getModel() {
                return CommonTableRowSorter.this.getModel();
            }

            @Override
            public int getValueCount() {
                return getModelWrapper().getColumnCount();
            }

            @Override
            public Object getValue(int index) {
                return getModelWrapper().getValueAt(modelIndex, index);
            }

            @Override
            public String getStringValue(int index) {
                return getModelWrapper().getStringValueAt(modelIndex, index);
            }

            @Override
            public Integer getIdentifier() {
                return modelIndex;
            }
        });
    }

    protected static int[] getViewToModelAsInts(Row[] viewToModel) {
        if (viewToModel == null) {
            return new int[0];
        }
        int[] result = new int[viewToModel.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = viewToModel[i].modelIndex;
        }
        return result;
    }

    /**
     * Compares two model rows by the cached sort keys; nulls come first, and rows equal under
     * every key keep the model's order.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected int compare(int modelIndex1, int modelIndex2) {
        for (SortKey key : cachedSortKeys) {
            if (key.getSortOrder() == SortOrder.UNSORTED) {
                continue;
            }
            int column = key.getColumn();
            boolean asString = column < useToString.length && useToString[column];
            Object value1 = asString ? getModelWrapper().getStringValueAt(modelIndex1, column) : getModelWrapper().getValueAt(modelIndex1, column);
            Object value2 = asString ? getModelWrapper().getStringValueAt(modelIndex2, column) : getModelWrapper().getValueAt(modelIndex2, column);
            int result;
            if (value1 == null) {
                result = value2 == null ? 0 : -1;
            } else if (value2 == null) {
                result = 1;
            } else {
                Comparator comparator = getComparator(column);
                result = comparator != null ? comparator.compare(value1, value2) : ((Comparable) value1).compareTo(value2);
            }
            if (result != 0) {
                return key.getSortOrder() == SortOrder.DESCENDING ? -result : result;
            }
        }
        return modelIndex1 - modelIndex2;
    }

    /**
     * One row of a view order: the model row it shows.
     */
    protected static class Row implements Comparable<Row> {
        private final CommonTableRowSorter<?> sorter;
        public int modelIndex;

        public Row(CommonTableRowSorter<?> sorter, int modelIndex) {
            this.sorter = sorter;
            this.modelIndex = modelIndex;
        }

        @Override
        public int compareTo(Row other) {
            return sorter.compare(modelIndex, other.modelIndex);
        }
    }
}
