/*
 * Maps the eight AbstractJSSMessage fields to short wire IDs and gives get and set access to them
 * by ID. init registers each field's name, ID and Java type with the DirectInvocationHandler base.
 * getFieldValue and setFieldValue switch on those same IDs, so the IDs in init and in both
 * switches must be kept matched by hand. No field is handled in compressed form, and
 * createNewInstance supplies an empty message for values to be set on.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractJSSMessage extends DirectInvocationHandler<AbstractJSSMessage> {

    /**
     * Pinned for Java serialization of the handler itself.
     */
    private static final long serialVersionUID = 221999998321713958L;

    public DirectInvocationHandlerAbstractJSSMessage() {
    }

    @Override
    public void init() {
        FieldInfo<?> info;
        info = new FieldInfo<>("sessionId", (short) -32768, String.class);
        addField(info);
        info = new FieldInfo<>("synchRequestId", (short) -32767, Long.class);
        addField(info);
        info = new FieldInfo<>("userId", (short) -32766, String.class);
        addField(info);
        info = new FieldInfo<>("requestId", (short) -32765, String.class);
        addField(info);
        info = new FieldInfo<>("accountLoginId", (short) -32764, String.class);
        addField(info);
        info = new FieldInfo<>("sourceNode", (short) -32763, String.class);
        addField(info);
        info = new FieldInfo<>("sourceServiceType", (short) -32762, String.class);
        addField(info);
        info = new FieldInfo<>("timestamp", (short) -32761, Long.class);
        addField(info);

    }

    @Override
    public Object getFieldValue(final short FIELD_ID, final AbstractJSSMessage message) {
        // Each case returns the getter matching the ID given to that field in init; -32761 is the
        // last ID used.
        switch (FIELD_ID) {
            case -32768:
                //sessionId
                return message.getSessionId();
            case -32767:
                //synchRequestId
                return message.getSynchRequestId();
            case -32766:
                //userId
                return message.getUserId();
            case -32765:
                //requestId
                return message.getRequestId();
            case -32764:
                //accountLoginId
                return message.getAccountLoginId();
            case -32763:
                //sourceNode
                return message.getSourceNode();
            case -32762:
                //sourceServiceType
                return message.getSourceServiceType();
            case -32761:
                //timestamp
                return message.getTimestamp();

            // An unknown ID returns null, which cannot be told apart from a known field whose
            // value is null.
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(final short FIELD_ID, final AbstractJSSMessage message) {
        // No IDs are handled here, so this always returns null for this type.
        switch (FIELD_ID) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(final short FIELD_ID, final Object value, final AbstractJSSMessage message) {
        // Each value is cast to the type registered in init. A value of any other type throws
        // ClassCastException, while null passes every cast.
        switch (FIELD_ID) {
            case -32768:
                //sessionId
                message.setSessionId((String)value);
                break;
            case -32767:
                //synchRequestId
                message.setSynchRequestId((Long)value);
                break;
            case -32766:
                //userId
                message.setUserId((String)value);
                break;
            case -32765:
                //requestId
                message.setRequestId((String)value);
                break;
            case -32764:
                //accountLoginId
                message.setAccountLoginId((String)value);
                break;
            case -32763:
                //sourceNode
                message.setSourceNode((String)value);
                break;
            case -32762:
                //sourceServiceType
                message.setSourceServiceType((String)value);
                break;
            case -32761:
                //timestamp
                message.setTimestamp((Long)value);
                break;

            // An unknown ID is ignored, and the message is left unchanged.
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(final short FIELD_ID, final byte[] value, final AbstractJSSMessage message) {
        // No field has a compressed form, so every call here does nothing.
        switch (FIELD_ID) {
            default:
                break;
        }
    }

    @Override
    public AbstractJSSMessage createNewInstance() {
        return new AbstractJSSMessage();
    }
}
