/*
 * Maps the seventeen fields of a ListLevelRequestMessage to short ids for the binary protocol
 * handler it extends. init registers name, id and class for each, and getFieldValue and
 * setFieldValue reach the message's accessors through switches over the same ids.
 * createNewInstance gives a blank target for incoming values. The fields specific to this request
 * come first, followed by the fields shared with other messages. Those shared fields therefore sit
 * at different ids here than in other message types, so ids cannot be reused across handlers. No
 * id is handled by the compressed-value methods.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerListLevelRequestMessage extends DirectInvocationHandler<ListLevelRequestMessage> {
    
    /**
     * Java serialization checks this value when reading an instance back; a change makes older
     * serialized forms of this handler unreadable.
     */
    private static final long serialVersionUID = 222000000931381808L;

    public void init() {
        FieldInfo<?> fieldInfo;
        // Ids climb from -32768 in this order: parentFolderId is -32768, userName the ninth at
        // -32760, and timestamp the seventeenth at -32768 + 16 = -32752.
        fieldInfo = new FieldInfo<Long>("parentFolderId",             (short) -32768, Long.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("parentFolderContentTypeId",  (short) -32767, Long.class);    this.addField(fieldInfo);
        // loadKeyedFiles is the only Boolean field in this message, so its case in setFieldValue
        // casts to Boolean rather than Long or String.
        fieldInfo = new FieldInfo<Boolean>("loadKeyedFiles",          (short) -32766, Boolean.class); this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("filterMask",               (short) -32765, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("ownerId",                    (short) -32764, Long.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("schemaName",               (short) -32763, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("wlEnvironmentKey",         (short) -32762, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("clientVersion",              (short) -32761, Long.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userName",                 (short) -32760, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId",                (short) -32759, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId",             (short) -32758, Long.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId",                   (short) -32757, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId",                (short) -32756, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId",           (short) -32755, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode",               (short) -32754, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType",        (short) -32753, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp",                  (short) -32752, Long.class);    this.addField(fieldInfo);
    }

    public Object getFieldValue(short fieldId, ListLevelRequestMessage message) {
        Object value = null;
        // Each case returns the getter's result for one id; an id outside -32768 to -32752 leaves
        // value null.
        switch (fieldId) {
            case -32768: value = message.getParentFolderId(); break;
            case -32767: value = message.getParentFolderContentTypeId(); break;
            case -32766: value = message.getLoadKeyedFiles(); break;
            case -32765: value = message.getFilterMask(); break;
            case -32764: value = message.getOwnerId(); break;
            case -32763: value = message.getSchemaName(); break;
            case -32762: value = message.getWlEnvironmentKey(); break;
            case -32761: value = message.getClientVersion(); break;
            case -32760: value = message.getUserName(); break;
            case -32759: value = message.getSessionId(); break;
            case -32758: value = message.getSynchRequestId(); break;
            case -32757: value = message.getUserId(); break;
            case -32756: value = message.getRequestId(); break;
            case -32755: value = message.getAccountLoginId(); break;
            case -32754: value = message.getSourceNode(); break;
            case -32753: value = message.getSourceServiceType(); break;
            case -32752: value = message.getTimestamp(); break;
        }
        return value;
    }

    public byte[] getCompressedFieldValue(short fieldId, ListLevelRequestMessage message) {
        byte[] value = null;
        // There are no cases, so null is returned for any id.
        switch (fieldId) {
        }
        return value;
    }

    public void setFieldValue(short fieldId, Object value, ListLevelRequestMessage message) {
        // Every cast here must match the class registered for that id in init; for example a Long
        // sent under -32766 would throw ClassCastException at the Boolean cast. null reaches the
        // setter unchanged, and ids outside the range are silently skipped.
        switch (fieldId) {
            case -32768: message.setParentFolderId((Long)value); break;
            case -32767: message.setParentFolderContentTypeId((Long)value); break;
            case -32766: message.setLoadKeyedFiles((Boolean)value); break;
            case -32765: message.setFilterMask((String)value); break;
            case -32764: message.setOwnerId((Long)value); break;
            case -32763: message.setSchemaName((String)value); break;
            case -32762: message.setWlEnvironmentKey((String)value); break;
            case -32761: message.setClientVersion((Long)value); break;
            case -32760: message.setUserName((String)value); break;
            case -32759: message.setSessionId((String)value); break;
            case -32758: message.setSynchRequestId((Long)value); break;
            case -32757: message.setUserId((String)value); break;
            case -32756: message.setRequestId((String)value); break;
            case -32755: message.setAccountLoginId((String)value); break;
            case -32754: message.setSourceNode((String)value); break;
            case -32753: message.setSourceServiceType((String)value); break;
            case -32752: message.setTimestamp((Long)value); break;
        }
    }

    public void setCompressedFieldValue(short fieldId, byte[] value, ListLevelRequestMessage message) {
        // No case matches, so the bytes are discarded and the message stays as it was.
        switch (fieldId) {
        }
    }

    /**
     * Blank message that setFieldValue fills field by field.
     */
    public ListLevelRequestMessage createNewInstance() {
        return new ListLevelRequestMessage();
    }
}
