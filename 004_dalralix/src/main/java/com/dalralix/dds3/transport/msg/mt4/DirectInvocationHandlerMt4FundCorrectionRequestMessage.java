/*
 * Maps the fields of Mt4FundCorrectionRequestMessage to short numeric ids for a binary protocol
 * layer. init records each field's name, id and type with addField, and getFieldValue and
 * setFieldValue use the same ids to reach the message's getters and setters. createNewInstance
 * provides the empty message that decoding fills by repeated setFieldValue calls. Three fields are
 * specific to this message: accountId as a Long, and fundAccountId and fundRatio as Integers. The
 * other eight share their ids and types with the other handlers in this package.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMt4FundCorrectionRequestMessage extends DirectInvocationHandler<Mt4FundCorrectionRequestMessage> {

    /**
     * Java serialization compares this number when it deserializes a handler; changing it breaks
     * reading of earlier serialized forms.
     */
    private static final long serialVersionUID = 221999998870773566L;

    /**
     * Eleven fields are registered. The id -3109 for fundAccountId is also used, with the same
     * Integer type, by the fund correction result handler in this package.
     */
    public void init() {
        // accountId is registered as Long while fundAccountId is Integer, so the two account
        // values need different boxed types when set.
        FieldInfo<Long> fieldInfo_accountId = new FieldInfo<Long>("accountId", (short) 6391, Long.class);
        addField(fieldInfo_accountId);
        FieldInfo<Integer> fieldInfo_fundAccountId = new FieldInfo<Integer>("fundAccountId", (short) -3109, Integer.class);
        addField(fieldInfo_fundAccountId);
        FieldInfo<Integer> fieldInfo_fundRatio = new FieldInfo<Integer>("fundRatio", (short) 16705, Integer.class);
        addField(fieldInfo_fundRatio);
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
    public Object getFieldValue(short fieldId, Mt4FundCorrectionRequestMessage msg) {
        // Returns the value for one id; for example, 16705 returns msg.getFundRatio() and 6391
        // returns msg.getAccountId().
        switch (fieldId) {
            case 6391:
                return msg.getAccountId();
            case -3109:
                return msg.getFundAccountId();
            case 16705:
                return msg.getFundRatio();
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
        // Unregistered ids fall through here and read as null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, Mt4FundCorrectionRequestMessage msg) {
        // No field has a compressed form, so this returns null for every id.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object valObj, Mt4FundCorrectionRequestMessage msg) {
        // Each value is cast to the type registered in init before the setter runs. For example,
        // setFieldValue(16705, Integer.valueOf(5), msg) calls setFundRatio, but a Long 5L for the
        // same id throws ClassCastException. An unknown id leaves msg unchanged.
        switch (fieldId) {
            case 6391:
                // The value must be a Long here even though fundAccountId below takes an Integer.
                msg.setAccountId((Long) valObj);
                break;
            case -3109:
                msg.setFundAccountId((Integer) valObj);
                break;
            case 16705:
                msg.setFundRatio((Integer) valObj);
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
    public void setCompressedFieldValue(short fieldId, byte[] valObj, Mt4FundCorrectionRequestMessage msg) {
        // The empty switch means compressed bytes are ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4FundCorrectionRequestMessage createNewInstance() {
        // Returns a fresh instance each time, so decoding one request never overwrites another.
        return new Mt4FundCorrectionRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, Mt4FundCorrectionRequestMessage msg) {
        // No field is lazily decoded, so the bytes are dropped whatever the id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Mt4FundCorrectionRequestMessage msg) {
        // Returns null for every id, because no field keeps raw bytes.
        switch (fieldId) {
        }
        return null;
    }
}
