/*
 * Holds a listener and a transport client together in final fields; it does not link the two
 * itself.
 */
package com.dalralix.dds2.greed.connection;

import com.dalralix.dds4.transport.common.mina.ClientListener;

/**
 * The transport client of the session with the listener it reports to.
 */
public class PlatformTransportBean {

    private final ClientListener clientListener;
    private final GreedTransportClient transportClient;

    public PlatformTransportBean(ClientListener clientListener, GreedTransportClient transportClient) {
        this.clientListener = clientListener;
        this.transportClient = transportClient;
    }

    public ClientListener getClientListener() {
        return clientListener;
    }

    public GreedTransportClient getTransportClient() {
        return transportClient;
    }
}
