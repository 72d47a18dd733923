/*
 * writeObject and the two readObject methods mirror each other. The stream carries no type
 * information, so the reader must be given the exact class of each value, or the collection and
 * element classes, in the order the values were written. Nested values recurse through
 * writeObject. A BitsSerializable writes and reads its own body after the presence byte this class
 * handles. The int and long helpers convert to and from fixed-width big-endian bytes.
 */
package com.dalralix.dds4.common;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * Compact stream form of the values of BitsSerializable objects. Each value is a presence byte
 * (0 for null), then: a String as int length and UTF-8 bytes, a BigDecimal as int scale and its
 * unscaled value's bytes as a String does, an enum constant as its name, a collection as its int
 * size and its elements, a BitsSerializable in its own form. Numbers are big-endian.
 */
public class Bits {

    private Bits() {
    }

    /**
     * An object written and read by itself in the stream form.
     */
    public interface BitsSerializable {

        void writeObject(OutputStream os) throws IOException;

        /**
         * Bits.readObject calls this on a fresh instance made by its no-arg constructor, after it
         * has consumed the presence byte. An implementation has to read back exactly what its
         * writeObject wrote.
         */
        void readObject(InputStream is) throws IOException;

        int size() throws IOException;
    }

    public static void writeObject(OutputStream os, Object value) throws IOException {
        if (value == null) {
            os.write(0);
            return;
        }
        // The presence byte goes out before the type is checked, so an unsupported value throws
        // after a 1 has already been written.
        os.write(1);
        if (value instanceof String) {
            writeBytes(os, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof BigDecimal) {
            BigDecimal decimal = (BigDecimal) value;
            // For 12.34, scale is 2 and the unscaled value is 1234, whose two's-complement bytes
            // are 04 D2. The stream gets 01, then 00 00 00 02, then 00 00 00 02 and 04 D2.
            os.write(intBytes(decimal.scale()));
            writeBytes(os, decimal.unscaledValue().toByteArray());
        } else if (value instanceof Enum) {
            writeBytes(os, ((Enum<?>) value).name().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof Collection) {
            os.write(intBytes(((Collection<?>) value).size()));
            for (Object element : (Collection<?>) value) {
                // Each element gets its own presence byte, so null elements are written as a
                // single 0.
                writeObject(os, element);
            }
        } else if (value instanceof BitsSerializable) {
            ((BitsSerializable) value).writeObject(os);
        } else {
            throw new IllegalArgumentException("Unsupported type " + value.getClass().getName());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T readObject(InputStream is, Class<T> type) throws IOException {
        // -1 means the stream ended before the presence byte.
        int present = is.read();
        if (present < 0) {
            throw new EOFException();
        }
        if (present == 0) {
            return null;
        }
        // A collection type matches none of these branches and ends in the final throw;
        // collections are read with the three-argument overload.
        if (type == String.class) {
            return (T) new String(readBytes(is), StandardCharsets.UTF_8);
        } else if (type == BigDecimal.class) {
            int scale = getInt(read(is, new byte[4]));
            return (T) new BigDecimal(new BigInteger(readBytes(is)), scale);
        } else if (type.isEnum()) {
            // Enum.valueOf throws IllegalArgumentException when the name read is not a constant of
            // the type, for example after a constant was renamed.
            return (T) Enum.valueOf((Class) type, new String(readBytes(is), StandardCharsets.UTF_8));
        } else if (BitsSerializable.class.isAssignableFrom(type)) {
            try {
                // The type needs an accessible no-arg constructor. A missing or inaccessible one
                // surfaces as an IOException wrapping the reflection error.
                BitsSerializable object = (BitsSerializable) type.getDeclaredConstructor().newInstance();
                object.readObject(is);
                return (T) object;
            } catch (ReflectiveOperationException e) {
                throw new IOException("Cannot create " + type.getName(), e);
            }
        }
        throw new IllegalArgumentException("Unsupported type " + type.getName());
    }

    /**
     * Reads a collection of the given type whose elements are of elementType.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T readObject(InputStream is, Class<? extends Collection> collectionType, Class<?> elementType) throws IOException {
        int present = is.read();
        if (present < 0) {
            throw new EOFException();
        }
        if (present == 0) {
            return null;
        }
        // A negative size from the stream leaves the loop unrun and returns an empty collection.
        int size = getInt(read(is, new byte[4]));
        Collection<Object> collection;
        try {
            // collectionType has to be a concrete class such as ArrayList; an interface like List
            // has no constructor and ends in the IOException below.
            collection = collectionType.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IOException("Cannot create " + collectionType.getName(), e);
        }
        for (int i = 0; i < size; i++) {
            if (BitsSerializable.class.isAssignableFrom(elementType)) {
                // This branch reads the element's presence byte itself. The other branch leaves it
                // to readObject(is, elementType), so both consume the byte that writeObject put
                // before each element.
                int elementPresent = is.read();
                if (elementPresent < 0) {
                    throw new EOFException();
                }
                if (elementPresent == 0) {
                    collection.add(null);
                    continue;
                }
                try {
                    BitsSerializable element = (BitsSerializable) elementType.getDeclaredConstructor().newInstance();
                    element.readObject(is);
                    collection.add(element);
                } catch (ReflectiveOperationException e) {
                    throw new IOException("Cannot create " + elementType.getName(), e);
                }
            } else {
                // An elementType that is itself a collection class reaches the unsupported-type
                // throw, so nested collections cannot be read this way.
                collection.add(readObject(is, elementType));
            }
        }
        return (T) collection;
    }

    private static void writeBytes(OutputStream os, byte[] bytes) throws IOException {
        os.write(intBytes(bytes.length));
        os.write(bytes);
    }

    private static byte[] readBytes(InputStream is) throws IOException {
        // The array is sized from the length read off the stream before any of its bytes arrive.
        int length = getInt(read(is, new byte[4]));
        if (length < 0) {
            throw new IOException("Negative length " + length);
        }
        return read(is, new byte[length]);
    }

    private static byte[] intBytes(int value) {
        // Big-endian: 258 becomes 00 00 01 02, and -1 becomes FF FF FF FF.
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    private static int getInt(byte[] bytes) {
        // The & 0xFF stops sign extension. Without it, a byte 0x80 would widen to -128 and set all
        // higher bits. Needs at least four bytes.
        return (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | bytes[3] & 0xFF;
    }

    public static byte[] longBytes(long value) {
        byte[] bytes = new byte[8];
        // Fills from the last index backwards with an unsigned shift: 1 becomes seven 00 bytes
        // followed by 01.
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    public static long getLong(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // Inverse of longBytes, reading the first eight bytes most significant first.
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /**
     * Fills the buffer from the stream and returns it; fails when the stream ends first.
     */
    public static byte[] read(InputStream is, byte[] buffer) throws IOException {
        int offset = 0;
        while (offset < buffer.length) {
            // InputStream.read may return fewer bytes than asked, so the loop keeps reading until
            // the buffer is full. An empty buffer returns at once without touching the stream.
            int n = is.read(buffer, offset, buffer.length - offset);
            if (n < 0) {
                throw new EOFException("Stream ended after " + offset + " of " + buffer.length + " bytes");
            }
            offset += n;
        }
        return buffer;
    }
}
