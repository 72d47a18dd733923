/*
 * Exposes HdeInstrumentMessage to the binary transport layer as a table of fields keyed by short
 * ids. init registers each property's name, id and value type. getFieldValue reads a property by
 * id, and setFieldValue writes one after casting the incoming Object to that type. Each property's
 * id appears in all three places, so changing an id means changing it in all of them together.
 * createNewInstance supplies a fresh message that setFieldValue can fill. The lazy-decoding and
 * compressed accessors have no cases, so they return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

/**
 * Binding the generic parameter to HdeInstrumentMessage lets every accessor below take the message
 * as that type directly.
 */
public class DirectInvocationHandlerHdeInstrumentMessage extends DirectInvocationHandler<HdeInstrumentMessage> {

    /**
     * Pins the Java serialization version identifier of this handler class, so it does not depend
     * on the class's members.
     */
    private static final long serialVersionUID = 221999998543891869L;

    /**
     * Builds the field table by handing one FieldInfo per property to the inherited addField,
     * reusing a single local variable for each new descriptor.
     */
    public void init() {

        // The explicit (short) cast is needed because the literal is an int; the value stays
        // -24304 because it lies within the short range -32768..32767.
        FieldInfo fieldInfo = new FieldInfo("id", (short) 7254, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("name", (short) -24304, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("bidId", (short) 13504, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("askId", (short) 7695, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("pipValue", (short) -19029, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("pipScale", (short) 4865, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("minTradeAmount", (short) -2250, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("tradeAmountStep", (short) 5022, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("commodityPerContract", (short) 5067, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("instrumentType", (short) 16221, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("instrumentGroup", (short) -10601, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("instrumentClass", (short) 8391, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("underlyingAsset", (short) -2587, String.class);
        addField(fieldInfo);
        // Days are registered as Integer and times as Long, and setFieldValue casts to the same
        // types. A marketOpenTime that arrives as an Integer would fail the (Long) cast with a
        // ClassCastException.
        fieldInfo = new FieldInfo("marketOpenDay", (short) -27366, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("marketOpenTime", (short) -1051, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("marketCloseDay", (short) -29132, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("marketCloseTime", (short) -29502, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("instrumentTimeZone", (short) 18272, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("defaultSlippageMarket", (short) 1534, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("defaultSlippageStopLoss", (short) -9419, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("countryCode", (short) 31637, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("isoCode", (short) 29021, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("isin", (short) -9312, String.class);
        addField(fieldInfo);
        // The four flags are registered as Boolean wrappers, so they are carried as objects and
        // can hold null at this level.
        fieldInfo = new FieldInfo("isExotic", (short) -13267, Boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("isToxic", (short) -29483, Boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("reduceExposure", (short) -16568, Boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("forbidShortPositions", (short) -15110, Boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("description", (short) 30606, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("market", (short) 14736, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("cfdAdjustmentBloombergMultiplier", (short) 15569, Double.class);
        addField(fieldInfo);
        // Only the raw Map class is recorded here, so the descriptor says nothing about the key or
        // value types inside namesByProvider.
        fieldInfo = new FieldInfo("namesByProvider", (short) -22017, Map.class);
        addField(fieldInfo);
        // From here to counter, the eight properties use the same ids and types as in the other
        // handlers of this package. A change to one of these ids must be made in each handler that
        // declares it.
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    /**
     * Looks up one property by id. For example, fieldId 7254 matches the first case and returns
     * getId(), and -23568 returns getCounter().
     */
    @Override
    public Object getFieldValue(short fieldId, HdeInstrumentMessage hdeInstrumentMessage) {

        // Switching on a short requires every case label to be a constant that fits in a short.
        // Two properties given the same id would fail to compile here because the labels must be
        // distinct.
        switch (fieldId) {

            case 7254:
                return hdeInstrumentMessage.getId();
            case -24304:
                return hdeInstrumentMessage.getName();
            case 13504:
                return hdeInstrumentMessage.getBidId();
            case 7695:
                return hdeInstrumentMessage.getAskId();
            case -19029:
                return hdeInstrumentMessage.getPipValue();
            case 4865:
                return hdeInstrumentMessage.getPipScale();
            case -2250:
                return hdeInstrumentMessage.getMinTradeAmount();
            case 5022:
                return hdeInstrumentMessage.getTradeAmountStep();
            case 5067:
                return hdeInstrumentMessage.getCommodityPerContract();
            case 16221:
                return hdeInstrumentMessage.getInstrumentType();
            case -10601:
                return hdeInstrumentMessage.getInstrumentGroup();
            case 8391:
                return hdeInstrumentMessage.getInstrumentClass();
            case -2587:
                return hdeInstrumentMessage.getUnderlyingAsset();
            case -27366:
                return hdeInstrumentMessage.getMarketOpenDay();
            case -1051:
                return hdeInstrumentMessage.getMarketOpenTime();
            case -29132:
                return hdeInstrumentMessage.getMarketCloseDay();
            case -29502:
                return hdeInstrumentMessage.getMarketCloseTime();
            case 18272:
                return hdeInstrumentMessage.getInstrumentTimeZone();
            case 1534:
                return hdeInstrumentMessage.getDefaultSlippageMarket();
            case -9419:
                return hdeInstrumentMessage.getDefaultSlippageStopLoss();
            case 31637:
                return hdeInstrumentMessage.getCountryCode();
            case 29021:
                return hdeInstrumentMessage.getIsoCode();
            case -9312:
                return hdeInstrumentMessage.getIsin();
            case -13267:
                return hdeInstrumentMessage.getIsExotic();
            case -29483:
                return hdeInstrumentMessage.getIsToxic();
            case -16568:
                return hdeInstrumentMessage.getReduceExposure();
            case -15110:
                return hdeInstrumentMessage.getForbidShortPositions();
            case 30606:
                return hdeInstrumentMessage.getDescription();
            case 14736:
                return hdeInstrumentMessage.getMarket();
            case 15569:
                return hdeInstrumentMessage.getCfdAdjustmentBloombergMultiplier();
            case -22017:
                return hdeInstrumentMessage.getNamesByProvider();
            case -29489:
                return hdeInstrumentMessage.getSynchRequestId();
            case -31160:
                return hdeInstrumentMessage.getUserId();
            case 17261:
                return hdeInstrumentMessage.getRequestId();
            case 9208:
                return hdeInstrumentMessage.getAccountLoginId();
            case 15729:
                return hdeInstrumentMessage.getSourceNode();
            case -23478:
                return hdeInstrumentMessage.getSourceServiceType();
            case -28332:
                return hdeInstrumentMessage.getTimestamp();
            case -23568:
                return hdeInstrumentMessage.getCounter();

        }
        // An id with no case lands here. A null result therefore cannot tell an unknown id apart
        // from a known property that currently holds null.
        return null;
    }

    /**
     * Writes one property by id. For example, fieldId -19029 with a Double 1.5 calls
     * setPipValue(1.5).
     */
    @Override
    public void setFieldValue(short fieldId, Object object, HdeInstrumentMessage hdeInstrumentMessage) {

        // Each case casts the Object to the type registered in init before calling the setter. A
        // value of another type throws ClassCastException and the message is left unchanged. A
        // null value passes any reference cast and reaches the setter as null.
        switch (fieldId) {

            case 7254:
                hdeInstrumentMessage.setId((Integer) object);
                break;
            case -24304:
                hdeInstrumentMessage.setName((String) object);
                break;
            case 13504:
                hdeInstrumentMessage.setBidId((Integer) object);
                break;
            case 7695:
                hdeInstrumentMessage.setAskId((Integer) object);
                break;
            case -19029:
                hdeInstrumentMessage.setPipValue((Double) object);
                break;
            case 4865:
                hdeInstrumentMessage.setPipScale((Integer) object);
                break;
            case -2250:
                hdeInstrumentMessage.setMinTradeAmount((Double) object);
                break;
            case 5022:
                hdeInstrumentMessage.setTradeAmountStep((Double) object);
                break;
            case 5067:
                hdeInstrumentMessage.setCommodityPerContract((Double) object);
                break;
            case 16221:
                hdeInstrumentMessage.setInstrumentType((String) object);
                break;
            case -10601:
                hdeInstrumentMessage.setInstrumentGroup((String) object);
                break;
            case 8391:
                hdeInstrumentMessage.setInstrumentClass((String) object);
                break;
            case -2587:
                hdeInstrumentMessage.setUnderlyingAsset((String) object);
                break;
            case -27366:
                hdeInstrumentMessage.setMarketOpenDay((Integer) object);
                break;
            case -1051:
                hdeInstrumentMessage.setMarketOpenTime((Long) object);
                break;
            case -29132:
                hdeInstrumentMessage.setMarketCloseDay((Integer) object);
                break;
            case -29502:
                hdeInstrumentMessage.setMarketCloseTime((Long) object);
                break;
            case 18272:
                hdeInstrumentMessage.setInstrumentTimeZone((String) object);
                break;
            case 1534:
                hdeInstrumentMessage.setDefaultSlippageMarket((Integer) object);
                break;
            case -9419:
                hdeInstrumentMessage.setDefaultSlippageStopLoss((Integer) object);
                break;
            case 31637:
                hdeInstrumentMessage.setCountryCode((String) object);
                break;
            case 29021:
                hdeInstrumentMessage.setIsoCode((String) object);
                break;
            case -9312:
                hdeInstrumentMessage.setIsin((String) object);
                break;
            case -13267:
                hdeInstrumentMessage.setIsExotic((Boolean) object);
                break;
            case -29483:
                hdeInstrumentMessage.setIsToxic((Boolean) object);
                break;
            case -16568:
                hdeInstrumentMessage.setReduceExposure((Boolean) object);
                break;
            case -15110:
                hdeInstrumentMessage.setForbidShortPositions((Boolean) object);
                break;
            case 30606:
                hdeInstrumentMessage.setDescription((String) object);
                break;
            case 14736:
                hdeInstrumentMessage.setMarket((String) object);
                break;
            case 15569:
                hdeInstrumentMessage.setCfdAdjustmentBloombergMultiplier((Double) object);
                break;
            case -22017:
                // The cast to the raw Map checks only that the object is a Map; the types of its
                // entries are not checked here.
                hdeInstrumentMessage.setNamesByProvider((Map) object);
                break;
            case -29489:
                hdeInstrumentMessage.setSynchRequestId((Long) object);
                break;
            case -31160:
                hdeInstrumentMessage.setUserId((String) object);
                break;
            case 17261:
                hdeInstrumentMessage.setRequestId((String) object);
                break;
            case 9208:
                hdeInstrumentMessage.setAccountLoginId((String) object);
                break;
            case 15729:
                hdeInstrumentMessage.setSourceNode((String) object);
                break;
            case -23478:
                hdeInstrumentMessage.setSourceServiceType((String) object);
                break;
            case -28332:
                hdeInstrumentMessage.setTimestamp((Long) object);
                break;
            case -23568:
                hdeInstrumentMessage.setCounter((Long) object);
                break;

            // The empty default makes an unknown id a silent no-op: nothing is written and no
            // exception is thrown.
            default:
        }
    }

    /**
     * Each call builds a new message, so callers filling it through setFieldValue never share
     * state between decodes.
     */
    @Override
    public HdeInstrumentMessage createNewInstance() {
        return new HdeInstrumentMessage();
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, HdeInstrumentMessage hdeInstrumentMessage) {

        // This switch has no cases, so every id falls through to the null below.
        switch (fieldId) {

        }

        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] array, HdeInstrumentMessage hdeInstrumentMessage) {

        switch (fieldId) {

        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, HdeInstrumentMessage hdeInstrumentMessage) {
        // No case exists, so every id returns null and no field of this message has a compressed
        // byte form here.
        switch (fieldId) {

        }
        return null;
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] array, HdeInstrumentMessage hdeInstrumentMessage) {

        switch (fieldId) {

        }

    }
}
