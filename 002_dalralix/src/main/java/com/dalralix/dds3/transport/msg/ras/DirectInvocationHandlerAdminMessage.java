/*
 * Converts between binary-protocol field ids and the ten properties of an AdminMessage. init
 * declares each property with its name, short id and Java type. The switch statements in
 * getFieldValue and setFieldValue route those ids to the matching getter or setter. Apart from
 * name and reloadUserId, the ids and types are the common request fields that the other handlers
 * here also use. createNewInstance gives the empty message that the setters fill, and the
 * compressed and lazy hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

@SuppressWarnings("all")
public class DirectInvocationHandlerAdminMessage extends DirectInvocationHandler<AdminMessage> {

    /**
     * Fixed id that Java serialization uses to check class compatibility.
     */
    private static final long serialVersionUID = 222000001940305625L;

    /**
     * Only name and reloadUserId are specific to this message. Every value registered here is
     * either a String or a Long.
     */
    @Override
    public void init() {
        FieldInfo field;

        field = new FieldInfo<>("name", (short) -24304, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("reloadUserId", (short) -26790, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        this.addField(field);

        field = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        this.addField(field);

        field = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        this.addField(field);

    }

    @Override
    public Object getFieldValue(short fieldId, AdminMessage msg) {
        switch (fieldId) {
            // For example, (short) -24304 returns msg.getName(); ids outside the ten registered
            // fields fall to default.
            case (short) -24304:
                return msg.getName();

            case (short) -26790:
                return msg.getReloadUserId();

            case (short) -29489:
                return msg.getSynchRequestId();

            case (short) -31160:
                return msg.getUserId();

            case (short) 17261:
                return msg.getRequestId();

            case (short) 9208:
                return msg.getAccountLoginId();

            case (short) 15729:
                return msg.getSourceNode();

            case (short) -23478:
                return msg.getSourceServiceType();

            case (short) -28332:
                return msg.getTimestamp();

            case (short) -23568:
                return msg.getCounter();

            // A null here means either an unknown id or a null property value.
            default:
                return null;
        }
    }

    /**
     * Always null, because no field of this message is declared compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, AdminMessage msg) {
        switch (fieldId) {

            default:
                return null;
        }
    }

    /**
     * A String id given a Long, or a Long id given a String, fails the cast with
     * ClassCastException; null passes through to the setter.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, AdminMessage msg) {
        switch (fieldId) {
            case (short) -24304:
                msg.setName((java.lang.String) value);
                break;

            case (short) -26790:
                msg.setReloadUserId((java.lang.String) value);
                break;

            case (short) -29489:
                msg.setSynchRequestId((java.lang.Long) value);
                break;

            case (short) -31160:
                msg.setUserId((java.lang.String) value);
                break;

            case (short) 17261:
                msg.setRequestId((java.lang.String) value);
                break;

            case (short) 9208:
                msg.setAccountLoginId((java.lang.String) value);
                break;

            case (short) 15729:
                msg.setSourceNode((java.lang.String) value);
                break;

            case (short) -23478:
                msg.setSourceServiceType((java.lang.String) value);
                break;

            case (short) -28332:
                msg.setTimestamp((java.lang.Long) value);
                break;

            case (short) -23568:
                msg.setCounter((java.lang.Long) value);
                break;

            // Unregistered ids are ignored without error.
            default:
                break;
        }
    }

    /**
     * Compressed writes are ignored for all ids.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AdminMessage msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    /**
     * Each call returns a separate, empty AdminMessage.
     */
    @Override
    public AdminMessage createNewInstance() {
        return new AdminMessage();
    }

    /**
     * No field is lazily decoded, so the bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AdminMessage msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AdminMessage msg) {
        switch (fieldId) {

            default:
                return null;
        }
    }
}
