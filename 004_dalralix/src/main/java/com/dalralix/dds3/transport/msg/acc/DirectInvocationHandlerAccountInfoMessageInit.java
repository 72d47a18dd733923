/*
 * Maps the fields of an AccountInfoMessageInit message to short numeric ids so the binary
 * transport can read and write them by id. init registers one FieldInfo per field, pairing its
 * name and id with a Java type. getFieldValue and setFieldValue switch on the same ids to call the
 * matching getter or setter on a message that the caller passes in. The compressed and
 * lazy-decoding hooks each hold only a default branch, so every field moves through the plain get
 * and set path. createNewInstance supplies the empty message that a reader fills with
 * setFieldValue.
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
 * Holds no per-message state: each accessor works on the message passed to it. The same handler
 * instance can therefore serve any number of AccountInfoMessageInit objects, as long as init has
 * registered the field table first.
 */
public class DirectInvocationHandlerAccountInfoMessageInit extends DirectInvocationHandler<AccountInfoMessageInit> {
    /**
     * Fixed serialization id, since the handler is declared with a serialVersionUID and is
     * serialized together with its field table. Changing the value would make previously
     * serialized handlers fail to deserialize.
     */
    private static final long serialVersionUID = 222000001934602170L;

    /**
     * Builds the field table by calling the inherited addField once per field, in declaration
     * order rather than id order. Each id used here must also appear as a case in getFieldValue
     * and setFieldValue. Otherwise a registered field would read as null and would be dropped on
     * write without any error.
     */
    public void init() {
        // One local is reused for every descriptor. The wildcard type lets it hold a FieldInfo of
        // any value type in turn.
        FieldInfo<?> fieldInfo;

        // Each id is an int literal cast to short, and every literal here lies within the short
        // range of -32768 to 32767, so the cast keeps its value. For example, 11418 stays 11418.
        // Map, Set and List fields are registered with raw class tokens, so element types are not
        // recorded in the descriptor.
        fieldInfo = new FieldInfo<Map>("instrumentLeverage", (short) 11418, Map.class);
        addField(fieldInfo);

        // Negative ids are valid keys, such as -1412 here. Ids only have to be distinct from each
        // other, and the switches below compare them as signed shorts.
        fieldInfo = new FieldInfo<Map>("instrumentRatio", (short) -1412, Map.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Map>("clientSettings", (short) 30429, Map.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Set>("positionIds", (short) 24240, Set.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<BigDecimal>("comVol", (short) -27101, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<BigDecimal>("comPip", (short) -19280, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<BigDecimal>("comPipPerc", (short) -21147, BigDecimal.class);
        addField(fieldInfo);

        // Boolean fields pass the primitive token boolean.class, whereas integer and long fields
        // pass wrapper tokens such as Integer.class. Keep this pairing when adding a field of
        // either kind, because the descriptor receives exactly the class given here.
        fieldInfo = new FieldInfo<Boolean>("miniFx", (short) -16810, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<BigDecimal>("minAmount", (short) 23693, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<BigDecimal>("maxAmount", (short) -16508, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<BigDecimal>("mcEquityLimit", (short) -31599, BigDecimal.class);
        addField(fieldInfo);

        // Integer fields use the wrapper class token, matching the (Integer) casts applied to
        // incoming values in setFieldValue.
        fieldInfo = new FieldInfo<Integer>("mcLeverageUse", (short) -25363, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("weekendLeverage", (short) -9261, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Boolean>("useExternal", (short) 307, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("maxGroups", (short) -21855, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("maxOrders", (short) 5643, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("mcMode", (short) 18491, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("marginMode", (short) -3533, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("executionMode", (short) -22872, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<List>("clients", (short) -28565, List.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Set>("clientIds", (short) -18785, Set.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<BigDecimal>("fxcmAccountReset", (short) -8531, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("executorType", (short) 19937, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("wlPartnerId", (short) 30384, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("feedCommissionMapId", (short) -2215, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Map>("feedCommissionMap", (short) 10663, Map.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("wlTimes", (short) 10054, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("orderGroupIdPrefix", (short) -23979, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Boolean>("contest", (short) -31822, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Boolean>("locked", (short) 8863, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Boolean>("mergeDenied", (short) 34, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("marginExt", (short) 29620, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("expMapId", (short) 32541, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("baseCcyRnd", (short) -3493, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<BigDecimal>("maxNop", (short) -1623, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("maxNopPercent", (short) -22439, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<BigDecimal>("riskBucketMultiplier", (short) -21798, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<BigDecimal>("balance", (short) -26894, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("currency", (short) -14690, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<BigDecimal>("equity", (short) -498, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<BigDecimal>("baseEquity", (short) -4245, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<BigDecimal>("usableMargin", (short) -5160, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("leverage", (short) -8756, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Boolean>("global", (short) -10595, boolean.class);
        addField(fieldInfo);

        // The one field whose type is AccountState, imported from the types package. Its value is
        // passed through as an object, and setFieldValue casts it back to AccountState.
        fieldInfo = new FieldInfo<AccountState>("state", (short) 24446, AccountState.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Boolean>("onQuote", (short) -19435, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Boolean>("executor", (short) -9357, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Boolean>("noMc", (short) -21581, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Map>("instrQuote", (short) 9295, Map.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>("accountHash", (short) -17381, Integer.class);
        addField(fieldInfo);

        // Long-typed field. Along with timestamp and counter, it is one of three Long fields
        // registered, each read and written through Long casts.
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);

        // Timestamp is carried as a Long value and is set only from what the decoder supplies.
        // Nothing in this handler fills it in.
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    /**
     * Reads one field by id for encoding. Primitive results from the boolean getters are autoboxed
     * to Object. For example, id -31822 returns message.isContest() as a Boolean, and id -26894
     * returns the BigDecimal from getBalance.
     */
    @Override
    public Object getFieldValue(short id, AccountInfoMessageInit message) {
        // Case labels are listed in ascending signed order, from -31822 to 32541. The order is
        // only for readability, since a switch matches the same label wherever it is written. New
        // cases may go anywhere, but keeping the sort makes a missing id easier to spot.
        switch (id) {
            // Boolean getters use the is prefix, and every other getter uses get. Match this when
            // mapping a new boolean field.
            case (short) -31822:
                return message.isContest();
            case (short) -31599:
                return message.getMcEquityLimit();
            case (short) -31160:
                return message.getUserId();
            case (short) -29489:
                return message.getSynchRequestId();
            // Returns the collection that the message's getter hands back, with no copy made here.
            // Any change an encoder makes to it would be visible through the message's getter.
            case (short) -28565:
                return message.getClients();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -27101:
                return message.getComVol();
            case (short) -26894:
                return message.getBalance();
            case (short) -25363:
                return message.getMcLeverageUse();
            case (short) -23979:
                return message.getOrderGroupIdPrefix();
            case (short) -23568:
                return message.getCounter();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -22872:
                return message.getExecutionMode();
            case (short) -22439:
                return message.getMaxNopPercent();
            case (short) -21855:
                return message.getMaxGroups();
            case (short) -21798:
                return message.getRiskBucketMultiplier();
            case (short) -21581:
                return message.isNoMc();
            case (short) -21147:
                return message.getComPipPerc();
            case (short) -19435:
                return message.isOnQuote();
            case (short) -19280:
                return message.getComPip();
            case (short) -18785:
                return message.getClientIds();
            case (short) -17381:
                return message.getAccountHash();
            case (short) -16810:
                return message.isMiniFx();
            case (short) -16508:
                return message.getMaxAmount();
            case (short) -14690:
                return message.getCurrency();
            case (short) -10595:
                return message.isGlobal();
            case (short) -9357:
                return message.isExecutor();
            case (short) -9261:
                return message.getWeekendLeverage();
            case (short) -8756:
                return message.getLeverage();
            case (short) -8531:
                return message.getFxcmAccountReset();
            case (short) -5160:
                return message.getUsableMargin();
            case (short) -4245:
                return message.getBaseEquity();
            case (short) -3533:
                return message.getMarginMode();
            case (short) -3493:
                return message.getBaseCcyRnd();
            case (short) -2215:
                return message.getFeedCommissionMapId();
            case (short) -1623:
                return message.getMaxNop();
            case (short) -1412:
                return message.getInstrumentRatio();
            case (short) -498:
                return message.getEquity();
            case (short) 34:
                return message.isMergeDenied();
            case (short) 307:
                return message.isUseExternal();
            case (short) 5643:
                return message.getMaxOrders();
            case (short) 8863:
                return message.isLocked();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 9295:
                return message.getInstrQuote();
            case (short) 10054:
                return message.getWlTimes();
            case (short) 10663:
                return message.getFeedCommissionMap();
            case (short) 11418:
                return message.getInstrumentLeverage();
            case (short) 15729:
                return message.getSourceNode();
            case (short) 17261:
                return message.getRequestId();
            case (short) 18491:
                return message.getMcMode();
            case (short) 19937:
                return message.getExecutorType();
            case (short) 23693:
                return message.getMinAmount();
            case (short) 24240:
                return message.getPositionIds();
            case (short) 24446:
                return message.getState();
            case (short) 28132:
                return message.getSessionId();
            case (short) 29620:
                return message.getMarginExt();
            case (short) 30384:
                return message.getWlPartnerId();
            case (short) 30429:
                return message.getClientSettings();
            case (short) 32541:
                return message.getExpMapId();
            // Unknown ids yield null, so a caller cannot tell an unregistered id apart from a
            // registered field whose value is null.
            default:
                return null;
        }
    }

    /**
     * No field of this message is stored in compressed form: every id falls to the default branch
     * and yields null. Adding a compressed field would need a case here and a matching one in
     * setCompressedFieldValue.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, AccountInfoMessageInit message) {
        switch (id) {
            default:
                return null;
        }
    }

    /**
     * Writes one decoded value into the message by id. Each branch casts value to the field's
     * registered type. A value of the wrong runtime type, such as a String passed for id -26894,
     * throws ClassCastException at the cast before the setter runs.
     */
    @Override
    public void setFieldValue(short id, Object value, AccountInfoMessageInit message) {
        switch (id) {
            case (short) -31822:
                // Boolean fields cast to the Boolean wrapper, mirroring the boolean.class tokens
                // in init. The setter then receives whatever that cast yields.
                message.setContest((Boolean) value);
                break;
            case (short) -31599:
                message.setMcEquityLimit((BigDecimal) value);
                break;
            case (short) -31160:
                message.setUserId((String) value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                break;
            case (short) -28565:
                // Collection fields are cast to raw List, Set or Map, so their element types are
                // not checked at this point. A mismatched element surfaces only later, when the
                // element is read with a specific type.
                message.setClients((List) value);
                break;
            case (short) -28332:
                message.setTimestamp((Long) value);
                break;
            case (short) -27101:
                message.setComVol((BigDecimal) value);
                break;
            case (short) -26894:
                message.setBalance((BigDecimal) value);
                break;
            case (short) -25363:
                message.setMcLeverageUse((Integer) value);
                break;
            case (short) -23979:
                message.setOrderGroupIdPrefix((String) value);
                break;
            case (short) -23568:
                message.setCounter((Long) value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) value);
                break;
            case (short) -22872:
                message.setExecutionMode((Integer) value);
                break;
            case (short) -22439:
                message.setMaxNopPercent((Integer) value);
                break;
            case (short) -21855:
                message.setMaxGroups((Integer) value);
                break;
            case (short) -21798:
                message.setRiskBucketMultiplier((BigDecimal) value);
                break;
            case (short) -21581:
                message.setNoMc((Boolean) value);
                break;
            case (short) -21147:
                message.setComPipPerc((BigDecimal) value);
                break;
            case (short) -19435:
                message.setOnQuote((Boolean) value);
                break;
            case (short) -19280:
                message.setComPip((BigDecimal) value);
                break;
            case (short) -18785:
                message.setClientIds((Set) value);
                break;
            case (short) -17381:
                message.setAccountHash((Integer) value);
                break;
            case (short) -16810:
                message.setMiniFx((Boolean) value);
                break;
            case (short) -16508:
                message.setMaxAmount((BigDecimal) value);
                break;
            case (short) -14690:
                message.setCurrency((String) value);
                break;
            case (short) -10595:
                message.setGlobal((Boolean) value);
                break;
            case (short) -9357:
                message.setExecutor((Boolean) value);
                break;
            case (short) -9261:
                message.setWeekendLeverage((Integer) value);
                break;
            case (short) -8756:
                message.setLeverage((Integer) value);
                break;
            case (short) -8531:
                message.setFxcmAccountReset((BigDecimal) value);
                break;
            case (short) -5160:
                message.setUsableMargin((BigDecimal) value);
                break;
            case (short) -4245:
                message.setBaseEquity((BigDecimal) value);
                break;
            case (short) -3533:
                message.setMarginMode((Integer) value);
                break;
            case (short) -3493:
                message.setBaseCcyRnd((Integer) value);
                break;
            case (short) -2215:
                message.setFeedCommissionMapId((Integer) value);
                break;
            case (short) -1623:
                message.setMaxNop((BigDecimal) value);
                break;
            case (short) -1412:
                // Map fields are handed to the setter as given, with no copy or element check. The
                // message then refers to the same map object that the decoder built.
                message.setInstrumentRatio((Map) value);
                break;
            case (short) -498:
                message.setEquity((BigDecimal) value);
                break;
            case (short) 34:
                message.setMergeDenied((Boolean) value);
                break;
            case (short) 307:
                message.setUseExternal((Boolean) value);
                break;
            case (short) 5643:
                message.setMaxOrders((Integer) value);
                break;
            case (short) 8863:
                message.setLocked((Boolean) value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) value);
                break;
            case (short) 9295:
                message.setInstrQuote((Map) value);
                break;
            case (short) 10054:
                message.setWlTimes((String) value);
                break;
            case (short) 10663:
                message.setFeedCommissionMap((Map) value);
                break;
            case (short) 11418:
                message.setInstrumentLeverage((Map) value);
                break;
            case (short) 15729:
                message.setSourceNode((String) value);
                break;
            case (short) 17261:
                message.setRequestId((String) value);
                break;
            case (short) 18491:
                message.setMcMode((Integer) value);
                break;
            case (short) 19937:
                message.setExecutorType((Integer) value);
                break;
            case (short) 23693:
                message.setMinAmount((BigDecimal) value);
                break;
            case (short) 24240:
                message.setPositionIds((Set) value);
                break;
            case (short) 24446:
                // The AccountState value is cast straight to the type, with no conversion from a
                // code or name. The decoder must therefore already have produced an AccountState
                // instance.
                message.setState((AccountState) value);
                break;
            case (short) 28132:
                message.setSessionId((String) value);
                break;
            case (short) 29620:
                message.setMarginExt((String) value);
                break;
            case (short) 30384:
                message.setWlPartnerId((Integer) value);
                break;
            case (short) 30429:
                message.setClientSettings((Map) value);
                break;
            // Last case in id order. The switch has no default branch, so a value for an
            // unrecognised id is ignored: it neither throws nor changes the message.
            case (short) 32541:
                message.setExpMapId((Integer) value);
                break;
        }
    }

    /**
     * Counterpart of getCompressedFieldValue. With no cases, any compressed bytes supplied for any
     * id are discarded and the message is left unchanged.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, AccountInfoMessageInit message) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * Factory for decoding. It returns a new, empty AccountInfoMessageInit on each call, which
     * setFieldValue then fills one id at a time.
     */
    @Override
    public AccountInfoMessageInit createNewInstance() {
        return new AccountInfoMessageInit();
    }

    /**
     * Accepts raw bytes for fields meant to be decoded on demand. No field is mapped here, so the
     * bytes are dropped for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, AccountInfoMessageInit message) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * Companion read for lazily decoded fields. Because no case exists, it yields null for every
     * id, including ids registered in init.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, AccountInfoMessageInit message) {
        switch (id) {
            default:
                return null;
        }
    }
}
