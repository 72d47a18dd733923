/*
 * Maps a SubmitOfferRequest to and from numbered fields. init declares fourteen fields with names,
 * short ids and types, and getFieldValue and setFieldValue dispatch on those ids to the message's
 * getters and setters. createNewInstance gives decoding an empty message to fill. Shared
 * properties use the same ids as the other request handlers shown, such as userId -31160 and price
 * 4726. A given id therefore selects the same property across these messages.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitOfferRequest extends DirectInvocationHandler<SubmitOfferRequest> {

    /**
     * Java serialization compares this value, so changing it breaks reading data stored with the
     * old one.
     */
    private static final long serialVersionUID = 222000000395892845L;

    /**
     * Two BigDecimal fields, amount and price, sit beside three Long fields and nine String
     * fields. goodTillTime is declared as a String, so setFieldValue expects text there and does
     * not take a numeric time. A new field must be added here and to both switches with the same
     * id and class.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        fieldInfo = new FieldInfo<String>("instrument", (short) 12424, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("label", (short) -14442, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("comments", (short) 3213, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<BigDecimal>("amount", (short) -5158, BigDecimal.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<BigDecimal>("price", (short) 4726, BigDecimal.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("goodTillTime", (short) -15959, String.class);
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
     * Cases run from -31160 up to 17261. An undeclared id falls to default and returns null, just
     * as a declared field whose value is unset would.
     */
    @Override
    public Object getFieldValue(short fieldId, SubmitOfferRequest message) {
        switch (fieldId) {
        case -31160: return message.getUserId();
        case -29489: return message.getSynchRequestId();
        case -28332: return message.getTimestamp();
        case -23568: return message.getCounter();
        case -23478: return message.getSourceServiceType();
        case -15959: return message.getGoodTillTime();
        case -14442: return message.getLabel();
        case -5158: return message.getAmount();
        case 3213: return message.getComments();
        case 4726: return message.getPrice();
        case 9208: return message.getAccountLoginId();
        case 12424: return message.getInstrument();
        case 15729: return message.getSourceNode();
        case 17261: return message.getRequestId();
        default: return null;
        }
    }

    /**
     * No case exists, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubmitOfferRequest message) {
        switch (fieldId) {
        default: return null;
        }
    }

    /**
     * Each cast matches the class declared in init. For example, id -5158 with new
     * BigDecimal("10") calls setAmount(10). A Double in that slot throws ClassCastException before
     * the setter runs, and an unlisted id is skipped silently.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, SubmitOfferRequest message) {
        switch (fieldId) {
        case -31160: message.setUserId((String) fieldValue); break;
        case -29489: message.setSynchRequestId((Long) fieldValue); break;
        case -28332: message.setTimestamp((Long) fieldValue); break;
        case -23568: message.setCounter((Long) fieldValue); break;
        case -23478: message.setSourceServiceType((String) fieldValue); break;
        case -15959: message.setGoodTillTime((String) fieldValue); break;
        case -14442: message.setLabel((String) fieldValue); break;
        case -5158: message.setAmount((BigDecimal) fieldValue); break;
        case 3213: message.setComments((String) fieldValue); break;
        case 4726: message.setPrice((BigDecimal) fieldValue); break;
        case 9208: message.setAccountLoginId((String) fieldValue); break;
        case 12424: message.setInstrument((String) fieldValue); break;
        case 15729: message.setSourceNode((String) fieldValue); break;
        case 17261: message.setRequestId((String) fieldValue); break;
        }
    }

    /**
     * Compressed bytes are discarded for all ids because the switch has no cases.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, SubmitOfferRequest message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new empty offer request on each call.
     */
    @Override
    public SubmitOfferRequest createNewInstance() {
        return new SubmitOfferRequest();    
    }

    /**
     * The switch has no cases, so bytes passed here are never stored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, SubmitOfferRequest message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitOfferRequest message) {
        switch (fieldId) {
        default: return null;
        }
    }
}
