package com.dalralix.dds4.transport;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.google.common.util.concurrent.AbstractFuture;

/**
 * The answer to a request sent with sendRequestAsync. Listeners run once it is answered or
 * failed.
 */
public class RequestListenableFuture extends AbstractFuture<ProtocolMessage> {

    private final ProtocolMessage requestMessage;

    public RequestListenableFuture(ProtocolMessage requestMessage) {
        this.requestMessage = requestMessage;
    }

    public ProtocolMessage getRequestMessage() {
        return requestMessage;
    }

    @Override
    public boolean set(ProtocolMessage response) {
        return super.set(response);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
