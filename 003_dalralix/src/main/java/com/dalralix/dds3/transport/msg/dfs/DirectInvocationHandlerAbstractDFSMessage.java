/*
 * Reads and writes nine fields of AbstractDFSMessage by fixed short ids. init registers each
 * field's name, id and type with the DirectInvocationHandler base through addField. getFieldValue
 * and setFieldValue switch on those same ids to call the message's getter or setter. The
 * compressed-value methods handle no id, and createNewInstance supplies a new message for
 * setFieldValue to fill.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractDFSMessage
    extends DirectInvocationHandler<AbstractDFSMessage>
{

    private static final long serialVersionUID = 221999999278526598L;

    /**
     * The ids registered here must match the cases in getFieldValue and setFieldValue, because
     * those switches are the only place values are read and written by id.
     */
    @Override
    public void init() {
        FieldInfo<?> info = null;

        // Ids run consecutively from -32768 (Short.MIN_VALUE) to -32760, one per field in this
        // order.
        info = new FieldInfo<String>("userName", ((short) -32768), String.class);
        addField(info);
        info = new FieldInfo<String>("sessionId", ((short) -32767), String.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", ((short) -32766), Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", ((short) -32765), String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", ((short) -32764), String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", ((short) -32763), String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", ((short) -32762), String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", ((short) -32761), String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", ((short) -32760), Long.class);
        addField(info);

    }

    /**
     * Reads a field through the message's getter. An id not registered in init gives null, which
     * cannot be told apart from a registered field whose value is null.
     */
    @Override
    public Object getFieldValue(short fieldId, AbstractDFSMessage message) {

        switch (fieldId) {
            case (short) -32768 :
                return message.getUserName();
            case (short) -32767 :
                return message.getSessionId();
            case (short) -32766 :
                return message.getSynchRequestId();
            case (short) -32765 :
                return message.getUserId();
            case (short) -32764 :
                return message.getRequestId();
            case (short) -32763 :
                return message.getAccountLoginId();
            case (short) -32762 :
                return message.getSourceNode();
            case (short) -32761 :
                return message.getSourceServiceType();
            case (short) -32760 :
                return message.getTimestamp();
            default:
                return null;
        }

    }

    /**
     * Only the default case exists, so every id gets null: none of these fields has a compressed
     * form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, AbstractDFSMessage message) {

        switch (fieldId) {
            default:
                return null;
        }

    }

    /**
     * Writes a field through the message's setter, casting value to the type registered in init. A
     * value of another type throws ClassCastException, while null passes the cast and clears the
     * field.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, AbstractDFSMessage message) {

        switch (fieldId) {
            case (short) -32768 :
                message.setUserName(((String) value));
                return;
            case (short) -32767 :
                message.setSessionId(((String) value));
                return;
            case (short) -32766 :
                message.setSynchRequestId(((Long) value));
                return;
            case (short) -32765 :
                message.setUserId(((String) value));
                return;
            case (short) -32764 :
                message.setRequestId(((String) value));
                return;
            case (short) -32763 :
                message.setAccountLoginId(((String) value));
                return;
            case (short) -32762 :
                message.setSourceNode(((String) value));
                return;
            case (short) -32761 :
                message.setSourceServiceType(((String) value));
                return;
            case (short) -32760 :
                message.setTimestamp(((Long) value));
                return;
            // Unknown ids are ignored and leave the message unchanged.
            default:
                return;
        }

    }

    /**
     * Does nothing for every id, matching getCompressedFieldValue.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AbstractDFSMessage message) {

        switch (fieldId) {
            default:
                return;
        }

    }

    /**
     * Returns a new message built with the no-argument constructor, so it can be filled field by
     * field through setFieldValue.
     */
    @Override
    public AbstractDFSMessage createNewInstance() {
        return new AbstractDFSMessage();
    }

}
