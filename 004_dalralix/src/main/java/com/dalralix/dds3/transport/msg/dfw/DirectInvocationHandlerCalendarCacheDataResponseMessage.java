/*
 * Exposes the fields of a CalendarCacheDataResponseMessage to a generic binary layer through
 * ID-keyed calls to its getters and setters. init declares eleven fields: a List of djDocuments,
 * two int fields for document count and chunk index, and the eight fields every sibling handler
 * shares. getFieldValue and setFieldValue switch on those IDs. The compressed and lazy-decoding
 * hooks fall through to default for every ID. createNewInstance gives an empty response to
 * populate.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerCalendarCacheDataResponseMessage extends DirectInvocationHandler<CalendarCacheDataResponseMessage>{
    private static final long serialVersionUID = 222000000890975658L;

    public DirectInvocationHandlerCalendarCacheDataResponseMessage() {
        super();
    }

    /**
     * Registers each field's name, ID and type through addField. The same IDs appear as case
     * labels in both dispatch methods, and the three must agree for a field to round-trip.
     */
    public void init() {
        FieldInfo<?> fieldInfo = null;
        // djDocuments is declared with the raw List.class, so the field type carries no element
        // type.
        fieldInfo = new FieldInfo("djDocuments", (short) -23005, List.class); 
        addField(fieldInfo);
        // djDocumentCount and chunkIndex are declared as primitive int.class, yet setFieldValue
        // casts their incoming values to Integer.
        fieldInfo = new FieldInfo("djDocumentCount", (short) 25750, int.class); 
        addField(fieldInfo);
        fieldInfo = new FieldInfo("chunkIndex", (short) -13442, int.class); 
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
     * Returns the property chosen by fieldId as an Object. For example, -23005 returns
     * getDjDocuments() and 25750 returns getDjDocumentCount().
     */
    @Override
    public Object getFieldValue(short fieldId,
            CalendarCacheDataResponseMessage instance) {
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
        case (short) -23005: {
            fieldValue = instance.getDjDocuments();
            break;
        }
        case (short) -13442: {
            fieldValue = instance.getChunkIndex();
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
        case (short) 25750: {
            fieldValue = instance.getDjDocumentCount();
            break;
        }
        // IDs outside the eleven defined here fall through to null.
        default: {
            fieldValue = null;
            break;
        }
        }
    return fieldValue;
    }

    /**
     * Only a default branch exists, so the result is null for any ID.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
            CalendarCacheDataResponseMessage instance) {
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
     * Casts and stores one property by ID. For example, setFieldValue((short) -13442, 3, msg)
     * autoboxes 3 to an Integer and calls setChunkIndex(3). Passing 3L instead throws
     * ClassCastException, because a Long is not an Integer.
     */
    @Override
    public void setFieldValue(short fieldId,
            Object value,
            CalendarCacheDataResponseMessage instance) {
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
        // The cast checks only that value is a List. Generic element types are erased, so the
        // elements themselves are not checked here.
        case (short) -23005: {
            instance.setDjDocuments((List) value);
            break;
        }
        case (short) -13442: {
            instance.setChunkIndex((Integer) value);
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
        case (short) 25750: {
            instance.setDjDocumentCount((Integer) value);
            break;
        }
        // Unknown IDs leave the response untouched and raise nothing.
        default: {
            break;
        }
        }
    }

    /**
     * Ignores the bytes for every ID.
     */
    @Override
    public void setCompressedFieldValue(short fieldId,
            byte[] value,
            CalendarCacheDataResponseMessage instance) {
        switch(fieldId) {
        default: {
            break;
        }
        }
    }

    /**
     * Produces a new, empty response each time it is called.
     */
    @Override
    public CalendarCacheDataResponseMessage createNewInstance() {
        return new CalendarCacheDataResponseMessage();
    }

    /**
     * No case labels, so lazily decoded bytes are never stored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId,
            byte[] value,
            CalendarCacheDataResponseMessage instance) {
        switch(fieldId) {
        default: {
            break;
        }
        }
    }

    /**
     * Yields null for each field ID.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
            CalendarCacheDataResponseMessage instance) {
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
