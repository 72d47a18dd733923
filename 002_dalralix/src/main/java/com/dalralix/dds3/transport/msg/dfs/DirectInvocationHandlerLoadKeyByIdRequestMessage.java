/*
 * Binds the fields of a LoadKeyByIdRequestMessage to short ids so they can be read and written
 * generically. init registers thirteen name, id and class triples. getFieldValue reads a field by
 * id through the matching getter, and setFieldValue casts a value and writes it through the
 * matching setter. createNewInstance gives the blank message those setters fill. No id takes the
 * compressed or lazy-decoding path; those methods return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeyByIdRequestMessage extends DirectInvocationHandler<LoadKeyByIdRequestMessage> {

    /**
     * Serialization version id; keeping it fixed keeps serialized handlers of this class readable.
     */
    private static final long serialVersionUID = 222000000368408181L;

    /**
     * keyId, wlEnvironmentKey and clientVersion are specific to this request. The ten fields after
     * them use the same ids as the other handlers; userName, for example, is 14530 in each. Adding
     * a field needs a new unique id here plus a case in both switches.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        
        fieldInfo = new FieldInfo<Object>("keyId", (short)15884, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("wlEnvironmentKey", (short)-28222, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("clientVersion", (short)-2729, Long.class);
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
    public Object getFieldValue(short fieldId, LoadKeyByIdRequestMessage item) {
        // Example: fieldId 15884 returns item.getKeyId(), registered as Long. Every result is
        // returned as Object, so one signature serves all thirteen fields.
        switch (fieldId) {
            case 15884: return item.getKeyId();
            case -28222: return item.getWlEnvironmentKey();
            case -2729: return item.getClientVersion();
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
        // Ids not registered in init fall through to null.
        return null;
    }

    /**
     * Returns null regardless of id or item contents.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadKeyByIdRequestMessage item) {
		return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, LoadKeyByIdRequestMessage item) {
        // Each cast relies on the value matching the class registered in init. For 15884 a Long
        // passes, while anything else throws ClassCastException. Ids without a case fall through
        // the switch with no effect.
        switch (fieldId) {
            case 15884: item.setKeyId((java.lang.Long)value); break;
            case -28222: item.setWlEnvironmentKey((java.lang.String)value); break;
            case -2729: item.setClientVersion((java.lang.Long)value); break;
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
     * Empty switch: compressed bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadKeyByIdRequestMessage item) {
        switch (fieldId) {
        }
        
    }

    /**
     * Each call returns a distinct new message, so values written into one decoded message never
     * appear in another.
     */
    @Override
    public LoadKeyByIdRequestMessage createNewInstance() {
        return new LoadKeyByIdRequestMessage();
    }
    
    /**
     * Handles no id, so the bytes and the item are left as they are.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadKeyByIdRequestMessage item) {
        switch (fieldId) {
        } 
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadKeyByIdRequestMessage item) {
        switch (fieldId) {
        }
        return null;
    }

}
