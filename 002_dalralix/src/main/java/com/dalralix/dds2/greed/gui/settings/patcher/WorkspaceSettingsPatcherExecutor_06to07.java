/*
 * Migrates the saved layouts of three bottom-panel tables (positions, orders and summary) from
 * per-column nodes under the table settings node into single "columns" and "sortKeys" strings
 * stored under the matching widget node in the frame settings. For each table, a columns step
 * reads every stored column's widths and display position and joins them into one string. It
 * inserts entries for columns the older layouts lacked, or writes a default layout when the stored
 * count is out of range. A sort step then turns the stored sort keys into identifier:order pairs,
 * and only after both steps does the old table node get removed. Each value is appended as a new
 * Entry_N child holding Key and Value.
 */
package com.dalralix.dds2.greed.gui.settings.patcher;

import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.settings.PreferenceUtils;
import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkspaceSettingsPatcherExecutor_06to07 implements IPatcherExecutor {

    private static final Logger LOGGER = LoggerFactory.getLogger(WorkspaceSettingsPatcherExecutor_06to07.class);

    /**
     * Runs the three table migrations in turn and returns 0.70 whether or not any of them
     * succeeded; the preferencesStorage argument is not read.
     */
    @Override
    public double patch(PreferencesStorage preferencesStorage) {
        // Each table is wrapped in its own try so that an exception in one (a
        // BackingStoreException, or a runtime error from bad stored data) is only logged and the
        // remaining tables are still migrated.
        try {
            patchPositionsTable();
        } catch (Throwable t) {
            LOGGER.error("Failed to patch positions table", t);
        }

        try {
            patchOrdersTable();
        } catch (Throwable t) {
            LOGGER.error("Failed to patch orders table", t);
        }

        try {
            patchSummaryTable();
        } catch (Throwable t) {
            LOGGER.error("Failed to patch summary table", t);
        }

        return 0.70;
    }

    /**
     * Order matters: the columns and sort steps both read from tableNode, so the old node may only
     * be removed after both have run. An exception in either step skips the removal, and the old
     * node stays in place.
     */
    private void patchPositionsTable() throws BackingStoreException {
        // Preferences.node creates the child when it is absent, so a missing table node is read as
        // one with no columns, which later selects the default layout.
        Preferences tableNode = PreferenceUtils.getNode(SettingsNode.TABLE_SETTINGS).node("PositionsTableJClient");

        patchPositionsColumns(tableNode);
        patchPositionsSort(tableNode);
        removeOldPositionsNode();
    }

    private void patchPositionsColumns(Preferences tableNode) throws BackingStoreException {
        Preferences tableColumnsNode = tableNode.node("tableColumns");
        // Child names are the column model indices ("0", "1", ...); their count picks which
        // identifier table applies and which columns must be inserted.
        String columnIndices[] = tableColumnsNode.childrenNames();

        // Only 13, 14 or 15 stored columns can be mapped to identifiers; any other count,
        // including 0 when the node was just created, writes the 15-column default instead and
        // skips the per-column migration.
        if (columnIndices.length < 13 || columnIndices.length > 15) {
            LOGGER.error("Wrong columns amount: " + columnIndices.length + ". Loading default Positions table adjustments.");
            loadDefaultPositions();

            return;
        }

        // Pre-sizes the list with one empty placeholder per stored column so each entry can be
        // placed by display position with set, whatever order childrenNames returns.
        List<String> data = new ArrayList<String>();
        for (String item : columnIndices) {
            data.add("");
        }

        for (String columnIndex : columnIndices) {
            // A child name that is not a number makes Integer.valueOf throw NumberFormatException,
            // which aborts this table and is logged in patch.
            int index = Integer.valueOf(columnIndex);
            Preferences childNode = tableColumnsNode.node(columnIndex);

            // Missing keys fall back to 75 width, 15 min width and Integer.MAX_VALUE max width;
            // the cached values fall back to the just-read live values.
            int width = childNode.getInt("columnWidth", 75);
            int minWidth = childNode.getInt("columnMinWidth", 15);
            int maxWidth = childNode.getInt("columnMaxWidth", Integer.MAX_VALUE);
            int cachedWidth = childNode.getInt("cachedColumnWidth", width);
            int cachedMinWidth = childNode.getInt("cachedColumnMinWidth", minWidth);
            int cachedMaxWidth = childNode.getInt("cachedColumnMaxWidth", maxWidth);
            // Taken from cachedWidth before normalization, so a stored cached width of 0 leaves
            // this at 0 until the check below copies the corrected value.
            int cachedPreferredWidth = cachedWidth; // it was not saved
            // The display position decides where the column lands in the output list; a column
            // without this key gets -1, and data.set below then throws IndexOutOfBoundsException.
            int columnPosition = childNode.getInt("columnPosition", -1);

            // Zero bounds are replaced only for visible columns. Example: width 80, min 0, max 0
            // becomes 80:15:2147483647, while a hidden column with width 0, min 0, max 0 keeps its
            // zeros.
            if (minWidth == 0 && width != 0) {
                minWidth = 15;
            }
            if (maxWidth == 0 && width != 0) {
                maxWidth = Integer.MAX_VALUE;
            }
            // A zero cached width becomes 75, and the preferred width follows it. Example: cached
            // 0 gives cachedWidth 75, and cachedPreferredWidth, also 0, is then set to 75.
            if (cachedWidth == 0) {
                cachedWidth = 75;
            }
            if (cachedMaxWidth == 0) {
                cachedMaxWidth = Integer.MAX_VALUE;
            }
            if (cachedPreferredWidth == 0) {
                cachedPreferredWidth = cachedWidth;
            }

            // Entry format is identifier followed by eight colon-separated numbers and a closing
            // semicolon; the fourth number repeats the live width. Example:
            // priceOpen:90:15:2147483647:90:90:15:2147483647:90;
            StringBuilder sb = new StringBuilder();
            String identifier = getPositionsTableIdentifier(index, columnIndices.length);
            sb.append(identifier);
            sb.append(":");
            sb.append(width);
            sb.append(":");
            sb.append(minWidth);
            sb.append(":");
            sb.append(maxWidth);
            sb.append(":");
            sb.append(width);
            sb.append(":");
            sb.append(cachedWidth);
            sb.append(":");
            sb.append(cachedMinWidth);
            sb.append(":");
            sb.append(cachedMaxWidth);
            sb.append(":");
            sb.append(cachedPreferredWidth);
            sb.append(";");

            // Placing by columnPosition keeps the user's column order, so data ends up in display
            // order rather than model order.
            data.set(columnPosition, sb.toString());
        }

        // Brings every layout up to 15 entries. With 13 columns, time goes in at 1 (zero widths,
        // hidden) and comment at 13, just before close, which moves to 14. With 14 columns only
        // time is missing. Both insertions assume the user had not moved columns, since they use
        // fixed display positions.
        if (columnIndices.length == 13) {
            data.add(1, "time:0:0:0:0:75:15:2147483647:75;");
            data.add(13, "comment:75:15:2147483647:75:75:15:2147483647:75;");
        } else if (columnIndices.length == 14) {
            data.add(1, "time:0:0:0:0:75:15:2147483647:75;");
        }

        // When no frame holds the positions widget, the converted layout is discarded after
        // logging, but the caller still removes the old table node.
        Preferences positionsWidgetNode = getPositionsWidgetNode();
        if (positionsWidgetNode == null) {
            LOGGER.error("Positions node is not found");
            return;
        }
        columnIndices = positionsWidgetNode.childrenNames();

        // The new child is named after the current child count. Example: a widget node with
        // Entry_0 to Entry_4 gets Entry_5; this assumes existing entries are numbered without
        // gaps.
        int newEntryIndex = columnIndices.length;
        String key = "Entry_" + newEntryIndex;
        Preferences newNode = positionsWidgetNode.node(key);
        key = "columns";
        String value = buildValue(data);
        newNode.put("Key", key);
        newNode.put("Value", value);
    }

    /**
     * Concatenates the entries in list order; each entry already ends with ";", so no separator is
     * added. An untouched placeholder adds nothing.
     */
    private String buildValue(List<String> data) {
        StringBuilder sb = new StringBuilder();
        for (String item : data) {
            sb.append(item);
        }

        return sb.toString();
    }

    /**
     * Chooses the identifier table from the stored column count, because the same model index
     * names different columns in each layout; a count outside 13 to 15 returns null.
     */
    private String getPositionsTableIdentifier(int indexInteger, int totalStoredColumns) {
        switch (totalStoredColumns) {
            case 13: { // available: 0-12
                return getPositionsTableIdentifier13(indexInteger);
            }
            case 14: { // available: 0-13
                return getPositionsTableIdentifier14(indexInteger);
            }
            case 15: { // available: 0-14
                return getPositionsTableIdentifier15(indexInteger);
            }
        }
        return null;
    }

    /**
     * Layout with 13 columns: has neither time nor comment, so close sits at index 12.
     */
    private String getPositionsTableIdentifier13(int indexInteger) {
        switch (indexInteger) {
            case 0: {
                return "check";
            }
            case 1: {
                return "extId";
            }
            case 2: {
                return "posId";
            }
            case 3: {
                return "instrument";
            }
            case 4: {
                return "direction";
            }
            case 5: {
                return "amount";
            }
            case 6: {
                return "priceOpen";
            }
            case 7: {
                return "priceCurrent";
            }
            case 8: {
                return "stopLoss";
            }
            case 9: {
                return "takeProfit";
            }
            case 10: {
                return "profitLossPips";
            }
            case 11: {
                return "profitLoss";
            }
            case 12: {
                return "close";
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Layout with 14 columns: matches the 13-column one with comment added at 12, which pushes
     * close to 13.
     */
    private String getPositionsTableIdentifier14(int indexInteger) {
        switch (indexInteger) {
            case 0: {
                return "check";
            }
            case 1: {
                return "extId";
            }
            case 2: {
                return "posId";
            }
            case 3: {
                return "instrument";
            }
            case 4: {
                return "direction";
            }
            case 5: {
                return "amount";
            }
            case 6: {
                return "priceOpen";
            }
            case 7: {
                return "priceCurrent";
            }
            case 8: {
                return "stopLoss";
            }
            case 9: {
                return "takeProfit";
            }
            case 10: {
                return "profitLossPips";
            }
            case 11: {
                return "profitLoss";
            }
            case 12: {
                return "comment";
            }
            case 13: {
                return "close";
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Current 15-column layout, with time at 1 and comment at 13; the default layout is also built
     * from this table.
     */
    private String getPositionsTableIdentifier15(int indexInteger) {
        switch (indexInteger) {
            case 0: {
                return "check";
            }
            case 1: {
                return "time";
            }
            case 2: {
                return "extId";
            }
            case 3: {
                return "posId";
            }
            case 4: {
                return "instrument";
            }
            case 5: {
                return "direction";
            }
            case 6: {
                return "amount";
            }
            case 7: {
                return "priceOpen";
            }
            case 8: {
                return "priceCurrent";
            }
            case 9: {
                return "stopLoss";
            }
            case 10: {
                return "takeProfit";
            }
            case 11: {
                return "profitLossPips";
            }
            case 12: {
                return "profitLoss";
            }
            case 13: {
                return "comment";
            }
            case 14: {
                return "close";
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Scans the frame entries in childrenNames order and returns the first whose
     * BottomContainer/WidgetSection has the fixed positions child, or null when none has it.
     */
    private Preferences getPositionsWidgetNode() throws BackingStoreException {
        Preferences framePrefs = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS);
        String[] framePrefsIndices = framePrefs.childrenNames();
        for (String framePrefsIndex : framePrefsIndices) {
            Preferences framePrefsItem = framePrefs.node(framePrefsIndex);
            if (framePrefsItem.nodeExists("BottomContainer")) {
                Preferences bottomContainerNode = framePrefsItem.node("BottomContainer");
                // Preferences.node creates WidgetSection when it is absent, so every frame with a
                // BottomContainer gains an empty WidgetSection while this method searches.
                Preferences widgetSectionNode = bottomContainerNode.node("WidgetSection");
                if (widgetSectionNode.nodeExists("c4ca4238-a0b9-3382-8dcc-509a6f75849b")) {
                    return widgetSectionNode.node("c4ca4238-a0b9-3382-8dcc-509a6f75849b");
                }
            }
        }

        return null;
    }

    /**
     * Appends a "columns" entry holding the 15-column default layout to the positions widget,
     * using the same Entry_N numbering as the migrated layout.
     */
    private void loadDefaultPositions() throws BackingStoreException {
        Preferences widgetNode = getPositionsWidgetNode();
        if (widgetNode == null) {
            LOGGER.error("Positions node is not found");
            return;
        }
        String columnIndices[] = widgetNode.childrenNames();

        int newEntryIndex = columnIndices.length;
        String key = "Entry_" + newEntryIndex;
        Preferences newNode = widgetNode.node(key);
        key = "columns";
        String value = getDefaultPositionsColumnsValue();
        newNode.put("Key", key);
        newNode.put("Value", value);
    }

    /**
     * Builds 15 entries in the order of getPositionsTableIdentifier15. Every column gets 75 width,
     * 15 min and Integer.MAX_VALUE max for both live and cached values, except time.
     */
    private String getDefaultPositionsColumnsValue() {
        StringBuilder sb = new StringBuilder();
        // { check, time, extId, posId, instrument, direction, amount, priceOpen, priceCurrent, stopLoss, takeProfit, profitLossPips, profitLoss, comment, close };
        // time will be hidden
        String timeColumnValue = "0:0:0:0:75:15:2147483647:75;";
        String defaultValue = "75:15:2147483647:75:75:15:2147483647:75;";
        for (int i = 0; i < 15; i++) {
            sb.append(getPositionsTableIdentifier15(i));
            sb.append(":");
            if (i == 1) {
                sb.append(timeColumnValue);
            } else {
                sb.append(defaultValue);
            }
        }

        return sb.toString();
    }

    /**
     * Looks the table node up again (node recreates it if it was somehow gone) and removes it
     * together with all its descendants, so the old per-column layout is no longer kept.
     */
    private void removeOldPositionsNode() throws BackingStoreException {
        Preferences tableNode = PreferenceUtils.getNode(SettingsNode.TABLE_SETTINGS).node("PositionsTableJClient");
        PreferenceUtils.clearNode(tableNode);
        tableNode.removeNode();
    }

    /**
     * Turns the stored sort keys into a string such as "instrument:ASCENDING;amount:DESCENDING;"
     * and appends it as a "sortKeys" entry on the positions widget.
     */
    private void patchPositionsSort(Preferences tableNode) throws BackingStoreException {
        Preferences tableSortNode = tableNode.node("tableSort");
        Preferences tableColumnsNode = tableNode.node("tableColumns");

        // Reads the stored column count again, because the columns step does not report it. When
        // it is outside 13 to 15 the default layout was used, and no sort keys are written.
        int totalStoredColumns = tableColumnsNode.childrenNames().length;
        if (totalStoredColumns < 13 || totalStoredColumns > 15) {
            return;
        }

        // Only sortKeysCount is used to decide whether there is anything to migrate; the loop
        // below walks all child nodes regardless of the stored count.
        int sortKeysCount = tableSortNode.getInt("sortKeysCount", 0);
        if (sortKeysCount == 0) {
            return;
        }

        String sortIndices[] = tableSortNode.childrenNames();
        StringBuilder sb = new StringBuilder();
        // Keys are appended in childrenNames order, which sets their order in the written string
        // and so their priority.
        for (String sortIndex : sortIndices) {
            Preferences sortItemNode = tableSortNode.node(sortIndex);
            // A sort item without columnId falls back to model index 1 and one without sortType to
            // DESCENDING; an index outside the layout maps to null, which StringBuilder writes as
            // the text "null".
            int columnId = sortItemNode.getInt("columnId", 1);
            String identifier = getPositionsTableIdentifier(columnId, totalStoredColumns);
            String sortType = sortItemNode.get("sortType", "DESCENDING");

            sb.append(identifier);
            sb.append(":");
            sb.append(sortType);
            sb.append(";");
        }

        Preferences widgetNode = getPositionsWidgetNode();
        if (widgetNode == null) {
            LOGGER.error("Positions node is not found");
            return;
        }
        // Recounts the widget's children after the columns step has added its entry, so the sort
        // entry takes the next Entry_N number.
        sortIndices = widgetNode.childrenNames();

        int newEntryIndex = sortIndices.length;
        String key = "Entry_" + newEntryIndex;
        Preferences newNode = widgetNode.node(key);
        key = "sortKeys";
        String value = sb.toString();
        newNode.put("Key", key);
        newNode.put("Value", value);
    }

    /**
     * Same three-step migration as the positions table, in the same order, for the orders table
     * node.
     */
    private void patchOrdersTable() throws BackingStoreException {
        Preferences tableNode = PreferenceUtils.getNode(SettingsNode.TABLE_SETTINGS).node("OrdersTableJClient");

        patchOrdersColumns(tableNode);
        patchOrdersSort(tableNode);
        removeOldOrdersNode();
    }

    private void removeOldOrdersNode() throws BackingStoreException {
        Preferences tableNode = PreferenceUtils.getNode(SettingsNode.TABLE_SETTINGS).node("OrdersTableJClient");
        PreferenceUtils.clearNode(tableNode);
        tableNode.removeNode();
    }

    private void patchOrdersColumns(Preferences tableNode) throws BackingStoreException {
        Preferences tableColumnsNode = tableNode.node("tableColumns");
        String columnIndices[] = tableColumnsNode.childrenNames();

        // Orders layouts with 14, 15 or 16 stored columns are mapped; any other count writes the
        // 16-column default. The per-column conversion below works the same way as for positions.
        if (columnIndices.length < 14 || columnIndices.length > 16) {
            LOGGER.error("Wrong columns amount: " + columnIndices.length + ". Loading default Orders table adjustments.");
            loadDefaultOrders();

            return;
        }

        List<String> data = new ArrayList<String>();
        for (String item : columnIndices) {
            data.add("");
        }

        for (String columnIndex : columnIndices) {
            int index = Integer.valueOf(columnIndex);
            Preferences childNode = tableColumnsNode.node(columnIndex);

            int width = childNode.getInt("columnWidth", 75);
            int minWidth = childNode.getInt("columnMinWidth", 15);
            int maxWidth = childNode.getInt("columnMaxWidth", Integer.MAX_VALUE);
            int cachedWidth = childNode.getInt("cachedColumnWidth", width);
            int cachedMinWidth = childNode.getInt("cachedColumnMinWidth", minWidth);
            int cachedMaxWidth = childNode.getInt("cachedColumnMaxWidth", maxWidth);
            int cachedPreferredWidth = cachedWidth; // it was not saved
            int columnPosition = childNode.getInt("columnPosition", -1);

            if (minWidth == 0 && width != 0) {
                minWidth = 15;
            }
            if (maxWidth == 0 && width != 0) {
                maxWidth = Integer.MAX_VALUE;
            }
            if (cachedWidth == 0) {
                cachedWidth = 75;
            }
            if (cachedMaxWidth == 0) {
                cachedMaxWidth = Integer.MAX_VALUE;
            }
            if (cachedPreferredWidth == 0) {
                cachedPreferredWidth = cachedWidth;
            }

            StringBuilder sb = new StringBuilder();
            String identifier = getOrdersTableIdentifier(index, columnIndices.length);
            sb.append(identifier);
            sb.append(":");
            sb.append(width);
            sb.append(":");
            sb.append(minWidth);
            sb.append(":");
            sb.append(maxWidth);
            sb.append(":");
            sb.append(width);
            sb.append(":");
            sb.append(cachedWidth);
            sb.append(":");
            sb.append(cachedMinWidth);
            sb.append(":");
            sb.append(cachedMaxWidth);
            sb.append(":");
            sb.append(cachedPreferredWidth);
            sb.append(";");

            data.set(columnPosition, sb.toString());
        }

        // Brings every layout up to 16 entries. With 14 columns, distance goes in at 10 and then
        // comment at 14, which sits before cancel. With 15 columns, where distance already exists,
        // only comment is added at 14.
        if (columnIndices.length == 14) {
            data.add(10, "distance:75:15:2147483647:75:75:15:2147483647:75;");
            data.add(14, "comment:75:15:2147483647:75:75:15:2147483647:75;");
        } else if (columnIndices.length == 15) {
            data.add(14, "comment:75:15:2147483647:75:75:15:2147483647:75;");
        }

        Preferences widgetNode = getOrdersWidgetNode();
        if (widgetNode == null) {
            LOGGER.error("Orders node is not found");
            return;
        }
        columnIndices = widgetNode.childrenNames();

        int newEntryIndex = columnIndices.length;
        String key = "Entry_" + newEntryIndex;
        Preferences newNode = widgetNode.node(key);
        key = "columns";
        String value = buildValue(data);
        newNode.put("Key", key);
        newNode.put("Value", value);
    }

    /**
     * Orders version of patchPositionsSort; the count check (14 to 16) must match
     * patchOrdersColumns so sort keys are only written for layouts whose identifiers are known.
     */
    private void patchOrdersSort(Preferences tableNode) throws BackingStoreException {
        Preferences tableSortNode = tableNode.node("tableSort");
        Preferences tableColumnsNode = tableNode.node("tableColumns");

        int totalStoredColumns = tableColumnsNode.childrenNames().length;
        if (totalStoredColumns < 14 || totalStoredColumns > 16) {
            return;
        }

        int sortKeysCount = tableSortNode.getInt("sortKeysCount", 0);
        if (sortKeysCount == 0) {
            return;
        }

        String sortIndices[] = tableSortNode.childrenNames();
        StringBuilder sb = new StringBuilder();
        for (String sortIndex : sortIndices) {
            Preferences sortItemNode = tableSortNode.node(sortIndex);
            int columnId = sortItemNode.getInt("columnId", 1);
            String identifier = getOrdersTableIdentifier(columnId, totalStoredColumns);
            String sortType = sortItemNode.get("sortType", "DESCENDING");

            sb.append(identifier);
            sb.append(":");
            sb.append(sortType);
            sb.append(";");
        }

        Preferences widgetNode = getOrdersWidgetNode();
        if (widgetNode == null) {
            LOGGER.error("Orders node is not found");
            return;
        }
        sortIndices = widgetNode.childrenNames();

        int newEntryIndex = sortIndices.length;
        String key = "Entry_" + newEntryIndex;
        Preferences newNode = widgetNode.node(key);
        key = "sortKeys";
        String value = sb.toString();
        newNode.put("Key", key);
        newNode.put("Value", value);
    }

    /**
     * Same frame scan as getPositionsWidgetNode, but looking for the orders widget's fixed child
     * name; it has the same side effect of creating WidgetSection nodes.
     */
    private Preferences getOrdersWidgetNode() throws BackingStoreException {
        Preferences framePrefs = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS);
        String[] framePrefsIndices = framePrefs.childrenNames();
        for (String framePrefsIndex : framePrefsIndices) {
            Preferences framePrefsItem = framePrefs.node(framePrefsIndex);
            if (framePrefsItem.nodeExists("BottomContainer")) {
                Preferences bottomContainerNode = framePrefsItem.node("BottomContainer");
                Preferences widgetSectionNode = bottomContainerNode.node("WidgetSection");
                if (widgetSectionNode.nodeExists("c81e728d-9d4c-3f63-af06-7f89cc14862c")) {
                    return widgetSectionNode.node("c81e728d-9d4c-3f63-af06-7f89cc14862c");
                }
            }
        }

        return null;
    }

    /**
     * Appends the 16-column orders default as a new "columns" entry; if no frame holds the orders
     * widget, nothing is written and only an error is logged.
     */
    private void loadDefaultOrders() throws BackingStoreException {
        Preferences widgetNode = getOrdersWidgetNode();
        if (widgetNode == null) {
            LOGGER.error("Orders node is not found");
            return;
        }
        String columnIndices[] = widgetNode.childrenNames();

        int newEntryIndex = columnIndices.length;
        String key = "Entry_" + newEntryIndex;
        Preferences newNode = widgetNode.node(key);
        key = "columns";
        String value = getDefaultOrdersColumnsValue();
        newNode.put("Key", key);
        newNode.put("Value", value);
    }

    /**
     * Builds 16 entries in getOrdersTableIdentifier16 order, all visible with the same default
     * widths; unlike positions, no column is hidden.
     */
    private String getDefaultOrdersColumnsValue() {
        StringBuilder sb = new StringBuilder();
        //{ check, time, extId, posId, orderId, instrument, side, amount, orderType, price, distance, type, status, expiration, comment, cancel };
        String defaultValue = "75:15:2147483647:75:75:15:2147483647:75;";
        for (int i = 0; i < 16; i++) {
            sb.append(getOrdersTableIdentifier16(i));
            sb.append(":");
            sb.append(defaultValue);
        }

        return sb.toString();
    }

    /**
     * Chooses the orders identifier table by stored column count, so the same model index can name
     * different columns in each layout; a count outside 14 to 16 returns null.
     */
    private String getOrdersTableIdentifier(int indexInteger, int totalStoredColumns) {
        switch (totalStoredColumns) {
            case 14: { // available: 0-13
                return getOrdersTableIdentifier14(indexInteger);
            }
            case 15: { // available: 0-14
                return getOrdersTableIdentifier15(indexInteger);
            }
            case 16: { // available: 0-15
                return getOrdersTableIdentifier16(indexInteger);
            }
        }
        return null;
    }

    /**
     * Layout with 14 columns: has neither distance nor comment, so type sits at 10 and cancel at
     * 13.
     */
    private String getOrdersTableIdentifier14(int indexInteger) {
        switch (indexInteger) {
            case 0: {
                return "check";
            }
            case 1: {
                return "time";
            }
            case 2: {
                return "extId";
            }
            case 3: {
                return "posId";
            }
            case 4: {
                return "orderId";
            }
            case 5: {
                return "instrument";
            }
            case 6: {
                return "side";
            }
            case 7: {
                return "amount";
            }
            case 8: {
                return "orderType";
            }
            case 9: {
                return "price";
            }
            case 10: {
                return "type";
            }
            case 11: {
                return "status";
            }
            case 12: {
                return "expiration";
            }
            case 13: {
                return "cancel";
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Layout with 15 columns: distance has been added at 10 and shifts the later columns by one,
     * but there is still no comment.
     */
    private String getOrdersTableIdentifier15(int indexInteger) {
        switch (indexInteger) {
            case 0: {
                return "check";
            }
            case 1: {
                return "time";
            }
            case 2: {
                return "extId";
            }
            case 3: {
                return "posId";
            }
            case 4: {
                return "orderId";
            }
            case 5: {
                return "instrument";
            }
            case 6: {
                return "side";
            }
            case 7: {
                return "amount";
            }
            case 8: {
                return "orderType";
            }
            case 9: {
                return "price";
            }
            case 10: {
                return "distance";
            }
            case 11: {
                return "type";
            }
            case 12: {
                return "status";
            }
            case 13: {
                return "expiration";
            }
            case 14: {
                return "cancel";
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Current 16-column layout, with comment at 14 before cancel; the default string is built from
     * it.
     */
    private String getOrdersTableIdentifier16(int indexInteger) {
        switch (indexInteger) {
            case 0: {
                return "check";
            }
            case 1: {
                return "time";
            }
            case 2: {
                return "extId";
            }
            case 3: {
                return "posId";
            }
            case 4: {
                return "orderId";
            }
            case 5: {
                return "instrument";
            }
            case 6: {
                return "side";
            }
            case 7: {
                return "amount";
            }
            case 8: {
                return "orderType";
            }
            case 9: {
                return "price";
            }
            case 10: {
                return "distance";
            }
            case 11: {
                return "type";
            }
            case 12: {
                return "status";
            }
            case 13: {
                return "expiration";
            }
            case 14: {
                return "comment";
            }
            case 15: {
                return "cancel";
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Same three-step migration for the summary table, whose old settings live under the
     * ExposureTable node.
     */
    private void patchSummaryTable() throws BackingStoreException {
        Preferences tableNode = PreferenceUtils.getNode(SettingsNode.TABLE_SETTINGS).node("ExposureTable");

        patchSummaryColumns(tableNode);
        patchSummarySort(tableNode);
        removeOldSummaryNode();
    }

    /**
     * Summary version of patchPositionsSort; it only runs for 8 or 9 stored columns, the same
     * range patchSummaryColumns accepts.
     */
    private void patchSummarySort(Preferences tableNode) throws BackingStoreException {
        Preferences tableSortNode = tableNode.node("tableSort");
        Preferences tableColumnsNode = tableNode.node("tableColumns");

        int totalStoredColumns = tableColumnsNode.childrenNames().length;
        if (totalStoredColumns < 8 || totalStoredColumns > 9) {
            return;
        }

        int sortKeysCount = tableSortNode.getInt("sortKeysCount", 0);
        if (sortKeysCount == 0) {
            return;
        }

        String sortIndices[] = tableSortNode.childrenNames();
        StringBuilder sb = new StringBuilder();
        for (String sortIndex : sortIndices) {
            Preferences sortItemNode = tableSortNode.node(sortIndex);
            int columnId = sortItemNode.getInt("columnId", 1);
            String identifier = getSummaryTableIdentifier(columnId, totalStoredColumns);
            String sortType = sortItemNode.get("sortType", "DESCENDING");

            sb.append(identifier);
            sb.append(":");
            sb.append(sortType);
            sb.append(";");
        }

        Preferences widgetNode = getSummaryWidgetNode();
        if (widgetNode == null) {
            LOGGER.error("Summary node is not found");
            return;
        }
        sortIndices = widgetNode.childrenNames();

        int newEntryIndex = sortIndices.length;
        String key = "Entry_" + newEntryIndex;
        Preferences newNode = widgetNode.node(key);
        key = "sortKeys";
        String value = sb.toString();
        newNode.put("Key", key);
        newNode.put("Value", value);
    }

    /**
     * Summary layouts with 8 or 9 columns are converted; any other count writes the 9-column
     * default. Unlike the other two tables, identifiers are looked up through totalColumns, which
     * holds the same count.
     */
    private void patchSummaryColumns(Preferences tableNode) throws BackingStoreException {
        Preferences tableColumnsNode = tableNode.node("tableColumns");
        String columnIndices[] = tableColumnsNode.childrenNames();
        int totalColumns = columnIndices.length;

        if (totalColumns < 8 || totalColumns > 9) {
            LOGGER.error("Wrong columns amount: " + totalColumns + ". Loading default summary table adjustments.");
            loadDefaultSummary();

            return;
        }

        List<String> data = new ArrayList<String>();
        for (String item : columnIndices) {
            data.add("");
        }

        for (String columnIndex : columnIndices) {
            int index = Integer.valueOf(columnIndex);
            Preferences childNode = tableColumnsNode.node(columnIndex);

            int width = childNode.getInt("columnWidth", 75);
            int minWidth = childNode.getInt("columnMinWidth", 15);
            int maxWidth = childNode.getInt("columnMaxWidth", Integer.MAX_VALUE);
            int cachedWidth = childNode.getInt("cachedColumnWidth", width);
            int cachedMinWidth = childNode.getInt("cachedColumnMinWidth", minWidth);
            int cachedMaxWidth = childNode.getInt("cachedColumnMaxWidth", maxWidth);
            int cachedPreferredWidth = cachedWidth; // it was not saved
            int columnPosition = childNode.getInt("columnPosition", -1);

            if (minWidth == 0 && width != 0) {
                minWidth = 15;
            }
            if (maxWidth == 0 && width != 0) {
                maxWidth = Integer.MAX_VALUE;
            }
            if (cachedWidth == 0) {
                cachedWidth = 75;
            }
            if (cachedMaxWidth == 0) {
                cachedMaxWidth = Integer.MAX_VALUE;
            }
            if (cachedPreferredWidth == 0) {
                cachedPreferredWidth = cachedWidth;
            }

            StringBuilder sb = new StringBuilder();
            String identifier = getSummaryTableIdentifier(index, totalColumns);
            sb.append(identifier);
            sb.append(":");
            sb.append(width);
            sb.append(":");
            sb.append(minWidth);
            sb.append(":");
            sb.append(maxWidth);
            sb.append(":");
            sb.append(width);
            sb.append(":");
            sb.append(cachedWidth);
            sb.append(":");
            sb.append(cachedMinWidth);
            sb.append(":");
            sb.append(cachedMaxWidth);
            sb.append(":");
            sb.append(cachedPreferredWidth);
            sb.append(";");

            data.set(columnPosition, sb.toString());
        }

        // An 8-column layout lacks usedMargin, which goes in at 6 between price and pl, giving the
        // 9 entries of the current layout. A 9-column layout is written as stored.
        if (columnIndices.length == 8) {
            data.add(6, "usedMargin:75:15:2147483647:75:75:15:2147483647:75;");
        }

        Preferences widgetNode = getSummaryWidgetNode();
        if (widgetNode == null) {
            LOGGER.error("Summary node is not found");
            return;
        }
        columnIndices = widgetNode.childrenNames();

        int newEntryIndex = columnIndices.length;
        String key = "Entry_" + newEntryIndex;
        Preferences newNode = widgetNode.node(key);
        key = "columns";
        String value = buildValue(data);
        newNode.put("Key", key);
        newNode.put("Value", value);
    }

    /**
     * Removes the old ExposureTable node and its descendants once both summary steps have read
     * from it.
     */
    private void removeOldSummaryNode() throws BackingStoreException {
        Preferences tableNode = PreferenceUtils.getNode(SettingsNode.TABLE_SETTINGS).node("ExposureTable");
        PreferenceUtils.clearNode(tableNode);
        tableNode.removeNode();
    }

    /**
     * Appends the 9-column summary default as a new "columns" entry under the summary widget, or
     * logs an error when no frame contains that widget.
     */
    private void loadDefaultSummary() throws BackingStoreException {
        Preferences widgetNode = getSummaryWidgetNode();
        if (widgetNode == null) {
            LOGGER.error("Summary node is not found");
            return;
        }
        String columnIndices[] = widgetNode.childrenNames();

        int newEntryIndex = columnIndices.length;
        String key = "Entry_" + newEntryIndex;
        Preferences newNode = widgetNode.node(key);
        key = "columns";
        String value = getDefaultSummaryColumnsValue();
        newNode.put("Key", key);
        newNode.put("Value", value);
    }

    /**
     * Builds 9 visible entries in getSummaryTableIdentifier9 order, all with the same default
     * widths.
     */
    private String getDefaultSummaryColumnsValue() {
        StringBuilder sb = new StringBuilder();
        //Summary: { check, instrument, direction, longs/shorts, amount, price, usedMargin, profit/loss, close };
        String defaultValue = "75:15:2147483647:75:75:15:2147483647:75;";
        for (int i = 0; i < 9; i++) {
            sb.append(getSummaryTableIdentifier9(i));
            sb.append(":");
            sb.append(defaultValue);
        }

        return sb.toString();
    }

    /**
     * Chooses the summary identifier table by stored column count; a count other than 8 or 9
     * returns null.
     */
    private String getSummaryTableIdentifier(int indexInteger, int totalStoredColumns) {
        switch (totalStoredColumns) {
            case 8: { // available: 0-7
                return getSummaryTableIdentifier8(indexInteger);
            }
            case 9: { // available: 0-8
                return getSummaryTableIdentifier9(indexInteger);
            }
        }
        return null;
    }

    /**
     * Layout with 8 columns: has no usedMargin, so pl sits at 6 and close at 7.
     */
    private String getSummaryTableIdentifier8(int indexInteger) {
        switch (indexInteger) {
            case 0: {
                return "check";
            }
            case 1: {
                return "instrument";
            }
            case 2: {
                return "direction";
            }
            case 3: {
                return "longshort";
            }
            case 4: {
                return "amount";
            }
            case 5: {
                return "price";
            }
            case 6: {
                return "pl";
            }
            case 7: {
                return "close";
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Current 9-column layout, with usedMargin at 6; it names both the migrated sort keys and the
     * default columns.
     */
    private String getSummaryTableIdentifier9(int indexInteger) {
        switch (indexInteger) {
            case 0: {
                return "check";
            }
            case 1: {
                return "instrument";
            }
            case 2: {
                return "direction";
            }
            case 3: {
                return "longshort";
            }
            case 4: {
                return "amount";
            }
            case 5: {
                return "price";
            }
            case 6: {
                return "usedMargin";
            }
            case 7: {
                return "pl";
            }
            case 8: {
                return "close";
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Same frame scan as getPositionsWidgetNode for the summary widget's fixed child name,
     * returning the first match or null.
     */
    private Preferences getSummaryWidgetNode() throws BackingStoreException {
        Preferences framePrefs = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS);
        String[] framePrefsIndices = framePrefs.childrenNames();
        for (String framePrefsIndex : framePrefsIndices) {
            Preferences framePrefsItem = framePrefs.node(framePrefsIndex);
            if (framePrefsItem.nodeExists("BottomContainer")) {
                Preferences bottomContainerNode = framePrefsItem.node("BottomContainer");
                Preferences widgetSectionNode = bottomContainerNode.node("WidgetSection");
                if (widgetSectionNode.nodeExists("cfcd2084-95d5-35ef-a6e7-dff9f98764da")) {
                    return widgetSectionNode.node("cfcd2084-95d5-35ef-a6e7-dff9f98764da");
                }
            }
        }

        return null;
    }
}
