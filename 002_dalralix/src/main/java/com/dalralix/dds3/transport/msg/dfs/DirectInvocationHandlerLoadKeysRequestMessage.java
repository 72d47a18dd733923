/*
 * Maps LoadKeysRequestMessage fields to short ids so the DirectInvocationHandler base can access a
 * message field by number. init registers thirteen fields: fileHeaderId, plus the environment,
 * version and common fields that the other request handlers share by id. getFieldValue and
 * setFieldValue dispatch on the same ids to the getters and setters. createNewInstance supplies
 * the empty message to fill. The compressed and lazy-decoding hooks have only default branches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

@SuppressWarnings({"unused", "unchecked"})
public class DirectInvocationHandlerLoadKeysRequestMessage extends DirectInvocationHandler<LoadKeysRequestMessage> {
    private static final long serialVersionUID = 222000000870414912L;

    @Override
    public void init() {
        FieldInfo fieldInfo;
        // fileHeaderId is registered as Long, so setFieldValue casts its value to Long. This is
        // the only field this request has that is not also registered by the LoadSchemas request
        // handler.
        fieldInfo = new FieldInfo("fileHeaderId", (short) -20620, Long.class);
        addField(fieldInfo);
        // wlEnvironmentKey and clientVersion reuse the ids -28222 and -2729 found in the other two
        // request handlers.
        fieldInfo = new FieldInfo("wlEnvironmentKey", (short) -28222, String.class);
        addField(fieldInfo);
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
        // counter closes the list, as it does in the other handlers in this package.
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, LoadKeysRequestMessage message) {
        switch (fieldId) {
            case (short) -20620:
                return message.getFileHeaderId();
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
                // Null is returned for any id not registered in init.
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadKeysRequestMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, LoadKeysRequestMessage message) {
        switch (fieldId) {
            case (short) -20620:
                // An Integer passed for fileHeaderId throws ClassCastException here, because the
                // cast needs a Long; null reaches the setter unchanged.
                message.setFileHeaderId((Long) value);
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
                // Unknown ids are ignored, leaving the message as it was.
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadKeysRequestMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public LoadKeysRequestMessage createNewInstance() {
        return new LoadKeysRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadKeysRequestMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadKeysRequestMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }
}
