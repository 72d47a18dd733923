/*
 * Serializes listener tasks within a group while ungrouped tasks run concurrently on a cached
 * thread pool. For each message, execute finds the first registered criteria that matches its
 * class and asks it for the group parameter. A null message, no match or a null parameter sends
 * the task straight to the pool. Grouped tasks join a per-group deque, and one drain loop per
 * non-empty deque runs them one after another.
 */
package com.dalralix.dds4.transport.client.executor;

import com.dalralix.dds4.transport.client.IsolationCriteria;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs tasks on a thread pool, one at a time per group: the first criteria whose class the
 * message is an instance of names the group. Tasks of other messages run freely.
 */
public class CriteriaIsolationExecutor implements ITransportClientEventExecutor {

    private static final Logger LOGGER = LoggerFactory.getLogger(CriteriaIsolationExecutor.class);

    private final List<IsolationCriteria> criterias = new CopyOnWriteArrayList<IsolationCriteria>();
    private final Map<Object, Deque<Runnable>> queues = new ConcurrentHashMap<Object, Deque<Runnable>>();
    private volatile ThreadFactory threadFactory = Executors.defaultThreadFactory();
    private ExecutorService pool;

    public void setThreadFactory(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    public void addIsolationCriteria(IsolationCriteria criteria) {
        criterias.add(criteria);
    }

    /**
     * Created on first use with the thread factory current at that moment, so setThreadFactory
     * only takes effect if it is called before the first task.
     */
    private synchronized ExecutorService getPool() {
        if (pool == null) {
            pool = Executors.newCachedThreadPool(threadFactory);
        }
        return pool;
    }

    @Override
    public void execute(ProtocolMessage message, Runnable task) {
        IsolationCriteria criteria = null;
        Object parameter = null;
        if (message != null) {
            for (IsolationCriteria c : criterias) {
                if (c.getMessageClass().isInstance(message)) {
                    criteria = c;
                    parameter = c.getCheckParameter(message);
                    break;
                }
            }
        }
        if (parameter == null) {
            getPool().execute(task);
            return;
        }
        // Pairs the criteria class with the parameter, so equal parameters under different
        // criteria still form separate groups.
        final Object key = java.util.Arrays.asList(criteria.getMessageClass(), parameter);
        Deque<Runnable> queue = queues.computeIfAbsent(key, k -> new ArrayDeque<Runnable>());
        boolean start;
        synchronized (queue) {
            if (criteria.isNoQueue() && queue.size() > 1) {
                // The head is running; the one waiting behind it is replaced by the newer task.
                queue.pollLast();
            }
            queue.addLast(task);
            // A non-empty deque always has a drain running, because drain keeps the head until it
            // finishes. Only the task that brings the size to 1 starts a new drain.
            start = queue.size() == 1;
        }
        if (start) {
            getPool().execute(() -> drain(queue));
        }
    }

    private void drain(Deque<Runnable> queue) {
        while (true) {
            Runnable task;
            synchronized (queue) {
                task = queue.peekFirst();
            }
            try {
                task.run();
            } catch (Throwable t) {
                LOGGER.error(t.getMessage(), t);
            }
            synchronized (queue) {
                // The head is removed and the deque checked for empty under one lock. A task added
                // before this point is drained here; one added after finds the deque empty and
                // starts a new drain.
                queue.pollFirst();
                if (queue.isEmpty()) {
                    return;
                }
            }
        }
    }

    @Override
    public synchronized void shutdown() {
        if (pool != null) {
            pool.shutdown();
        }
    }
}
