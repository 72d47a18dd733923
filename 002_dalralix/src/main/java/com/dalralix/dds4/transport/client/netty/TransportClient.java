package com.dalralix.dds4.transport.client.netty;

import com.dalralix.dds4.transport.client.TransportClientInitBean;

/**
 * The transport client under the name the platform's services hold it by; it adds nothing to
 * com.dalralix.dds4.transport.client.TransportClient.
 */
public class TransportClient extends com.dalralix.dds4.transport.client.TransportClient {

    public TransportClient(TransportClientInitBean initBean) {
        super(initBean);
    }
}
