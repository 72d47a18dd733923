/*
 * Maps the ten fields of an InstrumentSubscriptionResponseMessage to short numeric ids so that
 * values can be read and written by id instead of by getter name. init registers a descriptor with
 * the base handler for each field, made of its name, id and type. getFieldValue and setFieldValue
 * must cover the same ids: a registered id without a case reads as null and is dropped on write.
 * The compressed and lazy-decoding hooks have no cases, so every id reaches their default.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerInstrumentSubscriptionResponseMessage extends DirectInvocationHandler<InstrumentSubscriptionResponseMessage> {
    /**
     * Java serialization checks this value when it reads an instance back, so changing it stops
     * previously serialized handlers from being read.
     */
    private static final long serialVersionUID = 222000002142070027L;

    /**
     * Default constructor.
     */
    public DirectInvocationHandlerInstrumentSubscriptionResponseMessage() {
        super();
    }

    /**
     * Initialization.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // Each id is an int literal narrowed by a (short) cast. Every value fits the short range
        // of -32768 to 32767, so it is kept exactly. The same id must also appear as a case label
        // in both switches below.
        fieldInfo = new FieldInfo<>("subscriptionResult", (short) -6289, Map.class);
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
    public Object getFieldValue(short fieldId, InstrumentSubscriptionResponseMessage message) {
        // Cases are ordered by numeric id, not by registration order. For example, fieldId -31160
        // returns message.getUserId(). An unregistered id returns null, which looks the same as a
        // field whose value is null.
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
        case -6289:
            return message.getSubscriptionResult();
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
    public byte[] getCompressedFieldValue(short fieldId, InstrumentSubscriptionResponseMessage message) {
        switch (fieldId) {
        default:
            return null;
        }
    }

    /**
     * Sets the field value via setters.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, InstrumentSubscriptionResponseMessage message) {
        // Each case casts the untyped value to the type that init registered for that id. A value
        // of another type throws ClassCastException, while null passes the cast and reaches the
        // setter. For example, id 28132 with "s1" calls setSessionId("s1").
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
        case -6289:
            // The raw Map cast checks no key or value types, so a mismatch only shows when the
            // map's entries are read.
            message.setSubscriptionResult((Map) value);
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
        // Unknown ids are ignored without error, so their values are lost.
        default:
            break;
        }
    }

    /**
     * Sets the field compressed value via setters.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, InstrumentSubscriptionResponseMessage message) {
    }

    /**
     * Creates the decoding object instance.
     */
    @Override
    public InstrumentSubscriptionResponseMessage createNewInstance() {
        // Returns a new empty message on every call, so decoded instances share no state through
        // this handler.
        return new InstrumentSubscriptionResponseMessage();
    }

    /**
     * Sets lazy decoding field value.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, InstrumentSubscriptionResponseMessage message) {
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Gets lazy decoding field value.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentSubscriptionResponseMessage message) {
        switch (fieldId) {
        default:
            return null;
        }
    }

}
