/*
 * Maps the eleven fields of a SubmitConditionalPositionCloseRequest to short ids and Java types
 * and gets or sets each one by id. init registers the positionId, amount and slippage fields,
 * followed by the eight common request fields. getFieldValue and setFieldValue then switch on
 * those ids, and each cast agrees with the registered type. createNewInstance returns the empty
 * message that setFieldValue fills. The compressed and lazy-decoding methods contain empty
 * switches, so they return null or leave the message alone.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitConditionalPositionCloseRequest extends DirectInvocationHandler<SubmitConditionalPositionCloseRequest> {

    /**
     * Java serialization rejects data whose stored value differs from this one, so changing it
     * cuts off previously serialized handler instances.
     */
    private static final long serialVersionUID = 221999998690784972L;

    public void init() {

        // positionId is a String with the same id (24683) as in the take-profit handler. No
        // instrument or price is registered here, so ids such as 12424 or 4726 fall through both
        // switches.
        FieldInfo<?> fieldInfo = new FieldInfo("positionId", (short) 24683, String.class);
        addField(fieldInfo);
        // amount and slippage are BigDecimal. A setFieldValue call for -5158 or 22597 must pass
        // that type, or the cast fails.
        fieldInfo = new FieldInfo("amount", (short) -5158, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("slippage", (short) 22597, BigDecimal.class);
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
     * Returns the matching getter result; for example, 22597 gives getSlippage(). Any id not among
     * the eleven registered in init yields null.
     */
    public Object getFieldValue(short fieldId, SubmitConditionalPositionCloseRequest msg) {
        switch(fieldId) {
            case 24683:
                return msg.getPositionId();
            case -5158:
                return msg.getAmount();
            case 22597:
                return msg.getSlippage();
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
        return null;
    }

    /**
     * The empty switch makes this null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, SubmitConditionalPositionCloseRequest msg) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Each case casts before calling the setter, so a wrong value type throws ClassCastException
     * and the message is not modified for that id. A null value passes the cast. An id with no
     * case, such as 4726 here, is ignored.
     */
    public void setFieldValue(short fieldId, Object value, SubmitConditionalPositionCloseRequest msg) {
        switch(fieldId) {
            case 24683:
                msg.setPositionId((String) value);
                break;
            case -5158:
                msg.setAmount((BigDecimal) value);
                break;
            case 22597:
                msg.setSlippage((BigDecimal) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * No case matches, so compressed bytes never change the message.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SubmitConditionalPositionCloseRequest msg) {
        switch(fieldId) {
        }
    }

    /**
     * Returns a fresh message with no fields set, for setFieldValue to populate.
     */
    public SubmitConditionalPositionCloseRequest createNewInstance() {
        return new SubmitConditionalPositionCloseRequest();
    }

    /**
     * Does nothing for any id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SubmitConditionalPositionCloseRequest message) {
        switch(fieldId) {
        }
    }

    /**
     * Returns null regardless of id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitConditionalPositionCloseRequest message) {
        switch(fieldId) {
        }
        return null;
    }
}
