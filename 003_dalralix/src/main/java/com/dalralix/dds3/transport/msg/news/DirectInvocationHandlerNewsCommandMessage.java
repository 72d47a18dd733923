/*
 * Binds NewsCommandMessage's fields to short ids -32768 through -32757 for the binary protocol.
 * These are an entity id, a CommandType action, a NewsSource, a user name and a session id,
 * followed by the request metadata fields. init registers each field's name, id and type, and
 * getFieldValue and setFieldValue switch on the same ids. createNewInstance returns the empty
 * message that a decoder fills, and the compressed form is used for no field.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsCommandMessage extends DirectInvocationHandler<NewsCommandMessage> {
    private static final long serialVersionUID = 222000001805028107L;
    
    @Override
    public void init() {
        // Twelve fields are registered in order, and the id given to each field here must match
        // its case in both switches.
        FieldInfo<?> info = new FieldInfo<String>(String.valueOf("entityId"), (short)-32768, String.class);
        addField(info);
        // action is typed by CommandType, whose only constant is DELETE, and source is typed by
        // NewsSource.
        info = new FieldInfo<CommandType>(String.valueOf("action"), (short)-32767, CommandType.class);
        addField(info);
        info = new FieldInfo<NewsSource>(String.valueOf("source"), (short)-32766, NewsSource.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("userName"), (short)-32765, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("sessionId"), (short)-32764, String.class);
        addField(info);
        info = new FieldInfo<Long>(String.valueOf("synchRequestId"), (short)-32763, Long.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("userId"), (short)-32762, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("requestId"), (short)-32761, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("accountLoginId"), (short)-32760, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("sourceNode"), (short)-32759, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("sourceServiceType"), (short)-32758, String.class);
        addField(info);
        info = new FieldInfo<Long>(String.valueOf("timestamp"), (short)-32757, Long.class);
        addField(info);
    }
    
    /**
     * An unknown id yields null, the same as an unset field.
     */
    public Object getFieldValue(short fieldId, NewsCommandMessage message) {
        switch (fieldId) {
            case -32768:
                return message.getEntityId();
            case -32767:
                return message.getAction();
            case -32766:
                return message.getSource();
            case -32765:
                return message.getUserName();
            case -32764:
                return message.getSessionId();
            case -32763:
                return message.getSynchRequestId();
            case -32762:
                return message.getUserId();
            case -32761:
                return message.getRequestId();
            case -32760:
                return message.getAccountLoginId();
            case -32759:
                return message.getSourceNode();
            case -32758:
                return message.getSourceServiceType();
            case -32757:
                return message.getTimestamp();
            default:
        }
        return null;
    }
    
    /**
     * The switch is empty, so every id yields null because nothing here is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, NewsCommandMessage message) {
        switch (fieldId) {
            default:
        }
        return null;
    }
    
    /**
     * An action that is not a CommandType, or a source that is not a NewsSource, throws
     * ClassCastException. No value is unboxed, so nulls go straight to the setters, and an unknown
     * id changes nothing.
     */
    public void setFieldValue(short fieldId, Object value, NewsCommandMessage message) {
        switch (fieldId) {
            case -32768:
                message.setEntityId((String)value);
                break;
            case -32767:
                message.setAction((CommandType)value);
                break;
            case -32766:
                message.setSource((NewsSource)value);
                break;
            case -32765:
                message.setUserName((String)value);
                break;
            case -32764:
                message.setSessionId((String)value);
                break;
            case -32763:
                message.setSynchRequestId((Long)value);
                break;
            case -32762:
                message.setUserId((String)value);
                break;
            case -32761:
                message.setRequestId((String)value);
                break;
            case -32760:
                message.setAccountLoginId((String)value);
                break;
            case -32759:
                message.setSourceNode((String)value);
                break;
            case -32758:
                message.setSourceServiceType((String)value);
                break;
            case -32757:
                message.setTimestamp((Long)value);
                break;
        }
    }
        
    /**
     * A no-op for every id, matching getCompressedFieldValue.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, NewsCommandMessage message) {
        switch (fieldId) {
            default:
        }
    }
        
    /**
     * Returns a fresh message with no fields set, to be filled through setFieldValue.
     */
    public NewsCommandMessage createNewInstance() {
        return new NewsCommandMessage();
    }

}
