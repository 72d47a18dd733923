/*
 * Gives by-id access to the twelve fields of a LoadVersionByIdResponseMessage. init records each
 * field's name, short id and class with addField. getFieldValue and setFieldValue turn an id into
 * a direct getter or setter call on the message. createNewInstance provides the empty message that
 * setFieldValue fills. The compressed and lazy-decoding hooks contain only default branches, so
 * none of these fields is compressed or lazily decoded.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadVersionByIdResponseMessage extends DirectInvocationHandler<LoadVersionByIdResponseMessage> {

    /**
     * Java serialization version id; altering it breaks reading of objects serialized under the
     * current value.
     */
    private static final long serialVersionUID = 221999998862230288L;

    /**
     * Ids registered here must match the case labels in getFieldValue and setFieldValue exactly.
     * If one side changes alone, the field silently reads as null and drops writes.
     */
    @Override
    public void init() {
        // StorageFileVersion has no import, so it resolves to the class of that name in this same
        // package.
        FieldInfo<?> info = new FieldInfo<>("version", (short) -20995, StorageFileVersion.class);
        addField(info);
        // serverVersion uses id -7648, the same id it has in the other response handlers here.
        info = new FieldInfo<>("serverVersion", (short) -7648, Long.class);
        addField(info);
        info = new FieldInfo<>("userName", (short) 14530, String.class);
        addField(info);
        info = new FieldInfo<>("sessionId", (short) 28132, String.class);
        addField(info);
        info = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(info);
    }

    /**
     * Returns the value of the getter selected by the id; for example, id -20995 returns
     * targetObject.getVersion() as a StorageFileVersion. Unregistered ids fall to default and
     * return null, which looks the same as a field whose value is null. targetObject is
     * dereferenced only for registered ids.
     */
    @Override
    public Object getFieldValue(short fieldInfoId, LoadVersionByIdResponseMessage targetObject) {
        switch (fieldInfoId) {
            case -31160:
                return targetObject.getUserId();
            case -29489:
                return targetObject.getSynchRequestId();
            case -28332:
                return targetObject.getTimestamp();
            case -23568:
                return targetObject.getCounter();
            case -23478:
                return targetObject.getSourceServiceType();
            case -20995:
                return targetObject.getVersion();
            case -7648:
                return targetObject.getServerVersion();
            case 9208:
                return targetObject.getAccountLoginId();
            case 14530:
                return targetObject.getUserName();
            case 15729:
                return targetObject.getSourceNode();
            case 17261:
                return targetObject.getRequestId();
            case 28132:
                return targetObject.getSessionId();
            default:
                return null;
        }
    }

    /**
     * No field is compressed, so this is null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldInfoId, LoadVersionByIdResponseMessage targetObject) {
        switch (fieldInfoId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the class from init and passes it on; for example, id -20995 casts to
     * StorageFileVersion and calls setVersion. A wrong type throws ClassCastException, and null
     * passes through to the setter. An id with no case is ignored.
     */
    @Override
    public void setFieldValue(short fieldInfoId, final Object value, LoadVersionByIdResponseMessage targetObject) {
        switch (fieldInfoId) {
            case -31160:
                targetObject.setUserId((String) value);
                break;
            case -29489:
                targetObject.setSynchRequestId((Long) value);
                break;
            case -28332:
                targetObject.setTimestamp((Long) value);
                break;
            case -23568:
                targetObject.setCounter((Long) value);
                break;
            case -23478:
                targetObject.setSourceServiceType((String) value);
                break;
            case -20995:
                targetObject.setVersion((StorageFileVersion) value);
                break;
            case -7648:
                targetObject.setServerVersion((Long) value);
                break;
            case 9208:
                targetObject.setAccountLoginId((String) value);
                break;
            case 14530:
                targetObject.setUserName((String) value);
                break;
            case 15729:
                targetObject.setSourceNode((String) value);
                break;
            case 17261:
                targetObject.setRequestId((String) value);
                break;
            case 28132:
                targetObject.setSessionId((String) value);
                break;
        }
    }

    /**
     * Has no cases, so compressed bytes are discarded for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldInfoId, final byte[] value, LoadVersionByIdResponseMessage targetObject) {
        switch (fieldInfoId) {
            default:
                break;
        }
    }

    /**
     * Creates a new message each time for decoding into.
     */
    @Override
    public LoadVersionByIdResponseMessage createNewInstance() {
        return new LoadVersionByIdResponseMessage();
    }

    /**
     * Does nothing for any id, because no field is lazily decoded.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldInfoId, byte[] value, LoadVersionByIdResponseMessage targetObject) {
        switch (fieldInfoId) {
            default:
                break;
        }
    }

    /**
     * Returns null for every id, matching the empty setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldInfoId, LoadVersionByIdResponseMessage targetObject) {
        switch (fieldInfoId) {
            default:
                return null;
        }
    }
}
