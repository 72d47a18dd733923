/*
 * Lets a generic binary handler reach the ten fields of UserPropertiesChangeMessage by short id,
 * including a Map of user properties. init records each field's name, id and type. getFieldValue
 * and setFieldValue then dispatch the same ids to the message's getters and setters, so a field
 * added in one place must be added in all three. createNewInstance provides a blank message for
 * setFieldValue to fill. The compressed and lazy-decoding hooks return null or ignore their input
 * for every id.
 */
package com.dalralix.dds3.transport.msg.jss;

public class DirectInvocationHandlerUserPropertiesChangeMessage
    extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.jss.UserPropertiesChangeMessage> {

    /**
     * Java serialization checks this value when restoring an instance. A mismatch makes the
     * restore fail.
     */
    private static final long serialVersionUID = 222000001847401042L;


    @Override
    public void init() {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> field = null;
        // The map is registered with the raw java.util.Map.class, so no key or value types are
        // recorded for it here.
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("userProperties", (short)-22658, java.util.Map.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("sessionId", (short)28132, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("synchRequestId", (short)-29489, java.lang.Long.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("userId", (short)-31160, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("requestId", (short)17261, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("accountLoginId", (short)9208, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("sourceNode", (short)15729, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("sourceServiceType", (short)-23478, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("timestamp", (short)-28332, java.lang.Long.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("counter", (short)-23568, java.lang.Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.UserPropertiesChangeMessage target) {
        Object result = null;
        // Each case returns one getter's result and then breaks. Example: id -22658 returns the
        // Map from getUserProperties(), and id 28132 returns getSessionId().
        switch (fieldId) {
            case -31160: {
                result = target.getUserId();
                break;
            }
            case -29489: {
                result = target.getSynchRequestId();
                break;
            }
            case -28332: {
                result = target.getTimestamp();
                break;
            }
            case -23568: {
                result = target.getCounter();
                break;
            }
            case -23478: {
                result = target.getSourceServiceType();
                break;
            }
            case -22658: {
                result = target.getUserProperties();
                break;
            }
            case 9208: {
                result = target.getAccountLoginId();
                break;
            }
            case 15729: {
                result = target.getSourceNode();
                break;
            }
            case 17261: {
                result = target.getRequestId();
                break;
            }
            case 28132: {
                result = target.getSessionId();
                break;
            }
            // Unknown ids give null, which is the same result as a known field whose value is
            // null.
            default: {
                result = null;
            }
        }
        return result;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.UserPropertiesChangeMessage target) {
        // This message has no compressed fields, so every id returns null.
        byte[] result = null;
        switch (fieldId) {
            default: {
                result = null;
            }
        }
        return result;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, com.dalralix.dds3.transport.msg.jss.UserPropertiesChangeMessage target) {
        // Each cast matches the type registered in init. An object of another type raises
        // ClassCastException before its setter runs, so the target is not changed for that call.
        switch (fieldId) {
            case -31160: {
                target.setUserId((java.lang.String)fieldValue);
                break;
            }
            case -29489: {
                target.setSynchRequestId((java.lang.Long)fieldValue);
                break;
            }
            case -28332: {
                target.setTimestamp((java.lang.Long)fieldValue);
                break;
            }
            case -23568: {
                target.setCounter((java.lang.Long)fieldValue);
                break;
            }
            case -23478: {
                target.setSourceServiceType((java.lang.String)fieldValue);
                break;
            }
            case -22658: {
                // The raw Map cast checks only that the object is a Map. Keys and values are not
                // type-checked at this point.
                target.setUserProperties((java.util.Map)fieldValue);
                break;
            }
            case 9208: {
                target.setAccountLoginId((java.lang.String)fieldValue);
                break;
            }
            case 15729: {
                target.setSourceNode((java.lang.String)fieldValue);
                break;
            }
            case 17261: {
                target.setRequestId((java.lang.String)fieldValue);
                break;
            }
            case 28132: {
                target.setSessionId((java.lang.String)fieldValue);
                break;
            }
            // Ids outside this message's set are ignored without an exception.
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.jss.UserPropertiesChangeMessage target) {
        // Bytes are discarded for every id, because no field is compressed.
        switch (fieldId) {
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public com.dalralix.dds3.transport.msg.jss.UserPropertiesChangeMessage createNewInstance() {
        // Each call makes a new message through the no-argument constructor.
        return new com.dalralix.dds3.transport.msg.jss.UserPropertiesChangeMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.jss.UserPropertiesChangeMessage target) {
        // No field uses lazy decoding, so the call has no effect.
        switch (fieldId) {
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.UserPropertiesChangeMessage target) {
        byte[] buffer;
        // The only branch sets null, so every id returns null.
        switch (fieldId) {
            default: {
                buffer = null;
            }
        }
        return buffer;
    }

}
