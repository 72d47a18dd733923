/*
 * Binds the eight fields of BiopClientRequest to ids 0x8000 through 0x8007 and dispatches reads
 * and writes by id. The first id carries a nested BiopPlatformInfo, and the other seven are the
 * request-tracking fields shared with the other messages here. createNewInstance yields the blank
 * request that setFieldValue populates. The compressed accessors are empty.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBiopClientRequest extends DirectInvocationHandler<BiopClientRequest> {
    private static final long serialVersionUID = 222000001019198507L;

    @Override
    public void init() {
        // platformInfo is registered with the BiopPlatformInfo class itself, so its value is a
        // whole nested message, not a single primitive or string.
        FieldInfo<?> info = new FieldInfo<BiopPlatformInfo>("platformInfo", (short) 0x8000, BiopPlatformInfo.class);
        addField(info);

        // The tracking fields start at 0x8001 here, not 0x800A as in the account handler, because
        // only one field comes before them; ids count from 0x8000 separately in each handler.
        info = new FieldInfo<Long>("synchRequestId", (short) 0x8001, Long.class);
        addField(info);

        info = new FieldInfo<String>("userId", (short) 0x8002, String.class);
        addField(info);

        info = new FieldInfo<String>("requestId", (short) 0x8003, String.class);
        addField(info);

        info = new FieldInfo<String>("accountLoginId", (short) 0x8004, String.class);
        addField(info);

        info = new FieldInfo<String>("sourceNode", (short) 0x8005, String.class);
        addField(info);

        info = new FieldInfo<String>("sourceServiceType", (short) 0x8006, String.class);
        addField(info);

        info = new FieldInfo<Long>("timestamp", (short) 0x8007, Long.class);
        addField(info);

    }

    @Override
    public Object getFieldValue(short fieldId, BiopClientRequest message) {
        // Any id outside 0x8000 to 0x8007 returns null through default.
        switch (fieldId) {
            case (short) 0x8000:
                return message.getPlatformInfo();
            case (short) 0x8001:
                return message.getSynchRequestId();
            case (short) 0x8002:
                return message.getUserId();
            case (short) 0x8003:
                return message.getRequestId();
            case (short) 0x8004:
                return message.getAccountLoginId();
            case (short) 0x8005:
                return message.getSourceNode();
            case (short) 0x8006:
                return message.getSourceServiceType();
            case (short) 0x8007:
                return message.getTimestamp();
            default:
                return null;
        }

    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopClientRequest message) {
        // No compressed fields are defined, so this always returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, BiopClientRequest message) {
        // A value that does not match the registered type throws ClassCastException on the cast;
        // an unregistered id changes nothing.
        switch (fieldId) {
            case (short) 0x8000:
                message.setPlatformInfo((BiopPlatformInfo) value);
                break;
            case (short) 0x8001:
                message.setSynchRequestId((Long) value);
                break;
            case (short) 0x8002:
                message.setUserId((String) value);
                break;
            case (short) 0x8003:
                message.setRequestId((String) value);
                break;
            case (short) 0x8004:
                message.setAccountLoginId((String) value);
                break;
            case (short) 0x8005:
                message.setSourceNode((String) value);
                break;
            case (short) 0x8006:
                message.setSourceServiceType((String) value);
                break;
            case (short) 0x8007:
                message.setTimestamp((Long) value);
                break;

        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BiopClientRequest message) {
        // Compressed input is ignored because the switch has no cases.
        switch (fieldId) {
        }
    }

    @Override
    public BiopClientRequest createNewInstance() {
        // Supplies the blank BiopClientRequest that setFieldValue populates.
        return new BiopClientRequest();
    }
}
