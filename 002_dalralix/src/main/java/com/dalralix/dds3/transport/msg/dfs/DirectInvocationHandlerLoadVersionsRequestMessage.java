/*
 * Exposes the thirteen fields of a LoadVersionsRequestMessage through short numeric ids. init
 * registers each field's name, id and type via addField. getFieldValue and setFieldValue map the
 * same ids onto direct getter and setter calls. createNewInstance provides a blank message for
 * setFieldValue to fill. Every compressed and lazy-decoding method has only a default branch, so
 * those paths return null or do nothing for all ids.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadVersionsRequestMessage extends DirectInvocationHandler<LoadVersionsRequestMessage> {

    /**
     * Serialization version id; changing it prevents Java serialization from reading back
     * instances written with the present value.
     */
    private static final long serialVersionUID = 221999998410006695L;

    /**
     * Each addField here must have a matching case in both switch methods. An id present only here
     * makes that field read as null and ignore writes.
     */
    @Override
    public void init() {
        // fileHeaderId (-20620) is specific to this message; the other ids recur with the same
        // values in the sibling handlers.
        FieldInfo<?> info = new FieldInfo<>("fileHeaderId", (short) -20620, Long.class);
        addField(info);
        // wlEnvironmentKey (-28222) and clientVersion (-2729) match the ids used in the
        // LoadVersionByIdRequestMessage handler.
        info = new FieldInfo<>("wlEnvironmentKey", (short) -28222, String.class);
        addField(info);
        info = new FieldInfo<>("clientVersion", (short) -2729, Long.class);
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
     * Returns the result of the getter chosen by the id; for example, id -20620 returns
     * targetObject.getFileHeaderId(). An id not registered in init yields null without touching
     * targetObject. For any registered id, targetObject must be non-null.
     */
    @Override
    public Object getFieldValue(short fieldInfoId, LoadVersionsRequestMessage targetObject) {
        switch (fieldInfoId) {
            case -31160:
                return targetObject.getUserId();
            case -29489:
                return targetObject.getSynchRequestId();
            case -28332:
                return targetObject.getTimestamp();
            case -28222:
                return targetObject.getWlEnvironmentKey();
            case -23568:
                return targetObject.getCounter();
            case -23478:
                return targetObject.getSourceServiceType();
            case -20620:
                return targetObject.getFileHeaderId();
            case -2729:
                return targetObject.getClientVersion();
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
     * Has no case, so null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldInfoId, LoadVersionsRequestMessage targetObject) {
        switch (fieldInfoId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the registered type and calls the setter; for example, id -20620 casts to
     * Long and calls setFileHeaderId. A value of another type throws ClassCastException, and null
     * passes every cast unchanged. Unknown ids fall through with no effect.
     */
    @Override
    public void setFieldValue(short fieldInfoId, final Object value, LoadVersionsRequestMessage targetObject) {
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
            case -28222:
                targetObject.setWlEnvironmentKey((String) value);
                break;
            case -23568:
                targetObject.setCounter((Long) value);
                break;
            case -23478:
                targetObject.setSourceServiceType((String) value);
                break;
            case -20620:
                targetObject.setFileHeaderId((Long) value);
                break;
            case -2729:
                targetObject.setClientVersion((Long) value);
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
     * Has no cases, so the compressed bytes are ignored whatever the id.
     */
    @Override
    public void setCompressedFieldValue(short fieldInfoId, final byte[] value, LoadVersionsRequestMessage targetObject) {
        switch (fieldInfoId) {
            default:
                break;
        }
    }

    /**
     * Constructs a new message on every call.
     */
    @Override
    public LoadVersionsRequestMessage createNewInstance() {
        return new LoadVersionsRequestMessage();
    }

    /**
     * Ignores the bytes for every id, since no field decodes lazily.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldInfoId, byte[] value, LoadVersionsRequestMessage targetObject) {
        switch (fieldInfoId) {
            default:
                break;
        }
    }

    /**
     * Returns null for every id, consistent with the setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldInfoId, LoadVersionsRequestMessage targetObject) {
        switch (fieldInfoId) {
            default:
                return null;
        }
    }
}
