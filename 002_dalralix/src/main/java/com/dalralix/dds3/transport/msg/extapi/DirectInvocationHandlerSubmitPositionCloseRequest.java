/*
 * Maps a SubmitPositionCloseRequest to and from numbered fields. init declares nine fields with
 * names, short ids and types, and getFieldValue and setFieldValue turn each id into a getter or
 * setter call. createNewInstance yields the empty message that decoding fills. positionId, id
 * 24683, is the only field not found in the other handlers shown, and every other id here matches
 * theirs.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSubmitPositionCloseRequest extends DirectInvocationHandler<SubmitPositionCloseRequest> {

    /**
     * Java serialization compares this value, so changing it stops old serialized data from
     * loading.
     */
    private static final long serialVersionUID = 221999999606852378L;

    /**
     * Six fields are String and three are Long. The declared class is what setFieldValue later
     * casts to, so it must match for each id.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        fieldInfo = new FieldInfo<String>("positionId", (short) 24683, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Ids are handled in ascending order, so positionId, the highest at 24683, comes last. An
     * undeclared id returns null, and that result cannot be told apart from a null field.
     */
    @Override
    public Object getFieldValue(short fieldId, SubmitPositionCloseRequest message) {
        switch (fieldId) {
        case -31160: return message.getUserId();
        case -29489: return message.getSynchRequestId();
        case -28332: return message.getTimestamp();
        case -23568: return message.getCounter();
        case -23478: return message.getSourceServiceType();
        case 9208: return message.getAccountLoginId();
        case 15729: return message.getSourceNode();
        case 17261: return message.getRequestId();
        case 24683: return message.getPositionId();
        default: return null;
        }
    }

    /**
     * Every id reaches default and returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubmitPositionCloseRequest message) {
        switch (fieldId) {
        default: return null;
        }
    }

    /**
     * For example, id 24683 with "P7" calls setPositionId("P7"), and id -23568 with Long 5 calls
     * setCounter(5). An Integer for a Long id throws ClassCastException, and an unknown id is
     * ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, SubmitPositionCloseRequest message) {
        switch (fieldId) {
        case -31160: message.setUserId((String) fieldValue); break;
        case -29489: message.setSynchRequestId((Long) fieldValue); break;
        case -28332: message.setTimestamp((Long) fieldValue); break;
        case -23568: message.setCounter((Long) fieldValue); break;
        case -23478: message.setSourceServiceType((String) fieldValue); break;
        case 9208: message.setAccountLoginId((String) fieldValue); break;
        case 15729: message.setSourceNode((String) fieldValue); break;
        case 17261: message.setRequestId((String) fieldValue); break;
        case 24683: message.setPositionId((String) fieldValue); break;
        }
    }

    /**
     * No case exists, so compressed bytes are dropped for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, SubmitPositionCloseRequest message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, empty close request each time.
     */
    @Override
    public SubmitPositionCloseRequest createNewInstance() {
        return new SubmitPositionCloseRequest();    
    }

    /**
     * The empty switch ignores lazy-decoding bytes for all ids.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, SubmitPositionCloseRequest message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null whatever the id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitPositionCloseRequest message) {
        switch (fieldId) {
        default: return null;
        }
    }
}
