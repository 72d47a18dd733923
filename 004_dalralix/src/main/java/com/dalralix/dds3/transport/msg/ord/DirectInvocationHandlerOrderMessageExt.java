/*
 * Exposes the properties of an OrderMessageExt to the binary protocol layer by their short numeric
 * ids. init registers each property's name, id and Java type through the inherited addField.
 * getFieldValue and setFieldValue then switch on the same ids and call the message's getters and
 * setters directly. createNewInstance supplies the empty message that decoded values can be
 * written into. The compressed and lazy-decoding accessors have no cases, so here they return null
 * or leave the message alone. A field reads and writes correctly only when its id appears with the
 * same value in init and in both switches.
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
import java.util.Map;

/**
 * Typed to OrderMessageExt, so every accessor receives the concrete message and never casts msg.
 * The only state this class declares is the serialVersionUID constant. The data being read or
 * written always comes from the msg argument of each call.
 */
public class DirectInvocationHandlerOrderMessageExt extends DirectInvocationHandler<OrderMessageExt> {
    /**
     * Java serialization uses this constant to check class compatibility when instances are
     * serialized. Changing it makes instances written under the old value fail to read back.
     */
    private static final long serialVersionUID = 221999998686998634L;

    /**
     * Builds the field table by handing one FieldInfo per property to addField, in the order
     * written, which is not sorted by id. The switches in getFieldValue and setFieldValue do not
     * consult this table. They work whether or not init has run, and init only feeds the
     * registrations to addField.
     */
    public void init() {
        // One variable is reassigned for each entry. After each addField call it is simply
        // overwritten by the next registration.
        FieldInfo<?> fi;
        // Ids are int literals cast to short. Every one lies within -32768..32767, so the cast
        // keeps its value: (short) -20779 stays -20779, the same label that getFieldValue and
        // setFieldValue switch on. boolean.class names the primitive type, while setFieldValue
        // casts the incoming value to the Boolean wrapper.
        fi = new FieldInfo("hsexUser", (short) -20779, boolean.class);
        addField(fi);
        // List, Map and Date properties are registered with their raw classes, so this table
        // records no element or key types. executorBlackList, primeBroker, properties and trades
        // carry whatever elements the message holds.
        fi = new FieldInfo("executorBlackList", (short) 32384, List.class);
        addField(fi);
        fi = new FieldInfo("fundAccountId", (short) 2046, String.class);
        addField(fi);
        fi = new FieldInfo("wlFundAccountId", (short) -30079, String.class);
        addField(fi);
        // Integer and Long are registered as wrapper classes, while flag properties use primitive
        // boolean.class. setFieldValue casts both kinds to wrappers, so a value arriving for
        // either is handled as an object.
        fi = new FieldInfo("fundRatio", (short) 16705, Integer.class);
        addField(fi);
        fi = new FieldInfo("sdExecutionDelay", (short) -30725, Long.class);
        addField(fi);
        fi = new FieldInfo("sdTrailingUsd", (short) 20314, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("zlPresent", (short) 2139, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("zlPrevious", (short) -30150, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("zlOnReceive", (short) 11419, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("dealType", (short) 30803, String.class);
        addField(fi);
        fi = new FieldInfo("zlAllPresent", (short) -3433, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("zlAllPrevious", (short) -14691, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("zlAllOnReceive", (short) 14940, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("zlCorrection", (short) 8009, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("spreadExCorrection", (short) -23365, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("nseOwnAmount", (short) -14736, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("commonId", (short) -24032, String.class);
        addField(fi);
        fi = new FieldInfo("boCancelReplace", (short) -23773, boolean.class);
        addField(fi);
        fi = new FieldInfo("primeBroker", (short) 23441, List.class);
        addField(fi);
        fi = new FieldInfo("wlExposure", (short) -3882, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("wlMaxTrade", (short) -12570, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("wlFilter", (short) 23032, boolean.class);
        addField(fi);
        fi = new FieldInfo("wlVirtual", (short) 6726, boolean.class);
        addField(fi);
        fi = new FieldInfo("reverse", (short) 11440, boolean.class);
        addField(fi);
        fi = new FieldInfo("wlRefOrderId", (short) 21064, String.class);
        addField(fi);
        fi = new FieldInfo("allowSdex", (short) -11574, Integer.class);
        addField(fi);
        fi = new FieldInfo("ifdType", (short) 27090, String.class);
        addField(fi);
        fi = new FieldInfo("wlPartnerId", (short) 30384, Integer.class);
        addField(fi);
        fi = new FieldInfo("wlTimes", (short) 10054, String.class);
        addField(fi);
        fi = new FieldInfo("convMarkup", (short) -3017, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("monAmount", (short) 29908, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("equity", (short) -498, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("activeTimest", (short) -13779, Long.class);
        addField(fi);
        fi = new FieldInfo("matchId", (short) 188, String.class);
        addField(fi);
        fi = new FieldInfo("minAmount", (short) 23693, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("locked", (short) 8863, boolean.class);
        addField(fi);
        fi = new FieldInfo("resubmitCount", (short) 8319, Integer.class);
        addField(fi);
        fi = new FieldInfo("skipRepeat", (short) 21211, boolean.class);
        addField(fi);
        fi = new FieldInfo("bidOfferCancellReplace", (short) 4008, boolean.class);
        addField(fi);
        // Date properties (valueDate, createdDate, platfTime, routerExecTime, posOpenDate) use
        // java.util.Date, a mutable class. setFieldValue passes the caller's instance straight to
        // the setter with no copy made here.
        fi = new FieldInfo("valueDate", (short) -157, java.util.Date.class);
        addField(fi);
        fi = new FieldInfo("properties", (short) 1898, java.util.Map.class);
        addField(fi);
        fi = new FieldInfo("activeRef", (short) -2466, String.class);
        addField(fi);
        fi = new FieldInfo("transRef", (short) -6498, String.class);
        addField(fi);
        fi = new FieldInfo("lpPamm", (short) 15973, String.class);
        addField(fi);
        fi = new FieldInfo("lpPammRate", (short) -9485, BigDecimal.class);
        addField(fi);
        // Ids follow no sequence. orderId (-12183) and rootOrderId (14977) sit next to each other
        // here but far apart in value. Any unused short can serve a new property as long as the
        // same value appears in init and both switches.
        fi = new FieldInfo("orderId", (short) -12183, String.class);
        addField(fi);
        fi = new FieldInfo("rootOrderId", (short) 14977, String.class);
        addField(fi);
        fi = new FieldInfo("instrument", (short) 12424, String.class);
        addField(fi);
        fi = new FieldInfo("amount", (short) -5158, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("side", (short) -7924, OrderSide.class);
        addField(fi);
        fi = new FieldInfo("priceLimit", (short) 8993, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("priceTrailingLimit", (short) -3668, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("priceStop", (short) -30914, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("priceClient", (short) 14767, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("priceClientInitial", (short) 25258, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("orderGroupId", (short) 29772, String.class);
        addField(fi);
        fi = new FieldInfo("direction", (short) -19551, OrderDirection.class);
        addField(fi);
        fi = new FieldInfo("stopDirection", (short) 19053, StopDirection.class);
        addField(fi);
        fi = new FieldInfo("oco", (short) -30111, boolean.class);
        addField(fi);
        fi = new FieldInfo("state", (short) 32505, OrderState.class);
        addField(fi);
        fi = new FieldInfo("trades", (short) 28697, List.class);
        addField(fi);
        fi = new FieldInfo("rejectReason", (short) -18160, CustRejectReason.class);
        addField(fi);
        fi = new FieldInfo("notes", (short) -20818, String.class);
        addField(fi);
        fi = new FieldInfo("execTimeoutMillis", (short) 8055, Long.class);
        addField(fi);
        fi = new FieldInfo("placeOffer", (short) -19655, boolean.class);
        addField(fi);
        fi = new FieldInfo("parentOrderId", (short) 27532, String.class);
        addField(fi);
        fi = new FieldInfo("createdDate", (short) -13017, java.util.Date.class);
        addField(fi);
        fi = new FieldInfo("mcOrder", (short) 9797, boolean.class);
        addField(fi);
        fi = new FieldInfo("correction", (short) -23844, boolean.class);
        addField(fi);
        fi = new FieldInfo("executionSeqTime", (short) -7041, String.class);
        addField(fi);
        fi = new FieldInfo("trailingStop", (short) -31171, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("externalSysId", (short) -8548, String.class);
        addField(fi);
        fi = new FieldInfo("strategyId", (short) -13370, String.class);
        addField(fi);
        fi = new FieldInfo("ifdParentOrderId", (short) 16826, String.class);
        addField(fi);
        fi = new FieldInfo("rollover", (short) -22774, boolean.class);
        addField(fi);
        fi = new FieldInfo("pricePosOpen", (short) -27533, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("clientId", (short) -10268, String.class);
        addField(fi);
        fi = new FieldInfo("origOrdGrId", (short) -19207, String.class);
        addField(fi);
        fi = new FieldInfo("origAmount", (short) 21370, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("fillOrKill", (short) -6301, boolean.class);
        addField(fi);
        fi = new FieldInfo("feedCommission", (short) 18964, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("feedCommissionBid", (short) 11790, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("feedCommissionAsk", (short) 19960, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("priceOpen", (short) 27585, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("immediateOrCancel", (short) 3536, boolean.class);
        addField(fi);
        fi = new FieldInfo("executorId", (short) -3861, String.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fi);
        fi = new FieldInfo("signalId", (short) -11013, String.class);
        addField(fi);
        fi = new FieldInfo("internalId", (short) 599, String.class);
        addField(fi);
        fi = new FieldInfo("externalId", (short) 21758, String.class);
        addField(fi);
        fi = new FieldInfo("orderCommission", (short) -10060, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("platfTime", (short) -28886, java.util.Date.class);
        addField(fi);
        fi = new FieldInfo("platfBid", (short) -17550, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("platfAsk", (short) -1721, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("strategyType", (short) 2449, Integer.class);
        addField(fi);
        fi = new FieldInfo("convPip", (short) -15525, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("execAmount", (short) -1929, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("execPrice", (short) -25010, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("routerExecTime", (short) 2977, java.util.Date.class);
        addField(fi);
        fi = new FieldInfo("accCcy", (short) -18376, String.class);
        addField(fi);
        fi = new FieldInfo("trailSLandTP", (short) -3783, boolean.class);
        addField(fi);
        fi = new FieldInfo("parentAmount", (short) 26348, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("ocoGroupId", (short) 22014, Long.class);
        addField(fi);
        fi = new FieldInfo("posOpenDate", (short) -1618, java.util.Date.class);
        addField(fi);
        fi = new FieldInfo("bestBid", (short) -7721, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("bestAsk", (short) -31475, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("checkTime", (short) 13318, Long.class);
        addField(fi);
        // The property named init is a message flag, read through isInit and written through
        // setInit. It has nothing to do with this init method.
        fi = new FieldInfo("init", (short) -9655, boolean.class);
        addField(fi);
        fi = new FieldInfo("tag", (short) 6267, String.class);
        addField(fi);
        fi = new FieldInfo("internalIp", (short) -11652, String.class);
        addField(fi);
        fi = new FieldInfo("externalIp", (short) 1751, String.class);
        addField(fi);
        fi = new FieldInfo("platform", (short) -24622, String.class);
        addField(fi);
        fi = new FieldInfo("rasMessageClass", (short) 26630, String.class);
        addField(fi);
        fi = new FieldInfo("managerId", (short) 9521, String.class);
        addField(fi);
        // ManagerType is not imported, so it resolves to the type of that name in this package,
        // com.dalralix.dds3.transport.msg.ord. Moving this class to another package would need an
        // import for it.
        fi = new FieldInfo("managerType", (short) -18137, ManagerType.class);
        addField(fi);
        fi = new FieldInfo("ts", (short) 15857, Long.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short) -31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fi);
        // counter is the last registration. A property registered here without matching cases in
        // getFieldValue and setFieldValue would read as null and ignore every write.
        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);
    }

    /**
     * Returns the current value of the property whose id is given. Any primitive a getter returns
     * is boxed by the assignment to Object. An id with no case leaves result null, so a null
     * return can mean an unknown id or a property whose value is null; this method alone cannot
     * tell them apart. Example: getFieldValue((short) -5158, msg) matches the amount case and
     * returns msg.getAmount().
     */
    @Override
    public Object getFieldValue(short fieldId, OrderMessageExt msg) {
        Object result = null;
        // The labels are constants in a switch, so Java rejects two identical labels at compile
        // time. That catches a duplicated id within this switch, but not a duplicate in init's
        // registration list.
        switch(fieldId){
            // Flag properties are read through is-prefixed getters and all others through
            // get-prefixed ones. The switch picks the getter; the id alone decides which property
            // is returned.
            case -20779: result = msg.isHsexUser(); break;
            case 32384: result = msg.getExecutorBlackList(); break;
            case 2046: result = msg.getFundAccountId(); break;
            case -30079: result = msg.getWlFundAccountId(); break;
            case 16705: result = msg.getFundRatio(); break;
            case -30725: result = msg.getSdExecutionDelay(); break;
            case 20314: result = msg.getSdTrailingUsd(); break;
            case 2139: result = msg.getZlPresent(); break;
            case -30150: result = msg.getZlPrevious(); break;
            case 11419: result = msg.getZlOnReceive(); break;
            case 30803: result = msg.getDealType(); break;
            case -3433: result = msg.getZlAllPresent(); break;
            case -14691: result = msg.getZlAllPrevious(); break;
            case 14940: result = msg.getZlAllOnReceive(); break;
            case 8009: result = msg.getZlCorrection(); break;
            case -23365: result = msg.getSpreadExCorrection(); break;
            case -14736: result = msg.getNseOwnAmount(); break;
            case -24032: result = msg.getCommonId(); break;
            case -23773: result = msg.isBoCancelReplace(); break;
            case 23441: result = msg.getPrimeBroker(); break;
            case -3882: result = msg.getWlExposure(); break;
            case -12570: result = msg.getWlMaxTrade(); break;
            case 23032: result = msg.isWlFilter(); break;
            case 6726: result = msg.isWlVirtual(); break;
            case 11440: result = msg.isReverse(); break;
            case 21064: result = msg.getWlRefOrderId(); break;
            case -11574: result = msg.getAllowSdex(); break;
            case 27090: result = msg.getIfdType(); break;
            case 30384: result = msg.getWlPartnerId(); break;
            case 10054: result = msg.getWlTimes(); break;
            case -3017: result = msg.getConvMarkup(); break;
            case 29908: result = msg.getMonAmount(); break;
            case -498: result = msg.getEquity(); break;
            case -13779: result = msg.getActiveTimest(); break;
            case 188: result = msg.getMatchId(); break;
            case 23693: result = msg.getMinAmount(); break;
            case 8863: result = msg.isLocked(); break;
            case 8319: result = msg.getResubmitCount(); break;
            case 21211: result = msg.isSkipRepeat(); break;
            case 4008: result = msg.isBidOfferCancellReplace(); break;
            case -157: result = msg.getValueDate(); break;
            case 1898: result = msg.getProperties(); break;
            case -2466: result = msg.getActiveRef(); break;
            case -6498: result = msg.getTransRef(); break;
            case 15973: result = msg.getLpPamm(); break;
            case -9485: result = msg.getLpPammRate(); break;
            case -12183: result = msg.getOrderId(); break;
            case 14977: result = msg.getRootOrderId(); break;
            case 12424: result = msg.getInstrument(); break;
            case -5158: result = msg.getAmount(); break;
            case -7924: result = msg.getSide(); break;
            case 8993: result = msg.getPriceLimit(); break;
            case -3668: result = msg.getPriceTrailingLimit(); break;
            case -30914: result = msg.getPriceStop(); break;
            case 14767: result = msg.getPriceClient(); break;
            case 25258: result = msg.getPriceClientInitial(); break;
            case 29772: result = msg.getOrderGroupId(); break;
            case -19551: result = msg.getDirection(); break;
            case 19053: result = msg.getStopDirection(); break;
            case -30111: result = msg.isOco(); break;
            case 32505: result = msg.getState(); break;
            // The list from getTrades is passed on as returned, with no copy made here. A caller
            // changing it acts on that same list object.
            case 28697: result = msg.getTrades(); break;
            case -18160: result = msg.getRejectReason(); break;
            case -20818: result = msg.getNotes(); break;
            case 8055: result = msg.getExecTimeoutMillis(); break;
            case -19655: result = msg.isPlaceOffer(); break;
            case 27532: result = msg.getParentOrderId(); break;
            case -13017: result = msg.getCreatedDate(); break;
            case 9797: result = msg.isMcOrder(); break;
            case -23844: result = msg.isCorrection(); break;
            case -7041: result = msg.getExecutionSeqTime(); break;
            case -31171: result = msg.getTrailingStop(); break;
            case -8548: result = msg.getExternalSysId(); break;
            case -13370: result = msg.getStrategyId(); break;
            case 16826: result = msg.getIfdParentOrderId(); break;
            case -22774: result = msg.isRollover(); break;
            case -27533: result = msg.getPricePosOpen(); break;
            case -10268: result = msg.getClientId(); break;
            case -19207: result = msg.getOrigOrdGrId(); break;
            case 21370: result = msg.getOrigAmount(); break;
            case -6301: result = msg.isFillOrKill(); break;
            case 18964: result = msg.getFeedCommission(); break;
            case 11790: result = msg.getFeedCommissionBid(); break;
            case 19960: result = msg.getFeedCommissionAsk(); break;
            case 27585: result = msg.getPriceOpen(); break;
            case 3536: result = msg.isImmediateOrCancel(); break;
            case -3861: result = msg.getExecutorId(); break;
            case 28132: result = msg.getSessionId(); break;
            case -11013: result = msg.getSignalId(); break;
            case 599: result = msg.getInternalId(); break;
            case 21758: result = msg.getExternalId(); break;
            case -10060: result = msg.getOrderCommission(); break;
            case -28886: result = msg.getPlatfTime(); break;
            case -17550: result = msg.getPlatfBid(); break;
            case -1721: result = msg.getPlatfAsk(); break;
            case 2449: result = msg.getStrategyType(); break;
            case -15525: result = msg.getConvPip(); break;
            case -1929: result = msg.getExecAmount(); break;
            case -25010: result = msg.getExecPrice(); break;
            case 2977: result = msg.getRouterExecTime(); break;
            case -18376: result = msg.getAccCcy(); break;
            case -3783: result = msg.isTrailSLandTP(); break;
            case 26348: result = msg.getParentAmount(); break;
            case 22014: result = msg.getOcoGroupId(); break;
            case -1618: result = msg.getPosOpenDate(); break;
            case -7721: result = msg.getBestBid(); break;
            case -31475: result = msg.getBestAsk(); break;
            case 13318: result = msg.getCheckTime(); break;
            case -9655: result = msg.isInit(); break;
            case 6267: result = msg.getTag(); break;
            case -11652: result = msg.getInternalIp(); break;
            case 1751: result = msg.getExternalIp(); break;
            case -24622: result = msg.getPlatform(); break;
            case 26630: result = msg.getRasMessageClass(); break;
            case 9521: result = msg.getManagerId(); break;
            case -18137: result = msg.getManagerType(); break;
            case 15857: result = msg.getTs(); break;
            case -29489: result = msg.getSynchRequestId(); break;
            case -31160: result = msg.getUserId(); break;
            case 17261: result = msg.getRequestId(); break;
            case 9208: result = msg.getAccountLoginId(); break;
            case 15729: result = msg.getSourceNode(); break;
            case -23478: result = msg.getSourceServiceType(); break;
            case -28332: result = msg.getTimestamp(); break;
            // Each case ends with break. Without one, control would fall into the next case and
            // overwrite result with a different property's value. For example, timestamp would
            // come back as counter.
            case -23568: result = msg.getCounter(); break;
        }
        // Single exit: result holds the value from the matched case, or null when no case matched.
        return result;
    }

    /**
     * The switch has no cases, so result stays null for every id and no property of this message
     * is served in compressed form. A case added here with no matching case in
     * setCompressedFieldValue would produce bytes that setCompressedFieldValue then ignores.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, OrderMessageExt msg) {
        byte[] result = null;
        switch(fieldId){
        }
        return result;
    }

    /**
     * Writes value into the property named by fieldId, after casting it to the class that
     * property's case uses. value must be an instance of that class (BigDecimal for amount,
     * Boolean for flags, OrderSide for side), or the cast throws ClassCastException before any
     * setter runs. A null value passes any reference cast. An unknown id matches no case, and the
     * call returns with msg unchanged. Example: setFieldValue((short) -5158, new
     * BigDecimal("1000"), msg) calls msg.setAmount with 1000, which getFieldValue with the same id
     * then returns.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, OrderMessageExt msg) {
        // Ids pair with the same properties as in getFieldValue. A value read under one id and
        // written back under that id therefore lands in the property it came from.
        switch(fieldId){
            case -20779: msg.setHsexUser((Boolean)value); break;
            // A raw List cast checks only that value is a List. Erasure leaves element types
            // unchecked, so a list holding the wrong kind of element is stored without error.
            case 32384: msg.setExecutorBlackList((List)value); break;
            // java.lang.String here is the same class as the plain String named in init; the fully
            // qualified name changes nothing.
            case 2046: msg.setFundAccountId((java.lang.String)value); break;
            case -30079: msg.setWlFundAccountId((java.lang.String)value); break;
            case 16705: msg.setFundRatio((Integer)value); break;
            case -30725: msg.setSdExecutionDelay((Long)value); break;
            case 20314: msg.setSdTrailingUsd((BigDecimal)value); break;
            case 2139: msg.setZlPresent((BigDecimal)value); break;
            case -30150: msg.setZlPrevious((BigDecimal)value); break;
            case 11419: msg.setZlOnReceive((BigDecimal)value); break;
            case 30803: msg.setDealType((java.lang.String)value); break;
            case -3433: msg.setZlAllPresent((BigDecimal)value); break;
            case -14691: msg.setZlAllPrevious((BigDecimal)value); break;
            case 14940: msg.setZlAllOnReceive((BigDecimal)value); break;
            case 8009: msg.setZlCorrection((BigDecimal)value); break;
            case -23365: msg.setSpreadExCorrection((BigDecimal)value); break;
            case -14736: msg.setNseOwnAmount((BigDecimal)value); break;
            case -24032: msg.setCommonId((java.lang.String)value); break;
            // Flags are cast to the Boolean wrapper even though init registers them as
            // boolean.class. value arrives as an Object, so it can only be a Boolean or null,
            // never a bare primitive.
            case -23773: msg.setBoCancelReplace((Boolean)value); break;
            case 23441: msg.setPrimeBroker((List)value); break;
            case -3882: msg.setWlExposure((BigDecimal)value); break;
            case -12570: msg.setWlMaxTrade((BigDecimal)value); break;
            case 23032: msg.setWlFilter((Boolean)value); break;
            case 6726: msg.setWlVirtual((Boolean)value); break;
            case 11440: msg.setReverse((Boolean)value); break;
            case 21064: msg.setWlRefOrderId((java.lang.String)value); break;
            case -11574: msg.setAllowSdex((Integer)value); break;
            case 27090: msg.setIfdType((java.lang.String)value); break;
            case 30384: msg.setWlPartnerId((Integer)value); break;
            case 10054: msg.setWlTimes((java.lang.String)value); break;
            case -3017: msg.setConvMarkup((BigDecimal)value); break;
            case 29908: msg.setMonAmount((BigDecimal)value); break;
            case -498: msg.setEquity((BigDecimal)value); break;
            case -13779: msg.setActiveTimest((Long)value); break;
            case 188: msg.setMatchId((java.lang.String)value); break;
            case 23693: msg.setMinAmount((BigDecimal)value); break;
            case 8863: msg.setLocked((Boolean)value); break;
            case 8319: msg.setResubmitCount((Integer)value); break;
            case 21211: msg.setSkipRepeat((Boolean)value); break;
            case 4008: msg.setBidOfferCancellReplace((Boolean)value); break;
            case -157: msg.setValueDate((java.util.Date)value); break;
            // The Map cast checks only the outer type. Keys and values reach setProperties
            // unchecked.
            case 1898: msg.setProperties((Map)value); break;
            case -2466: msg.setActiveRef((java.lang.String)value); break;
            case -6498: msg.setTransRef((java.lang.String)value); break;
            case 15973: msg.setLpPamm((java.lang.String)value); break;
            case -9485: msg.setLpPammRate((BigDecimal)value); break;
            case -12183: msg.setOrderId((java.lang.String)value); break;
            case 14977: msg.setRootOrderId((java.lang.String)value); break;
            case 12424: msg.setInstrument((java.lang.String)value); break;
            case -5158: msg.setAmount((BigDecimal)value); break;
            // side, direction, stopDirection, state, rejectReason and managerType need an instance
            // of their own class. A String holding a name, or an Integer, fails the cast.
            case -7924: msg.setSide((OrderSide)value); break;
            case 8993: msg.setPriceLimit((BigDecimal)value); break;
            case -3668: msg.setPriceTrailingLimit((BigDecimal)value); break;
            case -30914: msg.setPriceStop((BigDecimal)value); break;
            case 14767: msg.setPriceClient((BigDecimal)value); break;
            case 25258: msg.setPriceClientInitial((BigDecimal)value); break;
            case 29772: msg.setOrderGroupId((java.lang.String)value); break;
            case -19551: msg.setDirection((OrderDirection)value); break;
            case 19053: msg.setStopDirection((StopDirection)value); break;
            case -30111: msg.setOco((Boolean)value); break;
            case 32505: msg.setState((OrderState)value); break;
            case 28697: msg.setTrades((List)value); break;
            case -18160: msg.setRejectReason((CustRejectReason)value); break;
            case -20818: msg.setNotes((java.lang.String)value); break;
            case 8055: msg.setExecTimeoutMillis((Long)value); break;
            case -19655: msg.setPlaceOffer((Boolean)value); break;
            case 27532: msg.setParentOrderId((java.lang.String)value); break;
            case -13017: msg.setCreatedDate((java.util.Date)value); break;
            case 9797: msg.setMcOrder((Boolean)value); break;
            case -23844: msg.setCorrection((Boolean)value); break;
            case -7041: msg.setExecutionSeqTime((java.lang.String)value); break;
            case -31171: msg.setTrailingStop((BigDecimal)value); break;
            case -8548: msg.setExternalSysId((java.lang.String)value); break;
            case -13370: msg.setStrategyId((java.lang.String)value); break;
            case 16826: msg.setIfdParentOrderId((java.lang.String)value); break;
            case -22774: msg.setRollover((Boolean)value); break;
            case -27533: msg.setPricePosOpen((BigDecimal)value); break;
            case -10268: msg.setClientId((java.lang.String)value); break;
            case -19207: msg.setOrigOrdGrId((java.lang.String)value); break;
            case 21370: msg.setOrigAmount((BigDecimal)value); break;
            case -6301: msg.setFillOrKill((Boolean)value); break;
            case 18964: msg.setFeedCommission((BigDecimal)value); break;
            case 11790: msg.setFeedCommissionBid((BigDecimal)value); break;
            case 19960: msg.setFeedCommissionAsk((BigDecimal)value); break;
            case 27585: msg.setPriceOpen((BigDecimal)value); break;
            case 3536: msg.setImmediateOrCancel((Boolean)value); break;
            case -3861: msg.setExecutorId((java.lang.String)value); break;
            case 28132: msg.setSessionId((java.lang.String)value); break;
            case -11013: msg.setSignalId((java.lang.String)value); break;
            case 599: msg.setInternalId((java.lang.String)value); break;
            case 21758: msg.setExternalId((java.lang.String)value); break;
            case -10060: msg.setOrderCommission((BigDecimal)value); break;
            case -28886: msg.setPlatfTime((java.util.Date)value); break;
            case -17550: msg.setPlatfBid((BigDecimal)value); break;
            case -1721: msg.setPlatfAsk((BigDecimal)value); break;
            case 2449: msg.setStrategyType((Integer)value); break;
            case -15525: msg.setConvPip((BigDecimal)value); break;
            case -1929: msg.setExecAmount((BigDecimal)value); break;
            case -25010: msg.setExecPrice((BigDecimal)value); break;
            case 2977: msg.setRouterExecTime((java.util.Date)value); break;
            case -18376: msg.setAccCcy((java.lang.String)value); break;
            case -3783: msg.setTrailSLandTP((Boolean)value); break;
            case 26348: msg.setParentAmount((BigDecimal)value); break;
            case 22014: msg.setOcoGroupId((Long)value); break;
            case -1618: msg.setPosOpenDate((java.util.Date)value); break;
            case -7721: msg.setBestBid((BigDecimal)value); break;
            case -31475: msg.setBestAsk((BigDecimal)value); break;
            case 13318: msg.setCheckTime((Long)value); break;
            case -9655: msg.setInit((Boolean)value); break;
            case 6267: msg.setTag((java.lang.String)value); break;
            case -11652: msg.setInternalIp((java.lang.String)value); break;
            case 1751: msg.setExternalIp((java.lang.String)value); break;
            case -24622: msg.setPlatform((java.lang.String)value); break;
            case 26630: msg.setRasMessageClass((java.lang.String)value); break;
            case 9521: msg.setManagerId((java.lang.String)value); break;
            case -18137: msg.setManagerType((ManagerType)value); break;
            case 15857: msg.setTs((Long)value); break;
            case -29489: msg.setSynchRequestId((Long)value); break;
            case -31160: msg.setUserId((java.lang.String)value); break;
            case 17261: msg.setRequestId((java.lang.String)value); break;
            case 9208: msg.setAccountLoginId((java.lang.String)value); break;
            case 15729: msg.setSourceNode((java.lang.String)value); break;
            case -23478: msg.setSourceServiceType((java.lang.String)value); break;
            case -28332: msg.setTimestamp((Long)value); break;
            // Every case needs its break, as in getFieldValue. Without it, a value would also go
            // to the next case's setter and either fail that cast or silently overwrite a second
            // property. Both timestamp and counter take a Long, so a missing break there would
            // overwrite counter with timestamp's value.
            case -23568: msg.setCounter((Long)value); break;
        }
    }

    /**
     * No cases, so compressedValue is ignored for every id and msg is left exactly as it was. The
     * bytes are not kept anywhere by this method.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, OrderMessageExt msg) {
        switch(fieldId){
        }
    }

    /**
     * Calls OrderMessageExt's no-argument constructor on each call. Callers filling messages
     * through setFieldValue therefore each get a distinct instance. Properties start at whatever
     * that constructor leaves them.
     */
    @Override
    public OrderMessageExt createNewInstance() {
        OrderMessageExt result = new OrderMessageExt();
        return result;
    }

    /**
     * Empty switch: lazyDecodingValue is dropped for any id and msg is unchanged. Paired with
     * getLazyDecodingFieldValue, no property of this message takes the lazy-decoding path here.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingValue, OrderMessageExt msg) {
        switch(fieldId){
        }
    }

    /**
     * With no cases, result stays null and the method returns null for every id. A null here
     * therefore carries no information about which property was asked for.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, OrderMessageExt msg) {
        byte[] result = null;
        switch(fieldId){
        }
        return result;
    }
}
