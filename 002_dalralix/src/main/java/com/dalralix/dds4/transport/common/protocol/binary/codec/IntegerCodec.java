/*
 * Writes an Integer field as four big-endian bytes and reads them back as a signed int, with no
 * type tag, so every value from Integer.MIN_VALUE to Integer.MAX_VALUE round-trips unchanged.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class IntegerCodec implements IFieldCodec<Integer> {

    private static final long serialVersionUID = 113879648626301004L;

    @Override
    public Integer decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        return data.readInt();
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Integer o, SessionProtocolEncoder encoder,
            Class fieldClass, EncodingContext context) throws Exception {
        // o is unboxed, so null throws NullPointerException.
        dos.writeInt(o);
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass)
            throws Exception {
        // Consumes exactly four bytes.
        data.readInt();
    }

    @Override
    public Class<Integer> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder,
            Class<Integer> fieldClass) throws Exception {
        // Nothing is read; the declared class is the type.
        return fieldClass;
    }

}
