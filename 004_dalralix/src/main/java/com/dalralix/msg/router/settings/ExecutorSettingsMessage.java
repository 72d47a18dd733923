/*
 * Holds one executor's router settings as a mutable message object. Each setting has a default, a
 * getter and a setter; a copy constructor copies them field by field; equals and hashCode compare
 * them by value; two toString variants render them as text. Decimal settings are compared with
 * compareTo and hashed after stripTrailingZeros, so values that differ only in scale count as
 * equal and hash alike. The length-limited toString keeps a running character budget as it
 * appends, then cuts the result to the requested size with a trailing ellipsis. Each field appears
 * in the copy constructor, equals, hashCode and both toString methods, so a new field has to be
 * added to all five.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;

/**
 * The transport's binary-protocol annotation names DirectInvocationHandlerExecutorSettingsMessage
 * as the handler class for this message type, so renaming or moving that class has to keep this
 * reference in step.
 */
@DirectHandler(DirectInvocationHandlerExecutorSettingsMessage.class)
public class ExecutorSettingsMessage extends RouterSettingsMessage {

    /**
     * A fixed Java serialization version id: when instances are serialized, streams written under
     * the same id stay readable after compatible field changes, and changing the id makes older
     * streams fail to deserialize.
     */
    private static final long serialVersionUID = 110999998561839812L;

    /**
     * Has no default, so it is null until set; toString then leaves the entry out, and equals
     * treats two null names as equal.
     */
    private String executorName;
    /**
     * Has no default and follows the same null rules as executorName in equals, hashCode and
     * toString.
     */
    private String accountId;
    /**
     * Primitive settings such as this one cannot be null, so both toString variants always print
     * them, and equals compares them with plain !=.
     */
    private long quoteMaxLifeTime = 60000;
    /**
     * Added to the hash as a raw int, with no folding.
     */
    private int priority = 0;
    private boolean hidden = false;
    private long orderTimeout = 20000;
    /**
     * The label printed by both toString methods is exactly this field name, and toString(int)
     * subtracts its length plus one (22), so a rename must update that constant too.
     */
    private long proxyDelegationTimeot = 1900;
    private boolean proxyEnabled = false;
    /**
     * Starts unlocked, while lockOnError below starts true; the two defaults are independent and
     * nothing here ties one to the other.
     */
    private boolean locked = false;
    private boolean lockOnError = true;
    /**
     * Any int is accepted, with no range check in this class; the default is 5.
     */
    private int marketDepth = 5;
    private long rejectLockTimeout = 2000;
    /**
     * Each BigDecimal setting starts non-null (zero here), but its setter accepts null, so equals,
     * hashCode and both toString methods check for null before using it.
     */
    private BigDecimal lotAmount = BigDecimal.ZERO;
    private BigDecimal shiftPipAsk = BigDecimal.ZERO;
    private BigDecimal shiftPipBid = BigDecimal.ZERO;
    private int spreadGuardPriority = 0;
    private boolean removeFilteredOffers = true;
    private boolean fakeDepth = false;
    private BigDecimal spreadExecutorCorrection = BigDecimal.ZERO;
    private BigDecimal commission = BigDecimal.ZERO;
    /**
     * valueOf(5) has scale 0; a later value of 5.00 set through the setter still counts as equal
     * in equals, because comparison is by compareTo.
     */
    private BigDecimal executorMkSleepage = BigDecimal.valueOf(5);
    /**
     * Defaults to BigDecimal.TEN, which is value 10 at scale 0.
     */
    private BigDecimal executorStopLossSleepage = BigDecimal.TEN;
    /**
     * valueOf(1L) gives 1 at scale 0; 1.0 or 1.000 would compare equal to it in equals and hash
     * identically.
     */
    private BigDecimal multiplicityAmount = BigDecimal.valueOf(1L);
    private boolean psMultiplierAppliance = true;
    private boolean filterSmallOffers = false;
    /**
     * An int, so it is printed and hashed like priority and marketDepth, not folded like the long
     * settings.
     */
    private int minimalNegativeSpreadExecutionInterval = 0;
    private boolean supportsFOKOrders = false;
    private boolean supportsFOKFeed = false;
    private boolean exceptionForSDEXPriceChangeCheck = false;
    private boolean ignoreOnSettlement = false;
    private boolean cfdExecutor = false;
    private boolean cfdMarketMaker = false;
    private boolean excludeOneSideQuote = false;
    private boolean tradingCFDLiquidityUnlimited = false;
    /**
     * Last field of the class; it is also the last one copied, compared, hashed and printed, and
     * that order matches across all four places.
     */
    private boolean useInstrumentMinOrderAmount = false;

    /**
     * Leaves every field at its declared default; executorName and accountId stay null.
     */
    public ExecutorSettingsMessage() {
    }

    /**
     * Copy constructor: super(object) runs first, as Java requires, and copies the inherited
     * state; the lines below then copy this class's fields one by one. A null argument fails with
     * a NullPointerException by the first field read at the latest.
     */
    public ExecutorSettingsMessage(ExecutorSettingsMessage object) {
        super(object);
        // Strings and BigDecimals are copied by reference. Both types are immutable, so the copy
        // and the source cannot change each other through these values; setters only replace
        // references.
        this.executorName = object.executorName;
        this.accountId = object.accountId;
        this.quoteMaxLifeTime = object.quoteMaxLifeTime;
        this.priority = object.priority;
        this.hidden = object.hidden;
        this.orderTimeout = object.orderTimeout;
        this.proxyDelegationTimeot = object.proxyDelegationTimeot;
        this.proxyEnabled = object.proxyEnabled;
        this.locked = object.locked;
        this.lockOnError = object.lockOnError;
        this.marketDepth = object.marketDepth;
        this.rejectLockTimeout = object.rejectLockTimeout;
        // The copy is shallow, but that is enough here, since a BigDecimal cannot be changed in
        // place; every numeric setting is reached only through its setter.
        this.lotAmount = object.lotAmount;
        this.shiftPipAsk = object.shiftPipAsk;
        this.shiftPipBid = object.shiftPipBid;
        this.spreadGuardPriority = object.spreadGuardPriority;
        this.removeFilteredOffers = object.removeFilteredOffers;
        this.fakeDepth = object.fakeDepth;
        this.spreadExecutorCorrection = object.spreadExecutorCorrection;
        this.commission = object.commission;
        this.executorMkSleepage = object.executorMkSleepage;
        this.executorStopLossSleepage = object.executorStopLossSleepage;
        this.multiplicityAmount = object.multiplicityAmount;
        this.psMultiplierAppliance = object.psMultiplierAppliance;
        this.filterSmallOffers = object.filterSmallOffers;
        this.minimalNegativeSpreadExecutionInterval = object.minimalNegativeSpreadExecutionInterval;
        this.supportsFOKOrders = object.supportsFOKOrders;
        this.supportsFOKFeed = object.supportsFOKFeed;
        this.exceptionForSDEXPriceChangeCheck = object.exceptionForSDEXPriceChangeCheck;
        this.ignoreOnSettlement = object.ignoreOnSettlement;
        this.cfdExecutor = object.cfdExecutor;
        this.cfdMarketMaker = object.cfdMarketMaker;
        this.excludeOneSideQuote = object.excludeOneSideQuote;
        this.tradingCFDLiquidityUnlimited = object.tradingCFDLiquidityUnlimited;
        // A field added to the class but left out of this list would fall back to its default in
        // the copy, so the copy would no longer equal its source.
        this.useInstrumentMinOrderAmount = object.useInstrumentMinOrderAmount;
    }

    public String getExecutorName() {

        return executorName;
    }

    /**
     * No validation: null is accepted, after which toString omits the name and equals matches it
     * only against another null.
     */
    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Returns the stored long as is; no unit conversion happens in this class.
     */
    public long getQuoteMaxLifeTime() {
        return quoteMaxLifeTime;
    }

    /**
     * Any long is accepted, including zero or negative values; none is rejected here.
     */
    public void setQuoteMaxLifeTime(long quoteMaxLifeTime) {
        this.quoteMaxLifeTime = quoteMaxLifeTime;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public long getOrderTimeout() {
        return orderTimeout;
    }

    public void setOrderTimeout(long orderTimeout) {
        this.orderTimeout = orderTimeout;
    }

    /**
     * The accessor name carries the same spelling as the field and the printed label, so callers
     * and the text output share one key.
     */
    public long getProxyDelegationTimeot() {
        return proxyDelegationTimeot;
    }

    public void setProxyDelegationTimeot(long proxyDelegationTimeot) {
        this.proxyDelegationTimeot = proxyDelegationTimeot;
    }

    public boolean isProxyEnabled() {
        return proxyEnabled;
    }

    public void setProxyEnabled(boolean proxyEnabled) {
        this.proxyEnabled = proxyEnabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLockOnError() {
        return lockOnError;
    }

    public void setLockOnError(boolean lockOnError) {
        this.lockOnError = lockOnError;
    }

    public int getMarketDepth() {
        return marketDepth;
    }

    /**
     * Accepts zero or negative depths without complaint; any checking has to happen in the code
     * that reads the setting.
     */
    public void setMarketDepth(int marketDepth) {
        this.marketDepth = marketDepth;
    }

    public long getRejectLockTimeout() {
        return rejectLockTimeout;
    }

    public void setRejectLockTimeout(long rejectLockTimeout) {
        this.rejectLockTimeout = rejectLockTimeout;
    }

    /**
     * Returns the stored reference, which can be null once setLotAmount(null) has been called,
     * despite the ZERO default.
     */
    public BigDecimal getLotAmount() {
        return lotAmount;
    }

    /**
     * Null is accepted. Two settings objects with null here are equal, but one null and one zero
     * are not.
     */
    public void setLotAmount(BigDecimal lotAmount) {
        this.lotAmount = lotAmount;
    }

    public BigDecimal getShiftPipAsk() {
        return shiftPipAsk;
    }

    public void setShiftPipAsk(BigDecimal shiftPipAsk) {
        this.shiftPipAsk = shiftPipAsk;
    }

    public BigDecimal getShiftPipBid() {
        return shiftPipBid;
    }

    public void setShiftPipBid(BigDecimal shiftPipBid) {
        this.shiftPipBid = shiftPipBid;
    }

    public int getSpreadGuardPriority() {
        return spreadGuardPriority;
    }

    public void setSpreadGuardPriority(int spreadGuardPriority) {
        this.spreadGuardPriority = spreadGuardPriority;
    }

    public boolean isRemoveFilteredOffers() {
        return removeFilteredOffers;
    }

    public void setRemoveFilteredOffers(boolean removeFilteredOffers) {
        this.removeFilteredOffers = removeFilteredOffers;
    }

    public boolean isFakeDepth() {
        return fakeDepth;
    }

    public void setFakeDepth(boolean fakeDepth) {
        this.fakeDepth = fakeDepth;
    }

    public BigDecimal getSpreadExecutorCorrection() {
        return spreadExecutorCorrection;
    }

    public void setSpreadExecutorCorrection(BigDecimal spreadExecutorCorrection) {
        this.spreadExecutorCorrection = spreadExecutorCorrection;
    }

    /**
     * May return null after setCommission(null); callers doing arithmetic must handle that.
     */
    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public BigDecimal getExecutorMkSleepage() {
        return executorMkSleepage;
    }

    /**
     * The value is stored with its scale, e.g. 5.00, and that scale shows in toString output, but
     * equals and hashCode ignore scale.
     */
    public void setExecutorMkSleepage(BigDecimal executorMkSleepage) {
        this.executorMkSleepage = executorMkSleepage;
    }

    public BigDecimal getExecutorStopLossSleepage() {
        return executorStopLossSleepage;
    }

    public void setExecutorStopLossSleepage(BigDecimal executorStopLossSleepage) {
        this.executorStopLossSleepage = executorStopLossSleepage;
    }

    public BigDecimal getMultiplicityAmount() {
        return multiplicityAmount;
    }

    public void setMultiplicityAmount(BigDecimal multiplicityAmount) {
        this.multiplicityAmount = multiplicityAmount;
    }

    public boolean isPsMultiplierAppliance() {
        return psMultiplierAppliance;
    }

    public void setPsMultiplierAppliance(boolean psMultiplierAppliance) {
        this.psMultiplierAppliance = psMultiplierAppliance;
    }

    public boolean isFilterSmallOffers() {
        return filterSmallOffers;
    }

    public void setFilterSmallOffers(boolean filterSmallOffers) {
        this.filterSmallOffers = filterSmallOffers;
    }

    public int getMinimalNegativeSpreadExecutionInterval() {
        return minimalNegativeSpreadExecutionInterval;
    }

    /**
     * Any int is accepted, including negatives.
     */
    public void setMinimalNegativeSpreadExecutionInterval(int minimalNegativeSpreadExecutionInterval) {
        this.minimalNegativeSpreadExecutionInterval = minimalNegativeSpreadExecutionInterval;
    }

    public boolean isSupportsFOKOrders() {
        return supportsFOKOrders;
    }

    public void setSupportsFOKOrders(boolean supportsFOKOrders) {
        this.supportsFOKOrders = supportsFOKOrders;
    }

    public boolean isSupportsFOKFeed() {
        return supportsFOKFeed;
    }

    public void setSupportsFOKFeed(boolean supportsFOKFeed) {
        this.supportsFOKFeed = supportsFOKFeed;
    }

    public boolean isExceptionForSDEXPriceChangeCheck() {
        return exceptionForSDEXPriceChangeCheck;
    }

    public void setExceptionForSDEXPriceChangeCheck(boolean exceptionForSDEXPriceChangeCheck) {
        this.exceptionForSDEXPriceChangeCheck = exceptionForSDEXPriceChangeCheck;
    }

    public boolean isIgnoreOnSettlement() {
        return ignoreOnSettlement;
    }

    public void setIgnoreOnSettlement(boolean ignoreOnSettlement) {
        this.ignoreOnSettlement = ignoreOnSettlement;
    }

    public boolean isCfdExecutor() {
        return cfdExecutor;
    }

    public void setCfdExecutor(boolean cfdExecutor) {
        this.cfdExecutor = cfdExecutor;
    }

    public boolean isCfdMarketMaker() {
        return cfdMarketMaker;
    }

    public void setCfdMarketMaker(boolean cfdMarketMaker) {
        this.cfdMarketMaker = cfdMarketMaker;
    }

    public boolean isExcludeOneSideQuote() {
        return excludeOneSideQuote;
    }

    public void setExcludeOneSideQuote(boolean excludeOneSideQuote) {
        this.excludeOneSideQuote = excludeOneSideQuote;
    }

    public boolean isTradingCFDLiquidityUnlimited() {
        return tradingCFDLiquidityUnlimited;
    }

    public void setTradingCFDLiquidityUnlimited(boolean tradingCFDLiquidityUnlimited) {
        this.tradingCFDLiquidityUnlimited = tradingCFDLiquidityUnlimited;
    }

    /**
     * Plain boolean accessors like this one return the stored flag with no side effects.
     */
    public boolean isUseInstrumentMinOrderAmount() {
        return useInstrumentMinOrderAmount;
    }

    public void setUseInstrumentMinOrderAmount(boolean useInstrumentMinOrderAmount) {
        this.useInstrumentMinOrderAmount = useInstrumentMinOrderAmount;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself without comparing any fields.
        if (this == o) return true;
        // The instanceof test also returns false for null, so no separate null check is needed.
        if (!(o instanceof ExecutorSettingsMessage)) return false;
        // Inherited state is compared first, so two messages with equal settings but different
        // base-class fields are not equal.
        if (!super.equals(o)) return false;

        ExecutorSettingsMessage that = (ExecutorSettingsMessage) o;

        // Null-safe string comparison: both null is a match, one null is a mismatch, otherwise
        // String.equals decides.
        if (executorName != null ? !executorName.equals(that.executorName) : that.executorName != null) return false;
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) return false;
        // Primitive settings are compared by value; longs and ints with !=.
        if (quoteMaxLifeTime != that.quoteMaxLifeTime) return false;
        if (priority != that.priority) return false;
        if (hidden != that.hidden) return false;
        if (orderTimeout != that.orderTimeout) return false;
        if (proxyDelegationTimeot != that.proxyDelegationTimeot) return false;
        if (proxyEnabled != that.proxyEnabled) return false;
        if (locked != that.locked) return false;
        if (lockOnError != that.lockOnError) return false;
        if (marketDepth != that.marketDepth) return false;
        if (rejectLockTimeout != that.rejectLockTimeout) return false;
        // compareTo is used instead of BigDecimal.equals so that scale is ignored: lotAmount 1.0
        // versus 1.00 compares as 0 and passes. Null on exactly one side fails, and null on both
        // sides passes.
        if (lotAmount != null ? that.lotAmount == null || lotAmount.compareTo(that.lotAmount) != 0 : that.lotAmount != null) return false;
        if (shiftPipAsk != null ? that.shiftPipAsk == null || shiftPipAsk.compareTo(that.shiftPipAsk) != 0 : that.shiftPipAsk != null) return false;
        if (shiftPipBid != null ? that.shiftPipBid == null || shiftPipBid.compareTo(that.shiftPipBid) != 0 : that.shiftPipBid != null) return false;
        if (spreadGuardPriority != that.spreadGuardPriority) return false;
        if (removeFilteredOffers != that.removeFilteredOffers) return false;
        if (fakeDepth != that.fakeDepth) return false;
        // Same scale-blind, null-aware decimal rule as lotAmount; the long condition keeps the
        // return on the next line.
        if (spreadExecutorCorrection != null ? that.spreadExecutorCorrection == null || spreadExecutorCorrection.compareTo(that.spreadExecutorCorrection) != 0 : that.spreadExecutorCorrection != null)
            return false;
        if (commission != null ? that.commission == null || commission.compareTo(that.commission) != 0 : that.commission != null)
            return false;
        // e.g. executorMkSleepage 5 versus 5.0: compareTo gives 0, so this check passes.
        if (executorMkSleepage != null ? that.executorMkSleepage == null || executorMkSleepage.compareTo(that.executorMkSleepage) != 0 : that.executorMkSleepage != null)
            return false;
        if (executorStopLossSleepage != null ? that.executorStopLossSleepage == null || executorStopLossSleepage.compareTo(that.executorStopLossSleepage) != 0 : that.executorStopLossSleepage != null)
            return false;
        if (multiplicityAmount != null ? that.multiplicityAmount == null || multiplicityAmount.compareTo(that.multiplicityAmount) != 0 : that.multiplicityAmount != null)
            return false;
        // From here to the end only booleans and one int remain, each compared with !=.
        if (psMultiplierAppliance != that.psMultiplierAppliance) return false;
        if (filterSmallOffers != that.filterSmallOffers) return false;
        if (minimalNegativeSpreadExecutionInterval != that.minimalNegativeSpreadExecutionInterval) return false;
        if (supportsFOKOrders != that.supportsFOKOrders) return false;
        if (supportsFOKFeed != that.supportsFOKFeed) return false;
        if (exceptionForSDEXPriceChangeCheck != that.exceptionForSDEXPriceChangeCheck) return false;
        if (ignoreOnSettlement != that.ignoreOnSettlement) return false;
        if (cfdExecutor != that.cfdExecutor) return false;
        if (cfdMarketMaker != that.cfdMarketMaker) return false;
        if (excludeOneSideQuote != that.excludeOneSideQuote) return false;
        if (tradingCFDLiquidityUnlimited != that.tradingCFDLiquidityUnlimited) return false;
        if (useInstrumentMinOrderAmount != that.useInstrumentMinOrderAmount) return false;

        // Reached only when the inherited state and every field of this class match.
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the parent hash so inherited fields contribute, in line with equals calling
        // super.equals.
        int result = super.hashCode();
        // Each step multiplies by 31 and adds one field's hash, so field order affects the result;
        // a null string adds 0.
        result = 31 * result + (executorName != null ? executorName.hashCode() : 0);
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        // Folds the high and low 32 bits of the long together, the same formula as Long.hashCode.
        // Example: 60000 has zero high bits, so it contributes 60000.
        result = 31 * result + (int) (quoteMaxLifeTime ^ (quoteMaxLifeTime >>> 32));
        result = 31 * result + priority;
        // Booleans add 1 or 0, matching the != comparison in equals.
        result = 31 * result + (hidden ? 1 : 0);
        result = 31 * result + (int) (orderTimeout ^ (orderTimeout >>> 32));
        result = 31 * result + (int) (proxyDelegationTimeot ^ (proxyDelegationTimeot >>> 32));
        result = 31 * result + (proxyEnabled ? 1 : 0);
        result = 31 * result + (locked ? 1 : 0);
        result = 31 * result + (lockOnError ? 1 : 0);
        result = 31 * result + marketDepth;
        result = 31 * result + (int) (rejectLockTimeout ^ (rejectLockTimeout >>> 32));
        // stripTrailingZeros keeps hashing consistent with the compareTo-based equals.
        // BigDecimal.hashCode depends on scale, but 1.0 and 1.00 both strip to 1, and 500 and 5E+2
        // both strip to 5E+2, so values that equals calls equal get the same hash and hash-based
        // lookups still find them.
        result = 31 * result + (lotAmount != null ? lotAmount.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (shiftPipAsk != null ? shiftPipAsk.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (shiftPipBid != null ? shiftPipBid.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + spreadGuardPriority;
        result = 31 * result + (removeFilteredOffers ? 1 : 0);
        result = 31 * result + (fakeDepth ? 1 : 0);
        // Same normalization for each remaining decimal; a null adds 0, just as a null string
        // does.
        result = 31 * result + (spreadExecutorCorrection != null ? spreadExecutorCorrection.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (commission != null ? commission.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (executorMkSleepage != null ? executorMkSleepage.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (executorStopLossSleepage != null ? executorStopLossSleepage.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (multiplicityAmount != null ? multiplicityAmount.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (psMultiplierAppliance ? 1 : 0);
        result = 31 * result + (filterSmallOffers ? 1 : 0);
        // The int interval is added as is, like priority and spreadGuardPriority.
        result = 31 * result + minimalNegativeSpreadExecutionInterval;
        result = 31 * result + (supportsFOKOrders ? 1 : 0);
        result = 31 * result + (supportsFOKFeed ? 1 : 0);
        result = 31 * result + (exceptionForSDEXPriceChangeCheck ? 1 : 0);
        result = 31 * result + (ignoreOnSettlement ? 1 : 0);
        result = 31 * result + (cfdExecutor ? 1 : 0);
        result = 31 * result + (cfdMarketMaker ? 1 : 0);
        result = 31 * result + (excludeOneSideQuote ? 1 : 0);
        result = 31 * result + (tradingCFDLiquidityUnlimited ? 1 : 0);
        result = 31 * result + (useInstrumentMinOrderAmount ? 1 : 0);
        // Overflow during the repeated multiplication just wraps, which is normal for int hash
        // arithmetic.
        return result;
    }

    @Override
    public String toString() {
        // Builds "<ExecutorSettingsMessage(name=value,...)>", using the inherited objectToString
        // for every value.
        StringBuilder sb = new StringBuilder();
        sb.append("<ExecutorSettingsMessage(");
        // executorName is the first entry and so has no leading comma; every later entry starts
        // its own comma.
        if (executorName != null) {
            sb.append("executorName");
            sb.append("=");
            sb.append(objectToString(executorName));
        }
        // Nullable entries are skipped completely, comma included, when the value is null.
        if (accountId != null) {
            sb.append(",");
            sb.append("accountId");
            sb.append("=");
            sb.append(objectToString(accountId));
        }
        // Primitive entries have no null check, so they are printed every time.
        sb.append(",");
        sb.append("quoteMaxLifeTime");
        sb.append("=");
        sb.append(objectToString(quoteMaxLifeTime));
        sb.append(",");
        sb.append("priority");
        sb.append("=");
        sb.append(objectToString(priority));
        sb.append(",");
        sb.append("hidden");
        sb.append("=");
        sb.append(objectToString(hidden));
        sb.append(",");
        sb.append("orderTimeout");
        sb.append("=");
        sb.append(objectToString(orderTimeout));
        sb.append(",");
        sb.append("proxyDelegationTimeot");
        sb.append("=");
        sb.append(objectToString(proxyDelegationTimeot));
        sb.append(",");
        sb.append("proxyEnabled");
        sb.append("=");
        sb.append(objectToString(proxyEnabled));
        sb.append(",");
        sb.append("locked");
        sb.append("=");
        sb.append(objectToString(locked));
        sb.append(",");
        sb.append("lockOnError");
        sb.append("=");
        sb.append(objectToString(lockOnError));
        sb.append(",");
        sb.append("marketDepth");
        sb.append("=");
        sb.append(objectToString(marketDepth));
        sb.append(",");
        sb.append("rejectLockTimeout");
        sb.append("=");
        sb.append(objectToString(rejectLockTimeout));
        // The decimal settings are printed only when non-null, so after setLotAmount(null) the
        // lotAmount entry disappears from the text.
        if (lotAmount != null) {
            sb.append(",");
            sb.append("lotAmount");
            sb.append("=");
            sb.append(objectToString(lotAmount));
        }
        if (shiftPipAsk != null) {
            sb.append(",");
            sb.append("shiftPipAsk");
            sb.append("=");
            sb.append(objectToString(shiftPipAsk));
        }
        if (shiftPipBid != null) {
            sb.append(",");
            sb.append("shiftPipBid");
            sb.append("=");
            sb.append(objectToString(shiftPipBid));
        }
        sb.append(",");
        sb.append("spreadGuardPriority");
        sb.append("=");
        sb.append(objectToString(spreadGuardPriority));
        sb.append(",");
        sb.append("removeFilteredOffers");
        sb.append("=");
        sb.append(objectToString(removeFilteredOffers));
        sb.append(",");
        sb.append("fakeDepth");
        sb.append("=");
        sb.append(objectToString(fakeDepth));
        if (spreadExecutorCorrection != null) {
            sb.append(",");
            sb.append("spreadExecutorCorrection");
            sb.append("=");
            sb.append(objectToString(spreadExecutorCorrection));
        }
        if (commission != null) {
            sb.append(",");
            sb.append("commission");
            sb.append("=");
            sb.append(objectToString(commission));
        }
        if (executorMkSleepage != null) {
            sb.append(",");
            sb.append("executorMkSleepage");
            sb.append("=");
            sb.append(objectToString(executorMkSleepage));
        }
        if (executorStopLossSleepage != null) {
            sb.append(",");
            sb.append("executorStopLossSleepage");
            sb.append("=");
            sb.append(objectToString(executorStopLossSleepage));
        }
        if (multiplicityAmount != null) {
            sb.append(",");
            sb.append("multiplicityAmount");
            sb.append("=");
            sb.append(objectToString(multiplicityAmount));
        }
        // Unconditional boolean and int entries continue through to useInstrumentMinOrderAmount.
        sb.append(",");
        sb.append("psMultiplierAppliance");
        sb.append("=");
        sb.append(objectToString(psMultiplierAppliance));
        sb.append(",");
        sb.append("filterSmallOffers");
        sb.append("=");
        sb.append(objectToString(filterSmallOffers));
        sb.append(",");
        sb.append("minimalNegativeSpreadExecutionInterval");
        sb.append("=");
        sb.append(objectToString(minimalNegativeSpreadExecutionInterval));
        sb.append(",");
        sb.append("supportsFOKOrders");
        sb.append("=");
        sb.append(objectToString(supportsFOKOrders));
        sb.append(",");
        sb.append("supportsFOKFeed");
        sb.append("=");
        sb.append(objectToString(supportsFOKFeed));
        sb.append(",");
        sb.append("exceptionForSDEXPriceChangeCheck");
        sb.append("=");
        sb.append(objectToString(exceptionForSDEXPriceChangeCheck));
        sb.append(",");
        sb.append("ignoreOnSettlement");
        sb.append("=");
        sb.append(objectToString(ignoreOnSettlement));
        sb.append(",");
        sb.append("cfdExecutor");
        sb.append("=");
        sb.append(objectToString(cfdExecutor));
        sb.append(",");
        sb.append("cfdMarketMaker");
        sb.append("=");
        sb.append(objectToString(cfdMarketMaker));
        sb.append(",");
        sb.append("excludeOneSideQuote");
        sb.append("=");
        sb.append(objectToString(excludeOneSideQuote));
        sb.append(",");
        sb.append("tradingCFDLiquidityUnlimited");
        sb.append("=");
        sb.append(objectToString(tradingCFDLiquidityUnlimited));
        sb.append(",");
        sb.append("useInstrumentMinOrderAmount");
        sb.append("=");
        sb.append(objectToString(useInstrumentMinOrderAmount));
        // After this class's own fields, the inherited values are read through their getters and
        // printed, each only when non-null.
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        // The timestamp and counter are optional in the output like the other inherited entries.
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        // Closes the text with ")>", the counterpart of the opening "<ExecutorSettingsMessage(".
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // The requested size is kept, because the running length below is consumed as fields are
        // appended, and the final cut needs the original limit.
        int originalLength = length;
        // Limits of 3 or less return empty text. This guard also ensures that originalLength - 3
        // is at least 1 in the cut at the end, leaving room for the "..." marker.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the request; e.g. toString(60) works with 61 from
        // here.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<ExecutorSettingsMessage(";
        sb.append(str);
        // The header is 25 characters, so continuing the example 61 - 25 leaves 36.
        length -= str.length();
        if (executorName != null) {
            sb.append("executorName");
            sb.append("=");
            // 13 is "executorName" (12 characters) plus "=". Each later constant follows the same
            // name-length-plus-one rule, and the separating comma is charged by its own decrement.
            length-= 13;
            // The remaining budget is handed to the inherited objectToString as its limit, so each
            // value is rendered knowing how much space is left.
            str = objectToString(executorName,length);
            sb.append(str);
            // The characters actually appended are charged, so later fields see the true
            // remainder. Example: if the name renders in 10 characters, 36 - 13 - 10 leaves 13.
            length -= str.length();
        }
        if (accountId != null) {
            sb.append(",");
            // The comma is charged separately from the label, which keeps each label constant
            // equal to its name length plus one.
            length--;
            sb.append("accountId");
            sb.append("=");
            length-= 10;
            str = objectToString(accountId,length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("quoteMaxLifeTime");
        sb.append("=");
        // 17 is "quoteMaxLifeTime" (16) plus "=".
        length-= 17;
        str = objectToString(quoteMaxLifeTime,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("priority");
        sb.append("=");
        length-= 9;
        str = objectToString(priority,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("hidden");
        sb.append("=");
        length-= 7;
        str = objectToString(hidden,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("orderTimeout");
        sb.append("=");
        length-= 13;
        str = objectToString(orderTimeout,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("proxyDelegationTimeot");
        sb.append("=");
        // 22 is "proxyDelegationTimeot" (21) plus "=", under the spelling the field uses.
        length-= 22;
        str = objectToString(proxyDelegationTimeot,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("proxyEnabled");
        sb.append("=");
        length-= 13;
        str = objectToString(proxyEnabled,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("locked");
        sb.append("=");
        length-= 7;
        str = objectToString(locked,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("lockOnError");
        sb.append("=");
        length-= 12;
        str = objectToString(lockOnError,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("marketDepth");
        sb.append("=");
        length-= 12;
        str = objectToString(marketDepth,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("rejectLockTimeout");
        sb.append("=");
        length-= 18;
        str = objectToString(rejectLockTimeout,length);
        sb.append(str);
        length -= str.length();
        // A null decimal is skipped entirely and charges nothing, matching the plain toString.
        if (lotAmount != null) {
            sb.append(",");
            length--;
            sb.append("lotAmount");
            sb.append("=");
            length-= 10;
            str = objectToString(lotAmount,length);
            sb.append(str);
            length -= str.length();
        }
        if (shiftPipAsk != null) {
            sb.append(",");
            length--;
            sb.append("shiftPipAsk");
            sb.append("=");
            length-= 12;
            str = objectToString(shiftPipAsk,length);
            sb.append(str);
            length -= str.length();
        }
        if (shiftPipBid != null) {
            sb.append(",");
            length--;
            sb.append("shiftPipBid");
            sb.append("=");
            length-= 12;
            str = objectToString(shiftPipBid,length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("spreadGuardPriority");
        sb.append("=");
        // 20 is "spreadGuardPriority" (19) plus "=".
        length-= 20;
        str = objectToString(spreadGuardPriority,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("removeFilteredOffers");
        sb.append("=");
        length-= 21;
        str = objectToString(removeFilteredOffers,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("fakeDepth");
        sb.append("=");
        length-= 10;
        str = objectToString(fakeDepth,length);
        sb.append(str);
        length -= str.length();
        if (spreadExecutorCorrection != null) {
            sb.append(",");
            length--;
            sb.append("spreadExecutorCorrection");
            sb.append("=");
            // 25 is "spreadExecutorCorrection" (24) plus "=".
            length-= 25;
            str = objectToString(spreadExecutorCorrection,length);
            sb.append(str);
            length -= str.length();
        }
        if (commission != null) {
            sb.append(",");
            length--;
            sb.append("commission");
            sb.append("=");
            length-= 11;
            str = objectToString(commission,length);
            sb.append(str);
            length -= str.length();
        }
        if (executorMkSleepage != null) {
            sb.append(",");
            length--;
            sb.append("executorMkSleepage");
            sb.append("=");
            length-= 19;
            str = objectToString(executorMkSleepage,length);
            sb.append(str);
            length -= str.length();
        }
        if (executorStopLossSleepage != null) {
            sb.append(",");
            length--;
            sb.append("executorStopLossSleepage");
            sb.append("=");
            // 25 again, for "executorStopLossSleepage" (24) plus "=".
            length-= 25;
            str = objectToString(executorStopLossSleepage,length);
            sb.append(str);
            length -= str.length();
        }
        if (multiplicityAmount != null) {
            sb.append(",");
            length--;
            sb.append("multiplicityAmount");
            sb.append("=");
            length-= 19;
            str = objectToString(multiplicityAmount,length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("psMultiplierAppliance");
        sb.append("=");
        length-= 22;
        str = objectToString(psMultiplierAppliance,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("filterSmallOffers");
        sb.append("=");
        length-= 18;
        str = objectToString(filterSmallOffers,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("minimalNegativeSpreadExecutionInterval");
        sb.append("=");
        // 39 is "minimalNegativeSpreadExecutionInterval" (38) plus "="; the longest label in the
        // class.
        length-= 39;
        str = objectToString(minimalNegativeSpreadExecutionInterval,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("supportsFOKOrders");
        sb.append("=");
        length-= 18;
        str = objectToString(supportsFOKOrders,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("supportsFOKFeed");
        sb.append("=");
        length-= 16;
        str = objectToString(supportsFOKFeed,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("exceptionForSDEXPriceChangeCheck");
        sb.append("=");
        // 33 is "exceptionForSDEXPriceChangeCheck" (32) plus "=".
        length-= 33;
        str = objectToString(exceptionForSDEXPriceChangeCheck,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("ignoreOnSettlement");
        sb.append("=");
        length-= 19;
        str = objectToString(ignoreOnSettlement,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("cfdExecutor");
        sb.append("=");
        length-= 12;
        str = objectToString(cfdExecutor,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("cfdMarketMaker");
        sb.append("=");
        length-= 15;
        str = objectToString(cfdMarketMaker,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("excludeOneSideQuote");
        sb.append("=");
        length-= 20;
        str = objectToString(excludeOneSideQuote,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("tradingCFDLiquidityUnlimited");
        sb.append("=");
        // 29 is "tradingCFDLiquidityUnlimited" (28) plus "=".
        length-= 29;
        str = objectToString(tradingCFDLiquidityUnlimited,length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("useInstrumentMinOrderAmount");
        sb.append("=");
        // 28 is "useInstrumentMinOrderAmount" (27) plus "=", the last of this class's own fields.
        length-= 28;
        str = objectToString(useInstrumentMinOrderAmount,length);
        sb.append(str);
        length -= str.length();
        // Inherited values come next, in the same order and under the same non-null conditions as
        // in the plain toString.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            // 15 is "synchRequestId" (14) plus "="; the inherited labels follow the same rule.
            length-= 15;
            str = objectToString(getSynchRequestId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length-= 7;
            str = objectToString(getUserId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length-= 10;
            str = objectToString(getRequestId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            // 15 is "accountLoginId" (14) plus "=".
            length-= 15;
            str = objectToString(getAccountLoginId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length-= 11;
            str = objectToString(getSourceNode(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            // 18 is "sourceServiceType" (17) plus "=".
            length-= 18;
            str = objectToString(getSourceServiceType(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length-= 10;
            str = objectToString(getTimestamp(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            // 8 is "counter" (7) plus "=".
            length-= 8;
            str = objectToString(getCounter(),length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        // Charges the closing ")>" to the budget, like every other appended piece.
        length -= 2;
        // The cut checks the builder's real length rather than the budget, so the result never
        // goes past originalLength, whatever each value rendering returned. Example: a limit of 40
        // with 120 characters built keeps 37 and appends "...", exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        // Text that already fits is returned untouched, with no ellipsis added.
        return sb.toString();
    }
}
