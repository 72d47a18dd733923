package com.dalralix.dds4.transport.client;

/**
 * The client API of a transport session, as the platform's services use it.
 */
public interface ITransportClient extends com.dalralix.dds4.transport.common.mina.ITransportClient {
}
