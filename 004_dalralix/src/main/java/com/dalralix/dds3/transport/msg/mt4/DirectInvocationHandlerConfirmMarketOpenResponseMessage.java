/*
 * Maps each field of a ConfirmMarketOpenResponseMessage to a fixed short id, and reads or writes
 * that field through the message's own getters and setters. init registers one FieldInfo per id,
 * carrying the field's name and Java type. getFieldValue and setFieldValue then dispatch on those
 * same ids, and createNewInstance supplies an empty message for them to fill. The id lists in init
 * and in both switches must stay identical, because an id known to only one of them is read as
 * null or dropped on write without any error. No field has a compressed or lazily decoded form
 * here, so the four byte-array methods never act on a field.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerConfirmMarketOpenResponseMessage
    extends DirectInvocationHandler<ConfirmMarketOpenResponseMessage>
{

    /**
     * Java serialization reads this value if the handler is serialized; changing it makes forms
     * written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 221999998109822730L;

    /**
     * Registers the thirteen fields with the base handler through addField, one FieldInfo per id.
     * The local variable is only reused for each entry.
     */
    public void init() {
        FieldInfo<?> field;
        field = new FieldInfo("ticket", (short) 17184, Long.class);
        addField(field);
        field = new FieldInfo("responseResult", (short) 14062, ResponseResult.class);
        addField(field);
        field = new FieldInfo("message", (short) 18888, String.class);
        addField(field);
        field = new FieldInfo("notes", (short) -20818, String.class);
        addField(field);
        // mode is registered with the primitive byte.class, but both switches handle it as an
        // Object, and setFieldValue casts the incoming value to the boxed Byte.
        field = new FieldInfo("mode", (short) -13763, byte.class);
        addField(field);
        field = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(field);
        field = new FieldInfo("userId", (short) -31160, String.class);
        addField(field);
        field = new FieldInfo("requestId", (short) 17261, String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(field);
        field = new FieldInfo("counter", (short) -23568, Long.class);
        addField(field);
    }

    /**
     * Looks up the id in a switch over the same ids registered in init and returns that getter's
     * result. For example, id 17184 yields getTicket(). Negative ids such as -20818 are ordinary
     * values in the signed 16-bit short range.
     */
    @Override
    public Object getFieldValue(short fieldId, ConfirmMarketOpenResponseMessage instance) {
        Object value;
        switch (fieldId) {
            case (short) 17184:
                value = instance.getTicket();
                break;
            case (short) 14062:
                value = instance.getResponseResult();
                break;
            case (short) 18888:
                value = instance.getMessage();
                break;
            case (short) -20818:
                value = instance.getNotes();
                break;
            case (short) -13763:
                value = instance.getMode();
                break;
            case (short) -29489:
                value = instance.getSynchRequestId();
                break;
            case (short) -31160:
                value = instance.getUserId();
                break;
            case (short) 17261:
                value = instance.getRequestId();
                break;
            case (short) 9208:
                value = instance.getAccountLoginId();
                break;
            case (short) 15729:
                value = instance.getSourceNode();
                break;
            case (short) -23478:
                value = instance.getSourceServiceType();
                break;
            case (short) -28332:
                value = instance.getTimestamp();
                break;
            case (short) -23568:
                value = instance.getCounter();
                break;
            // An unregistered id gives null, which a caller cannot tell apart from a registered
            // field whose value is null.
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * Always returns null, because the switch has only its default branch and so no id maps to a
     * compressed byte form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ConfirmMarketOpenResponseMessage instance) {
        byte[] value;
        switch (fieldId) {
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * Each branch casts value to the type registered in init for that id, so a value of another
     * type throws ClassCastException. A null passes every cast and reaches the setter as it is.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ConfirmMarketOpenResponseMessage instance) {
        switch (fieldId) {
            case (short) 17184:
                instance.setTicket(((Long) value));
                break;
            case (short) 14062:
                instance.setResponseResult(((ResponseResult) value));
                break;
            case (short) 18888:
                instance.setMessage(((String) value));
                break;
            case (short) -20818:
                instance.setNotes(((String) value));
                break;
            case (short) -13763:
                instance.setMode(((Byte) value));
                break;
            case (short) -29489:
                instance.setSynchRequestId(((Long) value));
                break;
            case (short) -31160:
                instance.setUserId(((String) value));
                break;
            case (short) 17261:
                instance.setRequestId(((String) value));
                break;
            case (short) 9208:
                instance.setAccountLoginId(((String) value));
                break;
            case (short) 15729:
                instance.setSourceNode(((String) value));
                break;
            case (short) -23478:
                instance.setSourceServiceType(((String) value));
                break;
            case (short) -28332:
                instance.setTimestamp(((Long) value));
                break;
            case (short) -23568:
                instance.setCounter(((Long) value));
                break;
            // Ids missing from this switch are ignored, so a field whose id differs from the one
            // in init is lost on write without any error.
            default:
                break;
        }
    }

    /**
     * Discards the bytes for every id, since no field of this message has a compressed form.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ConfirmMarketOpenResponseMessage instance) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Also ignores every id and its bytes, because no field here is decoded lazily.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ConfirmMarketOpenResponseMessage instance) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns null for any id, matching setLazyDecodingFieldValue, which stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ConfirmMarketOpenResponseMessage instance) {
        byte[] value;
        switch (fieldId) {
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * Returns a new, empty message that setFieldValue can then fill one field at a time.
     */
    @Override
    public ConfirmMarketOpenResponseMessage createNewInstance() {
        return new ConfirmMarketOpenResponseMessage();
    }

}
