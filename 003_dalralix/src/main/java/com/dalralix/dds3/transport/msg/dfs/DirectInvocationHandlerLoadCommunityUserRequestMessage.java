/*
 * Maps the fields of a LoadCommunityUserRequestMessage to short ids for the binary protocol
 * handler it extends. init registers each field's name, id and class, and getFieldValue and
 * setFieldValue use switches over the same ids to reach the message's accessors. createNewInstance
 * supplies the blank message that incoming values fill. The compressed-value methods handle no id.
 * The three request-specific fields lead, so the shared fields sit three places later than in a
 * message with no fields of its own.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadCommunityUserRequestMessage extends DirectInvocationHandler<LoadCommunityUserRequestMessage> {
    
    /**
     * Java serialization checks this value on read; changing it makes previously serialized forms
     * of this handler unreadable.
     */
    private static final long serialVersionUID = 221999998278293688L;

    public void init() {
        FieldInfo<?> fieldInfo;
        // schemaName opens at -32768 and the twelve fields run consecutively to timestamp at
        // -32768 + 11 = -32757; an id moved here must also move in both switches.
        fieldInfo = new FieldInfo<String>("schemaName",               (short) -32768, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("wlEnvironmentKey",         (short) -32767, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("clientVersion",              (short) -32766, Long.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userName",                 (short) -32765, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId",                (short) -32764, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId",             (short) -32763, Long.class);    this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId",                   (short) -32762, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId",                (short) -32761, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId",           (short) -32760, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode",               (short) -32759, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType",        (short) -32758, String.class);  this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp",                  (short) -32757, Long.class);    this.addField(fieldInfo);
    }

    public Object getFieldValue(short fieldId, LoadCommunityUserRequestMessage message) {
        Object value = null;
        // Any id outside -32768 to -32757 returns null, indistinguishable from a null field.
        switch (fieldId) {
            case -32768: value = message.getSchemaName(); break;
            case -32767: value = message.getWlEnvironmentKey(); break;
            case -32766: value = message.getClientVersion(); break;
            case -32765: value = message.getUserName(); break;
            case -32764: value = message.getSessionId(); break;
            case -32763: value = message.getSynchRequestId(); break;
            case -32762: value = message.getUserId(); break;
            case -32761: value = message.getRequestId(); break;
            case -32760: value = message.getAccountLoginId(); break;
            case -32759: value = message.getSourceNode(); break;
            case -32758: value = message.getSourceServiceType(); break;
            case -32757: value = message.getTimestamp(); break;
        }
        return value;
    }

    public byte[] getCompressedFieldValue(short fieldId, LoadCommunityUserRequestMessage message) {
        byte[] value = null;
        // The switch is empty, so null is returned for any id.
        switch (fieldId) {
        }
        return value;
    }

    public void setFieldValue(short fieldId, Object value, LoadCommunityUserRequestMessage message) {
        // Each cast matches the class registered in init for that id, so a mismatched value throws
        // ClassCastException; null goes to the setter unchanged, and unrecognised ids change
        // nothing.
        switch (fieldId) {
            case -32768: message.setSchemaName((String)value); break;
            case -32767: message.setWlEnvironmentKey((String)value); break;
            case -32766: message.setClientVersion((Long)value); break;
            case -32765: message.setUserName((String)value); break;
            case -32764: message.setSessionId((String)value); break;
            case -32763: message.setSynchRequestId((Long)value); break;
            case -32762: message.setUserId((String)value); break;
            case -32761: message.setRequestId((String)value); break;
            case -32760: message.setAccountLoginId((String)value); break;
            case -32759: message.setSourceNode((String)value); break;
            case -32758: message.setSourceServiceType((String)value); break;
            case -32757: message.setTimestamp((Long)value); break;
        }
    }

    public void setCompressedFieldValue(short fieldId, byte[] value, LoadCommunityUserRequestMessage message) {
        // No case applies, so the bytes are ignored and the message is unchanged.
        switch (fieldId) {
        }
    }

    /**
     * New message with nothing set, for setFieldValue to fill.
     */
    public LoadCommunityUserRequestMessage createNewInstance() {
        return new LoadCommunityUserRequestMessage();
    }
}
