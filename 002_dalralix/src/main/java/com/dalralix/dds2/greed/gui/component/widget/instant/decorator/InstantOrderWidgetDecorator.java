/*
 * Decorates an instant-order market widget. It wires the mediator's currency combo box, bid/offer
 * panel and tick buttons, registers with the platform's event sources, and turns tick,
 * tradability, account, lot-unit and market-depth updates into enabled or disabled buttons and
 * panel visibility. quickieOrder builds an order group with one opening order at the best price,
 * plus optional slippage and default protective orders. After a max-amount check, submitOrder
 * either shows a validation dialog, fires the order at once in one-click mode, or shows a preview.
 * The inherited mediator, lastTick, lastTradabilityState and lastAccountState are shared by every
 * callback, so decorate must run first, and dispose undoes what subscribe registered.
 */
package com.dalralix.dds2.greed.gui.component.widget.instant.decorator;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.PostMessageAction;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.agent.strategy.StratUtils;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.dialog.OrderConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.orders.validation.ValidateOrder;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMouseListener;
import com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel;
import com.dalralix.dds2.greed.gui.component.widget.instant.mediator.InstantOrderWidgetMediator;
import com.dalralix.dds2.greed.gui.component.widget.market.decorator.AbstractMarketDecorator;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.model.CurrencyMarketWrapper;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.service.handler.amount.ILotAmountUnitsController;
import com.dalralix.dds2.greed.service.handler.instrument.IInstrumentEventManager;
import com.dalralix.dds2.greed.service.handler.instrument.selection.IInstrumentSelectionListener;
import com.dalralix.dds2.greed.service.handler.instrument.selection.InstrumentSelectionEvent;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.InstrumentTradabilityStateEvent;
import com.dalralix.dds2.greed.service.handler.market.IMarketStateController;
import com.dalralix.dds2.greed.service.handler.market.IMarketStateListener;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorController;
import com.dalralix.dds2.greed.service.handler.tickbutton.TickButtonColorEvent;
import com.dalralix.dds2.greed.util.OrderUtils;
import com.dalralix.dds2.greed.util.PlatformInitUtils;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.AWTThreadExecutor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens for instrument subscription changes, instrument selection and market depth state, and
 * through subscribe also for tradability, lot units, tick colours, ticks and account info.
 */
public class InstantOrderWidgetDecorator extends AbstractMarketDecorator implements InstrumentListener, IInstrumentSelectionListener,
		IMarketStateListener {

	private final static Logger LOGGER = LoggerFactory.getLogger(InstantOrderWidgetDecorator.class);

	/**
	 * The mediator is stored first because every decorate step and callback below reads it.
	 * Listeners are registered before showDefault, and the current colour mode is replayed as a
	 * synthetic event at the end, so the buttons are coloured without waiting for a user change.
	 */
	@Override
	public void decorate(final AbstractMarketMediator mediator) {
		this.mediator = mediator;

		decorateCurrencyPairComboBox();
		decoratePlaceBidOfferButtons();
		decorateTickButtons();

		subscribe();

		decorateTickButtonsTimer();

		showDefault();

		ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
		TickButtonColorMode colorMode = tickButtonColorController.getSelectedColorMode();
		onTickButtonColorChanged(new TickButtonColorEvent(colorMode));
	}

	@Override
	protected Instrument getInstrument() {
		return getMediator().getWidget().getInstrument();
	}

	@Override
	protected String getInstrumentAsString() {
		return getMediator().getWidget().getInstrument().toString();
	}

	/**
	 * Narrows the inherited mediator; a mediator of another type passed to decorate would make
	 * this cast throw ClassCastException.
	 */
	@Override
	protected InstantOrderWidgetMediator getMediator() {
		return (InstantOrderWidgetMediator)mediator;
	}

	/**
	 * Tags the event with this widget's panel ID, so instrumentSelected in widgets with a
	 * different ID returns early and only this widget's own listener acts on it.
	 */
	@Override
	protected void fireInstrumentSelected(Instrument selectedInstrument) {
		IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();

		instrumentEventManager.fireInstrumentSelected(getMediator().getWidget().getOrderWidgetPanelID(), selectedInstrument);
	}

	/**
	 * Runs the full selection path for the instrument the widget already holds. The direct
	 * bid/offer placement panel is hidden whenever spread markup is on.
	 */
	private void showDefault() {

		performInstrumentSelection(getMediator().getWidget().getInstrument());

		mediator.getPlaceBidOfferPanel().setVisible(!GreedContext.hasSpreadMarkup());
	}

	/**
	 * Registers this object with eight sources. dispose removes it from the same eight, so a
	 * source added here must also be removed there, or a disposed widget keeps receiving
	 * callbacks.
	 */
	@Override
	protected void subscribe() {
		IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
		instrumentEventManager.subscribe(this);

		IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
		tradabilityStateManager.subscribe(this);

        ILotAmountUnitsController lotAmountUnitsController = GreedContext.getLotAmountUnitsController();
        lotAmountUnitsController.addListener(this);

        IMarketStateController marketStateController = GreedContext.getMarketStateController();
        marketStateController.addListener(this);

        InstrumentSubscriptionUtils.addInstrumentListener(this);

		ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
		tickButtonColorController.addListener(this);

        IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager(); 
		instrumentTickManager.addListener(this);

        GreedContext.getAccountInfoMessageManager().addListener(this);
    }

	/**
	 * Unregistration comes before the null check, so a second dispose call only repeats the
	 * removals and then returns.
	 */
	@Override
	public void dispose() {
		IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
		instrumentEventManager.unsubscribe(this);

		IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
		tradabilityStateManager.unsubscribe(this);

		ILotAmountUnitsController lotAmountUnitsController = GreedContext.getLotAmountUnitsController();
		lotAmountUnitsController.removeListener(this);

		IMarketStateController marketStateController = GreedContext.getMarketStateController();
		marketStateController.removeListener(this);

		InstrumentSubscriptionUtils.removeInstrumentListener(this);

		ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
		tickButtonColorController.removeListener(this);

		IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager(); 
		instrumentTickManager.removeListener(this);

		GreedContext.getAccountInfoMessageManager().removeListener(this);

        if(mediator == null) {
			return;
		}

        ((AbstractMarketMediator)mediator).getTickerButtonsPanel().getBidButton().setAmountHolder(null);
		((AbstractMarketMediator)mediator).getTickerButtonsPanel().getAskButton().setAmountHolder(null);

		((AbstractMarketMediator)mediator).getMarketDepthPanel().dispose();

		// After this, decorate must be called again before any callback that reads mediator can
		// run.
		mediator = null;
	}

	/**
	 * A single TickButtonColorMouseListener instance is shared by the ask and bid buttons.
	 */
	@Override
	protected void decorateTickButtons() {
		super.decorateTickButtons();

		MouseListener mouseListener = new TickButtonColorMouseListener();

		getMediator().getTickerButtonsPanel().getAskButton().addMouseListener(mouseListener);
		getMediator().getTickerButtonsPanel().getBidButton().addMouseListener(mouseListener);
	}

	/**
	 * Status messages name the instrument as a string, so they are matched against the widget's
	 * instrument string. The new state is cached and combined with the cached tick and account
	 * state; market depth is shown only for TRADING_ALLOWED.
	 */
	@Override
	public void updateTradability(InstrumentTradabilityStateEvent event) {
		InstrumentStatusUpdateMessage message = event.getMessage();

		if(message.getInstrument().equals(getInstrumentAsString())) {
			lastTradabilityState = getTradabilityStateFrom(message);

			ITick lastTick = getLastTick();
			AccountState lastAccountState = getLastAccountState();

			setSubmitEnabled(lastTradabilityState, lastTick, lastAccountState);
			checkTickButtons(lastTradabilityState, lastTick, lastAccountState);

			setMarketDepthVisible(lastTradabilityState == TradabilityState.TRADING_ALLOWED);
		}
	}

	/**
	 * Pushes the instrument into each child component, with lot units taken from LotAmountChanger
	 * for both the amount label and the depth panel.
	 */
	private void performInstrumentSelection(Instrument instrument) {
		mediator.getTickerButtonsPanel().setInstrument(instrument);

		mediator.getAmountSpinnerComboBox().changeSelectedInstrument(instrument);

		mediator.getAmountLabel().changeLot(instrument, LotAmountChanger.getAmountUnits(instrument));
		mediator.getMarketDepthPanel().changeLot(LotAmountChanger.getAmountUnits(instrument));

		// Must precede the tick check below, because getInstrument reads the widget's instrument
		// and onTickReceived returns unless it is the same object.
		getMediator().getWidget().setInstrument(instrument);

		mediator.getCurrencyPairComboBox().setSelectedInstrument(instrument);

		// Cached tick and tradability belong to the previous instrument; they are cleared so the
		// getters below read values for the new one.
		lastTick = null;
		lastTradabilityState = null;

		ITick tick = getLastTick();
		TradabilityState tradabilityState = getTradabilityState();


		// With a tick, onTickReceived does the enabling and also updates the ticker panel; without
		// one, both checks run with a null tick.
		if(tick != null) {
			onTickReceived(instrument, tick);
		} else {
			AccountState lastAccountState = getLastAccountState();
			setSubmitEnabled(tradabilityState, (ITick) null, lastAccountState);
			checkTickButtons(tradabilityState, (ITick)null, lastAccountState);
		}

		setMarketDepthVisible(tradabilityState == TradabilityState.TRADING_ALLOWED);

		// Replays the last known depth state for the new instrument so the depth panel does not
		// wait for the next update.
		MarketView marketView = GreedContext.getMarketView();
		onMarketState(marketView.getLastMarketState(getInstrumentAsString()));

	}

    /**
     * Only the depth panel is re-lotted here, using the units for the current instrument.
     */
    @Override
    public void lotAmountUnitsChanged() {
        mediator.getMarketDepthPanel().changeLot(LotAmountChanger.getAmountUnits(getInstrument()));
    }

    /**
     * A null state is forwarded as well as a state for this widget's instrument; states for other
     * instruments are dropped.
     */
    @Override
    public void onMarketState(CurrencyMarketWrapper state) {
        if(state == null || state.getInstrument().equals(getInstrumentAsString())) {
            getMediator().getMarketDepthPanel().onMarketState(state);
        }
    }

	/**
	 * The update is handed to AWTThreadExecutor so the Swing components are changed on the AWT
	 * thread.
	 */
	@Override
	public void init(final Set<Instrument> subscribedInstruments) {
		new AWTThreadExecutor() {
			@Override
			protected void invoke() {
				updateSubscribedInstruments(subscribedInstruments);
			}
		}.execute();
	}

	/**
	 * resultMap and lock are not read; the complete subscribed set is fetched from the manager
	 * inside the AWT task instead.
	 */
	@Override
	public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> resultMap, final IInstrumentManager instrumentManager, boolean lock) {
		new AWTThreadExecutor() {
			@Override
			protected void invoke() {
				Set<Instrument> subscribedInstruments = instrumentManager.getSubscribedInstruments();

				updateSubscribedInstruments(subscribedInstruments);
			}
		}.execute();
	}

	/**
	 * Events for another panel ID are ignored, as are events with no instrument.
	 */
	@Override
	public void instrumentSelected(InstrumentSelectionEvent event) {
		Long orderWidgetPanelID = event.getApplicableId();

		if(getMediator().getWidget().getOrderWidgetPanelID() != orderWidgetPanelID) {
			return;
		}

		Instrument instrument = event.getInstrument();

		if(instrument == null) {
			return;
		}

		// Reselects only when the widget or the combo box disagrees with the event, so an event
		// that echoes the current selection does nothing.
		if(!instrument.equals(getMediator().getWidget().getInstrument())
				|| !instrument.equals(mediator.getCurrencyPairComboBox().getSelectedInstrument())) {

			performInstrumentSelection(instrument);
		}
	}

	/**
	 * Builds a market order group for the given side and passes it to submitOrder once the
	 * max-amount check calls back.
	 */
	@Override
	public void quickieOrder(Instrument instrument, final OrderSide side) {

		if(instrument == null) {
			return;
		}

		final String instrumentS = instrument.toString();
		GuiUtilsAndConstants.ensureEventDispatchThread();

		// An invalid amount editor puts the ticker panel into its AMOUNT_VALUE_IS_NULL state and
		// no order is built.
		if (!mediator.getAmountSpinnerComboBox().validateEditor()) {
			mediator.getTickerButtonsPanel().setGuiState(
					TickerButtonsPanel.TickerButtonsPanelState.AMOUNT_VALUE_IS_NULL);
			return;
		}

		MarketView marketView = (MarketView) GreedContext.get("marketView");

		// A buy is priced from the ask side and a sell from the bid side. With no best offer or no
		// price, a localized WARNING notification is posted instead of an order.
		OfferSide offerSide = side == OrderSide.BUY ? OfferSide.ASK : OfferSide.BID;
		CurrencyOffer bestOffer = marketView.getBestOffer(instrumentS, offerSide);

		if (bestOffer == null || bestOffer.getPrice() == null) {

			String message = LocalizationManager.getTextWithArguments("order.no.liquidity", side.toString(),
					instrumentS);

			Notification notification = new Notification(null, message);
			notification.setPriority("WARNING");

			PostMessageAction post = new PostMessageAction(this, notification);
			GreedContext.publishEvent(post);

			return;
		}

		BigDecimal bestPrice = bestOffer.getPrice();

		final OrderGroupMessage orderGroup = new OrderGroupMessage();
		orderGroup.setTimestamp(System.currentTimeMillis());
		orderGroup.setInstrument(instrumentS);

		OrderMessageExt openingOrder = new OrderMessageExt();
		openingOrder.setOrderGroupId(orderGroup.getOrderGroupId());
		openingOrder.setInstrument(instrumentS);
		openingOrder.setDirection(OrderDirection.OPEN);
		openingOrder.setSide(side);
		openingOrder.setPriceClient(bestPrice);

		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("priceClient:"+openingOrder.getPriceClient());
		}

		// The spinner gives millions, so for example 0.5 times ONE_MILLION gives an amount of
		// 500000. Any exception here logs and aborts the order.
		BigDecimal amount = null;
		try {
			amount = ((BigDecimal) mediator.getAmountSpinnerComboBox().getAmountValueInMillions(instrument)).multiply(GuiUtilsAndConstants.ONE_MILLION);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			return;
		}

		ClientSettingsStorage storage = (ClientSettingsStorage)GreedContext.get("settingsStorage");

		// For market orders. Add slippage as trailing limit price.
		if (storage.restoreApplySlippageMarketOrders()) {
			// Slippage in pips is converted to price by the instrument's pip value, for example 3
			// pips times 0.0001 gives a trailing limit of 0.0003. A failure is logged and the
			// order goes on without a trailing limit.
			try {
				BigDecimal trailingLimit = storage.restoreSlippage(InstrumentsType.getType(getInstrument()));
				trailingLimit = trailingLimit.multiply(BigDecimal.valueOf(getInstrument().getPipValue()));
				openingOrder.setPriceTrailingLimit(trailingLimit);
			} catch (Exception e) {
				LOGGER.error(e.getMessage(), e);
			}
		}

		openingOrder.setAmount(amount);
		// A generated label is set as the external system ID only when none is set yet.
		if (openingOrder.getExternalSysId() == null) {
			String tagForOrder = StratUtils.generateLabel();
			openingOrder.setExternalSysId(tagForOrder);
		}

		List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>();
		orders.add(openingOrder);

		// The list is passed with the opening order so default stop-loss and take-profit orders
		// can be added to the same group.
		OrderUtils.addDefaultStopLossAndTakeProfitToMarketGroup(openingOrder, orders);

		orderGroup.setOrders(orders);

		// Submission happens only inside this callback, so submitOrder runs only when
		// validateMaxAmount invokes the listener.
		mediator.getAmountSpinnerComboBox().validateMaxAmount(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				submitOrder(orderGroup, side);
			}
		});
	}

	/**
	 * Validation always runs, but its messages matter only when validation is switched on in
	 * settings. Any message opens the validation dialog. Otherwise the one-click checkbox in the
	 * status bar sends the order at once, and without it a preview dialog is shown.
	 */
	private void submitOrder(final OrderGroupMessage orderGroup, final OrderSide side) {
		final ClientForm gui = (ClientForm) GreedContext.get("clientGui");
		final ClientSettingsStorage storage = (ClientSettingsStorage)GreedContext.get("settingsStorage");
		boolean validationEnabled = storage.restoreOrderValidationOn();
		ValidateOrder.OrderValidationBean result = ValidateOrder.getInstance().validateMarketOrder(orderGroup);

		if (validationEnabled && !result.getMessages().isEmpty()) {

			OrderConfirmationDialog validationDialog = new OrderConfirmationDialog(orderGroup, result, GuiUtils
					.getWindowAncestor(getMediator().getWidget()), false, false);

			validationDialog.setLocationRelativeTo(getMediator().getWidget());
			validationDialog.addPreviewInfo(side, orderGroup);
			validationDialog.setDeferedTradeLog(false);
			validationDialog.setVisible(true);

		} else if (gui.getStatusBar().getAccountStatement().getOneClickCheckbox().isSelected()) {
			fireOrderEntryAction(orderGroup, false);
		} else {
			OrderConfirmationDialog previewDialog = new OrderConfirmationDialog(orderGroup, GuiUtils.getWindowAncestor(getMediator().getWidget()));

			previewDialog.addPreviewInfo(side, orderGroup);
			previewDialog.setLocationRelativeTo(getMediator().getWidget());
			previewDialog.setDeferedTradeLog(false);
			previewDialog.setVisible(true);
		}
	}

	/**
	 * The group's external system IDs are set before the entry action is published, so they are in
	 * place when listeners receive it.
	 */
	void fireOrderEntryAction(OrderGroupMessage orderGroup, boolean defered) {
		PlatformInitUtils.setExtSysIdForOrderGroup(orderGroup);

    	OrderEntryAction orderEntryAction = new OrderEntryAction(this, orderGroup, defered);
    	GreedContext.publishEvent(orderEntryAction);
	}

	/**
	 * Bid and ask buttons take separate modes from the event.
	 */
	@Override
	public void onTickButtonColorChanged(TickButtonColorEvent event) {
		getMediator().getTickerButtonsPanel().setButtonsMode(event.getBidMode(), event.getAskMode());
	}

	/**
	 * The check is by reference against the widget's instrument, so ticks for any other instrument
	 * are ignored. The tick is cached before the checks, so later tradability or account events
	 * reuse it.
	 */
	@Override
	public void onTickReceived(Instrument instrument, ITick tick) {
		if(getInstrument() != instrument) {
			return;
		}

		this.lastTick = tick;
		TradabilityState tradabilityState = getTradabilityState();
		AccountState lastAccountState = getLastAccountState();

		getMediator().getTickerButtonsPanel().onTick(instrument, tick);

		setSubmitEnabled(tradabilityState, tick, lastAccountState);
		checkTickButtons(tradabilityState, tick, lastAccountState);
	}

	/**
	 * Follows the widget's instrument, so it changes after each performInstrumentSelection.
	 */
	@Override
	public Instrument getListenedInstrument() {
		return getInstrument();
	}

	/**
	 * A null message clears the cached account state. Only the tick buttons are rechecked here;
	 * submit enabling is left until the next tick or tradability event.
	 */
	@Override
	public void onAccountInfo(AccountInfoMessage accountInfo) {
		this.lastAccountState = accountInfo != null ? accountInfo.getState() : null;

		checkTickButtons(getTradabilityState(), getLastTick(), lastAccountState);
	}
}
