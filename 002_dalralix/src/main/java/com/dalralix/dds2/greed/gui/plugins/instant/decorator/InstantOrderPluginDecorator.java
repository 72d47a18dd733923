/*
 * Connects an instant-order panel (currency pair box, bid/ask tick buttons, amount spinner, market
 * depth) to application-wide event services and turns tick-button clicks into market order groups.
 * decorate stores the mediator, wires the components, registers this object with the event
 * services, then applies the plugin's current instrument. Tick, tradability, account and selection
 * callbacks update the shared cached lastTick, lastTradabilityState and lastAccountState and
 * re-evaluate submit enabling and tick-button state from them. quickieOrder builds an order group
 * at the best opposite price, and submitOrder either shows a validation or preview dialog or
 * publishes the order directly. dispose undoes every registration and clears the mediator, so the
 * decorator is not used afterwards.
 */
package com.dalralix.dds2.greed.gui.plugins.instant.decorator;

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
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.dialog.OrderConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.orders.validation.ValidateOrder;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMouseListener;
import com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel;
import com.dalralix.dds2.greed.gui.component.widget.market.decorator.AbstractMarketDecorator;
import com.dalralix.dds2.greed.gui.docking.popup.DockablePopupMenu;
import com.dalralix.dds2.greed.gui.docking.popup.RefreshAction;
import com.dalralix.dds2.greed.gui.plugins.instant.mediator.InstantOrderPluginMediator;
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
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.AWTThreadExecutor;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstantOrderPluginDecorator extends AbstractMarketDecorator implements InstrumentListener, IInstrumentSelectionListener,
    IMarketStateListener {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(InstantOrderPluginDecorator.class);

    /**
     * The mediator is stored first because every decorate step reaches the components through
     * getMediator(). The components are decorated before subscribing, and showDefault runs last to
     * push the current instrument, colour mode and spread setting into components that are already
     * wired.
     */
    public void decorate(InstantOrderPluginMediator mediator) {
        this.mediator = mediator;

        decorateCurrencyPairComboBox();
        decoratePlaceBidOfferButtons();
        decorateTickButtons();
        decorateMarketDepth();

        subscribe();

        decorateTickButtonsTimer();

        showDefault();
    }

    /**
     * Builds the right-click menu for market depth with an auto-width item and a
     * totals-in-background item. Its refresh action reloads both check states from the plugin and
     * the depth panel, so the menu reflects the current settings rather than the last click.
     */
    private void decorateMarketDepth() {
        final DockablePopupMenu popupMenu = new DockablePopupMenu();
        final CommonCheckBoxMenuItem adjustWidthMenuItem = new CommonCheckBoxMenuItem("menu.item.auto.width");
        adjustWidthMenuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The item means automatic width, so the panel's user-adjusted flag is its
                // inverse: checking the item sets widthAdjustedByUser to false.
                getMediator().getMarketDepthPanel().setWidthAdjustedByUser(!adjustWidthMenuItem.isSelected());
            }
        });
        popupMenu.add(adjustWidthMenuItem);

        final CommonCheckBoxMenuItem displayTotalsMenuItem = new CommonCheckBoxMenuItem("menu.item.display.totals.in.background");
        displayTotalsMenuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                getMediator().getMarketDepthPanel().setDisplayTotalsInBackground(displayTotalsMenuItem.isSelected());
            }
        });
        popupMenu.add(adjustWidthMenuItem);
        popupMenu.add(displayTotalsMenuItem);
        
        popupMenu.addRefreshAction(new RefreshAction() {
            
            @Override
            public void refresh() {
                adjustWidthMenuItem.setSelected(getMediator().getPlugin().isAutoColumnWidth());
                displayTotalsMenuItem.setSelected(getMediator().getMarketDepthPanel().isDisplayTotalsInBackground());
            }
        });

        final MouseAdapter marketDepthMouseAdapter = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                maybeShowPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                maybeShowPopup(e);
            }

            private void maybeShowPopup(MouseEvent e) {
                // Swing raises the popup trigger on press on some platforms and on release on
                // others, so both handlers route here and only the triggering event opens the
                // menu.
                if (!e.isPopupTrigger()) {
                    return;
                }
                popupMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        };

        getMediator().getMarketDepthPanel().addMouseListenerToAll(marketDepthMouseAdapter);

        // When the header reports a width change made by the user, the plugin's auto-width setting
        // is stored as the inverse. The cast expects a non-null Boolean new value.
        getMediator().getMarketDepthPanel().addPropertyChangeListenerToHeader("widthAdjustedByUser", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                getMediator().getPlugin().setAutoColumnWidth(!(Boolean) evt.getNewValue());
            }
        });
    }

	@Override
	protected Instrument getInstrument() {
		return getMediator().getPlugin().getInstrument();
	}

	@Override
	protected String getInstrumentAsString() {
		// The string form is what updateTradability and onMarketState compare against, because
		// their messages carry the instrument as a string.
		return getMediator().getPlugin().getInstrument().toString();
	}

	@Override
	protected void fireInstrumentSelected(Instrument selectedInstrument) {
		IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
		// The event carries this panel's group id. instrumentSelected on each listener drops
		// events for other groups, so only panels of the same group, including this one, switch
		// instrument.
		instrumentEventManager.fireInstrumentSelected(getMediator().getGroupId(), selectedInstrument);
	}

	@Override
	protected InstantOrderPluginMediator getMediator() {
		return (InstantOrderPluginMediator) mediator;
	}

    private void showDefault() {
        performInstrumentSelection(getInstrument());

        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        TickButtonColorMode colorMode = tickButtonColorController.getSelectedColorMode();
        onTickButtonColorChanged(new TickButtonColorEvent(colorMode));

        // The place bid/offer panel is shown only when there is no spread markup.
        mediator.getPlaceBidOfferPanel().setVisible(!GreedContext.hasSpreadMarkup());
    }

    /**
     * Registers this object with eight services: instrument events, tradability, lot amount units,
     * market state, instrument subscriptions, tick-button colour, ticks and account info. dispose
     * removes the same eight, so any registration added here needs a matching removal there, or
     * the services keep calling a disposed decorator.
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
     * Listeners are removed before the mediator is cleared, so no later callback reaches a null
     * mediator. The tick buttons' amount holders are cleared and the depth panel is disposed as
     * well.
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

        mediator.getTickerButtonsPanel().getBidButton().setAmountHolder(null);
        mediator.getTickerButtonsPanel().getAskButton().setAmountHolder(null);
        mediator.getMarketDepthPanel().dispose();
        mediator = null;
    }

    @Override
    protected void decorateTickButtons() {
        super.decorateTickButtons();

        // One listener instance is shared by the ask and bid buttons.
        final MouseListener mouseListener = new TickButtonColorMouseListener();
        getMediator().getTickerButtonsPanel().getAskButton().addMouseListener(mouseListener);
        getMediator().getTickerButtonsPanel().getBidButton().addMouseListener(mouseListener);
    }

	@Override
	public void updateTradability(InstrumentTradabilityStateEvent event) {
		InstrumentStatusUpdateMessage message = event.getMessage();
		if (message.getInstrument().equals(getInstrumentAsString())) {
			 lastTradabilityState = getTradabilityStateFrom(message);
			 ITick lastTick = getLastTick();
			 AccountState lastAccountState = getLastAccountState();
			 setSubmitEnabled(lastTradabilityState, lastTick, lastAccountState);
			 checkTickButtons(lastTradabilityState, lastTick, lastAccountState);
			 setMarketDepthVisible(lastTradabilityState == TradabilityState.TRADING_ALLOWED);
		}
	}

    /**
     * Pushes the instrument and its amount units to the ticker panel, spinner, amount label and
     * depth panel, then to the plugin and the combo box.
     */
    private void performInstrumentSelection(Instrument instrument) {
        mediator.getTickerButtonsPanel().setInstrument(instrument);
        mediator.getAmountSpinnerComboBox().changeSelectedInstrument(instrument);
        mediator.getAmountLabel().changeLot(instrument, LotAmountChanger.getAmountUnits(instrument));
        mediator.getMarketDepthPanel().changeLot(LotAmountChanger.getAmountUnits(instrument));

        // The plugin must hold the new instrument before the tick lookup below, because
        // getInstrument() reads it and onTickReceived drops ticks for any other instrument.
        getMediator().getPlugin().setInstrument(instrument);
        mediator.getCurrencyPairComboBox().setSelectedInstrument(instrument);

        // The cached tick and tradability belong to the previous instrument, so they are cleared
        // before being read again for the new one.
        lastTick = null;
        lastTradabilityState = null;
        ITick tick = getLastTick();
        TradabilityState tradabilityState = getTradabilityState();
        // With a tick, onTickReceived does the enabling work; without one, submit and tick buttons
        // are evaluated with a null tick.
        if (tick != null) {
            onTickReceived(instrument, tick);
        } else {
            AccountState lastAccountState = getLastAccountState();
            setSubmitEnabled(tradabilityState, null, lastAccountState);
            checkTickButtons(tradabilityState, null, lastAccountState);
        }
        setMarketDepthVisible(tradabilityState == TradabilityState.TRADING_ALLOWED);
    }

    /**
     * Resolves the amount units for the instrument's type and puts the matching amount value from
     * LotAmountChanger into the spinner. The same units are passed to the depth panel so both show
     * one unit.
     */
    @Override
    public void lotAmountUnitsChanged() {
        InstrumentsType type = InstrumentsType.getType(getInstrument());
        IAmountUnits amountUnits = LotAmountChanger.getAmountUnits(type);
        BigDecimal amountValue = LotAmountChanger.getAmountValue(getInstrument(), type, amountUnits);
        getMediator().getAmountSpinnerComboBox().setValue(amountValue);
        mediator.getMarketDepthPanel().changeLot(amountUnits);
    }

    @Override
    public void onMarketState(final CurrencyMarketWrapper state) {
        // A null state is passed through to the depth panel; only non-null states for another
        // instrument are dropped.
        if (state != null && !state.getInstrument().equals(getInstrumentAsString()))
            return;

        getMediator().getMarketDepthPanel().onMarketState(state);
    }

    @Override
    public void init(final Set<Instrument> subscribedInstruments) {
        // Subscription callbacks may arrive off the AWT thread, so the component update is run
        // through AWTThreadExecutor.
        new AWTThreadExecutor() {
            @Override
            protected void invoke() {
                updateSubscribedInstruments(subscribedInstruments);
            }
        }.execute();
    }

    @Override
    public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> resultMap,
        final IInstrumentManager instrumentManager, boolean lock) {
        new AWTThreadExecutor() {
            @Override
            protected void invoke() {
                // resultMap and lock are not used; the whole subscribed set is re-read from the
                // manager instead.
                Set<Instrument> subscribedInstruments = instrumentManager.getSubscribedInstruments();
                updateSubscribedInstruments(subscribedInstruments);
            }
        }.execute();
    }

    /**
     * Sends a market order for instrument and side at the current best price, using the amount
     * from the spinner.
     */
    @Override
    public void quickieOrder(Instrument instrument, OrderSide side) {
        //for safety
        if (instrument == null) {
            return;
        }
        String instrumentS = instrument.toString();
        GuiUtilsAndConstants.ensureEventDispatchThread();
        // An invalid amount in the editor puts the ticker panel into its AMOUNT_VALUE_IS_NULL
        // state and no order is built.
        if (!mediator.getAmountSpinnerComboBox().validateEditor()) {
            mediator.getTickerButtonsPanel().setGuiState(TickerButtonsPanel.TickerButtonsPanelState.AMOUNT_VALUE_IS_NULL);
            return;
        }

        // check that there is a liquidity
        MarketView marketView = (MarketView) GreedContext.get("marketView");
        // A buy is priced against the ask and a sell against the bid; for example BUY takes the
        // best ASK price as priceClient.
        OfferSide offerSide = side == OrderSide.BUY ? OfferSide.ASK : OfferSide.BID;
        CurrencyOffer bestOffer = marketView.getBestOffer(instrumentS, offerSide);
        // With no offer or no price, a WARNING notification about missing liquidity is published
        // and nothing is sent.
        if (bestOffer == null || bestOffer.getPrice() == null) {
            String message = LocalizationManager.getTextWithArguments("order.no.liquidity", side.toString(), instrumentS);
            Notification notification = new Notification(null, message);
        	notification.setPriority("WARNING");
        	PostMessageAction post = new PostMessageAction(this, notification);
        	GreedContext.publishEvent(post);
            return;
        }
        BigDecimal bestPrice = bestOffer.getPrice();

        // create an order
        final OrderGroupMessage orderGroup = new OrderGroupMessage();
        orderGroup.setTimestamp(System.currentTimeMillis());
        orderGroup.setInstrument(instrumentS);

        OrderMessageExt openingOrder = new OrderMessageExt();
        // The opening order is linked to the group through the group's id.
        openingOrder.setOrderGroupId(orderGroup.getOrderGroupId());
        openingOrder.setInstrument(instrumentS);
        openingOrder.setDirection(OrderDirection.OPEN);
        openingOrder.setSide(side);
        openingOrder.setPriceClient(bestPrice);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("priceClient:" + openingOrder.getPriceClient());
        }

        final BigDecimal amount;
        try {
            // The spinner gives millions, so 0.5 becomes 0.5 × 1,000,000 = 500,000. Any failure
            // here is logged and the order is dropped.
            amount = mediator.getAmountSpinnerComboBox().getAmountValueInMillions(instrument)
                .multiply(GuiUtilsAndConstants.ONE_MILLION);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            return;
        }
        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        // Slippage is stored in pips and converted to price: 3 pips with a pip value of 0.0001
        // gives a trailing limit of 0.0003. If this fails it is logged and the order goes on
        // without a trailing limit.
        if (storage.restoreApplySlippageMarketOrders()) {
            try {
                BigDecimal trailingLimit = storage.restoreSlippage(InstrumentsType.getType(getInstrument()));
                trailingLimit = trailingLimit.multiply(BigDecimal.valueOf(getInstrument().getPipValue()));
                openingOrder.setPriceTrailingLimit(trailingLimit);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }

        openingOrder.setAmount(amount);
        // A freshly created order has no external id, so a generated label is assigned.
        if (openingOrder.getExternalSysId() == null) {
            String tagForOrder = StratUtils.generateLabel();
            openingOrder.setExternalSysId(tagForOrder);
        }
        List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>();
        orders.add(openingOrder);
        // The list holds the opening order and whatever default stop-loss and take-profit orders
        // OrderUtils adds for the group.
        OrderUtils.addDefaultStopLossAndTakeProfitToMarketGroup(openingOrder, orders);
        orderGroup.setOrders(orders);

        // The order is submitted only from this callback, so if the maximum-amount check does not
        // invoke it, nothing is sent.
        mediator.getAmountSpinnerComboBox().validateMaxAmount(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                submitOrder(orderGroup, side);
            }
        });
    }

    /**
     * Picks one of three paths. A validation dialog is shown when validation is on and returned
     * messages; otherwise, with one-click trading checked, the order is published at once;
     * otherwise a preview dialog is shown. The validation result is computed even when validation
     * is off.
     */
    private void submitOrder(OrderGroupMessage orderGroup, OrderSide side) {
        ClientForm gui = (ClientForm) GreedContext.get("clientGui");
        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        boolean validationEnabled = storage.restoreOrderValidationOn();
        ValidateOrder.OrderValidationBean result = ValidateOrder.getInstance().validateMarketOrder(orderGroup);

        Window window = GuiUtils.getWindowAncestor(getMediator().getTickerButtonsPanel());
        if (validationEnabled && !result.getMessages().isEmpty()) {
            OrderConfirmationDialog validationDialog = new OrderConfirmationDialog(orderGroup, result, window, false, false);
            validationDialog.setLocationRelativeTo(getMediator().getTickerButtonsPanel());
            validationDialog.addPreviewInfo(side, orderGroup);
            validationDialog.setDeferedTradeLog(false);
            validationDialog.setVisible(true);
        } else {
            if (gui.getStatusBar().getAccountStatement().getOneClickCheckbox().isSelected()) {
                // do not show preview dialog
                fireOrderEntryAction(orderGroup, false);
            } else {
                OrderConfirmationDialog previewDialog = new OrderConfirmationDialog(orderGroup, window);
                previewDialog.addPreviewInfo(side, orderGroup);
                previewDialog.setLocationRelativeTo(getMediator().getTickerButtonsPanel());
                previewDialog.setDeferedTradeLog(false);
                previewDialog.setVisible(true);
            }
        }
    }

    /**
     * Assigns external system ids across the group, then publishes an OrderEntryAction with the
     * defered flag passed through unchanged.
     */
    void fireOrderEntryAction(OrderGroupMessage orderGroup, boolean defered) {
        PlatformInitUtils.setExtSysIdForOrderGroup(orderGroup);
        OrderEntryAction orderEntryAction = new OrderEntryAction(this, orderGroup, defered);
        GreedContext.publishEvent(orderEntryAction);
    }

    @Override
    public void instrumentSelected(InstrumentSelectionEvent event) {
        Long orderWidgetPanelID = event.getApplicableId();
        Instrument instrument = event.getInstrument();
        // Events for another group id are ignored.
        if (getMediator().getGroupId() != orderWidgetPanelID) {
            return;
        }

        if (instrument == null) {
            return;
        }

        // nothing to do when the instrument is already selected
        if (instrument.equals(getMediator().getPlugin().getInstrument()) && instrument
            .equals(mediator.getCurrencyPairComboBox().getSelectedInstrument())) {
            return;
        }

        performInstrumentSelection(instrument);
    }

    @Override
    public void onTickButtonColorChanged(TickButtonColorEvent event) {
        // The bid and ask modes from the event are applied to the two tick buttons.
        getMediator().getTickerButtonsPanel().setButtonsMode(event.getBidMode(), event.getAskMode());
    }

	@Override
	public void onTickReceived(Instrument instrument, ITick tick) {
		// Ticks for any instrument other than the plugin's are ignored.
		if (getInstrument() != instrument) {
			return;
		}

		// The tick is cached for later tradability and account updates. Tradability is read from
		// the cache, not from the tick.
		lastTick = tick;
		TradabilityState tradabilityState = getTradabilityState();
		AccountState lastAccountState = getLastAccountState();
		getMediator().getTickerButtonsPanel().onTick(instrument, tick);
		setSubmitEnabled(tradabilityState, tick, lastAccountState);
		checkTickButtons(tradabilityState, tick, lastAccountState);
	}

	@Override
	public Instrument getListenedInstrument() {
		// Reports the plugin's current instrument as the one this listener follows.
		return getInstrument();
	}

	@Override
	public void onAccountInfo(AccountInfoMessage accountInfo) {
		// Null account info clears the cached state. Only the tick buttons are rechecked here;
		// submit enabling is left as it was.
		lastAccountState = (accountInfo != null ? accountInfo.getState() : null);
		checkTickButtons(getTradabilityState(), getLastTick(), lastAccountState);
	}

}
