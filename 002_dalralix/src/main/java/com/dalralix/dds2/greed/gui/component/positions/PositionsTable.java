/*
 * Shows a PositionsTableModel in a sortable table and turns mouse actions into model changes and
 * orders. The constructor sets column identifiers, renderers and editors, the popup that toggles
 * the status bar, and the listeners for the check, close and header cells. A click on the check
 * cell goes through setValueAt to the model's set of ticked ids. The resulting model event, like
 * every other model event including tick updates, reruns updateStatusBar. A click on the close
 * cell runs closePosition, which builds a one-order closing group and publishes it as an
 * OrderEntryAction.
 */
package com.dalralix.dds2.greed.gui.component.positions;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.gui.component.dialog.PositionCloseConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.orders.OrdersTablesUtils;
import com.dalralix.dds2.greed.gui.component.table.CheckBoxHeaderItemListener;
import com.dalralix.dds2.greed.gui.component.table.ClosePositionCellRenderer;
import com.dalralix.dds2.greed.gui.component.table.MoneyCellRenderer;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.util.PlatformInitUtils;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.transport.common.model.type.Position;
import com.dalralix.ui.components.checkbox.CommonCheckBox;
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableTable;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

/**
 * Table of the open positions. The cross closes a position (after confirmation unless one click
 * trading is on), a double click on stop loss or take profit edits it, and the status bar below
 * sums the ticked positions.
 */
public class PositionsTable extends JLocalizableTable {

    private static final long serialVersionUID = 2306689081347604787L;

    private final CommonCheckBox headerCheckBox = new CommonCheckBox();
    private final PositionsStatusBar positionsStatusBar = new PositionsStatusBar();
    private final CommonCheckBoxMenuItem statusBarCheckBoxMenuItem = new CommonCheckBoxMenuItem("item.show.status.bar");

    public PositionsTable(PositionsTableModel model) {
        super(model);
        // With the auto-created sorter, view rows and model rows can differ. Every lookup into the
        // model below therefore goes through convertRowIndexToModel.
        setAutoCreateRowSorter(true);
        ((TableRowSorter<?>) getRowSorter()).setSortable(PositionsTableModel.COLUMN_CHECK, false);
        ((TableRowSorter<?>) getRowSorter()).setSortable(PositionsTableModel.COLUMN_CLOSE, false);
        setTableHeaderPopupEnabled(true);
        TableColumnModel columns = getColumnModel();
        // Identifiers are set by view index, which at this point still equals the model index.
        // COLUMN_KEYS must hold one key per model column, 13 here, or this loop fails.
        for (int i = 0; i < columns.getColumnCount(); i++) {
            columns.getColumn(i).setIdentifier(PositionsTableModel.COLUMN_KEYS[i]);
        }
        // Header texts are set only after the identifiers exist. translate works by model index,
        // so it can be called again after the user reorders columns.
        translate();

        // One checkbox is reused for every cell and only re-ticked per call. Boolean.TRUE.equals
        // shows null or any non-Boolean value as unticked.
        columns.getColumn(PositionsTableModel.COLUMN_CHECK).setCellRenderer(new TableCellRenderer() {
            private final CommonCheckBox checkBox = new CommonCheckBox();

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                checkBox.setHorizontalAlignment(SwingConstants.CENTER);
                checkBox.setSelected(Boolean.TRUE.equals(value));
                return checkBox;
            }
        });
        // The header renderer always returns this same checkbox, so its ticked state is what the
        // header shows. The header is only painted, so clicks reach it through the header mouse
        // listener below, which calls doClick and so fires CheckBoxHeaderItemListener.
        headerCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        headerCheckBox.addActionListener(new CheckBoxHeaderItemListener(this));
        columns.getColumn(PositionsTableModel.COLUMN_CHECK).setHeaderRenderer(new TableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                return headerCheckBox;
            }
        });
        // Each price column gets its own editor instance, so editing one column does not share
        // editor state with the other.
        columns.getColumn(PositionsTableModel.COLUMN_STOP_LOSS).setCellEditor(new StopLossTakeProfitPriceEditor());
        columns.getColumn(PositionsTableModel.COLUMN_TAKE_PROFIT).setCellEditor(new StopLossTakeProfitPriceEditor());
        columns.getColumn(PositionsTableModel.COLUMN_CLOSE).setCellRenderer(new ClosePositionCellRenderer());

        // The status bar starts hidden. From then on it follows the menu item's selected state
        // each time that item fires.
        positionsStatusBar.setVisible(false);
        statusBarCheckBoxMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                positionsStatusBar.setVisible(statusBarCheckBoxMenuItem.isSelected());
            }
        });
        final CommonPopup popup = new CommonPopup();
        popup.add(statusBarCheckBoxMenuItem);
        // Both press and release check isPopupTrigger, because the event that counts as the popup
        // trigger differs between platforms.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                maybeShowPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                maybeShowPopup(e);
            }

            private void maybeShowPopup(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    popup.show(PositionsTable.this, e.getX(), e.getY());
                }
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                // rowAtPoint and columnAtPoint give -1 outside the cells, so clicks below the last
                // row, and any non-left click, do nothing.
                int row = rowAtPoint(e.getPoint());
                int column = columnAtPoint(e.getPoint());
                if (!SwingUtilities.isLeftMouseButton(e) || row < 0 || column < 0) {
                    return;
                }
                // Decisions are made on the model column, so they still hold after the user drags
                // columns around.
                int modelColumn = convertColumnIndexToModel(column);
                if (modelColumn == PositionsTableModel.COLUMN_CHECK) {
                    // The flip goes through JTable.setValueAt, which maps the view cell to the
                    // model. The model's setValueAt then adds or removes the position id and fires
                    // a cell update, and the status bar refreshes from that event.
                    setValueAt(!Boolean.TRUE.equals(getValueAt(row, column)), row, column);
                } else if (modelColumn == PositionsTableModel.COLUMN_CLOSE) {
                    // The row is mapped to the model before lookup, since sorting reorders rows.
                    // getPosition returns null for an unknown row, and closePosition stops on
                    // null.
                    closePosition(getModel().getPosition(convertRowIndexToModel(row)));
                }
            }
        });
        // Any model event reruns the sum: insertion, deletion, tick-driven row updates or a tick
        // on a check cell. That is how the status bar's profit keeps moving with prices.
        model.addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                updateStatusBar();
            }
        });
        getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int column = getTableHeader().columnAtPoint(e.getPoint());
                // Only a left click on the check column's header toggles it, whatever position
                // that column has been dragged to.
                if (SwingUtilities.isLeftMouseButton(e) && column >= 0
                        && convertColumnIndexToModel(column) == PositionsTableModel.COLUMN_CHECK) {
                    headerCheckBox.doClick();
                }
            }
        });
    }

    /**
     * Sends an order closing the whole position at the market.
     */
    void closePosition(Position position) {
        // Nothing is sent when OrdersTablesUtils reports that closing is not allowed for this
        // position.
        if (position == null || !OrdersTablesUtils.isPositionCloseEnabled(position)) {
            return;
        }
        // The settings storage is looked up by name in GreedContext and cast. restoreOneClickState
        // is then read from it on each close.
        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        // With one click trading off, the dialog must return true to go on. Cancelling it ends the
        // close without sending anything.
        if (!storage.restoreOneClickState()
                && !new PositionCloseConfirmationDialog(OrdersTablesUtils.getFrame(this), position).showDialog(this)) {
            return;
        }
        // The closing order is built from the position's group at the current close price.
        // getClosePrice is null while no tick has arrived. A null closing order ends the close
        // here.
        OrderMessageExt closing = ProtocolUtils.createClosingOrderModified(position.getOrderGroup(), PositionsTableModel.getClosePrice(position));
        if (closing == null) {
            return;
        }
        // The group made from the closing order gets a new list holding that one order. Only the
        // closing order is sent, not the group's other orders.
        OrderGroupMessage group = ProtocolUtils.get(closing);
        List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>();
        orders.add(closing);
        group.setOrders(orders);
        PlatformInitUtils.setExtSysIdForOrderGroup(group);
        GreedContext.publishEvent(new OrderEntryAction(this, group, false));
    }

    /**
     * Count and summed profit (in the account currency) of the ticked positions.
     */
    private void updateStatusBar() {
        // With nothing ticked, both labels are hidden and the count is blank. The method then
        // returns before updateProfitLoss is called.
        List<Position> checked = getModel().getCheckedPositions();
        positionsStatusBar.getPositionsSelectedTextLabel().setVisible(!checked.isEmpty());
        positionsStatusBar.getProfitLossTextLabel().setVisible(!checked.isEmpty());
        positionsStatusBar.getPositionsSelectedLabel().setText(checked.isEmpty() ? "" : String.valueOf(checked.size()));
        if (checked.isEmpty()) {
            return;
        }
        // Per position, pips times pip value gives the price move, and times amount gives the
        // profit in the quote currency. That is converted to the account currency. Example: long
        // opened at 1.1000, bid 1.1050, pip value 0.0001 gives 50.0 pips. Then 50.0 × 0.0001 ×
        // 1,000,000 = 5000 before conversion.
        BigDecimal total = BigDecimal.ZERO;
        String currency = "";
        for (Position position : checked) {
            Instrument instrument = Instrument.fromString(position.getInstrument());
            BigDecimal pips = PositionsTableModel.getProfitInPips(position, PositionsTableModel.getClosePrice(position));
            MoneyCellRenderer.Money money = pips == null ? null : OrdersTablesUtils.getProfitLossInAccountCurrency(
                    pips.multiply(BigDecimal.valueOf(instrument.getPipValue())).multiply(position.getAmount()),
                    GreedContext.getAccountStatement(), instrument);
            // If one position has no price or cannot be converted, the whole total becomes null
            // instead of a partial sum. The loop stops at that position.
            if (money == null) {
                total = null;
                break;
            }
            total = total.add(money.getValue());
            // The currency of the last converted position is the one passed on. Every value has
            // been converted to the account currency, so they are meant to agree.
            currency = money.getCurrency();
        }
        positionsStatusBar.updateProfitLoss(currency, total);
    }

    @Override
    public PositionsTableModel getModel() {
        // The cast relies on the table holding the PositionsTableModel passed to the constructor.
        return (PositionsTableModel) super.getModel();
    }

    public Position getSelectedPosition() {
        // Returns null when no row or more than one row is selected. Otherwise the single selected
        // view row is mapped to its model position.
        if (getSelectedRowCount() != 1) {
            return null;
        }
        return getModel().getPosition(convertRowIndexToModel(getSelectedRow()));
    }

    public PositionsStatusBar getPositionsStatusBar() {
        return positionsStatusBar;
    }

    public CommonCheckBoxMenuItem getStatusBarCheckBoxMenuItem() {
        return statusBarCheckBoxMenuItem;
    }

    @Override
    public void translate() {
        TableColumnModel columns = getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++) {
            // Each column is translated through its model index, so a moved column keeps its own
            // header. The check and close columns get empty text; the check header is drawn by its
            // checkbox renderer.
            int modelIndex = columns.getColumn(i).getModelIndex();
            boolean iconColumn = modelIndex == PositionsTableModel.COLUMN_CHECK || modelIndex == PositionsTableModel.COLUMN_CLOSE;
            columns.getColumn(i).setHeaderValue(iconColumn ? "" : LocalizationManager.getText(PositionsTableModel.COLUMN_KEYS[modelIndex]));
        }
    }
}
