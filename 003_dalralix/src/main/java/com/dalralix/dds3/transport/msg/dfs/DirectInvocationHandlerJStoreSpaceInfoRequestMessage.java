/*
 * Exposes the fields of a space-info request as numbered values for reading and writing. init
 * registers twelve fields at ids 0x8000 to 0x800b. getFieldValue and setFieldValue use the same
 * ids to reach each getter or setter, and createNewInstance supplies an empty request for those
 * writes. The three leading fields match the object-existence request handler by name but not by
 * id, since each handler numbers its fields from 0x8000 in its own order.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJStoreSpaceInfoRequestMessage extends DirectInvocationHandler<JStoreSpaceInfoRequestMessage> {

    /**
     * Java serialization compares this value before reading back a serialized handler.
     */
    private static final long serialVersionUID = 222000002018408679L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        // schemaName takes the first id, 0x8000, which is -32768 as a short; the existence-check
        // request gives the same field 0x8002.
        fieldInfo = new FieldInfo<>("schemaName", (short) 0x8000, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("wlEnvironmentKey", (short) 0x8001, String.class);
        addField(fieldInfo);
        // clientVersion is registered as Long, so setFieldValue needs a Long for 0x8002, and an
        // Integer fails the cast.
        fieldInfo = new FieldInfo<>("clientVersion", (short) 0x8002, Long.class);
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
        // 0x800b casts to -32757 and ends the range this handler knows.
        fieldInfo = new FieldInfo<>("timestamp", (short) 0x800b, Long.class);
        addField(fieldInfo);
    }


    @Override
    public Object getFieldValue(short fieldInfo, JStoreSpaceInfoRequestMessage msg) {
        // Each label repeats an id from init; a label that differed would make its field read as
        // null.
        switch(fieldInfo) {
            case (short) 0x8000 : return msg.getSchemaName();
            case (short) 0x8001 : return msg.getWlEnvironmentKey();
            case (short) 0x8002 : return msg.getClientVersion();
            case (short) 0x8003 : return msg.getUserName();
            case (short) 0x8004 : return msg.getSessionId();
            case (short) 0x8005 : return msg.getSynchRequestId();
            case (short) 0x8006 : return msg.getUserId();
            case (short) 0x8007 : return msg.getRequestId();
            case (short) 0x8008 : return msg.getAccountLoginId();
            case (short) 0x8009 : return msg.getSourceNode();
            case (short) 0x800a : return msg.getSourceServiceType();
            case (short) 0x800b : return msg.getTimestamp();
            // Any other id returns null, the same result as a null field.
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldInfo, JStoreSpaceInfoRequestMessage msg) {
        // No compressed field exists here, so every id gives null.
        switch(fieldInfo) {
            default: return null;
        }
    }


    @Override
    public void setFieldValue(short fieldInfo, Object fieldValue, JStoreSpaceInfoRequestMessage msg) {
        // Each case casts to the class registered for its id and then breaks, so exactly one
        // setter runs per call.
        switch(fieldInfo) {
            case (short) 0x8000 : msg.setSchemaName((String) fieldValue);
                               break;
            case (short) 0x8001 : msg.setWlEnvironmentKey((String) fieldValue);
                               break;
            case (short) 0x8002 : msg.setClientVersion((Long) fieldValue);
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
            // Unknown ids change nothing and raise no error.
            default: break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldInfo, byte[] fieldValue, JStoreSpaceInfoRequestMessage msg) {
        switch(fieldInfo) {
            // Bytes passed for any id are discarded, since no compressed field is mapped.
            default: break;
        }
    }

    @Override
    public JStoreSpaceInfoRequestMessage createNewInstance() {
        // Every call returns a separate request, so fields set on one never appear on another.
        return new JStoreSpaceInfoRequestMessage();
    }

}
