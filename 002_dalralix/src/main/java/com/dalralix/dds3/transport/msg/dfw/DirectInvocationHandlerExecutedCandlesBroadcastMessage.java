/*
 * Connects the fields of ExecutedCandlesBroadcastMessage to short ids so the binary transport can
 * read and write them by id. init registers the descriptors, getFieldValue and setFieldValue
 * switch on the same ids to call the message's accessors, and createNewInstance gives an empty
 * message to populate. Apart from lastExecutedCandlesBroadcastTime, every field is a common header
 * field whose id is the same across this package's handlers.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecutedCandlesBroadcastMessage extends DirectInvocationHandler<ExecutedCandlesBroadcastMessage> {
    /**
     * Serialization version for the handler; changing it makes earlier serialized handler
     * instances unreadable.
     */
    private static final long serialVersionUID = 221999998483728555L;

    @Override
    public void init() {
        FieldInfo<?> info;
        // Registered as primitive long.class, while setFieldValue hands the setter a value cast to
        // Long.
        info = new FieldInfo<Long>("lastExecutedCandlesBroadcastTime", (short) 25720, long.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldId, ExecutedCandlesBroadcastMessage msg) {
        Object val = null;
        switch(fieldId) {
        case (short) -31160:
            val = msg.getUserId();
            break;
        case (short) -29489:
            val = msg.getSynchRequestId();
            break;
        case (short) -28332:
            val = msg.getTimestamp();
            break;
        case (short) -23568:
            val = msg.getCounter();
            break;
        case (short) -23478:
            val = msg.getSourceServiceType();
            break;
        case (short) 9208:
            val = msg.getAccountLoginId();
            break;
        case (short) 15729:
            val = msg.getSourceNode();
            break;
        case (short) 17261:
            val = msg.getRequestId();
            break;
        // The one non-header field has the largest id, so its case sits last in the ascending
        // order.
        case (short) 25720:
            val = msg.getLastExecutedCandlesBroadcastTime();
            break;
        }

        return val;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecutedCandlesBroadcastMessage msg) {
        byte[] val = null;
        switch(fieldId) {
        }

        return val;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, ExecutedCandlesBroadcastMessage msg) {
        switch(fieldId) {
        case (short) -31160:
            msg.setUserId((String) value);
            break;
        case (short) -29489:
            msg.setSynchRequestId((Long) value);
            break;
        case (short) -28332:
            msg.setTimestamp((Long) value);
            break;
        case (short) -23568:
            msg.setCounter((Long) value);
            break;
        case (short) -23478:
            msg.setSourceServiceType((String) value);
            break;
        case (short) 9208:
            msg.setAccountLoginId((String) value);
            break;
        case (short) 15729:
            msg.setSourceNode((String) value);
            break;
        case (short) 17261:
            msg.setRequestId((String) value);
            break;
        case (short) 25720:
            // The value must already be a Long; an Integer, for example, fails this cast rather
            // than being widened.
            msg.setLastExecutedCandlesBroadcastTime((Long) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] bytes, ExecutedCandlesBroadcastMessage msg) {
        switch(fieldId) {
        }
    }

    @Override
    public ExecutedCandlesBroadcastMessage createNewInstance() {
        return new ExecutedCandlesBroadcastMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, ExecutedCandlesBroadcastMessage msg) {
        switch(fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecutedCandlesBroadcastMessage msg) {
        byte[] val = null;
        switch(fieldId) {
        }

        return val;
    }
}
