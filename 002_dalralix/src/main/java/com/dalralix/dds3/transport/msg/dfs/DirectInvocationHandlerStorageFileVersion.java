/*
 * Binds the fields of StorageFileVersion to short ids and Java types, and reads or writes each
 * field through a switch over those ids that calls the matching getter or setter. init declares 18
 * fields, and getFieldValue and setFieldValue must use exactly the ids and types it declares. The
 * first four fields occur only in this message. The other 14 reuse the ids of equally named fields
 * in the other handlers of this package. No field uses compressed or lazy-decoding access, so
 * those methods return null or leave the message unchanged.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStorageFileVersion
    extends DirectInvocationHandler<StorageFileVersion> {
    /**
     * Serialization version of this handler class; it must stay fixed for earlier serialized
     * instances to remain readable.
     */
    private static final long serialVersionUID = 222000002038197871L;

    /**
     * Any field added here also needs a case in both getFieldValue and setFieldValue. Without
     * those cases, reads of the field yield null and writes to it are dropped without error.
     */
    @Override
        public void init() {
        FieldInfo<?> f = new FieldInfo<>("version", (short)635, Long.class);
        addField(f);
        f = new FieldInfo<>("size", (short)101, Long.class);
        addField(f);
        f = new FieldInfo<>("storedSize", (short)-14074, Long.class);
        addField(f);
        // userVersion is typed String while version is Long, and the casts in setFieldValue follow
        // these declared types.
        f = new FieldInfo<>("userVersion", (short)-2889, String.class);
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
     * Returns null for ids not declared in init. For example, -21820, used for lastVersion in the
     * StorageFileHeader handler, has no case here and yields null.
     */
    @Override
    public Object getFieldValue(short fieldId, StorageFileVersion msg) {
        switch(fieldId) {
            case 635: return msg.getVersion();

            case 101: return msg.getSize();

            case -14074: return msg.getStoredSize();

            case -2889: return msg.getUserVersion();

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
     * No field is handled in compressed form, so null comes back for every id.
     */
    @Override
public byte[] getCompressedFieldValue(short fieldId, StorageFileVersion msg) {
    switch(fieldId) {
    }
    return null;
}

    /**
     * Casts value to the type registered for fieldId and passes it to the setter. A value of
     * another type throws ClassCastException, a null value is passed through, and an unknown id
     * changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, StorageFileVersion msg) {
        switch(fieldId) {
            case 635:
                msg.setVersion((Long) value);
                break;
            case 101:
                msg.setSize((Long) value);
                break;
            case -14074:
                msg.setStoredSize((Long) value);
                break;
            case -2889:
                msg.setUserVersion((String) value);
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
     * Empty switch: compressed bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StorageFileVersion msg) {
        switch(fieldId) {
        }
    }

    /**
     * Returns a new instance on each call; no instance is cached or reused.
     */
    @Override
    public StorageFileVersion createNewInstance(){
        return new StorageFileVersion();
    }

    /**
     * Ignores the bytes for every id, since no field here is lazily decoded.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StorageFileVersion msg) {
        switch(fieldId) {
        }

    }

    /**
     * Returns null for every id, consistent with the empty lazy setter.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StorageFileVersion msg) {
        switch(fieldId) {
        }
        return null;
    }
}
