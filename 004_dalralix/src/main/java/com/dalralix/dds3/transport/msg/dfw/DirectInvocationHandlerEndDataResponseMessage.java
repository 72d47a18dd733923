/*
 * Maps an EndDataResponseMessage to and from numbered fields for the binary protocol's
 * DirectInvocationHandler. init registers chunkAmount plus the eight header fields shared with the
 * other handlers, each with a short id and type. getFieldValue and setFieldValue dispatch on the
 * same ids to the message's accessors. The compressed and lazy-decoding hooks have no cases, so
 * chunkAmount and the header fields move only through the plain get and set path.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEndDataResponseMessage extends DirectInvocationHandler<EndDataResponseMessage> {

    /**
     * Fixed serialization id, so the serialized form of this handler stays stable across rebuilds.
     */
    private static final long serialVersionUID = 221999999976936659L;

    /**
     * Each id registered here must appear in both switches below, or that field cannot be read or
     * written.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // chunkAmount is registered as primitive int, unlike the boxed types used for the header
        // fields.
        fieldInfo = new FieldInfo("chunkAmount", (short) -14964, int.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the getter result for fieldId; for example, (short) -14964 gives
     * message.getChunkAmount() as an Object. An unknown id returns null.
     */
    public Object getFieldValue(short fieldId, EndDataResponseMessage message) {
        switch (fieldId) {
            case (short) 9208: return message.getAccountLoginId();
            case (short) -23568: return message.getCounter();
            case (short) 17261: return message.getRequestId();
            case (short) -29489: return message.getSynchRequestId();
            case (short) 15729: return message.getSourceNode();
            case (short) -23478: return message.getSourceServiceType();
            case (short) -28332: return message.getTimestamp();
            case (short) -31160: return message.getUserId();
            case (short) -14964: return message.getChunkAmount();
            default: return null;
        }
    }

    /**
     * Every id returns null because no field is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, EndDataResponseMessage message) {
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Casts value to the registered type and calls the setter. A wrong type throws
     * ClassCastException, and unknown ids are skipped.
     */
    public void setFieldValue(short fieldId, Object value, EndDataResponseMessage message) {
        switch (fieldId) {
            case (short) 9208: message.setAccountLoginId((java.lang.String) value);break;
            case (short) -23568: message.setCounter((java.lang.Long) value);break;
            case (short) 17261: message.setRequestId((java.lang.String) value);break;
            case (short) -29489: message.setSynchRequestId((java.lang.Long) value);break;
            case (short) 15729: message.setSourceNode((java.lang.String) value);break;
            case (short) -23478: message.setSourceServiceType((java.lang.String) value);break;
            case (short) -28332: message.setTimestamp((java.lang.Long) value);break;
            case (short) -31160: message.setUserId((java.lang.String) value);break;
            // The value is cast to boxed Integer even though init registers int.class, so callers
            // must supply an Integer object.
            case (short) -14964: message.setChunkAmount((java.lang.Integer) value);break;
        }
    }

    /**
     * The empty switch ignores compressed data for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, EndDataResponseMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, empty end-of-data message for decoding to populate.
     */
    public EndDataResponseMessage createNewInstance() {
        return new EndDataResponseMessage();
    }

    /**
     * Has no cases, so lazily decoded bytes are never applied.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, EndDataResponseMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * The switch is empty, so null is returned for all ids.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, EndDataResponseMessage message) {
        switch (fieldId) {
        }
        return null;
    }

}
