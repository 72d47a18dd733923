/*
 * Maps each StorageFileHeader property to a short numeric field id and a Java type so the message
 * can be read and written by id rather than by name. init registers the name, id and type of each
 * property. getFieldValue and setFieldValue then switch on those same ids and call the message's
 * getters and setters directly. The ids in init and in both switches must stay identical; a
 * mismatch leaves a registered field with no getter or setter behind it. No field uses the
 * compressed or lazy-decoding paths, so those four methods do nothing for any id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStorageFileHeader
    extends DirectInvocationHandler<StorageFileHeader> {
    /**
     * Fixed serialization version for this handler; changing it makes previously serialized
     * instances of the class fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 221999999802966550L;

    /**
     * Registers 21 fields. Properties with the same name use the same id in every handler of this
     * package, for example id -1307 and name -24304, so common properties are identified alike
     * across message types.
     */
    @Override
        public void init() {
        FieldInfo<?> f = new FieldInfo<>("title", (short)21080, String.class);
        addField(f);
        f = new FieldInfo<>("versionsCount", (short)7143, Long.class);
        addField(f);
        f = new FieldInfo<>("keysCount", (short)20071, Long.class);
        addField(f);
        // lastVersion and key hold nested message types, and each of those types has its own
        // handler in this package that registers its inner fields.
        f = new FieldInfo<>("lastVersion", (short)-21820, StorageFileVersion.class);
        addField(f);
        f = new FieldInfo<>("contentType", (short)-12973, FileContentType.class);
        addField(f);
        f = new FieldInfo<>("ownerId", (short)-11901, Long.class);
        addField(f);
        f = new FieldInfo<>("key", (short)7406, StorageKey.class);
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
     * Returns the property for fieldId by calling its getter. An id with no case falls through the
     * switch and yields null, which the caller cannot tell apart from a property whose getter
     * returned null.
     */
    @Override
    public Object getFieldValue(short fieldId, StorageFileHeader msg) {
        // Case labels are int constants compared with the short id, so each must lie within -32768
        // to 32767. Java rejects duplicate labels at compile time, which keeps every id unique
        // within one handler.
        switch(fieldId) {
            case 21080: return msg.getTitle();

            case 7143: return msg.getVersionsCount();

            case 20071: return msg.getKeysCount();

            case -21820: return msg.getLastVersion();

            case -12973: return msg.getContentType();

            case -11901: return msg.getOwnerId();

            case 7406: return msg.getKey();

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
     * No field of this message is handled in compressed form, so the empty switch falls through
     * and null is returned for every id.
     */
    @Override
public byte[] getCompressedFieldValue(short fieldId, StorageFileHeader msg) {
    switch(fieldId) {
    }
    return null;
}

    /**
     * Writes value into the property named by fieldId, and unknown ids are ignored without error.
     * Each cast must agree with the type declared for that id in init: an Integer sent for a Long
     * id throws ClassCastException, while a null value passes every cast and reaches the setter as
     * is.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, StorageFileHeader msg) {
        switch(fieldId) {
            case 21080:
                msg.setTitle((String) value);
                break;
            case 7143:
                msg.setVersionsCount((Long) value);
                break;
            case 20071:
                msg.setKeysCount((Long) value);
                break;
            case -21820:
                msg.setLastVersion((StorageFileVersion) value);
                break;
            case -12973:
                msg.setContentType((FileContentType) value);
                break;
            case -11901:
                msg.setOwnerId((Long) value);
                break;
            case 7406:
                msg.setKey((StorageKey) value);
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
     * Has no cases, so compressed bytes for any id are discarded and msg is left unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StorageFileHeader msg) {
        switch(fieldId) {
        }
    }

    /**
     * Each call returns a new StorageFileHeader, so separate messages never share one instance
     * through this method.
     */
    @Override
    public StorageFileHeader createNewInstance(){
        return new StorageFileHeader();
    }

    /**
     * No field uses lazy decoding here; the raw bytes are ignored and msg is left unchanged.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StorageFileHeader msg) {
        switch(fieldId) {
        }

    }

    /**
     * Returns null for every id, matching the empty setLazyDecodingFieldValue above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StorageFileHeader msg) {
        switch(fieldId) {
        }
        return null;
    }
}
