/*
 * Wires the Swing controls of a market widget, held by a mediator, to instrument selection, custom
 * bid and offer dialogs, a ticker-button unlock timer and checks on trading state. A subclass
 * first calls decorate with the mediator, then the decorate methods it needs, which add listeners
 * to the mediator's components; each of them dereferences the stored mediator. The last tick,
 * tradability state and account state are cached in protected fields that the getters fill lazily
 * from GreedContext. setSubmitEnabled and checkTickButtons take those three values to enable,
 * disable or lock controls and to pick the alert text.
 */
package com.dalralix.dds2.greed.gui.component.widget.market.decorator;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.component.dialog.order.custom.CustomRequestDialog;
import com.dalralix.dds2.greed.gui.component.quoter.IInstantOrderSubmitter;
import com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel;
import com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel.TickerButtonsPanelState;
import com.dalralix.dds2.greed.gui.component.widget.instant.CurrencyPairComboBoxBig;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.model.AccountInfoListener;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.service.handler.amount.ILotAmountUnitsListener;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickListener;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IUpdateTradabilityListener;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorListener;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds3.transport.msg.types.TradabilityState;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

import javax.swing.Timer;

/**
 * Subclasses supply the current instrument, subscription, disposal and the reaction to a newly
 * chosen instrument through the abstract methods.
 */
public abstract class AbstractMarketDecorator implements 
		IInstantOrderSubmitter,
		IUpdateTradabilityListener, 
		ILotAmountUnitsListener,
		ITickButtonColorListener,
		IInstrumentTickListener,
		AccountInfoListener {

	/**
	 * Null until decorate runs, so every method that reaches a component needs decorate to have
	 * been called first.
	 */
	protected AbstractMarketMediator mediator;
	
	/**
	 * Filled by getLastTick, getTradabilityState and getLastAccountState; once a field is non-null
	 * its getter returns it without asking GreedContext again, so a fresh value reaches the
	 * getters only if the field is assigned.
	 */
	protected com.dalralix.api.ITick lastTick;
	protected TradabilityState lastTradabilityState;
	protected AccountState lastAccountState;

	/**
	 * Must precede decorateCurrencyPairComboBox and the other decorate methods, since they read
	 * components through this mediator.
	 */
	public void decorate(AbstractMarketMediator mediator) {
		this.mediator = mediator;
	}

	/**
	 * Subscribe current instrument
	 */
	protected abstract void subscribe();

	public abstract void dispose();

	
	protected abstract Instrument getInstrument();
	protected abstract String getInstrumentAsString();
	protected abstract void fireInstrumentSelected(final Instrument instrument);
	
	protected AbstractMarketMediator getMediator(){
		return mediator;
	}

	protected void decorateCurrencyPairComboBox() {

		final CurrencyPairComboBoxBig currencyPairComboBox = mediator.getCurrencyPairComboBox();
		currencyPairComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CurrencyPairComboBoxBig source = (CurrencyPairComboBoxBig)e.getSource();
				// The ignore flag is raised around fireInstrumentSelected, so action events the
				// combo box fires while the subclass handles the change return here instead of
				// firing again.
				if (source.isIgnoreAction()) {
					return;
				}
				final Instrument selectedInstrument = source.getSelectedInstrument();
				// A null selection, or picking the instrument already shown, does nothing.
				if ((selectedInstrument != null) && (!selectedInstrument.equals(getInstrument()))) {
					source.setIgnoreAction(true);
					fireInstrumentSelected(selectedInstrument);
					source.setIgnoreAction(false);
				}
			}
		});
	}

	/**
	 * A click creates a new CustomRequestDialog for the current instrument string each time, BID
	 * for the bid button and ASK for the offer button, and places it at the clicked button's
	 * screen position.
	 */
	protected void decoratePlaceBidOfferButtons() {
		mediator.getPlaceBidButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String instrument = getInstrumentAsString();
				CustomRequestDialog dialog = new CustomRequestDialog(OfferSide.BID,
						instrument);
				dialog.setLocation(mediator.getPlaceBidButton().getLocationOnScreen());
				dialog.setVisible(true);
			}
		});

		mediator.getPlaceOfferButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String instrument = getInstrumentAsString();
				CustomRequestDialog dialog = new CustomRequestDialog(OfferSide.ASK,
						instrument);
				dialog.setLocation(mediator.getPlaceOfferButton().getLocationOnScreen());
				dialog.setVisible(true);
			}
		});
	}

	protected void decorateTickButtons() {
		// Registers this decorator as the amount holder of both the ask and the bid ticker
		// buttons.
		mediator.getTickerButtonsPanel().getAskButton().setAmountHolder(this);
		mediator.getTickerButtonsPanel().getBidButton().setAmountHolder(this);
	}


	protected void decorateTickButtonsTimer() {
		final TickerButtonsPanel tickerButtonsPanel = mediator.getTickerButtonsPanel();
		Timer timer = tickerButtonsPanel.getTimer();
		// Fires once, 2000 ms after the timer is started, then hides the status label by setting
		// its alpha to 0 and unlocks the ticker panel; this method does not start the timer.
		timer.setInitialDelay(2000);
		timer.setRepeats(false);
		timer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tickerButtonsPanel.getStatusLabel().setAlpha(0f);
				tickerButtonsPanel.getStatusLabel().repaint();
				tickerButtonsPanel.setGuiState(TickerButtonsPanelState.UNLOCKED);
			}
		});
		tickerButtonsPanel.setTimer(timer);
	}
	
	
	/**
	 * Enables the place buttons only when trading is allowed, the account is not DISABLED or
	 * BLOCKED, and a tick exists; the amount controls need only the first two. Example:
	 * TRADING_ALLOWED, a null account state and a null tick leave the amount controls enabled,
	 * disable both place buttons and hide the no-trade panel.
	 */
	protected void setSubmitEnabled(TradabilityState tradabilityState, com.dalralix.api.ITick tick, final AccountState lastAccountState) {
		// A null account state counts as active here.
		final boolean isAcountActive = lastAccountState != AccountState.DISABLED && lastAccountState != AccountState.BLOCKED;
		final boolean tradingChecked = tradabilityState == TradabilityState.TRADING_ALLOWED && isAcountActive;

		mediator.getPlaceBidButton().setEnabled(tradingChecked && tick != null);
		mediator.getPlaceOfferButton().setEnabled(tradingChecked && tick != null);
		mediator.getAmountLabel().setEnabled(tradingChecked);
		mediator.getAmountSpinnerComboBox().setEnabled(tradingChecked);
		mediator.getAmountSpinnerComboBox().setEditable(tradingChecked);
		if (!tradingChecked) {
			// Index -1 clears the chosen amount while trading is unavailable.
			mediator.getAmountSpinnerComboBox().setSelectedIndex(-1);
		}
		// Only the restricted and temporarily blocked states change the alert text; other states
		// keep whatever text was set before.
		switch (tradabilityState) {
		case TRADING_RESTRICTED:
			mediator.getAlertText().setText("trade.restricted");
			break;
		case TRADING_TEMPORARY_BLOCKED:	//BID&OFFER blocked
			// The phone label is passed as a text parameter only for live, non-KAKAKU runs;
			// otherwise parameters are cleared.
			if (GreedContext.isLive() && !GreedContext.IS_KAKAKU_LABEL) {
				mediator.getAlertText().setTextParams(new Object [] {GuiUtilsAndConstants.LABEL_PHONE});
			} else {
				mediator.getAlertText().setTextParams(null);
			}
			mediator.getAlertText().setText(getTRADE_TEMPORARY_BLOCKED());
			break;

		case TRADING_ALLOWED:	//BID&OFFER allowed
		default:
			break;
		}
		
		// Shown whenever trading is not available, including an allowed instrument with a disabled
		// account, in which case the alert keeps its earlier text.
		mediator.getNoTradeAlertPanel().setVisible(tradingChecked == false);
	}
	
	/**
	 * Returns a localization key: live, non-KAKAKU with phone trading gives the live message, the
	 * KAKAKU label gives its own message, and every other case, including live without phone
	 * trading, gives the other message.
	 */
	protected static String getTRADE_TEMPORARY_BLOCKED() {
		if (GreedContext.isLive() && !GreedContext.IS_KAKAKU_LABEL && GreedContext.hasPhoneTrading()) {
			return "not.tradable.live.message";
		} else if (GreedContext.IS_KAKAKU_LABEL) {
			return "not.tradable.kakaku.message";
		}
		return "not.tradable.other.message";
	}
	
	protected void setMarketDepthVisible(boolean visible){
		mediator.getMarketDepthPanel().setMarketDepthTableVisible(visible);
	}
	
	
	/**
	 * Return last TradabilityState for current instrument
	 */
	protected TradabilityState getTradabilityState(){
		// On first use the instrument's status is read from the "marketView" object stored in
		// GreedContext.
		if(lastTradabilityState == null){
			MarketView marketView = ((MarketView)GreedContext.get("marketView"));
			
			InstrumentStatusUpdateMessage instrumentState = marketView.getInstrumentState(getInstrumentAsString());
			lastTradabilityState = getTradabilityStateFrom(instrumentState);
		}
		
		return lastTradabilityState;
	}
	
	protected TradabilityState getTradabilityStateFrom(InstrumentStatusUpdateMessage instrumentState){
		TradabilityState tradabilityState = null;
		// A missing message or state maps to TRADING_TEMPORARY_BLOCKED, so an instrument with no
		// known status is treated as not tradable.
		if(instrumentState != null && instrumentState.getState() != null){
			tradabilityState = instrumentState.getState();
			
		}else{
			tradabilityState = TradabilityState.TRADING_TEMPORARY_BLOCKED;
		}
		
		return tradabilityState;
	}
	
	/**
	 * Return last tick for current instrument
	 */
	protected com.dalralix.api.ITick getLastTick(){
		// If the tick manager returns null the cache stays null and the next call asks again.
		if(lastTick == null){
			lastTick = GreedContext.getInstrumentTickManager().getLastTick(getInstrument());
		}
		
		return lastTick;
	}
	
	public AccountState getLastAccountState(){
		if(lastAccountState == null){
			AccountInfoMessage accountInfoMessage = GreedContext.getAccountStatement().getLastAccountState();
			// A missing account message leaves the cache null, so the lookup is repeated on later
			// calls.
			lastAccountState = accountInfoMessage != null ? accountInfoMessage.getState() :null;
		}
		
		return lastAccountState;
	}
	
	/**
	 * Example: tradable instrument, a tick, an active account but a rejected amount gives
	 * AMOUNT_VALUE_IS_NULL; the same with the conditional entry checked gives TRADING_LOCKED;
	 * everything valid gives UNLOCKED.
	 */
	protected void checkTickButtons(TradabilityState tradabilityState, com.dalralix.api.ITick tick, AccountState accountState){
		final boolean lastAccountStateDisabledOrBlocked = accountState == AccountState.DISABLED || accountState == AccountState.BLOCKED;
		final boolean instrumentTradable = tradabilityState == TradabilityState.TRADING_ALLOWED;
		
		// check if we have correct amount validated with field in order form
		boolean amountValueAccepted = getMediator().getAmountSpinnerComboBox() != null && getMediator().getAmountSpinnerComboBox().validateFocusedEditor();
		
		// Trading counts as locked only when the conditional order entry panel exists and its
		// entry is checked.
		boolean isTradingLocked = getMediator().getConditionalOrderEntryPanel() != null && getMediator().getConditionalOrderEntryPanel().isEntryChecked();
		// Despite its name, this is true when the tick is null, and then the buttons are never
		// unlocked.
		boolean isTickSet = tick == null;
		
		// set current TradabilityState
		getMediator().getTickerButtonsPanel().setTradingState(TickerButtonsPanelState.convertFrom(tradabilityState));

		// For an instrument that is not tradable the GUI state is left unchanged; only the trading
		// state above is updated.
		if (instrumentTradable) {
			// check tickerButtons state
			if (amountValueAccepted && !isTradingLocked && !isTickSet && !lastAccountStateDisabledOrBlocked) {
				// show tickerButtonsPanel
				getMediator().getTickerButtonsPanel().setGuiState(TickerButtonsPanelState.UNLOCKED);
			} else if (!isTradingLocked && !isTickSet && !lastAccountStateDisabledOrBlocked){
				// instrument tradable BUT amount value is null
				getMediator().getTickerButtonsPanel().setGuiState(TickerButtonsPanelState.AMOUNT_VALUE_IS_NULL);
			} else {
				// trading LOCKED
				getMediator().getTickerButtonsPanel().setGuiState(TickerButtonsPanelState.TRADING_LOCKED);
			}
		}
	}
	
	/**
	 * Keeps the selection on a subscribed instrument: if the selected one is not subscribed, it
	 * falls back to the default instrument when subscribed, else to the first of the given set,
	 * else, when the set is empty, still to the default.
	 */
	protected void updateSubscribedInstruments(Set<Instrument> instruments) {
		CurrencyPairComboBoxBig currencyPairComboBox = getMediator().getCurrencyPairComboBox();

		if (!InstrumentSubscriptionUtils.isInstrumentSubscribed(currencyPairComboBox.getSelectedInstrument())) {
			if (!InstrumentSubscriptionUtils.isInstrumentSubscribed(GreedContext.getDefaultInstrument())) {
				if (instruments.size() == 0) {
					currencyPairComboBox.setSelectedInstrument(GreedContext.getDefaultInstrument());
				} else {
					// The first element follows the set's iteration order.
					currencyPairComboBox.setSelectedInstrument(instruments.iterator().next());
				}
			} else {
				currencyPairComboBox.setSelectedInstrument(GreedContext.getDefaultInstrument());
			}
		}

		// The instrument list is refreshed in every case, even when the selection is kept.
		currencyPairComboBox.updateInstruments();
	}
}
