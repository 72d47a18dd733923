/*
 * Adapts an MQL5-style expert with OnInit, OnTick and OnDeinit hooks to the platform's IStrategy
 * interface. The constructor fixes the lifecycle modes, and the dispatch methods then call the
 * matching hook. onStart builds an MQL4ConnectorStrategy, copies the configurable settings into
 * it, initializes properties and modules, and creates a CommonStrategyImpl to which each platform
 * callback forwards. Controller and Bars access go through that MQL4 connector.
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
import com.dalralix.connector.engine.controller.StrategyController;
import com.dalralix.converter.lib.objects.IndicatorCallWrapper;

public class MQL5ConnectorStrategy extends MQL5Connector implements 
	IStrategy, IConnectorStrategy {
	
	private CommonStrategyImpl commonStrategyImpl;

	/**
	 * Configurable settings that are copied into the MQL4 connector in onStart.
	 */
	@Configurable("Instrument")
	public Instrument defaultInstrument = Instrument.EURUSD;

	@Configurable("Period")
	public Period defaultPeriod = Period.ONE_MIN;

	@Configurable("Is debug")
	public boolean isDebug = false;
	
	@Configurable("Configure logging")
	public boolean configureLogging = false;
	
	public MQL5ConnectorStrategy() {
		// These are the only modes the three dispatch methods accept; any other mode throws a
		// RuntimeException.
		setInitMethod(Init.ON_INIT);
		setProcessFeedMethod(ProcessFeed.ON_TICK);
		setDeinitMethod(Deinit.ON_DEINIT);
	}
	
		//
		// --------- IStrategy->AbstractConnector Section ---------
		//
	
	@Override
	public void initMethod() throws JFException {
		Init initMethod = getInitMethod();
		switch(initMethod) {
			case ON_INIT:
				OnInit();
				break;
			default:
				throw new RuntimeException("Incorrect initialization method for MQL5 Strategy");
		}
	}
	
	@Override
	public void processFeedMethod() throws JFException {
		ProcessFeed processFeedMethod = getProcessFeedMethod();
		switch(processFeedMethod) {
			case ON_TICK:
				OnTick();
				break;
			default:
				throw new RuntimeException("Incorrect feed processing method for MQL5 Strategy");
		}
	}
	
	@Override
	public void deinitMethod() throws JFException {
		Deinit deinitMethod = getDeinitMethod();
		switch(deinitMethod) {
			case ON_DEINIT:
				// Calls OnDeinit with reason 0.
				OnDeinit(0);
				break;
			default:
				throw new RuntimeException("Incorrect deinitialization method for MQL5 Strategy");
		}
	}
	
	
	//
	//--------- IConnectorStrategy Section - StrategyController API ---------
	//

	@Override
	public boolean isDebug() {
		return isDebug;
	}
	
	@Override
	public boolean isConfigureLogging() {
		return configureLogging;
	}
	
	/**
	 * Writes the flag to both the MQL4 connector and this object, then returns the value passed
	 * in.
	 */
	@Override
	public boolean setConfigureLogging(boolean configureLogging) {
		((MQL4Connector)mql4Connector).configureLogging = configureLogging;
		this.configureLogging = configureLogging;
		return configureLogging;
	}

	@Override
	public Period getDefaultPeriod() {
		return defaultPeriod;
	}

	@Override
	public Instrument getDefaultInstrument() {
		return defaultInstrument;
	}

	@Override
	public StrategyController getStrategyController() {
		return mql4Connector.getStrategyController();
	}

	@Override
	public void setBars(int i) {
		mql4Connector.Bars = i;
	}

	@Override
	public int getBars() {
		return mql4Connector.Bars;
	}

	//
	//--------- IStrategy Section ---------
	//
	
	@Override
	public void onStart(IContext context) throws JFException {
		// The MQL4 connector is stored and given the debug, period, instrument and logging
		// settings before initProperties and initStrategyModules run.
		MQL4ConnectorStrategy mql4ConnectorStrategy = new MQL4ConnectorStrategy();
		mql4Connector = mql4ConnectorStrategy;
		mql4ConnectorStrategy.isDebug = isDebug;
		mql4ConnectorStrategy.defaultPeriod = defaultPeriod;
		mql4ConnectorStrategy.defaultInstrument = defaultInstrument;
		mql4ConnectorStrategy.configureLogging = configureLogging; 
		initProperties();
		initStrategyModules(context, defaultInstrument, defaultPeriod, mql4ConnectorStrategy);
		// CommonStrategyImpl is created last and receives every later platform callback.
		commonStrategyImpl = new CommonStrategyImpl(this);
		commonStrategyImpl.commonOnStart(context);
	}

	@Override
	public void onTick(Instrument instrument, ITick tick) throws JFException {
		// onTick, onBar, onMessage, onAccount and onStop all forward to CommonStrategyImpl.
		commonStrategyImpl.commonOnTick(instrument, tick);
	}

	@Override
	public void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) throws JFException {
		commonStrategyImpl.commonOnBar(instrument, period, askBar, bidBar);
	}

	@Override
	public void onMessage(IMessage message) throws JFException {
		commonStrategyImpl.commonOnMessage(message);
	}
	
	@Override
	public void onAccount(IAccount account) throws JFException {
		commonStrategyImpl.commonOnAccount(account);
	}

	@Override
	public void onStop() throws JFException {
		commonStrategyImpl.commonOnStop();
	}

	@Override
	public IndicatorCallWrapper getWrapper(int ticket) {
        // Looks up the wrapper for a ticket in the inherited mql5_technicalIndicators.
        return mql5_technicalIndicators.getWrapper(ticket);
	}

	//
	// --------- MQL5 Methods Section ---------
	//

	public int OnInit() throws JFException { return 0; }
	/**
	 * Default hooks that do nothing, for subclasses to override.
	 */
	public void OnTick() throws JFException {}
	public void OnDeinit(final int reason) throws JFException {}

}
