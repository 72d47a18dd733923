/*
 * Connects a new-order dialog to shared platform services and keeps the dialog's controls in line
 * with live market and account data. decorate must run first, because it stores the mediator that
 * every other method reads through getMediator. After that, tradability, tick and account-info
 * updates for the dialog's instrument set whether submit is enabled: it needs a tick, the
 * TRADING_ALLOWED state and an account that is neither DISABLED nor BLOCKED. A submit passes an
 * amount check, a best-offer check and order validation, then either publishes an OrderEntryAction
 * or shows a confirmation dialog. closeDialog tears the dialog down and ends in dispose, which
 * unsubscribes everything and sets mediator to null.
 */
package com.dalralix.dds2.greed.gui.component.dialog.order.neworder;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.PostMessageAction;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.dialog.OrderConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.orders.ConditionalOrderEntryPanel;
import com.dalralix.dds2.greed.gui.component.orders.SubmitActionListener;
import com.dalralix.dds2.greed.gui.component.orders.validation.ValidateOrder;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.component.widget.market.decorator.AbstractMarketDecorator;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.service.handler.amount.ILotAmountUnitsController;
import com.dalralix.dds2.greed.service.handler.conditional.ConditionalOrderWidgetStateListener;
import com.dalralix.dds2.greed.service.handler.conditional.IConditionalOrderWidgetStateController;
import com.dalralix.dds2.greed.service.handler.instrument.IInstrumentEventManager;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.InstrumentTradabilityStateEvent;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorController;
import com.dalralix.dds2.greed.service.handler.tickbutton.TickButtonColorEvent;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.PlatformInitUtils;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds2.greed.util.SLogger7071;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This decorator used by NewOrderEditPanel to handle events, to communicate with models and services.
 */
public class NewOrderEditPanelDecorator
        extends AbstractMarketDecorator
        implements ConditionalOrderWidgetStateListener {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(NewOrderEditPanelDecorator.class);

    /**
     * Sets up the dialog in a fixed order: store the mediator, adjust the tick buttons, install
     * the panel and window handlers, subscribe, then show the instrument. The tick button colours
     * are applied last.
     */
    @Override
    public void decorate(AbstractMarketMediator mediator) {
        // Must come first, since every decorate helper below reads this field through getMediator.
        this.mediator = mediator;
        decorateTickButtons();
        decorateConditionalOrderEntryPanel();
        decorateDialog();
        subscribe();
        showDefault();
        // Builds an event from the currently selected colour mode and passes it to the handler the
        // controller calls on later changes, so the buttons start in the current colours instead
        // of waiting for the next change.
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        TickButtonColorMode colorMode = tickButtonColorController.getSelectedColorMode();
        onTickButtonColorChanged(new TickButtonColorEvent(colorMode));
    }
    
    /**
     * Sends both windowClosing and windowClosed to closeDialog. Disposing the window can deliver
     * windowClosed after windowClosing has already run closeDialog. By then mediator is null, so
     * the repeated call returns at its null check.
     */
    private void decorateDialog() {
        
        getMediator().getDialog().addWindowListener(new WindowAdapter() {
            
            @Override
            public void windowClosing(WindowEvent e) {
                closeDialog();
            }
            
            @Override
            public void windowClosed(WindowEvent e) {
                closeDialog();
            }
        });
    }
    
    /**
     * Applies the dialog's instrument, then locks the conditional panel to the stop direction,
     * stop price and limit flag the mediator holds from creation.
     */
    private void showDefault() {
        performInstrumentSelection(getInstrument());
        getMediator().getConditionalOrderEntryPanel().lockEntryPriceAndStopDirection(
                getMediator().getInitStopDirection(), getMediator().getInitStopPrice(), getMediator().isInitLimit());
    }
    
    /**
     * Narrows the inherited mediator field by a cast. It returns null once dispose has run, so
     * callers after that point get a NullPointerException on the chained calls.
     */
    @Override
    protected NewOrderEditPanelMediator getMediator() {
        return (NewOrderEditPanelMediator) mediator;
    }
      
    @Override
    protected void decorateTickButtons() {
        // don't set amount holder to disable amount syncronization from these tick buttons.
        mediator.getTickerButtonsPanel().getAskButton().setAmountHolder(null);
        // Both buttons get a null holder. The amount that is actually sent is read from the
        // conditional panel's own spinner in doSubmit.
        mediator.getTickerButtonsPanel().getBidButton().setAmountHolder(null);
    }
    
    /**
     * Installs the submit and cancel handlers on the conditional panel. Submit is gated twice:
     * validateEditor must pass here, and doSubmit runs only if validateMaxAmount invokes the
     * listener passed to it.
     */
    private void decorateConditionalOrderEntryPanel() {
        final ConditionalOrderEntryPanel conditionalOrderEntryPanel = getMediator().getConditionalOrderEntryPanel();

        conditionalOrderEntryPanel.setSubmitActionListener(new SubmitActionListener() {

            @Override
            public void submitButtonPressed(final OrderGroupMessage ogm) {
                // check amount and show combo tooltip on alert (field).
                if (conditionalOrderEntryPanel.getAmountSpinnerComboBox().validateEditor()) {
                    // Callback for validateMaxAmount. It writes an optional timing record and then
                    // submits.
                    ActionListener listener = new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent event) {

                            // Record building is wrapped so that any exception in it is logged and
                            // does not stop the submit below.
                            try {
                                if (SLogger7071.isLogActive()) {
                                    List<OrderMessageExt> orders = ogm.getOrders();
                                    OrderMessageExt openingOrder = null;
                                    // The first order in the group is taken as the opening order.
                                    // With a null or empty list, all four fields stay null and
                                    // only their labels are written.
                                    if (orders != null && orders.size() > 0) {
                                        openingOrder = orders.get(0);
                                    }
                                    // The buffer is obtained from a shared holder and reused, so
                                    // it is emptied first; otherwise text from an earlier record
                                    // would stay in front.
                                    StringBuffer SB = SLogger7071.STRING_BUFFER.get();
                                    SB.delete(0, SB.length());
                                    OrderSide side = null;
                                    String externalSysId = null;
                                    BigDecimal amount = null;
                                    String instrument = null;
                                    if (openingOrder != null) {
                                        side = openingOrder.getSide();
                                        externalSysId = openingOrder.getExternalSysId();
                                        amount = openingOrder.getAmount();
                                        instrument = openingOrder.getInstrument();
                                    }
                                    SB.append("externalSysId=");
                                    if (!ObjectUtils.isNullOrEmpty(externalSysId)) SB.append(externalSysId);
                                    SB.append(", instrument=");
                                    if (!ObjectUtils.isNullOrEmpty(instrument)) SB.append(instrument.toString());
                                    SB.append(", amount=");
                                    if (!ObjectUtils.isNullOrEmpty(amount)) SB.append(amount);
                                    SB.append(", side=");
                                    if (!ObjectUtils.isNullOrEmpty(side)) SB.append(side);
                                    if (event != null) {
                                        // freezeTime is the gap between the event timestamp and
                                        // the moment of processing. For example, an event stamped
                                        // at 1000 ms and handled at 1250 ms gives 250.
                                        final long whenTime = event.getWhen();
                                        final long currentTime = System.currentTimeMillis();
                                        final long freezeTime = currentTime -  whenTime;
                                        SB.append(", freezeTime=");
                                        SB.append(String.valueOf(freezeTime));
                                        SB.append(", ButtonPressed-Time=");
                                        SB.append(SLogger7071.getCurrentTimeAsString(whenTime));
                                        SB.append(", ButtonPressed-ProcessingTime=");
                                        SB.append(SLogger7071.getCurrentTimeAsString(currentTime));
                                    }

                                    SLogger7071.add(SLogger7071.ISSUE.JFOREX_7071, this, SLogger7071.LogName.ORDER_SUBMIT_IN_EDT_CHART, SB, true);
                                }
                            } catch (Exception e) {
                                LOGGER.error(e.getMessage(), e);
                            }

                            // Placed outside the try, so the submit happens whether logging is
                            // inactive, completed or failed.
                            doSubmit(conditionalOrderEntryPanel, ogm);
                        }
                    };

                    conditionalOrderEntryPanel.getAmountSpinnerComboBox().validateMaxAmount(listener);
                }
            }
        });

        // Cancel takes the same teardown path as closing the window.
        conditionalOrderEntryPanel.setCancelActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                closeDialog();
            }
        });
    }
        
    /**
     * Checks that a best offer exists for the order side, checks the amount again, writes the
     * amount to every order and the best price to the opening order, then runs order validation.
     * The one-click checkbox and the stored validation setting select one of six paths. Only quick
     * trade without validation messages publishes at once; every other path shows a confirmation
     * dialog.
     */
    private void doSubmit(ConditionalOrderEntryPanel panel, OrderGroupMessage orderGroup) {
        OrderSide side = ProtocolUtils.getOpeningOrder(orderGroup).getSide();
        // BUY is priced from the ASK side; any other side maps to BID.
        OfferSide offerSide = side == OrderSide.BUY ? OfferSide.ASK : OfferSide.BID;

        MarketView marketView = (MarketView) GreedContext.get("marketView");
        CurrencyOffer bestOffer = marketView.getBestOffer(getInstrumentAsString(), offerSide);

        // Without a best offer price - do not place an order and display an alert.
        if (bestOffer == null || bestOffer.getPrice() == null) {
            // The side text and the instrument fill the message arguments. A WARNING notification
            // is published, and the method returns before any amount is set or any dialog is
            // shown.
            String message = LocalizationManager.getTextWithArguments("order.no.liquidity", side.toString(), getInstrument());
            Notification notification = new Notification(null, message);
            notification.setPriority("WARNING");
            PostMessageAction post = new PostMessageAction(this, notification);
            GreedContext.publishEvent(post);
            return;
        }
        
        // If the editor no longer validates, the method returns without sending anything and
        // without showing a dialog.
        if(!panel.getAmountSpinnerComboBox().validateEditor()) return;
            
        try {
            // The spinner value is read in millions and multiplied by
            // GuiUtilsAndConstants.ONE_MILLION. The same result is written to every order of the
            // group, not just the opening one.
            BigDecimal amount = panel.getAmountSpinnerComboBox().getAmountValueInMillions(getInstrument()).multiply(GuiUtilsAndConstants.ONE_MILLION);
            for(OrderMessage order :  orderGroup.getOrders()) {
                order.setAmount(amount);
            }
                
            // use current bestOffer price as priceClient in message
            ProtocolUtils.getOpeningOrder(orderGroup).setPriceClient(bestOffer.getPrice());

            // An empty message list from this result is what lets the validation-on paths skip the
            // validation dialog.
            ValidateOrder.OrderValidationBean result = ValidateOrder.getInstance().validateOrder(orderGroup);
            ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
            // Both dialogs are built before branching, although each path shows at most one of
            // them.
            final OrderConfirmationDialog validationDialog = new OrderConfirmationDialog(orderGroup, result, getMediator().getDialog(), false, false);
            final OrderConfirmationDialog previewDialog = new OrderConfirmationDialog(orderGroup, getMediator().getDialog());
            
            // The one-click checkbox in the account statement of the main form's status bar
            // selects the quick-trade branches.
            if (clientForm.getStatusBar().getAccountStatement().getOneClickCheckbox().isSelected()) {
                ClientSettingsStorage settings = (ClientSettingsStorage)GreedContext.get("settingsStorage");
                // The stored validation setting is read on each submit, so a change to it applies
                // to the next order.
                if (settings.restoreOrderValidationOn()) {
                    if (!result.getMessages().isEmpty()) {
                        // the case 1: Quick Trade ON && ValidationON && validation messages present
                        validationDialog.addPreviewInfo(panel.getSelectedSide(), orderGroup);
                        validationDialog.setLocationRelativeTo(getMediator().getDialog());
                        // Every dialog path passes false here, just as the direct publishing paths
                        // pass false to fireOrderEntryAction.
                        validationDialog.setDeferedTradeLog(false);
                        validationDialog.setVisible(true);
                        // This dialog is closed only if the confirmation dialog reports the order
                        // as submitted; otherwise it stays open for edits.
                        if (validationDialog.isOrderSubmited()) {
                            closeDialog();
                        }
                    } else {
                        // the case 2: Quick Trade ON && ValidationON && no validation messages
                        fireOrderEntryAction(orderGroup, false/*deferedTradeLog*/);
                    }
                } else {
                  // the case 3: Quick Trade ON && ValidationOFF
                    fireOrderEntryAction(orderGroup, false/*deferedTradeLog*/);
                }
            } else {
                // Without quick trade, each path shows a dialog. It is the validation dialog when
                // messages are present and the preview dialog otherwise, so the user always
                // confirms the order.
                ClientSettingsStorage settings = (ClientSettingsStorage)GreedContext.get("settingsStorage");
                if (settings.restoreOrderValidationOn()) {
                    if (!result.getMessages().isEmpty()) {
                        // the case 4: Quick Trade OFF && ValidationON && validation messages present
                        validationDialog.addPreviewInfo(panel.getSelectedSide(), orderGroup);
                        validationDialog.setLocationRelativeTo(getMediator().getDialog());
                        validationDialog.setDeferedTradeLog(false);
                        validationDialog.setVisible(true);
                        if (validationDialog.isOrderSubmited()) {
                            closeDialog();
                        }
                    } else {
                        // the case 5: Quick Trade OFF && ValidationON && no validation messages
                        previewDialog.addPreviewInfo(panel.getSelectedSide(), orderGroup);
                        previewDialog.setLocationRelativeTo(getMediator().getDialog());
                        previewDialog.setDeferedTradeLog(false);
                        previewDialog.setVisible(true);
                        if (previewDialog.isOrderSubmited()) {
                            closeDialog();
                        }
                    }
                } else {
                   // the case 6: Quick Trade OFF && ValidationOFF
                    previewDialog.addPreviewInfo(panel.getSelectedSide(), orderGroup);
                    previewDialog.setLocationRelativeTo(getMediator().getDialog());
                    previewDialog.setDeferedTradeLog(false);
                    previewDialog.setVisible(true);
                    if (previewDialog.isOrderSubmited()) {
                        closeDialog();
                    }
                }
            }           
        } catch (NumberFormatException ex) {
            // A NumberFormatException raised anywhere in the try block is only logged as a warning
            // and is not rethrown.
            LOGGER.warn("parsing: " + ex.getMessage());
        }
    }
    
    /**
     * Clears the entry lines, hides the window and disposes it, then calls dispose. dispose must
     * stay last because the earlier steps read mediator, which it sets to null. The null check at
     * the top makes repeated calls return early.
     */
    private void closeDialog() {
        
        if (mediator == null) {
            return;
        }
        getMediator().getConditionalOrderEntryPanel().removeAllLines();
        getMediator().getDialog().setVisible(false);
        getMediator().getDialog().dispose();
        dispose();
    }

    /**
     * Publishes an OrderEntryAction for the order group and closes the dialog.
     * @param orderGroup
     * @param defered
     */
    public void fireOrderEntryAction(OrderGroupMessage orderGroup, boolean defered) {
        // The external system id is set on the group before the action is built, so the published
        // group carries it.
        PlatformInitUtils.setExtSysIdForOrderGroup(orderGroup);
        OrderEntryAction orderEntryAction = new OrderEntryAction(this, orderGroup, defered);
        GreedContext.publishEvent(orderEntryAction);
        // Closes the dialog straight after publishing, so on the quick-trade paths it closes
        // without any confirmation.
        closeDialog();
    }
     
    /**
     * Registers this decorator with six services: tradability, lot units, tick button colour,
     * conditional widget state, ticks and account info. dispose removes it from the same six, and
     * the two lists must be kept in step.
     */
    @Override
    protected void subscribe() {    
        IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
        tradabilityStateManager.subscribe(this);
        
        ILotAmountUnitsController lotAmountUnitsController = GreedContext.getLotAmountUnitsController();
        lotAmountUnitsController.addListener(this);
        
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        tickButtonColorController.addListener(this);
        
        IConditionalOrderWidgetStateController conditionalOrderWidgetStateController = 
                GreedContext.getConditionalOrderWidgetStateController();
        conditionalOrderWidgetStateController.addListener(this);

        IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager();
        instrumentTickManager.addListener(this);

        GreedContext.getAccountInfoMessageManager().addListener(this);
    }

    /**
     * Mirrors subscribe. It disposes the currency pair combo box only while the mediator is still
     * set, then clears the mediator, which makes later closeDialog calls return early.
     */
    @Override
    public void dispose() {
        IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
        tradabilityStateManager.unsubscribe(this);
        
        ILotAmountUnitsController lotAmountUnitsController = GreedContext.getLotAmountUnitsController();
        lotAmountUnitsController.removeListener(this);
        
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        tickButtonColorController.removeListener(this);

        IConditionalOrderWidgetStateController conditionalOrderWidgetStateController = 
                GreedContext.getConditionalOrderWidgetStateController();
        conditionalOrderWidgetStateController.removeListener(this);

        IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager();
        instrumentTickManager.removeListener(this);

        GreedContext.getAccountInfoMessageManager().removeListener(this);

        if (mediator != null) {
            mediator.getCurrencyPairComboBox().dispose();
        }
        mediator = null;
    }

    @Override
    protected Instrument getInstrument() {
        // Read from the dialog on each call rather than cached.
        return getMediator().getDialog().getInstrument();
    }

    @Override
    protected String getInstrumentAsString() {
        // The string form is the key for the best-offer lookup in doSubmit and is compared with
        // the instrument of each tradability message.
        return getMediator().getDialog().getInstrument().toString();
    }
    
    @Override
    protected void fireInstrumentSelected(Instrument selectedInstrument) {
        IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
        // The mediator's group id is passed along with the selection.
        instrumentEventManager.fireInstrumentSelected(getMediator().getGroupId(), selectedInstrument);
    }
    
    /**
     * Left empty in this decorator.
     */
    @Override
    public void quickieOrder(Instrument instrument, OrderSide side) {
        
    }
    
    @Override
    public void lotAmountUnitsChanged() {
        // Recomputes the spinner value in the currently selected amount units for the instrument's
        // type, then refreshes the panel's slippage.
        InstrumentsType type = InstrumentsType.getType(getInstrument());
        IAmountUnits amountUnits = LotAmountChanger.getAmountUnits(type);
        BigDecimal amountValue = LotAmountChanger.getAmountValue(getInstrument(), type, amountUnits);
        getMediator().getAmountSpinnerComboBox().setValue(amountValue);
        getMediator().getConditionalOrderEntryPanel().setSlippage();
    }

    @Override
    public void setSubmitEnabled(TradabilityState state, ITick lastTick, AccountState accountState) {
        // Only DISABLED and BLOCKED count as inactive, so a null account state still allows
        // submit. For example, TRADING_ALLOWED with a tick and a null state enables submit; any
        // other tradability state, or a missing tick, disables it.
        boolean accountActive = (accountState != AccountState.DISABLED) && (accountState != AccountState.BLOCKED);
        getMediator().getConditionalOrderEntryPanel().setSubmitEnabled(state == TradabilityState.TRADING_ALLOWED && null != lastTick  && accountActive);
    }
    
    @Override
    public void onTickButtonColorChanged(TickButtonColorEvent event) {
        // The event supplies separate bid and ask modes.
        getMediator().getTickerButtonsPanel().setButtonsMode(event.getBidMode(), event.getAskMode());
    }

    @Override
    public void updateTradability(InstrumentTradabilityStateEvent event) {
        InstrumentStatusUpdateMessage message = event.getMessage();
        // Messages for other instruments are ignored. The match is by string, unlike the reference
        // check in onTickReceived.
        if (message.getInstrument().equals(getInstrumentAsString())) {

            // Stored in the inherited field and passed, together with the cached tick and account
            // state, to both refresh calls below.
            lastTradabilityState = getTradabilityStateFrom(message);

            ITick lastTick = getLastTick();
            AccountState lastAccountState = getLastAccountState();
            setSubmitEnabled(lastTradabilityState, lastTick, lastAccountState);
            checkTickButtons(lastTradabilityState, lastTick, lastAccountState);
        }
    }

    @Override
    public void setStopOrdersVisible(boolean b) {
        getMediator().getConditionalOrderEntryPanel().setStopOrdersVisible(b);
    }

    @Override
    public void clearEverything() {
        getMediator().getConditionalOrderEntryPanel().clearEverything();
    }
    
    @Override
    public void setDefaultStopConditionLabels() {
        
    }

    /**
     * Applies the instrument to the panel components and refreshes the submit and tick button state.
     */
    private void performInstrumentSelection(Instrument instrument) {
        getMediator().getTickerButtonsPanel().setInstrument(instrument);
        getMediator().getAmountSpinnerComboBox().changeSelectedInstrument(instrument);
        getMediator().getAmountLabel().changeLot(instrument, LotAmountChanger.getAmountUnits(instrument));
        getMediator().getCurrencyPairComboBox().setSelectedInstrument(instrument);
        getMediator().getConditionalOrderEntryPanel().setInstrument(instrument);
        // Both cached values are cleared before they are read back through the inherited getters.
        lastTick = null;
        lastTradabilityState = null;
        ITick tick = getLastTick();
        // With a tick, onTickReceived does the refresh. Without one, submit is set with a null
        // tick, which always disables it.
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
    public void onTickReceived(Instrument instrument, ITick tick) {
        // Instruments are compared with !=, so a tick is handled only if it carries the same
        // Instrument object the dialog returns.
        if (getInstrument() != instrument) {
            return;
        } 
        // The tick is cached first so that later refreshes, such as onAccountInfo, can pass it on.
        lastTick = tick;
        TradabilityState tradabilityState = getTradabilityState();
        AccountState lastAccountState = getLastAccountState();
        
        getMediator().getTickerButtonsPanel().onTick(instrument, tick);
        setSubmitEnabled(tradabilityState, tick, lastAccountState);
        checkTickButtons(tradabilityState, tick, lastAccountState);
    }

    @Override
    public Instrument getListenedInstrument() {
        // Reports the dialog's current instrument.
        return getInstrument();
    }

    @Override
    public void onAccountInfo(AccountInfoMessage accountInfo) {
        // A null message stores a null state. Only the tick buttons are refreshed here; submit
        // keeps its state until the next tick or tradability update.
        lastAccountState = accountInfo != null ? accountInfo.getState() : null;
        checkTickButtons(getTradabilityState(), getLastTick(), lastAccountState);
    }

}
