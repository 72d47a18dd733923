/*
 * Maps the fields of NoDataResponseMessage to short ids for the binary transport and dispatches
 * reads and writes to the message's getters and setters. init registers a string reason plus the
 * common header fields, getFieldValue and setFieldValue switch on those same ids, and
 * createNewInstance supplies the empty message that setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNoDataResponseMessage extends DirectInvocationHandler<NoDataResponseMessage> {
    /**
     * Serialization version for the handler; a different value prevents earlier serialized handler
     * instances from deserializing.
     */
    private static final long serialVersionUID = 222000002091190153L;

    @Override
    public void init() {
        FieldInfo<?> info;
        // The reason field's id, -19257, must not clash with any header id registered below or in
        // the other handlers in this package.
        info = new FieldInfo<String>("reason", (short) -19257, String.class);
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
    public Object getFieldValue(short fieldId, NoDataResponseMessage msg) {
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
        // Case order follows the id value, so -19257 falls between -23478 and 9208.
        case (short) -19257:
            val = msg.getReason();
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
    public byte[] getCompressedFieldValue(short fieldId, NoDataResponseMessage msg) {
        byte[] val = null;
        switch(fieldId) {
        }

        return val;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, NoDataResponseMessage msg) {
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
        case (short) -19257:
            msg.setReason((String) value);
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
    public void setCompressedFieldValue(short fieldId, byte[] bytes, NoDataResponseMessage msg) {
        switch(fieldId) {
        }
    }

    @Override
    public NoDataResponseMessage createNewInstance() {
        return new NoDataResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, NoDataResponseMessage msg) {
        switch(fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, NoDataResponseMessage msg) {
        byte[] val = null;
        switch(fieldId) {
        }

        return val;
    }
}
