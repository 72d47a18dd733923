/*
 * Maps each SLTPModifyMessage property to a short field id and reads or writes it by calling the
 * matching getter or setter. init registers fifteen fields through addField, and getFieldValue and
 * setFieldValue dispatch on the same ids. Those ids are shared with the other handlers here. The
 * first seven entries follow the SLTPAddMessage layout, except that orderId replaces orderGroupId.
 * The last eight match the tail of the OrderSyncMessage list. createNewInstance supplies an empty
 * object. The compressed and lazy-decoding methods contain only a default branch.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSLTPModifyMessage extends DirectInvocationHandler<SLTPModifyMessage> {
    /**
     * Sets the serialization version; deserialization fails with InvalidClassException if the
     * stream carries a different value.
     */
    private static final long serialVersionUID = 222000000519456474L;

    @Override
    public void init() {
        FieldInfo<?> field = null;
        field = new FieldInfo<>("isSL", (short) 27469, Boolean.class);
        addField(field);
        // orderId (-12183) is the one field here that no other handler in this package registers.
        field = new FieldInfo<>("orderId", (short) -12183, String.class);
        addField(field);
        field = new FieldInfo<>("offerSide", (short) -15326, OfferSide.class);
        addField(field);
        field = new FieldInfo<>("price", (short) 4726, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("trailingStep", (short) 29976, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("ip", (short) -2985, String.class);
        addField(field);
        field = new FieldInfo<>("sessionId", (short) 28132, String.class);
        addField(field);
        field = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(field);
        field = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(field);
        field = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(field);
        field = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(field);
        field = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(field);
        field = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(field);
        field = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(field);
        field = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(field);
    }

    /**
     * Returns the value of the getter that matches the id. Unregistered ids, including -9655 for
     * init, return null. Example: fieldId -12183 returns getOrderId().
     */
    public Object getFieldValue(short fieldId, SLTPModifyMessage object) {
        switch (fieldId) {
            case (short) 27469:
                return object.getIsSL();        
            case (short) -12183:
                return object.getOrderId();        
            case (short) -15326:
                return object.getOfferSide();        
            case (short) 4726:
                return object.getPrice();        
            case (short) 29976:
                return object.getTrailingStep();        
            case (short) -2985:
                return object.getIp();        
            case (short) 28132:
                return object.getSessionId();        
            case (short) -29489:
                return object.getSynchRequestId();        
            case (short) -31160:
                return object.getUserId();        
            case (short) 17261:
                return object.getRequestId();        
            case (short) 9208:
                return object.getAccountLoginId();        
            case (short) 15729:
                return object.getSourceNode();        
            case (short) -23478:
                return object.getSourceServiceType();        
            case (short) -28332:
                return object.getTimestamp();        
            case (short) -23568:
                return object.getCounter();        
            default:
                break;
        }
        return null;
    }


    /**
     * Only the default branch exists, so every id returns null.
     */
    public byte[] getCompressedFieldValue(short fieldId, SLTPModifyMessage object) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }

    /**
     * Casts value to the field's type and calls its setter. An id registered only in other
     * handlers, such as -7721, is ignored here, and a value of the wrong type throws
     * ClassCastException. Example: fieldId 29976 with a BigDecimal sets trailingStep.
     */
    public void setFieldValue(short fieldId, Object value, SLTPModifyMessage object) {
        switch (fieldId) {
            case (short) 27469:
               // The cast is to Boolean, matching the Boolean class registered for isSL.
               object.setIsSL((Boolean) value);
               break;
            case (short) -12183:
               object.setOrderId((String) value);
               break;
            case (short) -15326:
               object.setOfferSide((OfferSide) value);
               break;
            case (short) 4726:
               object.setPrice((BigDecimal) value);
               break;
            case (short) 29976:
               object.setTrailingStep((BigDecimal) value);
               break;
            case (short) -2985:
               object.setIp((String) value);
               break;
            case (short) 28132:
               object.setSessionId((String) value);
               break;
            case (short) -29489:
               object.setSynchRequestId((Long) value);
               break;
            case (short) -31160:
               object.setUserId((String) value);
               break;
            case (short) 17261:
               object.setRequestId((String) value);
               break;
            case (short) 9208:
               object.setAccountLoginId((String) value);
               break;
            case (short) 15729:
               object.setSourceNode((String) value);
               break;
            case (short) -23478:
               object.setSourceServiceType((String) value);
               break;
            case (short) -28332:
               object.setTimestamp((Long) value);
               break;
            case (short) -23568:
               object.setCounter((Long) value);
               break;
            default:
                break;
        }
    }

    /**
     * No case exists, so compressed bytes are discarded.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SLTPModifyMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns a new SLTPModifyMessage on each call, so every object filled through setFieldValue
     * starts from its constructor state.
     */
    public SLTPModifyMessage createNewInstance() {
        return new SLTPModifyMessage();
    }

    /**
     * Every id reaches default, so nothing is stored on the object.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SLTPModifyMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }
    
    /**
     * Only the default branch exists; the result is always null.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SLTPModifyMessage object) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }
}
