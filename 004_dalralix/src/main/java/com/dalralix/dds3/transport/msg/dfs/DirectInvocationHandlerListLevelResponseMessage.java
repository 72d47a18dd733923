/*
 * Reads and writes the fields of a ListLevelResponseMessage by short numeric id. init registers
 * fifteen FieldInfo entries through addField, and getFieldValue and setFieldValue switch on the
 * same ids to reach the message's getters and setters. createNewInstance gives the empty target
 * for setFieldValue. Fields that share a name with the other handlers here also share their id,
 * for example userName as 14530 and counter as -23568. Any new field therefore needs an id that is
 * unused in this message, plus matching entries in init and in both switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerListLevelResponseMessage extends DirectInvocationHandler<ListLevelResponseMessage> {

    /**
     * Fixes the Java serialization version of this handler; changing it stops instances serialized
     * under the old value from deserializing.
     */
    private static final long serialVersionUID = 221999998228468686L;

    public void init() {
        FieldInfo<?> fieldUseSchemaName = new FieldInfo<Boolean>("useSchemaName", (short)-7123, Boolean.class);
        addField(fieldUseSchemaName);
        // The three slice fields are registered with the raw List class, which carries no element
        // type. Code that reads their elements must already know what type they hold.
        FieldInfo<?> fieldSchemasSlice = new FieldInfo<List>("schemasSlice", (short)16075, List.class);
        addField(fieldSchemasSlice);
        FieldInfo<?> fieldFoldersSlice = new FieldInfo<List>("foldersSlice", (short)-32730, List.class);
        addField(fieldFoldersSlice);
        FieldInfo<?> fieldFilesSlice = new FieldInfo<List>("filesSlice", (short)22047, List.class);
        addField(fieldFilesSlice);
        FieldInfo<?> fieldServerVersion = new FieldInfo<Long>("serverVersion", (short)-7648, Long.class);
        addField(fieldServerVersion);
        FieldInfo<?> fieldUserName = new FieldInfo<String>("userName", (short)14530, String.class);
        addField(fieldUserName);
        FieldInfo<?> fieldSessionId = new FieldInfo<String>("sessionId", (short)28132, String.class);
        addField(fieldSessionId);
        FieldInfo<?> fieldSynchRequestId = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fieldSynchRequestId);
        FieldInfo<?> fieldUserId = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fieldUserId);
        FieldInfo<?> fieldRequestId = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fieldRequestId);
        FieldInfo<?> fieldAccountLoginId = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fieldAccountLoginId);
        FieldInfo<?> fieldSourceNode = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fieldSourceNode);
        FieldInfo<?> fieldSourceServiceType = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fieldSourceServiceType);
        FieldInfo<?> fieldTimestamp = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fieldTimestamp);
        FieldInfo<?> fieldCounter = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fieldCounter);
    }

    @Override
    public Object getFieldValue(short fieldId, ListLevelResponseMessage object) {
        // The id chooses the getter. For example, -32730 returns getFoldersSlice(), while an id
        // registered in no case, such as 0, returns null, just as a field whose value is null
        // would.
        switch(fieldId) {
            case -7123: return object.getUseSchemaName();
            case 16075: return object.getSchemasSlice();
            case -32730: return object.getFoldersSlice();
            case 22047: return object.getFilesSlice();
            case -7648: return object.getServerVersion();
            case 14530: return object.getUserName();
            case 28132: return object.getSessionId();
            case -29489: return object.getSynchRequestId();
            case -31160: return object.getUserId();
            case 17261: return object.getRequestId();
            case 9208: return object.getAccountLoginId();
            case 15729: return object.getSourceNode();
            case -23478: return object.getSourceServiceType();
            case -28332: return object.getTimestamp();
            case -23568: return object.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, ListLevelResponseMessage object) {
        // No field here is handled as compressed, so every id yields null.
        switch(fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, ListLevelResponseMessage object) {
        // Casts follow the types registered in init, and a mismatched value throws
        // ClassCastException. The (List) casts check only that the value is a List, not what its
        // elements are, so wrong elements surface only later, when they are read. An unknown id is
        // ignored.
        switch(fieldId) {
            case -7123: object.setUseSchemaName((Boolean)fieldValue); return;
            case 16075: object.setSchemasSlice((List)fieldValue); return;
            case -32730: object.setFoldersSlice((List)fieldValue); return;
            case 22047: object.setFilesSlice((List)fieldValue); return;
            case -7648: object.setServerVersion((Long)fieldValue); return;
            case 14530: object.setUserName((String)fieldValue); return;
            case 28132: object.setSessionId((String)fieldValue); return;
            case -29489: object.setSynchRequestId((Long)fieldValue); return;
            case -31160: object.setUserId((String)fieldValue); return;
            case 17261: object.setRequestId((String)fieldValue); return;
            case 9208: object.setAccountLoginId((String)fieldValue); return;
            case 15729: object.setSourceNode((String)fieldValue); return;
            case -23478: object.setSourceServiceType((String)fieldValue); return;
            case -28332: object.setTimestamp((Long)fieldValue); return;
            case -23568: object.setCounter((Long)fieldValue); return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, ListLevelResponseMessage object) {
        switch(fieldId) {
        }
    }

    @Override
    public ListLevelResponseMessage createNewInstance() {
        // Returns a message with no fields set, for setFieldValue to populate.
        return new ListLevelResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, ListLevelResponseMessage object) {
        // No field here is lazily decoded, so this does nothing for any id.
        switch(fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ListLevelResponseMessage object) {
        // Always returns null, because no id has a lazily decoded form.
        switch(fieldId) {
        }
        return null;
    }
}
