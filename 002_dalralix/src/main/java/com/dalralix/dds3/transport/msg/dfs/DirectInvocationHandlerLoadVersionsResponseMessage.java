/*
 * Provides id-based reads and writes for the twelve fields of a LoadVersionsResponseMessage. init
 * registers name, short id and value class for each field with addField. getFieldValue and
 * setFieldValue switch on those ids and forward to the message's accessors. createNewInstance
 * hands out the empty message that setFieldValue fills. The compressed and lazy-decoding hooks
 * have no cases, so every id gets null back or is ignored there.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerLoadVersionsResponseMessage extends DirectInvocationHandler<LoadVersionsResponseMessage> {

    /**
     * Java serialization version id; a changed value makes previously serialized instances fail to
     * load.
     */
    private static final long serialVersionUID = 222000001670218807L;

    /**
     * The ids listed here and the case labels in getFieldValue and setFieldValue must stay in
     * step. A field whose id is missing from a switch reads as null or drops its writes.
     */
    @Override
    public void init() {
        // versions is registered with the raw List class only, so nothing here records the element
        // type.
        FieldInfo<?> info = new FieldInfo<>("versions", (short) 10034, List.class);
        addField(info);
        // serverVersion keeps id -7648, as it does in the other response handlers.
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
     * Returns the boxed result of the matching getter; for example, id 10034 returns
     * targetObject.getVersions(). An unregistered id returns null, the same as a field holding
     * null. targetObject is dereferenced only when the id is registered.
     */
    @Override
    public Object getFieldValue(short fieldInfoId, LoadVersionsResponseMessage targetObject) {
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
            case -7648:
                return targetObject.getServerVersion();
            case 9208:
                return targetObject.getAccountLoginId();
            case 10034:
                return targetObject.getVersions();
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
     * No case exists, so null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldInfoId, LoadVersionsResponseMessage targetObject) {
        switch (fieldInfoId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the type registered in init and sets it; for example, id 17261 casts to
     * String and calls setRequestId. A mismatched type throws ClassCastException, and an unknown
     * id leaves the message untouched.
     */
    @Override
    public void setFieldValue(short fieldInfoId, final Object value, LoadVersionsResponseMessage targetObject) {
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
            case -7648:
                targetObject.setServerVersion((Long) value);
                break;
            case 9208:
                targetObject.setAccountLoginId((String) value);
                break;
            case 10034:
                // The raw List cast checks only that value is a List, not the types of its
                // elements.
                targetObject.setVersions((List) value);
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
     * Has no cases, so bytes are discarded for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldInfoId, final byte[] value, LoadVersionsResponseMessage targetObject) {
        switch (fieldInfoId) {
            default:
                break;
        }
    }

    /**
     * Returns a newly constructed message on each call.
     */
    @Override
    public LoadVersionsResponseMessage createNewInstance() {
        return new LoadVersionsResponseMessage();
    }

    /**
     * Has no lazily decoded fields, so this does nothing for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldInfoId, byte[] value, LoadVersionsResponseMessage targetObject) {
        switch (fieldInfoId) {
            default:
                break;
        }
    }

    /**
     * Returns null for every id, matching the empty setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldInfoId, LoadVersionsResponseMessage targetObject) {
        switch (fieldInfoId) {
            default:
                return null;
        }
    }
}
