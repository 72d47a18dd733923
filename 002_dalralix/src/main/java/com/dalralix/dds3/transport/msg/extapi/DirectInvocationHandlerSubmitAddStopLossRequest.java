/*
 * Lets the binary transport build and read a stop-loss submission as twelve numbered, typed fields
 * by calling the request's getters and setters directly. The init method declares the ids and
 * classes, and getFieldValue and setFieldValue switch on those same ids. Apart from offerSide,
 * every field reuses the id that the response handlers give to a field of the same name. No id is
 * handled by the compressed or lazy-decoding methods.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitAddStopLossRequest extends DirectInvocationHandler<SubmitAddStopLossRequest> {
    /**
     * Fixes the serialization identity of the handler; a change makes instances serialized under
     * the old value fail to load.
     */
    private static final long serialVersionUID = 221999999968572931L;

    /**
     * Registers each descriptor with addField; each id needs a matching case in both switches
     * below, or that field would not be read or written.
     */
    @Override
    public void init() {
        FieldInfo<?> info = new FieldInfo<>("positionId", (short) 24683, String.class);
        addField(info);
        // offerSide has its own id, 24910, which differs from the id 6236 used for side in the
        // order and position handlers.
        info = new FieldInfo<>("offerSide", (short) 24910, String.class);
        addField(info);
        info = new FieldInfo<>("price", (short) 4726, BigDecimal.class);
        addField(info);
        info = new FieldInfo<>("slippage", (short) 22597, BigDecimal.class);
        addField(info);
        info = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(info);
    }

    /**
     * Returns the getter result for a known id, for example 22597 gives message.getSlippage(); any
     * other id returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, SubmitAddStopLossRequest message) {
        switch(fieldId) {
            case (short) 24683:
                return message.getPositionId();
            case (short) 24910:
                return message.getOfferSide();
            case (short) 4726:
                return message.getPrice();
            case (short) 22597:
                return message.getSlippage();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -31160:
                return message.getUserId();
            case (short) 17261:
                return message.getRequestId();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    /**
     * Only a default branch exists, so null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubmitAddStopLossRequest message) {
        switch(fieldId) {

            default:
                return null;
        }
    }

    /**
     * Casts value to the class registered for the id and calls the setter: 4726 with a BigDecimal
     * sets the price, a value of another class throws ClassCastException, null passes through, and
     * an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, SubmitAddStopLossRequest message) {
        switch (fieldId) {
            case (short) 24683:
                message.setPositionId((String) value);
                break;
            case (short) 24910:
                message.setOfferSide((String) value);
                break;
            case (short) 4726:
                message.setPrice((BigDecimal) value);
                break;
            case (short) 22597:
                message.setSlippage((BigDecimal) value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                message.setUserId((String) value);
                break;
            case (short) 17261:
                message.setRequestId((String) value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                message.setSourceNode((String) value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                message.setTimestamp((Long) value);
                break;
            case (short) -23568:
                message.setCounter((Long) value);
                break;
        }
    }

    /**
     * Has no cases, so compressed bytes are never applied to the request.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, SubmitAddStopLossRequest message) {
        switch(fieldId) {

        }
    }

    /**
     * Returns the blank request that setFieldValue populates during decoding.
     */
    @Override
    public SubmitAddStopLossRequest createNewInstance() {
        return new SubmitAddStopLossRequest();
    }

    /**
     * No case matches any id, so the request is left as it was.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SubmitAddStopLossRequest message) {
        switch(fieldId) {

        }
    }

    /**
     * Returns null for every id because the switch has only a default branch.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitAddStopLossRequest message) {
        switch(fieldId) {

            default:
                return null;
        }
    }

}
