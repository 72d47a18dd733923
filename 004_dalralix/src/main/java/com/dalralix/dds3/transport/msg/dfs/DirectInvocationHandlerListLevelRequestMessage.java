/*
 * Exposes the seventeen fields of ListLevelRequestMessage to the binary protocol layer by short
 * id. init records name, id and value class for each field, and getFieldValue and setFieldValue
 * switch on the same ids to call the message's accessors. The five message-specific fields
 * describe a parent folder, a content type, whether keyed files load, a filter mask and an owner.
 * They are followed by wlEnvironmentKey, clientVersion and the ten header fields, with ids shared
 * with the other handlers. The compressed and lazy-decoding paths handle no id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerListLevelRequestMessage extends DirectInvocationHandler<ListLevelRequestMessage> {

    /**
     * Java serialization identifier for this handler; a new value makes previously serialized
     * instances fail to load.
     */
    private static final long serialVersionUID = 222000000931381808L;

    /**
     * Registers seventeen descriptors. Every id must be unique within this handler and appear as a
     * case label in both switches. A duplicate id would make the switch fail to compile, while an
     * id missing from a switch silently reads null and drops writes.
     */
    public void init() {
        FieldInfo<?> info;
        // parentFolderId, parentFolderContentTypeId and ownerId are registered as boxed Long, so
        // setFieldValue accepts null for them as well as a Long. A primitive int or Integer would
        // fail the cast.
        info = new FieldInfo("parentFolderId", (short) 10598, java.lang.Long.class);
        addField(info);
        info = new FieldInfo("parentFolderContentTypeId", (short) -32127, java.lang.Long.class);
        addField(info);
        info = new FieldInfo("loadKeyedFiles", (short) 23875, java.lang.Boolean.class);
        addField(info);
        // filterMask is carried as a plain String; this handler neither parses nor validates its
        // contents.
        info = new FieldInfo("filterMask", (short) 21033, java.lang.String.class);
        addField(info);
        info = new FieldInfo("ownerId", (short) -11901, java.lang.Long.class);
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
    public Object getFieldValue(short fieldId, ListLevelRequestMessage message) {
        switch(fieldId) {
            case (short) 10598: {
                return message.getParentFolderId();
            }
            case (short) -32127: {
                return message.getParentFolderContentTypeId();
            }
            case (short) 23875: {
                return message.getLoadKeyedFiles();
            }
            case (short) 21033: {
                return message.getFilterMask();
            }
            case (short) -11901: {
                return message.getOwnerId();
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
    public byte[] getCompressedFieldValue(short fieldId, ListLevelRequestMessage message) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, ListLevelRequestMessage message) {
        switch(fieldId) {
            case (short) 10598: {
                message.setParentFolderId((java.lang.Long) value);
                return;
            }
            case (short) -32127: {
                message.setParentFolderContentTypeId((java.lang.Long) value);
                return;
            }
            case (short) 23875: {
                // Boolean cast: a boxed Boolean or null is accepted, but a String such as "true"
                // throws ClassCastException rather than being parsed.
                message.setLoadKeyedFiles((java.lang.Boolean) value);
                return;
            }
            case (short) 21033: {
                message.setFilterMask((java.lang.String) value);
                return;
            }
            case (short) -11901: {
                message.setOwnerId((java.lang.Long) value);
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
    public void setCompressedFieldValue(short fieldId, byte[] value, ListLevelRequestMessage message) {
        switch(fieldId) {
            default: {
                return;
            }
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ListLevelRequestMessage message) {
        switch(fieldId) {
            default: {
                return;
            }
        }
    }

    @Override
    public ListLevelRequestMessage createNewInstance() {
        return new ListLevelRequestMessage();
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ListLevelRequestMessage message) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }
}
