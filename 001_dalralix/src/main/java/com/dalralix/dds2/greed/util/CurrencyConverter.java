/*
 * Returns a crypto or currency instrument's last market price for the ask side, the bid side or
 * the mid price, and reloads ticks that are missing or too old. getLastMarketPrice first takes the
 * feed's cached last tick and drops it when it is stale. It then makes sure only one load per
 * instrument is in flight, using loadingTasks, which the calling threads and the running load task
 * share. A blocking caller runs the load or waits for it, while a non-blocking caller starts the
 * load and gets NaN straight away. The single instance comes from getCurrencyConverter.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.TickData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CurrencyConverter extends AbstractCurrencyConverter {

    private static final Logger      LOGGER           = LoggerFactory.getLogger(CurrencyConverter.class);

    /**
     * Ticks older than the feed's newest tick time minus this 10-minute window count as expired.
     */
    private static final long        MARKET_PRICE_TTL = TimeUnit.MINUTES.toMillis(10);

    private static CurrencyConverter converter;

    /**
     * Loads still in flight, keyed by instrument, so callers that find the same instrument stale
     * share one load instead of each starting their own; an entry lives only while its load runs.
     */
    private final Map<Instrument, Future<TickData>> loadingTasks = new ConcurrentHashMap<Instrument, Future<TickData>>();

    private CurrencyConverter() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; the private
     * constructor leaves this as the only way to get one.
     */
    public static CurrencyConverter getCurrencyConverter() {
        if (converter == null) {
            converter = new CurrencyConverter();
        }
        return converter;
    }

    @Override
    protected double getLastMarketPrice(Instrument instrument, OfferSide side, boolean blocking) {
        FeedDataProvider fdp = FeedDataProvider.getDefaultInstance();
        TickData lastTick = fdp.getLastTick(instrument);
        if (lastTick != null) {
            long lastKnownTime = fdp.getLastTickTime();
            // Age is measured against the feed's newest tick time, not the wall clock: with the
            // newest tick at minute 30 and this tick at minute 15, the 15-minute gap exceeds 10,
            // so the tick is dropped and a reload follows.
            if (lastTick.getTime() < (lastKnownTime - MARKET_PRICE_TTL)) {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Last market price for [{}] expired: last known time [{}], last tick {}",
                            instrument, DateUtils.format(lastKnownTime), lastTick);
                }
                lastTick = null;
            }
        }

        if (lastTick == null) {
            boolean newLoading = false;
            Future<TickData> loadingTask = loadingTasks.get(instrument);
            if (loadingTask == null) {
                loadingTask = new FutureTask<TickData>(() -> {
                    TickData result;
                    try {
                        result = fdp.loadLastTick(instrument);
                    } finally {
                        // The task removes its own entry once the load ends, even if it fails, so a
                        // later lookup that finds the tick stale again starts a fresh load.
                        loadingTasks.remove(instrument);
                    }
                    if (LOGGER.isDebugEnabled()) {
                        if (blocking) {
                            LOGGER.debug("Last tick loaded for [{}] - {} [{}]", instrument, result, Thread.currentThread().getName());
                        } else {
                            LOGGER.debug("Last tick loaded for [{}] - {}", instrument, result);
                        }
                    }
                    return result;
                });
                // putIfAbsent settles races: if another thread registered a task after the get
                // above, this new task is dropped without running and the other thread's task is
                // used instead.
                Future<TickData> existingTask = loadingTasks.putIfAbsent(instrument, loadingTask);
                if (existingTask == null) {
                    if (LOGGER.isDebugEnabled()) {
                        if (blocking) {
                            LOGGER.debug("Loading last tick for [{}]... [{}]", instrument, Thread.currentThread().getName());
                        } else {
                            LOGGER.debug("Loading last tick for [{}]...", instrument);
                        }
                    }
                    newLoading = true;
                    // A blocking caller runs the load on its own thread; otherwise the task goes
                    // to submitFeedTask and this call does not wait for it.
                    if (blocking) {
                        ((FutureTask<TickData>)loadingTask).run();
                    } else {
                        fdp.submitFeedTask((FutureTask<TickData>)loadingTask);
                    }
                } else {
                    loadingTask = existingTask;
                }
            }

            // Only blocking callers wait, so a non-blocking caller with no fresh tick falls
            // through with lastTick null and gets NaN, even when a stale tick existed.
            if (blocking) {
                long time = System.nanoTime();
                if (!newLoading) {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("Waiting for last tick loading for [{}]... [{}]", instrument, Thread.currentThread().getName());
                    }
                }
                try {
                    lastTick = loadingTask.get();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so code further up can still see it; the tick
                    // stays null and NaN is returned.
                    Thread.currentThread().interrupt();
                } catch (ExecutionException e) {
                    // A failed load is logged and leaves the tick null, so the result is NaN.
                    LOGGER.error(e.getMessage(), e);
                }
                if (!newLoading) {
                    time = System.nanoTime() - time;
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("Time spent waiting for last tick for [{}] - [{} ms] [{}]", instrument, TimeUnit.NANOSECONDS.toMillis(time), Thread.currentThread().getName());
                    }
                }
            }
        }

        if (lastTick == null) {
            return Double.NaN;
        } else {
            if (side == OfferSide.ASK) {
                return lastTick.getAsk();
            } else if (side == OfferSide.BID) {
                return lastTick.getBid();
            } else {
                // Any side other than ASK or BID, null included, gets the mid price: bid 1.1000
                // and ask 1.1002 give 1.1001.
                return (lastTick.getBid() + lastTick.getAsk()) / 2d;
            }
        }
    }

}
