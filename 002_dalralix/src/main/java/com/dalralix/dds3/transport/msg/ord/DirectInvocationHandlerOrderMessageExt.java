/*
 * Maps the fields of an OrderMessageExt bean to short numeric ids and reads or writes them by id
 * through direct getter and setter calls. init builds one FieldInfo per field, holding the field's
 * name, its id and its value class, and passes each one to addField. Two of those FieldInfo
 * entries also carry a default value. getFieldValue and setFieldValue switch on the id to call the
 * matching getter or setter, and they return null or do nothing for an id they do not list. The
 * compressed and lazy-decoding hooks list no ids at all, and createNewInstance supplies an empty
 * bean.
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

/**
 * Binds the generic handler to OrderMessageExt, so every bean parameter below is typed as that
 * class and the switch arms call its accessors without casting the bean. Field ids are short
 * values. The negative ones are written as (short) casts, which leave the value unchanged here
 * because every literal lies within -32768..32767. A literal outside that range would wrap:
 * (short)40000 becomes -25536.
 */
public class DirectInvocationHandlerOrderMessageExt extends DirectInvocationHandler<OrderMessageExt> {

    /**
     * If an instance of this handler is written with Java serialization, this constant is the
     * version compared on deserialization. Changing it makes earlier serialized forms fail to load
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 221999998686998634L;

    /**
     * Registers the fields this handler knows, one FieldInfo per field: the property name as a
     * string, a short id and the class of its value. A field is only fully handled when the same
     * id also has a case in getFieldValue and in setFieldValue, because those switches are the
     * only link between an id and an accessor. The blank line splits the calls into two runs but
     * changes nothing in how they execute.
     */
    public void init() {
        // One local is reused for every entry. Each assignment builds a new FieldInfo, so
        // reassigning the variable leaves the object already passed to addField untouched.
        FieldInfo fieldInfo;
        // Flags such as hsexUser are registered with the primitive boolean.class. setFieldValue
        // still receives them as Object and casts them to Boolean, so the value arrives there in
        // boxed form.
        fieldInfo = new FieldInfo( "hsexUser", (short)-20779, boolean.class );
        addField( fieldInfo );
        // Collections are registered with the raw java.util.List class, so the element type of
        // executorBlackList is not recorded in its FieldInfo.
        fieldInfo = new FieldInfo( "executorBlackList", (short)32384, java.util.List.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "fundAccountId", (short)2046, String.class );
        addField( fieldInfo );
        // Counts such as fundRatio use the wrapper Integer.class rather than int.class, unlike the
        // flags, so the registered type can hold null.
        fieldInfo = new FieldInfo( "fundRatio", (short)16705, Integer.class );
        addField( fieldInfo );
        // Long.class here and java.lang.Long.class further down name the same class, so both
        // spellings register the same value type.
        fieldInfo = new FieldInfo( "sdExecutionDelay", (short)-30725, Long.class );
        addField( fieldInfo );
        // Decimal values are registered as java.math.BigDecimal, imported above, so they are
        // carried as exact decimals rather than binary floating point.
        fieldInfo = new FieldInfo( "sdTrailingUsd", (short)20314, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "zlPresent", (short)2139, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "zlPrevious", (short)-30150, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "zlOnReceive", (short)11419, BigDecimal.class );
        addField( fieldInfo );
        // dealType is a plain String. setFieldValue casts it with the fully qualified
        // java.lang.String, which is the same class.
        fieldInfo = new FieldInfo( "dealType", (short)30803, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "zlAllPresent", (short)-3433, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "zlAllPrevious", (short)-14691, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "zlAllOnReceive", (short)14940, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "zlCorrection", (short)8009, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "spreadExCorrection", (short)-23365, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "nseOwnAmount", (short)-14736, BigDecimal.class );
        addField( fieldInfo );
        // commonId is read through getCommonId and written through setCommonId under id -24032 in
        // the two switches below.
        fieldInfo = new FieldInfo( "commonId", (short)-24032, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "boCancelReplace", (short)-23773, boolean.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "primeBroker", (short)23441, java.util.List.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "wlExposure", (short)-3882, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "wlMaxTrade", (short)-12570, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "wlFilter", (short)23032, boolean.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "wlVirtual", (short)6726, boolean.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "reverse", (short)11440, boolean.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "wlRefOrderId", (short)21064, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "allowSdex", (short)-11574, Integer.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "ifdType", (short)27090, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "wlPartnerId", (short)30384, Integer.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "wlTimes", (short)10054, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "convMarkup", (short)-3017, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "monAmount", (short)29908, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "equity", (short)-498, BigDecimal.class );
        addField( fieldInfo );
        // activeTimest is registered as the wrapper Long. A missing value can therefore travel as
        // null rather than as zero.
        fieldInfo = new FieldInfo( "activeTimest", (short)-13779, Long.class );
        addField( fieldInfo );
        // matchId uses the small positive id 188, which the switches write without a cast. Any
        // value inside the short range compiles as a case label either way.
        fieldInfo = new FieldInfo( "matchId", (short)188, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "minAmount", (short)23693, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "locked", (short)8863, boolean.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "resubmitCount", (short)8319, Integer.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "skipRepeat", (short)21211, boolean.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "bidOfferCancellReplace", (short)4008, boolean.class );
        addField( fieldInfo );
        // Dates are registered as java.util.Date. valueDate is read back through getValueDate and
        // written through a Date cast in setFieldValue.
        fieldInfo = new FieldInfo( "valueDate", (short)-157, java.util.Date.class );
        addField( fieldInfo );
        // properties is registered with the raw java.util.Map class, so neither its key type nor
        // its value type is part of its FieldInfo. setFieldValue matches this with an unchecked
        // raw Map cast.
        fieldInfo = new FieldInfo( "properties", (short)1898, java.util.Map.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "activeRef", (short)-2466, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "transRef", (short)-6498, String.class );
        addField( fieldInfo );
        // timeMarkers is the only field registered as a byte array. setFieldValue casts the
        // incoming value straight to byte[] for it.
        fieldInfo = new FieldInfo( "timeMarkers", (short)-30515, byte[].class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "lpPamm", (short)15973, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "lpPammRate", (short)-9485, BigDecimal.class );
        addField( fieldInfo );

        // Start of the second run of registrations. orderId keeps id -12183, so
        // getFieldValue((short)-12183, bean) returns bean.getOrderId().
        fieldInfo = new FieldInfo( "orderId", (short)-12183, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "rootOrderId", (short)14977, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "instrument", (short)12424, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "amount", (short)-5158, BigDecimal.class );
        addField( fieldInfo );
        // side, direction, stopDirection, state and rejectReason use the types imported from the
        // msg.types package. A value stored under these ids must be an instance of that class, or
        // the casts in setFieldValue throw ClassCastException.
        fieldInfo = new FieldInfo( "side", (short)-7924, OrderSide.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "priceLimit", (short)8993, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "priceTrailingLimit", (short)-3668, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "priceStop", (short)-30914, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "priceClient", (short)14767, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "priceClientInitial", (short)25258, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "orderGroupId", (short)29772, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "direction", (short)-19551, OrderDirection.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "stopDirection", (short)19053, StopDirection.class );
        addField( fieldInfo );
        // oco is a primitive-boolean flag. Its getter is isOco, and setFieldValue casts its value
        // to Boolean.
        fieldInfo = new FieldInfo( "oco", (short)-30111, boolean.class );
        addField( fieldInfo );
        // Uses the four-argument FieldInfo form, passing OrderState.CREATED as the default for
        // state. managerType is the only other entry given a default, ManagerType.TRADER.
        fieldInfo = new FieldInfo( "state", (short)32505, OrderState.class ,OrderState.CREATED);
        addField( fieldInfo );
        // trades, like executorBlackList and primeBroker, is a raw List. setFieldValue hands that
        // List to setTrades without any check on its elements.
        fieldInfo = new FieldInfo( "trades", (short)28697, java.util.List.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "rejectReason", (short)-18160, CustRejectReason.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "notes", (short)-20818, String.class );
        addField( fieldInfo );
        // execTimeoutMillis holds a Long wrapper, so an absent timeout can be carried as null
        // instead of zero.
        fieldInfo = new FieldInfo( "execTimeoutMillis", (short)8055, Long.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "placeOffer", (short)-19655, boolean.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "parentOrderId", (short)27532, String.class );
        addField( fieldInfo );
        // createdDate and the other date fields are java.util.Date. A java.time value would
        // therefore fail the Date cast in setFieldValue with ClassCastException.
        fieldInfo = new FieldInfo( "createdDate", (short)-13017, java.util.Date.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "mcOrder", (short)9797, boolean.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "executionSeqTime", (short)-7041, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "trailingStop", (short)-31171, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "externalSysId", (short)-8548, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "strategyId", (short)-13370, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "ifdParentOrderId", (short)16826, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "rollover", (short)-22774, boolean.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "pricePosOpen", (short)-27533, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "clientId", (short)-10268, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "origOrdGrId", (short)-19207, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "origAmount", (short)21370, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "fillOrKill", (short)-6301, boolean.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "feedCommission", (short)18964, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "feedCommissionBid", (short)11790, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "feedCommissionAsk", (short)19960, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "priceOpen", (short)27585, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "immediateOrCancel", (short)3536, boolean.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "executorId", (short)-3861, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "sessionId", (short)28132, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "signalId", (short)-11013, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "internalId", (short)599, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "externalId", (short)21758, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "orderCommission", (short)-10060, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "platfTime", (short)-28886, java.util.Date.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "platfBid", (short)-17550, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "platfAsk", (short)-1721, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "strategyType", (short)2449, Integer.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "convPip", (short)-15525, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "execAmount", (short)-1929, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "execPrice", (short)-25010, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "routerExecTime", (short)2977, java.util.Date.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "accCcy", (short)-18376, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "trailSLandTP", (short)-3783, boolean.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "parentAmount", (short)26348, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "ocoGroupId", (short)22014, Long.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "posOpenDate", (short)-1618, java.util.Date.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "bestBid", (short)-7721, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "bestAsk", (short)-31475, BigDecimal.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "checkTime", (short)13318, Long.class );
        addField( fieldInfo );
        // The property named "init" shares this method's name only as a string. It is read through
        // isInit and written through setInit, and it has no link to this registration routine.
        fieldInfo = new FieldInfo( "init", (short)-9655, boolean.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "tag", (short)6267, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "internalIp", (short)-11652, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "externalIp", (short)1751, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "platform", (short)-24622, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "rasMessageClass", (short)26630, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "managerId", (short)9521, String.class );
        addField( fieldInfo );
        // ManagerType is named without an import statement, so it must resolve from this package
        // or be otherwise in scope. TRADER is the default that this FieldInfo holds for
        // managerType.
        fieldInfo = new FieldInfo( "managerType", (short)-18137, ManagerType.class, ManagerType.TRADER);
        addField( fieldInfo );
        // From here on, value types are spelled java.lang.Long and java.lang.String. These are the
        // same classes as the bare Long and String used above.
        fieldInfo = new FieldInfo( "ts", (short)15857, java.lang.Long.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "synchRequestId", (short)-29489, java.lang.Long.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "userId", (short)-31160, java.lang.String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "requestId", (short)17261, java.lang.String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "accountLoginId", (short)9208, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "sourceNode", (short)15729, String.class );
        addField( fieldInfo );
        fieldInfo = new FieldInfo( "sourceServiceType", (short)-23478, String.class );
        addField( fieldInfo );
        // timestamp and ts are separate fields with different ids (-28332 and 15857), and each is
        // read and written through its own accessor.
        fieldInfo = new FieldInfo( "timestamp", (short)-28332, java.lang.Long.class );
        addField( fieldInfo );
        // counter is the last field registered, but both switches test it first. The order of case
        // labels does not affect which arm matches, so the switches need not follow the order in
        // init.
        fieldInfo = new FieldInfo( "counter", (short)-23568, java.lang.Long.class );
        addField( fieldInfo );
    }

    /**
     * Returns the current value of the field with the given id by calling its getter on bean. When
     * a getter returns a primitive, such as an isX flag, the value is autoboxed to fit the Object
     * return type. Example: getFieldValue((short)-5158, bean) returns bean.getAmount(), a
     * BigDecimal. bean must be non-null for every listed id, because the getter is called on it
     * directly.
     */
    public Object getFieldValue( short fieldId, OrderMessageExt bean ) {
        // A Java switch on a short accepts only case constants representable as short and rejects
        // duplicate labels at compile time. Two arms in this switch can therefore never share an
        // id.
        switch( fieldId ) {
            case (short)-23568:
                return bean.getCounter();
            case (short)-12183:
                return bean.getOrderId();
            case (short)-31160:
                return bean.getUserId();
            case (short)-28332:
                return bean.getTimestamp();
            case (short)-24032:
                return bean.getCommonId();
            case (short)-6498:
                return bean.getTransRef();
            // 17261 needs no cast because it already fits in a short. It equals the (short)17261
            // registered for requestId in init, so this arm reads requestId.
            case 17261:
                return bean.getRequestId();
            case (short)-13017:
                return bean.getCreatedDate();
            case (short)21370:
                return bean.getOrigAmount();
            case (short)-17550:
                return bean.getPlatfBid();
            case (short)-1721:
                return bean.getPlatfAsk();
            case (short)-7721:
                return bean.getBestBid();
            case (short)-31475:
                return bean.getBestAsk();
            case (short)13318:
                return bean.getCheckTime();
            case (short)6267:
                return bean.getTag();
            // For the same reason, 188 is written without a cast. It matches the (short)188 in
            // init and returns matchId.
            case 188:
                return bean.getMatchId();
            case (short)8319:
                return bean.getResubmitCount();
            case (short)21064:
                return bean.getWlRefOrderId();
            case (short)14977:
                return bean.getRootOrderId();
            case (short)-19551:
                return bean.getDirection();
            // isImmediateOrCancel is one of the boolean accessors. Its result leaves this method
            // as an Object, so a primitive value is boxed to Boolean.
            case (short)3536:
                return bean.isImmediateOrCancel();
            case (short)19053:
                return bean.getStopDirection();
            case (short)-30111:
                return bean.isOco();
            case (short)16826:
                return bean.getIfdParentOrderId();
            case (short)8993:
                return bean.getPriceLimit();
            case (short)-7924:
                return bean.getSide();
            case (short)-31171:
                return bean.getTrailingStop();
            case (short)-3783:
                return bean.isTrailSLandTP();
            case (short)-14691:
                return bean.getZlAllPrevious();
            case (short)-3433:
                return bean.getZlAllPresent();
            case (short)8009:
                return bean.getZlCorrection();
            case (short)-3882:
                return bean.getWlExposure();
            case (short)9208:
                return bean.getAccountLoginId();
            case (short)-27533:
                return bean.getPricePosOpen();
            case (short)-18376:
                return bean.getAccCcy();
            case (short)-12570:
                return bean.getWlMaxTrade();
            case (short)-3017:
                return bean.getConvMarkup();
            case (short)-2466:
                return bean.getActiveRef();
            case (short)-15525:
                return bean.getConvPip();
            case (short)-30150:
                return bean.getZlPrevious();
            case (short)-13779:
                return bean.getActiveTimest();
            case (short)9521:
                return bean.getManagerId();
            case (short)-18137:
                return bean.getManagerType();
            case (short)29772:
                return bean.getOrderGroupId();
            case (short)-13370:
                return bean.getStrategyId();
            case (short)2449:
                return bean.getStrategyType();
            case (short)1898:
                return bean.getProperties();
            case (short)-18160:
                return bean.getRejectReason();
            case (short)-8548:
                return bean.getExternalSysId();
            case (short)-5158:
                return bean.getAmount();
            case (short)12424:
                return bean.getInstrument();
            case (short)-9655:
                return bean.isInit();
            case (short)-157:
                return bean.getValueDate();
            case (short)-3861:
                return bean.getExecutorId();
            case (short)15857:
                return bean.getTs();
            case (short)-11652:
                return bean.getInternalIp();
            case (short)26630:
                return bean.getRasMessageClass();
            case (short)30803:
                return bean.getDealType();
            case (short)21211:
                return bean.isSkipRepeat();
            case (short)11790:
                return bean.getFeedCommissionBid();
            case (short)19960:
                return bean.getFeedCommissionAsk();
            case (short)-11013:
                return bean.getSignalId();
            case (short)-6301:
                return bean.isFillOrKill();
            case (short)8055:
                return bean.getExecTimeoutMillis();
            case (short)6726:
                return bean.isWlVirtual();
            case (short)23032:
                return bean.isWlFilter();
            case (short)30384:
                return bean.getWlPartnerId();
            case (short)-10060:
                return bean.getOrderCommission();
            case (short)11419:
                return bean.getZlOnReceive();
            case (short)-22774:
                return bean.isRollover();
            case (short)21758:
                return bean.getExternalId();
            case (short)10054:
                return bean.getWlTimes();
            case (short)-28886:
                return bean.getPlatfTime();
            case (short)-1929:
                return bean.getExecAmount();
            case (short)-25010:
                return bean.getExecPrice();
            case (short)2977:
                return bean.getRouterExecTime();
            case (short)-9485:
                return bean.getLpPammRate();
            case (short)15973:
                return bean.getLpPamm();
            case (short)11440:
                return bean.isReverse();
            case (short)26348:
                return bean.getParentAmount();
            case (short)-11574:
                return bean.getAllowSdex();
            case (short)-7041:
                return bean.getExecutionSeqTime();
            case (short)28132:
                return bean.getSessionId();
            case (short)4008:
                return bean.isBidOfferCancellReplace();
            case (short)-30725:
                return bean.getSdExecutionDelay();
            case (short)15729:
                return bean.getSourceNode();
            case (short)1751:
                return bean.getExternalIp();
            // timeMarkers is returned as a single byte-array Object, not split into elements.
            case (short)-30515:
                return bean.getTimeMarkers();
            case (short)20314:
                return bean.getSdTrailingUsd();
            case (short)23441:
                return bean.getPrimeBroker();
            case (short)-23478:
                return bean.getSourceServiceType();
            case (short)29908:
                return bean.getMonAmount();
            case (short)2139:
                return bean.getZlPresent();
            case (short)-20818:
                return bean.getNotes();
            case (short)23693:
                return bean.getMinAmount();
            case (short)-24622:
                return bean.getPlatform();
            case (short)-14736:
                return bean.getNseOwnAmount();
            case (short)16705:
                return bean.getFundRatio();
            case (short)2046:
                return bean.getFundAccountId();
            case (short)22014:
                return bean.getOcoGroupId();
            case (short)-498:
                return bean.getEquity();
            case (short)-29489:
                return bean.getSynchRequestId();
            case (short)-30914:
                return bean.getPriceStop();
            case (short)27090:
                return bean.getIfdType();
            case (short)-3668:
                return bean.getPriceTrailingLimit();
            case (short)-20779:
                return bean.isHsexUser();
            case (short)32384:
                return bean.getExecutorBlackList();
            case (short)25258:
                return bean.getPriceClientInitial();
            case (short)27532:
                return bean.getParentOrderId();
            case (short)-19207:
                return bean.getOrigOrdGrId();
            case (short)28697:
                return bean.getTrades();
            case (short)14940:
                return bean.getZlAllOnReceive();
            case (short)-19655:
                return bean.isPlaceOffer();
            case (short)-10268:
                return bean.getClientId();
            case (short)14767:
                return bean.getPriceClient();
            case (short)9797:
                return bean.isMcOrder();
            case (short)18964:
                return bean.getFeedCommission();
            case (short)-23365:
                return bean.getSpreadExCorrection();
            // Returns whatever getState holds. No default is substituted here; the
            // OrderState.CREATED default exists only in the FieldInfo built by init.
            case (short)32505:
                return bean.getState();
            case (short)-23773:
                return bean.isBoCancelReplace();
            case (short)599:
                return bean.getInternalId();
            case (short)27585:
                return bean.getPriceOpen();
            case (short)-1618:
                return bean.getPosOpenDate();
            // locked closes the list. A field added to init needs its own case here, or every read
            // of it falls through to the null below.
            case (short)8863:
                return bean.isLocked();
        }
        // Reached for any id without a case. A caller also gets null when a listed field's getter
        // returns null, so a null result alone does not show whether the id is known.
        return null;
    }

    /**
     * Has no case labels, so it returns null for every id and bean. No field of this message is
     * served in compressed form by this handler.
     */
    public byte[] getCompressedFieldValue( short fieldId, OrderMessageExt bean ) {
        switch( fieldId ) {
        }
        // The only result this method can give, since the switch above matches nothing.
        return null;
    }

    /**
     * Stores value into the field named by fieldId through its setter, casting value to that
     * field's type first. A value of another type throws ClassCastException, while null passes
     * every cast. Example: setFieldValue((short)32505, OrderState.CREATED, bean) calls
     * bean.setState with CREATED. An id without a case is ignored with no error.
     */
    public void setFieldValue( short fieldId, Object value, OrderMessageExt bean ) {
        // Each arm ends with break so that control leaves after one setter. Without it, execution
        // would fall into the next arm and cast the same value to that arm's type.
        switch( fieldId ) {
            // counter is cast to java.lang.Long, so a value boxed as Integer fails this cast even
            // though both hold whole numbers.
            case (short)-23568:
                bean.setCounter( (java.lang.Long) value );
                break;
            case (short)-12183:
                bean.setOrderId( (String) value );
                break;
            case (short)-31160:
                bean.setUserId( (java.lang.String) value );
                break;
            case (short)-28332:
                bean.setTimestamp( (java.lang.Long) value );
                break;
            case (short)-24032:
                bean.setCommonId( (String) value );
                break;
            case (short)-6498:
                bean.setTransRef( (String) value );
                break;
            // The same uncast id as in getFieldValue: 17261 writes requestId.
            case 17261:
                bean.setRequestId( (java.lang.String) value );
                break;
            case (short)-13017:
                bean.setCreatedDate( (java.util.Date) value );
                break;
            case (short)21370:
                bean.setOrigAmount( (BigDecimal) value );
                break;
            case (short)-17550:
                bean.setPlatfBid( (BigDecimal) value );
                break;
            case (short)-1721:
                bean.setPlatfAsk( (BigDecimal) value );
                break;
            case (short)-7721:
                bean.setBestBid( (BigDecimal) value );
                break;
            case (short)-31475:
                bean.setBestAsk( (BigDecimal) value );
                break;
            case (short)13318:
                bean.setCheckTime( (java.lang.Long) value );
                break;
            case (short)6267:
                bean.setTag( (String) value );
                break;
            case 188:
                bean.setMatchId( (String) value );
                break;
            case (short)8319:
                bean.setResubmitCount( (Integer) value );
                break;
            case (short)21064:
                bean.setWlRefOrderId( (java.lang.String) value );
                break;
            case (short)14977:
                bean.setRootOrderId( (String) value );
                break;
            case (short)-19551:
                // Uses the fully qualified OrderDirection name, which is the same class imported
                // at the top, so either spelling yields the same cast.
                bean.setDirection( (com.dalralix.dds3.transport.msg.types.OrderDirection) value );
                break;
            case (short)3536:
                // Flags are cast to Boolean, not boolean. If setImmediateOrCancel takes a
                // primitive parameter, a null value would throw NullPointerException on unboxing.
                bean.setImmediateOrCancel( (Boolean) value );
                break;
            case (short)19053:
                bean.setStopDirection( (com.dalralix.dds3.transport.msg.types.StopDirection) value );
                break;
            case (short)-30111:
                bean.setOco( (Boolean) value );
                break;
            case (short)16826:
                bean.setIfdParentOrderId( (java.lang.String) value );
                break;
            case (short)8993:
                bean.setPriceLimit( (BigDecimal) value );
                break;
            case (short)-7924:
                bean.setSide( (com.dalralix.dds3.transport.msg.types.OrderSide) value );
                break;
            case (short)-31171:
                bean.setTrailingStop( (BigDecimal) value );
                break;
            case (short)-3783:
                bean.setTrailSLandTP( (Boolean) value );
                break;
            case (short)-14691:
                bean.setZlAllPrevious( (BigDecimal) value );
                break;
            case (short)-3433:
                bean.setZlAllPresent( (BigDecimal) value );
                break;
            case (short)8009:
                bean.setZlCorrection( (BigDecimal) value );
                break;
            case (short)-3882:
                bean.setWlExposure( (BigDecimal) value );
                break;
            case (short)9208:
                bean.setAccountLoginId( (String) value );
                break;
            case (short)-27533:
                bean.setPricePosOpen( (BigDecimal) value );
                break;
            case (short)-18376:
                bean.setAccCcy( (String) value );
                break;
            case (short)-12570:
                bean.setWlMaxTrade( (BigDecimal) value );
                break;
            case (short)-3017:
                bean.setConvMarkup( (BigDecimal) value );
                break;
            case (short)-2466:
                bean.setActiveRef( (java.lang.String) value );
                break;
            case (short)-15525:
                bean.setConvPip( (BigDecimal) value );
                break;
            case (short)-30150:
                bean.setZlPrevious( (BigDecimal) value );
                break;
            case (short)-13779:
                bean.setActiveTimest( (java.lang.Long) value );
                break;
            case (short)9521:
                bean.setManagerId( (String) value );
                break;
            case (short)-18137:
                // ManagerType is cast by its simple name, matching how init refers to it.
                bean.setManagerType( (ManagerType) value );
                break;
            case (short)29772:
                bean.setOrderGroupId( (java.lang.String) value );
                break;
            case (short)-13370:
                bean.setStrategyId( (String) value );
                break;
            case (short)2449:
                bean.setStrategyType( (java.lang.Integer) value );
                break;
            case (short)1898:
                // Raw Map cast: only the Map type of value is checked, not its keys or values, so
                // entries of any type reach setProperties.
                bean.setProperties( (java.util.Map) value );
                break;
            case (short)-18160:
                bean.setRejectReason( (com.dalralix.dds3.transport.msg.types.CustRejectReason) value );
                break;
            case (short)-8548:
                bean.setExternalSysId( (String) value );
                break;
            case (short)-5158:
                bean.setAmount( (BigDecimal) value );
                break;
            case (short)12424:
                bean.setInstrument( (java.lang.String) value );
                break;
            case (short)-9655:
                bean.setInit( (Boolean) value );
                break;
            case (short)-157:
                bean.setValueDate( (java.util.Date) value );
                break;
            case (short)-3861:
                bean.setExecutorId( (java.lang.String) value );
                break;
            case (short)15857:
                bean.setTs( (java.lang.Long) value );
                break;
            case (short)-11652:
                bean.setInternalIp( (java.lang.String) value );
                break;
            case (short)26630:
                bean.setRasMessageClass( (java.lang.String) value );
                break;
            case (short)30803:
                bean.setDealType( (java.lang.String) value );
                break;
            case (short)21211:
                bean.setSkipRepeat( (Boolean) value );
                break;
            case (short)11790:
                bean.setFeedCommissionBid( (BigDecimal) value );
                break;
            case (short)19960:
                bean.setFeedCommissionAsk( (BigDecimal) value );
                break;
            case (short)-11013:
                bean.setSignalId( (java.lang.String) value );
                break;
            case (short)-6301:
                bean.setFillOrKill( (Boolean) value );
                break;
            case (short)8055:
                bean.setExecTimeoutMillis( (java.lang.Long) value );
                break;
            case (short)6726:
                bean.setWlVirtual( (Boolean) value );
                break;
            case (short)23032:
                bean.setWlFilter( (Boolean) value );
                break;
            case (short)30384:
                bean.setWlPartnerId( (java.lang.Integer) value );
                break;
            case (short)-10060:
                bean.setOrderCommission( (BigDecimal) value );
                break;
            case (short)11419:
                bean.setZlOnReceive( (BigDecimal) value );
                break;
            case (short)-22774:
                bean.setRollover( (Boolean) value );
                break;
            case (short)21758:
                bean.setExternalId( (java.lang.String) value );
                break;
            case (short)10054:
                bean.setWlTimes( (String) value );
                break;
            case (short)-28886:
                bean.setPlatfTime( (java.util.Date) value );
                break;
            case (short)-1929:
                bean.setExecAmount( (BigDecimal) value );
                break;
            case (short)-25010:
                bean.setExecPrice( (BigDecimal) value );
                break;
            case (short)2977:
                bean.setRouterExecTime( (java.util.Date) value );
                break;
            case (short)-9485:
                bean.setLpPammRate( (BigDecimal) value );
                break;
            case (short)15973:
                bean.setLpPamm( (String) value );
                break;
            case (short)11440:
                bean.setReverse( (Boolean) value );
                break;
            case (short)26348:
                bean.setParentAmount( (java.math.BigDecimal) value );
                break;
            case (short)-11574:
                bean.setAllowSdex( (Integer) value );
                break;
            case (short)-7041:
                bean.setExecutionSeqTime( (String) value );
                break;
            case (short)28132:
                bean.setSessionId( (java.lang.String) value );
                break;
            case (short)4008:
                bean.setBidOfferCancellReplace( (Boolean) value );
                break;
            case (short)-30725:
                bean.setSdExecutionDelay( (Long) value );
                break;
            case (short)15729:
                bean.setSourceNode( (String) value );
                break;
            case (short)1751:
                bean.setExternalIp( (String) value );
                break;
            case (short)-30515:
                // The byte[] cast accepts only a byte array. Any other array or object type throws
                // ClassCastException here.
                bean.setTimeMarkers( (byte[]) value );
                break;
            case (short)20314:
                bean.setSdTrailingUsd( (java.math.BigDecimal) value );
                break;
            case (short)23441:
                // primeBroker receives a raw List. As with trades and executorBlackList, its
                // element types are not checked here.
                bean.setPrimeBroker( (java.util.List) value );
                break;
            case (short)-23478:
                bean.setSourceServiceType( (java.lang.String) value );
                break;
            case (short)29908:
                bean.setMonAmount( (BigDecimal) value );
                break;
            case (short)2139:
                bean.setZlPresent( (BigDecimal) value );
                break;
            case (short)-20818:
                bean.setNotes( (String) value );
                break;
            case (short)23693:
                bean.setMinAmount( (BigDecimal) value );
                break;
            case (short)-24622:
                bean.setPlatform( (String) value );
                break;
            case (short)-14736:
                bean.setNseOwnAmount( (BigDecimal) value );
                break;
            case (short)16705:
                bean.setFundRatio( (java.lang.Integer) value );
                break;
            case (short)2046:
                bean.setFundAccountId( (java.lang.String) value );
                break;
            case (short)22014:
                bean.setOcoGroupId( (Long) value );
                break;
            case (short)-498:
                bean.setEquity( (BigDecimal) value );
                break;
            case (short)-29489:
                bean.setSynchRequestId( (java.lang.Long) value );
                break;
            case (short)-30914:
                bean.setPriceStop( (BigDecimal) value );
                break;
            case (short)27090:
                bean.setIfdType( (java.lang.String) value );
                break;
            case (short)-3668:
                bean.setPriceTrailingLimit( (BigDecimal) value );
                break;
            case (short)-20779:
                bean.setHsexUser( (Boolean) value );
                break;
            case (short)32384:
                bean.setExecutorBlackList( (java.util.List) value );
                break;
            case (short)25258:
                bean.setPriceClientInitial( (BigDecimal) value );
                break;
            case (short)27532:
                bean.setParentOrderId( (java.lang.String) value );
                break;
            case (short)-19207:
                bean.setOrigOrdGrId( (java.lang.String) value );
                break;
            case (short)28697:
                bean.setTrades( (java.util.List) value );
                break;
            case (short)14940:
                bean.setZlAllOnReceive( (BigDecimal) value );
                break;
            case (short)-19655:
                bean.setPlaceOffer( (Boolean) value );
                break;
            case (short)-10268:
                bean.setClientId( (java.lang.String) value );
                break;
            case (short)14767:
                bean.setPriceClient( (BigDecimal) value );
                break;
            case (short)9797:
                bean.setMcOrder( (Boolean) value );
                break;
            case (short)18964:
                bean.setFeedCommission( (BigDecimal) value );
                break;
            case (short)-23365:
                bean.setSpreadExCorrection( (BigDecimal) value );
                break;
            case (short)32505:
                // A null value is passed to setState as null. This method does not substitute the
                // CREATED default from init.
                bean.setState( (com.dalralix.dds3.transport.msg.types.OrderState) value );
                break;
            case (short)-23773:
                bean.setBoCancelReplace( (Boolean) value );
                break;
            case (short)599:
                bean.setInternalId( (java.lang.String) value );
                break;
            case (short)27585:
                bean.setPriceOpen( (BigDecimal) value );
                break;
            case (short)-1618:
                bean.setPosOpenDate( (java.util.Date) value );
                break;
            // Last arm. A field added to init must also get a case here, or values sent for its id
            // are dropped by the switch without notice.
            case (short)8863:
                bean.setLocked( (Boolean) value );
                break;
        }
    }

    /**
     * Has no case labels, so it leaves bean unchanged for every id and every value.
     */
    public void setCompressedFieldValue( short fieldId, byte[] value, OrderMessageExt bean ) {
        switch( fieldId ) {
        }
    }

    /**
     * Returns a new OrderMessageExt from its no-argument constructor on every call, so two calls
     * never return the same instance.
     */
    public OrderMessageExt createNewInstance() {
        return new OrderMessageExt();
    }

    /**
     * No case labels: for every id, the bytes are neither decoded nor stored, and bean is left as
     * it was.
     */
    public void setLazyDecodingFieldValue( short fieldId, byte[] value, OrderMessageExt bean ) {
        switch( fieldId ) {
        }
    }

    /**
     * Returns null for every id, in line with the empty lazy-decoding setter above.
     */
    public byte[] getLazyDecodingFieldValue( short fieldId, OrderMessageExt bean ) {
        switch( fieldId ) {
        }
        return null;
    }

}
