/*
 * Encodes and decodes array fields as a length prefix followed by the elements. The declared
 * component type picks one of three element layouts: a raw byte block for byte[], one value per
 * element for other primitive arrays, and a class id before each element for object arrays.
 * decode, encode and skip must choose the same layout for the same field class, or the stream
 * falls out of step.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Array;

public class ArrayCodec implements IFieldCodec<Object> {

    private static final long serialVersionUID = -7914950610085013337L;

    /**
     * Upper bound on the element count that decode and skip accept; a larger length throws
     * IllegalArgumentException before any array is allocated.
     */
    private final int maxMessageSize;

    public ArrayCodec(int maxMessageSize) {
        this.maxMessageSize = maxMessageSize;

    }

    @Override
    @SuppressWarnings({ "rawtypes", "deprecation" })
    public Object decode(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder,
            Class fieldClass) throws Exception {
        int len = CodecUtils.decodeLength(protocolVersion, dis);

        if(len > maxMessageSize) {
            throw new IllegalArgumentException("Array length is " + len + " elements which is more than maximum " + maxMessageSize + " elements");
        }

        // fieldClass must be an array class. Its component type fixes both the allocated array
        // type and the element layout read below; for example, int[].class yields int.class.
        Class<?> componentType = fieldClass.getComponentType();
        Object res = Array.newInstance(componentType, len);

        if(componentType.isPrimitive()) {
            if(componentType == byte.class) {
                // byte[] elements carry no per-element framing, so exactly len bytes are read in
                // one call.
                dis.readFully((byte[]) res);
            } else {
                for(int i = 0; i < len; i++) {
                    Array.set(res, i, decoder.decodeValue(protocolVersion, dis, componentType, null));
                }
            }
        } else {
            for(int i = 0; i < len; i++) {
                // Object arrays store each element's concrete class before its value, so elements
                // of subtypes decode as their own class.
                Class<?> cl = decoder.getDictionary().readClass(protocolVersion, dis);
                Array.set(res, i, decoder.decodeValue(protocolVersion, dis, cl, null));
            }
        }

        return res;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void encode(int protocolVersion, DataOutputStream dos, Object value, SessionProtocolEncoder encoder,
            Class fieldClass, EncodingContext context) throws Exception {
        int len = Array.getLength(value);

        CodecUtils.encodeLength(protocolVersion, dos, len);

        Class<?> componentType = fieldClass.getComponentType();

        if(componentType.isPrimitive()) {
            if(componentType == byte.class) {
                dos.write((byte[]) value);
            } else {
                for(int i = 0; i < len; i++) {
                    Object o = Array.get(value, i);
                    encoder.encodeValue(protocolVersion, dos, o, o != null ? componentType : null, context, null);
                }
            }
        } else {
            for(int i = 0; i < len; i++) {
                Object o = Array.get(value, i);
                // The runtime class, not the component type, is written and then used to encode,
                // which the decoder's readClass depends on. A null element passes null as the
                // class to both calls.
                encoder.getDictionary().writeClassId(protocolVersion, dos, o != null ? o.getClass() : null, context);
                encoder.encodeValue(protocolVersion, dos, o, o != null ? o.getClass() : null, context, null);
            }
        }
    }

    @Override
    @SuppressWarnings({ "rawtypes" })
    public void skip(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass)
            throws Exception {
        int len = CodecUtils.decodeLength(protocolVersion, dis);

        if(len > maxMessageSize) {
            throw new IllegalArgumentException("Array length is " + len + " elements which is more than maximum " + maxMessageSize + " elements");
        }

        Class<?> componentType = fieldClass.getComponentType();

        if(componentType.isPrimitive()) {
            if(componentType == byte.class) {
                // The bytes are read into a throwaway buffer of len bytes only to move the stream
                // forward.
                dis.readFully(new byte[len]);
            } else {
                for(int i = 0; i < len; i++) {
                    decoder.decodeValue(protocolVersion, dis, componentType, null);
                }
            }
        } else {
            for(int i = 0; i < len; i++) {
                Class<?> cl = decoder.getDictionary().readClass(protocolVersion, dis);
                decoder.decodeValue(protocolVersion, dis, cl, null);
            }
        }
    }

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Class<Object> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class<Object> fieldClass)
            throws Exception {
        // Reads nothing and returns java.lang.reflect.Array.class for every field.
        return (Class<Object>) (Class) Array.class;
    }

}
