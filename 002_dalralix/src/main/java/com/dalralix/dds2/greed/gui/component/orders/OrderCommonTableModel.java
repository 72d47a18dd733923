/*
 * Keeps the rows of the orders table as beans built from order groups. updateOrderGroup drops a
 * group's old rows, builds a bean for each order still waiting, and keeps the group in a map only
 * while it has rows; getValueAt then reads the stored bean values by column. While subscribed,
 * ticks from the tick manager recompute the distance column on the Swing event thread. Editing a
 * price opens a confirmation dialog and publishes the changed order, and ticking the check box
 * marks the order itself as selected.
 */
package com.dalralix.dds2.greed.gui.component.orders;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.gui.component.dialog.OrderEditConfirmationDialog;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickListener;
import com.dalralix.dds2.greed.util.FormattedPriceUtil;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.ui.components.table.CommonTableBean;

import java.awt.Frame;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * Rows of the orders table: one per order of an order group that still waits for execution
 * (pending, or a placed bid or offer). {@link #updateOrderGroup(OrderGroupMessage)} replaces the
 * rows of a group with its current orders. The distance of each order's price to the market is
 * kept up to date from the ticks while the model is subscribed.
 */
public class OrderCommonTableModel extends AbstractTableModel implements IInstrumentTickListener {

    private static final long serialVersionUID = 8306193587829114637L;

    /**
     * The column indexes must match the positions of their keys in COLUMN_KEYS.
     */
    public static final int COLUMN_CHECK = 0;
    public static final int COLUMN_TIMESTAMP = 1;
    public static final int COLUMN_EXT_ID = 2;
    public static final int COLUMN_POSITION_ID = 3;
    public static final int COLUMN_ORDER_ID = 4;
    public static final int COLUMN_INSTRUMENT = 5;
    public static final int COLUMN_SIDE = 6;
    public static final int COLUMN_AMOUNT = 7;
    public static final int COLUMN_ORDER_TYPE = 8;
    public static final int COLUMN_PRICE = 9;
    public static final int COLUMN_SLIPPAGE = 10;
    public static final int COLUMN_DISTANCE = 11;
    public static final int COLUMN_TYPE = 12;
    public static final int COLUMN_STATUS = 13;
    public static final int COLUMN_EXPIRATION = 14;
    public static final int COLUMN_COMMENT = 15;
    public static final int COLUMN_CANCEL = 16;

    static final String[] COLUMN_KEYS = {"column.select", "column.time", "column.label", "column.position.id", "column.order.id",
        "column.instrument", "column.side", "column.amount", "column.order.type", "column.price", "column.slippage",
        "column.distance", "column.type", "column.status", "column.expiration", "column.comment", "column.cancel"};

    /**
     * One formatter is shared by all instances, and creation times show in GMT.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static {
        TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT0"));
    }

    private final List<OrdersTableBean> beans = new ArrayList<OrdersTableBean>();
    /**
     * A linked map, so groups iterate in the order they were first added. It holds only groups
     * that still have rows.
     */
    private final Map<String, OrderGroupMessage> groups = new LinkedHashMap<String, OrderGroupMessage>();
    /**
     * Keeps the model from registering with the tick manager twice.
     */
    private boolean subscribed;

    public OrderCommonTableModel() {
        // The model follows ticks from its creation, and unsubscribe must be called to stop it.
        subscribe();
    }

    /**
     * Starts following the ticks for the distance column.
     */
    public void subscribe() {
        if (!subscribed) {
            GreedContext.getInstrumentTickManager().addListener(this);
            subscribed = true;
        }
    }

    public void unsubscribe() {
        if (subscribed) {
            GreedContext.getInstrumentTickManager().removeListener(this);
            subscribed = false;
        }
    }

    /**
     * Replaces the rows of the group with its orders that still wait for execution; a group with
     * none leaves the table.
     */
    public void updateOrderGroup(OrderGroupMessage group) {
        String groupId = group.getOrderGroupId();
        // The group's old rows are removed first and its new rows are added at the end, so an
        // updated group moves to the bottom of the table.
        for (Iterator<OrdersTableBean> it = beans.iterator(); it.hasNext();) {
            if (groupId.equals(it.next().getGroup().getOrderGroupId())) {
                it.remove();
            }
        }
        boolean waiting = false;
        for (OrderMessageExt order : group.getOrders()) {
            if (isWaiting(order)) {
                beans.add(createBean(order, group));
                waiting = true;
            }
        }
        // A group with no waiting orders is dropped from the map, so getGroup(String) then returns
        // null for it.
        if (waiting) {
            groups.put(groupId, group);
        } else {
            groups.remove(groupId);
        }
        fireTableDataChanged();
    }

    public void clear() {
        beans.clear();
        groups.clear();
        fireTableDataChanged();
    }

    static boolean isWaiting(OrderMessageExt order) {
        // Pending and created orders always count. A bid or offer counts until it is filled,
        // cancelled or rejected, so one with a null state counts too.
        return order.getState() == OrderState.PENDING || order.getState() == OrderState.CREATED
                || (order.isPlaceOffer() && order.getState() != OrderState.FILLED
                    && order.getState() != OrderState.CANCELLED && order.getState() != OrderState.REJECTED);
    }

    private OrdersTableBean createBean(OrderMessageExt order, OrderGroupMessage group) {
        OrdersTableBean bean = new OrdersTableBean(order, group);
        bean.timestamp = order.getCreatedDate() == null ? "" : TIME_FORMAT.format(order.getCreatedDate());
        bean.extId = order.getExternalSysId();
        bean.positionId = group.getOrderGroupId();
        bean.orderId = order.getOrderId();
        bean.instrument = order.getInstrument();
        bean.parsedInstrument = order.getInstrument() == null ? null : Instrument.fromString(order.getInstrument());
        bean.side = order.getSide() == null ? "" : order.getSide().name();
        // The amount from ProtocolUtils.getAmountInMillions is shown with trailing zeros stripped,
        // so 1.50 shows as 1.5.
        bean.amount = order.getAmount() == null ? "" : ProtocolUtils.getAmountInMillions(order).stripTrailingZeros().toPlainString();
        // An opening order is ENTRY. A closing one is SL, TP or CLOSE according to its flags,
        // checked in that order.
        bean.orderType = order.getDirection() == OrderDirection.OPEN ? "ENTRY" : order.isStopLoss() ? "SL" : order.isTakeProfit() ? "TP" : "CLOSE";
        bean.price = new CommonTableBean(order, order.getPriceStop() == null ? "" : order.getPriceStop().toPlainString(), order.getPriceStop());
        BigDecimal slippage = null;
        if (order.getPriceTrailingLimit() != null && bean.parsedInstrument != null) {
            // The trailing limit is turned back into pips with one decimal: 0.0003 over a pip
            // value of 0.0001 gives 3.0, and a limit's zero gives 0.0.
            slippage = order.getPriceTrailingLimit().divide(BigDecimal.valueOf(bean.parsedInstrument.getPipValue()), 1, RoundingMode.HALF_EVEN);
        }
        bean.slippage = new CommonTableBean(slippage, slippage == null ? "" : slippage.toPlainString(), slippage);
        // The bid or offer flag wins over the limit and MIT flags, and anything else shows as
        // STOP.
        bean.type = order.isPlaceOffer() ? "BID/OFFER" : order.isLimit() ? "LIMIT" : order.isMIT() ? "MIT" : "STOP";
        bean.status = order.getState() == null ? "" : order.getState().name();
        bean.expiration = order.getTTLAsString();
        bean.comment = order.getNotes();
        bean.canCancel = OrdersTablesUtils.isOrderCancelEnabled(order);
        bean.distance = getDistance(order, bean.parsedInstrument);
        return bean;
    }

    /**
     * Pips between the order's price and the market side it waits for, or "" without a price
     * or tick.
     */
    private static Object getDistance(OrderMessageExt order, Instrument instrument) {
        // A row whose instrument could not be parsed, or whose order has no price or stop
        // direction, shows an empty distance.
        if (instrument == null || order.getPriceStop() == null || order.getStopDirection() == null) {
            return "";
        }
        ITick tick = GreedContext.getInstrumentTickManager().getLastTick(instrument);
        if (tick == null) {
            return "";
        }
        StopDirection direction = order.getStopDirection();
        // Bid directions are measured against the bid and the others against the ask, and the
        // distance has no sign. A price of 1.1050 against a bid of 1.1020 with a pip value of
        // 0.0001 gives 30.0.
        boolean bid = direction == StopDirection.LESS_BID || direction == StopDirection.GREATER_BID;
        BigDecimal market = BigDecimal.valueOf(bid ? tick.getBid() : tick.getAsk());
        BigDecimal pips = order.getPriceStop().subtract(market).abs()
                .divide(BigDecimal.valueOf(instrument.getPipValue()), 1, RoundingMode.HALF_EVEN);
        return FormattedPriceUtil.PRICE_FORMAT_1.format(pips);
    }

    @Override
    public void onTickReceived(final Instrument instrument, ITick tick) {
        // The update runs on the Swing event thread, where beans is changed and table events are
        // fired.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                for (int row = 0; row < beans.size(); row++) {
                    OrdersTableBean bean = beans.get(row);
                    // A row matches when its parsed instrument is the same object as the tick's,
                    // and only its distance cell is refreshed.
                    if (instrument == bean.parsedInstrument) {
                        bean.distance = getDistance(bean.getOrder(), instrument);
                        fireTableCellUpdated(row, COLUMN_DISTANCE);
                    }
                }
            }
        });
    }

    @Override
    public Instrument getListenedInstrument() {
        return null;
    }

    @Override
    public int getRowCount() {
        return beans.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMN_KEYS.length;
    }

    @Override
    public String getColumnName(int column) {
        // The column name is the localisation key itself, not translated here.
        return COLUMN_KEYS[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        OrdersTableBean bean = beans.get(row);
        switch (column) {
            case COLUMN_CHECK:
                // The check column returns the order itself rather than a Boolean, because the
                // selection mark is kept on the order through ProtocolUtils.
                return bean.getOrder();
            case COLUMN_TIMESTAMP:
                return bean.getTimestamp();
            case COLUMN_EXT_ID:
                return bean.getExtId();
            case COLUMN_POSITION_ID:
                return bean.getPositionId();
            case COLUMN_ORDER_ID:
                return bean.getOrderId();
            case COLUMN_INSTRUMENT:
                return bean.getInstrument();
            case COLUMN_SIDE:
                return bean.getSide();
            case COLUMN_AMOUNT:
                return bean.getAmount();
            case COLUMN_ORDER_TYPE:
                return bean.getOrderType();
            case COLUMN_PRICE:
                return bean.getPrice();
            case COLUMN_SLIPPAGE:
                return bean.getSlippage();
            case COLUMN_DISTANCE:
                return bean.getDistance();
            case COLUMN_TYPE:
                return bean.getType();
            case COLUMN_STATUS:
                return bean.getStatus();
            case COLUMN_EXPIRATION:
                return bean.getExpiration();
            case COLUMN_COMMENT:
                return bean.getComment();
            case COLUMN_CANCEL:
                return bean.canCancel();
            default:
                return null;
        }
    }

    /**
     * The check box is always editable; the price of a cancellable order too.
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        return column == COLUMN_CHECK || (column == COLUMN_PRICE && beans.get(row).canCancel());
    }

    /**
     * A ticked check box selects the order. A new price is sent as a change of the order once the
     * user confirms it; the row shows it when the server reports the changed order back.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        OrdersTableBean bean = beans.get(row);
        // Ticking marks the order as selected through ProtocolUtils, and getCheckedOrders reads
        // that mark back.
        if (column == COLUMN_CHECK && value instanceof Boolean) {
            ProtocolUtils.setSelected(bean.getOrder(), (Boolean) value);
            fireTableCellUpdated(row, column);
        } else if (column == COLUMN_PRICE && value != null) {
            // The value is parsed from its text, so text that is not a number throws
            // NumberFormatException here.
            BigDecimal price = new BigDecimal(value.toString());
            // A zero or negative price, or an equal one, does nothing. BigDecimal.equals also
            // compares scale, so 1.1 against a stored 1.10 counts as a change.
            if (price.signum() <= 0 || price.equals(bean.getOrder().getPriceStop())) {
                return;
            }
            OrderMessageExt changed = ProtocolUtils.getInstance(bean.getOrder());
            changed.setPriceStop(price);
            // The group sent holds only the changed order.
            OrderGroupMessage group = ProtocolUtils.get(changed);
            List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>();
            orders.add(changed);
            group.setOrders(orders);
            OrderEditConfirmationDialog dialog = new OrderEditConfirmationDialog((Frame) GreedContext.get("clientGui"), changed, group);
            // Nothing is published if the dialog is declined. The dialog's owner frame is looked
            // up in the shared context.
            if (dialog.showDialog(null)) {
                GreedContext.publishEvent(new OrderEntryAction(this, group, false));
            }
        }
    }

    public OrdersTableBean getBean(int row) {
        return beans.get(row);
    }

    public OrderMessageExt getOrder(int row) {
        // An out-of-range row, such as -1 for no selection, gives null here, unlike getBean, which
        // throws.
        return row >= 0 && row < beans.size() ? beans.get(row).getOrder() : null;
    }

    public OrderGroupMessage getGroup(int row) {
        return row >= 0 && row < beans.size() ? beans.get(row).getGroup() : null;
    }

    public OrderGroupMessage getGroup(String orderGroupId) {
        return groups.get(orderGroupId);
    }

    public OrderGroupMessage getGroupByOrderId(String orderId) {
        for (OrdersTableBean bean : beans) {
            // The first row with the order id wins, and a null id matches nothing.
            if (orderId != null && orderId.equals(bean.getOrderId())) {
                return bean.getGroup();
            }
        }
        return null;
    }

    /**
     * Orders whose check box is ticked.
     */
    public List<OrderMessageExt> getCheckedOrders() {
        // The orders come back in row order in a new list.
        List<OrderMessageExt> checked = new ArrayList<OrderMessageExt>();
        for (OrdersTableBean bean : beans) {
            if (ProtocolUtils.isSelected(bean.getOrder())) {
                checked.add(bean.getOrder());
            }
        }
        return checked;
    }
}
