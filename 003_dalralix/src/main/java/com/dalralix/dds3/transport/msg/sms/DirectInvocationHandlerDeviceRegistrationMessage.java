/*
 * Gives the binary protocol field-by-field access to DeviceRegistrationMessage. init registers
 * thirteen fields, each with a name, a short id and a value type. getFieldValue and setFieldValue
 * translate the same ids into the message's getters and setters, and createNewInstance supplies an
 * empty message to write into. The ids run consecutively from -32768 to -32756, in the order of
 * the message's toString output, and the three id-based methods must agree on them. The compressed
 * getter returns null for every id, and the compressed setter ignores every id.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

@SuppressWarnings("ALL")
public class DirectInvocationHandlerDeviceRegistrationMessage extends DirectInvocationHandler<DeviceRegistrationMessage> {

    private static final long serialVersionUID = 221999999932104386L;

    public DirectInvocationHandlerDeviceRegistrationMessage() {
    }

    /**
     * Each block registers one field through addField. The id in each FieldInfo is the key the get
     * and set switches use, and the declared class is what setFieldValue casts to.
     */
    @Override
    public void init() {
        {
            FieldInfo<?> fieldInfo = new FieldInfo<String>("deviceToken", (short)-32768, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<String>("deviceId", (short)-32767, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<String>("deviceVendor", (short)-32766, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<String>("deviceModel", (short)-32765, String.class);
            addField(fieldInfo);
        }
        {
            // The id -32764 is -32768 plus 4 because deviceType is the fifth field registered.
            FieldInfo<?> fieldInfo = new FieldInfo<com.dalralix.dds3.transport.msg.sms.DeviceType>("deviceType", (short)-32764, com.dalralix.dds3.transport.msg.sms.DeviceType.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<String>("sessionId", (short)-32763, String.class);
            addField(fieldInfo);
        }
        {
            // synchRequestId and timestamp are the two Long fields. Every other field except
            // deviceType is a String.
            FieldInfo<?> fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-32762, Long.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<String>("userId", (short)-32761, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<String>("requestId", (short)-32760, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<String>("accountLoginId", (short)-32759, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<String>("sourceNode", (short)-32758, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-32757, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<Long>("timestamp", (short)-32756, Long.class);
            addField(fieldInfo);
        }
    }

    /**
     * Returns the current value for a field id, which may be null. An unregistered id also yields
     * null, so a null result does not tell the two cases apart.
     */
    @Override
    public Object getFieldValue(short fieldId, DeviceRegistrationMessage message){
        switch (fieldId) {
            case (short)-32768:
                return message.getDeviceToken();
            case (short)-32767:
                return message.getDeviceId();
            case (short)-32766:
                return message.getDeviceVendor();
            case (short)-32765:
                return message.getDeviceModel();
            case (short)-32764:
                return message.getDeviceType();
            case (short)-32763:
                return message.getSessionId();
            case (short)-32762:
                return message.getSynchRequestId();
            case (short)-32761:
                return message.getUserId();
            case (short)-32760:
                return message.getRequestId();
            case (short)-32759:
                return message.getAccountLoginId();
            case (short)-32758:
                return message.getSourceNode();
            case (short)-32757:
                return message.getSourceServiceType();
            case (short)-32756:
                return message.getTimestamp();
            default:
                return null;
        }
    }

    /**
     * No id has a compressed form here, so null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DeviceRegistrationMessage message){
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the type registered for the id. A value of another type throws
     * ClassCastException, null is stored as null, and an unregistered id falls through without
     * effect.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, DeviceRegistrationMessage message){
        switch (fieldId) {
            case (short)-32768:
                message.setDeviceToken((String)value);
                break;
            case (short)-32767:
                message.setDeviceId((String)value);
                break;
            case (short)-32766:
                message.setDeviceVendor((String)value);
                break;
            case (short)-32765:
                message.setDeviceModel((String)value);
                break;
            case (short)-32764:
                message.setDeviceType((com.dalralix.dds3.transport.msg.sms.DeviceType)value);
                break;
            case (short)-32763:
                message.setSessionId((String)value);
                break;
            case (short)-32762:
                // This needs a boxed Long. An Integer would fail the cast even though it holds a
                // number.
                message.setSynchRequestId((Long)value);
                break;
            case (short)-32761:
                message.setUserId((String)value);
                break;
            case (short)-32760:
                message.setRequestId((String)value);
                break;
            case (short)-32759:
                message.setAccountLoginId((String)value);
                break;
            case (short)-32758:
                message.setSourceNode((String)value);
                break;
            case (short)-32757:
                message.setSourceServiceType((String)value);
                break;
            case (short)-32756:
                message.setTimestamp((Long)value);
                break;
        }
    }

    /**
     * With no cases, any id and value leave the message unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DeviceRegistrationMessage message){
        switch (fieldId) {
        }
    }

    /**
     * Returns a message with every field null, which setFieldValue can then populate field by
     * field.
     */
    @Override
    public DeviceRegistrationMessage createNewInstance() {
        return new DeviceRegistrationMessage();
    }
}
