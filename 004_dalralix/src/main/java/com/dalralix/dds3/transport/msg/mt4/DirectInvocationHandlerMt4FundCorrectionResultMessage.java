/*
 * Maps the fields of Mt4FundCorrectionResultMessage to short numeric ids for a binary protocol
 * layer. init registers each field's name, id and class with addField, and getFieldValue and
 * setFieldValue dispatch on the same ids to the message's getters and setters. createNewInstance
 * provides the empty message that decoding fills. Its own fields are resultType, message and
 * fundAccountId. They reuse ids 8999, 18888 and -3109 with the same types as the fund correction
 * response and request handlers in this package, and the remaining eight are the common fields.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMt4FundCorrectionResultMessage extends DirectInvocationHandler<Mt4FundCorrectionResultMessage> {

    /**
     * Java serialization checks this value when it deserializes a handler; changing it makes
     * earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 222000000316328868L;

    /**
     * Registers eleven fields. Each id here must appear unchanged as a case label in getFieldValue
     * and setFieldValue, or that field silently reads as null and is never set.
     */
    public void init() {
        FieldInfo<Mt4FundCorrectionResultType> fieldInfo_resultType = new FieldInfo<Mt4FundCorrectionResultType>("resultType", (short) 8999, Mt4FundCorrectionResultType.class);
        addField(fieldInfo_resultType);
        FieldInfo<String> fieldInfo_message = new FieldInfo<String>("message", (short) 18888, String.class);
        addField(fieldInfo_message);
        // fundAccountId is registered as Integer under -3109, matching its registration in the
        // request handler.
        FieldInfo<Integer> fieldInfo_fundAccountId = new FieldInfo<Integer>("fundAccountId", (short) -3109, Integer.class);
        addField(fieldInfo_fundAccountId);
        FieldInfo<Long> fieldInfo_synchRequestId = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo_synchRequestId);
        FieldInfo<String> fieldInfo_userId = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo_userId);
        FieldInfo<String> fieldInfo_requestId = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo_requestId);
        FieldInfo<String> fieldInfo_accountLoginId = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo_accountLoginId);
        FieldInfo<String> fieldInfo_sourceNode = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo_sourceNode);
        FieldInfo<String> fieldInfo_sourceServiceType = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo_sourceServiceType);
        FieldInfo<Long> fieldInfo_timestamp = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo_timestamp);
        FieldInfo<Long> fieldInfo_counter = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo_counter);
    }

    @Override
    public Object getFieldValue(short fieldId, Mt4FundCorrectionResultMessage msg) {
        // Returns one field's value by id; for example, -3109 returns msg.getFundAccountId() and
        // 18888 returns the message text.
        switch (fieldId) {
            case 8999:
                return msg.getResultType();
            case 18888:
                return msg.getMessage();
            case -3109:
                return msg.getFundAccountId();
            case -29489:
                return msg.getSynchRequestId();
            case -31160:
                return msg.getUserId();
            case 17261:
                return msg.getRequestId();
            case 9208:
                return msg.getAccountLoginId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
        }
        // Unknown ids fall through to null, so a wrong id cannot be told apart from an empty
        // field.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, Mt4FundCorrectionResultMessage msg) {
        // With an empty switch, the result is null for every id; no field is compressed.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object valObj, Mt4FundCorrectionResultMessage msg) {
        // Casts valObj to the type registered for the id. An Integer is required for -3109, so a
        // Long there throws ClassCastException, and an unknown id changes nothing.
        switch (fieldId) {
            case 8999:
                msg.setResultType((Mt4FundCorrectionResultType) valObj);
                break;
            case 18888:
                msg.setMessage((String) valObj);
                break;
            case -3109:
                msg.setFundAccountId((Integer) valObj);
                break;
            case -29489:
                msg.setSynchRequestId((Long) valObj);
                break;
            case -31160:
                msg.setUserId((String) valObj);
                break;
            case 17261:
                msg.setRequestId((String) valObj);
                break;
            case 9208:
                msg.setAccountLoginId((String) valObj);
                break;
            case 15729:
                msg.setSourceNode((String) valObj);
                break;
            case -23478:
                msg.setSourceServiceType((String) valObj);
                break;
            case -28332:
                msg.setTimestamp((Long) valObj);
                break;
            case -23568:
                msg.setCounter((Long) valObj);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] valObj, Mt4FundCorrectionResultMessage msg) {
        // Compressed bytes are ignored for every id, because no case exists.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4FundCorrectionResultMessage createNewInstance() {
        // Each call makes a new empty result message, so decoded values are never shared between
        // messages.
        return new Mt4FundCorrectionResultMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, Mt4FundCorrectionResultMessage msg) {
        // No field uses lazy decoding, so the bytes are dropped for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Mt4FundCorrectionResultMessage msg) {
        // Returns null for every id, because the switch has no cases.
        switch (fieldId) {
        }
        return null;
    }
}
