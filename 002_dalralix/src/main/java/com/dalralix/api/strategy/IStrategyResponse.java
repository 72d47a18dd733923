package com.dalralix.api.strategy;

/**
 * The answer to a request about a local strategy: its result, or the error.
 *
 * @param <T> type of the result
 */
public interface IStrategyResponse<T> {

    T getResult();

    boolean isError();

    String getErrorMessage();
}
