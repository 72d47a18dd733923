/*
 * Decodes one binary message at a time from a DataInputStream into a BinaryProtocolMessage, using
 * a shared IMessageDictionary to resolve class and field ids. decodeMessage reads the class id,
 * gets or creates the CompatibilityTranslator for that class, and then either hands the whole body
 * to a custom class codec or builds an instance through the translator's local handler and reads
 * id-tagged fields until the stream reports no bytes left. classMappingReceived fills the
 * dictionary with id-to-class translations, which decodeMessage relies on to resolve ids it has
 * not seen. When the dictionary is in field-length mode, each field carries an int length, so
 * unknown or failing fields can be skipped without losing the rest of the message. Codecs looked
 * up for a field are cached on its FieldInfo.
 */
package com.dalralix.dds4.transport.common.protocol.binary;

import com.dalralix.dds4.common.ExceptionsStatisticService;
import com.dalralix.dds4.transport.common.protocol.binary.codec.CodecFactoryAndCache;
import com.dalralix.dds4.transport.common.protocol.binary.codec.IFieldCodec;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionProtocolDecoder {
    private static final Logger LOGGER = LoggerFactory.getLogger(SessionProtocolDecoder.class);
    /**
     * Shared by all decoders, so generated names run "Decoder - 0", "Decoder - 1" and so on across
     * instances.
     */
    private static final AtomicInteger transportNameCounter = new AtomicInteger();

    private final String transportName;

    /**
     * Not final: setDictionary swaps it, and every later call uses the new dictionary, but the
     * ClassMappingMessage translator from the constructor was registered only in the dictionary
     * passed at construction.
     */
    private IMessageDictionary dictionary;
    private final CodecFactoryAndCache codecFactoryAndCache;

    public SessionProtocolDecoder(String transportName, IMessageDictionary dictionary, CodecFactoryAndCache codecFactoryAndCache) {
        this.transportName = transportName;
        LOGGER.debug("[{}] Decoder created", transportName);
        this.dictionary = dictionary;
        this.codecFactoryAndCache = codecFactoryAndCache;
        // The ClassMappingMessage translator is registered up front so that a mapping message can
        // be decoded before any mapping has been received.
        DirectInvocationHandler preregisteredHandler = this.getNewDirectInvocationHandler(ClassMappingMessage.class);
        dictionary.createCompatibilityTranslator(transportName, preregisteredHandler, ClassMappingMessage.class);
    }

    public SessionProtocolDecoder(IMessageDictionary dictionary, CodecFactoryAndCache codecFactoryAndCache) {
        this("Decoder - " + transportNameCounter.getAndIncrement(), dictionary, codecFactoryAndCache);
    }

    public IMessageDictionary getDictionary() {
        return dictionary;
    }

    public void setDictionary(IMessageDictionary dictionary) {
        this.dictionary = dictionary;
    }

    @SuppressWarnings("unchecked")
    public DirectInvocationHandler getNewDirectInvocationHandler(@SuppressWarnings("rawtypes") Class messageClass) {
        DirectInvocationHandler handler = null;
        try {
            Annotation annotation = messageClass.getAnnotation(DirectHandler.class);
            if (annotation != null) {
                DirectHandler directHandler = (DirectHandler) annotation;
                handler = directHandler.value().newInstance();
            }
        } catch (InstantiationException | IllegalAccessException e) {
            LOGGER.error("[" + transportName + "] " + e.getMessage(), e);
            ExceptionsStatisticService.registerError(e);
        }
        return handler;
    }

    @SuppressWarnings("unchecked")
    public void classMappingReceived(int protocolVersion, ClassMappingMessage mapping) {
        for (Map.Entry<Short, String> e : mapping.getClassMapping().entrySet()) {
            try {
                Class<? extends BinaryProtocolMessage> clazz =
                        (Class<? extends BinaryProtocolMessage>) Class.forName(e.getValue());
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("[{}] Registering translation {} -> {}", transportName, e.getKey(), clazz);
                }
                dictionary.registerTransaltion(e.getKey().shortValue(), clazz);
            } catch (Exception ex) {
                LOGGER.error(ex.getMessage(), ex);
                ExceptionsStatisticService.registerError(ex);
            }
        }
        for (CompatibilityTranslator translation : mapping.getMessageTranslations()) {
            try {
                // Null translator entries are passed over without error.
                if (translation == null) {
                    continue;
                }
                Class<?> messageClass = Class.forName(translation.getMessageClassName());
                DirectInvocationHandler localHandler = getNewDirectInvocationHandler(messageClass);
                // Binds the received translator to the local handler found through this side's
                // annotation, before it is stored in the dictionary.
                translation.assemble(transportName, localHandler, dictionary);
                dictionary.putCompatibilityTranslator((Class<BinaryProtocolMessage>) messageClass, translation);
            } catch (Exception e) {
                LOGGER.error("[" + transportName + "] Compatibility error: " + e.getMessage(), e);
                ExceptionsStatisticService.registerError(e);
            }
        }
    }

    /**
     * Returns the translator already held by the dictionary, or otherwise asks the dictionary to
     * create one from the class's annotated handler. That handler may be null when the class has
     * no DirectHandler annotation.
     */
    private CompatibilityTranslator getCompatibilityTranslator(Class<? extends BinaryProtocolMessage> clazz) {
        CompatibilityTranslator translator = dictionary.getCompatibilityTranslator(clazz);
        if (translator == null) {
            // No translator registered yet for this class, create one from its local handler
            DirectInvocationHandler preregisteredHandler = this.getNewDirectInvocationHandler(clazz);
            translator = dictionary.createCompatibilityTranslator(transportName, preregisteredHandler, clazz);

        }
        return translator;
    }

    @SuppressWarnings("unchecked")
    public BinaryProtocolMessage decodeMessage(int protocolVersion, DataInputStream dis) {
        BinaryProtocolMessage protocolMessage = null;
        FieldInfo localFieldInfo = null;
        try {
            // The mark allows the first two bytes to be re-read as a short after reset, so an
            // unknown class id can be reported in the exception text.
            dis.mark(2);
            Class<? extends BinaryProtocolMessage> clazz =
                    (Class<? extends BinaryProtocolMessage>) dictionary.readClass(protocolVersion, dis);
            if (clazz == null) {
                dis.reset();
                throw new IllegalArgumentException(
                        "Trying to decode message that doesn't have registered class mapping, class id - " + dis.readShort()
                                                   + "\n" + dictionary);
            }
            CompatibilityTranslator translator = getCompatibilityTranslator(clazz);
            if (translator == null) {
                throw new IllegalArgumentException("Handler not found for class: " + clazz);
            }

            IFieldCodec<BinaryProtocolMessage> customClassCodec =
                    (IFieldCodec<BinaryProtocolMessage>) codecFactoryAndCache.getCustomClassCodec(protocolVersion, clazz);

            // A custom class codec decodes the entire body itself. The translator must still
            // exist, because it was checked just above.
            if (customClassCodec != null) {
                protocolMessage = customClassCodec.decode(protocolVersion, dis, this, clazz);
            } else {
                protocolMessage = translator.getLocalHandler().createNewInstance();
                while (dis.available() > 0) {
                    localFieldInfo = dictionary.readFieldId(protocolVersion, dis, translator);
                    // An unknown field id can be recovered from only when every field has a length
                    // prefix; otherwise there is no way to know where the next field starts.
                    if (localFieldInfo == null) {
                        if (!getDictionary().isFieldLenMode()) {
                            throw new IllegalArgumentException("Parsing ERROR FieldInfo not found: "
                                                               + " messageClass: " + clazz.getName() + " handler: "
                                                               + translator.getLocalHandler().getClass().getName()
                                                               + ". Message can't be decoded. Field len can't be detected and skipped.");
                        } else {
                            // The unknown field's bytes are read and thrown away. For example, a
                            // length of 5 consumes the next 5 bytes, and the loop resumes at the
                            // following field id.
                            int dataLen = readFieldLength(dis);
                            byte[] buf = new byte[dataLen];
                            dis.readFully(buf);
                            if (LOGGER.isDebugEnabled()) {
                                LOGGER.debug("[{}] Unknown fieldId found. DATA skipped", transportName);
                            }
                            continue;
                        }
                    }

                    // The whole field is read into a buffer first, so a decoding error in one
                    // field loses only that field, and the outer stream stays aligned on the next
                    // field id.
                    if (getDictionary().isFieldLenMode()) {
                        int dataLen = readFieldLength(dis);
                        byte data[] = new byte[dataLen];
                        dis.readFully(data);

                        // Skipped fields have already had their bytes consumed above, so nothing
                        // more is done with them.
                        if (!localFieldInfo.isSkip()) {
                            if (localFieldInfo.getCompressionLevel() != CompressionLevel.NONE
                                    && localFieldInfo.getCompressionLevel() != null) {
                                try {
                                    translator.getLocalHandler().setCompressedFieldValue(localFieldInfo.getFieldId(), data,
                                                                                         protocolMessage);

                                } catch (Exception e) {
                                    if (LOGGER.isDebugEnabled()) {
                                        LOGGER.debug("[" + transportName + "] Field decoding error: "
                                                     + localFieldInfo.getName() + ". data skipped", e);
                                    }
                                }

                            } else {

                                // Decoding from a private stream over just this field's bytes
                                // keeps the codec from reading into the next field.
                                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                                DataInputStream fieldStream = new DataInputStream(bais);
                                try {
                                    decodeField(protocolVersion, fieldStream, protocolMessage, translator.getLocalHandler(),
                                                localFieldInfo);
                                } catch (Exception e) {
                                    if (LOGGER.isDebugEnabled()) {
                                        LOGGER.debug("[" + transportName + "] Field decoding error: "
                                                     + localFieldInfo.getName() + ". data skipped", e);
                                    }
                                }
                            }
                        }
                        continue;
                    }

                    // Even outside field-length mode, compressed fields carry an int length
                    // prefix, matching what the encoder writes for them.
                    if (localFieldInfo.getCompressionLevel() != CompressionLevel.NONE
                            && localFieldInfo.getCompressionLevel() != null) {
                        int dataLen = readFieldLength(dis);
                        if (localFieldInfo.isSkip()) {
                            dis.skipBytes(dataLen);
                        } else {

                            byte data[] = new byte[dataLen];
                            dis.readFully(data);

                            try {
                                translator.getLocalHandler().setCompressedFieldValue(localFieldInfo.getFieldId(), data,
                                                                                     protocolMessage);

                            } catch (Exception e) {
                                if (LOGGER.isDebugEnabled()) {
                                    LOGGER.debug("[" + transportName + "] Field decoding error: "
                                                 + localFieldInfo.getName() + ". data skipped", e);
                                }
                            }
                        }
                    } else {
                        // Uncompressed fields have no length prefix here, so the codec must
                        // consume exactly the field's bytes. Skipping a field also goes through
                        // the codec's skip for that reason.
                        if (!localFieldInfo.isSkip()) {
                            decodeField(protocolVersion, dis, protocolMessage, translator.getLocalHandler(), localFieldInfo);
                        } else {
                            // The codec is looked up once and cached on the FieldInfo, so later
                            // messages reuse it.
                            IFieldCodec fieldCodec = localFieldInfo.getFieldCodec();
                            if (fieldCodec == null) {
                                fieldCodec = codecFactoryAndCache.getValueCodec(protocolVersion, localFieldInfo.getFieldType());
                                localFieldInfo.setFieldCodec(fieldCodec);
                            }
                            fieldCodec.skip(protocolVersion, dis, this, localFieldInfo.getFieldType());
                        }
                    }
                }
            }
            return protocolMessage;
        } catch (Exception e) {
            // The log includes the partly built message and the last field read, to show where
            // decoding stopped.
            LOGGER.error("[" + transportName + "] SESSION DECODER error. Message: " + protocolMessage + " field: "
                         + localFieldInfo + ", error: " + e.getMessage(), e);
            ExceptionsStatisticService.registerError(e);
        }
        return null;
    }

    /**
     * Reads a 4-byte big-endian length and rejects negative values or values above the bytes still
     * available. For example, a length of 10 with 6 bytes available throws IOException, and
     * decodeMessage's outer catch turns that into a null result for the whole message.
     */
    private static int readFieldLength(DataInputStream dis) throws IOException {
        int dataLen = dis.readInt();
        if (dataLen < 0 || dataLen > dis.available()) {
            throw new IOException("Invalid field length: " + dataLen + ", available: " + dis.available());
        }
        return dataLen;
    }

    @SuppressWarnings("unchecked")
    private void decodeField(int protocolVersion,
                             DataInputStream dis,
                             BinaryProtocolMessage message,
                             DirectInvocationHandler h,
                             FieldInfo field) throws Exception {
        // A null value leaves the field as createNewInstance set it; the handler is not called.
        Object val = decodeValue(protocolVersion, dis, field.getFieldType(), field);
        if (val != null) {
            try {
                // Failures in the setter are logged and counted here, so they do not abort the
                // rest of the message.
                h.setFieldValue(field.getFieldId(), val, message);
            } catch (Exception e) {
                LOGGER.error("[" + transportName + "] Error calling handler.setFieldValue for field: " + field
                             + " of message: " + message, e);
                ExceptionsStatisticService.registerError(e);
            }
        }
    }

    /**
     * Consumes the class id from the stream and returns the class the dictionary maps it to.
     */
    public Class<?> decodeMessageClass(int protocolVersion, DataInputStream dis) throws IOException {
        return dictionary.readClass(protocolVersion, dis);
    }

    // fieldInfo can be null when skipping unknownn fields
    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    public <O> O decodeValue(int protocolVersion, DataInputStream dis, Class<O> valueClass, FieldInfo<O> fieldInfo)
            throws Exception {
        // With a FieldInfo, the codec cached on it is used, or is looked up once and stored there.
        // Without one, the lookup repeats on every call. The decoder passes itself to the codec's
        // decode.
        IFieldCodec<O> codec;
        if (fieldInfo != null) {
            codec = (IFieldCodec<O>) fieldInfo.getFieldCodec();
            if (codec == null) {
                codec = codecFactoryAndCache.getValueCodec(protocolVersion, valueClass);
                ((FieldInfo<Long>) fieldInfo).setFieldCodec((IFieldCodec<Long>) codec);
            }
        } else {
            codec = codecFactoryAndCache.getValueCodec(protocolVersion, valueClass);
        }
        return codec.decode(protocolVersion, dis, this, valueClass);
    }

}
