/*
 * Checks how LocalStrategyManager pairs a pending request with its response in stratStopMap. It
 * uses an anonymous subclass whose setup and dispose do nothing and whose stopStrategy goes
 * straight to processRequest. One test sends the request before its response, then a response
 * before its request, and checks that each future gets its response and that the map ends empty.
 * The other test checks that a response for an id nobody asked for does not call its supplier.
 */
package com.dalralix.api.impl.connect.strategy.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.impl.connect.strategy.StrategyResponse;
import com.dalralix.api.strategy.IStrategyResponse;
import com.dalralix.api.strategy.local.ILocalStrategyDescriptor;

import java.io.File;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * A request of the local strategy manager and its response meet under one id, whichever comes first.
 */
public class LocalStrategyManagerTest {

    /**
     * Only stopStrategy works; the other requests throw, so the tests use the stop map alone.
     */
    private final LocalStrategyManager manager = new LocalStrategyManager() {

        @Override
        protected void setup() {
        }

        @Override
        protected void dispose() {
        }

        @Override
        public Future<IStrategyResponse<UUID>> startStrategy(File strategyFile, Object[] params) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Future<IStrategyResponse<Void>> stopStrategy(UUID processId) {
            return processRequest(stratStopMap, processId);
        }

        @Override
        public Future<IStrategyResponse<Set<ILocalStrategyDescriptor>>> getStartedStrategies() {
            throw new UnsupportedOperationException();
        }
    };

    @Test
    public void aRequestGetsItsResponseWhicheverComesFirst() throws Exception {
        // Ids 7, 8 and 9 keep the three exchanges apart.
        UUID first = LocalStrategyManager.getUUID(7);
        Future<IStrategyResponse<Void>> waiting = manager.stopStrategy(first);
        // With no response yet, the future stays pending.
        assertFalse(waiting.isDone());
        manager.processResponse(manager.stratStopMap, first, () -> StrategyResponse.<Void>newErrorRespnose("failed"));
        assertEquals("failed", waiting.get().getErrorMessage());

        UUID second = LocalStrategyManager.getUUID(8);
        manager.processResponse(manager.stratStopMap, second, () -> StrategyResponse.<Void>newOkResponse(null));
        // A response that arrived first is handed to the later request at once, so get does not
        // block.
        IStrategyResponse<Void> early = manager.stopStrategy(second).get();
        assertFalse(early.isError());
        // Both exchanges leave the map once matched.
        assertTrue(manager.stratStopMap.isEmpty());
    }

    @Test
    public void aResponseNobodyAskedForIsNotRun() {
        AtomicInteger runs = new AtomicInteger();
        manager.processResponse(manager.stratStopMap, LocalStrategyManager.getUUID(9), () -> {
            runs.incrementAndGet();
            return StrategyResponse.<Void>newOkResponse(null);
        });
        assertEquals(0, runs.get());
    }
}
