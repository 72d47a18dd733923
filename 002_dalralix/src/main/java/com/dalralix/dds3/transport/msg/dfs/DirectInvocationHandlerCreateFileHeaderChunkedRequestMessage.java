/*
 * Lets a binary transport read and write the twenty-five fields of
 * CreateFileHeaderChunkedRequestMessage by short field number, calling the message's accessors
 * directly. init registers each field's name, number and class. getFieldValue and setFieldValue
 * must list exactly the same numbers, or a registered field would read as null and its writes
 * would be ignored. The first fifteen fields are specific to this request, while userName through
 * counter repeat the numbers used by the other handlers in this package. The compressed and
 * lazy-decoding methods have no cases, so even the byte[] content field travels through the plain
 * get and set path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateFileHeaderChunkedRequestMessage extends DirectInvocationHandler<CreateFileHeaderChunkedRequestMessage> {

    private static final long serialVersionUID = 221999999597385265L;

    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo<String>("name", (short) -24304 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("description", (short) 30606 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("title", (short) 21080 , String.class);
        addField(fieldInfo);
        // parentFolderId (10598) and ownerId (-11901) have the same numbers in the folder-creation
        // handler, so a change to either must be made in both.
        fieldInfo = new FieldInfo<Long>("parentFolderId", (short) 10598 , Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("contentTypeId", (short) -27894 , Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userVersion", (short) -2889 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("ownerId", (short) -11901 , Long.class);
        addField(fieldInfo);
        // seqNum, lastMessage and chunkGroupId are registered here like any other field, and
        // nothing in this handler checks their values or their order. chunkGroupId's number -28169
        // also appears in the matching response handler.
        fieldInfo = new FieldInfo<Long>("seqNum", (short) -18544 , Long.class);
        addField(fieldInfo);
        // This is the only field registered with a primitive class, boolean.class, while its type
        // argument and the cast in setFieldValue use the boxed Boolean.
        fieldInfo = new FieldInfo<Boolean>("lastMessage", (short) -6227 , boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("chunkGroupId", (short) -28169 , Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("compressionMethod", (short) 3202 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("notCompressedFullFileSize", (short) 27169 , Long.class);
        addField(fieldInfo);
        // The payload bytes are registered as an ordinary byte[] field, not through the compressed
        // path, even though compressionMethod and notCompressedFullFileSize are separate fields
        // carried alongside it.
        fieldInfo = new FieldInfo<byte[]>("content", (short) 7821 , byte[].class);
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
    public Object getFieldValue(short fieldNumber,  CreateFileHeaderChunkedRequestMessage message) {
        // Each case returns the getter's result as an Object. lastMessage is read through
        // isLastMessage rather than a get-prefixed method, and content is returned as whatever
        // array getContent gives back.
        switch(fieldNumber){
            case -24304 : return message.getName(); 
            case 30606 : return message.getDescription(); 
            case 21080 : return message.getTitle(); 
            case 10598 : return message.getParentFolderId(); 
            case -27894 : return message.getContentTypeId(); 
            case -2889 : return message.getUserVersion(); 
            case -11901 : return message.getOwnerId(); 
            case -18544 : return message.getSeqNum(); 
            case -6227 : return message.isLastMessage(); 
            case -28169 : return message.getChunkGroupId(); 
            case 3202 : return message.getCompressionMethod(); 
            case 27169 : return message.getNotCompressedFullFileSize(); 
            case 7821 : return message.getContent(); 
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
        // Any number missing from the cases above, such as 1, returns null. The caller cannot
        // distinguish this from a field that is present but null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldNumber,  CreateFileHeaderChunkedRequestMessage message) {
        // There are no cases, so null comes back for every number, content's 7821 included.
        switch(fieldNumber){
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldNumber, Object fieldValue, CreateFileHeaderChunkedRequestMessage message) {
        // Each case casts to the field's registered class and then calls the setter, so a value of
        // the wrong type throws ClassCastException before the message changes. An unknown number
        // is ignored.
        switch(fieldNumber){
                case -24304 : message.setName((java.lang.String) fieldValue); break; 
                case 30606 : message.setDescription((java.lang.String) fieldValue); break; 
                case 21080 : message.setTitle((java.lang.String) fieldValue); break; 
                case 10598 : message.setParentFolderId((java.lang.Long) fieldValue); break; 
                case -27894 : message.setContentTypeId((java.lang.Long) fieldValue); break; 
                case -2889 : message.setUserVersion((java.lang.String) fieldValue); break; 
                case -11901 : message.setOwnerId((java.lang.Long) fieldValue); break; 
                case -18544 : message.setSeqNum((java.lang.Long) fieldValue); break; 
                // The cast is to the boxed Boolean, so a null value gets past the cast and reaches
                // setLastMessage.
                case -6227 : message.setLastMessage((Boolean) fieldValue); break; 
                case -28169 : message.setChunkGroupId((java.lang.Long) fieldValue); break; 
                case 3202 : message.setCompressionMethod((java.lang.String) fieldValue); break; 
                case 27169 : message.setNotCompressedFullFileSize((java.lang.Long) fieldValue); break; 
                // The array is passed to setContent as the same reference, with no length check.
                // For example, a 4-byte array under number 7821 becomes the content as given.
                case 7821 : message.setContent((byte[])fieldValue); break; 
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
    public void setCompressedFieldValue(short fieldNumber, byte value[], CreateFileHeaderChunkedRequestMessage message) {
        // No cases, so compressed bytes for any field are dropped without effect.
        switch(fieldNumber){
        }
    }

    @Override
    public CreateFileHeaderChunkedRequestMessage createNewInstance() {
        // A fresh message is returned on each call, so values written by setFieldValue go only
        // into that instance.
        return new CreateFileHeaderChunkedRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldNumber, byte value[], CreateFileHeaderChunkedRequestMessage message) {
        // No field here is lazily decoded, so the bytes are ignored for every number.
        switch(fieldNumber){
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldNumber,  CreateFileHeaderChunkedRequestMessage message) {
        // Always returns null, since no field has a lazy-decoding case.
        switch(fieldNumber){
        }
        return null;
    }

}
