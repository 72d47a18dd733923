/*
 * Converts a TickCacheStateRequestMessage to and from id-keyed field values for the
 * DirectInvocationHandler base. init registers each field's name, short id and Java type.
 * getFieldValue and setFieldValue switch on those same ids, so an id added to init without a case
 * in both switches reads back as null and is dropped on write. No field uses the compressed or
 * lazy-decoding accessors.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTickCacheStateRequestMessage extends
    DirectInvocationHandler<TickCacheStateRequestMessage> {

    /**
     * Java serialization compares this value, so changing it stops handler instances serialized
     * with the current value from being read back.
     */
    private static final long serialVersionUID = 221999999380903414L;

    /**
     * Every id lies within the short range, so each cast keeps the literal value. The eight ids
     * here are the same ones the other handlers in this package give these fields.
     */
    public void init() {
        FieldInfo<?> field = null;

        field = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(field);
        field = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(field);
        field = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(field);
        field = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(field);
        field = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(field);
        field = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(field);
        field = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(field);
        field = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(field);
    }

    /**
     * An unknown id falls to default and yields null, so a null result can come from an
     * unregistered id as well as from a getter that returns null. For example, id 9208 returns
     * obj.getAccountLoginId().
     */
    @Override
    public Object getFieldValue(short fieldId, TickCacheStateRequestMessage obj) {
        switch (fieldId) {
            case -31160:
                return obj.getUserId();
            case -29489:
                return obj.getSynchRequestId();
            case -28332:
                return obj.getTimestamp();
            case -23568:
                return obj.getCounter();
            case -23478:
                return obj.getSourceServiceType();
            case 9208:
                return obj.getAccountLoginId();
            case 15729:
                return obj.getSourceNode();
            case 17261:
                return obj.getRequestId();
            default:
                return null;
        }
    }

    /**
     * Only a default branch exists, so every id gets null and no field of this message has a
     * compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, TickCacheStateRequestMessage obj) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Each cast follows the type registered in init, so passing an Integer for timestamp (-28332)
     * throws ClassCastException at the (Long) cast. An id with no case is silently ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, TickCacheStateRequestMessage obj) {
        switch (fieldId) {
            case -31160:
                obj.setUserId((String) fieldValue);
                break;
            case -29489:
                obj.setSynchRequestId((Long) fieldValue);
                break;
            case -28332:
                obj.setTimestamp((Long) fieldValue);
                break;
            case -23568:
                obj.setCounter((Long) fieldValue);
                break;
            case -23478:
                obj.setSourceServiceType((String) fieldValue);
                break;
            case 9208:
                obj.setAccountLoginId((String) fieldValue);
                break;
            case 15729:
                obj.setSourceNode((String) fieldValue);
                break;
            case 17261:
                obj.setRequestId((String) fieldValue);
                break;
        }
    }

    /**
     * Every id returns at once and leaves obj unchanged, consistent with the getter above offering
     * no compressed field.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, TickCacheStateRequestMessage obj) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * A new message is built on each call rather than reused.
     */
    @Override
    public TickCacheStateRequestMessage createNewInstance() {
        return new TickCacheStateRequestMessage();
    }

    /**
     * No lazily decoded field exists here, so every id leaves obj untouched.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, TickCacheStateRequestMessage obj) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns null for every id, pairing with the lazy setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, TickCacheStateRequestMessage obj) {
        switch (fieldId) {
            default:
                return null;
        }
    }
}
