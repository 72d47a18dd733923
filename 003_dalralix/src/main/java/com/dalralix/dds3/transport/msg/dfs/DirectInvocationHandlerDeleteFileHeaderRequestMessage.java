/*
 * Binds DeleteFileHeaderRequestMessage to the DirectInvocationHandler base through short field
 * ids. init registers thirteen fields, each with a Java type: fileHeaderId, schemaName,
 * wlEnvironmentKey and clientVersion, followed by nine shared fields. getFieldValue and
 * setFieldValue switch on the same ids to call the matching accessor, and createNewInstance
 * provides the blank message that setFieldValue writes into. Since ids follow declaration order,
 * inserting a field renumbers every later one in init and in both switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteFileHeaderRequestMessage extends DirectInvocationHandler<DeleteFileHeaderRequestMessage> {

    /**
     * Fixed so that Java serialization does not derive a version from the class layout.
     */
    private static final long serialVersionUID = 221999999569951226L;

    //methods
    @Override
    public void init() {
        // fileHeaderId takes (short)0x8000, which is 32768 wrapped to -32768. The case labels
        // apply the same cast, so they match the id passed in.
        FieldInfo<?> fi = new FieldInfo("fileHeaderId", (short)0x8000,Long.class);
        addField(fi);
        fi = new FieldInfo("schemaName", (short)0x8001,String.class);
        addField(fi);
        fi = new FieldInfo("wlEnvironmentKey", (short)0x8002,String.class);
        addField(fi);
        // clientVersion is declared as Long, and setFieldValue casts it to Long accordingly.
        fi = new FieldInfo("clientVersion", (short)0x8003,Long.class);
        addField(fi);

        // The nine shared fields begin at 0x8004, after the four own fields, and end with
        // timestamp at 0x800c.
        fi = new FieldInfo("userName", (short)0x8004,String.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short)0x8005,String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short)0x8006,Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)0x8007,String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)0x8008,String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)0x8009,String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)0x800a,String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)0x800b,String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)0x800c,Long.class);
        addField(fi);
    }
    /**
     * Any id outside 0x8000 to 0x800c gives null, as does a field whose getter returns null.
     */
    @Override
    public Object getFieldValue(short id, DeleteFileHeaderRequestMessage msg) {
        switch (id) {
            case (short)0x8000:
                return msg.getFileHeaderId();
            case (short)0x8001:
                return msg.getSchemaName();
            case (short)0x8002:
                return msg.getWlEnvironmentKey();
            case (short)0x8003:
                return msg.getClientVersion();
            case (short)0x8004:
                return msg.getUserName();
            case (short)0x8005:
                return msg.getSessionId();
            case (short)0x8006:
                return msg.getSynchRequestId();
            case (short)0x8007:
                return msg.getUserId();
            case (short)0x8008:
                return msg.getRequestId();
            case (short)0x8009:
                return msg.getAccountLoginId();
            case (short)0x800a:
                return msg.getSourceNode();
            case (short)0x800b:
                return msg.getSourceServiceType();
            case (short)0x800c:
                return msg.getTimestamp();
        }
        return null;
    }
    /**
     * The switch has no cases, so every id gives null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DeleteFileHeaderRequestMessage msg) {
        switch (id) {
        }
        return null;
    }
    /**
     * A null field passes any of these casts and reaches the setter unchanged. A mistyped value
     * throws ClassCastException, and an id with no case is ignored.
     */
    @Override
    public void setFieldValue(short id, Object field, DeleteFileHeaderRequestMessage msg) {
        switch (id) {
            case (short)0x8000:
                msg.setFileHeaderId((Long)field);
                break;
            case (short)0x8001:
                msg.setSchemaName((String)field);
                break;
            case (short)0x8002:
                msg.setWlEnvironmentKey((String)field);
                break;
            case (short)0x8003:
                msg.setClientVersion((Long)field);
                break;
            case (short)0x8004:
                msg.setUserName((String)field);
                break;
            case (short)0x8005:
                msg.setSessionId((String)field);
                break;
            case (short)0x8006:
                msg.setSynchRequestId((Long)field);
                break;
            case (short)0x8007:
                msg.setUserId((String)field);
                break;
            case (short)0x8008:
                msg.setRequestId((String)field);
                break;
            case (short)0x8009:
                msg.setAccountLoginId((String)field);
                break;
            case (short)0x800a:
                msg.setSourceNode((String)field);
                break;
            case (short)0x800b:
                msg.setSourceServiceType((String)field);
                break;
            case (short)0x800c:
                msg.setTimestamp((Long)field);
                break;
        }
    }
    /**
     * The switch has no cases, so the bytes are dropped for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] field, DeleteFileHeaderRequestMessage msg) {
        switch (id) {
        }
    }

    /**
     * Builds a separate, empty request on each call.
     */
    @Override
    public DeleteFileHeaderRequestMessage createNewInstance() {
        return new DeleteFileHeaderRequestMessage();
    }
}
