/*
 * Lets a binary transport read and write the twelve fields of
 * CreateCommunityAccountLinkResponseMessage by short field number, calling the message's own
 * getters and setters directly. init registers each field's name, number and class through
 * addField. getFieldValue and setFieldValue switch on those same numbers, so the three lists must
 * stay in step. No field uses the compressed or lazy-decoding hooks, so every field goes through
 * the plain get and set path, and the handler keeps no message state between calls.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateCommunityAccountLinkResponseMessage extends DirectInvocationHandler<CreateCommunityAccountLinkResponseMessage> {

    private static final long serialVersionUID = 221999998443441662L;

    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        FieldInfo<?> fieldInfo;
        // This is the only field whose class is a message type rather than String or Long. Its
        // number -15294 must match the case in both switches below.
        fieldInfo = new FieldInfo<CommunityAccountLink>("communityAccountLink", (short) -15294 , CommunityAccountLink.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("serverVersion", (short) -7648 , Long.class);
        addField(fieldInfo);
        // From userName down to counter, the names, numbers and classes are the same in every
        // handler in this package, so these entries must change together across handlers.
        fieldInfo = new FieldInfo<String>("userName", (short) 14530 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId", (short) 28132 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489 , Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478 , String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332 , Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568 , Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldNumber,  CreateCommunityAccountLinkResponseMessage message) {
        // Case labels are int constants tested against a short selector, so each must lie in
        // -32768..32767. A label outside that range does not compile.
        switch(fieldNumber){
            case -15294 : return message.getCommunityAccountLink(); 
            case -7648 : return message.getServerVersion(); 
            case 14530 : return message.getUserName(); 
            case 28132 : return message.getSessionId(); 
            case -29489 : return message.getSynchRequestId(); 
            case -31160 : return message.getUserId(); 
            case 17261 : return message.getRequestId(); 
            case 9208 : return message.getAccountLoginId(); 
            case 15729 : return message.getSourceNode(); 
            case -23478 : return message.getSourceServiceType(); 
            case -28332 : return message.getTimestamp(); 
            case -23568 : return message.getCounter(); 
        }
        // A number not registered in init, for example 0, ends up here. The caller cannot tell
        // this null apart from a registered field whose value is null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldNumber,  CreateCommunityAccountLinkResponseMessage message) {
        // The switch has no cases, so for any number, -7648 included, control falls through to
        // return null.
        switch(fieldNumber){
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldNumber, Object fieldValue, CreateCommunityAccountLinkResponseMessage message) {
        // Each case casts fieldValue to the class registered for that number before calling the
        // setter. A value of another type throws ClassCastException, while null passes the cast
        // and reaches the setter. For example, number 17261 with "r1" calls setRequestId("r1"). An
        // unregistered number changes nothing and raises no error.
        switch(fieldNumber){
            case -15294 : message.setCommunityAccountLink((com.dalralix.dds3.transport.msg.dfs.CommunityAccountLink) fieldValue); break; 
            case -7648 : message.setServerVersion((java.lang.Long) fieldValue); break; 
            case 14530 : message.setUserName((java.lang.String) fieldValue); break; 
            case 28132 : message.setSessionId((java.lang.String) fieldValue); break; 
            case -29489 : message.setSynchRequestId((java.lang.Long) fieldValue); break; 
            case -31160 : message.setUserId((java.lang.String) fieldValue); break; 
            case 17261 : message.setRequestId((java.lang.String) fieldValue); break; 
            case 9208 : message.setAccountLoginId((java.lang.String) fieldValue); break; 
            case 15729 : message.setSourceNode((java.lang.String) fieldValue); break; 
            case -23478 : message.setSourceServiceType((java.lang.String) fieldValue); break; 
            case -28332 : message.setTimestamp((java.lang.Long) fieldValue); break; 
            case -23568 : message.setCounter((java.lang.Long) fieldValue); break; 
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldNumber, byte value[], CreateCommunityAccountLinkResponseMessage message) {
        // With no cases, compressed bytes for any number are ignored and the message is left as it
        // was.
        switch(fieldNumber){
        }
    }

    @Override
    public CreateCommunityAccountLinkResponseMessage createNewInstance() {
        // A new message is built on every call, so messages filled through setFieldValue never
        // share state with earlier ones.
        return new CreateCommunityAccountLinkResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldNumber, byte value[], CreateCommunityAccountLinkResponseMessage message) {
        // No field is lazily decoded here, so the bytes are dropped for every number.
        switch(fieldNumber){
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldNumber,  CreateCommunityAccountLinkResponseMessage message) {
        switch(fieldNumber){
        }
        return null;
    }

}
