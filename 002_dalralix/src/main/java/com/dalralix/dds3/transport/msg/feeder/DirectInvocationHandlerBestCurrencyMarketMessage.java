/*
 * Lets a binary codec read and write each field of BestCurrencyMarketMessage through a fixed short
 * id and the message's own getters and setters. init registers the eleven fields by name, id and
 * Java type. getFieldValue and setFieldValue dispatch on the same ids, and createNewInstance
 * supplies the empty message to fill. The ids in init and in both switches must stay in step: an
 * id registered in init but missing from a switch reads as null and is ignored on write.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

public class DirectInvocationHandlerBestCurrencyMarketMessage extends DirectInvocationHandler<BestCurrencyMarketMessage> {
    /**
     * Fixed serialization version of this handler, so serialized instances stay readable after a
     * recompile as long as the class layout is compatible.
     */
    private static final long serialVersionUID = 221999999239475714L;
    
    /**
     * Fills the field table through addField, one FieldInfo per message field. Each entry carries
     * the wire name, the short id and the Java type the value must have. A new field needs an
     * entry here and a matching case in both getFieldValue and setFieldValue, or it is registered
     * but never read or written.
     */
    @Override
    public void init(){
        FieldInfo<?> fieldInfo;
        
        // Each cast to short is exact because every id lies in -32768..32767; 12424 stays 12424
        // and -31160 stays -31160. The shared fields such as userId and timestamp use the same ids
        // in the other handlers of this package.
        fieldInfo = new FieldInfo<>("instrument", (short)12424, String.class);
        addField(fieldInfo);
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
     * Returns one field's current value by id. The case order differs from init, but only the id
     * matters. An unregistered id reaches default and yields null, which a caller cannot tell
     * apart from a field that is present but null.
     */
    @Override
    public Object getFieldValue(short fieldId, BestCurrencyMarketMessage msg){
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
     * Every id falls to the default branch, so this message offers no field in a compressed byte
     * form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, BestCurrencyMarketMessage msg){
            switch(fieldId){
            default:
                return null;
        }
    }
    
    /**
     * Stores a decoded value by id, casting it to the field's type. A value of the wrong class
     * throws ClassCastException at the cast. An id with no case leaves the message unchanged,
     * because the switch has no default.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, BestCurrencyMarketMessage msg){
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
    public void setCompressedFieldValue(short fieldId, byte[] bytes, BestCurrencyMarketMessage msg){
         switch(fieldId){
                
         }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId,
            byte[] lazyDecodingValue, BestCurrencyMarketMessage t) {
        switch(fieldId){
               
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, BestCurrencyMarketMessage t) {
        switch(fieldId){
        
        }
        return null;
    }

    /**
     * Gives a new, unpopulated message on each call, which setFieldValue can then fill field by
     * field.
     */
    @Override
    public BestCurrencyMarketMessage createNewInstance() {
          return new BestCurrencyMarketMessage();
    }
}
