/*
 * Maps each field of a PositionDataRequestMessage to a numeric short id, so generic transport code
 * can read and write the message field by field. init registers one FieldInfo per field, pairing
 * its name, id and Java type. getFieldValue and setFieldValue then switch on those same ids to
 * call the message's getters and setters. createNewInstance supplies the empty message to fill.
 * The id is the only link between registration and dispatch, so init and both switches must agree.
 * The compressed and lazy-decoding hooks have no cases, so every field goes through the plain
 * get/set pair.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerPositionDataRequestMessage
            extends DirectInvocationHandler<PositionDataRequestMessage> {

    @Override
    public void init() {
        // One variable is reused for every descriptor. addField receives each one before it is
        // overwritten, so each addField call must stay directly after the constructor it pairs
        // with.
        FieldInfo<?> fieldInfo;
        // The cast keeps each literal within short range (-32768 to 32767). The last ten entries,
        // from userName to counter, reuse the same ids in every handler in this package shown
        // here, so those fields carry one id whatever the message type.
        fieldInfo = new FieldInfo<Long>("startTime", (short)-28971, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("endTime", (short)26733, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("getClosed", (short)21067, Boolean.class);
        addField(fieldInfo);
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
    public Object getFieldValue(short fieldId, PositionDataRequestMessage message) {
        // Java rejects duplicate case labels, so each id reaches exactly one getter. An id
        // registered in init but missing here would read as null.
        switch (fieldId) {
        case (short)-28971: 
            return message.getStartTime();
        case (short)26733: 
            return message.getEndTime();
        case (short)21067: 
            return message.getGetClosed();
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
        // Unknown ids end here with null, which a caller cannot tell apart from a registered field
        // whose getter returned null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, PositionDataRequestMessage message) {
        // With no cases this returns null for every id, so no field of this message has a
        // compressed form.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, PositionDataRequestMessage message) {
        // Each value is cast to the type registered in init. Passing an Integer for startTime
        // (-28971) throws ClassCastException at the Long cast. An id not listed leaves the message
        // unchanged.
        switch (fieldId) {
        case (short)-28971: 
            message.setStartTime((Long) value);
            break;
        case (short)26733: 
            message.setEndTime((Long) value);
            break;
        case (short)21067: 
            message.setGetClosed((Boolean) value);
            break;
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
    public void setCompressedFieldValue(short fieldId, byte[] value, PositionDataRequestMessage message) {
        // Compressed bytes are ignored for every id, and the message is left as it was.
        switch (fieldId) {
        }
    }

    @Override
    public PositionDataRequestMessage createNewInstance() {
        // Gives a message with nothing set, which setFieldValue can then fill one id at a time.
        return new PositionDataRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, PositionDataRequestMessage message) {
        // No field is decoded lazily, so the bytes are dropped whatever the id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, PositionDataRequestMessage message) {
        // Always null, matching the setter above that never stores anything.
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Fixed serialization identity: changing it makes forms serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 222000000875046905L;
}
