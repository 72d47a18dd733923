/*
 * Writes a Double field as the eight big-endian bytes of its IEEE 754 bits and reads them back,
 * with no type tag.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class DoubleCodec implements IFieldCodec<Double> {

    private static final long serialVersionUID = -2983314854101021041L;

    @Override
    public Double decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        return data.readDouble();
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Double o, SessionProtocolEncoder encoder,
            Class fieldClass, EncodingContext context) throws Exception {
        // writeDouble goes through Double.doubleToLongBits, so every NaN is written as the
        // canonical NaN; a null o throws NullPointerException on unboxing.
        dos.writeDouble(o);
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass)
            throws Exception {
        // All eight bytes are consumed and dropped.
        data.readDouble();

    }

    @Override
    public Class<Double> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder,
            Class<Double> fieldClass) throws Exception {
        // Returns the declared class without reading the stream.
        return fieldClass;
    }

}
