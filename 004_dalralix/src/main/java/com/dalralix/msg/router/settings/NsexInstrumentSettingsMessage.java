/*
 * Carries one instrument's router settings as a message, on top of the fields inherited from
 * RouterSettingsMessage: day and night exposure limits, lot amounts and coefficients, price and
 * distance thresholds, commission, several corrections and on/off flags. Each field starts with a
 * default, so a fresh instance is locked, needs two executor confirmations, has coefficients of 1
 * and a minimal lot amount of 50000, and is otherwise zero or false. The copy constructor, equals,
 * hashCode and both toString methods walk the same fields in declared order, so a new field has to
 * be added to all five. equals compares decimals by numeric value and hashCode strips trailing
 * zeros so that the two agree. toString(int) writes the same text as toString() while tracking a
 * character budget, and cuts the result with "..." once it passes the caller's limit.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;

/**
 * The annotation ties this message type to DirectInvocationHandlerNsexInstrumentSettingsMessage
 * through the binary protocol's DirectHandler marker, so renaming either class means updating this
 * reference.
 */
@DirectHandler(DirectInvocationHandlerNsexInstrumentSettingsMessage.class)
public class NsexInstrumentSettingsMessage extends RouterSettingsMessage {

    /**
     * Java serialization checks this stamp against the one in a received instance and refuses to
     * read it on a mismatch, so change it only when the serialized form is meant to break.
     */
    private static final long serialVersionUID = 110999998057714840L;

    /**
     * The only field with no default: it stays null until set, and equals, hashCode and both
     * toString methods treat null as a value of its own.
     */
    private java.lang.String instrument;
    /**
     * A new instance starts locked; only setLocked or the copy constructor changes this.
     */
    private boolean locked = true;
    /**
     * Decimal fields default to BigDecimal.ZERO rather than null, so a freshly built message
     * prints every one of them in toString; their setters still accept null.
     */
    private java.math.BigDecimal nightMaxExposure = BigDecimal.ZERO;
    private java.math.BigDecimal dayMaxExposure = BigDecimal.ZERO;
    private java.math.BigDecimal dayMinExposure = BigDecimal.ZERO;
    private java.math.BigDecimal nightMinExposure = BigDecimal.ZERO;
    /**
     * Defaults to 2; nothing in this class checks the range, so zero or negative counts are stored
     * as given.
     */
    private int executorCountToConfirm = 2;
    private java.math.BigDecimal dayLotAmount = BigDecimal.ZERO;
    private java.math.BigDecimal nightLotAmount = BigDecimal.ZERO;
    private boolean showNightMode = false;
    /**
     * Both coefficients default to 1 at scale 0; a later value of 1.00 still counts as equal to
     * this default, because equals compares decimals with compareTo.
     */
    private java.math.BigDecimal lotAmountCoeficient1 = BigDecimal.valueOf(1L);
    private java.math.BigDecimal lotAmountCoeficient2 = BigDecimal.valueOf(1L);
    /**
     * Defaults to 50000 at scale 0, built from a long through BigDecimal.valueOf.
     */
    private java.math.BigDecimal minimalLotAmount = BigDecimal.valueOf((long) 50000);
    private java.math.BigDecimal maximalPriceChange = BigDecimal.ZERO;
    private java.math.BigDecimal maximalDistanceBestOfferExecutorPrice = BigDecimal.ZERO;
    private java.math.BigDecimal minimalDistanceBetweenSideOffers = BigDecimal.ZERO;
    private java.math.BigDecimal commission = BigDecimal.ZERO;
    private java.math.BigDecimal zlCorrection = BigDecimal.ZERO;
    private java.math.BigDecimal zlCorrectionForSharing = BigDecimal.ZERO;
    private java.math.BigDecimal zlCorrectionToResetExposure = BigDecimal.ZERO;
    private java.math.BigDecimal zlCorrectionAfterTimeout = BigDecimal.ZERO;
    private java.math.BigDecimal zlCorrectionForClose = BigDecimal.ZERO;
    private boolean exposureResetEnabled = false;
    private boolean useCrossRates = false;
    private boolean ignoreOfferTimeForClose = false;
    private boolean ignoreOfferTimeForOpen = false;

    /**
     * Leaves every field at its declared default; the superclass no-argument constructor runs
     * first, as Java requires.
     */
    public NsexInstrumentSettingsMessage() {
    }

    /**
     * Copies every field of this class from object after passing object to the superclass
     * constructor. The copy is shallow, but String and BigDecimal are immutable, so later setter
     * calls on either message never show through in the other. A null object ends in an exception,
     * at the latest when its first field is read.
     */
    public NsexInstrumentSettingsMessage(NsexInstrumentSettingsMessage object) {
        super(object);

        this.instrument = object.instrument;
        this.locked = object.locked;
        this.nightMaxExposure = object.nightMaxExposure;
        this.dayMaxExposure = object.dayMaxExposure;
        this.dayMinExposure = object.dayMinExposure;
        this.nightMinExposure = object.nightMinExposure;
        this.executorCountToConfirm = object.executorCountToConfirm;
        this.dayLotAmount = object.dayLotAmount;
        this.nightLotAmount = object.nightLotAmount;
        this.showNightMode = object.showNightMode;
        this.lotAmountCoeficient1 = object.lotAmountCoeficient1;
        this.lotAmountCoeficient2 = object.lotAmountCoeficient2;
        this.minimalLotAmount = object.minimalLotAmount;
        this.maximalPriceChange = object.maximalPriceChange;
        this.maximalDistanceBestOfferExecutorPrice = object.maximalDistanceBestOfferExecutorPrice;
        this.minimalDistanceBetweenSideOffers = object.minimalDistanceBetweenSideOffers;
        this.commission = object.commission;
        this.zlCorrection = object.zlCorrection;
        this.zlCorrectionForSharing = object.zlCorrectionForSharing;
        this.zlCorrectionToResetExposure = object.zlCorrectionToResetExposure;
        this.zlCorrectionAfterTimeout = object.zlCorrectionAfterTimeout;
        this.zlCorrectionForClose = object.zlCorrectionForClose;
        this.exposureResetEnabled = object.exposureResetEnabled;
        this.useCrossRates = object.useCrossRates;
        this.ignoreOfferTimeForClose = object.ignoreOfferTimeForClose;
        this.ignoreOfferTimeForOpen = object.ignoreOfferTimeForOpen;
    }

    /**
     * Getters hand out the stored reference; since String and BigDecimal are immutable, callers
     * cannot change this message through the returned value.
     */
    public String getInstrument() {
        return this.instrument;
    }

    /**
     * Setters store the argument as given, null included, with no validation; toString skips null
     * values, and equals matches them only against null.
     */
    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public java.math.BigDecimal getNightMaxExposure() {
        return this.nightMaxExposure;
    }

    public void setNightMaxExposure(java.math.BigDecimal nightMaxExposure) {
        this.nightMaxExposure = nightMaxExposure;
    }

    public java.math.BigDecimal getDayMaxExposure() {
        return this.dayMaxExposure;
    }

    public void setDayMaxExposure(java.math.BigDecimal dayMaxExposure) {
        this.dayMaxExposure = dayMaxExposure;
    }

    public java.math.BigDecimal getDayMinExposure() {
        return this.dayMinExposure;
    }

    public void setDayMinExposure(java.math.BigDecimal dayMinExposure) {
        this.dayMinExposure = dayMinExposure;
    }

    public java.math.BigDecimal getNightMinExposure() {
        return this.nightMinExposure;
    }

    public void setNightMinExposure(java.math.BigDecimal nightMinExposure) {
        this.nightMinExposure = nightMinExposure;
    }

    public int getExecutorCountToConfirm() {
        return this.executorCountToConfirm;
    }

    /**
     * Accepts any int, including zero and negative numbers.
     */
    public void setExecutorCountToConfirm(int executorCountToConfirm) {
        this.executorCountToConfirm = executorCountToConfirm;
    }

    public java.math.BigDecimal getDayLotAmount() {
        return this.dayLotAmount;
    }

    public void setDayLotAmount(java.math.BigDecimal dayLotAmount) {
        this.dayLotAmount = dayLotAmount;
    }

    public java.math.BigDecimal getNightLotAmount() {
        return this.nightLotAmount;
    }

    public void setNightLotAmount(java.math.BigDecimal nightLotAmount) {
        this.nightLotAmount = nightLotAmount;
    }

    public boolean isShowNightMode() {
        return this.showNightMode;
    }

    public void setShowNightMode(boolean showNightMode) {
        this.showNightMode = showNightMode;
    }

    public java.math.BigDecimal getLotAmountCoeficient1() {
        return this.lotAmountCoeficient1;
    }

    public void setLotAmountCoeficient1(java.math.BigDecimal lotAmountCoeficient1) {
        this.lotAmountCoeficient1 = lotAmountCoeficient1;
    }

    public java.math.BigDecimal getLotAmountCoeficient2() {
        return this.lotAmountCoeficient2;
    }

    public void setLotAmountCoeficient2(java.math.BigDecimal lotAmountCoeficient2) {
        this.lotAmountCoeficient2 = lotAmountCoeficient2;
    }

    public java.math.BigDecimal getMinimalLotAmount() {
        return this.minimalLotAmount;
    }

    /**
     * A replacement for the 50000 default written at another scale, such as 50000.00, still
     * compares equal to 50000 in equals and hashes the same.
     */
    public void setMinimalLotAmount(java.math.BigDecimal minimalLotAmount) {
        this.minimalLotAmount = minimalLotAmount;
    }

    public java.math.BigDecimal getMaximalPriceChange() {
        return this.maximalPriceChange;
    }

    public void setMaximalPriceChange(java.math.BigDecimal maximalPriceChange) {
        this.maximalPriceChange = maximalPriceChange;
    }

    public java.math.BigDecimal getMaximalDistanceBestOfferExecutorPrice() {
        return this.maximalDistanceBestOfferExecutorPrice;
    }

    public void setMaximalDistanceBestOfferExecutorPrice(java.math.BigDecimal maximalDistanceBestOfferExecutorPrice) {
        this.maximalDistanceBestOfferExecutorPrice = maximalDistanceBestOfferExecutorPrice;
    }

    public java.math.BigDecimal getMinimalDistanceBetweenSideOffers() {
        return this.minimalDistanceBetweenSideOffers;
    }

    public void setMinimalDistanceBetweenSideOffers(java.math.BigDecimal minimalDistanceBetweenSideOffers) {
        this.minimalDistanceBetweenSideOffers = minimalDistanceBetweenSideOffers;
    }

    public java.math.BigDecimal getCommission() {
        return this.commission;
    }

    public void setCommission(java.math.BigDecimal commission) {
        this.commission = commission;
    }

    public java.math.BigDecimal getZlCorrection() {
        return this.zlCorrection;
    }

    public void setZlCorrection(java.math.BigDecimal zlCorrection) {
        this.zlCorrection = zlCorrection;
    }

    public java.math.BigDecimal getZlCorrectionForSharing() {
        return this.zlCorrectionForSharing;
    }

    public void setZlCorrectionForSharing(java.math.BigDecimal zlCorrectionForSharing) {
        this.zlCorrectionForSharing = zlCorrectionForSharing;
    }

    public java.math.BigDecimal getZlCorrectionToResetExposure() {
        return this.zlCorrectionToResetExposure;
    }

    public void setZlCorrectionToResetExposure(java.math.BigDecimal zlCorrectionToResetExposure) {
        this.zlCorrectionToResetExposure = zlCorrectionToResetExposure;
    }

    public java.math.BigDecimal getZlCorrectionAfterTimeout() {
        return this.zlCorrectionAfterTimeout;
    }

    public void setZlCorrectionAfterTimeout(java.math.BigDecimal zlCorrectionAfterTimeout) {
        this.zlCorrectionAfterTimeout = zlCorrectionAfterTimeout;
    }

    public java.math.BigDecimal getZlCorrectionForClose() {
        return this.zlCorrectionForClose;
    }

    public void setZlCorrectionForClose(java.math.BigDecimal zlCorrectionForClose) {
        this.zlCorrectionForClose = zlCorrectionForClose;
    }

    public boolean isExposureResetEnabled() {
        return this.exposureResetEnabled;
    }

    public void setExposureResetEnabled(boolean exposureResetEnabled) {
        this.exposureResetEnabled = exposureResetEnabled;
    }

    public boolean isUseCrossRates() {
        return this.useCrossRates;
    }

    public void setUseCrossRates(boolean useCrossRates) {
        this.useCrossRates = useCrossRates;
    }

    public boolean isIgnoreOfferTimeForClose() {
        return this.ignoreOfferTimeForClose;
    }

    public void setIgnoreOfferTimeForClose(boolean ignoreOfferTimeForClose) {
        this.ignoreOfferTimeForClose = ignoreOfferTimeForClose;
    }

    public boolean isIgnoreOfferTimeForOpen() {
        return this.ignoreOfferTimeForOpen;
    }

    public void setIgnoreOfferTimeForOpen(boolean ignoreOfferTimeForOpen) {
        this.ignoreOfferTimeForOpen = ignoreOfferTimeForOpen;
    }

    /**
     * Two messages are equal when the superclass says so and every field of this class matches.
     * Decimals are compared with compareTo, so scale is ignored: 1.5 and 1.50 match, although
     * BigDecimal.equals would reject them. A null on one side matches only a null on the other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so an instance of a subclass can pass this check; a null argument fails
        // here, since instanceof is false for null.
        if (!(o instanceof NsexInstrumentSettingsMessage)) return false;
        // Inherited state is checked before any field of this class, so a difference there ends
        // the comparison early.
        if (!super.equals(o)) {
            return false;
        }

        NsexInstrumentSettingsMessage that = (NsexInstrumentSettingsMessage) o;

        // The instrument is compared with String.equals, so case and whitespace count.
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (locked != that.locked) return false;
        // This pattern repeats for each decimal. If this side is null, the other must be null too;
        // otherwise the other must be non-null and compareTo must return 0. The explicit null test
        // keeps compareTo from ever receiving null.
        if (nightMaxExposure != null ?
                that.nightMaxExposure == null || nightMaxExposure.compareTo(that.nightMaxExposure) != 0 : that.nightMaxExposure != null)
            return false;
        if (dayMaxExposure != null ?
                that.dayMaxExposure == null || dayMaxExposure.compareTo(that.dayMaxExposure) != 0 : that.dayMaxExposure != null)
            return false;
        if (dayMinExposure != null ?
                that.dayMinExposure == null || dayMinExposure.compareTo(that.dayMinExposure) != 0 : that.dayMinExposure != null)
            return false;
        if (nightMinExposure != null ?
                that.nightMinExposure == null || nightMinExposure.compareTo(that.nightMinExposure) != 0 : that.nightMinExposure != null)
            return false;
        // Primitive fields are compared directly with !=, and need no null handling.
        if (executorCountToConfirm != that.executorCountToConfirm) return false;
        if (dayLotAmount != null ?
                that.dayLotAmount == null || dayLotAmount.compareTo(that.dayLotAmount) != 0 : that.dayLotAmount != null)
            return false;
        if (nightLotAmount != null ?
                that.nightLotAmount == null || nightLotAmount.compareTo(that.nightLotAmount) != 0 : that.nightLotAmount != null)
            return false;
        if (showNightMode != that.showNightMode) return false;
        if (lotAmountCoeficient1 != null ? that.lotAmountCoeficient1 == null || lotAmountCoeficient1.compareTo(that.lotAmountCoeficient1) != 0 : that.lotAmountCoeficient1 != null)
            return false;
        if (lotAmountCoeficient2 != null ? that.lotAmountCoeficient2 == null || lotAmountCoeficient2.compareTo(that.lotAmountCoeficient2) != 0 : that.lotAmountCoeficient2 != null)
            return false;
        if (minimalLotAmount != null ?
                that.minimalLotAmount == null || minimalLotAmount.compareTo(that.minimalLotAmount) != 0 : that.minimalLotAmount != null)
            return false;
        if (maximalPriceChange != null ? that.maximalPriceChange == null || maximalPriceChange.compareTo(that.maximalPriceChange) != 0 : that.maximalPriceChange != null)
            return false;
        if (maximalDistanceBestOfferExecutorPrice != null ? that.maximalDistanceBestOfferExecutorPrice == null || maximalDistanceBestOfferExecutorPrice.compareTo(that.maximalDistanceBestOfferExecutorPrice) != 0 :
                that.maximalDistanceBestOfferExecutorPrice != null)
            return false;
        if (minimalDistanceBetweenSideOffers != null ? that.minimalDistanceBetweenSideOffers == null || minimalDistanceBetweenSideOffers.compareTo(that.minimalDistanceBetweenSideOffers) != 0 :
                that.minimalDistanceBetweenSideOffers != null)
            return false;
        if (commission != null ? that.commission == null || commission.compareTo(that.commission) != 0 : that.commission != null)
            return false;
        if (zlCorrection != null ?
                that.zlCorrection == null || zlCorrection.compareTo(that.zlCorrection) != 0 : that.zlCorrection != null)
            return false;
        if (zlCorrectionForSharing != null ? that.zlCorrectionForSharing == null || zlCorrectionForSharing.compareTo(that.zlCorrectionForSharing) != 0 :
                that.zlCorrectionForSharing != null)
            return false;
        if (zlCorrectionToResetExposure != null ? that.zlCorrectionToResetExposure == null || zlCorrectionToResetExposure.compareTo(that.zlCorrectionToResetExposure) != 0 :
                that.zlCorrectionToResetExposure != null)
            return false;
        if (zlCorrectionAfterTimeout != null ?
                that.zlCorrectionAfterTimeout == null || zlCorrectionAfterTimeout.compareTo(that.zlCorrectionAfterTimeout) != 0 : that.zlCorrectionAfterTimeout != null)
            return false;
        if (zlCorrectionForClose != null ? that.zlCorrectionForClose == null || zlCorrectionForClose.compareTo(that.zlCorrectionForClose) != 0 : that.zlCorrectionForClose != null)
            return false;
        if (exposureResetEnabled != that.exposureResetEnabled) return false;
        if (useCrossRates != that.useCrossRates) return false;
        if (ignoreOfferTimeForClose != that.ignoreOfferTimeForClose) return false;
        if (ignoreOfferTimeForOpen != that.ignoreOfferTimeForOpen) return false;

        // Reached only after every field has matched.
        return true;
    }

    /**
     * Folds the superclass hash and each field into a base-31 polynomial in declared order. Each
     * decimal is hashed after stripTrailingZeros, because BigDecimal.hashCode depends on scale:
     * 2.50 and 2.5 are equal under equals, and stripping turns both into 2.5 at scale 1, so their
     * hashes agree. Nulls add 0, booleans add 1 or 0, and the int count is added as it is.
     * Overflow wraps around in int arithmetic, which does a hash no harm.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        // Seeded with the superclass hash, in step with equals, which also asks the superclass
        // first.
        int result = super.hashCode();
        // Strings equal under String.equals have equal hash codes, so plain hashCode suffices for
        // the instrument.
        result = prime * result + (this.instrument != null ? this.instrument.hashCode() : 0);
        result = prime * result + (this.locked ? 1 : 0);
        result = prime * result + (this.nightMaxExposure != null ? this.nightMaxExposure.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.dayMaxExposure != null ? this.dayMaxExposure.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.dayMinExposure != null ? this.dayMinExposure.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.nightMinExposure != null ? this.nightMinExposure.stripTrailingZeros().hashCode() : 0);
        // A primitive cannot be null, so the count is added directly: with the default of 2, the
        // step is prime * result + 2.
        result = prime * result + this.executorCountToConfirm;
        result = prime * result + (this.dayLotAmount != null ? this.dayLotAmount.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.nightLotAmount != null ? this.nightLotAmount.stripTrailingZeros().hashCode() : 0);
        // Booleans map to 1 and 0 so that each flag shifts the hash.
        result = prime * result + (this.showNightMode ? 1 : 0);
        result = prime * result + (this.lotAmountCoeficient1 != null ? this.lotAmountCoeficient1.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.lotAmountCoeficient2 != null ? this.lotAmountCoeficient2.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.minimalLotAmount != null ? this.minimalLotAmount.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.maximalPriceChange != null ? this.maximalPriceChange.stripTrailingZeros().hashCode() : 0);
        result = prime * result +
                (this.maximalDistanceBestOfferExecutorPrice != null ? this.maximalDistanceBestOfferExecutorPrice.stripTrailingZeros().hashCode() : 0);
        result = prime * result +
                (this.minimalDistanceBetweenSideOffers != null ? this.minimalDistanceBetweenSideOffers.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.commission != null ? this.commission.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.zlCorrection != null ? this.zlCorrection.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.zlCorrectionForSharing != null ? this.zlCorrectionForSharing.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.zlCorrectionToResetExposure != null ? this.zlCorrectionToResetExposure.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.zlCorrectionAfterTimeout != null ? this.zlCorrectionAfterTimeout.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.zlCorrectionForClose != null ? this.zlCorrectionForClose.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.exposureResetEnabled ? 1 : 0);
        result = prime * result + (this.useCrossRates ? 1 : 0);
        result = prime * result + (this.ignoreOfferTimeForClose ? 1 : 0);
        result = prime * result + (this.ignoreOfferTimeForOpen ? 1 : 0);

        return result;
    }

    /**
     * Builds one line of the form <NsexInstrumentSettingsMessage(name=value,...)>, with fields in
     * declared order followed by inherited values read through the superclass getters. Object
     * fields that are null are left out, together with their name and comma; primitive fields are
     * always written. Each value is rendered by the inherited objectToString helper.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<NsexInstrumentSettingsMessage(");
        // The instrument is the only field written without a comma before it; every later field
        // adds its own leading comma, so when the instrument is null the text goes straight from
        // the opening parenthesis to ,locked=.
        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        sb.append(",");
        sb.append("locked");
        sb.append("=");
        sb.append(objectToString(locked));
        if (nightMaxExposure != null) {
            sb.append(",");
            sb.append("nightMaxExposure");
            sb.append("=");
            sb.append(objectToString(nightMaxExposure));
        }
        if (dayMaxExposure != null) {
            sb.append(",");
            sb.append("dayMaxExposure");
            sb.append("=");
            sb.append(objectToString(dayMaxExposure));
        }
        if (dayMinExposure != null) {
            sb.append(",");
            sb.append("dayMinExposure");
            sb.append("=");
            sb.append(objectToString(dayMinExposure));
        }
        if (nightMinExposure != null) {
            sb.append(",");
            sb.append("nightMinExposure");
            sb.append("=");
            sb.append(objectToString(nightMinExposure));
        }
        // executorCountToConfirm is an int, so it is written every time, like the boolean flags.
        sb.append(",");
        sb.append("executorCountToConfirm");
        sb.append("=");
        sb.append(objectToString(executorCountToConfirm));
        if (dayLotAmount != null) {
            sb.append(",");
            sb.append("dayLotAmount");
            sb.append("=");
            sb.append(objectToString(dayLotAmount));
        }
        if (nightLotAmount != null) {
            sb.append(",");
            sb.append("nightLotAmount");
            sb.append("=");
            sb.append(objectToString(nightLotAmount));
        }
        sb.append(",");
        sb.append("showNightMode");
        sb.append("=");
        sb.append(objectToString(showNightMode));
        if (lotAmountCoeficient1 != null) {
            sb.append(",");
            sb.append("lotAmountCoeficient1");
            sb.append("=");
            sb.append(objectToString(lotAmountCoeficient1));
        }
        if (lotAmountCoeficient2 != null) {
            sb.append(",");
            sb.append("lotAmountCoeficient2");
            sb.append("=");
            sb.append(objectToString(lotAmountCoeficient2));
        }
        if (minimalLotAmount != null) {
            sb.append(",");
            sb.append("minimalLotAmount");
            sb.append("=");
            sb.append(objectToString(minimalLotAmount));
        }
        if (maximalPriceChange != null) {
            sb.append(",");
            sb.append("maximalPriceChange");
            sb.append("=");
            sb.append(objectToString(maximalPriceChange));
        }
        if (maximalDistanceBestOfferExecutorPrice != null) {
            sb.append(",");
            sb.append("maximalDistanceBestOfferExecutorPrice");
            sb.append("=");
            sb.append(objectToString(maximalDistanceBestOfferExecutorPrice));
        }
        if (minimalDistanceBetweenSideOffers != null) {
            sb.append(",");
            sb.append("minimalDistanceBetweenSideOffers");
            sb.append("=");
            sb.append(objectToString(minimalDistanceBetweenSideOffers));
        }
        if (commission != null) {
            sb.append(",");
            sb.append("commission");
            sb.append("=");
            sb.append(objectToString(commission));
        }
        if (zlCorrection != null) {
            sb.append(",");
            sb.append("zlCorrection");
            sb.append("=");
            sb.append(objectToString(zlCorrection));
        }
        if (zlCorrectionForSharing != null) {
            sb.append(",");
            sb.append("zlCorrectionForSharing");
            sb.append("=");
            sb.append(objectToString(zlCorrectionForSharing));
        }
        if (zlCorrectionToResetExposure != null) {
            sb.append(",");
            sb.append("zlCorrectionToResetExposure");
            sb.append("=");
            sb.append(objectToString(zlCorrectionToResetExposure));
        }
        if (zlCorrectionAfterTimeout != null) {
            sb.append(",");
            sb.append("zlCorrectionAfterTimeout");
            sb.append("=");
            sb.append(objectToString(zlCorrectionAfterTimeout));
        }
        if (zlCorrectionForClose != null) {
            sb.append(",");
            sb.append("zlCorrectionForClose");
            sb.append("=");
            sb.append(objectToString(zlCorrectionForClose));
        }
        sb.append(",");
        sb.append("exposureResetEnabled");
        sb.append("=");
        sb.append(objectToString(exposureResetEnabled));
        sb.append(",");
        sb.append("useCrossRates");
        sb.append("=");
        sb.append(objectToString(useCrossRates));
        sb.append(",");
        sb.append("ignoreOfferTimeForClose");
        sb.append("=");
        sb.append(objectToString(ignoreOfferTimeForClose));
        sb.append(",");
        sb.append("ignoreOfferTimeForOpen");
        sb.append("=");
        sb.append(objectToString(ignoreOfferTimeForOpen));
        // Inherited fields come last, each read through its getter and written only when non-null,
        // in the same order that toString(int) uses.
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
        // Closing marker; of the two methods, only toString(int) can lose it, when the text is
        // cut.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Writes the same text as toString() but caps it at cutOff characters: when the full text is
     * longer, it is cut to cutOff minus 3 characters and "..." is appended. A running budget
     * starts from cutOff, each literal written is charged against it, and the budget left is
     * passed to objectToString with each value. The length of the result is decided only by the
     * final check against the original limit.
     */
    public String toString(int cutOff) {
        // The caller's limit is kept apart because cutOff shrinks below as text is written.
        int cutOffOrig = cutOff;

        // Limits of 3 or less give the empty string; this also keeps cutOffOrig - 3 at 1 or more
        // in the final cut, so setLength never receives a negative length.
        if (cutOff <= 3) return "";
        // The running budget starts one above the caller's limit; the final cut uses cutOffOrig,
        // so this shift reaches only the budgets handed to objectToString.
        cutOff += 1;
        StringBuilder sb = new StringBuilder();
        String tmp = "<NsexInstrumentSettingsMessage(";
        sb.append(tmp);
        // The header literal is 31 characters, so with cutOff 100 the budget stands at 101 - 31 =
        // 70 before the first field.
        cutOff -= tmp.length();
        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            // Each field charges its name length plus one for the equals sign: instrument has 10
            // letters, giving 11. These constants are counted by hand and must be adjusted if a
            // field is renamed.
            cutOff -= 11;
            tmp = objectToString(instrument, cutOff);
            sb.append(tmp);
            // What is charged is the actual length of the rendered value, not the budget offered
            // to it.
            cutOff -= tmp.length();
        }
        sb.append(",");
        // Commas are charged separately, one character each.
        cutOff -= 1;
        sb.append("locked");
        sb.append("=");
        cutOff -= 7;
        // locked is a primitive and is always written, so ",locked=" costs 8 characters on every
        // call.
        tmp = objectToString(locked, cutOff);
        sb.append(tmp);
        cutOff -= tmp.length();
        if (nightMaxExposure != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("nightMaxExposure");
            sb.append("=");
            // nightMaxExposure has 16 letters, so the charge is 17 with the equals sign.
            cutOff -= 17;
            tmp = objectToString(nightMaxExposure, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (dayMaxExposure != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("dayMaxExposure");
            sb.append("=");
            cutOff -= 15;
            tmp = objectToString(dayMaxExposure, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (dayMinExposure != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("dayMinExposure");
            sb.append("=");
            cutOff -= 15;
            tmp = objectToString(dayMinExposure, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (nightMinExposure != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("nightMinExposure");
            sb.append("=");
            cutOff -= 17;
            tmp = objectToString(nightMinExposure, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        sb.append(",");
        cutOff -= 1;
        sb.append("executorCountToConfirm");
        sb.append("=");
        cutOff -= 23;
        tmp = objectToString(executorCountToConfirm, cutOff);
        sb.append(tmp);
        cutOff -= tmp.length();
        if (dayLotAmount != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("dayLotAmount");
            sb.append("=");
            cutOff -= 13;
            tmp = objectToString(dayLotAmount, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (nightLotAmount != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("nightLotAmount");
            sb.append("=");
            cutOff -= 15;
            tmp = objectToString(nightLotAmount, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        sb.append(",");
        cutOff -= 1;
        sb.append("showNightMode");
        sb.append("=");
        cutOff -= 14;
        tmp = objectToString(showNightMode, cutOff);
        sb.append(tmp);
        cutOff -= tmp.length();
        if (lotAmountCoeficient1 != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("lotAmountCoeficient1");
            sb.append("=");
            cutOff -= 21;
            tmp = objectToString(lotAmountCoeficient1, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (lotAmountCoeficient2 != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("lotAmountCoeficient2");
            sb.append("=");
            cutOff -= 21;
            tmp = objectToString(lotAmountCoeficient2, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (minimalLotAmount != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("minimalLotAmount");
            sb.append("=");
            cutOff -= 17;
            tmp = objectToString(minimalLotAmount, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (maximalPriceChange != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("maximalPriceChange");
            sb.append("=");
            cutOff -= 19;
            tmp = objectToString(maximalPriceChange, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (maximalDistanceBestOfferExecutorPrice != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("maximalDistanceBestOfferExecutorPrice");
            sb.append("=");
            // maximalDistanceBestOfferExecutorPrice has 37 letters, giving 38 with the equals
            // sign.
            cutOff -= 38;
            tmp = objectToString(maximalDistanceBestOfferExecutorPrice, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (minimalDistanceBetweenSideOffers != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("minimalDistanceBetweenSideOffers");
            sb.append("=");
            cutOff -= 33;
            tmp = objectToString(minimalDistanceBetweenSideOffers, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (commission != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("commission");
            sb.append("=");
            cutOff -= 11;
            tmp = objectToString(commission, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (zlCorrection != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("zlCorrection");
            sb.append("=");
            cutOff -= 13;
            tmp = objectToString(zlCorrection, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (zlCorrectionForSharing != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("zlCorrectionForSharing");
            sb.append("=");
            cutOff -= 23;
            tmp = objectToString(zlCorrectionForSharing, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (zlCorrectionToResetExposure != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("zlCorrectionToResetExposure");
            sb.append("=");
            cutOff -= 28;
            tmp = objectToString(zlCorrectionToResetExposure, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (zlCorrectionAfterTimeout != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("zlCorrectionAfterTimeout");
            sb.append("=");
            cutOff -= 25;
            tmp = objectToString(zlCorrectionAfterTimeout, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (zlCorrectionForClose != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("zlCorrectionForClose");
            sb.append("=");
            cutOff -= 21;
            tmp = objectToString(zlCorrectionForClose, cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        sb.append(",");
        cutOff -= 1;
        sb.append("exposureResetEnabled");
        sb.append("=");
        cutOff -= 21;
        tmp = objectToString(exposureResetEnabled, cutOff);
        sb.append(tmp);
        cutOff -= tmp.length();
        sb.append(",");
        cutOff -= 1;
        sb.append("useCrossRates");
        sb.append("=");
        cutOff -= 14;
        tmp = objectToString(useCrossRates, cutOff);
        sb.append(tmp);
        cutOff -= tmp.length();
        sb.append(",");
        cutOff -= 1;
        sb.append("ignoreOfferTimeForClose");
        sb.append("=");
        cutOff -= 24;
        tmp = objectToString(ignoreOfferTimeForClose, cutOff);
        sb.append(tmp);
        cutOff -= tmp.length();
        sb.append(",");
        cutOff -= 1;
        sb.append("ignoreOfferTimeForOpen");
        sb.append("=");
        cutOff -= 23;
        tmp = objectToString(ignoreOfferTimeForOpen, cutOff);
        sb.append(tmp);
        cutOff -= tmp.length();
        // Inherited values follow the same charging rule as the fields of this class.
        if (getSynchRequestId() != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            cutOff -= 15;
            tmp = objectToString(getSynchRequestId(), cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("userId");
            sb.append("=");
            cutOff -= 7;
            tmp = objectToString(getUserId(), cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("requestId");
            sb.append("=");
            cutOff -= 10;
            tmp = objectToString(getRequestId(), cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            cutOff -= 15;
            tmp = objectToString(getAccountLoginId(), cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("sourceNode");
            sb.append("=");
            cutOff -= 11;
            tmp = objectToString(getSourceNode(), cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            cutOff -= 18;
            tmp = objectToString(getSourceServiceType(), cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("timestamp");
            sb.append("=");
            cutOff -= 10;
            tmp = objectToString(getTimestamp(), cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            cutOff -= 1;
            sb.append("counter");
            sb.append("=");
            cutOff -= 8;
            tmp = objectToString(getCounter(), cutOff);
            sb.append(tmp);
            cutOff -= tmp.length();
        }
        // The two closing characters are appended whatever budget is left; the cut below may
        // remove them.
        sb.append(")>");
        cutOff -= 2;
        // Truncation is judged against the caller's limit. Example: with cutOff 35, the
        // 31-character header plus ",locked=" (8 characters) already gives at least 39, so the
        // text is cut to 32 characters and "..." is appended, returning exactly 35 characters.
        if (sb.length() > cutOffOrig) {
            sb.setLength(cutOffOrig - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
