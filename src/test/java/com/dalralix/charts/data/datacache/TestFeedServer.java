/*
 * A fake feed server for tests, built from a fixed list of ticks. handler wraps an instance in a
 * dynamic proxy, so every call on ICurvesProtocolHandler arrives at invoke, which dispatches by
 * method name. start builds a FeedDataProvider on that proxy and sets its clock to the same time
 * the server reports. load returns ticks inside a time range as they are, or builds candles of the
 * requested period from them and fills empty periods with flat candles at the previous close.
 * Ticks must be in time order, because candle building walks the list once with an index shared
 * across periods.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryStartRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryStartResponseMessage;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The data server of the tests: answers the feed data provider's history requests from the ticks
 * it is given (candles of a predefined period are put together from them, flats between).
 */
public final class TestFeedServer implements InvocationHandler {

    public static final long MONDAY = 1546819200000L; // 2019-01-07 00:00 UTC

    private final Instrument instrument;
    private final List<TickData> ticks;
    /**
     * Returned unchanged for every loadServerTime call.
     */
    private final long serverTime;

    private TestFeedServer(Instrument instrument, List<TickData> ticks, long serverTime) {
        this.instrument = instrument;
        this.ticks = ticks;
        this.serverTime = serverTime;
    }

    /**
     * @return the transport to a server that has the ticks and whose clock shows now
     */
    public static ICurvesProtocolHandler handler(Instrument instrument, List<TickData> ticks, long now) {
        // The proxy implements only ICurvesProtocolHandler, and each of its methods is routed to
        // this instance's invoke.
        return (ICurvesProtocolHandler) Proxy.newProxyInstance(TestFeedServer.class.getClassLoader(), new Class<?>[] { ICurvesProtocolHandler.class },
                new TestFeedServer(instrument, ticks, now));
    }

    /**
     * @return the default feed data provider, on a server that has the ticks, its time set to now
     */
    public static FeedDataProvider start(File cacheDirectory, Instrument instrument, List<TickData> ticks, long now) throws Exception {
        FeedDataProvider feedDataProvider = FeedDataProvider.createFeedDataProvider("test", cacheDirectory, handler(instrument, ticks, now));
        // The provider's current time is set to the same now the server reports, so both sides
        // agree on which ticks are history.
        feedDataProvider.setCurrentTime(now);
        return feedDataProvider;
    }

    /**
     * @return ticks step ms apart from start on, at the bids given, the ask 2 pips above, volume 1
     */
    public static List<TickData> ticks(long start, long step, double... bids) {
        List<TickData> result = new ArrayList<>();
        for (int i = 0; i < bids.length; i++) {
            // TickData takes time, ask, bid and two volumes of 1. For example, start 1000, step 10
            // and bids 1.1, 1.2 give ticks at 1000 and 1010 with asks 1.1002 and 1.2002.
            result.add(new TickData(start + i * step, bids[i] + 0.0002, bids[i], 1, 1));
        }
        return result;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (method.getName()) {
        case "loadDataFromDFS":
            // Period, side and bounds come from arguments 1 to 4. Argument 0 is not read, so every
            // request is answered from the same ticks.
            return load((Period) args[1], (OfferSide) args[2], (Long) args[3], (Long) args[4]);
        case "loadServerTime":
            return serverTime;
        case "loadLastTick":
            // With no ticks there is no last tick, and null is returned.
            return ticks.isEmpty() ? null : ticks.get(ticks.size() - 1);
        case "processMessage":
            // Only ProtocolMessageHandler messages get an answer; any other message is reported as
            // not processed.
            if (args[0] instanceof ProtocolMessageHandler) {
                return answer((ProtocolMessageHandler<?, ?, ?>) args[0]);
            }
            return false;
        case "isTransportClientOnline":
            return true;
        default:
            // Methods returning a primitive boolean get false, because a null could not be unboxed
            // to their return type. Every other method gets null.
            return method.getReturnType() == boolean.class ? false : null;
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private Object answer(ProtocolMessageHandler handler) {
        Object request = handler.createRequestMessage();
        // Any request other than the history start gets no response.
        if (!(request instanceof DFHistoryStartRequestMessage)) {
            return null;
        }
        DFHistoryStartResponseMessage response = new DFHistoryStartResponseMessage();
        // The history start is a JSON object whose key is the instrument's string form and whose
        // value is the time of the first tick.
        response.setHistoryStart("{\"" + instrument + "\":" + ticks.get(0).getTime() + "}");
        // A comparator that always returns 0 lets a TreeSet hold the single response without the
        // message type having to be Comparable.
        TreeSet responses = new TreeSet<>((a, b) -> 0);
        responses.add(response);
        return handler.handleResponseMessages(responses);
    }

    private Data[] load(Period period, OfferSide side, long from, long to) {
        List<Data> result = new ArrayList<>();
        // Tick requests return every tick with from <= time <= to, both bounds inclusive, in list
        // order.
        if (Period.TICK.equals(period)) {
            for (TickData tick : ticks) {
                if (tick.getTime() >= from && tick.getTime() <= to) {
                    result.add(tick);
                }
            }
            return result.toArray(new Data[0]);
        }
        // NaN means no tick has been seen yet. Periods before the first tick therefore get no
        // candle at all, not even a flat one.
        double lastClose = Double.NaN;
        // The index is not reset between periods, so each tick is consumed once, by the first
        // period whose end is after it.
        int i = 0;
        for (long start = DataCacheUtils.getCandleStartFast(period, from); start <= to; start = DataCacheUtils.getNextCandleStartFast(period, start)) {
            long next = DataCacheUtils.getNextCandleStartFast(period, start);
            CandleData candle = null;
            for (; i < ticks.size() && ticks.get(i).getTime() < next; i++) {
                TickData tick = ticks.get(i);
                double price = OfferSide.ASK.equals(side) ? tick.ask : tick.bid;
                // A tick earlier than this period's start only updates the carried close. This
                // happens when the first candle start lies before the first tick of the list.
                if (tick.getTime() < start) {
                    lastClose = price;
                } else if (candle == null) {
                    candle = new CandleData(start, price, price, price, price, 1);
                } else {
                    candle.close = price;
                    candle.high = Math.max(candle.high, price);
                    candle.low = Math.min(candle.low, price);
                    candle.vol += 1;
                }
            }
            // A period without ticks becomes a flat candle with volume 0 at the last close. For
            // example, with one-minute candles and bids 1.1 at 0 s and 1.2 at 130 s, the minutes
            // give 1.1 (vol 1), flat 1.1 (vol 0) and 1.2 (vol 1).
            if (candle == null && !Double.isNaN(lastClose)) {
                candle = new CandleData(start, lastClose, lastClose, lastClose, lastClose, 0);
            }
            if (candle != null) {
                // The close carries forward so the next empty period can be filled.
                lastClose = candle.close;
                // The first period can start before from. It is still built so its close carries
                // forward, but it is not returned.
                if (start >= from) {
                    result.add(candle);
                }
            }
        }
        return result.toArray(new Data[0]);
    }
}
