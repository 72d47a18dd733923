/*
 * Lets binary protocol code read and write a BiOrderStatusRequest by short field id. init
 * registers a list of order ids plus the common request fields that the other two handlers here
 * also use. getFieldValue and setFieldValue dispatch on the same ids, and createNewInstance
 * supplies the object for setFieldValue to fill. The compressed and lazy-decoding methods have no
 * cases, so they return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerBiOrderStatusRequest extends DirectInvocationHandler<BiOrderStatusRequest> {

    /**
     * Java serialization compares this value with the stream when it reads an instance back.
     */
    private static final long serialVersionUID = 222000001360243370L;

    @SuppressWarnings("rawtypes")
    @Override
    public void init() {
        // orderIds is registered with the raw List class, so no element type is recorded here.
        FieldInfo field = new FieldInfo("orderIds", (short) -6960, List.class);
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
     * Cases are sorted by id; order has no effect. An id with no case returns null.
     */
    @Override
    public Object getFieldValue(short id, BiOrderStatusRequest message) {
        switch (id) {
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case -6960:
                return message.getOrderIds();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, BiOrderStatusRequest message) {
        switch (id) {
        }
        return null;
    }

    /**
     * Values are cast to their registered class. A mismatched type throws ClassCastException, and
     * an unknown id leaves the request unchanged.
     */
    @Override
    public void setFieldValue(short id, Object value, BiOrderStatusRequest message) {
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
            case -23568:
                message.setCounter((Long) value);
                break;
            case -23478:
                message.setSourceServiceType((String) value);
                break;
            case -6960:
                // The raw List cast checks only that value is a List; its elements are passed to
                // setOrderIds unchecked.
                message.setOrderIds((List) value);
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
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, BiOrderStatusRequest message) {
        switch (id) {
        }
    }

    /**
     * Returns a request built by its no-argument constructor, ready for setFieldValue.
     */
    @Override
    public BiOrderStatusRequest createNewInstance() {
        return new BiOrderStatusRequest();
    }

    /**
     * The switch has no cases, so the bytes are dropped for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, BiOrderStatusRequest message) {
        switch (id) {
        }
    }

    /**
     * Returns null for every id because the switch has no cases.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, BiOrderStatusRequest message) {
        switch (id) {
        }
        return null;
    }
}
