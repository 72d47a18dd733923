/*
 * Lets binary protocol code read and write a BiOrderMessage one field at a time, keyed by a short
 * numeric id. init registers each field with addField as a FieldInfo holding its name, id and
 * value class. getFieldValue and setFieldValue then switch on the same ids to call the matching
 * getter or setter. createNewInstance supplies a new message for setFieldValue to fill. The
 * compressed and lazy-decoding accessors have no cases, so they return null or do nothing for
 * every id. The ids, the registered classes and the casts in setFieldValue must stay consistent
 * with one another for each field.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.ChainType;
import com.dalralix.dds3.transport.msg.types.OptionDirection;
import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds3.transport.msg.types.TransactionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerBiOrderMessage extends DirectInvocationHandler<BiOrderMessage> {

    /**
     * Java serialization checks this value against the stream when it reads an instance back, so
     * change it only together with the serialized form of the class.
     */
    private static final long serialVersionUID = 221999998813698612L;

    /**
     * Registers the message's fields one descriptor at a time. The local variable is reused
     * because addField has already received each object before the variable is reassigned.
     * FieldInfo is built without type arguments, which is why the raw-type warnings are
     * suppressed.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void init() {
        // Each id is cast to short because FieldInfo takes a short id. Every literal used lies
        // within -32768..32767, so the cast keeps its value; for example, -722 stays -722.
        FieldInfo field = new FieldInfo("prod", (short) -722, String.class);
        addField(field);
        field = new FieldInfo("prodt", (short) 13471, String.class);
        addField(field);
        field = new FieldInfo("externalId", (short) 21758, String.class);
        addField(field);
        // platform, orderState and the other enumeration-like fields carry the types imported from
        // the msg.types package, so the decoder must produce exactly those classes for the casts
        // in setFieldValue to succeed.
        field = new FieldInfo("platform", (short) -29522, PlatformType.class);
        addField(field);
        field = new FieldInfo("platformId", (short) -29876, Integer.class);
        addField(field);
        field = new FieldInfo("platformVersion", (short) 30958, String.class);
        addField(field);
        field = new FieldInfo("orderId", (short) -13304, Long.class);
        addField(field);
        field = new FieldInfo("parentOrderId", (short) 31285, Long.class);
        addField(field);
        field = new FieldInfo("transId", (short) -11177, Long.class);
        addField(field);
        field = new FieldInfo("orderState", (short) -19353, OrderState.class);
        addField(field);
        // Times are carried as boxed Long rather than long, so a value can be null. chainLength,
        // registered as int.class, is the only exception.
        field = new FieldInfo("creationTime", (short) -28612, Long.class);
        addField(field);
        field = new FieldInfo("startTime", (short) -28971, Long.class);
        addField(field);
        field = new FieldInfo("lastChangeTime", (short) -30808, Long.class);
        addField(field);
        // optionType is carried as OptionDirection, and orderType below as OptionType.
        // setFieldValue casts id -29322 to OptionDirection, so the class given here and the cast
        // there must name the same type.
        field = new FieldInfo("optionType", (short) -29322, OptionDirection.class);
        addField(field);
        field = new FieldInfo("instrument", (short) 12424, String.class);
        addField(field);
        field = new FieldInfo("index", (short) 24471, String.class);
        addField(field);
        field = new FieldInfo("changeType", (short) 24903, TransactionType.class);
        addField(field);
        // Amounts and prices are carried as BigDecimal, which keeps their exact decimal digits; a
        // value such as 0.1 is not rounded the way a double would round it.
        field = new FieldInfo("amount", (short) -5158, BigDecimal.class);
        addField(field);
        field = new FieldInfo("dmaCcyAmount", (short) 13817, BigDecimal.class);
        addField(field);
        field = new FieldInfo("ccy", (short) -32227, String.class);
        addField(field);
        field = new FieldInfo("side", (short) -7924, OrderSide.class);
        addField(field);
        field = new FieldInfo("amountPl", (short) 27726, BigDecimal.class);
        addField(field);
        field = new FieldInfo("orderType", (short) 4316, OptionType.class);
        addField(field);
        field = new FieldInfo("trigTime", (short) 30502, Long.class);
        addField(field);
        field = new FieldInfo("priceStrike", (short) -468, BigDecimal.class);
        addField(field);
        field = new FieldInfo("indexPriceStrike", (short) -936, BigDecimal.class);
        addField(field);
        field = new FieldInfo("priceTrig", (short) 30192, BigDecimal.class);
        addField(field);
        field = new FieldInfo("indexPriceTrig", (short) 20251, BigDecimal.class);
        addField(field);
        field = new FieldInfo("condPrice", (short) 24580, BigDecimal.class);
        addField(field);
        field = new FieldInfo("lastPrice", (short) -31062, BigDecimal.class);
        addField(field);
        field = new FieldInfo("condDirection", (short) 4786, StopDirection.class);
        addField(field);
        field = new FieldInfo("minPayOutPerc", (short) 8921, BigDecimal.class);
        addField(field);
        field = new FieldInfo("fundAccId", (short) -11423, String.class);
        addField(field);
        field = new FieldInfo("extComment", (short) -10875, String.class);
        addField(field);
        field = new FieldInfo("currentBid", (short) 28936, BigDecimal.class);
        addField(field);
        field = new FieldInfo("currentAsk", (short) 20314, BigDecimal.class);
        addField(field);
        // msg and balChange are carried as nested object types from this same package rather than
        // as scalar values.
        field = new FieldInfo("msg", (short) -23610, MessageObject.class);
        addField(field);
        field = new FieldInfo("maturity", (short) -13513, Integer.class);
        addField(field);
        field = new FieldInfo("payOutPerc", (short) 25538, BigDecimal.class);
        addField(field);
        field = new FieldInfo("refundPercent", (short) -10295, BigDecimal.class);
        addField(field);
        field = new FieldInfo("balChange", (short) -26256, MoneyConvertionInfo.class);
        addField(field);
        field = new FieldInfo("dealSrc", (short) 26536, String.class);
        addField(field);
        field = new FieldInfo("dealSrcId", (short) -18511, Long.class);
        addField(field);
        field = new FieldInfo("dealDescription", (short) -23235, String.class);
        addField(field);
        field = new FieldInfo("apiSessionId", (short) -7315, String.class);
        addField(field);
        field = new FieldInfo("timeToLive", (short) -11033, Long.class);
        addField(field);
        field = new FieldInfo("volCommClose", (short) 5587, BigDecimal.class);
        addField(field);
        field = new FieldInfo("volCommOpen", (short) 10416, BigDecimal.class);
        addField(field);
        field = new FieldInfo("leverage", (short) 18862, Long.class);
        addField(field);
        field = new FieldInfo("stopLossPl", (short) 28436, BigDecimal.class);
        addField(field);
        field = new FieldInfo("takeProfitPl", (short) 8190, BigDecimal.class);
        addField(field);
        field = new FieldInfo("accSwap", (short) -22904, BigDecimal.class);
        addField(field);
        field = new FieldInfo("accDividendAdjustment", (short) -7597, BigDecimal.class);
        addField(field);
        field = new FieldInfo("touchPrice", (short) 16271, BigDecimal.class);
        addField(field);
        field = new FieldInfo("touchPriceSymmetric", (short) -5362, BigDecimal.class);
        addField(field);
        field = new FieldInfo("touchDistance", (short) 32040, BigDecimal.class);
        addField(field);
        // chainLength is the only field here registered with a primitive class. getFieldValue
        // returns its value as an Object, and setFieldValue casts the incoming value to Integer.
        field = new FieldInfo("chainLength", (short) 24222, int.class);
        addField(field);
        field = new FieldInfo("chainType", (short) -6980, ChainType.class);
        addField(field);
        // The fields from synchRequestId through counter are registered with the same names, ids
        // and classes by the BiOrderSLTPRequest and BiOrderStatusRequest handlers as well.
        field = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(field);
        field = new FieldInfo("userId", (short) -31160, String.class);
        addField(field);
        field = new FieldInfo("requestId", (short) 17261, String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(field);
        field = new FieldInfo("counter", (short) -23568, Long.class);
        addField(field);
    }

    /**
     * Reads one field by calling the getter that matches the id. Cases are sorted by ascending id
     * rather than in init order; their order has no effect on the result. Java accepts these int
     * case labels against a short selector only because each one is in short range, so a new id
     * outside that range would not compile. An id with no case, such as 0, falls through to the
     * final return null, the same result as a field whose getter returns null. A field added in
     * init therefore also needs a case here.
     */
    @Override
    public Object getFieldValue(short id, BiOrderMessage message) {
        switch (id) {
            // Example: -32227 is the id init gives ccy, so getFieldValue((short) -32227, m)
            // returns m.getCcy().
            case -32227:
                return message.getCcy();
            case -31160:
                return message.getUserId();
            case -31062:
                return message.getLastPrice();
            case -30808:
                return message.getLastChangeTime();
            case -29876:
                return message.getPlatformId();
            case -29522:
                return message.getPlatform();
            case -29489:
                return message.getSynchRequestId();
            case -29322:
                return message.getOptionType();
            case -28971:
                return message.getStartTime();
            case -28612:
                return message.getCreationTime();
            case -28332:
                return message.getTimestamp();
            case -26256:
                return message.getBalChange();
            case -23610:
                return message.getMsg();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case -23235:
                return message.getDealDescription();
            case -22904:
                return message.getAccSwap();
            case -19353:
                return message.getOrderState();
            case -18511:
                return message.getDealSrcId();
            case -13513:
                return message.getMaturity();
            case -13304:
                return message.getOrderId();
            case -11423:
                return message.getFundAccId();
            case -11177:
                return message.getTransId();
            case -11033:
                return message.getTimeToLive();
            case -10875:
                return message.getExtComment();
            case -10295:
                return message.getRefundPercent();
            case -7924:
                return message.getSide();
            case -7597:
                return message.getAccDividendAdjustment();
            case -7315:
                return message.getApiSessionId();
            case -6980:
                return message.getChainType();
            case -5362:
                return message.getTouchPriceSymmetric();
            case -5158:
                return message.getAmount();
            case -936:
                return message.getIndexPriceStrike();
            case -722:
                return message.getProd();
            case -468:
                return message.getPriceStrike();
            case 4316:
                return message.getOrderType();
            case 4786:
                return message.getCondDirection();
            case 5587:
                return message.getVolCommClose();
            case 8190:
                return message.getTakeProfitPl();
            case 8921:
                return message.getMinPayOutPerc();
            case 9208:
                return message.getAccountLoginId();
            case 10416:
                return message.getVolCommOpen();
            case 12424:
                return message.getInstrument();
            case 13471:
                return message.getProdt();
            case 13817:
                return message.getDmaCcyAmount();
            case 15729:
                return message.getSourceNode();
            case 16271:
                return message.getTouchPrice();
            case 17261:
                return message.getRequestId();
            case 18862:
                return message.getLeverage();
            case 20251:
                return message.getIndexPriceTrig();
            case 20314:
                return message.getCurrentAsk();
            case 21758:
                return message.getExternalId();
            case 24222:
                return message.getChainLength();
            case 24471:
                return message.getIndex();
            case 24580:
                return message.getCondPrice();
            case 24903:
                return message.getChangeType();
            case 25538:
                return message.getPayOutPerc();
            case 26536:
                return message.getDealSrc();
            case 27726:
                return message.getAmountPl();
            case 28436:
                return message.getStopLossPl();
            case 28936:
                return message.getCurrentBid();
            case 30192:
                return message.getPriceTrig();
            case 30502:
                return message.getTrigTime();
            case 30958:
                return message.getPlatformVersion();
            case 31285:
                return message.getParentOrderId();
            case 32040:
                return message.getTouchDistance();
        }
        // Reached only for an id that matches no case above.
        return null;
    }

    /**
     * The switch has no cases, so this returns null for every id; no field of this message is
     * given a compressed byte form here.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, BiOrderMessage message) {
        switch (id) {
        }
        return null;
    }

    /**
     * Writes one field by id. Each case casts value to the class registered for that id in init
     * and passes it to the setter. A value of another runtime type throws ClassCastException,
     * while null passes any cast and reaches the setter as null. An id with no case is ignored and
     * leaves the message unchanged. Every case ends in break; without it, control would fall into
     * the next case and apply the same value to a second field.
     */
    @Override
    public void setFieldValue(short id, Object value, BiOrderMessage message) {
        switch (id) {
            // Example: setFieldValue((short) -32227, "EUR", m) casts the value to String and calls
            // m.setCcy("EUR"). Passing a Long for this id would throw ClassCastException instead.
            case -32227:
                message.setCcy((String) value);
                break;
            case -31160:
                message.setUserId((String) value);
                break;
            case -31062:
                message.setLastPrice((BigDecimal) value);
                break;
            case -30808:
                message.setLastChangeTime((Long) value);
                break;
            case -29876:
                message.setPlatformId((Integer) value);
                break;
            case -29522:
                message.setPlatform((PlatformType) value);
                break;
            case -29489:
                message.setSynchRequestId((Long) value);
                break;
            case -29322:
                message.setOptionType((OptionDirection) value);
                break;
            case -28971:
                message.setStartTime((Long) value);
                break;
            case -28612:
                message.setCreationTime((Long) value);
                break;
            case -28332:
                message.setTimestamp((Long) value);
                break;
            case -26256:
                message.setBalChange((MoneyConvertionInfo) value);
                break;
            case -23610:
                message.setMsg((MessageObject) value);
                break;
            case -23568:
                message.setCounter((Long) value);
                break;
            case -23478:
                message.setSourceServiceType((String) value);
                break;
            case -23235:
                message.setDealDescription((String) value);
                break;
            case -22904:
                message.setAccSwap((BigDecimal) value);
                break;
            case -19353:
                message.setOrderState((OrderState) value);
                break;
            case -18511:
                message.setDealSrcId((Long) value);
                break;
            case -13513:
                message.setMaturity((Integer) value);
                break;
            case -13304:
                message.setOrderId((Long) value);
                break;
            case -11423:
                message.setFundAccId((String) value);
                break;
            case -11177:
                message.setTransId((Long) value);
                break;
            case -11033:
                message.setTimeToLive((Long) value);
                break;
            case -10875:
                message.setExtComment((String) value);
                break;
            case -10295:
                message.setRefundPercent((BigDecimal) value);
                break;
            case -7924:
                message.setSide((OrderSide) value);
                break;
            case -7597:
                message.setAccDividendAdjustment((BigDecimal) value);
                break;
            case -7315:
                message.setApiSessionId((String) value);
                break;
            case -6980:
                message.setChainType((ChainType) value);
                break;
            case -5362:
                message.setTouchPriceSymmetric((BigDecimal) value);
                break;
            case -5158:
                message.setAmount((BigDecimal) value);
                break;
            case -936:
                message.setIndexPriceStrike((BigDecimal) value);
                break;
            case -722:
                message.setProd((String) value);
                break;
            case -468:
                message.setPriceStrike((BigDecimal) value);
                break;
            case 4316:
                message.setOrderType((OptionType) value);
                break;
            case 4786:
                message.setCondDirection((StopDirection) value);
                break;
            case 5587:
                message.setVolCommClose((BigDecimal) value);
                break;
            case 8190:
                message.setTakeProfitPl((BigDecimal) value);
                break;
            case 8921:
                message.setMinPayOutPerc((BigDecimal) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            case 10416:
                message.setVolCommOpen((BigDecimal) value);
                break;
            case 12424:
                message.setInstrument((String) value);
                break;
            case 13471:
                message.setProdt((String) value);
                break;
            case 13817:
                message.setDmaCcyAmount((BigDecimal) value);
                break;
            case 15729:
                message.setSourceNode((String) value);
                break;
            case 16271:
                message.setTouchPrice((BigDecimal) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
            case 18862:
                message.setLeverage((Long) value);
                break;
            case 20251:
                message.setIndexPriceTrig((BigDecimal) value);
                break;
            case 20314:
                message.setCurrentAsk((BigDecimal) value);
                break;
            case 21758:
                message.setExternalId((String) value);
                break;
            case 24222:
                // chainLength is registered as int.class but arrives here as an Object, which can
                // hold only the boxed form, so the value is cast to Integer.
                message.setChainLength((Integer) value);
                break;
            case 24471:
                message.setIndex((String) value);
                break;
            case 24580:
                message.setCondPrice((BigDecimal) value);
                break;
            case 24903:
                message.setChangeType((TransactionType) value);
                break;
            case 25538:
                message.setPayOutPerc((BigDecimal) value);
                break;
            case 26536:
                message.setDealSrc((String) value);
                break;
            case 27726:
                message.setAmountPl((BigDecimal) value);
                break;
            case 28436:
                message.setStopLossPl((BigDecimal) value);
                break;
            case 28936:
                message.setCurrentBid((BigDecimal) value);
                break;
            case 30192:
                message.setPriceTrig((BigDecimal) value);
                break;
            case 30502:
                message.setTrigTime((Long) value);
                break;
            case 30958:
                message.setPlatformVersion((String) value);
                break;
            case 31285:
                message.setParentOrderId((Long) value);
                break;
            case 32040:
                message.setTouchDistance((BigDecimal) value);
                break;
        }
    }

    /**
     * The switch is empty, so compressed bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, BiOrderMessage message) {
        switch (id) {
        }
    }

    /**
     * Returns a BiOrderMessage built by its no-argument constructor, which setFieldValue then
     * fills one id at a time.
     */
    @Override
    public BiOrderMessage createNewInstance() {
        return new BiOrderMessage();
    }

    /**
     * The switch has no cases, so the bytes are dropped for every id and the message is left
     * untouched.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, BiOrderMessage message) {
        switch (id) {
        }
    }

    /**
     * Returns null for every id because the switch has no cases.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, BiOrderMessage message) {
        switch (id) {
        }
        return null;
    }
}
