package com.dalralix.dds2.greed.gui.component.widget.market.orderentry;

import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;

/**
 * Mediator of the order entry widget: the market components plus the widget itself.
 */
public class OrderEntryWidgetMediator extends AbstractMarketMediator {

    private OrderEntryWidget widget;

    public OrderEntryWidget getWidget() {
        return widget;
    }

    public void setWidget(OrderEntryWidget widget) {
        this.widget = widget;
    }
}
