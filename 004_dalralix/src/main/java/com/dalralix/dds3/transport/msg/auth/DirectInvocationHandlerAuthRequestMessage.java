/*
 * Reads and writes AuthRequestMessage fields by fixed short descriptors. init registers each
 * field's name, descriptor and type, and getFieldValue and setFieldValue switch on the same
 * descriptors, so a descriptor must agree in all three places. The descriptors for the inherited
 * fields have the same values as in the AuthResponseMessage handler. The compressed and
 * lazy-decoding hooks have empty switches: their getters return null and their setters do nothing
 * for every descriptor. createNewInstance gives setFieldValue a fresh message to fill.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerAuthRequestMessage extends DirectInvocationHandler<AuthRequestMessage> {

    private static final long serialVersionUID = 221999999923009009L;

    public void init() {
        FieldInfo<?> fieldInfo;
        // The field is registered with the raw Map.class, so the declared type carries no key or
        // value types.
        fieldInfo = new FieldInfo<Map>("parameters", (short) -15774, Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldDescriptor, AuthRequestMessage message) {
        // An unknown descriptor falls through to null, which a caller cannot tell apart from a
        // known field whose value is null.
        switch (fieldDescriptor) {
            case (short) -15774:
                return message.getParameters();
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
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldDescriptor, AuthRequestMessage message) {
        switch (fieldDescriptor) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldDescriptor, Object value, AuthRequestMessage message) {
        // An unknown descriptor is ignored. A value of the wrong type throws ClassCastException at
        // the cast, while null passes every cast and clears the field.
        switch (fieldDescriptor) {
            case (short) -15774:
                // The raw Map cast is unchecked, so the entries are not checked to be strings at
                // this point.
                message.setParameters((Map) value);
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

    @Override
    public void setCompressedFieldValue(short fieldDescriptor, byte[] bytes, AuthRequestMessage message) {
        switch (fieldDescriptor) {
        }
    }

    /**
     * The new message starts with an empty parameter map, so a decode that never sets that field
     * yields an empty map rather than null.
     */
    public AuthRequestMessage createNewInstance() {
        return new AuthRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldDescriptor, byte[] bytes, AuthRequestMessage
            message) {
        switch (fieldDescriptor) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldDescriptor, AuthRequestMessage message) {
        switch (fieldDescriptor) {
        }
        return null;
    }
}
