/*
 * Binds MoveFileHeaderResponseMessage to the binary transport with the same pattern as the request
 * handler: init registers a named, typed descriptor under a short id for each field. getFieldValue
 * and setFieldValue route those ids to the matching accessors. Every id in the compressed and lazy
 * hooks falls to default.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMoveFileHeaderResponseMessage extends
        DirectInvocationHandler<MoveFileHeaderResponseMessage> {

    /** Serial UID. */
    private static final long serialVersionUID = 221999999129104990L;

    @Override
    public void init() {
        // Only the descriptor variable lives here; each addField call receives its own FieldInfo
        // object.
        FieldInfo<?> info;
        // serverVersion (-7648) is the one field this handler has that the request handler lacks.
        // The request-only ids, such as 29175 and -22258, are neither registered here nor handled
        // by either switch.
        info = new FieldInfo<Long>("serverVersion", (short) -7648, Long.class);
        addField(info);
        // From here on the ids match the request handler's, so the fields common to both messages
        // are encoded under identical numbers.
        info = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(info);
        info = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldId, MoveFileHeaderResponseMessage message) {
        // A request-only id such as 29175 reaches default and returns null, the same result as a
        // registered field that is currently null.
        switch (fieldId) {
            case (short) -7648:
                return message.getServerVersion();
            case (short) 14530:
                return message.getUserName();
            case (short) 28132:
                return message.getSessionId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -31160:
                return message.getUserId();
            case (short) 17261:
                return message.getRequestId();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, MoveFileHeaderResponseMessage message) {
        // No case exists, so any id returns null.
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, MoveFileHeaderResponseMessage message) {
        // Casts follow the types registered in init, so setting -7648 with an Integer throws
        // ClassCastException rather than widening to Long. Unregistered ids are skipped without
        // error.
        switch (fieldId) {
            case (short) -7648:
                message.setServerVersion((Long) value);
                break;
            case (short) 14530:
                message.setUserName((String) value);
                break;
            case (short) 28132:
                message.setSessionId((String) value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                message.setUserId((String) value);
                break;
            case (short) 17261:
                message.setRequestId((String) value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                message.setSourceNode((String) value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                message.setTimestamp((Long) value);
                break;
            case (short) -23568:
                message.setCounter((Long) value);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value,
            MoveFileHeaderResponseMessage message) {
        // The default-only switch discards the compressed bytes for every id.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public MoveFileHeaderResponseMessage createNewInstance() {
        // Returns a newly constructed response each time, with no field set until setFieldValue is
        // called on it.
        return new MoveFileHeaderResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value,
            MoveFileHeaderResponseMessage message) {
        // Bytes given for any id are dropped, because no case exists.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MoveFileHeaderResponseMessage message) {
        // Returns null for every id, matching the setter above, which keeps nothing.
        switch (fieldId) {
            default:
                return null;
        }
    }
}
