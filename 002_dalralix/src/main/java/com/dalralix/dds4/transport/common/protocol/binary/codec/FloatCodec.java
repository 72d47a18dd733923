/*
 * Writes a Float field as the four big-endian bytes of its IEEE 754 bits and reads them back, with
 * no type tag.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class FloatCodec implements IFieldCodec<Float> {

    private static final long serialVersionUID = 5219600164586239199L;

    @Override
    public Float decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        return data.readFloat();
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Float o, SessionProtocolEncoder encoder,
            Class fieldClass, EncodingContext context) throws Exception {
        // writeFloat goes through Float.floatToIntBits, so every NaN becomes the canonical NaN; a
        // null o throws NullPointerException on unboxing.
        dos.writeFloat(o);
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass)
            throws Exception {
        // Four bytes are read and discarded.
        data.readFloat();
    }

    @Override
    public Class<Float> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder,
            Class<Float> fieldClass) throws Exception {
        // Returns the declared class without reading.
        return fieldClass;
    }

}
