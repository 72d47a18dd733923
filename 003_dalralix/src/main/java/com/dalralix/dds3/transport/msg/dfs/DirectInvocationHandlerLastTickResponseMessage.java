/*
 * Binds the fields of a LastTickResponseMessage to short ids for the binary protocol handler it
 * extends. init declares each field's name, id and class; getFieldValue reads and setFieldValue
 * writes through the message's accessors by switching on the same ids. createNewInstance provides
 * the blank message that incoming values are written into. Neither compressed-value method has a
 * case, so each field uses the Object path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLastTickResponseMessage extends DirectInvocationHandler<LastTickResponseMessage> {
    
    /**
     * Java serialization compares this value on read; changing it makes earlier serialized
     * handlers unreadable.
     */
    private static final long serialVersionUID = 222000002037204805L;

    public void init() {
        FieldInfo<?> fieldInfo;
        // result comes first at -32768, and the ten fields run consecutively to timestamp at
        // -32768 + 9 = -32759; renumbering one here means changing both switches to match.
        fieldInfo = new FieldInfo<String>("result",                         (short) -32768, String.class);   this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userName",                       (short) -32767, String.class);   this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId",                      (short) -32766, String.class);   this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId",                   (short) -32765, Long.class);     this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId",                         (short) -32764, String.class);   this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId",                      (short) -32763, String.class);   this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId",                 (short) -32762, String.class);   this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode",                     (short) -32761, String.class);   this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType",              (short) -32760, String.class);   this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp",                        (short) -32759, Long.class);     this.addField(fieldInfo);
    }

    public Object getFieldValue(short fieldId, LastTickResponseMessage message) {
        Object value = null;
        // An id with no case returns null, the same as a field whose value is null.
        switch (fieldId) {
            case -32768: value = message.getResult(); break;
            case -32767: value = message.getUserName(); break;
            case -32766: value = message.getSessionId(); break;
            case -32765: value = message.getSynchRequestId(); break;
            case -32764: value = message.getUserId(); break;
            case -32763: value = message.getRequestId(); break;
            case -32762: value = message.getAccountLoginId(); break;
            case -32761: value = message.getSourceNode(); break;
            case -32760: value = message.getSourceServiceType(); break;
            case -32759: value = message.getTimestamp(); break;
        }
        return value;
    }
    
    public byte[] getCompressedFieldValue(short fieldId, LastTickResponseMessage message) {
        byte[] value = null;
        // Without cases, the method returns null whatever id it gets.
        switch (fieldId) {
        }
        return value;
    }
    
    public void setFieldValue(short fieldId, Object value, LastTickResponseMessage message) {
        // Casts follow the classes registered in init, so a wrongly typed value throws
        // ClassCastException; null is passed to the setter as is, and an unknown id leaves the
        // message untouched.
        switch (fieldId) {
            case -32768: message.setResult((String)value); break;
            case -32767: message.setUserName((String)value); break;
            case -32766: message.setSessionId((String)value); break;
            case -32765: message.setSynchRequestId((Long)value); break;
            case -32764: message.setUserId((String)value); break;
            case -32763: message.setRequestId((String)value); break;
            case -32762: message.setAccountLoginId((String)value); break;
            case -32761: message.setSourceNode((String)value); break;
            case -32760: message.setSourceServiceType((String)value); break;
            case -32759: message.setTimestamp((Long)value); break;
        }
    }
 
    public void setCompressedFieldValue(short fieldId, byte[] value, LastTickResponseMessage message) {
        switch (fieldId) {
        }
    }
    
    /**
     * Fresh message for setFieldValue to populate.
     */
    public LastTickResponseMessage createNewInstance() {
        return new LastTickResponseMessage();
    }
}
