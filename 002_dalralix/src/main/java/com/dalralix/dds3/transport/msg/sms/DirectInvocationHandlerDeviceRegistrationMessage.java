/*
 * Maps each field of DeviceRegistrationMessage to a short id and a type. init registers a
 * FieldInfo per field, getFieldValue and setFieldValue turn an id back into the matching getter or
 * setter, and createNewInstance supplies a new message to fill. The device fields carry ids of
 * their own, while the session fields use the same ids and types as the other handlers in this
 * package. The compressed and lazy-decoding accessors map no id.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeviceRegistrationMessage extends DirectInvocationHandler<DeviceRegistrationMessage> {

    private static final long serialVersionUID = 221999999932104386L;

    /**
     * Each registered id must match a case in getFieldValue and setFieldValue, and the declared
     * type must be what the setter's cast accepts; otherwise that field reads as null or fails on
     * set. The (short) casts need values within -32768..32767, which every id here is.
     */
    public void init() {
        FieldInfo<?> info;
        info = new FieldInfo<String>("deviceToken", (short) -8437, String.class);
        addField(info);
        info = new FieldInfo<String>("deviceId", (short) 25419, String.class);
        addField(info);
        info = new FieldInfo<String>("deviceVendor", (short) 15016, String.class);
        addField(info);
        info = new FieldInfo<String>("deviceModel", (short) -30154, String.class);
        addField(info);
        info = new FieldInfo<DeviceType>("deviceType", (short) -11043, DeviceType.class);
        addField(info);
        info = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(info);
    }

    /**
     * Looks up by id rather than by position, so case order need not follow init. An id that was
     * never registered returns null rather than throwing.
     */
    public Object getFieldValue(short fieldId, DeviceRegistrationMessage message) {
        switch(fieldId) {
            case 25419:
                return message.getDeviceId();
            case 15016:
                return message.getDeviceVendor();
            case -8437:
                return message.getDeviceToken();
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -30154:
                return message.getDeviceModel();
            case -11043:
                return message.getDeviceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case 17261:
                return message.getRequestId();
            case 28132:
                return message.getSessionId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            default:
                return null;
        }
    }

    /**
     * Has no cases, so each field id yields null: none of this message's fields is handled in
     * compressed form.
     */
    public byte[] getCompressedFieldValue(short fieldId, DeviceRegistrationMessage message) {
        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the field's registered type: a Long field given an Integer, or any other
     * mismatch, throws ClassCastException, while null passes the cast and is handed to the setter.
     * Unknown ids are ignored without error.
     */
    public void setFieldValue(short fieldId, Object value, DeviceRegistrationMessage message) {
        switch(fieldId) {
            case -30154:
                message.setDeviceModel((String) value);
                break;
            case 28132:
                message.setSessionId((String) value);
                break;
            case -29489:
                message.setSynchRequestId((Long) value);
                break;
            case 15016:
                message.setDeviceVendor((String) value);
                break;
            case -8437:
                message.setDeviceToken((String) value);
                break;
            case -31160:
                message.setUserId((String) value);
                break;
            case -11043:
                message.setDeviceType((DeviceType) value);
                break;
            case 25419:
                message.setDeviceId((String) value);
                break;
            case -28332:
                message.setTimestamp((Long) value);
                break;
            case -23568:
                message.setCounter((Long) value);
                break;
            case 15729:
                message.setSourceNode((String) value);
                break;
            case -23478:
                message.setSourceServiceType((String) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            default:
                break;
        }
    }

    /**
     * No field is stored compressed, so any call leaves the message unchanged.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, DeviceRegistrationMessage message) {
        switch(fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns a freshly constructed message for setFieldValue to populate.
     */
    public DeviceRegistrationMessage createNewInstance() {
        DeviceRegistrationMessage instance = new DeviceRegistrationMessage();
        return instance;
    }

    /**
     * Like the compressed pair, the lazy-decoding setter and getter map no id: this setter ignores
     * its bytes and the getter below returns null.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DeviceRegistrationMessage message) {
        switch(fieldId) {
            default:
                break;
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, DeviceRegistrationMessage message) {
        switch(fieldId) {
            default:
                return null;
        }
    }

}
