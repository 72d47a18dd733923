/*
 * Serves sentiment index bars for an instrument or a currency, first from an in-memory cache and
 * otherwise by a DFS request through the curves protocol handler. getFXSentimentIndex picks the
 * key type and calls getFXSentimentIndices, which, while holding the cache's lock, looks the key
 * up by its string form and interval. On a miss it wraps the arguments in a parameter object for
 * getFXSentimentIndicesFromDFS. That method sends the request built by the inner handler and turns
 * the bar messages of the first response into FXSentimentIndexBar objects. Results that are not
 * null are cached, and failures come back as null.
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

public class FXSentimentIndexManager implements IFXSentimentIndexManager{
    private static final Logger LOGGER = LoggerFactory.getLogger(FXSentimentIndexManager.class);

    private final ICurvesProtocolHandler curvesProtocolHandler;
    private final FXSentimentIndexBarCache cache = new FXSentimentIndexBarCache();

    public FXSentimentIndexManager(ICurvesProtocolHandler curvesProtocolHandler) {
        this.curvesProtocolHandler = curvesProtocolHandler;
    }

    /**
     * Dispatches on the runtime class of indexInstrument, so a null argument fails at getClass;
     * any type other than Instrument or ICurrency is logged and yields null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> List<IFXSentimentIndexBar> getFXSentimentIndex(T indexInstrument, Period period, long from, long to) {

        Class<? extends Object> indexInstrumentClass = indexInstrument.getClass();

        // The period is reduced to its interval length, which becomes both part of the cache key
        // and the request's time interval.
        long timeStep = period.getInterval();

        if (Instrument.class.isAssignableFrom(indexInstrumentClass)) {
            Instrument instrument = Instrument.class.cast(indexInstrument);

            return getFXSentimentIndices(instrument, from, to, timeStep);

        } else if (ICurrency.class.isAssignableFrom(indexInstrumentClass)) {
            ICurrency currency = ICurrency.class.cast(indexInstrument);

            return getFXSentimentIndices(currency, from, to, timeStep);
        }

        LOGGER.warn("Wrong parameter type: " + indexInstrument);

        return null;
    }

    /**
     * The cache key is indexKey.toString() together with the interval; two keys whose strings are
     * equal share cached entries.
     */
    private <T> List<IFXSentimentIndexBar> getFXSentimentIndices(T indexKey, long from, long to, long interval) {

        List<IFXSentimentIndexBar> fxSentimentIndexList = new ArrayList<IFXSentimentIndexBar>();

        // The lookup, the remote request and the store all run under one lock, so a second caller
        // for the same key waits and then finds the cached list rather than sending its own
        // request; it also means all requests are handled one at a time.
        synchronized (cache) {
            fxSentimentIndexList = cache.getFXSentimentIndices(indexKey.toString(), interval, from, to);

            // A null from the cache is treated as a miss, and any non-null list, even an empty
            // one, is returned as is.
            if (fxSentimentIndexList != null) {
                return fxSentimentIndexList;
            }

            // The anonymous parameter exposes exactly one of instrument or currency, depending on
            // the key's runtime type, and returns null for the other.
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

            // Null means the remote call failed; it is not cached, so the next call for this key
            // tries the server again.
            if (fxSentimentIndexList != null) {
                cache.putFXSentimentIndices(indexKey.toString(), interval, fxSentimentIndexList);
            }

        }

        return fxSentimentIndexList;
    }

    /**
     * Any Throwable from waiting, sending or handling is logged and turned into null, so callers
     * never see an exception from here.
     */
    private List<IFXSentimentIndexBar> getFXSentimentIndicesFromDFS(IFXSentimentIndexListParameter parameter) {

        try {
            final ProtocolMessageHandler<DFSentimentIndexGroupRequestMessage, DFSentimentIndexGroupResponseMessage, List<IFXSentimentIndexBar>> handler = new FXSentimentIndecesProtocolMessageHandler(
                    parameter);

            // The panels ask as they are made, which may be before the connection is up.
            curvesProtocolHandler.isTransportClientOnline(TimeUnit.SECONDS.toMillis(60));
            // The handler's request is sent and the reply awaited for up to 60 seconds, with a new
            // progress listener for each call.
            return curvesProtocolHandler.processMessage(handler, TimeUnit.SECONDS.toMillis(60), new LoadingProgressListenerImpl());

        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Copies the parameter values when constructed, so the request depends only on what the
     * parameter returned at that moment.
     */
    private class FXSentimentIndecesProtocolMessageHandler extends SingleResponseMessageHandler<DFSentimentIndexGroupRequestMessage, DFSentimentIndexGroupResponseMessage, List<IFXSentimentIndexBar>> {

        private Instrument instrument;
        private ICurrency currency;
        private long from;
        private long to;
        private long interval;

        public FXSentimentIndecesProtocolMessageHandler(IFXSentimentIndexListParameter parameter) {
            instrument = parameter.getInstrument();
            currency = parameter.getCurrency();

            from = parameter.getFrom();
            to = parameter.getTo();
            interval = parameter.getInterval();
        }

        @Override
        public DFSentimentIndexGroupRequestMessage createRequestMessage() {
            DFSentimentIndexGroupRequestMessage dfSentimentIndexGroupRequestMessage = new DFSentimentIndexGroupRequestMessage();

            if (instrument != null) {
                // The instrument is sent as its two currency codes joined with no separator, for
                // example EUR and USD give "EURUSD".
                dfSentimentIndexGroupRequestMessage.setInstrument(instrument.getPrimaryJFCurrency().getCurrencyCode() + instrument.getSecondaryJFCurrency().getCurrencyCode());
            }

            if (currency != null) {
                dfSentimentIndexGroupRequestMessage.setCurrency(currency.getCurrencyCode());
            }

            // from, to and interval go into the request unchanged, in the units the caller passed.
            dfSentimentIndexGroupRequestMessage.setIndexTime(from);
            dfSentimentIndexGroupRequestMessage.setIndexEndTime(to);
            dfSentimentIndexGroupRequestMessage.setTimeInterval(interval);

            return dfSentimentIndexGroupRequestMessage;
        }

        @Override
        public List<IFXSentimentIndexBar> handleResponseMessages(SortedSet<DFSentimentIndexGroupResponseMessage> messages) {

            // Only the first message of the sorted set is read, and first() throws on an empty
            // set.
            DFSentimentIndexGroupResponseMessage dfSentimentIndexGroupResponseMessage = messages.first();
            List<IFXSentimentIndexBar> sentimentIndices = new ArrayList<IFXSentimentIndexBar>();

            for (DFSentimentIndexBarResponseMessage m : dfSentimentIndexGroupResponseMessage.getSentimentIndices()) {

                // The message's index time and bar time go into the bar's time and barTime fields
                // respectively.
                FXSentimentIndexBar bar = new FXSentimentIndexBar(m.getIndexTime(), m.getBarTime(), m.getLow(), m.getHigh(), m.getOpen(), m.getClose());

                sentimentIndices.add(bar);
            }

            return sentimentIndices;
        }

    }

}
