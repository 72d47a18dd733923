/*
 * Gives a generic binary layer ID-based access to a CalendarCacheStateRequestMessage. The message
 * has no fields of its own beyond the eight shared by every sibling handler. init lists those
 * eight fields with their IDs and types. getFieldValue and setFieldValue switch on the same IDs to
 * call the matching accessor. createNewInstance supplies an empty request. The compressed and
 * lazy-decoding hooks only hold a default branch.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCalendarCacheStateRequestMessage extends DirectInvocationHandler<CalendarCacheStateRequestMessage>{
    private static final long serialVersionUID = 222000002071315351L;

    public DirectInvocationHandlerCalendarCacheStateRequestMessage() {
        super();
    }

    /**
     * The eight IDs registered here are identical to those used for the same names in the sibling
     * handlers. Keeping them equal lets the shared fields use one ID in every message type.
     */
    public void init() {
        FieldInfo<?> fieldInfo = null;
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
     * Returns one property, selected by ID, as an Object. For example, 17261 calls getRequestId
     * and -28332 calls getTimestamp.
     */
    @Override
    public Object getFieldValue(short fieldId,
            CalendarCacheStateRequestMessage instance) {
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
        // Any other ID, including ones defined only by sibling messages such as 12642, returns
        // null.
        default: {
            fieldValue = null;
            break;
        }
        }
    return fieldValue;
    }

    /**
     * With no case labels, every ID yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
            CalendarCacheStateRequestMessage instance) {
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
     * Casts value and writes it to the chosen property. For example, setFieldValue((short) -23568,
     * 7L, msg) calls setCounter(7L). A value of the wrong class fails the cast with
     * ClassCastException.
     */
    @Override
    public void setFieldValue(short fieldId,
            Object value,
            CalendarCacheStateRequestMessage instance) {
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
        // IDs not defined for this request are skipped silently.
        default: {
            break;
        }
        }
    }

    /**
     * Drops the bytes for every ID.
     */
    @Override
    public void setCompressedFieldValue(short fieldId,
            byte[] value,
            CalendarCacheStateRequestMessage instance) {
        switch(fieldId) {
        default: {
            break;
        }
        }
    }

    /**
     * Returns a newly constructed request on each call.
     */
    @Override
    public CalendarCacheStateRequestMessage createNewInstance() {
        return new CalendarCacheStateRequestMessage();
    }

    /**
     * Never stores anything, because the switch has only a default branch.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId,
            byte[] value,
            CalendarCacheStateRequestMessage instance) {
        switch(fieldId) {
        default: {
            break;
        }
        }
    }

    /**
     * Returns null whatever ID is asked for.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
            CalendarCacheStateRequestMessage instance) {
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
