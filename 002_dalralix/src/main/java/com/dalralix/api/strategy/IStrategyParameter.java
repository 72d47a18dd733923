package com.dalralix.api.strategy;

/**
 * A parameter of a strategy: the name of its field and its value.
 */
public interface IStrategyParameter {

    String getName();

    Object getValue();
}
