/*
 * Lets the generic DirectInvocationHandler code read and write the eleven fields of a
 * DeleteVersionResponseMessage by short id. init records the name, id and class of each field.
 * getFieldValue and setFieldValue send an id to the matching getter or setter, and
 * createNewInstance returns the blank message those setters fill. The layout, from responseResult
 * at -32768 through timestamp at -32758, matches the DeleteKeyUsedByUserResponseMessage handler id
 * for id. Neither compressed-value method handles any id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteVersionResponseMessage extends DirectInvocationHandler<DeleteVersionResponseMessage> {
    
    /**
     * Checked by Java serialization when a serialized instance of this handler is read.
     */
    private static final long serialVersionUID = 222000001520737991L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        // responseResult and serverVersion hold the first two ids, and the other nine follow one
        // apart. For example, sourceNode is the ninth field, so -32768 + 8 = -32760.
        fieldInfo = new FieldInfo<String>("responseResult", (short)-32768, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("serverVersion", (short)-32767, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userName", (short)-32766, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId", (short)-32765, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-32764, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short)-32763, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short)-32762, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short)-32761, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short)-32760, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-32759, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short)-32758, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, DeleteVersionResponseMessage message) {
        // Returns the value of the field the id names, taken straight from its getter.
        switch (fieldId) {
            case (short) -32768:
                return (Object) message.getResponseResult();
            case (short) -32767:
                return (Object) message.getServerVersion();
            case (short) -32766:
                return (Object) message.getUserName();
            case (short) -32765:
                return (Object) message.getSessionId();
            case (short) -32764:
                return (Object) message.getSynchRequestId();
            case (short) -32763:
                return (Object) message.getUserId();
            case (short) -32762:
                return (Object) message.getRequestId();
            case (short) -32761:
                return (Object) message.getAccountLoginId();
            case (short) -32760:
                return (Object) message.getSourceNode();
            case (short) -32759:
                return (Object) message.getSourceServiceType();
            case (short) -32758:
                return (Object) message.getTimestamp();
        }
        // Any other id gives null, which cannot be told apart from a field that holds null.
        return null;
    }
    
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DeleteVersionResponseMessage message) {
        switch (fieldId) {
        }
        return null;
    }
    
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DeleteVersionResponseMessage message) {
        // serverVersion, synchRequestId and timestamp expect Long and the rest expect String, so
        // passing an Integer for serverVersion fails the cast with ClassCastException. Unknown ids
        // fall through and change nothing.
        switch (fieldId) {
            case (short) -32768:
                message.setResponseResult((String) fieldValue);
                return;
            case (short) -32767:
                message.setServerVersion((Long) fieldValue);
                return;
            case (short) -32766:
                message.setUserName((String) fieldValue);
                return;
            case (short) -32765:
                message.setSessionId((String) fieldValue);
                return;
            case (short) -32764:
                message.setSynchRequestId((Long) fieldValue);
                return;
            case (short) -32763:
                message.setUserId((String) fieldValue);
                return;
            case (short) -32762:
                message.setRequestId((String) fieldValue);
                return;
            case (short) -32761:
                message.setAccountLoginId((String) fieldValue);
                return;
            case (short) -32760:
                message.setSourceNode((String) fieldValue);
                return;
            case (short) -32759:
                message.setSourceServiceType((String) fieldValue);
                return;
            case (short) -32758:
                message.setTimestamp((Long) fieldValue);
                return;
        }
    }
    
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, DeleteVersionResponseMessage message) {
        // Compressed bytes are discarded for every id, and the method returns without touching the
        // message.
        switch (fieldId) {
        }
        return;
    }
    
    @Override
    public DeleteVersionResponseMessage createNewInstance() {
        // Returns a blank response for the decoding side, filled afterwards through setFieldValue.
        return new DeleteVersionResponseMessage();
    }
}
