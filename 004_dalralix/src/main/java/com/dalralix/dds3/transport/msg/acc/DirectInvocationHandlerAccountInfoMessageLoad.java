/*
 * Maps the fields of AccountInfoMessageLoad to short numeric IDs so that code built on the binary
 * DirectInvocationHandler base class can read and write each field by ID. init registers each
 * field's name, ID and Java type through the inherited addField. getFieldValue and setFieldValue
 * then switch on those same IDs to call the message's matching getter or setter. createNewInstance
 * supplies an empty message for setFieldValue to fill. The compressed and lazy-decoding hooks have
 * empty switches, so for this message they return null or do nothing whatever ID they get. Any new
 * field needs one ID, used the same way in init and in both switches.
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
 * The type parameter binds every callback to AccountInfoMessageLoad, so getFieldValue and
 * setFieldValue receive the message without a cast and createNewInstance returns it directly.
 */
public class DirectInvocationHandlerAccountInfoMessageLoad extends DirectInvocationHandler<AccountInfoMessageLoad> {

    /**
     * Fixed serialization version for this handler. Under standard Java serialization, changing it
     * makes data written with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 222000001934692240L;

    /**
     * Registers one FieldInfo per message field through the inherited addField, in the order
     * written here. Each entry pairs the field name with its wire ID and the Java type of its
     * value. The IDs are the same constants used as case labels in getFieldValue and
     * setFieldValue. A field added here without matching cases would be registered but would read
     * as null and its writes would be ignored. Calling init again repeats every addField call with
     * the same entries; the effect depends on addField.
     */
    public void init() {
        // One local is reused for every entry. The wildcard type only holds the reference: the
        // constructor calls below use the raw FieldInfo type, so they compile with unchecked
        // warnings rather than checked generics.
        FieldInfo<?> fi = null;
        // The short cast is needed because the constructor takes a short ID. Every literal in this
        // method lies within the short range of -32768 to 32767, so no cast here wraps around.
        // Negative IDs such as -30725 are ordinary short values.
        fi = new FieldInfo("fundAccountId", (short) 2046, String.class);
        addField(fi);
        fi = new FieldInfo("fundRatio", (short) 16705, Integer.class);
        addField(fi);
        // Collection fields are registered by raw interface type only (List here, with Set and Map
        // below), so FieldInfo records no element types. setFieldValue likewise passes these
        // values on with raw casts.
        fi = new FieldInfo("executorBlackList", (short) 32384, List.class);
        addField(fi);
        // Numeric fields are registered with wrapper classes such as Long and Integer, and
        // setFieldValue casts the incoming value to those same wrappers.
        fi = new FieldInfo("sdExecutionDelay", (short) -30725, Long.class);
        addField(fi);
        // Decimal values use BigDecimal, and setFieldValue casts them to BigDecimal. A Double or
        // String sent under this ID would therefore fail at the cast rather than be converted.
        fi = new FieldInfo("sdTrailingUsd", (short) 20314, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("gat", (short) 24693, Integer.class);
        addField(fi);
        fi = new FieldInfo("recordCount", (short) 15664, Integer.class);
        addField(fi);
        fi = new FieldInfo("primeBroker", (short) 23441, List.class);
        addField(fi);
        // Map-typed fields keep their key and value types unrecorded here. Whatever map the
        // decoder builds is what setFieldValue hands to the setter.
        fi = new FieldInfo("accountProperties", (short) 10848, Map.class);
        addField(fi);
        fi = new FieldInfo("wlFund", (short) 32702, String.class);
        addField(fi);
        // Boolean fields are registered with the primitive type boolean.class. getFieldValue
        // returns them autoboxed as Boolean, and setFieldValue casts the incoming Object to
        // Boolean.
        fi = new FieldInfo("wlFilter", (short) 23032, boolean.class);
        addField(fi);
        fi = new FieldInfo("allowSdex", (short) -11574, Integer.class);
        addField(fi);
        fi = new FieldInfo("fullReload", (short) -11077, boolean.class);
        addField(fi);
        fi = new FieldInfo("fundRatiosExt", (short) 23778, String.class);
        addField(fi);
        fi = new FieldInfo("roundScale", (short) 3690, Integer.class);
        addField(fi);
        fi = new FieldInfo("ratioPrecision", (short) -13491, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("currencyExposureCalc", (short) 29341, boolean.class);
        addField(fi);
        fi = new FieldInfo("noRollover", (short) -27846, boolean.class);
        addField(fi);
        fi = new FieldInfo("managementType", (short) -31134, Integer.class);
        addField(fi);
        fi = new FieldInfo("lpPamm", (short) 15973, String.class);
        addField(fi);
        fi = new FieldInfo("lpPammRate", (short) -9485, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("pop", (short) 3227, boolean.class);
        addField(fi);
        fi = new FieldInfo("instrumentLeverage", (short) 11418, Map.class);
        addField(fi);
        fi = new FieldInfo("instrumentRatio", (short) -1412, Map.class);
        addField(fi);
        fi = new FieldInfo("clientSettings", (short) 30429, Map.class);
        addField(fi);
        fi = new FieldInfo("positionIds", (short) 24240, Set.class);
        addField(fi);
        fi = new FieldInfo("comVol", (short) -27101, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("comPip", (short) -19280, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("comPipPerc", (short) -21147, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("miniFx", (short) -16810, boolean.class);
        addField(fi);
        fi = new FieldInfo("minAmount", (short) 23693, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("maxAmount", (short) -16508, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("mcEquityLimit", (short) -31599, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("mcLeverageUse", (short) -25363, Integer.class);
        addField(fi);
        fi = new FieldInfo("weekendLeverage", (short) -9261, Integer.class);
        addField(fi);
        fi = new FieldInfo("useExternal", (short) 307, boolean.class);
        addField(fi);
        fi = new FieldInfo("maxGroups", (short) -21855, Integer.class);
        addField(fi);
        fi = new FieldInfo("maxOrders", (short) 5643, Integer.class);
        addField(fi);
        fi = new FieldInfo("mcMode", (short) 18491, Integer.class);
        addField(fi);
        fi = new FieldInfo("marginMode", (short) -3533, Integer.class);
        addField(fi);
        fi = new FieldInfo("executionMode", (short) -22872, Integer.class);
        addField(fi);
        fi = new FieldInfo("clients", (short) -28565, List.class);
        addField(fi);
        fi = new FieldInfo("clientIds", (short) -18785, Set.class);
        addField(fi);
        fi = new FieldInfo("fxcmAccountReset", (short) -8531, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("executorType", (short) 19937, Integer.class);
        addField(fi);
        fi = new FieldInfo("wlPartnerId", (short) 30384, Integer.class);
        addField(fi);
        fi = new FieldInfo("feedCommissionMapId", (short) -2215, Integer.class);
        addField(fi);
        fi = new FieldInfo("feedCommissionMap", (short) 10663, Map.class);
        addField(fi);
        fi = new FieldInfo("wlTimes", (short) 10054, String.class);
        addField(fi);
        fi = new FieldInfo("orderGroupIdPrefix", (short) -23979, String.class);
        addField(fi);
        fi = new FieldInfo("contest", (short) -31822, boolean.class);
        addField(fi);
        fi = new FieldInfo("locked", (short) 8863, boolean.class);
        addField(fi);
        fi = new FieldInfo("mergeDenied", (short) 34, boolean.class);
        addField(fi);
        fi = new FieldInfo("marginExt", (short) 29620, String.class);
        addField(fi);
        fi = new FieldInfo("expMapId", (short) 32541, Integer.class);
        addField(fi);
        fi = new FieldInfo("baseCcyRnd", (short) -3493, Integer.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fi);
        fi = new FieldInfo("maxNop", (short) -1623, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("maxNopPercent", (short) -22439, Integer.class);
        addField(fi);
        fi = new FieldInfo("riskBucketMultiplier", (short) -21798, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("balance", (short) -26894, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("currency", (short) -14690, String.class);
        addField(fi);
        fi = new FieldInfo("equity", (short) -498, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("baseEquity", (short) -4245, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("usableMargin", (short) -5160, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("leverage", (short) -8756, Integer.class);
        addField(fi);
        fi = new FieldInfo("global", (short) -10595, boolean.class);
        addField(fi);
        // This is the only field whose type comes from the project's own types package rather than
        // the JDK. setFieldValue casts its value to AccountState.
        fi = new FieldInfo("state", (short) 24446, AccountState.class);
        addField(fi);
        fi = new FieldInfo("onQuote", (short) -19435, boolean.class);
        addField(fi);
        fi = new FieldInfo("executor", (short) -9357, boolean.class);
        addField(fi);
        fi = new FieldInfo("noMc", (short) -21581, boolean.class);
        addField(fi);
        fi = new FieldInfo("instrQuote", (short) 9295, Map.class);
        addField(fi);
        fi = new FieldInfo("accountHash", (short) -17381, Integer.class);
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
        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);
    }

    /**
     * Reads one field by its wire ID and returns it boxed as Object: boolean getters become
     * Boolean, and other getters are returned as their wrapper or reference type. An ID with no
     * case leaves fieldValue at null, so a null result cannot tell an unknown ID from a field
     * whose getter returned null. For example, fieldID -26894 selects getBalance and returns the
     * BigDecimal balance, while fieldID 1 matches no case and returns null.
     */
    @Override
    public Object getFieldValue(short fieldID, AccountInfoMessageLoad msg) {
        Object fieldValue = null;
        // Java requires each case label to be a distinct constant that fits in short, so a
        // duplicated ID here fails compilation. The cases are listed in ascending ID order; that
        // order has no effect on which case runs.
        switch (fieldID) {
            // Each case calls exactly one getter and then breaks, so no case falls through into
            // the next.
            case -31822:
                fieldValue = msg.isContest();
                break;
            case -31599:
                fieldValue = msg.getMcEquityLimit();
                break;
            case -31160:
                fieldValue = msg.getUserId();
                break;
            case -31134:
                fieldValue = msg.getManagementType();
                break;
            case -30725:
                fieldValue = msg.getSdExecutionDelay();
                break;
            case -29489:
                fieldValue = msg.getSynchRequestId();
                break;
            case -28565:
                fieldValue = msg.getClients();
                break;
            case -28332:
                fieldValue = msg.getTimestamp();
                break;
            case -27846:
                fieldValue = msg.isNoRollover();
                break;
            case -27101:
                fieldValue = msg.getComVol();
                break;
            case -26894:
                fieldValue = msg.getBalance();
                break;
            case -25363:
                fieldValue = msg.getMcLeverageUse();
                break;
            case -23979:
                fieldValue = msg.getOrderGroupIdPrefix();
                break;
            case -23568:
                fieldValue = msg.getCounter();
                break;
            case -23478:
                fieldValue = msg.getSourceServiceType();
                break;
            case -22872:
                fieldValue = msg.getExecutionMode();
                break;
            case -22439:
                fieldValue = msg.getMaxNopPercent();
                break;
            case -21855:
                fieldValue = msg.getMaxGroups();
                break;
            case -21798:
                fieldValue = msg.getRiskBucketMultiplier();
                break;
            case -21581:
                fieldValue = msg.isNoMc();
                break;
            case -21147:
                fieldValue = msg.getComPipPerc();
                break;
            case -19435:
                fieldValue = msg.isOnQuote();
                break;
            case -19280:
                fieldValue = msg.getComPip();
                break;
            case -18785:
                fieldValue = msg.getClientIds();
                break;
            case -17381:
                fieldValue = msg.getAccountHash();
                break;
            case -16810:
                fieldValue = msg.isMiniFx();
                break;
            case -16508:
                fieldValue = msg.getMaxAmount();
                break;
            case -14690:
                fieldValue = msg.getCurrency();
                break;
            case -13491:
                fieldValue = msg.getRatioPrecision();
                break;
            case -11574:
                fieldValue = msg.getAllowSdex();
                break;
            case -11077:
                fieldValue = msg.isFullReload();
                break;
            case -10595:
                fieldValue = msg.isGlobal();
                break;
            case -9485:
                fieldValue = msg.getLpPammRate();
                break;
            case -9357:
                fieldValue = msg.isExecutor();
                break;
            case -9261:
                fieldValue = msg.getWeekendLeverage();
                break;
            case -8756:
                fieldValue = msg.getLeverage();
                break;
            case -8531:
                fieldValue = msg.getFxcmAccountReset();
                break;
            case -5160:
                fieldValue = msg.getUsableMargin();
                break;
            case -4245:
                fieldValue = msg.getBaseEquity();
                break;
            case -3533:
                fieldValue = msg.getMarginMode();
                break;
            case -3493:
                fieldValue = msg.getBaseCcyRnd();
                break;
            case -2215:
                fieldValue = msg.getFeedCommissionMapId();
                break;
            case -1623:
                fieldValue = msg.getMaxNop();
                break;
            case -1412:
                fieldValue = msg.getInstrumentRatio();
                break;
            case -498:
                fieldValue = msg.getEquity();
                break;
            case 34:
                fieldValue = msg.isMergeDenied();
                break;
            case 307:
                fieldValue = msg.isUseExternal();
                break;
            case 2046:
                fieldValue = msg.getFundAccountId();
                break;
            case 3227:
                fieldValue = msg.isPop();
                break;
            case 3690:
                fieldValue = msg.getRoundScale();
                break;
            case 5643:
                fieldValue = msg.getMaxOrders();
                break;
            case 8863:
                fieldValue = msg.isLocked();
                break;
            case 9208:
                fieldValue = msg.getAccountLoginId();
                break;
            case 9295:
                fieldValue = msg.getInstrQuote();
                break;
            case 10054:
                fieldValue = msg.getWlTimes();
                break;
            case 10663:
                fieldValue = msg.getFeedCommissionMap();
                break;
            case 10848:
                fieldValue = msg.getAccountProperties();
                break;
            case 11418:
                fieldValue = msg.getInstrumentLeverage();
                break;
            case 15664:
                fieldValue = msg.getRecordCount();
                break;
            case 15729:
                fieldValue = msg.getSourceNode();
                break;
            case 15973:
                fieldValue = msg.getLpPamm();
                break;
            case 16705:
                fieldValue = msg.getFundRatio();
                break;
            case 17261:
                fieldValue = msg.getRequestId();
                break;
            case 18491:
                fieldValue = msg.getMcMode();
                break;
            case 19937:
                fieldValue = msg.getExecutorType();
                break;
            case 20314:
                fieldValue = msg.getSdTrailingUsd();
                break;
            case 23032:
                fieldValue = msg.isWlFilter();
                break;
            case 23441:
                fieldValue = msg.getPrimeBroker();
                break;
            case 23693:
                fieldValue = msg.getMinAmount();
                break;
            case 23778:
                fieldValue = msg.getFundRatiosExt();
                break;
            case 24240:
                fieldValue = msg.getPositionIds();
                break;
            case 24446:
                fieldValue = msg.getState();
                break;
            case 24693:
                fieldValue = msg.getGat();
                break;
            case 28132:
                fieldValue = msg.getSessionId();
                break;
            case 29341:
                fieldValue = msg.isCurrencyExposureCalc();
                break;
            case 29620:
                fieldValue = msg.getMarginExt();
                break;
            case 30384:
                fieldValue = msg.getWlPartnerId();
                break;
            case 30429:
                fieldValue = msg.getClientSettings();
                break;
            case 32384:
                fieldValue = msg.getExecutorBlackList();
                break;
            case 32541:
                fieldValue = msg.getExpMapId();
                break;
            case 32702:
                fieldValue = msg.getWlFund();
                break;
        }

        // Single return point, reached with null when no case matched.
        return fieldValue;
    }

    /**
     * No field of this message has a compressed form. The switch has no cases, so the method
     * returns null for every fieldID, including the IDs that getFieldValue handles.
     */
    public byte[] getCompressedFieldValue(short fieldID, AccountInfoMessageLoad msg) {
        byte[] fieldValue = null;
        switch (fieldID) {
        }

        return fieldValue;
    }

    /**
     * Same shape as getCompressedFieldValue, for lazy decoding. The empty switch leaves fieldValue
     * null, so every ID yields null and the message is never read.
     */
    public byte[] getLazyDecodingFieldValue(short fieldID, AccountInfoMessageLoad msg) {
        byte[] fieldValue = null;
        switch (fieldID) {
        }

        return fieldValue;
    }

    /**
     * Writes one decoded value into the message by wire ID, casting the Object to the type the
     * matching setter takes. A value of the wrong type throws ClassCastException at the cast,
     * before the setter runs. For example, fieldID -26894 with an Integer fails, while a
     * BigDecimal reaches setBalance. A null value passes every cast and reaches the setter as
     * null. An ID with no case is ignored without error, leaving the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldID, Object fieldValue, AccountInfoMessageLoad msg) {
        // The case labels match those in getFieldValue one for one. A value read under an ID is
        // therefore written back through the setter paired with the getter it came from.
        switch (fieldID) {
            case -31822:
                // Boolean fields are cast to the wrapper Boolean because the value arrives as
                // Object, matching what getFieldValue returns for the same ID.
                msg.setContest((Boolean) fieldValue);
                break;
            case -31599:
                msg.setMcEquityLimit((BigDecimal) fieldValue);
                break;
            case -31160:
                msg.setUserId((String) fieldValue);
                break;
            case -31134:
                msg.setManagementType((Integer) fieldValue);
                break;
            case -30725:
                msg.setSdExecutionDelay((Long) fieldValue);
                break;
            case -29489:
                msg.setSynchRequestId((Long) fieldValue);
                break;
            case -28565:
                // Raw List, Set and Map casts check only the collection interface, not its
                // elements. The collection reference is handed to the setter as received.
                msg.setClients((List) fieldValue);
                break;
            case -28332:
                msg.setTimestamp((Long) fieldValue);
                break;
            case -27846:
                msg.setNoRollover((Boolean) fieldValue);
                break;
            case -27101:
                msg.setComVol((BigDecimal) fieldValue);
                break;
            case -26894:
                msg.setBalance((BigDecimal) fieldValue);
                break;
            case -25363:
                msg.setMcLeverageUse((Integer) fieldValue);
                break;
            case -23979:
                msg.setOrderGroupIdPrefix((String) fieldValue);
                break;
            case -23568:
                msg.setCounter((Long) fieldValue);
                break;
            case -23478:
                msg.setSourceServiceType((String) fieldValue);
                break;
            case -22872:
                msg.setExecutionMode((Integer) fieldValue);
                break;
            case -22439:
                msg.setMaxNopPercent((Integer) fieldValue);
                break;
            case -21855:
                msg.setMaxGroups((Integer) fieldValue);
                break;
            case -21798:
                msg.setRiskBucketMultiplier((BigDecimal) fieldValue);
                break;
            case -21581:
                msg.setNoMc((Boolean) fieldValue);
                break;
            case -21147:
                msg.setComPipPerc((BigDecimal) fieldValue);
                break;
            case -19435:
                msg.setOnQuote((Boolean) fieldValue);
                break;
            case -19280:
                msg.setComPip((BigDecimal) fieldValue);
                break;
            case -18785:
                msg.setClientIds((Set) fieldValue);
                break;
            case -17381:
                msg.setAccountHash((Integer) fieldValue);
                break;
            case -16810:
                msg.setMiniFx((Boolean) fieldValue);
                break;
            case -16508:
                msg.setMaxAmount((BigDecimal) fieldValue);
                break;
            case -14690:
                msg.setCurrency((String) fieldValue);
                break;
            case -13491:
                msg.setRatioPrecision((BigDecimal) fieldValue);
                break;
            case -11574:
                msg.setAllowSdex((Integer) fieldValue);
                break;
            case -11077:
                msg.setFullReload((Boolean) fieldValue);
                break;
            case -10595:
                msg.setGlobal((Boolean) fieldValue);
                break;
            case -9485:
                msg.setLpPammRate((BigDecimal) fieldValue);
                break;
            case -9357:
                msg.setExecutor((Boolean) fieldValue);
                break;
            case -9261:
                msg.setWeekendLeverage((Integer) fieldValue);
                break;
            case -8756:
                msg.setLeverage((Integer) fieldValue);
                break;
            case -8531:
                msg.setFxcmAccountReset((BigDecimal) fieldValue);
                break;
            case -5160:
                msg.setUsableMargin((BigDecimal) fieldValue);
                break;
            case -4245:
                msg.setBaseEquity((BigDecimal) fieldValue);
                break;
            case -3533:
                msg.setMarginMode((Integer) fieldValue);
                break;
            case -3493:
                msg.setBaseCcyRnd((Integer) fieldValue);
                break;
            case -2215:
                msg.setFeedCommissionMapId((Integer) fieldValue);
                break;
            case -1623:
                msg.setMaxNop((BigDecimal) fieldValue);
                break;
            case -1412:
                msg.setInstrumentRatio((Map) fieldValue);
                break;
            case -498:
                msg.setEquity((BigDecimal) fieldValue);
                break;
            case 34:
                msg.setMergeDenied((Boolean) fieldValue);
                break;
            case 307:
                msg.setUseExternal((Boolean) fieldValue);
                break;
            case 2046:
                msg.setFundAccountId((String) fieldValue);
                break;
            case 3227:
                msg.setPop((Boolean) fieldValue);
                break;
            case 3690:
                msg.setRoundScale((Integer) fieldValue);
                break;
            case 5643:
                msg.setMaxOrders((Integer) fieldValue);
                break;
            case 8863:
                msg.setLocked((Boolean) fieldValue);
                break;
            case 9208:
                msg.setAccountLoginId((String) fieldValue);
                break;
            case 9295:
                msg.setInstrQuote((Map) fieldValue);
                break;
            case 10054:
                msg.setWlTimes((String) fieldValue);
                break;
            case 10663:
                msg.setFeedCommissionMap((Map) fieldValue);
                break;
            case 10848:
                msg.setAccountProperties((Map) fieldValue);
                break;
            case 11418:
                msg.setInstrumentLeverage((Map) fieldValue);
                break;
            case 15664:
                msg.setRecordCount((Integer) fieldValue);
                break;
            case 15729:
                msg.setSourceNode((String) fieldValue);
                break;
            case 15973:
                msg.setLpPamm((String) fieldValue);
                break;
            case 16705:
                msg.setFundRatio((Integer) fieldValue);
                break;
            case 17261:
                msg.setRequestId((String) fieldValue);
                break;
            case 18491:
                msg.setMcMode((Integer) fieldValue);
                break;
            case 19937:
                msg.setExecutorType((Integer) fieldValue);
                break;
            case 20314:
                msg.setSdTrailingUsd((BigDecimal) fieldValue);
                break;
            case 23032:
                msg.setWlFilter((Boolean) fieldValue);
                break;
            case 23441:
                msg.setPrimeBroker((List) fieldValue);
                break;
            case 23693:
                msg.setMinAmount((BigDecimal) fieldValue);
                break;
            case 23778:
                msg.setFundRatiosExt((String) fieldValue);
                break;
            case 24240:
                msg.setPositionIds((Set) fieldValue);
                break;
            case 24446:
                // For this enum-typed field, the cast needs an AccountState instance already built
                // by the caller. This method does no conversion from names or ordinals.
                msg.setState((AccountState) fieldValue);
                break;
            case 24693:
                msg.setGat((Integer) fieldValue);
                break;
            case 28132:
                msg.setSessionId((String) fieldValue);
                break;
            case 29341:
                msg.setCurrencyExposureCalc((Boolean) fieldValue);
                break;
            case 29620:
                msg.setMarginExt((String) fieldValue);
                break;
            case 30384:
                msg.setWlPartnerId((Integer) fieldValue);
                break;
            case 30429:
                msg.setClientSettings((Map) fieldValue);
                break;
            case 32384:
                msg.setExecutorBlackList((List) fieldValue);
                break;
            case 32541:
                msg.setExpMapId((Integer) fieldValue);
                break;
            case 32702:
                msg.setWlFund((String) fieldValue);
                // After the last case the switch simply ends. IDs outside the cases above fall out
                // of the switch with no effect and no exception.
                break;
        }

    }

    /**
     * Counterpart of getCompressedFieldValue. With no cases, every call leaves the message
     * unchanged and never reads the byte array.
     */
    public void setCompressedFieldValue(short fieldID, byte[] fieldValue, AccountInfoMessageLoad msg) {
        switch (fieldID) {
        }

    }

    /**
     * Counterpart of getLazyDecodingFieldValue. The empty switch means raw bytes passed for any ID
     * are discarded and no field of the message is set.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldID, byte[] fieldValue, AccountInfoMessageLoad msg) {
        switch (fieldID) {
        }

    }


    /**
     * Each call builds a new AccountInfoMessageLoad with its no-argument constructor, so instances
     * are never shared between calls. The caller fills the new message field by field through
     * setFieldValue.
     */
    @Override
    public AccountInfoMessageLoad createNewInstance() {
        return new AccountInfoMessageLoad();
    }


}
