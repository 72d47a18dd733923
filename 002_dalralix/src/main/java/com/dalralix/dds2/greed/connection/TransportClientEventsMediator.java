/*
 * Hands a wrapped ClientListener its transport events, moving authorization and disconnection
 * callbacks onto a single dedicated worker thread while passing feedback messages straight through
 * on the caller's thread. Each queued event becomes a small Callable that holds the listener and
 * the event data, and it logs any failure instead of throwing. The executor is created in the
 * constructor and released by shutdown, which waits for queued events to finish.
 */
package com.dalralix.dds2.greed.connection;

import com.dalralix.dds4.transport.common.mina.ClientListener;
import com.dalralix.dds4.transport.common.mina.DisconnectedEvent;
import com.dalralix.dds4.transport.common.mina.ITransportClient;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransportClientEventsMediator implements ClientListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(TransportClientEventsMediator.class);

    private ClientListener clientListener;
    private ExecutorService executorService;

    public TransportClientEventsMediator(ClientListener clientListener) {
        this.clientListener = clientListener;

        TransportEeventsThreadFactory threadFactory = new TransportEeventsThreadFactory();
        // One worker thread means the authorized and disconnected callbacks run one at a time, in
        // the order they were submitted.
        this.executorService = Executors.newFixedThreadPool(1, threadFactory);
    }

    @Override
    public void authorized(ITransportClient transportClient) {
        Callable<Void> authorizedEventTask = new AuthorizedEventTask(clientListener, transportClient);
        // Returns at once and the Future is discarded, so the caller never sees the task's
        // outcome.
        executorService.submit(authorizedEventTask);
    }

    @Override
    public void disconnected(DisconnectedEvent disconnectedEvent) {
        Callable<Void> disconnectedEventTask = new DisconnectedEventTask(clientListener, disconnectedEvent);
        executorService.submit(disconnectedEventTask);
    }

    @Override
    public void feedbackMessageReceived(ITransportClient transportClient, ProtocolMessage protocolMessage) {
        // This is not queued, so it may run before, or at the same time as, authorized or
        // disconnected callbacks still waiting in the executor.
        clientListener.feedbackMessageReceived(transportClient, protocolMessage);
    }

    public void shutdown() {
        try {
            executorService.shutdown();
            // Tasks already queued still run after shutdown(). This waits at most one minute for
            // them, and the outcome is checked through isTerminated below.
            executorService.awaitTermination(1, TimeUnit.MINUTES);
            boolean terminated = executorService.isTerminated();
            if (terminated == false) {
                LOGGER.error("Cannot shutdown the TransportClientEventsMediator");
            }
            // After this, authorized and disconnected can no longer queue work, so shutdown must
            // be the last call made on the mediator.
            executorService = null;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    private static class TransportEeventsThreadFactory implements ThreadFactory {

        private AtomicInteger atomicIndex = new AtomicInteger(0);

        public TransportEeventsThreadFactory() {
            // do nothing
        }

        @Override
        public Thread newThread(Runnable r) {
            // The counter starts at 0, so the pool's first worker is named
            // TransportClientEventsMediatorThread-0 and any replacement worker gets the next
            // number.
            int index = atomicIndex.getAndIncrement();
            Thread t = new Thread(r);
            t.setName("TransportClientEventsMediatorThread-" + index);
            return t;
        }

    }

    private static class DisconnectedEventTask implements Callable<Void> {

        private ClientListener clientListener;
        private DisconnectedEvent disconnectedEvent;

        public DisconnectedEventTask(ClientListener clientListener, DisconnectedEvent disconnectedEvent) {
            this.clientListener = clientListener;
            this.disconnectedEvent = disconnectedEvent;
        }

        @Override
        public Void call() throws Exception {
            try {
                // Exceptions are logged here because the Future from submit is discarded, so they
                // would otherwise go unreported.
                clientListener.disconnected(disconnectedEvent);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
            return null;
        }
    }

    private static class AuthorizedEventTask implements Callable<Void> {

        private ClientListener clientListener;
        private ITransportClient transportClient;

        public AuthorizedEventTask(ClientListener clientListener, ITransportClient transportClient) {
            this.clientListener = clientListener;
            this.transportClient = transportClient;
        }

        @Override
        public Void call() throws Exception {
            try {
                // As in the disconnect task, a failure is logged and the worker thread carries on
                // with the next queued event.
                clientListener.authorized(transportClient);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
            return null;
        }
    }

}
