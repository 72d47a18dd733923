/*
 * Maps a SubmitModifyTakeProfitRequest to and from numbered fields. init declares each field's
 * name, short id and Java type, and getFieldValue and setFieldValue turn an id into the matching
 * getter or setter call. createNewInstance supplies an empty message for setFieldValue to fill.
 * The accessor is chosen by the id, not by the name, so each id declared in init must appear with
 * the same type in both switches.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitModifyTakeProfitRequest extends DirectInvocationHandler<SubmitModifyTakeProfitRequest> {

    /**
     * Java serialization checks this value, so changing it makes data written under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 221999998494196912L;

    /**
     * Registers ten descriptors through the inherited addField. The class given here is the one
     * setFieldValue casts to, so price must stay BigDecimal and synchRequestId, timestamp and
     * counter must stay Long.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        fieldInfo = new FieldInfo<String>("orderId", (short) -12183, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<BigDecimal>("price", (short) 4726, BigDecimal.class);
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
     * Cases run in ascending numeric order, so -31160 is first. An id not declared in init returns
     * null, which looks the same as a field whose value is null.
     */
    @Override
    public Object getFieldValue(short fieldId, SubmitModifyTakeProfitRequest message) {
        switch (fieldId) {
        case -31160: return message.getUserId();
        case -29489: return message.getSynchRequestId();
        case -28332: return message.getTimestamp();
        case -23568: return message.getCounter();
        case -23478: return message.getSourceServiceType();
        case -12183: return message.getOrderId();
        case 4726: return message.getPrice();
        case 9208: return message.getAccountLoginId();
        case 15729: return message.getSourceNode();
        case 17261: return message.getRequestId();
        default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubmitModifyTakeProfitRequest message) {
        switch (fieldId) {
        default: return null;
        }
    }

    /**
     * For example, (short) 4726 with new BigDecimal("1.25") calls setPrice(1.25), while an Integer
     * under the Long id -28332 throws ClassCastException. A null value passes the cast and is
     * handed to the setter, and an unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, SubmitModifyTakeProfitRequest message) {
        switch (fieldId) {
        case -31160: message.setUserId((String) fieldValue); break;
        case -29489: message.setSynchRequestId((Long) fieldValue); break;
        case -28332: message.setTimestamp((Long) fieldValue); break;
        case -23568: message.setCounter((Long) fieldValue); break;
        case -23478: message.setSourceServiceType((String) fieldValue); break;
        case -12183: message.setOrderId((String) fieldValue); break;
        case 4726: message.setPrice((BigDecimal) fieldValue); break;
        case 9208: message.setAccountLoginId((String) fieldValue); break;
        case 15729: message.setSourceNode((String) fieldValue); break;
        case 17261: message.setRequestId((String) fieldValue); break;
        }
    }

    /**
     * The switch is empty, so compressed bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, SubmitModifyTakeProfitRequest message) {
        switch (fieldId) {
        }
    }

    /**
     * Each call builds a new, empty message.
     */
    @Override
    public SubmitModifyTakeProfitRequest createNewInstance() {
        return new SubmitModifyTakeProfitRequest();    
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, SubmitModifyTakeProfitRequest message) {
        switch (fieldId) {
        }
    }

    /**
     * No id has a case, so this returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitModifyTakeProfitRequest message) {
        switch (fieldId) {
        default: return null;
        }
    }
}
