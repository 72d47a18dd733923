/*
 * Embeds a whole protocol message as a field, framed by a length prefix. Encoding serializes the
 * nested message into its own buffer, then writes the length and the bytes; decoding reads exactly
 * that many bytes and decodes a message from them. The length is checked against the maximum
 * message size in decode, skip and decodeFieldType before anything else is read.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.BinaryProtocolMessage;
import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * This is codec that can serialize and deserialize other {@link BinaryProtocolMessage}s nested as fields.
 *
 */
public class ProtocolMessageCodec implements IFieldCodec<BinaryProtocolMessage> {

    private static final long serialVersionUID = 9090125400451750594L;

    /**
     * Largest nested message length in bytes accepted from the stream.
     */
    private final int maxMessageSize;

    public ProtocolMessageCodec(int maxMessageSize) {
        this.maxMessageSize = maxMessageSize;
    }

    @Override
    public BinaryProtocolMessage decode(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        int len = CodecUtils.decodeLength(protocolVersion, dis);
        if (len > maxMessageSize) {
            throw new IllegalArgumentException("Field length is " + len + " bytes which is more than maximum " + maxMessageSize + " bytes");
        }

        // The body is copied into its own buffer so the nested decoder cannot read past the field
        // into the bytes that follow.
        byte[] data = new byte[len];
        dis.readFully(data);
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        DataInputStream ois = new DataInputStream(bais);
        return decoder.decodeMessage(protocolVersion, ois);
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, BinaryProtocolMessage o, SessionProtocolEncoder encoder, Class fieldClass, EncodingContext context) throws Exception {
        // The nested message is encoded into a fresh buffer whose positions start at zero, so the
        // context offset is moved to the outer stream's current size plus 4 while it runs and the
        // old value is put back afterwards for the enclosing message.
        int previousOffset = context.getDeferredPositionOffset();
        context.setDeferredPositionOffset(dos.size() + 4);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream oos = new DataOutputStream(baos);
        encoder.encodeMessage(protocolVersion, oos, o, context);
        byte[] data = baos.toByteArray();
        // The length can only be written after the nested bytes exist, which is why they go
        // through a buffer first.
        CodecUtils.encodeLength(protocolVersion, dos, data.length);
        dos.write(data);
        context.setDeferredPositionOffset(previousOffset);
    }

    @Override
    public void skip(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        int len = CodecUtils.decodeLength(protocolVersion, dis);
        if (len > maxMessageSize) {
            throw new IllegalArgumentException("Field length is " + len + " bytes which is more than maximum " + maxMessageSize + " bytes");
        }
        // Skipping needs only the length prefix; the body is not parsed.
        dis.skipBytes(len);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<BinaryProtocolMessage> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class<BinaryProtocolMessage> fieldClass) throws Exception {
        // Reads the length prefix, then reads the message class straight from the bytes that
        // follow without consuming the rest of the body.
        int len = CodecUtils.decodeLength(protocolVersion, dis);
        if (len > maxMessageSize) {
            throw new IllegalArgumentException("Field length is " + len + " bytes which is more than maximum " + maxMessageSize + " bytes");
        }
        return (Class<BinaryProtocolMessage>) decoder.decodeMessageClass(protocolVersion, dis);
    }
}
