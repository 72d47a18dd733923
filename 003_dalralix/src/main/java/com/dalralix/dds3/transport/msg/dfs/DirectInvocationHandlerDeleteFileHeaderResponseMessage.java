/*
 * Translates between a DeleteFileHeaderResponseMessage and numbered fields. init registers eleven
 * name, id and class triples with addField, and getFieldValue and setFieldValue switch on those
 * same ids to call the message's getters and setters. createNewInstance supplies the object to
 * write into. The three lists must stay in step: an id moved in init but not in a switch would
 * read or write a different field without any error.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteFileHeaderResponseMessage extends DirectInvocationHandler<DeleteFileHeaderResponseMessage> {

    private static final long serialVersionUID = 221999998973793604L;

    /**
     * Ids are handed out in registration order, starting at -32768 (the smallest short) and rising
     * by one: responseResult is -32768, serverVersion -32767, and timestamp, the eleventh field,
     * -32758.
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
     * Looks up one field by id; for example -32764 returns getSynchRequestId(). Any id outside
     * -32768 to -32758 falls to the default and yields null.
     */
    @Override
    public Object getFieldValue(short id, DeleteFileHeaderResponseMessage msg) {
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
     * No compressed encoding exists for any field of this message, so the lone default branch
     * returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DeleteFileHeaderResponseMessage msg) {
        switch (id) {
        default:
            return null;
        }
    }

    /**
     * Casts value to the class that init registered for the id and passes it to the matching
     * setter; id -32758 expects a Long and calls setTimestamp. A value of another class throws
     * ClassCastException, and a null value passes the cast unchanged. An unregistered id matches
     * no case and leaves the message as it was.
     */
    @Override
    public void setFieldValue(short id, Object value, DeleteFileHeaderResponseMessage msg) {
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
    public void setCompressedFieldValue(short id, byte[] value, DeleteFileHeaderResponseMessage msg) {
        // An empty switch: every id is ignored and the message is never modified.
        switch (id) {
        }
    }

    /**
     * Builds a fresh message on every call, so values set through setFieldValue never land on a
     * shared instance.
     */
    @Override
    public DeleteFileHeaderResponseMessage createNewInstance() {
        return new DeleteFileHeaderResponseMessage();
    }

}
