/*
 * Translates an existence-check request between its fields and short numeric ids. init registers
 * fourteen fields, ids 0x8000 to 0x800d, among them a JStoreObjectType. getFieldValue and
 * setFieldValue map the same ids to getters and to casting setters, and createNewInstance returns
 * an empty request to fill. A field counts only when its id matches in init and in both switches:
 * an id missing from getFieldValue reads as null, and one missing from setFieldValue is dropped.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJStoreObjectExistenceCheckRequestMessage extends DirectInvocationHandler<JStoreObjectExistenceCheckRequestMessage> {

    /**
     * Java serialization checks this value when reading back a serialized handler, so altering it
     * breaks compatibility with copies already written.
     */
    private static final long serialVersionUID = 221999999647523202L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        // The leading five fields are specific to this request; the shared tail starts at
        // userName, 0x8005, so the ids of shared fields differ from those in handlers with fewer
        // leading fields.
        fieldInfo = new FieldInfo<>("jstoreObjectId", (short) 0x8000, Long.class);
        addField(fieldInfo);
        // The class is registered as JStoreObjectType itself, and setFieldValue casts straight to
        // it, so the value must already be of that class and not a name or code for it.
        fieldInfo = new FieldInfo<>("jstoreObjectType", (short) 0x8001, JStoreObjectType.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("schemaName", (short) 0x8002, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("wlEnvironmentKey", (short) 0x8003, String.class);
        addField(fieldInfo);
        // clientVersion is the third of three fields shared with the space-info request handler,
        // but there it sits at 0x8002 rather than 0x8004.
        fieldInfo = new FieldInfo<>("clientVersion", (short) 0x8004, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userName", (short) 0x8005, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) 0x8006, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) 0x8007, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) 0x8008, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 0x8009, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 0x800a, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 0x800b, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) 0x800c, String.class);
        addField(fieldInfo);
        // 0x800d casts to -32755, the highest id known here.
        fieldInfo = new FieldInfo<>("timestamp", (short) 0x800d, Long.class);
        addField(fieldInfo);
    }


    @Override
    public Object getFieldValue(short fieldInfo, JStoreObjectExistenceCheckRequestMessage msg) {
        // Case labels use the same short casts as init, so 0x8001 here finds getJstoreObjectType.
        switch(fieldInfo) {
            case (short) 0x8000 : return msg.getJstoreObjectId();
            case (short) 0x8001 : return msg.getJstoreObjectType();
            case (short) 0x8002 : return msg.getSchemaName();
            case (short) 0x8003 : return msg.getWlEnvironmentKey();
            case (short) 0x8004 : return msg.getClientVersion();
            case (short) 0x8005 : return msg.getUserName();
            case (short) 0x8006 : return msg.getSessionId();
            case (short) 0x8007 : return msg.getSynchRequestId();
            case (short) 0x8008 : return msg.getUserId();
            case (short) 0x8009 : return msg.getRequestId();
            case (short) 0x800a : return msg.getAccountLoginId();
            case (short) 0x800b : return msg.getSourceNode();
            case (short) 0x800c : return msg.getSourceServiceType();
            case (short) 0x800d : return msg.getTimestamp();
            // An unmatched id returns null and cannot be told apart from a field holding null.
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldInfo, JStoreObjectExistenceCheckRequestMessage msg) {
        // No field is compressed, so this always yields null.
        switch(fieldInfo) {
            default: return null;
        }
    }


    @Override
    public void setFieldValue(short fieldInfo, Object fieldValue, JStoreObjectExistenceCheckRequestMessage msg) {
        // Each case casts to the class given in init; a value of another class throws
        // ClassCastException at the cast.
        switch(fieldInfo) {
            case (short) 0x8000 : msg.setJstoreObjectId((Long) fieldValue);
                               break;
            // (JStoreObjectType) null succeeds, so a null value reaches the setter unchanged.
            case (short) 0x8001 : msg.setJstoreObjectType((JStoreObjectType) fieldValue);
                               break;
            case (short) 0x8002 : msg.setSchemaName((String) fieldValue);
                               break;
            case (short) 0x8003 : msg.setWlEnvironmentKey((String) fieldValue);
                               break;
            case (short) 0x8004 : msg.setClientVersion((Long) fieldValue);
                               break;
            case (short) 0x8005 : msg.setUserName((String) fieldValue);
                               break;
            case (short) 0x8006 : msg.setSessionId((String) fieldValue);
                               break;
            case (short) 0x8007 : msg.setSynchRequestId((Long) fieldValue);
                               break;
            case (short) 0x8008 : msg.setUserId((String) fieldValue);
                               break;
            case (short) 0x8009 : msg.setRequestId((String) fieldValue);
                               break;
            case (short) 0x800a : msg.setAccountLoginId((String) fieldValue);
                               break;
            case (short) 0x800b : msg.setSourceNode((String) fieldValue);
                               break;
            case (short) 0x800c : msg.setSourceServiceType((String) fieldValue);
                               break;
            case (short) 0x800d : msg.setTimestamp((Long) fieldValue);
                               break;
            // Unknown ids fall here and leave the request as it was.
            default: break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldInfo, byte[] fieldValue, JStoreObjectExistenceCheckRequestMessage msg) {
        switch(fieldInfo) {
            default: break;
        }
    }

    @Override
    public JStoreObjectExistenceCheckRequestMessage createNewInstance() {
        // Every call gives a fresh request, so writes to one never show up in another.
        return new JStoreObjectExistenceCheckRequestMessage();
    }

}
