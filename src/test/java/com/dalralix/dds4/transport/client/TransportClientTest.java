package com.dalralix.dds4.transport.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.common.MD5;
import com.dalralix.dds4.transport.client.authorization.ChallengeDigestClientAuthorizationProvider;
import com.dalralix.dds4.transport.common.mina.ClientListener;
import com.dalralix.dds4.transport.common.mina.DisconnectReason;
import com.dalralix.dds4.transport.common.mina.DisconnectedEvent;
import com.dalralix.dds4.transport.common.mina.ITransportClient;
import com.dalralix.dds4.transport.common.protocol.binary.BinaryProtocolFilter;
import com.dalralix.dds4.transport.common.protocol.mina.IoSessionState;
import com.dalralix.dds4.transport.msg.system.ErrorResponseMessage;
import com.dalralix.dds4.transport.msg.system.HaloRequestMessage;
import com.dalralix.dds4.transport.msg.system.HaloResponseMessage;
import com.dalralix.dds4.transport.msg.system.LoginRequestMessage;
import com.dalralix.dds4.transport.msg.system.OkResponseMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.stubs.trading.TradingServerStub;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.mina.common.IoHandlerAdapter;
import org.apache.mina.common.IoSession;
import org.apache.mina.transport.socket.nio.SocketAcceptor;
import org.apache.mina.transport.socket.nio.SocketAcceptorConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The client against a small server on this machine: version handshake, challenge-digest login,
 * then messages framed by BinaryProtocolFilter both ways.
 */
public class TransportClientTest {

    private static final int PORT = 17101;
    private static final String PASSWORD = "secret";

    private SocketAcceptor acceptor;
    /**
     * An instance field, so each test method starts with an empty queue because JUnit makes a new
     * instance per method.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();

    @Before
    public void startServer() throws Exception {
        acceptor = new SocketAcceptor();
        SocketAcceptorConfig config = new SocketAcceptorConfig();
        // Lets the next test bind the same port right after the previous one unbinds.
        config.setReuseAddress(true);
        BinaryProtocolFilter protocolFilter = new BinaryProtocolFilter("server", 1 << 20);
        // The negotiator is added first, so received data passes through it before the protocol
        // filter. It holds the same protocolFilter instance that is added next.
        config.getFilterChain().addLast("versionNegotiator", new TradingServerStub.VersionNegotiator(protocolFilter));
        config.getFilterChain().addLast("protocol", protocolFilter);
        acceptor.bind(new InetSocketAddress("127.0.0.1", PORT), new ServerHandler(), config);
    }

    @After
    public void stopServer() {
        acceptor.unbindAll();
    }

    private TransportClient client(String password) {
        // The username must be "trader", the name ServerHandler accepts.
        ChallengeDigestClientAuthorizationProvider provider = new ChallengeDigestClientAuthorizationProvider("trader", password);
        TransportClientInitBean bean = new TransportClientInitBean();
        bean.setAddress(new InetSocketAddress("127.0.0.1", PORT));
        bean.setAuthorizationProvider(provider);
        bean.setTransportName("test");
        // Callbacks can arrive on network threads, so they only add to the thread-safe queue.
        bean.setListener(new ClientListener() {
            @Override
            public void authorized(ITransportClient transportClient) {
                events.add("authorized");
            }

            @Override
            public void disconnected(DisconnectedEvent disconnectedEvent) {
                events.add(disconnectedEvent);
            }

            @Override
            public void feedbackMessageReceived(ITransportClient transportClient, ProtocolMessage protocolMessage) {
                events.add(protocolMessage);
            }
        });
        return new TransportClient(bean);
    }

    @Test
    public void logsInAndExchangesMessages() throws Exception {
        TransportClient client = client(PASSWORD);
        client.connect();
        // poll returns null on timeout, which fails the equality.
        assertEquals("authorized", events.poll(10, TimeUnit.SECONDS));
        assertTrue(client.isOnline());

        AccountInfoMessage account = new AccountInfoMessage();
        account.setBalance(new BigDecimal("1000.50"));
        account.setState(AccountState.OK);
        account.getInstrQuote().put("EUR/USD", new BigDecimal("1.0843"));
        // currency is left null
        assertEquals(account, client.controlRequest(account));

        client.terminate();
        // The cast fails if any other event, such as a feedback message, is queued first.
        DisconnectedEvent disconnected = (DisconnectedEvent) events.poll(10, TimeUnit.SECONDS);
        assertEquals(DisconnectReason.CLIENT_REQUEST, disconnected.getReason());
        assertTrue(client.isTerminated());
    }

    @Test
    public void wrongPasswordEndsTheSession() throws Exception {
        TransportClient client = client("wrong");
        client.connect();
        // The server answers the bad ticket with an ErrorResponseMessage, which the client reports
        // as an AUTHORIZATION_FAILED disconnect.
        DisconnectedEvent disconnected = (DisconnectedEvent) events.poll(10, TimeUnit.SECONDS);
        assertEquals(DisconnectReason.AUTHORIZATION_FAILED, disconnected.getReason());
        assertTrue(!client.isOnline());
        // A request without an authorized session returns null rather than throwing.
        assertNull(client.controlRequest(new AccountInfoMessage()));
        client.terminate();
    }

    /**
     * Challenge-digest login, then every message is sent back as it came.
     */
    private static class ServerHandler extends IoHandlerAdapter {
        @Override
        public void sessionCreated(IoSession session) {
            // Stored under "sessionState" when the session is created, before any message arrives.
            session.setAttribute("sessionState", new IoSessionState());
        }

        @Override
        public void messageReceived(IoSession session, Object message) {
            if (message instanceof HaloRequestMessage) {
                HaloResponseMessage halo = new HaloResponseMessage();
                halo.setSessionId("S-1");
                // nanoTime makes each connection's challenge differ. It is kept on the session so
                // that the login check below uses the same value.
                halo.setChallenge("c" + System.nanoTime());
                session.setAttribute("challenge", halo.getChallenge());
                session.write(halo);
            } else if (message instanceof LoginRequestMessage) {
                LoginRequestMessage login = (LoginRequestMessage) message;
                // The ticket is MD5(challenge + MD5(password)); with challenge "c42" it is MD5 of
                // "c42" followed by MD5("secret").
                String expected = MD5.getDigest(session.getAttribute("challenge") + MD5.getDigest(PASSWORD));
                // Both the ticket and the username must match, or the session gets an error
                // response.
                if (expected.equals(login.getTicket()) && "trader".equals(login.getUsername())) {
                    session.write(new OkResponseMessage());
                } else {
                    ErrorResponseMessage error = new ErrorResponseMessage();
                    error.setReason("bad login");
                    session.write(error);
                }
            } else {
                // Every other message, including AccountInfoMessage, is written back unchanged.
                session.write(message);
            }
        }
    }
}
