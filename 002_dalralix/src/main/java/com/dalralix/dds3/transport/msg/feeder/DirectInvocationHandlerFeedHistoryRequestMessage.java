/*
 * Exposes the seventeen fields of FeedHistoryRequestMessage to a binary codec by short id. The
 * fields are a format, market data type, instrument and source lists, side, step, a date range, an
 * indicative-feed flag, and the common request and source metadata. init declares every field with
 * its name, id and Java type. getFieldValue and setFieldValue map the same ids onto the message's
 * accessors, and createNewInstance provides the empty message to populate. The ids must match
 * across init and both switches for a field to round-trip.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds3.transport.msg.types.DataFormat;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DirectInvocationHandlerFeedHistoryRequestMessage extends DirectInvocationHandler<FeedHistoryRequestMessage> {
    /**
     * Constant serialization version, so serialized handlers stay compatible while the class
     * layout does not change.
     */
    private static final long serialVersionUID = 222000000463561498L;
    
    /**
     * Declares the field table in addField order, with one FieldInfo per field holding name, short
     * id and expected Java type. Both switches below key on these ids.
     */
    @Override
    public void init(){
        FieldInfo<?> fieldInfo;
        
        fieldInfo = new FieldInfo<>("format", (short)28833, DataFormat.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("marketDataType", (short)-6736, String.class);
        addField(fieldInfo);
        // Registered with the raw List class, so the table records no element type for instruments
        // or sources.
        fieldInfo = new FieldInfo<>("instruments", (short)-30390, List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("side", (short)-4003, OfferSide.class);
        addField(fieldInfo);
        // step is carried as a BigDecimal, and setFieldValue casts the incoming value to
        // BigDecimal for id 28409.
        fieldInfo = new FieldInfo<>("step", (short)28409, BigDecimal.class);
        addField(fieldInfo);
        // fromDate and toDate are separate java.util.Date fields with ids 9230 and -586, and each
        // is read and written on its own.
        fieldInfo = new FieldInfo<>("fromDate", (short)9230, Date.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("toDate", (short)-586, Date.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sources", (short)-8310, List.class);
        addField(fieldInfo);
        // Registered as primitive boolean.class, while setFieldValue casts the incoming value to
        // Boolean, so the decoded value has to arrive as a Boolean object.
        fieldInfo = new FieldInfo<>("includeIndicativeFeed", (short)-21313, boolean.class);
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
     * Returns the value for one id; an id without a case yields null. The flag under -21313 comes
     * back boxed, since the method's return type is Object.
     */
    @Override
    public Object getFieldValue(short fieldId, FeedHistoryRequestMessage msg){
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
            case 28833:
                return msg.getFormat();
            case -6736:
                return msg.getMarketDataType();
            case -30390:
                return msg.getInstruments();
            case -4003:
                return msg.getSide();
            case 28409:
                return msg.getStep();
            case 9230:
                return msg.getFromDate();
            case -586:
                return msg.getToDate();
            case -8310:
                return msg.getSources();
            case -21313:
                return msg.isIncludeIndicativeFeed();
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
     * Every id reaches default and returns null, so no field here has a compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, FeedHistoryRequestMessage msg){
            switch(fieldId){
            default:
                return null;
        }
    }
    
    /**
     * Assigns a decoded value by id, casting it to the field's class. An id with no case changes
     * nothing, because there is no default branch.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, FeedHistoryRequestMessage msg){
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
            case 28833:
                msg.setFormat((DataFormat)value);
                break;
            case -6736:
                msg.setMarketDataType((String)value);
                break;
            case -30390:
                // The cast to raw List only checks that value is a List. A wrong element type is
                // not caught here and only shows up when the elements are used.
                msg.setInstruments((List)value);
                break;
            case -4003:
                msg.setSide((OfferSide)value);
                break;
            case 28409:
                msg.setStep((BigDecimal)value);
                break;
            case 9230:
                msg.setFromDate((Date)value);
                break;
            case -586:
                msg.setToDate((Date)value);
                break;
            case -8310:
                msg.setSources((List)value);
                break;
            case -21313:
                // A value of any class other than Boolean, for example the String "true", throws
                // ClassCastException at this cast.
                msg.setIncludeIndicativeFeed((Boolean)value);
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
    public void setCompressedFieldValue(short fieldId, byte[] bytes, FeedHistoryRequestMessage msg){
         switch(fieldId){
                
         }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId,
            byte[] lazyDecodingValue, FeedHistoryRequestMessage t) {
        switch(fieldId){
               
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, FeedHistoryRequestMessage t) {
        switch(fieldId){
        
        }
        return null;
    }

    /**
     * Returns a new, empty request message on each call for setFieldValue to fill.
     */
    @Override
    public FeedHistoryRequestMessage createNewInstance() {
          return new FeedHistoryRequestMessage();
    }
}
