/*
 * Assembles the body of the new-order edit dialog. It stacks the inherited instrument selector
 * (with its currency pair combo disabled), the tick buttons and a conditional order entry panel,
 * then wraps them in a grid bag that keeps the stack at the top. The conditional panel is preset
 * from the mediator's initial instrument, side, line name, stop direction, stop price and limit
 * flag. It is then registered back on the mediator, so build must receive a
 * NewOrderEditPanelMediator.
 */
package com.dalralix.dds2.greed.gui.component.dialog.order.neworder;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.orders.ConditionalOrderEntryPanel;
import com.dalralix.dds2.greed.gui.component.quoter.ConditionalOrderTickButton;
import com.dalralix.dds2.greed.gui.component.quoter.TickButton;
import com.dalralix.dds2.greed.gui.component.widget.market.builder.AbstractMarketBuilder;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * NewOrderEditPanelBuilder - Create panel elements for the new order edit panel
 */
public class NewOrderEditPanelBuilder extends AbstractMarketBuilder {

    /**
     * Children are added top to bottom, with a 3-pixel strut separating the instrument selector
     * from the tick buttons.
     */
    @Override
    public JComponent build(AbstractMarketMediator mediator) {
        JComponent contentPanel = new TransparentPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 0, 5, 0));

        JComponent instrumentSelectionPanel = buildInstrumentSelectionPanel(mediator);
        instrumentSelectionPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

        JComponent tickButtonsPanel = buildTickButtonsPanel(mediator);
        tickButtonsPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

        JComponent conditionalPanel = buildConditionalPanel(mediator);
        conditionalPanel.setBorder(BorderFactory.createEmptyBorder());

        contentPanel.add(instrumentSelectionPanel);
        contentPanel.add(Box.createVerticalStrut(3));
        contentPanel.add(tickButtonsPanel);
        contentPanel.add(conditionalPanel);

        JComponent mainWrapperPanel = new TransparentPanel();
        mainWrapperPanel.setLayout(new GridBagLayout());

        // Row 0 stretches horizontally but has no vertical weight, so the content keeps its
        // preferred height.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.weightx = 1.0;
        gbc.insets.left = 0;
        gbc.insets.right = 0;

        mainWrapperPanel.add(contentPanel, gbc);

        // The same constraints are reused, so fill and anchor carry over. The glue row gets
        // weighty 1.0 and takes all spare height, which pins the content to the top.
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        mainWrapperPanel.add(Box.createGlue(), gbc);

        return mainWrapperPanel;
    }

    /**
     * Tick buttons are conditional order buttons tied to the shared instrument tradability state
     * manager from GreedContext.
     */
    @Override
    protected TickButton createTickButton(OrderSide orderSide, Instrument instrument) {
        return new ConditionalOrderTickButton(orderSide, instrument, GreedContext.getInstrumentTradabilityStateManager());
    }

    protected JComponent buildConditionalPanel(AbstractMarketMediator abstractMarketMediator) {

        // A mediator of any other type makes this cast throw ClassCastException.
        NewOrderEditPanelMediator mediator = (NewOrderEditPanelMediator) abstractMarketMediator;
        ConditionalOrderEntryPanel conditionalOrderEntryPanel = new ConditionalOrderEntryPanel(mediator.getInitInstrument(), mediator.getInitOrderSide(),
            mediator.getInitLineName(), false, false);
        // Stop orders are shown only when the context is neither global nor deliverable XAU.
        conditionalOrderEntryPanel.setStopOrdersVisible(!GreedContext.isGlobal() && !GreedContext.isDeliverableXAU());
        conditionalOrderEntryPanel.setDefaultStopConditionLabels(true);
        // The panel is cleared before the side and price locks so the preset values land on an
        // emptied panel.
        conditionalOrderEntryPanel.clearEverything();
        conditionalOrderEntryPanel.lockOrderSideTo(mediator.getInitOrderSide());

        // init entryPrice and stopDirection
        conditionalOrderEntryPanel.lockEntryPriceAndStopDirection(mediator.getInitStopDirection(), mediator.getInitStopPrice(), mediator.isInitLimit());

        // The panel and its amount controls are stored on the mediator so they stay reachable
        // through it after build returns.
        mediator.setConditionalOrderEntryPanel(conditionalOrderEntryPanel);
        mediator.setAmountLabel(conditionalOrderEntryPanel.getAmountLabel());
        mediator.setAmountSpinnerComboBox(conditionalOrderEntryPanel.getAmountSpinnerComboBox());
        JComponent commonPanel = new TransparentPanel();

        commonPanel.setLayout(new BorderLayout());
        commonPanel.add(conditionalOrderEntryPanel, BorderLayout.CENTER);

        return commonPanel;
    }

    @Override
    protected JComponent buildInstrumentSelectionPanel(AbstractMarketMediator mediator) {

        JComponent panel = super.buildInstrumentSelectionPanel(mediator);
        // The pair cannot be changed here, so the order stays on the instrument the conditional
        // panel was created with.
        mediator.getCurrencyPairComboBox().setEnabled(false);
        return panel;
    }
}
