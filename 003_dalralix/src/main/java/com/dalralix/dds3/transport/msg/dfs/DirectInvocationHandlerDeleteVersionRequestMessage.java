/*
 * Binds the thirteen fields of a DeleteVersionRequestMessage to numeric ids so the generic
 * DirectInvocationHandler code can read a message field by field and rebuild one. init declares
 * each field's name, id and class. getFieldValue reads through the message getters, setFieldValue
 * writes through the setters after casting, and createNewInstance gives the empty target for those
 * writes. The request-specific fields versionId, schemaName, wlEnvironmentKey and clientVersion
 * take the first four ids, and the shared fields follow. No field uses a compressed value.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteVersionRequestMessage extends DirectInvocationHandler<DeleteVersionRequestMessage> {
    
    /**
     * Version stamp for Java serialization of this handler; keep it unless the serialized form is
     * meant to change.
     */
    private static final long serialVersionUID = 222000000344847383L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        // versionId takes -32768, the lowest short, and each later field is one higher, ending
        // with timestamp at -32768 + 12 = -32756.
        fieldInfo = new FieldInfo<Long>("versionId", (short)-32768, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("schemaName", (short)-32767, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("wlEnvironmentKey", (short)-32766, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("clientVersion", (short)-32765, Long.class);
        addField(fieldInfo);
        // Ids depend on position, not name. userName is the fifth field here, so it gets -32764,
        // while the response handlers in this package register it as -32766.
        fieldInfo = new FieldInfo<String>("userName", (short)-32764, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId", (short)-32763, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-32762, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short)-32761, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short)-32760, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short)-32759, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short)-32758, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-32757, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short)-32756, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, DeleteVersionRequestMessage message) {
        // Looks up the id and returns the matching getter's value as an Object. The cases follow
        // the order of init, but only the id values matter.
        switch (fieldId) {
            case (short) -32768:
                return (Object) message.getVersionId();
            case (short) -32767:
                return (Object) message.getSchemaName();
            case (short) -32766:
                return (Object) message.getWlEnvironmentKey();
            case (short) -32765:
                return (Object) message.getClientVersion();
            case (short) -32764:
                return (Object) message.getUserName();
            case (short) -32763:
                return (Object) message.getSessionId();
            case (short) -32762:
                return (Object) message.getSynchRequestId();
            case (short) -32761:
                return (Object) message.getUserId();
            case (short) -32760:
                return (Object) message.getRequestId();
            case (short) -32759:
                return (Object) message.getAccountLoginId();
            case (short) -32758:
                return (Object) message.getSourceNode();
            case (short) -32757:
                return (Object) message.getSourceServiceType();
            case (short) -32756:
                return (Object) message.getTimestamp();
        }
        // Reached for any id outside -32768 to -32756, so the caller sees null as if the field
        // were empty.
        return null;
    }
    
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DeleteVersionRequestMessage message) {
        // There are no cases, so every id returns null; setCompressedFieldValue likewise ignores
        // every id.
        switch (fieldId) {
        }
        return null;
    }
    
    /**
     * An id that no case matches is ignored without error, so unregistered fields are dropped.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DeleteVersionRequestMessage message) {
        // A null fieldValue passes the cast and reaches the setter. A value of the wrong class,
        // such as a String for versionId, throws ClassCastException and leaves that field
        // unchanged.
        switch (fieldId) {
            case (short) -32768:
                message.setVersionId((Long) fieldValue);
                return;
            case (short) -32767:
                message.setSchemaName((String) fieldValue);
                return;
            case (short) -32766:
                message.setWlEnvironmentKey((String) fieldValue);
                return;
            case (short) -32765:
                message.setClientVersion((Long) fieldValue);
                return;
            case (short) -32764:
                message.setUserName((String) fieldValue);
                return;
            case (short) -32763:
                message.setSessionId((String) fieldValue);
                return;
            case (short) -32762:
                message.setSynchRequestId((Long) fieldValue);
                return;
            case (short) -32761:
                message.setUserId((String) fieldValue);
                return;
            case (short) -32760:
                message.setRequestId((String) fieldValue);
                return;
            case (short) -32759:
                message.setAccountLoginId((String) fieldValue);
                return;
            case (short) -32758:
                message.setSourceNode((String) fieldValue);
                return;
            case (short) -32757:
                message.setSourceServiceType((String) fieldValue);
                return;
            case (short) -32756:
                message.setTimestamp((Long) fieldValue);
                return;
        }
    }
    
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, DeleteVersionRequestMessage message) {
        switch (fieldId) {
        }
        return;
    }
    
    @Override
    public DeleteVersionRequestMessage createNewInstance() {
        // Creates an empty request that the caller then fills one field at a time through
        // setFieldValue.
        return new DeleteVersionRequestMessage();
    }
}
