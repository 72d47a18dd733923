/*
 * Lets a generic binary handler read and write the sixteen fields of StrategyUpdateResponseMessage
 * by short numeric id, built on the inherited DirectInvocationHandler. init registers each field's
 * name, id and Java type through addField. getFieldValue and setFieldValue then send an id to the
 * matching getter or setter through a switch, so an id registered in init must equal the case
 * label in both methods. createNewInstance returns an empty message that setFieldValue can fill
 * one field at a time. The compressed and lazy-decoding hooks have no cases, so every field uses
 * the plain object path.
 */
package com.dalralix.dds3.transport.msg.jss;

public class DirectInvocationHandlerStrategyUpdateResponseMessage
    extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage> {

    /**
     * Java serialization compares this value when it reads a stored instance back. Changing it
     * makes instances written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 221999997930144611L;


    @Override
    public void init() {
        // One local is reused for every descriptor. Each new FieldInfo goes to addField before the
        // local is reassigned, so no registration is lost.
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> field = null;
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("pid", (short)-8695, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("fileId", (short)20403, java.lang.Long.class);
        addField(field);
        // The error flag is registered with the primitive boolean.class. getFieldValue still
        // returns it autoboxed as a Boolean, and setFieldValue casts the incoming value to
        // Boolean.
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("error", (short)28239, boolean.class);
        addField(field);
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
        // Numeric fields such as timestamp are registered with the wrapper Long.class rather than
        // long.class, and the setters below cast to java.lang.Long to match.
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("timestamp", (short)-28332, java.lang.Long.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("counter", (short)-23568, java.lang.Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage target) {
        // Stays null unless a case below assigns it.
        Object result = null;
        // Cases are listed in ascending id order, not in init's order. Every case ends in break,
        // so the order does not change the result. Example: id -23103 reaches isResponseRequired,
        // and the primitive result is boxed to a Boolean.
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
            case -17365: {
                result = target.getClientPlatformName();
                break;
            }
            case -8695: {
                result = target.getPid();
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
            case 20403: {
                result = target.getFileId();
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
            // An id that init did not register also returns null. That is the same result as a
            // registered field whose value is null, so a null return alone cannot tell the two
            // apart.
            default: {
                result = null;
            }
        }
        return result;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage target) {
        // No field of this message has a compressed form. Only the default branch exists, so every
        // id returns null.
        byte[] result = null;
        switch (fieldId) {
            default: {
                result = null;
            }
        }
        return result;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage target) {
        // Each case casts the raw object to the type registered in init. A value of another
        // runtime type throws ClassCastException before the setter runs, which leaves the target
        // unchanged. A null passes any of these casts.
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
                // A java.lang.String or any other non-Boolean value here fails the cast. The
                // caller must supply a Boolean object.
                target.setResponseRequired((java.lang.Boolean)fieldValue);
                break;
            }
            case -17365: {
                target.setClientPlatformName((java.lang.String)fieldValue);
                break;
            }
            case -8695: {
                target.setPid((java.lang.String)fieldValue);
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
            case 20403: {
                // fileId is cast to java.lang.Long, so an Integer value fails even though it is
                // numeric.
                target.setFileId((java.lang.Long)fieldValue);
                break;
            }
            case 28132: {
                target.setSessionId((java.lang.String)fieldValue);
                break;
            }
            case 28239: {
                target.setError((java.lang.Boolean)fieldValue);
                break;
            }
            // Ids this message does not define are ignored without an exception, and the target is
            // left as it was.
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage target) {
        // There are no compressed fields, so the bytes are discarded for every id.
        switch (fieldId) {
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage createNewInstance() {
        // Each call builds a new message through the no-argument constructor, holding whatever
        // defaults that constructor sets.
        return new com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage target) {
        // No field is decoded lazily. The bytes are ignored for every id and the target is not
        // touched.
        switch (fieldId) {
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage target) {
        byte[] buffer;
        // With only a default branch, the result is null for every id.
        switch (fieldId) {
            default: {
                buffer = null;
            }
        }
        return buffer;
    }

}
