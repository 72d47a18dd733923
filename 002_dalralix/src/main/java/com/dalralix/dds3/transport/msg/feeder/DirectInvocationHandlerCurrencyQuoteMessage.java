/*
 * Binds the fields of CurrencyQuoteMessage to short ids so a binary codec can get and set them by
 * id. The handler has the same eleven fields and ids as the best-market handler in this package:
 * an instrument, bid and ask offers, and the common request and source metadata. init declares
 * each field's name, id and type. The two switches translate an id into the matching getter or
 * setter call. createNewInstance hands out the blank message that decoding fills in.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

public class DirectInvocationHandlerCurrencyQuoteMessage extends DirectInvocationHandler<CurrencyQuoteMessage> {
    /**
     * Serialization version kept constant so this handler's serialized form stays compatible while
     * its shape is unchanged.
     */
    private static final long serialVersionUID = 222000000340258608L;
    
    /**
     * Registers one FieldInfo per field through addField. The id given here is the key the getter
     * and setter switches use, so an id changed here must change in both switches too.
     */
    @Override
    public void init(){
        FieldInfo<?> fieldInfo;
        
        fieldInfo = new FieldInfo<>("instrument", (short)12424, String.class);
        addField(fieldInfo);
        // Both offers are declared with type CurrencyOffer, and setFieldValue casts to that class
        // for ids -3453 and 28815.
        fieldInfo = new FieldInfo<>("bid", (short)-3453, CurrencyOffer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("ask", (short)28815, CurrencyOffer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Resolves an id to the value held by the message, or to null for any id without a case. For
     * example, 28815 returns getAsk() and 1 returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, CurrencyQuoteMessage msg){
        switch(fieldId){
            case -31160:
                return msg.getUserId();
            case 9208:
                return msg.getAccountLoginId();
            case 12424:
                return msg.getInstrument();
            case 17261:
                return msg.getRequestId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
            case -3453:
                return msg.getBid();
            case 28815:
                return msg.getAsk();
            case -29489:
                return msg.getSynchRequestId();
            default:
                return null;
        }
    }
    
    /**
     * Has only a default branch, so it returns null for every id and no field has a compressed
     * encoding.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CurrencyQuoteMessage msg){
            switch(fieldId){
            default:
                return null;
        }
    }
    
    /**
     * Writes value into the field named by fieldId after a cast to that field's class. A
     * mismatched class fails with ClassCastException. An unknown id is skipped silently, since no
     * default branch exists.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, CurrencyQuoteMessage msg){
            switch(fieldId){
            case -31160:
                msg.setUserId((String)value);
                break;
            case 9208:
                msg.setAccountLoginId((String)value);
                break;
            case 12424:
                msg.setInstrument((String)value);
                break;
            case 17261:
                msg.setRequestId((String)value);
                break;
            case 15729:
                msg.setSourceNode((String)value);
                break;
            case -23478:
                msg.setSourceServiceType((String)value);
                break;
            case -28332:
                msg.setTimestamp((Long)value);
                break;
            case -23568:
                msg.setCounter((Long)value);
                break;
            case -3453:
                msg.setBid((CurrencyOffer)value);
                break;
            case 28815:
                msg.setAsk((CurrencyOffer)value);
                break;
            case -29489:
                msg.setSynchRequestId((Long)value);
                break;
        }
    }
    
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] bytes, CurrencyQuoteMessage msg){
         switch(fieldId){
                
         }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId,
            byte[] lazyDecodingValue, CurrencyQuoteMessage t) {
        switch(fieldId){
               
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CurrencyQuoteMessage t) {
        switch(fieldId){
        
        }
        return null;
    }

    /**
     * Creates a fresh, empty quote message per call as the target for setFieldValue.
     */
    @Override
    public CurrencyQuoteMessage createNewInstance() {
          return new CurrencyQuoteMessage();
    }
}
