/*
 * Sends requests for candles, ticks, last ticks, server time and handler-driven messages to the
 * data server over a transport client, and turns the answers into cache data or
 * DataCacheExceptions. Each request that awaits an answer goes through request, which needs the
 * client stored by connect to be online. It waits up to a timeout for the one reply and rejects
 * error replies and replies of the wrong type. close clears the client, so later requests fail
 * with NotConnectedException, and order history, in-progress candles and cache files always throw.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.wrapper.TimeInterval;
import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds3.transport.msg.dfs.CandleHistoryGroupMessage;
import com.dalralix.dds3.transport.msg.dfs.CandleSubscribeRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DetailedDfsErrorResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LastTickRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LastTickResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.ServerTimeRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.ServerTimeResponseMessage;
import com.dalralix.dds4.transport.client.netty.TransportClient;
import com.dalralix.dds4.transport.msg.system.ErrorResponseMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The way of the feed data provider to the data server: each request goes over the transport
 * client as a data-server message and is answered by one message with the same request id.
 * Candles come as {"instrument", "bid": [[start, open, close, low, high, volume], ...], "ask": [...]},
 * ticks (no period) as {"instrument", "ticks": [[time, ask, bid, askVol, bidVol], ...]}, last ticks
 * as {instrument: [time, ask, bid, askVol, bidVol]}.
 */
public class CurvesProtocolHandler implements ICurvesProtocolHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(CurvesProtocolHandler.class);

    /**
     * Each request waits one minute for its answer, unless the handler-driven processMessage is
     * given another timeout.
     */
    private static final long DEFAULT_TIMEOUT = TimeUnit.MINUTES.toMillis(1);

    /**
     * Each use reads the field once into a local, so a close running at the same time cannot clear
     * it between the online check and the send.
     */
    private volatile TransportClient transportClient;

    @Override
    public void connect(TransportClient transportClient, String datafeedDescription) {
        LOGGER.info("Data feed of {}", datafeedDescription);
        // The client is stored as given, whether online or not; the description is only logged.
        this.transportClient = transportClient;
    }

    @Override
    public void disconnected() {
        LOGGER.debug("Data feed disconnected");
    }

    /**
     * The answers come to their requests; nothing else from the server is for the data feed.
     */
    @Override
    public boolean processMessage(ProtocolMessage message) {
        return false;
    }

    @Override
    public boolean submitMessageToDFSWithoutResponse(AbstractDFSMessage requestMessage, ILoadingProgressListener progressListener)
            throws DataCacheException {
        // Fails with NotConnectedException when there is no online client; otherwise it returns
        // what sendMessageNaive reports and waits for no answer.
        return getOnlineClient().sendMessageNaive(requestMessage);
    }

    @Override
    public void close() {
        transportClient = null;
    }

    @Override
    public Data[] loadDataFromDFS(Instrument instrument, Period period, OfferSide offerSide, long startingTime, long endingTime, boolean lastCandle,
            ILoadingProgressListener progressListener) throws DataCacheException {
        CandleSubscribeRequestMessage request = new CandleSubscribeRequestMessage();
        request.setInstrument(instrument.toString());
        // Ticks are asked for with a null period, and the request's period is read back below to
        // choose between tick and candle parsing.
        request.setPeriod(period == null || Period.TICK.equals(period) ? null : period.getInterval());
        request.setStartTime(startingTime);
        request.setEndTime(endingTime);
        request.setLastCandleRequest(lastCandle);
        CandleHistoryGroupMessage response = request(request, CandleHistoryGroupMessage.class, DEFAULT_TIMEOUT);
        // The answer's text is parsed with org.json, so a malformed text gives its unchecked
        // JSONException rather than a DataCacheException.
        JSONObject data = new JSONObject(response.getCandles());
        List<Data> result = new ArrayList<>();
        if (request.getPeriod() == null) {
            // optJSONArray gives null for a missing key, which leaves the result empty.
            JSONArray ticks = data.optJSONArray("ticks");
            for (int i = 0; ticks != null && i < ticks.length(); i++) {
                result.add(toTick(ticks.getJSONArray(i)));
            }
        } else {
            // ASK reads the ask candles; any other side, null included, reads the bid candles.
            JSONArray candles = data.optJSONArray(OfferSide.ASK.equals(offerSide) ? "ask" : "bid");
            for (int i = 0; candles != null && i < candles.length(); i++) {
                JSONArray candle = candles.getJSONArray(i);
                // Elements 0 to 5 map straight onto the CandleData constructor's time, open,
                // close, low, high and volume.
                result.add(new CandleData(candle.getLong(0), candle.getDouble(1), candle.getDouble(2), candle.getDouble(3), candle.getDouble(4),
                        candle.getDouble(5)));
            }
        }
        // Items keep the server's order; CurvesDataLoader sorts each chunk by time itself.
        return result.toArray(new Data[result.size()]);
    }

    private static TickData toTick(JSONArray tick) {
        return new TickData(tick.getLong(0), tick.getDouble(1), tick.getDouble(2), tick.getDouble(3), tick.getDouble(4));
    }

    @Override
    public Data[] loadInProgressCandleFromDFS(Instrument instrument, long inprogressCandleStart, ILoadingProgressListener progressListener)
            throws DataCacheException {
        throw new DataCacheException("The data server serves no candles in progress");
    }

    @Override
    public Data[] loadChunkFileFromCFG(Instrument instrument, Period period, OfferSide offerSide, long chunkFrom, boolean inprogressChunk,
            ILoadingProgressListener progressListener) throws DataCacheException {
        throw new DataCacheException("The data server serves no cache files");
    }

    @Override
    public OrdersDataStruct loadOrders(Instrument instrument, long fromTimestamp, long toTimestamp, ILoadingProgressListener progressListener)
            throws DataCacheException {
        throw new DataCacheException("The data server serves no order history");
    }

    @Override
    public OrdersDataStruct loadOrderById(String orderId, ILoadingProgressListener progressListener) throws DataCacheException {
        throw new DataCacheException("The data server serves no order history");
    }

    @Override
    public <REQUEST_MSG extends AbstractDFSMessage, RESPONSE_MSG extends AbstractDFSMessage, T> T processMessage(
            ProtocolMessageHandler<REQUEST_MSG, RESPONSE_MSG, T> handler, ILoadingProgressListener progressListener) throws DataCacheException {
        return processMessage(handler, DEFAULT_TIMEOUT, progressListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <REQUEST_MSG extends AbstractDFSMessage, RESPONSE_MSG extends AbstractDFSMessage, T> T processMessage(
            ProtocolMessageHandler<REQUEST_MSG, RESPONSE_MSG, T> handler, long timeout, ILoadingProgressListener progressListener)
            throws DataCacheException {
        // Only one reply is waited for: it goes into a set ordered by identity hash and is handed
        // to the handler. The handler must accept that set as finished, or a DataCacheException
        // naming the request is thrown. Any data-server message type is accepted here, because
        // request is asked for AbstractDFSMessage.
        REQUEST_MSG request = handler.createRequestMessage();
        SortedSet<RESPONSE_MSG> responses = new TreeSet<>(Comparator.comparingInt(System::identityHashCode));
        responses.add((RESPONSE_MSG) request(request, AbstractDFSMessage.class, timeout));
        if (!handler.isResponseMessagesFinished(responses)) {
            throw new DataCacheException("Incomplete answer to " + request.getClass().getSimpleName());
        }
        return handler.handleResponseMessages(responses);
    }

    @Override
    public Long loadServerTime(ILoadingProgressListener progressListener) throws DataCacheException {
        return request(new ServerTimeRequestMessage(), ServerTimeResponseMessage.class, DEFAULT_TIMEOUT).getServerTime();
    }

    @Override
    public Map<Instrument, TickData> loadLastTicks(Set<Instrument> instruments, ILoadingProgressListener progressListener) throws DataCacheException {
        LastTickRequestMessage request = new LastTickRequestMessage();
        // All instruments go in one request as their toString texts joined by commas, and the
        // answer is looked up by the same texts; an instrument missing from the answer is left out
        // of the map.
        request.setInstruments(instruments.stream().map(Instrument::toString).collect(Collectors.joining(",")));
        JSONObject result = new JSONObject(request(request, LastTickResponseMessage.class, DEFAULT_TIMEOUT).getResult());
        Map<Instrument, TickData> ticks = new HashMap<>();
        for (Instrument instrument : instruments) {
            JSONArray tick = result.optJSONArray(instrument.toString());
            if (tick != null) {
                ticks.put(instrument, toTick(tick));
            }
        }
        return ticks;
    }

    @Override
    public TickData loadLastTick(Instrument instrument, ILoadingProgressListener progressListener) throws DataCacheException {
        // Returns null when the answer has no tick for the instrument.
        return loadLastTicks(Collections.singleton(instrument), progressListener).get(instrument);
    }

    @Override
    public boolean isTransportClientOnline() {
        TransportClient client = transportClient;
        return client != null && client.isOnline();
    }

    /**
     * Waits up to the given milliseconds for the transport to be online.
     */
    @Override
    public boolean isTransportClientOnline(long retryCountdownOnStartup) {
        // Polls every 100 ms, or every retryCountdownOnStartup ms when that is shorter, until the
        // transport is online or the deadline passes, then checks once more. For example 250 gives
        // three sleeps of 100 ms before the last check. A zero or negative countdown checks at
        // once without sleeping, and an interrupt sets the interrupt flag again and ends the wait.
        long waitUntil = System.currentTimeMillis() + retryCountdownOnStartup;
        while (!isTransportClientOnline() && System.currentTimeMillis() < waitUntil) {
            try {
                Thread.sleep(Math.min(100, retryCountdownOnStartup));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return isTransportClientOnline();
    }

    @Override
    public Map<Instrument, Map<Period, List<TimeInterval>>> loadCCFileFromCFG(Set<Instrument> instruments, long ccFrom, long ccTo)
            throws DataCacheException {
        throw new DataCacheException("The data server serves no cache files");
    }

    private TransportClient getOnlineClient() throws NotConnectedException {
        TransportClient client = transportClient;
        if (client == null || !client.isOnline()) {
            throw new NotConnectedException("No connection to the data server");
        }
        return client;
    }

    private <R> R request(ProtocolMessage request, Class<R> responseClass, long timeout) throws DataCacheException {
        ProtocolMessage response;
        try {
            // Waits up to timeout ms on the reply future. A NotConnectedException from
            // getOnlineClient is passed on as it is, while a timeout or any other failure of the
            // send or the wait is wrapped in a DataCacheException that keeps the cause.
            response = getOnlineClient().sendRequestAsync(request).get(timeout, TimeUnit.MILLISECONDS);
        } catch (NotConnectedException e) {
            throw e;
        } catch (Exception e) {
            throw new DataCacheException("No answer to " + request.getClass().getSimpleName() + ": " + e, e);
        }
        // A detailed error reply is checked first, so it becomes a DetailedDataCacheException with
        // its reason and details whatever reply type was asked for.
        if (response instanceof DetailedDfsErrorResponseMessage) {
            throw new DetailedDataCacheException(((DetailedDfsErrorResponseMessage) response).getReason(),
                    ((DetailedDfsErrorResponseMessage) response).getDetails());
        }
        if (!responseClass.isInstance(response)) {
            // Other wrong replies take their reason from an ErrorResponseMessage, or else from the
            // reply's text, which reads null for a null reply.
            String reason = response instanceof ErrorResponseMessage ? ((ErrorResponseMessage) response).getReason() : String.valueOf(response);
            throw new DataCacheException("The data server refused " + request.getClass().getSimpleName() + ": " + reason);
        }
        return responseClass.cast(response);
    }
}
