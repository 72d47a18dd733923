/*
 * Lets the binary protocol layer read and write each field of
 * JStoreObjectExistenceCheckRequestMessage by a short id. init lists the fields, and getFieldValue
 * and setFieldValue map the same ids to the message's getters and setters. Beyond the ten header
 * fields, the message carries jstoreObjectId, a JStoreObjectType, wlEnvironmentKey and
 * clientVersion. The last two use the same ids, -28222 and -2729, as in the JStoreSpaceInfo and
 * ListLevel handlers. The compressed and lazy hooks match no id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJStoreObjectExistenceCheckRequestMessage extends DirectInvocationHandler<JStoreObjectExistenceCheckRequestMessage> {

    /**
     * Serialization identifier for this handler; if it changes, streams written with the old value
     * no longer deserialize.
     */
    private static final long serialVersionUID = 221999999647523202L;

    /**
     * Registers fourteen descriptors: four message-specific fields, then the ten header fields.
     * Each id must match a case label in both getFieldValue and setFieldValue, or that field
     * becomes unreadable or unwritable through this handler.
     */
    public void init() {
        FieldInfo<?> info;
        info = new FieldInfo("jstoreObjectId", (short) -5023, java.lang.Long.class);
        addField(info);
        // The value class is this package's JStoreObjectType rather than a JDK type, and
        // setFieldValue casts to it, so a decoded value must already be a JStoreObjectType.
        info = new FieldInfo("jstoreObjectType", (short) 29504, com.dalralix.dds3.transport.msg.dfs.JStoreObjectType.class);
        addField(info);
        info = new FieldInfo("wlEnvironmentKey", (short) -28222, java.lang.String.class);
        addField(info);
        info = new FieldInfo("clientVersion", (short) -2729, java.lang.Long.class);
        addField(info);
        info = new FieldInfo("userName", (short) 14530, java.lang.String.class);
        addField(info);
        info = new FieldInfo("sessionId", (short) 28132, java.lang.String.class);
        addField(info);
        info = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(info);
        info = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(info);
        info = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(info);
        info = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(info);
        info = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(info);
        info = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(info);
        info = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(info);
        info = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldId, JStoreObjectExistenceCheckRequestMessage message) {
        switch(fieldId) {
            case (short) -5023: {
                return message.getJstoreObjectId();
            }
            case (short) 29504: {
                return message.getJstoreObjectType();
            }
            case (short) -28222: {
                return message.getWlEnvironmentKey();
            }
            case (short) -2729: {
                return message.getClientVersion();
            }
            case (short) 14530: {
                return message.getUserName();
            }
            case (short) 28132: {
                return message.getSessionId();
            }
            case (short) -29489: {
                return message.getSynchRequestId();
            }
            case (short) -31160: {
                return message.getUserId();
            }
            case (short) 17261: {
                return message.getRequestId();
            }
            case (short) 9208: {
                return message.getAccountLoginId();
            }
            case (short) 15729: {
                return message.getSourceNode();
            }
            case (short) -23478: {
                return message.getSourceServiceType();
            }
            case (short) -28332: {
                return message.getTimestamp();
            }
            case (short) -23568: {
                return message.getCounter();
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, JStoreObjectExistenceCheckRequestMessage message) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, JStoreObjectExistenceCheckRequestMessage message) {
        switch(fieldId) {
            case (short) -5023: {
                message.setJstoreObjectId((java.lang.Long) value);
                return;
            }
            case (short) 29504: {
                // Accepts only a JStoreObjectType or null; anything else, such as a String naming
                // the type, throws ClassCastException here.
                message.setJstoreObjectType((com.dalralix.dds3.transport.msg.dfs.JStoreObjectType) value);
                return;
            }
            case (short) -28222: {
                message.setWlEnvironmentKey((java.lang.String) value);
                return;
            }
            case (short) -2729: {
                message.setClientVersion((java.lang.Long) value);
                return;
            }
            case (short) 14530: {
                message.setUserName((java.lang.String) value);
                return;
            }
            case (short) 28132: {
                message.setSessionId((java.lang.String) value);
                return;
            }
            case (short) -29489: {
                message.setSynchRequestId((java.lang.Long) value);
                return;
            }
            case (short) -31160: {
                message.setUserId((java.lang.String) value);
                return;
            }
            case (short) 17261: {
                message.setRequestId((java.lang.String) value);
                return;
            }
            case (short) 9208: {
                message.setAccountLoginId((java.lang.String) value);
                return;
            }
            case (short) 15729: {
                message.setSourceNode((java.lang.String) value);
                return;
            }
            case (short) -23478: {
                message.setSourceServiceType((java.lang.String) value);
                return;
            }
            case (short) -28332: {
                message.setTimestamp((java.lang.Long) value);
                return;
            }
            case (short) -23568: {
                message.setCounter((java.lang.Long) value);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, JStoreObjectExistenceCheckRequestMessage message) {
        switch(fieldId) {
            default: {
                return;
            }
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, JStoreObjectExistenceCheckRequestMessage message) {
        switch(fieldId) {
            default: {
                return;
            }
        }
    }

    @Override
    public JStoreObjectExistenceCheckRequestMessage createNewInstance() {
        return new JStoreObjectExistenceCheckRequestMessage();
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, JStoreObjectExistenceCheckRequestMessage message) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }
}
