package com.dalralix.api.strategy.local;

import java.util.UUID;

/**
 * A strategy run locally: its process id and name.
 */
public interface ILocalStrategyDescriptor {

    UUID getId();

    String getName();
}
