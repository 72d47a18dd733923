/*
 * Gives field-by-id access to a DeleteFolderResponseMessage. init records the name, short id and
 * class of eleven fields, and the two switches in getFieldValue and setFieldValue translate those
 * ids into getter and setter calls. createNewInstance returns the target for writes. Fields and
 * ids are laid out exactly as in the DeleteFileHeaderResponseMessage handler, so both responses
 * give the same field the same number.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteFolderResponseMessage extends DirectInvocationHandler<DeleteFolderResponseMessage> {

    private static final long serialVersionUID = 222000001489684703L;

    /**
     * Ids rise by one from -32768 in registration order, so sourceServiceType, the tenth field,
     * gets -32759.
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
     * Picks the getter for the id; for example -32761 returns getAccountLoginId(). An id not
     * registered in init returns null from the default.
     */
    @Override
    public Object getFieldValue(short id, DeleteFolderResponseMessage msg) {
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
     * Only a default branch, so every id, known or not, gives null for the compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DeleteFolderResponseMessage msg) {
        switch (id) {
        default:
            return null;
        }
    }

    /**
     * Casts value to the registered class: String for id -32766 (setUserName) and Long for id
     * -32764 (setSynchRequestId). Passing the wrong class throws ClassCastException. A null value
     * reaches the setter as null, and an id without a case changes nothing.
     */
    @Override
    public void setFieldValue(short id, Object value, DeleteFolderResponseMessage msg) {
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
    public void setCompressedFieldValue(short id, byte[] value, DeleteFolderResponseMessage msg) {
        // No cases at all: this call never writes to the message.
        switch (id) {
        }
    }

    /**
     * Returns a newly constructed message each time; nothing here is cached or reused.
     */
    @Override
    public DeleteFolderResponseMessage createNewInstance() {
        return new DeleteFolderResponseMessage();
    }

}
