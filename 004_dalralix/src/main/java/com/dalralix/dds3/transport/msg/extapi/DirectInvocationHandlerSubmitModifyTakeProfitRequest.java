/*
 * Maps a take-profit modification request to and from short field ids. init registers ten fields,
 * getFieldValue and setFieldValue dispatch on the same ids, and createNewInstance returns the
 * object that setFieldValue writes into. Its fields are orderId and price, plus the eight trailing
 * fields from synchRequestId to counter that the market-order, mass-close, merge, modify-order and
 * stop-loss handlers register with the same ids.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitModifyTakeProfitRequest extends DirectInvocationHandler<SubmitModifyTakeProfitRequest> {
    private static final long serialVersionUID = 221999998494196912L;

    /**
     * Of the BigDecimal fields the order-modification handler has, only price is registered here,
     * so a slippage id passed in is treated as unknown.
     */
    public void init() {
        FieldInfo fieldInfo = null;
        fieldInfo = new FieldInfo("orderId", (short)-12183, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("price", (short)4726, BigDecimal.class); addField(fieldInfo);
        // synchRequestId, timestamp and counter are boxed Long, so the casts in setFieldValue
        // accept null for them.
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
    public Object getFieldValue(short fieldId, SubmitModifyTakeProfitRequest message) {
        // For example, fieldId (short)4726 returns message.getPrice().
        switch (fieldId) {
            case (short)-12183: return message.getOrderId();
            case (short)4726: return message.getPrice();
            case (short)-29489: return message.getSynchRequestId();
            case (short)-31160: return message.getUserId();
            case (short)17261: return message.getRequestId();
            case (short)9208: return message.getAccountLoginId();
            case (short)15729: return message.getSourceNode();
            case (short)-23478: return message.getSourceServiceType();
            case (short)-28332: return message.getTimestamp();
            case (short)-23568: return message.getCounter();
            // Unknown ids, including ids used only by other handlers, return null.
            default: return null;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubmitModifyTakeProfitRequest message) {
        switch (fieldId) {
            default: return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, SubmitModifyTakeProfitRequest message) {
        // For example, (short)4726 with new BigDecimal("1.10") calls setPrice. A non-BigDecimal
        // value throws ClassCastException, while null reaches setPrice unchanged.
        switch (fieldId) {
            case (short)-12183: message.setOrderId((String)fieldValue); break;
            case (short)4726: message.setPrice((BigDecimal)fieldValue); break;
            case (short)-29489: message.setSynchRequestId((Long)fieldValue); break;
            case (short)-31160: message.setUserId((String)fieldValue); break;
            case (short)17261: message.setRequestId((String)fieldValue); break;
            case (short)9208: message.setAccountLoginId((String)fieldValue); break;
            case (short)15729: message.setSourceNode((String)fieldValue); break;
            case (short)-23478: message.setSourceServiceType((String)fieldValue); break;
            case (short)-28332: message.setTimestamp((Long)fieldValue); break;
            case (short)-23568: message.setCounter((Long)fieldValue); break;
            // Other ids leave the message as it was.
            default:
        }
    }

    /**
     * Stores nothing for any id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, SubmitModifyTakeProfitRequest message) {
        switch (fieldId) {
            default:
        }
    }

    /**
     * Returns a new instance on each call, built with the no-argument constructor.
     */
    @Override
    public SubmitModifyTakeProfitRequest createNewInstance() {
        return new SubmitModifyTakeProfitRequest();
    }

    /**
     * Discards the byte array for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, SubmitModifyTakeProfitRequest message) {
        switch (fieldId) {
            default:
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitModifyTakeProfitRequest message) {
        switch (fieldId) {
            default: return null;
        }
    }
}
