/*
 * Base for requests answered by one message: the responses count as complete once any message has
 * arrived, and subclasses build the request and the result.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;

import java.util.SortedSet;

/**
 * Handler of a request answered by one response message.
 */
public abstract class SingleResponseMessageHandler<REQUEST_MSG extends AbstractDFSMessage, RESPONSE_MSG extends AbstractDFSMessage, T>
        implements ProtocolMessageHandler<REQUEST_MSG, RESPONSE_MSG, T> {

    @Override
    public boolean isResponseMessagesFinished(SortedSet<RESPONSE_MSG> messages) {
        // Done at the first message. An empty set means the response is still awaited.
        return !messages.isEmpty();
    }
}
