/*
 * Answers sentiment index bar requests for an instrument or a currency. It checks the in-memory
 * bar cache first; on a miss it sends one group request through the curves protocol handler and
 * caches the bars that come back. The cache lookup, the fetch and the store for a request all
 * happen while holding the lock on the cache object, so requests through this manager run one at a
 * time. The inner handler class builds the request message from the parameters and turns the first
 * response message into bar objects.
 */
package com.dalralix.charts.data.datacache.sentimentindex;

import com.dalralix.api.ICurrency;
import com.dalralix.api.IFXSentimentIndexBar;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.ICurvesProtocolHandler;
import com.dalralix.charts.data.datacache.ProtocolMessageHandler;
import com.dalralix.charts.data.datacache.SingleResponseMessageHandler;
import com.dalralix.charts.data.datacache.listener.LoadingProgressListenerImpl;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexBarResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexGroupRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexGroupResponseMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FXSentimentIndexManager implements IFXSentimentIndexManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(FXSentimentIndexManager.class);
    private final ICurvesProtocolHandler curvesProtocolHandler;
    private final FXSentimentIndexBarCache cache;

    public FXSentimentIndexManager(ICurvesProtocolHandler curvesProtocolHandler) {
        cache = new FXSentimentIndexBarCache();
        this.curvesProtocolHandler = curvesProtocolHandler;
    }

    @Override
    public <T> List<IFXSentimentIndexBar> getFXSentimentIndex(T indexInstrument, Period period, long from, long to) {
        // A null indexInstrument throws NullPointerException here.
        Class<? extends Object> indexInstrumentClass = indexInstrument.getClass();
        // The period's interval is the bar step and also the cache's second-level key.
        long timeStep = period.getInterval();

        // Instruments are checked first; any other type is logged and yields null.
        if (Instrument.class.isAssignableFrom(indexInstrumentClass)) {
            Instrument instrument = Instrument.class.cast(indexInstrument);
            return getFXSentimentIndices(instrument, from, to, timeStep);
        } else if (ICurrency.class.isAssignableFrom(indexInstrumentClass)) {
            ICurrency currency = ICurrency.class.cast(indexInstrument);
            return getFXSentimentIndices(currency, from, to, timeStep);
        } else {
            LOGGER.warn("Wrong parameter type: " + indexInstrument);
            return null;
        }
    }

    /**
     * The cache is keyed by the toString() form of indexKey.
     */
    private <T> List<IFXSentimentIndexBar> getFXSentimentIndices(final T indexKey, final long from, final long to, final long interval) {
        List<IFXSentimentIndexBar> fxSentimentIndexList = new ArrayList<>();

        synchronized (cache) {

            // A non-null result means the cache held every bar from from to to, so it is returned
            // without a server call.
            fxSentimentIndexList = cache.getFXSentimentIndices(indexKey.toString(), interval, from, to);

            if (fxSentimentIndexList != null) {
                return fxSentimentIndexList;
            }

            // The anonymous parameter exposes the key as either an instrument or a currency and
            // leaves the other null, so the request carries only one of them.
            fxSentimentIndexList = getFXSentimentIndicesFromDFS(new IFXSentimentIndexListParameter() {

                @Override
                public Instrument getInstrument() {
                    if (indexKey instanceof Instrument) {
                        return Instrument.class.cast(indexKey);
                    }

                    return null;
                }

                @Override
                public ICurrency getCurrency() {
                    if (ICurrency.class.isAssignableFrom(indexKey.getClass())) {
                        return ICurrency.class.cast(indexKey);
                    }

                    return null;
                }

                @Override
                public long getFrom() {
                    return from;
                }

                @Override
                public long getTo() {
                    return to;
                }

                @Override
                public long getInterval() {
                    return interval;
                }

            });

            // A null result means the fetch failed; it is not cached, so the next call tries
            // again. An empty list is returned to the caller, but the cache does not store it.
            if (fxSentimentIndexList != null) {
                cache.putFXSentimentIndices(indexKey.toString(), interval, fxSentimentIndexList);
            }

            return fxSentimentIndexList;
        }
    }

    /**
     * Any Throwable from the exchange is logged and turned into null. The handler gets a 60-second
     * timeout expressed in milliseconds.
     */
    private List<IFXSentimentIndexBar> getFXSentimentIndicesFromDFS(IFXSentimentIndexListParameter parameter) {
        try {
            ProtocolMessageHandler<DFSentimentIndexGroupRequestMessage, DFSentimentIndexGroupResponseMessage, List<IFXSentimentIndexBar>> handler
                = new FXSentimentIndecesProtocolMessageHandler(parameter);

            return curvesProtocolHandler.processMessage(handler, TimeUnit.SECONDS.toMillis(60), new LoadingProgressListenerImpl());
        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }

        return null;
    }

    /**
     * Copies the parameter values at construction, so the request message is built from fixed
     * values.
     */
    private class FXSentimentIndecesProtocolMessageHandler extends SingleResponseMessageHandler<DFSentimentIndexGroupRequestMessage, DFSentimentIndexGroupResponseMessage, List<IFXSentimentIndexBar>> {
        private Instrument instrument;
        private ICurrency currency;
        private long from;
        private long to;
        private long interval;

        public FXSentimentIndecesProtocolMessageHandler(IFXSentimentIndexListParameter parameter) {
            this.instrument = parameter.getInstrument();
            this.currency = parameter.getCurrency();
            this.from = parameter.getFrom();
            this.to = parameter.getTo();
            this.interval = parameter.getInterval();
        }

        @Override
        public DFSentimentIndexGroupRequestMessage createRequestMessage() {
            DFSentimentIndexGroupRequestMessage dfSentimentIndexGroupRequestMessage = new DFSentimentIndexGroupRequestMessage();

            // The instrument is sent by name() and the currency by its currency code; only
            // whichever is non-null is set.
            if (instrument != null) {
                dfSentimentIndexGroupRequestMessage.setInstrument(instrument.name());
            }

            if (currency != null) {
                dfSentimentIndexGroupRequestMessage.setCurrency(currency.getCurrencyCode());
            }

            // from and to are sent as the index start and end times, and the interval as the bar
            // step.
            dfSentimentIndexGroupRequestMessage.setIndexTime(from);
            dfSentimentIndexGroupRequestMessage.setIndexEndTime(to);
            dfSentimentIndexGroupRequestMessage.setTimeInterval(interval);

            return dfSentimentIndexGroupRequestMessage;
        }

        @Override
        public List<IFXSentimentIndexBar> handleResponseMessages(SortedSet<DFSentimentIndexGroupResponseMessage> messages) {
            // Only the first response in the sorted set is read; first() throws
            // NoSuchElementException if the set is empty.
            DFSentimentIndexGroupResponseMessage dfSentimentIndexGroupResponseMessage = messages.first();
            List<IFXSentimentIndexBar> sentimentIndices = new ArrayList<>();

            for (DFSentimentIndexBarResponseMessage m : dfSentimentIndexGroupResponseMessage.getSentimentIndices()) {
                // Each server bar becomes an FXSentimentIndexBar that keeps both its index time
                // and its bar time, in the order the response lists them.
                FXSentimentIndexBar bar = new FXSentimentIndexBar(m.getIndexTime(), m.getBarTime(), m.getLow(), m.getHigh(), m.getOpen(), m.getClose());
                sentimentIndices.add(bar);
            }

            return sentimentIndices;
        }
    }
}
