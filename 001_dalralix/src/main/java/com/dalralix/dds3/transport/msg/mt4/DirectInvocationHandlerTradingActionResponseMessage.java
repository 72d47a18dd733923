/*
 * Exposes the fields of TradingActionResponseMessage by short numeric id. init records eleven
 * fields through addField: a ResponseResult, two Strings specific to this message, and the eight
 * common fields shared with the other handlers here. getFieldValue and setFieldValue switch on
 * those ids to reach the message's getters and setters. createNewInstance supplies the blank
 * object that setFieldValue fills. The compressed and lazy-decoding methods have empty switches,
 * so they return null or do nothing regardless of id.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTradingActionResponseMessage extends DirectInvocationHandler<TradingActionResponseMessage> {

    /**
     * Version id checked by Java serialization; modifying it makes earlier serialized instances
     * unreadable by this class.
     */
    private static final long serialVersionUID = 222000000076364985L;

    /**
     * Every id registered here must match a case in both switches; otherwise that field reads as
     * null and setFieldValue drops it.
     */
    @Override
    public void init() {
        FieldInfo<?> field = null;
        // responseResult is registered with ResponseResult.class, the same type that setFieldValue
        // casts to under id 14062.
        field = new FieldInfo<ResponseResult>("responseResult", (short) 14062, ResponseResult.class); addField(field); 
        // The property called message has wire id 18888; it is a field of the message, not the
        // message itself.
        field = new FieldInfo<String>("message", (short) 18888, String.class); addField(field); 
        field = new FieldInfo<String>("notes", (short) -20818, String.class); addField(field); 
        // The common fields from here on keep the same ids as in the other handlers, for example
        // accountLoginId at 9208, and must stay in step with them.
        field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class); addField(field); 
        field = new FieldInfo<String>("userId", (short) -31160, String.class); addField(field); 
        field = new FieldInfo<String>("requestId", (short) 17261, String.class); addField(field); 
        field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class); addField(field); 
        field = new FieldInfo<String>("sourceNode", (short) 15729, String.class); addField(field); 
        field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class); addField(field); 
        field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class); addField(field); 
        field = new FieldInfo<Long>("counter", (short) -23568, Long.class); addField(field); 
    }

    @Override
    public Object getFieldValue(
        short fieldId,
        TradingActionResponseMessage object
    ) {
        // Cases run in ascending id order, but matching is by value only. For example, fieldId
        // -20818 returns getNotes(), and 14062 returns getResponseResult().
        switch (fieldId) {
            case (short) -31160:
                return object.getUserId();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -23568:
                return object.getCounter();
            case (short) -23478:
                return object.getSourceServiceType();
            case (short) -20818:
                return object.getNotes();
            case (short) 9208:
                return object.getAccountLoginId();
            case (short) 14062:
                return object.getResponseResult();
            case (short) 15729:
                return object.getSourceNode();
            case (short) 17261:
                return object.getRequestId();
            case (short) 18888:
                return object.getMessage();
        }
        // An id that is not one of the eleven falls through to null, which looks the same as a
        // field holding null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(
        short fieldId,
        TradingActionResponseMessage object
    ) {
        // There are no cases, so the result is null for every id.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(
        short fieldId,
        Object value,
        TradingActionResponseMessage object
    ) {
        // The value is cast to the class registered for its id, and a mismatch throws
        // ClassCastException. An id with no case leaves the message untouched.
        switch (fieldId) {
            case (short) -31160:
                object.setUserId((String) value);
                break;
            case (short) -29489:
                object.setSynchRequestId((Long) value);
                break;
            case (short) -28332:
                object.setTimestamp((Long) value);
                break;
            case (short) -23568:
                object.setCounter((Long) value);
                break;
            case (short) -23478:
                object.setSourceServiceType((String) value);
                break;
            case (short) -20818:
                object.setNotes((String) value);
                break;
            case (short) 9208:
                object.setAccountLoginId((String) value);
                break;
            case (short) 14062:
                // The cast checks only that the value is a ResponseResult or null; a null is
                // passed on to the setter unchanged.
                object.setResponseResult((ResponseResult) value);
                break;
            case (short) 15729:
                object.setSourceNode((String) value);
                break;
            case (short) 17261:
                object.setRequestId((String) value);
                break;
            case (short) 18888:
                object.setMessage((String) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(
        short fieldId,
        byte[] value,
        TradingActionResponseMessage object
    ) {
        // The switch is empty, so compressed bytes are dropped for any id.
        switch (fieldId) {
        }
    }

    @Override
    public TradingActionResponseMessage createNewInstance() {
        // Each call returns a separate new response, so objects being filled never share state.
        return new TradingActionResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(
        short fieldId,
        byte[] value,
        TradingActionResponseMessage object
    ) {
        // The switch is empty, so lazily decoded bytes are ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(
        short fieldId,
        TradingActionResponseMessage object
    ) {
        // No lazy-decoding cases exist, so this always returns null.
        switch (fieldId) {
        }
        return null;
    }

}
