/*
 * Maps each property of a StorageFolder to a fixed short id and a Java type, then reads and writes
 * those properties by id through direct getter and setter calls. init registers eighteen fields
 * through addField. getFieldValue and setFieldValue switch on the same ids to reach the matching
 * accessor. The compressed-value pair accepts every registered id but returns null or does
 * nothing. createNewInstance returns a new StorageFolder, and the ids used in init and in all four
 * switches must stay in step.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerStorageFolder extends DirectInvocationHandler<StorageFolder> {

    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * streams written with the old value fail to load.
     */
    private static final long serialVersionUID = 221999999524496859L;
    
    @Override
    public void init () {
        // One variable is reused for every registration, and each FieldInfo is handed to addField
        // before the variable is overwritten.
        FieldInfo<?> fieldInfo;
        
        // Ids start at Short.MIN_VALUE, -32768, and rise by one per field in this order, so the
        // eighteenth field, timestamp, gets -32768 + 17 = -32751. A new field must take the next
        // free id and be added with that same id to the four switches below.
        fieldInfo = new FieldInfo<>("subfoldersCount", (short) -32768, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("subfilesCount", (short) -32767, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("contentTypeId", (short) -32766, Long.class);
        addField(fieldInfo);
        
        // Registered as raw List.class, so only the container type is recorded and nothing about
        // its elements.
        fieldInfo = new FieldInfo<>("fileContentTypes", (short) -32765, List.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("ownerId", (short) -32764, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("id", (short) -32763, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("created", (short) -32762, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("lastModified", (short) -32761, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("description", (short) -32760, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("name", (short) -32759, String.class);
        addField(fieldInfo);
        
        // The last eight names here also end the StorageKey, StorageSchema and StorageUser
        // handlers, but under other ids: sessionId is -32758 here and -32749 for StorageKey, so an
        // id only has meaning together with the handler that registered it.
        fieldInfo = new FieldInfo<>("sessionId", (short) -32758, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -32757, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("userId", (short) -32756, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("requestId", (short) -32755, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("accountLoginId", (short) -32754, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("sourceNode", (short) -32753, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -32752, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("timestamp", (short) -32751, Long.class);
        addField(fieldInfo);
        
    }

    @Override
    public Object getFieldValue(short fieldId, StorageFolder message) {
        // The getter result is returned as Object. An id that init did not register falls to
        // default and yields null, which looks the same as a registered field whose value is null.
        switch (fieldId) {
	        case -32768: return message.getSubfoldersCount();
	        case -32767: return message.getSubfilesCount();
	        case -32766: return message.getContentTypeId();
	        case -32765: return message.getFileContentTypes();
	        case -32764: return message.getOwnerId();
	        case -32763: return message.getId();
	        case -32762: return message.getCreated();
	        case -32761: return message.getLastModified();
	        case -32760: return message.getDescription();
	        case -32759: return message.getName();
	        case -32758: return message.getSessionId();
	        case -32757: return message.getSynchRequestId();
	        case -32756: return message.getUserId();
	        case -32755: return message.getRequestId();
	        case -32754: return message.getAccountLoginId();
	        case -32753: return message.getSourceNode();
	        case -32752: return message.getSourceServiceType();
	        case -32751: return message.getTimestamp();
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, StorageFolder message) {
        // Every listed id returns null, exactly as default does, so no StorageFolder field has a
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
	        case -32752: return null;
	        case -32751: return null;
            default: return null;
        }
    }
    
    @Override
    public void setFieldValue(short fieldId, Object value, StorageFolder message) {
        // The value is cast to the type init registered for the same id, so a value of another
        // runtime type throws ClassCastException, while null passes the cast and reaches the
        // setter. An unregistered id matches no case and is ignored without error.
        switch (fieldId) {
	        case -32768: message.setSubfoldersCount((Long) value); break;
	        case -32767: message.setSubfilesCount((Long) value); break;
	        case -32766: message.setContentTypeId((Long) value); break;
	        // The raw List cast checks only that the value is a List; its elements are not checked
	        // here.
	        case -32765: message.setFileContentTypes((List) value); break;
	        case -32764: message.setOwnerId((Long) value); break;
	        case -32763: message.setId((Long) value); break;
	        case -32762: message.setCreated((Long) value); break;
	        case -32761: message.setLastModified((Long) value); break;
	        case -32760: message.setDescription((String) value); break;
	        case -32759: message.setName((String) value); break;
	        case -32758: message.setSessionId((String) value); break;
	        case -32757: message.setSynchRequestId((Long) value); break;
	        case -32756: message.setUserId((String) value); break;
	        case -32755: message.setRequestId((String) value); break;
	        case -32754: message.setAccountLoginId((String) value); break;
	        case -32753: message.setSourceNode((String) value); break;
	        case -32752: message.setSourceServiceType((String) value); break;
	        case -32751: message.setTimestamp((Long) value); break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StorageFolder message) {
        // Every case, and any unlisted id, leaves the message untouched, so the byte value passed
        // in is dropped.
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
	        case -32752: break;
	        case -32751: break;
        }
    }

    @Override
    public StorageFolder createNewInstance() {
        return new StorageFolder();
    }
    
}
