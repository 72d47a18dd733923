/*
 * Holds the settings for one instrument as a router settings message: an instrument string, a lock
 * flag, BigDecimal amounts and limits, long delay values, two further flags, and two maps of Long
 * delays keyed by String. Values are filled in through plain setters or copied wholesale by the
 * copy constructor, which shares the immutable BigDecimal and String references but gives the copy
 * its own maps. equals and hashCode both build on the superclass versions and treat BigDecimals by
 * numeric value, ignoring scale, so the two stay consistent with each other. The two toString
 * methods render the same fields, this class's own first and then the inherited ones read through
 * getters, the second cutting its output to a caller-given length.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Router settings message providing settings specific to a single SDEX instrument.
 *
 */
@DirectHandler(value = DirectInvocationHandlerSdexInstrumentSettingsMessage.class)
public class SdexInstrumentSettingsMessage extends RouterSettingsMessage {

    /**
     * Java serialization checks this value when reading a stream, so changing it makes instances
     * written under the old value unreadable.
     */
    private static final long serialVersionUID = 111000001049304204L;

    /**
     * The only field without a default; it stays null until setInstrument is called, and equals,
     * hashCode and both toString methods each handle that null.
     */
    private String instrument;
    /**
     * Starts as true, so a freshly constructed message reports locked until setLocked(false) is
     * called.
     */
    private boolean locked = true;
    /**
     * Every BigDecimal field starts non-null, but the setters accept null, and equals, hashCode
     * and both toString methods guard each of these fields against a null value.
     */
    private BigDecimal normalMaxOverExposure = BigDecimal.ZERO;
    private BigDecimal normalMinOverExposure = BigDecimal.ZERO;
    private BigDecimal dayMaxOrderAmount = BigDecimal.ZERO;
    private BigDecimal nightMaxOrderAmount = BigDecimal.ZERO;
    /**
     * Default is 1,000,000 at scale 0; equals also treats, for example, new
     * BigDecimal("1000000.00") as the same value, because the comparison ignores scale.
     */
    private BigDecimal lotAmount = BigDecimal.valueOf(1_000_000);
    /**
     * The two default delays start at 500 and longDelay at 1001; these are plain longs whose
     * setters do no range check, so negative or zero values are stored as given.
     */
    private long defaultDayExecutionDelay = 500;
    private long defaultNightExecutionDelay = 500;
    private boolean showNightMode = false;
    private boolean sharingEnabled = false;
    /**
     * Defaults of 2, 20 and 0 for the three special-execution values; like the other BigDecimals
     * they are compared numerically, so 2 and 2.0 count as equal.
     */
    private BigDecimal minPriceChangeForSpecialExecution = BigDecimal.valueOf(2);
    private BigDecimal maximalSlippageForSpecialExecution = BigDecimal.valueOf(20);
    private BigDecimal minAmountToSendForSpecialExecution = BigDecimal.ZERO;
    private long longDelay = 1001;
    /**
     * Default 10000; spreadArbitragePercent below defaults to 100.
     */
    private BigDecimal maxPartialFillTrade = BigDecimal.valueOf(10000);
    /**
     *  Amount of spread instrument has if it is splitted with x/y spread arbitrage percent
     */
    private BigDecimal spreadArbitragePercent = BigDecimal.valueOf(100);
    /**
     * Both maps start empty rather than null, so the getters on a new instance return a usable
     * map; the map setters can still replace either one with null.
     */
    private Map<String, Long> clientDayDelays = new HashMap<>();
    private Map<String, Long> clientNightDelays = new HashMap<>();

    /**
     * Leaves every field at its declared default, with instrument null and both maps empty.
     */
    public SdexInstrumentSettingsMessage() {
    }

    /**
     * Copies every field of object after the superclass constructor has handled the inherited
     * state; object must not be null, since its fields are read directly, and the BigDecimal and
     * String references are shared, which is harmless because both types are immutable.
     */
    public SdexInstrumentSettingsMessage(SdexInstrumentSettingsMessage object) {
        super(object);
        instrument = object.instrument;
        locked = object.locked;
        normalMaxOverExposure = object.normalMaxOverExposure;
        normalMinOverExposure = object.normalMinOverExposure;
        dayMaxOrderAmount = object.dayMaxOrderAmount;
        nightMaxOrderAmount = object.nightMaxOrderAmount;
        lotAmount = object.lotAmount;
        defaultDayExecutionDelay = object.defaultDayExecutionDelay;
        defaultNightExecutionDelay = object.defaultNightExecutionDelay;
        showNightMode = object.showNightMode;
        sharingEnabled = object.sharingEnabled;
        minPriceChangeForSpecialExecution = object.minPriceChangeForSpecialExecution;
        maximalSlippageForSpecialExecution = object.maximalSlippageForSpecialExecution;
        minAmountToSendForSpecialExecution = object.minAmountToSendForSpecialExecution;
        longDelay = object.longDelay;
        maxPartialFillTrade = object.maxPartialFillTrade;
        spreadArbitragePercent = object.spreadArbitragePercent;
        // Each non-null map is copied into a fresh HashMap, so later puts on one message's map do
        // not show in the other; keys and Long values are shared, both being immutable. When the
        // source map is null the copy keeps its own empty initializer map rather than null.
        if (object.clientDayDelays != null) {
            clientDayDelays = new HashMap<>();
            clientDayDelays.putAll(object.clientDayDelays);
        }
        if (object.clientNightDelays != null) {
            clientNightDelays = new HashMap<>();
            clientNightDelays.putAll(object.clientNightDelays);
        }
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public BigDecimal getNormalMaxOverExposure() {
        return normalMaxOverExposure;
    }

    public void setNormalMaxOverExposure(BigDecimal normalMaxOverExposure) {
        this.normalMaxOverExposure = normalMaxOverExposure;
    }

    public BigDecimal getNormalMinOverExposure() {
        return normalMinOverExposure;
    }

    public void setNormalMinOverExposure(BigDecimal normalMinOverExposure) {
        this.normalMinOverExposure = normalMinOverExposure;
    }

    public BigDecimal getDayMaxOrderAmount() {
        return dayMaxOrderAmount;
    }

    public void setDayMaxOrderAmount(BigDecimal dayMaxOrderAmount) {
        this.dayMaxOrderAmount = dayMaxOrderAmount;
    }

    public BigDecimal getNightMaxOrderAmount() {
        return nightMaxOrderAmount;
    }

    public void setNightMaxOrderAmount(BigDecimal nightMaxOrderAmount) {
        this.nightMaxOrderAmount = nightMaxOrderAmount;
    }

    public BigDecimal getLotAmount() {
        return lotAmount;
    }

    public void setLotAmount(BigDecimal lotAmount) {
        this.lotAmount = lotAmount;
    }

    public long getDefaultDayExecutionDelay() {
        return defaultDayExecutionDelay;
    }

    public void setDefaultDayExecutionDelay(long defaultDayExecutionDelay) {
        this.defaultDayExecutionDelay = defaultDayExecutionDelay;
    }

    public long getDefaultNightExecutionDelay() {
        return defaultNightExecutionDelay;
    }

    public void setDefaultNightExecutionDelay(long defaultNightExecutionDelay) {
        this.defaultNightExecutionDelay = defaultNightExecutionDelay;
    }

    public boolean isShowNightMode() {
        return showNightMode;
    }

    public void setShowNightMode(boolean showNightMode) {
        this.showNightMode = showNightMode;
    }

    public boolean isSharingEnabled() {
        return sharingEnabled;
    }

    public void setSharingEnabled(boolean sharingEnabled) {
        this.sharingEnabled = sharingEnabled;
    }

    public BigDecimal getMinPriceChangeForSpecialExecution() {
        return minPriceChangeForSpecialExecution;
    }

    public void setMinPriceChangeForSpecialExecution(BigDecimal minPriceChangeForSpecialExecution) {
        this.minPriceChangeForSpecialExecution = minPriceChangeForSpecialExecution;
    }

    public BigDecimal getMaximalSlippageForSpecialExecution() {
        return maximalSlippageForSpecialExecution;
    }

    public void setMaximalSlippageForSpecialExecution(BigDecimal maximalSlippageForSpecialExecution) {
        this.maximalSlippageForSpecialExecution = maximalSlippageForSpecialExecution;
    }

    public BigDecimal getMinAmountToSendForSpecialExecution() {
        return minAmountToSendForSpecialExecution;
    }

    public void setMinAmountToSendForSpecialExecution(BigDecimal minAmountToSendForSpecialExecution) {
        this.minAmountToSendForSpecialExecution = minAmountToSendForSpecialExecution;
    }

    public long getLongDelay() {
        return longDelay;
    }

    public void setLongDelay(long longDelay) {
        this.longDelay = longDelay;
    }

    public BigDecimal getMaxPartialFillTrade() {
        return maxPartialFillTrade;
    }

    public void setMaxPartialFillTrade(BigDecimal maxPartialFillTrade) {
        this.maxPartialFillTrade = maxPartialFillTrade;
    }

    public BigDecimal getSpreadArbitragePercent() {
        return spreadArbitragePercent;
    }

    public void setSpreadArbitragePercent(BigDecimal spreadArbitragePercent) {
        this.spreadArbitragePercent = spreadArbitragePercent;
    }

    /**
     * Returns the live map held by this message, not a copy, so puts through the result change
     * what equals, hashCode and toString see.
     */
    public Map<String, Long> getClientDayDelays() {
        return clientDayDelays;
    }

    /**
     * Stores the given map by reference, so later changes the caller makes to that map show up in
     * this message; null is accepted.
     */
    public void setClientDayDelays(Map<String, Long> clientDayDelays) {
        this.clientDayDelays = clientDayDelays;
    }

    /**
     * Returns the live map, as with getClientDayDelays.
     */
    public Map<String, Long> getClientNightDelays() {
        return clientNightDelays;
    }

    /**
     * Stores the reference as given, null included, as with setClientDayDelays.
     */
    public void setClientNightDelays(Map<String, Long> clientNightDelays) {
        this.clientNightDelays = clientNightDelays;
    }

    /**
     * Compares the inherited state first and then every field of this class, one early return per
     * field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also rejects null, and it lets an instance of a subclass compare
        // equal when all checked fields match.
        if (!(o instanceof SdexInstrumentSettingsMessage)) return false;
        // Inherited fields are settled by the superclass before any of this class's fields are
        // looked at.
        if (!super.equals(o)) return false;

        SdexInstrumentSettingsMessage that = (SdexInstrumentSettingsMessage) o;

        if(instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if(locked != that.locked) return false;
        // BigDecimals are compared with compareTo, which ignores scale: 2 and 2.00 compare as 0
        // and so are equal here, whereas BigDecimal.equals would reject them. A null on only one
        // side makes the messages unequal, while null on both sides counts as a match.
        if(normalMaxOverExposure != null ? (that.normalMaxOverExposure == null || normalMaxOverExposure.compareTo(that.normalMaxOverExposure) != 0) : that.normalMaxOverExposure != null) return false;
        if(normalMinOverExposure != null ? (that.normalMinOverExposure == null || normalMinOverExposure.compareTo(that.normalMinOverExposure) != 0) : that.normalMinOverExposure != null) return false;
        if(dayMaxOrderAmount != null ? (that.dayMaxOrderAmount == null || dayMaxOrderAmount.compareTo(that.dayMaxOrderAmount) != 0) : that.dayMaxOrderAmount != null) return false;
        if(nightMaxOrderAmount != null ? (that.nightMaxOrderAmount == null || nightMaxOrderAmount.compareTo(that.nightMaxOrderAmount) != 0) : that.nightMaxOrderAmount != null) return false;
        if(lotAmount != null ? (that.lotAmount == null || lotAmount.compareTo(that.lotAmount) != 0) : that.lotAmount != null) return false;
        // Primitive fields compare directly with the != operator.
        if(defaultDayExecutionDelay != that.defaultDayExecutionDelay) return false;
        if(defaultNightExecutionDelay != that.defaultNightExecutionDelay) return false;
        if(showNightMode != that.showNightMode) return false;
        if(sharingEnabled != that.sharingEnabled) return false;
        if(minPriceChangeForSpecialExecution != null ? (that.minPriceChangeForSpecialExecution == null || minPriceChangeForSpecialExecution.compareTo(that.minPriceChangeForSpecialExecution) != 0) : that.minPriceChangeForSpecialExecution != null) return false;
        if(maximalSlippageForSpecialExecution != null ? (that.maximalSlippageForSpecialExecution == null || maximalSlippageForSpecialExecution.compareTo(that.maximalSlippageForSpecialExecution) != 0) : that.maximalSlippageForSpecialExecution != null) return false;
        if(minAmountToSendForSpecialExecution != null ? (that.minAmountToSendForSpecialExecution == null || minAmountToSendForSpecialExecution.compareTo(that.minAmountToSendForSpecialExecution) != 0) : that.minAmountToSendForSpecialExecution != null) return false;
        if(longDelay != that.longDelay) return false;
        if(maxPartialFillTrade != null ? (that.maxPartialFillTrade == null || maxPartialFillTrade.compareTo(that.maxPartialFillTrade) != 0) : that.maxPartialFillTrade != null) return false;
        if(spreadArbitragePercent != null ? (that.spreadArbitragePercent == null || spreadArbitragePercent.compareTo(that.spreadArbitragePercent) != 0) : that.spreadArbitragePercent != null) return false;
        // Maps use Map.equals, so the entries must match key for key and value for value
        // regardless of insertion order; an empty map and a null map do not match.
        if(clientDayDelays != null ? !clientDayDelays.equals(that.clientDayDelays) : that.clientDayDelays != null) return false;
        if(clientNightDelays != null ? !clientNightDelays.equals(that.clientNightDelays) : that.clientNightDelays != null) return false;

        return true;
    }

    /**
     * Combines the superclass hash with each field in turn by the usual multiply-by-31 scheme,
     * covering exactly the fields equals compares, so any field added to one method must be added
     * to the other.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (locked ? 1 : 0);
        // stripTrailingZeros brings numerically equal values to one form before hashing, matching
        // the compareTo test in equals: 1000000 at scale 0 and 1000000.00 both reduce to 1E+6,
        // unscaled value 1 and scale -6, so they hash alike.
        result = 31 * result + (normalMaxOverExposure != null ? normalMaxOverExposure.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (normalMinOverExposure != null ? normalMinOverExposure.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (dayMaxOrderAmount != null ? dayMaxOrderAmount.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (nightMaxOrderAmount != null ? nightMaxOrderAmount.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (lotAmount != null ? lotAmount.stripTrailingZeros().hashCode() : 0);
        // Folds the high 32 bits of the long into the low ones, the same value Long.hashCode
        // gives; for the default 500 the high half is zero, so the term added is 500.
        result = 31 * result + (int) (defaultDayExecutionDelay ^ (defaultDayExecutionDelay >>> 32));
        result = 31 * result + (int) (defaultNightExecutionDelay ^ (defaultNightExecutionDelay >>> 32));
        result = 31 * result + (showNightMode ? 1 : 0);
        result = 31 * result + (sharingEnabled ? 1 : 0);
        result = 31 * result + (minPriceChangeForSpecialExecution != null ? minPriceChangeForSpecialExecution.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (maximalSlippageForSpecialExecution != null ? maximalSlippageForSpecialExecution.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (minAmountToSendForSpecialExecution != null ? minAmountToSendForSpecialExecution.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (int) (longDelay ^ (longDelay >>> 32));
        result = 31 * result + (maxPartialFillTrade != null ? maxPartialFillTrade.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (spreadArbitragePercent != null ? spreadArbitragePercent.stripTrailingZeros().hashCode() : 0);
        // A map's hash is the sum of its entry hashes, so it does not depend on iteration order,
        // which keeps it consistent with Map.equals.
        result = 31 * result + (clientDayDelays != null ? clientDayDelays.hashCode() : 0);
        result = 31 * result + (clientNightDelays != null ? clientNightDelays.hashCode() : 0);
        return result;
    }

    /**
     * Builds a bracketed list of name=value pairs, each value rendered through the superclass's
     * objectToString, in the same field order as equals.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SdexInstrumentSettingsMessage(");

        // Reference fields are written only when non-null, so a null field leaves no trace in the
        // output.
        if(instrument != null) {
            sb.append("instrument").append("=").append(objectToString(instrument));
        }

        // The boolean and long fields have no null check and are always written.
        sb.append(",").append("locked").append("=").append(objectToString(locked));
        if(normalMaxOverExposure != null) {
            sb.append(",").append("normalMaxOverExposure").append("=").append(objectToString(normalMaxOverExposure));
        }

        if(normalMinOverExposure != null) {
            sb.append(",").append("normalMinOverExposure").append("=").append(objectToString(normalMinOverExposure));
        }

        if(dayMaxOrderAmount != null) {
            sb.append(",").append("dayMaxOrderAmount").append("=").append(objectToString(dayMaxOrderAmount));
        }

        if(nightMaxOrderAmount != null) {
            sb.append(",").append("nightMaxOrderAmount").append("=").append(objectToString(nightMaxOrderAmount));
        }

        if(lotAmount != null) {
            sb.append(",").append("lotAmount").append("=").append(objectToString(lotAmount));
        }

        sb.append(",").append("defaultDayExecutionDelay").append("=").append(objectToString(defaultDayExecutionDelay));
        sb.append(",").append("defaultNightExecutionDelay").append("=").append(objectToString(defaultNightExecutionDelay));
        sb.append(",").append("showNightMode").append("=").append(objectToString(showNightMode));
        sb.append(",").append("sharingEnabled").append("=").append(objectToString(sharingEnabled));
        if(minPriceChangeForSpecialExecution != null) {
            sb.append(",").append("minPriceChangeForSpecialExecution").append("=").append(objectToString(minPriceChangeForSpecialExecution));
        }

        if(maximalSlippageForSpecialExecution != null) {
            sb.append(",").append("maximalSlippageForSpecialExecution").append("=").append(objectToString(maximalSlippageForSpecialExecution));
        }

        if(minAmountToSendForSpecialExecution != null) {
            sb.append(",").append("minAmountToSendForSpecialExecution").append("=").append(objectToString(minAmountToSendForSpecialExecution));
        }

        sb.append(",").append("longDelay").append("=").append(objectToString(longDelay));
        if(maxPartialFillTrade != null) {
            sb.append(",").append("maxPartialFillTrade").append("=").append(objectToString(maxPartialFillTrade));
        }

        if(spreadArbitragePercent != null) {
            sb.append(",").append("spreadArbitragePercent").append("=").append(objectToString(spreadArbitragePercent));
        }

        if(clientDayDelays != null) {
            sb.append(",").append("clientDayDelays").append("=").append(objectToString(clientDayDelays));
        }

        if(clientNightDelays != null) {
            sb.append(",").append("clientNightDelays").append("=").append(objectToString(clientNightDelays));
        }

        // The inherited fields follow this class's own, read through the superclass getters and,
        // like the others, left out when null.
        if(getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }

        if(getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }

        if(getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }

        if(getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }

        if(getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }

        if(getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }

        if(getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }

        if(getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Renders the same pairs as toString() while tracking a remaining-length budget that is handed
     * to objectToString for each value, then cuts the finished text to at most maxLength
     * characters.
     */
    @Override
    public String toString(int maxLength) {
        // Limits of 3 or less give an empty string; this also keeps origMaxLength - 3 at least 1
        // in the final cut, since setLength throws on a negative length.
        if(maxLength <= 3) {
            return "";
        }
        // origMaxLength keeps the caller's limit for the final cut, while maxLength becomes a
        // running budget that starts one below it.
        int origMaxLength = maxLength;
        maxLength -= 1;
        StringBuilder sb = new StringBuilder();
        String sNext = "<SdexInstrumentSettingsMessage(";
        sb.append(sNext);
        // For a limit of 40 the budget is 39 after the step above and 8 after the 31-character
        // header; writing "instrument=" then drops it to -3 before objectToString is called, so
        // the budget can go negative and only the final cut enforces the limit.
        maxLength -= sNext.length();
        if(instrument != null) {
            sb.append("instrument").append("=");
            maxLength -= "instrument".length() + 1;
            // Each value gets whatever budget is left at that moment, so fields written later
            // receive less room than earlier ones.
            sNext = objectToString(instrument, maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        // As in toString(), locked and the other primitive fields are written unconditionally,
        // each charging its comma, name and equals sign against the budget.
        sb.append(",");
        maxLength -= 1;
        sb.append("locked").append("=");
        maxLength -= "locked".length() + 1;
        sNext = objectToString(locked, maxLength);
        sb.append(sNext);
        maxLength -= sNext.length();
        if(normalMaxOverExposure != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("normalMaxOverExposure").append("=");
            maxLength -= "normalMaxOverExposure".length() + 1;
            sNext = objectToString(normalMaxOverExposure, maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(normalMinOverExposure != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("normalMinOverExposure").append("=");
            maxLength -= "normalMinOverExposure".length() + 1;
            sNext = objectToString(normalMinOverExposure, maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(dayMaxOrderAmount != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("dayMaxOrderAmount").append("=");
            maxLength -= "dayMaxOrderAmount".length() + 1;
            sNext = objectToString(dayMaxOrderAmount, maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(nightMaxOrderAmount != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("nightMaxOrderAmount").append("=");
            maxLength -= "nightMaxOrderAmount".length() + 1;
            sNext = objectToString(nightMaxOrderAmount, maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(lotAmount != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("lotAmount").append("=");
            maxLength -= "lotAmount".length() + 1;
            sNext = objectToString(lotAmount, maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        // Each pair charges one for the comma, the name length plus one for the equals sign, and
        // the rendered value's length.
        sb.append(",");
        maxLength -= 1;
        sb.append("defaultDayExecutionDelay").append("=");
        maxLength -= "defaultDayExecutionDelay".length() + 1;
        sNext = objectToString(defaultDayExecutionDelay, maxLength);
        sb.append(sNext);
        maxLength -= sNext.length();
        sb.append(",");
        maxLength -= 1;
        sb.append("defaultNightExecutionDelay").append("=");
        maxLength -= "defaultNightExecutionDelay".length() + 1;
        sNext = objectToString(defaultNightExecutionDelay, maxLength);
        sb.append(sNext);
        maxLength -= sNext.length();
        sb.append(",");
        maxLength -= 1;
        sb.append("showNightMode").append("=");
        maxLength -= "showNightMode".length() + 1;
        sNext = objectToString(showNightMode, maxLength);
        sb.append(sNext);
        maxLength -= sNext.length();
        sb.append(",");
        maxLength -= 1;
        sb.append("sharingEnabled").append("=");
        maxLength -= "sharingEnabled".length() + 1;
        sNext = objectToString(sharingEnabled, maxLength);
        sb.append(sNext);
        maxLength -= sNext.length();
        if(minPriceChangeForSpecialExecution != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("minPriceChangeForSpecialExecution").append("=");
            maxLength -= "minPriceChangeForSpecialExecution".length() + 1;
            sNext = objectToString(minPriceChangeForSpecialExecution, maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(maximalSlippageForSpecialExecution != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("maximalSlippageForSpecialExecution").append("=");
            maxLength -= "maximalSlippageForSpecialExecution".length() + 1;
            sNext = objectToString(maximalSlippageForSpecialExecution, maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(minAmountToSendForSpecialExecution != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("minAmountToSendForSpecialExecution").append("=");
            maxLength -= "minAmountToSendForSpecialExecution".length() + 1;
            sNext = objectToString(minAmountToSendForSpecialExecution, maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        sb.append(",");
        maxLength -= 1;
        sb.append("longDelay").append("=");
        maxLength -= "longDelay".length() + 1;
        sNext = objectToString(longDelay, maxLength);
        sb.append(sNext);
        maxLength -= sNext.length();
        if(maxPartialFillTrade != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("maxPartialFillTrade").append("=");
            maxLength -= "maxPartialFillTrade".length() + 1;
            sNext = objectToString(maxPartialFillTrade, maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(spreadArbitragePercent != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("spreadArbitragePercent").append("=");
            maxLength -= "spreadArbitragePercent".length() + 1;
            sNext = objectToString(spreadArbitragePercent, maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(clientDayDelays != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("clientDayDelays").append("=");
            maxLength -= "clientDayDelays".length() + 1;
            sNext = objectToString(clientDayDelays, maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(clientNightDelays != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("clientNightDelays").append("=");
            maxLength -= "clientNightDelays".length() + 1;
            sNext = objectToString(clientNightDelays, maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        // Inherited fields are budgeted the same way and likewise skipped when their getter
        // returns null.
        if(getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("synchRequestId").append("=");
            maxLength -= "synchRequestId".length() + 1;
            sNext = objectToString(getSynchRequestId(), maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(getUserId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("userId").append("=");
            maxLength -= "userId".length() + 1;
            sNext = objectToString(getUserId(), maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("requestId").append("=");
            maxLength -= "requestId".length() + 1;
            sNext = objectToString(getRequestId(), maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountLoginId").append("=");
            maxLength -= "accountLoginId".length() + 1;
            sNext = objectToString(getAccountLoginId(), maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceNode").append("=");
            maxLength -= "sourceNode".length() + 1;
            sNext = objectToString(getSourceNode(), maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceServiceType").append("=");
            maxLength -= "sourceServiceType".length() + 1;
            sNext = objectToString(getSourceServiceType(), maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("timestamp").append("=");
            maxLength -= "timestamp".length() + 1;
            sNext = objectToString(getTimestamp(), maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }

        if(getCounter() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("counter").append("=");
            maxLength -= "counter".length() + 1;
            sNext = objectToString(getCounter(), maxLength);
            sb.append(sNext);
            maxLength -= sNext.length();
        }
        // The closing ")>" is appended whatever the budget, so the text can exceed the limit here
        // and rely on the check below.
        sb.append(")>");
        maxLength -=2;
        // When the built text is longer than the caller's limit it is cut three characters short
        // and "..." appended, so the result is exactly origMaxLength long: with a limit of 40 and
        // a 120-character build, 37 characters are kept plus the ellipsis. Text that already fits
        // is returned unchanged.
        if (sb.length() > origMaxLength) {
            sb.setLength(origMaxLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
