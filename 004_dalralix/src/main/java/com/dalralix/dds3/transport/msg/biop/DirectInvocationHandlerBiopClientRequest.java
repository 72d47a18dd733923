/*
 * Binds the fields of a BiopClientRequest to short ids for the binary transport. init registers
 * each field's name, id and type. getFieldValue and setFieldValue dispatch on those ids to the
 * request's accessors, and createNewInstance gives setFieldValue an empty object to fill. Apart
 * from the nested platformInfo, each field carries the same id as the field of the same name in
 * the candle handler; for example, timestamp is -28332 in both. An id registered here but absent
 * from a switch would read as null and be dropped on write.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBiopClientRequest
extends DirectInvocationHandler<BiopClientRequest> {

    /**
     * Serialization version for this handler class; changing it stops older serialized copies from
     * deserializing.
     */
    private static final long serialVersionUID = 222000001019198507L;

    /**
     * Registers eight fields. platformInfo is typed as BiopPlatformInfo, so its value travels as a
     * whole object rather than as a wrapper or String.
     */
    public void init() {
        FieldInfo<?> field = new FieldInfo<>("platformInfo", (short)20444, BiopPlatformInfo.class);
        addField(field);
        field = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo<>("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo<>("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo<>("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        addField(field);
    }

    /**
     * Returns the result of the matching getter as an Object.
     */
    @Override
    public Object getFieldValue(short fieldId, BiopClientRequest obj) {
        Object value;
        switch (fieldId) {
            case (short)20444: value = obj.getPlatformInfo(); break;
            case (short)-29489: value = obj.getSynchRequestId(); break;
            case (short)-31160: value = obj.getUserId(); break;
            case (short)17261: value = obj.getRequestId(); break;
            case (short)9208: value = obj.getAccountLoginId(); break;
            case (short)15729: value = obj.getSourceNode(); break;
            case (short)-23478: value = obj.getSourceServiceType(); break;
            case (short)-28332: value = obj.getTimestamp(); break;
            // An unknown id gives null, the same result as a known field that holds null.
            default:
                value = null;
        }

        return value;
    }

    /**
     * No field has a compressed encoding, so every id reaches the default and the result is null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopClientRequest obj) {
        byte[] value;
        switch (fieldId) {
            default:
                value = null;
        }

        return value;
    }

    /**
     * Casts value to the type that init registered for the id and passes it to the setter. A
     * mismatched type throws ClassCastException, and unknown ids are ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, BiopClientRequest obj) {
        switch (fieldId) {
            case (short)20444:
                // For id 20444 the value must already be a BiopPlatformInfo; this method does not
                // construct or convert it.
                obj.setPlatformInfo((BiopPlatformInfo)value);
                break;
            case (short)-29489:
                obj.setSynchRequestId((Long)value);
                break;
            case (short)-31160:
                obj.setUserId((String)value);
                break;
            case (short)17261:
                obj.setRequestId((String)value);
                break;
            case (short)9208:
                obj.setAccountLoginId((String)value);
                break;
            case (short)15729:
                obj.setSourceNode((String)value);
                break;
            case (short)-23478:
                obj.setSourceServiceType((String)value);
                break;
            case (short)-28332:
                obj.setTimestamp((Long)value);
                break;
            default:
                ;
        }

    }

    /**
     * With no compressed fields, the switch has only an empty default and obj is never modified.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BiopClientRequest obj) {
        switch (fieldId) {
            default:
                ;
        }
    }

    /**
     * Supplies a fresh BiopClientRequest for setFieldValue to populate.
     */
    @Override
    public BiopClientRequest createNewInstance() {
        return new BiopClientRequest();
    }
}
