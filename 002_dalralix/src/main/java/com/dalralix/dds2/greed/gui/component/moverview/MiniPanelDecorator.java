/*
 * Shows one instrument's live quote panel, enables or disables its trading controls, and turns a
 * Bid/Ask click into a market order group. decorate stores the mediator, wires the buttons and
 * listeners, and then draws the initial state. After that, tick, tradability, account, colour and
 * lot-unit callbacks each recompute the button state from cached values: lastTick,
 * lastTradabilityState and lastAccountState. quickieOrder builds the order and then either submits
 * it at once through fireOrderEntryAction or shows a confirmation dialog first. dispose undoes
 * every subscription made in subscribe and then releases the mediator.
 */
package com.dalralix.dds2.greed.gui.component.moverview;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.dialog.OrderConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMouseListener;
import com.dalralix.dds2.greed.gui.component.widget.market.decorator.AbstractMarketDecorator;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.service.handler.amount.ILotAmountUnitsController;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.InstrumentTradabilityStateEvent;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorController;
import com.dalralix.dds2.greed.service.handler.tickbutton.TickButtonColorEvent;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.OrderMessageUtils;
import com.dalralix.dds2.greed.util.OrderUtils;
import com.dalralix.dds2.greed.util.PlatformInitUtils;
import com.dalralix.dds2.greed.util.SLogger7071;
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
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MiniPanelDecorator is a presentation part of MiniPanel.
 * 
 */
public class MiniPanelDecorator extends AbstractMarketDecorator {
    private static final Logger LOGGER = LoggerFactory.getLogger(MiniPanelDecorator.class);

    /**
     * {@inheritDoc}
     */
    public void decorate(AbstractMarketMediator mediator) {
        // The mediator must be stored first, because every following step reads its components
        // through mediator or getMediator().
        this.mediator = mediator;
        decoratePlaceBidOfferButtons();
        decorateTickButtons();
        // Listeners are registered before showDefault, so updates that arrive from here on are not
        // missed. showDefault still paints whatever state is already cached.
        subscribe();
        decorateTickButtonsTimer();
        mediator.getTickerButtonsPanel().setInstrument(getInstrument());
        showDefault();
        // The currently selected colour mode is applied through the same callback used for later
        // changes, so initial and live colouring match.
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        TickButtonColorMode colorMode = tickButtonColorController.getSelectedColorMode();
        onTickButtonColorChanged(new TickButtonColorEvent(colorMode));
    }

    /**
     * {@inheritDoc}
     */
    protected MiniPanelMediator getMediator() {
        return (MiniPanelMediator)mediator;
    }

    /**
     * {@inheritDoc}
     */
    protected void subscribe() {
        // Registers with the five sources whose callbacks below keep the panel current:
        // tradability, tick-button colour, lot-amount units, ticks and account info. dispose
        // removes exactly these.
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

    /**
     * {@inheritDoc}
     */
    public void dispose() {
        // Unsubscribing happens before the null check. A second dispose call therefore still
        // detaches the listeners and then returns early.
        IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
        tradabilityStateManager.unsubscribe(this);

        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        tickButtonColorController.removeListener(this);

        ILotAmountUnitsController lotAmountUnitsController = GreedContext.getLotAmountUnitsController();
        lotAmountUnitsController.removeListener(this);

        IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager();
        instrumentTickManager.removeListener(this);

        GreedContext.getAccountInfoMessageManager().removeListener(this);

        if (getMediator() == null) {
            return;
        }

        // release amount holder references
        getMediator().getTickerButtonsPanel().getBidButton().setAmountHolder(null);
        getMediator().getTickerButtonsPanel().getAskButton().setAmountHolder(null);

        // dispose child panels
        getMediator().getCurrencyPairPanel().dispose();
        getMediator().getSentimentBarPanel().dispose();

        // After this, getMediator() returns null, so no other method of this decorator may run.
        mediator = null;
    }

    protected Instrument getInstrument() {
        // Parses the mini panel's instrument string on every call rather than caching it.
        return Instrument.fromString(getMediator().getMiniPanel().getInstrument());
    }
    
    /**
     * {@inheritDoc}
     */    
    protected String getInstrumentAsString() {
    	return getMediator().getMiniPanel().getInstrument();
    }

    /**
     * {@inheritDoc}
     */
    protected void showDefault() {
        // With a known tick, the normal tick path draws everything. Without one, a null tick is
        // passed, so the place bid/offer buttons stay disabled until the first tick arrives.
        ITick tick = getLastTick();
        if (tick != null) {
            onTickReceived(getInstrument(), tick);
        } else {
            TradabilityState tradabilityState = getTradabilityState();
            AccountState lastAccountState = getLastAccountState();
            setSubmitEnabled(tradabilityState, null, lastAccountState);
            checkTickButtons(tradabilityState, null, lastAccountState);
        }
        // The place bid/offer panel is hidden whenever a spread markup applies.
        mediator.getPlaceBidOfferPanel().setVisible(!GreedContext.hasSpreadMarkup());
        getMediator().getSentimentBarPanel().setInstrument(getInstrument());
    }

    /**
     * {@inheritDoc}
     */
    protected void fireInstrumentSelected(Instrument selectedInstrument) {
        // This panel is bound to a single instrument, so it does not support instrument selection
        // and fails fast.
        throw new IllegalStateException("Illegal method call");
    }

    /**
     * {@inheritDoc}
     */
    public void quickieOrder(final Instrument instrument, final OrderSide side) {
        // Each early return below abandons the click silently: no instrument, an invalid amount
        // editor, no best offer or price, or a failure reading the amount.
        if (null == instrument) {
            return;
        }
        
        if (!mediator.getAmountSpinnerComboBox().validateEditor()) {
            return;
        }
        
        final MarketView marketView = (MarketView)GreedContext.get("marketView");
        final ClientSettingsStorage storage = (ClientSettingsStorage)GreedContext.get("settingsStorage");
        
        // orderGroup with one order
        final OrderGroupMessage orderGroup = new OrderGroupMessage();
        orderGroup.setTimestamp(System.currentTimeMillis());
        orderGroup.setInstrument(instrument.toString());
        
        // opening order
        final OrderMessageExt openingOrder = new OrderMessageExt();
        openingOrder.setOrderGroupId(orderGroup.getOrderGroupId());
        openingOrder.setInstrument(instrument.toString());
        openingOrder.setDirection(OrderDirection.OPEN);
        openingOrder.setSide(side);
        
        // client price is taken from the best market offer
        final OfferSide offerSide = OrderSide.BUY == side ? OfferSide.ASK : OfferSide.BID;
        final CurrencyOffer bestOffer = marketView.getBestOffer(instrument.toString(), offerSide);
        if (null != bestOffer && null != bestOffer.getPrice()) {
            openingOrder.setPriceClient(bestOffer.getPrice());
            
            final BigDecimal amountValue;
            try {
                // The spinner holds the amount in millions. Multiplying by ONE_MILLION gives the
                // unit amount sent on the order.
                amountValue = mediator.getAmountSpinnerComboBox().getAmountValueInMillions(instrument).multiply(GuiUtilsAndConstants.ONE_MILLION);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
                return;
            }
            
            // Slippage is applied when either the panel checkbox or the stored "apply slippage to
            // market orders" setting is on, as long as the spinner exists and has a value.
            if ((getMediator().getSlippageCheck().isSelected() || storage.restoreApplySlippageMarketOrders())
                    && getMediator().getSlippageSpinner() != null && getMediator().getSlippageSpinner().getValue() != null) {
                final BigDecimal maxSlippage = (BigDecimal)(getMediator().getSlippageSpinner().getValue());
                final BigDecimal pipValue = BigDecimal.valueOf(instrument.getPipValue()).stripTrailingZeros();
                // The trailing limit is the slippage in pips times the pip size. For example, 3
                // pips on an instrument with pip value 0.0001 gives 0.0003.
                final BigDecimal trailingLimit = maxSlippage.multiply(pipValue);
                openingOrder.setPriceTrailingLimit(trailingLimit);
            }
            
            openingOrder.setAmount(amountValue);
            
            final List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>(); 
            orders.add(openingOrder);
            
            // May append default stop-loss and take-profit orders to the list next to the opening
            // order.
            OrderUtils.addDefaultStopLossAndTakeProfitToMarketGroup(openingOrder, orders);
            orderGroup.setOrders(orders);
            
            final ClientForm gui = (ClientForm)GreedContext.get("clientGui");
            
            // In one-click mode the order is sent without confirmation. In both branches, nothing
            // happens until validateMaxAmount invokes the listener it is given.
            if (gui.getStatusBar().getAccountStatement().getOneClickCheckbox().isSelected()) {
                mediator.getAmountSpinnerComboBox().validateMaxAmount(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        fireOrderEntryAction(orderGroup, e);
                    }
                });
                
            } else {
                final Window window = GuiUtils.getWindowAncestor(getMediator().getMiniPanel());
                final OrderConfirmationDialog confDialog = new OrderConfirmationDialog(orderGroup, window);
                // The dialog is stored on the mediator, replacing any earlier one.
                getMediator().setConfirmationDialog(confDialog);
                addPreviewInfo(confDialog, side);
                confDialog.setDeferedTradeLog(true);
                confDialog.setLocationRelativeTo(getMediator().getMiniPanel());
                
                mediator.getAmountSpinnerComboBox().validateMaxAmount(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        confDialog.setVisible(true);
                    }
                });                
            }            
        }
    }
    
    /**
     * Action 'Bid/Ask-click'
     *   
     * @param orderGroup
     */
    private void fireOrderEntryAction(final OrderGroupMessage orderGroup, ActionEvent event) {
        try {
            // Diagnostic timing is recorded only when that log is active. It is wrapped in its own
            // try block so a logging failure cannot stop the order from being submitted.
            if (SLogger7071.isLogActive()) {
                String instrument = orderGroup.getInstrument();
                StringBuffer SB = SLogger7071.STRING_BUFFER.get();
                // The buffer is obtained from SLogger7071 rather than created here, so it is
                // emptied first to keep text from earlier entries out of this one.
                SB.delete(0, SB.length());
                
                SB.append("just after actionPerformed");
                
                if (!ObjectUtils.isNullOrEmpty(instrument)) {
                    SB.append(", instrument=");
                    SB.append(instrument);
                }
                if (event != null) {
                    long whenTime = event.getWhen();
                    long currentTime = System.currentTimeMillis();
                    // freezeTime is the delay between the UI event and this point. For example, an
                    // event stamped at 1000 ms and handled at 1025 ms gives 25.
                    long freezeTime = currentTime - whenTime;
                    SB.append(", freezeTime=");
                    SB.append(String.valueOf(freezeTime));
                    SB.append(", FireOrderEntryAction-Time=");
                    SB.append(SLogger7071.getCurrentTimeAsString(whenTime));
                    SB.append(", FireOrderEntryAction-ProcessingTime=");
                    SB.append(SLogger7071.getCurrentTimeAsString(currentTime));
                }
                SLogger7071.add(SLogger7071.ISSUE.JFOREX_7071, this, SLogger7071.LogName.ORDER_SUBMIT_IN_EDT_MARKET_OVERVIEW, SB, true);
            }
            
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        // The external system id must be set on the group before the action is published.
        PlatformInitUtils.setExtSysIdForOrderGroup(orderGroup);
        
        // The decorator is passed as the action's source, and the order group is handed over
        // through a published event.
        final OrderEntryAction orderEntryAction = new OrderEntryAction(this, orderGroup, false);
        GreedContext.publishEvent(orderEntryAction);
    }    

    /**
     * Prepares info for confirm dialog
     *   
     * @param ocd
     * @param side
     */
    private void addPreviewInfo(OrderConfirmationDialog ocd, OrderSide side) {
        final String instrument = getInstrumentAsString();
        final String slippageVal = getMediator().getMiniPanel().getSlippageAmount();
        // Recomputes the unit amount the same way quickieOrder does, so the preview matches the
        // submitted order.
        final BigDecimal amountInUnits = mediator.getAmountSpinnerComboBox().getAmountValueInMillions(Instrument.fromString(instrument)).multiply(GuiUtilsAndConstants.ONE_MILLION);
        
        final String localizedSide = side == OrderSide.BUY
                                   ? LocalizationManager.getText("combo.side.buy")
                                   : LocalizationManager.getText("combo.sede.sell");

        // The first preview line carries the localized side, the formatted amount and the
        // instrument's display name.
        ocd.getAlertsPanel().add(new JLocalizableLabel("preview.first.line", new Object[]{localizedSide,
                                 OrderMessageUtils.getAmountPreviewInfo(amountInUnits, Instrument.fromString(instrument)),
                                 InstrumentUtils.getName(instrument)}));
        
        // The slippage line is added only when the mini panel reports a slippage amount.
        if (null != slippageVal) {
            final String[] slippArr = new String[]{slippageVal};
            final JLocalizableLabel slippLabel = new JLocalizableLabel("preview.slippage.line", slippArr);
            ocd.getAlertsPanel().add(slippLabel);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void lotAmountUnitsChanged() {
        // Looks up the currently selected amount units for this instrument's type and resets the
        // spinner to the matching default amount. The slippage display is then refreshed.
        InstrumentsType type = InstrumentsType.getType(getInstrument());
        IAmountUnits amountUnits = LotAmountChanger.getAmountUnits(type);
        BigDecimal amountValue = LotAmountChanger.getAmountValue(getInstrument(), type, amountUnits);

        getMediator().getAmountSpinnerComboBox().setValue(amountValue);
        getMediator().getMiniPanel().setSlippage();
    }

    /**
     * {@inheritDoc}
     */
    public void updateTradability(InstrumentTradabilityStateEvent event) {
        InstrumentStatusUpdateMessage message = event.getMessage();
        // Events for other instruments are ignored. A matching event updates the cached state,
        // then recomputes the controls using the last tick and account state.
        if (message.getInstrument().equals(getInstrumentAsString())) {
            lastTradabilityState = getTradabilityStateFrom(message);
            ITick lastTick = getLastTick();
            AccountState lastAccountState = getLastAccountState();
            setSubmitEnabled(lastTradabilityState, lastTick, lastAccountState);
            checkTickButtons(lastTradabilityState, lastTick, lastAccountState);
        }         
    }

    /**
     * {@inheritDoc}
     */
    protected void setMarketDepthVisible(boolean visible) {
        // This panel has no market depth view, so the call is rejected.
        throw new IllegalStateException("Illegal method call");
    }

    /**
     * {@inheritDoc}
     */
    protected void setSubmitEnabled(TradabilityState state, ITick lastTick, AccountState accountState) {
        // A null account state counts as active, since only DISABLED and BLOCKED block trading.
        // For example, TRADING_ALLOWED with a BLOCKED account disables every control.
        boolean accountActive = accountState != AccountState.DISABLED && accountState != AccountState.BLOCKED;
        boolean tradingAllowed = state == TradabilityState.TRADING_ALLOWED && accountActive;
        // The place buttons also need a tick, because an order needs a current price.
        mediator.getPlaceBidButton().setEnabled(tradingAllowed && lastTick != null);
        mediator.getPlaceOfferButton().setEnabled(tradingAllowed && lastTick != null);
        mediator.getAmountLabel().setEnabled(tradingAllowed);
        mediator.getAmountSpinnerComboBox().setEnabled(tradingAllowed);
        mediator.getAmountSpinnerComboBox().setEditable(tradingAllowed);
        // The amount selection is cleared only when the instrument itself is not tradable, not
        // when the account alone is inactive.
        if (state != TradabilityState.TRADING_ALLOWED) {
            mediator.getAmountSpinnerComboBox().setSelectedIndex(-1);
        }

        getMediator().getSlippageCheck().setEnabled(tradingAllowed);
        // The slippage spinner is usable only while trading is allowed and its checkbox is ticked.
        getMediator().getSlippageSpinner().setEnabled(tradingAllowed && getMediator().getSlippageCheck().isSelected());
    }

    /**
     * {@inheritDoc}
     */
    protected void decorateTickButtons() {
        super.decorateTickButtons();
        // A single listener instance is shared by both tick buttons.
        MouseListener mouseListener = new TickButtonColorMouseListener();
        getMediator().getTickerButtonsPanel().getAskButton().addMouseListener(mouseListener);
        getMediator().getTickerButtonsPanel().getBidButton().addMouseListener(mouseListener);
    }

    /**
     * {@inheritDoc}
     */
    public void onTickButtonColorChanged(final TickButtonColorEvent event) {
        getMediator().getTickerButtonsPanel().setButtonsMode(event.getBidMode(), event.getAskMode());
        getMediator().getSentimentBarPanel().setColorMode(event.getMode());
    }

    /**
     * {@inheritDoc}
     */
    public void onTickReceived(Instrument instrument, ITick tick) {
        // Ticks for any other instrument are dropped.
        if (getInstrument() != instrument) {
            return;
        }

        // The tick is cached before recomputing, so later tradability or account updates can reuse
        // it.
        lastTick = tick;
        final TradabilityState tradabilityState = getTradabilityState();
        final AccountState lastAccountState = getLastAccountState();
        getMediator().getTickerButtonsPanel().onTick(instrument, tick);

        setSubmitEnabled(tradabilityState, tick, lastAccountState);
        checkTickButtons(tradabilityState, tick, lastAccountState);
    }

    /**
     * {@inheritDoc}
     */
    public Instrument getListenedInstrument() {
        return getInstrument();
    }

    public void onAccountInfo(AccountInfoMessage accountInfo) {
        // A null message clears the cached account state. Only the tick buttons are rechecked
        // here, using the cached tradability state and tick.
        lastAccountState = accountInfo != null ? accountInfo.getState() : null;
        checkTickButtons(getTradabilityState(), getLastTick(), lastAccountState);
    }

}
