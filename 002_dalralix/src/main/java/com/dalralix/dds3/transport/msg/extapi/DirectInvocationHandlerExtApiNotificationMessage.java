/*
 * Maps a notification message to and from a set of numbered fields so that a generic binary codec
 * can read or fill it without reflection. The init method declares each field's name, short id and
 * Java type. The getFieldValue and setFieldValue methods turn those same ids into direct getter
 * and setter calls on the message. The compressed and lazy-decoding hooks handle no ids here, so
 * every field travels through the plain value path. createNewInstance supplies the empty message
 * that the setters then fill.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExtApiNotificationMessage extends DirectInvocationHandler<ExtApiNotificationMessage> {
    /**
     * Fixes the Java serialization identity of the handler; changing it makes previously
     * serialized handler instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 221999999930251713L;

    /**
     * Registers one FieldInfo per message field with addField in the base class; each id and type
     * here must stay in step with the matching case in getFieldValue and setFieldValue, or a field
     * would be declared but never read or written.
     */
    @Override
    public void init() {
        FieldInfo<?> info = new FieldInfo<>("priority", (short) 1172, String.class);
        addField(info);
        info = new FieldInfo<>("code", (short) -8890, String.class);
        addField(info);
        info = new FieldInfo<>("text", (short) 22015, String.class);
        addField(info);
        info = new FieldInfo<>("orderId", (short) -12183, String.class);
        addField(info);
        info = new FieldInfo<>("positionId", (short) 24683, String.class);
        addField(info);
        info = new FieldInfo<>("label", (short) -14442, String.class);
        addField(info);
        // The Long fields are declared as the boxed type, so the setter below casts to Long and a
        // null value passes through the cast unchanged.
        info = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(info);
    }

    /**
     * Dispatches on the field id to the matching getter, for example id 22015 returns
     * message.getText(); an id not registered in init falls to the default branch and yields null,
     * which the caller cannot tell apart from a field whose value is null.
     */
    @Override
    public Object getFieldValue(short fieldId, ExtApiNotificationMessage message) {
        switch(fieldId) {
            case (short) 1172:
                return message.getPriority();
            case (short) -8890:
                return message.getCode();
            case (short) 22015:
                return message.getText();
            case (short) -12183:
                return message.getOrderId();
            case (short) 24683:
                return message.getPositionId();
            case (short) -14442:
                return message.getLabel();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -31160:
                return message.getUserId();
            case (short) 17261:
                return message.getRequestId();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    /**
     * With no cases in the switch, every id reaches the default branch and null is returned, so no
     * field of this message has a compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExtApiNotificationMessage message) {
        switch(fieldId) {

            default:
                return null;
        }
    }

    /**
     * Casts the untyped value to the type declared in init before calling the setter: id -28332
     * with a Long sets the timestamp, while an Integer for that id throws ClassCastException;
     * unknown ids match no case and are ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ExtApiNotificationMessage message) {
        switch (fieldId) {
            case (short) 1172:
                message.setPriority((String) value);
                break;
            case (short) -8890:
                message.setCode((String) value);
                break;
            case (short) 22015:
                message.setText((String) value);
                break;
            case (short) -12183:
                message.setOrderId((String) value);
                break;
            case (short) 24683:
                message.setPositionId((String) value);
                break;
            case (short) -14442:
                message.setLabel((String) value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                message.setUserId((String) value);
                break;
            case (short) 17261:
                message.setRequestId((String) value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                message.setSourceNode((String) value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                message.setTimestamp((Long) value);
                break;
            case (short) -23568:
                message.setCounter((Long) value);
                break;
        }
    }

    /**
     * The switch has no cases, so the bytes passed in are never stored on the message.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExtApiNotificationMessage message) {
        switch(fieldId) {

        }
    }

    /**
     * Returns a fresh message with no fields set; values arrive only through later setFieldValue
     * calls.
     */
    @Override
    public ExtApiNotificationMessage createNewInstance() {
        return new ExtApiNotificationMessage();
    }

    /**
     * No case exists for any id, so calling this leaves the message unchanged.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtApiNotificationMessage message) {
        switch(fieldId) {

        }
    }

    /**
     * Always returns null because every id reaches the default branch.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiNotificationMessage message) {
        switch(fieldId) {

            default:
                return null;
        }
    }

}
