/*
 * Binds every property of OrderMessageExt to a fixed short id and a declared Java type, then reads
 * and writes those properties on an instance by id through direct getter and setter calls. init
 * registers the name, id and type of each property with the superclass through addField.
 * getFieldValue and setFieldValue are the two switches that turn an id back into a concrete
 * accessor, and createNewInstance supplies the empty object that setFieldValue fills. All three
 * share one numbering, consecutive from -32768 to -32655, and must stay in step. The
 * compressed-value pair handles no ids, so every field goes through the plain path.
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
 * Specialises the generic handler for OrderMessageExt, so that id-based access in the superclass
 * resolves to this message's accessors. This class holds no state of its own beyond what addField
 * stores in the superclass.
 */
public class DirectInvocationHandlerOrderMessageExt extends DirectInvocationHandler<OrderMessageExt> {
    /**
     * Fixed serialization version id. Java serialization compares it when reading, so changing it
     * makes handler instances serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 221999998686998634L;

    /**
     * Only runs the superclass constructor and registers no fields, so the field table stays empty
     * until init is called.
     */
    public DirectInvocationHandlerOrderMessageExt() {
        super();
    }

    /**
     * Registers one FieldInfo per property, pairing a name, a short id and the Java type that
     * setFieldValue casts to for the same id. Ids start at Short.MIN_VALUE and rise by one per
     * field, so the 114 fields end at -32655. A new field must take the next free id here and get
     * matching cases in getFieldValue and setFieldValue. Reusing or renumbering an id makes the
     * three places disagree about which property that id means.
     */
    public void init() {
        // One local variable is reused for every registration. Each addField call receives a newly
        // built FieldInfo, so reassigning the variable does not overwrite an earlier registration.
        FieldInfo fieldInfo;

        // Id -32768 is the smallest short value and the start of the numbering. Flags such as this
        // one are declared with primitive boolean.class, while numeric fields use wrapper types
        // such as Integer and Long, matching the casts in setFieldValue.
        fieldInfo = new FieldInfo("hsexUser", (short) -32768, boolean.class);
        addField(fieldInfo);

        // Declared with the raw List type, so the registration records no element type, and
        // whatever the list holds passes through setFieldValue unchecked.
        fieldInfo = new FieldInfo("executorBlackList", (short) -32767, List.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("fundAccountId", (short) -32766, String.class);
        addField(fieldInfo);

        // Declared as the Integer wrapper rather than int, so setFieldValue accepts null for this
        // id and hands it to the setter.
        fieldInfo = new FieldInfo("fundRatio", (short) -32765, Integer.class);
        addField(fieldInfo);

        // Long wrapper type. The same cast in setFieldValue means an Integer value for this id
        // fails with ClassCastException rather than being widened.
        fieldInfo = new FieldInfo("sdExecutionDelay", (short) -32764, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sdTrailingUsd", (short) -32763, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("zlPresent", (short) -32762, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("zlPrevious", (short) -32761, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("zlOnReceive", (short) -32760, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("dealType", (short) -32759, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("zlAllPresent", (short) -32758, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("zlAllPrevious", (short) -32757, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("zlAllOnReceive", (short) -32756, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("zlCorrection", (short) -32755, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("spreadExCorrection", (short) -32754, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("nseOwnAmount", (short) -32753, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("commonId", (short) -32752, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("boCancelReplace", (short) -32751, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("primeBroker", (short) -32750, List.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("wlExposure", (short) -32749, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("wlMaxTrade", (short) -32748, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("wlFilter", (short) -32747, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("wlVirtual", (short) -32746, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("reverse", (short) -32745, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("wlRefOrderId", (short) -32744, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("allowSdex", (short) -32743, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("ifdType", (short) -32742, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("wlPartnerId", (short) -32741, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("wlTimes", (short) -32740, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("convMarkup", (short) -32739, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("monAmount", (short) -32738, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("equity", (short) -32737, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("activeTimest", (short) -32736, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("matchId", (short) -32735, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("minAmount", (short) -32734, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("locked", (short) -32733, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("resubmitCount", (short) -32732, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("skipRepeat", (short) -32731, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("bidOfferCancellReplace", (short) -32730, boolean.class);
        addField(fieldInfo);

        // Date-typed field. setFieldValue casts to java.util.Date, so a Long holding epoch
        // milliseconds would fail the cast for this id.
        fieldInfo = new FieldInfo("valueDate", (short) -32729, Date.class);
        addField(fieldInfo);

        // Declared with the raw Map type. Keys and values are not typed here, and setFieldValue
        // casts to raw Map without checking the entries.
        fieldInfo = new FieldInfo("properties", (short) -32728, java.util.Map.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("orderId", (short) -32727, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("rootOrderId", (short) -32726, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("instrument", (short) -32725, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("amount", (short) -32724, BigDecimal.class);
        addField(fieldInfo);

        // Enum-valued fields are declared with their enum class. OrderSide, OrderDirection,
        // StopDirection, OrderState, CustRejectReason and ManagerType are each registered this
        // way.
        fieldInfo = new FieldInfo("side", (short) -32723, OrderSide.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("priceLimit", (short) -32722, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("priceTrailingLimit", (short) -32721, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("priceStop", (short) -32720, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("priceClient", (short) -32719, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("priceClientInitial", (short) -32718, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("orderGroupId", (short) -32717, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("direction", (short) -32716, OrderDirection.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("stopDirection", (short) -32715, StopDirection.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("oco", (short) -32714, boolean.class);
        addField(fieldInfo);

        // Uses the four-argument FieldInfo form, passing OrderState.CREATED alongside the type.
        // Only this field and managerType are registered with such an extra value.
        fieldInfo = new FieldInfo("state", (short) -32713, OrderState.class, OrderState.CREATED);
        addField(fieldInfo);

        // Another raw List, registered the same way as executorBlackList and primeBroker, with no
        // element type recorded.
        fieldInfo = new FieldInfo("trades", (short) -32712, List.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("rejectReason", (short) -32711, CustRejectReason.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("notes", (short) -32710, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("execTimeoutMillis", (short) -32709, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("placeOffer", (short) -32708, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("parentOrderId", (short) -32707, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("createdDate", (short) -32706, Date.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("mcOrder", (short) -32705, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("executionSeqTime", (short) -32704, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("trailingStop", (short) -32703, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("externalSysId", (short) -32702, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("strategyId", (short) -32701, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("ifdParentOrderId", (short) -32700, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("rollover", (short) -32699, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("pricePosOpen", (short) -32698, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("clientId", (short) -32697, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("origOrdGrId", (short) -32696, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("origAmount", (short) -32695, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("fillOrKill", (short) -32694, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("feedCommission", (short) -32693, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("feedCommissionBid", (short) -32692, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("feedCommissionAsk", (short) -32691, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("priceOpen", (short) -32690, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("immediateOrCancel", (short) -32689, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("executorId", (short) -32688, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sessionId", (short) -32687, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("signalId", (short) -32686, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("internalId", (short) -32685, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("externalId", (short) -32684, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("orderCommission", (short) -32683, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("platfTime", (short) -32682, Date.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("platfBid", (short) -32681, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("platfAsk", (short) -32680, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("strategyType", (short) -32679, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("convPip", (short) -32678, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("execAmount", (short) -32677, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("execPrice", (short) -32676, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("routerExecTime", (short) -32675, Date.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("accCcy", (short) -32674, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("trailSLandTP", (short) -32673, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("bestBid", (short) -32672, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("bestAsk", (short) -32671, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("checkTime", (short) -32670, Long.class);
        addField(fieldInfo);

        // A field named init is registered like any other. It is separate from the init method
        // doing the registration and is read through isInit.
        fieldInfo = new FieldInfo("init", (short) -32669, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("tag", (short) -32668, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("internalIp", (short) -32667, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("externalIp", (short) -32666, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("platform", (short) -32665, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("managerId", (short) -32664, String.class);
        addField(fieldInfo);

        // The second field registered with an extra value, here ManagerType.TRADER. setFieldValue
        // casts to the same ManagerType for id -32663.
        fieldInfo = new FieldInfo("managerType", (short) -32663, ManagerType.class, ManagerType.TRADER);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("ts", (short) -32662, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("synchRequestId", (short) -32661, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short) -32660, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short) -32659, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short) -32658, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short) -32657, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short) -32656, String.class);
        addField(fieldInfo);

        // Last registration, id -32655. The next field added would take -32654, with matching
        // cases added to both switches.
        fieldInfo = new FieldInfo("timestamp", (short) -32655, Long.class);
        addField(fieldInfo);    }

    /**
     * Returns the current value of the property the id names by calling its getter. Results from
     * primitive boolean getters come back autoboxed as Boolean, and reference-typed getters may
     * return null. An id with no case falls through to return null, so a caller cannot tell an
     * unknown id from a property whose value is null.
     */
    public Object getFieldValue(short fieldId, OrderMessageExt instance) {
        switch(fieldId) {
            // Example: id -32768 calls isHsexUser, so a true flag comes back as Boolean.TRUE.
            case -32768 :
                return instance.isHsexUser();
            case -32767 :
                return instance.getExecutorBlackList();
            case -32766 :
                return instance.getFundAccountId();
            case -32765 :
                return instance.getFundRatio();
            case -32764 :
                // Wrapper-typed getters such as this Long one are returned as they are, so a null
                // held by the instance reaches the caller unchanged.
                return instance.getSdExecutionDelay();
            case -32763 :
                return instance.getSdTrailingUsd();
            case -32762 :
                return instance.getZlPresent();
            case -32761 :
                return instance.getZlPrevious();
            case -32760 :
                return instance.getZlOnReceive();
            case -32759 :
                return instance.getDealType();
            case -32758 :
                return instance.getZlAllPresent();
            case -32757 :
                return instance.getZlAllPrevious();
            case -32756 :
                return instance.getZlAllOnReceive();
            case -32755 :
                return instance.getZlCorrection();
            case -32754 :
                return instance.getSpreadExCorrection();
            case -32753 :
                return instance.getNseOwnAmount();
            case -32752 :
                return instance.getCommonId();
            case -32751 :
                return instance.isBoCancelReplace();
            case -32750 :
                return instance.getPrimeBroker();
            case -32749 :
                return instance.getWlExposure();
            case -32748 :
                return instance.getWlMaxTrade();
            case -32747 :
                return instance.isWlFilter();
            case -32746 :
                return instance.isWlVirtual();
            case -32745 :
                return instance.isReverse();
            case -32744 :
                return instance.getWlRefOrderId();
            case -32743 :
                return instance.getAllowSdex();
            case -32742 :
                return instance.getIfdType();
            case -32741 :
                return instance.getWlPartnerId();
            case -32740 :
                return instance.getWlTimes();
            case -32739 :
                return instance.getConvMarkup();
            case -32738 :
                return instance.getMonAmount();
            case -32737 :
                return instance.getEquity();
            case -32736 :
                return instance.getActiveTimest();
            case -32735 :
                return instance.getMatchId();
            case -32734 :
                return instance.getMinAmount();
            case -32733 :
                return instance.isLocked();
            case -32732 :
                return instance.getResubmitCount();
            case -32731 :
                return instance.isSkipRepeat();
            case -32730 :
                return instance.isBidOfferCancellReplace();
            case -32729 :
                return instance.getValueDate();
            case -32728 :
                // Returns the Map the getter yields. Its entries are untyped, matching the raw Map
                // registered in init.
                return instance.getProperties();
            case -32727 :
                return instance.getOrderId();
            case -32726 :
                return instance.getRootOrderId();
            case -32725 :
                return instance.getInstrument();
            case -32724 :
                return instance.getAmount();
            case -32723 :
                // Enum getters return the enum constant itself; no conversion to a name or ordinal
                // happens here.
                return instance.getSide();
            case -32722 :
                return instance.getPriceLimit();
            case -32721 :
                return instance.getPriceTrailingLimit();
            case -32720 :
                return instance.getPriceStop();
            case -32719 :
                return instance.getPriceClient();
            case -32718 :
                return instance.getPriceClientInitial();
            case -32717 :
                return instance.getOrderGroupId();
            case -32716 :
                return instance.getDirection();
            case -32715 :
                return instance.getStopDirection();
            case -32714 :
                return instance.isOco();
            // Id -32713 returns the OrderState the getter yields. The CREATED value given at
            // registration is not applied by this method.
            case -32713 :
                return instance.getState();
            case -32712 :
                return instance.getTrades();
            case -32711 :
                return instance.getRejectReason();
            case -32710 :
                return instance.getNotes();
            case -32709 :
                return instance.getExecTimeoutMillis();
            case -32708 :
                return instance.isPlaceOffer();
            case -32707 :
                return instance.getParentOrderId();
            case -32706 :
                return instance.getCreatedDate();
            case -32705 :
                return instance.isMcOrder();
            case -32704 :
                return instance.getExecutionSeqTime();
            case -32703 :
                return instance.getTrailingStop();
            case -32702 :
                return instance.getExternalSysId();
            case -32701 :
                return instance.getStrategyId();
            case -32700 :
                return instance.getIfdParentOrderId();
            case -32699 :
                return instance.isRollover();
            case -32698 :
                return instance.getPricePosOpen();
            case -32697 :
                return instance.getClientId();
            case -32696 :
                return instance.getOrigOrdGrId();
            case -32695 :
                return instance.getOrigAmount();
            case -32694 :
                return instance.isFillOrKill();
            case -32693 :
                return instance.getFeedCommission();
            case -32692 :
                return instance.getFeedCommissionBid();
            case -32691 :
                return instance.getFeedCommissionAsk();
            case -32690 :
                return instance.getPriceOpen();
            case -32689 :
                return instance.isImmediateOrCancel();
            case -32688 :
                return instance.getExecutorId();
            case -32687 :
                return instance.getSessionId();
            case -32686 :
                return instance.getSignalId();
            case -32685 :
                return instance.getInternalId();
            case -32684 :
                return instance.getExternalId();
            case -32683 :
                return instance.getOrderCommission();
            case -32682 :
                return instance.getPlatfTime();
            case -32681 :
                return instance.getPlatfBid();
            case -32680 :
                return instance.getPlatfAsk();
            case -32679 :
                return instance.getStrategyType();
            case -32678 :
                return instance.getConvPip();
            case -32677 :
                return instance.getExecAmount();
            case -32676 :
                return instance.getExecPrice();
            case -32675 :
                return instance.getRouterExecTime();
            case -32674 :
                return instance.getAccCcy();
            case -32673 :
                return instance.isTrailSLandTP();
            case -32672 :
                return instance.getBestBid();
            case -32671 :
                return instance.getBestAsk();
            case -32670 :
                return instance.getCheckTime();
            case -32669 :
                return instance.isInit();
            case -32668 :
                return instance.getTag();
            case -32667 :
                return instance.getInternalIp();
            case -32666 :
                return instance.getExternalIp();
            case -32665 :
                return instance.getPlatform();
            case -32664 :
                return instance.getManagerId();
            case -32663 :
                return instance.getManagerType();
            case -32662 :
                return instance.getTs();
            case -32661 :
                return instance.getSynchRequestId();
            case -32660 :
                return instance.getUserId();
            case -32659 :
                return instance.getRequestId();
            case -32658 :
                return instance.getAccountLoginId();
            case -32657 :
                return instance.getSourceNode();
            case -32656 :
                return instance.getSourceServiceType();
            // Id -32655, the last registered one, closes the numbering range, and ids above it
            // have no case.
            case -32655 :
                return instance.getTimestamp();
        }

        // Reached for any id outside -32768 to -32655, for example -32654 or 0.
        return null;
    }

    /**
     * Has no cases, so every id, registered or not, yields null. None of this message's fields has
     * a compressed form here.
     */
    public byte[] getCompressedFieldValue(short fieldId, OrderMessageExt instance) {
        // Empty switch: fieldId is evaluated and no branch can match.
        switch(fieldId) {
        }

        // The only return statement, hence null for every input.
        return null;
    }

    /**
     * Casts the incoming value to the type registered for the id in init and passes it to the
     * matching setter. An unknown id matches no case, and the call returns without touching the
     * instance. A value of the wrong type throws ClassCastException before the setter runs, so
     * that property keeps its previous value.
     */
    public void setFieldValue(short fieldId, Object value, OrderMessageExt instance) {
        switch(fieldId) {
            // Casting Object to primitive boolean unboxes a Boolean. A null value for any
            // boolean-typed id therefore throws NullPointerException, and a non-Boolean throws
            // ClassCastException. Wrapper-typed ids such as Integer or Long pass null on instead.
            case -32768 :
                instance.setHsexUser((boolean)value);
                break;
            case -32767 :
                // Raw List cast: only the container type is checked, so elements of any type are
                // stored, and a mismatch surfaces only where the elements are later read.
                instance.setExecutorBlackList((List)value);
                break;
            case -32766 :
                instance.setFundAccountId((String)value);
                break;
            case -32765 :
                // Integer wrapper cast. Unlike the boolean cases, null passes through to
                // setFundRatio unchanged.
                instance.setFundRatio((Integer)value);
                break;
            case -32764 :
                // Long wrapper cast. The value must already be a Long; an Integer of the same
                // numeric value throws ClassCastException.
                instance.setSdExecutionDelay((Long)value);
                break;
            case -32763 :
                instance.setSdTrailingUsd((BigDecimal)value);
                break;
            case -32762 :
                instance.setZlPresent((BigDecimal)value);
                break;
            case -32761 :
                instance.setZlPrevious((BigDecimal)value);
                break;
            case -32760 :
                instance.setZlOnReceive((BigDecimal)value);
                break;
            case -32759 :
                instance.setDealType((String)value);
                break;
            case -32758 :
                instance.setZlAllPresent((BigDecimal)value);
                break;
            case -32757 :
                instance.setZlAllPrevious((BigDecimal)value);
                break;
            case -32756 :
                instance.setZlAllOnReceive((BigDecimal)value);
                break;
            case -32755 :
                instance.setZlCorrection((BigDecimal)value);
                break;
            case -32754 :
                instance.setSpreadExCorrection((BigDecimal)value);
                break;
            case -32753 :
                instance.setNseOwnAmount((BigDecimal)value);
                break;
            case -32752 :
                instance.setCommonId((String)value);
                break;
            case -32751 :
                instance.setBoCancelReplace((boolean)value);
                break;
            case -32750 :
                instance.setPrimeBroker((List)value);
                break;
            case -32749 :
                instance.setWlExposure((BigDecimal)value);
                break;
            case -32748 :
                instance.setWlMaxTrade((BigDecimal)value);
                break;
            case -32747 :
                instance.setWlFilter((boolean)value);
                break;
            case -32746 :
                instance.setWlVirtual((boolean)value);
                break;
            case -32745 :
                instance.setReverse((boolean)value);
                break;
            case -32744 :
                instance.setWlRefOrderId((String)value);
                break;
            case -32743 :
                instance.setAllowSdex((Integer)value);
                break;
            case -32742 :
                instance.setIfdType((String)value);
                break;
            case -32741 :
                instance.setWlPartnerId((Integer)value);
                break;
            case -32740 :
                instance.setWlTimes((String)value);
                break;
            case -32739 :
                instance.setConvMarkup((BigDecimal)value);
                break;
            case -32738 :
                instance.setMonAmount((BigDecimal)value);
                break;
            case -32737 :
                instance.setEquity((BigDecimal)value);
                break;
            case -32736 :
                instance.setActiveTimest((Long)value);
                break;
            case -32735 :
                instance.setMatchId((String)value);
                break;
            case -32734 :
                instance.setMinAmount((BigDecimal)value);
                break;
            case -32733 :
                instance.setLocked((boolean)value);
                break;
            case -32732 :
                instance.setResubmitCount((Integer)value);
                break;
            case -32731 :
                instance.setSkipRepeat((boolean)value);
                break;
            case -32730 :
                instance.setBidOfferCancellReplace((boolean)value);
                break;
            case -32729 :
                // Date cast, matching the Date.class registration for valueDate. Any other type,
                // including a numeric timestamp, throws ClassCastException.
                instance.setValueDate((Date)value);
                break;
            case -32728 :
                // Raw Map cast, which checks only the container and not its keys or values.
                instance.setProperties((java.util.Map)value);
                break;
            case -32727 :
                instance.setOrderId((String)value);
                break;
            case -32726 :
                instance.setRootOrderId((String)value);
                break;
            case -32725 :
                instance.setInstrument((String)value);
                break;
            case -32724 :
                instance.setAmount((BigDecimal)value);
                break;
            case -32723 :
                // Enum-typed ids cast to their enum class, so the value must already be an
                // OrderSide constant. No lookup by name or ordinal happens here.
                instance.setSide((OrderSide)value);
                break;
            case -32722 :
                instance.setPriceLimit((BigDecimal)value);
                break;
            case -32721 :
                instance.setPriceTrailingLimit((BigDecimal)value);
                break;
            case -32720 :
                instance.setPriceStop((BigDecimal)value);
                break;
            case -32719 :
                instance.setPriceClient((BigDecimal)value);
                break;
            case -32718 :
                instance.setPriceClientInitial((BigDecimal)value);
                break;
            case -32717 :
                instance.setOrderGroupId((String)value);
                break;
            case -32716 :
                instance.setDirection((OrderDirection)value);
                break;
            case -32715 :
                instance.setStopDirection((StopDirection)value);
                break;
            case -32714 :
                instance.setOco((boolean)value);
                break;
            case -32713 :
                // Example: setFieldValue(-32713, someState, msg) ends in msg.setState(someState).
                // The cast lets null through to setState, and the CREATED value from registration
                // is not substituted here.
                instance.setState((OrderState)value);
                break;
            case -32712 :
                instance.setTrades((List)value);
                break;
            case -32711 :
                // Cast to CustRejectReason, the type registered for id -32711. A value of any
                // other type stops the call before setRejectReason runs.
                instance.setRejectReason((CustRejectReason)value);
                break;
            case -32710 :
                instance.setNotes((String)value);
                break;
            case -32709 :
                instance.setExecTimeoutMillis((Long)value);
                break;
            case -32708 :
                instance.setPlaceOffer((boolean)value);
                break;
            case -32707 :
                instance.setParentOrderId((String)value);
                break;
            case -32706 :
                instance.setCreatedDate((Date)value);
                break;
            case -32705 :
                instance.setMcOrder((boolean)value);
                break;
            case -32704 :
                instance.setExecutionSeqTime((String)value);
                break;
            case -32703 :
                instance.setTrailingStop((BigDecimal)value);
                break;
            case -32702 :
                instance.setExternalSysId((String)value);
                break;
            case -32701 :
                instance.setStrategyId((String)value);
                break;
            case -32700 :
                instance.setIfdParentOrderId((String)value);
                break;
            case -32699 :
                instance.setRollover((boolean)value);
                break;
            case -32698 :
                instance.setPricePosOpen((BigDecimal)value);
                break;
            case -32697 :
                instance.setClientId((String)value);
                break;
            case -32696 :
                instance.setOrigOrdGrId((String)value);
                break;
            case -32695 :
                instance.setOrigAmount((BigDecimal)value);
                break;
            case -32694 :
                instance.setFillOrKill((boolean)value);
                break;
            case -32693 :
                instance.setFeedCommission((BigDecimal)value);
                break;
            case -32692 :
                instance.setFeedCommissionBid((BigDecimal)value);
                break;
            case -32691 :
                instance.setFeedCommissionAsk((BigDecimal)value);
                break;
            case -32690 :
                instance.setPriceOpen((BigDecimal)value);
                break;
            case -32689 :
                instance.setImmediateOrCancel((boolean)value);
                break;
            case -32688 :
                instance.setExecutorId((String)value);
                break;
            case -32687 :
                instance.setSessionId((String)value);
                break;
            case -32686 :
                instance.setSignalId((String)value);
                break;
            case -32685 :
                instance.setInternalId((String)value);
                break;
            case -32684 :
                instance.setExternalId((String)value);
                break;
            case -32683 :
                instance.setOrderCommission((BigDecimal)value);
                break;
            case -32682 :
                instance.setPlatfTime((Date)value);
                break;
            case -32681 :
                instance.setPlatfBid((BigDecimal)value);
                break;
            case -32680 :
                instance.setPlatfAsk((BigDecimal)value);
                break;
            case -32679 :
                instance.setStrategyType((Integer)value);
                break;
            case -32678 :
                instance.setConvPip((BigDecimal)value);
                break;
            case -32677 :
                instance.setExecAmount((BigDecimal)value);
                break;
            case -32676 :
                instance.setExecPrice((BigDecimal)value);
                break;
            case -32675 :
                instance.setRouterExecTime((Date)value);
                break;
            case -32674 :
                instance.setAccCcy((String)value);
                break;
            case -32673 :
                instance.setTrailSLandTP((boolean)value);
                break;
            case -32672 :
                instance.setBestBid((BigDecimal)value);
                break;
            case -32671 :
                instance.setBestAsk((BigDecimal)value);
                break;
            case -32670 :
                instance.setCheckTime((Long)value);
                break;
            case -32669 :
                instance.setInit((boolean)value);
                break;
            case -32668 :
                instance.setTag((String)value);
                break;
            case -32667 :
                instance.setInternalIp((String)value);
                break;
            case -32666 :
                instance.setExternalIp((String)value);
                break;
            case -32665 :
                instance.setPlatform((String)value);
                break;
            case -32664 :
                instance.setManagerId((String)value);
                break;
            case -32663 :
                // The cast is to ManagerType, the same type registered with TRADER for id -32663
                // in init.
                instance.setManagerType((ManagerType)value);
                break;
            case -32662 :
                instance.setTs((Long)value);
                break;
            case -32661 :
                instance.setSynchRequestId((Long)value);
                break;
            case -32660 :
                instance.setUserId((String)value);
                break;
            case -32659 :
                instance.setRequestId((String)value);
                break;
            case -32658 :
                instance.setAccountLoginId((String)value);
                break;
            case -32657 :
                instance.setSourceNode((String)value);
                break;
            case -32656 :
                instance.setSourceServiceType((String)value);
                break;
            case -32655 :
                // Last case. Every case ends with break, so each call runs at most one setter.
                instance.setTimestamp((Long)value);
                break;
        }
    }

    /**
     * Has no cases, so every id is ignored and the byte array is never read, matching
     * getCompressedFieldValue, which returns null for all ids.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, OrderMessageExt instance) {
        switch(fieldId) {
        }
    }

    /**
     * Returns a new OrderMessageExt built with its no-argument constructor, which setFieldValue
     * can then fill one field id at a time.
     */
    public OrderMessageExt createNewInstance() {
        return new OrderMessageExt();
    }
}
