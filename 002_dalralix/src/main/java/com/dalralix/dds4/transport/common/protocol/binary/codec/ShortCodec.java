/*
 * Reads and writes a short as two bytes, high byte first, with no type tag or length, so skipping
 * is a single fixed-size read.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Codec for short values.
 *
 */
public class ShortCodec implements IFieldCodec<Short> {

    private static final long serialVersionUID = -2401464169652366157L;

    @Override
    public Short decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        return data.readShort();
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Short o, SessionProtocolEncoder encoder, Class fieldClass, EncodingContext context) throws Exception {
        // The value is unboxed and written big-endian, so 300 goes out as 0x01 then 0x2C.
        dos.writeShort(o);
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        // Consumes the two bytes and discards them to keep the stream aligned.
        data.readShort();
    }

    @Override
    public Class<Short> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class<Short> fieldClass) throws Exception {
        // No type information is on the wire, so the declared class is returned unchanged.
        return fieldClass;
    }
}
