/*
 * Runs one received message through the listeners of its session's transport client, usually on an
 * executor through executeInExecutor. The constructor registers the message with the shared
 * DropableMessageManager. run drops a droppable message, counting the drop, when a newer one of
 * the same kind and instrument was registered since or its wait passed the TTL. Otherwise it calls
 * each listener, records wait and processing times when stats were given, and can log thread
 * stacks after a slow run.
 */
package com.dalralix.dds4.transport.client.netty.task;

import com.dalralix.dds4.transport.client.TransportClient;
import com.dalralix.dds4.transport.client.netty.TransportClientSession;
import com.dalralix.dds4.transport.client.netty.dropable.DropableMessageManager;
import com.dalralix.dds4.transport.common.mina.ClientListener;
import com.dalralix.dds4.transport.common.protocol.mina.ISessionStats;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.google.common.util.concurrent.ListeningExecutorService;

import io.netty.channel.ChannelHandlerContext;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands one received message to the listeners of the session's client on the event executor.
 * A droppable message is skipped when a newer one of its kind arrived meanwhile or when it waited
 * longer than the client's TTL for it.
 */
public class FeedbackMessageEventExecutorTask implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(FeedbackMessageEventExecutorTask.class);
    private static final long LONG_EXECUTION_MILLIS = 1000;

    private final ChannelHandlerContext ctx;
    private final TransportClientSession clientSession;
    private final ProtocolMessage message;
    private final AtomicBoolean logEventPoolThreadDumpsOnLongExecution;
    private final List<Thread> eventExecutorThreadsForLogging;
    private final boolean logSkippedDroppableMessages;
    private final long droppableMessagesClientTTL;
    private final DropableMessageManager dropableMessageManager;
    private final boolean primarySession;
    /**
     * Taken at construction, so the wait measured in run also covers the time before
     * executeInExecutor: built at 1000 and started at 1300 gives waited 300.
     */
    private final long receivedTime = System.currentTimeMillis();
    /**
     * Written on the caller's thread and read on the executor thread. It stays null when run is
     * called without executeInExecutor, and then no stats are recorded.
     */
    private volatile ISessionStats stats;

    public FeedbackMessageEventExecutorTask(ChannelHandlerContext ctx, TransportClientSession clientSession, ProtocolMessage message,
            AtomicBoolean logEventPoolThreadDumpsOnLongExecution, List<Thread> eventExecutorThreadsForLogging,
            boolean logSkippedDroppableMessages, long droppableMessagesClientTTL, DropableMessageManager dropableMessageManager,
            boolean primarySession) {
        this.ctx = ctx;
        this.clientSession = clientSession;
        this.message = message;
        this.logEventPoolThreadDumpsOnLongExecution = logEventPoolThreadDumpsOnLongExecution;
        this.eventExecutorThreadsForLogging = eventExecutorThreadsForLogging;
        this.logSkippedDroppableMessages = logSkippedDroppableMessages;
        this.droppableMessagesClientTTL = droppableMessagesClientTTL;
        this.dropableMessageManager = dropableMessageManager;
        this.primarySession = primarySession;
        // This makes the message the newest for its key at once, so any later task built before
        // this one runs marks it outdated.
        dropableMessageManager.messageReceived(message);
    }

    public void executeInExecutor(ListeningExecutorService executor, ISessionStats stats) {
        this.stats = stats;
        executor.execute(this);
    }

    @Override
    public void run() {
        long started = System.currentTimeMillis();
        long waited = started - receivedTime;
        if (stats != null) {
            stats.messageWaitedInQueue(message.getClass(), waited);
        }
        // A TTL of 0 or less turns the age check off, while the outdated check always applies.
        // With TTL 500 and waited 700, the message is dropped.
        if (dropableMessageManager.isOutdated(message)
                || (DropableMessageManager.isDropable(message) && droppableMessagesClientTTL > 0 && waited > droppableMessagesClientTTL)) {
            dropableMessageManager.messageDropped();
            if (logSkippedDroppableMessages) {
                LOGGER.info("{} message from {} skipped after {} ms: {}", primarySession ? "Primary" : "Secondary",
                        ctx.channel().remoteAddress(), waited, message);
            }
            return;
        }
        TransportClient transportClient = clientSession.getTransportClient();
        // A listener's exception is logged and the loop goes on, so the remaining listeners still
        // get the message.
        for (ClientListener listener : transportClient.getListeners()) {
            try {
                listener.feedbackMessageReceived(transportClient, message);
            } catch (Exception e) {
                LOGGER.error("Listener failed on " + message, e);
            }
        }
        // Counts only the listener calls, not the queue wait.
        long took = System.currentTimeMillis() - started;
        if (stats != null) {
            stats.messageProcessed(message.getClass(), took);
        }
        // The stacks are taken when this log line runs, not during the slow call, so they may not
        // show what took the time.
        if (took > LONG_EXECUTION_MILLIS && logEventPoolThreadDumpsOnLongExecution.get()) {
            for (Thread thread : eventExecutorThreadsForLogging) {
                LOGGER.warn("Listeners took {} ms on {}; thread {} is at {}", took, message, thread.getName(),
                        Arrays.toString(thread.getStackTrace()));
            }
        }
    }
}
