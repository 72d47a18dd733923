/*
 * Turns a field value into a deflate stream on the caller's output, and turns such a stream back
 * into a value. compress first serializes any value that is not a byte[], then deflates the bytes
 * either with no compression or at the default level. decompress inflates the whole input and,
 * unless the caller asks for byte[], deserializes the result under SerializableCodec.CLASS_FILTER.
 * The two calls must agree on the type: bytes compressed from a byte[] are read back with
 * byte[].class, and serialized values with the value's class.
 */
package com.dalralix.dds4.transport.common.protocol.binary.compression;

import com.dalralix.dds4.transport.common.protocol.binary.CompressionLevel;
import com.dalralix.dds4.transport.common.protocol.binary.codec.SerializableCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Deflate compression of field values. A byte[] is compressed as is; any other value is
 * compressed in its Java serialized form, and read back only if its classes are the JDK's or the
 * platform's own.
 */
public class CompressionUtils {

    private CompressionUtils() {
    }

    public static void compress(Object value, OutputStream out, CompressionLevel level) throws IOException {
        byte[] data;
        if (value instanceof byte[]) {
            data = (byte[]) value;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
                oos.writeObject(value);
            }
            data = baos.toByteArray();
        }
        // Every level other than NONE maps to DEFAULT_COMPRESSION. NONE still writes a valid
        // deflate stream, only in stored blocks, so the output is slightly larger than the input.
        Deflater deflater = new Deflater(level == CompressionLevel.NONE ? Deflater.NO_COMPRESSION : Deflater.DEFAULT_COMPRESSION);
        try {
            DeflaterOutputStream dos = new DeflaterOutputStream(out, deflater);
            dos.write(data);
            // finish writes the last block without closing out, so the caller can keep writing to
            // it. The deflater was passed in, so the stream does not end it; the finally block
            // frees its native memory.
            dos.finish();
            dos.flush();
        } finally {
            deflater.end();
        }
    }

    public static Object decompress(byte[] data, Class<?> type) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(data))) {
            byte[] buf = new byte[4096];
            for (int n = in.read(buf); n > 0; n = in.read(buf)) {
                baos.write(buf, 0, n);
            }
        }
        // Any type other than byte[] goes through ObjectInputStream. If the bytes were not
        // serialized, the missing stream header fails there with an IOException.
        if (type == byte[].class) {
            return baos.toByteArray();
        }
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(baos.toByteArray()))) {
            // The filter is set before readObject. A class the filter rejects makes readObject
            // throw InvalidClassException instead of building the object.
            ois.setObjectInputFilter(SerializableCodec.CLASS_FILTER);
            return type.cast(ois.readObject());
        }
    }
}
