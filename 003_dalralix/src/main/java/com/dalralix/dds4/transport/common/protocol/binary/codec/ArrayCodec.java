/*
 * Serializes Java arrays as an element count followed by the elements, using the declared array
 * class on both ends to decide how elements are handled. Byte arrays go as one raw block. Other
 * primitive arrays pass each element to the encoder or decoder with the component type. Object
 * arrays put a dictionary class id before each element so that element's runtime class is
 * restored. skip consumes exactly what decode reads, so all three methods must keep the same
 * layout.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Array;

/**
 * Array codec
 */
public class ArrayCodec implements IFieldCodec<Object> {
    private static final long serialVersionUID = -7914950610085013337L;
    /**
     * Upper bound on the decoded element count, checked before the array is allocated so a corrupt
     * length cannot force a huge allocation; it counts elements, not bytes, so with 1000 a
     * 1000-element long[] of 8000 bytes still passes.
     */
    private final int maxMessageSize;

    public ArrayCodec(int maxMessageSize) {
        this.maxMessageSize = maxMessageSize;
    }

    @Override
    public Object decode(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass)
        throws Exception
    {
        int len = CodecUtils.decodeLength(protocolVersion, dis);
        if (len > maxMessageSize) {
            throw new IllegalArgumentException("Array length is " + len + " elements which is more than maximum " + maxMessageSize + " elements");
        }

        // fieldClass must be an array class; its component type, not anything on the wire, decides
        // how elements are read, so sender and receiver need the same declared type.
        Class componentType = fieldClass.getComponentType();
        Object res = Array.newInstance(componentType, len);

        if (componentType.isPrimitive()) {
            if (componentType == byte.class) {
                // readFully fills the whole array or throws EOFException, so a short stream never
                // yields a partly filled byte array.
                dis.readFully((byte [])res);
            } else {
                for (int i = 0; i < len; i++) {
                    Array.set(res, i, decoder.decodeValue(protocolVersion, dis, componentType, null));
                }
            }
        }
        else {
            for (int i = 0; i < len; i++) {
                // Each object element carries its own class id, which lets an Object[] hold values
                // of different types.
                Class cl = decoder.getDictionary().readClass(protocolVersion, dis);
                Array.set(res, i, (decoder.decodeValue(protocolVersion, dis, cl, null)));
            }
        }

        return res;
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Object value, SessionProtocolEncoder encoder, Class fieldClass,
                       EncodingContext context) throws Exception
    {
        int len = Array.getLength(value);
        CodecUtils.encodeLength(protocolVersion, dos, len);

        Class componentType = fieldClass.getComponentType();

        if (componentType.isPrimitive()) {
            if (componentType == byte.class) {
                // Raw bytes with no per-element framing, matching the single readFully on the
                // decode side.
                dos.write((byte [])value); // optimization: write byte array at once
            }
            else {
                for (int i = 0; i < len; i++) {
                    Object o = Array.get(value, i);
                    encoder.encodeValue(protocolVersion, dos, o, o != null ? componentType : null, context, null);
                }
            }
        }
        else {
            for (int i = 0; i < len; i++) {
                Object o = Array.get(value, i);
                // The class id goes before the value, the same order decode and skip read them in.
                encoder.getDictionary().writeClassId(protocolVersion, dos, o != null ? o.getClass() : null, context);
                encoder.encodeValue(protocolVersion, dos, o, o != null ? o.getClass() : null, context, null);
            }
        }
    }

    @Override
    public void skip(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        int len = CodecUtils.decodeLength(protocolVersion, dis);

        if (len > maxMessageSize) {
            throw new IllegalArgumentException("Array length is " + len + " elements which is more than maximum " + maxMessageSize + " elements");
        }

        Class componentType = fieldClass.getComponentType();

        if (componentType.isPrimitive()) {
            if (componentType == byte.class) {
                // The buffer is filled and discarded; it only advances the stream by len bytes.
                dis.readFully(new byte[len]);
            }
            else {
                for (int i = 0; i < len; i++) {
                    decoder.decodeValue(protocolVersion, dis, componentType, null);
                }
            }
        }
        else {
            for (int i = 0; i < len; i++) {
                Class cl = decoder.getDictionary().readClass(protocolVersion, dis);
                decoder.decodeValue(protocolVersion, dis, cl, null);
            }
        }
    }
}
