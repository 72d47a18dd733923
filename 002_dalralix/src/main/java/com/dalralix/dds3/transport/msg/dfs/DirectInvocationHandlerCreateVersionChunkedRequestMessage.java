/*
 * Gives a chunked create-version request message id-based field access. init registers
 * twenty-three descriptors, and getFieldValue and setFieldValue route each id to the message's
 * accessors. createNewInstance creates an empty message. The compressed and lazy-decoding hooks
 * take no field. Alongside version metadata, the message carries per-chunk values: seqNum,
 * lastMessage, chunkGroupId, compressionMethod, notCompressedFullFileSize and the raw content
 * bytes. This handler only copies those values and enforces nothing about their order or totals.
 * description, fileHeaderId, wlEnvironmentKey, clientVersion and the ten header fields use the
 * same ids and classes as in the create-key request handler.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

 /**
  * Parameterised on CreateVersionChunkedRequestMessage, the class used by every instance argument
  * and by createNewInstance.
  */
 public class DirectInvocationHandlerCreateVersionChunkedRequestMessage extends DirectInvocationHandler<com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedRequestMessage> {

    /**
     * Serialization version of this handler. A different value makes Java serialization refuse
     * older serialized instances.
     */
    private static final long serialVersionUID = 221999999664692918L;

    /**
     * Registers each field's name, id and value class. The same ids must be used in both switch
     * statements for the field to be readable and writable.
     */
    public void init(){
     FieldInfo<?> fieldInfo;
     fieldInfo = new FieldInfo<String>("description", (short)0x778e, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("userVersion", (short)0xf4b7, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("fileHeaderId", (short)0xaf74, Long.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("contentTypeId", (short)0x930a, Long.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("fileName", (short)0x809e, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("seqNum", (short)0xb790, Long.class);
     this.addField(fieldInfo);
     // The only descriptor here registered with a primitive class, boolean.class, although its
     // type argument is Boolean. Code that compares the registered class against Boolean.class
     // will not match this field.
     fieldInfo = new FieldInfo<Boolean>("lastMessage", (short)0xe7ad, boolean.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("chunkGroupId", (short)0x91f7, Long.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("compressionMethod", (short)0x0c82, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("notCompressedFullFileSize", (short)0x6a21, Long.class);
     this.addField(fieldInfo);
     // content is registered as a plain byte[], so the chunk bytes go through getFieldValue and
     // setFieldValue. They do not pass through the compressed or lazy hooks, which have no cases.
     fieldInfo = new FieldInfo<byte[]>("content", (short)0x1e8d, byte[].class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("wlEnvironmentKey", (short)0x91c2, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("clientVersion", (short)0xf557, Long.class);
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
     * Returns the getter result for the id, or null for an id not registered in init.
     */
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedRequestMessage instance){
        switch (fieldId) {
            case (short)0x778e: return instance.getDescription();
            case (short)0xf4b7: return instance.getUserVersion();
            case (short)0xaf74: return instance.getFileHeaderId();
            case (short)0x930a: return instance.getContentTypeId();
            case (short)0x809e: return instance.getFileName();
            case (short)0xb790: return instance.getSeqNum();
            // Read through isLastMessage, the only accessor in this handler without a get prefix.
            case (short)0xe7ad: return instance.isLastMessage();
            case (short)0x91f7: return instance.getChunkGroupId();
            case (short)0x0c82: return instance.getCompressionMethod();
            case (short)0x6a21: return instance.getNotCompressedFullFileSize();
            // Returns whatever array the message holds; no copy is made in this method.
            case (short)0x1e8d: return instance.getContent();
            case (short)0x91c2: return instance.getWlEnvironmentKey();
            case (short)0xf557: return instance.getClientVersion();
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
            // An unknown id and an unset field both yield null here.
            default: return null;  
        }
    }



    /**
     * Returns null for every id, including content, because no field has a compressed form.
     */
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedRequestMessage instance){
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Casts aValue to the registered class and calls the setter. A Long field given an Integer, or
     * content given anything but a byte array, throws ClassCastException. A null passes every
     * cast. Ids with no case are ignored.
     */
    public void setFieldValue(short fieldId, Object aValue, com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedRequestMessage instance){
        switch (fieldId) {
            case (short)0x778e: instance.setDescription((String)aValue); break;
            case (short)0xf4b7: instance.setUserVersion((String)aValue); break;
            case (short)0xaf74: instance.setFileHeaderId((Long)aValue); break;
            case (short)0x930a: instance.setContentTypeId((Long)aValue); break;
            case (short)0x809e: instance.setFileName((String)aValue); break;
            case (short)0xb790: instance.setSeqNum((Long)aValue); break;
            // Cast to the Boolean wrapper even though the descriptor records boolean.class.
            case (short)0xe7ad: instance.setLastMessage((Boolean)aValue); break;
            case (short)0x91f7: instance.setChunkGroupId((Long)aValue); break;
            case (short)0x0c82: instance.setCompressionMethod((String)aValue); break;
            case (short)0x6a21: instance.setNotCompressedFullFileSize((Long)aValue); break;
            // Passes the caller's array to the setter as it is, without copying.
            case (short)0x1e8d: instance.setContent((byte[])aValue); break;
            case (short)0x91c2: instance.setWlEnvironmentKey((String)aValue); break;
            case (short)0xf557: instance.setClientVersion((Long)aValue); break;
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
     * No cases, so the bytes are dropped for every id, content included.
     */
    public void setCompressedFieldValue(short fieldId, byte[] bytes, com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedRequestMessage instance){
        switch (fieldId) {
        }
    }

    /**
     * Each call builds a separate message with the no-argument constructor.
     */
    public com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedRequestMessage createNewInstance(){
        return new com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedRequestMessage();
    }

    /**
     * Does nothing for any id, because no field is decoded lazily.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedRequestMessage instance){
        switch (fieldId) {
        }
    }

    /**
     * Returns null for all ids.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedRequestMessage instance){
        switch (fieldId) {
            default: return null;
        }
    }

}
