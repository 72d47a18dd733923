/*
 * Sends a Character as the two big-endian bytes of its UTF-16 code unit, as
 * DataOutputStream.writeChar does, and reads it back with readChar. skip consumes the same two
 * bytes.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Character codec
 */
public class CharacterCodec implements IFieldCodec<Character> {
    private static final long serialVersionUID = -6007112308737808139L;

    @Override
    public Character decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        return data.readChar();
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Character o, SessionProtocolEncoder encoder, Class fieldClass,
                       EncodingContext context) throws Exception
    {
        // Auto-unboxing means a null Character throws NullPointerException here; one char is
        // always exactly one two-byte code unit on the wire.
        dos.writeChar(o);
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        //noinspection ResultOfMethodCallIgnored
        data.readChar();
    }
}
