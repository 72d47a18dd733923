/*
 * Maps short field ids to the fields of RememberedDeviceDeletedMessage: init registers each
 * field's name, id and type through addField, and getFieldValue and setFieldValue switch on the
 * same ids to call the matching getter or setter. The compressed and lazy-decoding methods have no
 * cases, so getters there return null and setters do nothing. createNewInstance supplies an empty
 * message for setFieldValue to fill.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRememberedDeviceDeletedMessage extends DirectInvocationHandler<RememberedDeviceDeletedMessage> {

    private static final long serialVersionUID = 221999999083448801L;

    @Override
    public void init() {
        FieldInfo<?> info;

        // Each id must be unique within this handler and equal the case labels below; the eight
        // shared header fields, from synchRequestId on, use the same ids in the other handlers in
        // this package.
        info = new FieldInfo<>("deviceId", (short)25419, String.class);
        addField(info);
        
        info = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        addField(info);
        
        info = new FieldInfo<>("userId", (short)-31160, String.class);
        addField(info);
        
        info = new FieldInfo<>("requestId", (short)17261, String.class);
        addField(info);
        
        info = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        addField(info);
        
        info = new FieldInfo<>("sourceNode", (short)15729, String.class);
        addField(info);
        
        info = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        addField(info);
        
        info = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        addField(info);
        
        info = new FieldInfo<>("counter", (short)-23568, Long.class);
        addField(info);
        
    }

    @Override
    public Object getFieldValue(short fieldType, RememberedDeviceDeletedMessage message) {
        // Case labels are ints compared against the short argument, so they must fit the short
        // range as these do. An unknown id returns null, just like a field whose value is null.
        switch(fieldType) {
            case 25419: return message.getDeviceId();
            case -29489: return message.getSynchRequestId();
            case -31160: return message.getUserId();
            case 17261: return message.getRequestId();
            case 9208: return message.getAccountLoginId();
            case 15729: return message.getSourceNode();
            case -23478: return message.getSourceServiceType();
            case -28332: return message.getTimestamp();
            case -23568: return message.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldType, RememberedDeviceDeletedMessage message) {
        // No field is registered as compressed, so this always returns null.
        switch(fieldType) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldType, Object value, RememberedDeviceDeletedMessage message) {
        // Each cast must match the type given in init; a value of another type throws
        // ClassCastException. Unknown ids are ignored without error.
        switch(fieldType) {
            case 25419: message.setDeviceId( (String) value); break;
            case -29489: message.setSynchRequestId( (Long) value); break;
            case -31160: message.setUserId( (String) value); break;
            case 17261: message.setRequestId( (String) value); break;
            case 9208: message.setAccountLoginId( (String) value); break;
            case 15729: message.setSourceNode( (String) value); break;
            case -23478: message.setSourceServiceType( (String) value); break;
            case -28332: message.setTimestamp( (Long) value); break;
            case -23568: message.setCounter( (Long) value); break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldType, byte[] value, RememberedDeviceDeletedMessage message) {
        // No compressed fields, so the bytes are ignored.
        switch(fieldType) {
        }
    }

    @Override
    public RememberedDeviceDeletedMessage createNewInstance() {
        // Returns a message with no fields set, for setFieldValue to fill in.
        return new RememberedDeviceDeletedMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldType, byte[] value, RememberedDeviceDeletedMessage message) {
        // No field is marked for lazy decoding, so nothing is stored.
        switch(fieldType) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldType, RememberedDeviceDeletedMessage message) {
        // Always null for the same reason.
        switch(fieldType) {
        }
        return null;
    }

}
