/*
 * Maps each field of a DeleteKeyRequestMessage to a signed 16-bit id so the binary protocol layer
 * can read or write it by number. init registers thirteen descriptors via addField. getFieldValue
 * and setFieldValue use the same ids to reach the message's getters and setters, and
 * createNewInstance provides the blank message that decoding populates. Apart from keyId, the ids
 * and types match the folder request handler's wlEnvironmentKey, client, session and tracing
 * fields. The compressed and lazy-decoding hooks handle no id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteKeyRequestMessage extends DirectInvocationHandler<DeleteKeyRequestMessage> {

    /**
     * Java serialization uses this value to check compatibility when reading a serialized handler,
     * so changing it breaks loading of older serialized copies.
     */
    private static final long serialVersionUID = 222000000124856542L;

    /**
     * The two switches below recognise exactly the ids added here. Adding a field means
     * registering it here and adding a case with the same number to both getFieldValue and
     * setFieldValue.
     */
    @Override
    public void init() {
        
            // keyId (15884, Long) is the only field here that the folder handlers lack. The cast
            // to short wraps any literal above 32767, while a case label in the short switches
            // must fit to compile, so ids stay within -32768..32767.
            FieldInfo<?> keyIdInfo = new FieldInfo<>("keyId", (short) 15884, Long.class);
            addField(keyIdInfo);
        
            FieldInfo<?> wlEnvironmentKeyInfo = new FieldInfo<>("wlEnvironmentKey", (short) -28222, String.class);
            addField(wlEnvironmentKeyInfo);
        
            FieldInfo<?> clientVersionInfo = new FieldInfo<>("clientVersion", (short) -2729, Long.class);
            addField(clientVersionInfo);
        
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
     * Chooses the getter from the id; for example, 15884 returns data.getKeyId() and -28222
     * returns data.getWlEnvironmentKey(). No case falls through, because each returns.
     */
    @Override
    public Object getFieldValue(short fieldId, DeleteKeyRequestMessage data) {
            switch(fieldId) {
                
                    case 15884 :
                        return data.getKeyId();
                
                    case -28222 :
                        return data.getWlEnvironmentKey();
                
                    case -2729 :
                        return data.getClientVersion();
                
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
            // Any id without a case ends here, such as the folder handler's 26233. The null
            // returned cannot be told apart from a getter that returned null.
            return null;
    }

    /**
     * Because the switch has only a default branch, this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DeleteKeyRequestMessage data) {
        switch (fieldId) {
                
               default : 
               break;
        }
        return null;
    }

    
    /**
     * Casts fieldValue to the registered type and hands it to the matching setter. A wrong type
     * throws ClassCastException, and null passes through unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DeleteKeyRequestMessage data) {
            // An id that matches no case leaves data as it was and the method returns normally.
            switch(fieldId) {
                
                    case 15884 :
                        data.setKeyId((Long)fieldValue);
                        return;
                
                    case -28222 :
                        data.setWlEnvironmentKey((String)fieldValue);
                        return;
                
                    case -2729 :
                        data.setClientVersion((Long)fieldValue);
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
     * Accepts bytes for any id but keeps none, consistent with getCompressedFieldValue, which
     * never returns bytes.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, DeleteKeyRequestMessage data) {
        switch (fieldId) {
                
               default : 
               break;
        }
    } 
     
    /**
     * Creates a fresh message per call for setFieldValue to fill, so decoded messages never share
     * an instance.
     */
    @Override
    public DeleteKeyRequestMessage createNewInstance() {
        return new DeleteKeyRequestMessage();
    }

    /**
     * There are no cases, so bytes for every id are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, DeleteKeyRequestMessage data) {
        switch (fieldId) {
                
               default : 
               break;
        }
    } 
     
    /**
     * Returns null for every id, since only a default branch exists.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DeleteKeyRequestMessage data) {
        switch (fieldId) {
                
               default : 
               break;
        }
        return null;
    } 
}
