/*
 * Maps an ExecutedCandlesBroadcastMessage to and from numbered fields for the binary protocol's
 * DirectInvocationHandler. init registers lastExecutedCandlesBroadcastTime and the eight shared
 * header fields, each with a short id and a type. getFieldValue and setFieldValue switch on those
 * ids to call the message's getters and setters. The header ids match the other handlers, for
 * example -28332 for timestamp. The compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecutedCandlesBroadcastMessage extends DirectInvocationHandler<ExecutedCandlesBroadcastMessage> {

    /**
     * Fixed serialization id, so the serialized form of this handler keeps the same identity
     * across rebuilds.
     */
    private static final long serialVersionUID = 221999998483728555L;

    /**
     * The ids registered here are the keys both switches below use; a field added here without
     * matching cases cannot be read or set.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // lastExecutedCandlesBroadcastTime is registered as primitive long, while the header
        // timestamp uses boxed Long.
        fieldInfo = new FieldInfo("lastExecutedCandlesBroadcastTime", (short) 25720, long.class);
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
     * Returns the getter result for fieldId; for example, (short) 25720 returns
     * message.getLastExecutedCandlesBroadcastTime() boxed as an Object.
     */
    public Object getFieldValue(short fieldId, ExecutedCandlesBroadcastMessage message) {
        switch (fieldId) {
            case (short) 9208: return message.getAccountLoginId();
            case (short) -23568: return message.getCounter();
            case (short) 17261: return message.getRequestId();
            case (short) -29489: return message.getSynchRequestId();
            case (short) 15729: return message.getSourceNode();
            case (short) -23478: return message.getSourceServiceType();
            case (short) -28332: return message.getTimestamp();
            case (short) -31160: return message.getUserId();
            case (short) 25720: return message.getLastExecutedCandlesBroadcastTime();
            // An unregistered id gives null rather than an exception.
            default: return null;
        }
    }

    /**
     * No field is compressed, so null comes back for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, ExecutedCandlesBroadcastMessage message) {
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Casts value to the registered type and hands it to the matching setter. A wrong type throws
     * ClassCastException, and an unknown id leaves the message unchanged.
     */
    public void setFieldValue(short fieldId, Object value, ExecutedCandlesBroadcastMessage message) {
        switch (fieldId) {
            case (short) 9208: message.setAccountLoginId((java.lang.String) value);break;
            case (short) -23568: message.setCounter((java.lang.Long) value);break;
            case (short) 17261: message.setRequestId((java.lang.String) value);break;
            case (short) -29489: message.setSynchRequestId((java.lang.Long) value);break;
            case (short) 15729: message.setSourceNode((java.lang.String) value);break;
            case (short) -23478: message.setSourceServiceType((java.lang.String) value);break;
            case (short) -28332: message.setTimestamp((java.lang.Long) value);break;
            case (short) -31160: message.setUserId((java.lang.String) value);break;
            // The cast is to boxed Long even though init registers long.class, so the value must
            // arrive as a Long object.
            case (short) 25720: message.setLastExecutedCandlesBroadcastTime((java.lang.Long) value);break;
        }
    }

    /**
     * Has no cases, so compressed bytes are dropped for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecutedCandlesBroadcastMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Creates an empty broadcast message to be populated through setFieldValue.
     */
    public ExecutedCandlesBroadcastMessage createNewInstance() {
        return new ExecutedCandlesBroadcastMessage();
    }

    /**
     * The empty switch ignores lazily decoded bytes for every field.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExecutedCandlesBroadcastMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Every id falls through the empty switch and gets null.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecutedCandlesBroadcastMessage message) {
        switch (fieldId) {
        }
        return null;
    }

}
