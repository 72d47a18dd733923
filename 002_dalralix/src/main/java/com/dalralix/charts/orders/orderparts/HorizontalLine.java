package com.dalralix.charts.orders.orderparts;

import com.dalralix.api.IEngine;
import com.dalralix.api.Instrument;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.dds2.greed.util.IOrderUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal line of an order on the chart (its stop loss, take profit...) at the order's price. While
 * the user drags it the line is selected and follows the selected price.
 */
public abstract class HorizontalLine {

    protected final String orderGroupId;
    protected final IChartTheme theme;
    protected final IOrderUtils orderUtils;
    protected final Instrument instrument;
    /**
     * Texts shown beside the line, rebuilt by {@link #getInfo()}.
     */
    protected final List<String> info = new ArrayList<String>();

    private String orderId;
    private BigDecimal price;
    private BigDecimal selectedPrice;
    private boolean selected;
    private BigDecimal amount;
    private IEngine.OrderCommand openOrderCommand;

    public HorizontalLine(String orderGroupId, IChartTheme theme, IOrderUtils orderUtils, Instrument instrument) {
        this.orderGroupId = orderGroupId;
        this.theme = theme;
        this.orderUtils = orderUtils;
        this.instrument = instrument;
    }

    public abstract List<String> getInfo();

    public String getOrderGroupId() {
        return orderGroupId;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getSelectedPrice() {
        return selectedPrice;
    }

    public void setSelectedPrice(BigDecimal selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public IEngine.OrderCommand getOpenOrderCommand() {
        return openOrderCommand;
    }

    public void setOpenOrderCommand(IEngine.OrderCommand openOrderCommand) {
        this.openOrderCommand = openOrderCommand;
    }

    /**
     * The price the line stands at now: the selected one while dragged.
     */
    public BigDecimal getShownPrice() {
        return selected && selectedPrice != null ? selectedPrice : price;
    }
}
