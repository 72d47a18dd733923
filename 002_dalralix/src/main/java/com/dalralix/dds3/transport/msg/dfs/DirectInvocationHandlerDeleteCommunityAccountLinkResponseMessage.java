/*
 * Maps the eleven fields of a response to a community account link deletion to short ids, and
 * reads or writes each field by id through the message's getters and setters. init registers every
 * field's name, id and class with addField. getFieldValue and setFieldValue switch on those ids,
 * and ids above 32767 appear there in their negative, narrowed form. createNewInstance supplies
 * the empty message to populate. The compressed and lazy-decoding methods return null or do
 * nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteCommunityAccountLinkResponseMessage
    extends
        DirectInvocationHandler<DeleteCommunityAccountLinkResponseMessage> {
    private static final long serialVersionUID = 221999999054508783L;

    
    @Override
    public void init() {
        // -7648 already fits in a short, so the case label -7648 below matches it without
        // wrapping.
        FieldInfo<?> serverVersion = new FieldInfo<Long>("serverVersion", (short) -7648, Long.class);
        addField(serverVersion);
        FieldInfo<?> userName = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(userName);
        FieldInfo<?> sessionId = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(sessionId);
        // 36047 wraps to -29489, and so do 42058, 37204 and 41968 further down, to -23478, -28332
        // and -23568. Those negative values are the labels both switches use.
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
    public Object getFieldValue(short fieldId, DeleteCommunityAccountLinkResponseMessage message) {
        // Switches on the narrowed id and returns the matching getter's value. An unknown id
        // returns null, which looks the same as a field that is set to null.
        switch(fieldId) {
            case -31160: { 
                return message.getUserId();
            }
            case 28132: { 
                return message.getSessionId();
            }
            case 15729: { 
                return message.getSourceNode();
            }
            case -7648: { 
                return message.getServerVersion();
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
            default: {
                return null; 
            }
        }
    }
    


    /**
     * No field is compressed, so the switch has only a default and returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
                                          DeleteCommunityAccountLinkResponseMessage message) {
        switch(fieldId) {
            default: {
                return null; 
            }
        }
    }
    
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DeleteCommunityAccountLinkResponseMessage message) {
        // Casts the value to the setter's parameter type. A wrong class throws ClassCastException,
        // and an unknown id is ignored.
        switch(fieldId) {
            case -31160: { 
                message.setUserId((String)fieldValue);
                // Every case must keep its return. Without this one, control would fall into the
                // 28132 case and overwrite sessionId with the user id, with no error since both
                // casts are to String.
                return;
            }
            case 28132: { 
                message.setSessionId((String)fieldValue);
                return;
            }
            case 15729: { 
                message.setSourceNode((String)fieldValue);
                return;
            }
            case -7648: { 
                // serverVersion is cast to Long. A value of any other boxed type for id -7648
                // throws ClassCastException.
                message.setServerVersion((Long)fieldValue);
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
            default: {
                return; 
            }
        }
    }
    

    /**
     * Compressed input is ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue,
                                        DeleteCommunityAccountLinkResponseMessage message) {
        switch(fieldId) {
            default: {
                return; 
            }
        }
    }
    
    /**
     * Returns a new, empty response each time, to be filled through setFieldValue.
     */
    @Override
    public DeleteCommunityAccountLinkResponseMessage createNewInstance() {
        return new DeleteCommunityAccountLinkResponseMessage();
    }

    /**
     * No field is decoded lazily, so the bytes are dropped whatever the id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue,
                                       DeleteCommunityAccountLinkResponseMessage message) {
        switch(fieldId) {
            default: {
                return; 
            }
        }
    }
    
    /**
     * Returns null for every id, since no lazy-decoded bytes are ever kept.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
                                            DeleteCommunityAccountLinkResponseMessage message) {
        switch(fieldId) {
            default: {
                return null; 
            }
        }
    }
}
