/*
 * Converts between a DeleteKeyRequestMessage and thirteen numbered fields. init registers the
 * name, short id and Java class of each with addField. getFieldValue reads and setFieldValue
 * writes a field by the same id through the message's accessors, and createNewInstance makes the
 * message that writes go into. Any change to a field's id or class must be made in init and in
 * both switches together.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteKeyRequestMessage extends DirectInvocationHandler<DeleteKeyRequestMessage> {

    /**
     * Explicit serialization id. Java serialization checks it on read, so it stays fixed instead
     * of being derived from the class structure.
     */
    private static final long serialVersionUID = 222000000124856542L;

    /**
     * keyId alone precedes the shared fields, so it is -32768 and schemaName is -32767. The list
     * ends with timestamp at -32756, one lower than in the folder request, which has two leading
     * fields.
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
     * Returns the field for the id; for example -32760 gives getRequestId(). Anything outside
     * -32768 to -32756 falls through to null.
     */
    @Override
    public Object getFieldValue(short id, DeleteKeyRequestMessage msg) {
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
     * No field of this message is sent compressed, so the answer is null whatever the id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DeleteKeyRequestMessage msg) {
        switch (id) {
        default:
            return null;
        }
    }

    /**
     * Casts value to the class init gave the id, such as Long for -32768 (setKeyId) and String for
     * -32759 (setAccountLoginId). A value of another class throws ClassCastException, and null is
     * passed straight to the setter.
     */
    @Override
    public void setFieldValue(short id, Object value, DeleteKeyRequestMessage msg) {
        // Ids without a case, including any outside the registered range, fall out of the switch
        // with the message untouched.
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
    public void setCompressedFieldValue(short id, byte[] value, DeleteKeyRequestMessage msg) {
        // Empty switch, so compressed values are dropped for every id.
        switch (id) {
        }
    }

    /**
     * Constructs a new message per call, so no two callers share one message object.
     */
    @Override
    public DeleteKeyRequestMessage createNewInstance() {
        return new DeleteKeyRequestMessage();
    }

}
