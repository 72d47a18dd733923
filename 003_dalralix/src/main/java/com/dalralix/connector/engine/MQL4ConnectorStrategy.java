/*
 * Adapts an MQL4-style strategy to the platform's IStrategy callbacks. The constructor uses
 * reflection to choose which init, feed and deinit hooks the subclass provides. The public
 * configurable fields supply the instrument, period, debug flag and logging flag that are read
 * through the IConnectorStrategy getters. onStart initializes properties and strategy modules and
 * then creates CommonStrategyImpl, to which every platform callback is forwarded. That object
 * calls initMethod at start, processFeedMethod on ticks for the default instrument, and
 * deinitMethod on stop.
 */
package com.dalralix.connector.engine;

import com.dalralix.api.Configurable;
import com.dalralix.api.IAccount;
import com.dalralix.api.IBar;
import com.dalralix.api.IContext;
import com.dalralix.api.IMessage;
import com.dalralix.api.IStrategy;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.connector.engine.helper.ReflectionUtils;

/**
 * Class implementing MQL4 strategy functions
 */
public class MQL4ConnectorStrategy extends MQL4Connector implements IStrategy, IConnectorStrategy {

    // CommonStrategyImpl object for some of the work done by it
    private CommonStrategyImpl commonStrategyImpl;

    // Public API parameters
    @Configurable("Instrument")
    public Instrument defaultInstrument = Instrument.EURUSD;

    @Configurable("Period")
    public Period defaultPeriod = Period.ONE_MIN;

    @Configurable("Is debug")
    public boolean isDebug = false;

    @Configurable("Configure logging")
    public boolean configureLogging = false;

    // Context
    protected IContext context = null;

    /**
     * Constructor of MQL4ConnectorStrategy Will check for method implemented in strategy and set the engine to process them accordingly
     */
    public MQL4ConnectorStrategy() {
        Class<?> clazz = this.getClass();

        // Set default
        setInitMethod(Init.ON_INIT);

        // The newer OnInit name wins; init is used only when OnInit is not declared and init is.
        if (!ReflectionUtils.checkOnInitDeclared(clazz) && ReflectionUtils.checkInitDeclared(clazz)) {
            setInitMethod(Init.INIT);
        }

        // Set default
        setProcessFeedMethod(ProcessFeed.ON_TICK);

        // ON_TICK stays selected even when the subclass declares neither hook, in which case the
        // empty OnTick stub runs on each tick.
        if (!ReflectionUtils.checkOnTickDeclared(clazz) && ReflectionUtils.checkStartDeclared(clazz)) {
            setProcessFeedMethod(ProcessFeed.START);
        }

        // Set default
        setDeinitMethod(Deinit.ON_DEINIT);

        // Same rule as for init: OnDeinit is preferred, and deinit is used only when OnDeinit is
        // absent.
        if (!ReflectionUtils.checkOnDeinitDeclared(clazz) && ReflectionUtils.checkDeinitDeclared(clazz)) {
            setDeinitMethod(Deinit.DEINIT);
        }

    }

    /*
     * IConnectorStrategy interface methods
     */

    /**
     * {@inheritDoc}
     */
    @Override
    public void initMethod() throws JFException {
        Init initMethod = getInitMethod();

        switch (initMethod) {
        case INIT:
            this.init();
            break;
        case ON_INIT:
            this.OnInit();
            break;
        default:
            throw new RuntimeException("Incorrect initialization method for MQL4 Strategy");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processFeedMethod() throws JFException {
        ProcessFeed processFeedMethod = getProcessFeedMethod();

        switch (processFeedMethod) {
        case START:
            this.start();
            break;
        case ON_TICK:
            this.OnTick();
            break;
        default:
            throw new RuntimeException("Incorrect feed processing method for MQL4 Strategy");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deinitMethod() throws JFException {
        Deinit deinitMethod = getDeinitMethod();

        switch (deinitMethod) {
        case DEINIT:
            this.deinit();
            break;
        case ON_DEINIT:
            // OnDeinit always receives reason 0 from this path.
            this.OnDeinit(0);
            break;
        default:
            throw new RuntimeException("Incorrect deinitialization method for MQL4 Strategy");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDebug() {
        return this.isDebug;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isConfigureLogging() {
        return this.configureLogging;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setConfigureLogging(boolean value) {
        // CommonStrategyImpl calls this with false right after setting up logging, so setup
        // happens once until the flag is set to true again.
        this.configureLogging = value;
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Period getDefaultPeriod() {
        return this.defaultPeriod;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Instrument getDefaultInstrument() {
        return this.defaultInstrument;
    }

    @Override
    public void setBars(int bars) {
        this.Bars = bars;
    }

    @Override
    public int getBars() {
        return this.Bars;
    }

    /*
     * IStrategy interface methods
     */
    @Override
    public void onStart(IContext context) throws JFException {
        this.context = context;

        this.initProperties();

        // Uses defaultInstrument and defaultPeriod as configured when the strategy starts.
        this.initStrategyModules(context, this.defaultInstrument, this.defaultPeriod, this, false);

        // Created after initStrategyModules because its constructor immediately reads the strategy
        // controller's positions manager and MQL5 flag.
        this.commonStrategyImpl = new CommonStrategyImpl(this);
        this.commonStrategyImpl.commonOnStart(context);

    }

    @Override
    public void onTick(Instrument instrument, ITick tick) throws JFException {
        // Ticks for instruments other than defaultInstrument return early inside commonOnTick
        // without running the feed hook.
        this.commonStrategyImpl.commonOnTick(instrument, tick);
    }

    @Override
    public void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) throws JFException {
        // commonOnBar does nothing, so bar events are ignored.
        this.commonStrategyImpl.commonOnBar(instrument, period, askBar, bidBar);
    }

    @Override
    public void onMessage(IMessage message) throws JFException {
        this.commonStrategyImpl.commonOnMessage(message);
    }

    @Override
    public void onAccount(IAccount account) throws JFException {
        // commonOnAccount has an empty body.
        this.commonStrategyImpl.commonOnAccount(account);
    }

    @Override
    public void onStop() throws JFException {
        // Runs the chosen deinit hook and clears the chart comment when a chart exists.
        this.commonStrategyImpl.commonOnStop();
    }

    // Used in MQL4

    public int init() throws JFException {
        // Default hooks that subclasses override; the constructor's reflection checks decide which
        // of them get called.
        return 0;
    }

    public int start() throws JFException {
        return 0;
    }

    public int deinit() throws JFException {
        return 0;
    }

    public int OnInit() throws JFException {
        return 0;
    }

    /**
     * Selected by default, so a strategy without OnTick or start runs this no-op on every tick.
     */
    public void OnTick() throws JFException {

    }

    /**
     * Reached only through deinitMethod, which always passes reason 0.
     */
    public void OnDeinit(int reason) throws JFException {

    }
}
