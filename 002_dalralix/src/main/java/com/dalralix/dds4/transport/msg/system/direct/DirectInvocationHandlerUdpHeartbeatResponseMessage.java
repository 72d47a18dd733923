/*
 * Gives binary protocol code access to the ten fields of a UDP heartbeat response by numeric id.
 * init registers name, short id and value class for each field through addField. getFieldValue and
 * setFieldValue switch on the same ids to reach the message's getters and setters, and
 * createNewInstance supplies the empty message. The response repeats the request's fields with
 * their ids and adds receiveTime. requestTime and receiveTime hold -32768 and -32767, the two
 * lowest short values.
 */
package com.dalralix.dds4.transport.msg.system.direct;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.UdpHeartbeatResponseMessage;

/**
 * Reads and writes UdpHeartbeatResponseMessage fields by their binary field id.
 */
public class DirectInvocationHandlerUdpHeartbeatResponseMessage extends DirectInvocationHandler<UdpHeartbeatResponseMessage> {

    private static final long serialVersionUID = 221000002928663348L;

    @Override
    public void init() {
        // One local reused for all ten registrations; each addField call has already received its
        // own FieldInfo before the next assignment.
        FieldInfo<?> fieldInfo;
        // Both time fields are registered with the primitive long.class, unlike the Long.class of
        // synchRequestId, timestamp and counter. The setters below cast to the boxed Long either
        // way.
        fieldInfo = new FieldInfo<Long>("requestTime", (short) -32768, long.class);
        addField(fieldInfo);
        // receiveTime has id -32767, one above requestTime. Any new field needs an id not already
        // used by the fields registered here.
        fieldInfo = new FieldInfo<Long>("receiveTime", (short) -32767, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, UdpHeartbeatResponseMessage message) {
        // Each case mirrors an id from init. An unlisted id falls through to null, which cannot be
        // told apart from a listed field whose getter returns null.
        switch (fieldId) {
            case -32768:
                return message.getRequestTime();
            case -32767:
                return message.getReceiveTime();
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, UdpHeartbeatResponseMessage message) {
        // An unlisted id is ignored without error. A value of the wrong class fails at the cast: a
        // String for id -32767 throws ClassCastException and leaves receiveTime unchanged.
        switch (fieldId) {
            case -32768:
                message.setRequestTime((Long) value);
                break;
            case -32767:
                message.setReceiveTime((Long) value);
                break;
            case -29489:
                message.setSynchRequestId((Long) value);
                break;
            case -31160:
                message.setUserId((String) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            case 15729:
                message.setSourceNode((String) value);
                break;
            case -23478:
                message.setSourceServiceType((String) value);
                break;
            case -28332:
                message.setTimestamp((Long) value);
                break;
            case -23568:
                message.setCounter((Long) value);
                break;
        }
    }

    /**
     * Neither compressed method reads or writes any field of this message.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, UdpHeartbeatResponseMessage message) {
        return null;
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, UdpHeartbeatResponseMessage message) {
    }

    @Override
    public UdpHeartbeatResponseMessage createNewInstance() {
        return new UdpHeartbeatResponseMessage();
    }
}
