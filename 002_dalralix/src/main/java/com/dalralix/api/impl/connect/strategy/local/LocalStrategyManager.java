package com.dalralix.api.impl.connect.strategy.local;

import com.dalralix.api.JFException;
import com.dalralix.api.strategy.IStrategyResponse;
import com.dalralix.api.strategy.local.ILocalStrategyDescriptor;
import com.dalralix.api.strategy.local.LocalStrategyListener;
import com.dalralix.dds2.greed.agent.strategy.bean.IJFRunnablesListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/**
 * Starts and stops strategies of files on this computer. Each request answers a future that a later
 * response completes: a request and its response meet under one UUID, whichever comes first.
 */
public abstract class LocalStrategyManager {

    protected IJFRunnablesListener jfRunnablesListener;
    protected final List<LocalStrategyListener> strategyListeners = new CopyOnWriteArrayList<LocalStrategyListener>();
    protected final Map<UUID, Object> stratStartMap = new HashMap<UUID, Object>();
    protected final Map<UUID, Object> stratStopMap = new HashMap<UUID, Object>();

    protected LocalStrategyManager() {
        setup();
    }

    /**
     * Hooks the manager to the strategies it reports on.
     */
    protected abstract void setup();

    protected abstract void dispose();

    public abstract Future<IStrategyResponse<UUID>> startStrategy(File strategyFile, Object[] params) throws IOException, JFException;

    public abstract Future<IStrategyResponse<Void>> stopStrategy(UUID processId);

    public abstract Future<IStrategyResponse<Set<ILocalStrategyDescriptor>>> getStartedStrategies();

    /**
     * @return the id under which a running strategy is known: the process id in the most
     *         significant bits
     */
    public static UUID getUUID(long processId) {
        return new UUID(processId, 0);
    }

    /**
     * @return the future of the request: already done when its response came first
     */
    @SuppressWarnings("unchecked")
    protected <T> Future<IStrategyResponse<T>> processRequest(Map<UUID, Object> pending, UUID requestId) {
        synchronized (pending) {
            Object waiting = pending.remove(requestId);
            if (waiting instanceof Callable) {
                return complete(new CompletableFuture<IStrategyResponse<T>>(), (Callable<IStrategyResponse<T>>) waiting);
            }
            CompletableFuture<IStrategyResponse<T>> future = new CompletableFuture<IStrategyResponse<T>>();
            pending.put(requestId, future);
            return future;
        }
    }

    /**
     * Completes the waiting request with the response; with no request yet, the response is kept
     * (not run) for it.
     */
    @SuppressWarnings("unchecked")
    protected <T> void processResponse(Map<UUID, Object> pending, UUID requestId, Callable<IStrategyResponse<T>> response) {
        Object waiting;
        synchronized (pending) {
            waiting = pending.remove(requestId);
            if (!(waiting instanceof CompletableFuture)) {
                pending.put(requestId, response);
                return;
            }
        }
        complete((CompletableFuture<IStrategyResponse<T>>) waiting, response);
    }

    private static <T> CompletableFuture<IStrategyResponse<T>> complete(CompletableFuture<IStrategyResponse<T>> future,
            Callable<IStrategyResponse<T>> response) {
        try {
            future.complete(response.call());
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
        return future;
    }
}
