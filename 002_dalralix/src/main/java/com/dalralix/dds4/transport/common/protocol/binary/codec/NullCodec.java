/*
 * Stands in for a field that takes no space on the wire: encode and skip touch no bytes, decode
 * always yields null, and the reported field type is Object.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class NullCodec<O> implements IFieldCodec<O> {

    private static final long serialVersionUID = -2401464169652366157L;

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, O o, SessionProtocolEncoder encoder, Class fieldClass, EncodingContext context) throws Exception {
    }

    @Override
    public O decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        return null;
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<O> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class<O> fieldClass) throws Exception {
        // No bytes are read; Object is returned whatever class is passed in.
        return (Class<O>) Object.class;
    }
}
