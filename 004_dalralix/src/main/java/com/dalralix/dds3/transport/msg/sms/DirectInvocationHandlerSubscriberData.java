/*
 * Maps each SubscriberData property to a signed short field id for the binary protocol. init
 * registers eleven fields with a name, an id and a Java type, and getFieldValue and setFieldValue
 * then switch on those same ids to call the matching getter or setter. For every field, the id and
 * type in init, the case label and the cast in setFieldValue must agree. Otherwise a value decoded
 * under one id lands in the wrong property or fails its cast.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Reads and writes SubscriberData fields by their binary field id.
 */
public class DirectInvocationHandlerSubscriberData extends DirectInvocationHandler<SubscriberData> {

    private static final long serialVersionUID = 221000002698160946L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        // Ids are shorts and may be negative; any new id must lie within -32768..32767 for the
        // case labels below to compile against the short switch.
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
        // The first eight ids and types match those registered for SubscriberInitMessage; the last
        // three entries sit at the bottom of the short range.
        fieldInfo = new FieldInfo<SubscriberState>("state", (short) -32768, SubscriberState.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("receiveOnlyOffline", (short) -32767, Boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("language", (short) -32766, String.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, SubscriberData message) {
        // An id not registered in init falls through to null, which a caller cannot tell apart
        // from a registered field whose value is null.
        switch (fieldId) {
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
            case -32768:
                return message.getState();
            case -32767:
                return message.getReceiveOnlyOffline();
            case -32766:
                return message.getLanguage();
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, SubscriberData message) {
        // A value of the wrong type throws ClassCastException at the cast, a null value passes
        // every cast and sets the property to null, and an unknown id is ignored.
        switch (fieldId) {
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
            case -32768:
                message.setState((SubscriberState) value);
                break;
            case -32767:
                message.setReceiveOnlyOffline((Boolean) value);
                break;
            case -32766:
                message.setLanguage((String) value);
                break;
        }
    }

    /**
     * Returns null for every id, and the compressed setter below changes nothing, so no field
     * takes the compressed path.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubscriberData message) {
        return null;
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, SubscriberData message) {
    }

    @Override
    public SubscriberData createNewInstance() {
        return new SubscriberData();
    }
}
