/*
 * Connects MoveFileHeaderRequestMessage to the binary transport by giving each field a fixed short
 * id, a name and a Java type. init registers one FieldInfo descriptor per field through addField.
 * getFieldValue and setFieldValue dispatch on those same ids to the message's getters and setters.
 * createNewInstance supplies the empty object that setFieldValue writes into. Every id in the
 * compressed and lazy-decoding hooks falls to the default branch, so for this message they return
 * null or discard their input.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMoveFileHeaderRequestMessage extends
        DirectInvocationHandler<MoveFileHeaderRequestMessage> {

    /** Serial UID. */
    private static final long serialVersionUID = 222000000960434592L;

    @Override
    public void init() {
        // One local is reused for every descriptor, but each assignment builds a new FieldInfo, so
        // later assignments do not touch descriptors already passed to addField.
        FieldInfo<?> info;
        // Each id here must equal the case label for the same field in getFieldValue and
        // setFieldValue. A field registered here but absent from a switch reads as null and
        // ignores writes. The (short) casts leave every value unchanged because all ids lie within
        // -32768..32767; for example, 29175 stays 29175.
        info = new FieldInfo<long[]>("fileHeaderIds", (short) 29175, long[].class);
        addField(info);
        info = new FieldInfo<Long>("sourceFolderId", (short) -22258, Long.class);
        addField(info);
        info = new FieldInfo<Long>("targetFolderId", (short) -22291, Long.class);
        addField(info);
        info = new FieldInfo<String>("wlEnvironmentKey", (short) -28222, String.class);
        addField(info);
        info = new FieldInfo<Long>("clientVersion", (short) -2729, Long.class);
        addField(info);
        // userName and sessionId keep the ids 14530 and 28132 that the response handler uses.
        // synchRequestId through counter reuse the ids found in every handler in this package, so
        // a shared field has one id across message types.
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
    public Object getFieldValue(short fieldId, MoveFileHeaderRequestMessage message) {
        // Returns the getter's result boxed as Object. An id not registered in init, such as
        // -7648, reaches default and yields null, and a caller cannot tell that apart from a
        // registered field whose value is null.
        switch (fieldId) {
            case (short) 29175:
                return message.getFileHeaderIds();
            case (short) -22258:
                return message.getSourceFolderId();
            case (short) -22291:
                return message.getTargetFolderId();
            case (short) -28222:
                return message.getWlEnvironmentKey();
            case (short) -2729:
                return message.getClientVersion();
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
    public byte[] getCompressedFieldValue(short fieldId, MoveFileHeaderRequestMessage message) {
        // Only the default branch exists, so this returns null for every fieldId, including
        // registered ones such as 29175.
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, MoveFileHeaderRequestMessage message) {
        // Each case casts value to the type registered for that id in init. A value of another
        // type throws ClassCastException, for example a String for -22258. A null passes any cast
        // and reaches the setter as null. Unknown ids are ignored without error.
        switch (fieldId) {
            case (short) 29175:
                message.setFileHeaderIds((long[]) value);
                break;
            case (short) -22258:
                message.setSourceFolderId((Long) value);
                break;
            case (short) -22291:
                message.setTargetFolderId((Long) value);
                break;
            case (short) -28222:
                message.setWlEnvironmentKey((String) value);
                break;
            case (short) -2729:
                message.setClientVersion((Long) value);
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
            MoveFileHeaderRequestMessage message) {
        // Every id falls through to default, so the bytes passed in are dropped and the message is
        // left unchanged.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public MoveFileHeaderRequestMessage createNewInstance() {
        // Each call returns a separate, newly constructed message; setFieldValue needs such an
        // instance to write into.
        return new MoveFileHeaderRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value,
            MoveFileHeaderRequestMessage message) {
        // Any id, registered or not, reaches default, so the lazily decoded bytes never reach the
        // message.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MoveFileHeaderRequestMessage message) {
        // Always returns null, which is consistent with setLazyDecodingFieldValue storing nothing.
        switch (fieldId) {
            default:
                return null;
        }
    }
}
