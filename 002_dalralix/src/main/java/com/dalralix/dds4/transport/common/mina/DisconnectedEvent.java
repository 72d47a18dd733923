package com.dalralix.dds4.transport.common.mina;

import com.dalralix.dds4.transport.msg.system.DisconnectHint;

/**
 * The end of a transport session: the client, why it ended and whether it may log in again on
 * its own.
 */
public class DisconnectedEvent {

    private final ITransportClient transportClient;
    private final DisconnectReason reason;
    private final DisconnectHint hint;

    public DisconnectedEvent(ITransportClient transportClient, DisconnectReason reason, DisconnectHint hint) {
        this.transportClient = transportClient;
        this.reason = reason;
        this.hint = hint;
    }

    public ITransportClient getTransportClient() {
        return transportClient;
    }

    public DisconnectReason getReason() {
        return reason;
    }

    public DisconnectHint getHint() {
        return hint;
    }

    @Override
    public String toString() {
        return "DisconnectedEvent(" + reason + (hint != null ? ", " + hint : "") + ")";
    }
}
