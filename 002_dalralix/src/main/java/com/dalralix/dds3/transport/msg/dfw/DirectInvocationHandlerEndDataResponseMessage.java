/*
 * Routes the fields of EndDataResponseMessage to and from short ids for the binary transport, with
 * chunkAmount as its one field beyond the common header. init registers the descriptors, and
 * getFieldValue and setFieldValue dispatch on the same ids to the message's getters and setters.
 * createNewInstance provides an empty message for setFieldValue to fill.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEndDataResponseMessage extends DirectInvocationHandler<EndDataResponseMessage> {
    /**
     * Serialization version for the handler itself; altering it stops earlier serialized handler
     * instances from deserializing.
     */
    private static final long serialVersionUID = 221999999976936659L;

    @Override
    public void init() {
        FieldInfo<?> info;
        // Registered with the primitive int.class while the declared generic type and the setter's
        // cast use Integer.
        info = new FieldInfo<Integer>("chunkAmount", (short) -14964, int.class);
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
        // From synchRequestId to counter, each name and id matches the other handlers in this
        // package, so these ids stay reserved for the common fields.
        info = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldId, EndDataResponseMessage msg) {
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
        case (short) -14964:
            val = msg.getChunkAmount();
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
        }

        return val;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, EndDataResponseMessage msg) {
        byte[] val = null;
        switch(fieldId) {
        }

        return val;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, EndDataResponseMessage msg) {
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
        case (short) -14964:
            // The value must arrive as an Integer; a Long, for example, fails this cast.
            msg.setChunkAmount((Integer) value);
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
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] bytes, EndDataResponseMessage msg) {
        switch(fieldId) {
        }
    }

    @Override
    public EndDataResponseMessage createNewInstance() {
        return new EndDataResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, EndDataResponseMessage msg) {
        switch(fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, EndDataResponseMessage msg) {
        byte[] val = null;
        switch(fieldId) {
        }

        return val;
    }
}
