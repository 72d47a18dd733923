/*
 * Maps each SLTPAddMessage property to a short field id and reads or writes it through direct
 * getter and setter calls. init registers twenty-seven fields via addField. The first seven are
 * specific to this message. The remaining twenty repeat the RasAsyncWritable handler's
 * registrations, with identical names, ids, types and order. getFieldValue and setFieldValue
 * switch on the same ids, so the registration list and both switches have to be kept in step.
 * createNewInstance supplies an empty message. The compressed and lazy-decoding methods handle no
 * id, returning null or doing nothing.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSLTPAddMessage extends DirectInvocationHandler<SLTPAddMessage> {
    /**
     * Declares the serialization version; a stream written with a different value fails to
     * deserialize into this class.
     */
    private static final long serialVersionUID = 221999998990334553L;

    @Override
    public void init() {
        FieldInfo<?> field = null;
        // isSL is registered with the boxed Boolean class, while init further down uses primitive
        // boolean.
        field = new FieldInfo<>("isSL", (short) 27469, Boolean.class);
        addField(field);
        // orderGroupId (id 29772) appears in this handler, whereas the SLTPModifyMessage handler
        // registers orderId (id -12183) in this position.
        field = new FieldInfo<>("orderGroupId", (short) 29772, String.class);
        addField(field);
        // offerSide uses the OfferSide type imported from the types package, and it is read and
        // written as that type, not as a string.
        field = new FieldInfo<>("offerSide", (short) -15326, OfferSide.class);
        addField(field);
        // price and trailingStep are BigDecimal and share their ids (4726 and 29976) with the
        // SLTPModifyMessage handler.
        field = new FieldInfo<>("price", (short) 4726, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("trailingStep", (short) 29976, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("ip", (short) -2985, String.class);
        addField(field);
        field = new FieldInfo<>("sessionId", (short) 28132, String.class);
        addField(field);
        // From here to the end of init, the list matches the RasAsyncWritable handler entry for
        // entry, so a change to a shared id has to be made in both handlers.
        field = new FieldInfo<>("bestBid", (short) -7721, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("bestAsk", (short) -31475, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("checkTime", (short) 13318, Long.class);
        addField(field);
        field = new FieldInfo<>("init", (short) -9655, boolean.class);
        addField(field);
        field = new FieldInfo<>("tag", (short) 6267, String.class);
        addField(field);
        field = new FieldInfo<>("internalIp", (short) -11652, String.class);
        addField(field);
        field = new FieldInfo<>("externalIp", (short) 1751, String.class);
        addField(field);
        field = new FieldInfo<>("platform", (short) -24622, String.class);
        addField(field);
        field = new FieldInfo<>("rasMessageClass", (short) 26630, String.class);
        addField(field);
        field = new FieldInfo<>("managerId", (short) 9521, String.class);
        addField(field);
        // The only registration with a fourth constructor argument, ManagerType.TRADER.
        field = new FieldInfo<>("managerType", (short) -18137, ManagerType.class, ManagerType.TRADER);
        addField(field);
        field = new FieldInfo<>("ts", (short) 15857, Long.class);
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
     * Selects the getter for the id and returns its value. Any id not registered in init falls to
     * default and returns null. Example: fieldId 27469 returns getIsSL(), and fieldId -15326
     * returns getOfferSide().
     */
    public Object getFieldValue(short fieldId, SLTPAddMessage object) {
        switch (fieldId) {
            case (short) 27469:
                // The getter for isSL is getIsSL rather than an is-prefixed name, unlike init,
                // which is read through isInit().
                return object.getIsSL();        
            case (short) 29772:
                return object.getOrderGroupId();        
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
            case (short) -7721:
                return object.getBestBid();        
            case (short) -31475:
                return object.getBestAsk();        
            case (short) 13318:
                return object.getCheckTime();        
            case (short) -9655:
                return object.isInit();        
            case (short) 6267:
                return object.getTag();        
            case (short) -11652:
                return object.getInternalIp();        
            case (short) 1751:
                return object.getExternalIp();        
            case (short) -24622:
                return object.getPlatform();        
            case (short) 26630:
                return object.getRasMessageClass();        
            case (short) 9521:
                return object.getManagerId();        
            case (short) -18137:
                return object.getManagerType();        
            case (short) 15857:
                return object.getTs();        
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
    public byte[] getCompressedFieldValue(short fieldId, SLTPAddMessage object) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }

    /**
     * Casts value to the field's type and calls the setter. A value of the wrong type raises
     * ClassCastException, and an unlisted id is silently ignored. Example: fieldId 4726 with a
     * BigDecimal sets price.
     */
    public void setFieldValue(short fieldId, Object value, SLTPAddMessage object) {
        switch (fieldId) {
            case (short) 27469:
               object.setIsSL((Boolean) value);
               break;
            case (short) 29772:
               object.setOrderGroupId((String) value);
               break;
            case (short) -15326:
               // The value must be an OfferSide instance for the cast to succeed.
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
            case (short) -7721:
               object.setBestBid((BigDecimal) value);
               break;
            case (short) -31475:
               object.setBestAsk((BigDecimal) value);
               break;
            case (short) 13318:
               object.setCheckTime((Long) value);
               break;
            case (short) -9655:
               object.setInit((Boolean) value);
               break;
            case (short) 6267:
               object.setTag((String) value);
               break;
            case (short) -11652:
               object.setInternalIp((String) value);
               break;
            case (short) 1751:
               object.setExternalIp((String) value);
               break;
            case (short) -24622:
               object.setPlatform((String) value);
               break;
            case (short) 26630:
               object.setRasMessageClass((String) value);
               break;
            case (short) 9521:
               object.setManagerId((String) value);
               break;
            case (short) -18137:
               object.setManagerType((ManagerType) value);
               break;
            case (short) 15857:
               object.setTs((Long) value);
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
     * Has no case, so compressed bytes are never applied to an SLTPAddMessage.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SLTPAddMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns a new message each time, so objects being filled never share fields.
     */
    public SLTPAddMessage createNewInstance() {
        return new SLTPAddMessage();
    }

    /**
     * Every id reaches default, so lazily decoded bytes are discarded.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SLTPAddMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }
    
    /**
     * Only the default branch exists; the result is always null.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SLTPAddMessage object) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }
}
