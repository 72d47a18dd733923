/*
 * Maps each field of an OrderMessage to a short numeric id and a Java type, and reads or writes
 * any one field by that id through the message's own getters and setters. init registers one
 * FieldInfo per field through addField; getFieldValue and setFieldValue then turn the same ids
 * into getter and setter calls through switch statements. The three places must agree on every id.
 * An id registered in init but missing from a switch reads back as null and is dropped on write,
 * and a switch case with no registration has no FieldInfo describing its name or type. The
 * compressed and lazy-decoding hooks have empty switches, so no field goes through them.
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
 * Bound to OrderMessage through the generic parameter, so every container argument and the
 * createNewInstance result are typed as OrderMessage, with no casting from Object in these
 * methods.
 */
public class DirectInvocationHandlerOrderMessage extends DirectInvocationHandler<OrderMessage> {
    /**
     * Fixed serial version, so Java serialization of a handler does not depend on the
     * compiler-computed default, which would shift whenever members of this class change.
     */
    private static final long serialVersionUID = 221999998664221239L;

    public DirectInvocationHandlerOrderMessage() {
    }

    /**
     * Registers 78 fields, each with the name the message exposes, a short id and the Java type of
     * its value. Ids are spread over the signed short range, from -31475 for bestAsk up to 32505
     * for state, and each must be unique here: a repeated id would be a duplicate case label in
     * the switches below, which does not compile. Some ids, such as -12183 for orderId, -5158 for
     * amount and 28132 for sessionId, are the same in the order-modify handler, so a field with
     * the same name keeps its id across both message types.
     */
    public void init() {
        FieldInfo fieldInfo;

        // The (short) casts are needed because the literals are int. A new id must lie between
        // -32768 and 32767: (short) 40000 would silently wrap to -25536, and the matching case
        // label 40000 would not compile against the short selector of the switches.
        fieldInfo = new FieldInfo("orderId", (short) -12183, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("rootOrderId", (short) 14977, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("amount", (short) -5158, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("side", (short) -7924, OrderSide.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("priceLimit", (short) 8993, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("priceTrailingLimit", (short) -3668, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("priceStop", (short) -30914, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("priceClient", (short) 14767, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("priceClientInitial", (short) 25258, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("orderGroupId", (short) 29772, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("direction", (short) -19551, OrderDirection.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("stopDirection", (short) 19053, StopDirection.class);
        this.addField(fieldInfo);

        // Flags such as oco are registered with the primitive boolean.class, but setFieldValue
        // casts their values to the Boolean wrapper, so a boxed Boolean is what must arrive there.
        fieldInfo = new FieldInfo("oco", (short) -30111, boolean.class);
        this.addField(fieldInfo);

        // Only state and, further down, managerType pass a fourth argument to FieldInfo, here
        // OrderState.CREATED; all other fields use the three-argument form.
        fieldInfo = new FieldInfo("state", (short) 32505, OrderState.class, OrderState.CREATED);
        this.addField(fieldInfo);

        // trades is registered with the raw List class, so no element type is recorded for it
        // anywhere in this handler.
        fieldInfo = new FieldInfo("trades", (short) 28697, List.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("rejectReason", (short) -18160, CustRejectReason.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
        this.addField(fieldInfo);

        // execTimeoutMillis and the other time and counter fields registered as Long (checkTime,
        // ts, synchRequestId, timestamp, counter, ocoGroupId) are cast to Long on write, so an
        // Integer holding the same number fails the cast.
        fieldInfo = new FieldInfo("execTimeoutMillis", (short) 8055, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("placeOffer", (short) -19655, boolean.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("parentOrderId", (short) 27532, String.class);
        this.addField(fieldInfo);

        // Date fields (createdDate, platfTime, routerExecTime, posOpenDate) are cast to
        // java.util.Date on write; instances of Date subclasses pass that cast as well.
        fieldInfo = new FieldInfo("createdDate", (short) -13017, Date.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("mcOrder", (short) 9797, boolean.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("executionSeqTime", (short) -7041, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("trailingStop", (short) -31171, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("externalSysId", (short) -8548, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("strategyId", (short) -13370, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("ifdParentOrderId", (short) 16826, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("rollover", (short) -22774, boolean.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("pricePosOpen", (short) -27533, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("clientId", (short) -10268, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("origOrdGrId", (short) -19207, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("origAmount", (short) 21370, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("fillOrKill", (short) -6301, boolean.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("feedCommission", (short) 18964, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("feedCommissionBid", (short) 11790, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("feedCommissionAsk", (short) 19960, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("priceOpen", (short) 27585, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("immediateOrCancel", (short) 3536, boolean.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("executorId", (short) -3861, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sessionId", (short) 28132, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("signalId", (short) -11013, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("internalId", (short) 599, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("externalId", (short) 21758, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("orderCommission", (short) -10060, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("platfTime", (short) -28886, Date.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("platfBid", (short) -17550, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("platfAsk", (short) -1721, BigDecimal.class);
        this.addField(fieldInfo);

        // strategyType is the only field registered as Integer; id 2449 carrying a Long instead of
        // an Integer fails the (Integer) cast in setFieldValue.
        fieldInfo = new FieldInfo("strategyType", (short) 2449, Integer.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("convPip", (short) -15525, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("execAmount", (short) -1929, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("execPrice", (short) -25010, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("routerExecTime", (short) 2977, Date.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("accCcy", (short) -18376, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("trailSLandTP", (short) -3783, boolean.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("parentAmount", (short) 26348, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("ocoGroupId", (short) 22014, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("posOpenDate", (short) -1618, Date.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("bestBid", (short) -7721, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("bestAsk", (short) -31475, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("checkTime", (short) 13318, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("init", (short) -9655, boolean.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("tag", (short) 6267, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("internalIp", (short) -11652, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("externalIp", (short) 1751, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("platform", (short) -24622, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("rasMessageClass", (short) 26630, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("managerId", (short) 9521, String.class);
        this.addField(fieldInfo);

        // ManagerType is used without an import, so under Java's name resolution it is a type from
        // this same package; like state it is given a fourth argument, ManagerType.TRADER.
        fieldInfo = new FieldInfo("managerType", (short) -18137, ManagerType.class, ManagerType.TRADER);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("ts", (short) 15857, Long.class);
        this.addField(fieldInfo);

        // From synchRequestId to counter, these eight registrations match the last eight of the
        // order-modify handler in name, id, type and order.
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        this.addField(fieldInfo);
    }

    /**
     * Reads one field by id. Cases are sorted by ascending id rather than registration order, so a
     * new case goes at its numeric place. Example: id -5158 lands on getAmount and returns the
     * BigDecimal held by the message. An id not among the 78 cases reaches the default branch and
     * yields null, the same result as a field whose value is null, so the return value alone
     * cannot tell the two apart.
     */
    public Object getFieldValue(short id, OrderMessage container) {
        switch (id) {
            case -31475:
                return container.getBestAsk();
            case -31171:
                return container.getTrailingStop();
            case -31160:
                return container.getUserId();
            case -30914:
                return container.getPriceStop();
            case -30111:
                // Flag getters use the is- prefix; since the method returns Object, a primitive
                // boolean result is boxed to Boolean here.
                return container.isOco();
            case -29489:
                return container.getSynchRequestId();
            case -28886:
                return container.getPlatfTime();
            case -28332:
                return container.getTimestamp();
            case -27533:
                return container.getPricePosOpen();
            case -25010:
                return container.getExecPrice();
            case -24622:
                return container.getPlatform();
            case -23568:
                return container.getCounter();
            case -23478:
                return container.getSourceServiceType();
            case -22774:
                return container.isRollover();
            case -20818:
                return container.getNotes();
            case -19655:
                return container.isPlaceOffer();
            case -19551:
                return container.getDirection();
            case -19207:
                return container.getOrigOrdGrId();
            case -18376:
                return container.getAccCcy();
            case -18160:
                return container.getRejectReason();
            case -18137:
                return container.getManagerType();
            case -17550:
                return container.getPlatfBid();
            case -15525:
                return container.getConvPip();
            case -13370:
                return container.getStrategyId();
            case -13017:
                return container.getCreatedDate();
            case -12183:
                return container.getOrderId();
            case -11652:
                return container.getInternalIp();
            case -11013:
                return container.getSignalId();
            case -10268:
                return container.getClientId();
            case -10060:
                return container.getOrderCommission();
            case -9655:
                return container.isInit();
            case -8548:
                return container.getExternalSysId();
            case -7924:
                return container.getSide();
            case -7721:
                return container.getBestBid();
            case -7041:
                return container.getExecutionSeqTime();
            case -6301:
                return container.isFillOrKill();
            case -5158:
                return container.getAmount();
            case -3861:
                return container.getExecutorId();
            case -3783:
                return container.isTrailSLandTP();
            case -3668:
                return container.getPriceTrailingLimit();
            case -1929:
                return container.getExecAmount();
            case -1721:
                return container.getPlatfAsk();
            case -1618:
                return container.getPosOpenDate();
            case 599:
                return container.getInternalId();
            case 1751:
                return container.getExternalIp();
            case 2449:
                return container.getStrategyType();
            case 2977:
                return container.getRouterExecTime();
            case 3536:
                return container.isImmediateOrCancel();
            case 6267:
                return container.getTag();
            case 8055:
                return container.getExecTimeoutMillis();
            case 8993:
                return container.getPriceLimit();
            case 9208:
                return container.getAccountLoginId();
            case 9521:
                return container.getManagerId();
            case 9797:
                return container.isMcOrder();
            case 11790:
                return container.getFeedCommissionBid();
            case 12424:
                return container.getInstrument();
            case 13318:
                return container.getCheckTime();
            case 14767:
                return container.getPriceClient();
            case 14977:
                return container.getRootOrderId();
            case 15729:
                return container.getSourceNode();
            case 15857:
                return container.getTs();
            case 16826:
                return container.getIfdParentOrderId();
            case 17261:
                return container.getRequestId();
            case 18964:
                return container.getFeedCommission();
            case 19053:
                return container.getStopDirection();
            case 19960:
                return container.getFeedCommissionAsk();
            case 21370:
                return container.getOrigAmount();
            case 21758:
                return container.getExternalId();
            case 22014:
                return container.getOcoGroupId();
            case 25258:
                return container.getPriceClientInitial();
            case 26348:
                return container.getParentAmount();
            case 26630:
                return container.getRasMessageClass();
            case 27532:
                return container.getParentOrderId();
            case 27585:
                return container.getPriceOpen();
            case 28132:
                return container.getSessionId();
            case 28697:
                return container.getTrades();
            case 29772:
                return container.getOrderGroupId();
            case 32505:
                return container.getState();
            // Reached by any id registered only in another handler, such as 4726 (price in the
            // order-modify handler), as well as by ids registered nowhere.
            default:
                return null;
        }
    }

    /**
     * The switch has no cases, so every id falls through and the method returns null; no
     * OrderMessage field is read in compressed form by this handler.
     */
    public byte[] getCompressedFieldValue(short id, OrderMessage oe) {
        switch (id) {
        }

        return null;
    }

    /**
     * Writes one field by id, casting value to the type registered in init. A value of another
     * type throws ClassCastException from the cast before the setter runs, while null passes every
     * cast, leaving its handling to the setter. An id with no case is ignored without error.
     * Example: id 2449 with Integer 3 calls setStrategyType(3), but id 2449 with a Long 3 fails
     * the (Integer) cast even though the number is the same.
     */
    public void setFieldValue(short id, Object value, OrderMessage container) {
        switch (id) {
            case -31475:
                container.setBestAsk((BigDecimal) value);
                break;
            case -31171:
                container.setTrailingStop((BigDecimal) value);
                break;
            case -31160:
                container.setUserId((String) value);
                break;
            case -30914:
                container.setPriceStop((BigDecimal) value);
                break;
            case -30111:
                // The Boolean cast accepts only a boxed Boolean object, even though init
                // registered boolean.class for this field.
                container.setOco((Boolean) value);
                break;
            case -29489:
                container.setSynchRequestId((Long) value);
                break;
            case -28886:
                container.setPlatfTime((Date) value);
                break;
            case -28332:
                container.setTimestamp((Long) value);
                break;
            case -27533:
                container.setPricePosOpen((BigDecimal) value);
                break;
            case -25010:
                container.setExecPrice((BigDecimal) value);
                break;
            case -24622:
                container.setPlatform((String) value);
                break;
            case -23568:
                container.setCounter((Long) value);
                break;
            case -23478:
                container.setSourceServiceType((String) value);
                break;
            case -22774:
                container.setRollover((Boolean) value);
                break;
            case -20818:
                container.setNotes((String) value);
                break;
            case -19655:
                container.setPlaceOffer((Boolean) value);
                break;
            case -19551:
                container.setDirection((OrderDirection) value);
                break;
            case -19207:
                container.setOrigOrdGrId((String) value);
                break;
            case -18376:
                container.setAccCcy((String) value);
                break;
            case -18160:
                container.setRejectReason((CustRejectReason) value);
                break;
            case -18137:
                container.setManagerType((ManagerType) value);
                break;
            case -17550:
                container.setPlatfBid((BigDecimal) value);
                break;
            case -15525:
                container.setConvPip((BigDecimal) value);
                break;
            case -13370:
                container.setStrategyId((String) value);
                break;
            case -13017:
                container.setCreatedDate((Date) value);
                break;
            case -12183:
                container.setOrderId((String) value);
                break;
            case -11652:
                container.setInternalIp((String) value);
                break;
            case -11013:
                container.setSignalId((String) value);
                break;
            case -10268:
                container.setClientId((String) value);
                break;
            case -10060:
                container.setOrderCommission((BigDecimal) value);
                break;
            case -9655:
                container.setInit((Boolean) value);
                break;
            case -8548:
                container.setExternalSysId((String) value);
                break;
            case -7924:
                container.setSide((OrderSide) value);
                break;
            case -7721:
                container.setBestBid((BigDecimal) value);
                break;
            case -7041:
                container.setExecutionSeqTime((String) value);
                break;
            case -6301:
                container.setFillOrKill((Boolean) value);
                break;
            case -5158:
                container.setAmount((BigDecimal) value);
                break;
            case -3861:
                container.setExecutorId((String) value);
                break;
            case -3783:
                container.setTrailSLandTP((Boolean) value);
                break;
            case -3668:
                container.setPriceTrailingLimit((BigDecimal) value);
                break;
            case -1929:
                container.setExecAmount((BigDecimal) value);
                break;
            case -1721:
                container.setPlatfAsk((BigDecimal) value);
                break;
            case -1618:
                container.setPosOpenDate((Date) value);
                break;
            case 599:
                container.setInternalId((String) value);
                break;
            case 1751:
                container.setExternalIp((String) value);
                break;
            case 2449:
                container.setStrategyType((Integer) value);
                break;
            case 2977:
                container.setRouterExecTime((Date) value);
                break;
            case 3536:
                container.setImmediateOrCancel((Boolean) value);
                break;
            case 6267:
                container.setTag((String) value);
                break;
            case 8055:
                container.setExecTimeoutMillis((Long) value);
                break;
            case 8993:
                container.setPriceLimit((BigDecimal) value);
                break;
            case 9208:
                container.setAccountLoginId((String) value);
                break;
            case 9521:
                container.setManagerId((String) value);
                break;
            case 9797:
                container.setMcOrder((Boolean) value);
                break;
            case 11790:
                container.setFeedCommissionBid((BigDecimal) value);
                break;
            case 12424:
                container.setInstrument((String) value);
                break;
            case 13318:
                container.setCheckTime((Long) value);
                break;
            case 14767:
                container.setPriceClient((BigDecimal) value);
                break;
            case 14977:
                container.setRootOrderId((String) value);
                break;
            case 15729:
                container.setSourceNode((String) value);
                break;
            case 15857:
                container.setTs((Long) value);
                break;
            case 16826:
                container.setIfdParentOrderId((String) value);
                break;
            case 17261:
                container.setRequestId((String) value);
                break;
            case 18964:
                container.setFeedCommission((BigDecimal) value);
                break;
            case 19053:
                container.setStopDirection((StopDirection) value);
                break;
            case 19960:
                container.setFeedCommissionAsk((BigDecimal) value);
                break;
            case 21370:
                container.setOrigAmount((BigDecimal) value);
                break;
            case 21758:
                container.setExternalId((String) value);
                break;
            case 22014:
                container.setOcoGroupId((Long) value);
                break;
            case 25258:
                container.setPriceClientInitial((BigDecimal) value);
                break;
            case 26348:
                container.setParentAmount((BigDecimal) value);
                break;
            case 26630:
                container.setRasMessageClass((String) value);
                break;
            case 27532:
                container.setParentOrderId((String) value);
                break;
            case 27585:
                container.setPriceOpen((BigDecimal) value);
                break;
            case 28132:
                container.setSessionId((String) value);
                break;
            case 28697:
                // A raw cast only checks that the value is a List; its elements are not checked
                // here and are only typed wherever they are later read.
                container.setTrades((List) value);
                break;
            case 29772:
                container.setOrderGroupId((String) value);
                break;
            // Being the last case, it needs no break, but a case appended after it would need one
            // added here, or a state write would fall through into that case.
            case 32505:
                container.setState((OrderState) value);
        }

    }

    /**
     * Empty switch: compressed bytes handed in for any id are discarded and the message is left
     * unchanged.
     */
    public void setCompressedFieldValue(short id, byte[] value, OrderMessage container) {
        switch (id) {
        }

    }

    /**
     * Returns a new OrderMessage on every call, holding whatever its no-argument constructor sets,
     * for setFieldValue to fill field by field; no instance is reused.
     */
    public OrderMessage createNewInstance() {
        return new OrderMessage();
    }

    /**
     * Lazy-decoding writes are ignored for every id, so bytes passed here never reach the message.
     */
    public void setLazyDecodingFieldValue(short id, byte[] value, OrderMessage msg) {
        switch (id) {
        }

    }

    /**
     * Returns null for every id, since the empty switch gives no field a lazily decoded form.
     */
    public byte[] getLazyDecodingFieldValue(short id, OrderMessage msg) {
        switch (id) {
        }

        return null;
    }
}
