/*
 * Keeps the values a new entry order starts from, fixed for the mediator's life.
 * NewOrderEditDialog creates the mediator inside its own constructor and passes itself while it is
 * still being built. It then hands the mediator to the panel builder and to the decorator, so both
 * read the same dialog, instrument, side, line name, stop direction, stop price and limit flag
 * from it.
 */
package com.dalralix.dds2.greed.gui.component.dialog.order.neworder;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;

import java.math.BigDecimal;

/**
 * Mediator of the new order panel that a chart line opens: the dialog and the order the line
 * stands for (instrument, side, condition and price).
 */
public class NewOrderEditPanelMediator extends AbstractMarketMediator {

    /**
     * Refers back to the dialog that created it; when the mediator is constructed, that dialog has
     * no content pane or size set yet.
     */
    private final NewOrderEditDialog dialog;
    private final Instrument initInstrument;
    private final OrderSide initOrderSide;
    private final String initLineName;
    private final StopDirection initStopDirection;
    /**
     * Kept as the BigDecimal given, with the scale it was passed with.
     */
    private final BigDecimal initStopPrice;
    private final boolean initLimit;

    public NewOrderEditPanelMediator(NewOrderEditDialog dialog, Instrument initInstrument, OrderSide initOrderSide, String initLineName,
                                     StopDirection initStopDirection, BigDecimal initStopPrice, boolean initLimit) {
        this.dialog = dialog;
        this.initInstrument = initInstrument;
        this.initOrderSide = initOrderSide;
        this.initLineName = initLineName;
        this.initStopDirection = initStopDirection;
        this.initStopPrice = initStopPrice;
        this.initLimit = initLimit;
    }

    public NewOrderEditDialog getDialog() {
        return dialog;
    }

    public Instrument getInitInstrument() {
        return initInstrument;
    }

    public OrderSide getInitOrderSide() {
        return initOrderSide;
    }

    public String getInitLineName() {
        return initLineName;
    }

    public StopDirection getInitStopDirection() {
        return initStopDirection;
    }

    public BigDecimal getInitStopPrice() {
        return initStopPrice;
    }

    public boolean isInitLimit() {
        return initLimit;
    }
}
