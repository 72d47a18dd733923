/*
 * Maps each property of a StorageSchema to a fixed short id and a Java type, and gets or sets
 * those properties by id. init registers sixteen fields with addField, and getFieldValue and
 * setFieldValue switch on the same ids to reach the matching accessor. One field holds a whole
 * StorageUser object, the type mapped by DirectInvocationHandlerStorageUser. The compressed-value
 * methods return null or do nothing for every id. createNewInstance returns a new StorageSchema.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStorageSchema extends DirectInvocationHandler<StorageSchema> {

    /**
     * Java serialization checks this value when an instance is read back, so changing it makes
     * streams written with the old value fail to load.
     */
    private static final long serialVersionUID = 221999999885475598L;
    
    @Override
    public void init () {
        FieldInfo<?> fieldInfo;
        
        // Ids start at -32768 and rise by one per field in this order, so the sixteenth field,
        // timestamp, gets -32768 + 15 = -32753. The same id must appear in the get and set
        // switches for a field to be readable and writable.
        fieldInfo = new FieldInfo<>("name", (short) -32768, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("communityLoginName", (short) -32767, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("clientLoginName", (short) -32766, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("defaultId", (short) -32765, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("ownerUserId", (short) -32764, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("created", (short) -32763, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("childrenCount", (short) -32762, Long.class);
        addField(fieldInfo);
        
        // storageUser is registered under a single id as one StorageUser value, not as the
        // separate fields that DirectInvocationHandlerStorageUser lists for that type.
        fieldInfo = new FieldInfo<>("storageUser", (short) -32761, com.dalralix.dds3.transport.msg.dfs.StorageUser.class);
        addField(fieldInfo);
        
        // The trailing eight names match the other three handlers, but sessionId sits at -32760
        // here, so ids cannot be carried from one handler to another.
        fieldInfo = new FieldInfo<>("sessionId", (short) -32760, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -32759, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("userId", (short) -32758, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("requestId", (short) -32757, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("accountLoginId", (short) -32756, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("sourceNode", (short) -32755, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -32754, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("timestamp", (short) -32753, Long.class);
        addField(fieldInfo);
        
    }

    @Override
    public Object getFieldValue(short fieldId, StorageSchema message) {
        // The getter result is returned as Object, and an unregistered id falls to default and
        // yields null, which looks the same as a field whose value is null.
        switch (fieldId) {
	        case -32768: return message.getName();
	        case -32767: return message.getCommunityLoginName();
	        case -32766: return message.getClientLoginName();
	        case -32765: return message.getDefaultId();
	        case -32764: return message.getOwnerUserId();
	        case -32763: return message.getCreated();
	        case -32762: return message.getChildrenCount();
	        case -32761: return message.getStorageUser();
	        case -32760: return message.getSessionId();
	        case -32759: return message.getSynchRequestId();
	        case -32758: return message.getUserId();
	        case -32757: return message.getRequestId();
	        case -32756: return message.getAccountLoginId();
	        case -32755: return message.getSourceNode();
	        case -32754: return message.getSourceServiceType();
	        case -32753: return message.getTimestamp();
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, StorageSchema message) {
        // Every listed id returns null, as default does, so no StorageSchema field has a
        // compressed byte form.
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
	        case -32754: return null;
	        case -32753: return null;
            default: return null;
        }
    }
    
    @Override
    public void setFieldValue(short fieldId, Object value, StorageSchema message) {
        // Each value is cast to the type registered for the same id, so a wrong type throws
        // ClassCastException and null passes through to the setter. An id outside -32768..-32753
        // is ignored.
        switch (fieldId) {
	        case -32768: message.setName((String) value); break;
	        case -32767: message.setCommunityLoginName((String) value); break;
	        case -32766: message.setClientLoginName((String) value); break;
	        case -32765: message.setDefaultId((Long) value); break;
	        case -32764: message.setOwnerUserId((Long) value); break;
	        case -32763: message.setCreated((Long) value); break;
	        case -32762: message.setChildrenCount((Long) value); break;
	        // The cast accepts a StorageUser or null, and anything else for id -32761 throws
	        // ClassCastException.
	        case -32761: message.setStorageUser((com.dalralix.dds3.transport.msg.dfs.StorageUser) value); break;
	        case -32760: message.setSessionId((String) value); break;
	        case -32759: message.setSynchRequestId((Long) value); break;
	        case -32758: message.setUserId((String) value); break;
	        case -32757: message.setRequestId((String) value); break;
	        case -32756: message.setAccountLoginId((String) value); break;
	        case -32755: message.setSourceNode((String) value); break;
	        case -32754: message.setSourceServiceType((String) value); break;
	        case -32753: message.setTimestamp((Long) value); break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StorageSchema message) {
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
	        case -32754: break;
	        case -32753: break;
        }
    }

    @Override
    public StorageSchema createNewInstance() {
        return new StorageSchema();
    }
    
}
