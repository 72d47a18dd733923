/*
 * Builds a ticker panel for an order dialog: the inherited instrument selection panel with its
 * currency pair combo box disabled, plus a tick button panel placed at its south edge, with bid
 * and ask button colours taken from the globally selected colour mode.
 */
package com.dalralix.dds2.greed.gui.component.dialog.order;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.quoter.ConditionalOrderTickButton;
import com.dalralix.dds2.greed.gui.component.quoter.TickButton;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.component.widget.instant.CurrencyPairComboBoxBig;
import com.dalralix.dds2.greed.gui.component.widget.market.builder.AbstractMarketBuilder;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorController;
import com.dalralix.dds3.transport.msg.types.OrderSide;

import java.awt.BorderLayout;
import javax.swing.JComponent;

public class TickerPanelBuilder extends AbstractMarketBuilder {

    @Override
    public JComponent build(AbstractMarketMediator mediator) {
        // The tick button panel is added with a BorderLayout constraint, so this panel must use a
        // BorderLayout.
        JComponent tickerPanel = buildInstrumentSelectionPanel(mediator);
        JComponent tickButtonPanel = buildTickButtonsPanel(mediator);
        tickerPanel.add(tickButtonPanel, BorderLayout.SOUTH);

        // The colour mode is read once per build call, and this class does not reapply it later.
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        TickButtonColorMode modeForPanel = tickButtonColorController.getSelectedColorMode();
        mediator.getTickerButtonsPanel().setButtonsMode(modeForPanel.getBid(), modeForPanel.getAsk());
        return tickerPanel;
    }

    @Override
    protected JComponent buildInstrumentSelectionPanel(AbstractMarketMediator mediator) {
        JComponent panel = super.buildInstrumentSelectionPanel(mediator);
        CurrencyPairComboBoxBig currencyPairComboBox = mediator.getCurrencyPairComboBox();
        // Disabled so the user cannot change the instrument from this panel.
        currencyPairComboBox.setEnabled(false);
        return panel;
    }

    @Override
    protected TickButton createTickButton(OrderSide orderSide, Instrument instrument) {
        return new ConditionalOrderTickButton(orderSide, instrument,
            GreedContext.getInstrumentTradabilityStateManager());
    }
}
