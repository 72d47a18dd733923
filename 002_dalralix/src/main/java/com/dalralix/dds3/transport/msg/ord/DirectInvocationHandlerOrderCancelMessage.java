/*
 * Maps an OrderCancelMessage to and from eleven numbered fields. init registers each field name
 * with a short id and type. getFieldValue and setFieldValue dispatch on those same ids to the
 * message's getters and setters. The compressed and lazy-decoding accessors handle no key. Except
 * for ip, every field here uses the same id as the field of that name in the other two handlers,
 * so the ids must change together.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOrderCancelMessage extends DirectInvocationHandler<OrderCancelMessage> {

    /**
     * If this handler is serialized, this number identifies its stored form; changing it breaks
     * loading of earlier stored forms.
     */
    private static final long serialVersionUID = 221999998580836957L;

    public DirectInvocationHandlerOrderCancelMessage() {
        super();        
    }

    /**
     * Each name and id registered here must match a case label in both switches below, for example
     * "orderId" with -12183. The cast to short bounds ids to -32768 through 32767.
     */
    public void init() {
        FieldInfo field = new FieldInfo("orderId", (short)-12183, String.class);
        addField(field);
        // ip, at -2985, is the only field of this message whose id the other two handlers do not
        // register.
        field = new FieldInfo("ip", (short)-2985, String.class);
        addField(field);
        field = new FieldInfo("sessionId", (short)28132, String.class);
        addField(field);
        field = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo("counter", (short)-23568, Long.class);
        addField(field);
    }

    /**
     * No case labels exist, so every key index returns null.
     */
    public byte[] getCompressedFieldValue(short keyIndex, OrderCancelMessage o) {
        switch (keyIndex) {
        default:
            return null;
        }
    }

    /**
     * For example, fieldId 28132 returns getSessionId(). An unknown id returns null without
     * reading o, which cannot be told apart from a field that is null. A known id with a null o
     * throws NullPointerException.
     */
    public Object getFieldValue(short fieldId, OrderCancelMessage o) {
        switch (fieldId) {
        case -12183:
            return (String)(o).getOrderId();
        case -2985:
            return (String)(o).getIp();
        case 28132:
            return (String)(o).getSessionId();
        case -29489:
            return (Long)(o).getSynchRequestId();
        case -31160:
            return (String)(o).getUserId();
        case 17261:
            return (String)(o).getRequestId();
        case 9208:
            return (String)(o).getAccountLoginId();
        case 15729:
            return (String)(o).getSourceNode();
        case -23478:
            return (String)(o).getSourceServiceType();
        case -28332:
            return (Long)(o).getTimestamp();
        case -23568:
            return (Long)(o).getCounter();
        default:
            return null;
        }
    }

    /**
     * No key index is handled, so the call does nothing.
     */
    public void setCompressedFieldValue(short keyIndex, byte[] value, OrderCancelMessage o) {
        switch (keyIndex) {
        default:
            return;
        }
    }

    /**
     * A value of the wrong type for the id, such as a String for synchRequestId at -29489, throws
     * ClassCastException before the setter runs. A null value reaches the setter.
     */
    public void setFieldValue(short fieldId, Object value, OrderCancelMessage o) {
        switch (fieldId) {
        case -12183:
            (o).setOrderId((String)value);
            return;
        case -2985:
            (o).setIp((String)value);
            return;
        case 28132:
            (o).setSessionId((String)value);
            return;
        case -29489:
            (o).setSynchRequestId((Long)value);
            return;
        case -31160:
            (o).setUserId((String)value);
            return;
        case 17261:
            (o).setRequestId((String)value);
            return;
        case 9208:
            (o).setAccountLoginId((String)value);
            return;
        case 15729:
            (o).setSourceNode((String)value);
            return;
        case -23478:
            (o).setSourceServiceType((String)value);
            return;
        case -28332:
            (o).setTimestamp((Long)value);
            return;
        case -23568:
            (o).setCounter((Long)value);
            return;
        // Unrecognised ids are ignored without an error.
        default:
        }
    }

    /**
     * Returns a distinct object on every call.
     */
    public OrderCancelMessage createNewInstance() {
        return new OrderCancelMessage();
    }

    /**
     * No key index is handled, so this always returns null.
     */
    public byte[] getLazyDecodingFieldValue(short keyIndex, OrderCancelMessage o) {
        switch (keyIndex) {
        default:
            return null;
        }
    }

    /**
     * No key index is handled, so value is always discarded.
     */
    public void setLazyDecodingFieldValue(short keyIndex, byte[] value, OrderCancelMessage o) {
        switch (keyIndex) {
        default:
            return;
        }
    }

}
