/*
 * Feeds the inherited high/low tracking with bars from the historical tester. Registering a
 * high/low listener for an instrument subscribes this object to both the ASK and the BID bar feeds
 * of the target period through the candle notification manager. Each bar then arrives in onBar and
 * is passed to the inherited newCandle. Removing one listener, or all of them, unsubscribes this
 * object from the tester bar feeds, but only once no instrument has any listener left. The
 * constructor also registers the target period with the tester history as an in-progress candle
 * period.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.listener;

import com.dalralix.api.DataType;
import com.dalralix.api.IBar;
import com.dalralix.api.IStrategy;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IBarFeedListener;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.impl.connect.JForexHighLowManager;
import com.dalralix.charts.data.datacache.hl.ICommonHighLowListener;
import com.dalralix.charts.data.datacache.hl.IHighLowManager;
import com.dalralix.dds2.greed.agent.strategy.notification.StrategyRateDataNotificationFactory;
import com.dalralix.dds2.greed.agent.strategy.tester.IStrategyRunner;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterHistory;
import com.dalralix.dds2.greed.util.INotificationUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.List;
import java.util.Map;

/**
 * Specific highlow manager to be used with historical testing
 *
 */
public class TesterHighLowManager extends JForexHighLowManager implements IBarFeedListener {

    /** strategy runner */
    private final IStrategyRunner strategyRunner;
    private final INotificationUtils notificationUtils;

    private final IStrategy strategy;

    public TesterHighLowManager(IHighLowManager highLowManager,
                                TesterHistory testerHistory,
                                IStrategyRunner strategyRunner,
                                INotificationUtils notificationUtils,
                                IStrategy strategy) {
        super(highLowManager);
        this.strategyRunner = strategyRunner;
        this.notificationUtils = notificationUtils;
        this.strategy = strategy;

        // The target period comes from the superclass and is registered before any listener can
        // subscribe to bars of that period.
        testerHistory.addInProgressCandlePeriod(getTargetPeriod());
    }

    @Override
    public void addHighLowListener(final Instrument instrument, final ICommonHighLowListener highLowListener) {
        super.addHighLowListener(instrument, highLowListener);

        // One descriptor per offer side, so candles of both sides reach onBar, which passes the
        // side on to newCandle.
        final IFeedDescriptor feedDescriptorASK = new FeedDescriptor(DataType.TIME_PERIOD_AGGREGATION, instrument, getTargetPeriod(),
                OfferSide.ASK);
        final IFeedDescriptor feedDescriptorBID = new FeedDescriptor(DataType.TIME_PERIOD_AGGREGATION, instrument, getTargetPeriod(),
                OfferSide.BID);

        try {
            // The subscriptions run inside doPrivileged, so they use this class's permissions
            // rather than those of the calling code. A checked exception thrown by the action
            // arrives wrapped in PrivilegedActionException and is rethrown unchecked.
            AccessController.doPrivileged(new PrivilegedExceptionAction<Void>() {
                public Void run() throws Exception {
                    // TesterHighLowManager.this is the IBarFeedListener that receives the bars.
                    // The same call is repeated for the BID descriptor below.
                    StrategyRateDataNotificationFactory.getInstance().getCandleNotificationManager().
                            subscribeToBarsFeedForHistoricalTester(
                                    strategy, strategyRunner, feedDescriptorASK, TesterHighLowManager.this, null, null, null, notificationUtils);
                    StrategyRateDataNotificationFactory.getInstance().getCandleNotificationManager().
                            subscribeToBarsFeedForHistoricalTester(
                                    strategy, strategyRunner, feedDescriptorBID, TesterHighLowManager.this, null, null, null, notificationUtils);
                    return null;
                }
            });

        } catch (PrivilegedActionException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void removeHighLowListener(ICommonHighLowListener highLowListener) {
        super.removeHighLowListener(highLowListener);
        // The superclass removes the listener first, so the emptiness check in the helper sees the
        // updated listener map.
        unsubscribeFromBarsFeedForHistoricalTester();

    }

    @Override
    public void removeAllListeners() {
        super.removeAllListeners();
        unsubscribeFromBarsFeedForHistoricalTester();
    }

    /**
     * @see com.dalralix.api.feed.IBarFeedListener#onBar(com.dalralix.api.Instrument, com.dalralix.api.Period, com.dalralix.api.OfferSide,
     * com.dalralix.api.IBar)
     */
    @Override
    public void onBar(Instrument instrument, Period period, OfferSide offerSide, IBar bar) {
        // Unpacks the bar into the superclass's candle update. Note the argument order: time,
        // open, close, low, high, volume.
        super.newCandle(instrument, period, offerSide, bar.getTime(), bar.getOpen(), bar.getClose(), bar.getLow(), bar.getHigh(),
                bar.getVolume());
    }

    /**
     * Unsubscribes this object from all tester bar feeds of the strategy only when every
     * instrument's listener list is null or empty. A single non-empty list returns early. An empty
     * map counts as having no listeners, so the unsubscription goes ahead.
     */
    private void unsubscribeFromBarsFeedForHistoricalTester() {
        // checking if there are still any listeners subscribed
        Map<Instrument, List<ICommonHighLowListener>> highLowListeners = getHighLowListeners();
        for (List<ICommonHighLowListener> listeners : highLowListeners.values()) {
            if (!ObjectUtils.isNullOrEmpty(listeners)) {
                return;
            }
        }
        // there are none - unsubscribing
        StrategyRateDataNotificationFactory.getInstance().getCandleNotificationManager().unsubscribeFromBarsFeedForHistoricalTester(strategy,
                strategyRunner, this);
    }

}
