/*
 * Carries conditional order chart info through AWT data transfer under one custom flavor. The
 * constructor stores the chart ID, instrument, side and amount. Only the static flavor is offered
 * and accepted, and requesting the data wraps the stored fields in a new
 * ConditionalOrderChartTransferData.
 */
package com.dalralix.charts.wrapper;

import com.dalralix.api.Instrument;
import com.dalralix.dds3.transport.msg.types.OrderSide;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * A transferable wrapper for conditional order chart info.
 */
public class ConditionalOrderChartTransferable implements Transferable {

    /**
     * Receivers must pass this exact instance to get a match from isDataFlavorSupported.
     */
    public static final DataFlavor CONDITIONAL_ORDER_CHART_DATA_FLAVOR = new DataFlavor(ConditionalOrderChartTransferData.class, "Conditional order");

    /**
     * Chart ID
     */
    private int chartId;
    /**
     * Chart instrument
     */
    private Instrument instrument;
    /**
     * Conditional order side
     */
    private OrderSide side;
    /**
     * Conditional order amount
     */
    private BigDecimal amount;

    public ConditionalOrderChartTransferable(final int chartId, final Instrument instrument, final OrderSide side, final BigDecimal amount) {
        this.chartId = chartId;
        this.instrument = instrument;
        this.side = side;
        this.amount = amount;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        // Returns a new array on each call, so a caller that changes it does not affect later
        // calls.
        return new DataFlavor[] { CONDITIONAL_ORDER_CHART_DATA_FLAVOR };
    }

    @Override
    public boolean isDataFlavorSupported(final DataFlavor flavor) {
        // Compares by reference, so a separately built DataFlavor for the same class returns
        // false.
        return flavor == CONDITIONAL_ORDER_CHART_DATA_FLAVOR;
    }

    @Override
    public Object getTransferData(final DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        // Builds a new data object from the current fields on every call, whatever flavor is
        // passed.
        return new ConditionalOrderChartTransferData(chartId, instrument, side, amount);
    }
}
