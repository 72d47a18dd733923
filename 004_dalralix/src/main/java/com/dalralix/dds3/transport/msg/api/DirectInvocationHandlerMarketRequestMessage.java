/*
 * Maps the fields of a MarketRequestMessage to short ids for reading and writing by id. Its only
 * field beyond the nine common ones is marketShortNames, a Set. init registers ten descriptors,
 * and getFieldValue and setFieldValue switch on those ten ids. createNewInstance supplies an empty
 * message that setFieldValue can fill.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMarketRequestMessage extends DirectInvocationHandler<MarketRequestMessage> {
    /**
     * Java serialization checks this value on deserialization, so changing it breaks reading older
     * serialized instances.
     */
    private static final long serialVersionUID = 222000000460447467L;

    /**
     * Default constructor.
     */
    public DirectInvocationHandlerMarketRequestMessage() {
        super();
    }

    /**
     * Initialization.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // Set.class carries no element type, so this descriptor does not say what the set holds.
        // The setter receives whatever set the caller passes.
        fieldInfo = new FieldInfo<>("marketShortNames", (short) -22504, Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) 28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Gets the field value via getters.
     */
    @Override
    public Object getFieldValue(short fieldId, MarketRequestMessage message) {
        // For example, -22504 returns getMarketShortNames() and -23478 returns
        // getSourceServiceType(). Ids outside the ten registered ones return null.
        switch (fieldId) {
        case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28332:
            return message.getTimestamp();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case -22504:
            return message.getMarketShortNames();
        case 9208:
            return message.getAccountLoginId();
        case 15729:
            return message.getSourceNode();
        case 17261:
            return message.getRequestId();
        case 28132:
            return message.getSessionId();
        default:
            return null;
        }
    }

    /**
     * Gets the field's compressed value via getters.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, MarketRequestMessage message) {
        // No compressed fields, so every id returns null.
        switch (fieldId) {
        default:
            return null;
        }
    }

    /**
     * Sets the field value via setters.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, MarketRequestMessage message) {
        // Each value is cast to its registered type. A wrong runtime type throws
        // ClassCastException, and null reaches the setter unchanged.
        switch (fieldId) {
        case -31160:
            message.setUserId((String) value);
            break;
        case -29489:
            message.setSynchRequestId((Long) value);
            break;
        case -28332:
            message.setTimestamp((Long) value);
            break;
        case -23568:
            message.setCounter((Long) value);
            break;
        case -23478:
            message.setSourceServiceType((String) value);
            break;
        case -22504:
            // Raw cast: it checks only that the value is a Set, not what its elements are.
            message.setMarketShortNames((Set) value);
            break;
        case 9208:
            message.setAccountLoginId((String) value);
            break;
        case 15729:
            message.setSourceNode((String) value);
            break;
        case 17261:
            message.setRequestId((String) value);
            break;
        case 28132:
            message.setSessionId((String) value);
            break;
        // Unlisted ids change nothing.
        default:
            break;
        }
    }

    /**
     * Sets the field compressed value via setters.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, MarketRequestMessage message) {
    }

    /**
     * Creates the decoding object instance.
     */
    @Override
    public MarketRequestMessage createNewInstance() {
        return new MarketRequestMessage();
    }

    /**
     * Sets lazy decoding field value.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, MarketRequestMessage message) {
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Gets lazy decoding field value.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MarketRequestMessage message) {
        switch (fieldId) {
        default:
            return null;
        }
    }

}
