/*
 * Writes a Byte field as a single raw byte and reads it back as a signed byte, with no type tag,
 * so decode, encode and skip each move exactly one byte.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class ByteCodec implements IFieldCodec<Byte> {

    private static final long serialVersionUID = -4356315280464372455L;

    @Override
    public Byte decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass)
            throws Exception {
        return data.readByte();
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Byte o, SessionProtocolEncoder encoder,
            Class fieldClass, EncodingContext context) throws Exception {
        // Unboxing o means a null Byte throws NullPointerException.
        dos.writeByte(o);
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass)
            throws Exception {
        // The byte is read and dropped to move the stream past this field.
        data.readByte();
    }

    @Override
    public Class<Byte> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder,
            Class<Byte> fieldClass) throws Exception {
        // Returns the declared class without reading.
        return fieldClass;
    }

}
