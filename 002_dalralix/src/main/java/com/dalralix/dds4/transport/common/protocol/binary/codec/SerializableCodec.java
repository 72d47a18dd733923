/*
 * Carries any Serializable value as a length-prefixed blob of standard Java serialization. Encode
 * serializes into a buffer and writes its length then its bytes; decode reads that many bytes and
 * deserializes them with a class filter applied. Skip moves past the blob using the length alone.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableCodec implements IFieldCodec<Serializable> {

    private static final long serialVersionUID = -655486430501689113L;

    /**
     * The messages' serializable fields hold JDK values (SQL parameters, dates, addresses) and the
     * platform's own types, so only those classes are read. Compressed fields are read through
     * the same filter.
     */
    public static final ObjectInputFilter CLASS_FILTER = ObjectInputFilter.Config.createFilter("java.**;com.dalralix.**;!*");

    /**
     * Largest blob length in bytes that decode and skip accept.
     */
    private final int maxMessageSize;

    public SerializableCodec(int maxMessageSize) {
        this.maxMessageSize = maxMessageSize;
    }

    @Override
    public Serializable decode(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        int len = CodecUtils.decodeLength(protocolVersion, dis);
        if (len > maxMessageSize) {
            throw new IllegalArgumentException("Field length is " + len + " bytes which is more than maximum " + maxMessageSize + " bytes");
        }

        byte[] data = new byte[len];
        // readFully reads exactly len bytes or throws, so a short stream fails here instead of
        // yielding a partial object.
        dis.readFully(data);
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // The filter must be set before readObject; the JDK throws IllegalStateException if it is
        // set once reading has begun.
        ois.setObjectInputFilter(CLASS_FILTER);
        return (Serializable) ois.readObject();
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Serializable value, SessionProtocolEncoder encoder, Class fieldClass, EncodingContext context) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Each value gets its own object stream, so the blob includes the serialization header and
        // decode can open a fresh ObjectInputStream on it.
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(value);
        byte[] data = baos.toByteArray();
        CodecUtils.encodeLength(protocolVersion, dos, data.length);
        dos.write(data);
    }

    @Override
    public void skip(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        int len = CodecUtils.decodeLength(protocolVersion, dis);
        if (len > maxMessageSize) {
            throw new IllegalArgumentException("Field length is " + len + " bytes which is more than maximum " + maxMessageSize + " bytes");
        }
        dis.skipBytes(len);
    }

    @Override
    public Class<Serializable> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class<Serializable> fieldClass) throws Exception {
        // Nothing is read: the concrete class travels inside the serialized bytes, so the declared
        // type is returned unchanged.
        return fieldClass;
    }

}
