/*
 * Declares the contract for exchanging data-feed requests over a TransportClient. Implementations
 * are handed a client and description through connect, receive incoming ProtocolMessages through
 * processMessage, and load candles, in-progress candles, chunk files, orders, ticks and server
 * time. Every loading call takes an ILoadingProgressListener, and failures surface as
 * DataCacheException, with NotConnectedException also declared on the candle, chunk and
 * order-range loads. The generic processMessage overloads let a ProtocolMessageHandler fix the
 * request type, the response type and the result type returned to the caller.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.wrapper.TimeInterval;
import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds3.transport.msg.dfs.OrderGroupHistData;
import com.dalralix.dds3.transport.msg.dfs.OrderGroupHistMergeData;
import com.dalralix.dds3.transport.msg.dfs.OrderHistData;
import com.dalralix.dds4.transport.client.netty.TransportClient;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ICurvesProtocolHandler {
    public void connect(TransportClient transportClient, String datafeedDescription);

    public void disconnected();

    public boolean processMessage(ProtocolMessage message);

    public boolean submitMessageToDFSWithoutResponse(AbstractDFSMessage requestMessage, ILoadingProgressListener progressListener) throws DataCacheException;

    public void close();

    /**
     * Declares NotConnectedException beside DataCacheException, so callers can tell a missing
     * connection apart from other load failures.
     */
    public Data[] loadDataFromDFS(Instrument instrument, Period period, OfferSide offerSide, long startingTime, long endingTime, boolean lastCandle, ILoadingProgressListener progressListener) throws NotConnectedException, DataCacheException;

    public Data[] loadInProgressCandleFromDFS(Instrument instrument, long inprogressCandleStart, ILoadingProgressListener progressListener) throws NotConnectedException, DataCacheException;

    public Data[] loadChunkFileFromCFG(Instrument instrument, Period period, OfferSide offerSide, long chunkFrom, boolean inprogressChunk, ILoadingProgressListener progressListener)
            throws NotConnectedException, DataCacheException;

    public OrdersDataStruct loadOrders(Instrument instrument, long fromTimestamp, long toTimestamp, ILoadingProgressListener progressListener) throws NotConnectedException, DataCacheException;

    public OrdersDataStruct loadOrderById(String orderId, ILoadingProgressListener progressListener) throws DataCacheException;

    /**
     * REQUEST_MSG and RESPONSE_MSG are both bounded by AbstractDFSMessage, so a handler can only
     * pair DFS message types, while T is whatever result the handler produces.
     */
    public <REQUEST_MSG extends AbstractDFSMessage, RESPONSE_MSG extends AbstractDFSMessage, T> T processMessage(ProtocolMessageHandler<REQUEST_MSG, RESPONSE_MSG, T> handler,
            ILoadingProgressListener progressListener) throws DataCacheException;

    /**
     * Same as the overload above, with an added long timeout argument.
     */
    public <REQUEST_MSG extends AbstractDFSMessage, RESPONSE_MSG extends AbstractDFSMessage, T> T processMessage(ProtocolMessageHandler<REQUEST_MSG, RESPONSE_MSG, T> handler, long timeout,
            ILoadingProgressListener progressListener) throws DataCacheException;

    public Long loadServerTime(ILoadingProgressListener progressListener) throws DataCacheException;

    /**
     * Takes a Set, so each instrument appears at most once in a request, and the answer is keyed
     * by Instrument.
     */
    public Map<Instrument, TickData> loadLastTicks(Set<Instrument> instruments, ILoadingProgressListener progressListener) throws DataCacheException;
    
    public TickData loadLastTick(Instrument instrument, ILoadingProgressListener progressListener) throws DataCacheException;

    public boolean isTransportClientOnline();
    
    public boolean isTransportClientOnline(long retryCountdownOnStartup);
    
    /**
     * The result nests per instrument, then per period, a list of TimeInterval values.
     */
    public Map<Instrument, Map<Period, List<TimeInterval>>> loadCCFileFromCFG(Set<Instrument> instruments, long ccFrom, long ccTo)
            throws DataCacheException;

    /**
     * Nested in an interface, so it is implicitly public and static. It has no constructor, so its
     * three list fields start as null until assigned.
     */
    public class OrdersDataStruct {

        public List<OrderGroupHistData> groups;
        public List<OrderHistData> orders;
        public List<OrderGroupHistMergeData> merges;
    }
}
