/*
 * Gives id-based access to a StorageFolder: init lists each field's name, short id and value class
 * through addField. getFieldValue and setFieldValue switch on those ids and call the folder's
 * getter or setter directly. Ids shared with the file header and key handlers, such as -1307 for
 * id and -24304 for name, keep the same value and class. The compressed and lazy-decoding hooks
 * have no cases, so they return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerStorageFolder extends DirectInvocationHandler<StorageFolder> {

    /**
     * Java serialization identifier; it differs from the other handlers' values and should not be
     * changed once instances have been serialized.
     */
    private static final long serialVersionUID = 221999999524496859L;

    /**
     * Registers the folder-specific counts and content-type fields first, then the fields common
     * to all three handlers. A new field needs an id not yet used in this class, plus a matching
     * case in both switches.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo("subfoldersCount", (short) -15348, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("subfilesCount", (short) 31626, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("contentTypeId", (short) -27894, Long.class);
        addField(fieldInfo);

        // The registered class is the raw List, so the element type is not recorded here.
        fieldInfo = new FieldInfo("fileContentTypes", (short) -5088, List.class);
        addField(fieldInfo);

        // From here on the ids repeat those of the file header handler for the same field names,
        // so a field with a given name has one id across these message types.
        fieldInfo = new FieldInfo("ownerId", (short) -11901, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("id", (short) -1307, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("created", (short) -6323, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("lastModified", (short) -15689, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("description", (short) 30606, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("name", (short) -24304, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    /**
     * Returns the getter result for a known id; for example -15348 returns getSubfoldersCount()
     * and -5088 returns the list from getFileContentTypes().
     */
    @Override
    public Object getFieldValue(short fieldId, StorageFolder message) {
        switch (fieldId) {
            case -15348:
                return message.getSubfoldersCount();
            case 31626:
                return message.getSubfilesCount();
            case -27894:
                return message.getContentTypeId();
            case -5088:
                return message.getFileContentTypes();
            case -11901:
                return message.getOwnerId();
            case -1307:
                return message.getId();
            case -6323:
                return message.getCreated();
            case -15689:
                return message.getLastModified();
            case 30606:
                return message.getDescription();
            case -24304:
                return message.getName();
            case 28132:
                return message.getSessionId();
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
        }
        // Any id without a case, such as one that belongs only to the file header like 21080, ends
        // here as null.
        return null;
    }

    /**
     * With no cases, this returns null for every id, so no folder field is handled in compressed
     * form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, StorageFolder message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered class and hands it to the setter; e.g. (short) 31626 with 7L
     * calls setSubfilesCount(7L). A mismatched class throws ClassCastException, and unknown ids
     * are ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, StorageFolder message) {
        switch (fieldId) {
            case -15348:
                message.setSubfoldersCount((Long)value);
                break;
            case 31626:
                message.setSubfilesCount((Long)value);
                break;
            case -27894:
                message.setContentTypeId((Long)value);
                break;
            case -5088:
                // The raw List cast checks only that value is a List; its elements are passed on
                // unchecked.
                message.setFileContentTypes((List)value);
                break;
            case -11901:
                message.setOwnerId((Long)value);
                break;
            case -1307:
                message.setId((Long)value);
                break;
            case -6323:
                message.setCreated((Long)value);
                break;
            case -15689:
                message.setLastModified((Long)value);
                break;
            case 30606:
                message.setDescription((String)value);
                break;
            case -24304:
                message.setName((String)value);
                break;
            case 28132:
                message.setSessionId((String)value);
                break;
            case -29489:
                message.setSynchRequestId((Long)value);
                break;
            case -31160:
                message.setUserId((String)value);
                break;
            case 17261:
                message.setRequestId((String)value);
                break;
            case 9208:
                message.setAccountLoginId((String)value);
                break;
            case 15729:
                message.setSourceNode((String)value);
                break;
            case -23478:
                message.setSourceServiceType((String)value);
                break;
            case -28332:
                message.setTimestamp((Long)value);
                break;
            case -23568:
                message.setCounter((Long)value);
                break;
        }
    }

    /**
     * Empty switch: compressed bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StorageFolder message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a fresh folder with no fields set, to be filled through setFieldValue.
     */
    @Override
    public StorageFolder createNewInstance() {
        return new StorageFolder();
    }

    /**
     * No folder field is decoded lazily, so the bytes are dropped for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StorageFolder message) {
        switch (fieldId) {
        }
    }
    
    /**
     * Always null, as no folder field keeps undecoded bytes.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StorageFolder message) {
        switch (fieldId) {
        }
        return null;
    }
}
