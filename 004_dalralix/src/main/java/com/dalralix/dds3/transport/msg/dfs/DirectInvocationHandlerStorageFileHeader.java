/*
 * Lets code that only knows short field ids read, write and create StorageFileHeader objects by
 * calling the matching getter or setter directly. init registers each field's name, id and value
 * class through addField. getFieldValue and setFieldValue switch on those same ids, so the id in
 * init, the case label and the cast class must stay in step for every field. A field registered in
 * init but missing from a switch reads as null and is never written, with no error. The compressed
 * and lazy-decoding hooks handle no ids for this message.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStorageFileHeader extends DirectInvocationHandler<StorageFileHeader> {

    /**
     * Java serialization identifier for the handler; changing it stops instances serialized under
     * the old value from being read back.
     */
    private static final long serialVersionUID = 221999999802966550L;

    /**
     * Builds the field table, one addField call per field; nothing in this class calls init
     * itself. The trailing fields from sessionId to counter use the same ids and classes as in the
     * folder and key handlers.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // Each id is an int literal cast to short, so it must lie in -32768..32767 and be unique
        // within this class. A repeated id would also become a duplicate case label, which the
        // switches below reject at compile time.
        fieldInfo = new FieldInfo("title", (short) 21080, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("versionsCount", (short) 7143, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("keysCount", (short) 20071, Long.class);
        addField(fieldInfo);

        // This field and the two after it hold nested objects rather than Strings or Longs;
        // StorageKey's own fields are listed by DirectInvocationHandlerStorageKey.
        fieldInfo = new FieldInfo("lastVersion", (short) -21820, StorageFileVersion.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("contentType", (short) -12973, FileContentType.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("ownerId", (short) -11901, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("key", (short) 7406, StorageKey.class);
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
     * Looks the id up in the switch and returns that getter's result; for example fieldId 7143
     * returns getVersionsCount() and -21820 returns the StorageFileVersion from getLastVersion().
     */
    @Override
    public Object getFieldValue(short fieldId, StorageFileHeader message) {
        switch (fieldId) {
            case 21080:
                return message.getTitle();
            case 7143:
                return message.getVersionsCount();
            case 20071:
                return message.getKeysCount();
            case -21820:
                return message.getLastVersion();
            case -12973:
                return message.getContentType();
            case -11901:
                return message.getOwnerId();
            case 7406:
                return message.getKey();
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
        // Reached for any id without a case, such as 0, so an unknown id and a field whose value
        // is null both yield null.
        return null;
    }

    /**
     * No field of this message is handled in compressed form: the empty switch makes this return
     * null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, StorageFileHeader message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the class registered in init for that id and passes it to the setter; for
     * example (short) -1307 with 42L calls setId(42L). A value of another class throws
     * ClassCastException. An unknown id matches no case and leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, StorageFileHeader message) {
        switch (fieldId) {
            case 21080:
                message.setTitle((String)value);
                break;
            case 7143:
                message.setVersionsCount((Long)value);
                break;
            case 20071:
                message.setKeysCount((Long)value);
                break;
            case -21820:
                message.setLastVersion((StorageFileVersion)value);
                break;
            case -12973:
                message.setContentType((FileContentType)value);
                break;
            case -11901:
                message.setOwnerId((Long)value);
                break;
            case 7406:
                message.setKey((StorageKey)value);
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
     * Empty switch, so no field accepts compressed bytes and the message is left as it was for any
     * id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StorageFileHeader message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, empty header that a caller can fill field by field through setFieldValue.
     */
    @Override
    public StorageFileHeader createNewInstance() {
        return new StorageFileHeader();
    }

    /**
     * No field is decoded lazily here; the empty switch ignores the bytes for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StorageFileHeader message) {
        switch (fieldId) {
        }
    }
    
    /**
     * Returns null for every id, as no field keeps undecoded bytes.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StorageFileHeader message) {
        switch (fieldId) {
        }
        return null;
    }
}
