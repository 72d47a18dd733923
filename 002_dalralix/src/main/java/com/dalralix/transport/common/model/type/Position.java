package com.dalralix.transport.common.model.type;

import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.PositionSide;

import java.math.BigDecimal;

/**
 * An open position of the account: an order group's filled amount on one side of an instrument,
 * at its open price.
 */
public class Position {

    private String positionId;
    private String instrument;
    private BigDecimal amount;
    private PositionSide positionSide;
    private BigDecimal priceOpen;
    private BigDecimal priceOpenMargin;
    private String tag;
    private OrderGroupMessage orderGroup;

    /**
     * @return the profit of the amount between the two prices, in the instrument's secondary
     *         currency (negative for a loss)
     */
    public static BigDecimal getProfitLoss(String instrument, BigDecimal amount, BigDecimal openPrice, BigDecimal closePrice,
            PositionSide positionSide) {
        if (amount == null || openPrice == null || closePrice == null) {
            return null;
        }
        BigDecimal profit = closePrice.subtract(openPrice).multiply(amount);
        return positionSide == PositionSide.SHORT ? profit.negate() : profit;
    }

    /**
     * Whether the position waits for the answer to a change of its orders (they are marked
     * disabled meanwhile).
     */
    public boolean isDisabled() {
        return hasOrderFlag("DISABLED");
    }

    /**
     * Whether the position is checked in a table (its orders carry the selection mark).
     */
    public boolean isSelected() {
        return hasOrderFlag("SELECTED");
    }

    /**
     * Whether a closing order of the position is under way (created or executing, not yet filled).
     */
    public boolean isInClosingState() {
        if (orderGroup != null && orderGroup.getOrders() != null) {
            for (OrderMessageExt order : orderGroup.getOrders()) {
                if (order.getDirection() == OrderDirection.CLOSE
                    && (order.getState() == OrderState.CREATED || order.getState() == OrderState.EXECUTING)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasOrderFlag(String property) {
        if (orderGroup != null && orderGroup.getOrders() != null) {
            for (OrderMessageExt order : orderGroup.getOrders()) {
                if (order.getProperties() != null && Boolean.parseBoolean(order.getProperties().get(property))) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public PositionSide getPositionSide() {
        return positionSide;
    }

    public void setPositionSide(PositionSide positionSide) {
        this.positionSide = positionSide;
    }

    public BigDecimal getPriceOpen() {
        return priceOpen;
    }

    public void setPriceOpen(BigDecimal priceOpen) {
        this.priceOpen = priceOpen;
    }

    /**
     * The average initial client price of the filled orders on the position's side.
     */
    public BigDecimal getPriceClientInitial() {
        return priceOpenMargin;
    }

    public void setPriceOpenMargin(BigDecimal priceOpenMargin) {
        this.priceOpenMargin = priceOpenMargin;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public OrderGroupMessage getOrderGroup() {
        return orderGroup;
    }

    public void setOrderGroup(OrderGroupMessage orderGroup) {
        this.orderGroup = orderGroup;
    }

    @Override
    public String toString() {
        return "Position " + positionId + " " + positionSide + " " + amount + " " + instrument + " @ " + priceOpen;
    }
}
