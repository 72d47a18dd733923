/*
 * Lets binary protocol code read and write a BiOrderSLTPRequest by short field id. init registers
 * 11 fields with addField. getFieldValue and setFieldValue switch on those same ids to reach the
 * matching getter or setter. createNewInstance gives setFieldValue a new request to fill. The
 * compressed and lazy-decoding methods have empty switches, so they return null or do nothing for
 * every id.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerBiOrderSLTPRequest extends DirectInvocationHandler<BiOrderSLTPRequest> {

    /**
     * Java serialization compares this value with the stream when it reads an instance back.
     */
    private static final long serialVersionUID = 222000000477133319L;

    /**
     * FieldInfo is built without type arguments, hence the suppressed raw-type warnings. Each id
     * is a short literal, and the same id must reappear as a case in both switch methods.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void init() {
        // orderId keeps the id -13304 and the Long type that the BiOrderMessage handler uses for
        // its orderId.
        FieldInfo field = new FieldInfo("orderId", (short) -13304, Long.class);
        addField(field);
        // stopLoss and takeProfit are carried as BigDecimal, so their exact decimal digits are
        // kept.
        field = new FieldInfo("stopLoss", (short) -27399, BigDecimal.class);
        addField(field);
        field = new FieldInfo("takeProfit", (short) 25333, BigDecimal.class);
        addField(field);
        field = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(field);
        field = new FieldInfo("userId", (short) -31160, String.class);
        addField(field);
        field = new FieldInfo("requestId", (short) 17261, String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(field);
        field = new FieldInfo("counter", (short) -23568, Long.class);
        addField(field);
    }

    /**
     * Cases are sorted by id; order has no effect. An unknown id returns null, the same as an
     * unset field.
     */
    @Override
    public Object getFieldValue(short id, BiOrderSLTPRequest message) {
        switch (id) {
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -27399:
                return message.getStopLoss();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case -13304:
                return message.getOrderId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
            case 25333:
                return message.getTakeProfit();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, BiOrderSLTPRequest message) {
        switch (id) {
        }
        return null;
    }

    /**
     * Each value is cast to its registered class. A mismatched type throws ClassCastException,
     * null reaches the setter as null, and an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short id, Object value, BiOrderSLTPRequest message) {
        switch (id) {
            case -31160:
                message.setUserId((String) value);
                break;
            case -29489:
                message.setSynchRequestId((Long) value);
                break;
            case -28332:
                message.setTimestamp((Long) value);
                break;
            case -27399:
                message.setStopLoss((BigDecimal) value);
                break;
            case -23568:
                message.setCounter((Long) value);
                break;
            case -23478:
                message.setSourceServiceType((String) value);
                break;
            case -13304:
                message.setOrderId((Long) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            case 15729:
                message.setSourceNode((String) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
            case 25333:
                message.setTakeProfit((BigDecimal) value);
                break;
        }
    }

    /**
     * The switch is empty, so compressed bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, BiOrderSLTPRequest message) {
        switch (id) {
        }
    }

    /**
     * Returns a request built by its no-argument constructor, ready for setFieldValue.
     */
    @Override
    public BiOrderSLTPRequest createNewInstance() {
        return new BiOrderSLTPRequest();
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, BiOrderSLTPRequest message) {
        switch (id) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, BiOrderSLTPRequest message) {
        switch (id) {
        }
        return null;
    }
}
