/*
 * Binds the fields of a LastTickRequestMessage to short ids so the binary protocol handler it
 * extends can read and write them. init declares each field's name, id and class, and the get and
 * set methods translate those ids into the message's own accessors. createNewInstance yields a
 * blank message for incoming data. The compressed-value methods handle no id, so each field
 * travels through the plain Object path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLastTickRequestMessage extends DirectInvocationHandler<LastTickRequestMessage> {
    
    /**
     * Java serialization checks this value against the stream; altering it breaks reading of
     * instances serialized earlier.
     */
    private static final long serialVersionUID = 221999998421844953L;

    public void init() {
        FieldInfo<?> fieldInfo;
        // instruments is carried as one String under -32768, and the following fields take
        // consecutive ids up to timestamp at -32768 + 9 = -32759; the same names get other ids in
        // other message types.
        fieldInfo = new FieldInfo<String>("instruments",                    (short) -32768, String.class);   this.addField(fieldInfo);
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

    public Object getFieldValue(short fieldId, LastTickRequestMessage message) {
        Object value = null;
        // Unmatched ids fall through with value still null.
        switch (fieldId) {
            case -32768: value = message.getInstruments(); break;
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
    
    public byte[] getCompressedFieldValue(short fieldId, LastTickRequestMessage message) {
        byte[] value = null;
        // No case exists, so null comes back for any id.
        switch (fieldId) {
        }
        return value;
    }
    
    public void setFieldValue(short fieldId, Object value, LastTickRequestMessage message) {
        // The cast for each id must agree with the class given in init: a Long id handed a String
        // throws ClassCastException. null passes through to the setter, and unmatched ids change
        // nothing.
        switch (fieldId) {
            case -32768: message.setInstruments((String)value); break;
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
 
    public void setCompressedFieldValue(short fieldId, byte[] value, LastTickRequestMessage message) {
        switch (fieldId) {
        }
    }
    
    /**
     * A new, empty message that setFieldValue then fills.
     */
    public LastTickRequestMessage createNewInstance() {
        return new LastTickRequestMessage();
    }
}
