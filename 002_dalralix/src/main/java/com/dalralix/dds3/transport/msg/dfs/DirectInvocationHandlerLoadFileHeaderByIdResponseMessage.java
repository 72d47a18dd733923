/*
 * Maps the twelve fields of the response to a file-header load onto short numeric ids for the
 * binary transport layer. init registers the fields, beginning with the StorageFileHeader object
 * under the name "file" and serverVersion. Reads and writes go through the two switch methods,
 * which call the message's getters and setters for each id registered in init. createNewInstance
 * provides an empty message for setFieldValue to fill. No field uses the compressed or
 * lazy-decoding path, whose switches are empty.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadFileHeaderByIdResponseMessage extends DirectInvocationHandler<LoadFileHeaderByIdResponseMessage> {

    /**
     * Fixed serialization identifier; Java serialization matches it against the value stored with
     * a serialized instance and rejects a mismatch.
     */
    private static final long serialVersionUID = 221999999647461175L;

    /**
     * Enters each field's name, id and type into the handler's field table. The types must line up
     * with the casts in setFieldValue; "file" is a StorageFileHeader in both places.
     */
    @Override
    public void init() {
        // "file" (-4822) carries the loaded header as a StorageFileHeader object, unlike the
        // scalar header fields that follow.
        FieldInfo<?> fieldInfo = new FieldInfo<StorageFileHeader>("file", (short) -4822, StorageFileHeader.class);
        addField(fieldInfo);
        // serverVersion uses id -7648, the same id as in the community-user response handler.
        fieldInfo = new FieldInfo<Long>("serverVersion", (short) -7648, Long.class);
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
     * Returns the field for the given id, with cases in ascending order (-7648 before -4822). The
     * request's own id -20620 (fileHeaderId) is not registered here and returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, LoadFileHeaderByIdResponseMessage message) {
        Object result = null;
        switch(fieldId) {
            case -31160:
                result = ((LoadFileHeaderByIdResponseMessage)message).getUserId();
                break;
            case -29489:
                result = ((LoadFileHeaderByIdResponseMessage)message).getSynchRequestId();
                break;
            case -28332:
                result = ((LoadFileHeaderByIdResponseMessage)message).getTimestamp();
                break;
            case -23568:
                result = ((LoadFileHeaderByIdResponseMessage)message).getCounter();
                break;
            case -23478:
                result = ((LoadFileHeaderByIdResponseMessage)message).getSourceServiceType();
                break;
            case -7648:
                result = ((LoadFileHeaderByIdResponseMessage)message).getServerVersion();
                break;
            // Hands back the StorageFileHeader held by the message, as its getter supplies it.
            case -4822:
                result = ((LoadFileHeaderByIdResponseMessage)message).getFile();
                break;
            case 9208:
                result = ((LoadFileHeaderByIdResponseMessage)message).getAccountLoginId();
                break;
            case 14530:
                result = ((LoadFileHeaderByIdResponseMessage)message).getUserName();
                break;
            case 15729:
                result = ((LoadFileHeaderByIdResponseMessage)message).getSourceNode();
                break;
            case 17261:
                result = ((LoadFileHeaderByIdResponseMessage)message).getRequestId();
                break;
            case 28132:
                result = ((LoadFileHeaderByIdResponseMessage)message).getSessionId();
                break;
        }
        return result;
    }

    /**
     * Has no compressed fields, so null is the only result.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadFileHeaderByIdResponseMessage message) {
        byte[] result = null;
        switch(fieldId) {
        }
        return result;
    }

    /**
     * Casts value to the field's declared class and passes it to the setter. A wrong type throws
     * ClassCastException, and an id outside the cases is silently skipped.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, LoadFileHeaderByIdResponseMessage message) {
        switch(fieldId) {
            case -31160:
                ((LoadFileHeaderByIdResponseMessage)message).setUserId((String)value);
                break;
            case -29489:
                ((LoadFileHeaderByIdResponseMessage)message).setSynchRequestId((Long)value);
                break;
            case -28332:
                ((LoadFileHeaderByIdResponseMessage)message).setTimestamp((Long)value);
                break;
            case -23568:
                ((LoadFileHeaderByIdResponseMessage)message).setCounter((Long)value);
                break;
            case -23478:
                ((LoadFileHeaderByIdResponseMessage)message).setSourceServiceType((String)value);
                break;
            case -7648:
                ((LoadFileHeaderByIdResponseMessage)message).setServerVersion((Long)value);
                break;
            // For -4822, only a StorageFileHeader or null gets past the cast.
            case -4822:
                ((LoadFileHeaderByIdResponseMessage)message).setFile((StorageFileHeader)value);
                break;
            case 9208:
                ((LoadFileHeaderByIdResponseMessage)message).setAccountLoginId((String)value);
                break;
            case 14530:
                ((LoadFileHeaderByIdResponseMessage)message).setUserName((String)value);
                break;
            case 15729:
                ((LoadFileHeaderByIdResponseMessage)message).setSourceNode((String)value);
                break;
            case 17261:
                ((LoadFileHeaderByIdResponseMessage)message).setRequestId((String)value);
                break;
            case 28132:
                ((LoadFileHeaderByIdResponseMessage)message).setSessionId((String)value);
                break;
        }
    }

    /**
     * With no cases, compressed bytes are discarded for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadFileHeaderByIdResponseMessage message) {
        switch(fieldId) {
        }
    }

    /**
     * Creates a fresh response object on each call, so decoded messages never share an instance.
     */
    @Override
    public LoadFileHeaderByIdResponseMessage createNewInstance() {
        return new LoadFileHeaderByIdResponseMessage();
    }

    /**
     * Does nothing for any id: this message defines no lazily decoded field.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadFileHeaderByIdResponseMessage message) {
        switch(fieldId) {
        }
    }

    /**
     * Returns null in all cases, consistent with the empty lazy-decoding setter.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadFileHeaderByIdResponseMessage message) {
        byte[] result = null;
        switch(fieldId) {
        }
        return result;
    }

}
