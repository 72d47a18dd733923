/*
 * Maps an order-modification request to and from short field ids. init registers thirteen fields,
 * getFieldValue reads one by id, setFieldValue casts and writes one by id, and createNewInstance
 * supplies the object to write into. The id table must stay identical across init and both
 * switches. The compressed and lazy-decoding accessors have only default branches, so they return
 * null or store nothing for any id.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitModifyOrderRequest extends DirectInvocationHandler<SubmitModifyOrderRequest> {
    private static final long serialVersionUID = 222000001969295765L;

    public void init() {
        FieldInfo fieldInfo = null;
        // orderId uses id -12183, the same id the stop-loss and take-profit handlers use for
        // orderId.
        fieldInfo = new FieldInfo("orderId", (short)-12183, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("amount", (short)-5158, BigDecimal.class); addField(fieldInfo);
        // price, slippage and amount are BigDecimal values; setFieldValue casts to BigDecimal, so
        // passing a Double for any of them throws ClassCastException.
        fieldInfo = new FieldInfo("price", (short)4726, BigDecimal.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("slippage", (short)22597, BigDecimal.class); addField(fieldInfo);
        // goodTillTime is registered as a String rather than a Long like timestamp, and
        // setFieldValue casts it to String.
        fieldInfo = new FieldInfo("goodTillTime", (short)-15959, String.class); addField(fieldInfo);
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
    public Object getFieldValue(short fieldId, SubmitModifyOrderRequest message) {
        // For example, fieldId (short)22597 returns message.getSlippage(); duplicated ids would
        // fail to compile as case labels.
        switch (fieldId) {
            case (short)-12183: return message.getOrderId();
            case (short)-5158: return message.getAmount();
            case (short)4726: return message.getPrice();
            case (short)22597: return message.getSlippage();
            case (short)-15959: return message.getGoodTillTime();
            case (short)-29489: return message.getSynchRequestId();
            case (short)-31160: return message.getUserId();
            case (short)17261: return message.getRequestId();
            case (short)9208: return message.getAccountLoginId();
            case (short)15729: return message.getSourceNode();
            case (short)-23478: return message.getSourceServiceType();
            case (short)-28332: return message.getTimestamp();
            case (short)-23568: return message.getCounter();
            // Returns null for unregistered ids, and also for a registered field whose getter
            // returns null.
            default: return null;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubmitModifyOrderRequest message) {
        switch (fieldId) {
            default: return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, SubmitModifyOrderRequest message) {
        // For example, id (short)4726 with new BigDecimal("1.2345") calls setPrice with that
        // value. A null fieldValue passes any cast and reaches the setter as null.
        switch (fieldId) {
            case (short)-12183: message.setOrderId((String)fieldValue); break;
            case (short)-5158: message.setAmount((BigDecimal)fieldValue); break;
            case (short)4726: message.setPrice((BigDecimal)fieldValue); break;
            case (short)22597: message.setSlippage((BigDecimal)fieldValue); break;
            case (short)-15959: message.setGoodTillTime((String)fieldValue); break;
            case (short)-29489: message.setSynchRequestId((Long)fieldValue); break;
            case (short)-31160: message.setUserId((String)fieldValue); break;
            case (short)17261: message.setRequestId((String)fieldValue); break;
            case (short)9208: message.setAccountLoginId((String)fieldValue); break;
            case (short)15729: message.setSourceNode((String)fieldValue); break;
            case (short)-23478: message.setSourceServiceType((String)fieldValue); break;
            case (short)-28332: message.setTimestamp((Long)fieldValue); break;
            case (short)-23568: message.setCounter((Long)fieldValue); break;
            // Unregistered ids change nothing and raise no error.
            default:
        }
    }

    /**
     * Stores nothing for any id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, SubmitModifyOrderRequest message) {
        switch (fieldId) {
            default:
        }
    }

    @Override
    public SubmitModifyOrderRequest createNewInstance() {
        return new SubmitModifyOrderRequest();
    }

    /**
     * Discards the byte array for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, SubmitModifyOrderRequest message) {
        switch (fieldId) {
            default:
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitModifyOrderRequest message) {
        switch (fieldId) {
            default: return null;
        }
    }
}
