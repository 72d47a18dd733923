/*
 * Wires together one test run. The constructor builds the progress listener, a ticks-loading
 * descriptor from TesterData's current mode, an orders provider and a tester feed provider
 * subscribed to TesterData's instruments. startTest then builds a StrategyTesterRunner with an
 * instrument subscriber that routes back to TesterData, creates the report holder, notifies the
 * system listener and starts the runner. stop closes both providers and drops references. Calls
 * are expected in the order constructor, startTest, stop, since stop nulls the fields that
 * startTest passes on.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.start;

import com.dalralix.api.IStrategy;
import com.dalralix.api.Instrument;
import com.dalralix.api.LoadingProgressListener;
import com.dalralix.api.impl.connect.TesterClientImpl;
import com.dalralix.api.system.IStrategyExceptionHandler;
import com.dalralix.api.system.ISystemListener;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.dds2.greed.agent.strategy.tester.ExecutionControl;
import com.dalralix.dds2.greed.agent.strategy.tester.MinTradableAmounts;
import com.dalralix.dds2.greed.agent.strategy.tester.StrategyDataStorageImpl;
import com.dalralix.dds2.greed.agent.strategy.tester.StrategyTesterRunner;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterAccount;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterChartData;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterOrdersProvider;
import com.dalralix.dds2.greed.agent.strategy.tester.listener.IInstrumentSubscriber;
import com.dalralix.dds2.greed.agent.strategy.tester.util.HistoricalTesterUtils;
import com.dalralix.dds2.greed.util.NotificationUtilsProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains all high level structures necessary to process the operation state of the test
 */
class TesterStartContext {

    private final static Logger LOGGER = LoggerFactory.getLogger(TesterStartContext.class);

    TesterFeedDataProvider testerFeedDataProvider;
    /**
     * Built once from TesterData at construction; later setDataInterval calls do not reach this
     * context's runner or feed provider.
     */
    private ICustomTicksLoadingDescriptor ticksLoadingDescriptor;
	private TesterOrdersProvider testerOrdersProvider;
	/**
	 * Passed to systemListener.onStart when the test begins.
	 */
	long processId;
	IStrategy strategy;
    TesterLoadingProgressListener loadingProgressListener;
    StrategyTesterRunner strategyTesterRunner;
    TesterReportData testerReportData;
    private TesterData testerData;
    private TesterAccount testerAccount;
    private ISystemListener systemListener;

	TesterStartContext(TesterClientImpl testerClient, TesterAccount testerAccount, final long processId, LoadingProgressListener testerProgressListener,
	TesterExecutionControl testerExecutionControl, IStrategy strategy,
            TesterData testerData, boolean writeHTDataToFiles, boolean eventLogEnabled, ISystemListener systemListener

    ) {
		this.processId = processId;
        this.testerData = testerData;
        this.testerAccount = testerAccount;
        this.systemListener = systemListener;
        this.strategy = strategy;
        // The listener receives this context as well as the caller's progress listener and
        // execution control.
        loadingProgressListener = new TesterLoadingProgressListener(testerClient, this, testerProgressListener,
	    		testerExecutionControl, testerAccount.getAccountCurrency(), eventLogEnabled, systemListener);

        this.ticksLoadingDescriptor = HistoricalTesterUtils.createTicksLoadingDescriptor(testerData.getPeriod(), testerData.getOfferSide(), testerData.getInterpolationMethod(), testerData.getDataLoadingMethod());

        this.testerOrdersProvider = new TesterOrdersProvider();
        // A DataCacheException is logged and rethrown as a RuntimeException that carries only the
        // message, not the original exception as cause.
        try {
	        testerFeedDataProvider = new TesterFeedDataProvider("jnlp.client.mode", testerOrdersProvider,
	                ticksLoadingDescriptor, testerData.getFrom(), testerData.getTo(), writeHTDataToFiles);
        } catch (DataCacheException e) {
		    LOGGER.error(e.getMessage(), e);
            e.printStackTrace();
            throw new RuntimeException("Cannot create TesterFeedDataProvider in the TesterClientImpl:" + e.getMessage());
        }

        // The provider starts subscribed to TesterData's instruments, each mapped with the
        // save-in-cache option set to true.
        testerFeedDataProvider.setInstrumentsSubscribed(FeedDataProvider.createInstrumentMapMappedWithSaveInCacheOption(testerData.getInstruments(), true));
    }

	void startTest(final ExecutionControl executionControl,
			Map<Instrument, TesterChartData> testerChartsData,
			IStrategyExceptionHandler exceptionHandler,
			boolean processingStatsEnabled,
			List<String[]> strategyParameters, StrategyDataStorageImpl strategyDataStorage) {

		MinTradableAmounts minTradableAmounts = new MinTradableAmounts(1000d);

        // Lets the runner change subscriptions while the test runs. subscribe goes through
        // TesterData, which registers new instruments with the feed provider and seeds their last
        // ticks; unsubscribe only edits TesterData's set and never calls the feed provider.
        IInstrumentSubscriber instrumentSubscriber = new IInstrumentSubscriber() {
            @Override
            public void subscribe(Set<Instrument> instruments) throws Throwable {
                testerData.subscribeInstruments(testerFeedDataProvider, instruments);
            }

            @Override
            public void unsubscribe(Set<Instrument> instruments) throws Throwable {
                testerData.unsubscribeInstruments(instruments);
            }

            @Override
            public IFeedDataProvider getRequiredFDP() {
                return testerFeedDataProvider;
            }
        };

		// The instrument set is copied, so later changes to TesterData's set do not alter the set
		// the runner was given.
		strategyTesterRunner = new StrategyTesterRunner(strategy.getClass().getName(), strategy, true,
				ticksLoadingDescriptor, testerData.getFrom(), testerData.getTo(), new HashSet<Instrument>(testerData.getInstruments()), null,
                loadingProgressListener, NotificationUtilsProvider.getNotificationUtils(),
				minTradableAmounts, testerAccount, 
				testerFeedDataProvider, testerOrdersProvider, testerChartsData,
				executionControl, processingStatsEnabled, exceptionHandler, strategyDataStorage, strategyParameters, null, null, instrumentSubscriber);

        // The holder is created before the runner starts, with only the runner's report data set.
        testerReportData = new TesterReportData(null, strategyTesterRunner.getReportData(), null);
        // onStart fires before the runner starts, and only when a system listener was supplied.
        if(systemListener != null) {
        	systemListener.onStart(processId);
        }
        strategyTesterRunner.start();
		
	}

	/**
	 * Each provider is closed once and then nulled, so a repeated stop skips the close calls.
	 * testerData, systemListener and testerReportData are kept, so the report stays readable after
	 * stop.
	 */
	void stop() {
		if (testerFeedDataProvider != null) {
			testerFeedDataProvider.close();
			testerFeedDataProvider = null;
		}

		if (testerOrdersProvider != null) {
			testerOrdersProvider.close();
			testerOrdersProvider = null;
		}

		strategy = null;
		loadingProgressListener = null;
		strategyTesterRunner = null;
		testerAccount = null;
	}		
}
