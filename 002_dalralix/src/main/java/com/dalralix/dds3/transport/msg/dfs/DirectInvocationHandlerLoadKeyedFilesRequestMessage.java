/*
 * Maps LoadKeyedFilesRequestMessage fields to short numeric ids so the generic
 * DirectInvocationHandler base can read and write a message by id. init registers each field's
 * name, id and value type through addField. getFieldValue and setFieldValue then switch on those
 * same ids to call the matching getter or setter. createNewInstance supplies the empty message
 * that setters fill. The compressed and lazy-decoding hooks hold no cases, so every id falls
 * through to their defaults.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

@SuppressWarnings({"unused", "unchecked"})
public class DirectInvocationHandlerLoadKeyedFilesRequestMessage extends DirectInvocationHandler<LoadKeyedFilesRequestMessage> {
    private static final long serialVersionUID = 221999998511075941L;

    @Override
    public void init() {
        FieldInfo fieldInfo;
        // The type given here must match the cast in setFieldValue, which is String for this id.
        fieldInfo = new FieldInfo("fileContentTypeIdies", (short) -10415, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("folderContentTypeIdies", (short) 32479, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("filterMask", (short) 21033, String.class);
        addField(fieldInfo);
        // The ids for wlEnvironmentKey, clientVersion and the ten fields from userName to counter
        // are the same numbers the LoadKeys and LoadSchemas request handlers use.
        fieldInfo = new FieldInfo("wlEnvironmentKey", (short) -28222, String.class);
        addField(fieldInfo);
        // clientVersion is registered as Long, so setFieldValue casts its value to Long rather
        // than String.
        fieldInfo = new FieldInfo("clientVersion", (short) -2729, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userName", (short) 14530, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        // counter is the last of the fields that this message shares by id with the response
        // handlers in this package.
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, LoadKeyedFilesRequestMessage message) {
        switch (fieldId) {
            case (short) -10415:
                return message.getFileContentTypeIdies();
            case (short) 32479:
                return message.getFolderContentTypeIdies();
            case (short) 21033:
                return message.getFilterMask();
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
                // An id not registered in init, such as 0, gives null. The caller cannot tell this
                // from a registered field whose value is null.
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadKeyedFilesRequestMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, LoadKeyedFilesRequestMessage message) {
        switch (fieldId) {
            case (short) -10415:
                // A null value passes the cast and reaches the setter as null. A non-String value
                // throws ClassCastException here.
                message.setFileContentTypeIdies((String) value);
                break;
            case (short) 32479:
                message.setFolderContentTypeIdies((String) value);
                break;
            case (short) 21033:
                message.setFilterMask((String) value);
                break;
            case (short) -28222:
                message.setWlEnvironmentKey((String) value);
                break;
            case (short) -2729:
                // Passing an Integer such as 5 for id -2729 throws ClassCastException, because the
                // cast requires a Long, not any Number.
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
                // Unknown ids are ignored silently, so the message keeps whatever value it had for
                // them.
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadKeyedFilesRequestMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public LoadKeyedFilesRequestMessage createNewInstance() {
        return new LoadKeyedFilesRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadKeyedFilesRequestMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadKeyedFilesRequestMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }
}
