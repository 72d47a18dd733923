/*
 * Lets code read and write each of the eleven fields of a DeleteKeyResponseMessage by short id.
 * init declares the fields through addField, and getFieldValue and setFieldValue map the same ids
 * onto the message's getters and setters. createNewInstance produces the object that setFieldValue
 * fills. Field order and ids match the file-header and folder response handlers, so each header
 * field keeps one id across these responses.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteKeyResponseMessage extends DirectInvocationHandler<DeleteKeyResponseMessage> {

    private static final long serialVersionUID = 221999998995989216L;

    /**
     * Registration order fixes the ids: the first field, responseResult, is -32768, and each later
     * one adds one, up to timestamp at -32758.
     */
    @Override
    public void init() {
        FieldInfo<?> f;
        f = new FieldInfo<String>("responseResult", (short) -32768, String.class);
        addField(f);
        f = new FieldInfo<Long>("serverVersion", (short) -32767, Long.class);
        addField(f);
        f = new FieldInfo<String>("userName", (short) -32766, String.class);
        addField(f);
        f = new FieldInfo<String>("sessionId", (short) -32765, String.class);
        addField(f);
        f = new FieldInfo<Long>("synchRequestId", (short) -32764, Long.class);
        addField(f);
        f = new FieldInfo<String>("userId", (short) -32763, String.class);
        addField(f);
        f = new FieldInfo<String>("requestId", (short) -32762, String.class);
        addField(f);
        f = new FieldInfo<String>("accountLoginId", (short) -32761, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceNode", (short) -32760, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceServiceType", (short) -32759, String.class);
        addField(f);
        f = new FieldInfo<Long>("timestamp", (short) -32758, Long.class);
        addField(f);
    }

    /**
     * Returns the value behind the id; for example -32760 gives getSourceNode(). An id with no
     * case returns null.
     */
    @Override
    public Object getFieldValue(short id, DeleteKeyResponseMessage msg) {
        switch (id) {
        case -32768:
            return msg.getResponseResult();
        case -32767:
            return msg.getServerVersion();
        case -32766:
            return msg.getUserName();
        case -32765:
            return msg.getSessionId();
        case -32764:
            return msg.getSynchRequestId();
        case -32763:
            return msg.getUserId();
        case -32762:
            return msg.getRequestId();
        case -32761:
            return msg.getAccountLoginId();
        case -32760:
            return msg.getSourceNode();
        case -32759:
            return msg.getSourceServiceType();
        case -32758:
            return msg.getTimestamp();
        default:
            return null;
        }
    }

    /**
     * No field here is compressed, so the default returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DeleteKeyResponseMessage msg) {
        switch (id) {
        default:
            return null;
        }
    }

    /**
     * Casts value to the class registered for its id before calling the setter, so id -32767 must
     * carry a Long for setServerVersion; any other class throws ClassCastException. Null is handed
     * to the setter as is, and an unregistered id leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short id, Object value, DeleteKeyResponseMessage msg) {
        switch (id) {
        case -32768:
            msg.setResponseResult((String) value);
            break;
        case -32767:
            msg.setServerVersion((Long) value);
            break;
        case -32766:
            msg.setUserName((String) value);
            break;
        case -32765:
            msg.setSessionId((String) value);
            break;
        case -32764:
            msg.setSynchRequestId((Long) value);
            break;
        case -32763:
            msg.setUserId((String) value);
            break;
        case -32762:
            msg.setRequestId((String) value);
            break;
        case -32761:
            msg.setAccountLoginId((String) value);
            break;
        case -32760:
            msg.setSourceNode((String) value);
            break;
        case -32759:
            msg.setSourceServiceType((String) value);
            break;
        case -32758:
            msg.setTimestamp((Long) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, DeleteKeyResponseMessage msg) {
        // Nothing to decode: the switch has no cases and the message is not touched.
        switch (id) {
        }
    }

    /**
     * Returns a fresh message on every call rather than a shared one.
     */
    @Override
    public DeleteKeyResponseMessage createNewInstance() {
        return new DeleteKeyResponseMessage();
    }

}
