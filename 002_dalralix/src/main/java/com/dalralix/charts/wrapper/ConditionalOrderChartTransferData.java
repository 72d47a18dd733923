/*
 * Holds one conditional order's chart ID, instrument, side and amount as immutable fields.
 * ConditionalOrderChartTransferable creates one of these each time its transfer data is requested.
 * The class is the representation class of that transferable's data flavor.
 */
package com.dalralix.charts.wrapper;

import com.dalralix.api.Instrument;
import com.dalralix.dds3.transport.msg.types.OrderSide;

import java.io.Serializable;
import java.math.BigDecimal;

public class ConditionalOrderChartTransferData implements Serializable {
    /**
     * Chart ID
     */
    private final int chartId;
    /**
     * Chart instrument
     */
    private final Instrument instrument;
    /**
     * Conditional order side
     */
    private final OrderSide side;
    /**
     * Conditional order amount
     */
    private final BigDecimal amount;

    public ConditionalOrderChartTransferData(final int chartId, final Instrument instrument, final OrderSide side, final BigDecimal amount) {
        this.chartId = chartId;
        this.instrument = instrument;
        this.side = side;
        this.amount = amount;
    }

    public int getChartId() {
        return chartId;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public OrderSide getSide() {
        return side;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Joins the four fields with single spaces, and any null field prints as "null", so the result
     * always has four space-separated parts.
     */
    @Override
    public String toString() {
        return chartId + " " + instrument + " " + side + " " + amount;
    }
}
