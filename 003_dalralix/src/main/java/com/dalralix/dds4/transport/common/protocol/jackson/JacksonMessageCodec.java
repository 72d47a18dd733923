/*
 * Converts protocol messages to and from JSON with one Jackson ObjectMapper, built once in the
 * constructor from a message registry. Reading accepts a JSON string, UTF-encoded bytes or a flat
 * field map, and picks the concrete ProtocolMessage subtype from its type name. Writing (bytes,
 * string or tree) first runs processCompressedFields, which changes the message itself by storing
 * compressed bytes for fields that carry a compression level. The registry is used twice: init
 * reads its class-to-name map for subtypes, and every write asks it for the per-class field
 * handler.
 */
package com.dalralix.dds4.transport.common.protocol.jackson;

import com.dalralix.dds4.common.ExceptionsStatisticService;
import com.dalralix.dds4.transport.common.protocol.binary.CompressionLevel;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.common.protocol.binary.compression.CompressionUtils;
import com.dalralix.dds4.transport.common.protocol.jackson.codec.CurrencyMarketDeserializer;
import com.dalralix.dds4.transport.common.protocol.jackson.codec.CurrencyMarketSerializer;
import com.dalralix.dds4.transport.common.protocol.jackson.codec.ProtocolMessageMixIn;
import com.dalralix.dds4.transport.common.protocol.json.AbstractPojoToJsonMessageRegistry;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.jsontype.NamedType;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TreeTraversingParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JacksonMessageCodec {

    private static final Logger LOGGER = LoggerFactory.getLogger(JacksonMessageCodec.class);

    /**
     * Supplies the subtype name map read once in init and, on each write, the
     * DirectInvocationHandler for the message's class.
     */
    private AbstractPojoToJsonMessageRegistry registry;

    /**
     * Created once by init and shared by every conversion method; getObjectMapper hands out this
     * same instance, so any change made through it affects all later calls.
     */
    private ObjectMapper mapper;

    public JacksonMessageCodec(final AbstractPojoToJsonMessageRegistry registry) {
        this.registry = registry;
        init();
    }

    private void init() {
        // init is private and called only from the constructor, so on that call mapper is still
        // null and the full setup always runs.
        if (mapper != null) {
            return;
        }
        mapper = new ObjectMapper();
        // Only fields, of any visibility, are bound, so JSON property names come from field names
        // and getter/setter logic is bypassed in both directions.
        mapper.setVisibilityChecker(mapper.getSerializationConfig().getDefaultVisibilityChecker()  //
                .withFieldVisibility(JsonAutoDetect.Visibility.ANY) //
                .withGetterVisibility(JsonAutoDetect.Visibility.NONE) //
                .withSetterVisibility(JsonAutoDetect.Visibility.NONE) //
                .withCreatorVisibility(JsonAutoDetect.Visibility.NONE));

        // Properties with no matching field are skipped, not rejected.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // A scalar where a collection is expected is wrapped, e.g. "x":5 read into a List field
        // gives [5].
        mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        // Unknown enum values are read as null instead of failing
        mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
        // Ignore null and default values during json serialization
        mapper.setSerializationInclusion(JsonInclude.Include.NON_DEFAULT);

        // type information for ProtocolMessage subclasses is taken from the mix-in
        mapper.addMixInAnnotations(ProtocolMessage.class, ProtocolMessageMixIn.class);

        // registers all subclasses
        Map<Class, String> types = registry._getJsonTypes();
        // One NamedType per registry entry; its name is the value written to and read from the
        // "@t" property, so a class missing from the map cannot be resolved when reading.
        NamedType[] namedTypes = new NamedType[types.size()];
        int i = 0;
        for (Map.Entry<Class, String> entry : types.entrySet()) {
            namedTypes[i++] = new NamedType(entry.getKey(), entry.getValue());
        }
        mapper.registerSubtypes(namedTypes);

        // CurrencyMarket bypasses field binding and uses the compact hand-written codec instead.
        SimpleModule simpleModule = new SimpleModule("CurrencyMarketModule");
        simpleModule.addSerializer(CurrencyMarket.class, new CurrencyMarketSerializer());
        simpleModule.addDeserializer(CurrencyMarket.class, new CurrencyMarketDeserializer());
        mapper.registerModule(simpleModule);
    }

    public ObjectMapper getObjectMapper() {
        return mapper;
    }

    public ProtocolMessage toProtocolMessage(String jsonObject) throws IOException {
        return mapper.readValue(jsonObject, ProtocolMessage.class);
    }

    public ProtocolMessage toProtocolMessage(Map<String, Object> fields) throws IOException {
        ObjectNode root = mapper.createObjectNode();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            if (entry.getKey().startsWith("-")) {
                continue;
            }
            try {
                if (entry.getValue() == null) {
                    root.putNull(entry.getKey());
                } else if (entry.getValue() instanceof Integer) {
                    root.put(entry.getKey(), (Integer) entry.getValue());
                } else if (entry.getValue() instanceof Long) {
                    root.put(entry.getKey(), (Long) entry.getValue());
                } else if (entry.getValue() instanceof Float) {
                    root.put(entry.getKey(), (Float) entry.getValue());
                } else if (entry.getValue() instanceof Double) {
                    root.put(entry.getKey(), (Double) entry.getValue());
                } else if (entry.getValue() instanceof Boolean) {
                    root.put(entry.getKey(), (Boolean) entry.getValue());
                } else if (entry.getValue() instanceof BigDecimal) {
                    root.put(entry.getKey(), (BigDecimal) entry.getValue());
                } else {
                    // Any other type goes through toString and is parsed as JSON, so a String
                    // "[1,2]" becomes an array node and "123" a number node rather than text.
                    root.put(entry.getKey(), mapper.readTree(entry.getValue().toString())); // it could be an array
                }
            } catch (JsonParseException e) {
                // A value whose text is not valid JSON is kept as a plain string, logged at debug
                // level. The rest of the message is still read.
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(e.getMessage());
                }
                // Only JsonParseException is caught here; any other failure of one value ends the
                // whole call.
                root.put(entry.getKey(), entry.getValue().toString());
            }
        }
        // Reading from the tree applies the same mapper settings and subtype lookup as text input.
        return mapper.readValue(new TreeTraversingParser(root), ProtocolMessage.class);
    }

    /**
     * Jackson detects the byte encoding itself.
     */
    public ProtocolMessage toProtocolMessage(byte[] jsonObject) throws IOException {
        return mapper.readValue(jsonObject, ProtocolMessage.class);
    }

    /**
     * Serializing has a side effect: compressed fields of a ProtocolMessage are filled on the
     * passed object before it is written.
     */
    public byte[] toJsonBytes(Object message) throws JsonProcessingException {
        if (message instanceof ProtocolMessage) {
            processCompressedFields((ProtocolMessage) message);
        }
        return mapper.writeValueAsBytes(message);
    }

    public String toJsonString(Object message) throws JsonProcessingException {
        if (message instanceof ProtocolMessage) {
            processCompressedFields((ProtocolMessage) message);
        }
        return mapper.writeValueAsString(message);
    }

    /**
     * convertValue throws no checked exception; a conversion failure surfaces as an unchecked
     * IllegalArgumentException.
     */
    public JsonNode toJsonNode(Object message) {
        if (message instanceof ProtocolMessage) {
            processCompressedFields((ProtocolMessage) message);
        }
        return (JsonNode) mapper.convertValue(message, JsonNode.class);
    }

    /**
     * Fill compressed fields which are not yet filled.
     * Compression for field is executed only: <br>
     * 1. Field has compression level which is not {@link CompressionLevel#NONE} <br>
     * 2. Field has value, which is not null. <br>
     * 
     * @param message message
     */
    private void processCompressedFields(ProtocolMessage message) {
        DirectInvocationHandler<ProtocolMessage> directInvocationHandler = registry.getDirectInvocationHandler(message.getClass());
        for (FieldInfo fieldInfo : directInvocationHandler.getFields()) {
            try {
                // Fields with no compression level, or a null one, get no compressed form.
                if (fieldInfo.getCompressionLevel() == CompressionLevel.NONE || fieldInfo.getCompressionLevel() == null) {
                    continue;
                }
                // Bytes already present are written back unchanged and the raw value is not
                // compressed again, so a raw value changed after the first compression keeps the
                // older bytes.
                byte[] data = directInvocationHandler.getCompressedFieldValue(fieldInfo.getFieldId(), message);
                if (data != null) {
                    directInvocationHandler.setCompressedFieldValue(fieldInfo.getFieldId(), data, message);
                    continue;
                }
                // A null raw value leaves the compressed form unset.
                Object value = directInvocationHandler.getFieldValue(fieldInfo.getFieldId(), message);
                if (value == null) {
                    continue;
                }
                // The value is compressed in memory at the field's own level and the resulting
                // bytes stored on the message.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                CompressionUtils.compress(value, baos, fieldInfo.getCompressionLevel());
                data = baos.toByteArray();
                directInvocationHandler.setCompressedFieldValue(fieldInfo.getFieldId(), data, message);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
                ExceptionsStatisticService.registerError(e);
            }
        }
    }
}
