/*
 * Carries a flat set of 47 settings values as a mutable message object that extends
 * RouterSettingsMessage, and gives each value a default when the object is built. Callers either
 * start from the no-argument constructor and adjust values through setters, or clone an instance
 * with the copy constructor, which copies the inherited state through super before copying every
 * field declared here. equals and hashCode agree with each other because BigDecimal fields are
 * compared with compareTo and hashed after stripTrailingZeros, so numbers that differ only in
 * scale count as equal. Both toString forms print fields in declaration order, then the inherited
 * request metadata, and the int-taking form caps the output at a requested length, ending it with
 * "...".
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;

/**
 * The annotation comes from the binary transport protocol package and names
 * DirectInvocationHandlerSdexSettingsMessage as the handler class for this message type. When you
 * add or rename a field, check that class alongside the copy constructor, equals, hashCode and
 * both toString methods.
 */
@DirectHandler(DirectInvocationHandlerSdexSettingsMessage.class)
public class SdexSettingsMessage extends RouterSettingsMessage {
    
    /**
     * Java serialization checks this value when it reads an instance back. Changing it makes data
     * written under the old value unreadable, so leave it as is unless that break is intended.
     */
    private static final long serialVersionUID = 111000001975921203L;
    
    /**
     * This is the only field declared here with no initializer, so it stays null until set. equals
     * and hashCode handle that null, and both toString forms leave it out of the output while it
     * is null.
     */
    private String accountId;
    /**
     * Defaults to BigDecimal.ZERO, not null, so a fresh instance prints this field. equals also
     * matches it against a zero of any other scale.
     */
    private BigDecimal randomSleepageOfTradeUSD = BigDecimal.ZERO;
    /**
     * This field and the one below start with the same text. They are still separate values and
     * are compared with case-sensitive String.equals, so "SdEx" and "SDEX" count as different
     * settings.
     */
    private String marketPlaceName = "SdEx";
    private String marketPlaceNameWL = "SdEx";
    /**
     * The boolean flags start false except for four: locked, marketAggregationEnabled,
     * correctionForPriceBetterThenZLEnabled and oldPendingOrdersExtendedDelay, which start true.
     */
    private boolean combinedMarketPlaceEnabled = false;
    private String combinedMarketPlaceName = "CEX-SWFX-GVA-1";
    /**
     * One of the four flags that default to true. A new instance therefore compares unequal to one
     * where this flag was cleared, even if every other value matches.
     */
    private boolean locked = true;
    private BigDecimal sdExPriceTrailingUsd = BigDecimal.ZERO;
    /**
     * A long count with default 500. hashCode folds its high and low 32 bits together, so any long
     * value, negative ones included, contributes to the hash without loss of the upper half.
     */
    private long exposureResetDelay = 500L;
    /**
     * Pairs with slippage1 further down, just as slippage2EnableOrdersCount pairs with slippage2.
     * Both pairs share the same defaults: 50 and 0.5.
     */
    private int slippage1EnableOrdersCount = 50;
    private int marketAggregationCount = 10;
    private boolean useFeedSnapshotOnFirstExecution = false;
    private int extendedDelayCountTrigger = 10;
    /**
     * BigDecimal.valueOf(double) goes through Double.toString, so 0.5 becomes exactly 0.5 with
     * scale 1, not the binary expansion that new BigDecimal(0.5) would keep.
     */
    private BigDecimal slippage1 = BigDecimal.valueOf(0.5);
    private boolean marketAggregationEnabled = true;
    /**
     * The only field whose name carries a unit. The class itself never converts or checks it, so
     * the stored number is passed through unchanged.
     */
    private long extendedDelayValueMs = 200L;
    private int exposureSharingPriority = 1;
    private boolean enabledExposureSharing = false;
    private BigDecimal slippage2 = BigDecimal.valueOf(0.5);
    private int slippage2EnableOrdersCount = 50;
    private boolean autoDayModeSwitch = false;
    /**
     * Stored as plain text in hours:minutes form. Nothing in this class parses or checks it, so
     * "6:00" and "06:00" are kept as given and compare unequal.
     */
    private String dayModeFrom = "06:00";
    private String dayModeTo = "15:00";
    /**
     * An int with default 2. The setter accepts zero or negative values without complaint, so any
     * range check has to happen where the value is used.
     */
    private int confirmingTicksCount = 2;
    /**
     * valueOf(999.99) yields exactly 999.99 with scale 2, because the conversion goes through the
     * double's shortest decimal string.
     */
    private BigDecimal maxTradeForRestrictedUsers = BigDecimal.valueOf(999.99);
    /**
     * The int literal 100_000 is widened to long and becomes 100000 with scale 0. The underscore
     * is only digit grouping in the source.
     */
    private BigDecimal minRemainingAmountForRestrictedUsers = BigDecimal.valueOf(100_000);
    private BigDecimal correctionForPriceBetterThenZL = BigDecimal.ZERO;
    private boolean correctionForPriceBetterThenZLEnabled = true;
    private boolean specialExecutionForSmallSlippageEnabled = false;
    /**
     * Three delay values, one per executor count. The two- and three-executor defaults are both
     * 300, while the one-executor default is 400.
     */
    private long extendedDelayForOneExecutor = 400L;
    private long extendedDelayForTwoExecutors = 300L;
    private long extendedDelayForThreeExecutors = 300L;
    private boolean checkForArbitrageExecutorsEnabled = false;
    private int checkForArbitrageExecutorsCount = 2;
    private boolean longDelayCheckEnabled = false;
    /**
     * valueOf(100L) has scale 0. Because equals uses compareTo, an instance holding 100.00 still
     * equals one holding this default.
     */
    private BigDecimal worstPriceExecutionPercent = BigDecimal.valueOf(100L);
    private BigDecimal worstPriceExecutionPercentForOthers = BigDecimal.valueOf(100L);
    /**
     * Defaults to an empty string rather than null. Both toString forms therefore print the label
     * with nothing after "=", and equals treats the empty string and null as different values.
     */
    private String wlPartnerIds = "";
    private String clientUserIds = "";
    /**
     * Same default as the worst-price percentages, BigDecimal 100 with scale 0, and compared and
     * hashed the same way.
     */
    private BigDecimal requiredExecutionSlippage = BigDecimal.valueOf(100L);
    private long afterExecutionCheckInterval = 1000L;
    private boolean allowPartialFillTradeWhenInstrumentLocked = false;
    private boolean unchained = false;
    private boolean oldPendingOrdersProcessing = false;
    private boolean oldPendingOrdersExtendedDelay = true;
    /**
     * The int literal 250 is widened to long, so the result is the same as writing 250L.
     */
    private long extendedDelayForArbitrage = 250;
    /**
     * The last declared field, and the last field of this class in every per-field method.
     * Inherited metadata is printed after it in both toString forms.
     */
    private BigDecimal priceChangePercentForSpecialExecution = BigDecimal.ZERO;


    /**
     * Relies entirely on the field initializers above. The implicit super() call sets up whatever
     * the parent class holds before those initializers run.
     */
    public SdexSettingsMessage() {
    }

    /**
     * Copies another instance field by field. A null argument fails with a NullPointerException no
     * later than the read of object.accountId. Any field added to the class must also be added
     * here, or the copy silently keeps that field's default instead of the source's value.
     */
    public SdexSettingsMessage(SdexSettingsMessage object) {
        // Java requires the parent constructor call to come first, so the inherited state is
        // copied before any field declared here.
        super(object);

        // These are reference copies. The String and BigDecimal values are immutable, so sharing
        // them does not tie the copy to the source, and a setter call on one object never shows up
        // in the other.
        this.accountId = object.accountId;
        this.randomSleepageOfTradeUSD = object.randomSleepageOfTradeUSD;
        this.marketPlaceName = object.marketPlaceName;
        this.marketPlaceNameWL = object.marketPlaceNameWL;
        this.combinedMarketPlaceEnabled = object.combinedMarketPlaceEnabled;
        this.combinedMarketPlaceName = object.combinedMarketPlaceName;
        this.locked = object.locked;
        this.sdExPriceTrailingUsd = object.sdExPriceTrailingUsd;
        this.exposureResetDelay = object.exposureResetDelay;
        this.slippage1EnableOrdersCount = object.slippage1EnableOrdersCount;
        this.marketAggregationCount = object.marketAggregationCount;
        this.useFeedSnapshotOnFirstExecution = object.useFeedSnapshotOnFirstExecution;
        this.extendedDelayCountTrigger = object.extendedDelayCountTrigger;
        this.slippage1 = object.slippage1;
        this.marketAggregationEnabled = object.marketAggregationEnabled;
        this.extendedDelayValueMs = object.extendedDelayValueMs;
        this.exposureSharingPriority = object.exposureSharingPriority;
        this.enabledExposureSharing = object.enabledExposureSharing;
        this.slippage2 = object.slippage2;
        this.slippage2EnableOrdersCount = object.slippage2EnableOrdersCount;
        this.autoDayModeSwitch = object.autoDayModeSwitch;
        this.dayModeFrom = object.dayModeFrom;
        this.dayModeTo = object.dayModeTo;
        this.confirmingTicksCount = object.confirmingTicksCount;
        this.maxTradeForRestrictedUsers = object.maxTradeForRestrictedUsers;
        this.minRemainingAmountForRestrictedUsers = object.minRemainingAmountForRestrictedUsers;
        this.correctionForPriceBetterThenZL = object.correctionForPriceBetterThenZL;
        this.correctionForPriceBetterThenZLEnabled = object.correctionForPriceBetterThenZLEnabled;
        this.specialExecutionForSmallSlippageEnabled = object.specialExecutionForSmallSlippageEnabled;
        this.extendedDelayForOneExecutor = object.extendedDelayForOneExecutor;
        this.extendedDelayForTwoExecutors = object.extendedDelayForTwoExecutors;
        this.extendedDelayForThreeExecutors = object.extendedDelayForThreeExecutors;
        this.checkForArbitrageExecutorsEnabled = object.checkForArbitrageExecutorsEnabled;
        this.checkForArbitrageExecutorsCount = object.checkForArbitrageExecutorsCount;
        this.longDelayCheckEnabled = object.longDelayCheckEnabled;
        this.worstPriceExecutionPercent = object.worstPriceExecutionPercent;
        this.worstPriceExecutionPercentForOthers = object.worstPriceExecutionPercentForOthers;
        this.wlPartnerIds = object.wlPartnerIds;
        this.clientUserIds = object.clientUserIds;
        this.requiredExecutionSlippage = object.requiredExecutionSlippage;
        this.afterExecutionCheckInterval = object.afterExecutionCheckInterval;
        this.allowPartialFillTradeWhenInstrumentLocked = object.allowPartialFillTradeWhenInstrumentLocked;
        this.unchained = object.unchained;
        this.oldPendingOrdersProcessing = object.oldPendingOrdersProcessing;
        this.oldPendingOrdersExtendedDelay = object.oldPendingOrdersExtendedDelay;
        this.extendedDelayForArbitrage = object.extendedDelayForArbitrage;
        this.priceChangePercentForSpecialExecution = object.priceChangePercentForSpecialExecution;
    }

    /**
     * May return null, because accountId has no default.
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * Stores the value as given. No null check, trimming or format check happens here or in any
     * other setter of this class.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Returns the stored reference. Since BigDecimal is immutable, callers cannot change this
     * object's state through it.
     */
    public BigDecimal getRandomSleepageOfTradeUSD() {
        return randomSleepageOfTradeUSD;
    }

    /**
     * Passing null is allowed. equals then matches only another null, hashCode adds 0 for this
     * field, and both toString forms skip it.
     */
    public void setRandomSleepageOfTradeUSD(BigDecimal randomSleepageOfTradeUSD) {
        this.randomSleepageOfTradeUSD = randomSleepageOfTradeUSD;
    }

    public String getMarketPlaceName() {
        return marketPlaceName;
    }

    /**
     * Any string is accepted, including null, which removes the field from toString output.
     */
    public void setMarketPlaceName(String marketPlaceName) {
        this.marketPlaceName = marketPlaceName;
    }

    public String getMarketPlaceNameWL() {
        return marketPlaceNameWL;
    }

    public void setMarketPlaceNameWL(String marketPlaceNameWL) {
        this.marketPlaceNameWL = marketPlaceNameWL;
    }

    public boolean isCombinedMarketPlaceEnabled() {
        return combinedMarketPlaceEnabled;
    }

    public void setCombinedMarketPlaceEnabled(boolean combinedMarketPlaceEnabled) {
        this.combinedMarketPlaceEnabled = combinedMarketPlaceEnabled;
    }

    public String getCombinedMarketPlaceName() {
        return combinedMarketPlaceName;
    }

    public void setCombinedMarketPlaceName(String combinedMarketPlaceName) {
        this.combinedMarketPlaceName = combinedMarketPlaceName;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Clears or sets the flag that defaults to true. Together with the other primitive fields, it
     * is always printed and always compared.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public BigDecimal getSdExPriceTrailingUsd() {
        return sdExPriceTrailingUsd;
    }

    public void setSdExPriceTrailingUsd(BigDecimal sdExPriceTrailingUsd) {
        this.sdExPriceTrailingUsd = sdExPriceTrailingUsd;
    }

    public long getExposureResetDelay() {
        return exposureResetDelay;
    }

    /**
     * Any long is accepted, negatives and zero included. The hash fold keeps the full 64-bit value
     * in play.
     */
    public void setExposureResetDelay(long exposureResetDelay) {
        this.exposureResetDelay = exposureResetDelay;
    }

    public int getSlippage1EnableOrdersCount() {
        return slippage1EnableOrdersCount;
    }

    public void setSlippage1EnableOrdersCount(int slippage1EnableOrdersCount) {
        this.slippage1EnableOrdersCount = slippage1EnableOrdersCount;
    }

    public int getMarketAggregationCount() {
        return marketAggregationCount;
    }

    public void setMarketAggregationCount(int marketAggregationCount) {
        this.marketAggregationCount = marketAggregationCount;
    }

    public boolean isUseFeedSnapshotOnFirstExecution() {
        return useFeedSnapshotOnFirstExecution;
    }

    public void setUseFeedSnapshotOnFirstExecution(boolean useFeedSnapshotOnFirstExecution) {
        this.useFeedSnapshotOnFirstExecution = useFeedSnapshotOnFirstExecution;
    }

    public int getExtendedDelayCountTrigger() {
        return extendedDelayCountTrigger;
    }

    public void setExtendedDelayCountTrigger(int extendedDelayCountTrigger) {
        this.extendedDelayCountTrigger = extendedDelayCountTrigger;
    }

    public BigDecimal getSlippage1() {
        return slippage1;
    }

    /**
     * Stores the BigDecimal with whatever scale it has. Because of compareTo and
     * stripTrailingZeros, 0.5 and 0.500 give equal objects with equal hashes.
     */
    public void setSlippage1(BigDecimal slippage1) {
        this.slippage1 = slippage1;
    }

    public boolean isMarketAggregationEnabled() {
        return marketAggregationEnabled;
    }

    public void setMarketAggregationEnabled(boolean marketAggregationEnabled) {
        this.marketAggregationEnabled = marketAggregationEnabled;
    }

    public long getExtendedDelayValueMs() {
        return extendedDelayValueMs;
    }

    public void setExtendedDelayValueMs(long extendedDelayValueMs) {
        this.extendedDelayValueMs = extendedDelayValueMs;
    }

    public int getExposureSharingPriority() {
        return exposureSharingPriority;
    }

    public void setExposureSharingPriority(int exposureSharingPriority) {
        this.exposureSharingPriority = exposureSharingPriority;
    }

    public boolean isEnabledExposureSharing() {
        return enabledExposureSharing;
    }

    public void setEnabledExposureSharing(boolean enabledExposureSharing) {
        this.enabledExposureSharing = enabledExposureSharing;
    }

    public BigDecimal getSlippage2() {
        return slippage2;
    }

    public void setSlippage2(BigDecimal slippage2) {
        this.slippage2 = slippage2;
    }

    public int getSlippage2EnableOrdersCount() {
        return slippage2EnableOrdersCount;
    }

    public void setSlippage2EnableOrdersCount(int slippage2EnableOrdersCount) {
        this.slippage2EnableOrdersCount = slippage2EnableOrdersCount;
    }

    public boolean isAutoDayModeSwitch() {
        return autoDayModeSwitch;
    }

    public void setAutoDayModeSwitch(boolean autoDayModeSwitch) {
        this.autoDayModeSwitch = autoDayModeSwitch;
    }

    public String getDayModeFrom() {
        return dayModeFrom;
    }

    /**
     * Takes the text unchanged. Because comparison is textual, callers that want "06:00" and
     * "6:00" to mean the same setting must normalize the text before calling.
     */
    public void setDayModeFrom(String dayModeFrom) {
        this.dayModeFrom = dayModeFrom;
    }

    public String getDayModeTo() {
        return dayModeTo;
    }

    public void setDayModeTo(String dayModeTo) {
        this.dayModeTo = dayModeTo;
    }

    public int getConfirmingTicksCount() {
        return confirmingTicksCount;
    }

    public void setConfirmingTicksCount(int confirmingTicksCount) {
        this.confirmingTicksCount = confirmingTicksCount;
    }

    public BigDecimal getMaxTradeForRestrictedUsers() {
        return maxTradeForRestrictedUsers;
    }

    /**
     * Accepts any scale and sign. Value-based comparison means 999.99 and 999.990 are the same
     * setting for equals and hashCode.
     */
    public void setMaxTradeForRestrictedUsers(BigDecimal maxTradeForRestrictedUsers) {
        this.maxTradeForRestrictedUsers = maxTradeForRestrictedUsers;
    }

    public BigDecimal getMinRemainingAmountForRestrictedUsers() {
        return minRemainingAmountForRestrictedUsers;
    }

    public void setMinRemainingAmountForRestrictedUsers(BigDecimal minRemainingAmountForRestrictedUsers) {
        this.minRemainingAmountForRestrictedUsers = minRemainingAmountForRestrictedUsers;
    }

    public BigDecimal getCorrectionForPriceBetterThenZL() {
        return correctionForPriceBetterThenZL;
    }

    public void setCorrectionForPriceBetterThenZL(BigDecimal correctionForPriceBetterThenZL) {
        this.correctionForPriceBetterThenZL = correctionForPriceBetterThenZL;
    }

    public boolean isCorrectionForPriceBetterThenZLEnabled() {
        return correctionForPriceBetterThenZLEnabled;
    }

    public void setCorrectionForPriceBetterThenZLEnabled(boolean correctionForPriceBetterThenZLEnabled) {
        this.correctionForPriceBetterThenZLEnabled = correctionForPriceBetterThenZLEnabled;
    }

    public boolean isSpecialExecutionForSmallSlippageEnabled() {
        return specialExecutionForSmallSlippageEnabled;
    }

    public void setSpecialExecutionForSmallSlippageEnabled(boolean specialExecutionForSmallSlippageEnabled) {
        this.specialExecutionForSmallSlippageEnabled = specialExecutionForSmallSlippageEnabled;
    }

    public long getExtendedDelayForOneExecutor() {
        return extendedDelayForOneExecutor;
    }

    /**
     * The three per-executor delays are independent. Setting one never adjusts the others.
     */
    public void setExtendedDelayForOneExecutor(long extendedDelayForOneExecutor) {
        this.extendedDelayForOneExecutor = extendedDelayForOneExecutor;
    }

    public long getExtendedDelayForTwoExecutors() {
        return extendedDelayForTwoExecutors;
    }

    public void setExtendedDelayForTwoExecutors(long extendedDelayForTwoExecutors) {
        this.extendedDelayForTwoExecutors = extendedDelayForTwoExecutors;
    }

    public long getExtendedDelayForThreeExecutors() {
        return extendedDelayForThreeExecutors;
    }

    public void setExtendedDelayForThreeExecutors(long extendedDelayForThreeExecutors) {
        this.extendedDelayForThreeExecutors = extendedDelayForThreeExecutors;
    }

    public boolean isCheckForArbitrageExecutorsEnabled() {
        return checkForArbitrageExecutorsEnabled;
    }

    public void setCheckForArbitrageExecutorsEnabled(boolean checkForArbitrageExecutorsEnabled) {
        this.checkForArbitrageExecutorsEnabled = checkForArbitrageExecutorsEnabled;
    }

    public int getCheckForArbitrageExecutorsCount() {
        return checkForArbitrageExecutorsCount;
    }

    public void setCheckForArbitrageExecutorsCount(int checkForArbitrageExecutorsCount) {
        this.checkForArbitrageExecutorsCount = checkForArbitrageExecutorsCount;
    }

    public boolean isLongDelayCheckEnabled() {
        return longDelayCheckEnabled;
    }

    public void setLongDelayCheckEnabled(boolean longDelayCheckEnabled) {
        this.longDelayCheckEnabled = longDelayCheckEnabled;
    }

    public BigDecimal getWorstPriceExecutionPercent() {
        return worstPriceExecutionPercent;
    }

    public void setWorstPriceExecutionPercent(BigDecimal worstPriceExecutionPercent) {
        this.worstPriceExecutionPercent = worstPriceExecutionPercent;
    }

    public BigDecimal getWorstPriceExecutionPercentForOthers() {
        return worstPriceExecutionPercentForOthers;
    }

    public void setWorstPriceExecutionPercentForOthers(BigDecimal worstPriceExecutionPercentForOthers) {
        this.worstPriceExecutionPercentForOthers = worstPriceExecutionPercentForOthers;
    }

    public String getWlPartnerIds() {
        return wlPartnerIds;
    }

    /**
     * Stored verbatim. Nothing here splits or parses the string, so separators and spacing are up
     * to the caller, and equals compares the whole text.
     */
    public void setWlPartnerIds(String wlPartnerIds) {
        this.wlPartnerIds = wlPartnerIds;
    }

    public String getClientUserIds() {
        return clientUserIds;
    }

    /**
     * Setting null here drops the field from both toString forms, unlike the empty-string default,
     * which still prints the label.
     */
    public void setClientUserIds(String clientUserIds) {
        this.clientUserIds = clientUserIds;
    }

    public BigDecimal getRequiredExecutionSlippage() {
        return requiredExecutionSlippage;
    }

    public void setRequiredExecutionSlippage(BigDecimal requiredExecutionSlippage) {
        this.requiredExecutionSlippage = requiredExecutionSlippage;
    }

    public long getAfterExecutionCheckInterval() {
        return afterExecutionCheckInterval;
    }

    public void setAfterExecutionCheckInterval(long afterExecutionCheckInterval) {
        this.afterExecutionCheckInterval = afterExecutionCheckInterval;
    }

    public boolean isAllowPartialFillTradeWhenInstrumentLocked() {
        return allowPartialFillTradeWhenInstrumentLocked;
    }

    public void setAllowPartialFillTradeWhenInstrumentLocked(boolean allowPartialFillTradeWhenInstrumentLocked) {
        this.allowPartialFillTradeWhenInstrumentLocked = allowPartialFillTradeWhenInstrumentLocked;
    }

    public boolean isUnchained() {
        return unchained;
    }

    /**
     * A plain boolean flag, always included in equals, hashCode and toString.
     */
    public void setUnchained(boolean unchained) {
        this.unchained = unchained;
    }

    public boolean isOldPendingOrdersProcessing() {
        return oldPendingOrdersProcessing;
    }

    public void setOldPendingOrdersProcessing(boolean oldPendingOrdersProcessing) {
        this.oldPendingOrdersProcessing = oldPendingOrdersProcessing;
    }

    public boolean isOldPendingOrdersExtendedDelay() {
        return oldPendingOrdersExtendedDelay;
    }

    public void setOldPendingOrdersExtendedDelay(boolean oldPendingOrdersExtendedDelay) {
        this.oldPendingOrdersExtendedDelay = oldPendingOrdersExtendedDelay;
    }

    public long getExtendedDelayForArbitrage() {
        return extendedDelayForArbitrage;
    }

    /**
     * Any long is accepted. No check ties it to the other delay fields.
     */
    public void setExtendedDelayForArbitrage(long extendedDelayForArbitrage) {
        this.extendedDelayForArbitrage = extendedDelayForArbitrage;
    }

    public BigDecimal getPriceChangePercentForSpecialExecution() {
        return priceChangePercentForSpecialExecution;
    }

    /**
     * The last setter. It pairs with the last field compared in equals and hashed in hashCode.
     */
    public void setPriceChangePercentForSpecialExecution(BigDecimal priceChangePercentForSpecialExecution) {
        this.priceChangePercentForSpecialExecution = priceChangePercentForSpecialExecution;
    }

    /**
     * Value equality over the inherited state and all 47 fields declared here. Strings and
     * primitives compare exactly, while BigDecimal fields compare numerically, so scale alone
     * never makes two instances differ.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference means the objects are equal, so the field-by-field walk is skipped.
        if (this == o) return true;
        // instanceof is false for null, so a null argument returns false here. Instances of
        // subclasses pass this check.
        if (!(o instanceof SdexSettingsMessage)) return false;
        // The parent's equality is checked before any field declared here. Two instances that
        // differ only in inherited fields are therefore unequal.
        if (!super.equals(o)) return false;

        // This cast cannot fail, because the instanceof check above has already passed.
        SdexSettingsMessage that = (SdexSettingsMessage) o;

        // The usual null-safe String check: both null means equal, exactly one null means unequal,
        // and otherwise String.equals decides.
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) return false;
        // BigDecimal check: null matches only null. Otherwise compareTo must return 0, so 0 and
        // 0.00 match even though BigDecimal.equals would reject them because of their different
        // scales.
        if (randomSleepageOfTradeUSD != null ? that.randomSleepageOfTradeUSD == null || randomSleepageOfTradeUSD.compareTo(that.randomSleepageOfTradeUSD) != 0 : that.randomSleepageOfTradeUSD != null)
            return false;
        if (marketPlaceName != null ? !marketPlaceName.equals(that.marketPlaceName) : that.marketPlaceName != null) return false;
        if (marketPlaceNameWL != null ? !marketPlaceNameWL.equals(that.marketPlaceNameWL) : that.marketPlaceNameWL != null) return false;
        // Primitive fields are compared with != directly. No boxing or null case is involved.
        if (combinedMarketPlaceEnabled != that.combinedMarketPlaceEnabled) return false;
        if (combinedMarketPlaceName != null ? !combinedMarketPlaceName.equals(that.combinedMarketPlaceName) : that.combinedMarketPlaceName != null) return false;
        if (locked != that.locked) return false;
        if (sdExPriceTrailingUsd != null ? that.sdExPriceTrailingUsd == null || sdExPriceTrailingUsd.compareTo(that.sdExPriceTrailingUsd) != 0 : that.sdExPriceTrailingUsd != null)
            return false;
        // Compares the full 64-bit value, so delays that differ only in their upper bits still
        // count as different.
        if (exposureResetDelay != that.exposureResetDelay) return false;
        if (slippage1EnableOrdersCount != that.slippage1EnableOrdersCount) return false;
        if (marketAggregationCount != that.marketAggregationCount) return false;
        if (useFeedSnapshotOnFirstExecution != that.useFeedSnapshotOnFirstExecution) return false;
        if (extendedDelayCountTrigger != that.extendedDelayCountTrigger) return false;
        // Example: slippage1 = 0.5 (scale 1) against 0.50 (scale 2) gives compareTo 0, so this
        // check passes, and hashCode below gives both the same contribution.
        if (slippage1 != null ? that.slippage1 == null || slippage1.compareTo(that.slippage1) != 0 : that.slippage1 != null)
            return false;
        if (marketAggregationEnabled != that.marketAggregationEnabled) return false;
        if (extendedDelayValueMs != that.extendedDelayValueMs) return false;
        if (exposureSharingPriority != that.exposureSharingPriority) return false;
        if (enabledExposureSharing != that.enabledExposureSharing) return false;
        if (slippage2 != null ? that.slippage2 == null || slippage2.compareTo(that.slippage2) != 0 : that.slippage2 != null)
            return false;
        if (slippage2EnableOrdersCount != that.slippage2EnableOrdersCount) return false;
        if (autoDayModeSwitch != that.autoDayModeSwitch) return false;
        // Textual comparison. With the defaults "06:00" and "15:00", setting "6:00" makes the
        // objects unequal even if both strings stand for the same time.
        if (dayModeFrom != null ? !dayModeFrom.equals(that.dayModeFrom) : that.dayModeFrom != null) return false;
        if (dayModeTo != null ? !dayModeTo.equals(that.dayModeTo) : that.dayModeTo != null) return false;
        if (confirmingTicksCount != that.confirmingTicksCount) return false;
        if (maxTradeForRestrictedUsers != null ? that.maxTradeForRestrictedUsers == null || maxTradeForRestrictedUsers.compareTo(that.maxTradeForRestrictedUsers) != 0 : that.maxTradeForRestrictedUsers != null)
            return false;
        if (minRemainingAmountForRestrictedUsers != null ? that.minRemainingAmountForRestrictedUsers == null || minRemainingAmountForRestrictedUsers.compareTo(that.minRemainingAmountForRestrictedUsers) != 0 : that.minRemainingAmountForRestrictedUsers != null)
            return false;
        if (correctionForPriceBetterThenZL != null ? that.correctionForPriceBetterThenZL == null || correctionForPriceBetterThenZL.compareTo(that.correctionForPriceBetterThenZL) != 0 : that.correctionForPriceBetterThenZL != null)
            return false;
        if (correctionForPriceBetterThenZLEnabled != that.correctionForPriceBetterThenZLEnabled) return false;
        if (specialExecutionForSmallSlippageEnabled != that.specialExecutionForSmallSlippageEnabled) return false;
        if (extendedDelayForOneExecutor != that.extendedDelayForOneExecutor) return false;
        if (extendedDelayForTwoExecutors != that.extendedDelayForTwoExecutors) return false;
        if (extendedDelayForThreeExecutors != that.extendedDelayForThreeExecutors) return false;
        if (checkForArbitrageExecutorsEnabled != that.checkForArbitrageExecutorsEnabled) return false;
        if (checkForArbitrageExecutorsCount != that.checkForArbitrageExecutorsCount) return false;
        if (longDelayCheckEnabled != that.longDelayCheckEnabled) return false;
        if (worstPriceExecutionPercent != null ? that.worstPriceExecutionPercent == null || worstPriceExecutionPercent.compareTo(that.worstPriceExecutionPercent) != 0 : that.worstPriceExecutionPercent != null)
            return false;
        if (worstPriceExecutionPercentForOthers != null ? that.worstPriceExecutionPercentForOthers == null || worstPriceExecutionPercentForOthers.compareTo(that.worstPriceExecutionPercentForOthers) != 0 : that.worstPriceExecutionPercentForOthers != null)
            return false;
        // Exact string match, so the same ids in a different order or with different spacing count
        // as a different setting.
        if (wlPartnerIds != null ? !wlPartnerIds.equals(that.wlPartnerIds) : that.wlPartnerIds != null) return false;
        if (clientUserIds != null ? !clientUserIds.equals(that.clientUserIds) : that.clientUserIds != null) return false;
        // Same null-then-compareTo rule as the other BigDecimal fields, so 100 and 100.0 are equal
        // here.
        if (requiredExecutionSlippage != null ? that.requiredExecutionSlippage == null || requiredExecutionSlippage.compareTo(that.requiredExecutionSlippage) != 0 : that.requiredExecutionSlippage != null)
            return false;
        if (afterExecutionCheckInterval != that.afterExecutionCheckInterval) return false;
        if (allowPartialFillTradeWhenInstrumentLocked != that.allowPartialFillTradeWhenInstrumentLocked) return false;
        if (unchained != that.unchained) return false;
        if (oldPendingOrdersProcessing != that.oldPendingOrdersProcessing) return false;
        if (oldPendingOrdersExtendedDelay != that.oldPendingOrdersExtendedDelay) return false;
        if (extendedDelayForArbitrage != that.extendedDelayForArbitrage) return false;
        // The last field check. Every one of the 47 fields has been compared by the time control
        // reaches the return below.
        if (priceChangePercentForSpecialExecution != null ? that.priceChangePercentForSpecialExecution == null || priceChangePercentForSpecialExecution.compareTo(that.priceChangePercentForSpecialExecution) != 0 : that.priceChangePercentForSpecialExecution != null)
            return false;

        // Reached only when the inherited state and every field match under the rules above.
        return true;
    }

    /**
     * Mixes the parent's hash with all 47 fields in declaration order using the standard
     * multiply-by-31 scheme. It stays consistent with equals by hashing each BigDecimal after
     * stripTrailingZeros, so numbers that equals treats as the same also hash the same.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 before adding the next field. Field order
        // therefore affects the result, and swapping two values gives a different hash.
        final int prime = 31;
        // Starts from the parent's hash, matching equals, which also checks super.equals first.
        int result = super.hashCode();
        // A null String adds 0. A non-null String adds its content hash, so equal strings always
        // add the same amount.
        result = prime * result + (accountId != null ? accountId.hashCode() : 0);
        // BigDecimal.hashCode depends on scale, and stripping trailing zeros first normalizes it:
        // 0.50 and 0.5 both strip to 0.5 and hash alike, as equals requires.
        result = prime * result + (randomSleepageOfTradeUSD != null ? randomSleepageOfTradeUSD.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (marketPlaceName != null ? marketPlaceName.hashCode() : 0);
        result = prime * result + (marketPlaceNameWL != null ? marketPlaceNameWL.hashCode() : 0);
        // Booleans add 1 for true and 0 for false.
        result = prime * result + (combinedMarketPlaceEnabled ? 1 : 0);
        result = prime * result + (combinedMarketPlaceName != null ? combinedMarketPlaceName.hashCode() : 0);
        result = prime * result + (locked ? 1 : 0);
        result = prime * result + (sdExPriceTrailingUsd != null ? sdExPriceTrailingUsd.stripTrailingZeros().hashCode() : 0);
        // Folds the long into an int by XORing its upper and lower halves. Example: 500 gives 500
        // ^ 0 = 500, and -1 gives 0xFFFFFFFF00000000, which narrows to 0.
        result = prime * result + (int) (exposureResetDelay ^ (exposureResetDelay >>> 32));
        // An int field is added as is. Any overflow in the running total wraps silently under Java
        // int arithmetic, which is harmless for a hash.
        result = prime * result + slippage1EnableOrdersCount;
        result = prime * result + marketAggregationCount;
        result = prime * result + (useFeedSnapshotOnFirstExecution ? 1 : 0);
        result = prime * result + extendedDelayCountTrigger;
        result = prime * result + (slippage1 != null ? slippage1.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (marketAggregationEnabled ? 1 : 0);
        result = prime * result + (int) (extendedDelayValueMs ^ (extendedDelayValueMs >>> 32));
        result = prime * result + exposureSharingPriority;
        result = prime * result + (enabledExposureSharing ? 1 : 0);
        result = prime * result + (slippage2 != null ? slippage2.stripTrailingZeros().hashCode() : 0);
        result = prime * result + slippage2EnableOrdersCount;
        result = prime * result + (autoDayModeSwitch ? 1 : 0);
        // Hashed as text, matching the textual comparison of these fields in equals.
        result = prime * result + (dayModeFrom != null ? dayModeFrom.hashCode() : 0);
        result = prime * result + (dayModeTo != null ? dayModeTo.hashCode() : 0);
        result = prime * result + confirmingTicksCount;
        result = prime * result + (maxTradeForRestrictedUsers != null ? maxTradeForRestrictedUsers.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (minRemainingAmountForRestrictedUsers != null ? minRemainingAmountForRestrictedUsers.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (correctionForPriceBetterThenZL != null ? correctionForPriceBetterThenZL.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (correctionForPriceBetterThenZLEnabled ? 1 : 0);
        result = prime * result + (specialExecutionForSmallSlippageEnabled ? 1 : 0);
        result = prime * result + (int) (extendedDelayForOneExecutor ^ (extendedDelayForOneExecutor >>> 32));
        result = prime * result + (int) (extendedDelayForTwoExecutors ^ (extendedDelayForTwoExecutors >>> 32));
        result = prime * result + (int) (extendedDelayForThreeExecutors ^ (extendedDelayForThreeExecutors >>> 32));
        result = prime * result + (checkForArbitrageExecutorsEnabled ? 1 : 0);
        result = prime * result + checkForArbitrageExecutorsCount;
        result = prime * result + (longDelayCheckEnabled ? 1 : 0);
        // Defaults of 100 with scale 0 stay 100 after stripping, so 100.00 set on another instance
        // hashes to the same value.
        result = prime * result + (worstPriceExecutionPercent != null ? worstPriceExecutionPercent.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (worstPriceExecutionPercentForOthers != null ? worstPriceExecutionPercentForOthers.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (wlPartnerIds != null ? wlPartnerIds.hashCode() : 0);
        result = prime * result + (clientUserIds != null ? clientUserIds.hashCode() : 0);
        result = prime * result + (requiredExecutionSlippage != null ? requiredExecutionSlippage.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (int) (afterExecutionCheckInterval ^ (afterExecutionCheckInterval >>> 32));
        result = prime * result + (allowPartialFillTradeWhenInstrumentLocked ? 1 : 0);
        result = prime * result + (unchained ? 1 : 0);
        result = prime * result + (oldPendingOrdersProcessing ? 1 : 0);
        result = prime * result + (oldPendingOrdersExtendedDelay ? 1 : 0);
        // Same long folding as the other delays. Small non-negative values like 250 contribute
        // themselves.
        result = prime * result + (int) (extendedDelayForArbitrage ^ (extendedDelayForArbitrage >>> 32));
        result = prime * result + (priceChangePercentForSpecialExecution != null ? priceChangePercentForSpecialExecution.stripTrailingZeros().hashCode() : 0);
        // Overflow during the steps above only wraps the total, so the result is always a valid
        // int.
        return result;
    }

    /**
     * Builds a full text dump of the object. Non-null reference fields and all primitive fields
     * come in declaration order, followed by the inherited metadata reached through getters. Each
     * value is rendered by objectToString from the parent class.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Every output begins with this marker and ends with ")>", so a dump is easy to spot in
        // logs.
        sb.append("<SdexSettingsMessage(");
        // Reference fields are written only when non-null. A null value leaves out both its label
        // and its value, not just the value.
        if (accountId != null) {
            sb.append("accountId");
            sb.append("=");
            sb.append(objectToString(accountId));
        }
        // From here on, each written field is preceded by a comma that separates it from the
        // previous one.
        if (randomSleepageOfTradeUSD != null) {
            sb.append(",");
            sb.append("randomSleepageOfTradeUSD");
            sb.append("=");
            sb.append(objectToString(randomSleepageOfTradeUSD));
        }
        if (marketPlaceName != null) {
            sb.append(",");
            sb.append("marketPlaceName");
            sb.append("=");
            sb.append(objectToString(marketPlaceName));
        }
        if (marketPlaceNameWL != null) {
            sb.append(",");
            sb.append("marketPlaceNameWL");
            sb.append("=");
            sb.append(objectToString(marketPlaceNameWL));
        }
        // Primitive fields have no null case, so they are always written.
        sb.append(",");
        sb.append("combinedMarketPlaceEnabled");
        sb.append("=");
        // The cast boxes the primitive so it can be passed to objectToString as an object. The
        // Long and Integer casts further down do the same.
        sb.append(objectToString((Boolean) combinedMarketPlaceEnabled));
        if (combinedMarketPlaceName != null) {
            sb.append(",");
            sb.append("combinedMarketPlaceName");
            sb.append("=");
            sb.append(objectToString(combinedMarketPlaceName));
        }
        sb.append(",");
        sb.append("locked");
        sb.append("=");
        sb.append(objectToString((Boolean) locked));
        if (sdExPriceTrailingUsd != null) {
            sb.append(",");
            sb.append("sdExPriceTrailingUsd");
            sb.append("=");
            sb.append(objectToString(sdExPriceTrailingUsd));
        }
        sb.append(",");
        sb.append("exposureResetDelay");
        sb.append("=");
        // Long fields are boxed the same way. The value is shown through objectToString, not
        // formatted here.
        sb.append(objectToString((Long) exposureResetDelay));
        sb.append(",");
        sb.append("slippage1EnableOrdersCount");
        sb.append("=");
        sb.append(objectToString((Integer) slippage1EnableOrdersCount));
        sb.append(",");
        sb.append("marketAggregationCount");
        sb.append("=");
        sb.append(objectToString((Integer) marketAggregationCount));
        sb.append(",");
        sb.append("useFeedSnapshotOnFirstExecution");
        sb.append("=");
        sb.append(objectToString((Boolean) useFeedSnapshotOnFirstExecution));
        sb.append(",");
        sb.append("extendedDelayCountTrigger");
        sb.append("=");
        sb.append(objectToString((Integer) extendedDelayCountTrigger));
        if (slippage1 != null) {
            sb.append(",");
            sb.append("slippage1");
            sb.append("=");
            sb.append(objectToString(slippage1));
        }
        sb.append(",");
        sb.append("marketAggregationEnabled");
        sb.append("=");
        sb.append(objectToString((Boolean) marketAggregationEnabled));
        sb.append(",");
        sb.append("extendedDelayValueMs");
        sb.append("=");
        sb.append(objectToString((Long) extendedDelayValueMs));
        sb.append(",");
        sb.append("exposureSharingPriority");
        sb.append("=");
        sb.append(objectToString((Integer) exposureSharingPriority));
        sb.append(",");
        sb.append("enabledExposureSharing");
        sb.append("=");
        sb.append(objectToString((Boolean) enabledExposureSharing));
        if (slippage2 != null) {
            sb.append(",");
            sb.append("slippage2");
            sb.append("=");
            sb.append(objectToString(slippage2));
        }
        sb.append(",");
        sb.append("slippage2EnableOrdersCount");
        sb.append("=");
        sb.append(objectToString((Integer) slippage2EnableOrdersCount));
        sb.append(",");
        sb.append("autoDayModeSwitch");
        sb.append("=");
        sb.append(objectToString((Boolean) autoDayModeSwitch));
        if (dayModeFrom != null) {
            sb.append(",");
            sb.append("dayModeFrom");
            sb.append("=");
            sb.append(objectToString(dayModeFrom));
        }
        if (dayModeTo != null) {
            sb.append(",");
            sb.append("dayModeTo");
            sb.append("=");
            sb.append(objectToString(dayModeTo));
        }
        sb.append(",");
        sb.append("confirmingTicksCount");
        sb.append("=");
        sb.append(objectToString((Integer) confirmingTicksCount));
        // With the defaults, this prints the value created by BigDecimal.valueOf(999.99), the
        // exact decimal 999.99.
        if (maxTradeForRestrictedUsers != null) {
            sb.append(",");
            sb.append("maxTradeForRestrictedUsers");
            sb.append("=");
            sb.append(objectToString(maxTradeForRestrictedUsers));
        }
        if (minRemainingAmountForRestrictedUsers != null) {
            sb.append(",");
            sb.append("minRemainingAmountForRestrictedUsers");
            sb.append("=");
            sb.append(objectToString(minRemainingAmountForRestrictedUsers));
        }
        if (correctionForPriceBetterThenZL != null) {
            sb.append(",");
            sb.append("correctionForPriceBetterThenZL");
            sb.append("=");
            sb.append(objectToString(correctionForPriceBetterThenZL));
        }
        sb.append(",");
        sb.append("correctionForPriceBetterThenZLEnabled");
        sb.append("=");
        sb.append(objectToString((Boolean) correctionForPriceBetterThenZLEnabled));
        sb.append(",");
        sb.append("specialExecutionForSmallSlippageEnabled");
        sb.append("=");
        sb.append(objectToString((Boolean) specialExecutionForSmallSlippageEnabled));
        sb.append(",");
        sb.append("extendedDelayForOneExecutor");
        sb.append("=");
        sb.append(objectToString((Long) extendedDelayForOneExecutor));
        sb.append(",");
        sb.append("extendedDelayForTwoExecutors");
        sb.append("=");
        sb.append(objectToString((Long) extendedDelayForTwoExecutors));
        sb.append(",");
        sb.append("extendedDelayForThreeExecutors");
        sb.append("=");
        sb.append(objectToString((Long) extendedDelayForThreeExecutors));
        sb.append(",");
        sb.append("checkForArbitrageExecutorsEnabled");
        sb.append("=");
        sb.append(objectToString((Boolean) checkForArbitrageExecutorsEnabled));
        sb.append(",");
        sb.append("checkForArbitrageExecutorsCount");
        sb.append("=");
        sb.append(objectToString((Integer) checkForArbitrageExecutorsCount));
        sb.append(",");
        sb.append("longDelayCheckEnabled");
        sb.append("=");
        sb.append(objectToString((Boolean) longDelayCheckEnabled));
        if (worstPriceExecutionPercent != null) {
            sb.append(",");
            sb.append("worstPriceExecutionPercent");
            sb.append("=");
            sb.append(objectToString(worstPriceExecutionPercent));
        }
        if (worstPriceExecutionPercentForOthers != null) {
            sb.append(",");
            sb.append("worstPriceExecutionPercentForOthers");
            sb.append("=");
            sb.append(objectToString(worstPriceExecutionPercentForOthers));
        }
        // The empty-string default still goes through this branch, so a new instance prints the
        // label followed by nothing.
        if (wlPartnerIds != null) {
            sb.append(",");
            sb.append("wlPartnerIds");
            sb.append("=");
            sb.append(objectToString(wlPartnerIds));
        }
        if (clientUserIds != null) {
            sb.append(",");
            sb.append("clientUserIds");
            sb.append("=");
            sb.append(objectToString(clientUserIds));
        }
        if (requiredExecutionSlippage != null) {
            sb.append(",");
            sb.append("requiredExecutionSlippage");
            sb.append("=");
            sb.append(objectToString(requiredExecutionSlippage));
        }
        sb.append(",");
        sb.append("afterExecutionCheckInterval");
        sb.append("=");
        sb.append(objectToString((Long) afterExecutionCheckInterval));
        sb.append(",");
        sb.append("allowPartialFillTradeWhenInstrumentLocked");
        sb.append("=");
        sb.append(objectToString((Boolean) allowPartialFillTradeWhenInstrumentLocked));
        sb.append(",");
        sb.append("unchained");
        sb.append("=");
        sb.append(objectToString((Boolean) unchained));
        sb.append(",");
        sb.append("oldPendingOrdersProcessing");
        sb.append("=");
        sb.append(objectToString((Boolean) oldPendingOrdersProcessing));
        sb.append(",");
        sb.append("oldPendingOrdersExtendedDelay");
        sb.append("=");
        sb.append(objectToString((Boolean) oldPendingOrdersExtendedDelay));
        sb.append(",");
        sb.append("extendedDelayForArbitrage");
        sb.append("=");
        sb.append(objectToString((Long) extendedDelayForArbitrage));
        if (priceChangePercentForSpecialExecution != null) {
            sb.append(",");
            sb.append("priceChangePercentForSpecialExecution");
            sb.append("=");
            sb.append(objectToString(priceChangePercentForSpecialExecution));
        }
        // The inherited metadata comes after every field of this class, read through the parent's
        // getters. Each entry is skipped when its getter returns null.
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
        // Same pattern as the other metadata: a comma, the label, "=", then objectToString of the
        // getter's value.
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
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        // The last optional entry before the closing marker.
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        // Closes the marker opened at the start, giving a string of the form
        // <SdexSettingsMessage(...)>.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same field order and null rules as toString(), but it tracks a running character budget and
     * cuts the final text to at most the requested length. Every label is still appended, and the
     * budget only shrinks the allowance each value rendering receives. The hard cap is applied
     * once at the end.
     */
    @Override
    public String toString(int length) {
        // A budget of 3 or less returns an empty string. A larger budget always leaves room for
        // the "..." that marks a cut.
        if (length <= 3) {
            return "";
        }
        // The requested cap is saved here because length is changed from the next line on. The
        // final size check uses this saved value.
        int originalLength = length;
        // Raises the running budget by one, so the field renderers get one character more than the
        // cap. The final cut still uses originalLength.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<SdexSettingsMessage(";
        sb.append(str);
        // The prefix "<SdexSettingsMessage(" is 21 characters, so a request for 100 leaves 101 -
        // 21 = 80 after this line.
        length -= str.length();
        if (accountId != null) {
            sb.append("accountId");
            sb.append("=");
            // Each label deduction equals the label's length plus one for "=". "accountId=" is 10
            // characters, so a budget of 80 drops to 70 before the value is rendered.
            length = length - 10;
            // The value renderer receives what is left of the budget, and whatever it returns is
            // then subtracted from the budget.
            str = objectToString(accountId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (randomSleepageOfTradeUSD != null) {
            sb.append(",");
            // Each comma separator costs one character of budget, deducted separately from the
            // label.
            length = length - 1;
            sb.append("randomSleepageOfTradeUSD");
            sb.append("=");
            // "randomSleepageOfTradeUSD" has 24 characters, and with "=" that makes the 25 taken
            // here.
            length = length - 25;
            str = objectToString(randomSleepageOfTradeUSD, length);
            sb.append(str);
            length = length - str.length();
        }
        if (marketPlaceName != null) {
            sb.append(",");
            length = length - 1;
            sb.append("marketPlaceName");
            sb.append("=");
            length = length - 16;
            str = objectToString(marketPlaceName, length);
            sb.append(str);
            length = length - str.length();
        }
        if (marketPlaceNameWL != null) {
            sb.append(",");
            length = length - 1;
            sb.append("marketPlaceNameWL");
            sb.append("=");
            length = length - 18;
            str = objectToString(marketPlaceNameWL, length);
            sb.append(str);
            length = length - str.length();
        }
        // Primitive fields are always written, so their comma, label and value are always charged
        // against the budget, even when it has already dropped below zero.
        sb.append(",");
        length = length - 1;
        sb.append("combinedMarketPlaceEnabled");
        sb.append("=");
        // "combinedMarketPlaceEnabled=" is 27 characters.
        length = length - 27;
        str = objectToString(((Boolean) combinedMarketPlaceEnabled), length);
        sb.append(str);
        length = length - str.length();
        if (combinedMarketPlaceName != null) {
            sb.append(",");
            length = length - 1;
            sb.append("combinedMarketPlaceName");
            sb.append("=");
            length = length - 24;
            str = objectToString(combinedMarketPlaceName, length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length = length - 1;
        sb.append("locked");
        sb.append("=");
        // "locked=" is 7 characters.
        length = length - 7;
        str = objectToString(((Boolean) locked), length);
        sb.append(str);
        length = length - str.length();
        if (sdExPriceTrailingUsd != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sdExPriceTrailingUsd");
            sb.append("=");
            length = length - 21;
            str = objectToString(sdExPriceTrailingUsd, length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length = length - 1;
        sb.append("exposureResetDelay");
        sb.append("=");
        length = length - 19;
        str = objectToString(((Long) exposureResetDelay), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("slippage1EnableOrdersCount");
        sb.append("=");
        length = length - 27;
        str = objectToString(((Integer) slippage1EnableOrdersCount), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("marketAggregationCount");
        sb.append("=");
        length = length - 23;
        str = objectToString(((Integer) marketAggregationCount), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("useFeedSnapshotOnFirstExecution");
        sb.append("=");
        // "useFeedSnapshotOnFirstExecution=" is 32 characters, one of the larger fixed deductions.
        length = length - 32;
        str = objectToString(((Boolean) useFeedSnapshotOnFirstExecution), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("extendedDelayCountTrigger");
        sb.append("=");
        length = length - 26;
        str = objectToString(((Integer) extendedDelayCountTrigger), length);
        sb.append(str);
        length = length - str.length();
        if (slippage1 != null) {
            sb.append(",");
            length = length - 1;
            sb.append("slippage1");
            sb.append("=");
            // "slippage1=" is 10 characters. The same deduction applies to slippage2 below.
            length = length - 10;
            str = objectToString(slippage1, length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length = length - 1;
        sb.append("marketAggregationEnabled");
        sb.append("=");
        length = length - 25;
        str = objectToString(((Boolean) marketAggregationEnabled), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("extendedDelayValueMs");
        sb.append("=");
        length = length - 21;
        str = objectToString(((Long) extendedDelayValueMs), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("exposureSharingPriority");
        sb.append("=");
        length = length - 24;
        str = objectToString(((Integer) exposureSharingPriority), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("enabledExposureSharing");
        sb.append("=");
        length = length - 23;
        str = objectToString(((Boolean) enabledExposureSharing), length);
        sb.append(str);
        length = length - str.length();
        if (slippage2 != null) {
            sb.append(",");
            length = length - 1;
            sb.append("slippage2");
            sb.append("=");
            length = length - 10;
            str = objectToString(slippage2, length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length = length - 1;
        sb.append("slippage2EnableOrdersCount");
        sb.append("=");
        length = length - 27;
        str = objectToString(((Integer) slippage2EnableOrdersCount), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("autoDayModeSwitch");
        sb.append("=");
        length = length - 18;
        str = objectToString(((Boolean) autoDayModeSwitch), length);
        sb.append(str);
        length = length - str.length();
        if (dayModeFrom != null) {
            sb.append(",");
            length = length - 1;
            sb.append("dayModeFrom");
            sb.append("=");
            length = length - 12;
            str = objectToString(dayModeFrom, length);
            sb.append(str);
            length = length - str.length();
        }
        if (dayModeTo != null) {
            sb.append(",");
            length = length - 1;
            sb.append("dayModeTo");
            sb.append("=");
            length = length - 10;
            str = objectToString(dayModeTo, length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length = length - 1;
        sb.append("confirmingTicksCount");
        sb.append("=");
        length = length - 21;
        str = objectToString(((Integer) confirmingTicksCount), length);
        sb.append(str);
        length = length - str.length();
        if (maxTradeForRestrictedUsers != null) {
            sb.append(",");
            length = length - 1;
            sb.append("maxTradeForRestrictedUsers");
            sb.append("=");
            length = length - 27;
            str = objectToString(maxTradeForRestrictedUsers, length);
            sb.append(str);
            length = length - str.length();
        }
        if (minRemainingAmountForRestrictedUsers != null) {
            sb.append(",");
            length = length - 1;
            sb.append("minRemainingAmountForRestrictedUsers");
            sb.append("=");
            // "minRemainingAmountForRestrictedUsers=" is 37 characters.
            length = length - 37;
            str = objectToString(minRemainingAmountForRestrictedUsers, length);
            sb.append(str);
            length = length - str.length();
        }
        if (correctionForPriceBetterThenZL != null) {
            sb.append(",");
            length = length - 1;
            sb.append("correctionForPriceBetterThenZL");
            sb.append("=");
            length = length - 31;
            str = objectToString(correctionForPriceBetterThenZL, length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length = length - 1;
        sb.append("correctionForPriceBetterThenZLEnabled");
        sb.append("=");
        length = length - 38;
        str = objectToString(((Boolean) correctionForPriceBetterThenZLEnabled), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("specialExecutionForSmallSlippageEnabled");
        sb.append("=");
        // "specialExecutionForSmallSlippageEnabled=" is 40 characters.
        length = length - 40;
        str = objectToString(((Boolean) specialExecutionForSmallSlippageEnabled), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("extendedDelayForOneExecutor");
        sb.append("=");
        length = length - 28;
        str = objectToString(((Long) extendedDelayForOneExecutor), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("extendedDelayForTwoExecutors");
        sb.append("=");
        length = length - 29;
        str = objectToString(((Long) extendedDelayForTwoExecutors), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("extendedDelayForThreeExecutors");
        sb.append("=");
        length = length - 31;
        str = objectToString(((Long) extendedDelayForThreeExecutors), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("checkForArbitrageExecutorsEnabled");
        sb.append("=");
        length = length - 34;
        str = objectToString(((Boolean) checkForArbitrageExecutorsEnabled), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("checkForArbitrageExecutorsCount");
        sb.append("=");
        length = length - 32;
        str = objectToString(((Integer) checkForArbitrageExecutorsCount), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("longDelayCheckEnabled");
        sb.append("=");
        length = length - 22;
        str = objectToString(((Boolean) longDelayCheckEnabled), length);
        sb.append(str);
        length = length - str.length();
        if (worstPriceExecutionPercent != null) {
            sb.append(",");
            length = length - 1;
            sb.append("worstPriceExecutionPercent");
            sb.append("=");
            length = length - 27;
            str = objectToString(worstPriceExecutionPercent, length);
            sb.append(str);
            length = length - str.length();
        }
        if (worstPriceExecutionPercentForOthers != null) {
            sb.append(",");
            length = length - 1;
            sb.append("worstPriceExecutionPercentForOthers");
            sb.append("=");
            length = length - 36;
            str = objectToString(worstPriceExecutionPercentForOthers, length);
            sb.append(str);
            length = length - str.length();
        }
        if (wlPartnerIds != null) {
            sb.append(",");
            length = length - 1;
            sb.append("wlPartnerIds");
            sb.append("=");
            length = length - 13;
            str = objectToString(wlPartnerIds, length);
            sb.append(str);
            length = length - str.length();
        }
        if (clientUserIds != null) {
            sb.append(",");
            length = length - 1;
            sb.append("clientUserIds");
            sb.append("=");
            length = length - 14;
            str = objectToString(clientUserIds, length);
            sb.append(str);
            length = length - str.length();
        }
        if (requiredExecutionSlippage != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requiredExecutionSlippage");
            sb.append("=");
            length = length - 26;
            str = objectToString(requiredExecutionSlippage, length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length = length - 1;
        sb.append("afterExecutionCheckInterval");
        sb.append("=");
        length = length - 28;
        str = objectToString(((Long) afterExecutionCheckInterval), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("allowPartialFillTradeWhenInstrumentLocked");
        sb.append("=");
        // "allowPartialFillTradeWhenInstrumentLocked=" is 42 characters, the longest label in the
        // class.
        length = length - 42;
        str = objectToString(((Boolean) allowPartialFillTradeWhenInstrumentLocked), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("unchained");
        sb.append("=");
        length = length - 10;
        str = objectToString(((Boolean) unchained), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("oldPendingOrdersProcessing");
        sb.append("=");
        length = length - 27;
        str = objectToString(((Boolean) oldPendingOrdersProcessing), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("oldPendingOrdersExtendedDelay");
        sb.append("=");
        length = length - 30;
        str = objectToString(((Boolean) oldPendingOrdersExtendedDelay), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length = length - 1;
        sb.append("extendedDelayForArbitrage");
        sb.append("=");
        length = length - 26;
        str = objectToString(((Long) extendedDelayForArbitrage), length);
        sb.append(str);
        length = length - str.length();
        if (priceChangePercentForSpecialExecution != null) {
            sb.append(",");
            length = length - 1;
            sb.append("priceChangePercentForSpecialExecution");
            sb.append("=");
            length = length - 38;
            str = objectToString(priceChangePercentForSpecialExecution, length);
            sb.append(str);
            length = length - str.length();
        }
        // The inherited metadata follows with the same budget accounting. "synchRequestId=" costs
        // 15 characters.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            // "userId=" is 7 characters.
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            // "sourceServiceType=" is 18 characters.
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter");
            sb.append("=");
            // "counter=" is 8 characters, the last label charged.
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        // The closing marker is appended whatever budget is left, so the result is cut only by the
        // check below.
        sb.append(")>");
        length = length - 2;
        // Hard cap. If the text is longer than the request, it is cut to originalLength - 3
        // characters and "..." is appended. Example: a request for 40 with an 800-character dump
        // keeps 37 characters plus "...", exactly 40. Shorter text is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
