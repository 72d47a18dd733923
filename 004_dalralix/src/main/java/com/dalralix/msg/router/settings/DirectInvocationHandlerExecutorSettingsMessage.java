/*
 * Reads and writes each field of an ExecutorSettingsMessage by a fixed short tag, using direct
 * getter and setter calls. init registers one FieldInfo (name, tag, type) per field through
 * addField. getFieldValue and setFieldValue switch on those same tags, so a field added in init
 * needs a matching case in both switches. createNewInstance supplies a blank message that
 * setFieldValue can fill. The compressed and lazy-decoding hooks handle no tag, so every field
 * goes through the plain get and set path.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * Handler typed to ExecutorSettingsMessage, so each get and set method receives that message type
 * without casting the target. It declares 35 settings fields plus the eight message-level fields
 * that the other handlers in this package also declare, 43 tags in all.
 */
public class DirectInvocationHandlerExecutorSettingsMessage extends DirectInvocationHandler<ExecutorSettingsMessage> {

    /**serialVersionUID*/
    private static final long serialVersionUID = 222000001439125261L;

    /**
     * Default constructor
     */
    public DirectInvocationHandlerExecutorSettingsMessage() {
        super();
    }

    /**
     * Registers the field descriptors (name, wire tag, type) of the message.
     */
    public void init() {
        // Each tag is an int literal cast to short. Every value here lies within -32768..32767, so
        // the cast keeps it unchanged; for example, (short) -13118 stays -13118. Tags must be
        // unique within this handler, because a repeated tag would also repeat a case label in the
        // switches below, and Java rejects duplicate case labels at compile time.
        FieldInfo<?> fieldInfo = new FieldInfo<String>("executorName", (short) -13118, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountId", (short) 16969, String.class);
        addField(fieldInfo);
        // For primitive settings, the type argument is the wrapper (Long) while the class passed
        // is the primitive literal long.class, since generics cannot take primitives. The int and
        // boolean fields below follow the same pattern.
        fieldInfo = new FieldInfo<Long>("quoteMaxLifeTime", (short) 21285, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Integer>("priority", (short) 1038, int.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("hidden", (short) 13191, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("orderTimeout", (short) -6985, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("proxyDelegationTimeot", (short) -26219, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("proxyEnabled", (short) -17105, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("locked", (short) 8863, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("lockOnError", (short) 27875, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Integer>("marketDepth", (short) 11954, int.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("rejectLockTimeout", (short) -23845, long.class);
        addField(fieldInfo);
        // BigDecimal has no primitive form, so the type argument and the class literal are the
        // same class for this field and the other decimal fields.
        fieldInfo = new FieldInfo<BigDecimal>("lotAmount", (short) 29512, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("shiftPipAsk", (short) -7519, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("shiftPipBid", (short) 19871, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Integer>("spreadGuardPriority", (short) 17122, int.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("removeFilteredOffers", (short) -19606, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("fakeDepth", (short) 7792, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("spreadExecutorCorrection", (short) -6501, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("commission", (short) 24777, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("executorMkSleepage", (short) -27761, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("executorStopLossSleepage", (short) -14416, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("multiplicityAmount", (short) 29816, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("psMultiplierAppliance", (short) 4923, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("filterSmallOffers", (short) 32190, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Integer>("minimalNegativeSpreadExecutionInterval", (short) 31707, int.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("supportsFOKOrders", (short) 16269, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("supportsFOKFeed", (short) -28135, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("exceptionForSDEXPriceChangeCheck", (short) -28074, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("ignoreOnSettlement", (short) 27917, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("cfdExecutor", (short) 1912, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("cfdMarketMaker", (short) -22301, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("excludeOneSideQuote", (short) 10914, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("tradingCFDLiquidityUnlimited", (short) -16198, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("useInstrumentMinOrderAmount", (short) 24897, boolean.class);
        addField(fieldInfo);
        // Message-level fields
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        // This entry and the seven after it are message-level fields. They use the same names and
        // tags in all three handlers of this package; for example, timestamp is -28332 in each.
        // Unlike the settings fields, they register wrapper classes such as Long.class rather than
        // primitive literals.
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
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#getFieldValue(short, java.lang.Object)
     */
    @Override
    public Object getFieldValue(short tag, ExecutorSettingsMessage object) {
        // Looks up the tag and returns the result of the matching getter. Because the return type
        // is Object, any primitive result is boxed: tag 1038 yields getPriority() as an Integer,
        // and tag 13191 yields isHidden() as a Boolean.
        switch (tag) {
        case -13118:
            return object.getExecutorName();
        case 16969:
            return object.getAccountId();
        case 21285:
            return object.getQuoteMaxLifeTime();
        case 1038:
            return object.getPriority();
        case 13191:
            // Boolean settings are read through is-prefixed getters, and each one keeps the tag it
            // was given in init.
            return object.isHidden();
        case -6985:
            return object.getOrderTimeout();
        case -26219:
            return object.getProxyDelegationTimeot();
        case -17105:
            return object.isProxyEnabled();
        case 8863:
            return object.isLocked();
        case 27875:
            return object.isLockOnError();
        case 11954:
            return object.getMarketDepth();
        case -23845:
            return object.getRejectLockTimeout();
        case 29512:
            return object.getLotAmount();
        case -7519:
            return object.getShiftPipAsk();
        case 19871:
            return object.getShiftPipBid();
        case 17122:
            return object.getSpreadGuardPriority();
        case -19606:
            return object.isRemoveFilteredOffers();
        case 7792:
            return object.isFakeDepth();
        case -6501:
            return object.getSpreadExecutorCorrection();
        case 24777:
            return object.getCommission();
        case -27761:
            return object.getExecutorMkSleepage();
        case -14416:
            return object.getExecutorStopLossSleepage();
        case 29816:
            return object.getMultiplicityAmount();
        case 4923:
            return object.isPsMultiplierAppliance();
        case 32190:
            return object.isFilterSmallOffers();
        case 31707:
            return object.getMinimalNegativeSpreadExecutionInterval();
        case 16269:
            return object.isSupportsFOKOrders();
        case -28135:
            return object.isSupportsFOKFeed();
        case -28074:
            return object.isExceptionForSDEXPriceChangeCheck();
        case 27917:
            return object.isIgnoreOnSettlement();
        case 1912:
            return object.isCfdExecutor();
        case -22301:
            return object.isCfdMarketMaker();
        case 10914:
            return object.isExcludeOneSideQuote();
        case -16198:
            return object.isTradingCFDLiquidityUnlimited();
        case 24897:
            return object.isUseInstrumentMinOrderAmount();
        case -29489:
            return object.getSynchRequestId();
        case -31160:
            return object.getUserId();
        case 17261:
            return object.getRequestId();
        case 9208:
            return object.getAccountLoginId();
        case 15729:
            return object.getSourceNode();
        case -23478:
            return object.getSourceServiceType();
        case -28332:
            return object.getTimestamp();
        case -23568:
            return object.getCounter();
        }
        // Reached only for a tag with no case above. Returning null here means a caller cannot
        // tell an unknown tag apart from a field whose getter returned null.
        return null;
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#getCompressedFieldValue(short, java.lang.Object)
     */
    @Override
    public byte[] getCompressedFieldValue(short tag, ExecutorSettingsMessage object) {
        // The switch has no case, so no field of this message has a compressed form and every tag
        // falls through to return null.
        switch (tag) {
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#setFieldValue(short, java.lang.Object, java.lang.Object)
     */
    @Override
    public void setFieldValue(short tag, Object value, ExecutorSettingsMessage object) {
        // Casts the value to the type its tag was registered with and passes it to the matching
        // setter. A tag with no case is ignored and leaves the object unchanged.
        switch (tag) {
        case -13118:
            object.setExecutorName((String)value);
            break;
        case 16969:
            object.setAccountId((String)value);
            break;
        case 21285:
            // The cast does not widen: an Integer 5 passed for tag 21285 throws ClassCastException
            // instead of becoming a Long. The caller must pass exactly the boxed type of each
            // field.
            object.setQuoteMaxLifeTime((Long)value);
            break;
        case 1038:
            // Int fields such as priority need an Integer; a Long or a Short fails this cast in
            // the same way.
            object.setPriority((Integer)value);
            break;
        case 13191:
            object.setHidden((Boolean)value);
            break;
        case -6985:
            object.setOrderTimeout((Long)value);
            break;
        case -26219:
            object.setProxyDelegationTimeot((Long)value);
            break;
        case -17105:
            object.setProxyEnabled((Boolean)value);
            break;
        case 8863:
            object.setLocked((Boolean)value);
            break;
        case 27875:
            object.setLockOnError((Boolean)value);
            break;
        case 11954:
            object.setMarketDepth((Integer)value);
            break;
        case -23845:
            object.setRejectLockTimeout((Long)value);
            break;
        case 29512:
            // Decimal fields need a BigDecimal instance; a Double or a String fails the cast.
            object.setLotAmount((BigDecimal)value);
            break;
        case -7519:
            object.setShiftPipAsk((BigDecimal)value);
            break;
        case 19871:
            object.setShiftPipBid((BigDecimal)value);
            break;
        case 17122:
            object.setSpreadGuardPriority((Integer)value);
            break;
        case -19606:
            object.setRemoveFilteredOffers((Boolean)value);
            break;
        case 7792:
            object.setFakeDepth((Boolean)value);
            break;
        case -6501:
            object.setSpreadExecutorCorrection((BigDecimal)value);
            break;
        case 24777:
            object.setCommission((BigDecimal)value);
            break;
        case -27761:
            object.setExecutorMkSleepage((BigDecimal)value);
            break;
        case -14416:
            object.setExecutorStopLossSleepage((BigDecimal)value);
            break;
        case 29816:
            object.setMultiplicityAmount((BigDecimal)value);
            break;
        case 4923:
            object.setPsMultiplierAppliance((Boolean)value);
            break;
        case 32190:
            object.setFilterSmallOffers((Boolean)value);
            break;
        case 31707:
            object.setMinimalNegativeSpreadExecutionInterval((Integer)value);
            break;
        case 16269:
            object.setSupportsFOKOrders((Boolean)value);
            break;
        case -28135:
            object.setSupportsFOKFeed((Boolean)value);
            break;
        case -28074:
            object.setExceptionForSDEXPriceChangeCheck((Boolean)value);
            break;
        case 27917:
            object.setIgnoreOnSettlement((Boolean)value);
            break;
        case 1912:
            object.setCfdExecutor((Boolean)value);
            break;
        case -22301:
            object.setCfdMarketMaker((Boolean)value);
            break;
        case 10914:
            object.setExcludeOneSideQuote((Boolean)value);
            break;
        case -16198:
            object.setTradingCFDLiquidityUnlimited((Boolean)value);
            break;
        case 24897:
            object.setUseInstrumentMinOrderAmount((Boolean)value);
            break;
        case -29489:
            // The message-level setters mirror the getters above and the final entries of init,
            // with identical tags.
            object.setSynchRequestId((Long)value);
            break;
        case -31160:
            object.setUserId((String)value);
            break;
        case 17261:
            object.setRequestId((String)value);
            break;
        case 9208:
            object.setAccountLoginId((String)value);
            break;
        case 15729:
            object.setSourceNode((String)value);
            break;
        case -23478:
            object.setSourceServiceType((String)value);
            break;
        case -28332:
            object.setTimestamp((Long)value);
            break;
        case -23568:
            object.setCounter((Long)value);
            break;
        }
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#setCompressedFieldValue(short, byte[], java.lang.Object)
     */
    @Override
    public void setCompressedFieldValue(short toBeCompressedTag, byte[] compressed, ExecutorSettingsMessage object) {
        // The switch has no case, so no tag has a compressed form and the call changes nothing.
        switch (toBeCompressedTag) {
        }
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#createNewInstance()
     */
    @Override
    public ExecutorSettingsMessage createNewInstance() {
        // Creates a new, separate ExecutorSettingsMessage on each call; setFieldValue can then
        // write into it tag by tag.
        return new ExecutorSettingsMessage();
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#setLazyDecodingFieldValue(short, byte[], java.lang.Object)
     */
    @Override
    public void setLazyDecodingFieldValue(short tag, byte[] value, ExecutorSettingsMessage object) {
        // No tag is decoded lazily here, so the given bytes are never applied to the object.
        switch (tag) {
        }
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#getLazyDecodingFieldValue(short, java.lang.Object)
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short tag, ExecutorSettingsMessage object) {
        switch (tag) {
        }
        // Always null, because the switch above has no case.
        return null;
    }

}
