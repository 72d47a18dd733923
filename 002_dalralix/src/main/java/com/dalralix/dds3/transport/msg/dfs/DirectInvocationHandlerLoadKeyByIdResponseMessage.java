/*
 * Converts between a LoadKeyByIdResponseMessage and id-keyed field values. init declares twelve
 * fields by name, short id and class. getFieldValue and setFieldValue then dispatch on the same
 * ids to the message's accessors, and createNewInstance supplies the empty target for writes. The
 * compressed and lazy-decoding methods recognise no ids, so only the plain get and set path
 * carries data.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeyByIdResponseMessage extends DirectInvocationHandler<LoadKeyByIdResponseMessage> {

    /**
     * Serialization version id for this handler class; changing it breaks compatibility with
     * earlier serialized forms.
     */
    private static final long serialVersionUID = 221999997956155433L;

    /**
     * The response-specific field is key, id 7406, holding a StorageKey. serverVersion and the ten
     * fields after it reuse the ids of the other handlers. If any id here is changed, the matching
     * case labels in both switches must change with it.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        
        fieldInfo = new FieldInfo<Object>("key", (short)7406, StorageKey.class);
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
    public Object getFieldValue(short fieldId, LoadKeyByIdResponseMessage item) {
        // For id 7406 the StorageKey comes back as Object; a caller can cast it using the class
        // registered in init.
        switch (fieldId) {
            case 7406: return item.getKey();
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
        // Unknown ids yield null, so a missing field and an unregistered id look the same to the
        // caller.
        return null;
    }

    /**
     * Always null, whatever id is passed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadKeyByIdResponseMessage item) {
		return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, LoadKeyByIdResponseMessage item) {
        // The value for 7406 is cast to StorageKey. A value of any other class throws
        // ClassCastException before the setter runs, and unmatched ids change nothing.
        switch (fieldId) {
            case 7406: item.setKey((com.dalralix.dds3.transport.msg.dfs.StorageKey)value); break;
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
     * No case exists, so compressed input never reaches the item.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadKeyByIdResponseMessage item) {
        switch (fieldId) {
        }
        
    }

    /**
     * A new, separate message is built on each call for setFieldValue to populate.
     */
    @Override
    public LoadKeyByIdResponseMessage createNewInstance() {
        return new LoadKeyByIdResponseMessage();
    }
    
    /**
     * Ignores every id; lazy-decoded bytes are not applied.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadKeyByIdResponseMessage item) {
        switch (fieldId) {
        } 
    }

    /**
     * No lazy field exists, so null is returned for all ids.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadKeyByIdResponseMessage item) {
        switch (fieldId) {
        }
        return null;
    }

}
