/*
 * Maps the thirteen fields of a request that loads a folder by its id onto short numeric ids for
 * the binary transport layer. init lists folderId first, then the same request header fields as
 * the other request handlers here. getFieldValue and setFieldValue look up those ids and call the
 * message's accessors, while createNewInstance gives an empty message to fill. An id must appear
 * consistently in init and in both switches; a missing case makes reads return null and writes do
 * nothing. The compressed and lazy-decoding methods have empty switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadFolderByIdRequestMessage extends DirectInvocationHandler<LoadFolderByIdRequestMessage> {

    /**
     * Version id compared by Java serialization when a serialized handler is read back; changing
     * it breaks reading of earlier data.
     */
    private static final long serialVersionUID = 222000000927436204L;

    /**
     * Registers each field with its name, short id and value class; all thirteen are String or
     * Long, and each class matches the cast in setFieldValue.
     */
    @Override
    public void init() {
        // folderId (26233) is the only field particular to this request and the largest positive
        // id registered here.
        FieldInfo<?> fieldInfo = new FieldInfo<Long>("folderId", (short) 26233, Long.class);
        addField(fieldInfo);
        // The following entries reuse the shared ids, such as clientVersion -2729 and sessionId
        // 28132, found in the sibling request handlers.
        fieldInfo = new FieldInfo<String>("wlEnvironmentKey", (short) -28222, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("clientVersion", (short) -2729, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    /**
     * Finds the getter for an id, with cases sorted ascending, so 26233 falls between 17261 and
     * 28132. An id such as -20620, registered only by the file-header request, yields null.
     */
    @Override
    public Object getFieldValue(short fieldId, LoadFolderByIdRequestMessage message) {
        // Left null when no case matches; a null from a getter looks the same to the caller.
        Object result = null;
        switch(fieldId) {
            case -31160:
                result = ((LoadFolderByIdRequestMessage)message).getUserId();
                break;
            case -29489:
                result = ((LoadFolderByIdRequestMessage)message).getSynchRequestId();
                break;
            case -28332:
                result = ((LoadFolderByIdRequestMessage)message).getTimestamp();
                break;
            case -28222:
                result = ((LoadFolderByIdRequestMessage)message).getWlEnvironmentKey();
                break;
            case -23568:
                result = ((LoadFolderByIdRequestMessage)message).getCounter();
                break;
            case -23478:
                result = ((LoadFolderByIdRequestMessage)message).getSourceServiceType();
                break;
            case -2729:
                result = ((LoadFolderByIdRequestMessage)message).getClientVersion();
                break;
            case 9208:
                result = ((LoadFolderByIdRequestMessage)message).getAccountLoginId();
                break;
            case 14530:
                result = ((LoadFolderByIdRequestMessage)message).getUserName();
                break;
            case 15729:
                result = ((LoadFolderByIdRequestMessage)message).getSourceNode();
                break;
            case 17261:
                result = ((LoadFolderByIdRequestMessage)message).getRequestId();
                break;
            // Returns the id of the requested folder.
            case 26233:
                result = ((LoadFolderByIdRequestMessage)message).getFolderId();
                break;
            case 28132:
                result = ((LoadFolderByIdRequestMessage)message).getSessionId();
                break;
        }
        return result;
    }

    /**
     * No field is compressed, so every id yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadFolderByIdRequestMessage message) {
        byte[] result = null;
        switch(fieldId) {
        }
        return result;
    }

    /**
     * Assigns a field by id, casting value to the registered class. Mismatched types throw
     * ClassCastException; unlisted ids leave the message as it was.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, LoadFolderByIdRequestMessage message) {
        switch(fieldId) {
            case -31160:
                ((LoadFolderByIdRequestMessage)message).setUserId((String)value);
                break;
            case -29489:
                ((LoadFolderByIdRequestMessage)message).setSynchRequestId((Long)value);
                break;
            case -28332:
                ((LoadFolderByIdRequestMessage)message).setTimestamp((Long)value);
                break;
            case -28222:
                ((LoadFolderByIdRequestMessage)message).setWlEnvironmentKey((String)value);
                break;
            case -23568:
                ((LoadFolderByIdRequestMessage)message).setCounter((Long)value);
                break;
            case -23478:
                ((LoadFolderByIdRequestMessage)message).setSourceServiceType((String)value);
                break;
            case -2729:
                ((LoadFolderByIdRequestMessage)message).setClientVersion((Long)value);
                break;
            case 9208:
                ((LoadFolderByIdRequestMessage)message).setAccountLoginId((String)value);
                break;
            case 14530:
                ((LoadFolderByIdRequestMessage)message).setUserName((String)value);
                break;
            case 15729:
                ((LoadFolderByIdRequestMessage)message).setSourceNode((String)value);
                break;
            case 17261:
                ((LoadFolderByIdRequestMessage)message).setRequestId((String)value);
                break;
            // folderId requires a Long; passing an Integer such as 7 fails the cast, while null
            // passes through to the setter.
            case 26233:
                ((LoadFolderByIdRequestMessage)message).setFolderId((Long)value);
                break;
            case 28132:
                ((LoadFolderByIdRequestMessage)message).setSessionId((String)value);
                break;
        }
    }

    /**
     * The empty switch ignores compressed bytes for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadFolderByIdRequestMessage message) {
        switch(fieldId) {
        }
    }

    /**
     * Each call returns a new, empty folder request for setFieldValue to populate.
     */
    @Override
    public LoadFolderByIdRequestMessage createNewInstance() {
        return new LoadFolderByIdRequestMessage();
    }

    /**
     * No field is decoded lazily, so the bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadFolderByIdRequestMessage message) {
        switch(fieldId) {
        }
    }

    /**
     * Returns null for every id, as nothing is ever stored lazily for this message.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadFolderByIdRequestMessage message) {
        byte[] result = null;
        switch(fieldId) {
        }
        return result;
    }

}
