/*
 * Identifies a running local strategy by the UUID derived from its process id, and carries the
 * name taken from the strategy bean when the descriptor is made.
 */
package com.dalralix.api.impl.connect.strategy.local;

import com.dalralix.api.strategy.local.ILocalStrategyDescriptor;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;

import java.util.UUID;

/**
 * A strategy running in this platform: its id is the process id as LocalStrategyManager.getUUID
 * gives it.
 */
public class LocalStrategyDescriptor implements ILocalStrategyDescriptor {

    private final UUID id;
    private final String name;

    public LocalStrategyDescriptor(long processId, StrategyNewBean bean) {
        this.id = LocalStrategyManager.getUUID(processId);
        this.name = bean.getName();
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash use only the id. Two descriptors for the same process id are equal
        // even when their names differ, so a set keeps one per process.
        return obj instanceof LocalStrategyDescriptor && ((LocalStrategyDescriptor) obj).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
