/*
 * Keeps one row per order group that has an open position, in a list whose index is the model row.
 * It also keeps the ids of ticked positions in a separate set. updateOrderGroup inserts, replaces
 * or removes rows as group messages arrive, and clear empties both collections. While subscribed,
 * every tick for an instrument fires updates for that instrument's rows. Cell values such as
 * current price and pips are recomputed from the last tick on each read. Edits to the stop loss or
 * take profit cells do not change the rows. They publish an OrderEntryAction carrying a one-order
 * group, and the row only changes once updateOrderGroup receives the group again.
 */
package com.dalralix.dds2.greed.gui.component.positions;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickListener;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.transport.common.model.type.Position;
import com.dalralix.ui.components.table.CommonTableBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * Rows of the positions table: one per order group with an open position, computed from the
 * group's filled orders. The current price and the profit in pips follow the ticks while the
 * model is subscribed; the stop loss and take profit columns show the group's pending orders of
 * that kind.
 */
public class PositionsTableModel extends AbstractTableModel implements IInstrumentTickListener {

    private static final long serialVersionUID = 4081276209624838119L;

    /**
     * Model column indices. They must stay in the same order as COLUMN_KEYS, which is indexed by
     * them.
     */
    public static final int COLUMN_CHECK = 0;
    public static final int COLUMN_TIME = 1;
    public static final int COLUMN_EXT_ID = 2;
    public static final int COLUMN_POSITION_ID = 3;
    public static final int COLUMN_INSTRUMENT = 4;
    public static final int COLUMN_SIDE = 5;
    public static final int COLUMN_AMOUNT = 6;
    public static final int COLUMN_PRICE_OPEN = 7;
    public static final int COLUMN_PRICE_CURRENT = 8;
    public static final int COLUMN_STOP_LOSS = 9;
    public static final int COLUMN_TAKE_PROFIT = 10;
    public static final int COLUMN_PL_PIPS = 11;
    public static final int COLUMN_CLOSE = 12;

    /**
     * Also gives the column count, 13, and the raw header keys that the table localises.
     */
    static final String[] COLUMN_KEYS = {"column.select", "column.time", "column.label", "column.position.id", "column.instrument",
        "column.side", "column.amount", "column.open.price", "column.current.price", "column.stop.loss", "column.take.profit",
        "column.pl.pips", "column.close"};

    /**
     * Row i of the table is element i of this list. New positions are appended, so unsorted rows
     * appear in arrival order.
     */
    private final List<Position> positions = new ArrayList<Position>();
    /**
     * Ticks are kept by position id rather than by row, so they survive rows shifting after
     * inserts and removals. A removed group's id is dropped from the set too.
     */
    private final Set<String> checkedPositionIds = new HashSet<String>();
    /**
     * Guards against adding the listener twice or removing it when it is not registered.
     */
    private boolean subscribed;

    public PositionsTableModel() {
        // The model listens to ticks from construction on. The tick manager keeps it registered
        // until unsubscribe is called.
        subscribe();
    }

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
     * Shows the position of the group, or drops its row when nothing of it is open any more.
     */
    public void updateOrderGroup(OrderGroupMessage group) {
        // The row is found by group id, because each stored position's id is set to its group id
        // below.
        int row = indexOf(group.getOrderGroupId());
        Position position = ProtocolUtils.getPosition(group);
        // A position counts as open only with a positive amount. A null position, a null amount,
        // zero or a negative amount all lead to removal.
        boolean open = position != null && position.getAmount() != null && position.getAmount().signum() > 0;
        if (open) {
            // The position is stamped with its group, the group's id and the group's instrument,
            // so later lookups and cell values all read from the group.
            position.setOrderGroup(group);
            position.setPositionId(group.getOrderGroupId());
            position.setInstrument(group.getInstrument());
            if (row >= 0) {
                // Replacing keeps the ticked state, because that state is keyed by id and the id
                // is unchanged.
                positions.set(row, position);
                fireTableRowsUpdated(row, row);
            } else {
                positions.add(position);
                fireTableRowsInserted(positions.size() - 1, positions.size() - 1);
            }
        } else if (row >= 0) {
            positions.remove(row);
            checkedPositionIds.remove(group.getOrderGroupId());
            fireTableRowsDeleted(row, row);
        }
    }

    public void clear() {
        positions.clear();
        checkedPositionIds.clear();
        fireTableDataChanged();
    }

    /**
     * Linear search by id. Returns -1 when no row matches, which updateOrderGroup treats as a new
     * position.
     */
    private int indexOf(String positionId) {
        for (int i = 0; i < positions.size(); i++) {
            if (positions.get(i).getPositionId().equals(positionId)) {
                return i;
            }
        }
        return -1;
    }

    public Position getPosition(int row) {
        // Gives null instead of throwing for a row outside the list, so table clicks on stale rows
        // are harmless.
        return row >= 0 && row < positions.size() ? positions.get(row) : null;
    }

    /**
     * Builds a new list in row order each call. Ticked ids whose position is gone are skipped.
     */
    public List<Position> getCheckedPositions() {
        List<Position> checked = new ArrayList<Position>();
        for (Position position : positions) {
            if (checkedPositionIds.contains(position.getPositionId())) {
                checked.add(position);
            }
        }
        return checked;
    }

    /**
     * The market price a position would close at: the bid for a long one, the ask for a short.
     */
    public static BigDecimal getClosePrice(Position position) {
        // Reads the last tick stored by the tick manager for the position's instrument. It is null
        // before any tick, so the price and pips cells show null then.
        ITick tick = GreedContext.getInstrumentTickManager().getLastTick(Instrument.fromString(position.getInstrument()));
        if (tick == null) {
            return null;
        }
        return BigDecimal.valueOf(position.getPositionSide() == PositionSide.LONG ? tick.getBid() : tick.getAsk());
    }

    /**
     * Profit of the position in pips at the close price, one decimal.
     */
    static BigDecimal getProfitInPips(Position position, BigDecimal closePrice) {
        // Returns null without an open price or a close price, and callers pass that null on.
        if (closePrice == null || position.getPriceOpen() == null) {
            return null;
        }
        // Short positions gain when the price falls, so their difference is negated. Example:
        // short opened at 1.2000, ask 1.1980, pip value 0.0001. The difference is -0.0020, negated
        // to 0.0020, divided by 0.0001 gives 20.0.
        BigDecimal difference = closePrice.subtract(position.getPriceOpen());
        if (position.getPositionSide() != PositionSide.LONG) {
            difference = difference.negate();
        }
        return difference.divide(BigDecimal.valueOf(Instrument.fromString(position.getInstrument()).getPipValue()), 1, RoundingMode.HALF_EVEN);
    }

    /**
     * Returns the first order in the group's list of the wanted kind that is not cancelled, filled
     * or rejected. Any other state counts as pending.
     */
    private static OrderMessageExt getPendingOrder(Position position, boolean stopLoss) {
        OrderGroupMessage group = position.getOrderGroup();
        if (group == null) {
            return null;
        }
        for (OrderMessageExt order : group.getOrders()) {
            if ((stopLoss ? order.isStopLoss() : order.isTakeProfit()) && order.getState() != OrderState.CANCELLED
                    && order.getState() != OrderState.FILLED && order.getState() != OrderState.REJECTED) {
                return order;
            }
        }
        return null;
    }

    @Override
    public void onTickReceived(final Instrument instrument, ITick tick) {
        // Row events are fired on the Swing event thread through invokeLater, so the table
        // repaints from there. Rows are matched on the instrument's string form, which is what
        // positions store.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                for (int row = 0; row < positions.size(); row++) {
                    if (instrument.toString().equals(positions.get(row).getInstrument())) {
                        fireTableRowsUpdated(row, row);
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
        // Row count is the list size, so each fire call above must come after the list change it
        // reports.
        return positions.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMN_KEYS.length;
    }

    @Override
    public String getColumnName(int column) {
        // Returns the untranslated key. Visible header texts come from the table's translate.
        return COLUMN_KEYS[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        // positions.get throws for a row outside the list, unlike getPosition.
        Position position = positions.get(row);
        switch (column) {
            case COLUMN_CHECK:
                // A Boolean, which the table's check renderer reads as ticked or not.
                return checkedPositionIds.contains(position.getPositionId());
            case COLUMN_TIME:
                // Empty text when the group has no opening order or that order has no creation
                // date.
                OrderMessageExt opening = ProtocolUtils.getOpeningOrder(position.getOrderGroup());
                return opening == null || opening.getCreatedDate() == null ? "" : opening.getCreatedDate().toString();
            case COLUMN_EXT_ID:
                return position.getOrderGroup().getExternalSysId();
            case COLUMN_POSITION_ID:
                return position.getPositionId();
            case COLUMN_INSTRUMENT:
                return position.getInstrument();
            case COLUMN_SIDE:
                return position.getPositionSide();
            case COLUMN_AMOUNT:
                // Shows the amount divided by ONE_MILLION, with trailing zeros dropped and printed
                // without an exponent.
                return position.getAmount().divide(GuiUtilsAndConstants.ONE_MILLION).stripTrailingZeros().toPlainString();
            case COLUMN_PRICE_OPEN:
                return position.getPriceOpen();
            case COLUMN_PRICE_CURRENT:
                return getClosePrice(position);
            case COLUMN_STOP_LOSS:
                OrderMessageExt stopLoss = getPendingOrder(position, true);
                // The bean carries the pending order, its display text and its stop price. With no
                // pending order, the text is empty and the price null.
                return new CommonTableBean(stopLoss, stopLoss == null ? "" : stopLoss.getPriceStop().toPlainString(), stopLoss == null ? null : stopLoss.getPriceStop());
            case COLUMN_TAKE_PROFIT:
                OrderMessageExt takeProfit = getPendingOrder(position, false);
                return new CommonTableBean(takeProfit, takeProfit == null ? "" : takeProfit.getPriceStop().toPlainString(), takeProfit == null ? null : takeProfit.getPriceStop());
            case COLUMN_PL_PIPS:
                return getProfitInPips(position, getClosePrice(position));
            case COLUMN_CLOSE:
                // The close cell is shown enabled unless the position is flagged disabled.
                return !position.isDisabled();
            default:
                return null;
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // The close column is not editable. Closing is handled by the table's click listener, not
        // by an editor.
        return column == COLUMN_CHECK || column == COLUMN_STOP_LOSS || column == COLUMN_TAKE_PROFIT;
    }

    /**
     * Ticks a position, or sets its stop loss or take profit: the new price goes to the server as
     * a new or changed closing order of the position's group.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        Position position = positions.get(row);
        if (column == COLUMN_CHECK) {
            // Anything but Boolean.TRUE unticks. The cell update event is what makes the table
            // rerun its status bar sum.
            if (Boolean.TRUE.equals(value)) {
                checkedPositionIds.add(position.getPositionId());
            } else {
                checkedPositionIds.remove(position.getPositionId());
            }
            fireTableCellUpdated(row, column);
        } else if ((column == COLUMN_STOP_LOSS || column == COLUMN_TAKE_PROFIT) && value != null) {
            // The edited value is parsed from its text. Text that is not a number makes the
            // BigDecimal constructor throw, and a null value does nothing.
            BigDecimal price = new BigDecimal(value.toString());
            // Zero or negative prices send nothing.
            if (price.signum() > 0) {
                // Nothing in the rows changes here. The new price shows only once the group comes
                // back through updateOrderGroup.
                GreedContext.publishEvent(new OrderEntryAction(this,
                    createStopOrderGroup(position, column == COLUMN_STOP_LOSS, price), false));
            }
        }
    }

    /**
     * An order group holding the position's stop loss (or take profit) at the given price: the
     * pending one changed, or a new closing order.
     */
    static OrderGroupMessage createStopOrderGroup(Position position, boolean stopLoss, BigDecimal price) {
        OrderGroupMessage group = position.getOrderGroup();
        // When a pending order of this kind exists, the order is built from it through
        // ProtocolUtils.getInstance. Otherwise a new order is started.
        OrderMessageExt existing = getPendingOrder(position, stopLoss);
        OrderMessageExt order = existing != null ? ProtocolUtils.getInstance(existing) : new OrderMessageExt();
        boolean isLong = position.getPositionSide() == PositionSide.LONG;
        order.setOrderGroupId(group.getOrderGroupId());
        order.setInstrument(group.getInstrument());
        order.setDirection(OrderDirection.CLOSE);
        // Closing a long means selling and closing a short means buying, always for the position's
        // whole amount.
        order.setSide(isLong ? OrderSide.SELL : OrderSide.BUY);
        order.setAmount(position.getAmount());
        order.setPriceStop(price);
        // A long closes at the bid, so its stop loss waits for the bid to fall to the price and
        // its take profit for the bid to rise to it. A short watches the ask the other way round.
        if (stopLoss) {
            order.setStopDirection(isLong ? StopDirection.LESS_BID : StopDirection.GREATER_ASK);
        } else {
            order.setStopDirection(isLong ? StopDirection.GREATER_BID : StopDirection.LESS_ASK);
        }
        // The group sent holds only this order and carries the position's group id. Other orders
        // of the group are left out.
        OrderGroupMessage result = ProtocolUtils.get(order);
        result.setOrderGroupId(group.getOrderGroupId());
        List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>();
        orders.add(order);
        result.setOrders(orders);
        return result;
    }
}
