/*
 * Converts a load-file message to and from numbered fields. init registers eleven fields with ids
 * 0x8000 to 0x800a and a class for each. getFieldValue reads a field through the getter chosen by
 * its id, setFieldValue writes one through the matching setter after a cast, and createNewInstance
 * returns an empty message to receive those writes. Both switches carry no compressed fields, so
 * the compressed variants return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJSSLoadFileMessage extends DirectInvocationHandler<JSSLoadFileMessage> {

    /**
     * Java serialization compares this number against that of a serialized handler before reading
     * it back.
     */
    private static final long serialVersionUID = 222000000121827497L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        // data is registered as String, so setFieldValue casts it to String and getFieldValue
        // returns it as one, not as a byte array.
        fieldInfo = new FieldInfo<>("data", (short) 0x8000, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("fileName", (short) 0x8001, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userName", (short) 0x8002, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) 0x8003, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) 0x8004, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) 0x8005, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 0x8006, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 0x8007, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 0x8008, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) 0x8009, String.class);
        addField(fieldInfo);
        // 0x800a casts to -32758; it closes the range, and any higher id is unknown to this
        // handler.
        fieldInfo = new FieldInfo<>("timestamp", (short) 0x800a, Long.class);
        addField(fieldInfo);
    }


    @Override
    public Object getFieldValue(short fieldInfo, JSSLoadFileMessage msg) {
        // Ids here must match init exactly; for example, 0x8002 reads userName, the same id init
        // gave that field.
        switch(fieldInfo) {
            case (short) 0x8000 : return msg.getData();
            case (short) 0x8001 : return msg.getFileName();
            case (short) 0x8002 : return msg.getUserName();
            case (short) 0x8003 : return msg.getSessionId();
            case (short) 0x8004 : return msg.getSynchRequestId();
            case (short) 0x8005 : return msg.getUserId();
            case (short) 0x8006 : return msg.getRequestId();
            case (short) 0x8007 : return msg.getAccountLoginId();
            case (short) 0x8008 : return msg.getSourceNode();
            case (short) 0x8009 : return msg.getSourceServiceType();
            case (short) 0x800a : return msg.getTimestamp();
            // An unknown id returns null, the same result as a field whose getter returns null.
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldInfo, JSSLoadFileMessage msg) {
        // No id has a case, so every call returns null.
        switch(fieldInfo) {
            default: return null;
        }
    }


    @Override
    public void setFieldValue(short fieldInfo, Object fieldValue, JSSLoadFileMessage msg) {
        // A wrongly typed fieldValue, such as a Long for 0x8001, fails on the cast with
        // ClassCastException before any setter runs.
        switch(fieldInfo) {
            case (short) 0x8000 : msg.setData((String) fieldValue);
                               break;
            case (short) 0x8001 : msg.setFileName((String) fieldValue);
                               break;
            case (short) 0x8002 : msg.setUserName((String) fieldValue);
                               break;
            case (short) 0x8003 : msg.setSessionId((String) fieldValue);
                               break;
            case (short) 0x8004 : msg.setSynchRequestId((Long) fieldValue);
                               break;
            case (short) 0x8005 : msg.setUserId((String) fieldValue);
                               break;
            case (short) 0x8006 : msg.setRequestId((String) fieldValue);
                               break;
            case (short) 0x8007 : msg.setAccountLoginId((String) fieldValue);
                               break;
            case (short) 0x8008 : msg.setSourceNode((String) fieldValue);
                               break;
            case (short) 0x8009 : msg.setSourceServiceType((String) fieldValue);
                               break;
            case (short) 0x800a : msg.setTimestamp((Long) fieldValue);
                               break;
            // Unknown ids are ignored and leave the message untouched.
            default: break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldInfo, byte[] fieldValue, JSSLoadFileMessage msg) {
        switch(fieldInfo) {
            // No compressed field exists, so the bytes are discarded for every id.
            default: break;
        }
    }

    @Override
    public JSSLoadFileMessage createNewInstance() {
        // Each call makes a distinct message, so the field writes for one never land on another.
        return new JSSLoadFileMessage();
    }

}
