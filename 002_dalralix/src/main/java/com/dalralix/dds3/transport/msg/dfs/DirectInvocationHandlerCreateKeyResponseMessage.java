/*
 * Gives a create-key response message id-based field access. init registers twelve descriptors,
 * and getFieldValue and setFieldValue route each id to the matching getter or setter on the
 * message. createNewInstance produces a blank message. The compressed and lazy-decoding hooks
 * treat every id as unknown. The layout matches the create-folder response handler: serverVersion
 * keeps 0xe220 and the ten header fields keep their ids. Only the payload differs, a StorageKey
 * under 0x1b01 in place of the StorageFolder.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

 /**
  * Typed to CreateKeyResponseMessage, which fixes the instance argument of every method.
  */
 public class DirectInvocationHandlerCreateKeyResponseMessage extends DirectInvocationHandler<com.dalralix.dds3.transport.msg.dfs.CreateKeyResponseMessage> {

    /**
     * Serialization version; altering it breaks reading handler instances serialized before the
     * change.
     */
    private static final long serialVersionUID = 221999998601153521L;

    /**
     * Each id registered here must be matched by cases in getFieldValue and setFieldValue.
     * Otherwise reads return null and writes do nothing.
     */
    public void init(){
     FieldInfo<?> fieldInfo;
     // 0x1b01 fits in a short and stays 6913. 0xe220 on the next entry wraps to -7648, and the
     // case labels repeat both casts.
     fieldInfo = new FieldInfo<com.dalralix.dds3.transport.msg.dfs.StorageKey>("createdKey", (short)0x1b01, StorageKey.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("serverVersion", (short)0xe220, Long.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("userName", (short)0x38c2, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("sessionId", (short)0x6de4, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("synchRequestId", (short)0x8ccf, Long.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("userId", (short)0x8648, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("requestId", (short)0x436d, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("accountLoginId", (short)0x23f8, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("sourceNode", (short)0x3d71, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("sourceServiceType", (short)0xa44a, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("timestamp", (short)0x9154, Long.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("counter", (short)0xa3f0, Long.class);
     this.addField(fieldInfo);
    }


    /**
     * Chooses the getter by id. Any id outside the twelve returns null, the same as a field left
     * unset.
     */
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfs.CreateKeyResponseMessage instance){
        switch (fieldId) {
            case (short)0x1b01: return instance.getCreatedKey();
            case (short)0xe220: return instance.getServerVersion();
            case (short)0x38c2: return instance.getUserName();
            case (short)0x6de4: return instance.getSessionId();
            case (short)0x8ccf: return instance.getSynchRequestId();
            case (short)0x8648: return instance.getUserId();
            case (short)0x436d: return instance.getRequestId();
            case (short)0x23f8: return instance.getAccountLoginId();
            case (short)0x3d71: return instance.getSourceNode();
            case (short)0xa44a: return instance.getSourceServiceType();
            case (short)0x9154: return instance.getTimestamp();
            case (short)0xa3f0: return instance.getCounter();
            default: return null;  
        }
    }



    /**
     * Returns null for every id, because no field here has a compressed form.
     */
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfs.CreateKeyResponseMessage instance){
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Casts aValue to the class registered for the id before calling the setter. createdKey must
     * be a StorageKey, and a StorageFolder passed here throws ClassCastException. Null passes
     * every cast. Unknown ids fall through without effect.
     */
    public void setFieldValue(short fieldId, Object aValue, com.dalralix.dds3.transport.msg.dfs.CreateKeyResponseMessage instance){
        switch (fieldId) {
            case (short)0x1b01: instance.setCreatedKey((com.dalralix.dds3.transport.msg.dfs.StorageKey)aValue); break;
            case (short)0xe220: instance.setServerVersion((Long)aValue); break;
            case (short)0x38c2: instance.setUserName((String)aValue); break;
            case (short)0x6de4: instance.setSessionId((String)aValue); break;
            case (short)0x8ccf: instance.setSynchRequestId((Long)aValue); break;
            case (short)0x8648: instance.setUserId((String)aValue); break;
            case (short)0x436d: instance.setRequestId((String)aValue); break;
            case (short)0x23f8: instance.setAccountLoginId((String)aValue); break;
            case (short)0x3d71: instance.setSourceNode((String)aValue); break;
            case (short)0xa44a: instance.setSourceServiceType((String)aValue); break;
            case (short)0x9154: instance.setTimestamp((Long)aValue); break;
            case (short)0xa3f0: instance.setCounter((Long)aValue); break;
        }
    }

    /**
     * The bytes are ignored for all ids.
     */
    public void setCompressedFieldValue(short fieldId, byte[] bytes, com.dalralix.dds3.transport.msg.dfs.CreateKeyResponseMessage instance){
        switch (fieldId) {
        }
    }

    /**
     * Builds a new message with the no-argument constructor on each call.
     */
    public com.dalralix.dds3.transport.msg.dfs.CreateKeyResponseMessage createNewInstance(){
        return new com.dalralix.dds3.transport.msg.dfs.CreateKeyResponseMessage();
    }

    /**
     * Does nothing for any id, since no field is decoded lazily.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, com.dalralix.dds3.transport.msg.dfs.CreateKeyResponseMessage instance){
        switch (fieldId) {
        }
    }

    /**
     * Returns null whatever the id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfs.CreateKeyResponseMessage instance){
        switch (fieldId) {
            default: return null;
        }
    }

}
