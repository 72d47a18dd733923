/*
 * Writes a Boolean field as one byte with DataOutputStream.writeBoolean and reads it back with
 * readBoolean, with no type tag on the wire.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class BooleanCodec implements IFieldCodec<Boolean> {

    private static final long serialVersionUID = -2089828002987982269L;

    @Override
    public Boolean decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        // readBoolean returns true for any nonzero byte, not only 1.
        return data.readBoolean();
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Boolean o, SessionProtocolEncoder encoder,
            Class fieldClass, EncodingContext context) throws Exception {
        // o is unboxed, so a null value throws NullPointerException.
        dos.writeBoolean(o);
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass)
            throws Exception {
        // Consumes the one byte and discards it.
        data.readBoolean();
    }

    @Override
    public Class<Boolean> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder,
            Class<Boolean> fieldClass) throws Exception {
        // No type information is read; the declared field class is returned.
        return fieldClass;
    }

}
