/*
 * Maps each field of a CurrencyMarket to a short binary id, so that generic protocol code can
 * read, write and create these messages through one object. init registers the name, id and Java
 * type of each field through addField. getFieldValue and setFieldValue switch on the same ids to
 * reach the message's getters and setters, and createNewInstance supplies an empty message. An id
 * is declared in init and in both switches, so any new or renumbered field has to change all three
 * places together. Fields specific to this type count upward from Short.MIN_VALUE; the last eight
 * reuse the ids of the other message handlers here.
 */
package com.dalralix.dds4.transport.msg.system.direct;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.math.BigDecimal;
import java.util.List;

/**
 * Reads and writes CurrencyMarket fields by their binary field id.
 */
public class DirectInvocationHandlerCurrencyMarket extends DirectInvocationHandler<CurrencyMarket> {

    /**
     * Fixes the Java serialization version id; serialized instances stay compatible only while
     * this value is left unchanged.
     */
    private static final long serialVersionUID = 221000003517112598L;

    /**
     * Registers eighteen fields. Ids must be unique within this handler: a duplicate case label
     * below would stop compilation, but the compiler does not catch a duplicate id here.
     */
    @Override
    public void init() {
        // One variable is reused for every registration, and each FieldInfo is passed to addField
        // immediately after it is built.
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo<String>("instrumentPrimary", (short) -32768, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("instrumentSecondary", (short) -32767, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("creationTimestamp", (short) -32766, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("indicative", (short) -32765, boolean.class);
        addField(fieldInfo);
        // The raw List class is registered because a class literal cannot carry the CurrencyOffer
        // element type; the same applies to bids below.
        fieldInfo = new FieldInfo<List<CurrencyOffer>>("asks", (short) -32764, List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<List<CurrencyOffer>>("bids", (short) -32763, List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("totalLiquidityAsk", (short) -32762, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("totalLiquidityBid", (short) -32761, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("averagePriceAsk", (short) -32760, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("averagePriceBid", (short) -32759, BigDecimal.class);
        addField(fieldInfo);
        // From here on the ids match those of the shared fields in the error, halo, login and ok
        // handlers; for example synchRequestId is -29489 in each of them.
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
     * Looks up the field by id and returns its current value as an Object; for example id -32764
     * returns message.getAsks(). An id with no case falls through to the final return, so unknown
     * ids yield null, the same result as a known field that holds null.
     */
    @Override
    public Object getFieldValue(short fieldId, CurrencyMarket message) {
        switch (fieldId) {
            case -32768:
                return message.getInstrumentPrimary();
            case -32767:
                return message.getInstrumentSecondary();
            case -32766:
                return message.getCreationTimestamp();
            case -32765:
                return message.isIndicative();
            case -32764:
                return message.getAsks();
            case -32763:
                return message.getBids();
            case -32762:
                return message.getTotalLiquidityAsk();
            case -32761:
                return message.getTotalLiquidityBid();
            case -32760:
                return message.getAveragePriceAsk();
            case -32759:
                return message.getAveragePriceBid();
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
        }
        return null;
    }

    /**
     * Casts value to the setter's type and stores it in the field chosen by id; unknown ids leave
     * message unchanged. A value of the wrong type fails at the cast: an Integer passed for id
     * -28332 throws ClassCastException because it is cast to Long. The suppressed unchecked
     * warning comes from the List<CurrencyOffer> casts, which check only that value is a List and
     * not the type of its elements.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setFieldValue(short fieldId, Object value, CurrencyMarket message) {
        switch (fieldId) {
            case -32768:
                message.setInstrumentPrimary((String) value);
                break;
            case -32767:
                message.setInstrumentSecondary((String) value);
                break;
            case -32766:
                message.setCreationTimestamp((Long) value);
                break;
            case -32765:
                message.setIndicative((Boolean) value);
                break;
            case -32764:
                message.setAsks((List<CurrencyOffer>) value);
                break;
            case -32763:
                message.setBids((List<CurrencyOffer>) value);
                break;
            case -32762:
                message.setTotalLiquidityAsk((BigDecimal) value);
                break;
            case -32761:
                message.setTotalLiquidityBid((BigDecimal) value);
                break;
            case -32760:
                message.setAveragePriceAsk((BigDecimal) value);
                break;
            case -32759:
                message.setAveragePriceBid((BigDecimal) value);
                break;
            case -29489:
                message.setSynchRequestId((Long) value);
                break;
            case -31160:
                message.setUserId((String) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            case 15729:
                message.setSourceNode((String) value);
                break;
            case -23478:
                message.setSourceServiceType((String) value);
                break;
            case -28332:
                message.setTimestamp((Long) value);
                break;
            case -23568:
                message.setCounter((Long) value);
                break;
        }
    }

    /**
     * Returns null for every id, so this handler offers no compressed form of any field.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CurrencyMarket message) {
        return null;
    }

    /**
     * Ignores all its arguments and leaves message unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CurrencyMarket message) {
    }

    /**
     * Returns a new CurrencyMarket on each call, holding whatever its no-argument constructor
     * sets.
     */
    @Override
    public CurrencyMarket createNewInstance() {
        return new CurrencyMarket();
    }
}
