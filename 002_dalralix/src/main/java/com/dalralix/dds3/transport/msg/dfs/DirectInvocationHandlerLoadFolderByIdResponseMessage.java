/*
 * Maps a LoadFolderByIdResponseMessage to and from numbered fields. init registers twelve
 * FieldInfo entries, each pairing a name with a short id and a value class. getFieldValue and
 * setFieldValue turn those same ids into calls on the message's getters and setters.
 * createNewInstance supplies an empty message for setFieldValue to fill. The compressed and
 * lazy-decoding hooks handle no ids, so every field goes only through the plain object path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadFolderByIdResponseMessage extends DirectInvocationHandler<LoadFolderByIdResponseMessage> {

    /**
     * Serialization version id for this handler; leave it unchanged so serialized forms stay
     * compatible.
     */
    private static final long serialVersionUID = 221999998106154962L;

    /**
     * Each id registered here must match a case in both getFieldValue and setFieldValue, or that
     * field is declared but never read or written. Ids are stored as short, so a value like -24088
     * fits the range -32768 to 32767 without wrapping.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        
        // The folder is the only field specific to this response. The ids from serverVersion
        // downward recur with the same numbers in the key and file-header handlers.
        fieldInfo = new FieldInfo<Object>("folder", (short)-24088, StorageFolder.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("serverVersion", (short)-7648, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("userName", (short)14530, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("sessionId", (short)28132, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("synchRequestId", (short)-29489, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("userId", (short)-31160, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("requestId", (short)17261, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("accountLoginId", (short)9208, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("sourceNode", (short)15729, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("sourceServiceType", (short)-23478, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("timestamp", (short)-28332, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("counter", (short)-23568, Long.class);
        this.addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, LoadFolderByIdResponseMessage item) {
        // Picks the getter by id: for example -7648 returns item.getServerVersion(). The int case
        // labels match the short id because every label lies within the short range.
        switch (fieldId) {
            case -24088: return item.getFolder();
            case -7648: return item.getServerVersion();
            case 14530: return item.getUserName();
            case 28132: return item.getSessionId();
            case -29489: return item.getSynchRequestId();
            case -31160: return item.getUserId();
            case 17261: return item.getRequestId();
            case 9208: return item.getAccountLoginId();
            case 15729: return item.getSourceNode();
            case -23478: return item.getSourceServiceType();
            case -28332: return item.getTimestamp();
            case -23568: return item.getCounter();
        }
        // An id with no case, such as 0, gives null rather than an exception.
        return null;
    }

    /**
     * Returns null for every id, since no field of this message is given a compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadFolderByIdResponseMessage item) {
		return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, LoadFolderByIdResponseMessage item) {
        // Casts the value to the class registered in init before calling the setter. A value of
        // another type, say a String for id -7648, throws ClassCastException. An unknown id
        // matches no case and leaves the item unchanged.
        switch (fieldId) {
            case -24088: item.setFolder((com.dalralix.dds3.transport.msg.dfs.StorageFolder)value); break;
            case -7648: item.setServerVersion((java.lang.Long)value); break;
            case 14530: item.setUserName((java.lang.String)value); break;
            case 28132: item.setSessionId((java.lang.String)value); break;
            case -29489: item.setSynchRequestId((java.lang.Long)value); break;
            case -31160: item.setUserId((java.lang.String)value); break;
            case 17261: item.setRequestId((java.lang.String)value); break;
            case 9208: item.setAccountLoginId((java.lang.String)value); break;
            case 15729: item.setSourceNode((java.lang.String)value); break;
            case -23478: item.setSourceServiceType((java.lang.String)value); break;
            case -28332: item.setTimestamp((java.lang.Long)value); break;
            case -23568: item.setCounter((java.lang.Long)value); break;
        }
    }

    /**
     * The empty switch makes this a no-op for every id, so compressed bytes never change the item.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadFolderByIdResponseMessage item) {
        switch (fieldId) {
        }
        
    }

    @Override
    public LoadFolderByIdResponseMessage createNewInstance() {
        return new LoadFolderByIdResponseMessage();
    }
    
    /**
     * No id is handled, so lazy-decoding bytes are not stored on the item.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadFolderByIdResponseMessage item) {
        switch (fieldId) {
        } 
    }

    /**
     * Returns null for every id, since no field here is read in lazy form.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadFolderByIdResponseMessage item) {
        switch (fieldId) {
        }
        return null;
    }

}
