/*
 * Maps the binary protocol's short field ids to the properties of AccountInfoMessageLoad, for the
 * DirectInvocationHandler base it extends. init registers each property's name, id and value class
 * through addField, and setFieldValue and getFieldValue then route an id through a switch to the
 * matching setter or getter. createNewInstance supplies a fresh, empty message for the setters to
 * fill. The compressed and lazy-decoding hooks handle no id and only reach their defaults. The id
 * and class given in init must agree with the case and cast in both switches: if an id is missing
 * from a switch its value is skipped, and if a class is wrong the cast throws ClassCastException
 * at run time.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Binds the generic handler to AccountInfoMessageLoad, so every accessor below receives and
 * returns that concrete message type with no further casting of msg.
 */
public class DirectInvocationHandlerAccountInfoMessageLoad extends DirectInvocationHandler<AccountInfoMessageLoad> {

    /**
     * Fixed serialization id for this handler; changing it makes instances serialized under the
     * old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 222000001934692240L;

    /**
     * Registers the field table. The rawtypes and unchecked suppression is needed because
     * FieldInfo is generic but is built raw here and handed to addField as FieldInfo<?>. Each
     * registration pairs a property name, a short id and the Java class of its value. The same id
     * must appear as a case in setFieldValue and getFieldValue, or a value with that id would be
     * ignored on write and come back as null on read.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void init() {
        // One variable is reused for every registration; each FieldInfo is passed to addField
        // before f is reassigned, so reusing it loses nothing.
        FieldInfo<?> f;

        // Ids are written as int literals and narrowed with a short cast. Values up to 32767 such
        // as 2046 keep their value, while larger ones wrap into the negative range.
        f = new FieldInfo("fundAccountId", (short)2046, String.class);
        addField(f);

        // Registered with the Integer wrapper class, which matches the java.lang.Integer cast in
        // the setFieldValue case for the same id.
        f = new FieldInfo("fundRatio", (short)16705, Integer.class);
        addField(f);

        // Collection fields are registered by their raw interface class alone, so no element type
        // is recorded here. The matching setter case casts to a raw List as well.
        f = new FieldInfo("executorBlackList", (short)32384, List.class);
        addField(f);

        // Long wrapper class; setFieldValue casts the incoming Object to java.lang.Long for this
        // id, so any other numeric box would throw ClassCastException.
        f = new FieldInfo("sdExecutionDelay", (short)34811, Long.class);
        addField(f);

        f = new FieldInfo("sdTrailingUsd", (short)20314, BigDecimal.class);
        addField(f);

        f = new FieldInfo("gat", (short)24693, Integer.class);
        addField(f);

        f = new FieldInfo("recordCount", (short)15664, Integer.class);
        addField(f);

        f = new FieldInfo("primeBroker", (short)23441, List.class);
        addField(f);

        // Map-valued fields carry only Map.class; key and value types are not described in this
        // table.
        f = new FieldInfo("accountProperties", (short)10848, Map.class);
        addField(f);

        f = new FieldInfo("wlFund", (short)32702, String.class);
        addField(f);

        // Boolean.TYPE is the class object of primitive boolean, not Boolean.class. The setter
        // case for the same id still casts the value to java.lang.Boolean.
        f = new FieldInfo("wlFilter", (short)23032, Boolean.TYPE);
        addField(f);

        // Id 53962 is above 32767, so the short cast wraps it: 53962 − 65536 = −11574, the value
        // the switch actually compares.
        f = new FieldInfo("allowSdex", (short)53962, Integer.class);
        addField(f);

        f = new FieldInfo("fullReload", (short)54459, Boolean.TYPE);
        addField(f);

        f = new FieldInfo("fundRatiosExt", (short)23778, String.class);
        addField(f);

        f = new FieldInfo("roundScale", (short)3690, Integer.class);
        addField(f);

        f = new FieldInfo("ratioPrecision", (short)52045, BigDecimal.class);
        addField(f);

        f = new FieldInfo("currencyExposureCalc", (short)29341, Boolean.TYPE);
        addField(f);

        f = new FieldInfo("noRollover", (short)37690, Boolean.TYPE);
        addField(f);

        f = new FieldInfo("managementType", (short)34402, Integer.class);
        addField(f);

        f = new FieldInfo("lpPamm", (short)15973, String.class);
        addField(f);

        f = new FieldInfo("lpPammRate", (short)56051, BigDecimal.class);
        addField(f);

        f = new FieldInfo("pop", (short)3227, Boolean.TYPE);
        addField(f);

        f = new FieldInfo("instrumentLeverage", (short)11418, Map.class);
        addField(f);

        f = new FieldInfo("instrumentRatio", (short)64124, Map.class);
        addField(f);

        f = new FieldInfo("clientSettings", (short)30429, Map.class);
        addField(f);

        // Set-valued field, registered raw like the List and Map fields.
        f = new FieldInfo("positionIds", (short)24240, Set.class);
        addField(f);

        f = new FieldInfo("comVol", (short)38435, BigDecimal.class);
        addField(f);

        f = new FieldInfo("comPip", (short)46256, BigDecimal.class);
        addField(f);

        f = new FieldInfo("comPipPerc", (short)44389, BigDecimal.class);
        addField(f);

        f = new FieldInfo("miniFx", (short)48726, Boolean.TYPE);
        addField(f);

        f = new FieldInfo("minAmount", (short)23693, BigDecimal.class);
        addField(f);

        f = new FieldInfo("maxAmount", (short)49028, BigDecimal.class);
        addField(f);

        f = new FieldInfo("mcEquityLimit", (short)33937, BigDecimal.class);
        addField(f);

        f = new FieldInfo("mcLeverageUse", (short)40173, Integer.class);
        addField(f);

        f = new FieldInfo("weekendLeverage", (short)56275, Integer.class);
        addField(f);

        f = new FieldInfo("useExternal", (short)307, Boolean.TYPE);
        addField(f);

        f = new FieldInfo("maxGroups", (short)43681, Integer.class);
        addField(f);

        f = new FieldInfo("maxOrders", (short)5643, Integer.class);
        addField(f);

        f = new FieldInfo("mcMode", (short)18491, Integer.class);
        addField(f);

        f = new FieldInfo("marginMode", (short)62003, Integer.class);
        addField(f);

        f = new FieldInfo("executionMode", (short)42664, Integer.class);
        addField(f);

        f = new FieldInfo("clients", (short)36971, List.class);
        addField(f);

        f = new FieldInfo("clientIds", (short)46751, Set.class);
        addField(f);

        f = new FieldInfo("fxcmAccountReset", (short)57005, BigDecimal.class);
        addField(f);

        f = new FieldInfo("executorType", (short)19937, Integer.class);
        addField(f);

        f = new FieldInfo("wlPartnerId", (short)30384, Integer.class);
        addField(f);

        f = new FieldInfo("feedCommissionMapId", (short)63321, Integer.class);
        addField(f);

        f = new FieldInfo("feedCommissionMap", (short)10663, Map.class);
        addField(f);

        f = new FieldInfo("wlTimes", (short)10054, String.class);
        addField(f);

        f = new FieldInfo("orderGroupIdPrefix", (short)41557, String.class);
        addField(f);

        f = new FieldInfo("contest", (short)33714, Boolean.TYPE);
        addField(f);

        f = new FieldInfo("locked", (short)8863, Boolean.TYPE);
        addField(f);

        // The smallest id in this table. Registration order here is neither sorted nor tied to the
        // case order used in the switches.
        f = new FieldInfo("mergeDenied", (short)34, Boolean.TYPE);
        addField(f);

        f = new FieldInfo("marginExt", (short)29620, String.class);
        addField(f);

        f = new FieldInfo("expMapId", (short)32541, Integer.class);
        addField(f);

        f = new FieldInfo("baseCcyRnd", (short)62043, Integer.class);
        addField(f);

        f = new FieldInfo("sessionId", (short)28132, String.class);
        addField(f);

        f = new FieldInfo("maxNop", (short)63913, BigDecimal.class);
        addField(f);

        f = new FieldInfo("maxNopPercent", (short)43097, Integer.class);
        addField(f);

        f = new FieldInfo("riskBucketMultiplier", (short)43738, BigDecimal.class);
        addField(f);

        f = new FieldInfo("name", (short)41232, String.class);
        addField(f);

        f = new FieldInfo("balance", (short)38642, BigDecimal.class);
        addField(f);

        f = new FieldInfo("currency", (short)50846, String.class);
        addField(f);

        f = new FieldInfo("equity", (short)65038, BigDecimal.class);
        addField(f);

        f = new FieldInfo("baseEquity", (short)61291, BigDecimal.class);
        addField(f);

        f = new FieldInfo("usableMargin", (short)60376, BigDecimal.class);
        addField(f);

        f = new FieldInfo("leverage", (short)56780, Integer.class);
        addField(f);

        f = new FieldInfo("global", (short)54941, Boolean.TYPE);
        addField(f);

        f = new FieldInfo("feedCommision", (short)64419, BigDecimal.class);
        addField(f);

        f = new FieldInfo("pl", (short)44734, BigDecimal.class);
        addField(f);

        f = new FieldInfo("comm", (short)32522, BigDecimal.class);
        addField(f);

        // The only field whose class comes from the message types package; setFieldValue casts its
        // value to AccountState.
        f = new FieldInfo("state", (short)24446, AccountState.class);
        addField(f);

        f = new FieldInfo("onQuote", (short)46101, Boolean.TYPE);
        addField(f);

        f = new FieldInfo("executor", (short)56179, Boolean.TYPE);
        addField(f);

        f = new FieldInfo("noMc", (short)43955, Boolean.TYPE);
        addField(f);

        f = new FieldInfo("instrQuote", (short)9295, Map.class);
        addField(f);

        f = new FieldInfo("accountHash", (short)48155, Integer.class);
        addField(f);

        f = new FieldInfo("synchRequestId", (short)36047, Long.class);
        addField(f);

        f = new FieldInfo("userId", (short)34376, String.class);
        addField(f);

        f = new FieldInfo("requestId", (short)17261, String.class);
        addField(f);

        f = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(f);

        f = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(f);

        f = new FieldInfo("sourceServiceType", (short)42058, String.class);
        addField(f);

        // timestamp and the counter after it are both registered as Long, matching the
        // java.lang.Long casts in their setter cases.
        f = new FieldInfo("timestamp", (short)37204, Long.class);
        addField(f);

        f = new FieldInfo("counter", (short)41968, Long.class);
        addField(f);
    }

    /**
     * Copies one decoded value into msg by id. The value arrives as Object and is cast to the type
     * of the chosen setter. A value of another runtime type throws ClassCastException before the
     * setter runs, and an id with no case leaves msg unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, AccountInfoMessageLoad msg) {
        // Case labels are constant expressions cast to short, so the wrapped negative values are
        // what get matched. Cases run from the most negative wrapped id up to the largest positive
        // one, and a new id sorts by its wrapped value.
        switch (fieldId) {
            // 33714 wraps to 33714 − 65536 = −31822, the lowest value in this switch, so it opens
            // the negative group.
            case (short)33714:  //contest
                msg.setContest((java.lang.Boolean)value);
                break;
            case (short)33937:  //mcEquityLimit
                msg.setMcEquityLimit((java.math.BigDecimal)value);
                break;
            case (short)34376:  //userId
                msg.setUserId((java.lang.String)value);
                break;
            case (short)34402:  //managementType
                msg.setManagementType((java.lang.Integer)value);
                break;
            case (short)34811:  //sdExecutionDelay
                msg.setSdExecutionDelay((java.lang.Long)value);
                break;
            case (short)36047:  //synchRequestId
                msg.setSynchRequestId((java.lang.Long)value);
                break;
            case (short)36971:  //clients
                // Cast to a raw List, which is unchecked: the elements are not inspected here. A
                // list holding unexpected element types is stored as is and only fails where its
                // elements are later used.
                msg.setClients((List)value);
                break;
            case (short)37204:  //timestamp
                msg.setTimestamp((java.lang.Long)value);
                break;
            case (short)37690:  //noRollover
                msg.setNoRollover((java.lang.Boolean)value);
                break;
            case (short)38435:  //comVol
                msg.setComVol((java.math.BigDecimal)value);
                break;
            case (short)38642:  //balance
                msg.setBalance((java.math.BigDecimal)value);
                break;
            case (short)40173:  //mcLeverageUse
                msg.setMcLeverageUse((java.lang.Integer)value);
                break;
            case (short)41232:  //name
                msg.setName((java.lang.String)value);
                break;
            case (short)41557:  //orderGroupIdPrefix
                msg.setOrderGroupIdPrefix((java.lang.String)value);
                break;
            case (short)41968:  //counter
                msg.setCounter((java.lang.Long)value);
                break;
            case (short)42058:  //sourceServiceType
                msg.setSourceServiceType((java.lang.String)value);
                break;
            case (short)42664:  //executionMode
                msg.setExecutionMode((java.lang.Integer)value);
                break;
            case (short)43097:  //maxNopPercent
                msg.setMaxNopPercent((java.lang.Integer)value);
                break;
            case (short)43681:  //maxGroups
                msg.setMaxGroups((java.lang.Integer)value);
                break;
            case (short)43738:  //riskBucketMultiplier
                msg.setRiskBucketMultiplier((java.math.BigDecimal)value);
                break;
            case (short)43955:  //noMc
                msg.setNoMc((java.lang.Boolean)value);
                break;
            case (short)44389:  //comPipPerc
                msg.setComPipPerc((java.math.BigDecimal)value);
                break;
            case (short)44734:  //pl
                msg.setPl((java.math.BigDecimal)value);
                break;
            case (short)46101:  //onQuote
                msg.setOnQuote((java.lang.Boolean)value);
                break;
            case (short)46256:  //comPip
                msg.setComPip((java.math.BigDecimal)value);
                break;
            case (short)46751:  //clientIds
                // Raw Set cast, so element types are not checked here either.
                msg.setClientIds((Set)value);
                break;
            case (short)48155:  //accountHash
                msg.setAccountHash((java.lang.Integer)value);
                break;
            case (short)48726:  //miniFx
                msg.setMiniFx((java.lang.Boolean)value);
                break;
            case (short)49028:  //maxAmount
                msg.setMaxAmount((java.math.BigDecimal)value);
                break;
            case (short)50846:  //currency
                msg.setCurrency((java.lang.String)value);
                break;
            case (short)52045:  //ratioPrecision
                msg.setRatioPrecision((java.math.BigDecimal)value);
                break;
            case (short)53962:  //allowSdex
                msg.setAllowSdex((java.lang.Integer)value);
                break;
            case (short)54459:  //fullReload
                msg.setFullReload((java.lang.Boolean)value);
                break;
            case (short)54941:  //global
                msg.setGlobal((java.lang.Boolean)value);
                break;
            case (short)56051:  //lpPammRate
                msg.setLpPammRate((java.math.BigDecimal)value);
                break;
            case (short)56179:  //executor
                msg.setExecutor((java.lang.Boolean)value);
                break;
            case (short)56275:  //weekendLeverage
                msg.setWeekendLeverage((java.lang.Integer)value);
                break;
            case (short)56780:  //leverage
                msg.setLeverage((java.lang.Integer)value);
                break;
            case (short)57005:  //fxcmAccountReset
                msg.setFxcmAccountReset((java.math.BigDecimal)value);
                break;
            case (short)60376:  //usableMargin
                msg.setUsableMargin((java.math.BigDecimal)value);
                break;
            case (short)61291:  //baseEquity
                msg.setBaseEquity((java.math.BigDecimal)value);
                break;
            case (short)62003:  //marginMode
                msg.setMarginMode((java.lang.Integer)value);
                break;
            case (short)62043:  //baseCcyRnd
                msg.setBaseCcyRnd((java.lang.Integer)value);
                break;
            case (short)63321:  //feedCommissionMapId
                msg.setFeedCommissionMapId((java.lang.Integer)value);
                break;
            case (short)63913:  //maxNop
                msg.setMaxNop((java.math.BigDecimal)value);
                break;
            case (short)64124:  //instrumentRatio
                // Raw Map cast; the map's keys and values are not checked before the setter
                // receives it.
                msg.setInstrumentRatio((Map)value);
                break;
            case (short)64419:  //feedCommision
                msg.setFeedCommision((java.math.BigDecimal)value);
                break;
            // 65038 wraps to −498, the largest of the negative ids, so it closes the negative
            // group before the positive ids begin.
            case (short)65038:  //equity
                msg.setEquity((java.math.BigDecimal)value);
                break;
            // First of the ids that fit in a short without wrapping; from here the cases ascend
            // from 34 to 32702.
            case (short)34:  //mergeDenied
                msg.setMergeDenied((java.lang.Boolean)value);
                break;
            case (short)307:  //useExternal
                msg.setUseExternal((java.lang.Boolean)value);
                break;
            case (short)2046:  //fundAccountId
                msg.setFundAccountId((java.lang.String)value);
                break;
            case (short)3227:  //pop
                msg.setPop((java.lang.Boolean)value);
                break;
            case (short)3690:  //roundScale
                msg.setRoundScale((java.lang.Integer)value);
                break;
            case (short)5643:  //maxOrders
                msg.setMaxOrders((java.lang.Integer)value);
                break;
            case (short)8863:  //locked
                msg.setLocked((java.lang.Boolean)value);
                break;
            case (short)9208:  //accountLoginId
                msg.setAccountLoginId((java.lang.String)value);
                break;
            case (short)9295:  //instrQuote
                msg.setInstrQuote((Map)value);
                break;
            case (short)10054:  //wlTimes
                msg.setWlTimes((java.lang.String)value);
                break;
            case (short)10663:  //feedCommissionMap
                msg.setFeedCommissionMap((Map)value);
                break;
            case (short)10848:  //accountProperties
                msg.setAccountProperties((Map)value);
                break;
            case (short)11418:  //instrumentLeverage
                msg.setInstrumentLeverage((Map)value);
                break;
            case (short)15664:  //recordCount
                msg.setRecordCount((java.lang.Integer)value);
                break;
            case (short)15729:  //sourceNode
                msg.setSourceNode((java.lang.String)value);
                break;
            case (short)15973:  //lpPamm
                msg.setLpPamm((java.lang.String)value);
                break;
            case (short)16705:  //fundRatio
                msg.setFundRatio((java.lang.Integer)value);
                break;
            case (short)17261:  //requestId
                msg.setRequestId((java.lang.String)value);
                break;
            case (short)18491:  //mcMode
                msg.setMcMode((java.lang.Integer)value);
                break;
            case (short)19937:  //executorType
                msg.setExecutorType((java.lang.Integer)value);
                break;
            case (short)20314:  //sdTrailingUsd
                msg.setSdTrailingUsd((java.math.BigDecimal)value);
                break;
            case (short)23032:  //wlFilter
                msg.setWlFilter((java.lang.Boolean)value);
                break;
            case (short)23441:  //primeBroker
                msg.setPrimeBroker((List)value);
                break;
            case (short)23693:  //minAmount
                msg.setMinAmount((java.math.BigDecimal)value);
                break;
            case (short)23778:  //fundRatiosExt
                msg.setFundRatiosExt((java.lang.String)value);
                break;
            case (short)24240:  //positionIds
                msg.setPositionIds((Set)value);
                break;
            case (short)24446:  //state
                // Cast to AccountState; a value decoded as any other type fails here.
                msg.setState((AccountState)value);
                break;
            case (short)24693:  //gat
                msg.setGat((java.lang.Integer)value);
                break;
            case (short)28132:  //sessionId
                msg.setSessionId((java.lang.String)value);
                break;
            case (short)29341:  //currencyExposureCalc
                msg.setCurrencyExposureCalc((java.lang.Boolean)value);
                break;
            case (short)29620:  //marginExt
                msg.setMarginExt((java.lang.String)value);
                break;
            case (short)30384:  //wlPartnerId
                msg.setWlPartnerId((java.lang.Integer)value);
                break;
            case (short)30429:  //clientSettings
                msg.setClientSettings((Map)value);
                break;
            case (short)32384:  //executorBlackList
                msg.setExecutorBlackList((List)value);
                break;
            case (short)32522:  //comm
                msg.setComm((java.math.BigDecimal)value);
                break;
            case (short)32541:  //expMapId
                msg.setExpMapId((java.lang.Integer)value);
                break;
            case (short)32702:  //wlFund
                msg.setWlFund((java.lang.String)value);
                break;
            // Ids with no case fall through silently. No exception is raised, so a misspelled or
            // unregistered id goes unnoticed on write.
            default:
                break;
        }
    }

    /**
     * Receives raw bytes for a compressed field. Every id, including every id registered in init,
     * reaches the default and returns without touching msg.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AccountInfoMessageLoad msg) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Reads one property of msg by id, returning it as Object for the encoder. Boolean fields go
     * through is-prefixed getters and the others through get-prefixed ones. The result is exactly
     * what the getter returns, so a null property comes back as null.
     */
    @Override
    public Object getFieldValue(short fieldId, AccountInfoMessageLoad msg) {
        switch (fieldId) {
            // Boolean-style property read through its is-getter; its class was registered as
            // Boolean.TYPE in init.
            case (short)33714:  //contest
                return msg.isContest();
            case (short)33937:  //mcEquityLimit
                return msg.getMcEquityLimit();
            case (short)34376:  //userId
                return msg.getUserId();
            case (short)34402:  //managementType
                return msg.getManagementType();
            case (short)34811:  //sdExecutionDelay
                return msg.getSdExecutionDelay();
            case (short)36047:  //synchRequestId
                return msg.getSynchRequestId();
            case (short)36971:  //clients
                // Returns the list the getter hands back, not a copy made here.
                return msg.getClients();
            case (short)37204:  //timestamp
                return msg.getTimestamp();
            case (short)37690:  //noRollover
                return msg.isNoRollover();
            case (short)38435:  //comVol
                return msg.getComVol();
            case (short)38642:  //balance
                return msg.getBalance();
            case (short)40173:  //mcLeverageUse
                return msg.getMcLeverageUse();
            case (short)41232:  //name
                return msg.getName();
            case (short)41557:  //orderGroupIdPrefix
                return msg.getOrderGroupIdPrefix();
            case (short)41968:  //counter
                return msg.getCounter();
            case (short)42058:  //sourceServiceType
                return msg.getSourceServiceType();
            case (short)42664:  //executionMode
                return msg.getExecutionMode();
            case (short)43097:  //maxNopPercent
                return msg.getMaxNopPercent();
            case (short)43681:  //maxGroups
                return msg.getMaxGroups();
            case (short)43738:  //riskBucketMultiplier
                return msg.getRiskBucketMultiplier();
            case (short)43955:  //noMc
                return msg.isNoMc();
            case (short)44389:  //comPipPerc
                return msg.getComPipPerc();
            case (short)44734:  //pl
                return msg.getPl();
            case (short)46101:  //onQuote
                return msg.isOnQuote();
            case (short)46256:  //comPip
                return msg.getComPip();
            case (short)46751:  //clientIds
                return msg.getClientIds();
            case (short)48155:  //accountHash
                return msg.getAccountHash();
            case (short)48726:  //miniFx
                return msg.isMiniFx();
            case (short)49028:  //maxAmount
                return msg.getMaxAmount();
            case (short)50846:  //currency
                return msg.getCurrency();
            case (short)52045:  //ratioPrecision
                return msg.getRatioPrecision();
            case (short)53962:  //allowSdex
                return msg.getAllowSdex();
            case (short)54459:  //fullReload
                return msg.isFullReload();
            case (short)54941:  //global
                return msg.isGlobal();
            case (short)56051:  //lpPammRate
                return msg.getLpPammRate();
            case (short)56179:  //executor
                return msg.isExecutor();
            case (short)56275:  //weekendLeverage
                return msg.getWeekendLeverage();
            case (short)56780:  //leverage
                return msg.getLeverage();
            case (short)57005:  //fxcmAccountReset
                return msg.getFxcmAccountReset();
            case (short)60376:  //usableMargin
                return msg.getUsableMargin();
            case (short)61291:  //baseEquity
                return msg.getBaseEquity();
            case (short)62003:  //marginMode
                return msg.getMarginMode();
            case (short)62043:  //baseCcyRnd
                return msg.getBaseCcyRnd();
            case (short)63321:  //feedCommissionMapId
                return msg.getFeedCommissionMapId();
            case (short)63913:  //maxNop
                return msg.getMaxNop();
            case (short)64124:  //instrumentRatio
                return msg.getInstrumentRatio();
            case (short)64419:  //feedCommision
                return msg.getFeedCommision();
            case (short)65038:  //equity
                return msg.getEquity();
            case (short)34:  //mergeDenied
                return msg.isMergeDenied();
            case (short)307:  //useExternal
                return msg.isUseExternal();
            case (short)2046:  //fundAccountId
                return msg.getFundAccountId();
            case (short)3227:  //pop
                return msg.isPop();
            case (short)3690:  //roundScale
                return msg.getRoundScale();
            case (short)5643:  //maxOrders
                return msg.getMaxOrders();
            case (short)8863:  //locked
                return msg.isLocked();
            case (short)9208:  //accountLoginId
                return msg.getAccountLoginId();
            case (short)9295:  //instrQuote
                return msg.getInstrQuote();
            case (short)10054:  //wlTimes
                return msg.getWlTimes();
            case (short)10663:  //feedCommissionMap
                return msg.getFeedCommissionMap();
            case (short)10848:  //accountProperties
                return msg.getAccountProperties();
            case (short)11418:  //instrumentLeverage
                return msg.getInstrumentLeverage();
            case (short)15664:  //recordCount
                return msg.getRecordCount();
            case (short)15729:  //sourceNode
                return msg.getSourceNode();
            case (short)15973:  //lpPamm
                return msg.getLpPamm();
            case (short)16705:  //fundRatio
                return msg.getFundRatio();
            case (short)17261:  //requestId
                return msg.getRequestId();
            case (short)18491:  //mcMode
                return msg.getMcMode();
            case (short)19937:  //executorType
                return msg.getExecutorType();
            case (short)20314:  //sdTrailingUsd
                return msg.getSdTrailingUsd();
            case (short)23032:  //wlFilter
                return msg.isWlFilter();
            case (short)23441:  //primeBroker
                return msg.getPrimeBroker();
            case (short)23693:  //minAmount
                return msg.getMinAmount();
            case (short)23778:  //fundRatiosExt
                return msg.getFundRatiosExt();
            case (short)24240:  //positionIds
                return msg.getPositionIds();
            case (short)24446:  //state
                // Returns the AccountState held by msg, the same type the setter case casts to.
                return msg.getState();
            case (short)24693:  //gat
                return msg.getGat();
            case (short)28132:  //sessionId
                return msg.getSessionId();
            case (short)29341:  //currencyExposureCalc
                return msg.isCurrencyExposureCalc();
            case (short)29620:  //marginExt
                return msg.getMarginExt();
            case (short)30384:  //wlPartnerId
                return msg.getWlPartnerId();
            case (short)30429:  //clientSettings
                return msg.getClientSettings();
            case (short)32384:  //executorBlackList
                return msg.getExecutorBlackList();
            case (short)32522:  //comm
                return msg.getComm();
            case (short)32541:  //expMapId
                return msg.getExpMapId();
            case (short)32702:  //wlFund
                return msg.getWlFund();
            // An unknown id also yields null, so a caller cannot tell an unregistered id from a
            // registered field whose value is null.
            default:
                return null;
        }
    }

    /**
     * Lazy-decoding setter: every id reaches the default, so the byte array is never stored and
     * msg is left unchanged.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AccountInfoMessageLoad msg) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Lazy-decoding getter: returns null for every id, since no case exists.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AccountInfoMessageLoad msg) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Compressed getter: returns null for every id, matching setCompressedFieldValue, which stores
     * nothing.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, AccountInfoMessageLoad msg) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Builds a new, empty message on each call, so values set on one instance never appear in
     * another.
     */
    @Override
    public AccountInfoMessageLoad createNewInstance() {
        return new AccountInfoMessageLoad();
    }

}
