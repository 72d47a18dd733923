/*
 * Translates a LoadKeyFileHeaderByKeyHashResponseMessage to and from short field ids. init lists
 * twelve fields with their classes. getFieldValue returns the field chosen by id, setFieldValue
 * casts a value and stores it through the matching setter, and createNewInstance gives a fresh
 * message to store into. Because no id has a compressed or lazy-decoding case, every field moves
 * through the plain get and set pair.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeyFileHeaderByKeyHashResponseMessage extends DirectInvocationHandler<LoadKeyFileHeaderByKeyHashResponseMessage> {

    /**
     * Serialization version id; changing it makes earlier serialized handlers of this class
     * incompatible.
     */
    private static final long serialVersionUID = 222000000845860804L;

    /**
     * file, id -4822, holds a StorageFileHeader and is specific to this response. serverVersion
     * (-7648) and the ten common fields reuse the ids seen in the other handlers. Any new field
     * needs an unused id here and in both switches.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        
        fieldInfo = new FieldInfo<Object>("file", (short)-4822, StorageFileHeader.class);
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
    public Object getFieldValue(short fieldId, LoadKeyFileHeaderByKeyHashResponseMessage item) {
        // Example: id -4822 returns item.getFile(), the StorageFileHeader, and id -28332 returns
        // the timestamp registered as Long.
        switch (fieldId) {
            case -4822: return item.getFile();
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
        // An id with no case returns null.
        return null;
    }

    /**
     * Always null; no field is handled in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadKeyFileHeaderByKeyHashResponseMessage item) {
		return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, LoadKeyFileHeaderByKeyHashResponseMessage item) {
        // For -4822 the value must be a StorageFileHeader, for -7648 a Long; any other class
        // throws ClassCastException. Ids with no case are skipped silently.
        switch (fieldId) {
            case -4822: item.setFile((com.dalralix.dds3.transport.msg.dfs.StorageFileHeader)value); break;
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
     * With no cases, compressed bytes are ignored for all ids.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadKeyFileHeaderByKeyHashResponseMessage item) {
        switch (fieldId) {
        }
        
    }

    /**
     * Returns a new response object each call for setFieldValue to fill.
     */
    @Override
    public LoadKeyFileHeaderByKeyHashResponseMessage createNewInstance() {
        return new LoadKeyFileHeaderByKeyHashResponseMessage();
    }
    
    /**
     * Does nothing for any id, leaving the item unchanged.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadKeyFileHeaderByKeyHashResponseMessage item) {
        switch (fieldId) {
        } 
    }

    /**
     * Returns null for every id, since no lazy-decoded field is defined.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadKeyFileHeaderByKeyHashResponseMessage item) {
        switch (fieldId) {
        }
        return null;
    }

}
