/*
 * Binds the fields of CreateVersionChunkedResponseMessage to short numeric ids so the
 * DirectInvocationHandler base class can read and write them by id. init registers each field's
 * name, id and Java type through addField. getFieldValue and setFieldValue switch on those same
 * ids to call the message's getters and setters. createNewInstance supplies the empty message that
 * setFieldValue fills. An id registered in init but missing from a switch would never be read or
 * written, so the id list in init and the switch cases must stay in step.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateVersionChunkedResponseMessage
        extends DirectInvocationHandler<CreateVersionChunkedResponseMessage> {

    /**
     * Fixed serial version, so Java serialization treats serialized instances of this handler as
     * compatible; changing it makes forms serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 222000001910786056L;

    @Override
    public void init() {
        FieldInfo fi;
        // createdVersion is the only field typed StorageFileVersion; every other field here is a
        // Long or a String.
        fi = new FieldInfo("createdVersion", (short) -31176, StorageFileVersion.class);
        addField(fi);
        fi = new FieldInfo("chunkGroupId", (short) -28169, Long.class);
        addField(fi);
        fi = new FieldInfo("serverVersion", (short) -7648, Long.class);
        addField(fi);
        // The fields from userName through counter have the same names, ids and types in each
        // handler of this package, so changing one of their ids here alone would make this message
        // disagree with the others.
        fi = new FieldInfo("userName", (short) 14530, String.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short) -31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short fieldId, CreateVersionChunkedResponseMessage message) {
        // Cases run in ascending signed order of id, not in init order. An id with no case returns
        // null, which looks the same to the caller as a field whose value is null.
        switch (fieldId) {
            case (short) -31176:
                return message.getCreatedVersion();
            case (short) -31160:
                return message.getUserId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -28169:
                return message.getChunkGroupId();
            case (short) -23568:
                return message.getCounter();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -7648:
                return message.getServerVersion();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 14530:
                return message.getUserName();
            case (short) 15729:
                return message.getSourceNode();
            case (short) 17261:
                return message.getRequestId();
            case (short) 28132:
                return message.getSessionId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, CreateVersionChunkedResponseMessage message) {
        // No field has a case here, so the result is null for every id.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value,
                              CreateVersionChunkedResponseMessage message) {
        // Casts value to the type registered for the id in init, so passing a String for timestamp
        // (-28332) throws ClassCastException. Ids without a case are ignored and leave the message
        // unchanged.
        switch (fieldId) {
            case (short) -31176:
                message.setCreatedVersion((StorageFileVersion) value);
                break;
            case (short) -31160:
                message.setUserId((String) value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                break;
            case (short) -28332:
                message.setTimestamp((Long) value);
                break;
            case (short) -28169:
                message.setChunkGroupId((Long) value);
                break;
            case (short) -23568:
                message.setCounter((Long) value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) value);
                break;
            case (short) -7648:
                message.setServerVersion((Long) value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) value);
                break;
            case (short) 14530:
                message.setUserName((String) value);
                break;
            case (short) 15729:
                message.setSourceNode((String) value);
                break;
            case (short) 17261:
                message.setRequestId((String) value);
                break;
            case (short) 28132:
                message.setSessionId((String) value);
                break;
        }
    }


    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value,
                                        CreateVersionChunkedResponseMessage message) {
        // There is no case, so nothing is stored for any id.
        switch (fieldId) {
        }
    }


    @Override
    public CreateVersionChunkedResponseMessage createNewInstance() {
        // Returns a new empty message on every call; it holds no values until setFieldValue is
        // applied to it.
        return new CreateVersionChunkedResponseMessage();
    }


    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value,
                                          CreateVersionChunkedResponseMessage message) {
        // Has no case, like the compressed setter, so the message is never changed.
        switch (fieldId) {
        }
    }


    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CreateVersionChunkedResponseMessage message) {
        // There is no case, so the result is null for every id.
        switch (fieldId) {
        }
        return null;
    }
}
