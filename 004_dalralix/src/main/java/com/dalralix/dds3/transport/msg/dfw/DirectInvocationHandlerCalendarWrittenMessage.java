/*
 * Provides ID-keyed access to the fields of a CalendarWrittenMessage for a generic binary layer.
 * It uses the same ten names, IDs and types as the stock dividend handler. init declares the
 * fields. getFieldValue and setFieldValue turn an ID into a call on the matching getter or setter.
 * createNewInstance supplies a blank message. The compressed and lazy-decoding overrides contain
 * only a default branch.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCalendarWrittenMessage extends DirectInvocationHandler<CalendarWrittenMessage>{
    private static final long serialVersionUID = 221999999612709888L;

    public DirectInvocationHandlerCalendarWrittenMessage() {
        super();
    }

    /**
     * Each addField call pairs a name, a short ID and a type. The IDs must agree with the case
     * labels in both dispatch methods for a field to be readable and writable. destination and
     * time are the two fields beyond the shared eight.
     */
    public void init() {
        FieldInfo<?> fieldInfo = null;
        fieldInfo = new FieldInfo("destination", (short) 21355, String.class); 
        addField(fieldInfo);
        // time is registered as long.class, a primitive, while its setter branch casts the
        // incoming value to Long.
        fieldInfo = new FieldInfo("time", (short) 28401, long.class); 
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class); 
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
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class); 
        addField(fieldInfo);
    }

    /**
     * Returns the property chosen by fieldId as an Object. For example, 28401 calls getTime and
     * 15729 calls getSourceNode.
     */
    @Override
    public Object getFieldValue(short fieldId,
            CalendarWrittenMessage instance) {
        Object fieldValue = null;
        switch(fieldId) {
        case (short) -31160: {
            fieldValue = instance.getUserId();
            break;
        }
        case (short) -29489: {
            fieldValue = instance.getSynchRequestId();
            break;
        }
        case (short) -28332: {
            fieldValue = instance.getTimestamp();
            break;
        }
        case (short) -23568: {
            fieldValue = instance.getCounter();
            break;
        }
        case (short) -23478: {
            fieldValue = instance.getSourceServiceType();
            break;
        }
        case (short) 9208: {
            fieldValue = instance.getAccountLoginId();
            break;
        }
        case (short) 15729: {
            fieldValue = instance.getSourceNode();
            break;
        }
        case (short) 17261: {
            fieldValue = instance.getRequestId();
            break;
        }
        case (short) 21355: {
            fieldValue = instance.getDestination();
            break;
        }
        case (short) 28401: {
            fieldValue = instance.getTime();
            break;
        }
        // An ID outside the ten defined fields returns null.
        default: {
            fieldValue = null;
            break;
        }
        }
    return fieldValue;
    }

    /**
     * With only a default branch, every ID returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
            CalendarWrittenMessage instance) {
        byte[] fieldValue = null;
        switch(fieldId) {
        default: {
            fieldValue = null;
            break;
        }
        }
        return fieldValue;
    }

    /**
     * Casts value and passes it to the setter chosen by ID. For example, setFieldValue((short)
     * 21355, "x", msg) calls setDestination("x"). A non-String value under that ID throws
     * ClassCastException at the cast.
     */
    @Override
    public void setFieldValue(short fieldId,
            Object value,
            CalendarWrittenMessage instance) {
        switch(fieldId) {
        case (short) -31160: {
            instance.setUserId((String) value);
            break;
        }
        case (short) -29489: {
            instance.setSynchRequestId((Long) value);
            break;
        }
        case (short) -28332: {
            instance.setTimestamp((Long) value);
            break;
        }
        case (short) -23568: {
            instance.setCounter((Long) value);
            break;
        }
        case (short) -23478: {
            instance.setSourceServiceType((String) value);
            break;
        }
        case (short) 9208: {
            instance.setAccountLoginId((String) value);
            break;
        }
        case (short) 15729: {
            instance.setSourceNode((String) value);
            break;
        }
        case (short) 17261: {
            instance.setRequestId((String) value);
            break;
        }
        case (short) 21355: {
            instance.setDestination((String) value);
            break;
        }
        case (short) 28401: {
            instance.setTime((Long) value);
            break;
        }
        // Unrecognised IDs are skipped, so the message keeps its existing values.
        default: {
            break;
        }
        }
    }

    /**
     * No case labels, so the bytes are discarded for every ID.
     */
    @Override
    public void setCompressedFieldValue(short fieldId,
            byte[] value,
            CalendarWrittenMessage instance) {
        switch(fieldId) {
        default: {
            break;
        }
        }
    }

    /**
     * Builds a fresh message for each call, so no state carries over between decodes.
     */
    @Override
    public CalendarWrittenMessage createNewInstance() {
        return new CalendarWrittenMessage();
    }

    /**
     * The switch holds only a default branch, so nothing is stored for any ID.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId,
            byte[] value,
            CalendarWrittenMessage instance) {
        switch(fieldId) {
        default: {
            break;
        }
        }
    }

    /**
     * Returns null for every ID, in line with the setter above, which stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
            CalendarWrittenMessage instance) {
        byte[] fieldValue = null;
        switch(fieldId) {
        default: {
            fieldValue = null;
            break;
        }
        }
        return fieldValue;
    }

}
