/*
 * Writes a string as a length prefix holding its UTF-8 byte count, followed by those bytes, and
 * reads it back the same way. Decode rejects lengths above the maximum message size before
 * allocating the buffer.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Codec for string values.
 *
 */
public class StringCodec implements IFieldCodec<String> {

    private static final long serialVersionUID = 805912243419325721L;

    /**
     * Limit in bytes for one string's encoded length.
     */
    private final int maxMessageSize;

    public StringCodec(int maxMessageSize) {
        this.maxMessageSize = maxMessageSize;
    }

    @Override
    public String decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        int len = CodecUtils.decodeLength(protocolVersion, data);
        if (len > maxMessageSize) {
            throw new IllegalArgumentException("Field length is " + len + " bytes which is more than maximum " + maxMessageSize + " bytes");
        }
        byte[] bytes = new byte[len];
        data.readFully(bytes);
        // Characters are rebuilt from UTF-8 bytes, the same charset encode uses, so text
        // round-trips unchanged.
        return new String(bytes, "UTF-8");
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, String o, SessionProtocolEncoder encoder, Class fieldClass, EncodingContext context) throws Exception {
        // The prefix counts bytes, not characters: "é" is one character but two UTF-8 bytes, so it
        // is written with length 2.
        byte[] bytes = o.getBytes("UTF-8");
        CodecUtils.encodeLength(protocolVersion, dos, bytes.length);
        dos.write(bytes);
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        int len = CodecUtils.decodeLength(protocolVersion, data);
        // The length prefix is enough to step over the bytes without building a String.
        data.skipBytes(len);
    }

    @Override
    public Class<String> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class<String> fieldClass) throws Exception {
        return fieldClass;
    }
}
