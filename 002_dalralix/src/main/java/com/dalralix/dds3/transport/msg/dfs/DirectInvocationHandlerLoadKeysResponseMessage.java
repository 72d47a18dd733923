/*
 * Maps LoadKeysResponseMessage fields to short ids so the DirectInvocationHandler base can reach
 * them by number. init registers keys and serverVersion, followed by the ten common fields that
 * share ids with the other handlers here. getFieldValue and setFieldValue dispatch on the same ids
 * to the message's getters and setters. createNewInstance provides the empty response to fill. The
 * compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

@SuppressWarnings({"unused", "unchecked"})
public class DirectInvocationHandlerLoadKeysResponseMessage extends DirectInvocationHandler<LoadKeysResponseMessage> {
    private static final long serialVersionUID = 222000000633462206L;

    @Override
    public void init() {
        FieldInfo fieldInfo;
        // keys is registered as a raw List, so its element type is not known at this level;
        // setFieldValue casts only to List.
        fieldInfo = new FieldInfo("keys", (short) 9812, List.class);
        addField(fieldInfo);
        // serverVersion shares id -7648 with the LoadKeyedFiles response handler.
        fieldInfo = new FieldInfo("serverVersion", (short) -7648, Long.class);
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
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, LoadKeysResponseMessage message) {
        switch (fieldId) {
            case (short) 9812:
                return message.getKeys();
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
    public byte[] getCompressedFieldValue(short fieldId, LoadKeysResponseMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, LoadKeysResponseMessage message) {
        switch (fieldId) {
            case (short) 9812:
                // The raw List cast checks only that the value is a List; its elements go to
                // setKeys unchecked.
                message.setKeys((List) value);
                break;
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
                // Unknown ids are ignored without error.
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadKeysResponseMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public LoadKeysResponseMessage createNewInstance() {
        return new LoadKeysResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadKeysResponseMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadKeysResponseMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }
}
