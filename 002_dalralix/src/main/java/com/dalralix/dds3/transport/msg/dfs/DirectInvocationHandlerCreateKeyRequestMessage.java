/*
 * Gives a create-key request message the same id-based field access. init registers twenty-four
 * descriptors, and getFieldValue and setFieldValue dispatch on those ids to the matching getters
 * and setters. createNewInstance yields a blank message. The compressed and lazy-decoding hooks
 * handle nothing. Besides the ten header fields shared by all four handlers, fileHeaderId,
 * description, wlEnvironmentKey and clientVersion use the same ids and types as in the chunked
 * create-version request below. name (0xa110) and the key-specific fields appear only here. Any
 * field added or renamed must be changed in init and in both switches together.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

 /**
  * Bound to CreateKeyRequestMessage, so every dispatch method casts and calls against that class.
  */
 public class DirectInvocationHandlerCreateKeyRequestMessage extends DirectInvocationHandler<com.dalralix.dds3.transport.msg.dfs.CreateKeyRequestMessage> {

    /**
     * Serialization version of this handler. Instances serialized under another value will not
     * deserialize.
     */
    private static final long serialVersionUID = 221999998311004589L;

    /**
     * Registers descriptors in the order the fields are listed. Each entry pairs a name with an id
     * and a value class, and the two switches below depend on the same id-to-class pairing.
     */
    public void init(){
     FieldInfo<?> fieldInfo;
     fieldInfo = new FieldInfo<Long>("fileHeaderId", (short)0xaf74, Long.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("name", (short)0xa110, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("description", (short)0x778e, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("keyType", (short)0x5c3a, Long.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("executionPlace", (short)0xbdcc, Long.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("executionPlatform", (short)0x8ed1, Long.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("validityFrom", (short)0x03be, Long.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("validityTo", (short)0xb8ba, Long.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("sessionCount", (short)0x481f, Long.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("distributionType", (short)0x0910, Long.class);
     this.addField(fieldInfo);
     // price is the only field carrying a BigDecimal. setFieldValue casts it to
     // java.math.BigDecimal, so a Double or String passed for this id fails with
     // ClassCastException.
     fieldInfo = new FieldInfo<java.math.BigDecimal>("price", (short)0x1276, java.math.BigDecimal.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<String>("currency", (short)0xc69e, String.class);
     this.addField(fieldInfo);
     // wlEnvironmentKey and clientVersion take the same ids here as in the chunked create-version
     // request.
     fieldInfo = new FieldInfo<String>("wlEnvironmentKey", (short)0x91c2, String.class);
     this.addField(fieldInfo);
     fieldInfo = new FieldInfo<Long>("clientVersion", (short)0xf557, Long.class);
     this.addField(fieldInfo);
     // From here to counter the ids and classes are the same as in the other three handlers.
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
     * Returns the getter result for the id. Ids outside the twenty-four registered ones return
     * null.
     */
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfs.CreateKeyRequestMessage instance){
        switch (fieldId) {
            case (short)0xaf74: return instance.getFileHeaderId();
            case (short)0xa110: return instance.getName();
            case (short)0x778e: return instance.getDescription();
            case (short)0x5c3a: return instance.getKeyType();
            case (short)0xbdcc: return instance.getExecutionPlace();
            case (short)0x8ed1: return instance.getExecutionPlatform();
            // 0x03be is below 0x7fff, so the short cast keeps its value, 958. By contrast 0xaf74
            // wraps to -20620. Both forms match because the init calls and the case labels apply
            // the same cast.
            case (short)0x03be: return instance.getValidityFrom();
            case (short)0xb8ba: return instance.getValidityTo();
            case (short)0x481f: return instance.getSessionCount();
            case (short)0x0910: return instance.getDistributionType();
            case (short)0x1276: return instance.getPrice();
            case (short)0xc69e: return instance.getCurrency();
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
            // The default makes an unknown id look the same as a registered field that holds null.
            default: return null;  
        }
    }



    /**
     * No field has a compressed encoding, so every id yields null.
     */
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfs.CreateKeyRequestMessage instance){
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Casts aValue to the class that init gave the id, then calls the setter. The Long fields
     * reject an Integer with ClassCastException even when the number fits. A null passes every
     * cast. An id with no case leaves the message untouched.
     */
    public void setFieldValue(short fieldId, Object aValue, com.dalralix.dds3.transport.msg.dfs.CreateKeyRequestMessage instance){
        switch (fieldId) {
            case (short)0xaf74: instance.setFileHeaderId((Long)aValue); break;
            case (short)0xa110: instance.setName((String)aValue); break;
            case (short)0x778e: instance.setDescription((String)aValue); break;
            case (short)0x5c3a: instance.setKeyType((Long)aValue); break;
            case (short)0xbdcc: instance.setExecutionPlace((Long)aValue); break;
            case (short)0x8ed1: instance.setExecutionPlatform((Long)aValue); break;
            case (short)0x03be: instance.setValidityFrom((Long)aValue); break;
            case (short)0xb8ba: instance.setValidityTo((Long)aValue); break;
            case (short)0x481f: instance.setSessionCount((Long)aValue); break;
            case (short)0x0910: instance.setDistributionType((Long)aValue); break;
            // Needs a BigDecimal instance, matching the class registered for 0x1276.
            case (short)0x1276: instance.setPrice((java.math.BigDecimal)aValue); break;
            case (short)0xc69e: instance.setCurrency((String)aValue); break;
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
     * With no cases, the bytes are discarded whatever the id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] bytes, com.dalralix.dds3.transport.msg.dfs.CreateKeyRequestMessage instance){
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, separate message built with the no-argument constructor.
     */
    public com.dalralix.dds3.transport.msg.dfs.CreateKeyRequestMessage createNewInstance(){
        return new com.dalralix.dds3.transport.msg.dfs.CreateKeyRequestMessage();
    }

    /**
     * Discards the bytes for every id, because no field here is decoded lazily.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, com.dalralix.dds3.transport.msg.dfs.CreateKeyRequestMessage instance){
        switch (fieldId) {
        }
    }

    /**
     * Returns null for all ids.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfs.CreateKeyRequestMessage instance){
        switch (fieldId) {
            default: return null;
        }
    }

}
