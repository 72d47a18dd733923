/*
 * Maps the 36 fields of HdeInstrumentMessage to short numeric ids, so that code holding only an id
 * can read or write a field through direct getter and setter calls. init registers a name, an id
 * and a boxed value class for each field. getFieldValue and setFieldValue switch on the same ids
 * to reach the matching accessor, and createNewInstance supplies an empty message for
 * setFieldValue to fill. The ids are the only link between these three places, so every id
 * registered in init must reappear in both switches. The compressed and lazy-decoding hooks have
 * no cases, so every field goes through the plain value path.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerHdeInstrumentMessage extends DirectInvocationHandler<HdeInstrumentMessage> {

    /**
     * Fixed stream id for Java serialization; changing it makes previously serialized handler
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 221999998543891869L;

    @Override
    public void init() {
        FieldInfo<?> field;
        // Id 7254 reappears as a case label in both getFieldValue and setFieldValue; changing it
        // in only one place leaves the field registered but unreadable or unwritable through the
        // switches.
        field = new FieldInfo<Integer>("id", (short)7254, Integer.class);
        this.addField(field);
        
        field = new FieldInfo<String>("name", (short)-24304, String.class);
        this.addField(field);
        
        field = new FieldInfo<Integer>("bidId", (short)13504, Integer.class);
        this.addField(field);
        
        field = new FieldInfo<Integer>("askId", (short)7695, Integer.class);
        this.addField(field);
        
        field = new FieldInfo<Double>("pipValue", (short)-19029, Double.class);
        this.addField(field);
        
        field = new FieldInfo<Integer>("pipScale", (short)4865, Integer.class);
        this.addField(field);
        
        field = new FieldInfo<Double>("minTradeAmount", (short)-2250, Double.class);
        this.addField(field);
        
        field = new FieldInfo<Double>("tradeAmountStep", (short)5022, Double.class);
        this.addField(field);
        
        field = new FieldInfo<Double>("commodityPerContract", (short)5067, Double.class);
        this.addField(field);
        
        field = new FieldInfo<String>("instrumentType", (short)16221, String.class);
        this.addField(field);
        
        field = new FieldInfo<String>("instrumentGroup", (short)-10601, String.class);
        this.addField(field);
        
        field = new FieldInfo<String>("instrumentClass", (short)8391, String.class);
        this.addField(field);
        
        field = new FieldInfo<String>("underlyingAsset", (short)-2587, String.class);
        this.addField(field);
        
        field = new FieldInfo<Integer>("marketOpenDay", (short)-27366, Integer.class);
        this.addField(field);
        
        // The time fields use Long while the day fields use Integer, and setFieldValue casts to
        // exactly these classes, so a value decoded as the other width fails there.
        field = new FieldInfo<Long>("marketOpenTime", (short)-1051, Long.class);
        this.addField(field);
        
        field = new FieldInfo<Integer>("marketCloseDay", (short)-29132, Integer.class);
        this.addField(field);
        
        field = new FieldInfo<Long>("marketCloseTime", (short)-29502, Long.class);
        this.addField(field);
        
        field = new FieldInfo<String>("instrumentTimeZone", (short)18272, String.class);
        this.addField(field);
        
        field = new FieldInfo<Integer>("defaultSlippageMarket", (short)1534, Integer.class);
        this.addField(field);
        
        field = new FieldInfo<Integer>("defaultSlippageStopLoss", (short)-9419, Integer.class);
        this.addField(field);
        
        field = new FieldInfo<String>("countryCode", (short)31637, String.class);
        this.addField(field);
        
        field = new FieldInfo<String>("isoCode", (short)29021, String.class);
        this.addField(field);
        
        // Boolean fields are registered with the boxed Boolean class, matching the (Boolean) casts
        // in setFieldValue.
        field = new FieldInfo<Boolean>("isExotic", (short)-13267, Boolean.class);
        this.addField(field);
        
        field = new FieldInfo<Boolean>("forbidShortPositions", (short)-15110, Boolean.class);
        this.addField(field);
        
        field = new FieldInfo<String>("description", (short)30606, String.class);
        this.addField(field);
        
        field = new FieldInfo<String>("market", (short)14736, String.class);
        this.addField(field);
        
        field = new FieldInfo<Double>("cfdAdjustmentBloombergMultiplier", (short)15569, Double.class);
        this.addField(field);
        
        // Registered with raw Map.class, so the FieldInfo records no key or value types for
        // namesByProvider.
        field = new FieldInfo<Map>("namesByProvider", (short)-22017, Map.class);
        this.addField(field);
        
        // From synchRequestId onward, the same eight names and ids appear in every handler of this
        // package, so an id such as -29489 means synchRequestId in each message type.
        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        this.addField(field);
        
        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        this.addField(field);
        
        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        this.addField(field);
        
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        this.addField(field);
        
        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        this.addField(field);
        
        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        this.addField(field);
        
        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        this.addField(field);
        
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        this.addField(field);
    }
    
    @Override
    public Object getFieldValue(short fid, HdeInstrumentMessage msg) {
        switch (fid) {
            case 7254: return msg.getId();
            case -24304: return msg.getName();
            case 13504: return msg.getBidId();
            case 7695: return msg.getAskId();
            case -19029: return msg.getPipValue();
            case 4865: return msg.getPipScale();
            case -2250: return msg.getMinTradeAmount();
            case 5022: return msg.getTradeAmountStep();
            case 5067: return msg.getCommodityPerContract();
            case 16221: return msg.getInstrumentType();
            case -10601: return msg.getInstrumentGroup();
            case 8391: return msg.getInstrumentClass();
            case -2587: return msg.getUnderlyingAsset();
            case -27366: return msg.getMarketOpenDay();
            case -1051: return msg.getMarketOpenTime();
            case -29132: return msg.getMarketCloseDay();
            case -29502: return msg.getMarketCloseTime();
            case 18272: return msg.getInstrumentTimeZone();
            case 1534: return msg.getDefaultSlippageMarket();
            case -9419: return msg.getDefaultSlippageStopLoss();
            case 31637: return msg.getCountryCode();
            case 29021: return msg.getIsoCode();
            case -13267: return msg.getIsExotic();
            case -15110: return msg.getForbidShortPositions();
            case 30606: return msg.getDescription();
            case 14736: return msg.getMarket();
            case 15569: return msg.getCfdAdjustmentBloombergMultiplier();
            case -22017: return msg.getNamesByProvider();
            case -29489: return msg.getSynchRequestId();
            case -31160: return msg.getUserId();
            case 17261: return msg.getRequestId();
            case 9208: return msg.getAccountLoginId();
            case 15729: return msg.getSourceNode();
            case -23478: return msg.getSourceServiceType();
            case -28332: return msg.getTimestamp();
            case -23568: return msg.getCounter();
        }
        return null;
    }
    
    @Override
    public byte[] getCompressedFieldValue(short fid, HdeInstrumentMessage msg) {
        switch (fid) {
        }
        return null;
    }
    
    @Override
    public void setFieldValue(short fid, Object fieldValue, HdeInstrumentMessage msg) {
        switch (fid) {
            // Every case ends in break; without it, control would fall into the next case and hand
            // the same value to the next setter, either failing on that setter's cast or
            // overwriting another field.
            case 7254: msg.setId((Integer)fieldValue); break;
            
            case -24304: msg.setName((String)fieldValue); break;
            
            case 13504: msg.setBidId((Integer)fieldValue); break;
            
            case 7695: msg.setAskId((Integer)fieldValue); break;
            
            case -19029: msg.setPipValue((Double)fieldValue); break;
            
            case 4865: msg.setPipScale((Integer)fieldValue); break;
            
            case -2250: msg.setMinTradeAmount((Double)fieldValue); break;
            
            case 5022: msg.setTradeAmountStep((Double)fieldValue); break;
            
            case 5067: msg.setCommodityPerContract((Double)fieldValue); break;
            
            case 16221: msg.setInstrumentType((String)fieldValue); break;
            
            case -10601: msg.setInstrumentGroup((String)fieldValue); break;
            
            case 8391: msg.setInstrumentClass((String)fieldValue); break;
            
            case -2587: msg.setUnderlyingAsset((String)fieldValue); break;
            
            case -27366: msg.setMarketOpenDay((Integer)fieldValue); break;
            
            case -1051: msg.setMarketOpenTime((Long)fieldValue); break;
            
            case -29132: msg.setMarketCloseDay((Integer)fieldValue); break;
            
            case -29502: msg.setMarketCloseTime((Long)fieldValue); break;
            
            case 18272: msg.setInstrumentTimeZone((String)fieldValue); break;
            
            case 1534: msg.setDefaultSlippageMarket((Integer)fieldValue); break;
            
            case -9419: msg.setDefaultSlippageStopLoss((Integer)fieldValue); break;
            
            case 31637: msg.setCountryCode((String)fieldValue); break;
            
            case 29021: msg.setIsoCode((String)fieldValue); break;
            
            case -13267: msg.setIsExotic((Boolean)fieldValue); break;
            
            case -15110: msg.setForbidShortPositions((Boolean)fieldValue); break;
            
            case 30606: msg.setDescription((String)fieldValue); break;
            
            case 14736: msg.setMarket((String)fieldValue); break;
            
            case 15569: msg.setCfdAdjustmentBloombergMultiplier((Double)fieldValue); break;
            
            // The raw Map cast checks only that the value is some Map; the types of its entries
            // are not checked here.
            case -22017: msg.setNamesByProvider((Map)fieldValue); break;
            
            case -29489: msg.setSynchRequestId((Long)fieldValue); break;
            
            case -31160: msg.setUserId((String)fieldValue); break;
            
            case 17261: msg.setRequestId((String)fieldValue); break;
            
            case 9208: msg.setAccountLoginId((String)fieldValue); break;
            
            case 15729: msg.setSourceNode((String)fieldValue); break;
            
            case -23478: msg.setSourceServiceType((String)fieldValue); break;
            
            case -28332: msg.setTimestamp((Long)fieldValue); break;
            
            case -23568: msg.setCounter((Long)fieldValue); break;
            
        }
    }
    
    @Override
    public void setCompressedFieldValue(short fid, byte[] data, HdeInstrumentMessage msg) {
        switch (fid) {
        }
    }
    
    @Override
    public HdeInstrumentMessage createNewInstance() {
        return new HdeInstrumentMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fid, byte[] data, HdeInstrumentMessage msg) {
        switch (fid) {
        }
    }
    
    @Override
    public byte[] getLazyDecodingFieldValue(short fid, HdeInstrumentMessage msg) {
        switch (fid) {
        }
        return null;
    }
}
