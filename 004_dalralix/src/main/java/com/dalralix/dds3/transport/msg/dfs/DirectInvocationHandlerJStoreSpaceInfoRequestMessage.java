/*
 * Registers the twelve fields of JStoreSpaceInfoRequestMessage under short ids and dispatches each
 * id to the matching getter or setter. Apart from wlEnvironmentKey and clientVersion, it carries
 * only the ten header fields, all with the same ids as in the other handlers of this package shown
 * here. init, getFieldValue and setFieldValue must list the same ids. The compressed and
 * lazy-decoding hooks handle no field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJStoreSpaceInfoRequestMessage extends DirectInvocationHandler<JStoreSpaceInfoRequestMessage> {

    /**
     * Fixed serialization identifier; changing it invalidates handler instances serialized under
     * the current value.
     */
    private static final long serialVersionUID = 222000002018408679L;

    /**
     * Twelve descriptors: wlEnvironmentKey at -28222 and clientVersion at -2729, then the header
     * fields. Adding a field means adding it here and in both switches below, all under the same
     * id.
     */
    public void init() {
        FieldInfo<?> info;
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
    public Object getFieldValue(short fieldId, JStoreSpaceInfoRequestMessage message) {
        switch(fieldId) {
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
    public byte[] getCompressedFieldValue(short fieldId, JStoreSpaceInfoRequestMessage message) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, JStoreSpaceInfoRequestMessage message) {
        switch(fieldId) {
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
    public void setCompressedFieldValue(short fieldId, byte[] value, JStoreSpaceInfoRequestMessage message) {
        switch(fieldId) {
            default: {
                return;
            }
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, JStoreSpaceInfoRequestMessage message) {
        switch(fieldId) {
            default: {
                return;
            }
        }
    }

    @Override
    public JStoreSpaceInfoRequestMessage createNewInstance() {
        return new JStoreSpaceInfoRequestMessage();
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, JStoreSpaceInfoRequestMessage message) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }
}
