/*
 * Connects the fields of a BiopOrderStatusRequest to short ids for the binary transport. init
 * registers each field's name, id and type, the two switches route those ids to the request's
 * getters and setters, and createNewInstance yields an empty request for setFieldValue to fill.
 * Besides the eight shared fields, which keep the ids they have in the other request handlers, it
 * carries orderIds as a List. A field must be registered in init and handled in both switches;
 * otherwise it reads as null and is dropped on write.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerBiopOrderStatusRequest
extends DirectInvocationHandler<BiopOrderStatusRequest> {

    /**
     * Serialization version of this handler; changing it makes copies serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 221999999177696776L;

    /**
     * Registers nine fields: orderIds followed by the eight shared request fields.
     */
    public void init() {
        // orderIds is registered with the raw List class, so no element type is recorded for it
        // here.
        FieldInfo<?> field = new FieldInfo<>("orderIds", (short)-6960, List.class);
        addField(field);
        field = new FieldInfo<>("platformInfo", (short)20444, BiopPlatformInfo.class);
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
     * Returns whatever the matching getter yields, as an Object; for id -6960 that is the result
     * of getOrderIds.
     */
    @Override
    public Object getFieldValue(short fieldId, BiopOrderStatusRequest obj) {
        Object value;
        switch (fieldId) {
            case (short)-6960: value = obj.getOrderIds(); break;
            case (short)20444: value = obj.getPlatformInfo(); break;
            case (short)-29489: value = obj.getSynchRequestId(); break;
            case (short)-31160: value = obj.getUserId(); break;
            case (short)17261: value = obj.getRequestId(); break;
            case (short)9208: value = obj.getAccountLoginId(); break;
            case (short)15729: value = obj.getSourceNode(); break;
            case (short)-23478: value = obj.getSourceServiceType(); break;
            case (short)-28332: value = obj.getTimestamp(); break;
            // An unregistered id gives null, which looks the same as an empty field.
            default:
                value = null;
        }

        return value;
    }

    /**
     * No field is compressed, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopOrderStatusRequest obj) {
        byte[] value;
        switch (fieldId) {
            default:
                value = null;
        }

        return value;
    }

    /**
     * Stores a value by id after a cast to the type that init registered; a mismatch throws
     * ClassCastException.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, BiopOrderStatusRequest obj) {
        switch (fieldId) {
            case (short)-6960:
                // The raw List cast checks only that value is a List; its element type is not
                // checked here.
                obj.setOrderIds((List)value);
                break;
            case (short)20444:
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
            // Unknown ids are ignored and obj stays as it was.
            default:
                ;
        }

    }

    /**
     * Nothing is compressed, so every id falls to the empty default and obj is not changed.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BiopOrderStatusRequest obj) {
        switch (fieldId) {
            default:
                ;
        }
    }

    /**
     * Returns a new BiopOrderStatusRequest for setFieldValue to populate.
     */
    @Override
    public BiopOrderStatusRequest createNewInstance() {
        return new BiopOrderStatusRequest();
    }
}
