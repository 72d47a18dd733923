/*
 * Maps each property of UserPropertiesRequestMessage to a short field code, so that a generic
 * binary handler can read and write the message through its bean accessors. init registers ten
 * FieldInfo entries, each giving a name, a code and a value type. getFieldValue and setFieldValue
 * switch on the same codes to call the matching getter or setter, and createNewInstance supplies
 * the empty object that setFieldValue fills. The three methods must agree on every code: codes
 * start at -32768 and rise by one per field in registration order.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Handler is used for (de)serialization.
 */
public class DirectInvocationHandlerUserPropertiesRequestMessage extends DirectInvocationHandler<UserPropertiesRequestMessage> { 

    private static final long serialVersionUID = 222000001281285565L;

    public void init() {
        // Codes begin at Short.MIN_VALUE, so the tenth field, timestamp, gets -32759. The name and
        // type registered for a code must match the getter and setter cases below for that same
        // code.
        FieldInfo<?> fieldInfo = new FieldInfo<>("loginName", (short) -32768, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountName", (short) -32767, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) -32766, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -32765, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -32764, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) -32763, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) -32762, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) -32761, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -32760, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -32759, Long.class);
        addField(fieldInfo);
    }
    
    /**
    * Working with java bean getters/setters specified in the class.
    */
    public Object getFieldValue(short code, UserPropertiesRequestMessage object) {
        // An unknown code yields null, which looks the same as a known field whose value is null.
        switch(code) {
            case -32768: return object.getLoginName();
            case -32767: return object.getAccountName();
            case -32766: return object.getSessionId();
            case -32765: return object.getSynchRequestId();
            case -32764: return object.getUserId();
            case -32763: return object.getRequestId();
            case -32762: return object.getAccountLoginId();
            case -32761: return object.getSourceNode();
            case -32760: return object.getSourceServiceType();
            case -32759: return object.getTimestamp();
            default: return null;
        }
    }

    /**
    * Working with java bean getters/setters specified in the class.
    */
    public byte[] getCompressedFieldValue(short code, UserPropertiesRequestMessage object) {
        // No field here is registered as compressed, so this switch has only a default and always
        // returns null.
        switch(code) {
            default: return null;
        }
    }

    /**
    * Working with java bean getters/setters specified in the class.
    */
    public void setFieldValue(short code, Object fieldValue, UserPropertiesRequestMessage object) {
        // Each cast follows the type declared in init. Passing a value of another type, such as an
        // Integer for code -32765, throws ClassCastException. Unrecognised codes are skipped
        // without error.
        switch(code) {
            case -32768: object.setLoginName((String) fieldValue); break;
            case -32767: object.setAccountName((String) fieldValue); break;
            case -32766: object.setSessionId((String) fieldValue); break;
            case -32765: object.setSynchRequestId((Long) fieldValue); break;
            case -32764: object.setUserId((String) fieldValue); break;
            case -32763: object.setRequestId((String) fieldValue); break;
            case -32762: object.setAccountLoginId((String) fieldValue); break;
            case -32761: object.setSourceNode((String) fieldValue); break;
            case -32760: object.setSourceServiceType((String) fieldValue); break;
            case -32759: object.setTimestamp((Long) fieldValue); break;
            default: break;
        }
    }
    
    /**
    * Working with java bean getters/setters specified in the class.
    */
    public void setCompressedFieldValue(short code, byte[] fieldValue, UserPropertiesRequestMessage object) {
        // This switch has only a default case, so every code is ignored and the message is left
        // unchanged.
        switch(code) {
            default: break;
        }
    }
    
    /**
    * Creates a new empty message instance.
    */
    public UserPropertiesRequestMessage createNewInstance() {
        // Returns a new message on each call, with none of its fields set.
        return new UserPropertiesRequestMessage();
    }    
}
