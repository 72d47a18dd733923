/*
 * Shows the client form's exposure panel as a bottom-docked position summary. The summary cannot
 * be closed and can be undocked only when strategies are allowed. The exposure table model is
 * subscribed on creation and unsubscribed in dispose. save and load persist the table layout as
 * two property strings: column sizes in view order, and sort keys by column identifier. load puts
 * columns back in that order and then pins fixed widths on model columns 0 and 8. The title shows
 * the row count when it is positive.
 */
package com.dalralix.dds2.greed.gui.component.widget.summary;

import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.exposure.ExposurePanel;
import com.dalralix.dds2.greed.gui.component.exposure.ExposureTable;
import com.dalralix.dds2.greed.gui.component.exposure.ExposureTableModel;
import com.dalralix.dds2.greed.gui.component.menu.OrderEntryPanelAction;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.helpers.CommonWorkspaceHelper;
import com.dalralix.ui.components.table.CommonTableColumn;
import com.dalralix.ui.l10n.LocalizationManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableColumn;

/**
 * Widget implementation for position summary widget.
 * 
 */
public class SummaryWidget extends AbstractWidget {
    /**
     * Each saved entry ends with SEMICOLON, and its fields are split by COLON. For example,
     * "ID:100:15:200:100:100:15:200:100;" holds one column.
     */
    public static final String COLON = ":";
    public static final String SEMICOLON = ";";

    private static final String COLUMNS = "columns";
    private static final String SORT_KEYS = "sortKeys";

    private ExposurePanel exposurePanel;

    public SummaryWidget(Integer panelId) {
        // The super constructor always gets 0. Any other panelId then throws.
        super(0, "tab.position.summary");

        if (panelId != 0) {
            throw new IllegalArgumentException("Invalid id: " + panelId);
        }

        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        exposurePanel = clientForm.getExposurePanel();
        // This subscription is balanced by the unsubscribe in dispose.
        exposurePanel.getTable().getModel().subscribe();
        setContentPanel(exposurePanel);

        this.toolbar.setVisible(false);
        containerType = ContainerType.BOTTOM;

        OrderEntryPanelAction orderEntryPanelAction = new OrderEntryPanelAction();

        // The same keystroke is registered in both input maps. The order entry action then fires
        // whether focus is on the widget itself or on a component inside it.
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(orderEntryPanelAction.getKeyStroke(), "orderEntryPanelAction");
        getInputMap(JComponent.WHEN_FOCUSED).put(orderEntryPanelAction.getKeyStroke(), "orderEntryPanelAction");
        getActionMap().put("orderEntryPanelAction", orderEntryPanelAction);
    }

    /**
     * {@inheritDoc}
     * 
     * Prohibits possibility to close the widget.
     * 
     * @see com.dalralix.dds2.greed.gui.component.widget.AbstractWidget#isCloseAllowed()
     */
    @Override
    public boolean isCloseAllowed() {
        return false;
    }

    @Override
    public boolean isUndockAllowed() {
        return CommonContext.isStrategyAllowed();
    }

    @Override
    public void localizeTitle() {
        // If reading the row count throws, the count stays 0 and the title has no suffix. With 3
        // rows the title becomes "label (3)".
        int expRowCount = 0;
        try {
            expRowCount = exposurePanel.getTable().getModel().getRowCount();
        } catch (Exception e) {
            // ignore
        }
        String positionsSummaryText = LocalizationManager.getText(CommonWorkspaceHelper.getPositionsSummaryLabelKey());
        title = expRowCount <= 0 ? positionsSummaryText : positionsSummaryText + " (" + expRowCount + ")";
    }



    /**
     * {@inheritDoc}
     * 
     * Saves table columns width, order and sort keys.
     * 
     * @see com.dalralix.dds2.greed.gui.component.widget.AbstractWidget#save(java.util.Properties)
     */
    @Override
    public void save(Properties properties) {
        super.save(properties);
        ExposureTable table = exposurePanel.getTable();

        // save columns width and order
        StringBuilder sb = new StringBuilder();
        Enumeration<TableColumn> columns = table.getColumnModel().getColumns();
        List<Object> identifiers = new ArrayList<Object>();
        while (columns.hasMoreElements()) {
            // Every column is expected to be a CommonTableColumn, since the cached widths are only
            // read from that type.
            CommonTableColumn column = (CommonTableColumn) columns.nextElement();
            // identifiers must be present and unique
            Object identifier = column.getIdentifier();
            // load finds columns by identifier, so a null or repeated identifier aborts save with
            // IllegalStateException before COLUMNS is written.
            if (identifier == null || identifiers.contains(identifier)) {
                throw new IllegalStateException("");
            }

            identifiers.add(identifier);
            // Each entry holds nine fields: identifier, width, min, max, preferred, then the four
            // cached values in the same order. Entries follow the view order of the column model,
            // which records the column order.
            sb.append(identifier.toString()).append(COLON);
            sb.append(column.getWidth()).append(COLON);
            sb.append(column.getMinWidth()).append(COLON);
            sb.append(column.getMaxWidth()).append(COLON);
            sb.append(column.getPreferredWidth()).append(COLON);
            sb.append(column.getCachedWidth()).append(COLON);
            sb.append(column.getCachedMinWidth()).append(COLON);
            sb.append(column.getCachedMaxWidth()).append(COLON);
            sb.append(column.getCachedPreferredWidth());
            sb.append(SEMICOLON);
        }

        properties.put(COLUMNS, sb.toString());

        // save sort keys
        List<? extends RowSorter.SortKey> sortKeys = table.getRowSorter().getSortKeys();
        // With no sort keys, any SORT_KEYS value already in properties is left untouched.
        if (sortKeys == null || sortKeys.isEmpty()) {
            return;
        }

        sb = new StringBuilder();
        for (RowSorter.SortKey sortKey : sortKeys) {
            int index = sortKey.getColumn();
            // Sort keys hold model indices. The column model is indexed by view position, so the
            // index is converted first.
            index = table.convertColumnIndexToView(index);
            CommonTableColumn column = (CommonTableColumn) table.getColumnModel().getColumn(index);
            sb.append(column.getIdentifier()).append(COLON);
            // The order is stored as the SortOrder constant name, for example ASCENDING, which
            // load parses back with valueOf.
            sb.append(sortKey.getSortOrder().toString()).append(SEMICOLON);
        }

        properties.put(SORT_KEYS, sb.toString());
    }

    /**
     * {@inheritDoc}
     * 
     * Restores table columns width, order and sort keys.
     * 
     * @see com.dalralix.dds2.greed.gui.component.widget.AbstractWidget#load(java.util.Properties)
     */
    @Override
    public void load(Properties properties) {
        super.load(properties);
        ExposureTable table = exposurePanel.getTable();
        int index;
        // restore columns width and order
        String columns = properties.getProperty(COLUMNS);
        // Without a COLUMNS entry, load returns here, so fixed widths and sort keys are not
        // restored either.
        if (columns == null) {
            return;
        }

        String[] columnsArr = columns.split(SEMICOLON);
        List<String> originalColumnsOrder = new ArrayList<String>();
        List<String> restoredColumnsOrder = new ArrayList<String>();

        for (int i = 0; i < table.getColumnModel().getColumnCount(); i ++) {
            // The current identifiers are read in view order and must be Strings. They are used
            // later to place columns missing from the saved string.
            originalColumnsOrder.add((String) table.getColumnModel().getColumn(i).getIdentifier());
        }
        for (String columnSpec: columnsArr) {
            String[] data = columnSpec.split(COLON);
            String identifier = data[0];

            restoredColumnsOrder.add(identifier);

            // TableColumn clamps preferred width to the min and max. That is why the limits are
            // restored before preferred and width. An entry with fewer than nine fields, a
            // non-numeric field or an unknown identifier throws.
            CommonTableColumn column = (CommonTableColumn) table.getColumn(identifier);
            column.setMinWidth(Integer.valueOf(data[2]));
            column.setMaxWidth(Integer.valueOf(data[3]));
            column.setPreferredWidth(Integer.valueOf(data[4]));
            column.setWidth(Integer.valueOf(data[1]));
            column.setCachedWidth(Integer.valueOf(data[5]));
            column.setCachedMinWidth(Integer.valueOf(data[6]));
            column.setCachedMaxWidth(Integer.valueOf(data[7]));
            column.setCachedPreferredWidth(Integer.valueOf(data[8]));
        }

        // Each saved column is moved to its saved position by adjacent moves. For example, a
        // column now at 4 and saved at 1 moves 4→3, 3→2, 2→1, shifting the columns between it one
        // step right. The else branch moves a column right in the same way when it sits before its
        // target.
        for (int index1 = 0; index1 < restoredColumnsOrder.size(); index1 ++) {
            int currentIndex = table.getColumnModel().getColumnIndex(restoredColumnsOrder.get(index1));
            if (currentIndex != index1) {
                if (currentIndex > index1) {
                    for (int i = currentIndex; i > index1; i --) {
                        table.getColumnModel().moveColumn(i, i - 1);
                    }
                } else {
                    for (int i = currentIndex; i < index1; i ++) {
                        table.getColumnModel().moveColumn(i, i + 1);
                    }
                }
            }
        }

        // Columns that exist now but are absent from the saved string are moved back to their
        // original position the same way. For example, a column first at index 2 is pulled back to
        // 2.
        for (int index1 = 0; index1 < originalColumnsOrder.size(); index1++) {
            String name = originalColumnsOrder.get(index1);
            if (!restoredColumnsOrder.contains(name)) {
                int currentIndex = table.getColumnModel().getColumnIndex(name);
                if (currentIndex > index1) {
                    for (int i = currentIndex; i > index1; i --) {
                        table.getColumnModel().moveColumn(i, i - 1);
                    }
                } else {
                    for (int i = currentIndex; i < index1; i ++) {
                        table.getColumnModel().moveColumn(i, i + 1);
                    }
                }
            }
        }

        // Model column 0 is converted to its view index and pinned to 40 px by setting preferred,
        // max and min to the same value.
        index = 0;
        index = table.convertColumnIndexToView(index);
        table.getColumnModel().getColumn(index).setPreferredWidth(40);
        table.getColumnModel().getColumn(index).setMaxWidth(40);
        table.getColumnModel().getColumn(index).setMinWidth(40);

        index = 8;
        index = table.convertColumnIndexToView(index);
        // The width is read before pinning because raising the minimum to 24 also raises a width
        // of 0. A column saved hidden would otherwise become visible, so it is hidden again below.
        boolean shouldHide = table.getColumnModel().getColumn(index).getWidth() == 0;
        table.getColumnModel().getColumn(index).setPreferredWidth(24);
        table.getColumnModel().getColumn(index).setMaxWidth(24);
        table.getColumnModel().getColumn(index).setMinWidth(24);
        if (shouldHide) {
            ((CommonTableColumn) table.getColumnModel().getColumn(index)).hide();
        }
 
        // restore sort keys
        String sortKeys = properties.getProperty(SORT_KEYS);
        // Without SORT_KEYS, the row sorter keeps its current sort.
        if (sortKeys == null) {
            return;
        }

        String[] sortKeysArr = sortKeys.split(SEMICOLON);
        List<RowSorter.SortKey> result = new ArrayList<RowSorter.SortKey>();
        for (String s : sortKeysArr) {
            String[] data = s.split(COLON);
            // The identifier gives a view index, and it is converted to a model index because
            // SortKey uses model indices. SortOrder.valueOf throws on an unknown name.
            index = table.getColumnModel().getColumnIndex(data[0]);
            String sortType = data[1];
            SortOrder sortOrder = SortOrder.valueOf(sortType);
            if (index > -1) {
                index = table.convertColumnIndexToModel(index);
                RowSorter.SortKey sortKey = new RowSorter.SortKey(index, sortOrder);
                result.add(sortKey);
            }
        }

        // The sorter's keys are replaced by the rebuilt list, even when that list is empty.
        table.getRowSorter().setSortKeys(result);
    }

    @Override
    public void setActive(boolean isActive) {
        super.setActive(isActive);
        
        // Only activation refreshes the table. Deactivation just calls super.
        if(isActive) {
            ExposureTable exposureTable = exposurePanel.getTable();
            exposureTable.revalidate();
            exposureTable.repaint();
        }
    }

    @Override
    public void dispose() {
        // The model is unsubscribed before super.dispose, matching the subscribe in the
        // constructor.
        exposurePanel.getTable().getModel().unsubscribe();
        super.dispose();
    }

    /**
     * Returns selected instrument
     *
     * @return selected instrument
     */
    public String getSelectedInstrument() {
        // Returns null unless exactly one row is selected, or when that row has no exposure
        // holder. Otherwise it returns the holder's instrument.
        if (exposurePanel.getTable().getSelectedRowCount() != 1) {
            return null;
        }

        ExposureTableModel.ExposureHolder holder = exposurePanel.getTable().getSelectedExposureHolder();

        if (holder == null) {
            return null;
        }
        return holder.instrument;
    }
}
