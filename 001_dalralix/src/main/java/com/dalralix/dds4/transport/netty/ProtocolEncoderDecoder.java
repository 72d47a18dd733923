package com.dalralix.dds4.transport.netty;

import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import io.netty.util.AttributeKey;

/**
 * Channel attributes of the netty transport: the negotiated protocol version, and the encoder and
 * decoder of the channel's session.
 */
public final class ProtocolEncoderDecoder {

    public static final AttributeKey<Integer> PROTOCOL_VERSION_ATTRIBUTE_KEY = AttributeKey.valueOf("protocolVersion");
    public static final AttributeKey<SessionProtocolDecoder> DECODER_ATTACHMENT_ATTRIBUTE_KEY = AttributeKey.valueOf("protocolDecoder");
    public static final AttributeKey<SessionProtocolEncoder> ENCODER_ATTACHMENT_ATTRIBUTE_KEY = AttributeKey.valueOf("protocolEncoder");

    private ProtocolEncoderDecoder() {
    }
}
