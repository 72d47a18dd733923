/*
 * Takes raw live ticks from the feed and passes each one to the strategy's tick listener. Each
 * tick becomes a PostTickTask that is handed to the strategy processor rather than calling the
 * listener directly. Any Throwable raised while the task is built or submitted goes to the base
 * class's onException, so it does not reach the feed caller. Candle callbacks are accepted but
 * ignored.
 */
package com.dalralix.dds2.greed.agent.strategy.notification.tick;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.ITickFeedListener;
import com.dalralix.api.impl.connect.JFRunnableProcessor;
import com.dalralix.api.impl.connect.JForexTaskManager;
import com.dalralix.api.impl.execution.post.PostTickTask;
import com.dalralix.api.system.IStrategyExceptionHandler;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.dds2.greed.agent.strategy.notification.AbstractLiveBarFeedListenerWrapper;
import com.dalralix.dds2.greed.util.INotificationUtils;

import java.util.concurrent.Callable;

/**
 * Class is intended to suppress strategy's exceptions and bridge data.
 * 
 */
public class LiveTickFeedListenerWrapper
        extends
        AbstractLiveBarFeedListenerWrapper<ITickFeedListener, LiveFeedListener>
        implements LiveFeedListener {

    public LiveTickFeedListenerWrapper(ITickFeedListener listener, LiveFeedListener liveFeedListener,
            Instrument instrument, JForexPeriod jForexPeriod, IStrategyExceptionHandler strategyExceptionHandler,
            JForexTaskManager taskManager, JFRunnableProcessor strategyProcessor, INotificationUtils notificationUtils) {
        // The offer side is always BID for this wrapper. A tick still keeps both its ask and bid
        // prices in the TickData built in newTick.
        super(listener, liveFeedListener, instrument, jForexPeriod, OfferSide.BID, strategyExceptionHandler, taskManager, strategyProcessor, notificationUtils);
    }

    @Override
    public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
        // Packs the separate feed values into one TickData so the task can carry the whole tick as
        // a single object.
        final TickData tick = new TickData(time, ask, bid, askVol, bidVol);
        try {
            // The task gets the strategy's runnable, the exception handler, the strategy listener
            // held by the base class and the tick. Running the listener happens inside this task,
            // not on this call.
            Callable<Void> task = new PostTickTask(taskManager, strategyProcessor.getJfRunnable(), exceptionHandler, getLiveBarFormedListener(), instrument, tick);
            strategyProcessor.executeTask(task, false);
        } catch (Throwable t) {
            // Catching Throwable rather than Exception also keeps errors away from the feed thread
            // that called newTick.
            onException(t);
        }
    }

    /**
     * Only ticks are forwarded for this subscription type, so candle updates are dropped on
     * purpose.
     */
    @Override
    public void newCandle(Instrument instrument, Period period, OfferSide offerSide, long time, double open,
            double close, double low, double high, double vol) {
        //nothing
    }
}
