/*
 * Immutable answer built only through the two factories: the ok factory sets no error message, and
 * the error factory sets no result.
 */
package com.dalralix.api.impl.connect.strategy;

import com.dalralix.api.strategy.IStrategyResponse;

/**
 * The answer to a request about a local strategy: its result, or an error message.
 */
public final class StrategyResponse<T> implements IStrategyResponse<T> {

    private final T result;
    private final String errorMessage;

    private StrategyResponse(T result, String errorMessage) {
        this.result = result;
        this.errorMessage = errorMessage;
    }

    public static <T> StrategyResponse<T> newOkResponse(T result) {
        return new StrategyResponse<T>(result, null);
    }

    public static <T> StrategyResponse<T> newErrorRespnose(String errorMessage) {
        return new StrategyResponse<T>(null, errorMessage);
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public boolean isError() {
        // An error is told by a non-null message alone. An ok response with a null result still
        // counts as success, and an error response built with a null message does not count as an
        // error.
        return errorMessage != null;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }
}
