/*
 * Declares the transport calls for platform control traffic: asynchronous control requests
 * answered with a ProtocolMessage, either as a ListenableFuture or through a FutureCallback, with
 * or without an Executor, plus a direct send, an online check and a switch for skipping ticks.
 */
package com.dalralix.dds2.greed.service;

import com.dalralix.dds2.greed.ISendMessageResponse;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface IPlatformTransportService {

    ListenableFuture<ProtocolMessage> controlRequestAsync(final ProtocolMessage requestMessage);

    <V> void controlRequestAsync(final ProtocolMessage requestMessage, final FutureCallback<V> callback);

    <V> void controlRequestAsync(final ProtocolMessage requestMessage, final FutureCallback<V> callback, final Executor executor);

    ISendMessageResponse sendMessageNaive(ProtocolMessage message);

    boolean isOnline();

    /**
     * Set true for not broadcasting tick messages for current session.
     */
    void setSkipTicks(boolean skip);
}
