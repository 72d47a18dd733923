/*
 * Holds the components of one market widget so a decorator can reach them, as pairs of plain
 * setters and getters with no logic. Each reference is null, and groupId is 0, until its setter is
 * called. In the shown decorator only the amount spinner and the conditional order entry panel are
 * null-checked, and only in checkTickButtons, so other components it uses must be set before its
 * decorate methods run.
 */
package com.dalralix.dds2.greed.gui.component.widget.market.mediator;

import com.dalralix.dds2.greed.gui.component.marketdepth.MarketDepthPanel;
import com.dalralix.dds2.greed.gui.component.orders.ConditionalOrderEntryPanel;
import com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel;
import com.dalralix.dds2.greed.gui.component.quoter.sentimentbar.SentimentBarPanel;
import com.dalralix.dds2.greed.gui.component.widget.instant.CurrencyPairComboBoxBig;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountLabel;
import com.dalralix.dds2.greed.gui.util.spinners.AmountSpinnerComboBox;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.spinner.ISpinnerInitialValueProvider;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import javax.swing.JComponent;

/**
 * Not declared abstract, so it can be created directly as well as subclassed.
 */
public class AbstractMarketMediator {

	/**
	 * The decorator listens to this combo box for instrument changes and resets its selection when
	 * subscriptions change.
	 */
	private CurrencyPairComboBoxBig currencyPairComboBox;
	/**
	 * Supplies the ask and bid buttons, the unlock timer, the status label and the GUI and trading
	 * states the decorator drives.
	 */
	private TickerButtonsPanel tickerButtonsPanel;
	/**
	 * Each of these buttons opens a custom request dialog at its own screen position when clicked.
	 */
	private CommonButton placeBidButton;
	private CommonButton placeOfferButton;
	private JComponent placeBidOfferPanel;
	
	/**
	 * Enabled or disabled together with trading availability.
	 */
	private LotAmountLabel amountLabel;
	/**
	 * Enabled, made editable or cleared with index -1 according to trading state, and checked for
	 * a valid focused value before the ticker buttons unlock.
	 */
	private AmountSpinnerComboBox amountSpinnerComboBox;
	
	private long groupId;
	
	private MarketDepthPanel marketDepthPanel;
	
	/**
	 * Receives localization keys and optional text parameters describing why trading is
	 * unavailable.
	 */
	private JLocalizableLabel alertText;
	/**
	 * Shown whenever trading is not available for the instrument or account.
	 */
	private JComponent noTradeAlertPanel;
	
	/**
	 * When present and its entry is checked, the decorator locks the ticker buttons.
	 */
	private ConditionalOrderEntryPanel conditionalOrderEntryPanel;

	/**
	 * Providers for the initial values of price, date and time spinners.
	 */
	private ISpinnerInitialValueProvider priceInitialValueProvider;
	private ISpinnerInitialValueProvider dateInitialValueProvider;
	private ISpinnerInitialValueProvider timeInitialValueProvider;
	
	private SentimentBarPanel sentimentBarPanel;
	private JComponent sentimentBarContainer;

	/**
	 * Setters store the reference as given; the matching getters return it unchanged.
	 */
	public void setCurrencyPairComboBox(CurrencyPairComboBoxBig currencyPairComboBox) {
		this.currencyPairComboBox = currencyPairComboBox;
	}
	
	public CurrencyPairComboBoxBig getCurrencyPairComboBox() {
		return currencyPairComboBox;
	}

	public void setTickerButtonsPanel(TickerButtonsPanel tickerButtonsPanel) {
		this.tickerButtonsPanel = tickerButtonsPanel;
	}
	
	public TickerButtonsPanel getTickerButtonsPanel() {
		return tickerButtonsPanel;
	}
	
	public void setPlaceBidButton(CommonButton placeBidButton) {
		this.placeBidButton = placeBidButton;
	}
	
	public CommonButton getPlaceBidButton() {
		return placeBidButton;
	}

	public void setPlaceOfferButton(CommonButton placeOfferButton) {
		this.placeOfferButton = placeOfferButton;
	}
	
	public CommonButton getPlaceOfferButton() {
		return placeOfferButton;
	}
	
	public void setPlaceBidOfferPanel(JComponent panel) {
		this.placeBidOfferPanel = panel;
	}
	
	public JComponent getPlaceBidOfferPanel() {
		return placeBidOfferPanel;
	}

	public void setAmountLabel(LotAmountLabel amountLabel) {
		this.amountLabel = amountLabel;
	}
	
	public LotAmountLabel getAmountLabel() {
		return amountLabel;
	}

	public void setAmountSpinnerComboBox(AmountSpinnerComboBox amountSpinnerComboBox) {
		this.amountSpinnerComboBox = amountSpinnerComboBox;
	}
	
	public AmountSpinnerComboBox getAmountSpinnerComboBox() {
		return amountSpinnerComboBox;
	}
	
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}
	
	public long getGroupId() {
		return groupId;
	}
	
	public void setMarketDepthPanel(MarketDepthPanel marketDepthPanel) {
		this.marketDepthPanel = marketDepthPanel;
	}

	public MarketDepthPanel getMarketDepthPanel() {
		return marketDepthPanel;
	}
	
	public void setAlertText(JLocalizableLabel alertText) {
		this.alertText = alertText;
	}

	public JLocalizableLabel getAlertText() {
		return alertText;
	}
	
	public void setNoTradeAlertPanel(JComponent noTradeAlertPanel) {
		this.noTradeAlertPanel = noTradeAlertPanel;
	}

	public JComponent getNoTradeAlertPanel() {
		return noTradeAlertPanel;
	}

	public ConditionalOrderEntryPanel getConditionalOrderEntryPanel() {
		return conditionalOrderEntryPanel;
	}

	public void setConditionalOrderEntryPanel(ConditionalOrderEntryPanel conditionalOrderEntryPanel) {
		this.conditionalOrderEntryPanel = conditionalOrderEntryPanel;
	}

	public ISpinnerInitialValueProvider getPriceInitialValueProvider() {
		return priceInitialValueProvider;
	}

	public void setPriceInitialValueProvider(ISpinnerInitialValueProvider priceInitialValueProvider) {
		this.priceInitialValueProvider = priceInitialValueProvider;
	}

	public ISpinnerInitialValueProvider getDateInitialValueProvider() {
		return dateInitialValueProvider;
	}

	public void setDateInitialValueProvider(ISpinnerInitialValueProvider dateInitialValueProvider) {
		this.dateInitialValueProvider = dateInitialValueProvider;
	}

	public ISpinnerInitialValueProvider getTimeInitialValueProvider() {
		return timeInitialValueProvider;
	}

	public void setTimeInitialValueProvider(ISpinnerInitialValueProvider timeInitialValueProvider) {
		this.timeInitialValueProvider = timeInitialValueProvider;
	}

	public SentimentBarPanel getSentimentBarPanel() {
		return sentimentBarPanel;
	}

	public void setSentimentBarPanel(SentimentBarPanel sentimentBarPanel) {
		this.sentimentBarPanel = sentimentBarPanel;
	}
	
	public JComponent getSentimentBarContainer() {
		return sentimentBarContainer;
	}

	public void setSentimentBarContainer(JComponent sentimentBarContainer) {
		this.sentimentBarContainer = sentimentBarContainer;
	}
}
