/*
 * Writes a map as the class id of its map type, an entry count, then for each entry a key class id
 * and key followed by a value class id and value, and reads the same layout back in the same
 * order. Each key and value is handed to the session encoder or decoder, so entries can be of any
 * type the protocol supports, including nested maps. The entry count is capped at one fortieth of
 * the maximum message size before anything is allocated.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Map codec.
 */
public class MapCodec<K,V> implements IFieldCodec<Map<K, V>> {

    private static final long serialVersionUID = -8259811109248945362L;

    /**
     * Upper bound in bytes for a whole message; decode and skip divide it by 40 to get the largest
     * entry count they accept.
     */
    private final int maxMessageSize;

    public MapCodec(int maxMessageSize) {
        this.maxMessageSize = maxMessageSize;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<K, V> decode(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        // Reads the map's class id, which encode writes before the count, so this must happen
        // first.
        Class<?> mapClass = decodeFieldType(protocolVersion, dis, decoder, fieldClass);

        int size = CodecUtils.decodeLength(protocolVersion, dis);

        // Integer division, so with maxMessageSize 1,000,000 at most 25,000 entries pass, and a
        // size below 40 rejects every non-empty map.
        if (size > (maxMessageSize / 40)) {
            throw new IllegalArgumentException("Map size is " + size + " elements which is more than maximum " + (maxMessageSize / 40) + " elements");
        }

        Map<K, V> map = null;
        // Map is an interface and cannot be instantiated reflectively, so it and HashMap are built
        // directly. Presizing to size/0.75+1 (12 entries gives 17) keeps all entries under the
        // default 0.75 load factor without rehashing.
        if (mapClass == Map.class || mapClass == HashMap.class) {
            map = new HashMap<K, V>((int)(size / 0.75) + 1);
        }
        if (map == null) {
            // Any other map class is created through its no-argument constructor and fails with an
            // exception if it has none.
            map = (Map)mapClass.newInstance();
        }
        for (int i = 0; i < size; i++) {
            Class<? extends K> keyClass = decoder.getDictionary().readClass(protocolVersion, dis);
            K key = decoder.decodeValue(protocolVersion, dis, keyClass, null);
            Class<? extends V> valClass = decoder.getDictionary().readClass(protocolVersion, dis);
            V val = decoder.decodeValue(protocolVersion, dis, valClass, null);
            map.put(key, val);
        }
        return map;
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Map<K, V> map, SessionProtocolEncoder encoder, Class fieldClass, EncodingContext context) throws Exception {
        // A declared field class, when given, is written in place of the runtime class, so the
        // reader builds the declared type.
        Class<?> mapClass = map.getClass();
        if (fieldClass != null) {
            mapClass = fieldClass;
        }
        encoder.getDictionary().writeClassId(protocolVersion, dos, mapClass, context);
        CodecUtils.encodeLength(protocolVersion, dos, map.size());
        for (Map.Entry<K, V> entry : map.entrySet()) {
            // Key and value carry their own class ids so decode can pick the matching codec per
            // entry; a null key or value passes null as its class.
            encoder.getDictionary().writeClassId(protocolVersion, dos, entry.getKey() != null ? entry.getKey().getClass() : null, context);
            encoder.encodeValue(protocolVersion, dos, entry.getKey(), entry.getKey() != null ? entry.getKey().getClass() : null, context, null);
            encoder.getDictionary().writeClassId(protocolVersion, dos, entry.getValue() != null ? entry.getValue().getClass() : null, context);
            encoder.encodeValue(protocolVersion, dos, entry.getValue(), entry.getValue() != null ? entry.getValue().getClass() : null, context, null);
        }
    }

    @Override
    public void skip(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        // The map class id is read and dropped, and each entry is still fully decoded, because the
        // format stores no byte length for the map.
        decoder.getDictionary().readClass(protocolVersion, dis);

        int size = CodecUtils.decodeLength(protocolVersion, dis);
        if (size > (maxMessageSize / 40)) {
            throw new IllegalArgumentException("Map size is " + size + " elements which is more than maximum " + (maxMessageSize / 40) + " elements");
        }
        for (int i = 0; i < size; i++) {
            Class<?> keyClass = decoder.getDictionary().readClass(protocolVersion, dis);
            decoder.decodeValue(protocolVersion, dis, keyClass, null);
            Class<?> valClass = decoder.getDictionary().readClass(protocolVersion, dis);
            decoder.decodeValue(protocolVersion, dis, valClass, null);
        }
    }

    @Override
    public Class<Map<K, V>> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class<Map<K, V>> fieldClass) throws Exception {
        // Consumes the class id from the stream rather than returning the given class.
        return decoder.getDictionary().readClass(protocolVersion, dis);
    }
}
