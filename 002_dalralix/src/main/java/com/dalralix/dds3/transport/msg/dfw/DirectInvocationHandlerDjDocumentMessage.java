/*
 * Binds the fields of DjDocumentMessage to short ids and routes reads and writes to its getters
 * and setters for the binary transport. init registers the fields through addField; getFieldValue
 * and setFieldValue switch on the same ids, and createNewInstance gives an empty message to write
 * into. The document payload is carried as a plain byte array, and the common header fields reuse
 * the ids found in the other handlers in this package.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDjDocumentMessage extends DirectInvocationHandler<DjDocumentMessage> {
    /**
     * Serialization version for the handler; a change breaks deserialization of handler instances
     * serialized earlier.
     */
    private static final long serialVersionUID = 221999998667706260L;

    @Override
    public void init() {
        FieldInfo<?> info;
        // The raw document bytes are registered as an ordinary byte[] field, so they travel
        // through getFieldValue and setFieldValue rather than the compressed or lazy-decoding
        // hooks.
        info = new FieldInfo<byte[]>("rawDjDocument", (short) -6807, byte[].class);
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
    public Object getFieldValue(short fieldId, DjDocumentMessage msg) {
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
        case (short) -6807:
            val = msg.getRawDjDocument();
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
    public byte[] getCompressedFieldValue(short fieldId, DjDocumentMessage msg) {
        byte[] val = null;
        switch(fieldId) {
        }

        return val;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, DjDocumentMessage msg) {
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
        case (short) -6807:
            // The cast hands the array reference itself to the setter; a non-array value fails the
            // cast.
            msg.setRawDjDocument((byte[]) (byte[]) value);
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
    public void setCompressedFieldValue(short fieldId, byte[] bytes, DjDocumentMessage msg) {
        switch(fieldId) {
        }
    }

    @Override
    public DjDocumentMessage createNewInstance() {
        return new DjDocumentMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, DjDocumentMessage msg) {
        switch(fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DjDocumentMessage msg) {
        byte[] val = null;
        switch(fieldId) {
        }

        return val;
    }
}
