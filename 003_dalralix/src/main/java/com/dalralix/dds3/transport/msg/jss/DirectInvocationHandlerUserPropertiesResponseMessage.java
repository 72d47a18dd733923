/*
 * Binds the thirteen properties of UserPropertiesResponseMessage to short codes for the binary
 * transport, following the same pattern as the request handler. init declares each field's name,
 * code and type, and getFieldValue and setFieldValue dispatch on those codes to the bean accessors
 * of the target message. Codes are local to each handler. Because the response-specific fields
 * come first, loginName is -32765 here but -32768 in the request handler, so a code means nothing
 * without knowing which message type it belongs to.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

/**
 * Handler is used for (de)serialization.
 */
public class DirectInvocationHandlerUserPropertiesResponseMessage extends DirectInvocationHandler<UserPropertiesResponseMessage> { 

    private static final long serialVersionUID = 222000000485550561L;

    public void init() {
        // The codes run from -32768 for userProperties to -32756 for timestamp. Adding a field
        // anywhere but the end would change the code of every field after it.
        FieldInfo<?> fieldInfo = new FieldInfo<>("userProperties", (short) -32768, Map.class);
        addField(fieldInfo);
        // The error flag is registered with primitive boolean.class, while setFieldValue casts the
        // incoming value to the Boolean wrapper.
        fieldInfo = new FieldInfo<>("error", (short) -32767, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("errorMessage", (short) -32766, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("loginName", (short) -32765, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountName", (short) -32764, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) -32763, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -32762, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -32761, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) -32760, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) -32759, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) -32758, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -32757, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -32756, Long.class);
        addField(fieldInfo);
    }
    
    /**
    * Working with java bean getters/setters specified in the class.
    */
    public Object getFieldValue(short code, UserPropertiesResponseMessage object) {
        // isError is used here rather than a get-prefixed accessor. Every other code maps straight
        // to its getter, and any code outside -32768..-32756 returns null.
        switch(code) {
            case -32768: return object.getUserProperties();
            case -32767: return object.isError();
            case -32766: return object.getErrorMessage();
            case -32765: return object.getLoginName();
            case -32764: return object.getAccountName();
            case -32763: return object.getSessionId();
            case -32762: return object.getSynchRequestId();
            case -32761: return object.getUserId();
            case -32760: return object.getRequestId();
            case -32759: return object.getAccountLoginId();
            case -32758: return object.getSourceNode();
            case -32757: return object.getSourceServiceType();
            case -32756: return object.getTimestamp();
            default: return null;
        }
    }

    /**
    * Working with java bean getters/setters specified in the class.
    */
    public byte[] getCompressedFieldValue(short code, UserPropertiesResponseMessage object) {
        // No compressed fields are declared, so this always returns null, and
        // setCompressedFieldValue below discards its input.
        switch(code) {
            default: return null;
        }
    }

    /**
    * Working with java bean getters/setters specified in the class.
    */
    public void setFieldValue(short code, Object fieldValue, UserPropertiesResponseMessage object) {
        switch(code) {
            // The cast is to the raw Map type, so the key and value types are not checked here. A
            // map with unexpected entry types passes through and can only fail later, when it is
            // read.
            case -32768: object.setUserProperties((Map) fieldValue); break;
            case -32767: object.setError((Boolean) fieldValue); break;
            case -32766: object.setErrorMessage((String) fieldValue); break;
            case -32765: object.setLoginName((String) fieldValue); break;
            case -32764: object.setAccountName((String) fieldValue); break;
            case -32763: object.setSessionId((String) fieldValue); break;
            case -32762: object.setSynchRequestId((Long) fieldValue); break;
            case -32761: object.setUserId((String) fieldValue); break;
            case -32760: object.setRequestId((String) fieldValue); break;
            case -32759: object.setAccountLoginId((String) fieldValue); break;
            case -32758: object.setSourceNode((String) fieldValue); break;
            case -32757: object.setSourceServiceType((String) fieldValue); break;
            // Codes are applied one at a time, so a message built with createNewInstance keeps the
            // default value for any field whose code never arrives.
            case -32756: object.setTimestamp((Long) fieldValue); break;
            default: break;
        }
    }
    
    /**
    * Working with java bean getters/setters specified in the class.
    */
    public void setCompressedFieldValue(short code, byte[] fieldValue, UserPropertiesResponseMessage object) {
        switch(code) {
            default: break;
        }
    }
    
    /**
    * Creates a new empty message instance.
    */
    public UserPropertiesResponseMessage createNewInstance() {
        // Returns a new, unpopulated response for the decoder to fill through setFieldValue.
        return new UserPropertiesResponseMessage();
    }    
}
