/*
 * Maps a SubmitOrderCancelRequest to and from numbered fields. init declares nine fields by name,
 * short id and type, and getFieldValue and setFieldValue use the same ids to reach the message's
 * getters and setters. createNewInstance provides the empty message that the setters fill. orderId
 * uses -12183, the same id it has in the take-profit handler. The other eight fields reuse the
 * shared request ids.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSubmitOrderCancelRequest extends DirectInvocationHandler<SubmitOrderCancelRequest> {

    /**
     * Java serialization checks this value, so altering it rejects data written under the old one.
     */
    private static final long serialVersionUID = 221999998442943073L;

    /**
     * Only synchRequestId, timestamp and counter are Long, and the other six fields are String.
     * The class given here must match the cast in setFieldValue for the same id.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        fieldInfo = new FieldInfo<String>("orderId", (short) -12183, String.class);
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
     * Dispatch is by numeric id in ascending order. Any id outside the nine returns null, the same
     * result as an unset field.
     */
    @Override
    public Object getFieldValue(short fieldId, SubmitOrderCancelRequest message) {
        switch (fieldId) {
        case -31160: return message.getUserId();
        case -29489: return message.getSynchRequestId();
        case -28332: return message.getTimestamp();
        case -23568: return message.getCounter();
        case -23478: return message.getSourceServiceType();
        case -12183: return message.getOrderId();
        case 9208: return message.getAccountLoginId();
        case 15729: return message.getSourceNode();
        case 17261: return message.getRequestId();
        default: return null;
        }
    }

    /**
     * No id has a case, so null is returned for all.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubmitOrderCancelRequest message) {
        switch (fieldId) {
        default: return null;
        }
    }

    /**
     * For example, id -12183 with "A1" calls setOrderId("A1"). Passing a Long to that id throws
     * ClassCastException, while null is passed through to the setter. An unknown id leaves the
     * message untouched.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, SubmitOrderCancelRequest message) {
        switch (fieldId) {
        case -31160: message.setUserId((String) fieldValue); break;
        case -29489: message.setSynchRequestId((Long) fieldValue); break;
        case -28332: message.setTimestamp((Long) fieldValue); break;
        case -23568: message.setCounter((Long) fieldValue); break;
        case -23478: message.setSourceServiceType((String) fieldValue); break;
        case -12183: message.setOrderId((String) fieldValue); break;
        case 9208: message.setAccountLoginId((String) fieldValue); break;
        case 15729: message.setSourceNode((String) fieldValue); break;
        case 17261: message.setRequestId((String) fieldValue); break;
        }
    }

    /**
     * The switch is empty, so compressed input is ignored.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, SubmitOrderCancelRequest message) {
        switch (fieldId) {
        }
    }

    /**
     * Each call creates a new cancel request.
     */
    @Override
    public SubmitOrderCancelRequest createNewInstance() {
        return new SubmitOrderCancelRequest();    
    }

    /**
     * No case matches, so these bytes are discarded for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, SubmitOrderCancelRequest message) {
        switch (fieldId) {
        }
    }

    /**
     * Always returns null.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitOrderCancelRequest message) {
        switch (fieldId) {
        default: return null;
        }
    }
}
