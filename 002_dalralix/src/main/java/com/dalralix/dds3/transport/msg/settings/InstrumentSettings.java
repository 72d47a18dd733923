/*
 * Holds one instrument's trading settings as a protocol message: identification, price precision,
 * validity dates, weekly market open and close, trading breaks, contract size and default slippage
 * values. Values come in through setters or are taken from another instance by the copy
 * constructor, and no method here checks or normalises them. equals and hashCode first defer to
 * the inherited message fields and then cover every field declared here. They treat BigDecimal
 * values by numeric value rather than by scale, so the two methods stay consistent. Both toString
 * variants render the same fields in the same order, followed by inherited message fields; the int
 * variant caps the text at a given length.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@DirectHandler(DirectInvocationHandlerInstrumentSettings.class)
public class InstrumentSettings extends ProtocolMessage {
    /**
     * Java serialization version identifier; changing it makes instances serialized with the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 110999998204740527L;
    private String instrument;
    /**
     * Compared by numeric value in equals and hashed after stripping trailing zeros, so its scale
     * never affects equality.
     */
    private BigDecimal pricePipValue;
    private int priceScale;
    private InstrumentType instrumentType;
    private String instrumentGroup;
    private Date startDate;
    private Date expirationDate;
    /**
     * Boxed so it can be null; null counts as unset, toString omits it, and equals treats two
     * nulls as equal.
     */
    private Long mktOpenTime;
    /**
     * This default applies only to instances made with the no-argument constructor; the copy
     * constructor overwrites it with the source's value.
     */
    private int mktOpenDayOfWeek = 1;
    /**
     * Starts as an empty list, not null, but setBreaks can later store null or any caller-owned
     * list.
     */
    private List<InstrumentTradingBreak> breaks = new ArrayList<>();
    private Long mktCloseTime;
    /**
     * Default for the no-argument constructor only, like the opening day above.
     */
    private int mktCloseDayOfWeek = 6;
    /**
     * Defaults to one, but setContractSize accepts null, and every method that reads it checks for
     * null first.
     */
    private BigDecimal contractSize = BigDecimal.ONE;
    private String name;
    private BigDecimal defaultSlippagePip;
    /**
     * Follows the same numeric-value equality rule as the other BigDecimal fields.
     */
    private BigDecimal defaultSlSlippagePip;

    /**
     * Leaves object fields null except breaks and contractSize; priceScale starts at 0 and the two
     * day fields at 1 and 6.
     */
    public InstrumentSettings() {}

    /**
     * Shallow copy: every field except breaks shares the source's reference, so a mutable Date
     * changed through one instance is seen by the other.
     */
    public InstrumentSettings(final InstrumentSettings object) {
        // Passes the source to the superclass constructor, which handles the inherited message
        // fields before the fields below are set.
        super(object);
        this.instrument = object.instrument;
        this.pricePipValue = object.pricePipValue;
        this.priceScale = object.priceScale;
        this.instrumentType = object.instrumentType;
        this.instrumentGroup = object.instrumentGroup;
        this.startDate = object.startDate;
        this.expirationDate = object.expirationDate;
        this.mktOpenTime = object.mktOpenTime;
        this.mktOpenDayOfWeek = object.mktOpenDayOfWeek;
        // When the source's list is null the copy keeps its own fresh empty list, so the copy's
        // breaks is never null; a source after setBreaks(null) yields a copy with an empty list.
        if (object.breaks != null) {
            // A new list, so adding or removing breaks on the copy leaves the source untouched,
            // though the break objects themselves are shared.
            this.breaks = new ArrayList<>(object.breaks);
        }
        this.mktCloseTime = object.mktCloseTime;
        this.mktCloseDayOfWeek = object.mktCloseDayOfWeek;
        // BigDecimal is immutable, so sharing this reference with the source cannot leak changes
        // between them.
        this.contractSize = object.contractSize;
        this.name = object.name;
        this.defaultSlippagePip = object.defaultSlippagePip;
        this.defaultSlSlippagePip = object.defaultSlSlippagePip;
    }

    /**
     * @return the instrument
     */
    public String getInstrument() {
        return instrument;
    }

    /**
     * @param instrument the instrument to set
     */
    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * @return the pricePipValue
     */
    public BigDecimal getPricePipValue() {
        return pricePipValue;
    }

    /**
     * @param pricePipValue the pricePipValue to set
     */
    public void setPricePipValue(BigDecimal pricePipValue) {
        this.pricePipValue = pricePipValue;
    }

    /**
     * @return the priceScale
     */
    public int getPriceScale() {
        return priceScale;
    }

    /**
     * @param priceScale the priceScale to set
     */
    public void setPriceScale(int priceScale) {
        this.priceScale = priceScale;
    }

    /**
     * @return the instrumentType
     */
    public InstrumentType getInstrumentType() {
        return instrumentType;
    }

    /**
     * @param instrumentType the instrumentType to set
     */
    public void setInstrumentType(InstrumentType instrumentType) {
        this.instrumentType = instrumentType;
    }

    /**
     * @return the instrumentGroup
     */
    public String getInstrumentGroup() {
        return instrumentGroup;
    }

    /**
     * @param instrumentGroup the instrumentGroup to set
     */
    public void setInstrumentGroup(String instrumentGroup) {
        this.instrumentGroup = instrumentGroup;
    }

    /**
     * @return the startDate
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * @return the expirationDate
     */
    public Date getExpirationDate() {
        return expirationDate;
    }

    /**
     * @param expirationDate the expirationDate to set
     */
    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * @return the mktOpenTime
     */
    public Long getMktOpenTime() {
        return mktOpenTime;
    }

    /**
     * @param mktOpenTime the mktOpenTime to set
     */
    public void setMktOpenTime(Long mktOpenTime) {
        this.mktOpenTime = mktOpenTime;
    }

    /**
     * @return the mktOpenDayOfWeek
     */
    public int getMktOpenDayOfWeek() {
        return mktOpenDayOfWeek;
    }

    /**
     * @param mktOpenDayOfWeek the mktOpenDayOfWeek to set
     */
    public void setMktOpenDayOfWeek(int mktOpenDayOfWeek) {
        this.mktOpenDayOfWeek = mktOpenDayOfWeek;
    }

    /**
     * @return the breaks
     */
    public List<InstrumentTradingBreak> getBreaks() {
        // Returns the stored list itself; changes made through it alter this object, including its
        // equals and hashCode results.
        return breaks;
    }

    /**
     * @param breaks the breaks to set
     */
    public void setBreaks(List<InstrumentTradingBreak> breaks) {
        // Stores the given reference as is, so the caller keeps the ability to mutate it; null is
        // accepted.
        this.breaks = breaks;
    }

    /**
     * @return the mktCloseTime
     */
    public Long getMktCloseTime() {
        return mktCloseTime;
    }

    /**
     * @param mktCloseTime the mktCloseTime to set
     */
    public void setMktCloseTime(Long mktCloseTime) {
        this.mktCloseTime = mktCloseTime;
    }

    /**
     * @return the mktCloseDayOfWeek
     */
    public int getMktCloseDayOfWeek() {
        return mktCloseDayOfWeek;
    }

    /**
     * @param mktCloseDayOfWeek the mktCloseDayOfWeek to set
     */
    public void setMktCloseDayOfWeek(int mktCloseDayOfWeek) {
        this.mktCloseDayOfWeek = mktCloseDayOfWeek;
    }

    /**
     * @return the contractSize
     */
    public BigDecimal getContractSize() {
        return contractSize;
    }

    /**
     * @param contractSize the contractSize to set
     */
    public void setContractSize(BigDecimal contractSize) {
        this.contractSize = contractSize;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getDefaultSlippagePip() {
        return defaultSlippagePip;
    }

    public void setDefaultSlippagePip(BigDecimal defaultSlippagePip) {
        this.defaultSlippagePip = defaultSlippagePip;
    }

    /**
     * Null is accepted; toString then leaves the field out.
     */
    public BigDecimal getDefaultSlSlippagePip() {
        return defaultSlSlippagePip;
    }

    public void setDefaultSlSlippagePip(BigDecimal defaultSlSlippagePip) {
        this.defaultSlSlippagePip = defaultSlSlippagePip;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut, which skips every field comparison below.
        if (this == o)
            return true;

        // An instanceof test, so null yields false here and an instance of a subclass can compare
        // equal.
        if (!(o instanceof InstrumentSettings))
            return false;

        // Inherited message fields are compared first; a difference there ends the check before
        // any field of this class is read.
        if (!super.equals(o))
            return false;

        InstrumentSettings that = (InstrumentSettings) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null)
            return false;
        // compareTo instead of equals so that scale is ignored: 1.0 and 1.00 differ under
        // BigDecimal.equals but give compareTo 0, so they count as equal here.
        if (pricePipValue != null
                ? that.pricePipValue == null || pricePipValue.compareTo(that.pricePipValue) != 0
                : that.pricePipValue != null)
            return false;
        // Primitive ints are compared directly, with no null case.
        if (priceScale != that.priceScale)
            return false;
        if (instrumentType != null ? !instrumentType.equals(that.instrumentType) : that.instrumentType != null)
            return false;
        if (instrumentGroup != null ? !instrumentGroup.equals(that.instrumentGroup) : that.instrumentGroup != null)
            return false;
        // Date.equals compares the millisecond instants, so two Date objects for the same moment
        // are equal.
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        if (expirationDate != null ? !expirationDate.equals(that.expirationDate) : that.expirationDate != null)
            return false;
        if (mktOpenTime != null ? !mktOpenTime.equals(that.mktOpenTime) : that.mktOpenTime != null)
            return false;
        if (mktOpenDayOfWeek != that.mktOpenDayOfWeek)
            return false;
        // List.equals compares element by element in order; a null list and an empty list are not
        // equal.
        if (breaks != null ? !breaks.equals(that.breaks) : that.breaks != null)
            return false;
        if (mktCloseTime != null ? !mktCloseTime.equals(that.mktCloseTime) : that.mktCloseTime != null)
            return false;
        if (mktCloseDayOfWeek != that.mktCloseDayOfWeek)
            return false;
        // Same numeric-value rule as pricePipValue, with null equal only to null.
        if (contractSize != null
                ? that.contractSize == null || contractSize.compareTo(that.contractSize) != 0
                : that.contractSize != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (defaultSlippagePip != null
                ? that.defaultSlippagePip == null || defaultSlippagePip.compareTo(that.defaultSlippagePip) != 0
                : that.defaultSlippagePip != null)
            return false;
        if (defaultSlSlippagePip != null
                ? that.defaultSlSlippagePip == null || defaultSlSlippagePip.compareTo(that.defaultSlSlippagePip) != 0
                : that.defaultSlSlippagePip != null)
            return false;

        return true;
    }

    /**
     * Accumulates with the multiplier 31, starting from the inherited hash, over the same fields
     * equals compares, so objects that equals accepts also share a hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        // stripTrailingZeros makes the hash match the compareTo test in equals: 1.50 and 1.5 both
        // reduce to unscaled 15 with scale 1 and hash alike.
        result = 31 * result + (pricePipValue != null ? pricePipValue.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + priceScale;
        result = 31 * result + (instrumentType != null ? instrumentType.hashCode() : 0);
        result = 31 * result + (instrumentGroup != null ? instrumentGroup.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (expirationDate != null ? expirationDate.hashCode() : 0);
        result = 31 * result + (mktOpenTime != null ? mktOpenTime.hashCode() : 0);
        result = 31 * result + mktOpenDayOfWeek;
        // A null list adds 0 while an empty list's hash is 1, so the two differ here just as they
        // do in equals.
        result = 31 * result + (breaks != null ? breaks.hashCode() : 0);
        result = 31 * result + (mktCloseTime != null ? mktCloseTime.hashCode() : 0);
        result = 31 * result + mktCloseDayOfWeek;
        // Stripped of trailing zeros for the same reason as pricePipValue; the default
        // contractSize of one hashes like 1.000.
        result = 31 * result + (contractSize != null ? contractSize.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (defaultSlippagePip != null ? defaultSlippagePip.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (defaultSlSlippagePip != null ? defaultSlSlippagePip.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /**
     * Produces text of the form <InstrumentSettings(field=value,...)>, skipping null object fields
     * and always writing the three int fields; values go through the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<InstrumentSettings(");

        // instrument comes first and carries no leading comma; every field after it writes its own
        // comma before its name.
        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }

        if (pricePipValue != null) {
            sb.append(",");
            sb.append("pricePipValue");
            sb.append("=");
            sb.append(objectToString(pricePipValue));
        }

        // Written unconditionally because an int cannot be null.
        sb.append(",");
        sb.append("priceScale");
        sb.append("=");
        sb.append(objectToString(priceScale));

        if (instrumentType != null) {
            sb.append(",");
            sb.append("instrumentType");
            sb.append("=");
            sb.append(objectToString(instrumentType));
        }

        if (instrumentGroup != null) {
            sb.append(",");
            sb.append("instrumentGroup");
            sb.append("=");
            sb.append(objectToString(instrumentGroup));
        }

        if (startDate != null) {
            sb.append(",");
            sb.append("startDate");
            sb.append("=");
            sb.append(objectToString(startDate));
        }

        if (expirationDate != null) {
            sb.append(",");
            sb.append("expirationDate");
            sb.append("=");
            sb.append(objectToString(expirationDate));
        }

        if (mktOpenTime != null) {
            sb.append(",");
            sb.append("mktOpenTime");
            sb.append("=");
            sb.append(objectToString(mktOpenTime));
        }

        // Always present, like priceScale, even when it still holds the default.
        sb.append(",");
        sb.append("mktOpenDayOfWeek");
        sb.append("=");
        sb.append(objectToString(mktOpenDayOfWeek));

        if (breaks != null) {
            sb.append(",");
            sb.append("breaks");
            sb.append("=");
            sb.append(objectToString(breaks));
        }

        if (mktCloseTime != null) {
            sb.append(",");
            sb.append("mktCloseTime");
            sb.append("=");
            sb.append(objectToString(mktCloseTime));
        }

        sb.append(",");
        sb.append("mktCloseDayOfWeek");
        sb.append("=");
        sb.append(objectToString(mktCloseDayOfWeek));

        if (contractSize != null) {
            sb.append(",");
            sb.append("contractSize");
            sb.append("=");
            sb.append(objectToString(contractSize));
        }

        if (name != null) {
            sb.append(",");
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(name));
        }

        if (defaultSlippagePip != null) {
            sb.append(",");
            sb.append("defaultSlippagePip");
            sb.append("=");
            sb.append(objectToString(defaultSlippagePip));
        }

        if (defaultSlSlippagePip != null) {
            sb.append(",");
            sb.append("defaultSlSlippagePip");
            sb.append("=");
            sb.append(objectToString(defaultSlSlippagePip));
        }

        // Inherited message fields are read through their getters and follow this class's own
        // fields in a fixed order.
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

        // Closes the bracket pair opened by the header written at the start.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() while handing each objectToString call the length budget
     * still left, then cuts the result to at most truncateSize characters.
     */
    @Override
    public String toString(int truncateSize) {
        final int originalTruncateSize = truncateSize;

        // Sizes of 3 or less return an empty string; this also keeps the setLength argument below
        // at 1 or more.
        if (truncateSize <= 3)
            return "";

        // The working budget is raised by one before deductions; it only steers how much text each
        // objectToString call may produce, while the final cut uses the original value.
        truncateSize++;

        StringBuilder sb = new StringBuilder();
        String _str_ = "<InstrumentSettings(";
        sb.append(_str_);
        // Example: a size of 50 becomes 51, and the 20-character header leaves 31.
        truncateSize -= _str_.length();

        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            // The name plus the equals sign are deducted before the value is formatted; continuing
            // the example, 31 minus 11 for instrument= leaves 20 for the value.
            truncateSize -= "instrument".length() + 1;
            _str_ = objectToString(instrument, truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (pricePipValue != null) {
            sb.append(",");
            // Each comma costs one unit of budget, deducted separately from the name.
            truncateSize--;
            sb.append("pricePipValue");
            sb.append("=");
            truncateSize -= "pricePipValue".length() + 1;
            _str_ = objectToString(pricePipValue, truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        sb.append(",");
        truncateSize--;
        sb.append("priceScale");
        sb.append("=");
        truncateSize -= "priceScale".length() + 1;
        _str_ = objectToString(priceScale, truncateSize);
        sb.append(_str_);
        // After long values the budget can reach zero or go negative, yet later fields are still
        // appended; only the final cut limits the length.
        truncateSize -= _str_.length();

        if (instrumentType != null) {
            sb.append(",");
            truncateSize--;
            sb.append("instrumentType");
            sb.append("=");
            truncateSize -= "instrumentType".length() + 1;
            _str_ = objectToString(instrumentType, truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (instrumentGroup != null) {
            sb.append(",");
            truncateSize--;
            sb.append("instrumentGroup");
            sb.append("=");
            truncateSize -= "instrumentGroup".length() + 1;
            _str_ = objectToString(instrumentGroup, truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (startDate != null) {
            sb.append(",");
            truncateSize--;
            sb.append("startDate");
            sb.append("=");
            truncateSize -= "startDate".length() + 1;
            _str_ = objectToString(startDate, truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (expirationDate != null) {
            sb.append(",");
            truncateSize--;
            sb.append("expirationDate");
            sb.append("=");
            truncateSize -= "expirationDate".length() + 1;
            _str_ = objectToString(expirationDate, truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (mktOpenTime != null) {
            sb.append(",");
            truncateSize--;
            sb.append("mktOpenTime");
            sb.append("=");
            truncateSize -= "mktOpenTime".length() + 1;
            _str_ = objectToString(mktOpenTime, truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        sb.append(",");
        truncateSize--;
        sb.append("mktOpenDayOfWeek");
        sb.append("=");
        truncateSize -= "mktOpenDayOfWeek".length() + 1;
        _str_ = objectToString(mktOpenDayOfWeek, truncateSize);
        sb.append(_str_);
        truncateSize -= _str_.length();

        // The breaks list is formatted by objectToString with whatever budget remains at this
        // point.
        if (breaks != null) {
            sb.append(",");
            truncateSize--;
            sb.append("breaks");
            sb.append("=");
            truncateSize -= "breaks".length() + 1;
            _str_ = objectToString(breaks, truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (mktCloseTime != null) {
            sb.append(",");
            truncateSize--;
            sb.append("mktCloseTime");
            sb.append("=");
            truncateSize -= "mktCloseTime".length() + 1;
            _str_ = objectToString(mktCloseTime, truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        sb.append(",");
        truncateSize--;
        sb.append("mktCloseDayOfWeek");
        sb.append("=");
        truncateSize -= "mktCloseDayOfWeek".length() + 1;
        _str_ = objectToString(mktCloseDayOfWeek, truncateSize);
        sb.append(_str_);
        truncateSize -= _str_.length();

        if (contractSize != null) {
            sb.append(",");
            truncateSize--;
            sb.append("contractSize");
            sb.append("=");
            truncateSize -= "contractSize".length() + 1;
            _str_ = objectToString(contractSize, truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (name != null) {
            sb.append(",");
            truncateSize--;
            sb.append("name");
            sb.append("=");
            truncateSize -= "name".length() + 1;
            _str_ = objectToString(name, truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (defaultSlippagePip != null) {
            sb.append(",");
            truncateSize--;
            sb.append("defaultSlippagePip");
            sb.append("=");
            truncateSize -= "defaultSlippagePip".length() + 1;
            _str_ = objectToString(defaultSlippagePip, truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (defaultSlSlippagePip != null) {
            sb.append(",");
            truncateSize--;
            sb.append("defaultSlSlippagePip");
            sb.append("=");
            truncateSize -= "defaultSlSlippagePip".length() + 1;
            _str_ = objectToString(defaultSlSlippagePip, truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        // Inherited message fields follow the same accounting as this class's own fields.
        if (getSynchRequestId() != null) {
            sb.append(",");
            truncateSize--;
            sb.append("synchRequestId");
            sb.append("=");
            truncateSize -= "synchRequestId".length() + 1;
            _str_ = objectToString(getSynchRequestId(), truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            truncateSize--;
            sb.append("userId");
            sb.append("=");
            truncateSize -= "userId".length() + 1;
            _str_ = objectToString(getUserId(), truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            truncateSize--;
            sb.append("requestId");
            sb.append("=");
            truncateSize -= "requestId".length() + 1;
            _str_ = objectToString(getRequestId(), truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            truncateSize--;
            sb.append("accountLoginId");
            sb.append("=");
            truncateSize -= "accountLoginId".length() + 1;
            _str_ = objectToString(getAccountLoginId(), truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            truncateSize--;
            sb.append("sourceNode");
            sb.append("=");
            truncateSize -= "sourceNode".length() + 1;
            _str_ = objectToString(getSourceNode(), truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            truncateSize--;
            sb.append("sourceServiceType");
            sb.append("=");
            truncateSize -= "sourceServiceType".length() + 1;
            _str_ = objectToString(getSourceServiceType(), truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            truncateSize--;
            sb.append("timestamp");
            sb.append("=");
            truncateSize -= "timestamp".length() + 1;
            _str_ = objectToString(getTimestamp(), truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            truncateSize--;
            sb.append("counter");
            sb.append("=");
            truncateSize -= "counter".length() + 1;
            _str_ = objectToString(getCounter(), truncateSize);
            sb.append(_str_);
            truncateSize -= _str_.length();
        }

        sb.append(")>");
        truncateSize -= 2;

        // Final cap: a size of 10 meets the 20-character header alone, so the text is cut to 7
        // characters, giving <Instru, and ... is added to make exactly 10.
        if (sb.length() > originalTruncateSize) {
            sb.setLength(originalTruncateSize - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
