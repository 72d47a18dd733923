/*
 * Binds strategy tick subscriptions to the live feed and to historical tester loaders. The generic
 * base class runs the subscription lifecycle. These overrides supply the tick-specific steps:
 * checking that a period describes ticks, building a LiveTickFeedListenerWrapper, and subscribing
 * or unsubscribing that wrapper on the FeedDataProvider by instrument. They also deliver an ITick
 * to the strategy listener and create an HTTicksCreator for a historical range. Every tick
 * subscription uses the same fixed TICKS period, whatever the descriptor says.
 */
package com.dalralix.dds2.greed.agent.strategy.notification.tick;

import com.dalralix.api.DataType;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.ITickFeedListener;
import com.dalralix.api.impl.connect.JFRunnableProcessor;
import com.dalralix.api.impl.connect.JForexTaskManager;
import com.dalralix.api.system.IStrategyExceptionHandler;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.dds2.greed.agent.strategy.notification.AbstractStrategyRateDataNotificationManager;
import com.dalralix.dds2.greed.agent.strategy.tester.dataload.HTTicksCreator;
import com.dalralix.dds2.greed.agent.strategy.tester.dataload.IHistoricalTesterDataManager;
import com.dalralix.dds2.greed.util.INotificationUtils;

public class StrategyTickNotificationManager extends AbstractStrategyRateDataNotificationManager<ITickFeedListener, LiveFeedListener, LiveTickFeedListenerWrapper, ITick, TickData, HTTicksCreator, IFeedDescriptor> implements IStrategyTickNotificationManager {

    /**
     * The provider is handed to the base class and later fetched through getFeedDataProvider for
     * subscribe and unsubscribe calls.
     */
    public StrategyTickNotificationManager(FeedDataProvider liveFeedListenerDelegator) {
        super(liveFeedListenerDelegator);
    }

    @Override
    protected String validateJForexPeriodFields(JForexPeriod conversionResult) {
        // A non-null return value is the error message for a rejected period. Any data type other
        // than TICKS fails, for example a time-bar period.
        if (!DataType.TICKS.equals(conversionResult.getDataType())){
            return "DataType has to be equals to " + DataType.TICKS;
        }
        // Null signals that the period is acceptable.
        return null;
    }

    @Override
    protected LiveTickFeedListenerWrapper createListenerWrapper(IFeedDescriptor feedDescriptor, ITickFeedListener listener, IStrategyExceptionHandler strategyExceptionHandler, JForexTaskManager taskManager, JFRunnableProcessor strategyProcessor, INotificationUtils notificationUtils) {
        // The wrapper constructor needs a LiveFeedListener as its second argument. This one does
        // nothing in either callback, so it adds no behaviour of its own.
        LiveFeedListener dummyLiveBarListener = new LiveFeedListener() {
            @Override
            public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                //nothing
            }

            @Override
            public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high, double vol) {
                //nothing
            }
        };
        // The period comes from createJForexPeriod, which ignores the descriptor. Every tick
        // wrapper therefore carries DataType.TICKS with Period.TICK, and only the instrument is
        // taken from the descriptor.
        return new LiveTickFeedListenerWrapper(listener, dummyLiveBarListener, feedDescriptor.getInstrument(), createJForexPeriod(feedDescriptor), strategyExceptionHandler, taskManager, strategyProcessor, notificationUtils);
    }
    
    @Override
    protected void addLiveInProgressBarListener(IFeedDescriptor feedDescriptor, LiveTickFeedListenerWrapper formedListener) {
        // The wrapper itself is the LiveFeedListener registered for the instrument, so its newTick
        // receives the live ticks.
        getFeedDataProvider().subscribeToLiveFeed(feedDescriptor.getInstrument(), formedListener);
    }
    
    @Override
    protected void removeLiveInProgressBarListener(LiveTickFeedListenerWrapper listenerWrapper) {
        // Removal uses the instrument stored in the wrapper. It matches the subscription only
        // because the wrapper was built from the same descriptor's instrument.
        getFeedDataProvider().unsubscribeFromLiveFeed(listenerWrapper.getInstrument(), listenerWrapper);
    }
    
    @Override
    protected void onBar(LiveTickFeedListenerWrapper listenerWrapper, IFeedDescriptor feedDescriptor, ITick bar) {
        // Here the "bar" is a single ITick. It goes to the listener's onTick together with the
        // descriptor's instrument.
        listenerWrapper.getLiveBarFormedListener().onTick(feedDescriptor.getInstrument(), bar);
    }

    @Override
    protected HTTicksCreator createdDataLoader(IHistoricalTesterDataManager dataManager, IFeedDescriptor feedDescriptor, long from, long to) {
        // The time range from and to is passed to the data manager's tick loader unchanged.
        return dataManager.createTicksLoader(feedDescriptor, from, to);
    }

    @Override
    protected JForexPeriod createJForexPeriod(IFeedDescriptor feedDescriptor) {
        // Always the same constant period, so validateJForexPeriodFields accepts every period
        // produced here.
        return new JForexPeriod(DataType.TICKS, Period.TICK);
    }
}
