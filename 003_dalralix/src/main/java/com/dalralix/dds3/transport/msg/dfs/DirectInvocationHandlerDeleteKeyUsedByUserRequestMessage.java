/*
 * Reads and writes the thirteen fields of a DeleteKeyUsedByUserRequestMessage by short id. init
 * registers each field's name, id and class with addField, and getFieldValue and setFieldValue
 * dispatch the same ids to the message's accessors. createNewInstance builds the message that
 * writes go into. Names, ids and classes are identical to the DeleteKeyRequestMessage handler, so
 * both requests number their fields the same way.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteKeyUsedByUserRequestMessage extends DirectInvocationHandler<DeleteKeyUsedByUserRequestMessage> {

    /**
     * Explicit serialization id, compared by Java serialization when an instance is read back.
     */
    private static final long serialVersionUID = 221999998941166109L;

    /**
     * keyId comes first at -32768, then the shared fields run from schemaName at -32767 to
     * timestamp at -32756. Adding a field in the middle would shift every later id and require the
     * same shift in both switches.
     */
    @Override
    public void init() {
        FieldInfo<?> f;
        f = new FieldInfo<Long>("keyId", (short) -32768, Long.class);
        addField(f);
        f = new FieldInfo<String>("schemaName", (short) -32767, String.class);
        addField(f);
        f = new FieldInfo<String>("wlEnvironmentKey", (short) -32766, String.class);
        addField(f);
        f = new FieldInfo<Long>("clientVersion", (short) -32765, Long.class);
        addField(f);
        f = new FieldInfo<String>("userName", (short) -32764, String.class);
        addField(f);
        f = new FieldInfo<String>("sessionId", (short) -32763, String.class);
        addField(f);
        f = new FieldInfo<Long>("synchRequestId", (short) -32762, Long.class);
        addField(f);
        f = new FieldInfo<String>("userId", (short) -32761, String.class);
        addField(f);
        f = new FieldInfo<String>("requestId", (short) -32760, String.class);
        addField(f);
        f = new FieldInfo<String>("accountLoginId", (short) -32759, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceNode", (short) -32758, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceServiceType", (short) -32757, String.class);
        addField(f);
        f = new FieldInfo<Long>("timestamp", (short) -32756, Long.class);
        addField(f);
    }

    /**
     * Maps the id to a getter; for example -32765 gives getClientVersion(). Ids not registered in
     * init reach the default and return null.
     */
    @Override
    public Object getFieldValue(short id, DeleteKeyUsedByUserRequestMessage msg) {
        switch (id) {
        case -32768:
            return msg.getKeyId();
        case -32767:
            return msg.getSchemaName();
        case -32766:
            return msg.getWlEnvironmentKey();
        case -32765:
            return msg.getClientVersion();
        case -32764:
            return msg.getUserName();
        case -32763:
            return msg.getSessionId();
        case -32762:
            return msg.getSynchRequestId();
        case -32761:
            return msg.getUserId();
        case -32760:
            return msg.getRequestId();
        case -32759:
            return msg.getAccountLoginId();
        case -32758:
            return msg.getSourceNode();
        case -32757:
            return msg.getSourceServiceType();
        case -32756:
            return msg.getTimestamp();
        default:
            return null;
        }
    }

    /**
     * With no compressed fields in this message, null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DeleteKeyUsedByUserRequestMessage msg) {
        switch (id) {
        default:
            return null;
        }
    }

    /**
     * Each value is cast to the class registered for its id, such as String for -32766
     * (setWlEnvironmentKey) and Long for -32762 (setSynchRequestId). A value of any other class
     * throws ClassCastException.
     */
    @Override
    public void setFieldValue(short id, Object value, DeleteKeyUsedByUserRequestMessage msg) {
        // A null value passes the cast and reaches the setter as null. An id with no matching case
        // is ignored, and the message is left as it was.
        switch (id) {
        case -32768:
            msg.setKeyId((Long) value);
            break;
        case -32767:
            msg.setSchemaName((String) value);
            break;
        case -32766:
            msg.setWlEnvironmentKey((String) value);
            break;
        case -32765:
            msg.setClientVersion((Long) value);
            break;
        case -32764:
            msg.setUserName((String) value);
            break;
        case -32763:
            msg.setSessionId((String) value);
            break;
        case -32762:
            msg.setSynchRequestId((Long) value);
            break;
        case -32761:
            msg.setUserId((String) value);
            break;
        case -32760:
            msg.setRequestId((String) value);
            break;
        case -32759:
            msg.setAccountLoginId((String) value);
            break;
        case -32758:
            msg.setSourceNode((String) value);
            break;
        case -32757:
            msg.setSourceServiceType((String) value);
            break;
        case -32756:
            msg.setTimestamp((Long) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, DeleteKeyUsedByUserRequestMessage msg) {
        // No cases, so compressed input never changes the message.
        switch (id) {
        }
    }

    /**
     * A new message per call, so callers never share one instance.
     */
    @Override
    public DeleteKeyUsedByUserRequestMessage createNewInstance() {
        return new DeleteKeyUsedByUserRequestMessage();
    }

}
