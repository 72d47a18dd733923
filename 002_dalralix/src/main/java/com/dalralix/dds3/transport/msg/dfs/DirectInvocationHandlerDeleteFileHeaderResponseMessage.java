/*
 * Maps the eleven fields of a file header deletion response to short ids, and reads or writes each
 * field by id through the message's getters and setters. init gives addField a name, an id and a
 * class for every field. getFieldValue and setFieldValue dispatch on the same ids, and registered
 * literals above 32767 appear in the switches as their narrowed negative values. createNewInstance
 * yields the empty message to fill. The compressed and lazy-decoding hooks return null or do
 * nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteFileHeaderResponseMessage
    extends
        DirectInvocationHandler<DeleteFileHeaderResponseMessage> {
    private static final long serialVersionUID = 221999998973793604L;

    
    @Override
    public void init() {
        // -7648 fits in a short unchanged, so it is used verbatim as the serverVersion case label.
        FieldInfo<?> serverVersion = new FieldInfo<Long>("serverVersion", (short) -7648, Long.class);
        addField(serverVersion);
        FieldInfo<?> userName = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(userName);
        FieldInfo<?> sessionId = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(sessionId);
        // The cast wraps 36047 to -29489. Likewise 42058, 37204 and 41968 below become -23478,
        // -28332 and -23568.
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
    public Object getFieldValue(short fieldId, DeleteFileHeaderResponseMessage message) {
        // Looks up the narrowed id and returns the getter's value. An id with no case returns
        // null.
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
     * No field is compressed, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
                                          DeleteFileHeaderResponseMessage message) {
        switch(fieldId) {
            default: {
                return null; 
            }
        }
    }
    
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DeleteFileHeaderResponseMessage message) {
        // Casts fieldValue to the setter's type; a wrong class throws ClassCastException, while an
        // unknown id returns silently.
        switch(fieldId) {
            case -31160: { 
                message.setUserId((String)fieldValue);
                // Dropping this return would let control run into the 28132 case and overwrite
                // sessionId with the user id, unnoticed because both are String casts.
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
                // serverVersion accepts only a Long. Any other class for id -7648 throws
                // ClassCastException.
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
                                        DeleteFileHeaderResponseMessage message) {
        switch(fieldId) {
            default: {
                return; 
            }
        }
    }
    
    /**
     * Creates a new, empty response on every call, for setFieldValue to populate.
     */
    @Override
    public DeleteFileHeaderResponseMessage createNewInstance() {
        return new DeleteFileHeaderResponseMessage();
    }

    /**
     * No field is decoded lazily. The bytes are dropped whatever the id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue,
                                       DeleteFileHeaderResponseMessage message) {
        switch(fieldId) {
            default: {
                return; 
            }
        }
    }
    
    /**
     * Returns null for every id, since nothing lazy-decoded is ever stored.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
                                            DeleteFileHeaderResponseMessage message) {
        switch(fieldId) {
            default: {
                return null; 
            }
        }
    }
}
