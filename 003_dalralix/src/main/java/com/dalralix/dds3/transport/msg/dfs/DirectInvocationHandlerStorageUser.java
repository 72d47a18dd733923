/*
 * Maps each property of a StorageUser to a fixed short id and a Java type, and gets or sets those
 * properties by id. init registers fourteen fields through addField, and getFieldValue and
 * setFieldValue switch on those same ids to call the matching accessor. The compressed-value
 * methods return null or do nothing for every id. createNewInstance returns a new StorageUser, and
 * the ids must match across init and all four switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStorageUser extends DirectInvocationHandler<StorageUser> {

    /**
     * Java serialization checks this value when an instance is read back, so changing it makes
     * streams written with the old value fail to load.
     */
    private static final long serialVersionUID = 221999999642414200L;
    
    @Override
    public void init () {
        FieldInfo<?> fieldInfo;
        
        // Ids start at -32768 and rise by one per field in this order, so the fourteenth field,
        // timestamp, gets -32768 + 13 = -32755.
        fieldInfo = new FieldInfo<>("id", (short) -32768, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("loginId", (short) -32767, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("accountId", (short) -32766, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("schemaName", (short) -32765, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("loginName", (short) -32764, String.class);
        addField(fieldInfo);
        
        // communityAccountLink is registered under one id as a whole CommunityAccountLink object.
        fieldInfo = new FieldInfo<>("communityAccountLink", (short) -32763, com.dalralix.dds3.transport.msg.dfs.CommunityAccountLink.class);
        addField(fieldInfo);
        
        // The trailing eight names are shared with the other three handlers, but sessionId is
        // -32762 here, so each id is only valid within this handler.
        fieldInfo = new FieldInfo<>("sessionId", (short) -32762, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -32761, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("userId", (short) -32760, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("requestId", (short) -32759, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("accountLoginId", (short) -32758, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("sourceNode", (short) -32757, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -32756, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("timestamp", (short) -32755, Long.class);
        addField(fieldInfo);
        
    }

    @Override
    public Object getFieldValue(short fieldId, StorageUser message) {
        // The getter result is returned as Object, and an unregistered id falls to default and
        // yields null, the same as a field whose value is null.
        switch (fieldId) {
	        case -32768: return message.getId();
	        case -32767: return message.getLoginId();
	        case -32766: return message.getAccountId();
	        case -32765: return message.getSchemaName();
	        case -32764: return message.getLoginName();
	        case -32763: return message.getCommunityAccountLink();
	        case -32762: return message.getSessionId();
	        case -32761: return message.getSynchRequestId();
	        case -32760: return message.getUserId();
	        case -32759: return message.getRequestId();
	        case -32758: return message.getAccountLoginId();
	        case -32757: return message.getSourceNode();
	        case -32756: return message.getSourceServiceType();
	        case -32755: return message.getTimestamp();
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, StorageUser message) {
        // Every listed id returns null, as default does, so no StorageUser field has a compressed
        // byte form.
        switch (fieldId) {
	        case -32768: return null;
	        case -32767: return null;
	        case -32766: return null;
	        case -32765: return null;
	        case -32764: return null;
	        case -32763: return null;
	        case -32762: return null;
	        case -32761: return null;
	        case -32760: return null;
	        case -32759: return null;
	        case -32758: return null;
	        case -32757: return null;
	        case -32756: return null;
	        case -32755: return null;
            default: return null;
        }
    }
    
    @Override
    public void setFieldValue(short fieldId, Object value, StorageUser message) {
        // Each value is cast to the type registered for its id. A wrong type throws
        // ClassCastException, null reaches the setter, and an id outside -32768..-32755 changes
        // nothing.
        switch (fieldId) {
	        case -32768: message.setId((Long) value); break;
	        case -32767: message.setLoginId((Long) value); break;
	        case -32766: message.setAccountId((Long) value); break;
	        case -32765: message.setSchemaName((String) value); break;
	        case -32764: message.setLoginName((String) value); break;
	        case -32763: message.setCommunityAccountLink((com.dalralix.dds3.transport.msg.dfs.CommunityAccountLink) value); break;
	        case -32762: message.setSessionId((String) value); break;
	        case -32761: message.setSynchRequestId((Long) value); break;
	        case -32760: message.setUserId((String) value); break;
	        case -32759: message.setRequestId((String) value); break;
	        case -32758: message.setAccountLoginId((String) value); break;
	        case -32757: message.setSourceNode((String) value); break;
	        case -32756: message.setSourceServiceType((String) value); break;
	        case -32755: message.setTimestamp((Long) value); break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StorageUser message) {
        // Every case, and any other id, leaves the message untouched and drops the byte value.
        switch (fieldId) {
	        case -32768: break;
	        case -32767: break;
	        case -32766: break;
	        case -32765: break;
	        case -32764: break;
	        case -32763: break;
	        case -32762: break;
	        case -32761: break;
	        case -32760: break;
	        case -32759: break;
	        case -32758: break;
	        case -32757: break;
	        case -32756: break;
	        case -32755: break;
        }
    }

    @Override
    public StorageUser createNewInstance() {
        // Returns a newly constructed StorageUser on each call, so callers never receive a shared
        // instance from here.
        return new StorageUser();
    }
    
}
