package com.dalralix.dds2.greed;

/**
 * The outcome of a message sent without waiting for an answer.
 */
public interface ISendMessageResponse {

    /**
     * @return whether the message was handed to the connection (false when offline)
     */
    boolean isSent();
}
