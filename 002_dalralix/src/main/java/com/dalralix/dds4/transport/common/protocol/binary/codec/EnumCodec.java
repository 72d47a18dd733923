/*
 * Sends an EnumDecodable value as a dictionary class id followed by the int from getValue(), and
 * on the receiving side turns that pair back into an instance. Decoding first resolves the class
 * through decodeFieldType. It then looks the int up in a per-class cache, which is filled by
 * reflective calls to the class's static fromValue(int) or, when that method is absent, values().
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnumCodec implements IFieldCodec<EnumDecodable> {

    private static final Logger log = LoggerFactory.getLogger(EnumCodec.class);

    private static final long serialVersionUID = 7873275862843215158L;

    /**
     * Maps each enum class to its int-to-instance lookups; entries are added on the first
     * successful decode and are never removed. transient keeps the cache out of serialization.
     */
    private final transient ConcurrentHashMap<Class<? extends EnumDecodable>, ConcurrentHashMap<Integer, EnumDecodable>> cache = new ConcurrentHashMap<>();

    @Override
    public EnumDecodable decode(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder,
            Class fieldClass) throws Exception {
        // decodeFieldType reads the class id from the stream, so it must run before readInt to
        // consume bytes in the order encode wrote them.
        Class<? extends EnumDecodable> enumClass = decodeFieldType(protocolVersion, dis, decoder, fieldClass);
        int value = dis.readInt();
        ConcurrentHashMap<Integer, EnumDecodable> decodableMap = cache.get(enumClass);
        if(decodableMap == null) {
            decodableMap = new ConcurrentHashMap<>();
            cache.put(enumClass, decodableMap);
        }
        EnumDecodable result = decodableMap.get(value);
        // A null result is not cached, so a value that cannot be decoded repeats the reflective
        // lookup and the warning each time it appears.
        if(result == null) {
            result = doDecode(enumClass, value);
            if(result != null) {
                decodableMap.put(value, result);
            }
        }


        return result;
    }

    public EnumDecodable doDecode(Class<? extends EnumDecodable> enumClass, int value) throws Exception{
        try {
            Method m = enumClass.getMethod("fromValue", int.class);
            //static call, pass null
            return (EnumDecodable) m.invoke(null, value);
        } catch(NoSuchMethodException e)  {
            try {
                Method m = enumClass.getMethod("values");
                // Without fromValue, the int is used as an index into values(), so it decodes to
                // the sent constant only when getValue() matches the constant's position; an
                // out-of-range index is caught and yields null.
                return ((EnumDecodable[]) m.invoke(null))[value];
            } catch(Exception e1) {
                log.warn(getClass().getName()+": Error decoding enum field, enum: " + enumClass.getName() + ", value: " + value);
                return null;
            }
        } catch(Exception e) {
            log.warn(getClass().getName()+": Error decoding enum field, enum: " + enumClass.getName() + ", value: " + value);
        }
        return null;
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, EnumDecodable value, SessionProtocolEncoder encoder,
            Class fieldClass, EncodingContext context) throws Exception {
        // value must be non-null, since its runtime class is taken for the class id.
        encoder.getDictionary().writeClassId(protocolVersion, dos, value.getClass(), context);
        dos.writeInt(value.getValue());
    }

    @Override
    public void skip(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass)
            throws Exception {
        decoder.getDictionary().readClass(protocolVersion, dis);
        dis.readInt();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<EnumDecodable> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder,
            Class<EnumDecodable> fieldClass) throws Exception {
        return decoder.getDictionary().readClass(protocolVersion, dis);
    }

}
