package com.dalralix.dds2.greed.gui.component.widget.instant.builder;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.widget.market.builder.AbstractMarketBuilder;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.ui.components.panel.TransparentPanel;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * Builds the instant order panel: instrument, tick buttons, place bid/offer, amount and market
 * depth, top to bottom.
 */
public class InstantOrderWidgetBuilder extends AbstractMarketBuilder {

    @Override
    public JComponent build(AbstractMarketMediator mediator) {
        JComponent contentPanel = new TransparentPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.add(buildInstrumentSelectionPanel(mediator));
        contentPanel.add(Box.createVerticalStrut(3));
        contentPanel.add(buildTickButtonsPanel(mediator));
        JComponent placeBidOfferPanel = buildPlaceBidOfferPanel(mediator);
        // As in the market overview, place bid/offer is left out where the platform hides it.
        if (!GreedContext.isContest() && !GreedContext.isPlaceBidOfferHidden() && !GreedContext.isDeliverableXAU()) {
            contentPanel.add(placeBidOfferPanel);
            contentPanel.add(Box.createVerticalStrut(2));
        }
        contentPanel.add(buildAmountPanel(mediator));
        contentPanel.add(Box.createVerticalStrut(2));
        contentPanel.add(buildMarketDepthPanel(mediator));
        contentPanel.add(Box.createVerticalGlue());
        return contentPanel;
    }
}
