/*
 * Drives the state of a custom request panel whose widgets CustomRequestPanelBuilder registered on
 * the mediator. It reacts to tradability updates, ticks, account info, tick button colour changes
 * and lot unit changes for the dialog's instrument. decorate must run first, because it stores the
 * mediator that every other method reads, and it then subscribes this object to five global event
 * sources. The cached last tick, tradability state and account state feed setSubmitEnabled and
 * checkTickButtons, which decide what the user may edit or submit. dispose undoes the
 * subscriptions and clears the mediator.
 */
package com.dalralix.dds2.greed.gui.component.dialog.order.custom;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.component.widget.market.decorator.AbstractMarketDecorator;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.service.handler.amount.ILotAmountUnitsController;
import com.dalralix.dds2.greed.service.handler.instrument.IInstrumentEventManager;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.InstrumentTradabilityStateEvent;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorController;
import com.dalralix.dds2.greed.service.handler.tickbutton.TickButtonColorEvent;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.TradabilityState;

import java.math.BigDecimal;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CustomRequestPanelDecorator extends AbstractMarketDecorator {

    @Override
    public void decorate(AbstractMarketMediator mediator) {
        // The mediator must be stored before any other step, since each later step reaches widgets
        // through getMediator.
        this.mediator = mediator;
        decorateTickButtons();
        decorateDialog();
        decoratePriceField();
        subscribe();
        // Defaults are applied only after subscribing, so an event arriving after the initial
        // state has been computed still updates the panel.
        showDefault();
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        // The listener only reacts to later colour mode changes, so the currently selected mode is
        // applied once here by synthesizing an event.
        TickButtonColorMode colorMode = tickButtonColorController.getSelectedColorMode();
        onTickButtonColorChanged(new TickButtonColorEvent(colorMode));
    }

    private void decoratePriceField() {
        getMediator().getPriceField().addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // Every price change, typed or spun, redraws the dialog's bid/offer line so that
                // it follows the entered price.
                getMediator().getDialog().drawBidOfferLine();
            }
        });
    }

    @Override
    protected CustomRequestPanelMediator getMediator() {
        // The cast assumes decorate received a CustomRequestPanelMediator. After dispose this
        // returns null.
        return ((CustomRequestPanelMediator)mediator);
    }

    private void showDefault() {
        performInstrumentSelection(getInstrument());
        // When the stored setting says time validation applies to all market orders, the
        // limitation panel's selectGodFor is called with null as the initial choice.
        if (((ClientSettingsStorage) GreedContext.get("settingsStorage")).restoreApplyTimeValidationToAllMarketOrders()) {
            getMediator().getLimitationPanel().selectGodFor(null);
        }
    }

    private void performInstrumentSelection(Instrument instrument) {
        if (instrument == null) {
            // With no dialog instrument nothing is selected, and the widgets keep whatever the
            // builder gave them.
            return;
        }
        getMediator().getTickerButtonsPanel().setInstrument(instrument);
        getMediator().getAmountSpinnerComboBox().changeSelectedInstrument(instrument);
        getMediator().getAmountTextField().setInstrument(instrument);
        // The hidden text field is kept in step with the combo value, so switching to edit mode
        // shows the same amount.
        getMediator().getAmountTextField().setValue(getMediator().getAmountSpinnerComboBox().getValue());
        getMediator().getAmountLabel().changeLot(instrument, LotAmountChanger.getAmountUnits(instrument));
        getMediator().getCurrencyPairComboBox().setSelectedInstrument(instrument);
        // Cached tick and tradability state belong to the previous instrument, so they are cleared
        // before the new instrument's state is read.
        lastTick = null;
        lastTradabilityState = null;
        ITick tick = getLastTick();
        // With a tick, onTickReceived does the enabling. Without one, state is applied with a null
        // tick, which leaves submit disabled until a tick arrives.
        if (tick != null) {
            onTickReceived(instrument, tick);
        } else {
            TradabilityState tradabilityState = getTradabilityState();
            AccountState lastAccountState = getLastAccountState();
            setSubmitEnabled(tradabilityState, null, lastAccountState);
            checkTickButtons(tradabilityState, null, lastAccountState);
        }
    }

    @Override
    public void setSubmitEnabled(TradabilityState state, ITick lastTick, AccountState accountState) {
        // A null account state counts as active, because only DISABLED and BLOCKED are excluded.
        // For example, TRADING_ALLOWED with a BLOCKED account gives tradingAllowed false, so every
        // editor and both buttons are disabled.
        boolean accountActive = accountState != AccountState.DISABLED && accountState != AccountState.BLOCKED;
        boolean tradingAllowed = state == TradabilityState.TRADING_ALLOWED && accountActive;
        getMediator().getAmountLabel().setEnabled(tradingAllowed && !getMediator().isEditMode());
        // In edit mode the amount is shown read-only: the text field takes the combo's value and
        // replaces it, and the amount label stays disabled whatever the tradability.
        if (getMediator().isEditMode()) {
            getMediator().getAmountTextField().setValue(getMediator().getAmountSpinnerComboBox().getValue());
            getMediator().getAmountSpinnerComboBox().setVisible(false);
            getMediator().getAmountTextField().setVisible(true);
        } else {
            getMediator().getAmountSpinnerComboBox().setEnabled(tradingAllowed);
            getMediator().getAmountSpinnerComboBox().setEditable(tradingAllowed);
            getMediator().getAmountTextField().setVisible(false);
        }
        getMediator().getPriceLabel().setEnabled(tradingAllowed);
        getMediator().getPriceField().setEnabled(tradingAllowed);
        getMediator().getLimitationPanel().setEnabled(tradingAllowed);
        // Submit also requires a tick, since a null lastTick disables it even when trading is
        // allowed.
        getMediator().getSubmitButton().setEnabled(tradingAllowed && lastTick != null);
        getMediator().getRefreshButton().setEnabled(tradingAllowed && !getMediator().isEditMode());
    }

    private void decorateDialog() {
        getMediator().getDialog().decorate();
    }


    @Override
    protected void decorateTickButtons() {
        // Both tick buttons are given a null amount holder.
        mediator.getTickerButtonsPanel().getAskButton().setAmountHolder(null);
        mediator.getTickerButtonsPanel().getBidButton().setAmountHolder(null);
    }

    @Override
    protected void subscribe() {
        // Registers this object with tradability, colour, lot unit, tick and account info sources.
        // dispose removes it from exactly these five.
        IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
        tradabilityStateManager.subscribe(this);
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        tickButtonColorController.addListener(this);
        ILotAmountUnitsController lotAmountUnitsController = GreedContext.getLotAmountUnitsController();
        lotAmountUnitsController.addListener(this);
        IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager();
        instrumentTickManager.addListener(this);
        GreedContext.getAccountInfoMessageManager().addListener(this);
    }


    @Override
	public void dispose() {
        IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
        tradabilityStateManager.unsubscribe(this);
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        tickButtonColorController.removeListener(this);
        ILotAmountUnitsController lotAmountUnitsController = GreedContext.getLotAmountUnitsController();
        lotAmountUnitsController.removeListener(this);
        IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager();
        instrumentTickManager.removeListener(this);
        GreedContext.getAccountInfoMessageManager().removeListener(this);
        // The check lets dispose run even if decorate never stored a mediator. Clearing the field
        // afterwards makes getMediator return null from then on.
        if (mediator != null) {
            mediator.getCurrencyPairComboBox().dispose();
        }
        mediator = null;
	}

	@Override
    protected Instrument getInstrument() {
        return getMediator().getDialog().getInstrument();
    }

    @Override
    protected String getInstrumentAsString() {
        // This string is what updateTradability compares against the instrument name carried in
        // status messages.
        return getInstrument().toString();
    }

    @Override
    protected void fireInstrumentSelected(Instrument selectedInstrument) {
        IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
        instrumentEventManager.fireInstrumentSelected(getMediator().getGroupId(), selectedInstrument);
    }

    @Override
    public void quickieOrder(Instrument instrument, OrderSide side) {

    }

    @Override
    public void lotAmountUnitsChanged() {
        // Lot units can change globally, so the amount is recomputed for the dialog instrument's
        // type in the new units and pushed into the combo box.
        InstrumentsType type = InstrumentsType.getType(getInstrument());
        IAmountUnits amountUnits = LotAmountChanger.getAmountUnits(type);
        BigDecimal amountValue = LotAmountChanger.getAmountValue(getInstrument(), type, amountUnits);
        getMediator().getAmountSpinnerComboBox().setValue(amountValue);
    }

    @Override
    public void onTickButtonColorChanged(TickButtonColorEvent event) {
        getMediator().getTickerButtonsPanel().setButtonsMode(event.getBidMode(), event.getAskMode());
    }

    @Override
    public void updateTradability(InstrumentTradabilityStateEvent event) {
        InstrumentStatusUpdateMessage message = event.getMessage();
        // Status messages for other instruments are ignored. A matching one replaces the cached
        // tradability state before the controls are recomputed with the latest tick and account
        // state.
        if (message.getInstrument().equals(getInstrumentAsString())) {
            lastTradabilityState = getTradabilityStateFrom(message);
            ITick lastTick = getLastTick();
            AccountState lastAccountState = getLastAccountState();
            setSubmitEnabled(lastTradabilityState, lastTick, lastAccountState);
            checkTickButtons(lastTradabilityState, lastTick, lastAccountState);
        }
    }

    @Override
    public void onTickReceived(Instrument instrument, ITick tick) {
        // Ticks for other instruments are ignored, because the panel is bound to the dialog's
        // single instrument.
        if (instrument != getInstrument()) {
            return;
        }
        // The tick is cached first, so later tradability or account events enable submit against
        // this tick.
        lastTick = tick;
        TradabilityState tradabilityState = getTradabilityState();
        AccountState  lastAccountState = getLastAccountState();
        getMediator().getTickerButtonsPanel().onTick(instrument, tick);
        setSubmitEnabled(tradabilityState, tick, lastAccountState);
        checkTickButtons(tradabilityState, tick, lastAccountState);
    }

    @Override
    public Instrument getListenedInstrument() {
        return getInstrument();
    }
    
    @Override
    public void onAccountInfo(AccountInfoMessage accountInfo) {
        // A null message clears the cached account state, which setSubmitEnabled would treat as
        // active. Only the tick buttons are rechecked here.
        lastAccountState = accountInfo != null ? accountInfo.getState() : null;
        checkTickButtons(getTradabilityState(), getLastTick(), lastAccountState);
    }
    
}
