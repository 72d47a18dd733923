/*
 * Exposes the fields of a ListLevelResponseMessage under short ids for the binary protocol handler
 * it extends. init declares each field's name, id and class, including three raw List fields for
 * the returned slices. getFieldValue and setFieldValue route those ids to the message's getters
 * and setters, and createNewInstance makes the empty message that decoded values are written into.
 * The compressed-value methods have no cases, so the lists, like every other field here, use the
 * Object path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerListLevelResponseMessage extends DirectInvocationHandler<ListLevelResponseMessage> {
    
    /**
     * Java serialization compares this value when reading back; changing it stops older serialized
     * forms of this handler from loading.
     */
    private static final long serialVersionUID = 221999998228468686L;

    public void init() {
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo<Boolean>("useSchemaName",       (short) -32768, Boolean.class);    this.addField(fieldInfo);
        // The slices are registered with the raw List class, so their element type is not recorded
        // here, and nothing in this handler checks what the lists contain.
        fieldInfo = new FieldInfo<List>("schemasSlice",           (short) -32767, List.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<List>("foldersSlice",           (short) -32766, List.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<List>("filesSlice",             (short) -32765, List.class);    this.addField(fieldInfo);
        // responseResult follows the four data fields at -32764, and the shared fields continue to
        // timestamp at -32768 + 14 = -32754.
        fieldInfo = new FieldInfo<String>("responseResult",       (short) -32764, String.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("serverVersion",          (short) -32763, Long.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userName",             (short) -32762, String.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId",            (short) -32761, String.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId",         (short) -32760, Long.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId",               (short) -32759, String.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId",            (short) -32758, String.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId",       (short) -32757, String.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode",           (short) -32756, String.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType",    (short) -32755, String.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp",              (short) -32754, Long.class);    this.addField(fieldInfo);
    }

    public Object getFieldValue(short fieldId, ListLevelResponseMessage message) {
        Object value = null;
        // An unknown id leaves value null; a List field is handed out as the getter returns it,
        // and this handler does not copy it.
        switch (fieldId) {
            case -32768: value = message.getUseSchemaName(); break;
            case -32767: value = message.getSchemasSlice(); break;
            case -32766: value = message.getFoldersSlice(); break;
            case -32765: value = message.getFilesSlice(); break;
            case -32764: value = message.getResponseResult(); break;
            case -32763: value = message.getServerVersion(); break;
            case -32762: value = message.getUserName(); break;
            case -32761: value = message.getSessionId(); break;
            case -32760: value = message.getSynchRequestId(); break;
            case -32759: value = message.getUserId(); break;
            case -32758: value = message.getRequestId(); break;
            case -32757: value = message.getAccountLoginId(); break;
            case -32756: value = message.getSourceNode(); break;
            case -32755: value = message.getSourceServiceType(); break;
            case -32754: value = message.getTimestamp(); break;
        }
        return value;
    }

    public byte[] getCompressedFieldValue(short fieldId, ListLevelResponseMessage message) {
        byte[] value = null;
        // No cases, so the result is null for every id.
        switch (fieldId) {
        }
        return value;
    }

    public void setFieldValue(short fieldId, Object value, ListLevelResponseMessage message) {
        // The List casts check only that the value is a List, so a list holding unexpected element
        // types is stored without error. Other casts throw ClassCastException on a mismatched
        // type, null is passed through, and unknown ids are ignored.
        switch (fieldId) {
            case -32768: message.setUseSchemaName((Boolean)value); break;
            case -32767: message.setSchemasSlice((List)value); break;
            case -32766: message.setFoldersSlice((List)value); break;
            case -32765: message.setFilesSlice((List)value); break;
            case -32764: message.setResponseResult((String)value); break;
            case -32763: message.setServerVersion((Long)value); break;
            case -32762: message.setUserName((String)value); break;
            case -32761: message.setSessionId((String)value); break;
            case -32760: message.setSynchRequestId((Long)value); break;
            case -32759: message.setUserId((String)value); break;
            case -32758: message.setRequestId((String)value); break;
            case -32757: message.setAccountLoginId((String)value); break;
            case -32756: message.setSourceNode((String)value); break;
            case -32755: message.setSourceServiceType((String)value); break;
            case -32754: message.setTimestamp((Long)value); break;
        }
    }

    public void setCompressedFieldValue(short fieldId, byte[] value, ListLevelResponseMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Empty message ready for setFieldValue.
     */
    public ListLevelResponseMessage createNewInstance() {
        return new ListLevelResponseMessage();
    }
}
