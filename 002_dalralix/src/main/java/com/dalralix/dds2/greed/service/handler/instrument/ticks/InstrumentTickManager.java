/*
 * Keeps the most recent live tick for each instrument and passes each incoming tick to registered
 * listeners on the Swing event thread. Ticks arrive from the live feed through newTick. Each one
 * is checked against the cached tick for its instrument and then sent to every listener whose
 * listened instrument is null or matches. Feed subscriptions follow the instrument manager: init
 * starts them, and subscriptionChanged compares them with the manager's current set. When no tick
 * is cached, getLastTick starts a background load and marks the slot with a sentinel until the
 * load answers.
 */
package com.dalralix.dds2.greed.service.handler.instrument.ticks;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.util.CurrencyMarketUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstrumentTickManager implements IInstrumentTickManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentTickManager.class);
    /**
     * Sentinel put in a cache slot while a background load runs. It is compared by identity and is
     * never returned to callers.
     */
    private static final TickData TICK_IS_LOADING = new TickData();

    private List<Instrument> subscribedInstruments = new ArrayList<>();
    /**
     * One slot per Instrument constant, indexed by ordinal.
     */
    private final ITick[] lastReceivedLiveTicks = new ITick[Instrument.values().length];

    /**
     * Copy-on-write array: add and remove build a new array and swap the reference. A dispatch
     * loop keeps iterating the array it read, even if listeners change meanwhile.
     */
    private volatile IInstrumentTickListener[] listeners = new IInstrumentTickListener[0];

    /**
     * Registers for subscription changes only when an instrument manager already exists.
     */
    public InstrumentTickManager() {
        if (InstrumentSubscriptionUtils.getInstrumentManager() != null) {
            InstrumentSubscriptionUtils.addInstrumentListener(this);
        }
    }

    @Override
    public void addListener(IInstrumentTickListener listener) {
        // A call off the event thread is only logged with a stack trace; the listener is still
        // added.
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                throw new IllegalStateException("Adding listener outside EDT");
            } catch (IllegalStateException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            }
        }
        // Listeners are matched by identity, so adding the same instance twice leaves one entry.
        boolean contains = false;

        for (IInstrumentTickListener iListener : listeners) {
            if (iListener == listener) {
                contains = true;
                break;
            }
        }

        if (contains) {
            return;
        }
        listeners = Arrays.copyOf(listeners, listeners.length + 1);
        listeners[listeners.length - 1] = listener;
    }

    @Override
    public void removeListener(IInstrumentTickListener listener) {
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                throw new IllegalStateException("Removing listener outside EDT");
            } catch (IllegalStateException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            }
        }
        int index = -1;

        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] == listener) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return;
        }

        // The found index is skipped while copying; for example, removing index 1 from [a, b, c]
        // gives [a, c].
        IInstrumentTickListener[] newListeners = new IInstrumentTickListener[listeners.length - 1];

        int j = 0;
        for (int i = 0; i < listeners.length; i++) {
            if (i != index) {
                newListeners[j] = listeners[i];
                j++;
            }
        }
        listeners = newListeners;
    }

    /**
     * Candles are ignored; only ticks are tracked.
     */
    @Override
    public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close,
            double low, double high, double vol) {
    }

    @Override
    public void newTick(final Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
        final TickData tickData = new TickData(time, ask, bid, askVol, bidVol);

        ITick lastTick = lastReceivedLiveTicks[instrument.ordinal()];
        // A tick that is not newer than the cached one is overwritten with the cached values, so
        // listeners never see time go backwards. With a cached tick at time 1000, an incoming tick
        // at 900 or 1000 is delivered carrying the cached time, prices and volumes. A sentinel
        // slot counts as empty, so any real tick replaces it.
        if (lastTick != null && lastTick != TICK_IS_LOADING && lastTick.getTime() >= time) {
            tickData.time = lastTick.getTime();
            tickData.ask = lastTick.getAsk();
            tickData.bid = lastTick.getBid();
            tickData.askVol = lastTick.getAskVolume();
            tickData.bidVol = lastTick.getBidVolume();
        } else {
            // Only a strictly newer tick, or the first one, becomes the cached tick.
            lastReceivedLiveTicks[instrument.ordinal()] = tickData;
        }

        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                for (IInstrumentTickListener l : listeners) {
                    try {
                        // A listener whose listened instrument is null gets ticks for every
                        // instrument. If one listener throws, the error is logged and the other
                        // listeners still run.
                        if (l.getListenedInstrument() == null || l.getListenedInstrument() == instrument) {
                            l.onTickReceived(instrument, tickData);
                        }
                    } catch (Throwable t) {
                        LOGGER.error(t.getLocalizedMessage(), t);
                    }
                }
            }
        });

    }

    @Override
    public void init(Set<Instrument> subscribedInstruments) {
        this.subscribedInstruments.addAll(subscribedInstruments);

        for (Instrument instrument : subscribedInstruments) {
            FeedDataProvider.getDefaultInstance().subscribeToLiveFeed(instrument, this);
            // Seeds the cache from the feed provider's last known tick right after subscribing.
            lastReceivedLiveTicks[instrument.ordinal()] = FeedDataProvider.getDefaultInstance().getLastTick(instrument);
        }
    }

    @Override
    public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> resultMap,
            IInstrumentManager instrumentManager, boolean lock) {
        Set<Instrument> subscribedInstruments = instrumentManager.getSubscribedInstruments();

        // Instruments the manager dropped are unsubscribed from the live feed. New ones are
        // subscribed and their cache slot seeded. Instruments in both sets are left alone.
        for (Instrument instrument : this.subscribedInstruments) {
            if (!subscribedInstruments.contains(instrument)) {
                FeedDataProvider.getDefaultInstance().unsubscribeFromLiveFeed(instrument, this);
            }
        }

        for (Instrument instrument : subscribedInstruments) {
            if (!this.subscribedInstruments.contains(instrument)) {
                FeedDataProvider.getDefaultInstance().subscribeToLiveFeed(instrument, this);
                lastReceivedLiveTicks[instrument.ordinal()] = FeedDataProvider.getDefaultInstance().getLastTick(
                        instrument);
            }
        }

        // The local list is replaced only after both passes, because both compare against its
        // previous contents.
        this.subscribedInstruments.clear();
        this.subscribedInstruments.addAll(subscribedInstruments);
    }

    @Override
    public ITick getLastTick(Instrument instrument) {
        if (instrument == null) {
            LOGGER.error("Cannot find tick for NULL instrument");
            return null;
        }

        ITick lastTick = lastReceivedLiveTicks[instrument.ordinal()];

        // An empty slot starts a background load and returns null for now; the loaded tick reaches
        // listeners later through newTick. While a load is pending, the sentinel is returned as
        // null.
        if (lastTick == null) {
            loadLastTick(instrument);
        } else if (lastTick == TICK_IS_LOADING) {
            lastTick = null;
        }

        return lastTick;
    }

    @Override
    public void dispose() {
        // Resets the subscription list, every cache slot and the listener array to empty.
        subscribedInstruments.clear();
        for (int i = 0; i < lastReceivedLiveTicks.length; i++) {
            lastReceivedLiveTicks[i] = null;
        }

        listeners = new IInstrumentTickListener[0];
    }

    /**
     * Loads the last tick for the instrument in a background thread.
     */
    protected void loadLastTick(final Instrument instrument) {
        // At most one load per instrument runs at a time: a second call while the sentinel is set
        // returns at once.
        if (lastReceivedLiveTicks[instrument.ordinal()] == TICK_IS_LOADING) {
            return;
        }
        lastReceivedLiveTicks[instrument.ordinal()] = TICK_IS_LOADING;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                CurrencyMarketUtils.ILastTickListener lastTickListener = new CurrencyMarketUtils.ILastTickListener() {

                    @Override
                    public void newTick(Instrument instrument, ITick tick) {
                        // A found tick goes through newTick, which treats the sentinel as empty,
                        // caches the tick and notifies listeners.
                        if (tick != null) {
                            InstrumentTickManager.this.newTick(instrument, tick.getTime(), tick.getAsk(), tick.getBid(), tick.getAskVolume(),
                                    tick.getBidVolume());
                        } else {
                            // When no tick is found, the slot is reset to empty only if it is
                            // still loading. A live tick that arrived meanwhile is kept, and a
                            // later getLastTick can try again.
                            if (lastReceivedLiveTicks[instrument.ordinal()] == TICK_IS_LOADING) {
                                lastReceivedLiveTicks[instrument.ordinal()] = null;
                            }
                        }
                    }
                };
                CurrencyMarketUtils.getSafeLastTick(instrument, FeedDataProvider.getDefaultInstance(), lastTickListener);
            }
        });
        thread.start();
    }
}
