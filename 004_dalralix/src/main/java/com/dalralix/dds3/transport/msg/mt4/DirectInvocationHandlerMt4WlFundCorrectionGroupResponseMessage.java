/*
 * Binds the wire ids of a group message holding a set of fund-correction responses to its
 * accessors. init lists the responses set and the common header fields with their ids and types.
 * getFieldValue and setFieldValue dispatch on the same ids to move single values in and out.
 * createNewInstance provides the blank message. The compressed and lazy-decoding hooks have no
 * cases, so they contribute nothing.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMt4WlFundCorrectionGroupResponseMessage extends DirectInvocationHandler<Mt4WlFundCorrectionGroupResponseMessage> {

    /**
     * Fixed serialization version. Altering it makes instances saved under the old value
     * unreadable.
     */
    private static final long serialVersionUID = 222000000697725250L;

    /**
     * Builds the name/id/type table. Each id appears again as a case label in both switches and
     * must stay in step with them.
     */
    public void init() {
        FieldInfo<?> fieldInfo;

        // 0xc366 is 50022, and 50022 minus 65536 gives -15514, the responses label used below. It
        // is registered as a raw Set.
        fieldInfo = new FieldInfo("responses", (short)0xc366 /* -15514 */, Set.class);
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
        // 0xa3f0 is 41968, which wraps to -23568, the counter id shared with the other handlers.
        this.addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, Mt4WlFundCorrectionGroupResponseMessage mt4WlFundCorrectionGroupResponseMessage) {
        // Boxes the getter's value for an exact id match. The order of the cases carries no
        // meaning.
        switch (fieldId) {
        case -31160:
            return mt4WlFundCorrectionGroupResponseMessage.getUserId();
        case -29489:
            return mt4WlFundCorrectionGroupResponseMessage.getSynchRequestId();
        case -28332:
            return mt4WlFundCorrectionGroupResponseMessage.getTimestamp();
        case -23568:
            return mt4WlFundCorrectionGroupResponseMessage.getCounter();
        case -15514:
            return mt4WlFundCorrectionGroupResponseMessage.getResponses();
        case 9208:
            return mt4WlFundCorrectionGroupResponseMessage.getAccountLoginId();
        case 15729:
            return mt4WlFundCorrectionGroupResponseMessage.getSourceNode();
        case -23478:
            return mt4WlFundCorrectionGroupResponseMessage.getSourceServiceType();
        case 17261:
            return mt4WlFundCorrectionGroupResponseMessage.getRequestId();
        }
        // Unknown ids return null, indistinguishable from a null field.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, Mt4WlFundCorrectionGroupResponseMessage mt4WlFundCorrectionGroupResponseMessage) {
        // No cases, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, Mt4WlFundCorrectionGroupResponseMessage mt4WlFundCorrectionGroupResponseMessage) {
        // Casts to the registered type and calls the setter. A mismatched type throws
        // ClassCastException, a null value passes through, and an unknown id is skipped.
        switch (fieldId) {
        case -31160:
            mt4WlFundCorrectionGroupResponseMessage.setUserId((String)value);
            break;
        case -29489:
            mt4WlFundCorrectionGroupResponseMessage.setSynchRequestId((Long)value);
            break;
        case -28332:
            mt4WlFundCorrectionGroupResponseMessage.setTimestamp((Long)value);
            break;
        case -23568:
            mt4WlFundCorrectionGroupResponseMessage.setCounter((Long)value);
            break;
        case -15514:
            // The raw Set cast performs no element check, so a bad element type appears only when
            // the set is consumed.
            mt4WlFundCorrectionGroupResponseMessage.setResponses((Set)value);
            break;
        case 9208:
            mt4WlFundCorrectionGroupResponseMessage.setAccountLoginId((String)value);
            break;
        case 15729:
            mt4WlFundCorrectionGroupResponseMessage.setSourceNode((String)value);
            break;
        case -23478:
            mt4WlFundCorrectionGroupResponseMessage.setSourceServiceType((String)value);
            break;
        case 17261:
            mt4WlFundCorrectionGroupResponseMessage.setRequestId((String)value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, Mt4WlFundCorrectionGroupResponseMessage mt4WlFundCorrectionGroupResponseMessage) {
        // No cases, so compressed input is dropped for every id.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4WlFundCorrectionGroupResponseMessage createNewInstance() {
        // Blank message for setFieldValue to fill.
        return new Mt4WlFundCorrectionGroupResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, Mt4WlFundCorrectionGroupResponseMessage mt4WlFundCorrectionGroupResponseMessage) {
        // No cases, so lazy bytes are discarded for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Mt4WlFundCorrectionGroupResponseMessage mt4WlFundCorrectionGroupResponseMessage) {
        // Null for every id.
        switch (fieldId) {
        }
        return null;
    }
}
