/*
 * Writes a Boolean as the single byte that DataOutputStream uses for booleans and reads it back
 * the same way. skip reads and drops that byte so the stream stays aligned for the next field.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Boolean codec
 */
public class BooleanCodec implements IFieldCodec<Boolean> {
    private static final long serialVersionUID = -2089828002987982269L;

    @Override
    public Boolean decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        return data.readBoolean();
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Boolean o, SessionProtocolEncoder encoder, Class fieldClass,
                       EncodingContext context) throws Exception
    {
        // Auto-unboxing means a null Boolean throws NullPointerException here, so this codec
        // handles only non-null values.
        dos.writeBoolean(o);
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        //noinspection ResultOfMethodCallIgnored
        data.readBoolean();
    }
}
