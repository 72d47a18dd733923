/*
 * Receives tick bars from the live feed and forwards each one to the strategy's
 * IFeedTickBarListener by queuing a PostTickBarTask on the strategy processor. The constructor
 * builds one TickBarFeedDescriptor from the instrument, offer side and period settings. Every task
 * carries that descriptor so the listener is told which feed a bar belongs to. Failures while
 * building or submitting a task are passed to the base class's onException instead of propagating
 * to the feed.
 */
package com.dalralix.dds2.greed.agent.strategy.notification.tickbar;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.api.impl.connect.IFeedTickBarListener;
import com.dalralix.api.impl.connect.JFRunnableProcessor;
import com.dalralix.api.impl.connect.JForexTaskManager;
import com.dalralix.api.impl.execution.post.PostTickBarTask;
import com.dalralix.api.system.IStrategyExceptionHandler;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.dds2.greed.agent.strategy.notification.AbstractLiveBarFeedListenerWrapper;
import com.dalralix.dds2.greed.util.INotificationUtils;

import java.util.concurrent.Callable;

public class LiveTickBarFeedListenerWrapper extends AbstractLiveBarFeedListenerWrapper<IFeedTickBarListener, ITickBarLiveFeedListener> implements ITickBarLiveFeedListener {
    /**
     * Built once per wrapper and shared by every task it creates, so it always describes the feed
     * this wrapper was made for.
     */
    private final TickBarFeedDescriptor tickBarFeedDescriptor;
    
    public LiveTickBarFeedListenerWrapper(IFeedTickBarListener listener, ITickBarLiveFeedListener liveFeedListener, Instrument instrument, JForexPeriod jForexPeriod, OfferSide offerSide, IStrategyExceptionHandler strategyExceptionHandler, JForexTaskManager taskManager, JFRunnableProcessor strategyProcessor, INotificationUtils notificationUtils) {
        super(listener, liveFeedListener, instrument, jForexPeriod, offerSide, strategyExceptionHandler, taskManager, strategyProcessor, notificationUtils);
        // The tick-bar size and base period are both read from jForexPeriod, and the offer side is
        // the one passed in.
        this.tickBarFeedDescriptor = new TickBarFeedDescriptor(instrument, jForexPeriod.getTickBarSize(), offerSide, jForexPeriod.getPeriod());
    }

    @Override
    public void newPriceData(TickBarData tickBar) {
        try {
            // The task carries the strategy runnable, the exception handler, the fixed descriptor,
            // the strategy listener and the bar. The listener is called when the processor runs
            // the task.
            Callable<Void> task = new PostTickBarTask(taskManager, strategyProcessor.getJfRunnable(), exceptionHandler, tickBarFeedDescriptor, getLiveBarFormedListener(), tickBar);
            strategyProcessor.executeTask(task, false);
        } catch (Throwable t) {
            // Catching Throwable keeps any failure, Error included, from escaping back into the
            // feed's newPriceData caller.
            onException(t);
        }
    }
}
