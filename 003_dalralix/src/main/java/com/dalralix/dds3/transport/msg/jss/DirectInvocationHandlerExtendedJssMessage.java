/*
 * Maps the ten ExtendedJssMessage fields to short IDs for field-by-field get and set access. The
 * message's own fields, loginName and accountName, come first; the session and header fields that
 * also appear in the AbstractJSSMessage handler follow them. init registers each field's name, ID
 * and type, and both switches must use the same IDs. No field is compressed, and createNewInstance
 * gives the empty target that values are set on.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExtendedJssMessage extends DirectInvocationHandler<ExtendedJssMessage> {

    /**
     * Pinned for Java serialization of the handler.
     */
    private static final long serialVersionUID = 221999999000456061L;

    public DirectInvocationHandlerExtendedJssMessage() {
    }

    @Override
    public void init() {
        // IDs count up from -32768 in the order fields are added. They are numbered per handler,
        // not across handlers: sessionId is -32766 here but -32768 in the AbstractJSSMessage
        // handler, so an ID means nothing without knowing the handler it belongs to.
        FieldInfo<?> info;
        info = new FieldInfo<>("loginName", (short) -32768, String.class);
        addField(info);
        info = new FieldInfo<>("accountName", (short) -32767, String.class);
        addField(info);
        info = new FieldInfo<>("sessionId", (short) -32766, String.class);
        addField(info);
        info = new FieldInfo<>("synchRequestId", (short) -32765, Long.class);
        addField(info);
        info = new FieldInfo<>("userId", (short) -32764, String.class);
        addField(info);
        info = new FieldInfo<>("requestId", (short) -32763, String.class);
        addField(info);
        info = new FieldInfo<>("accountLoginId", (short) -32762, String.class);
        addField(info);
        info = new FieldInfo<>("sourceNode", (short) -32761, String.class);
        addField(info);
        info = new FieldInfo<>("sourceServiceType", (short) -32760, String.class);
        addField(info);
        info = new FieldInfo<>("timestamp", (short) -32759, Long.class);
        addField(info);

    }

    @Override
    public Object getFieldValue(final short FIELD_ID, final ExtendedJssMessage message) {
        // Cases match the IDs registered in init one for one, from -32768 (loginName) to -32759
        // (timestamp).
        switch (FIELD_ID) {
            case -32768:
                //loginName
                return message.getLoginName();
            case -32767:
                //accountName
                return message.getAccountName();
            case -32766:
                //sessionId
                return message.getSessionId();
            case -32765:
                //synchRequestId
                return message.getSynchRequestId();
            case -32764:
                //userId
                return message.getUserId();
            case -32763:
                //requestId
                return message.getRequestId();
            case -32762:
                //accountLoginId
                return message.getAccountLoginId();
            case -32761:
                //sourceNode
                return message.getSourceNode();
            case -32760:
                //sourceServiceType
                return message.getSourceServiceType();
            case -32759:
                //timestamp
                return message.getTimestamp();

            // Unknown IDs give null, the same result a known field with a null value gives.
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(final short FIELD_ID, final ExtendedJssMessage message) {
        // This type declares no compressed fields, so this always returns null.
        switch (FIELD_ID) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(final short FIELD_ID, final Object value, final ExtendedJssMessage message) {
        // Values are cast to the registered types: String for the text fields and Long for
        // synchRequestId and timestamp. A value of the wrong type throws ClassCastException, while
        // null is passed on to the setter.
        switch (FIELD_ID) {
            case -32768:
                //loginName
                message.setLoginName((String)value);
                break;
            case -32767:
                //accountName
                message.setAccountName((String)value);
                break;
            case -32766:
                //sessionId
                message.setSessionId((String)value);
                break;
            case -32765:
                //synchRequestId
                message.setSynchRequestId((Long)value);
                break;
            case -32764:
                //userId
                message.setUserId((String)value);
                break;
            case -32763:
                //requestId
                message.setRequestId((String)value);
                break;
            case -32762:
                //accountLoginId
                message.setAccountLoginId((String)value);
                break;
            case -32761:
                //sourceNode
                message.setSourceNode((String)value);
                break;
            case -32760:
                //sourceServiceType
                message.setSourceServiceType((String)value);
                break;
            case -32759:
                //timestamp
                message.setTimestamp((Long)value);
                break;

            // Unknown IDs are skipped silently and the message is not changed.
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(final short FIELD_ID, final byte[] value, final ExtendedJssMessage message) {
        // No compressed fields, so every call does nothing.
        switch (FIELD_ID) {
            default:
                break;
        }
    }

    @Override
    public ExtendedJssMessage createNewInstance() {
        return new ExtendedJssMessage();
    }
}
