/*
 * Lets a binary transport read and write the sixteen fields of CreateFolderRequestMessage by short
 * field number, calling the message's getters and setters directly. init declares each field's
 * name, number and class. getFieldValue and setFieldValue switch on the same numbers, so adding or
 * renumbering a field means editing all three places. The first six fields belong to this request,
 * and userName through counter share their numbers with the other handlers in this package. The
 * compressed and lazy-decoding hooks handle no field, so all values pass through the plain path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateFolderRequestMessage extends DirectInvocationHandler<CreateFolderRequestMessage> {

    private static final long serialVersionUID = 222000002050453456L;

    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        FieldInfo<?> fieldInfo;
        // folderName and folderDescription have their own numbers, -10841 and 27722, which appear
        // nowhere else in this package's handlers.
        fieldInfo = new FieldInfo<String>("folderName", (short) -10841 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("folderDescription", (short) 27722 , String.class);
        addField(fieldInfo);
        // parentFolderId (10598), ownerId (-11901), wlEnvironmentKey (-28222) and clientVersion
        // (-2729) use the same numbers as in the chunked file request handler.
        fieldInfo = new FieldInfo<Long>("parentFolderId", (short) 10598 , Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("ownerId", (short) -11901 , Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("wlEnvironmentKey", (short) -28222 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("clientVersion", (short) -2729 , Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userName", (short) 14530 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId", (short) 28132 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489 , Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332 , Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568 , Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldNumber,  CreateFolderRequestMessage message) {
        // Each case returns the getter's result unchanged. For example, number -10841 returns
        // getFolderName() and number 10598 returns getParentFolderId().
        switch(fieldNumber){
            case -10841 : return message.getFolderName(); 
            case 27722 : return message.getFolderDescription(); 
            case 10598 : return message.getParentFolderId(); 
            case -11901 : return message.getOwnerId(); 
            case -28222 : return message.getWlEnvironmentKey(); 
            case -2729 : return message.getClientVersion(); 
            case 14530 : return message.getUserName(); 
            case 28132 : return message.getSessionId(); 
            case -29489 : return message.getSynchRequestId(); 
            case -31160 : return message.getUserId(); 
            case 17261 : return message.getRequestId(); 
            case 9208 : return message.getAccountLoginId(); 
            case 15729 : return message.getSourceNode(); 
            case -23478 : return message.getSourceServiceType(); 
            case -28332 : return message.getTimestamp(); 
            case -23568 : return message.getCounter(); 
        }
        // Any number not listed, for example 0, returns null, which looks the same as a registered
        // field left null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldNumber,  CreateFolderRequestMessage message) {
        // With no cases, null comes back for every field number.
        switch(fieldNumber){
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldNumber, Object fieldValue, CreateFolderRequestMessage message) {
        // The value is cast to the registered class and then handed to the setter. A wrong type,
        // such as a String for parentFolderId, throws ClassCastException, while an unregistered
        // number is ignored without error.
        switch(fieldNumber){
                case -10841 : message.setFolderName((java.lang.String) fieldValue); break; 
                case 27722 : message.setFolderDescription((java.lang.String) fieldValue); break; 
                case 10598 : message.setParentFolderId((java.lang.Long) fieldValue); break; 
                case -11901 : message.setOwnerId((java.lang.Long) fieldValue); break; 
                case -28222 : message.setWlEnvironmentKey((java.lang.String) fieldValue); break; 
                case -2729 : message.setClientVersion((java.lang.Long) fieldValue); break; 
                case 14530 : message.setUserName((java.lang.String) fieldValue); break; 
                case 28132 : message.setSessionId((java.lang.String) fieldValue); break; 
                case -29489 : message.setSynchRequestId((java.lang.Long) fieldValue); break; 
                case -31160 : message.setUserId((java.lang.String) fieldValue); break; 
                case 17261 : message.setRequestId((java.lang.String) fieldValue); break; 
                case 9208 : message.setAccountLoginId((java.lang.String) fieldValue); break; 
                case 15729 : message.setSourceNode((java.lang.String) fieldValue); break; 
                case -23478 : message.setSourceServiceType((java.lang.String) fieldValue); break; 
                case -28332 : message.setTimestamp((java.lang.Long) fieldValue); break; 
                case -23568 : message.setCounter((java.lang.Long) fieldValue); break; 
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldNumber, byte value[], CreateFolderRequestMessage message) {
        // No field is stored compressed, so the bytes are dropped for every number.
        switch(fieldNumber){
        }
    }

    @Override
    public CreateFolderRequestMessage createNewInstance() {
        // A new, empty-of-state message is created per call, so setFieldValue writes never reach
        // an earlier instance.
        return new CreateFolderRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldNumber, byte value[], CreateFolderRequestMessage message) {
        // No cases, so lazily encoded bytes are ignored for any number.
        switch(fieldNumber){
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldNumber,  CreateFolderRequestMessage message) {
        // Returns null for every number because no field is lazily decoded.
        switch(fieldNumber){
        }
        return null;
    }

}
