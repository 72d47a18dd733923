/*
 * Maps an ExecutePendingOpenResponseMessage to and from short field ids for the binary protocol
 * layer. init registers sixteen FieldInfo entries. getFieldValue and setFieldValue route each of
 * those ids to the matching getter or setter, so an id added in init needs a case in both switches
 * to be readable and writable. createNewInstance gives an empty message for setFieldValue to fill.
 * Fields shared with the request handler, such as ticket 17184, notes and mode, use the same ids
 * there, and the trailing metadata fields from synchRequestId to counter carry the same ids in
 * each handler shown.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Holds no per-message state; each accessor works only on the msg it is given.
 */
public class DirectInvocationHandlerExecutePendingOpenResponseMessage extends DirectInvocationHandler<ExecutePendingOpenResponseMessage> { 

	/**
	 * If handler instances are serialized, altering this value breaks compatibility with earlier
	 * serialized forms.
	 */
	private static final long serialVersionUID = 222000001007056752L;

    /**
     * Reuses one fieldInfo variable, so every entry has to be passed to addField before the next
     * assignment overwrites it.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo("ticket", (short) 17184, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("priceExecuted", (short) -13953, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("amountExecuted", (short) -30223, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("commission", (short) -30011, Double.class);
        addField(fieldInfo);
        // ResponseResult is resolved from this same package, since no import names it.
        fieldInfo = new FieldInfo("responseResult", (short) 14062, ResponseResult.class);
        addField(fieldInfo);
        // Id 18888 is also the message field's id in the LpPammChangeResult handler.
        fieldInfo = new FieldInfo("message", (short) 18888, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("mode", (short) -13763, byte.class);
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
     * Factory method for new instance creation
     * @return Message instance.
     */
    @Override
    public ExecutePendingOpenResponseMessage createNewInstance() {
        return new ExecutePendingOpenResponseMessage();
    }

    /**
     * For example, id -30011 returns msg.getCommission(). An id matching no case, such as 1,
     * reaches the final return and yields null, the same as a property that is null.
     */
    public Object getFieldValue(short fieldId, ExecutePendingOpenResponseMessage msg) {
        switch(fieldId) {
            case (short) 17184:
                return msg.getTicket();
            case (short) -13953:
                return msg.getPriceExecuted();
            case (short) -30223:
                return msg.getAmountExecuted();
            case (short) -30011:
                return msg.getCommission();
            case (short) 14062:
                return msg.getResponseResult();
            case (short) 18888:
                return msg.getMessage();
            case (short) -20818:
                return msg.getNotes();
            case (short) -13763:
                return msg.getMode();
            case (short) -29489:
                return msg.getSynchRequestId();
            case (short) -31160:
                return msg.getUserId();
            case (short) 17261:
                return msg.getRequestId();
            case (short) 9208:
                return msg.getAccountLoginId();
            case (short) 15729:
                return msg.getSourceNode();
            case (short) -23478:
                return msg.getSourceServiceType();
            case (short) -28332:
                return msg.getTimestamp();
            case (short) -23568:
                return msg.getCounter();
        }
        return null;
    }


    /**
     * Each cast must match the type registered for that id in init; a mismatched value throws
     * ClassCastException before the setter runs, while null passes through the cast. Ids with no
     * case leave msg unchanged.
     */
    public void setFieldValue(short fieldId, Object value, ExecutePendingOpenResponseMessage msg) {
        switch(fieldId) {
            case (short) 17184:
                msg.setTicket((Long) value);
                break;
            case (short) -13953:
                msg.setPriceExecuted((Double) value);
                break;
            case (short) -30223:
                msg.setAmountExecuted((Double) value);
                break;
            case (short) -30011:
                msg.setCommission((Double) value);
                break;
            // The cast only succeeds for a ResponseResult or null; any other type fails here.
            case (short) 14062:
                msg.setResponseResult((ResponseResult) value);
                break;
            case (short) 18888:
                msg.setMessage((String) value);
                break;
            case (short) -20818:
                msg.setNotes((String) value);
                break;
            // The value arrives boxed as Object, so it is cast to Byte even though init registers
            // byte.class.
            case (short) -13763:
                msg.setMode((Byte) value);
                break;
            case (short) -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                msg.setUserId((String) value);
                break;
            case (short) 17261:
                msg.setRequestId((String) value);
                break;
            case (short) 9208:
                msg.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                msg.setSourceNode((String) value);
                break;
            case (short) -23478:
                msg.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                msg.setTimestamp((Long) value);
                break;
            case (short) -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * Contains no case labels, so every id returns null.
     */
    public byte[] getCompressedFieldValue(short fieldId, ExecutePendingOpenResponseMessage msg) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * No id is handled; the byte array is ignored and msg is left alone.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecutePendingOpenResponseMessage msg) {
        switch(fieldId) {
        }

    }
  
    /**
     * Returns null for every id, as no field is decoded lazily here.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecutePendingOpenResponseMessage msg) {
        switch(fieldId) {
        }
        return null;
    }
    
    /**
     * Accepts any id and value without touching msg.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExecutePendingOpenResponseMessage msg) {
        switch(fieldId) {
        }

    }
}
