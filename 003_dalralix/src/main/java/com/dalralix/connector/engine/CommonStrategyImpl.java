package com.dalralix.connector.engine;

import com.dalralix.api.IAccount;
import com.dalralix.api.IBar;
import com.dalralix.api.IContext;
import com.dalralix.api.IMessage;
import com.dalralix.api.IOrder;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.connector.engine.controller.StrategyController;
import com.dalralix.connector.library.modules.common.AlertDialog;
import com.dalralix.connector.library.modules.trade.StrategyPositionManager;
import com.dalralix.connector.library.modules.trade.TradeUtils;
import com.dalralix.connector.log.LoggingConfigurer;
import com.dalralix.converter.lib.helpers.CommonHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Class implementing common connector strategy functions
 */
public class CommonStrategyImpl {

    /**
     * The wrapped strategy. It also has to be a CommonConnector, because commonOnStart casts it to
     * call initProperties.
     */
    private IConnectorStrategy strategy;
    // Context
    private IContext context = null;

    /**
     * Orders that reached ORDER_CLOSE_OK, with no duplicates. It is emptied on every start, and
     * the controller gets this same list object each time one is added.
     */
    private List<IOrder> closedOrders = new ArrayList<>();
    private boolean isMql5;

    /**
     * Last tick seen for the default instrument. It is null until the first one, so the first tick
     * never counts as a new bar.
     */
    private ITick prevTick;

    private StrategyPositionManager positionManager;

    /**
     * Debug flag last handed to LoggingConfigurer. Each tick compares against it, so a change made
     * while running is applied once.
     */
    private boolean prevIsDebug;

    /**
     * Constructor of CommonStrategyImpl
     * 
     * @param strategy
     *            Connector Strategy
     */
    public CommonStrategyImpl(IConnectorStrategy strategy) {
        this.strategy = strategy;
        // The controller is read here, so it must already be set up before this object is built.
        // MQL4ConnectorStrategy calls initStrategyModules first for that reason.
        this.positionManager = strategy.getStrategyController().getPositionsManager();
        this.isMql5 = strategy.getStrategyController().isMql5();
    }

    /**
     * Common OnStart
     * 
     * This works as 'real' OnStart Will wrap this to start
     * 
     * @param context
     *            IContext context object for current strategy
     * @throws JFException
     *             If Exception occurred
     */
    public void commonOnStart(IContext context) throws JFException {
        // set fields (properties) before the init method runs
        this.context = context;
        ((CommonConnector) this.strategy).initProperties();

        // The period interval in milliseconds is turned into whole minutes, e.g. 3600000 / 60000 =
        // 60. Intervals under one minute truncate to 0.
        int currentPeriodMQL = (int) (strategy.getDefaultPeriod().getInterval() / 60000L);
        if (!CommonHelpers.isPeriodAllowed(currentPeriodMQL)) {
            throw new JFException("Period [" + currentPeriodMQL + "] is not allowed.");
        }

        strategy.updateFields();
        // Cleared so a restarted strategy does not carry closed orders over from an earlier run.
        closedOrders.clear();

        prevIsDebug = strategy.isDebug();
        LoggingConfigurer.setDebug(strategy.isDebug());

        if (strategy.isConfigureLogging()) {
            LoggingConfigurer.setupLogging();
            strategy.setConfigureLogging(false);
        }

        // Without a chart, Bars starts at 2000.
        if (strategy.getStrategyController().getChart() != null) {
            strategy.setBars(strategy.getStrategyController().getChart().getBarsCount());
        } else {
            strategy.setBars(2000);
        }

        // Positions that are already filled are loaded, so the position manager knows about them
        // before any tick arrives.
        if (isMql5) {
            List<IOrder> filledOrders = TradeUtils.getOrdersByState(context.getEngine().getOrders(), IOrder.State.FILLED);
            positionManager.init(filledOrders);
        }

        // User init runs last, so it sees updated fields, Bars, logging settings and loaded
        // positions.
        strategy.initMethod();
    }

    /**
     * Common OnAccount
     * 
     * This works as 'real' OnAccount Will wrap this to onAccount
     * 
     * @param account
     *            IAccount object
     * @throws JFException
     *             If Exception occurred
     */
    public synchronized void commonOnAccount(IAccount account) throws JFException {
    }

    /**
     * Common OnMessage
     * 
     * This works as 'real' OnMessage Will wrap this to onMessage
     * 
     * @param message
     *            IMessage object
     * @throws JFException
     *             If Exception occurred
     */
    public void commonOnMessage(IMessage message) throws JFException {
        IOrder order = message.getOrder();
        if (order == null) {
            return;
        }

        if (message.getType() == IMessage.Type.ORDER_CLOSE_OK) {
            if (!closedOrders.contains(order)) {
                closedOrders.add(order);
                strategy.getStrategyController().setClosedOrders(closedOrders);
            }

            // The position entry is dropped only for a fully closed order whose close reason is
            // stop loss or take profit. Other closes leave it in place.
            if (isMql5 && TradeUtils.inState(order, IOrder.State.CLOSED) &&
                    (message.getReasons().contains(IMessage.Reason.ORDER_CLOSED_BY_SL) || message.getReasons().contains(IMessage.Reason.ORDER_CLOSED_BY_TP))) {
                positionManager.removePositionOrder(order.getInstrument());
            }
        }
    }

    /**
     * Common OnStop
     * 
     * This works as 'real' OnStop Will wrap this to onStop
     * 
     * @throws JFException
     *             If Exception occurred
     */
    public void commonOnStop() throws JFException {
        // The uninitialize reason is stored before deinit runs, so user deinit code can read it.
        if (strategy instanceof MQL5ConnectorStrategy) {
            MQL5ConnectorStrategy mql5Strat = ((MQL5ConnectorStrategy) strategy);
            mql5Strat._UninitReason = mql5Strat.UninitializeReason();
        }

        strategy.deinitMethod();

        if (strategy.getStrategyController().getChart() != null) {
            strategy.getStrategyController().getCommentController().clearComment();
        }

        AlertDialog.dispose(getClass().getSimpleName());
    }

    /**
     * Common OnTick
     * 
     * This works as 'real' OnTick Will wrap this to onTick
     * 
     * @param instrument
     *            Instrument instrument
     * @param tick
     *            ITick tick from API
     * @throws JFException
     *             If Excepiton occurred
     */
    public void commonOnTick(Instrument instrument, ITick tick) throws JFException {

        StrategyController strategyController = strategy.getStrategyController();

        if (isMql5) {
            // This runs on every tick of any instrument, before the default-instrument filter
            // below.
            for (IOrder order : strategyController.getEngine().getOrders()) {
                if (TradeUtils.inState(order, IOrder.State.FILLED)) {
                    if (!TradeUtils.isByStrategyConditional(order)) {
                        continue;
                    }

                    // Skipped when this order is already the tracked position order for its
                    // instrument.
                    if (positionManager.getPositionOrder(order.getInstrument()) != null &&
                            positionManager.getPositionOrder(order.getInstrument()).equals(order)) {
                        continue;
                    }

                    positionManager.mergeSync(order, order.getStopLossPrice(), order.getTakeProfitPrice());
                }
            }
        }

        // Ticks for other instruments stop here, after position syncing.
        if (strategy.getDefaultInstrument() != instrument) {
            return;
        }

        // If there is a tick for current instrument
        if (prevIsDebug != strategy.isDebug()) {
            LoggingConfigurer.setDebug(strategy.isDebug());

            strategyController.setIsDebug(strategy.isDebug());

            prevIsDebug = strategy.isDebug();
        }

        if (strategy.isConfigureLogging()) {
            LoggingConfigurer.setupLogging();
            strategy.setConfigureLogging(false);
        }

        strategyController.addTick();

        strategy.updateFields(tick);
        // If a new bar is created, increase the number of bars
        if (prevTick != null) {
            // A new bar is counted when the bar start differs from that of the previous tick. This
            // adds at most one per tick, e.g. on ONE_MIN, ticks at 10:00:59 and 10:02:01 add 1,
            // not 2.
            if (strategyController.getHistory().getBarStart(strategyController.getPeriod(), tick.getTime()) != strategyController.getHistory().getBarStart(strategyController.getPeriod(), prevTick.getTime())) {
                strategy.setBars(strategy.getBars() + 1);
            }
        }

        // The chart count wins when it is larger, so Bars never decreases here.
        if (strategyController.getChart() != null && strategyController.getChart().getBarsCount() > strategy.getBars()) {
            strategy.setBars(strategyController.getChart().getBarsCount());
        }

        // Set before the feed method, so a tick whose processing throws still counts as seen.
        prevTick = tick;

        strategy.processFeedMethod();

        if (strategyController.getChart() != null) {
            strategyController.getCommentController().updateCommentText();
        }

        // A script runs the feed method once, on its first tick for the default instrument, and
        // then stops the strategy.
        if (strategyController.isScript()) {
            strategy.Print("Script execution finished");
            context.stop();
        }

        // Both caches are emptied after every processed tick, so indicator values are never reused
        // on the next tick.
        strategyController.getIndicatorCache().clear();
        strategyController.getIndicatorCacheStrategy().clear();
        
    }
    
    /**
     * Bar events are accepted and ignored.
     */
    public void commonOnBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) throws JFException {
        // Will not process onBar message, not implemented
    }

}
