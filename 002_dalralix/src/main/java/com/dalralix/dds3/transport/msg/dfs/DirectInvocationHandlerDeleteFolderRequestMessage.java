/*
 * Maps each field of a DeleteFolderRequestMessage to a signed 16-bit id so a binary protocol layer
 * can read and write it by number. init registers fourteen descriptors through addField, each
 * holding a name, an id and a Java type. getFieldValue and setFieldValue dispatch on those same
 * ids to the message's getters and setters, and createNewInstance supplies the empty object that
 * decoding fills. Every id in init needs a matching case in both switches. The compressed and
 * lazy-decoding hooks handle no id, so all fields go through the plain Object path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteFolderRequestMessage extends DirectInvocationHandler<DeleteFolderRequestMessage> {

    /**
     * Java serialization compares this value when a serialized handler is read back, so changing
     * it breaks reading instances written before the change.
     */
    private static final long serialVersionUID = 221999999235467007L;

    /**
     * The ids registered here are the only ones the two switches below recognise. A new field
     * needs an entry here and a case with the same number in both getFieldValue and setFieldValue.
     */
    @Override
    public void init() {
        
            // The cast silently wraps a literal above 32767, but a case label in the short
            // switches below must fit in a short to compile. Ids therefore have to stay within
            // -32768..32767 to agree in both places.
            FieldInfo<?> folderIdInfo = new FieldInfo<>("folderId", (short) 26233, Long.class);
            addField(folderIdInfo);
        
            FieldInfo<?> ownerIdInfo = new FieldInfo<>("ownerId", (short) -11901, Long.class);
            addField(ownerIdInfo);
        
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

            // timestamp (-28332) and counter (-23568) end the list here with the same ids as in
            // the other handlers in this package. userName (14530) and the other session fields
            // also keep one id across them.
            FieldInfo<?> timestampFieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
            addField(timestampFieldInfo);

            FieldInfo<?> counterFieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
            addField(counterFieldInfo);
        
    }
    
    /**
     * Reads one field for encoding by choosing the getter from the id; for example, 26233 returns
     * data.getFolderId() and -11901 returns data.getOwnerId(). Every case returns, so no case
     * falls through into the next field.
     */
    @Override
    public Object getFieldValue(short fieldId, DeleteFolderRequestMessage data) {
            switch(fieldId) {
                
                    case 26233 :
                        return data.getFolderId();
                
                    case -11901 :
                        return data.getOwnerId();
                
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
            // This is reached when the id matches no case, such as -7648, which the response
            // handlers register but this one does not. The caller cannot tell this null from a
            // getter that returned null.
            return null;
    }

    /**
     * The switch has only a default branch, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DeleteFolderRequestMessage data) {
        switch (fieldId) {
                
               default : 
               break;
        }
        return null;
    }

    
    /**
     * Stores one decoded value by id, casting it to the type registered in init. A String given
     * for a Long id throws ClassCastException, while null passes the cast and reaches the setter.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DeleteFolderRequestMessage data) {
            // An id with no case falls out of the switch and returns without touching data, so
            // unknown ids are skipped rather than rejected.
            switch(fieldId) {
                
                    case 26233 :
                        data.setFolderId((Long)fieldValue);
                        return;
                
                    case -11901 :
                        data.setOwnerId((Long)fieldValue);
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
     * Takes bytes for any id but stores nothing; this matches getCompressedFieldValue, which never
     * returns bytes.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, DeleteFolderRequestMessage data) {
        switch (fieldId) {
                
               default : 
               break;
        }
    } 
     
    /**
     * Each call builds a new message, so objects filled by setFieldValue share no state.
     */
    @Override
    public DeleteFolderRequestMessage createNewInstance() {
        return new DeleteFolderRequestMessage();
    }

    /**
     * Ignores every id, so no field of this message is set from raw bytes here.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, DeleteFolderRequestMessage data) {
        switch (fieldId) {
                
               default : 
               break;
        }
    } 
     
    /**
     * Returns null for every id because the switch has only a default branch.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DeleteFolderRequestMessage data) {
        switch (fieldId) {
                
               default : 
               break;
        }
        return null;
    } 
}
