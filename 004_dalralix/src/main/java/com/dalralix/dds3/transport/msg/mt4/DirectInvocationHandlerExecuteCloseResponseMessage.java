/*
 * Gives the binary transport id-based access to the fifteen fields of an
 * ExecuteCloseResponseMessage. init records each field's name, short id and class with the base
 * handler; getFieldValue and setFieldValue translate those ids into direct getter and setter
 * calls, and createNewInstance makes the empty message that setFieldValue populates. No field is
 * handled as compressed or lazily decoded, so those four hooks return null or leave the message as
 * it is.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Direct invocation handler for 'com.dalralix.dds3.transport.msg.mt4.ExecuteCloseResponseMessage' message class.
 */
public class DirectInvocationHandlerExecuteCloseResponseMessage extends DirectInvocationHandler<ExecuteCloseResponseMessage>{

    /**
     * Serialization version for this handler; keeping it unchanged lets previously serialized
     * instances still be read.
     */
    private static final long serialVersionUID = 221999999021283673L;

    /**
     * Registers every field; the ids must stay equal to the case labels below, since a registered
     * id with no case would read as null and ignore writes.
     */
    public void init(){
        FieldInfo<?> field;
        field = new FieldInfo<Long>("ticket", (short)17184, Long.class);
        this.addField(field);
        // priceExecuted and amountExecuted carry the same ids, -13953 and -30223, as in the
        // market-open response handler, so the id alone does not say which message type is being
        // handled.
        field = new FieldInfo<Double>("priceExecuted", (short)-13953, Double.class);
        this.addField(field);
        field = new FieldInfo<Double>("amountExecuted", (short)-30223, Double.class);
        this.addField(field);
        field = new FieldInfo<ResponseResult>("responseResult", (short)14062, ResponseResult.class);
        this.addField(field);
        field = new FieldInfo<String>("message", (short)18888, String.class);
        this.addField(field);
        field = new FieldInfo<String>("notes", (short)-20818, String.class);
        this.addField(field);
        field = new FieldInfo<Byte>("mode", (short)-13763, byte.class);
        this.addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        this.addField(field);
        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        this.addField(field);
        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        this.addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        this.addField(field);
        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        this.addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        this.addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        this.addField(field);
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        this.addField(field);
    }

    /**
     * Looks up a field by id and returns whatever its getter returns; an id not listed falls to
     * default and gives null.
     */
    @Override
    public Object getFieldValue(short fieldId, ExecuteCloseResponseMessage message){
        switch (fieldId) {
            case 17184:
                return message.getTicket();
            case -13953:
                return message.getPriceExecuted();
            case -30223:
                return message.getAmountExecuted();
            case 14062:
                return message.getResponseResult();
            // Id 18888 returns the text in the message's own message field, not the message object
            // passed in.
            case 18888:
                return message.getMessage();
            case -20818:
                return message.getNotes();
            case -13763:
                return message.getMode();
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            default: 
                return null;
        }
    }

    /**
     * Stores value into the field named by fieldId, cast to that field's class: id 14062 with a
     * ResponseResult calls setResponseResult, but a String passed for it throws
     * ClassCastException. Unknown ids fall to default and leave the message untouched.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ExecuteCloseResponseMessage message){
        switch (fieldId) {
            case 17184:
                message.setTicket((Long)value);
                break;
            case -13953:
                message.setPriceExecuted((Double)value);
                break;
            case -30223:
                message.setAmountExecuted((Double)value);
                break;
            case 14062:
                message.setResponseResult((ResponseResult)value);
                break;
            case 18888:
                message.setMessage((String)value);
                break;
            case -20818:
                message.setNotes((String)value);
                break;
            case -13763:
                message.setMode((Byte)value);
                break;
            case -29489:
                message.setSynchRequestId((Long)value);
                break;
            case -31160:
                message.setUserId((String)value);
                break;
            case 17261:
                message.setRequestId((String)value);
                break;
            case 9208:
                message.setAccountLoginId((String)value);
                break;
            case 15729:
                message.setSourceNode((String)value);
                break;
            case -23478:
                message.setSourceServiceType((String)value);
                break;
            case -28332:
                message.setTimestamp((Long)value);
                break;
            case -23568:
                message.setCounter((Long)value);
                break;
            default: 
                break;
        }
    }

    /**
     * Creates a fresh, empty message for each call.
     */
    @Override
    public ExecuteCloseResponseMessage createNewInstance(){
        return new ExecuteCloseResponseMessage();
    }

    /**
     * No case exists, so null comes back for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecuteCloseResponseMessage message){
        switch (fieldId) {
            default: 
                return null;
        }
    }

    /**
     * Discards the given bytes whatever the id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecuteCloseResponseMessage message){
        switch (fieldId) {
            default: 
                break;
        }
    }

    /**
     * Discards lazily decoded bytes for every id, so the message keeps its current values.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExecuteCloseResponseMessage message){
        switch (fieldId) {
            default: 
                break;
        }
    }

    /**
     * Always null, as nothing is ever stored by setLazyDecodingFieldValue.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecuteCloseResponseMessage message){
        switch (fieldId) {
            default: 
                return null;
        }
    }
}
