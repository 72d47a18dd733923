/*
 * Maps short field ids to the fields of UserAuthenticatedResponseMessage: init registers each
 * field's name, id and type through addField, and getFieldValue and setFieldValue switch on the
 * same ids to call the matching accessor. The compressed and lazy-decoding methods have no cases,
 * so their getters return null and their setters do nothing. createNewInstance gives the empty
 * message that setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerUserAuthenticatedResponseMessage extends DirectInvocationHandler<UserAuthenticatedResponseMessage> {

    private static final long serialVersionUID = 221999999995259827L;

    @Override
    public void init() {
        FieldInfo<?> info;

        // Each id must be unique here and match the case labels; userName and sessionId reuse the
        // request handler's ids, and the header fields reuse the ids common to all handlers shown.
        info = new FieldInfo<>("userName", (short)14530, String.class);
        addField(info);
        
        info = new FieldInfo<>("sessionId", (short)28132, String.class);
        addField(info);
        
        // Registered as primitive boolean; getFieldValue returns it boxed.
        info = new FieldInfo<>("authenticated", (short)-1848, boolean.class);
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
    public Object getFieldValue(short fieldType, UserAuthenticatedResponseMessage message) {
        // An unknown id returns null, the same as a field holding null; the int labels must fit in
        // a short to ever match.
        switch(fieldType) {
            case 14530: return message.getUserName();
            case 28132: return message.getSessionId();
            // Autoboxed from the primitive, so this case never yields null.
            case -1848: return message.isAuthenticated();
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
    public byte[] getCompressedFieldValue(short fieldType, UserAuthenticatedResponseMessage message) {
        // No compressed fields, so always null.
        switch(fieldType) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldType, Object value, UserAuthenticatedResponseMessage message) {
        // Casts must agree with the types from init, or a ClassCastException is thrown; unknown
        // ids are skipped.
        switch(fieldType) {
            case 14530: message.setUserName( (String) value); break;
            case 28132: message.setSessionId( (String) value); break;
            // Unboxed for the setter, so a null value throws NullPointerException.
            case -1848: message.setAuthenticated( (Boolean) value); break;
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
    public void setCompressedFieldValue(short fieldType, byte[] value, UserAuthenticatedResponseMessage message) {
        // No compressed fields, so the bytes are ignored.
        switch(fieldType) {
        }
    }

    @Override
    public UserAuthenticatedResponseMessage createNewInstance() {
        // Returns a message with no fields set yet.
        return new UserAuthenticatedResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldType, byte[] value, UserAuthenticatedResponseMessage message) {
        // No lazily decoded fields, so nothing is stored.
        switch(fieldType) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldType, UserAuthenticatedResponseMessage message) {
        // Always null for the same reason.
        switch(fieldType) {
        }
        return null;
    }

}
