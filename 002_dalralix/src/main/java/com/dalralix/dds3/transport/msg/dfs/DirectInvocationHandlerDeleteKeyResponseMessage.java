/*
 * Maps each field of a DeleteKeyResponseMessage to a signed 16-bit id for binary encoding and
 * decoding. init registers eleven descriptors, the same names, ids and types as the folder
 * response handler. getFieldValue and setFieldValue dispatch on those ids to the message's
 * accessors, and createNewInstance returns the blank message decoding fills. The compressed and
 * lazy-decoding hooks ignore every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteKeyResponseMessage extends DirectInvocationHandler<DeleteKeyResponseMessage> {

    /**
     * Java serialization checks this number when deserializing the handler, so a changed value
     * makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 221999998995989216L;

    /**
     * These are the only ids the switches below understand, so each new field needs an entry here
     * plus a case with the same number in both switches.
     */
    @Override
    public void init() {
        
            // serverVersion (-7648, Long) replaces the request's clientVersion and keyId. Neither
            // 15884 nor -28222 is registered, so those request ids are unknown here.
            FieldInfo<?> serverVersionInfo = new FieldInfo<>("serverVersion", (short) -7648, Long.class);
            addField(serverVersionInfo);
        
            FieldInfo<?> userNameInfo = new FieldInfo<>("userName", (short) 14530, String.class);
            addField(userNameInfo);
        
            FieldInfo<?> sessionIdInfo = new FieldInfo<>("sessionId", (short) 28132, String.class);
            addField(sessionIdInfo);
        
            FieldInfo<?> synchRequestIdInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
            addField(synchRequestIdInfo);
        
            FieldInfo<?> userIdInfo = new FieldInfo<>("userId", (short) -31160, String.class);
            addField(userIdInfo);
        
            FieldInfo<?> requestIdInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
            addField(requestIdInfo);
        
            FieldInfo<?> accountLoginIdInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
            addField(accountLoginIdInfo);
        
            FieldInfo<?> sourceNodeInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
            addField(sourceNodeInfo);
        
            FieldInfo<?> sourceServiceTypeInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
            addField(sourceServiceTypeInfo);

            FieldInfo<?> timestampFieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
            addField(timestampFieldInfo);

            FieldInfo<?> counterFieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
            addField(counterFieldInfo);
        
    }
    
    /**
     * Routes the id to a getter; for example, -7648 returns data.getServerVersion() and -23568
     * returns data.getCounter(). Every case returns, so nothing falls through.
     */
    @Override
    public Object getFieldValue(short fieldId, DeleteKeyResponseMessage data) {
            switch(fieldId) {
                
                    case -7648 :
                        return data.getServerVersion();
                
                    case 14530 :
                        return data.getUserName();
                
                    case 28132 :
                        return data.getSessionId();
                
                    case -29489 :
                        return data.getSynchRequestId();
                
                    case -31160 :
                        return data.getUserId();
                
                    case 17261 :
                        return data.getRequestId();
                
                    case 9208 :
                        return data.getAccountLoginId();
                
                    case 15729 :
                        return data.getSourceNode();
                
                    case -23478 :
                        return data.getSourceServiceType();

                    case -28332:
                        return data.getTimestamp();

                    case -23568:
                        return data.getCounter();
                
            }
            // Reached for ids without a case, such as the request's 15884. This null is
            // indistinguishable from a getter that returned null.
            return null;
    }

    /**
     * Only a default branch exists, so this returns null for any id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DeleteKeyResponseMessage data) {
        switch (fieldId) {
                
               default : 
               break;
        }
        return null;
    }

    
    /**
     * Casts the value to the type registered in init and passes it to the setter. A wrong type
     * throws ClassCastException, and null reaches the setter as is.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DeleteKeyResponseMessage data) {
            // An id with no case exits the switch and leaves data unmodified.
            switch(fieldId) {
                
                    case -7648 :
                        data.setServerVersion((Long)fieldValue);
                        return;
                
                    case 14530 :
                        data.setUserName((String)fieldValue);
                        return;
                
                    case 28132 :
                        data.setSessionId((String)fieldValue);
                        return;
                
                    case -29489 :
                        data.setSynchRequestId((Long)fieldValue);
                        return;
                
                    case -31160 :
                        data.setUserId((String)fieldValue);
                        return;
                
                    case 17261 :
                        data.setRequestId((String)fieldValue);
                        return;
                
                    case 9208 :
                        data.setAccountLoginId((String)fieldValue);
                        return;
                
                    case 15729 :
                        data.setSourceNode((String)fieldValue);
                        return;
                
                    case -23478 :
                        data.setSourceServiceType((String)fieldValue);
                        return;

                    case -28332:
                        data.setTimestamp((Long)fieldValue);
                        return;

                    case -23568:
                        data.setCounter((Long)fieldValue);
                        return;
                
            }
    }  
     
    /**
     * Discards bytes for every id, in line with getCompressedFieldValue never returning any.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, DeleteKeyResponseMessage data) {
        switch (fieldId) {
                
               default : 
               break;
        }
    } 
     
    /**
     * Each call yields a new empty response, filled afterwards through setFieldValue.
     */
    @Override
    public DeleteKeyResponseMessage createNewInstance() {
        return new DeleteKeyResponseMessage();
    }

    /**
     * With no cases, raw bytes for any id are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, DeleteKeyResponseMessage data) {
        switch (fieldId) {
                
               default : 
               break;
        }
    } 
     
    /**
     * Returns null for every id since the switch has only a default branch.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DeleteKeyResponseMessage data) {
        switch (fieldId) {
                
               default : 
               break;
        }
        return null;
    } 
}
