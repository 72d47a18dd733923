/*
 * Orders ticker rows either by the inherited key-based sorting or by a custom mode, entered when
 * the sort keys become null or empty. In custom mode the sorter keeps its own view-to-model Row
 * array and model-to-view int array, which drag reordering edits directly. The order survives
 * model changes by instrument name: the list captured with an order is matched against the model's
 * current list. A cached set of arrays and list holds the last committed order. reorder,
 * setSortKeys and setCachedData copy custom into cached, and initializeFilteredMapping rebuilds
 * custom from cached. In key mode a one-shot timer batches re-sorts.
 */
package com.dalralix.dds2.greed.gui.component.ticker;

import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.components.table.CommonTableRowSorter;
import com.dalralix.ui.components.table.Reorderable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

public class TickerTableRowSorter extends CommonTableRowSorter<DefaultTableModel> implements Reorderable {

    /**
     * Fires once, 500 ms after defferedSort starts it; requests made while it runs add nothing, so
     * a burst of updates yields a single sort.
     */
    private Timer sortTimer;

    private boolean customSort = false;
    /**
     * Value of sortsOnUpdates to restore on leaving custom mode, since sortsOnUpdates is held
     * false while custom mode is on.
     */
    private boolean savedSortsOnUpdates;
    /**
     * Custom-mode order: entry i is the Row shown at view position i; while null, custom-mode
     * conversions fall back to the identity.
     */
    private Row[] customViewToModel;
    /**
     * Inverse of customViewToModel, indexed by model row; -1 marks a model row that has no view
     * position.
     */
    private int[] customModelToView;
    /**
     * Instrument short names of the model when the custom order was built; model indexes in the
     * custom arrays point into this list.
     */
    private List<String> customInstrumentList;
    // cache of sorting after instruments removal
    private Row[] cachedViewToModel;
    /**
     * Receive the custom fields whenever an order is committed, and are the base from which
     * initializeFilteredMapping re-derives the custom order.
     */
    private int[] cachedModelToView;
    private List<String> cachedInstrumentList;

    public TickerTableRowSorter(DefaultTableModel model) {
        super(model);
        createComparators();
        sortTimer = new Timer(500, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Checked at fire time because the keys or the mode can change after the timer was
                // started.
                if (!isCustomSort() && !ObjectUtils.isNullOrEmpty(getSortKeys())) {
                    sort();
                }
            }
        });
        sortTimer.setRepeats(false);
        sortTimer.setCoalesce(true);
    }

    /**
     * Only an idle timer is started, so the first request in a burst fixes when the sort runs; in
     * custom mode the order is set by hand and nothing is scheduled.
     */
    public void defferedSort() {
        if (!sortTimer.isRunning() && !isCustomSort()) {
            sortTimer.start();
        }
    }

    protected void createComparators() {
        // Column 0 orders by the holder's type number first, then alphabetically by short name; if
        // either holder is not found, the type step is skipped.
        Comparator<String> instrumentComparator = new Comparator<String>() {

            @Override
            public int compare(String shortName1, String shortName2) {
                int index1 = getTickerModel().getInstrumentIndexByShortName(shortName1);
                int index2 = getTickerModel().getInstrumentIndexByShortName(shortName2);
                InstrumentHolder holder1 = getTickerModel().getInstrumentHolder(index1);
                InstrumentHolder holder2 = getTickerModel().getInstrumentHolder(index2);
                if (holder1 != null && holder2 != null && holder1.type != holder2.type) {
                    return holder1.type - holder2.type;
                }
                return shortName1.compareTo(shortName2);
            }
        };
        // Column 3 compares the text as numbers; text that Double.valueOf rejects, including null,
        // becomes null and sorts before every number, e.g. "n/a" < "-1.5" < "0.25", while two such
        // texts compare equal.
        Comparator<String> dailyChgComparator = new Comparator<String>() {

            @Override
            public int compare(String text1, String text2) {
                BigDecimal number1;
                try {
                    number1 = BigDecimal.valueOf(Double.valueOf(text1));
                } catch (Exception e) {
                    number1 = null;
                }
                BigDecimal number2;
                try {
                    number2 = BigDecimal.valueOf(Double.valueOf(text2));
                } catch (Exception e) {
                    number2 = null;
                }
                if (number1 == null || number2 == null) {
                    return number1 == null ? (number2 == null ? 0 : -1) : 1;
                }
                return number1.compareTo(number2);
            }
        };
        setComparator(0, instrumentComparator);
        setComparator(3, dailyChgComparator);
        // Columns 1 and 2 cannot be sorted.
        setSortable(1, false);
        setSortable(2, false);
    }

    public boolean isCustomSort() {
        return customSort;
    }

    /**
     * The save and restore of sortsOnUpdates runs only on a real mode change, so a repeated call
     * to enter custom mode cannot overwrite the saved value with false.
     */
    public void setCustomSort(boolean customSort) {
        if (this.customSort != customSort) {
            if (customSort) {
                savedSortsOnUpdates = sortsOnUpdates;
                sortsOnUpdates = false;
            } else {
                sortsOnUpdates = savedSortsOnUpdates;
            }
        }
        this.customSort = customSort;
        if (customSort) {
            // A pending deferred sort is dropped on entering custom mode.
            if (sortTimer.isRunning()) {
                sortTimer.stop();
            }
        } else {
            // customSort is already false here, so this sorts at once by keys, and the timer then
            // adds one more sort 500 ms later.
            sort();
            if (!sortTimer.isRunning()) {
                sortTimer.start();
            }
        }
    }

    /**
     * In custom mode the value is only stored for later restoring, so sorting on updates stays off
     * while the hand-made order is active.
     */
    @Override
    public void setSortsOnUpdates(boolean sortsOnUpdates) {
        if (!isCustomSort()) {
            super.setSortsOnUpdates(sortsOnUpdates);
        } else {
            savedSortsOnUpdates = sortsOnUpdates;
        }
    }

    @Override
    public void setSortKeys(List list) {
        // Null or empty keys select custom mode; any non-empty list selects key-based sorting.
        boolean customSort = list == null || list.isEmpty();
        if (Objects.deepEquals(list, getSortKeys()) || (customSort == isCustomSort())) {
            // refresh or setCustom(true) called twice in a row
        } else {
            if (customSort) {// setCustom(true)
                // The custom arrays start as a copy of the mapping now on screen, read while
                // customSort is still false, so the conversions go through the inherited sorter
                // and a drag starts from the order the user saw.
                customModelToView = new int[getModelRowCount()];
                customViewToModel = new Row[getViewRowCount()];
                for (int i = 0; i < customModelToView.length; i++) {
                    customModelToView[i] = convertRowIndexToView(i);
                }
                for (int i = 0; i < customViewToModel.length; i++) {
                    Row row = new Row(this, convertRowIndexToModel(i));
                    customViewToModel[i] = row;
                }
                customInstrumentList = getTickerModel().getInstrumentList();
            }
            // On entering and on leaving custom mode alike, the cached set takes the custom
            // arrays, so after leaving, the last hand-made order stays stored there.
            cachedModelToView = customModelToView;
            cachedViewToModel = customViewToModel;
            cachedInstrumentList = customInstrumentList;
        }
        // super is to invoke also if custom sort has the same keys
        setCustomSort(customSort);
        super.setSortKeys(list);
    }

    /**
     * With custom mode on but no custom array yet, the mapping is the identity, bounds-checked
     * against the model row count; otherwise the Row at the view index gives the model index.
     */
    @Override
    public int convertRowIndexToModel(int index) {
        if (customSort) {
            if (customViewToModel == null) {
                // Make sure the index is valid
                if (index < 0 || index >= getModelWrapper().getRowCount()) {
                    throw new IndexOutOfBoundsException("Invalid index");
                }
                return index;
            }
            return customViewToModel[index].modelIndex;
        }
        return super.convertRowIndexToModel(index);
    }

    /**
     * Same identity fallback as convertRowIndexToModel; otherwise the stored view position, which
     * is -1 for a model row not in the view.
     */
    @Override
    public int convertRowIndexToView(int index) {
        if (customSort) {
            if (customModelToView == null) {
                // Make sure the index is valid
                if (index < 0 || index >= getModelWrapper().getRowCount()) {
                    throw new IndexOutOfBoundsException("Invalid index");
                }
                return index;
            }
            return customModelToView[index];
        }
        return super.convertRowIndexToView(index);
    }

    /**
     * Converts through the committed cached order regardless of mode, and is the identity when
     * nothing has been cached.
     */
    public int convertRowIndexToModelCached(int index) {
        if (cachedViewToModel == null) {
            // Make sure the index is valid
            if (index < 0 || index >= getModelWrapper().getRowCount()) {
                throw new IndexOutOfBoundsException("Invalid index");
            }
            return index;
        }
        return cachedViewToModel[index].modelIndex;
    }

    public int convertRowIndexToViewCached(int index) {
        if (cachedModelToView == null) {
            // Make sure the index is valid
            if (index < 0 || index >= getModelWrapper().getRowCount()) {
                throw new IndexOutOfBoundsException("Invalid index");
            }
            return index;
        }
        return cachedModelToView[index];
    }

    /**
     * Moves the dragged rows by shifting entries of customViewToModel, so they end up together
     * next to the drop index. It then rebuilds customModelToView and commits the result to the
     * cached set. The custom arrays must exist, and rowsFrom must be ascending, because each later
     * row's position is corrected by i, the count of rows already moved.
     */
    @Override
    public void reorder(int[] rowsFrom, int index) {
        // A single row dropped on itself changes nothing, but the current custom order is still
        // committed.
        if (rowsFrom.length == 1 && rowsFrom[0] == index) {
            // unselect
            cachedInstrumentList = customInstrumentList;
            cachedViewToModel = customViewToModel;
            cachedModelToView = customModelToView;
            return;
        }
        for (int i = 0; i < rowsFrom.length; i++) {
            int r = rowsFrom[i];
            // Upward move: row r goes to index+i and the rows between slide down one, e.g.
            // [A,B,C,D] with rowsFrom {3} and index 1 gives [A,D,B,C].
            if (r > (index)) {
                Row movedRow = customViewToModel[r];
                for (int x = r; x > (index + i); x--) {
                    customViewToModel[x] = customViewToModel[x - 1];
                }
                customViewToModel[index + i] = movedRow;
            } else {
                // Downward move: the rows moved before this one came from above it, so it now sits
                // at r-i; it goes to index and the rows between slide up, e.g. [A,B,C,D] with
                // {0,1} and index 3 gives [B,C,D,A] and then [C,D,A,B].
                Row movedRow = customViewToModel[r - i];
                for (int x = r - i; x < (index); x++) {
                    customViewToModel[x] = customViewToModel[x + 1];
                }
                customViewToModel[index] = movedRow;
            }
        }
        // Model rows absent from the view keep -1 after the inverse is rebuilt.
        Arrays.fill(customModelToView, -1);
        for (int i = 0; i < customViewToModel.length; i++) {
            Row row = customViewToModel[i];
            customModelToView[row.modelIndex] = i;
        }
        cachedInstrumentList = customInstrumentList;
        cachedViewToModel = customViewToModel;
        cachedModelToView = customModelToView;
    }

    /**
     * In custom mode with no keys, the order is rebuilt from the cached order and the current
     * model by initializeFilteredMapping. Otherwise rows are reset to model order and sorted with
     * Arrays.sort on the Row objects. Listeners are notified only if the resulting view-to-model
     * ints differ from those before.
     */
    @Override
    public void sort() {
        if (!isCustomSort()) {
            super.sort();
            return;
        }
        sorted = true;
        int[] lastViewToModel = getViewToModelAsInts(customViewToModel);
        updateUseToString();
        if (isUnsorted()) {
            cachedSortKeys = new SortKey[0];
            initializeFilteredMapping();
        } else {
            // Sort
            cacheSortKeys(getSortKeys());
            if (getRowFilter() != null) {
                initializeFilteredMapping();
            } else {
                // createViewToModel reuses existing Row objects and resets them to model order
                // before the sort.
                createModelToView(getModelWrapper().getRowCount());
                createViewToModel(getModelWrapper().getRowCount());
            }
            Arrays.sort(customViewToModel);
            setModelToViewFromViewToModel(false);
        }
        int[] currentViewToModel = getViewToModelAsInts(customViewToModel);
        if (Arrays.equals(currentViewToModel, lastViewToModel)) {
            return;
        }
        fireRowSorterChanged(lastViewToModel);
    }

    /**
     * Throws ClassCastException if the model given to the constructor is not a TickerTableModel.
     */
    protected TickerTableModel getTickerModel() {
        return TickerTableModel.class.cast(super.getModel());
    }

    /**
     * In custom mode, rebuilds the custom arrays for the model's current list. Instruments keep
     * their cached order by name; delisted ones are dropped, those rejected by include are hidden,
     * and new ones are appended in model order. cachedViewToModel and cachedInstrumentList must be
     * set. Example: cached list [P,Q,R] in view order 2,0,1 shows R,P,Q; with new list [Q,R,S] and
     * no filter, R goes to view 0, P is dropped, Q goes to 1 and S to 2, giving view-to-model
     * [1,0,2].
     */
    protected void initializeFilteredMapping() {
        if (!isCustomSort()) {
            super.initializeFilteredMapping();
        } else {
            List<String> newInstrumentList = getTickerModel().getInstrumentList();
            int rowCount = newInstrumentList.size();
            List<String> excluded = new ArrayList<String>();
            Row[] tempVTM = Arrays.copyOf(cachedViewToModel, cachedViewToModel.length);
            for (int i = 0; i < rowCount; i++) {
                // Filtered rows are recorded by name because the cached order is matched by name,
                // not by index.
                if (!include(i)) {
                    excluded.add(newInstrumentList.get(i));
                }
            }
            customViewToModel = new Row[rowCount - excluded.size()];
            customModelToView = new int[rowCount];
            // -2 marks a model row not yet placed; -1 marks a row hidden by the filter, and any
            // other value is its view position.
            Arrays.fill(customModelToView, -2);
            int i = 0;
            int j = 0;
            // Walking the cached view order keeps the surviving instruments in their relative
            // order.
            for (; i < tempVTM.length; i++) {
                String instrument = cachedInstrumentList.get(tempVTM[i].modelIndex);
                int indexOf = newInstrumentList.indexOf(instrument);
                if (indexOf != -1) {
                    if (excluded.contains(instrument)) {
                        customModelToView[indexOf] = -1;
                    } else {
                        customModelToView[indexOf] = j;
                        customViewToModel[j] = new Row(this, indexOf);
                        j++;
                    }
                }
            }
            // this instrument is subscribing   
            for (i = 0; i < customModelToView.length; i++) {
                if (customModelToView[i] == -2) {// not added
                    String instrument = newInstrumentList.get(i);
                    if (excluded.contains(instrument)) {
                        customModelToView[i] = -1;
                    } else {
                        customModelToView[i] = j;
                        customViewToModel[j] = new Row(this, i);
                        j++;
                    }
                }
            }
            customInstrumentList = newInstrumentList;
            // If the list is unchanged and the same model rows are visible, the cached arrays
            // themselves are reused, so the custom and cached fields again refer to the same
            // arrays.
            if (customInstrumentList.equals(cachedInstrumentList) && customViewToModel.length == cachedViewToModel.length) {
                // compare items
                boolean equal = true;
                for (i = 0; i < customViewToModel.length; i++) {
                    int modelRow = customViewToModel[i].modelIndex;
                    boolean found = false;
                    for (j = 0; j < cachedViewToModel.length; j++) {
                        if (cachedViewToModel[j].modelIndex == modelRow) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        equal = false;
                        break;
                    }
                }
                if (equal) {
                    customViewToModel = cachedViewToModel;
                    customModelToView = cachedModelToView;
                }
            }
        }
    }

    /**
     * In custom mode this only allocates, and only when the size differs;
     * setModelToViewFromViewToModel writes the values.
     */
    protected void createModelToView(int rowCount) {
        if (!isCustomSort()) {
            super.createModelToView(rowCount);
        } else {
            if (customModelToView == null || customModelToView.length != rowCount) {
                customModelToView = new int[rowCount];
            }
        }
    }

    /**
     * In custom mode, resizes customViewToModel to rowCount and resets it to model order, e.g.
     * length 3 to rowCount 5 keeps Rows 0 to 2 and creates Rows for 3 and 4. Kept Rows are changed
     * in place, so a cached array holding the same Row objects sees the new indexes too.
     */
    protected void createViewToModel(int rowCount) {
        if (!isCustomSort()) {
            super.createViewToModel(rowCount);
        } else {
            int recreateFrom = 0;
            if (customViewToModel != null) {
                recreateFrom = Math.min(rowCount, customViewToModel.length);
                if (customViewToModel.length != rowCount) {
                    Row[] oldViewToModel = customViewToModel;
                    customViewToModel = new Row[rowCount];
                    System.arraycopy(oldViewToModel, 0, customViewToModel, 0, recreateFrom);
                }
            } else {
                customViewToModel = new Row[rowCount];
            }
            int i;
            for (i = 0; i < recreateFrom; i++) {
                customViewToModel[i].modelIndex = i;
            }
            for (i = recreateFrom; i < rowCount; i++) {
                customViewToModel[i] = new Row(this, i);
            }
        }
    }

    /**
     * With unsetFirst false, entries for model rows absent from the view keep whatever value they
     * held before.
     */
    protected void setModelToViewFromViewToModel(boolean unsetFirst) {
        if (!isCustomSort()) {
            super.setModelToViewFromViewToModel(unsetFirst);
        } else {
            if (unsetFirst) {
                for (int i = customModelToView.length - 1; i >= 0; i--) {
                    customModelToView[i] = -1;
                }
            }
            for (int i = customViewToModel.length - 1; i >= 0; i--) {
                customModelToView[customViewToModel[i].modelIndex] = i;
            }
        }
    }

    /**
     * In custom mode, the count is the length of the custom order, which leaves out filtered rows,
     * or the model row count before any custom order exists.
     */
    @Override
    public int getViewRowCount() {
        if (!isCustomSort()) {
            return super.getViewRowCount();
        } else {
            if (customViewToModel != null) {
                return customViewToModel.length;
            } else {
                return getModelWrapper().getRowCount();
            }
        }
    }

    /**
     * In custom mode, re-bases the cached order onto the model's new list. Instruments the cached
     * list had keep their cached order, those gone from the model are dropped, and instruments it
     * lacked get -1 and no cached view row. Listed instruments missing from the cached order are
     * appended. cachedViewToModel and cachedInstrumentList must be set.
     */
    public void subscriptionChanged() {
        if (!isCustomSort()) {// do not modify cachedVTM,cachedMTV
            return;
        }
        List<String> newInstrumentList = getTickerModel().getInstrumentList();
        int rowCount = newInstrumentList.size();
        List<String> excluded = new ArrayList<String>();
        Row[] tempVTM = Arrays.copyOf(cachedViewToModel, cachedViewToModel.length);
        for (int i = 0; i < rowCount; i++) {
            String item = newInstrumentList.get(i);
            // Here excluded means new to the cached list, not filtered out.
            if (!cachedInstrumentList.contains(item)) {
                excluded.add(item);
            }
        }
        cachedViewToModel = new Row[rowCount - excluded.size()];
        cachedModelToView = new int[rowCount];
        Arrays.fill(cachedModelToView, -2);
        int i = 0;
        int j = 0;
        for (; i < tempVTM.length; i++) {
            String instrument = cachedInstrumentList.get(tempVTM[i].modelIndex);
            int indexOf = newInstrumentList.indexOf(instrument);
            if (indexOf != -1) {
                if (excluded.contains(instrument)) {
                    customModelToView[indexOf] = -1;
                } else {
                    cachedModelToView[indexOf] = j;
                    cachedViewToModel[j] = new Row(this, indexOf);
                    j++;
                }
            }
        }
        // this instruments are subscribing   
        for (i = 0; i < cachedModelToView.length; i++) {
            if (cachedModelToView[i] == -2) {// not added
                String instrument = newInstrumentList.get(i);
                if (excluded.contains(instrument)) {
                    cachedModelToView[i] = -1;
                } else {
                    cachedModelToView[i] = j;
                    cachedViewToModel[j] = new Row(this, i);
                    j++;
                }
            }
        }
        // From here on, cached model indexes refer to the new list.
        cachedInstrumentList = newInstrumentList;
    }

    /**
     * Installs one saved order as both the cached and the custom state; the two field sets then
     * share the same list and arrays, so in-place edits such as reorder show in both.
     */
    public void setCachedData(List<String> cachedInstrumentList, int[] cachedModelToView,
            Row[] cachedViewToModel) {
        this.cachedInstrumentList = cachedInstrumentList;
        this.cachedModelToView = cachedModelToView;
        this.cachedViewToModel = cachedViewToModel;
        customInstrumentList = cachedInstrumentList;
        customModelToView = cachedModelToView;
        customViewToModel = cachedViewToModel;
    }

    /**
     * Expects the layout getCachedData returns: instrument list, model-to-view ints, view-to-model
     * Rows; other element types fail with ClassCastException.
     */
    public void setCachedData(Object[] cachedData) {
        setCachedData((List<String>) cachedData[0], (int[]) cachedData[1], (Row[]) cachedData[2]);
    }

    protected Object getInstrumentList() {
        return getTickerModel().getInstrumentList();
    }

    /**
     * Snapshot of the model-to-view mapping in whichever mode is active.
     */
    protected Object getMTV() {
        int[] mtv = new int[getModelRowCount()];
        for (int i = 0; i < mtv.length; i++) {
            mtv[i] = convertRowIndexToView(i);
        }
        return mtv;
    }

    /**
     * Snapshot built from new Row objects, so later in-place changes to the sorter's Rows do not
     * alter it.
     */
    protected Object getVTM() {
        Row[] vtm = new Row[getViewRowCount()];
        for (int i = 0; i < vtm.length; i++) {
            vtm[i] = new Row(this, convertRowIndexToModel(i));
        }
        return vtm;
    }

    public Object[] getCachedData() {
        Object instrumentList = getInstrumentList();
        Object mtv = getMTV();
        Object vtm = getVTM();
        return new Object[]{instrumentList, mtv, vtm};
    }
}
