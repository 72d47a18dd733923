package com.dalralix.dds2.greed.gui.component.widget.instant.mediator;

import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.component.widget.market.orderentry.OrderEntryWidget;

/**
 * Mediator of the instant order widget: the market components plus the widget they sit in.
 */
public class InstantOrderWidgetMediator extends AbstractMarketMediator {

    private OrderEntryWidget widget;

    public OrderEntryWidget getWidget() {
        return widget;
    }

    public void setWidget(OrderEntryWidget widget) {
        this.widget = widget;
    }
}
