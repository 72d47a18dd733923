/*
 * Base class for binary protocol messages. It adds static helpers that render any value as text,
 * optionally cut to a maximum length, and protected helpers that subclasses use to turn stored
 * field bytes back into objects. objectToString recurses into arrays, shows a byte array only by
 * its length and a BigDecimal without an exponent. Both length-limited paths end in cut.
 * decodeType builds on decodeBody, which decodes at StaticBinaryMessageCodec.CURRENT_VERSION.
 */
package com.dalralix.dds4.transport.common.protocol.binary;

import com.dalralix.dds4.transport.common.protocol.binary.compression.CompressionUtils;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.math.BigDecimal;

/**
 * Base of every message the binary protocol carries. Subclasses name their field handler with
 * {@link DirectHandler}.
 */
public abstract class BinaryProtocolMessage implements Serializable {

    private static final long serialVersionUID = -4329526370516385712L;

    public BinaryProtocolMessage() {
    }

    public BinaryProtocolMessage(BinaryProtocolMessage object) {
    }

    public static String objectToString(Object object) {
        if (object == null) {
            return "null";
        }
        if (object instanceof byte[]) {
            return "byte[" + ((byte[]) object).length + "]";
        }
        if (object instanceof BigDecimal) {
            return ((BigDecimal) object).toPlainString();
        }
        if (object.getClass().isArray()) {
            StringBuilder sb = new StringBuilder("[");
            // Array.get boxes primitive elements, so int[][]{{1,2},{3}} becomes "[[1,2],[3]]".
            for (int i = 0; i < Array.getLength(object); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(objectToString(Array.get(object, i)));
            }
            return sb.append("]").toString();
        }
        return object.toString();
    }

    /**
     * At most maxLength characters; a longer text is cut and ends in "...".
     */
    public static String objectToString(Object object, int maxLength) {
        // A message renders itself through its own toString(maxLength), which cuts already, so the
        // second cut leaves that text unchanged.
        String str = object instanceof BinaryProtocolMessage ? ((BinaryProtocolMessage) object).toString(maxLength)
                : objectToString(object);
        return cut(str, maxLength);
    }

    private static String cut(String str, int maxLength) {
        if (maxLength <= 0) {
            return "";
        }
        if (str.length() <= maxLength) {
            return str;
        }
        // With no room for the ellipsis the text is cut bare. For "abcdefgh", maxLength 3 gives
        // "abc" and maxLength 5 gives "ab...".
        if (maxLength <= 3) {
            return str.substring(0, maxLength);
        }
        return str.substring(0, maxLength - 3) + "...";
    }

    public String toString(int maxLength) {
        return cut(toString(), maxLength);
    }

    /**
     * Decodes a lazily kept field from its bytes, as written by StaticBinaryMessageCodec without a
     * version byte.
     */
    protected Object decodeBody(byte[] data, Class<?> expectedType) {
        // A null result passes the cast. A decoded object of another type makes the cast throw
        // ClassCastException.
        return expectedType.cast(StaticBinaryMessageCodec.decodeBinaryMessage(data, StaticBinaryMessageCodec.CURRENT_VERSION));
    }

    protected Class<?> decodeType(byte[] data, Class<?> expectedType) {
        Object body = decodeBody(data, expectedType);
        // The whole body is decoded only to learn its runtime class, and a null body gives null.
        return body != null ? body.getClass() : null;
    }

    protected Object decompress(byte[] data, Class<?> type) {
        try {
            return CompressionUtils.decompress(data, type);
        } catch (Exception e) {
            // Any failure is wrapped with the field type and the owning message class, so the
            // cause names both.
            throw new IllegalStateException("Cannot decompress " + type.getName() + " field of " + getClass().getName(), e);
        }
    }
}
