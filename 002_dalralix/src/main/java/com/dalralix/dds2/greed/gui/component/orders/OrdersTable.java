/*
 * Shows the orders of an OrderCommonTableModel in a sortable table and turns the user's gestures
 * into OrdersTableAction calls on one shared executor. The constructor gives each column its key,
 * installs the renderers and the price editor, and builds the row menu. It then adds mouse
 * listeners on the rows and on the header. Because sorting reorders the view, every lookup of an
 * order converts the view row to a model row first. dispose ends any edit and stops header
 * translation.
 */
package com.dalralix.dds2.greed.gui.component.orders;

import com.dalralix.dds2.greed.gui.component.table.CancelOrderCellRenderer;
import com.dalralix.dds2.greed.gui.component.table.CheckBoxHeaderItemListener;
import com.dalralix.dds2.greed.gui.component.table.StopPriceRenderer;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.ui.components.checkbox.CommonCheckBox;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableTable;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

/**
 * Table of the orders waiting for execution. A double click edits an order, the cross cancels
 * it, and the menu of a row offers the other {@link OrdersTableAction}s.
 */
public class OrdersTable extends JLocalizableTable {

    private static final long serialVersionUID = -8152744404339346062L;

    /**
     * Shared by the row menu, the cancel column and the double click, so every action path runs
     * through the same executor.
     */
    private final OrdersTableActionExecutor actionExecutor = new OrdersTableActionExecutor(this);
    /**
     * One instance serves as the header renderer and as the target of the header click listener
     * below, so its ticked state stays in place between repaints.
     */
    private final CommonCheckBox headerCheckBox = new CommonCheckBox();

    public OrdersTable(OrderCommonTableModel model) {
        super(model);
        // From here on, view rows and model rows differ once the user sorts, hence the
        // convertRowIndexToModel calls. The casts that follow rely on JTable's auto-created sorter
        // being a TableRowSorter.
        setAutoCreateRowSorter(true);
        ((TableRowSorter<?>) getRowSorter()).setSortable(OrderCommonTableModel.COLUMN_CHECK, false);
        ((TableRowSorter<?>) getRowSorter()).setSortable(OrderCommonTableModel.COLUMN_CANCEL, false);
        setTableHeaderPopupEnabled(true);
        TableColumnModel columns = getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++) {
            // No column has been moved yet, so view index i equals model index i here; this
            // assumes the model has exactly as many columns as COLUMN_KEYS has entries.
            columns.getColumn(i).setIdentifier(OrderCommonTableModel.COLUMN_KEYS[i]);
        }
        // Must run after the columns exist, because it reads each column's model index to choose
        // the header text.
        translate();

        columns.getColumn(OrderCommonTableModel.COLUMN_CHECK).setCellRenderer(new TableCellRenderer() {
            // A single checkbox is restamped for every row rather than one per row.
            private final CommonCheckBox checkBox = new CommonCheckBox();

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                checkBox.setHorizontalAlignment(SwingConstants.CENTER);
                // Any value that is not an OrderMessageExt is drawn unticked.
                checkBox.setSelected(value instanceof OrderMessageExt && ProtocolUtils.isSelected((OrderMessageExt) value));
                return checkBox;
            }
        });
        headerCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        // A header renderer is only painted and receives no clicks itself; its action fires
        // through doClick in the header listener further down.
        headerCheckBox.addActionListener(new CheckBoxHeaderItemListener(this));
        columns.getColumn(OrderCommonTableModel.COLUMN_CHECK).setHeaderRenderer(new TableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                return headerCheckBox;
            }
        });
        columns.getColumn(OrderCommonTableModel.COLUMN_PRICE).setCellRenderer(new StopPriceRenderer());
        columns.getColumn(OrderCommonTableModel.COLUMN_PRICE).setCellEditor(new OrdersPriceEditor());
        columns.getColumn(OrderCommonTableModel.COLUMN_CANCEL).setCellRenderer(new CancelOrderCellRenderer());

        final CommonPopup popup = new CommonPopup();
        for (final OrdersTableAction action : OrdersTableAction.values()) {
            // Cancelling a single order from the table happens only through a click on the cancel
            // column, so the menu carries the other ten actions.
            if (action == OrdersTableAction.CANCEL_ORDER_FROM_TABLE) {
                continue;
            }
            CommonMenuItem item = new CommonMenuItem(action.getKey());
            item.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    actionExecutor.executeAction(action);
                }
            });
            popup.add(item);
        }

        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // The popup trigger comes on press on some platforms and on release on others, so
                // both events are checked.
                maybeShowPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                maybeShowPopup(e);
            }

            private void maybeShowPopup(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                if (e.isPopupTrigger() && row >= 0) {
                    // Right-clicking an unselected row narrows the selection to that row, while
                    // right-clicking inside an existing multi-selection keeps it.
                    if (!isRowSelected(row)) {
                        setRowSelectionInterval(row, row);
                    }
                    popup.show(OrdersTable.this, e.getX(), e.getY());
                }
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                int column = columnAtPoint(e.getPoint());
                if (!SwingUtilities.isLeftMouseButton(e) || row < 0 || column < 0) {
                    return;
                }
                // The model index is compared, so the checks still hold after the user drags
                // columns into a new order.
                int modelColumn = convertColumnIndexToModel(column);
                if (modelColumn == OrderCommonTableModel.COLUMN_CHECK) {
                    OrderMessageExt order = getModel().getOrder(convertRowIndexToModel(row));
                    // Flips the tick, for example from ticked to false. setValueAt takes view
                    // indices, while the order is read with the converted model row.
                    setValueAt(!ProtocolUtils.isSelected(order), row, column);
                } else if (modelColumn == OrderCommonTableModel.COLUMN_CANCEL) {
                    // Selects the clicked row first, so the executor sees exactly this order as
                    // the selection.
                    setRowSelectionInterval(row, row);
                    actionExecutor.executeAction(OrdersTableAction.CANCEL_ORDER_FROM_TABLE);
                } else if (e.getClickCount() == 2 && modelColumn != OrderCommonTableModel.COLUMN_PRICE) {
                    actionExecutor.executeAction(OrdersTableAction.EDIT_ORDER);
                }
            }
        });
        getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int column = getTableHeader().columnAtPoint(e.getPoint());
                if (SwingUtilities.isLeftMouseButton(e) && column >= 0
                        && convertColumnIndexToModel(column) == OrderCommonTableModel.COLUMN_CHECK) {
                    headerCheckBox.doClick();
                }
            }
        });
    }

    @Override
    public OrderCommonTableModel getModel() {
        return (OrderCommonTableModel) super.getModel();
    }

    /**
     * The order of the only selected row, else null.
     */
    public OrderMessageExt getSelectedOrder() {
        // With no row or several rows selected, there is no single order to return.
        if (getSelectedRowCount() != 1) {
            return null;
        }
        return getModel().getOrder(convertRowIndexToModel(getSelectedRow()));
    }

    /**
     * The ticked orders, or when none is ticked the orders of the selected rows.
     */
    public List<OrderMessageExt> getSelectedOrders() {
        // Ticked orders take precedence over the row selection. With nothing ticked and nothing
        // selected, the result is an empty list.
        List<OrderMessageExt> orders = getModel().getCheckedOrders();
        if (orders.isEmpty()) {
            orders = new ArrayList<OrderMessageExt>();
            for (int row : getSelectedRows()) {
                orders.add(getModel().getOrder(convertRowIndexToModel(row)));
            }
        }
        return orders;
    }

    public void dispose() {
        if (isEditing()) {
            // Cancelling rather than stopping the edit drops a half-typed price instead of writing
            // it back.
            getCellEditor().cancelCellEditing();
        }
        LocalizationManager.removeLocalizable(this);
    }

    @Override
    public void translate() {
        TableColumnModel columns = getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++) {
            int modelIndex = columns.getColumn(i).getModelIndex();
            // The tick and cancel columns get no header text; the tick header shows the checkbox
            // through its renderer instead.
            boolean iconColumn = modelIndex == OrderCommonTableModel.COLUMN_CHECK || modelIndex == OrderCommonTableModel.COLUMN_CANCEL;
            columns.getColumn(i).setHeaderValue(iconColumn ? "" : LocalizationManager.getText(OrderCommonTableModel.COLUMN_KEYS[modelIndex]));
        }
    }
}
