/*
 * Lets a generic binary handler read and write the fifteen fields of UserPropertiesResponseMessage
 * by short numeric id. These are the twelve fields registered for UserPropertiesRequestMessage
 * plus userProperties, error and errorMessage, with the same ids. init registers name, id and type
 * for each field. getFieldValue and setFieldValue route the ids to getters and setters through
 * switches that must stay in step with init. createNewInstance gives an empty response to fill
 * through setFieldValue. The compressed and lazy-decoding hooks cover no field.
 */
package com.dalralix.dds3.transport.msg.jss;

public class DirectInvocationHandlerUserPropertiesResponseMessage
    extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage> {

    /**
     * Java serialization uses this value to check that a stored instance matches the class.
     * Changing it makes old stored instances unreadable.
     */
    private static final long serialVersionUID = 222000000485550561L;


    @Override
    public void init() {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> field = null;
        // Registered with the raw java.util.Map.class, so this registration records no element
        // types.
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("userProperties", (short)-22658, java.util.Map.class);
        addField(field);
        // error is registered as the primitive boolean.class. The accessor paths below box it to
        // and from Boolean.
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("error", (short)28239, boolean.class);
        addField(field);
        // errorMessage uses id -25586, the same id used for it in StrategyUpdateResponseMessage's
        // handler.
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("errorMessage", (short)-25586, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("loginName", (short)-3049, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("responseRequired", (short)-23103, boolean.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("clientPlatformName", (short)-17365, java.lang.String.class);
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
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage target) {
        Object result = null;
        // Each of the fifteen cases calls one accessor and breaks, so at most one accessor runs
        // per call. Example: id 28239 returns isError() boxed as a Boolean, and -22658 returns the
        // Map from getUserProperties().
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
            case -25586: {
                result = target.getErrorMessage();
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
            case -23103: {
                result = target.isResponseRequired();
                break;
            }
            case -22658: {
                result = target.getUserProperties();
                break;
            }
            case -17365: {
                result = target.getClientPlatformName();
                break;
            }
            case -3049: {
                result = target.getLoginName();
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
            case 28239: {
                result = target.isError();
                break;
            }
            // Unregistered ids return null, so a null return does not by itself show whether the
            // id was known.
            default: {
                result = null;
            }
        }
        return result;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage target) {
        // No field is compressed, so every id yields null.
        byte[] result = null;
        switch (fieldId) {
            default: {
                result = null;
            }
        }
        return result;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage target) {
        // Values are cast to the registered types. A mismatched type throws ClassCastException
        // before the setter runs, which leaves that field unchanged. A null passes the cast.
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
            case -25586: {
                target.setErrorMessage((java.lang.String)fieldValue);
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
            case -23103: {
                target.setResponseRequired((java.lang.Boolean)fieldValue);
                break;
            }
            case -22658: {
                // The raw Map cast does not check key or value types. A map with unexpected
                // entries is accepted here.
                target.setUserProperties((java.util.Map)fieldValue);
                break;
            }
            case -17365: {
                target.setClientPlatformName((java.lang.String)fieldValue);
                break;
            }
            case -3049: {
                target.setLoginName((java.lang.String)fieldValue);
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
            case 28239: {
                // The error flag must arrive as a Boolean object. Any other type fails the cast.
                target.setError((java.lang.Boolean)fieldValue);
                break;
            }
            // Unknown ids are ignored, with no exception and no change to the target.
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage target) {
        // There are no compressed fields, so the input is discarded.
        switch (fieldId) {
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage createNewInstance() {
        // Builds a new response on each call through the no-argument constructor.
        return new com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage target) {
        // No field uses lazy decoding, so this call changes nothing.
        switch (fieldId) {
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage target) {
        byte[] buffer;
        // Only the default branch exists, so null is returned for every id.
        switch (fieldId) {
            default: {
                buffer = null;
            }
        }
        return buffer;
    }

}
