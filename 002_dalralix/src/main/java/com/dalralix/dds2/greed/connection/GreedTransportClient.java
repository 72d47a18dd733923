/*
 * Wraps the netty TransportClient of one session. The constructor builds it entirely from session
 * config values and the given listener, and every later call delegates to it: connect, disconnect
 * and terminate for the connection, and synchronous, asynchronous and naive sends for messages.
 * The skipTicks flag is only stored here; GreedClientListener reads it to decide whether ticks
 * reach the feed.
 */
package com.dalralix.dds2.greed.connection;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.ISendMessageResponse;
import com.dalralix.dds2.greed.service.IPlatformTransportService;
import com.dalralix.dds4.transport.client.TransportClientInitBean;
import com.dalralix.dds4.transport.client.authorization.ChallengeDigestClientAuthorizationProvider;
import com.dalralix.dds4.transport.client.netty.TransportClient;
import com.dalralix.dds4.transport.common.mina.ClientListener;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The platform client's connection to the trading server. It logs in with the account name and
 * the ticket of the session ({@link GreedContext#getConfig}: "account_name", "TICKET") at the server
 * chosen at login ("bestApiHost", as host:port); the server's messages go to the given listener
 * through a {@link TransportClientEventsMediator}.
 */
public class GreedTransportClient implements IPlatformTransportService {

    private static final Logger LOGGER = LoggerFactory.getLogger(GreedTransportClient.class);
    private static final String TRANSPORT_NAME = "DDS2 Client";

    private final TransportClient transportClient;
    /**
     * This is volatile because it is set from one thread and read on the thread that delivers
     * messages.
     */
    private volatile boolean skipTicks;

    private GreedTransportClient(ClientListener clientListener) {
        String host = (String) GreedContext.getConfig("bestApiHost");
        if (host == null) {
            // A missing host fails here, before any client or authorization is created.
            throw new IllegalStateException("No trading server chosen (session value bestApiHost)");
        }
        // Splitting at the last colon keeps any earlier colons in the host part; for example
        // "srv:9443" gives the host "srv" and the port 9443. A value with no colon throws
        // StringIndexOutOfBoundsException, and a port that is not a number throws
        // NumberFormatException.
        int colon = host.lastIndexOf(':');
        InetSocketAddress address = new InetSocketAddress(host.substring(0, colon), Integer.parseInt(host.substring(colon + 1)));
        ChallengeDigestClientAuthorizationProvider authorization = new ChallengeDigestClientAuthorizationProvider(
            (String) GreedContext.getConfig("account_name"), (String) GreedContext.getConfig("TICKET"));
        TransportClientInitBean initBean = new TransportClientInitBean();
        initBean.setAddress(address);
        initBean.setAuthorizationProvider(authorization);
        initBean.setListener(new TransportClientEventsMediator(clientListener));
        initBean.setTransportName(TRANSPORT_NAME);
        transportClient = new TransportClient(initBean);
    }

    /**
     * A new client for the current session; it connects when {@link #connect()} is called.
     */
    public static GreedTransportClient getInstance(ClientListener clientListener) {
        // Every call builds a new TransportClient; nothing is cached, so the caller has to keep
        // the returned object.
        return new GreedTransportClient(clientListener);
    }

    public void connect() {
        LOGGER.info("Connecting to the trading server");
        transportClient.connect();
    }

    /**
     * @param reconnect connect again right after the disconnection
     */
    public void disconnect(boolean reconnect) {
        transportClient.disconnect();
        // It reconnects only when asked to and when the disconnection has not left the client
        // terminated.
        if (reconnect && !transportClient.isTerminated()) {
            connect();
        }
    }

    public void terminate() {
        transportClient.terminate();
    }

    @Override
    public boolean isOnline() {
        return transportClient.isOnline();
    }

    public boolean isTerminated() {
        return transportClient.isTerminated();
    }

    public List<ClientListener> getListeners() {
        return transportClient.getListeners();
    }

    /**
     * @return the server's answer, null when none came in time or the client is offline
     */
    public ProtocolMessage controlRequest(ProtocolMessage message) {
        return transportClient.controlRequest(message);
    }

    public TransportClient getTransportClient() {
        return transportClient;
    }

    @Override
    public ListenableFuture<ProtocolMessage> controlRequestAsync(ProtocolMessage requestMessage) {
        return transportClient.sendRequestAsync(requestMessage);
    }

    @Override
    public <V> void controlRequestAsync(ProtocolMessage requestMessage, FutureCallback<V> callback) {
        // With the direct executor, the callback runs on whichever thread completes the future.
        controlRequestAsync(requestMessage, callback, MoreExecutors.directExecutor());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> void controlRequestAsync(ProtocolMessage requestMessage, FutureCallback<V> callback, Executor executor) {
        // The cast is unchecked, so if V does not match the answer's real type, the
        // ClassCastException shows up inside the callback.
        Futures.addCallback((ListenableFuture<V>) controlRequestAsync(requestMessage), callback, executor);
    }

    @Override
    public ISendMessageResponse sendMessageNaive(ProtocolMessage message) {
        boolean sent = transportClient.sendMessageNaive(message);
        // The send result is taken once, so the returned response always reports that same value.
        return () -> sent;
    }

    @Override
    public void setSkipTicks(boolean skip) {
        skipTicks = skip;
    }

    public boolean isSkipTicks() {
        return skipTicks;
    }
}
