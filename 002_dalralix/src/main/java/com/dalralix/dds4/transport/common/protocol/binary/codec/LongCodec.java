/*
 * Writes a Long field as eight big-endian bytes and reads them back as a signed long, with no type
 * tag, so the full long range round-trips.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class LongCodec implements IFieldCodec<Long> {

    private static final long serialVersionUID = 659964535917105833L;

    @Override
    public Long decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        return data.readLong();
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Long o, SessionProtocolEncoder encoder,
            Class fieldClass, EncodingContext context) throws Exception {
        // Unboxing o means a null Long throws NullPointerException.
        dos.writeLong(o);
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass)
            throws Exception {
        // Reads and drops eight bytes so the next field starts in place.
        data.readLong();
    }

    @Override
    public Class<Long> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder,
            Class<Long> fieldClass) throws Exception {
        // Returns the declared class without reading the stream.
        return fieldClass;
    }

}
