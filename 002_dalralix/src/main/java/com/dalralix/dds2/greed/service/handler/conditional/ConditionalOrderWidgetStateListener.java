package com.dalralix.dds2.greed.service.handler.conditional;

/**
 * An order form with a conditional order part.
 */
public interface ConditionalOrderWidgetStateListener {

    void clearEverything();

    void setStopOrdersVisible(boolean visible);

    void setDefaultStopConditionLabels();
}
