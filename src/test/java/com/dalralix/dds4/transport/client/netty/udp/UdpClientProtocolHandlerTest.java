/*
 * Drives the UDP client handler over real loopback sockets. A plain DatagramSocket plays the
 * server: it frames each datagram as a session id string, an int and a message encoded with the
 * same dictionary and protocol version the channel is given. Messages the handler hands to the
 * client listener land in a blocking queue, which the tests poll with timeouts. Anything the
 * handler sends out is read back from the server socket. start binds fixed ports and stop releases
 * them, so every test depends on the previous one having been torn down.
 */
package com.dalralix.dds4.transport.client.netty.udp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalralix.dds3.transport.common.protocol.binary.StaticSessionDictionary;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.client.TransportClient;
import com.dalralix.dds4.transport.client.TransportClientInitBean;
import com.dalralix.dds4.transport.client.netty.TransportClientSession;
import com.dalralix.dds4.transport.client.netty.dropable.DropableMessageManager;
import com.dalralix.dds4.transport.common.mina.ClientListener;
import com.dalralix.dds4.transport.common.mina.DisconnectedEvent;
import com.dalralix.dds4.transport.common.mina.ITransportClient;
import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;
import com.dalralix.dds4.transport.common.protocol.binary.codec.CodecFactoryAndCache;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.dds4.transport.msg.system.UdpHeartbeatRequestMessage;
import com.dalralix.dds4.transport.msg.system.UdpHeartbeatResponseMessage;
import com.dalralix.dds4.transport.netty.ProtocolEncoderDecoder;
import com.google.common.util.concurrent.MoreExecutors;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioDatagramChannel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.math.BigDecimal;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Datagrams sent on this machine to a channel that runs the UDP client handler.
 */
public class UdpClientProtocolHandlerTest {

    /**
     * Fixed loopback ports: the server sends each datagram to CLIENT_PORT, where the channel is
     * bound, and the handler's outgoing datagrams arrive at SERVER_PORT.
     */
    private static final int CLIENT_PORT = 17110;
    private static final int SERVER_PORT = 17111;
    private static final int VERSION = 4;

    /**
     * The listener is called from the handler's side while the test thread polls here, so a
     * blocking queue with timed poll is used rather than a plain list.
     */
    private final BlockingQueue<ProtocolMessage> received = new LinkedBlockingQueue<ProtocolMessage>();
    /**
     * The same dictionary instance feeds the handler and the test's own encoder and decoder, so
     * both ends agree on the binary layout.
     */
    private final StaticSessionDictionary dictionary = new StaticSessionDictionary();
    private NioEventLoopGroup group;
    private Channel channel;
    private DatagramSocket server;

    @Before
    public void start() throws Exception {
        server = new DatagramSocket(new InetSocketAddress("127.0.0.1", SERVER_PORT));
        // A ten second receive timeout makes a missing reply fail the test instead of hanging it.
        server.setSoTimeout(10000);
        TransportClientInitBean bean = new TransportClientInitBean();
        bean.setListener(new ClientListener() {
            @Override
            public void authorized(ITransportClient transportClient) {
            }

            @Override
            public void disconnected(DisconnectedEvent disconnectedEvent) {
            }

            @Override
            public void feedbackMessageReceived(ITransportClient transportClient, ProtocolMessage protocolMessage) {
                // Only feedback messages are collected; authorization and disconnect events are
                // ignored by these tests.
                received.add(protocolMessage);
            }
        });
        TransportClientSession session = new TransportClientSession(new TransportClient(bean), 5000);
        // The server socket's address is passed in, and the tests show that outgoing datagrams,
        // both the heartbeat answer and the direct channel write, arrive at that socket.
        UdpClientProtocolHandler handler = new UdpClientProtocolHandler("udp", 1 << 20, dictionary,
                (InetSocketAddress) server.getLocalSocketAddress(), MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor()),
                new ArrayList<Thread>(), new DropableMessageManager(), session, new AtomicBoolean(false), false, 0, true);
        group = new NioEventLoopGroup(1);
        // sync() waits until the bind completes, so the port is listening before any test sends to
        // it.
        channel = new Bootstrap().group(group).channel(NioDatagramChannel.class).handler(handler)
                .bind(new InetSocketAddress("127.0.0.1", CLIENT_PORT)).sync().channel();
        // The version set here must equal VERSION, which the test encoder and decoder also use, or
        // the two ends would read different layouts.
        channel.attr(ProtocolEncoderDecoder.PROTOCOL_VERSION_ATTRIBUTE_KEY).set(VERSION);
        // The session id "S-1" matches the string the test writes at the front of every datagram
        // and expects back at the front of every reply.
        channel.attr(UdpClientProtocolHandler.TCP_SID).set("S-1");
    }

    @After
    public void stop() throws Exception {
        // Closing the channel and then shutting the group down with no quiet period and a one
        // second timeout frees CLIENT_PORT quickly for the next test.
        channel.close().sync();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS).sync();
        server.close();
    }

    /**
     * Builds one datagram body in the order the handler reads it: writeUTF session id (two-byte
     * length plus bytes), a four-byte int 1, then the message encoded by the session encoder.
     */
    private byte[] encode(ProtocolMessage message) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF("S-1");
        out.writeInt(1);
        // A fresh encoder and codec cache is created on every call, so no encoding state carries
        // over between messages.
        new SessionProtocolEncoder("server", dictionary, new CodecFactoryAndCache("server", 1 << 20))
                .encodeMessage(VERSION, out, message, new EncodingContext());
        return bytes.toByteArray();
    }

    private void send(ProtocolMessage message) throws Exception {
        byte[] bytes = encode(message);
        // One message per datagram, addressed to the channel's port on loopback.
        server.send(new DatagramPacket(bytes, bytes.length, new InetSocketAddress("127.0.0.1", CLIENT_PORT)));
    }

    /**
     * Builds EUR/USD market ticks that differ only in creation time; two ticks built with the same
     * time compare equal, which the assertions rely on.
     */
    private static CurrencyMarket tick(long time) {
        CurrencyMarket market = new CurrencyMarket();
        market.setInstrumentPrimary("EUR");
        market.setInstrumentSecondary("USD");
        market.setCreationTimestamp(time);
        return market;
    }

    /**
     * Sends, in order, an account message, a tick at time 2000, an older tick at time 1000 and a
     * heartbeat request. The first two reach the listener, the older tick never does, and the
     * heartbeat is answered to the server rather than passed on.
     */
    @Test
    public void datagramsReachTheListenersButAnOlderTickAndHeartbeatsAreAnswered() throws Exception {
        AccountInfoMessage account = new AccountInfoMessage();
        account.setEquity(new BigDecimal("10.5"));
        account.setState(AccountState.OK);
        // currency stays null
        send(account);
        // The account keeps a null currency, so this equality also checks that the absent field
        // survives the trip.
        assertEquals(account, received.poll(10, TimeUnit.SECONDS));
        send(tick(2000));
        assertEquals(tick(2000), received.poll(10, TimeUnit.SECONDS));
        // This tick's timestamp 1000 is older than the 2000 already delivered, and the final poll
        // shows it is not passed to the listener.
        send(tick(1000));

        UdpHeartbeatRequestMessage heartbeat = new UdpHeartbeatRequestMessage();
        heartbeat.setRequestTime(77L);
        heartbeat.setRequestId("hb-1");
        send(heartbeat);
        DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
        // Blocks until the handler's reply arrives, or fails after the socket's ten second
        // timeout.
        server.receive(packet);
        // The reply is read with the packet's length, not the 2048-byte buffer size, so trailing
        // zero bytes are not parsed.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet.getData(), 0, packet.getLength()));
        assertEquals("S-1", in.readUTF());
        assertEquals(1, in.readInt());
        // The reply uses the same framing as incoming datagrams: the session id, the int 1, then
        // the response message.
        UdpHeartbeatResponseMessage answer = (UdpHeartbeatResponseMessage) new SessionProtocolDecoder("server", dictionary,
                new CodecFactoryAndCache("server", 1 << 20)).decodeMessage(VERSION, in);
        // The response echoes the request's time 77 and id "hb-1".
        assertEquals(77L, answer.getRequestTime());
        assertEquals("hb-1", answer.getRequestId());
        // Nothing else reaches the listener within 200 ms: neither the older tick nor the
        // heartbeat request.
        assertNull(received.poll(200, TimeUnit.MILLISECONDS));
    }

    /**
     * Writes a message whose framed size is exactly 256 bytes through the channel and checks that
     * the datagram the server receives is that long.
     */
    @Test
    public void aMessageThatFillsTheEncodingBufferIsSent() throws Exception {
        // the handler encodes into a buffer of 256 bytes at first
        UdpHeartbeatResponseMessage answer = new UdpHeartbeatResponseMessage();
        answer.setRequestTime(5L);
        answer.setRequestId("x".repeat(200));
        // Tunes the id so the encoded size lands on 256: if 200 x's encode to L bytes, the id
        // becomes 200 + 256 - L x's. For example, L = 230 gives 226 x's and 256 bytes, provided
        // each extra character adds one byte, which the next assertion confirms.
        answer.setRequestId("x".repeat(200 + 256 - encode(answer).length));
        assertEquals(256, encode(answer).length);
        // Goes straight to the channel, bypassing send(), so the handler itself frames and encodes
        // the message.
        channel.writeAndFlush(answer).sync();
        DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
        server.receive(packet);
        // The received datagram has the same length as the test's own framing, so the handler adds
        // the same session id and int before the body.
        assertEquals(256, packet.getLength());
    }
}
