/*
 * Binds SplitGroupMessage's ten fields to short wire ids so the binary handler reads and writes
 * them with direct getter and setter calls. init registers the table, and getFieldValue and
 * setFieldValue switch over the same ids, so adding a field means touching all three. Besides the
 * shared header fields, the group carries a SplitSource and a list of SplitMessage entries. No
 * field uses the compressed or lazy-decoding paths.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSplitGroupMessage extends DirectInvocationHandler<SplitGroupMessage> {

    private static final long serialVersionUID = 221999999085894480L;

    public void init() {

        FieldInfo<?> fieldInfo;

        fieldInfo = new FieldInfo<>("splitSource", (short) -19734, SplitSource.class);
        addField(fieldInfo);

        // Registered as a raw List; setFieldValue casts it to List<SplitMessage> without checking
        // the elements, so a wrong element type fails only when an entry is used.
        fieldInfo = new FieldInfo<>("splits", (short) -27631, java.util.List.class);
        addField(fieldInfo);

        // The eight fields from here on use the same ids as in the other handlers shown, so
        // messages share one id space for them.
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);

    }

    /**
     * Example: -27631 returns whatever getSplits() gives, the list itself. An unknown id gives
     * null.
     */
    public Object getFieldValue(short fieldId, SplitGroupMessage object) {

        switch (fieldId) {
        case -31160:
            return object.getUserId();
        case -29489:
            return object.getSynchRequestId();
        case -28332:
            return object.getTimestamp();
        case -27631:
            return object.getSplits();
        case -23568:
            return object.getCounter();
        case -23478:
            return object.getSourceServiceType();
        case -19734:
            return object.getSplitSource();
        case 9208:
            return object.getAccountLoginId();
        case 15729:
            return object.getSourceNode();
        case 17261:
            return object.getRequestId();
        default:
            return null;
        }

    }

    /**
     * Returns null for every id; this message has no compressed fields.
     */
    public byte[] getCompressedFieldValue(short fieldId, SplitGroupMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }

    /**
     * Unknown ids are dropped silently. A value of the wrong class throws ClassCastException at
     * the cast, and null is passed to the setter as is.
     */
    public void setFieldValue(short fieldId, Object value, SplitGroupMessage object) {

        switch (fieldId) {
        case -31160:
            object.setUserId((java.lang.String) value);
            break;
        case -29489:
            object.setSynchRequestId((java.lang.Long) value);
            break;
        case -28332:
            object.setTimestamp((java.lang.Long) value);
            break;
        case -27631:
            object.setSplits((java.util.List<com.dalralix.dds3.transport.msg.dfw.SplitMessage>) value);
            break;
        case -23568:
            object.setCounter((java.lang.Long) value);
            break;
        case -23478:
            object.setSourceServiceType((java.lang.String) value);
            break;
        case -19734:
            object.setSplitSource((com.dalralix.dds3.transport.msg.dfw.SplitSource) value);
            break;
        case 9208:
            object.setAccountLoginId((java.lang.String) value);
            break;
        case 15729:
            object.setSourceNode((java.lang.String) value);
            break;
        case 17261:
            object.setRequestId((java.lang.String) value);
            break;
        default:
            break;
        }

    }

    /**
     * Does nothing for any id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SplitGroupMessage object) {
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Each call yields a fresh, empty group for setFieldValue to fill.
     */
    public SplitGroupMessage createNewInstance() {
        return new SplitGroupMessage();
    }

    /**
     * No field is decoded lazily; the message is left untouched.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SplitGroupMessage object) {

        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Always null, as no field has a lazily decoded byte form.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SplitGroupMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }

}
