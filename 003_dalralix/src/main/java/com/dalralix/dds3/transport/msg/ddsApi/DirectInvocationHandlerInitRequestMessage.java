/*
 * Exposes the ten fields of InitRequestMessage to the binary handler by numeric id: two boolean
 * flags, a set of user ids, and the seven values shared with the other messages in this package.
 * init records each field's name, id and type, and getFieldValue and setFieldValue switch on the
 * same ids to call the message's accessors. createNewInstance supplies an empty message. No field
 * has a compressed form, so those two methods do nothing.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import java.util.Set;

@SuppressWarnings("PMD")
public class DirectInvocationHandlerInitRequestMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler <InitRequestMessage> {

    private static final long serialVersionUID = 221999999086651032L;

    /**
     * Ids run in registration order from -32768 for sendGroups to -32759 for timestamp. The three
     * message-specific fields come first, which places each shared value three ids above its id in
     * the ApiOnlineMessage handler.
     */
    @Override
    public void init() {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> info;

        // field - "sendGroups":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Boolean>("sendGroups", (short)-32768, boolean.class, true);
        // Only the two boolean flags pass a fourth constructor argument, true here and false for
        // sendPacked; every other field uses the three-argument form.
        addField(info);

        // field - "sendPacked":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Boolean>("sendPacked", (short)-32767, boolean.class, false);
        addField(info);

        // field - "userIdList":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Set>("userIdList", (short)-32766, java.util.Set.class);
        // The class literal is the raw java.util.Set, which carries no element type.
        addField(info);

        // field - "synchRequestId":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("synchRequestId", (short)-32765, java.lang.Long.class);
        addField(info);

        // field - "userId":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("userId", (short)-32764, java.lang.String.class);
        addField(info);

        // field - "requestId":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("requestId", (short)-32763, java.lang.String.class);
        addField(info);

        // field - "accountLoginId":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("accountLoginId", (short)-32762, java.lang.String.class);
        addField(info);

        // field - "sourceNode":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceNode", (short)-32761, java.lang.String.class);
        addField(info);

        // field - "sourceServiceType":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceServiceType", (short)-32760, java.lang.String.class);
        addField(info);

        // field - "timestamp":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("timestamp", (short)-32759, java.lang.Long.class);
        addField(info);
    }
    

    /**
     * The boolean flags come back boxed, and ids outside -32768 to -32759 yield null.
     */
    @Override
    public Object getFieldValue(short fieldId, InitRequestMessage message) {
        switch(fieldId) {
        // field - "sendGroups":
        case -32768:
            return message.isSendGroups();

        // field - "sendPacked":
        case -32767:
            return message.isSendPacked();

        // field - "userIdList":
        case -32766:
            return message.getUserIdList();

        // field - "synchRequestId":
        case -32765:
            return message.getSynchRequestId();

        // field - "userId":
        case -32764:
            return message.getUserId();

        // field - "requestId":
        case -32763:
            return message.getRequestId();

        // field - "accountLoginId":
        case -32762:
            return message.getAccountLoginId();

        // field - "sourceNode":
        case -32761:
            return message.getSourceNode();

        // field - "sourceServiceType":
        case -32760:
            return message.getSourceServiceType();

        // field - "timestamp":
        case -32759:
            return message.getTimestamp();

        default:
            break;
        }
        return null;
    }

    /**
     * No id has a case, so every call returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, InitRequestMessage message) {
        switch(fieldId) {
        default:
            break;
        }
        return null;
    }

    /**
     * Each value is cast to its registered type before the setter runs. A value of the wrong type
     * throws ClassCastException, and unknown ids are ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, InitRequestMessage message) {
        switch(fieldId) {

        // field - "sendGroups":
        case -32768:
            message.setSendGroups((java.lang.Boolean)value);
            break;

        // field - "sendPacked":
        case -32767:
            message.setSendPacked((java.lang.Boolean)value);
            break;

        // field - "userIdList":
        case -32766:
            // The cast to the raw Set checks only that the value is a Set and does not check its
            // elements, so an element of an unexpected type would only fail later, when it is used
            // as a specific type.
            message.setUserIdList((java.util.Set)value);
            break;

        // field - "synchRequestId":
        case -32765:
            message.setSynchRequestId((java.lang.Long)value);
            break;

        // field - "userId":
        case -32764:
            message.setUserId((java.lang.String)value);
            break;

        // field - "requestId":
        case -32763:
            message.setRequestId((java.lang.String)value);
            break;

        // field - "accountLoginId":
        case -32762:
            message.setAccountLoginId((java.lang.String)value);
            break;

        // field - "sourceNode":
        case -32761:
            message.setSourceNode((java.lang.String)value);
            break;

        // field - "sourceServiceType":
        case -32760:
            message.setSourceServiceType((java.lang.String)value);
            break;

        // field - "timestamp":
        case -32759:
            message.setTimestamp((java.lang.Long)value);
            break;

        default:
            break;
        }
    }

    /**
     * No id has a case, so the message is left unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, InitRequestMessage message) {
        switch(fieldId) {
        default:
            break;
        }
    }

    /**
     * Each call builds a new message with the no-argument constructor, so separate calls never
     * share an instance.
     */
    @Override
    public InitRequestMessage createNewInstance() {
        return new InitRequestMessage();
    }

    

 }
