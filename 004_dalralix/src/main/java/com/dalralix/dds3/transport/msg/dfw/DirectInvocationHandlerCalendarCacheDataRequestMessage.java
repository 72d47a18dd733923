/*
 * Maps a CalendarCacheDataRequestMessage onto numbered fields so that a generic binary layer can
 * get and set them without knowing the class. init records nine fields: the eight shared ones plus
 * toTime. The two plain switch methods then dispatch on those IDs to the matching getter or
 * setter. The compressed and lazy-decoding variants have only a default branch, and
 * createNewInstance returns an empty message.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCalendarCacheDataRequestMessage extends DirectInvocationHandler<CalendarCacheDataRequestMessage>{
    private static final long serialVersionUID = 221999999216153812L;

    public DirectInvocationHandlerCalendarCacheDataRequestMessage() {
        super();
    }

    /**
     * Field names, IDs and types must stay in step with the switch labels below. Adding a field
     * means adding it here and in both getFieldValue and setFieldValue.
     */
    public void init() {
        FieldInfo<?> fieldInfo = null;
        // toTime is the only field specific to this message. It is declared as primitive
        // long.class, yet it is written through a Long cast.
        fieldInfo = new FieldInfo("toTime", (short) 12642, long.class); 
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
     * Looks up one property by ID and returns it as an Object. A request for 12642 calls
     * getToTime; -23478 calls getSourceServiceType.
     */
    @Override
    public Object getFieldValue(short fieldId,
            CalendarCacheDataRequestMessage instance) {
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
        case (short) 12642: {
            fieldValue = instance.getToTime();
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
        // Any ID not listed, for example one belonging only to another message, yields null.
        default: {
            fieldValue = null;
            break;
        }
        }
    return fieldValue;
    }

    /**
     * No case labels exist, so every ID yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
            CalendarCacheDataRequestMessage instance) {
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
     * Writes value into the property named by fieldId after a cast. Tracing fieldId 12642 with
     * value 5000L reaches setToTime(5000L). A String sent under that ID would throw
     * ClassCastException before the setter runs.
     */
    @Override
    public void setFieldValue(short fieldId,
            Object value,
            CalendarCacheDataRequestMessage instance) {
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
        case (short) 12642: {
            instance.setToTime((Long) value);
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
        // An unmatched ID is skipped silently rather than raising an error.
        default: {
            break;
        }
        }
    }

    /**
     * Discards the bytes for every ID because the switch holds only a default branch.
     */
    @Override
    public void setCompressedFieldValue(short fieldId,
            byte[] value,
            CalendarCacheDataRequestMessage instance) {
        switch(fieldId) {
        default: {
            break;
        }
        }
    }

    /**
     * Returns a fresh message on every call; callers fill it through setFieldValue.
     */
    @Override
    public CalendarCacheDataRequestMessage createNewInstance() {
        return new CalendarCacheDataRequestMessage();
    }

    /**
     * Stores nothing, whatever the ID.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId,
            byte[] value,
            CalendarCacheDataRequestMessage instance) {
        switch(fieldId) {
        default: {
            break;
        }
        }
    }

    /**
     * Returns null for each ID.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
            CalendarCacheDataRequestMessage instance) {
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
