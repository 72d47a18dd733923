/*
 * Holds one block of settings as a message object: an account id, a marketplace name, lock flags,
 * four execution slippage steps, ZL offer counts and validation switches, exposure-sharing
 * options, and take-profit and stop-loss amounts. Request metadata such as request ids, user,
 * source node, timestamp and counter comes from RouterSettingsMessage and is read here only
 * through inherited getters. Each field starts at a default and is read and written through plain
 * accessors that store whatever they are given, with no range or cross-field checks. The copy
 * constructor, equals, hashCode and both toString forms each walk the same fields in declaration
 * order and then add the inherited part, so a new field must be added to all five to keep copies,
 * equality, hashing and log output in step. BigDecimal amounts are compared by numeric value
 * regardless of scale, and are hashed after trailing zeros are stripped so the hash agrees with
 * that comparison.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;

/**
 * The DirectHandler annotation names DirectInvocationHandlerNsexSettingsMessage as the handler
 * class tied to this message type, so renaming or moving either class means updating this
 * reference.
 */
@DirectHandler(DirectInvocationHandlerNsexSettingsMessage.class)
public class NsexSettingsMessage extends RouterSettingsMessage {


    /**
     * Java serialization checks this value when it reads a stream, so changing it makes streams
     * written under the old value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 110999999832129855L;

    /**
     * Starts as the string "0" rather than null, so a fresh instance always prints an accountId
     * entry and compares by String.equals in equals.
     */
    private String accountId = "0";
    /**
     * Null until set: equals treats two nulls as matching, hashCode adds 0 for it, and both
     * toString forms leave the entry out.
     */
    private String marketPlaceName;
    /**
     * Both lock flags start true, so a new instance compares unequal to any copy that has had
     * either flag cleared.
     */
    private boolean locked = true;
    private boolean lockAfterFirstExecution = true;
    /**
     * The four slippage steps default to 0, 3, 10 and 10. Their setters store any int, including
     * negatives.
     */
    private int firstExecutionSlippage = 0;
    private int secondExecutionSlippage = 3;
    private int thirdExecutionSlippage = 10;
    private int fourthExecutionSlippage = 10;
    /**
     * Integer settings with fixed defaults. The defaults have minZLOfferCount 3 and
     * maxZLOfferCount 5, but no code in this class keeps the minimum at or below the maximum once
     * the setters are used.
     */
    private int firstMarketAttempt = 3;
    private int delayForClosePosition = 30;
    private int delayForChangeZLCorrection = 30;
    private int minZLOfferCount = 3;
    private int maxZLOfferCount = 5;
    /**
     * These seven ZL flags have no initializer, so they start false, the Java default for boolean
     * fields.
     */
    private boolean zl2TimesValidationOnClose;
    private boolean zl2TimesValidationOnOpen;
    private boolean zlChangingValidationOnOpen;
    private boolean zlChangingValidationOnClose;
    private boolean zlChangingValidationOnCloseAllowEqual;
    private boolean zlNSConfirmingOfferParticipationOpen;
    private boolean zlConfirmingOfferParticipationClose;
    private boolean onlyResetExposure;
    /**
     * Boxed Long, so it stays null until set. A caller that unboxes the getter result while it is
     * null gets a NullPointerException.
     */
    private Long onlyResetExposureManualTime;
    private boolean accountInfoExists = true;
    /**
     * BigDecimal.valueOf(long) gives scale 0, so the defaults are exactly 1000000 and -1000000.
     * equals compares these amounts by numeric value, not by scale.
     */
    private BigDecimal takeProfitAmount = BigDecimal.valueOf(1_000_000);
    private BigDecimal stopLossAmount = BigDecimal.valueOf(-1_000_000);
    /**
     * Boxed Integer that is null by default. Like the other nullable fields, it is omitted from
     * both toString forms while null.
     */
    private Integer exposureSharingPriority;
    /**
     * The explicit false values match what these boolean fields would get by default. They are
     * listed for readability only.
     */
    private boolean enabledExposureSharing = false;
    private boolean useSharedExposure = false;
    private boolean autoDayModeSwitch = false;
    private boolean checkPriceBetterThenZLAndOldMarket = false;
    private boolean closeExposureByTakeProfitPolicy = false;
    private boolean blockedOpening = false;
    /**
     * Defaults to 1000. Like the other int settings, its setter does no range check.
     */
    private int afterExecutionCheckInterval = 1_000;


    /**
     * Leaves every field at the defaults declared above. The superclass no-argument constructor
     * runs implicitly first.
     */
    public NsexSettingsMessage() {

    }


    /**
     * Passes the source to the parent copy constructor for the inherited part, then copies every
     * field declared here. Each field is a primitive or an immutable String, Long, Integer or
     * BigDecimal, so sharing references still leaves the copy unaffected by later setter calls on
     * either object. A null source throws NullPointerException when its fields are read here, if
     * not sooner.
     */
    public NsexSettingsMessage(NsexSettingsMessage object) {
        super(object);

        this.accountId = object.accountId;
        this.marketPlaceName = object.marketPlaceName;
        this.locked = object.locked;
        this.lockAfterFirstExecution = object.lockAfterFirstExecution;
        this.firstExecutionSlippage = object.firstExecutionSlippage;
        this.secondExecutionSlippage = object.secondExecutionSlippage;
        this.thirdExecutionSlippage = object.thirdExecutionSlippage;
        this.fourthExecutionSlippage = object.fourthExecutionSlippage;
        this.firstMarketAttempt = object.firstMarketAttempt;
        this.delayForClosePosition = object.delayForClosePosition;
        this.delayForChangeZLCorrection = object.delayForChangeZLCorrection;
        this.minZLOfferCount = object.minZLOfferCount;
        this.maxZLOfferCount = object.maxZLOfferCount;
        this.zl2TimesValidationOnClose = object.zl2TimesValidationOnClose;
        this.zl2TimesValidationOnOpen = object.zl2TimesValidationOnOpen;
        this.zlChangingValidationOnOpen = object.zlChangingValidationOnOpen;
        this.zlChangingValidationOnClose = object.zlChangingValidationOnClose;
        this.zlChangingValidationOnCloseAllowEqual = object.zlChangingValidationOnCloseAllowEqual;
        this.zlNSConfirmingOfferParticipationOpen = object.zlNSConfirmingOfferParticipationOpen;
        this.zlConfirmingOfferParticipationClose = object.zlConfirmingOfferParticipationClose;
        this.onlyResetExposure = object.onlyResetExposure;
        this.onlyResetExposureManualTime = object.onlyResetExposureManualTime;
        this.accountInfoExists = object.accountInfoExists;
        this.takeProfitAmount = object.takeProfitAmount;
        this.stopLossAmount = object.stopLossAmount;
        this.exposureSharingPriority = object.exposureSharingPriority;
        this.enabledExposureSharing = object.enabledExposureSharing;
        this.useSharedExposure = object.useSharedExposure;
        this.autoDayModeSwitch = object.autoDayModeSwitch;
        this.checkPriceBetterThenZLAndOldMarket = object.checkPriceBetterThenZLAndOldMarket;
        this.closeExposureByTakeProfitPolicy = object.closeExposureByTakeProfitPolicy;
        this.blockedOpening = object.blockedOpening;
        this.afterExecutionCheckInterval = object.afterExecutionCheckInterval;
    }

    /**
     * Get accountId value
     *
     * @return accountId value
     */
    public String getAccountId() {
        // Returns "0" if the field was never set, and null only if setAccountId was given null.
        return this.accountId;
    }

    /**
     * Set the value of accountId
     *
     * @param accountId new value
     */
    public void setAccountId(String accountId) {
        // Null is accepted. toString and toString(int) then drop the accountId entry, and equals
        // matches it only against another null.
        this.accountId = accountId;
    }

    /**
     * Get marketPlaceName value
     *
     * @return marketPlaceName value
     */
    public String getMarketPlaceName() {
        return this.marketPlaceName;
    }

    /**
     * Set the value of marketPlaceName
     *
     * @param marketPlaceName new value
     */
    public void setMarketPlaceName(String marketPlaceName) {
        // Null is accepted and also clears the entry from both toString forms. No trimming or case
        // folding is applied, so equals compares the exact string.
        this.marketPlaceName = marketPlaceName;
    }

    /**
     * Get locked value
     *
     * @return locked value
     */
    public boolean isLocked() {
        // True on a new instance because of the field initializer, unlike most flags in this
        // class, which start false.
        return this.locked;
    }

    /**
     * Set the value of locked
     *
     * @param locked new value
     */
    public void setLocked(boolean locked) {
        // Stored as given. The lockAfterFirstExecution flag is a separate field and is not changed
        // by this call.
        this.locked = locked;
    }

    public boolean isLockAfterFirstExecution() {
        // Defaults to true. This flag takes part in equals, hashCode and both toString forms like
        // every other field.
        return lockAfterFirstExecution;
    }

    public void setLockAfterFirstExecution(boolean lockAfterFirstExecution) {
        this.lockAfterFirstExecution = lockAfterFirstExecution;
    }

    /**
     * Get firstExecutionSlippage value
     *
     * @return firstExecutionSlippage value
     */
    public int getFirstExecutionSlippage() {
        return this.firstExecutionSlippage;
    }

    /**
     * Set the value of firstExecutionSlippage
     *
     * @param firstExecutionSlippage new value
     */
    public void setFirstExecutionSlippage(int firstExecutionSlippage) {
        // Any int is stored as given. For example, -5 is kept and later printed as a negative
        // number.
        this.firstExecutionSlippage = firstExecutionSlippage;
    }

    /**
     * Get secondExecutionSlippage value
     *
     * @return secondExecutionSlippage value
     */
    public int getSecondExecutionSlippage() {
        return this.secondExecutionSlippage;
    }

    /**
     * Set the value of secondExecutionSlippage
     *
     * @param secondExecutionSlippage new value
     */
    public void setSecondExecutionSlippage(int secondExecutionSlippage) {
        // Default 3. equals compares this field with != on the primitive, so there is no null
        // case.
        this.secondExecutionSlippage = secondExecutionSlippage;
    }

    /**
     * Get thirdExecutionSlippage value
     *
     * @return thirdExecutionSlippage value
     */
    public int getThirdExecutionSlippage() {
        return this.thirdExecutionSlippage;
    }

    /**
     * Set the value of thirdExecutionSlippage
     *
     * @param thirdExecutionSlippage new value
     */
    public void setThirdExecutionSlippage(int thirdExecutionSlippage) {
        // Default 10, the same as the fourth step. The two fields stay independent, and setting
        // one does not change the other.
        this.thirdExecutionSlippage = thirdExecutionSlippage;
    }

    public int getFourthExecutionSlippage() {
        return fourthExecutionSlippage;
    }

    public void setFourthExecutionSlippage(int fourthExecutionSlippage) {
        // Default 10. Any int is stored.
        this.fourthExecutionSlippage = fourthExecutionSlippage;
    }

    /**
     * Get firstMarketAttempt value
     *
     * @return firstMarketAttempt value
     */
    public int getFirstMarketAttempt() {
        return this.firstMarketAttempt;
    }

    /**
     * Set the value of firstMarketAttempt
     *
     * @param firstMarketAttempt new value
     */
    public void setFirstMarketAttempt(int firstMarketAttempt) {
        // Default 3. No lower bound is enforced, so zero or negative values are stored unchanged.
        this.firstMarketAttempt = firstMarketAttempt;
    }

    /**
     * Get delayForClosePosition value
     *
     * @return delayForClosePosition value
     */
    public int getDelayForClosePosition() {
        return this.delayForClosePosition;
    }

    /**
     * Set the value of delayForClosePosition
     *
     * @param delayForClosePosition new value
     */
    public void setDelayForClosePosition(int delayForClosePosition) {
        // Default 30. Units are not fixed by this class, which only stores the value and carries
        // it through copy, equals and hashCode.
        this.delayForClosePosition = delayForClosePosition;
    }

    /**
     * Get delayForChangeZLCorrection value
     *
     * @return delayForChangeZLCorrection value
     */
    public int getDelayForChangeZLCorrection() {
        return this.delayForChangeZLCorrection;
    }

    /**
     * Set the value of delayForChangeZLCorrection
     *
     * @param delayForChangeZLCorrection new value
     */
    public void setDelayForChangeZLCorrection(int delayForChangeZLCorrection) {
        // Default 30. It is stored independently of delayForClosePosition, although the two share
        // the same default.
        this.delayForChangeZLCorrection = delayForChangeZLCorrection;
    }

    /**
     * Get minZLOfferCount value
     *
     * @return minZLOfferCount value
     */
    public int getMinZLOfferCount() {
        return this.minZLOfferCount;
    }

    /**
     * Set the value of minZLOfferCount
     *
     * @param minZLOfferCount new value
     */
    public void setMinZLOfferCount(int minZLOfferCount) {
        // Stored without comparing against maxZLOfferCount. Callers that need min to be at or
        // below max must check that themselves.
        this.minZLOfferCount = minZLOfferCount;
    }

    /**
     * Get maxZLOfferCount value
     *
     * @return maxZLOfferCount value
     */
    public int getMaxZLOfferCount() {
        return this.maxZLOfferCount;
    }

    /**
     * Set the value of maxZLOfferCount
     *
     * @param maxZLOfferCount new value
     */
    public void setMaxZLOfferCount(int maxZLOfferCount) {
        // Default 5. The value is stored without comparing against minZLOfferCount.
        this.maxZLOfferCount = maxZLOfferCount;
    }

    /**
     * Get zl2TimesValidationOnClose value
     *
     * @return zl2TimesValidationOnClose value
     */
    public boolean isZl2TimesValidationOnClose() {
        return this.zl2TimesValidationOnClose;
    }

    /**
     * Set the value of zl2TimesValidationOnClose
     *
     * @param zl2TimesValidationOnClose new value
     */
    public void setZl2TimesValidationOnClose(boolean zl2TimesValidationOnClose) {
        // This and the ZL flags that follow all default to false and are stored as given.
        this.zl2TimesValidationOnClose = zl2TimesValidationOnClose;
    }

    /**
     * Get zl2TimesValidationOnOpen value
     *
     * @return zl2TimesValidationOnOpen value
     */
    public boolean isZl2TimesValidationOnOpen() {
        return this.zl2TimesValidationOnOpen;
    }

    /**
     * Set the value of zl2TimesValidationOnOpen
     *
     * @param zl2TimesValidationOnOpen new value
     */
    public void setZl2TimesValidationOnOpen(boolean zl2TimesValidationOnOpen) {
        this.zl2TimesValidationOnOpen = zl2TimesValidationOnOpen;
    }

    /**
     * Get zlChangingValidationOnOpen value
     *
     * @return zlChangingValidationOnOpen value
     */
    public boolean isZlChangingValidationOnOpen() {
        return this.zlChangingValidationOnOpen;
    }

    /**
     * Set the value of zlChangingValidationOnOpen
     *
     * @param zlChangingValidationOnOpen new value
     */
    public void setZlChangingValidationOnOpen(boolean zlChangingValidationOnOpen) {
        this.zlChangingValidationOnOpen = zlChangingValidationOnOpen;
    }

    /**
     * Get zlChangingValidationOnClose value
     *
     * @return zlChangingValidationOnClose value
     */
    public boolean isZlChangingValidationOnClose() {
        return this.zlChangingValidationOnClose;
    }

    /**
     * Set the value of zlChangingValidationOnClose
     *
     * @param zlChangingValidationOnClose new value
     */
    public void setZlChangingValidationOnClose(boolean zlChangingValidationOnClose) {
        this.zlChangingValidationOnClose = zlChangingValidationOnClose;
    }

    /**
     * Get zlChangingValidationOnCloseAllowEqual value
     *
     * @return zlChangingValidationOnCloseAllowEqual value
     */
    public boolean isZlChangingValidationOnCloseAllowEqual() {
        return this.zlChangingValidationOnCloseAllowEqual;
    }

    /**
     * Set the value of zlChangingValidationOnCloseAllowEqual
     *
     * @param zlChangingValidationOnCloseAllowEqual new value
     */
    public void setZlChangingValidationOnCloseAllowEqual(boolean zlChangingValidationOnCloseAllowEqual) {
        // Only this flag's own value is stored. zlChangingValidationOnClose is not set or checked
        // by this call.
        this.zlChangingValidationOnCloseAllowEqual = zlChangingValidationOnCloseAllowEqual;
    }

    /**
     * Get zlNSConfirmingOfferParticipationOpen value
     *
     * @return zlNSConfirmingOfferParticipationOpen value
     */
    public boolean isZlNSConfirmingOfferParticipationOpen() {
        return this.zlNSConfirmingOfferParticipationOpen;
    }

    /**
     * Set the value of zlNSConfirmingOfferParticipationOpen
     *
     * @param zlNSConfirmingOfferParticipationOpen new value
     */
    public void setZlNSConfirmingOfferParticipationOpen(boolean zlNSConfirmingOfferParticipationOpen) {
        this.zlNSConfirmingOfferParticipationOpen = zlNSConfirmingOfferParticipationOpen;
    }

    public boolean isZlConfirmingOfferParticipationClose() {
        return zlConfirmingOfferParticipationClose;
    }

    public void setZlConfirmingOfferParticipationClose(boolean zlConfirmingOfferParticipationClose) {
        // Plain boolean setter. The value joins equals and hashCode like the ZL flags above it.
        this.zlConfirmingOfferParticipationClose = zlConfirmingOfferParticipationClose;
    }

    public boolean isOnlyResetExposure() {
        return onlyResetExposure;
    }

    public void setOnlyResetExposure(boolean onlyResetExposure) {
        // Changes only the flag. onlyResetExposureManualTime is a separate field and is left as it
        // was.
        this.onlyResetExposure = onlyResetExposure;
    }

    public Long getOnlyResetExposureManualTime() {
        // May return null, which is the default, so unboxing the result to a long needs a null
        // check first.
        return onlyResetExposureManualTime;
    }

    public void setOnlyResetExposureManualTime(Long onlyResetExposureManualTime) {
        // Null clears the value. equals then matches only another null, and the entry disappears
        // from both toString forms.
        this.onlyResetExposureManualTime = onlyResetExposureManualTime;
    }

    /**
     * Get accountInfoExists value
     *
     * @return accountInfoExists value
     */
    public boolean isAccountInfoExists() {
        return this.accountInfoExists;
    }

    /**
     * Set the value of accountInfoExists
     *
     * @param accountInfoExists new value
     */
    public void setAccountInfoExists(boolean accountInfoExists) {
        // Defaults to true. Plain boolean setter.
        this.accountInfoExists = accountInfoExists;
    }

    /**
     * Get takeProfitAmount value
     *
     * @return takeProfitAmount value
     */
    public BigDecimal getTakeProfitAmount() {
        // Returns the stored reference. BigDecimal is immutable, so a caller cannot change this
        // object's amount through it.
        return this.takeProfitAmount;
    }

    /**
     * Set the value of takeProfitAmount
     *
     * @param takeProfitAmount new value
     */
    public void setTakeProfitAmount(BigDecimal takeProfitAmount) {
        // The scale is kept as given, so 1E+6 and 1000000.00 can both be stored. equals still
        // treats them as the same amount.
        this.takeProfitAmount = takeProfitAmount;
    }

    /**
     * Get stopLossAmount value
     *
     * @return stopLossAmount value
     */
    public BigDecimal getStopLossAmount() {
        // Defaults to -1000000 with scale 0. The result may be null if the setter was given null.
        return this.stopLossAmount;
    }

    /**
     * Set the value of stopLossAmount
     *
     * @param stopLossAmount new value
     */
    public void setStopLossAmount(BigDecimal stopLossAmount) {
        // Null is accepted. equals then matches only another null, hashCode adds 0, and both
        // toString forms omit the entry.
        this.stopLossAmount = stopLossAmount;
    }

    /**
     * Get exposureSharingPriority value
     *
     * @return exposureSharingPriority value
     */
    public Integer getExposureSharingPriority() {
        // Null by default, so callers must check before unboxing the result.
        return this.exposureSharingPriority;
    }

    /**
     * Set the value of exposureSharingPriority
     *
     * @param exposureSharingPriority new value
     */
    public void setExposureSharingPriority(Integer exposureSharingPriority) {
        // Null is accepted. A non-null value is compared with Integer.equals in equals.
        this.exposureSharingPriority = exposureSharingPriority;
    }

    /**
     * Get enabledExposureSharing value
     *
     * @return enabledExposureSharing value
     */
    public boolean isEnabledExposureSharing() {
        return this.enabledExposureSharing;
    }

    /**
     * Set the value of enabledExposureSharing
     *
     * @param enabledExposureSharing new value
     */
    public void setEnabledExposureSharing(boolean enabledExposureSharing) {
        // Plain boolean setter. No check ties it to useSharedExposure or exposureSharingPriority.
        this.enabledExposureSharing = enabledExposureSharing;
    }

    public boolean isUseSharedExposure() {
        return useSharedExposure;
    }

    public void setUseSharedExposure(boolean useSharedExposure) {
        // Plain boolean setter. Defaults to false.
        this.useSharedExposure = useSharedExposure;
    }

    public boolean isAutoDayModeSwitch() {
        return autoDayModeSwitch;
    }

    public void setAutoDayModeSwitch(boolean autoDayModeSwitch) {
        // Plain boolean setter. Defaults to false.
        this.autoDayModeSwitch = autoDayModeSwitch;
    }

    public boolean isCheckPriceBetterThenZLAndOldMarket() {
        return checkPriceBetterThenZLAndOldMarket;
    }

    public void setCheckPriceBetterThenZLAndOldMarket(boolean checkPriceBetterThenZLAndOldMarket) {
        // Plain boolean setter. Defaults to false.
        this.checkPriceBetterThenZLAndOldMarket = checkPriceBetterThenZLAndOldMarket;
    }

    public boolean isCloseExposureByTakeProfitPolicy() {
        return closeExposureByTakeProfitPolicy;
    }

    public void setCloseExposureByTakeProfitPolicy(boolean closeExposureByTakeProfitPolicy) {
        // Plain boolean setter. Defaults to false.
        this.closeExposureByTakeProfitPolicy = closeExposureByTakeProfitPolicy;
    }

    public boolean isBlockedOpening() {
        return blockedOpening;
    }

    public void setBlockedOpening(boolean blockedOpening) {
        // Plain boolean setter. Defaults to false.
        this.blockedOpening = blockedOpening;
    }

    public int getAfterExecutionCheckInterval() {
        return afterExecutionCheckInterval;
    }

    public void setAfterExecutionCheckInterval(int afterExecutionCheckInterval) {
        // Any int is stored, including 0 and negatives. The default is 1000.
        this.afterExecutionCheckInterval = afterExecutionCheckInterval;
    }

    /**
     * Compares identity first, then type, then inherited state through super.equals, then every
     * field declared here in declaration order. The first mismatch returns false. Reference fields
     * match when both are null or when both are non-null and equal. BigDecimal fields use
     * compareTo, which ignores scale.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference, so equal with no field comparison.
        if (this == o) {
            return true;
        } else if (!(o instanceof NsexSettingsMessage)) {
            // instanceof is false for null, so null is rejected here. A subclass instance passes
            // this check and is then compared field by field.
            return false;
        } else if (!super.equals(o)) {
            // Inherited fields are checked before any field declared here, so a difference in
            // parent state returns false early.
            return false;
        } else {
            // The cast cannot fail, because the instanceof check above has already passed.
            NsexSettingsMessage that = (NsexSettingsMessage) o;
            // Breaking out of the labeled block means the values match. Falling through to the
            // return inside the block means they differ. Example: this "0" and that null reaches
            // String.equals(null), which is false, so control falls through and false is returned.
            accountIdMatches:
            {
                if (this.accountId != null) {
                    if (this.accountId.equals(that.accountId)) {
                        break accountIdMatches;
                    }
                } else if (that.accountId == null) {
                    break accountIdMatches;
                }

                return false;
            }

            // Same labeled-block pattern as accountId. Example: both null takes the else-if
            // branch, breaks out, and comparison continues.
            marketPlaceNameMatches:
            {
                if (this.marketPlaceName != null) {
                    if (this.marketPlaceName.equals(that.marketPlaceName)) {
                        break marketPlaceNameMatches;
                    }
                } else if (that.marketPlaceName == null) {
                    break marketPlaceNameMatches;
                }

                return false;
            }

            // Primitive fields are compared directly with !=. The chain stops at the first
            // differing field.
            if (this.locked != that.locked) {
                return false;
            } else if (this.lockAfterFirstExecution != that.lockAfterFirstExecution) {
                return false;
            } else if (this.firstExecutionSlippage != that.firstExecutionSlippage) {
                return false;
            } else if (this.secondExecutionSlippage != that.secondExecutionSlippage) {
                return false;
            } else if (this.thirdExecutionSlippage != that.thirdExecutionSlippage) {
                return false;
            } else if (this.fourthExecutionSlippage != that.fourthExecutionSlippage) {
                return false;
            } else if (this.firstMarketAttempt != that.firstMarketAttempt) {
                return false;
            } else if (this.delayForClosePosition != that.delayForClosePosition) {
                return false;
            } else if (this.delayForChangeZLCorrection != that.delayForChangeZLCorrection) {
                return false;
            } else if (this.minZLOfferCount != that.minZLOfferCount) {
                return false;
            } else if (this.maxZLOfferCount != that.maxZLOfferCount) {
                return false;
            } else if (this.zl2TimesValidationOnClose != that.zl2TimesValidationOnClose) {
                return false;
            } else if (this.zl2TimesValidationOnOpen != that.zl2TimesValidationOnOpen) {
                return false;
            } else if (this.zlChangingValidationOnOpen != that.zlChangingValidationOnOpen) {
                return false;
            } else if (this.zlChangingValidationOnClose != that.zlChangingValidationOnClose) {
                return false;
            } else if (this.zlChangingValidationOnCloseAllowEqual != that.zlChangingValidationOnCloseAllowEqual) {
                return false;
            } else if (this.zlNSConfirmingOfferParticipationOpen != that.zlNSConfirmingOfferParticipationOpen) {
                return false;
            } else if (this.zlConfirmingOfferParticipationClose != that.zlConfirmingOfferParticipationClose) {
                return false;
            } else if (this.onlyResetExposure != that.onlyResetExposure) {
                return false;
            } else {
                // Null-safe comparison through Long.equals. If this side is null, the values match
                // only when the other side is null too.
                if (this.onlyResetExposureManualTime != null) {
                    if (!this.onlyResetExposureManualTime.equals(that.onlyResetExposureManualTime)) {
                        return false;
                    }
                } else if (that.onlyResetExposureManualTime != null) {
                    return false;
                }

                // Comparison continues here only after the Long field matched.
                if (this.accountInfoExists != that.accountInfoExists) {
                    return false;
                } else {
                    // compareTo ignores scale. For example, 1000000 (scale 0) and 1000000.00
                    // (scale 2) give 0 and match here, though BigDecimal.equals would call them
                    // different. The null check on that is needed because compareTo throws on a
                    // null argument.
                    takeProfitAmountMatches:
                    {
                        if (this.takeProfitAmount != null) {
                            if (that.takeProfitAmount != null && this.takeProfitAmount.compareTo(that.takeProfitAmount) == 0) {
                                break takeProfitAmountMatches;
                            }
                        } else if (that.takeProfitAmount == null) {
                            break takeProfitAmountMatches;
                        }

                        return false;
                    }

                    // Same scale-insensitive rule as takeProfitAmount. Example: -1E+6 and -1000000
                    // match.
                    stopLossAmountMatches:
                    {
                        if (this.stopLossAmount != null) {
                            if (that.stopLossAmount != null && this.stopLossAmount.compareTo(that.stopLossAmount) == 0) {
                                break stopLossAmountMatches;
                            }
                        } else if (that.stopLossAmount == null) {
                            break stopLossAmountMatches;
                        }

                        return false;
                    }

                    // Null-safe comparison through Integer.equals, with the same null rule as the
                    // Long field above.
                    if (this.exposureSharingPriority != null) {
                        if (!this.exposureSharingPriority.equals(that.exposureSharingPriority)) {
                            return false;
                        }
                    } else if (that.exposureSharingPriority != null) {
                        return false;
                    }

                    // The remaining primitive flags are compared in declaration order.
                    if (this.enabledExposureSharing != that.enabledExposureSharing) {
                        return false;
                    } else if (this.useSharedExposure != that.useSharedExposure) {
                        return false;
                    } else if (this.autoDayModeSwitch != that.autoDayModeSwitch) {
                        return false;
                    } else if (this.checkPriceBetterThenZLAndOldMarket != that.checkPriceBetterThenZLAndOldMarket) {
                        return false;
                    } else if (this.closeExposureByTakeProfitPolicy != that.closeExposureByTakeProfitPolicy) {
                        return false;
                    } else if (this.blockedOpening != that.blockedOpening) {
                        return false;
                    } else {
                        // The last field decides the result directly once all earlier fields have
                        // matched.
                        return this.afterExecutionCheckInterval == that.afterExecutionCheckInterval;
                    }
                }
            }
        }
    }

    /**
     * Builds the hash from super.hashCode() and then every field in the same order as equals,
     * using result = 31 * result + part. int overflow wraps silently, which is expected for a
     * hash.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        // Starting from the parent hash ties the result to the inherited state, matching the
        // super.equals check in equals.
        int result = super.hashCode();
        // A null reference field adds 0, so two nulls hash alike, just as equals treats them as
        // matching.
        result = 31 * result + (this.accountId != null ? this.accountId.hashCode() : 0);
        result = 31 * result + (this.marketPlaceName != null ? this.marketPlaceName.hashCode() : 0);
        // Each boolean adds 1 for true and 0 for false.
        result = 31 * result + (this.locked ? 1 : 0);
        result = 31 * result + (this.lockAfterFirstExecution ? 1 : 0);
        // int fields are added directly as their own value.
        result = 31 * result + this.firstExecutionSlippage;
        result = 31 * result + this.secondExecutionSlippage;
        result = 31 * result + this.thirdExecutionSlippage;
        result = 31 * result + this.fourthExecutionSlippage;
        result = 31 * result + this.firstMarketAttempt;
        result = 31 * result + this.delayForClosePosition;
        result = 31 * result + this.delayForChangeZLCorrection;
        result = 31 * result + this.minZLOfferCount;
        result = 31 * result + this.maxZLOfferCount;
        result = 31 * result + (this.zl2TimesValidationOnClose ? 1 : 0);
        result = 31 * result + (this.zl2TimesValidationOnOpen ? 1 : 0);
        result = 31 * result + (this.zlChangingValidationOnOpen ? 1 : 0);
        result = 31 * result + (this.zlChangingValidationOnClose ? 1 : 0);
        result = 31 * result + (this.zlChangingValidationOnCloseAllowEqual ? 1 : 0);
        result = 31 * result + (this.zlNSConfirmingOfferParticipationOpen ? 1 : 0);
        result = 31 * result + (this.zlConfirmingOfferParticipationClose ? 1 : 0);
        result = 31 * result + (this.onlyResetExposure ? 1 : 0);
        // Long.hashCode is used when the value is present, and 0 when it is null.
        result = 31 * result + (this.onlyResetExposureManualTime != null ? this.onlyResetExposureManualTime.hashCode() : 0);
        result = 31 * result + (this.accountInfoExists ? 1 : 0);
        // stripTrailingZeros makes the hash follow the scale-insensitive compareTo used in equals.
        // Example: 1000000 and 1000000.00 both strip to 1E+6 and give the same hash, whereas
        // BigDecimal.hashCode alone would differ by scale.
        result = 31 * result + (this.takeProfitAmount != null ? this.takeProfitAmount.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.stopLossAmount != null ? this.stopLossAmount.stripTrailingZeros().hashCode() : 0);
        // Integer.hashCode is used when the value is present, and 0 when it is null.
        result = 31 * result + (this.exposureSharingPriority != null ? this.exposureSharingPriority.hashCode() : 0);
        result = 31 * result + (this.enabledExposureSharing ? 1 : 0);
        result = 31 * result + (this.useSharedExposure ? 1 : 0);
        result = 31 * result + (this.autoDayModeSwitch ? 1 : 0);
        result = 31 * result + (this.checkPriceBetterThenZLAndOldMarket ? 1 : 0);
        result = 31 * result + (this.closeExposureByTakeProfitPolicy ? 1 : 0);
        result = 31 * result + (this.blockedOpening ? 1 : 0);
        // Last field, matching the last comparison in equals.
        result = 31 * result + this.afterExecutionCheckInterval;
        return result;
    }

    @Override
    public String toString() {
        // Produces "<NsexSettingsMessage(name=value,...)>" with no length limit. Each value is
        // formatted through objectToString, and entries for null reference fields are skipped.
        StringBuilder sb = new StringBuilder();
        sb.append("<NsexSettingsMessage(");
        // accountId is the first entry and is written without a leading comma. Each later entry
        // starts with ",".
        if (this.accountId != null) {
            sb.append("accountId").append("=").append(objectToString(this.accountId));
        }

        if (this.marketPlaceName != null) {
            sb.append(",").append("marketPlaceName").append("=").append(objectToString(this.marketPlaceName));
        }

        // Primitive fields are always printed, because they cannot be null.
        sb.append(",").append("locked").append("=").append(objectToString(this.locked));
        sb.append(",").append("lockAfterFirstExecution").append("=").append(objectToString(this.lockAfterFirstExecution));
        sb.append(",").append("firstExecutionSlippage").append("=").append(objectToString(this.firstExecutionSlippage));
        sb.append(",").append("secondExecutionSlippage").append("=").append(objectToString(this.secondExecutionSlippage));
        sb.append(",").append("thirdExecutionSlippage").append("=").append(objectToString(this.thirdExecutionSlippage));
        sb.append(",").append("fourthExecutionSlippage").append("=").append(objectToString(this.fourthExecutionSlippage));
        sb.append(",").append("firstMarketAttempt").append("=").append(objectToString(this.firstMarketAttempt));
        sb.append(",").append("delayForClosePosition").append("=").append(objectToString(this.delayForClosePosition));
        sb.append(",").append("delayForChangeZLCorrection").append("=").append(objectToString(this.delayForChangeZLCorrection));
        sb.append(",").append("minZLOfferCount").append("=").append(objectToString(this.minZLOfferCount));
        sb.append(",").append("maxZLOfferCount").append("=").append(objectToString(this.maxZLOfferCount));
        sb.append(",").append("zl2TimesValidationOnClose").append("=").append(objectToString(this.zl2TimesValidationOnClose));
        sb.append(",").append("zl2TimesValidationOnOpen").append("=").append(objectToString(this.zl2TimesValidationOnOpen));
        sb.append(",").append("zlChangingValidationOnOpen").append("=").append(objectToString(this.zlChangingValidationOnOpen));
        sb.append(",").append("zlChangingValidationOnClose").append("=").append(objectToString(this.zlChangingValidationOnClose));
        sb.append(",").append("zlChangingValidationOnCloseAllowEqual").append("=").append(objectToString(this.zlChangingValidationOnCloseAllowEqual));
        sb.append(",").append("zlNSConfirmingOfferParticipationOpen").append("=").append(objectToString(this.zlNSConfirmingOfferParticipationOpen));
        sb.append(",").append("zlConfirmingOfferParticipationClose").append("=").append(objectToString(this.zlConfirmingOfferParticipationClose));
        sb.append(",").append("onlyResetExposure").append("=").append(objectToString(this.onlyResetExposure));
        // The optional Long appears only when it is set.
        if (this.onlyResetExposureManualTime != null) {
            sb.append(",").append("onlyResetExposureManualTime").append("=").append(objectToString(this.onlyResetExposureManualTime));
        }

        sb.append(",").append("accountInfoExists").append("=").append(objectToString(this.accountInfoExists));
        // The BigDecimal amounts are printed only when non-null. Each one is passed to
        // objectToString as stored, with its scale unchanged.
        if (this.takeProfitAmount != null) {
            sb.append(",").append("takeProfitAmount").append("=").append(objectToString(this.takeProfitAmount));
        }

        if (this.stopLossAmount != null) {
            sb.append(",").append("stopLossAmount").append("=").append(objectToString(this.stopLossAmount));
        }

        if (this.exposureSharingPriority != null) {
            sb.append(",").append("exposureSharingPriority").append("=").append(objectToString(this.exposureSharingPriority));
        }

        sb.append(",").append("enabledExposureSharing").append("=").append(objectToString(this.enabledExposureSharing));
        sb.append(",").append("useSharedExposure").append("=").append(objectToString(this.useSharedExposure));
        sb.append(",").append("autoDayModeSwitch").append("=").append(objectToString(this.autoDayModeSwitch));
        sb.append(",").append("checkPriceBetterThenZLAndOldMarket").append("=").append(objectToString(this.checkPriceBetterThenZLAndOldMarket));
        sb.append(",").append("closeExposureByTakeProfitPolicy").append("=").append(objectToString(this.closeExposureByTakeProfitPolicy));
        sb.append(",").append("blockedOpening").append("=").append(objectToString(this.blockedOpening));
        sb.append(",").append("afterExecutionCheckInterval").append("=").append(objectToString(this.afterExecutionCheckInterval));
        // Inherited values are read through superclass getters and added after this class's own
        // fields, each only when non-null, in a fixed order ending with counter.
        if (this.getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(this.getSynchRequestId()));
        }

        if (this.getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(this.getUserId()));
        }

        if (this.getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(this.getRequestId()));
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(this.getAccountLoginId()));
        }

        if (this.getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(this.getSourceNode()));
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(this.getSourceServiceType()));
        }

        if (this.getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(this.getTimestamp()));
        }

        if (this.getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(this.getCounter()));
        }

        // Closes the text with ")>" in every case, including when no optional entry was printed.
        sb.append(")>");
        return sb.toString();
    }


    @Override
    public String toString(int maxLength) {
        // Keeps the requested cap. The running budget below is modified as text is added, and only
        // this saved value drives the final truncation.
        int length = maxLength;

        // A cap of 3 or less returns an empty string. This also keeps length - 3 below from going
        // negative, where setLength would throw.
        if (maxLength <= 3) {
            return "";
        }

        // The working budget starts one above the requested cap. It only guides the per-value
        // calls, and the hard cap is applied at the end.
        maxLength = maxLength + 1;

        StringBuilder sb = new StringBuilder();
        String str = "<NsexSettingsMessage(";
        sb.append(str);
        // The prefix is 21 characters, so a cap of 100 leaves a budget of 101 - 21 = 80 at this
        // point.
        maxLength -= str.length();

        if (accountId != null) {
                sb.append("accountId").append("=");
                // Each deduction equals the field name's length plus one for "=". For example,
                // "accountId=" is 10 characters.
                maxLength -= 10;
                // The remaining budget goes to objectToString. The actual length of the returned
                // text is then deducted, whatever objectToString decided to return.
                str = objectToString(accountId, maxLength);
                sb.append(str);
                maxLength -= str.length();
        }
        if (marketPlaceName != null) {
            // Each "," separator costs one unit of budget, mirroring the text that was appended.
            sb.append(",");
            maxLength--;
            sb.append("marketPlaceName").append("=");
            maxLength -= 16;
            str = objectToString(marketPlaceName, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        sb.append(",");
        maxLength--;
        sb.append("locked").append("=");
        // "locked=" is 7 characters.
        maxLength -= 7;
        str = objectToString(locked, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("lockAfterFirstExecution").append("=");
        // "lockAfterFirstExecution=" is 24 characters.
        maxLength -= 24;
        str = objectToString(lockAfterFirstExecution, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("firstExecutionSlippage").append("=");
        maxLength -= 23;
        str = objectToString(firstExecutionSlippage, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("secondExecutionSlippage").append("=");
        maxLength -= 24;
        str = objectToString(secondExecutionSlippage, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("thirdExecutionSlippage").append("=");
        maxLength -= 23;
        str = objectToString(thirdExecutionSlippage, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("fourthExecutionSlippage").append("=");
        maxLength -= 24;
        str = objectToString(fourthExecutionSlippage, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("firstMarketAttempt").append("=");
        maxLength -= 19;
        str = objectToString(firstMarketAttempt, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("delayForClosePosition").append("=");
        maxLength -= 22;
        str = objectToString(delayForClosePosition, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("delayForChangeZLCorrection").append("=");
        // "delayForChangeZLCorrection=" is 27 characters. The name constants must be updated if a
        // field is renamed, or the budget will drift from the real text.
        maxLength -= 27;
        str = objectToString(delayForChangeZLCorrection, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("minZLOfferCount").append("=");
        maxLength -= 16;
        str = objectToString(minZLOfferCount, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("maxZLOfferCount").append("=");
        maxLength -= 16;
        str = objectToString(maxZLOfferCount, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("zl2TimesValidationOnClose").append("=");
        maxLength -= 26;
        str = objectToString(zl2TimesValidationOnClose, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("zl2TimesValidationOnOpen").append("=");
        maxLength -= 25;
        str = objectToString(zl2TimesValidationOnOpen, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("zlChangingValidationOnOpen").append("=");
        maxLength -= 27;
        str = objectToString(zlChangingValidationOnOpen, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("zlChangingValidationOnClose").append("=");
        maxLength -= 28;
        str = objectToString(zlChangingValidationOnClose, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("zlChangingValidationOnCloseAllowEqual").append("=");
        // "zlChangingValidationOnCloseAllowEqual=" is 38 characters, the longest name in this
        // method.
        maxLength -= 38;
        str = objectToString(zlChangingValidationOnCloseAllowEqual, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("zlNSConfirmingOfferParticipationOpen").append("=");
        maxLength -= 37;
        str = objectToString(zlNSConfirmingOfferParticipationOpen, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("zlConfirmingOfferParticipationClose").append("=");
        maxLength -= 36;
        str = objectToString(zlConfirmingOfferParticipationClose, maxLength);
        sb.append(str);
        maxLength -= str.length();

        sb.append(",");
        maxLength--;
        sb.append("onlyResetExposure").append("=");
        maxLength -= 18;
        str = objectToString(onlyResetExposure, maxLength);
        sb.append(str);
        maxLength -= str.length();
        // Optional entries deduct their separator and name only when printed, so a null field
        // costs no budget.
        if (onlyResetExposureManualTime != null) {
            sb.append(",");
            maxLength--;
            sb.append("onlyResetExposureManualTime").append("=");
            maxLength -= 28;
            str = objectToString(onlyResetExposureManualTime, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        sb.append(",");
        maxLength--;
        sb.append("accountInfoExists").append("=");
        maxLength -= 18;
        str = objectToString(accountInfoExists, maxLength);
        sb.append(str);
        maxLength -= str.length();
        if (takeProfitAmount != null) {
            sb.append(",");
            maxLength--;
            sb.append("takeProfitAmount").append("=");
            // "takeProfitAmount=" is 17 characters, and "stopLossAmount=" below is 15.
            maxLength -= 17;
            str = objectToString(takeProfitAmount, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (stopLossAmount != null) {
            sb.append(",");
            maxLength--;
            sb.append("stopLossAmount").append("=");
            maxLength -= 15;
            str = objectToString(stopLossAmount, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (exposureSharingPriority != null) {
            sb.append(",");
            maxLength--;
            sb.append("exposureSharingPriority").append("=");
            maxLength -= 24;
            str = objectToString(exposureSharingPriority, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        sb.append(",");
        maxLength--;
        sb.append("enabledExposureSharing").append("=");
        maxLength -= 23;
        str = objectToString(enabledExposureSharing, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("useSharedExposure").append("=");
        maxLength -= 18;
        str = objectToString(useSharedExposure, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("autoDayModeSwitch").append("=");
        maxLength -= 18;
        str = objectToString(autoDayModeSwitch, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("checkPriceBetterThenZLAndOldMarket").append("=");
        maxLength -= 35;
        str = objectToString(checkPriceBetterThenZLAndOldMarket, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("closeExposureByTakeProfitPolicy").append("=");
        maxLength -= 32;
        str = objectToString(closeExposureByTakeProfitPolicy, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("blockedOpening").append("=");
        maxLength -= 15;
        str = objectToString(blockedOpening, maxLength);
        sb.append(str);
        maxLength -= str.length();
        sb.append(",");
        maxLength--;
        sb.append("afterExecutionCheckInterval").append("=");
        // "afterExecutionCheckInterval=" is 28 characters.
        maxLength -= 28;
        str = objectToString(afterExecutionCheckInterval, maxLength);
        sb.append(str);
        maxLength -= str.length();

        // Inherited values are appended in the same order and with the same null rules as
        // toString(), each costing separator plus name plus value.
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("synchRequestId").append("=");
            maxLength -= 15;
            str = objectToString(this.getSynchRequestId(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (this.getUserId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("userId").append("=");
            maxLength -= 7;
            str = objectToString(this.getUserId(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("requestId").append("=");
            maxLength -= 10;
            str = objectToString(this.getRequestId(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("accountLoginId").append("=");
            maxLength -= 15;
            str = objectToString(this.getAccountLoginId(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceNode").append("=");
            maxLength -= 11;
            str = objectToString(this.getSourceNode(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceServiceType").append("=");
            maxLength -= 18;
            str = objectToString(this.getSourceServiceType(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            maxLength--;
            sb.append("timestamp").append("=");
            maxLength -= 10;
            str = objectToString(this.getTimestamp(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (this.getCounter() != null) {
            sb.append(",");
            maxLength--;
            sb.append("counter").append("=");
            maxLength -= 8;
            str = objectToString(this.getCounter(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // Enforces the cap. Text longer than the saved length is cut to length - 3 and "..." is
        // appended, so the result is exactly length characters. Example: a cap of 4 always
        // truncates, because the 21-character prefix alone is longer, giving "<..." (1 + 3
        // characters).
        if (sb.length() > length) {
            sb.setLength(length - 3);
            sb.append("...");
        }
        // Text that already fits within the cap is returned unchanged, with no ellipsis.
        return sb.toString();
    }


}
