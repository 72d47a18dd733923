/*
 * Exposes the ten fields of a CustodianMessagesMessage by numeric id, so callers can read and
 * write them without knowing the message class. init declares each field's name, short id and
 * expected class. getFieldValue and setFieldValue hold one case per declared id, so the three
 * lists must be kept in step. createNewInstance returns the blank message to fill. The compressed
 * and lazy-decoding hooks are empty.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerCustodianMessagesMessage extends DirectInvocationHandler<CustodianMessagesMessage> {
    
    /**
     * Pins the serialized form of this handler; a new value makes earlier serialized copies
     * incompatible.
     */
    private static final long serialVersionUID = 221999998496158958L;
    
    public void init() {
        FieldInfo<?> fieldInfo = null;
        // messages is declared as a raw Map, so nothing here checks its key or value types. A map
        // with unexpected entries is accepted by setFieldValue as well.
        fieldInfo = new FieldInfo("messages", (short)-11149, Map.class);
        addField(fieldInfo);
        // ucn at -5805 and the fields after it carry the same ids as in the other handlers in this
        // package.
        fieldInfo = new FieldInfo("ucn", (short)-5805, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }
    
    @Override
    public Object getFieldValue(short fieldId, CustodianMessagesMessage msg) {
        // Returns the field through its getter. An id with no case returns null, which looks the
        // same as a field that holds null.
        switch (fieldId) {
            case (short)-11149:
                return msg.getMessages();
            case (short)-5805:
                return msg.getUcn();
            case (short)-29489:
                return msg.getSynchRequestId();
            case (short)-31160:
                return msg.getUserId();
            case (short)17261:
                return msg.getRequestId();
            case (short)9208:
                return msg.getAccountLoginId();
            case (short)15729:
                return msg.getSourceNode();
            case (short)-23478:
                return msg.getSourceServiceType();
            case (short)-28332:
                return msg.getTimestamp();
            case (short)-23568:
                return msg.getCounter();
        }
        return null;
    }
    
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CustodianMessagesMessage msg) {
        // No compressed fields, so this yields null for any id.
        switch (fieldId) {
        }
        return null;
    }
    
    @Override
    public void setFieldValue(short fieldId, Object value, CustodianMessagesMessage msg) {
        // Routes the value to its setter after a cast to the class declared in init. A mismatched
        // class throws ClassCastException, and null passes the cast. For example, id -11149 with a
        // Map goes to setMessages, while a String for that id throws.
        switch (fieldId) {
        case (short)-11149:
            msg.setMessages((Map)value);
            break;
        case (short)-5805:
            msg.setUcn((String)value);
            break;
        case (short)-29489:
            msg.setSynchRequestId((Long)value);
            break;
        case (short)-31160:
            msg.setUserId((String)value);
            break;
        case (short)17261:
            msg.setRequestId((String)value);
            break;
        case (short)9208:
            msg.setAccountLoginId((String)value);
            break;
        case (short)15729:
            msg.setSourceNode((String)value);
            break;
        case (short)-23478:
            msg.setSourceServiceType((String)value);
            break;
        case (short)-28332:
            msg.setTimestamp((Long)value);
            break;
        case (short)-23568:
            msg.setCounter((Long)value);
            break;
        }
    }
    
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CustodianMessagesMessage msg) {
        // No field here is compressed, so nothing is applied.
        switch (fieldId) {
        }
    }
    
    @Override
    public CustodianMessagesMessage createNewInstance() {
        // Returns a new message with nothing set, the target that setFieldValue writes into.
        return new CustodianMessagesMessage();
    }
    
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CustodianMessagesMessage msg) {
        // Without lazily decoded fields, any bytes given here are discarded.
        switch (fieldId) {
        }
    }
    
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CustodianMessagesMessage msg) {
        // Returns null for all ids, since no field decodes lazily.
        switch (fieldId) {
        }
        return null;
    }
}
