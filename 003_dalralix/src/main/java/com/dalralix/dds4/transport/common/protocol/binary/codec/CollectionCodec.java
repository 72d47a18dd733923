/*
 * Writes a collection as its class id and element count, then a class id and value for each
 * element; decode and skip read back exactly that sequence. decode maps List and ArrayList to a
 * pre-sized ArrayList and Set and HashSet to a pre-sized HashSet. Any other Collection class is
 * built through its no-argument constructor, so the container type comes back as the class id sent
 * dictates.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Collection codec
 */
public class CollectionCodec<O> implements IFieldCodec<Collection<O>> {
    private static final long serialVersionUID = -3405113167516787290L;

    private final int maxMessageSize;

    public CollectionCodec(int maxMessageSize) {
        this.maxMessageSize = maxMessageSize;
    }

    @Override
    public Collection<O> decode(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass)
        throws Exception
    {
        Class collectionClass = decoder.getDictionary().readClass(protocolVersion, dis);
        int size = CodecUtils.decodeLength(protocolVersion, dis);
        // Element counts are limited to a twentieth of maxMessageSize; with 1,000,000 the largest
        // accepted size is 50,000.
        if (size > maxMessageSize / 20) {
            throw new IllegalArgumentException("Collection size is " + size
                + " elements which is more than maximum " + maxMessageSize / 20 + " elements");
        }
        Collection<O> list = null;
        if (collectionClass == List.class || collectionClass == ArrayList.class) {
            list = new ArrayList<O>(size);
        } else if (collectionClass == Set.class || collectionClass == HashSet.class) {
            // Sized so the elements fit under HashSet's default 0.75 load factor without
            // rehashing: size 30 gives 41, and 41 * 0.75 = 30.75.
            list = new HashSet<O>((int) (size / 0.75) + 1);
        }
        if (list == null) {
            // Also covers a null class id, which fails with IllegalArgumentException before any
            // reflective construction is tried.
            if (collectionClass == null || !Collection.class.isAssignableFrom(collectionClass)) {
                throw new IllegalArgumentException("Class " + (collectionClass != null ? collectionClass.getName() : null)
                    + " is not a collection type");
            }
            list = (Collection<O>) collectionClass.newInstance();
        }
        for (int i = 0; i < size; i++) {
            // Per-element class ids let one collection hold values of different types.
            Class<? extends O> cl = decoder.getDictionary().readClass(protocolVersion, dis);
            O value = (O) decoder.decodeValue(protocolVersion, dis, cl, null);
            list.add(value);
        }
        return list;
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Collection<O> collection, SessionProtocolEncoder encoder,
                       Class fieldClass, EncodingContext context) throws Exception
    {
        Class collectionClass = collection.getClass();
        // A declared field class replaces the runtime class, so a field typed List is sent as List
        // and decoded into an ArrayList whatever implementation was encoded.
        if (fieldClass != null) {
            collectionClass = fieldClass;
        }
        encoder.getDictionary().writeClassId(protocolVersion, dos, collectionClass, context);

        CodecUtils.encodeLength(protocolVersion, dos, collection.size());

        for (O o : collection) {
            encoder.getDictionary().writeClassId(protocolVersion, dos, o != null ? o.getClass() : null, context);
            encoder.encodeValue(protocolVersion, dos, o, o != null ? o.getClass() : null, context, null);
        }
    }

    @Override
    public void skip(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        // The collection class id is read only to move past it.
        decoder.getDictionary().readClass(protocolVersion, dis);
        int size = CodecUtils.decodeLength(protocolVersion, dis);
        if (size > maxMessageSize / 20) {
            throw new IllegalArgumentException("Collection size is " + size
                + " elements which is more than maximum " + maxMessageSize / 20 + " elements");
        }

        for (int i = 0; i < size; i++) {
            Class cl = decoder.getDictionary().readClass(protocolVersion, dis);
            decoder.decodeValue(protocolVersion, dis, cl, null);
        }
    }
}
