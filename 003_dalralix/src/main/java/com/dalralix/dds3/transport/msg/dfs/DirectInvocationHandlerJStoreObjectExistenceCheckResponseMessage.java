/*
 * Moves the fields of an existence-check response to and from short numeric ids. init registers
 * twelve fields at 0x8000 to 0x800b, with exists as a Boolean first. getFieldValue reads through
 * the getter matching an id, setFieldValue casts and writes through the matching setter, and
 * createNewInstance provides the empty response those writes fill. The compressed variants have no
 * cases, so they return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJStoreObjectExistenceCheckResponseMessage extends DirectInvocationHandler<JStoreObjectExistenceCheckResponseMessage> {

    /**
     * Java serialization uses this number to check that a serialized handler matches this class.
     */
    private static final long serialVersionUID = 222000001378524860L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        // exists is registered as Boolean, the wrapper, so a null value is allowed through the
        // cast in setFieldValue; (Boolean) null succeeds.
        fieldInfo = new FieldInfo<>("exists", (short) 0x8000, Boolean.class);
        addField(fieldInfo);
        // From here on the fields and ids match the edit-version response handler, 0x8001 for
        // responseResult through 0x800b for timestamp.
        fieldInfo = new FieldInfo<>("responseResult", (short) 0x8001, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("serverVersion", (short) 0x8002, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userName", (short) 0x8003, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) 0x8004, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) 0x8005, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) 0x8006, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 0x8007, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 0x8008, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 0x8009, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) 0x800a, String.class);
        addField(fieldInfo);
        // 0x800b casts to -32757, the last id this handler maps.
        fieldInfo = new FieldInfo<>("timestamp", (short) 0x800b, Long.class);
        addField(fieldInfo);
    }


    @Override
    public Object getFieldValue(short fieldInfo, JStoreObjectExistenceCheckResponseMessage msg) {
        // The case labels must carry the same values as init, or a registered field would read as
        // null.
        switch(fieldInfo) {
            case (short) 0x8000 : return msg.getExists();
            case (short) 0x8001 : return msg.getResponseResult();
            case (short) 0x8002 : return msg.getServerVersion();
            case (short) 0x8003 : return msg.getUserName();
            case (short) 0x8004 : return msg.getSessionId();
            case (short) 0x8005 : return msg.getSynchRequestId();
            case (short) 0x8006 : return msg.getUserId();
            case (short) 0x8007 : return msg.getRequestId();
            case (short) 0x8008 : return msg.getAccountLoginId();
            case (short) 0x8009 : return msg.getSourceNode();
            case (short) 0x800a : return msg.getSourceServiceType();
            case (short) 0x800b : return msg.getTimestamp();
            // An id outside the registered range, such as 0x800c, returns null.
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldInfo, JStoreObjectExistenceCheckResponseMessage msg) {
        // No compressed field is defined, so the result is always null.
        switch(fieldInfo) {
            default: return null;
        }
    }


    @Override
    public void setFieldValue(short fieldInfo, Object fieldValue, JStoreObjectExistenceCheckResponseMessage msg) {
        // The casts follow the classes in init; for example, passing a String for 0x8000 throws
        // ClassCastException instead of setting exists.
        switch(fieldInfo) {
            case (short) 0x8000 : msg.setExists((Boolean) fieldValue);
                               break;
            case (short) 0x8001 : msg.setResponseResult((String) fieldValue);
                               break;
            case (short) 0x8002 : msg.setServerVersion((Long) fieldValue);
                               break;
            case (short) 0x8003 : msg.setUserName((String) fieldValue);
                               break;
            case (short) 0x8004 : msg.setSessionId((String) fieldValue);
                               break;
            case (short) 0x8005 : msg.setSynchRequestId((Long) fieldValue);
                               break;
            case (short) 0x8006 : msg.setUserId((String) fieldValue);
                               break;
            case (short) 0x8007 : msg.setRequestId((String) fieldValue);
                               break;
            case (short) 0x8008 : msg.setAccountLoginId((String) fieldValue);
                               break;
            case (short) 0x8009 : msg.setSourceNode((String) fieldValue);
                               break;
            case (short) 0x800a : msg.setSourceServiceType((String) fieldValue);
                               break;
            case (short) 0x800b : msg.setTimestamp((Long) fieldValue);
                               break;
            // Unknown ids are ignored, and no error is raised.
            default: break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldInfo, byte[] fieldValue, JStoreObjectExistenceCheckResponseMessage msg) {
        switch(fieldInfo) {
            // Compressed bytes are discarded for every id.
            default: break;
        }
    }

    @Override
    public JStoreObjectExistenceCheckResponseMessage createNewInstance() {
        // Each call makes a new response, so values set on one stay on that instance only.
        return new JStoreObjectExistenceCheckResponseMessage();
    }

}
