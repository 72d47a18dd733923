/*
 * Lays out the order-entry content as a vertical stack of panels made by inherited builder methods
 * from the mediator, mostly with 5-pixel side padding. Some panels are added only when context
 * flags allow, though every panel is built either way. The stack is then wrapped in a grid-bag
 * panel with a glue row beneath it. The conditional panel is built here and registered on the
 * mediator along with its amount controls.
 */
package com.dalralix.dds2.greed.gui.component.widget.market.orderentry;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.orders.ConditionalOrderEntryPanel;
import com.dalralix.dds2.greed.gui.component.widget.market.builder.AbstractMarketBuilder;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

public class OrderEntryWidgetBuilder extends AbstractMarketBuilder {

	@Override
	public JComponent build(AbstractMarketMediator abstractMarketMediator) {

		JComponent topMostPanel = new TransparentPanel();
		topMostPanel.setLayout(new BoxLayout(topMostPanel, BoxLayout.Y_AXIS));
		topMostPanel.setBorder(BorderFactory.createEmptyBorder(1, 0, 5, 0));


		JComponent instrumentPanel = buildInstrumentSelectionPanel(abstractMarketMediator);
		instrumentPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

		JComponent sentimentBarPanel = buildSentimentBarPanel(abstractMarketMediator);
		sentimentBarPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
		// The strut goes inside the sentiment panel itself and adds spacing below the bar.
		sentimentBarPanel.add(Box.createVerticalStrut(3));

		JComponent sellBuyButtonsPanel = buildTickButtonsPanel(abstractMarketMediator);
		sellBuyButtonsPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

		JComponent placeBidOfferPanel = buildPlaceBidOfferPanel(abstractMarketMediator);
		placeBidOfferPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

		JComponent conditionalPanel = buildConditionalPanel(abstractMarketMediator);
		conditionalPanel.setBorder(BorderFactory.createEmptyBorder());

		JComponent marketDepthPanel = buildMarketDepthPanel(abstractMarketMediator);
		marketDepthPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

		topMostPanel.add(instrumentPanel);
		topMostPanel.add(Box.createVerticalStrut(3));
		// The sentiment bar is placed only in the snapshot version; the widget's setter also
		// refuses changes outside it.
		if (GreedContext.isSnapshotVersion()) {
			topMostPanel.add(sentimentBarPanel);
		}
		topMostPanel.add(sellBuyButtonsPanel);

		// The place-bid-offer panel is left out when any of these three context flags is set, even
		// though it has already been built.
		if (!GreedContext.isContest() && !GreedContext.isPlaceBidOfferHidden() && !GreedContext.isDeliverableXAU()) {
			topMostPanel.add(placeBidOfferPanel);
		}
		topMostPanel.add(Box.createVerticalStrut(2));
		topMostPanel.add(conditionalPanel);
		topMostPanel.add(marketDepthPanel);

		// Row 0 holds the stack, filling horizontally with weightx 1 and no vertical weight. Row 1
		// holds glue with weighty 1, which takes all extra height, so the stack keeps its
		// preferred height at the top.
		JComponent topMostPanel2 = new TransparentPanel();
		topMostPanel2.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.weightx = 1;
		gbc.insets.left = 0;
		gbc.insets.right = 0;
		topMostPanel2.add(topMostPanel, gbc);

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1;
		gbc.weighty = 1;
		topMostPanel2.add(Box.createGlue(), gbc);

		return topMostPanel2;
	}

	protected JComponent buildConditionalPanel(AbstractMarketMediator abstractMarketMediator) {
		// The cast requires an OrderEntryWidgetMediator whose widget is already set, since that
		// widget's instrument seeds the conditional panel.
		OrderEntryWidgetMediator mediator = (OrderEntryWidgetMediator) abstractMarketMediator;

		ConditionalOrderEntryPanel conditionalOrderEntryPanel = new ConditionalOrderEntryPanel(mediator.getWidget().getInstrument());

		// Registering the panel and its amount label and spinner lets the widget reach them later,
		// for example to show or hide the conditional section.
		mediator.setConditionalOrderEntryPanel(conditionalOrderEntryPanel);
		mediator.setAmountLabel(conditionalOrderEntryPanel.getAmountLabel());
		mediator.setAmountSpinnerComboBox(conditionalOrderEntryPanel.getAmountSpinnerComboBox());

		JComponent commonPanel = new TransparentPanel();
		commonPanel.setLayout(new BorderLayout());
		commonPanel.add(conditionalOrderEntryPanel, BorderLayout.CENTER);

		return commonPanel;
	}
}
