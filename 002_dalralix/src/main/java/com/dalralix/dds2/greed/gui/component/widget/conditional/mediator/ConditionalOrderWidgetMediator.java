/*
 * Holds the parts of the conditional order widget so that other code can reach them through one
 * object: the widget, a separate entry panel and tab for each of sell and buy, and the tabbed pane
 * that holds both tabs. Nothing here creates, links or checks these parts. Each getter returns
 * null until its setter has been called, so whoever builds the widget must set every part before
 * others read them.
 */
package com.dalralix.dds2.greed.gui.component.widget.conditional.mediator;

import com.dalralix.dds2.greed.gui.component.orders.ConditionalOrderEntryPanel;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.component.widget.market.orderentry.OrderEntryWidget;
import com.dalralix.ui.components.tabbedpane.CommonTab;
import com.dalralix.ui.components.tabbedpane.CommonTabbedPane;

/**
 * Mediator of the conditional order widget: a sell and a buy entry panel, each on its own tab.
 */
public class ConditionalOrderWidgetMediator extends AbstractMarketMediator {

    /**
     * Inherited market components sit in AbstractMarketMediator; this field adds the widget that
     * contains them.
     */
    private OrderEntryWidget widget;
    /**
     * Sell and buy each get their own panel and tab; swapping a setter call puts a panel on the
     * wrong side's tab.
     */
    private ConditionalOrderEntryPanel sellConditionalOrderEntryPanel;
    private ConditionalOrderEntryPanel buyConditionalOrderEntryPanel;
    private CommonTab sellTab;
    private CommonTab buyTab;
    /**
     * The pane shows sellTab and buyTab; this class does not add them to it.
     */
    private CommonTabbedPane tabbedPane;

    public OrderEntryWidget getWidget() {
        return widget;
    }

    public void setWidget(OrderEntryWidget widget) {
        this.widget = widget;
    }

    public ConditionalOrderEntryPanel getSellConditionalOrderEntryPanel() {
        return sellConditionalOrderEntryPanel;
    }

    public void setSellConditionalOrderEntryPanel(ConditionalOrderEntryPanel panel) {
        this.sellConditionalOrderEntryPanel = panel;
    }

    public ConditionalOrderEntryPanel getBuyConditionalOrderEntryPanel() {
        return buyConditionalOrderEntryPanel;
    }

    public void setBuyConditionalOrderEntryPanel(ConditionalOrderEntryPanel panel) {
        this.buyConditionalOrderEntryPanel = panel;
    }

    public CommonTab getSellTab() {
        return sellTab;
    }

    public void setSellTab(CommonTab sellTab) {
        this.sellTab = sellTab;
    }

    public CommonTab getBuyTab() {
        return buyTab;
    }

    public void setBuyTab(CommonTab buyTab) {
        this.buyTab = buyTab;
    }

    public CommonTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    public void setTabbedPane(CommonTabbedPane tabbedPane) {
        this.tabbedPane = tabbedPane;
    }
}
