/*
 * Moves a Byte as one signed byte through DataOutputStream and DataInputStream. skip consumes that
 * byte and ignores it so that later fields start at the right offset.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Byte codec
 */
public class ByteCodec implements IFieldCodec<Byte> {
    private static final long serialVersionUID = -4356315280464372455L;

    @Override
    public Byte decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        return data.readByte();
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Byte o, SessionProtocolEncoder encoder, Class fieldClass,
                       EncodingContext context) throws Exception
    {
        // writeByte keeps only the low eight bits, and because the Byte is auto-unboxed a null
        // throws NullPointerException.
        dos.writeByte(o);
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        //noinspection ResultOfMethodCallIgnored
        data.readByte();
    }
}
