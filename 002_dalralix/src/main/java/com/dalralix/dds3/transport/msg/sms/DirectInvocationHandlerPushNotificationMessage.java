/*
 * Maps PushNotificationMessage onto fifteen short-id fields for the binary transport. Seven fields
 * belong to this message (deviceToken, apiId, message, messageType, deviceType, deviceId and
 * sessionId), and the rest are the eight common fields used by the other handlers in this package.
 * init records each field's name, id and value class, and getFieldValue and setFieldValue switch
 * over those ids to call the message's getters and setters directly. Adding a field takes a
 * registration in init plus a case in both switches. createNewInstance returns an empty message,
 * and the compressed and lazy-decoding methods match no id.
 */
package com.dalralix.dds3.transport.msg.sms;

public class DirectInvocationHandlerPushNotificationMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.sms.PushNotificationMessage>
{
    /**
     * Java serialization checks this value when a serialized handler is read, so changing it makes
     * earlier data unreadable.
     */
    private final static long serialVersionUID = 222000002050532748l;

    public void init()
    {
        // One local is reused for all fifteen fields; each FieldInfo is passed to addField before
        // the next assignment replaces it.
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo fieldInfo;
        // 0xDF0B is 57099, so the short cast yields 57099 - 65536 = -8437. The case label uses the
        // same cast, so lookups still match.
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("deviceToken", (short) 0xDF0B, java.lang.String.class);
        addField(fieldInfo);
        // 0x057F is 1407 and stays positive after the cast.
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("apiId", (short) 0x057F, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("message", (short) 0x49C8, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("messageType", (short) 0x4422, java.lang.String.class);
        addField(fieldInfo);
        // deviceType carries the DeviceType class, and the setter casts to that same class; any
        // other value type throws ClassCastException.
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("deviceType", (short) 0xD4DD, com.dalralix.dds3.transport.msg.sms.DeviceType.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("deviceId", (short) 0x634B, java.lang.String.class);
        addField(fieldInfo);
        // sessionId uses the same 0x6dE4 id as the email response handler's sessionId; 0x6dE4 and
        // 0x6DE4 are the same number.
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sessionId", (short) 0x6dE4, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("synchRequestId", (short) 0x8CCF, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("userId", (short) 0x8648, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("requestId", (short) 0x436D, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("accountLoginId", (short) 0x23F8, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceNode", (short) 0x3D71, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceServiceType", (short) 0xA44A, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("timestamp", (short) 0x9154, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("counter", (short) 0xA3F0, java.lang.Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the boxed value of the field with this id, or null when no case matches. That null
     * is indistinguishable from an unset field.
     */
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.PushNotificationMessage object)
    {
        // Duplicate case labels fail to compile, so each of the fifteen ids here reaches exactly
        // one getter; the order of the cases does not affect matching.
        switch (fieldId) {
            case (short) 0x057F: {
                return object.getApiId();
            }
            case (short) 0x3D71: {
                return object.getSourceNode();
            }
            case (short) 0x436D: {
                return object.getRequestId();
            }
            case (short) 0x4422: {
                return object.getMessageType();
            }
            case (short) 0x49C8: {
                return object.getMessage();
            }
            case (short) 0x634B: {
                return object.getDeviceId();
            }
            case (short) 0x6dE4: {
                return object.getSessionId();
            }
            case (short) 0x8648: {
                return object.getUserId();
            }
            case (short) 0x8CCF: {
                return object.getSynchRequestId();
            }
            case (short) 0x9154: {
                return object.getTimestamp();
            }
            case (short) 0xA3F0: {
                return object.getCounter();
            }
            case (short) 0xA44A: {
                return object.getSourceServiceType();
            }
            case (short) 0xD4DD: {
                return object.getDeviceType();
            }
            case (short) 0xDF0B: {
                return object.getDeviceToken();
            }
            case (short) 0x23F8: {
                return object.getAccountLoginId();
            }
        }
        return null;
    }

    /**
     * No cases, so every id returns null without reading object.
     */
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.PushNotificationMessage object)
    {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Unknown ids return with object unchanged. Null is handed to the setter as is. A value that
     * fails its cast throws ClassCastException and leaves that field unset.
     */
    public void setFieldValue(short fieldId, Object value, com.dalralix.dds3.transport.msg.sms.PushNotificationMessage object)
    {
        switch (fieldId) {
            case (short) 0x057F: {
                object.setApiId((java.lang.String) value);
                return ;
            }
            case (short) 0x3D71: {
                object.setSourceNode((java.lang.String) value);
                return ;
            }
            case (short) 0x436D: {
                object.setRequestId((java.lang.String) value);
                return ;
            }
            case (short) 0x4422: {
                object.setMessageType((java.lang.String) value);
                return ;
            }
            case (short) 0x49C8: {
                object.setMessage((java.lang.String) value);
                return ;
            }
            case (short) 0x634B: {
                object.setDeviceId((java.lang.String) value);
                return ;
            }
            case (short) 0x6dE4: {
                object.setSessionId((java.lang.String) value);
                return ;
            }
            case (short) 0x8648: {
                object.setUserId((java.lang.String) value);
                return ;
            }
            case (short) 0x8CCF: {
                object.setSynchRequestId((java.lang.Long) value);
                return ;
            }
            case (short) 0x9154: {
                object.setTimestamp((java.lang.Long) value);
                return ;
            }
            case (short) 0xA3F0: {
                object.setCounter((java.lang.Long) value);
                return ;
            }
            case (short) 0xA44A: {
                object.setSourceServiceType((java.lang.String) value);
                return ;
            }
            case (short) 0xD4DD: {
                // This cast has to match the DeviceType class registered for 0xD4DD in init.
                object.setDeviceType((com.dalralix.dds3.transport.msg.sms.DeviceType) value);
                return ;
            }
            case (short) 0xDF0B: {
                object.setDeviceToken((java.lang.String) value);
                return ;
            }
            case (short) 0x23F8: {
                object.setAccountLoginId((java.lang.String) value);
                return ;
            }
        }
    }

    /**
     * Empty switch: no id changes object.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, com.dalralix.dds3.transport.msg.sms.PushNotificationMessage object)
    {
        switch (fieldId) {
        }
    }

    public com.dalralix.dds3.transport.msg.sms.PushNotificationMessage createNewInstance()
    {
        // Each call creates a separate message, so no field values are shared between instances.
        return new com.dalralix.dds3.transport.msg.sms.PushNotificationMessage();
    }

    public void setLazyDecodingFieldValue(short fieldId, byte[] value, com.dalralix.dds3.transport.msg.sms.PushNotificationMessage object)
    {
        // No cases, so value is ignored for every id.
        switch (fieldId) {
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.PushNotificationMessage object)
    {
        // No cases, so null is returned for every id.
        switch (fieldId) {
        }
        return null;
    }
}
