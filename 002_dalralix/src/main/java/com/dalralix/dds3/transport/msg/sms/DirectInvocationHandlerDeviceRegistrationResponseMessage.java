/*
 * Gives by-id access to DeviceRegistrationResponseMessage, the class whose @DirectHandler
 * annotation names this handler. init declares eleven fields: status and statusText with ids of
 * their own, and nine session fields under the ids shared with the other handlers here.
 * getFieldValue and setFieldValue dispatch on those ids to the message's accessors. No field uses
 * the compressed or lazy-decoding forms.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeviceRegistrationResponseMessage extends DirectInvocationHandler<DeviceRegistrationResponseMessage> {

    private static final long serialVersionUID = 221999999117261889L;

    public void init() {
        FieldInfo<?> info;
        // status is declared with DeviceRegistrationStatus as its type, so the value passed to
        // setFieldValue for this id must already be that enum, not its int code.
        info = new FieldInfo<DeviceRegistrationStatus>("status", (short) 20514, DeviceRegistrationStatus.class);
        addField(info);
        info = new FieldInfo<String>("statusText", (short) 8523, String.class);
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
     * An id missing from the switch returns null, which looks the same as a registered field that
     * is simply null.
     */
    public Object getFieldValue(short fieldId, DeviceRegistrationResponseMessage message) {
        switch(fieldId) {
            case 28132:
                return message.getSessionId();
            case 20514:
                return message.getStatus();
            case -29489:
                return message.getSynchRequestId();
            case 8523:
                return message.getStatusText();
            case -31160:
                return message.getUserId();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            default:
                return null;
        }
    }

    /**
     * Empty switch: null for each id, since no field is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, DeviceRegistrationResponseMessage message) {
        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * A value of the wrong type for its id, such as a String for status, throws ClassCastException
     * at the cast. Null is accepted and passed to the setter, and an unregistered id changes
     * nothing.
     */
    public void setFieldValue(short fieldId, Object value, DeviceRegistrationResponseMessage message) {
        switch(fieldId) {
            case -29489:
                message.setSynchRequestId((Long) value);
                break;
            case 8523:
                message.setStatusText((String) value);
                break;
            case -31160:
                message.setUserId((String) value);
                break;
            case 20514:
                message.setStatus((DeviceRegistrationStatus) value);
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
            case 28132:
                message.setSessionId((String) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
            case 15729:
                message.setSourceNode((String) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing for any id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, DeviceRegistrationResponseMessage message) {
        switch(fieldId) {
            default:
                break;
        }
    }

    /**
     * Creates the new response whose fields setFieldValue then fills, using only the no-argument
     * constructor.
     */
    public DeviceRegistrationResponseMessage createNewInstance() {
        DeviceRegistrationResponseMessage instance = new DeviceRegistrationResponseMessage();
        return instance;
    }

    /**
     * Lazy decoding is likewise unused: this setter discards the bytes and the getter below
     * returns null for any id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DeviceRegistrationResponseMessage message) {
        switch(fieldId) {
            default:
                break;
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, DeviceRegistrationResponseMessage message) {
        switch(fieldId) {
            default:
                return null;
        }
    }

}
