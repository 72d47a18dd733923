package com.dalralix.dds2.greed.service.news.api;

import com.dalralix.dds3.transport.msg.news.NewsSource;
import com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends the (un)subscribe requests of one set of news sources on a thread of its own, one after
 * the other; a request that is replaced by a newer one before its turn is not sent.
 */
public class NewsSubscribeRequestSender {

    private static final Logger LOGGER = LoggerFactory.getLogger(NewsSubscribeRequestSender.class);

    /**
     * Sends a request to the server (and waits for its answer).
     */
    public interface INewsSubscribeRequestHandler {
        void handleNewsSubscribeRequest(NewsSubscribeRequest request);
    }

    private final INewsSubscribeRequestHandler handler;
    private final AtomicReference<NewsSubscribeRequest> pending = new AtomicReference<>();
    private final ExecutorService executor;

    public NewsSubscribeRequestSender(Set<NewsSource> sources, INewsSubscribeRequestHandler handler) {
        this.handler = handler;
        this.executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "NewsSubscribeRequestSender " + sources);
            thread.setDaemon(true);
            return thread;
        });
    }

    public void send(NewsSubscribeRequest request) {
        pending.set(request);
        executor.execute(() -> {
            NewsSubscribeRequest latest = pending.getAndSet(null);
            if (latest != null) {
                try {
                    handler.handleNewsSubscribeRequest(latest);
                } catch (Exception e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }
        });
    }

    public void terminate() {
        executor.shutdownNow();
    }
}
