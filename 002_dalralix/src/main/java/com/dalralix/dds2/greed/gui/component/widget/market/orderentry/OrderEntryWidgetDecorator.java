/*
 * Connects an order-entry widget's controls, reached through a mediator, to platform services for
 * instrument selection, ticks, tradability, account state, market depth, lot units and tick-button
 * colours, and builds and submits quick market orders and conditional orders. decorate must run
 * first, because every other method reads the widget through the stored mediator, and dispose
 * clears that mediator again. Incoming events are filtered to the widget's current instrument or
 * panel ID. The last tick, tradability state and account state are cached and combined by
 * setSubmitEnabled and checkTickButtons to enable or disable trading controls. A selection runs
 * through performInstrumentSelection, which re-syncs every child panel and recomputes that state.
 * Orders are built as an OrderGroupMessage, then validated, previewed or sent directly, and
 * finally published as an OrderEntryAction.
 */
package com.dalralix.dds2.greed.gui.component.widget.market.orderentry;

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
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.IExoticInstrSubscribable;
import com.dalralix.dds2.greed.gui.component.dialog.OrderConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.DisclaimerDialogProvider;
import com.dalralix.dds2.greed.gui.component.orders.ConditionalOrderEntryPanel;
import com.dalralix.dds2.greed.gui.component.orders.SubmitActionListener;
import com.dalralix.dds2.greed.gui.component.orders.validation.ValidateOrder;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMouseListener;
import com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel;
import com.dalralix.dds2.greed.gui.component.widget.market.decorator.AbstractMarketDecorator;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.model.CurrencyMarketWrapper;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.service.handler.amount.ILotAmountUnitsController;
import com.dalralix.dds2.greed.service.handler.conditional.ConditionalOrderWidgetStateListener;
import com.dalralix.dds2.greed.service.handler.conditional.IConditionalOrderWidgetStateController;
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
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.AWTThreadExecutor;

import java.awt.Window;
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
 * Object responsible for event handling of the OrderEntryWidget business logic
 */
public class OrderEntryWidgetDecorator extends AbstractMarketDecorator implements InstrumentListener,
        IInstrumentSelectionListener, ConditionalOrderWidgetStateListener, IMarketStateListener,
        IExoticInstrSubscribable {
  private static final Logger LOGGER = LoggerFactory.getLogger(OrderEntryWidgetDecorator.class);

  /**
   * The mediator is stored before anything else because every decorate helper, subscribe and
   * showDefault reach the widget through getMediator(). Listeners are attached before the default
   * selection is shown. The colour-change handler is then called directly with the controller's
   * current mode, so the buttons match the chosen colours without waiting for a change event.
   */
  @Override
  public void decorate(AbstractMarketMediator mediator) {
    this.mediator = mediator;

    decorateCurrencyPairComboBox();
    decoratePlaceBidOfferButtons();
    decorateTickButtons();
    decorateConditionalOrderEntryPanel();
    subscribe();
    decorateTickButtonsTimer();

    showDefault();

    // setup ticker buttons color
    ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
    TickButtonColorMode colorMode = tickButtonColorController.getSelectedColorMode();
    this.onTickButtonColorChanged(new TickButtonColorEvent(colorMode));
  }

  /**
   * Pushes the widget's current instrument through the same path a user selection takes, so every
   * child panel starts in sync. The bid/offer placement panel is hidden whenever
   * GreedContext.hasSpreadMarkup() is true.
   */
  private void showDefault() {
    performInstrumentSelection(getMediator().getWidget().getInstrument());
    mediator.getPlaceBidOfferPanel().setVisible(!GreedContext.hasSpreadMarkup());
  }

  @Override
  protected OrderEntryWidgetMediator getMediator() {
    return (OrderEntryWidgetMediator) mediator;
  }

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

    IConditionalOrderWidgetStateController conditionalOrderWidgetStateController = GreedContext
            .getConditionalOrderWidgetStateController();
    conditionalOrderWidgetStateController.addListener(this);

    IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager();
    instrumentTickManager.addListener(this);

    GreedContext.getAccountInfoMessageManager().addListener(this);
  }

  /**
   * Listener removal runs before the mediator null check, so it happens even when the mediator is
   * already gone. The second half runs only while a mediator is set: it detaches the amount
   * holders from the bid and ask buttons and disposes the market depth, currency combo and
   * sentiment panels. Afterwards getMediator() returns null, so nothing should call this
   * decorator's widget methods again.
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

    IConditionalOrderWidgetStateController conditionalOrderWidgetStateController = GreedContext
            .getConditionalOrderWidgetStateController();
    conditionalOrderWidgetStateController.removeListener(this);

    IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager();
    instrumentTickManager.removeListener(this);

    GreedContext.getAccountInfoMessageManager().removeListener(this);

    if (mediator == null) {
      return;
    }

    getMediator().getTickerButtonsPanel().getBidButton().setAmountHolder(null);
    getMediator().getTickerButtonsPanel().getAskButton().setAmountHolder(null);

    getMediator().getMarketDepthPanel().dispose();
    getMediator().getCurrencyPairComboBox().dispose();
    getMediator().getSentimentBarPanel().dispose();

    mediator = null;
  }

  @Override
  protected Instrument getInstrument() {
    return getMediator().getWidget().getInstrument();
  }

  @Override
  protected String getInstrumentAsString() {
    return getInstrument().toString();
  }

  /**
   * Tags the selection with this widget's panel ID. instrumentSelected on each widget compares
   * that ID and ignores events that belong to other panels.
   */
  @Override
  protected void fireInstrumentSelected(Instrument selectedInstrument) {
    IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();

    instrumentEventManager.fireInstrumentSelected(getMediator().getWidget().getOrderWidgetPanelID(),
            selectedInstrument);
  }

  /**
   * Quick market order based on the instrument rate (ask or bid)
   *
   * @param side
   *          - buy/sell
   */
  @Override
  public void quickieOrder(Instrument instrument, OrderSide side) {
    // A null instrument is ignored without any message.
    if (instrument == null) {
      return;
    }

    String instrumentS = instrument.toString();
    // Runs on the Swing event thread, because it reads and changes widget components.
    GuiUtilsAndConstants.ensureEventDispatchThread();

    // Text in the amount editor that does not validate puts the ticker panel into the
    // AMOUNT_VALUE_IS_NULL state, and no order is built.
    if (!getMediator().getAmountSpinnerComboBox().validateEditor()) {
      getMediator().getTickerButtonsPanel().setGuiState(TickerButtonsPanel.TickerButtonsPanelState.AMOUNT_VALUE_IS_NULL);
      return;
    }

    MarketView marketView = (MarketView) GreedContext.get("marketView");
    // A buy fills against the ask side and a sell against the bid side. For example, OrderSide.BUY
    // looks up the best ASK offer.
    OfferSide offerSide = (side == OrderSide.BUY ? OfferSide.ASK : OfferSide.BID);
    CurrencyOffer bestOffer = marketView.getBestOffer(instrumentS, offerSide);
    // With no best offer, or an offer without a price, a warning notification is published and the
    // click ends with no order.
    if (bestOffer == null || bestOffer.getPrice() == null) {

      String message = LocalizationManager.getTextWithArguments("order.no.liquidity", side.toString(), instrumentS);
      final Notification notification = new Notification(null, message);
      notification.setPriority("WARNING");
      final PostMessageAction post = new PostMessageAction(this, notification);
      GreedContext.publishEvent(post);
      return;
    }

    final BigDecimal bestPrice = bestOffer.getPrice();
    // The group carries the click time and the instrument. The opening order is tied to the group
    // through the group's ID.
    final OrderGroupMessage orderGroup = new OrderGroupMessage();
    orderGroup.setTimestamp(System.currentTimeMillis());
    orderGroup.setInstrument(instrumentS);

    final OrderMessageExt openingOrder = new OrderMessageExt();
    openingOrder.setOrderGroupId(orderGroup.getOrderGroupId());
    openingOrder.setInstrument(instrumentS);
    openingOrder.setDirection(OrderDirection.OPEN);
    openingOrder.setSide(side);
    openingOrder.setPriceClient(bestPrice);

    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("priceClient:" + openingOrder.getPriceClient());
    }

    BigDecimal amountVal = null;

    // The spinner gives millions, so multiplying by one million yields units. For example, 0.5
    // becomes 500,000. Any failure is logged and the order is abandoned without notifying the
    // user.
    try {
      amountVal = getMediator().getAmountSpinnerComboBox().getAmountValueInMillions(instrument)
              .multiply(GuiUtilsAndConstants.ONE_MILLION);
    } catch (Exception e) {
      LOGGER.error(e.getMessage());
      return;
    }

    final BigDecimal amount = amountVal;
    ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

    // When slippage is turned on for market orders, the stored slippage for the instrument type is
    // multiplied by the pip value to get a price distance. For example, 3 with a pip value of
    // 0.0001 gives a trailing limit of 0.0003. If this fails, the error is logged and the order
    // still goes ahead without a trailing limit.
    if (storage.restoreApplySlippageMarketOrders()) {
      try {
        BigDecimal trailingLimit = storage.restoreSlippage(InstrumentsType.getType(getInstrument()))
                .multiply(BigDecimal.valueOf(getInstrument().getPipValue()));
        openingOrder.setPriceTrailingLimit(trailingLimit);
      } catch (Exception e) {
        LOGGER.error(e.getMessage(), e);
      }
    }

    openingOrder.setAmount(amount);
    // Gives the opening order a generated label as its external ID when none has been set.
    if (openingOrder.getExternalSysId() == null) {
      String tagForOrder = StratUtils.generateLabel();
      openingOrder.setExternalSysId(tagForOrder);
    }

    List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>();
    orders.add(openingOrder);

    // Lets OrderUtils add the default stop-loss and take-profit orders to the same list, so they
    // are sent in one group with the opening order.
    OrderUtils.addDefaultStopLossAndTakeProfitToMarketGroup(openingOrder, orders);

    orderGroup.setOrders(orders);

    // Submission happens only from inside this callback. Whether it runs depends on
    // validateMaxAmount's check of the amount against the maximum.
    getMediator().getAmountSpinnerComboBox().validateMaxAmount(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        submitOrder(orderGroup, side);
      }
    });
  }

  /**
   * Chooses one of three outcomes. If validation is on and the validator returned messages, a
   * validation dialog shows them. Otherwise the order is sent straight away when the status bar's
   * one-click checkbox is ticked, and in any other case a preview dialog asks for confirmation.
   */
  private void submitOrder(OrderGroupMessage orderGroup, OrderSide side) {
    ClientForm gui = (ClientForm) GreedContext.get("clientGui");
    ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
    boolean validationEnabled = storage.restoreOrderValidationOn();

    ValidateOrder.OrderValidationBean result = ValidateOrder.getInstance().validateMarketOrder(orderGroup);

    Window windowAncestor = GuiUtils.getWindowAncestor(getMediator().getWidget());
    if (validationEnabled && !result.getMessages().isEmpty()) {
      // add parent to show this dialog at foreground separately, also to
      // prevent ClientForm from showing up
      OrderConfirmationDialog validationDialog = new OrderConfirmationDialog(orderGroup, result, windowAncestor, false, false);
      validationDialog.setLocationRelativeTo(getMediator().getWidget());
      validationDialog.addPreviewInfo(side, orderGroup);
      validationDialog.setDeferedTradeLog(false);
      validationDialog.setVisible(true);
    } else {
      if (gui.getStatusBar().getAccountStatement().getOneClickCheckbox().isSelected()) {
        fireOrderEntryAction(orderGroup, false);

      } else {
        OrderConfirmationDialog previewDialog = new OrderConfirmationDialog(orderGroup, windowAncestor);
        previewDialog.addPreviewInfo(side, orderGroup);
        previewDialog.setLocationRelativeTo(getMediator().getWidget());
        previewDialog.setDeferedTradeLog(false);
        previewDialog.setVisible(true);
      }
    }
  }

  /**
   * External system IDs are set on the group just before publishing, so every path that sends an
   * order gets them. Every call in this class passes false for the deferred flag.
   */
  protected void fireOrderEntryAction(OrderGroupMessage orderGroup, boolean defered) {
    PlatformInitUtils.setExtSysIdForOrderGroup(orderGroup);

    final OrderEntryAction orderEntryAction = new OrderEntryAction(this, orderGroup, defered);

    GreedContext.publishEvent(orderEntryAction);
  }

  /**
   * Recomputes the amount for the current instrument's type in the newly chosen units, then
   * updates the spinner value, the market depth lot and the conditional panel's slippage so all
   * three show the same unit.
   */
  @Override
  public void lotAmountUnitsChanged() {
    InstrumentsType type = InstrumentsType.getType(getInstrument());
    IAmountUnits amountUnits = LotAmountChanger.getAmountUnits(type);
    BigDecimal amountValue = LotAmountChanger.getAmountValue(getInstrument(), type, amountUnits);

    getMediator().getAmountSpinnerComboBox().setValue(amountValue);
    getMediator().getMarketDepthPanel().changeLot(amountUnits);
    getMediator().getConditionalOrderEntryPanel().setSlippage();
  }

  @Override
  public void onMarketState(CurrencyMarketWrapper state) {
    if (state == null) {
      // we can handle unselected currency state as well
      getMediator().getMarketDepthPanel().onMarketState(state);
    } else if (state.getInstrument().equals(getInstrumentAsString())) {
      getMediator().getMarketDepthPanel().onMarketState(state);
    }
  }

  @Override
  public void onTickButtonColorChanged(TickButtonColorEvent event) {
    getMediator().getTickerButtonsPanel().setButtonsMode(event.getBidMode(), event.getAskMode());
    getMediator().getSentimentBarPanel().setColorMode(event.getMode());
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

      boolean showMarketDepth = (lastTradabilityState == TradabilityState.TRADING_ALLOWED);
      setMarketDepthVisible(showMarketDepth);
    }
  }

  @Override
  public void setSubmitEnabled(TradabilityState tradabilityState, ITick lastTick, AccountState lastAccountState) {
    boolean activeAccountState = lastAccountState != AccountState.DISABLED && lastAccountState != AccountState.BLOCKED;

    // trading restricted,trading temporary blocked, trading allowed
    getMediator().getConditionalOrderEntryPanel().setSubmitEnabled(
            tradabilityState == TradabilityState.TRADING_ALLOWED && lastTick != null && activeAccountState);

    boolean isTradeAllowed = (tradabilityState == TradabilityState.TRADING_ALLOWED) && activeAccountState;
    mediator.getPlaceBidButton().setEnabled(isTradeAllowed && lastTick != null);
    mediator.getPlaceOfferButton().setEnabled(isTradeAllowed && lastTick != null);

    // Only the restricted and temporarily-blocked states set alert text. Other states leave the
    // previous text in place, which stays hidden because the alert panel is shown only when
    // trading is not allowed.
    switch (tradabilityState) {
      case TRADING_RESTRICTED:
        mediator.getAlertText().setText("trade.restricted");
        break;
      case TRADING_TEMPORARY_BLOCKED:
        // In live mode without the label flag, the temporarily-blocked message gets the phone
        // label as its argument. Otherwise it gets no arguments.
        if (GreedContext.isLive() && !GreedContext.IS_KAKAKU_LABEL) {
          mediator.getAlertText().setTextParams(new Object[] { GuiUtilsAndConstants.LABEL_PHONE });
        } else {
          mediator.getAlertText().setTextParams(null);
        }
        mediator.getAlertText().setText(getTRADE_TEMPORARY_BLOCKED());
        break;
    }
    mediator.getNoTradeAlertPanel().setVisible(!isTradeAllowed);
  }

  /**
   * Holds the instrument from the latest selection event, so subscribeInstrument can finish a
   * selection later, after the exotic-instrument disclaimer. It is assigned before the panel ID
   * check.
   */
  Instrument instrument;

  @Override
  public void instrumentSelected(InstrumentSelectionEvent event) {
    Long orderWidgetPanelID = event.getApplicableId();
    instrument = event.getInstrument();

    if (getMediator().getWidget().getOrderWidgetPanelID() != orderWidgetPanelID) {
      return;
    }

    if (instrument == null) {
      return;
    }

    if (instrument.equals(getMediator().getWidget().getInstrument())
            && instrument.equals(getMediator().getCurrencyPairComboBox().getSelectedInstrument())) {
      return;
    }

    if (InstrumentAvailabilityManager.getInstance() != null
            && InstrumentAvailabilityManager.getInstance().isExoticInstrument(instrument)) {
      DisclaimerDialogProvider.instance().getExoticInstrDisclaimerDialog().showDialog(this);
    } else {
      subscribeInstrument();
    }
  }

  @Override
  public void subscribeInstrument() {
    performInstrumentSelection(instrument);
  }

  /**
   * Subscribes to the instrument only when no workspace is loading and no subscription exists yet.
   * It then sets the instrument on the ticker buttons, amount spinner, amount label, market depth,
   * widget, combo box and conditional panel, so they all refer to the same instrument.
   */
  private void performInstrumentSelection(Instrument instrument) {
    ClientFormLayoutManager clientFormLayoutManager = (ClientFormLayoutManager) GreedContext
            .get("layoutManager");
    IWorkspaceHelper workspaceHelper = clientFormLayoutManager.getWorkspaceHelper();

    if (!workspaceHelper.isLoadingWorkspace()) {

      if (!InstrumentSubscriptionUtils.isInstrumentSubscribed(instrument)) {
        InstrumentSubscriptionUtils.subscribe(instrument);
      }
    }
    getMediator().getTickerButtonsPanel().setInstrument(instrument);
    getMediator().getAmountSpinnerComboBox().changeSelectedInstrument(instrument);
    getMediator().getAmountLabel().changeLot(instrument, LotAmountChanger.getAmountUnits(instrument));
    getMediator().getMarketDepthPanel().changeLot(LotAmountChanger.getAmountUnits(instrument));
    getMediator().getWidget().setInstrument(instrument);
    getMediator().getCurrencyPairComboBox().setSelectedInstrument(instrument);
    getMediator().getConditionalOrderEntryPanel().setInstrument(instrument);

    // The cached tick and tradability state are cleared, so nothing kept for the previous
    // instrument survives the switch.
    lastTick = null;
    lastTradabilityState = null;

    ITick tick = getLastTick();
    TradabilityState tradabilityState = getTradabilityState();
    if (tick != null) {
      // Passing through onTickReceived also updates the ticker buttons. Its reference check passes
      // because the widget was just given this same instrument object.
      this.onTickReceived(instrument, tick);
    } else {
      // Without a tick, the trading controls are recomputed with a null tick, which leaves submit
      // and bid/offer disabled until the first tick arrives.
      AccountState lastAccountState = getLastAccountState();

      setSubmitEnabled(tradabilityState, null, lastAccountState);
      checkTickButtons(tradabilityState, null, lastAccountState);
    }

    boolean showMarketDepth = (tradabilityState == TradabilityState.TRADING_ALLOWED);
    setMarketDepthVisible(showMarketDepth);

    // Replays the instrument's last known market state, or null if there is none, so the depth
    // panel does not wait for the next update.
    MarketView marketView = (MarketView) GreedContext.get("marketView");

    CurrencyMarketWrapper marketState = marketView.getLastMarketState(getInstrumentAsString());
    onMarketState(marketState);
    getMediator().getSentimentBarPanel().setInstrument(instrument);
  }

  @Override
  public void init(final Set<Instrument> subscribedInstruments) {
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
        Set<Instrument> subscribedInstruments = instrumentManager.getSubscribedInstruments();
        updateSubscribedInstruments(subscribedInstruments);
      }
    }.execute();
  }

  @Override
  protected void updateSubscribedInstruments(Set<Instrument> subscribedInstruments) {
    getMediator().getConditionalOrderEntryPanel().clearEverything();
    super.updateSubscribedInstruments(subscribedInstruments);
  }

  /**
   * A submit goes ahead only when the amount editor validates and validateMaxAmount then calls
   * back; otherwise nothing happens. Toggling the entry checkbox recomputes the tick buttons from
   * the cached state.
   */
  private void decorateConditionalOrderEntryPanel() {

    final ConditionalOrderEntryPanel conditionalOrderEntryPanel = getMediator().getConditionalOrderEntryPanel();

    conditionalOrderEntryPanel.setSubmitActionListener(new SubmitActionListener() {
      @Override
      public void submitButtonPressed(final OrderGroupMessage ogm) {
        if (conditionalOrderEntryPanel.getAmountSpinnerComboBox().validateEditor()) {
          conditionalOrderEntryPanel.getAmountSpinnerComboBox().validateMaxAmount(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
              doSubmit(conditionalOrderEntryPanel, ogm);
            }
          });
        }
      }

    });

    conditionalOrderEntryPanel.setEntryCheckBoxActonListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        checkTickButtons(getTradabilityState(), getLastTick(), getLastAccountState());
      }
    });
  }

  /**
   * Prices and sizes the conditional group at submit time. Every order in the group, including
   * attached ones, gets the same amount, while only the opening order gets the current best price.
   * Only a NumberFormatException is caught here; any other exception propagates.
   */
  private void doSubmit(final ConditionalOrderEntryPanel panel, final OrderGroupMessage orderGroup) {

    final String instrument = getInstrumentAsString();
    if (instrument != null) {
      final MarketView marketView = (MarketView) GreedContext.get("marketView");
      OrderMessage order = ProtocolUtils.getOpeningOrder(orderGroup);
      OrderSide side = order.getSide();
      // As with quick orders, a buy is priced from the ask side and a sell from the bid side.
      OfferSide offerSide = (side == OrderSide.BUY) ? OfferSide.ASK : OfferSide.BID;
      CurrencyOffer bestOffer = marketView.getBestOffer(instrument, offerSide);
      if (bestOffer == null || bestOffer.getPrice() == null) {

        String message = LocalizationManager.getTextWithArguments("order.no.liquidity", side.toString(), instrument);
        final Notification notification = new Notification(null, message);
        notification.setPriority("WARNING");
        final PostMessageAction post = new PostMessageAction(this, notification);
        GreedContext.publishEvent(post);
        return;
      }
      // For example, 1.25 million from the panel's spinner becomes 1,250,000 on each order in the
      // group.
      try {
        BigDecimal amountVal = panel.getAmountSpinnerComboBox().getAmountValueInMillions(getInstrument())
                .multiply(GuiUtilsAndConstants.ONE_MILLION);

        for (OrderMessage groupOrder : orderGroup.getOrders()) {
          groupOrder.setAmount(amountVal);
        }

        ProtocolUtils.getOpeningOrder(orderGroup).setPriceClient(bestOffer.getPrice());
        ValidateOrder.OrderValidationBean result = ValidateOrder.getInstance().validateOrder(orderGroup);
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        Window windowAncestor = GuiUtils.getWindowAncestor(panel);
        // Both dialogs are built up front, but at most one is shown.
        OrderConfirmationDialog validationDialog = new OrderConfirmationDialog(orderGroup, result, windowAncestor, false,
                false);
        OrderConfirmationDialog previewDialog = new OrderConfirmationDialog(orderGroup, windowAncestor);
        // With one-click on, the group is sent straight away unless validation is on and returned
        // messages, in which case the validation dialog appears. With one-click off, the
        // validation dialog is shown under the same condition and the preview dialog otherwise.
        // The panel is cleared right after a direct send, or when the shown dialog reports the
        // order as submitted once setVisible returns.
        if (clientForm.getStatusBar().getAccountStatement().getOneClickCheckbox().isSelected()) {
          if (getStorage().restoreOrderValidationOn()) {
            if (!result.getMessages().isEmpty()) {
              validationDialog.addPreviewInfo(panel.getSelectedSide(), orderGroup);
              validationDialog.setLocationRelativeTo(panel);
              validationDialog.setDeferedTradeLog(false);
              validationDialog.setVisible(true);
              if (validationDialog.isOrderSubmited()) {
                panel.clearEverything();
              }
            } else {
              fireOrderEntryAction(orderGroup, false);
              panel.clearEverything();
            }
          } else {
            fireOrderEntryAction(orderGroup, false);
            panel.clearEverything();
          }
        } else {
          if (getStorage().restoreOrderValidationOn()) {
            if (!result.getMessages().isEmpty()) {
              validationDialog.addPreviewInfo(panel.getSelectedSide(), orderGroup);
              validationDialog.setLocationRelativeTo(panel);
              validationDialog.setDeferedTradeLog(false);
              validationDialog.setVisible(true);
              if (validationDialog.isOrderSubmited()) {
                panel.clearEverything();
              }
            } else {
              previewDialog.addPreviewInfo(panel.getSelectedSide(), orderGroup);
              previewDialog.setLocationRelativeTo(panel);
              previewDialog.setDeferedTradeLog(false);
              previewDialog.setVisible(true);
              if (previewDialog.isOrderSubmited()) {
                panel.clearEverything();
              }
            }
          } else {
            previewDialog.addPreviewInfo(panel.getSelectedSide(), orderGroup);
            previewDialog.setLocationRelativeTo(panel);
            previewDialog.setDeferedTradeLog(false);
            previewDialog.setVisible(true);
            if (previewDialog.isOrderSubmited()) {
              panel.clearEverything();
            }
          }
        }

      } catch (NumberFormatException ex) {
        LOGGER.warn("parsing: " + ex.getMessage());
      }
    }
  }

  /**
   * Looks up the settings store in the context on every call instead of caching it.
   */
  private ClientSettingsStorage getStorage() {
    return (ClientSettingsStorage) GreedContext.get("settingsStorage");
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
    // Passes true to reset the conditional panel's stop-condition labels to their defaults.
    getMediator().getConditionalOrderEntryPanel().setDefaultStopConditionLabels(true);
  }

  @Override
  protected void decorateTickButtons() {
    super.decorateTickButtons();
    MouseListener tickButtonMouseListener = new TickButtonColorMouseListener();
    getMediator().getTickerButtonsPanel().getAskButton().addMouseListener(tickButtonMouseListener);
    getMediator().getTickerButtonsPanel().getBidButton().addMouseListener(tickButtonMouseListener);
  }

  @Override
  public void onTickReceived(Instrument instrument, ITick tick) {
    if (instrument != getInstrument()) {
      return;
    }

    this.lastTick = tick;

    TradabilityState tradabilityState = getTradabilityState();
    AccountState lastAccountState = getLastAccountState();

    getMediator().getTickerButtonsPanel().onTick(getInstrument(), tick);
    setSubmitEnabled(tradabilityState, tick, lastAccountState);
    checkTickButtons(tradabilityState, tick, lastAccountState);
  }

  @Override
  public Instrument getListenedInstrument() {
    return getInstrument();
  }

  @Override
  public void onAccountInfo(AccountInfoMessage accountInfo) {
    this.lastAccountState = accountInfo != null ? accountInfo.getState() : null;
    checkTickButtons(getTradabilityState(), getLastTick(), this.lastAccountState);
  }

}
