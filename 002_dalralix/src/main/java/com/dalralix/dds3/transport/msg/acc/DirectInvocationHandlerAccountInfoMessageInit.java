/*
 * Gives the binary protocol layer access to each field of AccountInfoMessageInit through a fixed
 * short id, by calling the message's getters and setters directly. init registers each field's
 * name, id and declared type. getFieldValue and setFieldValue switch on exactly those ids. The
 * fields from name onward use the same names, ids and types as
 * DirectInvocationHandlerAccountInfoMessage, so those fields keep the same id in both message
 * kinds. The compressed and lazy-decoding hooks handle no id: their getters return null and their
 * setters do nothing. createNewInstance yields the empty message that setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Reads and writes AccountInfoMessageInit fields by their binary field id.
 */
public class DirectInvocationHandlerAccountInfoMessageInit extends DirectInvocationHandler<AccountInfoMessageInit> {

    /**
     * A constant version id keeps Java serialization of this handler compatible for as long as the
     * value is unchanged.
     */
    private static final long serialVersionUID = 222000001934602170L;

    /**
     * Registers the fields specific to this message first, then the fields it shares with
     * AccountInfoMessage. Each FieldInfo carries the name, the short id and the declared type, and
     * is handed to addField in turn. An id entered here must also appear as a case label in both
     * getFieldValue and setFieldValue. Otherwise the field reads as null and writes to it are
     * ignored.
     */
    @Override
    public void init() {
        FieldInfo fieldInfo = null;
        // Map, Set and List fields record only the raw interface class. No element types are
        // checked here or in the raw casts of setFieldValue.
        fieldInfo = new FieldInfo("instrumentLeverage", (short) 11418, java.util.Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("instrumentRatio", (short) -1412, java.util.Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("clientSettings", (short) 30429, java.util.Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("positionIds", (short) 24240, java.util.Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("comVol", (short) -27101, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("comPip", (short) -19280, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("comPipPerc", (short) -21147, java.math.BigDecimal.class);
        addField(fieldInfo);
        // Fields registered with primitive boolean.class still reach setFieldValue as Object and
        // are cast to java.lang.Boolean. Callers must therefore supply Boolean objects, not
        // strings or numbers.
        fieldInfo = new FieldInfo("miniFx", (short) -16810, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("minAmount", (short) 23693, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("maxAmount", (short) -16508, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("mcEquityLimit", (short) -31599, java.math.BigDecimal.class);
        addField(fieldInfo);
        // Integer-typed fields need Integer values exactly. A Long or Short passed for one of them
        // fails the cast in setFieldValue.
        fieldInfo = new FieldInfo("mcLeverageUse", (short) -25363, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("weekendLeverage", (short) -9261, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("useExternal", (short) 307, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("maxGroups", (short) -21855, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("maxOrders", (short) 5643, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("mcMode", (short) 18491, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("marginMode", (short) -3533, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("executionMode", (short) -22872, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("clients", (short) -28565, java.util.List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("clientIds", (short) -18785, java.util.Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("fxcmAccountReset", (short) -8531, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("executorType", (short) 19937, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("wlPartnerId", (short) 30384, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("feedCommissionMapId", (short) -2215, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("feedCommissionMap", (short) 10663, java.util.Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("wlTimes", (short) 10054, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("orderGroupIdPrefix", (short) -23979, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("contest", (short) -31822, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("locked", (short) 8863, boolean.class);
        addField(fieldInfo);
        // Ids may be small or large, positive or negative. Only their agreement with the case
        // labels below matters. Here 34 is used for one field and 307 for another, and any short
        // value is valid.
        fieldInfo = new FieldInfo("mergeDenied", (short) 34, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("marginExt", (short) 29620, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("expMapId", (short) 32541, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("baseCcyRnd", (short) -3493, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sessionId", (short) 28132, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("maxNop", (short) -1623, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("maxNopPercent", (short) -22439, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("riskBucketMultiplier", (short) -21798, java.math.BigDecimal.class);
        addField(fieldInfo);
        // From here on the names, ids and types repeat those of
        // DirectInvocationHandlerAccountInfoMessage. To keep a shared field on the same id in both
        // handlers, change it in both files together.
        fieldInfo = new FieldInfo("name", (short) -24304, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("balance", (short) -26894, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("currency", (short) -14690, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("equity", (short) -498, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("baseEquity", (short) -4245, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("usableMargin", (short) -5160, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("leverage", (short) -8756, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("global", (short) -10595, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("feedCommision", (short) -1117, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("pl", (short) -20802, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("comm", (short) 32522, java.math.BigDecimal.class);
        addField(fieldInfo);
        // The state field is declared with the AccountState type, and setFieldValue casts to that
        // same type. An object of any other type throws ClassCastException.
        fieldInfo = new FieldInfo("state", (short) 24446, com.dalralix.dds3.transport.msg.types.AccountState.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("onQuote", (short) -19435, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("executor", (short) -9357, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("noMc", (short) -21581, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("instrQuote", (short) 9295, java.util.Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountHash", (short) -17381, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);
        // timestamp and counter are declared as Long. An Integer value for either is rejected by
        // the cast in setFieldValue, even when the number fits.
        fieldInfo = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    /**
     * Reads one field by id by calling the matching getter and returning its result as Object,
     * with primitives boxed. For example, id 11418 returns msg.getInstrumentLeverage() and id
     * -24304 returns msg.getName(). Because the shared fields keep their ids, one id reads the
     * same field from either message kind.
     */
    @Override
    public java.lang.Object getFieldValue(short id, AccountInfoMessageInit msg) {
        Object result = null;
        switch(id){
            case (short)11418:
                result = msg.getInstrumentLeverage();
                break;
            case (short)-1412:
                result = msg.getInstrumentRatio();
                break;
            case (short)30429:
                result = msg.getClientSettings();
                break;
            case (short)24240:
                result = msg.getPositionIds();
                break;
            case (short)-27101:
                result = msg.getComVol();
                break;
            case (short)-19280:
                result = msg.getComPip();
                break;
            case (short)-21147:
                result = msg.getComPipPerc();
                break;
            // Boolean fields are read through is-style getters. The value is stored in Object, so
            // a primitive result is autoboxed to Boolean.
            case (short)-16810:
                result = msg.isMiniFx();
                break;
            case (short)23693:
                result = msg.getMinAmount();
                break;
            case (short)-16508:
                result = msg.getMaxAmount();
                break;
            case (short)-31599:
                result = msg.getMcEquityLimit();
                break;
            case (short)-25363:
                result = msg.getMcLeverageUse();
                break;
            case (short)-9261:
                result = msg.getWeekendLeverage();
                break;
            case (short)307:
                result = msg.isUseExternal();
                break;
            case (short)-21855:
                result = msg.getMaxGroups();
                break;
            case (short)5643:
                result = msg.getMaxOrders();
                break;
            case (short)18491:
                result = msg.getMcMode();
                break;
            case (short)-3533:
                result = msg.getMarginMode();
                break;
            case (short)-22872:
                result = msg.getExecutionMode();
                break;
            // The stored List is handed back as the getter returns it. This method makes no copy
            // of its own.
            case (short)-28565:
                result = msg.getClients();
                break;
            case (short)-18785:
                result = msg.getClientIds();
                break;
            case (short)-8531:
                result = msg.getFxcmAccountReset();
                break;
            case (short)19937:
                result = msg.getExecutorType();
                break;
            case (short)30384:
                result = msg.getWlPartnerId();
                break;
            case (short)-2215:
                result = msg.getFeedCommissionMapId();
                break;
            case (short)10663:
                result = msg.getFeedCommissionMap();
                break;
            case (short)10054:
                result = msg.getWlTimes();
                break;
            case (short)-23979:
                result = msg.getOrderGroupIdPrefix();
                break;
            case (short)-31822:
                result = msg.isContest();
                break;
            case (short)8863:
                result = msg.isLocked();
                break;
            case (short)34:
                result = msg.isMergeDenied();
                break;
            case (short)29620:
                result = msg.getMarginExt();
                break;
            case (short)32541:
                result = msg.getExpMapId();
                break;
            case (short)-3493:
                result = msg.getBaseCcyRnd();
                break;
            case (short)28132:
                result = msg.getSessionId();
                break;
            case (short)-1623:
                result = msg.getMaxNop();
                break;
            case (short)-22439:
                result = msg.getMaxNopPercent();
                break;
            case (short)-21798:
                result = msg.getRiskBucketMultiplier();
                break;
            // The cases from here down cover the fields shared with AccountInfoMessage, with the
            // same ids as in that handler's switch.
            case (short)-24304:
                result = msg.getName();
                break;
            case (short)-26894:
                result = msg.getBalance();
                break;
            case (short)-14690:
                result = msg.getCurrency();
                break;
            case (short)-498:
                result = msg.getEquity();
                break;
            case (short)-4245:
                result = msg.getBaseEquity();
                break;
            case (short)-5160:
                result = msg.getUsableMargin();
                break;
            case (short)-8756:
                result = msg.getLeverage();
                break;
            case (short)-10595:
                result = msg.isGlobal();
                break;
            case (short)-1117:
                result = msg.getFeedCommision();
                break;
            case (short)-20802:
                result = msg.getPl();
                break;
            case (short)32522:
                result = msg.getComm();
                break;
            case (short)24446:
                result = msg.getState();
                break;
            case (short)-19435:
                result = msg.isOnQuote();
                break;
            case (short)-9357:
                result = msg.isExecutor();
                break;
            case (short)-21581:
                result = msg.isNoMc();
                break;
            case (short)9295:
                result = msg.getInstrQuote();
                break;
            case (short)-17381:
                result = msg.getAccountHash();
                break;
            case (short)-29489:
                result = msg.getSynchRequestId();
                break;
            case (short)-31160:
                result = msg.getUserId();
                break;
            case (short)17261:
                result = msg.getRequestId();
                break;
            case (short)9208:
                result = msg.getAccountLoginId();
                break;
            case (short)15729:
                result = msg.getSourceNode();
                break;
            case (short)-23478:
                result = msg.getSourceServiceType();
                break;
            case (short)-28332:
                result = msg.getTimestamp();
                break;
            case (short)-23568:
                result = msg.getCounter();
                break;
            // An id with no case, such as 12345, returns null. The caller cannot tell this from a
            // known field whose getter returned null.
            default:
                break;
        }
        return result;
    }

    /**
     * No field of this message has a compressed form, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, AccountInfoMessageInit msg) {
        switch(id){
            default:
                return null;
        }
    }

    /**
     * Writes one field by id. The value is cast to the setter's parameter type, so it must already
     * be that exact object type; no conversion is attempted. Java rejects duplicate case labels,
     * so each id selects at most one setter.
     */
    @Override
    public void setFieldValue(short id, java.lang.Object value, AccountInfoMessageInit msg) {
        switch(id) {
            case (short)11418:
                // The raw Map cast accepts any Map regardless of its contents. Element types are
                // not checked, so a map with wrong element types fails only later, where its
                // entries are used.
                msg.setInstrumentLeverage((java.util.Map)value);
                break;
            case (short)-1412:
                msg.setInstrumentRatio((java.util.Map)value);
                break;
            case (short)30429:
                msg.setClientSettings((java.util.Map)value);
                break;
            case (short)24240:
                // The value must implement Set. A List of ids, for example, fails this cast with
                // ClassCastException.
                msg.setPositionIds((java.util.Set)value);
                break;
            case (short)-27101:
                msg.setComVol((java.math.BigDecimal)value);
                break;
            case (short)-19280:
                msg.setComPip((java.math.BigDecimal)value);
                break;
            case (short)-21147:
                msg.setComPipPerc((java.math.BigDecimal)value);
                break;
            case (short)-16810:
                // A non-Boolean value, for example the String "true", throws ClassCastException
                // here before setMiniFx runs.
                msg.setMiniFx((java.lang.Boolean)value);
                break;
            case (short)23693:
                msg.setMinAmount((java.math.BigDecimal)value);
                break;
            case (short)-16508:
                msg.setMaxAmount((java.math.BigDecimal)value);
                break;
            case (short)-31599:
                msg.setMcEquityLimit((java.math.BigDecimal)value);
                break;
            case (short)-25363:
                msg.setMcLeverageUse((java.lang.Integer)value);
                break;
            case (short)-9261:
                msg.setWeekendLeverage((java.lang.Integer)value);
                break;
            case (short)307:
                msg.setUseExternal((java.lang.Boolean)value);
                break;
            case (short)-21855:
                msg.setMaxGroups((java.lang.Integer)value);
                break;
            case (short)5643:
                msg.setMaxOrders((java.lang.Integer)value);
                break;
            case (short)18491:
                msg.setMcMode((java.lang.Integer)value);
                break;
            case (short)-3533:
                msg.setMarginMode((java.lang.Integer)value);
                break;
            case (short)-22872:
                msg.setExecutionMode((java.lang.Integer)value);
                break;
            case (short)-28565:
                // Any List implementation is accepted, and the raw cast leaves its elements
                // unchecked.
                msg.setClients((java.util.List)value);
                break;
            case (short)-18785:
                msg.setClientIds((java.util.Set)value);
                break;
            case (short)-8531:
                msg.setFxcmAccountReset((java.math.BigDecimal)value);
                break;
            case (short)19937:
                msg.setExecutorType((java.lang.Integer)value);
                break;
            case (short)30384:
                msg.setWlPartnerId((java.lang.Integer)value);
                break;
            case (short)-2215:
                msg.setFeedCommissionMapId((java.lang.Integer)value);
                break;
            case (short)10663:
                msg.setFeedCommissionMap((java.util.Map)value);
                break;
            case (short)10054:
                msg.setWlTimes((java.lang.String)value);
                break;
            case (short)-23979:
                msg.setOrderGroupIdPrefix((java.lang.String)value);
                break;
            case (short)-31822:
                msg.setContest((java.lang.Boolean)value);
                break;
            case (short)8863:
                msg.setLocked((java.lang.Boolean)value);
                break;
            case (short)34:
                msg.setMergeDenied((java.lang.Boolean)value);
                break;
            case (short)29620:
                msg.setMarginExt((java.lang.String)value);
                break;
            case (short)32541:
                msg.setExpMapId((java.lang.Integer)value);
                break;
            case (short)-3493:
                msg.setBaseCcyRnd((java.lang.Integer)value);
                break;
            case (short)28132:
                msg.setSessionId((java.lang.String)value);
                break;
            case (short)-1623:
                msg.setMaxNop((java.math.BigDecimal)value);
                break;
            case (short)-22439:
                // The cast needs an Integer. Passing Long.valueOf(50) for id -22439 throws
                // ClassCastException, since boxed numbers are not widened or narrowed by a cast.
                msg.setMaxNopPercent((java.lang.Integer)value);
                break;
            case (short)-21798:
                msg.setRiskBucketMultiplier((java.math.BigDecimal)value);
                break;
            // The setters from here down cover the shared fields and match
            // DirectInvocationHandlerAccountInfoMessage id for id. A value written under one of
            // these ids lands in the same field for either message kind.
            case (short)-24304:
                msg.setName((java.lang.String)value);
                break;
            case (short)-26894:
                msg.setBalance((java.math.BigDecimal)value);
                break;
            case (short)-14690:
                msg.setCurrency((java.lang.String)value);
                break;
            case (short)-498:
                msg.setEquity((java.math.BigDecimal)value);
                break;
            case (short)-4245:
                msg.setBaseEquity((java.math.BigDecimal)value);
                break;
            case (short)-5160:
                msg.setUsableMargin((java.math.BigDecimal)value);
                break;
            case (short)-8756:
                msg.setLeverage((java.lang.Integer)value);
                break;
            case (short)-10595:
                msg.setGlobal((java.lang.Boolean)value);
                break;
            case (short)-1117:
                msg.setFeedCommision((java.math.BigDecimal)value);
                break;
            case (short)-20802:
                msg.setPl((java.math.BigDecimal)value);
                break;
            case (short)32522:
                msg.setComm((java.math.BigDecimal)value);
                break;
            case (short)24446:
                msg.setState((com.dalralix.dds3.transport.msg.types.AccountState)value);
                break;
            case (short)-19435:
                msg.setOnQuote((java.lang.Boolean)value);
                break;
            case (short)-9357:
                msg.setExecutor((java.lang.Boolean)value);
                break;
            case (short)-21581:
                msg.setNoMc((java.lang.Boolean)value);
                break;
            case (short)9295:
                msg.setInstrQuote((java.util.Map)value);
                break;
            case (short)-17381:
                msg.setAccountHash((java.lang.Integer)value);
                break;
            case (short)-29489:
                msg.setSynchRequestId((java.lang.Long)value);
                break;
            case (short)-31160:
                msg.setUserId((java.lang.String)value);
                break;
            case (short)17261:
                msg.setRequestId((java.lang.String)value);
                break;
            case (short)9208:
                msg.setAccountLoginId((java.lang.String)value);
                break;
            case (short)15729:
                msg.setSourceNode((java.lang.String)value);
                break;
            case (short)-23478:
                msg.setSourceServiceType((java.lang.String)value);
                break;
            case (short)-28332:
                msg.setTimestamp((java.lang.Long)value);
                break;
            case (short)-23568:
                msg.setCounter((java.lang.Long)value);
                break;
            // Unknown ids are ignored silently and leave msg unchanged.
            default:
                break;
        } 
    }

    /**
     * No compressed fields exist for this message, so the bytes are dropped for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, AccountInfoMessageInit msg) {
        switch(id) {
            default:
                return;
        } 
    }

    /**
     * Returns a new message with its fields in their default state, to be filled afterwards one id
     * at a time through setFieldValue.
     */
    @Override
    public AccountInfoMessageInit createNewInstance() {
        return new AccountInfoMessageInit();
    }

    /**
     * No field of this message uses lazy decoding, so the bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, AccountInfoMessageInit msg) {
        switch(id) {
            default:
                return;
        } 
    }

    /**
     * Every id returns null, consistent with the setter above, which keeps nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, AccountInfoMessageInit msg) {
        switch(id){
            default:
                return null;
        }
    }
}
