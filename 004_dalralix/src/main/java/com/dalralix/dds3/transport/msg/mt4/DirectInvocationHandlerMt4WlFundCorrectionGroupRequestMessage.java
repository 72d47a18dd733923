/*
 * Binds the wire ids of a group message that carries a set of fund-correction requests to its
 * accessors. init registers the requests set and the header fields shared across this package by
 * name, id and type. getFieldValue and setFieldValue switch on those same ids to read or write one
 * field at a time. createNewInstance supplies the empty target. The compressed and lazy-decoding
 * methods have no cases.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMt4WlFundCorrectionGroupRequestMessage extends DirectInvocationHandler<Mt4WlFundCorrectionGroupRequestMessage> {

    /**
     * Fixed serialization version. Changing it breaks deserialization of instances written with
     * the old value.
     */
    private static final long serialVersionUID = 221999999348467260L;

    /**
     * Registers each field once. The ids chosen here are the labels the switches dispatch on, so
     * renumbering one place without the others loses that field.
     */
    public void init() {
        FieldInfo<?> fieldInfo;

        // 0xd964 is 55652, and 55652 minus 65536 gives -9884, the requests label below. It is
        // registered as a raw Set, so no element type is captured.
        fieldInfo = new FieldInfo("requests", (short)0xd964 /* -9884 */, Set.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("synchRequestId", (short)0x8ccf /* -29489 */, Long.class);
        this.addField(fieldInfo);

        // 0x8648 is 34376, which wraps to -31160. This is the userId id every sibling handler
        // uses.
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
    public Object getFieldValue(short fieldId, Mt4WlFundCorrectionGroupRequestMessage mt4WlFundCorrectionGroupRequestMessage) {
        // Returns the boxed getter result for a matching id. The order of the cases is irrelevant.
        switch (fieldId) {
        case -31160:
            return mt4WlFundCorrectionGroupRequestMessage.getUserId();
        case -29489:
            return mt4WlFundCorrectionGroupRequestMessage.getSynchRequestId();
        case -28332:
            return mt4WlFundCorrectionGroupRequestMessage.getTimestamp();
        case -23568:
            return mt4WlFundCorrectionGroupRequestMessage.getCounter();
        case -9884:
            return mt4WlFundCorrectionGroupRequestMessage.getRequests();
        case 9208:
            return mt4WlFundCorrectionGroupRequestMessage.getAccountLoginId();
        case 15729:
            return mt4WlFundCorrectionGroupRequestMessage.getSourceNode();
        case -23478:
            return mt4WlFundCorrectionGroupRequestMessage.getSourceServiceType();
        case 17261:
            return mt4WlFundCorrectionGroupRequestMessage.getRequestId();
        }
        // Ids without a case give null, the same as a null field value.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, Mt4WlFundCorrectionGroupRequestMessage mt4WlFundCorrectionGroupRequestMessage) {
        // No cases, so null is returned for every id.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, Mt4WlFundCorrectionGroupRequestMessage mt4WlFundCorrectionGroupRequestMessage) {
        // Each case casts to its registered type; a value of another boxed type throws
        // ClassCastException. An unmatched id is ignored.
        switch (fieldId) {
        case -31160:
            mt4WlFundCorrectionGroupRequestMessage.setUserId((String)value);
            break;
        case -29489:
            mt4WlFundCorrectionGroupRequestMessage.setSynchRequestId((Long)value);
            break;
        case -28332:
            mt4WlFundCorrectionGroupRequestMessage.setTimestamp((Long)value);
            break;
        case -23568:
            mt4WlFundCorrectionGroupRequestMessage.setCounter((Long)value);
            break;
        case -9884:
            // A raw Set cast: any Set is accepted and its elements are not checked.
            mt4WlFundCorrectionGroupRequestMessage.setRequests((Set)value);
            break;
        case 9208:
            mt4WlFundCorrectionGroupRequestMessage.setAccountLoginId((String)value);
            break;
        case 15729:
            mt4WlFundCorrectionGroupRequestMessage.setSourceNode((String)value);
            break;
        case -23478:
            mt4WlFundCorrectionGroupRequestMessage.setSourceServiceType((String)value);
            break;
        case 17261:
            mt4WlFundCorrectionGroupRequestMessage.setRequestId((String)value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, Mt4WlFundCorrectionGroupRequestMessage mt4WlFundCorrectionGroupRequestMessage) {
        // No cases, so compressed data is dropped for every id.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4WlFundCorrectionGroupRequestMessage createNewInstance() {
        // Empty instance for setFieldValue to populate.
        return new Mt4WlFundCorrectionGroupRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, Mt4WlFundCorrectionGroupRequestMessage mt4WlFundCorrectionGroupRequestMessage) {
        // No cases, so lazy bytes are ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Mt4WlFundCorrectionGroupRequestMessage mt4WlFundCorrectionGroupRequestMessage) {
        // Returns null for every id, since nothing is lazily decoded.
        switch (fieldId) {
        }
        return null;
    }
}
