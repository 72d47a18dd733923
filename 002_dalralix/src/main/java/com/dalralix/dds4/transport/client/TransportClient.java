/*
 * Runs one TCP session at a time to a transport server and hands its events to listeners through
 * an event executor. connect() builds the filter chain and connects, and MINA then calls back into
 * ClientHandler. sessionOpened starts the login, and messageReceived routes each message. Before
 * login it goes to the authorization provider, and a disconnect request closes the session. A
 * message whose synchRequestId matches a waiting PendingRequest answers that request, and any
 * other message goes to the listeners. Whichever path ends the session records disconnectReason
 * and disconnectHint, and sessionClosed reads them.
 */
package com.dalralix.dds4.transport.client;

import com.dalralix.dds4.ping.PingManager;
import com.dalralix.dds4.transport.RequestListenableFuture;
import com.dalralix.dds4.transport.authorization.AuthorizationProviderListener;
import com.dalralix.dds4.transport.client.authorization.AbstractClientAuthorizationProvider;
import com.dalralix.dds4.transport.client.executor.CriteriaIsolationExecutor;
import com.dalralix.dds4.transport.client.executor.ITransportClientEventExecutor;
import com.dalralix.dds4.transport.client.utils.TransportClientUtils;
import com.dalralix.dds4.transport.client.utils.TransportSessionStats;
import com.dalralix.dds4.transport.common.mina.AuthorizedEvent;
import com.dalralix.dds4.transport.common.mina.ClientListener;
import com.dalralix.dds4.transport.common.mina.DisconnectReason;
import com.dalralix.dds4.transport.common.mina.DisconnectedEvent;
import com.dalralix.dds4.transport.common.protocol.binary.BinaryProtocolFilter;
import com.dalralix.dds4.transport.common.protocol.mina.IoSessionState;
import com.dalralix.dds4.transport.common.protocol.mina.IoSessionWrapper;
import com.dalralix.dds4.transport.msg.system.DisconnectHint;
import com.dalralix.dds4.transport.msg.system.DisconnectRequestMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.mina.common.ConnectFuture;
import org.apache.mina.common.IoFuture;
import org.apache.mina.common.IoFutureListener;
import org.apache.mina.common.IoHandlerAdapter;
import org.apache.mina.common.IoSession;
import org.apache.mina.common.ThreadModel;
import org.apache.mina.common.WriteFuture;
import org.apache.mina.transport.socket.nio.SocketConnector;
import org.apache.mina.transport.socket.nio.SocketConnectorConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TCP client of a transport server. connect() opens the session: the protocol version is
 * negotiated, the authorization provider logs in, and then the listeners hear authorized. The
 * server's messages reach the listeners through the event executor, except the answers to
 * controlRequest and sendRequestAsync, which are matched to their request by synchRequestId.
 */
public class TransportClient implements ITransportClient, AuthorizationProviderListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(TransportClient.class);
    /**
     * 10 MiB, that is 10,485,760 bytes, handed to the binary protocol filter as its message size
     * limit.
     */
    public static final int MAX_MESSAGE_SIZE = 10 * 1024 * 1024;
    /**
     * 60,000 ms, the time controlRequest waits before giving up.
     */
    public static final long CONTROL_REQUEST_TIMEOUT = TimeUnit.MINUTES.toMillis(1);

    private final TransportClientInitBean initBean;
    private final String transportName;
    private final List<ClientListener> listeners = new CopyOnWriteArrayList<ClientListener>();
    private final ITransportClientEventExecutor eventExecutor;
    /**
     * True when this client built the executor itself. Only then does the client shut it down, so
     * a supplied executor outlives the client.
     */
    private final boolean ownExecutor;
    /**
     * Requests awaiting an answer, keyed by synchRequestId. An entry leaves when it is answered,
     * when controlRequest gives up on it, or when the session closes.
     */
    private final Map<Long, PendingRequest> pendingRequests = new ConcurrentHashMap<Long, PendingRequest>();
    /**
     * Starts at 0 and is incremented before use, so the first request gets id 1.
     */
    private final AtomicLong synchRequestIds = new AtomicLong();
    private final TransportSessionStats transportSessionStats = new TransportSessionStats();
    private final PingManager primaryPingManager = new PingManager();
    private final PingManager secondaryPingManager = new PingManager();
    /**
     * Created by the first connect and reused by every later one; guarded by connect's lock.
     */
    private SocketConnector connector;
    /**
     * Volatile and nulled by sessionClosed, so readers copy it to a local before checking and
     * using it.
     */
    private volatile IoSession session;
    private volatile boolean online;
    private volatile boolean terminated;
    private volatile String sessionId;
    /**
     * Set by whichever path ends the session, before it closes, and read by sessionClosed; null
     * there means CONNECTION_LOST.
     */
    private volatile DisconnectReason disconnectReason;
    private volatile DisconnectHint disconnectHint;

    public TransportClient(TransportClientInitBean initBean) {
        this.initBean = initBean;
        this.transportName = initBean.getTransportName() != null ? initBean.getTransportName() : "TransportClient";
        if (initBean.getListener() != null) {
            listeners.add(initBean.getListener());
        }
        ITransportClientEventExecutor executor = initBean.getExecutor();
        ownExecutor = executor == null;
        // Without a supplied executor, the client builds a CriteriaIsolationExecutor set up under
        // the transport name.
        if (ownExecutor) {
            CriteriaIsolationExecutor criteriaIsolationExecutor = new CriteriaIsolationExecutor();
            TransportClientUtils.initDefaultEventExecutor(criteriaIsolationExecutor, transportName);
            executor = criteriaIsolationExecutor;
        }
        this.eventExecutor = executor;
    }

    /**
     * Opens a session and starts the login; returns once the socket is connected. A failed
     * connection is reported to the listeners as disconnected with CONNECTION_FAILED.
     */
    public synchronized void connect() {
        // A terminated client cannot reconnect.
        if (terminated) {
            throw new IllegalStateException("[" + transportName + "] transport client is terminated");
        }
        // Connecting while already connected does nothing.
        if (session != null && session.isConnected()) {
            return;
        }
        AbstractClientAuthorizationProvider authorizationProvider = initBean.getAuthorizationProvider();
        // The init bean's address wins; otherwise the authorization provider's address is used.
        InetSocketAddress address = initBean.getAddress() != null ? initBean.getAddress() : authorizationProvider.getAddress();
        if (connector == null) {
            connector = initBean.getMinaThreadPoolExecutor() != null
                    ? new SocketConnector(1, initBean.getMinaThreadPoolExecutor()) : new SocketConnector();
        }
        SocketConnectorConfig config = new SocketConnectorConfig();
        if (initBean.isUseManualThreadModelForTransportClientExecutor()) {
            config.setThreadModel(ThreadModel.MANUAL);
        }
        BinaryProtocolFilter protocolFilter = new BinaryProtocolFilter(transportName, MAX_MESSAGE_SIZE);
        // The negotiator goes in first, ahead of the protocol filter it is given, so it sits
        // between that filter and the socket.
        config.getFilterChain().addLast("versionNegotiator", new ProtocolVersionClientNegotiatorFilter(protocolFilter));
        config.getFilterChain().addLast("protocol", protocolFilter);
        // The provider is reset and pointed at this client before connecting, because
        // sessionOpened starts the login as soon as the socket is up.
        authorizationProvider.cleanUp();
        authorizationProvider.setListener(this);
        // Clearing the previous session's reason and hint keeps them from being reported for this
        // one.
        disconnectReason = null;
        disconnectHint = null;
        LOGGER.debug("[{}] Connecting to {}", transportName, address);
        ConnectFuture future = connector.connect(address, new ClientHandler(), config);
        // Blocks the caller, still holding connect's lock, until the attempt succeeds or fails.
        future.join();
        if (future.isConnected()) {
            session = future.getSession();
        } else {
            LOGGER.warn("[{}] Cannot connect to {}", transportName, address);
            // No exception reaches the caller; the failure arrives only as a disconnected event.
            fireDisconnected(DisconnectReason.CONNECTION_FAILED, null);
        }
    }

    @Override
    public void authorized(String sessionId, IoSessionWrapper session, String login) {
        LOGGER.debug("[{}] Authorized as {}, session {}", transportName, login, sessionId);
        // sessionId is written before online, so a reader that sees online true also sees the id.
        this.sessionId = sessionId;
        this.online = true;
        // A null message keeps the event out of every isolation group.
        eventExecutor.execute(null, new AuthorizedEvent(this));
    }

    @Override
    public void authorizationError(IoSessionWrapper session) {
        LOGGER.warn("[{}] Authorization failed", transportName);
        // Set before closing, so sessionClosed reports AUTHORIZATION_FAILED instead of
        // CONNECTION_LOST.
        disconnectReason = DisconnectReason.AUTHORIZATION_FAILED;
        session.getSession().close();
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public List<ClientListener> getListeners() {
        return listeners;
    }

    @Override
    public void addListener(ClientListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ClientListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public boolean isTerminated() {
        return terminated;
    }

    @Override
    public boolean sendMessageNaive(ProtocolMessage message) {
        IoSession s = session;
        if (!online || s == null) {
            return false;
        }
        // A true result means the write was queued, not that the server received it.
        s.write(message);
        return true;
    }

    /**
     * Sends the request with a new synchRequestId; the future completes with the server's message
     * that carries the same id, or fails when the session ends first.
     */
    public RequestListenableFuture sendRequestAsync(ProtocolMessage message) {
        RequestListenableFuture future = new RequestListenableFuture(message);
        IoSession s = session;
        // When not online, the returned future has already failed and no id is taken.
        if (!online || s == null) {
            future.setException(new IllegalStateException("[" + transportName + "] transport client is not online"));
            return future;
        }
        long synchRequestId = synchRequestIds.incrementAndGet();
        message.setSynchRequestId(synchRequestId);
        final PendingRequest pending = new PendingRequest(future);
        // Registered before the write, so an answer that arrives at once still finds its entry.
        pendingRequests.put(synchRequestId, pending);
        WriteFuture writeFuture = s.write(message);
        writeFuture.addListener(new IoFutureListener() {
            @Override
            public void operationComplete(IoFuture f) {
                // Runs on MINA's thread when the write completes; until then writeInterval stays
                // 0.
                pending.writeInterval = System.currentTimeMillis() - pending.sendTime;
            }
        });
        return future;
    }

    @Override
    public ProtocolMessage controlRequest(ProtocolMessage message) {
        RequestListenableFuture future = sendRequestAsync(message);
        try {
            // Interruption, failure and timeout all end in the catch below.
            return future.get(CONTROL_REQUEST_TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            if (message.getSynchRequestId() != null) {
                // With the entry dropped, an answer that comes after the timeout matches nothing
                // and reaches the listeners as an ordinary message.
                pendingRequests.remove(message.getSynchRequestId());
            }
            LOGGER.warn("[{}] No answer to {}: {}", transportName, message, e.toString());
            return null;
        }
    }

    /**
     * Ends the session; the listeners hear disconnected with CLIENT_REQUEST.
     */
    public void disconnect() {
        IoSession s = session;
        if (s != null) {
            // Set before closing, so sessionClosed reports CLIENT_REQUEST.
            disconnectReason = DisconnectReason.CLIENT_REQUEST;
            // Waits until the close completes.
            s.close().join();
        }
    }

    /**
     * Ends the session for good; the client cannot connect again.
     */
    public void terminate() {
        // Set first, so the sessionClosed that this disconnect triggers sees it and shuts down an
        // owned executor.
        terminated = true;
        if (session != null) {
            // The executor stops once it has told the listeners of the disconnect.
            disconnect();
        } else if (ownExecutor) {
            // With no session, no sessionClosed will follow, so an owned executor is shut down
            // here.
            eventExecutor.shutdown();
        }
    }

    public TransportSessionStats getTransportSessionStats() {
        return transportSessionStats;
    }

    /**
     * The ping statistics of the TCP session (primary) or of the UDP channel (secondary).
     */
    public PingManager getPingManager(boolean primary) {
        return primary ? primaryPingManager : secondaryPingManager;
    }

    private void fireDisconnected(DisconnectReason reason, DisconnectHint hint) {
        final DisconnectedEvent event = new DisconnectedEvent(this, reason, hint);
        // The null message makes this an ungrouped task; listeners are called in list order.
        eventExecutor.execute(null, new Runnable() {
            @Override
            public void run() {
                for (ClientListener listener : listeners) {
                    listener.disconnected(event);
                }
            }
        });
    }

    private void fireFeedbackMessageReceived(final ProtocolMessage message) {
        // Stamped on the network thread, so started minus received is the time the task waited in
        // the executor.
        final long received = System.currentTimeMillis();
        eventExecutor.execute(message, new Runnable() {
            @Override
            public void run() {
                long started = System.currentTimeMillis();
                transportSessionStats.messageWaitedInQueue(message.getClass(), started - received);
                for (ClientListener listener : listeners) {
                    // Each listener is isolated: one that throws is logged, and the rest still get
                    // the message.
                    try {
                        listener.feedbackMessageReceived(TransportClient.this, message);
                    } catch (Exception e) {
                        LOGGER.error("[" + transportName + "] Listener failed on " + message, e);
                    }
                }
                // The processing time spans all listeners together.
                transportSessionStats.messageProcessed(message.getClass(), System.currentTimeMillis() - started);
            }
        });
    }

    private static class PendingRequest {
        private final RequestListenableFuture future;
        /**
         * Taken when the request is registered, just before its write.
         */
        private final long sendTime = System.currentTimeMillis();
        /**
         * Volatile because the write listener sets it on one thread and messageReceived reads it
         * on another.
         */
        private volatile long writeInterval;

        private PendingRequest(RequestListenableFuture future) {
            this.future = future;
        }
    }

    private class ClientHandler extends IoHandlerAdapter {

        @Override
        public void sessionCreated(IoSession session) throws Exception {
            // Each new session gets its own fresh IoSessionState before it opens.
            session.setAttribute("sessionState", new IoSessionState());
        }

        @Override
        public void sessionOpened(IoSession session) throws Exception {
            // The login starts as soon as the socket is open; the provider answers through
            // authorized or authorizationError.
            initBean.getAuthorizationProvider().authorize(new IoSessionWrapper(session));
        }

        @Override
        public void messageReceived(IoSession session, Object object) throws Exception {
            if (!(object instanceof ProtocolMessage)) {
                LOGGER.warn("[{}] Unsupported message {} skipped", transportName, object);
                return;
            }
            ProtocolMessage message = (ProtocolMessage) object;
            // Until authorized sets online, every message belongs to the login exchange and goes
            // to the provider.
            if (!online) {
                initBean.getAuthorizationProvider().messageReceived(new IoSessionWrapper(session), message);
                return;
            }
            if (message instanceof DisconnectRequestMessage) {
                DisconnectRequestMessage request = (DisconnectRequestMessage) message;
                // The server's reason is kept, defaulting to SERVER_REQUEST; sessionClosed reports
                // it together with the hint.
                disconnectReason = request.getReason() != null ? request.getReason() : DisconnectReason.SERVER_REQUEST;
                disconnectHint = request.getHint();
                session.close();
                return;
            }
            // remove both finds and claims the request, so a second message with the same id falls
            // through to the listeners.
            PendingRequest pending = message.getSynchRequestId() != null ? pendingRequests.remove(message.getSynchRequestId()) : null;
            if (pending != null) {
                // The round trip is the current time minus the registration time. Registered at
                // 1,000 ms and answered at 1,045 ms, it records 45.
                primaryPingManager.pingCompleted(System.currentTimeMillis() - pending.sendTime, pending.writeInterval);
                pending.future.set(message);
                return;
            }
            fireFeedbackMessageReceived(message);
        }

        @Override
        public void sessionClosed(IoSession closed) throws Exception {
            boolean wasOnline = online;
            online = false;
            // Clears the field only if it still holds the session being closed.
            if (session == closed) {
                session = null;
            }
            // Every waiter fails at once, so controlRequest returns null now instead of after its
            // timeout.
            for (Long id : pendingRequests.keySet()) {
                PendingRequest pending = pendingRequests.remove(id);
                if (pending != null) {
                    pending.future.setException(new IllegalStateException("[" + transportName + "] session closed"));
                }
            }
            // No recorded reason means no side asked for the close, so the session counts as
            // CONNECTION_LOST.
            DisconnectReason reason = disconnectReason != null ? disconnectReason : DisconnectReason.CONNECTION_LOST;
            LOGGER.debug("[{}] Session closed: {}, was online: {}", transportName, reason, wasOnline);
            fireDisconnected(reason, disconnectHint);
            // An owned executor stops here only after the disconnected event has been queued on
            // it.
            if (terminated && ownExecutor) {
                eventExecutor.shutdown();
            }
        }

        @Override
        public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
            LOGGER.error("[" + transportName + "] " + cause.getMessage(), cause);
            // Any error closes the session; sessionClosed then reports CONNECTION_LOST unless a
            // reason was already set.
            session.close();
        }
    }
}
