/*
 * Connects the fields of Mt4FundCorrectionResponseMessage to short numeric ids so a binary
 * protocol layer can get and set them individually. init registers name, id and type through
 * addField, and getFieldValue and setFieldValue switch on those ids to call the message's
 * accessors. createNewInstance hands decoding an empty message to fill. The message-specific
 * fields are resultType, message and a raw Set called correctionResults. resultType and message
 * use ids 8999 and 18888, the same ids and types the fund correction result handler in this
 * package uses.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMt4FundCorrectionResponseMessage extends DirectInvocationHandler<Mt4FundCorrectionResponseMessage> {

    /**
     * Used by Java serialization to check compatibility when a handler is restored; a new value
     * makes earlier serialized handlers unreadable.
     */
    private static final long serialVersionUID = 221999998774122624L;

    /**
     * Registers eleven fields. The eight after correctionResults are the common fields shared with
     * the other handlers here, so none of their ids can be given to a new field without a
     * duplicate case label.
     */
    public void init() {
        // The registered class is Mt4FundCorrectionResultType, which setFieldValue casts to for id
        // 8999.
        FieldInfo<Mt4FundCorrectionResultType> fieldInfo_resultType = new FieldInfo<Mt4FundCorrectionResultType>("resultType", (short) 8999, Mt4FundCorrectionResultType.class);
        addField(fieldInfo_resultType);
        FieldInfo<String> fieldInfo_message = new FieldInfo<String>("message", (short) 18888, String.class);
        addField(fieldInfo_message);
        // Raw Set: only the collection class is recorded, and the element type is not checked.
        FieldInfo<Set> fieldInfo_correctionResults = new FieldInfo<Set>("correctionResults", (short) 7744, Set.class);
        addField(fieldInfo_correctionResults);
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
    public Object getFieldValue(short fieldId, Mt4FundCorrectionResponseMessage msg) {
        // Looks up the value by id; for example, 7744 returns the set of correction results and
        // 8999 returns the result type.
        switch (fieldId) {
            case 8999:
                return msg.getResultType();
            case 18888:
                return msg.getMessage();
            case 7744:
                return msg.getCorrectionResults();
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
        // An id missing from init ends here and reads as null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, Mt4FundCorrectionResponseMessage msg) {
        // Returns null for every id, because no field of this message has a compressed form.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object valObj, Mt4FundCorrectionResponseMessage msg) {
        // Every case casts valObj to the type from init. A String passed for 8999 throws
        // ClassCastException, and an unrecognised id leaves msg as it was.
        switch (fieldId) {
            case 8999:
                msg.setResultType((Mt4FundCorrectionResultType) valObj);
                break;
            case 18888:
                msg.setMessage((String) valObj);
                break;
            case 7744:
                // The unchecked cast accepts any Set; element types are not checked at this point.
                msg.setCorrectionResults((Set) valObj);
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
    public void setCompressedFieldValue(short fieldId, byte[] valObj, Mt4FundCorrectionResponseMessage msg) {
        // No compressed fields exist, so the bytes are ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4FundCorrectionResponseMessage createNewInstance() {
        // A new empty response is created per call, so each decode fills its own instance.
        return new Mt4FundCorrectionResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, Mt4FundCorrectionResponseMessage msg) {
        // No field is decoded lazily, so these bytes are discarded for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Mt4FundCorrectionResponseMessage msg) {
        // Returns null for every id, because no field holds undecoded bytes.
        switch (fieldId) {
        }
        return null;
    }
}
