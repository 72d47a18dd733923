/*
 * Maps the twelve properties of TradingActionResponseMessage to short field ids for generic,
 * id-driven access. These are responseResult, message and the ten base trading-action fields. init
 * lists each field's name, id and type. getFieldValue and setFieldValue translate the same ids
 * into getter and setter calls. createNewInstance provides the blank object to populate. This
 * handler defines neither compressed nor lazily decoded fields, so those four hooks return null or
 * do nothing. Its ids equal those used for the same names by the rollback response handler, which
 * adds only ticket.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTradingActionResponseMessage extends DirectInvocationHandler<TradingActionResponseMessage> {

    /**
     * When Java serialization reads an instance, it must find this exact value, so it must not
     * change while serialized copies exist.
     */
    private static final long serialVersionUID = 222000000076364985L;

    @SuppressWarnings("unchecked")
    public void init() {
        FieldInfo<?> fieldResponseResult = new FieldInfo("responseResult", (short) 14062, ResponseResult.class);
        addField(fieldResponseResult);
        FieldInfo<?> fieldMessage = new FieldInfo("message", (short) 18888, String.class);
        addField(fieldMessage);
        FieldInfo<?> fieldNotes = new FieldInfo("notes", (short) -20818, String.class);
        addField(fieldNotes);
        // Unlike the other properties, mode is described with the primitive byte class, while
        // setFieldValue casts its value to Byte.
        FieldInfo<?> fieldMode = new FieldInfo("mode", (short) -13763, byte.class);
        addField(fieldMode);
        FieldInfo<?> fieldSynchRequestId = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldSynchRequestId);
        FieldInfo<?> fieldUserId = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldUserId);
        FieldInfo<?> fieldRequestId = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldRequestId);
        FieldInfo<?> fieldAccountLoginId = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldAccountLoginId);
        FieldInfo<?> fieldSourceNode = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldSourceNode);
        FieldInfo<?> fieldSourceServiceType = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldSourceServiceType);
        FieldInfo<?> fieldTimestamp = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldTimestamp);
        FieldInfo<?> fieldCounter = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldCounter);
    }

    /**
     * Looks up the property by id and returns it as an Object, or null when the id has no case. A
     * null result therefore does not tell an unknown id apart from an empty property. Any listed
     * id needs a non-null object, because the getter is called on it.
     */
    public Object getFieldValue(short fieldId, TradingActionResponseMessage object) {

        Object result = null;

        switch (fieldId) {
            case 14062:
                result = object.getResponseResult();
                break;
            case 18888:
                result = object.getMessage();
                break;
            case -20818:
                result = object.getNotes();
                break;
            case -13763:
                result = object.getMode();
                break;
            case -29489:
                result = object.getSynchRequestId();
                break;
            case -31160:
                result = object.getUserId();
                break;
            case 17261:
                result = object.getRequestId();
                break;
            case 9208:
                result = object.getAccountLoginId();
                break;
            case 15729:
                result = object.getSourceNode();
                break;
            case -23478:
                result = object.getSourceServiceType();
                break;
            case -28332:
                result = object.getTimestamp();
                break;
            case -23568:
                result = object.getCounter();
                break;
            default:
                break;
        }

        return result;

    }

    /**
     * Returns null for every id because no field of this response is compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, TradingActionResponseMessage object) {

        byte[] result = null;

        switch (fieldId) {
            default:
                break;
        }

        return result;

    }

    /**
     * Casts the value to the class registered in init, then calls the setter. A mismatched class
     * throws ClassCastException. Null is forwarded unchanged. An id without a case leaves the
     * object as it was.
     */
    public void setFieldValue(short fieldId, Object fieldValue, TradingActionResponseMessage object) {

        switch (fieldId) {
            case 14062:
                // fieldValue must already be a ResponseResult; no conversion from other types
                // happens here.
                object.setResponseResult((ResponseResult) fieldValue);
                break;
            case 18888:
                object.setMessage((String) fieldValue);
                break;
            case -20818:
                object.setNotes((String) fieldValue);
                break;
            case -13763:
                object.setMode((Byte) fieldValue);
                break;
            case -29489:
                object.setSynchRequestId((Long) fieldValue);
                break;
            case -31160:
                object.setUserId((String) fieldValue);
                break;
            case 17261:
                object.setRequestId((String) fieldValue);
                break;
            case 9208:
                object.setAccountLoginId((String) fieldValue);
                break;
            case 15729:
                object.setSourceNode((String) fieldValue);
                break;
            case -23478:
                object.setSourceServiceType((String) fieldValue);
                break;
            case -28332:
                object.setTimestamp((Long) fieldValue);
                break;
            case -23568:
                object.setCounter((Long) fieldValue);
                break;
            default:
                break;
        }

    }

    /**
     * Only a default branch exists, so compressed data is dropped for all ids.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] data, TradingActionResponseMessage object) {

        switch (fieldId) {
            default:
                break;
        }

    }

    /**
     * Allocates a new, independent response message via the no-argument constructor.
     */
    @Override
    public TradingActionResponseMessage createNewInstance() {
        return new TradingActionResponseMessage();
    }

    /**
     * No field is lazily decoded, so the data is ignored whatever the id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, TradingActionResponseMessage object) {

        switch (fieldId) {
            default:
                break;
        }

    }

    /**
     * Always null, matching the empty setLazyDecodingFieldValue.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, TradingActionResponseMessage object) {

        byte[] result = null;

        switch (fieldId) {
            default:
                break;
        }

        return result;

    }

}
