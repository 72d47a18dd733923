/*
 * Exposes the fields of StorageFolder by short id and Java type. init declares 19 fields, and
 * getFieldValue and setFieldValue dispatch on the same ids to the folder's getters and setters.
 * The first four fields appear in no other handler of this package. ownerId and the remaining
 * fields reuse the ids of equally named fields elsewhere. fileContentTypes is the only
 * collection-valued field and is declared with the raw List type, so no element type is recorded
 * for it. The compressed and lazy-decoding methods handle no field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerStorageFolder
    extends DirectInvocationHandler<StorageFolder> {
    /**
     * Fixed serialization version; altering it breaks deserialization of instances serialized
     * under the old value.
     */
    private static final long serialVersionUID = 221999999524496859L;

    /**
     * Each registration pairs a name with an id and a type. The id must also appear as a case in
     * both switches below, and the type must match the cast in setFieldValue.
     */
    @Override
        public void init() {
        FieldInfo<?> f = new FieldInfo<>("subfoldersCount", (short)-15348, Long.class);
        addField(f);
        f = new FieldInfo<>("subfilesCount", (short)31626, Long.class);
        addField(f);
        f = new FieldInfo<>("contentTypeId", (short)-27894, Long.class);
        addField(f);
        // List.class is a raw class literal and cannot express an element type, so only the
        // container type is declared for this field.
        f = new FieldInfo<>("fileContentTypes", (short)-5088, List.class);
        addField(f);
        f = new FieldInfo<>("ownerId", (short)-11901, Long.class);
        addField(f);
        f = new FieldInfo<>("id", (short)-1307, Long.class);
        addField(f);
        f = new FieldInfo<>("created", (short)-6323, Long.class);
        addField(f);
        f = new FieldInfo<>("lastModified", (short)-15689, Long.class);
        addField(f);
        f = new FieldInfo<>("description", (short)30606, String.class);
        addField(f);
        f = new FieldInfo<>("name", (short)-24304, String.class);
        addField(f);
        f = new FieldInfo<>("sessionId", (short)28132, String.class);
        addField(f);
        f = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        addField(f);
        f = new FieldInfo<>("userId", (short)-31160, String.class);
        addField(f);
        f = new FieldInfo<>("requestId", (short)17261, String.class);
        addField(f);
        f = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        addField(f);
        f = new FieldInfo<>("sourceNode", (short)15729, String.class);
        addField(f);
        f = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        addField(f);
        f = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        addField(f);
        f = new FieldInfo<>("counter", (short)-23568, Long.class);
        addField(f);
    }

    /**
     * Dispatches on fieldId to the matching getter. Ids shared with other messages, such as
     * ownerId -11901, resolve the same way they do in the StorageFileHeader handler. Any id
     * without a case returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, StorageFolder msg) {
        switch(fieldId) {
            case -15348: return msg.getSubfoldersCount();

            case 31626: return msg.getSubfilesCount();

            case -27894: return msg.getContentTypeId();

            case -5088: return msg.getFileContentTypes();

            case -11901: return msg.getOwnerId();

            case -1307: return msg.getId();

            case -6323: return msg.getCreated();

            case -15689: return msg.getLastModified();

            case 30606: return msg.getDescription();

            case -24304: return msg.getName();

            case 28132: return msg.getSessionId();

            case -29489: return msg.getSynchRequestId();

            case -31160: return msg.getUserId();

            case 17261: return msg.getRequestId();

            case 9208: return msg.getAccountLoginId();

            case 15729: return msg.getSourceNode();

            case -23478: return msg.getSourceServiceType();

            case -28332: return msg.getTimestamp();

            case -23568: return msg.getCounter();
        }
        return null;
    }

    /**
     * No field here is compressed, so every id falls through and null is returned.
     */
    @Override
public byte[] getCompressedFieldValue(short fieldId, StorageFolder msg) {
    switch(fieldId) {
    }
    return null;
}

    /**
     * Sets the property for fieldId after casting value to its declared type. A value of the wrong
     * type throws ClassCastException, null is passed through unchanged, and an unlisted id is
     * ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, StorageFolder msg) {
        switch(fieldId) {
            case -15348:
                msg.setSubfoldersCount((Long) value);
                break;
            case 31626:
                msg.setSubfilesCount((Long) value);
                break;
            case -27894:
                msg.setContentTypeId((Long) value);
                break;
            // The raw cast checks only that value is a List. Its elements are not checked at this
            // point, so an element of an unexpected type is not detected here.
            case -5088:
                msg.setFileContentTypes((List) value);
                break;
            case -11901:
                msg.setOwnerId((Long) value);
                break;
            case -1307:
                msg.setId((Long) value);
                break;
            case -6323:
                msg.setCreated((Long) value);
                break;
            case -15689:
                msg.setLastModified((Long) value);
                break;
            case 30606:
                msg.setDescription((String) value);
                break;
            case -24304:
                msg.setName((String) value);
                break;
            case 28132:
                msg.setSessionId((String) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * No case exists, so compressed input is discarded for every id and msg is unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StorageFolder msg) {
        switch(fieldId) {
        }
    }

    /**
     * Builds a new, separate StorageFolder on every call.
     */
    @Override
    public StorageFolder createNewInstance(){
        return new StorageFolder();
    }

    /**
     * Lazy decoding applies to no field, so the bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StorageFolder msg) {
        switch(fieldId) {
        }

    }

    /**
     * Returns null for every id, in line with the empty lazy setter.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StorageFolder msg) {
        switch(fieldId) {
        }
        return null;
    }
}
