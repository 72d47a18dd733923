package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;

/**
 * Reads, writes and skips the values of one type. decode and skip must consume exactly the bytes
 * encode wrote for the same protocol version.
 */
public interface IFieldCodec<O> extends Serializable {

    @SuppressWarnings("rawtypes")
    O decode(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception;

    @SuppressWarnings("rawtypes")
    void encode(int protocolVersion, DataOutputStream dos, O value, SessionProtocolEncoder encoder, Class fieldClass,
            EncodingContext context) throws Exception;

    @SuppressWarnings("rawtypes")
    void skip(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception;

    /**
     * The type of the value that follows; codecs that write a class id read it here.
     */
    default Class<O> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder,
            Class<O> fieldClass) throws Exception {
        return fieldClass;
    }
}
