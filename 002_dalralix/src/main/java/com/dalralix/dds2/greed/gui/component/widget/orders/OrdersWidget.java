/*
 * Docks the client form's orders panel at the bottom under the fixed id 2, resubscribing its model
 * on creation and unsubscribing on dispose, and binds the order-entry keystroke. The title shows
 * the model's current row count. save writes each column's identifier and eight width values as
 * colon-separated fields joined by semicolons, plus sort keys as identifier:order pairs. load
 * parses these back, restores widths, moves columns into the saved order and puts unsaved columns
 * back at their original index. It then fixes the widths of the check and cancel columns and
 * reapplies the sort keys as model indexes.
 */
package com.dalralix.dds2.greed.gui.component.widget.orders;

import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.menu.OrderEntryPanelAction;
import com.dalralix.dds2.greed.gui.component.orders.OrderCommonTableModel;
import com.dalralix.dds2.greed.gui.component.orders.OrdersPanel;
import com.dalralix.dds2.greed.gui.component.orders.OrdersTable;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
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

public class OrdersWidget extends AbstractWidget {
    /**
     * Field separator inside one column or sort-key entry; SEMICOLON separates the entries.
     */
    public static final String COLON = ":";
    public static final String SEMICOLON = ";";
    private static final String COLUMNS = "columns";
    private static final String SORT_KEYS = "sortKeys";
    private OrdersPanel ordersPanel;

    public OrdersWidget(Integer panelId) {
        // The superclass always gets id 2, and any other panelId throws after the superclass is
        // built.
        super(2, "tab.orders");
        if (panelId.intValue() != 2) {
            throw new IllegalArgumentException("Invalid id: " + panelId);
        }
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        ordersPanel = clientForm.getOrdersPanel();
        // the panel outlives a Logout, whose dispose unsubscribed its model
        ordersPanel.getModel().subscribe();
        setContentPanel(ordersPanel);
        toolbar.setVisible(false);
        containerType = ContainerType.BOTTOM;
        OrderEntryPanelAction orderEntryPanelAction = new OrderEntryPanelAction();
        // The same keystroke is bound for both focus conditions and maps to one action key, so it
        // fires whether the widget or a descendant has focus.
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(orderEntryPanelAction.getKeyStroke(), "orderEntryPanelAction");
        getInputMap(JComponent.WHEN_FOCUSED).put(orderEntryPanelAction.getKeyStroke(), "orderEntryPanelAction");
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

    @Override
    public void localizeTitle() {
        // Any exception while counting leaves 0, so the title falls back to the plain localized
        // text; with 3 rows it becomes that text followed by " (3)".
        int ordersRowCount = 0;
        try {
            ordersRowCount = ordersPanel.getModel().getRowCount();
        } catch (Exception e) {
        }
        title = ordersRowCount <= 0 ? LocalizationManager.getText("tab.orders") : LocalizationManager.getText("tab.orders") + " (" + ordersRowCount + ")";
    }

    @Override
    public void save(Properties properties) {
        super.save(properties);
        OrdersTable table = ordersPanel.getOrdersTable();
        StringBuilder sb = new StringBuilder();
        Enumeration<TableColumn> columns = table.getColumnModel().getColumns();
        List<Object> identifiers = new ArrayList<>();
        while (columns.hasMoreElements()) {
            CommonTableColumn column = (CommonTableColumn) columns.nextElement();
            Object identifier = column.getIdentifier();
            // A null or repeated identifier throws IllegalStateException, so no layout with
            // duplicate columns is written.
            if (identifier != null && !identifiers.contains(identifier)) {
                identifiers.add(identifier);
                // Field order is id, width, min, max, preferred, then the four cached values, e.g.
                // "id:80:15:500:80:0:0:0:0;". load indexes data[1] to data[8] by this order, and
                // an identifier containing ':' or ';' would break that split.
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
            } else {
                throw new IllegalStateException("");
            }
        }
        properties.put(COLUMNS, sb.toString());
        List<? extends RowSorter.SortKey> sortKeys = table.getRowSorter().getSortKeys();
        // Without sort keys the columns entry is still written, but no sort-key entry is.
        if (sortKeys == null || sortKeys.isEmpty()) {
            return;
        }
        sb = new StringBuilder();
        for (RowSorter.SortKey sortKey : sortKeys) {
            int index = sortKey.getColumn();
            // Sort keys hold model indexes, so each is turned into a view index to find its
            // column, and the identifier is stored instead of a position.
            index = table.convertColumnIndexToView(index);
            CommonTableColumn column = (CommonTableColumn) table.getColumnModel().getColumn(index);
            sb.append(column.getIdentifier()).append(COLON);
            // SortOrder.toString gives the enum constant name, which SortOrder.valueOf parses in
            // load.
            sb.append(sortKey.getSortOrder().toString()).append(SEMICOLON);
        }
        properties.put(SORT_KEYS, sb.toString());
    }

    @Override
    public void load(Properties properties) {
        super.load(properties);
        OrdersTable table = ordersPanel.getOrdersTable();
        String columns = properties.getProperty(COLUMNS);
        // With no saved columns, load restores nothing: no widths, no order, no fixed check or
        // cancel widths and no sort keys.
        if (columns == null) {
            return;
        }
        String[] columnsArr = columns.split(SEMICOLON);
        List<String> originalColumnsOrder = new ArrayList<>();
        List<String> restoredColumnsOrder = new ArrayList<>();
        
        // Records the order before any move so unsaved columns can be put back later; every
        // identifier must be a String for this cast.
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            originalColumnsOrder.add((String) table.getColumnModel().getColumn(i).getIdentifier());
        }

        CommonTableColumn column = null;
        for (String columnEntry : columnsArr) {
            String[] data = columnEntry.split(COLON);
            String identifier = data[0];
            restoredColumnsOrder.add(identifier);
            // JTable.getColumn throws IllegalArgumentException when the saved identifier is not
            // among the table's columns.
            column = (CommonTableColumn) table.getColumn(identifier);
            // Bounds are set before preferred width and width, since TableColumn clamps the
            // preferred width to the current min and max.
            column.setMinWidth(Integer.valueOf(data[2]));
            column.setMaxWidth(Integer.valueOf(data[3]));
            column.setPreferredWidth(Integer.valueOf(data[4]));
            column.setWidth(Integer.valueOf(data[1]));
            column.setCachedWidth(Integer.valueOf(data[5]));
            column.setCachedMinWidth(Integer.valueOf(data[6]));
            column.setCachedMaxWidth(Integer.valueOf(data[7]));
            column.setCachedPreferredWidth(Integer.valueOf(data[8]));
        }
        
        int currentIndex;
        // Moves each saved column to index i by adjacent swaps; e.g. a column at 3 with i = 1 goes
        // 3→2, then 2→1.
        for (int i = 0; i < restoredColumnsOrder.size(); i++) {
            currentIndex = table.getColumnModel().getColumnIndex(restoredColumnsOrder.get(i));
            if (currentIndex != i) {
                if (currentIndex > i) {
                    for (int y = currentIndex; y > i; y--) {
                        table.getColumnModel().moveColumn(y, y - 1);
                    }
                } else {
                    for (int y = currentIndex; y < i; y++) {
                        table.getColumnModel().moveColumn(y, y + 1);
                    }
                }
            }
        }
        
        // Put columns missing from the saved layout back at their original positions
        for (int i=0; i<originalColumnsOrder.size(); i++) {
            String them = originalColumnsOrder.get(i);
            if (!restoredColumnsOrder.contains(them)) {
                // E.g. an unsaved column that was at 5 and now sits at 2 is moved 2→3, 3→4, 4→5.
                currentIndex = table.getColumnModel().getColumnIndex(them);
                if (currentIndex > i) {
                    for (int y = currentIndex; y > i; y--) {
                        table.getColumnModel().moveColumn(y, y - 1);
                    }
                } else {
                    for (int y = currentIndex; y < i; y++) {
                        table.getColumnModel().moveColumn(y, y + 1);
                    }
                }
            }
        }
        
        // COLUMN_CHECK is a model index, converted to a view index, and that column is fixed at 40
        // whatever width was saved.
        int index = OrderCommonTableModel.COLUMN_CHECK;
        index = table.convertColumnIndexToView(index);
        table.getColumnModel().getColumn(index).setPreferredWidth(40);
        table.getColumnModel().getColumn(index).setMaxWidth(40);
        table.getColumnModel().getColumn(index).setMinWidth(40);

        index = OrderCommonTableModel.COLUMN_CANCEL;
        index = table.convertColumnIndexToView(index);
        // The width is read first because setMinWidth(24) would raise a hidden column's width of
        // 0, so hide() is applied again afterwards.
        boolean shouldHide = table.getColumnModel().getColumn(index).getWidth() == 0;
        table.getColumnModel().getColumn(index).setPreferredWidth(24);
        table.getColumnModel().getColumn(index).setMaxWidth(24);
        table.getColumnModel().getColumn(index).setMinWidth(24);
        if (shouldHide) {
            ((CommonTableColumn)table.getColumnModel().getColumn(index)).hide();
        }
        
        String sortKeys = properties.getProperty(SORT_KEYS);
        if (sortKeys == null) {
            return;
        }
        // Each entry is "identifier:ORDER"; an unknown order name makes SortOrder.valueOf throw
        // IllegalArgumentException.
        String[] sortKeysArr = sortKeys.split(SEMICOLON);
        List<RowSorter.SortKey> result = new ArrayList<>();
        for (String s : sortKeysArr) {
            String[] data = s.split(COLON);
            index = table.getColumnModel().getColumnIndex(data[0]);
            String sortType = data[1];
            SortOrder sortOrder = SortOrder.valueOf(sortType);
            if (index > -1) {
                // Found columns are turned back from view to model index, since RowSorter.SortKey
                // works on model indexes.
                index = table.convertColumnIndexToModel(index);
                RowSorter.SortKey sortKey = new RowSorter.SortKey(index, sortOrder);
                result.add(sortKey);
            }
        }
        // Replaces the sorter's keys with those rebuilt from the saved entries.
        table.getRowSorter().setSortKeys(result);
    }
    
    @Override
    public void setActive(boolean isActive) {
        super.setActive(isActive);
        if (isActive) {
            OrdersTable ordersTable = ordersPanel.getOrdersTable(); 
            // Runs a new layout pass and repaints the table each time the widget becomes active.
            ordersTable.revalidate();
            ordersTable.repaint();
        }
    }
    
    @Override
    public void dispose() {
        // Undoes the subscribe from the constructor, and disposes the table, before the superclass
        // is disposed.
        ordersPanel.getModel().unsubscribe();
        ordersPanel.getOrdersTable().dispose();
        super.dispose();
    }
    
    public String getSelectedInstrument() {
        // Gives null unless exactly one row is selected and that row yields an order.
        if (ordersPanel.getOrdersTable().getSelectedRowCount() != 1) return null;
        OrderMessageExt selectedOrder = ordersPanel.getOrdersTable().getSelectedOrder();
        if (selectedOrder == null) return null;
        return selectedOrder.getInstrument();
    }
}
