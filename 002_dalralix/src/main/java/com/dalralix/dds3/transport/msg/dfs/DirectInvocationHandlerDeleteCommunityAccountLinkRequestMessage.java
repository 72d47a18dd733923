/*
 * Maps the thirteen fields of a request to delete a community account link to short ids, and reads
 * or writes each field by id through the message's accessors. init registers every field with
 * addField, giving each a name, an id and a value class. getFieldValue and setFieldValue switch on
 * those ids, and each literal above 32767 appears there in its narrowed, negative form.
 * createNewInstance gives the empty target message for setFieldValue. None of the compressed or
 * lazy-decoding hooks handles any field: they return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteCommunityAccountLinkRequestMessage
    extends
        DirectInvocationHandler<DeleteCommunityAccountLinkRequestMessage> {
    private static final long serialVersionUID = 222000001235122927L;

    
    @Override
    public void init() {
        // 36949 exceeds the short range, so the cast yields 36949 - 65536 = -28587. That is the
        // communityAccountId label used in both switches.
        FieldInfo<?> communityAccountId = new FieldInfo<Long>("communityAccountId", (short) 36949, Long.class);
        addField(communityAccountId);
        // 37314 narrows to -28222 for wlEnvironmentKey, and 62807 below narrows to -2729 for
        // clientVersion. Changing either literal means changing the matching case labels in both
        // switches.
        FieldInfo<?> wlEnvironmentKey = new FieldInfo<String>("wlEnvironmentKey", (short) 37314, String.class);
        addField(wlEnvironmentKey);
        FieldInfo<?> clientVersion = new FieldInfo<Long>("clientVersion", (short) 62807, Long.class);
        addField(clientVersion);
        FieldInfo<?> userName = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(userName);
        // Ids up to 32767, such as 28132, keep their value under the cast, so the case label
        // equals the literal directly.
        FieldInfo<?> sessionId = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(sessionId);
        FieldInfo<?> synchRequestId = new FieldInfo<Long>("synchRequestId", (short) 36047, Long.class);
        addField(synchRequestId);
        FieldInfo<?> userId = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(userId);
        FieldInfo<?> requestId = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(requestId);
        FieldInfo<?> accountLoginId = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(accountLoginId);
        FieldInfo<?> sourceNode = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(sourceNode);
        FieldInfo<?> sourceServiceType = new FieldInfo<String>("sourceServiceType", (short) 42058, String.class);
        addField(sourceServiceType);
        FieldInfo<?> timestamp = new FieldInfo<Long>("timestamp", (short) 37204, Long.class);
        addField(timestamp);
        FieldInfo<?> counter = new FieldInfo<Long>("counter", (short) 41968, Long.class);
        addField(counter);
    }
    
    @Override
    public Object getFieldValue(short fieldId, DeleteCommunityAccountLinkRequestMessage message) {
        // Dispatches on the narrowed id. Any id not listed returns null, just as a present field
        // holding null would.
        switch(fieldId) {
            case -31160: { 
                return message.getUserId();
            }
            case -28222: { 
                return message.getWlEnvironmentKey();
            }
            case 15729: { 
                return message.getSourceNode();
            }
            // -2729 is 62807 - 65536, the clientVersion id from init.
            case -2729: { 
                return message.getClientVersion();
            }
            case 28132: { 
                return message.getSessionId();
            }
            case 9208: { 
                return message.getAccountLoginId();
            }
            case -23478: { 
                return message.getSourceServiceType();
            }
            case -23568: { 
                return message.getCounter();
            }
            case 14530: { 
                return message.getUserName();
            }
            case -28332: { 
                return message.getTimestamp();
            }
            case -29489: { 
                return message.getSynchRequestId();
            }
            case 17261: { 
                return message.getRequestId();
            }
            // -28587 is the narrowed communityAccountId id.
            case -28587: { 
                return message.getCommunityAccountId();
            }
            default: {
                return null; 
            }
        }
    }
    


    /**
     * No field has a compressed encoding, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
                                          DeleteCommunityAccountLinkRequestMessage message) {
        switch(fieldId) {
            default: {
                return null; 
            }
        }
    }
    
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DeleteCommunityAccountLinkRequestMessage message) {
        // Casts fieldValue to the setter's type, so a mismatched class throws ClassCastException.
        // Unknown ids return without changing the message.
        switch(fieldId) {
            case -31160: { 
                message.setUserId((String)fieldValue);
                // Without this return, control would fall into the -28222 case and also write the
                // user id into wlEnvironmentKey. No exception would flag it, because both casts
                // are to String.
                return;
            }
            case -28222: { 
                message.setWlEnvironmentKey((String)fieldValue);
                return;
            }
            case 15729: { 
                message.setSourceNode((String)fieldValue);
                return;
            }
            case -2729: { 
                // clientVersion takes a Long. A String or Integer passed for id -2729 fails the
                // cast.
                message.setClientVersion((Long)fieldValue);
                return;
            }
            case 28132: { 
                message.setSessionId((String)fieldValue);
                return;
            }
            case 9208: { 
                message.setAccountLoginId((String)fieldValue);
                return;
            }
            case -23478: { 
                message.setSourceServiceType((String)fieldValue);
                return;
            }
            case -23568: { 
                message.setCounter((Long)fieldValue);
                return;
            }
            case 14530: { 
                message.setUserName((String)fieldValue);
                return;
            }
            case -28332: { 
                message.setTimestamp((Long)fieldValue);
                return;
            }
            case -29489: { 
                message.setSynchRequestId((Long)fieldValue);
                return;
            }
            case 17261: { 
                message.setRequestId((String)fieldValue);
                return;
            }
            case -28587: { 
                // communityAccountId is cast to Long, so the caller must pass a Long object for id
                // -28587.
                message.setCommunityAccountId((Long)fieldValue);
                return;
            }
            default: {
                return; 
            }
        }
    }
    

    /**
     * Compressed values are not used for any field. The bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue,
                                        DeleteCommunityAccountLinkRequestMessage message) {
        switch(fieldId) {
            default: {
                return; 
            }
        }
    }
    
    /**
     * Returns a new, empty request on every call. That instance is the target that setFieldValue
     * fills.
     */
    @Override
    public DeleteCommunityAccountLinkRequestMessage createNewInstance() {
        return new DeleteCommunityAccountLinkRequestMessage();
    }

    /**
     * No field here is decoded lazily. The bytes are discarded for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue,
                                       DeleteCommunityAccountLinkRequestMessage message) {
        switch(fieldId) {
            default: {
                return; 
            }
        }
    }
    
    /**
     * Returns null for every id, since no lazy-decoded bytes are ever stored.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
                                            DeleteCommunityAccountLinkRequestMessage message) {
        switch(fieldId) {
            default: {
                return null; 
            }
        }
    }
}
