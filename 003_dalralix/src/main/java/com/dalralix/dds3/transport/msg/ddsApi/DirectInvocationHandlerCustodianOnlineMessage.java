/*
 * Gives the binary handler id-based access to CustodianOnlineMessage. init registers the online
 * flag and the seven inherited values with their types, the get and set methods switch on those
 * ids to reach the matching accessor, and createNewInstance provides an empty message. Because
 * online takes -32768, each inherited value sits one id higher than in the ApiOnlineMessage
 * handler, so ids only have meaning for a given message type. No field has a compressed form.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

@SuppressWarnings("PMD")
public class DirectInvocationHandlerCustodianOnlineMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler <CustodianOnlineMessage> {

    private static final long serialVersionUID = 221999997991805398L;

    /**
     * Ids run in registration order from -32768 for online to -32761 for timestamp, and the
     * switches below must use exactly the same ids.
     */
    @Override
    public void init() {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> info;

        // field - "online":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Boolean>("online", (short)-32768, boolean.class);
        // online is registered with the primitive boolean.class, unlike the boxed Long and String
        // types used for the inherited values.
        addField(info);

        // field - "synchRequestId":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("synchRequestId", (short)-32767, java.lang.Long.class);
        addField(info);

        // field - "userId":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("userId", (short)-32766, java.lang.String.class);
        addField(info);

        // field - "requestId":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("requestId", (short)-32765, java.lang.String.class);
        addField(info);

        // field - "accountLoginId":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("accountLoginId", (short)-32764, java.lang.String.class);
        addField(info);

        // field - "sourceNode":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceNode", (short)-32763, java.lang.String.class);
        addField(info);

        // field - "sourceServiceType":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceServiceType", (short)-32762, java.lang.String.class);
        addField(info);

        // field - "timestamp":
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("timestamp", (short)-32761, java.lang.Long.class);
        addField(info);
    }
    

    /**
     * The flag is boxed to Boolean on return, and ids outside -32768 to -32761 return null.
     */
    @Override
    public Object getFieldValue(short fieldId, CustodianOnlineMessage message) {
        switch(fieldId) {
        // field - "online":
        case -32768:
            return message.isOnline();

        // field - "synchRequestId":
        case -32767:
            return message.getSynchRequestId();

        // field - "userId":
        case -32766:
            return message.getUserId();

        // field - "requestId":
        case -32765:
            return message.getRequestId();

        // field - "accountLoginId":
        case -32764:
            return message.getAccountLoginId();

        // field - "sourceNode":
        case -32763:
            return message.getSourceNode();

        // field - "sourceServiceType":
        case -32762:
            return message.getSourceServiceType();

        // field - "timestamp":
        case -32761:
            return message.getTimestamp();

        default:
            break;
        }
        return null;
    }

    /**
     * No id has a case, so the result is always null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CustodianOnlineMessage message) {
        switch(fieldId) {
        default:
            break;
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, CustodianOnlineMessage message) {
        switch(fieldId) {

        // field - "online":
        case -32768:
            // The Boolean is unboxed for setOnline, so a null value here throws
            // NullPointerException instead of clearing the flag; the reference-typed fields below
            // accept null.
            message.setOnline((java.lang.Boolean)value);
            break;

        // field - "synchRequestId":
        case -32767:
            message.setSynchRequestId((java.lang.Long)value);
            break;

        // field - "userId":
        case -32766:
            message.setUserId((java.lang.String)value);
            break;

        // field - "requestId":
        case -32765:
            message.setRequestId((java.lang.String)value);
            break;

        // field - "accountLoginId":
        case -32764:
            message.setAccountLoginId((java.lang.String)value);
            break;

        // field - "sourceNode":
        case -32763:
            message.setSourceNode((java.lang.String)value);
            break;

        // field - "sourceServiceType":
        case -32762:
            message.setSourceServiceType((java.lang.String)value);
            break;

        // field - "timestamp":
        case -32761:
            message.setTimestamp((java.lang.Long)value);
            break;

        default:
            break;
        }
    }

    /**
     * No id has a case, so nothing is changed.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CustodianOnlineMessage message) {
        switch(fieldId) {
        default:
            break;
        }
    }

    /**
     * Calls the protected constructor, which is reachable because this handler shares the
     * message's package; online starts false.
     */
    @Override
    public CustodianOnlineMessage createNewInstance() {
        return new CustodianOnlineMessage();
    }

    

 }
