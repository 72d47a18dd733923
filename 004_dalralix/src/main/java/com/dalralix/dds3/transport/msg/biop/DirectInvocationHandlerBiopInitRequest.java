/*
 * Gives the binary transport id-based access to the fields of a BiopInitRequest. init registers
 * each field's name, short id and type, getFieldValue and setFieldValue switch on those ids to
 * call the request's getters and setters, and createNewInstance provides the empty object that
 * setFieldValue fills. Its eight fields and their ids are the same as those in the
 * BiopClientRequest handler, so keeping the two consistent means changing a shared id in both.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBiopInitRequest
extends DirectInvocationHandler<BiopInitRequest> {

    /**
     * Serialization version of this handler; altering it breaks the reading of instances
     * serialized earlier.
     */
    private static final long serialVersionUID = 221999998500147462L;

    /**
     * Registers the same eight name, id and type triples as the client request handler, in the
     * same order.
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
     * Switches on the id and returns the matching getter's value.
     */
    @Override
    public Object getFieldValue(short fieldId, BiopInitRequest obj) {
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
            // Ids outside the eight registered ones give null rather than an error.
            default:
                value = null;
        }

        return value;
    }

    /**
     * Nothing is compressed for this message, so null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopInitRequest obj) {
        byte[] value;
        switch (fieldId) {
            default:
                value = null;
        }

        return value;
    }

    /**
     * Stores a value by id after casting it to the registered type. A value of the wrong class
     * throws ClassCastException, and an unknown id leaves obj as it was.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, BiopInitRequest obj) {
        switch (fieldId) {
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
                // timestamp takes a Long, as init registers it; an Integer value would not be
                // widened and would fail this cast.
                obj.setTimestamp((Long)value);
                break;
            default:
                ;
        }

    }

    /**
     * No compressed fields exist, so every call falls through to the empty default.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BiopInitRequest obj) {
        switch (fieldId) {
            default:
                ;
        }
    }

    /**
     * Returns a new BiopInitRequest for setFieldValue to fill.
     */
    @Override
    public BiopInitRequest createNewInstance() {
        return new BiopInitRequest();
    }
}
