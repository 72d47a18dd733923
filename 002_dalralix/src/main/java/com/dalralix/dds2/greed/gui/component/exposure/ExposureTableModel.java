/*
 * Groups the rows of a PositionsTableModel by instrument into ExposureHolder rows, in the order
 * each instrument's first position appears. While subscribed, every change of the positions model
 * triggers rebuild, which regroups all rows, keeps each instrument's checkbox state and fires a
 * full data change. Cell values are derived from the holder when read: net amount and direction
 * from the summed long and short amounts, price as an amount-weighted average, and margin or
 * profit/loss in the account currency via getMoney.
 */
package com.dalralix.dds2.greed.gui.component.exposure;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.component.orders.OrdersTablesUtils;
import com.dalralix.dds2.greed.gui.component.positions.PositionsTableModel;
import com.dalralix.dds2.greed.gui.component.table.MoneyCellRenderer;
import com.dalralix.dds2.greed.model.AccountStatement;
import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.transport.common.model.type.Position;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * Exposure per instrument: the open positions of the positions table summed by side. The model
 * follows the positions table model it is given while it is subscribed.
 */
public class ExposureTableModel extends AbstractTableModel {

    private static final long serialVersionUID = -2207045617342718087L;

    /**
     * These indexes address COLUMN_KEYS and COLUMN_IDS by position, so all three must stay in
     * step.
     */
    public static final int COLUMN_CHECK = 0;
    public static final int COLUMN_INSTRUMENT = 1;
    public static final int COLUMN_DIRECTION = 2;
    public static final int COLUMN_EXPOSURE = 3;
    public static final int COLUMN_NET_AMOUNT = 4;
    public static final int COLUMN_PRICE = 5;
    public static final int COLUMN_USED_MARGIN = 6;
    public static final int COLUMN_PL = 7;
    public static final int COLUMN_CLOSE = 8;

    /**
     * The count of keys is also the column count; getColumnName returns the raw key, while
     * ExposureTable sets the translated header.
     */
    static final String[] COLUMN_KEYS = {"column.select", "column.instrument", "column.direction", "column.long.short", "column.amount",
        "column.price", "column.used.margin", "column.pl", "column.close"};
    /** The columns' identifiers, as the workspace stores them. */
    static final String[] COLUMN_IDS = {"check", "instrument", "direction", "longshort", "amount", "price", "usedMargin", "pl", "close"};

    /**
     * The positions of one instrument: amounts (in units) and counts of the long and short ones.
     */
    public static class ExposureHolder {
        public final String instrument;
        /**
         * Long and short positions mixed, in the order added; ExposureTable closes every one in
         * this list.
         */
        public final List<Position> positions = new ArrayList<Position>();
        public BigDecimal amountL = BigDecimal.ZERO;
        public BigDecimal amountS = BigDecimal.ZERO;
        public int countL;
        public int countS;
        /**
         * Checkbox state; rebuild copies it to the new holder of the same instrument.
         */
        private boolean selected;

        public ExposureHolder(String instrument) {
            this.instrument = instrument;
        }

        /**
         * Any side other than LONG is counted as short.
         */
        void add(Position position) {
            positions.add(position);
            if (position.getPositionSide() == PositionSide.LONG) {
                amountL = amountL.add(position.getAmount());
                countL++;
            } else {
                amountS = amountS.add(position.getAmount());
                countS++;
            }
        }

        /**
         * Long minus short amount.
         */
        public BigDecimal getNetAmount() {
            // Long 3,000,000 and short 1,000,000 give 2,000,000, so the direction is LONG.
            return amountL.subtract(amountS);
        }

        /**
         * The side of the net amount, null when it is 0.
         */
        public PositionSide getDirection() {
            int sign = getNetAmount().signum();
            return sign > 0 ? PositionSide.LONG : sign < 0 ? PositionSide.SHORT : null;
        }

        /**
         * The open price of the positions on the net amount's side, averaged by their amounts.
         */
        public BigDecimal getPrice() {
            // Only positions on the net side with an open price count. Long 1,000,000 at 1.1000
            // and 3,000,000 at 1.1200 give (1,100,000 + 3,360,000) / 4,000,000 = 1.1150, written
            // with one digit beyond the pip scale (1.11500 for a pip scale of 4). A zero net
            // amount makes the direction null, so positions with a side don't match and the result
            // is null.
            BigDecimal amount = BigDecimal.ZERO;
            BigDecimal value = BigDecimal.ZERO;
            for (Position position : positions) {
                if (position.getPositionSide() == getDirection() && position.getPriceOpen() != null) {
                    amount = amount.add(position.getAmount());
                    value = value.add(position.getAmount().multiply(position.getPriceOpen()));
                }
            }
            return amount.signum() == 0 ? null : value.divide(amount, Instrument.fromString(instrument).getPipScale() + 1, RoundingMode.HALF_EVEN);
        }

        /**
         * Disabled while any of its positions is.
         */
        public boolean isDisabled() {
            for (Position position : positions) {
                if (position.isDisabled()) {
                    return true;
                }
            }
            return false;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    private final List<ExposureHolder> holders = new ArrayList<ExposureHolder>();
    private final PositionsTableModel positionsModel;
    private final TableModelListener positionsListener = new TableModelListener() {
        @Override
        public void tableChanged(TableModelEvent e) {
            rebuild();
        }
    };

    /**
     * Guards subscribe so the listener is registered at most once.
     */
    private boolean subscribed;

    public ExposureTableModel(PositionsTableModel positionsModel) {
        this.positionsModel = positionsModel;
        subscribe();
    }

    /**
     * Follows the positions again, from their current rows.
     */
    public void subscribe() {
        if (!subscribed) {
            positionsModel.addTableModelListener(positionsListener);
            subscribed = true;
            // Rebuilding here catches up with changes made while unsubscribed.
            rebuild();
        }
    }

    public void unsubscribe() {
        positionsModel.removeTableModelListener(positionsListener);
        subscribed = false;
    }

    private void rebuild() {
        // Selections are remembered by instrument name because holder objects are replaced on
        // every rebuild; an instrument that reappears keeps its checkbox, and a new one starts
        // unchecked.
        Map<String, Boolean> selection = new LinkedHashMap<String, Boolean>();
        for (ExposureHolder holder : holders) {
            selection.put(holder.instrument, holder.isSelected());
        }
        Map<String, ExposureHolder> byInstrument = new LinkedHashMap<String, ExposureHolder>();
        // The LinkedHashMap keeps instruments in the order their first position appears in the
        // positions model.
        for (int row = 0; row < positionsModel.getRowCount(); row++) {
            Position position = positionsModel.getPosition(row);
            ExposureHolder holder = byInstrument.get(position.getInstrument());
            if (holder == null) {
                holder = new ExposureHolder(position.getInstrument());
                holder.setSelected(Boolean.TRUE.equals(selection.get(position.getInstrument())));
                byInstrument.put(position.getInstrument(), holder);
            }
            holder.add(position);
        }
        holders.clear();
        holders.addAll(byInstrument.values());
        // Rows may appear, vanish or move, so a full data change is fired rather than events for
        // single rows.
        fireTableDataChanged();
    }

    public ExposureHolder getHolder(int row) {
        // An out-of-range row gives null here, unlike getValueAt, which reads the list directly.
        return row >= 0 && row < holders.size() ? holders.get(row) : null;
    }

    @Override
    public int getRowCount() {
        return holders.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMN_KEYS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMN_KEYS[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        ExposureHolder holder = holders.get(row);
        switch (column) {
            case COLUMN_CHECK:
                return holder.isSelected();
            case COLUMN_INSTRUMENT:
                return holder.instrument;
            case COLUMN_DIRECTION:
                return holder.getDirection();
            case COLUMN_EXPOSURE:
                // The whole holder is returned; the column's ExposureHolderRenderer formats it.
                return holder;
            case COLUMN_NET_AMOUNT:
                // The absolute net amount divided by GuiUtilsAndConstants.ONE_MILLION; the
                // direction column carries the sign.
                return holder.getNetAmount().abs().divide(GuiUtilsAndConstants.ONE_MILLION);
            case COLUMN_PRICE:
                return holder.getPrice();
            case COLUMN_USED_MARGIN:
            case COLUMN_PL:
                return getMoney(holder, column == COLUMN_PL);
            case COLUMN_CLOSE:
                // True only while none of the holder's positions is disabled.
                return !holder.isDisabled();
            default:
                return null;
        }
    }

    /**
     * The profit/loss of the instrument's positions at their close prices, or the margin they use
     * (their value at the close prices over the account's leverage), in the account currency; null
     * while a price or the account is unknown.
     */
    private static MoneyCellRenderer.Money getMoney(ExposureHolder holder, boolean profitLoss) {
        // Sums, for each position, either the profit/loss or the amount times the close price; a
        // single missing value makes the whole cell null rather than a partial sum.
        BigDecimal sum = BigDecimal.ZERO;
        for (Position position : holder.positions) {
            BigDecimal closePrice = PositionsTableModel.getClosePrice(position);
            BigDecimal value = profitLoss ? Position.getProfitLoss(position.getInstrument(), position.getAmount(), position.getPriceOpen(),
                    closePrice, position.getPositionSide()) : closePrice == null ? null : position.getAmount().multiply(closePrice);
            if (value == null) {
                return null;
            }
            sum = sum.add(value);
        }
        AccountStatement statement = GreedContext.getAccountStatement();
        MoneyCellRenderer.Money money = OrdersTablesUtils.getProfitLossInAccountCurrency(sum, statement, Instrument.fromString(holder.instrument));
        // A null conversion, and every profit/loss, is returned as OrdersTablesUtils gave it.
        if (money == null || profitLoss) {
            return money;
        }
        // Margin is the converted value divided by the leverage, rounded half-even to the account
        // currency's precision: 110,000 at leverage 100 with precision 2 gives 1100.00. A missing
        // or non-positive leverage gives null instead of a division.
        Integer leverage = statement.getLastAccountState().getLeverage();
        return leverage == null || leverage <= 0 ? null : new MoneyCellRenderer.Money(
                money.getValue().divide(BigDecimal.valueOf(leverage), statement.getCurrencyPrecision(), RoundingMode.HALF_EVEN), money.getCurrency());
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Only the checkbox column is editable; ExposureTable's click handler edits it through the
        // table.
        return column == COLUMN_CHECK;
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        if (column == COLUMN_CHECK) {
            // Any value other than Boolean.TRUE clears the selection.
            holders.get(row).setSelected(Boolean.TRUE.equals(value));
            fireTableCellUpdated(row, column);
        }
    }
}
