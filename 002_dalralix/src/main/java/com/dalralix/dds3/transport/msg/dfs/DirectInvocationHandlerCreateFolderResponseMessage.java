/*
 * Maps each field of a create-folder response message to a short numeric id, so the fields can be
 * read and written by id instead of by getter name. init registers one FieldInfo descriptor per
 * field, and getFieldValue and setFieldValue dispatch on the same ids to the message's getters and
 * setters. createNewInstance supplies an empty message. The compressed and lazy-decoding hooks
 * cover no field. Ten of the twelve ids, userName through counter, appear with the same id and
 * type in every handler in this document, so an id must stay unique within a handler and identical
 * in all three places it is written.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

 /**
  * The type parameter fixes the message class that every instance argument takes and that
  * createNewInstance returns.
  */
 public class DirectInvocationHandlerCreateFolderResponseMessage extends DirectInvocationHandler<com.dalralix.dds3.transport.msg.dfs.CreateFolderResponseMessage> {

    /**
     * Fixed serialization version; changing it makes Java serialization reject handler instances
     * stored with the old value.
     */
    private static final long serialVersionUID = 221999998559951406L;

    /**
     * Each descriptor holds the field's name, its id and the class of its value. An id registered
     * here also needs a case in getFieldValue and setFieldValue, or that field reads as null and
     * its writes are ignored.
     */
    public void init(){
     FieldInfo<?> fieldInfo;
     // Ids above 0x7fff do not fit in a short, so the cast wraps them to negative values: 0xe115
     // becomes -7915. The switch labels apply the same cast, so the values still match.
     fieldInfo = new FieldInfo<com.dalralix.dds3.transport.msg.dfs.StorageFolder>("createdFolder", (short)0xe115, StorageFolder.class);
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
     * Calls the getter chosen by the id. An unregistered id falls to the default and gives the
     * same null as a field whose value is null.
     */
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfs.CreateFolderResponseMessage instance){
        switch (fieldId) {
            case (short)0xe115: return instance.getCreatedFolder();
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
     * Returns null for every id, since no field of this message has a compressed form.
     */
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfs.CreateFolderResponseMessage instance){
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Casts aValue to the class registered for the id and passes it to the setter. A value of
     * another class throws ClassCastException, and a null passes the cast. An unknown id matches
     * no case and changes nothing.
     */
    public void setFieldValue(short fieldId, Object aValue, com.dalralix.dds3.transport.msg.dfs.CreateFolderResponseMessage instance){
        switch (fieldId) {
            case (short)0xe115: instance.setCreatedFolder((com.dalralix.dds3.transport.msg.dfs.StorageFolder)aValue); break;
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
     * With no cases, the bytes are ignored for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] bytes, com.dalralix.dds3.transport.msg.dfs.CreateFolderResponseMessage instance){
        switch (fieldId) {
        }
    }

    /**
     * Each call builds a separate message with the no-argument constructor.
     */
    public com.dalralix.dds3.transport.msg.dfs.CreateFolderResponseMessage createNewInstance(){
        return new com.dalralix.dds3.transport.msg.dfs.CreateFolderResponseMessage();
    }

    /**
     * Ignores the bytes for every id, because no field is decoded lazily.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, com.dalralix.dds3.transport.msg.dfs.CreateFolderResponseMessage instance){
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id, in line with the empty setter above.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfs.CreateFolderResponseMessage instance){
        switch (fieldId) {
            default: return null;
        }
    }

}
