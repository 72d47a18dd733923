/*
 * Binds each field of an OrderMessage to a short numeric id, so the field can be read or written
 * one id at a time by calling its getter or setter directly. init registers each field's name, id
 * and value type through addField, which is inherited from DirectInvocationHandler. getFieldValue
 * and setFieldValue switch on the same ids to reach the matching accessor on a message the caller
 * passes in. createNewInstance gives callers an empty OrderMessage to fill through setFieldValue.
 * The three tables are tied together only by the ids, so an id that is added, removed or changed
 * in one must change in all three; the compressed and lazy-decoding hooks handle no id.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.CustRejectReason;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Holds no per-message state: every method works on the message argument it is given, so one
 * handler can serve any number of OrderMessage instances.
 */
public class DirectInvocationHandlerOrderMessage extends DirectInvocationHandler<OrderMessage> {
    /**
     * Fixed version id for Java serialization of this handler; changing it makes forms serialized
     * under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 221999998664221239L;

    /**
     * Registers 79 fields, each a FieldInfo pairing a field name, a short id and the Java type of
     * its value. The ids are the keys that getFieldValue and setFieldValue switch on, so each id
     * here must appear there for the same field; a mismatch leaves the field unreadable or writes
     * it into a different property. The compiler rejects duplicate case labels within a switch,
     * but nothing here stops two FieldInfo entries from sharing an id.
     */
    public void init() {
        // Each id is an int literal cast to short. Every literal here lies within -32768..32767,
        // so the cast keeps its value, and the same cast form in the case labels yields the same
        // constant. A literal outside that range would wrap: 40000 becomes -25536 and could
        // collide with another id.
        FieldInfo fieldInfo = new FieldInfo("orderId", (short)-12183, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("rootOrderId", (short)14977, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("instrument", (short)12424, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("amount", (short)-5158, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("side", (short)-7924, OrderSide.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("priceLimit", (short)8993, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("priceTrailingLimit", (short)-3668, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("priceStop", (short)-30914, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("priceClient", (short)14767, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("priceClientInitial", (short)25258, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("orderGroupId", (short)29772, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("direction", (short)-19551, OrderDirection.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("stopDirection", (short)19053, StopDirection.class);
        addField(fieldInfo);
        // Flag fields such as oco register the primitive boolean.class, while getFieldValue and
        // setFieldValue pass their values boxed as Boolean.
        fieldInfo = new FieldInfo("oco", (short)-30111, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("state", (short)32505, OrderState.class);
        addField(fieldInfo);
        // trades registers the raw List.class, so no element type is recorded for it.
        fieldInfo = new FieldInfo("trades", (short)28697, List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("rejectReason", (short)-18160, CustRejectReason.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("notes", (short)-20818, String.class);
        addField(fieldInfo);
        // execTimeoutMillis and the other Long fields register the wrapper class Long.class,
        // matching the (Long) cast in setFieldValue. That cast accepts null, unlike the boolean
        // fields.
        fieldInfo = new FieldInfo("execTimeoutMillis", (short)8055, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("placeOffer", (short)-19655, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("parentOrderId", (short)27532, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("createdDate", (short)-13017, Date.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("mcOrder", (short)9797, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("correction", (short)-23844, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("executionSeqTime", (short)-7041, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("trailingStop", (short)-31171, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("externalSysId", (short)-8548, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("strategyId", (short)-13370, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ifdParentOrderId", (short)16826, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("rollover", (short)-22774, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("pricePosOpen", (short)-27533, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("clientId", (short)-10268, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("origOrdGrId", (short)-19207, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("origAmount", (short)21370, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("fillOrKill", (short)-6301, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("feedCommission", (short)18964, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("feedCommissionBid", (short)11790, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("feedCommissionAsk", (short)19960, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("priceOpen", (short)27585, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("immediateOrCancel", (short)3536, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("executorId", (short)-3861, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sessionId", (short)28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("signalId", (short)-11013, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("internalId", (short)599, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("externalId", (short)21758, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("orderCommission", (short)-10060, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("platfTime", (short)-28886, Date.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("platfBid", (short)-17550, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("platfAsk", (short)-1721, BigDecimal.class);
        addField(fieldInfo);
        // strategyType is the only field in this table registered as Integer.
        fieldInfo = new FieldInfo("strategyType", (short)2449, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("convPip", (short)-15525, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("execAmount", (short)-1929, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("execPrice", (short)-25010, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("routerExecTime", (short)2977, Date.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accCcy", (short)-18376, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("trailSLandTP", (short)-3783, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("parentAmount", (short)26348, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ocoGroupId", (short)22014, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("posOpenDate", (short)-1618, Date.class);
        addField(fieldInfo);
        // From bestBid down to counter, the names, ids and types are the same as those registered
        // by DirectInvocationHandlerRasAsyncWritable. A change to one of these entries has to be
        // made in both handlers, so the same id keeps naming the same field in both message kinds.
        fieldInfo = new FieldInfo("bestBid", (short)-7721, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("bestAsk", (short)-31475, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("checkTime", (short)13318, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("init", (short)-9655, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("tag", (short)6267, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("internalIp", (short)-11652, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("externalIp", (short)1751, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("platform", (short)-24622, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("rasMessageClass", (short)26630, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("managerId", (short)9521, String.class);
        addField(fieldInfo);
        // ManagerType has no import, so it resolves from this package,
        // com.dalralix.dds3.transport.msg.ord.
        fieldInfo = new FieldInfo("managerType", (short)-18137, ManagerType.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ts", (short)15857, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        // counter is the 79th and last registration; getFieldValue and setFieldValue each have
        // exactly 79 cases to match.
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the current value of the field with the given id by calling its getter on message.
     * An id with no case falls through to return null, which callers cannot tell apart from a
     * known field whose getter returned null. Every matched case dereferences message, so message
     * must be non-null for a known id; an unknown id never touches it.
     */
    public Object getFieldValue(short fieldId, OrderMessage message){
        switch(fieldId){
            case (short)-12183:
                return message.getOrderId();
            case (short)14977:
                return message.getRootOrderId();
            case (short)12424:
                return message.getInstrument();
            case (short)-5158:
                return message.getAmount();
            case (short)-7924:
                return message.getSide();
            case (short)8993:
                return message.getPriceLimit();
            case (short)-3668:
                return message.getPriceTrailingLimit();
            case (short)-30914:
                return message.getPriceStop();
            case (short)14767:
                return message.getPriceClient();
            case (short)25258:
                return message.getPriceClientInitial();
            case (short)29772:
                return message.getOrderGroupId();
            case (short)-19551:
                return message.getDirection();
            case (short)19053:
                return message.getStopDirection();
            // Each boolean getter is mapped to one of the two shared constants, the same objects
            // Boolean.valueOf would return. For example, isOco() returning false yields
            // Boolean.FALSE, which setFieldValue later unboxes back to false.
            case (short)-30111:
                return message.isOco() ? Boolean.TRUE : Boolean.FALSE;
            case (short)32505:
                return message.getState();
            // The list from getTrades is handed back as it is, with no copy made here.
            case (short)28697:
                return message.getTrades();
            case (short)-18160:
                return message.getRejectReason();
            case (short)-20818:
                return message.getNotes();
            // Getters like getExecTimeoutMillis return through Object: a primitive result is
            // autoboxed, and an object result, null included, is passed on unchanged.
            case (short)8055:
                return message.getExecTimeoutMillis();
            case (short)-19655:
                return message.isPlaceOffer() ? Boolean.TRUE : Boolean.FALSE;
            case (short)27532:
                return message.getParentOrderId();
            case (short)-13017:
                return message.getCreatedDate();
            case (short)9797:
                return message.isMcOrder() ? Boolean.TRUE : Boolean.FALSE;
            case (short)-23844:
                return message.isCorrection() ? Boolean.TRUE : Boolean.FALSE;
            case (short)-7041:
                return message.getExecutionSeqTime();
            case (short)-31171:
                return message.getTrailingStop();
            case (short)-8548:
                return message.getExternalSysId();
            case (short)-13370:
                return message.getStrategyId();
            case (short)16826:
                return message.getIfdParentOrderId();
            case (short)-22774:
                return message.isRollover() ? Boolean.TRUE : Boolean.FALSE;
            case (short)-27533:
                return message.getPricePosOpen();
            case (short)-10268:
                return message.getClientId();
            case (short)-19207:
                return message.getOrigOrdGrId();
            case (short)21370:
                return message.getOrigAmount();
            case (short)-6301:
                return message.isFillOrKill() ? Boolean.TRUE : Boolean.FALSE;
            case (short)18964:
                return message.getFeedCommission();
            case (short)11790:
                return message.getFeedCommissionBid();
            case (short)19960:
                return message.getFeedCommissionAsk();
            case (short)27585:
                return message.getPriceOpen();
            case (short)3536:
                return message.isImmediateOrCancel() ? Boolean.TRUE : Boolean.FALSE;
            case (short)-3861:
                return message.getExecutorId();
            case (short)28132:
                return message.getSessionId();
            case (short)-11013:
                return message.getSignalId();
            case (short)599:
                return message.getInternalId();
            case (short)21758:
                return message.getExternalId();
            case (short)-10060:
                return message.getOrderCommission();
            case (short)-28886:
                return message.getPlatfTime();
            case (short)-17550:
                return message.getPlatfBid();
            case (short)-1721:
                return message.getPlatfAsk();
            // strategyType comes back as whatever getStrategyType returns, viewed as Object. A
            // caller expecting a Long for this id would get a ClassCastException on its own cast.
            case (short)2449:
                return message.getStrategyType();
            case (short)-15525:
                return message.getConvPip();
            case (short)-1929:
                return message.getExecAmount();
            case (short)-25010:
                return message.getExecPrice();
            case (short)2977:
                return message.getRouterExecTime();
            case (short)-18376:
                return message.getAccCcy();
            case (short)-3783:
                return message.isTrailSLandTP() ? Boolean.TRUE : Boolean.FALSE;
            case (short)26348:
                return message.getParentAmount();
            case (short)22014:
                return message.getOcoGroupId();
            case (short)-1618:
                return message.getPosOpenDate();
            case (short)-7721:
                return message.getBestBid();
            case (short)-31475:
                return message.getBestAsk();
            case (short)13318:
                return message.getCheckTime();
            case (short)-9655:
                return message.isInit() ? Boolean.TRUE : Boolean.FALSE;
            case (short)6267:
                return message.getTag();
            case (short)-11652:
                return message.getInternalIp();
            case (short)1751:
                return message.getExternalIp();
            case (short)-24622:
                return message.getPlatform();
            case (short)26630:
                return message.getRasMessageClass();
            case (short)9521:
                return message.getManagerId();
            case (short)-18137:
                return message.getManagerType();
            case (short)15857:
                return message.getTs();
            case (short)-29489:
                return message.getSynchRequestId();
            case (short)-31160:
                return message.getUserId();
            case (short)17261:
                return message.getRequestId();
            case (short)9208:
                return message.getAccountLoginId();
            case (short)15729:
                return message.getSourceNode();
            case (short)-23478:
                return message.getSourceServiceType();
            case (short)-28332:
                return message.getTimestamp();
            case (short)-23568:
                return message.getCounter();
        }
        // Reached only for an id with none of the 79 cases above.
        return null;
    }

    /**
     * The switch has no cases, so every id, registered or not, returns null. No OrderMessage field
     * has a compressed byte form in this handler.
     */
    public byte[] getCompressedFieldValue(short fieldId, OrderMessage message){
        switch(fieldId){
        }
        return null;
    }

    /**
     * Stores value into the field with the given id: it casts value to that field's type and calls
     * the setter, the reverse of getFieldValue. Each cast matches the class given to FieldInfo in
     * init. A value of another type throws ClassCastException before the setter runs, so that
     * field is left unchanged. An unknown id is ignored without any error.
     */
    public void setFieldValue(short fieldId, Object value, OrderMessage message){
        switch(fieldId){
            // Every case ends with break. Without it, control would fall into the next case and
            // try to store the same value into the following field as well, usually failing that
            // field's cast.
            case (short)-12183:
                message.setOrderId((String)value);
                break;
            case (short)14977:
                message.setRootOrderId((String)value);
                break;
            case (short)12424:
                message.setInstrument((String)value);
                break;
            case (short)-5158:
                message.setAmount((BigDecimal)value);
                break;
            case (short)-7924:
                message.setSide((OrderSide)value);
                break;
            case (short)8993:
                message.setPriceLimit((BigDecimal)value);
                break;
            case (short)-3668:
                message.setPriceTrailingLimit((BigDecimal)value);
                break;
            case (short)-30914:
                message.setPriceStop((BigDecimal)value);
                break;
            case (short)14767:
                message.setPriceClient((BigDecimal)value);
                break;
            case (short)25258:
                message.setPriceClientInitial((BigDecimal)value);
                break;
            case (short)29772:
                message.setOrderGroupId((String)value);
                break;
            case (short)-19551:
                message.setDirection((OrderDirection)value);
                break;
            case (short)19053:
                message.setStopDirection((StopDirection)value);
                break;
            // For boolean fields, value must be a non-null Boolean. The cast lets null pass, but
            // booleanValue() then throws NullPointerException. For example, Boolean.TRUE with id
            // -30111 calls setOco(true).
            case (short)-30111:
                message.setOco(((Boolean)value).booleanValue());
                break;
            case (short)32505:
                message.setState((OrderState)value);
                break;
            // The cast to raw List is unchecked. A list of any element type is accepted and passed
            // to setTrades, and a wrong element type only shows up when the elements are read.
            case (short)28697:
                message.setTrades((List)value);
                break;
            case (short)-18160:
                message.setRejectReason((CustRejectReason)value);
                break;
            case (short)-20818:
                message.setNotes((String)value);
                break;
            // The Long, Integer, String, BigDecimal, Date and enum casts all accept null and hand
            // it to the setter as it is. What a null means for the field is left to the setter.
            case (short)8055:
                message.setExecTimeoutMillis((Long)value);
                break;
            case (short)-19655:
                message.setPlaceOffer(((Boolean)value).booleanValue());
                break;
            case (short)27532:
                message.setParentOrderId((String)value);
                break;
            case (short)-13017:
                message.setCreatedDate((Date)value);
                break;
            case (short)9797:
                message.setMcOrder(((Boolean)value).booleanValue());
                break;
            case (short)-23844:
                message.setCorrection(((Boolean)value).booleanValue());
                break;
            case (short)-7041:
                message.setExecutionSeqTime((String)value);
                break;
            case (short)-31171:
                message.setTrailingStop((BigDecimal)value);
                break;
            case (short)-8548:
                message.setExternalSysId((String)value);
                break;
            case (short)-13370:
                message.setStrategyId((String)value);
                break;
            case (short)16826:
                message.setIfdParentOrderId((String)value);
                break;
            case (short)-22774:
                message.setRollover(((Boolean)value).booleanValue());
                break;
            case (short)-27533:
                message.setPricePosOpen((BigDecimal)value);
                break;
            case (short)-10268:
                message.setClientId((String)value);
                break;
            case (short)-19207:
                message.setOrigOrdGrId((String)value);
                break;
            case (short)21370:
                message.setOrigAmount((BigDecimal)value);
                break;
            case (short)-6301:
                message.setFillOrKill(((Boolean)value).booleanValue());
                break;
            case (short)18964:
                message.setFeedCommission((BigDecimal)value);
                break;
            case (short)11790:
                message.setFeedCommissionBid((BigDecimal)value);
                break;
            case (short)19960:
                message.setFeedCommissionAsk((BigDecimal)value);
                break;
            case (short)27585:
                message.setPriceOpen((BigDecimal)value);
                break;
            case (short)3536:
                message.setImmediateOrCancel(((Boolean)value).booleanValue());
                break;
            case (short)-3861:
                message.setExecutorId((String)value);
                break;
            case (short)28132:
                message.setSessionId((String)value);
                break;
            case (short)-11013:
                message.setSignalId((String)value);
                break;
            case (short)599:
                message.setInternalId((String)value);
                break;
            case (short)21758:
                message.setExternalId((String)value);
                break;
            case (short)-10060:
                message.setOrderCommission((BigDecimal)value);
                break;
            case (short)-28886:
                message.setPlatfTime((Date)value);
                break;
            case (short)-17550:
                message.setPlatfBid((BigDecimal)value);
                break;
            case (short)-1721:
                message.setPlatfAsk((BigDecimal)value);
                break;
            // strategyType takes only an Integer. A Long value for id 2449, such as
            // Long.valueOf(3), fails the cast with ClassCastException even though both are
            // numbers.
            case (short)2449:
                message.setStrategyType((Integer)value);
                break;
            case (short)-15525:
                message.setConvPip((BigDecimal)value);
                break;
            case (short)-1929:
                message.setExecAmount((BigDecimal)value);
                break;
            case (short)-25010:
                message.setExecPrice((BigDecimal)value);
                break;
            case (short)2977:
                message.setRouterExecTime((Date)value);
                break;
            case (short)-18376:
                message.setAccCcy((String)value);
                break;
            case (short)-3783:
                message.setTrailSLandTP(((Boolean)value).booleanValue());
                break;
            case (short)26348:
                message.setParentAmount((BigDecimal)value);
                break;
            case (short)22014:
                message.setOcoGroupId((Long)value);
                break;
            case (short)-1618:
                message.setPosOpenDate((Date)value);
                break;
            case (short)-7721:
                message.setBestBid((BigDecimal)value);
                break;
            case (short)-31475:
                message.setBestAsk((BigDecimal)value);
                break;
            case (short)13318:
                message.setCheckTime((Long)value);
                break;
            case (short)-9655:
                message.setInit(((Boolean)value).booleanValue());
                break;
            case (short)6267:
                message.setTag((String)value);
                break;
            case (short)-11652:
                message.setInternalIp((String)value);
                break;
            case (short)1751:
                message.setExternalIp((String)value);
                break;
            case (short)-24622:
                message.setPlatform((String)value);
                break;
            case (short)26630:
                message.setRasMessageClass((String)value);
                break;
            case (short)9521:
                message.setManagerId((String)value);
                break;
            case (short)-18137:
                message.setManagerType((ManagerType)value);
                break;
            case (short)15857:
                message.setTs((Long)value);
                break;
            case (short)-29489:
                message.setSynchRequestId((Long)value);
                break;
            case (short)-31160:
                message.setUserId((String)value);
                break;
            case (short)17261:
                message.setRequestId((String)value);
                break;
            case (short)9208:
                message.setAccountLoginId((String)value);
                break;
            case (short)15729:
                message.setSourceNode((String)value);
                break;
            case (short)-23478:
                message.setSourceServiceType((String)value);
                break;
            case (short)-28332:
                message.setTimestamp((Long)value);
                break;
            // The break on the last case changes nothing now, but it keeps a case added below from
            // being reached by fall-through.
            case (short)-23568:
                message.setCounter((Long)value);
                break;
        }
    }

    /**
     * The switch has no cases, so the bytes are discarded and message is unchanged for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, OrderMessage message){
        switch(fieldId){
        }
    }

    /**
     * Handles no id either: value is ignored and nothing is stored, so no field of OrderMessage is
     * decoded lazily here.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, OrderMessage message){
        switch(fieldId){
        }
    }

    /**
     * Returns null for every id, consistent with the empty setLazyDecodingFieldValue above.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, OrderMessage message){
        switch(fieldId){
        }
        return null;
    }

    /**
     * Each call returns a fresh OrderMessage from its no-argument constructor, so values set on
     * one instance never appear on another; callers fill it through setFieldValue.
     */
    public OrderMessage createNewInstance(){
        return new OrderMessage();
    }

}
