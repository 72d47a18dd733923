/*
 * Binds the fields of a ServerTimeRequestMessage to numeric short ids. This message has only the
 * ten common fields shared by every handler here, from userName to counter, so its table is the
 * base that the other handlers extend with their own fields. init registers each name, id and
 * type. getFieldValue and setFieldValue switch on the same ids to reach the accessors, and
 * createNewInstance provides the empty message. The compressed and lazy-decoding hooks have no
 * cases.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerServerTimeRequestMessage
            extends DirectInvocationHandler<ServerTimeRequestMessage> {

    @Override
    public void init() {
        // Reassigned for each field: addField must follow each constructor call before the holder
        // is reused.
        FieldInfo<?> fieldInfo;
        // These ids match those of the same fields in the other handlers, so changing one here
        // alone makes this message disagree with the rest on, e.g., userName (14530).
        fieldInfo = new FieldInfo<String>("userName", (short)14530, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId", (short)28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, ServerTimeRequestMessage message) {
        // One case per registered id, and duplicate labels would not compile. An id such as 28956,
        // which belongs to the response's serverTime, falls through here.
        switch (fieldId) {
        case (short)14530: 
            return message.getUserName();
        case (short)28132: 
            return message.getSessionId();
        case (short)-29489: 
            return message.getSynchRequestId();
        case (short)-31160: 
            return message.getUserId();
        case (short)17261: 
            return message.getRequestId();
        case (short)9208: 
            return message.getAccountLoginId();
        case (short)15729: 
            return message.getSourceNode();
        case (short)-23478: 
            return message.getSourceServiceType();
        case (short)-28332: 
            return message.getTimestamp();
        case (short)-23568: 
            return message.getCounter();
        }
        // Unknown ids, and ids owned by other messages, return null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, ServerTimeRequestMessage message) {
        // No field has a compressed form, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, ServerTimeRequestMessage message) {
        // Casts follow the registered types: timestamp (-28332) needs a Long, and a String would
        // throw ClassCastException. Ids not listed change nothing.
        switch (fieldId) {
        case (short)14530: 
            message.setUserName((String) value);
            break;
        case (short)28132: 
            message.setSessionId((String) value);
            break;
        case (short)-29489: 
            message.setSynchRequestId((Long) value);
            break;
        case (short)-31160: 
            message.setUserId((String) value);
            break;
        case (short)17261: 
            message.setRequestId((String) value);
            break;
        case (short)9208: 
            message.setAccountLoginId((String) value);
            break;
        case (short)15729: 
            message.setSourceNode((String) value);
            break;
        case (short)-23478: 
            message.setSourceServiceType((String) value);
            break;
        case (short)-28332: 
            message.setTimestamp((Long) value);
            break;
        case (short)-23568: 
            message.setCounter((Long) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ServerTimeRequestMessage message) {
        // Compressed input is ignored, whatever the id.
        switch (fieldId) {
        }
    }

    @Override
    public ServerTimeRequestMessage createNewInstance() {
        // Empty request that setFieldValue fills one id at a time.
        return new ServerTimeRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ServerTimeRequestMessage message) {
        // No field is lazily decoded, so the bytes are dropped.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ServerTimeRequestMessage message) {
        // Always null, since nothing is stored lazily.
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Fixed serialization identity: changing it breaks deserialization of forms written with this
     * value.
     */
    private static final long serialVersionUID = 221999999445993718L;
}
