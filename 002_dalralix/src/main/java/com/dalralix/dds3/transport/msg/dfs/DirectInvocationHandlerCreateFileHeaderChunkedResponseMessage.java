/*
 * Lets a binary transport read and write the thirteen fields of
 * CreateFileHeaderChunkedResponseMessage by short field number through the message's accessors.
 * init registers each field's name, number and class, and the two switches in getFieldValue and
 * setFieldValue must carry exactly the same numbers. createdFile is the only field whose class is
 * a message type, and chunkGroupId uses the same number as in the chunked request handler. The
 * compressed and lazy-decoding hooks have no cases, so every field takes the plain get and set
 * path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateFileHeaderChunkedResponseMessage extends DirectInvocationHandler<CreateFileHeaderChunkedResponseMessage> {

    private static final long serialVersionUID = 221999999824248813L;

    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        FieldInfo<?> fieldInfo;
        // Number 30657 must match the createdFile cases below. A mismatch would make this field
        // read as null and drop its writes without any error.
        fieldInfo = new FieldInfo<StorageFileHeader>("createdFile", (short) 30657 , StorageFileHeader.class);
        addField(fieldInfo);
        // chunkGroupId is registered as -28169 here and in the request handler, so the two entries
        // must change together.
        fieldInfo = new FieldInfo<Long>("chunkGroupId", (short) -28169 , Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("serverVersion", (short) -7648 , Long.class);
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
    public Object getFieldValue(short fieldNumber,  CreateFileHeaderChunkedResponseMessage message) {
        // For example, number 30657 returns getCreatedFile() and number -28169 returns
        // getChunkGroupId().
        switch(fieldNumber){
            case 30657 : return message.getCreatedFile(); 
            case -28169 : return message.getChunkGroupId(); 
            case -7648 : return message.getServerVersion(); 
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
        // An unregistered number falls through to null, the same result as a field that is
        // registered but unset.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldNumber,  CreateFileHeaderChunkedResponseMessage message) {
        // The switch has no cases, so this returns null for every number.
        switch(fieldNumber){
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldNumber, Object fieldValue, CreateFileHeaderChunkedResponseMessage message) {
        // A value whose type does not match the registered class throws ClassCastException at the
        // cast, before the setter runs. An unregistered number leaves the message untouched.
        switch(fieldNumber){
            // The value must already be a StorageFileHeader object. This handler does not convert
            // it from any other form.
            case 30657 : message.setCreatedFile((com.dalralix.dds3.transport.msg.dfs.StorageFileHeader) fieldValue); break; 
            case -28169 : message.setChunkGroupId((java.lang.Long) fieldValue); break; 
            case -7648 : message.setServerVersion((java.lang.Long) fieldValue); break; 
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
    public void setCompressedFieldValue(short fieldNumber, byte value[], CreateFileHeaderChunkedResponseMessage message) {
        // No field is compressed, so the bytes are ignored for any number.
        switch(fieldNumber){
        }
    }

    @Override
    public CreateFileHeaderChunkedResponseMessage createNewInstance() {
        // Each call returns a separate new message for the caller to populate.
        return new CreateFileHeaderChunkedResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldNumber, byte value[], CreateFileHeaderChunkedResponseMessage message) {
        // No cases, so lazily encoded bytes for any number are dropped.
        switch(fieldNumber){
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldNumber,  CreateFileHeaderChunkedResponseMessage message) {
        // Always returns null, because no field here is lazily decoded.
        switch(fieldNumber){
        }
        return null;
    }

}
