/*
 * Connects a conditional-order widget's sell and buy entry panels, tick buttons and currency combo
 * box to platform services, and keeps submit and tick-button state in step with the selected
 * instrument's ticks, tradability and account state. decorate stores the mediator, installs the
 * panel listeners, registers this object with every service in subscribe, and then applies the
 * default instrument and colors. dispose reverses those registrations and drops the mediator.
 * Selecting an instrument resets the cached tick and tradability before working out the enable
 * state again. A submission passes amount checks, a best-offer lookup and order validation, then
 * is either published at once or shown in a confirmation dialog, depending on the one-click and
 * validation settings.
 */
package com.dalralix.dds2.greed.gui.component.widget.conditional.decorator;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.PostMessageAction;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.dialog.OrderConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.orders.ConditionalOrderEntryPanel;
import com.dalralix.dds2.greed.gui.component.orders.SubmitActionListener;
import com.dalralix.dds2.greed.gui.component.orders.validation.ValidateOrder;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMouseListener;
import com.dalralix.dds2.greed.gui.component.widget.conditional.mediator.ConditionalOrderWidgetMediator;
import com.dalralix.dds2.greed.gui.component.widget.market.decorator.AbstractMarketDecorator;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.service.handler.amount.ILotAmountUnitsController;
import com.dalralix.dds2.greed.service.handler.conditional.ConditionalOrderWidgetStateListener;
import com.dalralix.dds2.greed.service.handler.conditional.IConditionalOrderWidgetStateController;
import com.dalralix.dds2.greed.service.handler.instrument.IInstrumentEventManager;
import com.dalralix.dds2.greed.service.handler.instrument.selection.IInstrumentSelectionListener;
import com.dalralix.dds2.greed.service.handler.instrument.selection.InstrumentSelectionEvent;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.InstrumentTradabilityStateEvent;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorController;
import com.dalralix.dds2.greed.service.handler.tickbutton.TickButtonColorEvent;
import com.dalralix.dds2.greed.util.PlatformInitUtils;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.util.AWTThreadExecutor;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConditionalOrderWidgetDecorator extends AbstractMarketDecorator implements InstrumentListener, IInstrumentSelectionListener, ConditionalOrderWidgetStateListener {
    
    private final static Logger LOGGER = LoggerFactory.getLogger(ConditionalOrderWidgetDecorator.class);
    
    /**
     * The mediator must be stored first because every helper below reads it through getMediator;
     * showDefault runs last, so the first instrument selection and color mode are applied after
     * all listeners are attached.
     */
    public void decorate(ConditionalOrderWidgetMediator mediator) {
        this.mediator = mediator;
        
        decorateCurrencyPairComboBox();
        decorateSellBuyTabsSync();
        decorateTickButtons();
        decorateSidePanels();
        
        subscribe();
        
        showDefault();
    }
    
    private void decorateSidePanels() {
        final ConditionalOrderEntryPanel sellSidePanel = getMediator().getSellConditionalOrderEntryPanel();
        // The submit path runs in a fixed order: the amount editor must validate, then
        // validateMaxAmount is given a callback, and doSubmit runs only from that callback, so
        // validateMaxAmount decides whether and when the order goes ahead.
        sellSidePanel.setSubmitActionListener(new SubmitActionListener() {
            public void submitButtonPressed(final OrderGroupMessage ogm) {
                if (sellSidePanel.getAmountSpinnerComboBox().validateEditor()) {
                    sellSidePanel.getAmountSpinnerComboBox().validateMaxAmount(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            ConditionalOrderWidgetDecorator.this.doSubmit(sellSidePanel, ogm);
                        }
                    });
                }
            }
        });
        
        final ConditionalOrderEntryPanel buySidePanel = getMediator().getBuyConditionalOrderEntryPanel();
        // Mirrors the sell listener for the buy panel; each panel submits with its own amount
        // spinner and its own OrderGroupMessage.
        buySidePanel.setSubmitActionListener(new SubmitActionListener() {
            @Override
            public void submitButtonPressed(final OrderGroupMessage ogm) {
                if (buySidePanel.getAmountSpinnerComboBox().validateEditor()) {
                    buySidePanel.getAmountSpinnerComboBox().validateMaxAmount(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            ConditionalOrderWidgetDecorator.this.doSubmit(buySidePanel, ogm);
                        }
                    });
                }
            }
        });
        
    }
    
    /**
     * Each panel is handed the other one, so synchronization is set up in both directions.
     */
    private void decorateSellBuyTabsSync() {
        getMediator().getSellConditionalOrderEntryPanel().decorateSynchronization(getMediator().getBuyConditionalOrderEntryPanel());
        getMediator().getBuyConditionalOrderEntryPanel().decorateSynchronization(getMediator().getSellConditionalOrderEntryPanel());
    }

    @Override
    protected void decorateTickButtons() {
        // One listener instance is shared by the ask and bid buttons.
        final MouseListener mouseListener = new TickButtonColorMouseListener();
        
        getMediator().getTickerButtonsPanel().getAskButton().addMouseListener(mouseListener);
        getMediator().getTickerButtonsPanel().getBidButton().addMouseListener(mouseListener);
    }
    
    /**
     * The widget's current instrument is re-applied through the full selection path, and the
     * stored color mode is pushed as if a color-change event had arrived, so the initial state
     * matches the services.
     */
    private void showDefault() {
        performInstrumentSelection(getInstrument());
        
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        TickButtonColorMode colorMode = tickButtonColorController.getSelectedColorMode();
        onTickButtonColorChanged(new TickButtonColorEvent(colorMode));
    }
    
    @Override
    protected ConditionalOrderWidgetMediator getMediator() {
        // The cast holds only when decorate was given a ConditionalOrderWidgetMediator; after
        // dispose this returns null.
        return (ConditionalOrderWidgetMediator) mediator;
    }
    
    @Override
    protected void subscribe() {
        // Seven registrations; unsubscribe removes exactly these, so any listener added here needs
        // a matching removal there.
        IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
        instrumentEventManager.subscribe(this);
        
        IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
        tradabilityStateManager.subscribe(this);
        
        ILotAmountUnitsController lotAmountUnitsController = GreedContext.getLotAmountUnitsController();
        lotAmountUnitsController.addListener(this);
        
        InstrumentSubscriptionUtils.addInstrumentListener(this);
        
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        tickButtonColorController.addListener(this);
        
        IConditionalOrderWidgetStateController conditionalOrderWidgetStateController = GreedContext.getConditionalOrderWidgetStateController();
        conditionalOrderWidgetStateController.addListener(this);
        
        GreedContext.getAccountInfoMessageManager().addListener(this);
    }

    @Override
    public void dispose() {
        // Callbacks are cut off before the mediator is nulled, so no event reaches the handlers
        // after that. The null check keeps a repeated dispose from touching the combo box a second
        // time.
        unsubscribe();
        
        if (mediator != null) {
            mediator.getCurrencyPairComboBox().dispose();
            mediator = null;
        }
    }
    
    @Override
    protected Instrument getInstrument() {
        return getMediator().getWidget().getInstrument();
    }
    
    @Override
    protected String getInstrumentAsString() {
        return getMediator().getWidget().getInstrument().toString();
    }
    
    @Override
    protected void fireInstrumentSelected(Instrument selectedInstrument) {
        IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
        // The widget's panel ID becomes the event's applicable ID, which instrumentSelected in
        // each widget compares against its own ID.
        instrumentEventManager.fireInstrumentSelected(Long.valueOf(getMediator().getWidget().getOrderWidgetPanelID()), selectedInstrument);
    }
    
    private void unsubscribe() {       
        IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
        instrumentEventManager.unsubscribe(this);
        
        IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
        tradabilityStateManager.unsubscribe(this);
        
        ILotAmountUnitsController lotAmountUnitsController = GreedContext.getLotAmountUnitsController();
        lotAmountUnitsController.removeListener(this);
        
        InstrumentSubscriptionUtils.removeInstrumentListener(this);
        
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        tickButtonColorController.removeListener(this);
        
        IConditionalOrderWidgetStateController conditionalOrderWidgetStateController = GreedContext.getConditionalOrderWidgetStateController();
        conditionalOrderWidgetStateController.removeListener(this);
        
        GreedContext.getAccountInfoMessageManager().removeListener(this);
    }
    
    public void updateTradability(InstrumentTradabilityStateEvent event) {
        final InstrumentStatusUpdateMessage statusMessage = event.getMessage();
        
        // Status updates for other instruments are ignored; the message's instrument string is
        // compared with this widget's instrument text.
        if (!statusMessage.getInstrument().equals(getInstrumentAsString())) {
            return;
        }
        
        // The new state is stored in the shared field first, so later tick and account callbacks
        // see it, and then both the submit buttons and the tick buttons are re-evaluated.
        lastTradabilityState = getTradabilityStateFrom(statusMessage);        
        ITick lastTick = getLastTick();
        AccountState lastAccountState = getLastAccountState();
        setSubmitEnabled(lastTradabilityState, lastTick, lastAccountState);
        checkTickButtons(lastTradabilityState, lastTick, lastAccountState);
    }
    
    private void performInstrumentSelection(Instrument instrument) {
        // Both tab labels are cast to JLocalizableLabel, so the tabs must be built with that label
        // type.
        JLocalizableLabel localizableSellLabel = (JLocalizableLabel) getMediator().getSellTab().getLabel();
        JLocalizableLabel localizableBuyLabel = (JLocalizableLabel) getMediator().getBuyTab().getLabel();
        
        // The instrument is pushed to the ticker buttons, both amount spinners and amount labels,
        // the widget and the combo box, so every part shows the same pair.
        getMediator().getTickerButtonsPanel().setInstrument(instrument);
        getMediator().getSellConditionalOrderEntryPanel().getAmountSpinnerComboBox().changeSelectedInstrument(instrument);
        getMediator().getBuyConditionalOrderEntryPanel().getAmountSpinnerComboBox().changeSelectedInstrument(instrument);
        
        getMediator().getSellConditionalOrderEntryPanel().getAmountLabel().changeLot(instrument, LotAmountChanger.getAmountUnits(instrument));
        getMediator().getBuyConditionalOrderEntryPanel().getAmountLabel().changeLot(instrument, LotAmountChanger.getAmountUnits(instrument));
        
        getMediator().getWidget().setInstrument(instrument);
        getMediator().getCurrencyPairComboBox().setSelectedInstrument(instrument);
        
        // The instrument's primary currency code is the parameter of the localized sell and buy
        // tab texts; the parameters are set before the text key on each label.
        localizableSellLabel.setTextParams(new Object[]{instrument.getPrimaryJFCurrency().getCurrencyCode()});
        localizableSellLabel.setText("quoter.sell.param");
                
        localizableBuyLabel.setTextParams(new Object[]{instrument.getPrimaryJFCurrency().getCurrencyCode()});
        localizableBuyLabel.setText("quoter.buy.param");
        
        getMediator().getSellConditionalOrderEntryPanel().setInstrument(instrument);
        getMediator().getBuyConditionalOrderEntryPanel().setInstrument(instrument);
        
        // Cached values from the previous instrument are cleared so they cannot enable submit for
        // the new one. With a tick available, onTickReceived does the checks; otherwise they run
        // with a null tick, which keeps both submit buttons disabled.
        lastTick = null;
        lastTradabilityState = null;
        ITick tick = getLastTick();
        if (tick != null) {
            onTickReceived(instrument, tick);
        } else {
            TradabilityState tradabilityState = getTradabilityState();
            AccountState lastAccountState = getLastAccountState();
            setSubmitEnabled(tradabilityState, null, lastAccountState);
            checkTickButtons(tradabilityState, null, lastAccountState);
        }
    }
    
    /**
     * When the unit setting changes, both spinners get the amount value for the current instrument
     * type in the new units, and slippage is set again on each panel.
     */
    public void lotAmountUnitsChanged() {
        InstrumentsType type = InstrumentsType.getType(getInstrumentAsString());
        IAmountUnits amountUnits = LotAmountChanger.getAmountUnits(type);
        
        getMediator().getSellConditionalOrderEntryPanel().getAmountSpinnerComboBox().setValue(LotAmountChanger.getAmountValue(getInstrument(), type, amountUnits));
        getMediator().getBuyConditionalOrderEntryPanel().getAmountSpinnerComboBox().setValue(LotAmountChanger.getAmountValue(getInstrument(), type, amountUnits));
        getMediator().getSellConditionalOrderEntryPanel().setSlippage();
        getMediator().getBuyConditionalOrderEntryPanel().setSlippage();
    }
    
    /**
     * The update runs inside an AWTThreadExecutor, because it changes the panel and combo box
     * contents.
     */
    public void init(final Set<Instrument> subscribedInstruments) {
        new AWTThreadExecutor() {
            @Override
            protected void invoke() {
                updateSubscribedInstruments(subscribedInstruments);
            }
        }.execute();
    }
    
    /**
     * The result map and lock flag are not read; the full subscribed set is taken from the manager
     * and applied through the same executor path as init.
     */
    public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> resultMap, final IInstrumentManager instrumentManager, boolean lock) {
        new AWTThreadExecutor() {
            @Override
            protected void invoke() {
                updateSubscribedInstruments(instrumentManager.getSubscribedInstruments());
            }
        }.execute();
    }
    
    @Override
    protected void updateSubscribedInstruments(Set<Instrument> subscribedInstruments) {
        // The entry panel is cleared before the superclass refreshes the instrument list.
        getMediator().getConditionalOrderEntryPanel().clearEverything();
        super.updateSubscribedInstruments(subscribedInstruments);
    }
    
    /**
     * {@inheritDoc}.
     */
    public void instrumentSelected(InstrumentSelectionEvent event) {
        Long orderWidgetPanelID = event.getApplicableId();
        Instrument instrument = event.getInstrument();
        
        // Selection events meant for another widget are ignored.
        if (getMediator().getWidget().getOrderWidgetPanelID() != orderWidgetPanelID) {
            return;
        }
        
        // A null instrument is ignored, so performInstrumentSelection is never called with null
        // from here.
        if (instrument == null) {
            return;
        }
        
        // Nothing happens when both the widget and the combo box already hold this instrument; if
        // either differs, the full selection runs and the tick state is reset.
        if (instrument.equals(getInstrument())
                && instrument.equals(getMediator().getCurrencyPairComboBox().getSelectedInstrument())) {
            return;
        }
        performInstrumentSelection(instrument);
    }
    
    @Override
    public void onTickButtonColorChanged(TickButtonColorEvent event) {
        // Bid and ask modes are applied separately from the event.
        getMediator().getTickerButtonsPanel().setButtonsMode(event.getBidMode(), event.getAskMode());
    }
    
    @Override
    public void quickieOrder(Instrument instrument, OrderSide side) {
        // Quick orders are not supported here; any call throws IllegalStateException.
        throw new IllegalStateException();
    }
    
    @SuppressWarnings("deprecation")
    private void doSubmit(ConditionalOrderEntryPanel panel, OrderGroupMessage orderGroup) {
      // Without an instrument string no order is built.
      String instrument = getInstrumentAsString();
      if (instrument == null) {
        return;
      }
      MarketView marketView = ((MarketView) GreedContext.get("marketView"));
      OrderSide side = ProtocolUtils.getOpeningOrder(orderGroup).getSide();
      // A BUY opening order is priced against the ASK side; any other side uses BID.
      OfferSide offerSide = (side == OrderSide.BUY) ? OfferSide.ASK : OfferSide.BID;
      CurrencyOffer bestOffer = marketView.getBestOffer(instrument, offerSide);
      // Without a best offer or its price, a WARNING notification with the side and instrument is
      // published and nothing is sent.
      if (bestOffer == null || bestOffer.getPrice() == null) {
        String message = LocalizationManager.getTextWithArguments("order.no.liquidity", side.toString(), instrument);
        Notification notification = new Notification(null, message);
        notification.setPriority("WARNING");
        PostMessageAction post = new PostMessageAction(this, notification);
        GreedContext.publishEvent(post);
        return;
      }
      try {
          // The spinner gives millions, scaled by ONE_MILLION; for example 0.5 becomes 500000. The
          // same amount goes to every order in the group.
          BigDecimal amount = panel.getAmountSpinnerComboBox().getAmountValueInMillions(getInstrument()).multiply(GuiUtilsAndConstants.ONE_MILLION);
          for (OrderMessage order : orderGroup.getOrders()) {
            order.setAmount(amount);
          }
  
          // Only the opening order gets the best-offer price as its client price.
          ProtocolUtils.getOpeningOrder(orderGroup).setPriceClient(bestOffer.getPrice());
  
          // Validation runs once; whether its messages list is empty decides which dialog, if any,
          // is shown below.
          ValidateOrder.OrderValidationBean result = ValidateOrder.getInstance().validateOrder(orderGroup);
  
          ClientForm clientForm = ((ClientForm) GreedContext.get("clientGui"));
          Window parent = GuiUtils.getWindowAncestor(panel);
          // Both dialogs are built here, though at most one is shown, depending on the branch.
          final OrderConfirmationDialog validationDialog =
              new OrderConfirmationDialog(orderGroup, result, parent, false, false);
          final OrderConfirmationDialog previewDialog = new OrderConfirmationDialog(orderGroup, parent);
          // Four cases: one click or double click, each with validation on or off. One click
          // publishes directly unless validation returns messages; double click always shows a
          // dialog.
          if (clientForm.getStatusBar().getAccountStatement().getOneClickCheckbox().isSelected()) {
            //one click
            if (getStorage().restoreOrderValidationOn()) {
              //one click + validate
              if (!result.getMessages().isEmpty()) {
                //one click + validate + dialog
                validationDialog.addPreviewInfo(panel.getSelectedSide(), orderGroup);
                // After setVisible, isOrderSubmited is checked, and the panels are cleared only
                // when the dialog reports a submission.
                validationDialog.setLocationRelativeTo(panel);
                validationDialog.setDeferedTradeLog(false);
                validationDialog.setVisible(true);
                if (validationDialog.isOrderSubmited()) {
                    clearEverything();
                }
              } else {
                //one click + validation + no dialog
                fireOrderEntryAction(orderGroup, false);
              }
            } else {
              //one click + no validation
              fireOrderEntryAction(orderGroup, false);
            }
          } else {
            //double click
            if (getStorage().restoreOrderValidationOn()) {
              //double click + validate
              if (!result.getMessages().isEmpty()) {//show validation dialog
                validationDialog.addPreviewInfo(panel.getSelectedSide(), orderGroup);
                validationDialog.setLocationRelativeTo(panel);
                validationDialog.setDeferedTradeLog(false);
                validationDialog.setVisible(true);
                if (validationDialog.isOrderSubmited()) {
                    clearEverything();
                }
              } else {//show preview dialog if validation dialog would show nothing
                // With validation on and no messages, the preview dialog is used so that a double
                // click still needs a confirmation.
                previewDialog.addPreviewInfo(panel.getSelectedSide(), orderGroup);
                previewDialog.setLocationRelativeTo(panel);
                previewDialog.setDeferedTradeLog(false);
                previewDialog.setVisible(true);
                if (previewDialog.isOrderSubmited()) {
                    clearEverything();
                }
              }
            } else {
              //double click + no validation
              previewDialog.addPreviewInfo(panel.getSelectedSide(), orderGroup);
              // Same handling as the other dialogs: the panels are cleared only if the preview
              // reports a submission.
              previewDialog.setLocationRelativeTo(panel);
              previewDialog.setDeferedTradeLog(false);
              previewDialog.setVisible(true);
              if (previewDialog.isOrderSubmited()) {
                  clearEverything();
              }
            }
          }
      } catch (NumberFormatException ex) {
        // Any NumberFormatException in the block above ends the submission with only a warning
        // log, and no order or dialog follows.
        LOGGER.warn("parsing: " + ex.getMessage());
      }
    }
    
    private ClientSettingsStorage getStorage() {
      return (ClientSettingsStorage) GreedContext.get("settingsStorage");
    }
    
    void fireOrderEntryAction(OrderGroupMessage orderGroup, boolean defered) {
        // The external system ID is set on the group before the entry action is published; both
        // panels are cleared right after publishing.
        PlatformInitUtils.setExtSysIdForOrderGroup(orderGroup);
        OrderEntryAction orderEntryAction = new OrderEntryAction(this, orderGroup, defered);
        GreedContext.publishEvent(orderEntryAction);
        clearEverything();
    }
    
    @Override
    public void setSubmitEnabled(TradabilityState state, ITick lastTick, AccountState accountState) {
        // Only DISABLED and BLOCKED count as inactive; null or any other account state counts as
        // active.
        boolean accountActive = accountState == AccountState.DISABLED || accountState == AccountState.BLOCKED ? false : true;
        // All three must hold: for example, TRADING_ALLOWED with a tick and an active account
        // enables submit, while a null tick or any other tradability state disables it.
        getMediator().getSellConditionalOrderEntryPanel().setSubmitEnabled(state == TradabilityState.TRADING_ALLOWED && lastTick != null && accountActive);
        getMediator().getBuyConditionalOrderEntryPanel().setSubmitEnabled(state == TradabilityState.TRADING_ALLOWED && lastTick != null && accountActive);
    }
    
    public void setTradable(boolean b) {
        // One flag is applied to both the ask and bid buttons.
        getMediator().getTickerButtonsPanel().getAskButton().setTradable(b);
        getMediator().getTickerButtonsPanel().getBidButton().setTradable(b);
    }
    
    @Override
    public void setStopOrdersVisible(boolean visible) {
        // Forwards the flag to both panels so the sell and buy sides show the same stop-order
        // controls.
        getMediator().getSellConditionalOrderEntryPanel().setStopOrdersVisible(visible);
        getMediator().getBuyConditionalOrderEntryPanel().setStopOrdersVisible(visible);
    }
    
    @Override
    public void clearEverything() {
        // Clears both panels; it is called after every confirmed or directly published order.
        getMediator().getSellConditionalOrderEntryPanel().clearEverything();
        getMediator().getBuyConditionalOrderEntryPanel().clearEverything();
    }
    
    @Override
    public void setDefaultStopConditionLabels() {
        // Both panels reset their stop condition labels with the flag true.
        getMediator().getSellConditionalOrderEntryPanel().setDefaultStopConditionLabels(true);
        getMediator().getBuyConditionalOrderEntryPanel().setDefaultStopConditionLabels(true);
    }
    
    /**
     * {@inheritDoc}.
     */
    @Override
    public void onTickReceived(Instrument instrument, ITick tick) {
        // Ticks for any instrument other than the widget's are ignored.
        if (getInstrument() != instrument) {
            return;
        }
        
        // The tick is cached for later tradability and account updates, which pass it to
        // setSubmitEnabled and checkTickButtons.
        lastTick = tick;
        
        TradabilityState tradabilityState = getTradabilityState();
        AccountState lastAccountState = getLastAccountState();
        
        // The ticker buttons are updated before the enable checks, which use the same tick, the
        // cached tradability and the account state.
        getMediator().getTickerButtonsPanel().onTick(instrument, tick);
        setSubmitEnabled(tradabilityState, tick, lastAccountState);
        checkTickButtons(tradabilityState, tick, lastAccountState);
    }
    
    /**
     * Reports the widget's current instrument, which changes whenever performInstrumentSelection
     * runs.
     */
    public Instrument getListenedInstrument() {
        return getInstrument();
    }
    
    @Override
    public void onAccountInfo(AccountInfoMessage accountInfo) {
        // A null message clears the state to null, which setSubmitEnabled counts as active.
        lastAccountState = (accountInfo != null ? accountInfo.getState() : null);
        // Only the tick buttons are re-checked here; submit enablement waits for the next tick or
        // tradability update.
        checkTickButtons(getTradabilityState(), getLastTick(), lastAccountState);
    }
    
}
