/*
 * Builds one instance of every field codec up front and hands out the matching one for a class, so
 * all fields of a type share the same codec object. getValueCodec tests the class against a fixed
 * chain of checks in which the first match wins. Exact-class checks come first and
 * isAssignableFrom checks follow in order, so a class that passes several later tests gets the
 * earliest. The constructor's size limit goes to the codecs that read lengths from the stream,
 * while getCustomClassCodec is a narrower lookup that answers only for CurrencyMarket.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.BinaryProtocolMessage;
import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Codec factory and cache
 */
public class CodecFactoryAndCache {
    private final NullCodec<?> nullCodec;
    private final IntegerCodec integerCodec;
    private final ShortCodec shortCodec;
    private final LongCodec longCodec;
    private final BooleanCodec booleanCodec;
    private final FloatCodec floatCodec;
    private final DoubleCodec doubleCodec;
    private final CharacterCodec characterCodec;
    private final ByteCodec byteCodec;
    private final StringCodec stringCodec;
    private final BigDecimalCodec bigDecimalCodec;
    private final DateCodec dateCodec;
    private final CollectionCodec collectionCodec;
    private final MapCodec mapCodec;
    private final ArrayCodec arrayCodec;
    private final CurrencyCodec currencyCodec;
    private final EnumCodec enumCodec;
    private final ProtocolMessageCodec protocolMessageCodec;
    private final SerializableCodec serializableCodec;
    private final CurrencyMarketCodec currencyMarketCodec;

    private final int maxMessageSize;

    /**
     * Codecs that take maxMessageSize apply it to the counts or byte lengths they decode; the
     * fixed-width codecs need no limit.
     */
    public CodecFactoryAndCache(String transportName, int maxMessageSize) {
        this.maxMessageSize = maxMessageSize;
        nullCodec = new NullCodec();
        integerCodec = new IntegerCodec();
        shortCodec = new ShortCodec();
        longCodec = new LongCodec();
        booleanCodec = new BooleanCodec();
        floatCodec = new FloatCodec();
        doubleCodec = new DoubleCodec();
        characterCodec = new CharacterCodec();
        byteCodec = new ByteCodec();
        stringCodec = new StringCodec(maxMessageSize);
        bigDecimalCodec = new BigDecimalCodec(maxMessageSize);
        dateCodec = new DateCodec();
        collectionCodec = new CollectionCodec(maxMessageSize);
        mapCodec = new MapCodec(maxMessageSize);
        arrayCodec = new ArrayCodec(maxMessageSize);
        currencyCodec = new CurrencyCodec();
        enumCodec = new EnumCodec();
        protocolMessageCodec = new ProtocolMessageCodec(maxMessageSize);
        serializableCodec = new SerializableCodec(maxMessageSize);
        currencyMarketCodec = new CurrencyMarketCodec(maxMessageSize);
    }

    @SuppressWarnings("unchecked")
    public <O> IFieldCodec<O> getValueCodec(int protocolVersion, Class<? extends O> typeClass) {
        // A null class, which the collection and array encoders pass for null object elements,
        // maps to the null codec.
        if (typeClass == null) {
            return (IFieldCodec<O>) nullCodec;
        }
        else if (typeClass == int.class || typeClass == Integer.class) {
            return (IFieldCodec<O>) integerCodec;
        }
        else if (typeClass == Short.class || typeClass == short.class) {
            return (IFieldCodec<O>) shortCodec;
        }
        else if (typeClass == Long.class || typeClass == long.class) {
            return (IFieldCodec<O>) longCodec;
        }
        else if (typeClass == Boolean.class || typeClass == boolean.class) {
            return (IFieldCodec<O>) booleanCodec;
        }
        else if (typeClass == Float.class || typeClass == float.class) {
            return (IFieldCodec<O>) floatCodec;
        }
        else if (typeClass == Double.class || typeClass == double.class) {
            return (IFieldCodec<O>) doubleCodec;
        }
        else if (typeClass == Character.class || typeClass == char.class) {
            return (IFieldCodec<O>) characterCodec;
        }
        else if (typeClass == Byte.class || typeClass == byte.class) {
            return (IFieldCodec<O>) byteCodec;
        }
        else if (typeClass == String.class) {
            return (IFieldCodec<O>) stringCodec;
        }
        else if (typeClass == BigDecimal.class) {
            return (IFieldCodec<O>) bigDecimalCodec;
        }
        else if (typeClass == Date.class) {
            return (IFieldCodec<O>) dateCodec;
        }
        else if (List.class == typeClass) {
            return collectionCodec;
        }
        else if (Set.class == typeClass) {
            return collectionCodec;
        }
        else if (Map.class == typeClass) {
            return mapCodec;
        }
        else if (typeClass.isArray()) {
            return (IFieldCodec<O>) arrayCodec;
        }
        else if (Currency.class == typeClass) {
            return (IFieldCodec<O>) currencyCodec;
        }
        else if (EnumDecodable.class.isAssignableFrom(typeClass)) {
            return (IFieldCodec<O>) enumCodec;
        } else if (CurrencyMarket.class.equals(typeClass) && protocolVersion >= 2) {
            return (IFieldCodec<O>) currencyMarketCodec;
        }
        else if (BinaryProtocolMessage.class.isAssignableFrom(typeClass)) {
            return (IFieldCodec<O>) protocolMessageCodec;
        }
        else if (Serializable.class.isAssignableFrom(typeClass)) {
            return (IFieldCodec<O>) serializableCodec;
        }
        else {
            // A class that is not Serializable and matched none of the checks above fails here.
            throw new IllegalStateException("Unsupported data type: " + typeClass.getCanonicalName());
        }
    }

    @SuppressWarnings("unchecked")
    public <O> IFieldCodec<O> getCustomClassCodec(int protocolVersion, Class<? extends O> typeClass) {
        // Same version rule as in getValueCodec; every other class, or CurrencyMarket at an older
        // version, yields null.
        if (CurrencyMarket.class.equals(typeClass) && protocolVersion >= 2) {
            return (IFieldCodec<O>) currencyMarketCodec;
        }

        return null;
    }
}
