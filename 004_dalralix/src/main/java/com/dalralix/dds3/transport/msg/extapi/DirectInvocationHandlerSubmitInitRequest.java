/*
 * Covers a SubmitInitRequest, which registers only the eight fields shared by the request handlers
 * in this package: synchRequestId, userId, requestId, accountLoginId, sourceNode,
 * sourceServiceType, timestamp and counter. init records each field's short id and type.
 * getFieldValue and setFieldValue switch on those ids, and createNewInstance supplies the empty
 * message that setFieldValue fills. The compressed and lazy-decoding methods have empty switches,
 * so they return null or make no change.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSubmitInitRequest extends DirectInvocationHandler<SubmitInitRequest> {

    /**
     * Must stay the same for Java serialization to accept data written with this value.
     */
    private static final long serialVersionUID = 221999999741880389L;

    public void init() {

        // With no BigDecimal field, every type here is Long or String. That is why BigDecimal is
        // not imported, and why each cast in setFieldValue is to one of those two classes.
        FieldInfo<?> fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        // counter is the last of the eight; an id added after it also needs a case in both
        // switches, or it reads as null and is never set.
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the getter result for the id; for example, -23478 gives getSourceServiceType(). Any
     * other id, including a message-specific one such as 24683, yields null.
     */
    public Object getFieldValue(short fieldId, SubmitInitRequest msg) {
        switch(fieldId) {
            case -29489:
                return msg.getSynchRequestId();
            case -31160:
                return msg.getUserId();
            case 17261:
                return msg.getRequestId();
            case 9208:
                return msg.getAccountLoginId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
        }
        return null;
    }

    /**
     * The switch is empty, so every id returns null.
     */
    public byte[] getCompressedFieldValue(short fieldId, SubmitInitRequest msg) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Casts to Long for -29489, -28332 and -23568 and to String for the rest. An Integer passed
     * for timestamp would throw ClassCastException, and unknown ids are skipped.
     */
    public void setFieldValue(short fieldId, Object value, SubmitInitRequest msg) {
        switch(fieldId) {
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * Ignores every id, leaving the message as it is.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SubmitInitRequest msg) {
        switch(fieldId) {
        }
    }

    /**
     * Returns an empty SubmitInitRequest for setFieldValue to populate.
     */
    public SubmitInitRequest createNewInstance() {
        return new SubmitInitRequest();
    }

    /**
     * No case exists, so the bytes are dropped for all ids.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SubmitInitRequest message) {
        switch(fieldId) {
        }
    }

    /**
     * Returns null for every id, matching getCompressedFieldValue.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitInitRequest message) {
        switch(fieldId) {
        }
        return null;
    }
}
