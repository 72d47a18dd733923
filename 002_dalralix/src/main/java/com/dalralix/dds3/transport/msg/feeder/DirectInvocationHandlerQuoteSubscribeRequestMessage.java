/*
 * Gives a binary codec id-based access to the fifteen fields of QuoteSubscribeRequestMessage. The
 * fields are four boolean flags, instrument and source sets, a last-ticks map, and the common
 * request and source metadata. init declares each field's name, short id and type, and the four
 * flags also receive a false argument. getFieldValue and setFieldValue dispatch on the same ids,
 * and createNewInstance provides the empty message to populate. Ids are chosen per handler, not
 * per field name: instruments is -10266 here but -30390 in the history request handler.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;
import java.util.Set;

public class DirectInvocationHandlerQuoteSubscribeRequestMessage extends DirectInvocationHandler<QuoteSubscribeRequestMessage> {
    /**
     * Serialization version pinned, so serialized forms of this handler stay compatible while its
     * layout holds.
     */
    private static final long serialVersionUID = 221999999151257306L;
    
    /**
     * Fills the field table through addField. The ids here must match the cases in both switches,
     * or a field is registered but never read or written.
     */
    @Override
    public void init(){
        FieldInfo<?> fieldInfo;
        
        // Only the four boolean flags use the four-argument FieldInfo form, each with
        // (Boolean)false as the extra value. The metadata fields use the three-argument form.
        fieldInfo = new FieldInfo<>("topOfBook", (short)-30563, boolean.class, (Boolean)false);
        addField(fieldInfo);
        // instruments and sources are registered as raw Set and lastTicksConfig as raw Map, so no
        // element or key type is recorded in the table.
        fieldInfo = new FieldInfo<>("instruments", (short)-10266, Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sources", (short)-12220, Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("lastTicksConfig", (short)14655, Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sendFokAmounts", (short)-6652, boolean.class, (Boolean)false);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("needFirstTimes", (short)15839, boolean.class, (Boolean)false);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("subscribeOnSplits", (short)28892, boolean.class, (Boolean)false);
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
     * Reads the value stored under one id, returning null for ids with no case. The flags read
     * through the is-getters come back boxed, because the return type is Object.
     */
    @Override
    public Object getFieldValue(short fieldId, QuoteSubscribeRequestMessage msg){
        switch(fieldId){
            case -31160:
                return msg.getUserId();
            case 9208:
                return msg.getAccountLoginId();
            case 17261:
                return msg.getRequestId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case -10266:
                return msg.getInstruments();
            case -12220:
                return msg.getSources();
            case 14655:
                return msg.getLastTicksConfig();
            case -30563:
                return msg.isTopOfBook();
            case -6652:
                return msg.isSendFokAmounts();
            case 15839:
                return msg.isNeedFirstTimes();
            case 28892:
                return msg.isSubscribeOnSplits();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
            case -29489:
                return msg.getSynchRequestId();
            default:
                return null;
        }
    }
    
    /**
     * Every id goes to default and returns null, so no field of this request has a compressed
     * form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, QuoteSubscribeRequestMessage msg){
            switch(fieldId){
            default:
                return null;
        }
    }
    
    /**
     * Stores a decoded value by id. The casts to raw Set and Map check only the container class,
     * not its contents. The flags need a Boolean object, and any other class throws
     * ClassCastException. An id with no case is ignored, since there is no default branch.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, QuoteSubscribeRequestMessage msg){
            switch(fieldId){
                case -31160:
                msg.setUserId((String)value);
                break;
            case 9208:
                msg.setAccountLoginId((String)value);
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
            case -10266:
                msg.setInstruments((Set)value);
                break;
            case -12220:
                msg.setSources((Set)value);
                break;
            case 14655:
                msg.setLastTicksConfig((Map)value);
                break;
            case -30563:
                msg.setTopOfBook((Boolean)value);
                break;
            case -6652:
                msg.setSendFokAmounts((Boolean)value);
                break;
            case 15839:
                msg.setNeedFirstTimes((Boolean)value);
                break;
            case 28892:
                msg.setSubscribeOnSplits((Boolean)value);
                break;
            case -28332:
                msg.setTimestamp((Long)value);
                break;
            case -23568:
                msg.setCounter((Long)value);
                break;
            case -29489:
                msg.setSynchRequestId((Long)value);
                break;
        }
    }
    
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] bytes, QuoteSubscribeRequestMessage msg){
         switch(fieldId){
                
         }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId,
            byte[] lazyDecodingValue, QuoteSubscribeRequestMessage t) {
        switch(fieldId){
               
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, QuoteSubscribeRequestMessage t) {
        switch(fieldId){
        
        }
        return null;
    }

    /**
     * Returns a new, unpopulated subscribe request on each call for setFieldValue to fill.
     */
    @Override
    public QuoteSubscribeRequestMessage createNewInstance() {
          return new QuoteSubscribeRequestMessage();
    }
}
