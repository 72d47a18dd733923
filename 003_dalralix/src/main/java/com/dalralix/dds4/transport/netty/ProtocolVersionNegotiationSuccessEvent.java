package com.dalralix.dds4.transport.netty;

/**
 * Singleton event signalling that protocol version negotiation succeeded.
 */
public class ProtocolVersionNegotiationSuccessEvent
{
    public static final ProtocolVersionNegotiationSuccessEvent SUCCESS = new ProtocolVersionNegotiationSuccessEvent();

    /**
     * The private constructor keeps SUCCESS the only instance, so receivers can compare by
     * identity.
     */
    private ProtocolVersionNegotiationSuccessEvent()
    {
    }
}
