/*
 * Reads and writes the fourteen fields of a DeleteFolderRequestMessage by short id. init lists
 * each field's name, id and Java class through addField. getFieldValue and setFieldValue map the
 * same ids onto the message's accessors, and createNewInstance provides a new message for
 * setFieldValue to fill. An id, its name and its class have to agree across all three places.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteFolderRequestMessage extends DirectInvocationHandler<DeleteFolderRequestMessage> {

    /**
     * Constant serialization id. Java serialization compares it when an instance is read back, so
     * it is set explicitly rather than computed from the class shape.
     */
    private static final long serialVersionUID = 221999999235467007L;

    /**
     * The two request-specific fields, folderId and ownerId, take the first ids, -32768 and
     * -32767, so the shared fields run from schemaName at -32766 to timestamp at -32755. The same
     * field name therefore has a different id here than in the response handlers: userName is
     * -32763 here but -32766 for a DeleteFolderResponseMessage.
     */
    @Override
    public void init() {
        FieldInfo<?> f;
        f = new FieldInfo<Long>("folderId", (short) -32768, Long.class);
        addField(f);
        f = new FieldInfo<Long>("ownerId", (short) -32767, Long.class);
        addField(f);
        f = new FieldInfo<String>("schemaName", (short) -32766, String.class);
        addField(f);
        f = new FieldInfo<String>("wlEnvironmentKey", (short) -32765, String.class);
        addField(f);
        f = new FieldInfo<Long>("clientVersion", (short) -32764, Long.class);
        addField(f);
        f = new FieldInfo<String>("userName", (short) -32763, String.class);
        addField(f);
        f = new FieldInfo<String>("sessionId", (short) -32762, String.class);
        addField(f);
        f = new FieldInfo<Long>("synchRequestId", (short) -32761, Long.class);
        addField(f);
        f = new FieldInfo<String>("userId", (short) -32760, String.class);
        addField(f);
        f = new FieldInfo<String>("requestId", (short) -32759, String.class);
        addField(f);
        f = new FieldInfo<String>("accountLoginId", (short) -32758, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceNode", (short) -32757, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceServiceType", (short) -32756, String.class);
        addField(f);
        f = new FieldInfo<Long>("timestamp", (short) -32755, Long.class);
        addField(f);
    }

    /**
     * Returns the value for the given id; for example -32762 gives getSessionId(). Ids outside
     * -32768 to -32755 reach the default and return null.
     */
    @Override
    public Object getFieldValue(short id, DeleteFolderRequestMessage msg) {
        switch (id) {
        case -32768:
            return msg.getFolderId();
        case -32767:
            return msg.getOwnerId();
        case -32766:
            return msg.getSchemaName();
        case -32765:
            return msg.getWlEnvironmentKey();
        case -32764:
            return msg.getClientVersion();
        case -32763:
            return msg.getUserName();
        case -32762:
            return msg.getSessionId();
        case -32761:
            return msg.getSynchRequestId();
        case -32760:
            return msg.getUserId();
        case -32759:
            return msg.getRequestId();
        case -32758:
            return msg.getAccountLoginId();
        case -32757:
            return msg.getSourceNode();
        case -32756:
            return msg.getSourceServiceType();
        case -32755:
            return msg.getTimestamp();
        default:
            return null;
        }
    }

    /**
     * This message declares no compressed fields, so null comes back for any id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DeleteFolderRequestMessage msg) {
        switch (id) {
        default:
            return null;
        }
    }

    /**
     * Each case casts value to the class registered in init before calling the setter. Id -32768
     * needs a Long for setFolderId and id -32765 a String for setWlEnvironmentKey; a mismatched
     * class throws ClassCastException.
     */
    @Override
    public void setFieldValue(short id, Object value, DeleteFolderRequestMessage msg) {
        // Null passes every cast and reaches the setter as null. An id with no case is skipped
        // without error, and the message keeps its old values.
        switch (id) {
        case -32768:
            msg.setFolderId((Long) value);
            break;
        case -32767:
            msg.setOwnerId((Long) value);
            break;
        case -32766:
            msg.setSchemaName((String) value);
            break;
        case -32765:
            msg.setWlEnvironmentKey((String) value);
            break;
        case -32764:
            msg.setClientVersion((Long) value);
            break;
        case -32763:
            msg.setUserName((String) value);
            break;
        case -32762:
            msg.setSessionId((String) value);
            break;
        case -32761:
            msg.setSynchRequestId((Long) value);
            break;
        case -32760:
            msg.setUserId((String) value);
            break;
        case -32759:
            msg.setRequestId((String) value);
            break;
        case -32758:
            msg.setAccountLoginId((String) value);
            break;
        case -32757:
            msg.setSourceNode((String) value);
            break;
        case -32756:
            msg.setSourceServiceType((String) value);
            break;
        case -32755:
            msg.setTimestamp((Long) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, DeleteFolderRequestMessage msg) {
        // No cases, so compressed input is discarded for every id.
        switch (id) {
        }
    }

    /**
     * Each call constructs a separate message, giving the caller its own object to populate.
     */
    @Override
    public DeleteFolderRequestMessage createNewInstance() {
        return new DeleteFolderRequestMessage();
    }

}
