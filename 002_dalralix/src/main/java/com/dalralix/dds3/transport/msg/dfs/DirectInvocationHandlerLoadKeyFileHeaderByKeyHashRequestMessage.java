/*
 * Lets a LoadKeyFileHeaderByKeyHashRequestMessage be read and written field by field through short
 * ids. init registers thirteen fields with their value classes. getFieldValue maps an id to a
 * getter, setFieldValue maps the same id to a cast plus setter, and createNewInstance creates the
 * message those setters write into. Compressed and lazy-decoding access return null or do nothing
 * for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeyFileHeaderByKeyHashRequestMessage extends DirectInvocationHandler<LoadKeyFileHeaderByKeyHashRequestMessage> {

    /**
     * Serialization version id; keep it stable so serialized instances of this handler remain
     * compatible.
     */
    private static final long serialVersionUID = 221999999076151162L;

    /**
     * keyHash, id 25103, is the only field unique to this request. wlEnvironmentKey (-28222) and
     * clientVersion (-2729) carry the same ids as in the key-by-id request, and the remaining ten
     * match every handler in this package. Registration, getter and setter ids must stay in step.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        
        fieldInfo = new FieldInfo<Object>("keyHash", (short)25103, String.class);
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
    public Object getFieldValue(short fieldId, LoadKeyFileHeaderByKeyHashRequestMessage item) {
        // Example: id 25103 returns item.getKeyHash() as a String; id -2729 returns the client
        // version registered as Long.
        switch (fieldId) {
            case 25103: return item.getKeyHash();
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
        // Falls back to null for any id outside the thirteen cases.
        return null;
    }

    /**
     * Returns null for every id; this message defines no compressed field.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadKeyFileHeaderByKeyHashRequestMessage item) {
		return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, LoadKeyFileHeaderByKeyHashRequestMessage item) {
        // Casts follow the registered classes: 25103 expects a String, -2729 a Long. A mismatch
        // throws ClassCastException, and an unknown id leaves the item untouched.
        switch (fieldId) {
            case 25103: item.setKeyHash((java.lang.String)value); break;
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
     * The switch has no cases, so this method never alters the item.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadKeyFileHeaderByKeyHashRequestMessage item) {
        switch (fieldId) {
        }
        
    }

    /**
     * Produces an empty request each time, with no fields set until setFieldValue is called on it.
     */
    @Override
    public LoadKeyFileHeaderByKeyHashRequestMessage createNewInstance() {
        return new LoadKeyFileHeaderByKeyHashRequestMessage();
    }
    
    /**
     * No id is handled, so lazy-decoding input is discarded.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadKeyFileHeaderByKeyHashRequestMessage item) {
        switch (fieldId) {
        } 
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadKeyFileHeaderByKeyHashRequestMessage item) {
        switch (fieldId) {
        }
        return null;
    }

}
