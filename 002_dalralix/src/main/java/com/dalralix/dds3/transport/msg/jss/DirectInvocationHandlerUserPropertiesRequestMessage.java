/*
 * Maps the twelve fields of UserPropertiesRequestMessage to short ids so a generic binary handler
 * can read and write them. init registers the login, session and response-flag fields along with
 * the eight fields shared with the other handlers of this package. getFieldValue and setFieldValue
 * switch on those same ids to call the matching accessor, so an id must match in init and in both
 * switches. createNewInstance returns an empty request that setFieldValue can fill. The compressed
 * and lazy-decoding methods have no field cases.
 */
package com.dalralix.dds3.transport.msg.jss;

public class DirectInvocationHandlerUserPropertiesRequestMessage
    extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage> {

    /**
     * Pins the serialization version of this handler class. Instances stored under another value
     * cannot be read back.
     */
    private static final long serialVersionUID = 222000001281285565L;


    @Override
    public void init() {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> field = null;
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("loginName", (short)-3049, java.lang.String.class);
        addField(field);
        // responseRequired is registered as the primitive boolean.class. It still crosses
        // getFieldValue and setFieldValue as a boxed Boolean.
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("responseRequired", (short)-23103, boolean.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("clientPlatformName", (short)-17365, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("sessionId", (short)28132, java.lang.String.class);
        addField(field);
        // synchRequestId, timestamp and counter are registered as java.lang.Long, and their
        // setters cast to Long rather than to another numeric type.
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
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage target) {
        Object result = null;
        // Cases appear in ascending id order, separate from the order used in init. Every case
        // breaks, so that order has no effect. Example: -3049 returns getLoginName(), and -17365
        // returns getClientPlatformName().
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
            // isResponseRequired's result is boxed to a Boolean before it is stored in the Object
            // result.
            case -23103: {
                result = target.isResponseRequired();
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
            // Any id not listed above returns null, the same as a listed field whose value is
            // null.
            default: {
                result = null;
            }
        }
        return result;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage target) {
        // There are no compressed fields here, so null is returned for every id.
        byte[] result = null;
        switch (fieldId) {
            default: {
                result = null;
            }
        }
        return result;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage target) {
        // Each value is cast to the type registered in init. A value of the wrong runtime type
        // throws ClassCastException and its setter is not reached. A null passes the cast.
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
            case -23103: {
                // The object must be a Boolean. A String such as "true" fails the cast instead of
                // being parsed.
                target.setResponseRequired((java.lang.Boolean)fieldValue);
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
            // Ids not known to this message are dropped silently, so the message is left
            // unchanged.
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage target) {
        // Compressed input is ignored for every id.
        switch (fieldId) {
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage createNewInstance() {
        // Returns a new request instance on each call, with the defaults set by its no-argument
        // constructor.
        return new com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage target) {
        // No field is decoded lazily, so the bytes are ignored.
        switch (fieldId) {
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage target) {
        byte[] buffer;
        // The default branch is the only path, so the result is always null.
        switch (fieldId) {
            default: {
                buffer = null;
            }
        }
        return buffer;
    }

}
