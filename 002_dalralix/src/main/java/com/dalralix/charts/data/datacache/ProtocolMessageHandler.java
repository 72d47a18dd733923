package com.dalralix.charts.data.datacache;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;

import java.util.SortedSet;

/**
 * One request to the data server: builds the request message, tells when the responses, which
 * may come in several parts, are complete, and turns them into the result.
 */
public interface ProtocolMessageHandler<REQUEST_MSG extends AbstractDFSMessage, RESPONSE_MSG extends AbstractDFSMessage, T> {

    REQUEST_MSG createRequestMessage();

    boolean isResponseMessagesFinished(SortedSet<RESPONSE_MSG> messages);

    T handleResponseMessages(SortedSet<RESPONSE_MSG> messages);
}
