/*
 * Maps a stop-loss modification request to and from short field ids. init registers twelve fields
 * by name, id and type, getFieldValue returns one by id, setFieldValue writes one by id after a
 * cast, and createNewInstance provides the object to fill. It carries offerSide and slippage, but
 * unlike the order-modification handler it has no amount or goodTillTime.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitModifyStopLossRequest extends DirectInvocationHandler<SubmitModifyStopLossRequest> {
    private static final long serialVersionUID = 221999998065709526L;

    /**
     * Registers twelve fields. The ids here are the keys both switches use, so changing a field's
     * id must be done in all three places.
     */
    public void init() {
        FieldInfo fieldInfo = null;
        fieldInfo = new FieldInfo("orderId", (short)-12183, String.class); addField(fieldInfo);
        // offerSide has its own id 24910, separate from side (6236) in the market-order handler,
        // so the two are not interchangeable by id.
        fieldInfo = new FieldInfo("offerSide", (short)24910, String.class); addField(fieldInfo);
        // price and slippage keep ids 4726 and 22597, the same as in the order-modification
        // handler.
        fieldInfo = new FieldInfo("price", (short)4726, BigDecimal.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("slippage", (short)22597, BigDecimal.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class); addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, SubmitModifyStopLossRequest message) {
        // For example, fieldId (short)24910 returns message.getOfferSide().
        switch (fieldId) {
            case (short)-12183: return message.getOrderId();
            case (short)24910: return message.getOfferSide();
            case (short)4726: return message.getPrice();
            case (short)22597: return message.getSlippage();
            case (short)-29489: return message.getSynchRequestId();
            case (short)-31160: return message.getUserId();
            case (short)17261: return message.getRequestId();
            case (short)9208: return message.getAccountLoginId();
            case (short)15729: return message.getSourceNode();
            case (short)-23478: return message.getSourceServiceType();
            case (short)-28332: return message.getTimestamp();
            case (short)-23568: return message.getCounter();
            // Unregistered ids return null.
            default: return null;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubmitModifyStopLossRequest message) {
        switch (fieldId) {
            default: return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, SubmitModifyStopLossRequest message) {
        // Each case casts to the type registered in init for that id. A mismatch, such as a
        // BigDecimal passed for offerSide, throws ClassCastException before the setter runs.
        switch (fieldId) {
            case (short)-12183: message.setOrderId((String)fieldValue); break;
            case (short)24910: message.setOfferSide((String)fieldValue); break;
            case (short)4726: message.setPrice((BigDecimal)fieldValue); break;
            case (short)22597: message.setSlippage((BigDecimal)fieldValue); break;
            case (short)-29489: message.setSynchRequestId((Long)fieldValue); break;
            case (short)-31160: message.setUserId((String)fieldValue); break;
            case (short)17261: message.setRequestId((String)fieldValue); break;
            case (short)9208: message.setAccountLoginId((String)fieldValue); break;
            case (short)15729: message.setSourceNode((String)fieldValue); break;
            case (short)-23478: message.setSourceServiceType((String)fieldValue); break;
            case (short)-28332: message.setTimestamp((Long)fieldValue); break;
            case (short)-23568: message.setCounter((Long)fieldValue); break;
            // Unregistered ids are ignored.
            default:
        }
    }

    /**
     * Stores nothing for any id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, SubmitModifyStopLossRequest message) {
        switch (fieldId) {
            default:
        }
    }

    /**
     * Returns a new instance on each call, built with the no-argument constructor.
     */
    @Override
    public SubmitModifyStopLossRequest createNewInstance() {
        return new SubmitModifyStopLossRequest();
    }

    /**
     * Discards the byte array for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, SubmitModifyStopLossRequest message) {
        switch (fieldId) {
            default:
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitModifyStopLossRequest message) {
        switch (fieldId) {
            default: return null;
        }
    }
}
