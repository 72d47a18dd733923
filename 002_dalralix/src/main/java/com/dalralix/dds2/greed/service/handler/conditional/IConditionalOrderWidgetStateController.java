package com.dalralix.dds2.greed.service.handler.conditional;

public interface IConditionalOrderWidgetStateController {

    void addListener(ConditionalOrderWidgetStateListener listener);

    void removeListener(ConditionalOrderWidgetStateListener listener);

    /**
     * Clears the conditional part of every order form.
     */
    void clearEverything();
}
