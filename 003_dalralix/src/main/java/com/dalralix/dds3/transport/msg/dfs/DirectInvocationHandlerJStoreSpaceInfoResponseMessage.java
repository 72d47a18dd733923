/*
 * Maps a JStoreSpaceInfoResponseMessage to and from numbered fields for the binary protocol
 * handler it extends. init registers each field's name, short id and Java type through addField.
 * getFieldValue and setFieldValue then turn the same ids into calls on the message's getters and
 * setters, and createNewInstance supplies an empty message for them to fill. The ids in init, the
 * case labels and the casts must stay in step, or a value goes to the wrong property or fails its
 * cast. Neither compressed-value method has a case, so no field takes that path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJStoreSpaceInfoResponseMessage extends DirectInvocationHandler<JStoreSpaceInfoResponseMessage> {
    
    /**
     * Java serialization checks this value when reading a stored instance back, so changing it
     * makes earlier serialized forms of this handler unreadable.
     */
    private static final long serialVersionUID = 222000001861530615L;

    public void init() {
        FieldInfo<?> fieldInfo;
        // Ids start at -32768, the smallest short, and rise by one in declaration order, so the
        // twelfth field, timestamp, gets -32768 + 11 = -32757 and a new field would take -32756.
        fieldInfo = new FieldInfo<Long>("freeSpace",                        (short) -32768, Long.class);   this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("responseResult",                 (short) -32767, String.class); this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("serverVersion",                    (short) -32766, Long.class);   this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userName",                       (short) -32765, String.class); this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId",                      (short) -32764, String.class); this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId",                   (short) -32763, Long.class);   this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId",                         (short) -32762, String.class); this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId",                      (short) -32761, String.class); this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId",                 (short) -32760, String.class); this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode",                     (short) -32759, String.class); this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType",              (short) -32758, String.class); this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp",                        (short) -32757, Long.class);   this.addField(fieldInfo);
    }

    public Object getFieldValue(short fieldId, JStoreSpaceInfoResponseMessage message) {
        Object value = null;
        // An id with no case leaves value null, so an unknown id reads the same as a field that
        // holds null.
        switch (fieldId) {
            case -32768: value = message.getFreeSpace(); break;
            case -32767: value = message.getResponseResult(); break;
            case -32766: value = message.getServerVersion(); break;
            case -32765: value = message.getUserName(); break;
            case -32764: value = message.getSessionId(); break;
            case -32763: value = message.getSynchRequestId(); break;
            case -32762: value = message.getUserId(); break;
            case -32761: value = message.getRequestId(); break;
            case -32760: value = message.getAccountLoginId(); break;
            case -32759: value = message.getSourceNode(); break;
            case -32758: value = message.getSourceServiceType(); break;
            case -32757: value = message.getTimestamp(); break;
        }
        return value;
    }
    
    public byte[] getCompressedFieldValue(short fieldId, JStoreSpaceInfoResponseMessage message) {
        byte[] value = null;
        // With no cases, this method returns null for any id.
        switch (fieldId) {
        }
        return value;
    }
    
    public void setFieldValue(short fieldId, Object value, JStoreSpaceInfoResponseMessage message) {
        switch (fieldId) {
            // Each cast must match the class registered in init for the same id; a value of
            // another type throws ClassCastException, while null passes the cast and reaches the
            // setter unchanged. An unknown id matches no case and is ignored without error.
            case -32768: message.setFreeSpace((Long)value); break;
            case -32767: message.setResponseResult((String)value); break;
            case -32766: message.setServerVersion((Long)value); break;
            case -32765: message.setUserName((String)value); break;
            case -32764: message.setSessionId((String)value); break;
            case -32763: message.setSynchRequestId((Long)value); break;
            case -32762: message.setUserId((String)value); break;
            case -32761: message.setRequestId((String)value); break;
            case -32760: message.setAccountLoginId((String)value); break;
            case -32759: message.setSourceNode((String)value); break;
            case -32758: message.setSourceServiceType((String)value); break;
            case -32757: message.setTimestamp((Long)value); break;
        }
    }
 
    public void setCompressedFieldValue(short fieldId, byte[] value, JStoreSpaceInfoResponseMessage message) {
        // No case matches, so the bytes are dropped and the message is left unchanged.
        switch (fieldId) {
        }
    }
    
    /**
     * Gives setFieldValue a fresh message to populate, with no field set by this handler.
     */
    public JStoreSpaceInfoResponseMessage createNewInstance() {
        return new JStoreSpaceInfoResponseMessage();
    }
}
