/*
 * Maps the fifteen fields of an OrderModifyMessage to short ids and Java types, and reads or
 * writes each field by id through the message's getters and setters. init registers the fields,
 * and getFieldValue and setFieldValue each hold one case per registered id. An id missing from a
 * switch reads as null and is dropped on write. Ids shared with the order handler, such as orderId
 * -12183 and amount -5158, have the same value in both.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * Typed to OrderModifyMessage, so container arguments and createNewInstance results need no cast.
 */
public class DirectInvocationHandlerOrderModifyMessage extends DirectInvocationHandler<OrderModifyMessage> {
    private static final long serialVersionUID = 222000000733739037L;

    public DirectInvocationHandlerOrderModifyMessage() {
    }

    /**
     * Registers fifteen fields. price (4726), slippage (22597), gtt (-2727) and ip (-2985) use ids
     * that the order handler does not register, and the rest repeat ids from there, so reusing an
     * id for a different name would make one number stand for different fields in the two message
     * types.
     */
    public void init() {
        FieldInfo fieldInfo;

        fieldInfo = new FieldInfo("orderId", (short) -12183, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("amount", (short) -5158, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("price", (short) 4726, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("slippage", (short) 22597, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("gtt", (short) -2727, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("ip", (short) -2985, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sessionId", (short) 28132, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        this.addField(fieldInfo);
    }

    /**
     * Cases run in ascending id order. Example: id 4726 returns getPrice(), while an id registered
     * only in the order handler, such as -7924, reaches default and returns null.
     */
    public Object getFieldValue(short id, OrderModifyMessage container) {
        switch (id) {
            case -31160:
                return container.getUserId();
            case -29489:
                return container.getSynchRequestId();
            case -28332:
                return container.getTimestamp();
            case -23568:
                return container.getCounter();
            case -23478:
                return container.getSourceServiceType();
            case -12183:
                return container.getOrderId();
            case -5158:
                return container.getAmount();
            case -2985:
                return container.getIp();
            case -2727:
                return container.getGtt();
            case 4726:
                return container.getPrice();
            case 9208:
                return container.getAccountLoginId();
            case 15729:
                return container.getSourceNode();
            case 17261:
                return container.getRequestId();
            case 22597:
                return container.getSlippage();
            case 28132:
                return container.getSessionId();
            default:
                return null;
        }
    }

    public byte[] getCompressedFieldValue(short id, OrderModifyMessage oe) {
        switch (id) {
        }

        return null;
    }

    /**
     * Casts each value to its registered type before calling the setter: a wrong type throws
     * ClassCastException, and an id with no case is ignored. gtt is cast to Long, so an Integer
     * sent for id -2727 fails even though it is numeric.
     */
    public void setFieldValue(short id, Object value, OrderModifyMessage container) {
        switch (id) {
            case -31160:
                container.setUserId((String) value);
                break;
            case -29489:
                container.setSynchRequestId((Long) value);
                break;
            case -28332:
                container.setTimestamp((Long) value);
                break;
            case -23568:
                container.setCounter((Long) value);
                break;
            case -23478:
                container.setSourceServiceType((String) value);
                break;
            case -12183:
                container.setOrderId((String) value);
                break;
            case -5158:
                container.setAmount((BigDecimal) value);
                break;
            case -2985:
                container.setIp((String) value);
                break;
            case -2727:
                container.setGtt((Long) value);
                break;
            case 4726:
                container.setPrice((BigDecimal) value);
                break;
            case 9208:
                container.setAccountLoginId((String) value);
                break;
            case 15729:
                container.setSourceNode((String) value);
                break;
            case 17261:
                container.setRequestId((String) value);
                break;
            case 22597:
                container.setSlippage((BigDecimal) value);
                break;
            // Last case without a break; a case appended after it needs a break added here first.
            case 28132:
                container.setSessionId((String) value);
        }

    }

    /**
     * No cases, so compressed bytes are discarded for every id.
     */
    public void setCompressedFieldValue(short id, byte[] value, OrderModifyMessage container) {
        switch (id) {
        }

    }

    /**
     * Builds a new message on each call for setFieldValue to fill.
     */
    public OrderModifyMessage createNewInstance() {
        return new OrderModifyMessage();
    }

    public void setLazyDecodingFieldValue(short id, byte[] value, OrderModifyMessage msg) {
        switch (id) {
        }

    }

    /**
     * Returns null for every id, since no field has a lazily decoded form.
     */
    public byte[] getLazyDecodingFieldValue(short id, OrderModifyMessage msg) {
        switch (id) {
        }

        return null;
    }
}
