/*
 * Maps the thirteen fields of a request to delete a file header to short ids, and reads or writes
 * each field by id through the message's getters and setters. init registers each field with
 * addField as a name, an id and a value class. getFieldValue and setFieldValue switch on the same
 * ids, so any literal above 32767 in init must appear in the switches as its narrowed negative
 * value. createNewInstance provides the empty message that setFieldValue writes into. The
 * compressed and lazy-decoding methods handle no field and return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteFileHeaderRequestMessage
    extends
        DirectInvocationHandler<DeleteFileHeaderRequestMessage> {
    private static final long serialVersionUID = 221999999569951226L;

    
    @Override
    public void init() {
        // 44916 is over Short.MAX_VALUE, so the cast gives 44916 - 65536 = -20620. That is the
        // fileHeaderId label in both switches.
        FieldInfo<?> fileHeaderId = new FieldInfo<Long>("fileHeaderId", (short) 44916, Long.class);
        addField(fileHeaderId);
        // 37314 becomes -28222 and, below, 62807 becomes -2729. These are the wlEnvironmentKey and
        // clientVersion labels used by the switches.
        FieldInfo<?> wlEnvironmentKey = new FieldInfo<String>("wlEnvironmentKey", (short) 37314, String.class);
        addField(wlEnvironmentKey);
        FieldInfo<?> clientVersion = new FieldInfo<Long>("clientVersion", (short) 62807, Long.class);
        addField(clientVersion);
        FieldInfo<?> userName = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(userName);
        FieldInfo<?> sessionId = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(sessionId);
        // 36047 narrows to -29489. The later literals 42058, 37204 and 41968 narrow to -23478,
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
    public Object getFieldValue(short fieldId, DeleteFileHeaderRequestMessage message) {
        // Returns the getter result for a known narrowed id. Anything else returns null, which is
        // indistinguishable from a field that is null.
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
            case -2729: { 
                return message.getClientVersion();
            }
            case 28132: { 
                return message.getSessionId();
            }
            // -20620 is (short) 44916, the fileHeaderId id.
            case -20620: { 
                return message.getFileHeaderId();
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
     * No field has a compressed form, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
                                          DeleteFileHeaderRequestMessage message) {
        switch(fieldId) {
            default: {
                return null; 
            }
        }
    }
    
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DeleteFileHeaderRequestMessage message) {
        // Casts the value to the setter's type, so a mismatched class throws ClassCastException.
        // Ids with no case leave the message unchanged and raise no error.
        switch(fieldId) {
            case -31160: { 
                // Without this return, control would fall through into the -28222 case and copy
                // the user id into wlEnvironmentKey as well, with no exception since both casts
                // are to String.
                message.setUserId((String)fieldValue);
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
                message.setClientVersion((Long)fieldValue);
                return;
            }
            case 28132: { 
                message.setSessionId((String)fieldValue);
                return;
            }
            case -20620: { 
                // fileHeaderId must arrive as a Long. An Integer for id -20620 fails the cast even
                // though it holds a whole number.
                message.setFileHeaderId((Long)fieldValue);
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
     * Compressed bytes are discarded for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue,
                                        DeleteFileHeaderRequestMessage message) {
        switch(fieldId) {
            default: {
                return; 
            }
        }
    }
    
    /**
     * Each call returns a new, empty request, so successive decodes never share state through this
     * method.
     */
    @Override
    public DeleteFileHeaderRequestMessage createNewInstance() {
        return new DeleteFileHeaderRequestMessage();
    }

    /**
     * No field is decoded lazily, so the bytes are dropped for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue,
                                       DeleteFileHeaderRequestMessage message) {
        switch(fieldId) {
            default: {
                return; 
            }
        }
    }
    
    /**
     * Returns null for every id, matching the setter above, which keeps nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
                                            DeleteFileHeaderRequestMessage message) {
        switch(fieldId) {
            default: {
                return null; 
            }
        }
    }
}
