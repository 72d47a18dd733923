/*
 * Describes the fourteen fields of a SubmitBidRequest as name, short id and Java type, and moves
 * values between an id and the matching getter or setter. init records the descriptions.
 * getFieldValue and setFieldValue switch on the same ids, and each cast in setFieldValue matches
 * the class given in init. createNewInstance gives the blank message those setters write into. The
 * compressed and lazy-decoding methods have no cases and do nothing for any id.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitBidRequest extends DirectInvocationHandler<SubmitBidRequest> {

    /**
     * Under Java serialization, stored data carrying a different value is rejected when read, so
     * this value stays fixed for as long as such data must load.
     */
    private static final long serialVersionUID = 221999999779970348L;

    public void init() {

        // Ids follow the field names rather than this message type. instrument is 12424 here and
        // in the conditional-order handler, and price is 4726 here and in the take-profit handler.
        // A field renamed or retyped in one handler therefore needs the same change wherever that
        // name appears.
        FieldInfo<?> fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("label", (short) -14442, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("comments", (short) 3213, String.class);
        addField(fieldInfo);
        // amount and price are registered as BigDecimal. setFieldValue casts to BigDecimal, so a
        // Double value for -5158 would throw ClassCastException.
        fieldInfo = new FieldInfo("amount", (short) -5158, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("price", (short) 4726, BigDecimal.class);
        addField(fieldInfo);
        // goodTillTime is carried as a String, not as a time type, so a setFieldValue call for
        // -15959 must pass text.
        fieldInfo = new FieldInfo("goodTillTime", (short) -15959, String.class);
        addField(fieldInfo);
        // The eight fields from synchRequestId to counter use the same ids and types as the other
        // request handlers in this package.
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
     * Returns the getter result for the id; for example, -15959 gives getGoodTillTime(). Ids
     * outside the fourteen in init give null, indistinguishable from a null field.
     */
    public Object getFieldValue(short fieldId, SubmitBidRequest msg) {
        switch(fieldId) {
            case 12424:
                return msg.getInstrument();
            case -14442:
                return msg.getLabel();
            case 3213:
                return msg.getComments();
            case -5158:
                return msg.getAmount();
            case 4726:
                return msg.getPrice();
            case -15959:
                return msg.getGoodTillTime();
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
     * With no cases, this returns null whatever the id.
     */
    public byte[] getCompressedFieldValue(short fieldId, SubmitBidRequest msg) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * The cast chosen for each case must equal the class registered in init. For example, case
     * 3213 casts to String because comments is a String field. An id with no case is silently
     * skipped.
     */
    public void setFieldValue(short fieldId, Object value, SubmitBidRequest msg) {
        switch(fieldId) {
            case 12424:
                msg.setInstrument((String) value);
                break;
            case -14442:
                msg.setLabel((String) value);
                break;
            case 3213:
                msg.setComments((String) value);
                break;
            case -5158:
                msg.setAmount((BigDecimal) value);
                break;
            case 4726:
                msg.setPrice((BigDecimal) value);
                break;
            case -15959:
                msg.setGoodTillTime((String) value);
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
     * No id is handled, so this never changes the message.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SubmitBidRequest msg) {
        switch(fieldId) {
        }
    }

    /**
     * Yields a new SubmitBidRequest with nothing set; values arrive afterwards through
     * setFieldValue.
     */
    public SubmitBidRequest createNewInstance() {
        return new SubmitBidRequest();
    }

    /**
     * The switch is empty, so lazily decoded bytes are discarded for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SubmitBidRequest message) {
        switch(fieldId) {
        }
    }

    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitBidRequest message) {
        switch(fieldId) {
        }
        return null;
    }
}
