/*
 * Reads and writes AuthResponseMessage fields by fixed short descriptors. init registers eleven
 * fields: the three response fields followed by the eight inherited ones, whose descriptors match
 * those in the request handler. getFieldValue and setFieldValue switch on the same descriptors, so
 * each descriptor must agree in init, in both switches and in the other handler. The compressed
 * and lazy-decoding hooks have empty switches, so they return null or do nothing for every
 * descriptor. createNewInstance supplies a default message, with status 200, for decoding into.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAuthResponseMessage extends DirectInvocationHandler<AuthResponseMessage> {

    private static final long serialVersionUID = 222000001328650285L;

    public void init() {
        FieldInfo<?> fieldInfo;
        // Registered with the primitive int.class and a default of 200, the same starting value
        // the message field has, unlike the other fields, which use box types with no default.
        fieldInfo = new FieldInfo<Integer>("statusCode", (short) 7299, int.class, 200);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Integer>("detailedStatusCode", (short) 21990, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("value", (short) -4108, String.class);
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
    public Object getFieldValue(short fieldDescriptor, AuthResponseMessage message) {
        // An unknown descriptor returns null; statusCode is autoboxed, so it comes back as an
        // Integer, never null.
        switch (fieldDescriptor) {
            case (short) 7299:
                return message.getStatusCode();
            case (short) 21990:
                return message.getDetailedStatusCode();
            case (short) -4108:
                return message.getValue();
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
    public byte[] getCompressedFieldValue(short fieldDescriptor, AuthResponseMessage message) {
        switch (fieldDescriptor) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldDescriptor, Object value, AuthResponseMessage message) {
        // An unknown descriptor is ignored; a value of the wrong type throws ClassCastException at
        // its cast.
        switch (fieldDescriptor) {
            // The Integer cast is unboxed into the primitive setter, so a null value here throws
            // NullPointerException, while null for any other field simply clears it.
            case (short) 7299:
                message.setStatusCode((Integer) value);
                break;
            case (short) 21990:
                message.setDetailedStatusCode((Integer) value);
                break;
            case (short) -4108:
                message.setValue((String) value);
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
    public void setCompressedFieldValue(short fieldDescriptor, byte[] bytes, AuthResponseMessage
            message) {
        switch (fieldDescriptor) {
        }
    }

    /**
     * A fresh message already holds statusCode 200, so a decode that never sets that field still
     * reports 200.
     */
    public AuthResponseMessage createNewInstance() {
        return new AuthResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldDescriptor, byte[] bytes, AuthResponseMessage
            message) {
        switch (fieldDescriptor) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldDescriptor, AuthResponseMessage message) {
        switch (fieldDescriptor) {
        }
        return null;
    }
}
