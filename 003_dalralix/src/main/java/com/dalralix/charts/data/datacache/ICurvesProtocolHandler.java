/*
 * Declares the contract a protocol handler offers to the data cache: a connect/disconnected/close
 * lifecycle around a TransportClient, a hook for incoming protocol messages, and blocking loaders
 * for candles, in-progress candles, chunk files, orders, last ticks, server time and cache-change
 * files. Each loader takes an ILoadingProgressListener and reports failure through
 * DataCacheException. Some loaders also declare NotConnectedException, so callers must handle
 * both.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.change.CacheChangeDescriptor;
import com.dalralix.charts.data.datacache.change.CacheChangeItem;
import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds3.transport.msg.ord.data.MergeData;
import com.dalralix.dds3.transport.msg.ord.data.OrderData;
import com.dalralix.dds3.transport.msg.ord.data.OrderGroupData;
import com.dalralix.dds4.transport.client.TransportClient;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ICurvesProtocolHandler {

    public void connect(TransportClient client, String url);

    public void disconnected();

    /**
     * Returns a boolean for each incoming message, so an implementation can report whether the
     * message was consumed.
     */
    public boolean processMessage(ProtocolMessage originalMessage);

    public void close();

    public Data[] loadDataFromDFS(final Instrument instrument, final Period period, final OfferSide offerSide, final long startTime, final long endTime,
                                  boolean caching, final ILoadingProgressListener listener) throws NotConnectedException, DataCacheException;

    public Data[] loadInProgressCandleFromDFS(Instrument instrument, long time, ILoadingProgressListener listener) throws NotConnectedException, DataCacheException;

    public Data[] loadChunkFileFromCFG(final Instrument instrument, final Period period, final OfferSide offerSide, final long chunkStart,
                                       final boolean inProgressData, final ILoadingProgressListener listener) throws NotConnectedException, DataCacheException;

    public OrdersDataStruct loadOrders(final Instrument instrument, final long from, final long to, final ILoadingProgressListener listener) throws NotConnectedException, DataCacheException;

    /**
     * Unlike loadOrders, this lookup by id declares only DataCacheException, not
     * NotConnectedException.
     */
    public OrdersDataStruct loadOrderById(final String id, final ILoadingProgressListener listener) throws DataCacheException;

    /**
     * Generic request/response round trip: the handler fixes the request type, the response type
     * and the result type T returned to the caller.
     */
    public <REQUEST_MSG extends AbstractDFSMessage, RESPONSE_MSG extends AbstractDFSMessage, T> T processMessage(ProtocolMessageHandler<REQUEST_MSG, RESPONSE_MSG, T> handler,
                                                                                                                                                                                       final ILoadingProgressListener listener) throws DataCacheException;

    /**
     * Same as the overload above, with an explicit long timeout passed by the caller.
     */
    public <REQUEST_MSG extends AbstractDFSMessage, RESPONSE_MSG extends AbstractDFSMessage, T> T processMessage(ProtocolMessageHandler<REQUEST_MSG, RESPONSE_MSG, T> handler,
                                                                                                                                                                                       long timeout, final ILoadingProgressListener listener) throws DataCacheException;
    
    /**
     * Returns current server time
     *
     * @return requested server time
     */
    public Long loadServerTime(final ILoadingProgressListener listener) throws DataCacheException;
    
    /**
     * Batch form of loadLastTick, returning one TickData per requested instrument, keyed by
     * Instrument.
     */
    public Map<Instrument, TickData> loadLastTicks(Set<Instrument> instruments, final ILoadingProgressListener listener) throws DataCacheException;

    /**
     * Without a modifier this is still public, as every interface method is.
     */
    TickData loadLastTick(Instrument instrument, final ILoadingProgressListener listener) throws DataCacheException;

    public boolean isTransportClientOnline();
    
    /**
     * Overload that takes the check timeout as a long argument instead of relying on a built-in
     * default.
     */
    public boolean isTransportClientOnline(long checkTimeoutMillis);
    
	public Set<CacheChangeDescriptor> loadCacheChangeDescriptionFileFromCFG(int fullDataCacheSwitchNumber) throws DataCacheException;

	public Set<CacheChangeItem> loadCacheChangeFileFromCFG(String fileName) throws DataCacheException;
    
    /**
     * Plain holder with public mutable fields and no constructor, so each list is null until a
     * loader assigns it.
     */
    public static class OrdersDataStruct {
        public List<OrderGroupData> groups;
        public List<OrderData> orders;
        public List<MergeData> merges;
    }

}
