/*
 * Writes a BinaryProtocolMessage as its class id followed by its fields, in the layout that
 * SessionProtocolDecoder reads. encodeMessage resolves the class through the dictionary, writes
 * the id, and then either lets a custom class codec write the body or writes each field listed by
 * the class's DirectInvocationHandler. For each field, handler-supplied compressed bytes are
 * preferred; otherwise the field value is fetched, and null values or empty List, Set or Map
 * values are left out entirely. In field-length mode every written field is length-prefixed, and
 * compressed fields are length-prefixed in both modes. Both ends must therefore agree on the
 * dictionary's field-length mode. Codecs looked up for a field are cached on its FieldInfo.
 */
package com.dalralix.dds4.transport.common.protocol.binary;

import com.dalralix.dds4.common.ExceptionsStatisticService;
import com.dalralix.dds4.transport.common.protocol.binary.codec.CodecFactoryAndCache;
import com.dalralix.dds4.transport.common.protocol.binary.codec.IFieldCodec;
import com.dalralix.dds4.transport.common.protocol.binary.compression.CompressionUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionProtocolEncoder {
    private static final Logger LOGGER = LoggerFactory.getLogger(SessionProtocolEncoder.class);
    public static final int VERSION_1 = 1;
    public static final int VERSION_2 = 2;
    public static final int VERSION_3 = 3;
    public static final int LATEST_VERSION = VERSION_3;
    /**
     * The anonymous TreeSet keeps the versions in ascending order (1, 2, 3), and the wrapper makes
     * the set read-only.
     */
    public static final SortedSet<Integer> SUPPORTED_VERSIONS = Collections.unmodifiableSortedSet(new TreeSet<Integer>() {
    {
            add(VERSION_1);
            add(VERSION_2);
            add(VERSION_3);
        }
    });
    /**
     * Separate from the decoder's counter, so generated names run "Encoder - 0", "Encoder - 1" and
     * so on.
     */
    private static final AtomicInteger transportNameCounter = new AtomicInteger();

    private final String transportName;

    private IMessageDictionary dictionary;
    private final CodecFactoryAndCache codecFactoryAndCache;

    public SessionProtocolEncoder(String transportName, IMessageDictionary dictionary,
            CodecFactoryAndCache codecFactoryAndCache) {
        this.transportName = transportName;
        this.dictionary = dictionary;
        this.codecFactoryAndCache = codecFactoryAndCache;
    }

    public SessionProtocolEncoder(IMessageDictionary dictionary, CodecFactoryAndCache codecFactoryAndCache) {
        this("Encoder - " + transportNameCounter.getAndIncrement(), dictionary, codecFactoryAndCache);
    }

    public IMessageDictionary getDictionary() {
        return dictionary;
    }

    public void setDictionary(IMessageDictionary dictionary) {
        this.dictionary = dictionary;
    }

    /**
     * Errors are logged and rethrown as IllegalStateException. By then the class id and some fields
     * may already be in the stream, so the caller's bytes can be partial. When the handler is
     * missing, nothing is written.
     */
    public EncodingContext encodeMessage(int protocolVersion,
                                         DataOutputStream dos,
                                         BinaryProtocolMessage message,
                                         EncodingContext context) {
        final Class<? extends BinaryProtocolMessage> messageClass =
                (Class<? extends BinaryProtocolMessage>) message.getClass();
        try {
            ClassInfo classInfo = dictionary.getClassInfo(messageClass, context);
            if (classInfo == null) {
                throw new IllegalArgumentException("Unable to find " + messageClass + " in dictionary");
            }
            DirectInvocationHandler handler = classInfo.directHandler;
            if (handler == null) {
                LOGGER.error("[{}] Encoding error: DirectInvocationHandler not present for: {}", transportName,
                             messageClass);
                // Unlike a missing ClassInfo, a missing handler neither throws nor writes
                // anything; the context comes back unchanged.
                return context;
            }
            Collection<FieldInfo<?>> fields = handler.getFields();

            // The class id goes first in every case, because the decoder reads the id before it
            // chooses between a custom codec and field-by-field decoding.
            getDictionary().writeClassId(protocolVersion, dos, messageClass, context);

            IFieldCodec<BinaryProtocolMessage> customClassCodec =
                    (IFieldCodec<BinaryProtocolMessage>) codecFactoryAndCache.getCustomClassCodec(protocolVersion,
                                                                                                  messageClass);

            if (customClassCodec != null) {
                customClassCodec.encode(protocolVersion, dos, message, this, messageClass, context);
            } else {
                // Fields are written in the order getFields returns them. Each field is tagged
                // with its id.
                for (FieldInfo fi : fields) {
                    encodeField(protocolVersion, dos, message, fi, context, handler);
                }
            }
        } catch (Exception e) {
            LOGGER.error("[" + transportName + "] SESSION ENCODER encode error for class " + messageClass + ": "
                         + e.getMessage(), e);
            ExceptionsStatisticService.registerError(e);
            throw new IllegalStateException("Unable to encode " + messageClass, e);
        }

        return context;
    }

    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    private void encodeField(int protocolVersion,
                             DataOutputStream messageOutputStream,
                             BinaryProtocolMessage message,
                             FieldInfo fieldInfo,
                             EncodingContext context,
                             DirectInvocationHandler handler) throws Exception {
        // A null compression level is treated the same as NONE.
        boolean compress = fieldInfo.getCompressionLevel() != CompressionLevel.NONE
                && fieldInfo.getCompressionLevel() != null;
        if (compress) {
            // If the handler supplies precompressed bytes, they are written with an int length in
            // either mode. A null result falls through to the value path, which compresses the
            // value itself.
            byte[] data = handler.getCompressedFieldValue(fieldInfo.getFieldId(), message);
            if (data != null) {
                dictionary.writeFieldId(protocolVersion, messageOutputStream, fieldInfo);
                messageOutputStream.writeInt(data.length);
                messageOutputStream.write(data);
                return;
            }
        }

        Object value = handler.getFieldValue(fieldInfo.getFieldId(), message);
        // Null values are not written at all, so the decoder never sees the field id.
        if (value != null) {

            boolean skip = false;
            // The emptiness check compares the declared field type exactly, so it applies only to
            // fields declared as List, Set or Map. For example, a field declared as ArrayList is
            // written even when it is empty.
            if (List.class == fieldInfo.getFieldType()) {
                skip = ((List) value).size() < 1;
            } else if (Set.class == fieldInfo.getFieldType()) {
                skip = ((Set) value).size() < 1;
            } else if (Map.class == fieldInfo.getFieldType()) {
                skip = ((Map) value).size() < 1;
            }

            if (!skip) {

                if (getDictionary().isFieldLenMode()) {

                    byte[] data;
                    if (compress) {
                        dictionary.writeFieldId(protocolVersion, messageOutputStream, fieldInfo);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        CompressionUtils.compress(value, baos, fieldInfo.getCompressionLevel());
                        data = baos.toByteArray();
                    } else {

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        DataOutputStream dos = new DataOutputStream(baos);
                        encodeValue(protocolVersion, dos, value, fieldInfo.getFieldType(), context, fieldInfo);
                        // In this branch the field id is written only after the value has been
                        // encoded into the buffer. If encodeValue throws, nothing for this field
                        // reaches the message stream.
                        dictionary.writeFieldId(protocolVersion, messageOutputStream, fieldInfo);
                        data = baos.toByteArray();
                    }

                    // For example, a value that encodes to 12 bytes is written as its field id,
                    // then the int 12, then those 12 bytes.
                    messageOutputStream.writeInt(data.length);
                    messageOutputStream.write(data);

                } else {

                    dictionary.writeFieldId(protocolVersion, messageOutputStream, fieldInfo);

                    if (compress) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        CompressionUtils.compress(value, baos, fieldInfo.getCompressionLevel());
                        byte[] data = baos.toByteArray();
                        messageOutputStream.writeInt(data.length);
                        messageOutputStream.write(data);
                    } else {
                        // No length is written here, so the decoder relies on the same codec to
                        // know where the value ends.
                        encodeValue(protocolVersion, messageOutputStream, value, fieldInfo.getFieldType(), context,
                                    fieldInfo);
                    }
                }
            }
        }
    }

    // fieldInfo can be null when skipping unknownn fields
    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    public <O> void encodeValue(int protocolVersion,
                                DataOutputStream dos,
                                O value,
                                Class<? extends O> valueClass,
                                EncodingContext context,
                                FieldInfo<O> fieldInfo) throws Exception {
        // With a FieldInfo, its cached codec is used, or is looked up once and stored there.
        // Without one, the lookup repeats on every call.
        IFieldCodec<O> codec;
        if (fieldInfo != null) {
            codec = fieldInfo.getFieldCodec();
            if (codec == null) {
                codec = codecFactoryAndCache.getValueCodec(protocolVersion, valueClass);
                ((FieldInfo<Long>) fieldInfo).setFieldCodec((IFieldCodec<Long>) codec);
            }
        } else {
            codec = codecFactoryAndCache.getValueCodec(protocolVersion, valueClass);
        }
        codec.encode(protocolVersion, dos, value, this, valueClass, context);
    }

}
