/*
 * Gives generic code access by short id to the fifteen fields of a DbWriteMessage, one of which
 * nests a whole ProtocolMessage. init lists each field's name, id and value class. getFieldValue
 * and setFieldValue map the same ids onto getters and setters, so every id must appear in all
 * three places. createNewInstance returns the empty message that setFieldValue fills. The
 * compressed and lazy-decoding methods have empty switches and never act.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

public class DirectInvocationHandlerDbWriteMessage extends DirectInvocationHandler<DbWriteMessage> {
    
    /**
     * Serialization version of this handler; changing it breaks deserializing instances that were
     * written earlier.
     */
    private static final long serialVersionUID = 222000001612574631L;
    
    public void init() {
        FieldInfo<?> fieldInfo = null;
        // recordId uses the small id 573, which fits in a short unchanged. Any new id must also
        // stay within -32768..32767, or the cast will wrap it onto another value.
        fieldInfo = new FieldInfo("recordId", (short)573, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("queueName", (short)-29441, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("queueId", (short)14605, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("action", (short)-28668, String.class);
        addField(fieldInfo);
        // message is declared as ProtocolMessage, so the cast in setFieldValue accepts that class
        // or any subclass of it.
        fieldInfo = new FieldInfo("message", (short)22780, ProtocolMessage.class);
        addField(fieldInfo);
        // rasMessageClass and lastDel are plain strings. The handler stores them as given and does
        // not interpret them.
        fieldInfo = new FieldInfo("rasMessageClass", (short)26630, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("lastDel", (short)4863, String.class);
        addField(fieldInfo);
        // From synchRequestId on, the names and ids match those of the other handlers in this
        // package.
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
    public Object getFieldValue(short fieldId, DbWriteMessage msg) {
        // Returns the getter result for a known id. Any other id returns null, the same result as
        // a field that is null. For id 22780 the nested ProtocolMessage object itself is returned.
        switch (fieldId) {
            case (short)573:
                return msg.getRecordId();
            case (short)-29441:
                return msg.getQueueName();
            case (short)14605:
                return msg.getQueueId();
            case (short)-28668:
                return msg.getAction();
            case (short)22780:
                return msg.getMessage();
            case (short)26630:
                return msg.getRasMessageClass();
            case (short)4863:
                return msg.getLastDel();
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
    public byte[] getCompressedFieldValue(short fieldId, DbWriteMessage msg) {
        // Nothing is compressed in this message, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }
    
    @Override
    public void setFieldValue(short fieldId, Object value, DbWriteMessage msg) {
        // Each value is cast to its registered class before the setter runs. For example, id 573
        // with Long 42 calls setRecordId, while an Integer 42 throws ClassCastException because
        // Integer is not a Long. A null value passes every cast, and an id with no case is
        // ignored.
        switch (fieldId) {
        case (short)573:
            msg.setRecordId((Long)value);
            break;
        case (short)-29441:
            msg.setQueueName((String)value);
            break;
        case (short)14605:
            msg.setQueueId((String)value);
            break;
        case (short)-28668:
            msg.setAction((String)value);
            break;
        case (short)22780:
            msg.setMessage((ProtocolMessage)value);
            break;
        case (short)26630:
            msg.setRasMessageClass((String)value);
            break;
        case (short)4863:
            msg.setLastDel((String)value);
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
    public void setCompressedFieldValue(short fieldId, byte[] value, DbWriteMessage msg) {
        // No compressed fields, so the bytes are never applied.
        switch (fieldId) {
        }
    }
    
    @Override
    public DbWriteMessage createNewInstance() {
        // Returns an unset message, including no nested ProtocolMessage, ready for setFieldValue.
        return new DbWriteMessage();
    }
    
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DbWriteMessage msg) {
        // With no lazily decoded fields, the bytes are dropped for any id.
        switch (fieldId) {
        }
    }
    
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DbWriteMessage msg) {
        // Null for every id, consistent with the empty setter above.
        switch (fieldId) {
        }
        return null;
    }
}
