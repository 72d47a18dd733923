/*
 * Connects a CalendarCacheStateResponseMessage to a generic binary layer by numeric field ID. init
 * registers firstCachedCalendarTime beside the eight shared fields. getFieldValue and
 * setFieldValue map each registered ID to the matching getter or setter. createNewInstance
 * supplies an empty response. The compressed and lazy-decoding methods treat every ID through a
 * default branch alone.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCalendarCacheStateResponseMessage extends DirectInvocationHandler<CalendarCacheStateResponseMessage>{
    private static final long serialVersionUID = 221999999206670151L;

    public DirectInvocationHandlerCalendarCacheStateResponseMessage() {
        super();
    }

    /**
     * Names, IDs and types declared here must match the case labels of both dispatch switches. A
     * field registered here without a case reads back as null and loses its writes.
     */
    public void init() {
        FieldInfo<?> fieldInfo = null;
        // firstCachedCalendarTime is the one message-specific field. It is typed as primitive
        // long.class but written through a Long cast in setFieldValue.
        fieldInfo = new FieldInfo("firstCachedCalendarTime", (short) 2897, long.class); 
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
     * Returns the property chosen by ID as an Object. For example, 2897 calls
     * getFirstCachedCalendarTime and 9208 calls getAccountLoginId.
     */
    @Override
    public Object getFieldValue(short fieldId,
            CalendarCacheStateResponseMessage instance) {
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
        case (short) 2897: {
            fieldValue = instance.getFirstCachedCalendarTime();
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
        // Unlisted IDs give null, the same as a listed field that currently holds null.
        default: {
            fieldValue = null;
            break;
        }
        }
    return fieldValue;
    }

    /**
     * Always returns null, since no case labels exist.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
            CalendarCacheStateResponseMessage instance) {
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
     * Writes one property after casting value to its expected type. For example, fieldId 2897 with
     * value 1000L reaches setFirstCachedCalendarTime(1000L). An Integer for that ID would fail the
     * Long cast with ClassCastException.
     */
    @Override
    public void setFieldValue(short fieldId,
            Object value,
            CalendarCacheStateResponseMessage instance) {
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
        case (short) 2897: {
            instance.setFirstCachedCalendarTime((Long) value);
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
        // Unknown IDs change nothing and raise no error.
        default: {
            break;
        }
        }
    }

    /**
     * Ignores the compressed bytes for every field ID.
     */
    @Override
    public void setCompressedFieldValue(short fieldId,
            byte[] value,
            CalendarCacheStateResponseMessage instance) {
        switch(fieldId) {
        default: {
            break;
        }
        }
    }

    /**
     * Returns a brand-new response on every call, ready for setFieldValue.
     */
    @Override
    public CalendarCacheStateResponseMessage createNewInstance() {
        return new CalendarCacheStateResponseMessage();
    }

    /**
     * Lazy-decoding bytes are not stored for any ID.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId,
            byte[] value,
            CalendarCacheStateResponseMessage instance) {
        switch(fieldId) {
        default: {
            break;
        }
        }
    }

    /**
     * Yields null for every ID.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
            CalendarCacheStateResponseMessage instance) {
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
