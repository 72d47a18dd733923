/*
 * A base for market widget builders, in which each protected method creates one group of Swing
 * components. Each method hands the group's parts to the given AbstractMarketMediator through its
 * setters and returns the container for the subclass's build to place. Subclasses implement build
 * and choose which groups to assemble. The mediator is the state these methods share. Both
 * buildMarketDepthPanel and buildNoTradeAlertPanel set the alert text and the no-trade alert
 * panel, so whichever runs later replaces the other's components.
 */
package com.dalralix.dds2.greed.gui.component.widget.market.builder;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.marketdepth.MarketDepthPanel;
import com.dalralix.dds2.greed.gui.component.quoter.SpreadLabel;
import com.dalralix.dds2.greed.gui.component.quoter.StatusLabel;
import com.dalralix.dds2.greed.gui.component.quoter.TickButton;
import com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel;
import com.dalralix.dds2.greed.gui.component.quoter.sentimentbar.SentimentBarPanel;
import com.dalralix.dds2.greed.gui.component.widget.instant.CurrencyPairComboBoxBig;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountLabel;
import com.dalralix.dds2.greed.gui.util.spinners.AmountJSpinner;
import com.dalralix.dds2.greed.gui.util.spinners.AmountSpinnerComboBox;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Builds market widget components and registers them with the mediator.
 */
public abstract class AbstractMarketBuilder {
    public abstract JComponent build(final AbstractMarketMediator mediator);

    protected JComponent buildInstrumentSelectionPanel(final AbstractMarketMediator mediator) {
        JComponent panel = new TransparentPanel();
        panel.setLayout(new BorderLayout());

        // The combo box is tied to the mediator's group id, so widgets in the same group share
        // instrument selection through it.
        CurrencyPairComboBoxBig currencyPairComboBox = new CurrencyPairComboBoxBig(mediator.getGroupId());
        mediator.setCurrencyPairComboBox(currencyPairComboBox);
        panel.add(currencyPairComboBox, BorderLayout.CENTER);
        return panel;
    }

    protected JComponent buildTickButtonsPanel(final AbstractMarketMediator mediator) {
        JComponent prntPanel = new TransparentPanel();
        prntPanel.setLayout(new BoxLayout(prntPanel, BoxLayout.LINE_AXIS));
        // Both tick buttons start on the default instrument; the SELL button is placed as the bid
        // and the BUY button as the ask.
        Instrument defaultInstrument = GreedContext.getDefaultInstrument();

        TickButton bid = createTickButton(OrderSide.SELL, defaultInstrument);
        TickButton ask = createTickButton(OrderSide.BUY, defaultInstrument);

        prntPanel.add(bid);
        prntPanel.add(Box.createHorizontalStrut(2));
        prntPanel.add(ask);
        // The preferred size is both button widths plus the 2-pixel strut, with the height taken
        // from the bid button, using the sizes the buttons have right after construction.
        Dimension preferredSize = new Dimension(bid.getWidth() + 2 + ask.getWidth(), bid.getHeight());
        GuiUtils.setAllSizes(prntPanel, preferredSize);

        JLayeredPane layeredPane = new JLayeredPane();
        layeredPane.setOpaque(false);
        // The layered pane has no layout manager, so its bounds are set explicitly, and its center
        // positions the spread label.
        layeredPane.setBounds(prntPanel.getBounds());

        int centerX = (int) layeredPane.getBounds().getCenterX();
        int centerY = (int) layeredPane.getBounds().getCenterY();

        SpreadLabel spreadLabel = new SpreadLabel();
        spreadLabel.setText("--/-");
        spreadLabel.setSize(27, 14);
        // Centers the 27x14 spread label horizontally with its top 1 pixel below the vertical
        // middle, e.g. for a width of 200, centerX is 100 and x is 100 - 13 = 87.
        spreadLabel.setBounds(centerX - spreadLabel.getWidth() / 2, centerY + 1, spreadLabel.getWidth(), spreadLabel.getHeight());
        spreadLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        spreadLabel.setHorizontalAlignment(SwingConstants.CENTER);

        // Buttons go on layer 0, the status label on layer 1 and the spread label on layer 2;
        // higher layers paint above lower ones, so both labels overlay the buttons.
        layeredPane.add(prntPanel, 0, 0);

        StatusLabel statusLabel = new StatusLabel();
        statusLabel.setSize(250, 50);
        statusLabel.setBounds(0, 0, statusLabel.getWidth(), statusLabel.getHeight());
        statusLabel.setLafPropertyForeground("CommonLabel.lightForeground");
        // The status label starts hidden and is only shown by code that holds it through the
        // ticker buttons panel.
        statusLabel.setVisible(false);
        layeredPane.add(statusLabel, 1, 1);
        layeredPane.add(spreadLabel, 2, 2);

        JComponent container = new TransparentPanel(new BorderLayout());
        // The container gets the same fixed size, because the layered pane reports no preferred
        // size of its own.
        GuiUtils.setAllSizes(container, preferredSize);
        container.add(layeredPane, BorderLayout.CENTER);

        TickerButtonsPanel tickerButtonsPanel = new TickerButtonsPanel();
        tickerButtonsPanel.setLayout(new BoxLayout(tickerButtonsPanel, BoxLayout.Y_AXIS));
        tickerButtonsPanel.add(container);
        tickerButtonsPanel.add(Box.createVerticalStrut(2));
        // The panel receives references to every part it was built from, so it can update them
        // directly later.
        tickerButtonsPanel.setContainerPanel(container);
        tickerButtonsPanel.setContentPanel(prntPanel);
        tickerButtonsPanel.setBidButton(bid);
        tickerButtonsPanel.setAskButton(ask);
        tickerButtonsPanel.setSpreadLabel(spreadLabel);
        tickerButtonsPanel.setStatusLabel(statusLabel);
        // A 100 ms timer is created without a listener, and the panel that receives it decides
        // what it drives.
        Timer t = new Timer(100, null);
        tickerButtonsPanel.setTimer(t);
        // Zoom is applied only after all parts are set, so it can reach each of them.
        tickerButtonsPanel.applyZoomMode();

        mediator.setTickerButtonsPanel(tickerButtonsPanel);
        return tickerButtonsPanel;
    }

    /**
     * Subclasses can override this factory to supply their own tick button.
     */
    protected TickButton createTickButton(final OrderSide side, final Instrument instrument) {
        return new TickButton(side, instrument, GreedContext.getInstrumentTradabilityStateManager());
    }

    protected JComponent buildPlaceBidOfferPanel(final AbstractMarketMediator mediator) {
        CommonButton placeBidButton = new CommonButton("button.place.bid", CommonButton.ButtonType.BLUE);
        placeBidButton.setAdjustWidth(false);
        placeBidButton.setIconTextGap(10);
        placeBidButton.setLafPropertyFont("CommonLabel.fontPlaceBidOffer");

        CommonButton placeOfferButton = new CommonButton("button.place.offer", CommonButton.ButtonType.BLUE);
        placeOfferButton.setAdjustWidth(false);
        placeOfferButton.setIconTextGap(10);
        placeOfferButton.setLafPropertyFont("CommonLabel.fontPlaceBidOffer");

        // Both buttons are fixed at 135x25 and their automatic width adjustment is switched off
        // above, so they keep this size regardless of the text.
        placeBidButton.setAllSizes(new Dimension(135, 25));
        placeOfferButton.setAllSizes(new Dimension(135, 25));

        JComponent parentPanel = new TransparentPanel();
        parentPanel.setLayout(new BoxLayout(parentPanel, BoxLayout.LINE_AXIS));
        parentPanel.add(placeBidButton);
        parentPanel.add(Box.createHorizontalStrut(1));
        parentPanel.add(placeOfferButton);

        mediator.setPlaceBidButton(placeBidButton);
        mediator.setPlaceOfferButton(placeOfferButton);
        mediator.setPlaceBidOfferPanel(parentPanel);
        return parentPanel;
    }

    protected JComponent buildAmountPanel(final AbstractMarketMediator mediator) {
        CommonPanel amountPanel = new CommonPanel();
        amountPanel.setLafPropertyBackground("CommonPanel.background");
        amountPanel.setLayout(new GridLayout(1, 2, 2, 0));

        LotAmountLabel lotAmountLabel = new LotAmountLabel();
        // The spinner is initialized for EURUSD as an FX currency instrument, whatever instrument
        // is selected later.
        AmountJSpinner component = AmountJSpinner.getInstance(Instrument.EURUSD, InstrumentsType.FX_CCY, true);
        component.setHorizontalAlignment(JTextField.RIGHT);
        AmountSpinnerComboBox amountCombo = new AmountSpinnerComboBox(component);

        amountPanel.add(lotAmountLabel);
        amountPanel.add(amountCombo);

        mediator.setAmountLabel(lotAmountLabel);
        mediator.setAmountSpinnerComboBox(amountCombo);
        return amountPanel;
    }

    protected JComponent buildMarketDepthPanel(final AbstractMarketMediator mediator) {
        MarketDepthPanel depthPanel = new MarketDepthPanel(mediator.getGroupId());
        mediator.setMarketDepthPanel(depthPanel);
        // The alert label and the no-trade panel are taken from inside the depth panel rather than
        // built separately.
        mediator.setAlertText(depthPanel.getAlertLabel());
        mediator.setNoTradeAlertPanel(depthPanel.getNoTradeAlertPanel());
        return depthPanel;
    }

    protected JComponent buildNoTradeAlertPanel(final AbstractMarketMediator mediator) {
        JComponent noTradeAlertPanel = new TransparentPanel();
        noTradeAlertPanel.setLayout(new BorderLayout());

        JLocalizableLabel alertText = new JLocalizableLabel("trade.restricted");
        noTradeAlertPanel.add(alertText);
        // The restriction alert starts hidden; the mediator holds the label and the panel needed
        // to show it.
        noTradeAlertPanel.setVisible(false);

        mediator.setAlertText(alertText);
        mediator.setNoTradeAlertPanel(noTradeAlertPanel);

        return noTradeAlertPanel;
    }

    protected JComponent buildSentimentBarPanel(final AbstractMarketMediator mediator) {
        // The group id is narrowed to int for the sentiment bar constructor.
        SentimentBarPanel sentimentBarPanel = new SentimentBarPanel((int) mediator.getGroupId());
        JComponent sentimentBarContainer = new TransparentPanel();
        sentimentBarContainer.setLayout(new BoxLayout(sentimentBarContainer, BoxLayout.Y_AXIS));
        sentimentBarContainer.add(sentimentBarPanel);

        mediator.setSentimentBarPanel(sentimentBarPanel);
        mediator.setSentimentBarContainer(sentimentBarContainer);
        return sentimentBarContainer;
    }

}
