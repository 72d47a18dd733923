/*
 * Maps numeric field ids to the seven inherited values of ApiOnlineMessage so the binary handler
 * can read and write them by id. init registers each field's name, id and Java type. getFieldValue
 * and setFieldValue switch on the same ids to call the matching getter or setter, and
 * createNewInstance supplies an empty message. The ids must agree in all three places. No field
 * has a compressed form, so the two compressed-value methods do nothing.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

@SuppressWarnings("PMD")
public class DirectInvocationHandlerApiOnlineMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler <ApiOnlineMessage> {

    private static final long serialVersionUID = 222000001363342634L;

    /**
     * Ids begin at -32768 and rise by one per field in this order, from synchRequestId to
     * timestamp at -32762. A new field needs an unused id, and that same id must appear in both
     * switches below.
     */
    @Override
    public void init() {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> info;

        // field - "synchRequestId":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("synchRequestId", (short)-32768, java.lang.Long.class);
        addField(info);

        // field - "userId":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("userId", (short)-32767, java.lang.String.class);
        addField(info);

        // field - "requestId":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("requestId", (short)-32766, java.lang.String.class);
        addField(info);

        // field - "accountLoginId":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("accountLoginId", (short)-32765, java.lang.String.class);
        addField(info);

        // field - "sourceNode":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceNode", (short)-32764, java.lang.String.class);
        addField(info);

        // field - "sourceServiceType":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceServiceType", (short)-32763, java.lang.String.class);
        addField(info);

        // field - "timestamp":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("timestamp", (short)-32762, java.lang.Long.class);
        addField(info);
    }
    

    /**
     * Returns the current value for a registered id. Any other id falls through to null, which
     * cannot be told apart from a field whose value is null.
     */
    @Override
    public Object getFieldValue(short fieldId, ApiOnlineMessage message) {
        switch(fieldId) {
        // field - "synchRequestId":
        case -32768:
            return message.getSynchRequestId();

        // field - "userId":
        case -32767:
            return message.getUserId();

        // field - "requestId":
        case -32766:
            return message.getRequestId();

        // field - "accountLoginId":
        case -32765:
            return message.getAccountLoginId();

        // field - "sourceNode":
        case -32764:
            return message.getSourceNode();

        // field - "sourceServiceType":
        case -32763:
            return message.getSourceServiceType();

        // field - "timestamp":
        case -32762:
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
    public byte[] getCompressedFieldValue(short fieldId, ApiOnlineMessage message) {
        switch(fieldId) {
        default:
            break;
        }
        return null;
    }

    /**
     * Casts the raw value to the field's registered type before calling the setter. A value of
     * another type throws ClassCastException, null passes the cast and is stored as null, and
     * unknown ids are ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ApiOnlineMessage message) {
        switch(fieldId) {

        // field - "synchRequestId":
        case -32768:
            message.setSynchRequestId((java.lang.Long)value);
            break;

        // field - "userId":
        case -32767:
            message.setUserId((java.lang.String)value);
            break;

        // field - "requestId":
        case -32766:
            message.setRequestId((java.lang.String)value);
            break;

        // field - "accountLoginId":
        case -32765:
            message.setAccountLoginId((java.lang.String)value);
            break;

        // field - "sourceNode":
        case -32764:
            message.setSourceNode((java.lang.String)value);
            break;

        // field - "sourceServiceType":
        case -32763:
            message.setSourceServiceType((java.lang.String)value);
            break;

        // field - "timestamp":
        case -32762:
            message.setTimestamp((java.lang.Long)value);
            break;

        default:
            break;
        }
    }

    /**
     * No id has a case, so every call leaves the message unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ApiOnlineMessage message) {
        switch(fieldId) {
        default:
            break;
        }
    }

    /**
     * Uses the public no-argument constructor, so the new message has every inherited value at its
     * default.
     */
    @Override
    public ApiOnlineMessage createNewInstance() {
        return new ApiOnlineMessage();
    }

    

 }
