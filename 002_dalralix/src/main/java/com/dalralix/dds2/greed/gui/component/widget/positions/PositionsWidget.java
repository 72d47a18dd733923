/*
 * Shows the client form's shared positions panel in a bottom-docked widget that cannot be closed.
 * Its id must be 1. The table model is subscribed on construction and unsubscribed on dispose.
 * save encodes every column's identifier and eight width values, the status-bar flag and the sort
 * keys as COLON/SEMICOLON-separated strings. load parses those strings back, resizes and reorders
 * the columns, then enforces fixed widths for the check and close columns, and zero widths for
 * time and extended id in global mode. The title carries the row count, and the order-entry
 * keystroke is bound on the widget.
 */
package com.dalralix.dds2.greed.gui.component.widget.positions;

import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.menu.OrderEntryPanelAction;
import com.dalralix.dds2.greed.gui.component.positions.PositionsPanel;
import com.dalralix.dds2.greed.gui.component.positions.PositionsStatusBar;
import com.dalralix.dds2.greed.gui.component.positions.PositionsTable;
import com.dalralix.dds2.greed.gui.component.positions.PositionsTableModel;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.helpers.CommonWorkspaceHelper;
import com.dalralix.transport.common.model.type.Position;
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.components.table.CommonTableColumn;
import com.dalralix.ui.l10n.LocalizationManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableColumn;

public class PositionsWidget extends AbstractWidget {

    /**
     * COLON separates the fields of one entry and SEMICOLON separates entries, in both the columns
     * string and the sortKeys string.
     */
    public static final String COLON = ":";
    public static final String SEMICOLON = ";";

    private static final String COLUMNS = "columns";
    private static final String SORT_KEYS = "sortKeys";
    private static final String STATUS_BAR = "statusBar";

    /**
     * Taken from the client form rather than created here, so it is the same instance each time
     * the widget is rebuilt.
     */
    private PositionsPanel positionsPanel;

    public PositionsWidget(Integer panelId) {
        // The superclass always receives 1; any other argument is then rejected, and a null one
        // fails with NullPointerException when unboxed.
        super(1, "tab.positions");

        if (panelId != 1) {
            throw new IllegalArgumentException("Invalid id: " + panelId);
        }

        // Requires GreedContext to hold a ClientForm under "clientGui"; otherwise the cast throws.
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        positionsPanel = clientForm.getPositionsPanel();
        // the panel outlives a Logout, whose dispose unsubscribed its model
        positionsPanel.getTable().getModel().subscribe();

        setContentPanel(positionsPanel);
        toolbar.setVisible(false);

        containerType = ContainerType.BOTTOM;

        OrderEntryPanelAction orderEntryPanelAction = new OrderEntryPanelAction();

        // Registering the keystroke in both input maps makes the action fire whether the widget
        // itself or any of its descendants has focus; both entries resolve through the same
        // action-map key.
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(orderEntryPanelAction.getKeyStroke(), "orderEntryPanelAction");
        getInputMap(WHEN_FOCUSED).put(orderEntryPanelAction.getKeyStroke(), "orderEntryPanelAction");
        getActionMap().put("orderEntryPanelAction", orderEntryPanelAction);
    }

    @Override
    public boolean isCloseAllowed() {
        return false;
    }

    @Override
    public boolean isUndockAllowed() {
        return CommonContext.isStrategyAllowed();
    }

    /**
     * If the row count cannot be read it stays 0, and the title is the bare label; 3 rows give the
     * label followed by " (3)".
     */
    @Override
    public void localizeTitle() {
        int posRowCount = 0;
        try {
            posRowCount = positionsPanel.getTable().getModel().getRowCount();
        } catch (Exception e) {
        }
        String positionsText = LocalizationManager.getText(CommonWorkspaceHelper.getPositionsLabelKey());
        title = posRowCount <= 0 ? positionsText : positionsText + " (" + posRowCount + ")";
    }

    @Override
    public void save(Properties properties) {
        super.save(properties);

        PositionsTable table = positionsPanel.getTable();
        // Each entry has the form
        // identifier:width:min:max:preferred:cachedWidth:cachedMin:cachedMax:cachedPreferred
        // followed by ";", e.g. "A:75:15:2147483647:75:75:15:2147483647:75;".
        StringBuilder sb = new StringBuilder();
        Enumeration<TableColumn> columns = table.getColumnModel().getColumns();
        List<Object> identifiers = new ArrayList<Object>();
        while (columns.hasMoreElements()) {
            CommonTableColumn column = (CommonTableColumn) columns.nextElement();
            Object identifier = column.getIdentifier();
            // load finds columns by identifier, so a null or duplicate identifier aborts the save
            // with IllegalStateException. Every column must also be a CommonTableColumn.
            if (identifier == null || identifiers.contains(identifier)) {
                throw new IllegalStateException("");
            }
            identifiers.add(identifier);
            sb.append(identifier.toString());
            sb.append(COLON);
            sb.append(column.getWidth());
            sb.append(COLON);
            sb.append(column.getMinWidth());
            sb.append(COLON);
            sb.append(column.getMaxWidth());
            sb.append(COLON);
            sb.append(column.getPreferredWidth());
            sb.append(COLON);
            sb.append(column.getCachedWidth());
            sb.append(COLON);
            sb.append(column.getCachedMinWidth());
            sb.append(COLON);
            sb.append(column.getCachedMaxWidth());
            sb.append(COLON);
            sb.append(column.getCachedPreferredWidth());
            sb.append(SEMICOLON);
        }
        properties.put(COLUMNS, sb.toString());

        CommonCheckBoxMenuItem statusBarCheckBoxMenuItem = table.getStatusBarCheckBoxMenuItem();
        // Saved as "true" or "false" from the menu item, which load keeps in step with the bar.
        properties.put(STATUS_BAR, String.valueOf(statusBarCheckBoxMenuItem.isSelected()));

        // Sort keys hold model indexes. Each one is converted to a view index to fetch its column,
        // and the column identifier is saved, which makes the entry independent of column
        // positions.
        List<? extends RowSorter.SortKey> sortKeys = table.getRowSorter().getSortKeys();

        if (sortKeys != null && !sortKeys.isEmpty()) {
            sb = new StringBuilder();
            for (RowSorter.SortKey sortKey : sortKeys) {
                int index = sortKey.getColumn();
                index = table.convertColumnIndexToView(index);
                CommonTableColumn column = (CommonTableColumn) table.getColumnModel().getColumn(index);
                sb.append(column.getIdentifier());
                sb.append(COLON);
                sb.append(sortKey.getSortOrder().toString());
                sb.append(SEMICOLON);
            }
            properties.put(SORT_KEYS, sb.toString());
        }
    }

    @Override
    public void load(Properties properties) {
        super.load(properties);
        int index;

        PositionsTable table = positionsPanel.getTable();

        // With no saved layout, load returns early, so the status bar and the sort keys are not
        // restored either.
        String columns = properties.getProperty(COLUMNS);
        if (columns == null) { // no saved column layout, only hide the columns unused by the global terminal
            if (GreedContext.isGlobal()) {
                index = table.convertColumnIndexToView(PositionsTableModel.COLUMN_TIME);
                table.getColumnModel().getColumn(index).setMinWidth(0);
                table.getColumnModel().getColumn(index).setMaxWidth(0);
                table.getColumnModel().getColumn(index).setPreferredWidth(0);
                table.getColumnModel().getColumn(index).setWidth(0);

                index = table.convertColumnIndexToView(PositionsTableModel.COLUMN_EXT_ID);
                table.getColumnModel().getColumn(index).setMinWidth(0);
                table.getColumnModel().getColumn(index).setMaxWidth(0);
                table.getColumnModel().getColumn(index).setPreferredWidth(0);
                table.getColumnModel().getColumn(index).setWidth(0);
            }
            return;
        }
        String[] columnsArr = columns.split(SEMICOLON);

        // The current order is captured before any move, so that columns missing from the saved
        // string can be put back later.
        List<String> originalColumnsOrder = new ArrayList<String>();
        List<String> restoredColumnsOrder = new ArrayList<String>();
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            originalColumnsOrder.add((String) table.getColumnModel().getColumn(i).getIdentifier());
        }

        for (String column : columnsArr) {
            String[] data = column.split(COLON);
            // JTable.getColumn throws IllegalArgumentException for an unknown identifier. An entry
            // with fewer than nine fields throws ArrayIndexOutOfBoundsException.
            String identifier = data[0];
            restoredColumnsOrder.add(identifier);
            CommonTableColumn column1 = (CommonTableColumn) table.getColumn(identifier);
            int width = Integer.valueOf(data[1]);
            int minWidth = Integer.valueOf(data[2]);
            int maxWidth = Integer.valueOf(data[3]);
            int preferredWidth = Integer.valueOf(data[4]);
            int cachedWidth = Integer.valueOf(data[5]);
            int cachedMinWidth = Integer.valueOf(data[6]);
            int cachedMaxWidth = Integer.valueOf(data[7]);
            int cachedPreferredWidth = Integer.valueOf(data[8]);
            // A zero bound on a visible column is replaced; e.g. "X:80:0:0:..." gives min 15 and
            // max Integer.MAX_VALUE. A zero width keeps the zeros, so hidden columns stay hidden.
            // Zero cached values fall back to 75, Integer.MAX_VALUE and the cached width.
            if (minWidth == 0 && width != 0) { // default value protection
                minWidth = 15;
            }
            if (maxWidth == 0 && width != 0) { // default value protection
                maxWidth = Integer.MAX_VALUE;
            }
            if (cachedWidth == 0) { // default value protection
                cachedWidth = 75;
            }
            if (cachedMaxWidth == 0) { // default value protection
                cachedMaxWidth = Integer.MAX_VALUE;
            }
            if (cachedPreferredWidth == 0) { // default value protection
                cachedPreferredWidth = cachedWidth;
            }
            // The bounds are set before the preferred width and the width, so that both are
            // clamped into the restored range.
            column1.setMinWidth(minWidth);
            column1.setMaxWidth(maxWidth);
            column1.setPreferredWidth(preferredWidth);
            column1.setWidth(width);
            column1.setCachedWidth(cachedWidth);
            column1.setCachedMinWidth(cachedMinWidth);
            column1.setCachedMaxWidth(cachedMaxWidth);
            column1.setCachedPreferredWidth(cachedPreferredWidth);
        }

        // Adjacent swaps bring each saved column to position i; e.g. a column at 4 with i=1 moves
        // 4→3, 3→2, 2→1, leaving the positions before i untouched.
        for (int i = 0; i < restoredColumnsOrder.size(); i++) {
            int columnIndex = table.getColumnModel().getColumnIndex(restoredColumnsOrder.get(i));
            if (columnIndex != i) {
                if (columnIndex > i) {
                    for (int j = columnIndex; j > i; j--) {
                        table.getColumnModel().moveColumn(j, j - 1);
                    }
                } else {
                    for (int j = columnIndex; j < i; j++) {
                        table.getColumnModel().moveColumn(j, j + 1);
                    }
                }
            }
        }

        // Columns absent from the saved string go back to their original index by the same
        // swapping.
        for (int i = 0; i < originalColumnsOrder.size(); i++) {
            String identifier = originalColumnsOrder.get(i);
            if (!restoredColumnsOrder.contains(identifier)) {
                int columnIndex = table.getColumnModel().getColumnIndex(identifier);
                if (columnIndex > i) {
                    for (int j = columnIndex; j > i; j--) {
                        table.getColumnModel().moveColumn(j, j - 1);
                    }
                } else {
                    for (int j = columnIndex; j < i; j++) {
                        table.getColumnModel().moveColumn(j, j + 1);
                    }
                }
            }
        }

        // The check column is fixed at exactly 40 px, whatever the saved layout said.
        index = PositionsTableModel.COLUMN_CHECK;
        index = table.convertColumnIndexToView(index);
        table.getColumnModel().getColumn(index).setPreferredWidth(40);
        table.getColumnModel().getColumn(index).setMaxWidth(40);
        table.getColumnModel().getColumn(index).setMinWidth(40);

        index = PositionsTableModel.COLUMN_CLOSE;
        index = table.convertColumnIndexToView(index);
        // The width is read before resizing, because setMinWidth(24) would raise it; a zero width
        // means the column was hidden, and hide() re-applies that afterwards.
        boolean shouldHide = table.getColumnModel().getColumn(index).getWidth() == 0;
        table.getColumnModel().getColumn(index).setPreferredWidth(24);
        table.getColumnModel().getColumn(index).setMaxWidth(24);
        table.getColumnModel().getColumn(index).setMinWidth(24);
        if (shouldHide) {
            ((CommonTableColumn) table.getColumnModel().getColumn(index)).hide();
        }

        // hide time and extended id for global trade terminal
        if (GreedContext.isGlobal()) {
            // Repeated after the restore so a saved layout cannot show these columns again; it
            // matches the branch used when no layout is saved.
            index = table.convertColumnIndexToView(PositionsTableModel.COLUMN_TIME);
            table.getColumnModel().getColumn(index).setMinWidth(0);
            table.getColumnModel().getColumn(index).setMaxWidth(0);
            table.getColumnModel().getColumn(index).setPreferredWidth(0);
            table.getColumnModel().getColumn(index).setWidth(0);

            index = table.convertColumnIndexToView(PositionsTableModel.COLUMN_EXT_ID);
            table.getColumnModel().getColumn(index).setMinWidth(0);
            table.getColumnModel().getColumn(index).setMaxWidth(0);
            table.getColumnModel().getColumn(index).setPreferredWidth(0);
            table.getColumnModel().getColumn(index).setWidth(0);
        }

        // A missing value or any text other than "true" leaves the status bar hidden.
        boolean statusBarVisible = false;
        String statusBar = properties.getProperty(STATUS_BAR);
        if (statusBar != null) {
            if (Boolean.valueOf(statusBar)) {
                statusBarVisible = true;
            }
        }
        PositionsStatusBar positionsStatusBar = table.getPositionsStatusBar();
        positionsStatusBar.setVisible(statusBarVisible);
        CommonCheckBoxMenuItem statusBarCheckBoxMenuItem = table.getStatusBarCheckBoxMenuItem();
        statusBarCheckBoxMenuItem.setSelected(statusBarVisible);

        String sortKeys = properties.getProperty(SORT_KEYS);
        // Without saved keys, the sorter keeps its current keys.
        if (sortKeys == null) {
            return;
        }

        String[] sortKeysArr = sortKeys.split(SEMICOLON);
        List<RowSorter.SortKey> result = new ArrayList<RowSorter.SortKey>();
        for (String sortKey : sortKeysArr) {
            String[] data = sortKey.split(COLON);
            Object identifier = data[0];
            // The saved identifier is resolved to a view index, and a found one is converted back
            // to a model index, since SortKey uses model indexes. The order is parsed by name,
            // e.g. "ASCENDING".
            index = table.getColumnModel().getColumnIndex(identifier);
            String sortType = data[1];
            SortOrder sortOrder = SortOrder.valueOf(sortType);
            if (index > -1) {
                index = table.convertColumnIndexToModel(index);
                RowSorter.SortKey key = new RowSorter.SortKey(index, sortOrder);
                result.add(key);
            }
        }
        // The keys are replaced in saved order, so the first entry becomes the primary sort.
        table.getRowSorter().setSortKeys(result);
    }

    @Override
    public void setActive(boolean active) {
        // On activation, the shared table is revalidated and repainted.
        super.setActive(active);
        if (active) {
            PositionsTable positionsTable = positionsPanel.getTable();
            positionsTable.revalidate();
            positionsTable.repaint();
        }
    }

    @Override
    public void dispose() {
        // The subscription is released before the superclass dispose; the next constructor
        // subscribes again.
        positionsPanel.getTable().getModel().unsubscribe();
        super.dispose();
    }

    /**
     * Returns an instrument only when exactly one row is selected and it maps to a position;
     * otherwise it returns null.
     */
    public String getSelectedInstrument() {
        if (positionsPanel.getTable().getSelectedRowCount() != 1) {
            return null;
        }

        Position selectedPosition = positionsPanel.getTable().getSelectedPosition();
        if (selectedPosition == null) {
            return null;
        }

        return selectedPosition.getInstrument();
    }
}
