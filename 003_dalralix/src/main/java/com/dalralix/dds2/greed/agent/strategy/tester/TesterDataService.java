/*
 * Supplies market data to a strategy under test. Sentiment-index and offline time-domain queries
 * are answered as of the strategy runner's last tick time. High/low managers come from the
 * inherited per-period map and are created on demand as tester managers. These managers share this
 * service's history, runner, notification utilities and strategy.
 */
package com.dalralix.dds2.greed.agent.strategy.tester;

import com.dalralix.api.ICurrency;
import com.dalralix.api.IFXSentimentIndex;
import com.dalralix.api.IStrategy;
import com.dalralix.api.ITimeDomain;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.api.impl.connect.JForexDataService;
import com.dalralix.api.impl.connect.JForexHighLowManager;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.hl.HighLowManager;
import com.dalralix.dds2.greed.agent.strategy.tester.listener.TesterHighLowManager;
import com.dalralix.dds2.greed.util.INotificationUtils;

import java.util.Properties;

public class TesterDataService extends JForexDataService {
    private final IStrategyRunner strategyRunner;
    private final TesterHistory testerHistory;
    private final INotificationUtils notificationUtils;
    private final IStrategy strategy;


    public TesterDataService(IFeedDataProvider feedDataProvider,
                             TesterHistory testerHistory,
                             IStrategyRunner  strategyRunner,
                             INotificationUtils notificationUtils,
                             IStrategy strategy
    ) {
        // Passes a new, empty Properties, so the parent gets no configuration entries from this
        // constructor.
        super(feedDataProvider, new Properties());
        this.strategyRunner = strategyRunner;
        this.testerHistory = testerHistory;
        this.notificationUtils = notificationUtils;
        this.strategy = strategy;
    }

    @Override
    public IFXSentimentIndex getFXSentimentIndex(Instrument instrument) {
        // Queries at the runner's last tick time, so the result follows the test's position in
        // time.
        return super.getFXSentimentIndex(instrument, strategyRunner.getLastTickTime());
    }

    @Override
    public IFXSentimentIndex getFXSentimentIndex(ICurrency currency) {
        return super.getFXSentimentIndex(currency, strategyRunner.getLastTickTime());
    }

    @Override
    public ITimeDomain getOfflineTimeDomain(int maxBars) throws JFException {
        // Delegates with the last tick time as the reference point, so the domain moves as ticks
        // are replayed.
        return getOfflineTimeDomain(maxBars, strategyRunner.getLastTickTime());
    }

    @Override
    protected JForexHighLowManager getHighLowManager(Period period) {
        // Locking the inherited map makes the check and insert one step, so concurrent callers for
        // a period share a single manager.
        synchronized (highLowManagersByPeriod) {
            JForexHighLowManager highLowManager = highLowManagersByPeriod.get(period);
            if (highLowManager == null) {
                // Created once per period, then reused; it wraps a plain HighLowManager for that
                // period.
                highLowManager = new TesterHighLowManager(
                        new HighLowManager(period), testerHistory, strategyRunner,
                        notificationUtils, strategy);
                highLowManagersByPeriod.put(period, highLowManager);
            }
            return highLowManager;
        }
    }
}
