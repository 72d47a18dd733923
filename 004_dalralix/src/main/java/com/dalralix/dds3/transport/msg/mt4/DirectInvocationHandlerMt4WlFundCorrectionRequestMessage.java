/*
 * Binds the wire ids of a single fund-correction request to its accessors. The request carries
 * three scalar fields plus the header fields shared across this package. init registers name, id
 * and type for each field. getFieldValue and setFieldValue switch on the same ids, so types
 * declared in init decide which casts the setter performs. createNewInstance supplies the target
 * message. The compressed and lazy-decoding methods have no cases.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMt4WlFundCorrectionRequestMessage extends DirectInvocationHandler<Mt4WlFundCorrectionRequestMessage> {

    /**
     * Fixed serialization version. Changing it prevents previously serialized instances from
     * loading.
     */
    private static final long serialVersionUID = 221999999394165747L;

    /**
     * Registers each field once. Ids here must match the case labels in both switches, or the
     * field cannot be read or written.
     */
    public void init() {
        FieldInfo<?> fieldInfo;

        // 0x18f7 is 6391, positive, so the label below is unchanged. accountId is registered as
        // Long while wlFundAccountId is Integer, so the two need different boxed types when set.
        fieldInfo = new FieldInfo("accountId", (short)0x18f7 /* 6391 */, Long.class);
        this.addField(fieldInfo);

        // 0x7026 is 28710, still below 0x8000, so no wraparound happens.
        fieldInfo = new FieldInfo("wlFundAccountId", (short)0x7026 /* 28710 */, Integer.class);
        this.addField(fieldInfo);

        // 0x4141 is 16705, the fundRatio label. It is registered as Integer.
        fieldInfo = new FieldInfo("fundRatio", (short)0x4141, Integer.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("synchRequestId", (short)0x8ccf /* -29489 */, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short)0x8648 /* -31160 */, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short)0x436d, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short)0x23f8 /* 9208 */, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short)0x3d71, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short)0xa44a /* -23478 */, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("timestamp", (short)0x9154 /* -28332 */, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short)0xa3f0 /* -23568 */, Long.class);
        this.addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, Mt4WlFundCorrectionRequestMessage mt4WlFundCorrectionRequestMessage) {
        // Returns the boxed getter result for an exact match. Case order has no effect.
        switch (fieldId) {
        case -31160:
            return mt4WlFundCorrectionRequestMessage.getUserId();
        case -29489:
            return mt4WlFundCorrectionRequestMessage.getSynchRequestId();
        case -28332:
            return mt4WlFundCorrectionRequestMessage.getTimestamp();
        case -23568:
            return mt4WlFundCorrectionRequestMessage.getCounter();
        case 6391:
            return mt4WlFundCorrectionRequestMessage.getAccountId();
        case 9208:
            return mt4WlFundCorrectionRequestMessage.getAccountLoginId();
        case 15729:
            return mt4WlFundCorrectionRequestMessage.getSourceNode();
        case 16705:
            return mt4WlFundCorrectionRequestMessage.getFundRatio();
        case -23478:
            return mt4WlFundCorrectionRequestMessage.getSourceServiceType();
        case 17261:
            return mt4WlFundCorrectionRequestMessage.getRequestId();
        case 28710:
            return mt4WlFundCorrectionRequestMessage.getWlFundAccountId();
        }
        // Reached for unregistered ids, returning null like an unset field.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, Mt4WlFundCorrectionRequestMessage mt4WlFundCorrectionRequestMessage) {
        // No cases, so null is returned for every id.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, Mt4WlFundCorrectionRequestMessage mt4WlFundCorrectionRequestMessage) {
        // Casts the value to its registered type before calling the setter. A null value passes
        // the cast, and an id without a case changes nothing.
        switch (fieldId) {
        case -31160:
            mt4WlFundCorrectionRequestMessage.setUserId((String)value);
            break;
        case -29489:
            mt4WlFundCorrectionRequestMessage.setSynchRequestId((Long)value);
            break;
        case -28332:
            mt4WlFundCorrectionRequestMessage.setTimestamp((Long)value);
            break;
        case -23568:
            mt4WlFundCorrectionRequestMessage.setCounter((Long)value);
            break;
        case 6391:
            // Requires a Long. An Integer such as 5 throws ClassCastException rather than
            // widening, because the cast applies to the boxed object.
            mt4WlFundCorrectionRequestMessage.setAccountId((Long)value);
            break;
        case 9208:
            mt4WlFundCorrectionRequestMessage.setAccountLoginId((String)value);
            break;
        case 15729:
            mt4WlFundCorrectionRequestMessage.setSourceNode((String)value);
            break;
        case 16705:
            mt4WlFundCorrectionRequestMessage.setFundRatio((Integer)value);
            break;
        case -23478:
            mt4WlFundCorrectionRequestMessage.setSourceServiceType((String)value);
            break;
        case 17261:
            mt4WlFundCorrectionRequestMessage.setRequestId((String)value);
            break;
        case 28710:
            // Requires an Integer. A Long value throws ClassCastException here.
            mt4WlFundCorrectionRequestMessage.setWlFundAccountId((Integer)value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, Mt4WlFundCorrectionRequestMessage mt4WlFundCorrectionRequestMessage) {
        // No cases, so compressed data is ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4WlFundCorrectionRequestMessage createNewInstance() {
        // Fresh message for setFieldValue to populate.
        return new Mt4WlFundCorrectionRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, Mt4WlFundCorrectionRequestMessage mt4WlFundCorrectionRequestMessage) {
        // No cases, so lazily decoded bytes are dropped for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Mt4WlFundCorrectionRequestMessage mt4WlFundCorrectionRequestMessage) {
        // Every id returns null, so no field uses lazy decoding.
        switch (fieldId) {
        }
        return null;
    }
}
