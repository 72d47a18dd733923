/*
 * Tests how the manager sends a local strategy's compiled pack to the strategy server, using a
 * transport client that records messages instead of sending them. The tests check that the pack is
 * cut into 32 KB chunks that carry one request id, ascending order numbers and a finished flag on
 * the last one. They also check what the bean holds afterwards: its request id and STARTING status
 * after a good send, STOPPED and no request id after a refused one. IdleStrategy is also used by
 * JssManagerStrategyServerTest as a strategy that does nothing.
 */
package com.dalralix.jss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalralix.api.IAccount;
import com.dalralix.api.IBar;
import com.dalralix.api.IContext;
import com.dalralix.api.IMessage;
import com.dalralix.api.IStrategy;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds3.transport.msg.jss.StrategyRunChunkRequestMessage;
import com.dalralix.dds4.transport.client.TransportClientInitBean;
import com.dalralix.dds4.transport.client.netty.TransportClient;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;

/**
 * A local strategy is run on the strategy server by sending its compiled pack in 32 KB chunks,
 * in order, under one request id; a send that fails puts the strategy back to stopped.
 */
public class JssManagerTest {

    /**
     * Only isOnline and sendMessageNaive are overridden, so the tests run with no connection; the
     * list is read right after launch returns, so the chunks are sent on the calling thread.
     */
    private static class RecordingTransportClient extends TransportClient {
        final List<ProtocolMessage> sent = new ArrayList<ProtocolMessage>();
        volatile boolean online = true;
        /**
         * When false, a send is refused: the message is not recorded and false is returned, as a
         * failed transport send would.
         */
        volatile boolean accepting = true;

        RecordingTransportClient() {
            super(new TransportClientInitBean());
        }

        @Override
        public boolean isOnline() {
            return online;
        }

        @Override
        public boolean sendMessageNaive(ProtocolMessage message) {
            if (accepting) {
                sent.add(message);
            }
            return accepting;
        }
    }

    public static class IdleStrategy implements IStrategy {
        public void onStart(IContext context) {
        }

        public void onTick(Instrument instrument, ITick tick) {
        }

        public void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) {
        }

        public void onMessage(IMessage message) {
        }

        public void onAccount(IAccount account) {
        }

        public void onStop() {
        }
    }

    /**
     * The fixed seed 7 gives the same random bytes on every run, so a missing, repeated or
     * reordered chunk changes the joined content.
     */
    private static StrategyNewBean strategyWithPackOf(int size) throws Exception {
        File pack = File.createTempFile("Chunked", ".jfx");
        pack.deleteOnExit();
        byte[] bytes = new byte[size];
        new Random(7).nextBytes(bytes);
        Files.write(pack.toPath(), bytes);
        StrategyNewBean bean = StrategyNewBean.createFilelessBean(new IdleStrategy());
        bean.setName("Chunked");
        bean.setBinaryFile(pack);
        return bean;
    }

    @Test
    public void sendsThePackInOrderedChunksUnderOneRequestId() throws Exception {
        // 2 * 32768 + 100 = 65636 bytes, which gives two full chunks of 32768 bytes and a last
        // chunk of 100.
        StrategyNewBean bean = strategyWithPackOf(2 * 32 * 1024 + 100);
        RecordingTransportClient client = new RecordingTransportClient();
        JssManager manager = new JssManager();
        manager.setTransportClient(client);

        String requestId = manager.launchStrategyWithBeanUpdateAsynch(bean, true);

        assertEquals(3, client.sent.size());
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (int i = 0; i < 3; i++) {
            StrategyRunChunkRequestMessage chunk = (StrategyRunChunkRequestMessage) client.sent.get(i);
            assertEquals(requestId, chunk.getRequestId());
            // Order numbers start at 0 and rise by one per chunk in sending order.
            assertEquals(Integer.valueOf(i), chunk.getMessageOrder());
            assertEquals("Chunked", chunk.getFileName());
            assertTrue(chunk.isStopOnError());
            // Only the last chunk, index 2, is marked finished, which tells the server the pack is
            // complete.
            assertEquals(i == 2, chunk.getFinished());
            content.write(chunk.getFileContent());
        }
        assertEquals(100, ((StrategyRunChunkRequestMessage) client.sent.get(2)).getFileContent().length);
        // The chunks joined in order must give back the file's bytes exactly.
        assertArrayEquals(Files.readAllBytes(bean.getBinaryFile().toPath()), content.toByteArray());
        assertEquals(requestId, bean.getRemoteRequestId());
        assertEquals(JFRunnableStatus.STARTING, bean.getStatus());
    }

    @Test
    public void aRefusedSendStopsTheStrategyAndAnOfflineTransportSendsNothing() throws Exception {
        StrategyNewBean bean = strategyWithPackOf(10);
        RecordingTransportClient client = new RecordingTransportClient();
        JssManager manager = new JssManager();
        manager.setTransportClient(client);

        // With sends refused the launch throws JssException, and the bean is put back to STOPPED
        // with no request id.
        client.accepting = false;
        try {
            manager.launchStrategyWithBeanUpdateAsynch(bean, false);
            fail("a refused send must fail the launch");
        } catch (JssException expected) {
        }
        assertEquals(JFRunnableStatus.STOPPED, bean.getStatus());
        assertNull(bean.getRemoteRequestId());

        client.accepting = true;
        // With the transport offline, launchStrategyAsynch returns null and sends nothing, even
        // though the client would accept a message.
        client.online = false;
        assertNull(manager.launchStrategyAsynch(bean, false));
        assertTrue(client.sent.isEmpty());
    }
}
