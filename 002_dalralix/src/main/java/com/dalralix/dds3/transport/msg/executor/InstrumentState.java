/*
 * Holds the trading state of one instrument as a protocol message: a name, a tradable flag and
 * four BigDecimal exposure amounts, alongside request metadata read through inherited getters.
 * Instances are built from a name, copied field by field from another instance, or left empty
 * through the protected constructor, and are then filled through setters that do no checking.
 * Equality and hashing compare exposures by numeric value and ignore scale, so 1.0 and 1.00 match.
 * Two renderings exist: a full one that lists the non-null fields, and a capped one that tracks a
 * character budget and cuts the result to the cap, ending it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerInstrumentState.class)
public class InstrumentState extends ProtocolMessage {

    /**
     * A fixed serialVersionUID keeps Java serialization treating streams as compatible after edits
     * to this class that would otherwise change the computed id.
     */
    private static final long serialVersionUID = 110999999732016437L;

    private String instrument;
    private boolean tradable;
    /**
     * The exposure fields start at ZERO rather than null, but the setters accept null, so equals,
     * hashCode and both toString methods check each exposure for null before using it.
     */
    private BigDecimal minExposure = BigDecimal.ZERO;
    private BigDecimal maxExposure = BigDecimal.ZERO;
    private BigDecimal currentExposure = BigDecimal.ZERO;
    private BigDecimal reservedExposure = BigDecimal.ZERO;

    /**
     * Sets only the name. Tradable stays false and all four exposures stay ZERO until their
     * setters are called.
     */
    public InstrumentState(String instrument) {
        setInstrument(instrument);
    }

    /**
     * Leaves instrument null, tradable false and the exposures at ZERO. Only subclasses and
     * classes in this package can call it.
     */
    protected InstrumentState () {}

    /**
     * The parent copies its own state first, then each field is copied by reference. String and
     * BigDecimal are immutable, so the copy and the source cannot change each other's values
     * through these shared references.
     */
    public InstrumentState(InstrumentState object) {
        super(object);
        this.instrument = object.instrument;
        this.tradable = object.tradable;
        this.minExposure = object.minExposure;
        this.maxExposure = object.maxExposure;
        this.currentExposure = object.currentExposure;
        this.reservedExposure = object.reservedExposure;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }


    public boolean isTradable() {
        return tradable;
    }

    public void setTradable(boolean tradable) {
        this.tradable = tradable;
    }

    public BigDecimal getMinExposure() {
        return minExposure;
    }

    public void setMinExposure(BigDecimal minExposure) {
        this.minExposure = minExposure;
    }

    public BigDecimal getMaxExposure() {
        return maxExposure;
    }

    public void setMaxExposure(BigDecimal maxExposure) {
        this.maxExposure = maxExposure;
    }

    public BigDecimal getCurrentExposure() {
        return currentExposure;
    }

    public void setCurrentExposure(BigDecimal currentExposure) {
        this.currentExposure = currentExposure;
    }
    
    public BigDecimal getReservedExposure() {
        return reservedExposure;
    }

    public void setReservedExposure(BigDecimal reservedExposure) {
        this.reservedExposure = reservedExposure;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InstrumentState)) return false;
        // The parent fields must also match, so two states with the same instrument data but
        // different request metadata are not equal.
        if (!super.equals(o)) return false;
        InstrumentState that = (InstrumentState) o;
        if (this.instrument != null ? !this.instrument.equals(that.instrument) : that.instrument != null) return false;
        if (this.tradable != that.tradable) return false;
        // compareTo is used instead of BigDecimal.equals, because equals also compares scale and
        // would treat 2.5 and 2.50 as different. A null matches only another null.
        if (this.minExposure != null ? (that.minExposure == null || this.minExposure.compareTo(that.minExposure) != 0) : that.minExposure != null) return false;
        if (this.maxExposure != null ? (that.maxExposure == null || this.maxExposure.compareTo(that.maxExposure) != 0) : that.maxExposure != null) return false;
        if (this.currentExposure != null ? (that.currentExposure == null || this.currentExposure.compareTo(that.currentExposure) != 0) : that.currentExposure != null) return false;
        if (this.reservedExposure != null ? (that.reservedExposure == null || this.reservedExposure.compareTo(that.reservedExposure) != 0) : that.reservedExposure != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent's hash so that it agrees with equals, which also requires the
        // parent fields to match.
        int result = super.hashCode();
        result = prime * result + ((instrument != null) ? instrument.hashCode() : 0);
        result = prime * result + (tradable ? 1 : 0);
        // stripTrailingZeros makes values that are equal under compareTo hash alike: 2.50 and 2.5
        // both become 2.5 before hashing. Without it, states that equals treats as equal could
        // land in different hash buckets.
        result = prime * result + ((minExposure != null) ? minExposure.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((maxExposure != null) ? maxExposure.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((currentExposure != null) ? currentExposure.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((reservedExposure != null) ? reservedExposure.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /**
    * Returns a string representation of the object. 
    */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<").append(InstrumentState.class.getSimpleName()).append("(");

        // The instrument is printed only when it is non-null, and it is the only entry written
        // without a leading comma.
        if (instrument != null) {
            sb.append("instrument").append("=").append(objectToString(instrument));
        }
        sb.append(",");
        // Tradable is a primitive and can never be null, so it is printed unconditionally.
        sb.append("tradable").append("=").append(objectToString(tradable));
        if (minExposure != null) {
            sb.append(",");
            sb.append("minExposure").append("=").append(objectToString(minExposure));
        }
        if (maxExposure != null) {
            sb.append(",");
            sb.append("maxExposure").append("=").append(objectToString(maxExposure));
        }
        if (currentExposure != null) {
            sb.append(",");
            sb.append("currentExposure").append("=").append(objectToString(currentExposure));
        }
        if (reservedExposure != null) {
            sb.append(",");
            sb.append("reservedExposure").append("=").append(objectToString(reservedExposure));
        }
        // The metadata read through inherited getters follows the message's own fields, and each
        // entry is printed only when its getter returns non-null.
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter").append("=").append(objectToString(getCounter()));
        }

        sb.append(")>");

        return sb.toString();
    }

    /**
    * Returns a string representation of the object. 
    */
    @Override
    public String toString(int maxLen) {
        // The cut at the end needs at least one character of content before the three-character
        // "...", so a cap of 3 or less returns an empty string.
        if (maxLen <= 3) {
            return "";
        }
        // tmpMaxLen keeps the caller's cap for the final cut. The post-increment makes the running
        // budget one larger than the cap.
        int tmpMaxLen = maxLen++;
        int len;
        String str;

        final String className = InstrumentState.class.getSimpleName();
        StringBuilder sb = new StringBuilder();

        sb.append("<");
        len = className.length();
        // The budget is charged for the class name plus "<" and "(". For example, with maxLen 20
        // the budget starts at 21, and "<InstrumentState(" uses 17 of it, leaving 4.
        maxLen -= len + 2;
        sb.append(className);
        sb.append("(");

        if (instrument != null) {
            len = "instrument".length();
            sb.append("instrument").append("=");
            maxLen -= len + 1;
            // Each value is rendered with whatever budget remains. The length actually returned is
            // then charged, so later fields get less room, and the budget can go negative.
            str = objectToString(instrument, maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        len = 1;
        sb.append(",");
        maxLen -= len;
        len = "tradable".length();
        sb.append("tradable").append("=");
        maxLen -= len + 1;
        // Like the full toString, tradable is charged and appended with no null check.
        str = objectToString(tradable, maxLen);
        maxLen -= str.length();
        sb.append(str);
        if (minExposure != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "minExposure".length();
            sb.append("minExposure").append("=");
            maxLen -= len + 1;
            str = objectToString(minExposure, maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (maxExposure != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "maxExposure".length();
            sb.append("maxExposure").append("=");
            maxLen -= len + 1;
            str = objectToString(maxExposure, maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (currentExposure != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "currentExposure".length();
            sb.append("currentExposure").append("=");
            maxLen -= len + 1;
            str = objectToString(currentExposure, maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (reservedExposure != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "reservedExposure".length();
            sb.append("reservedExposure").append("=");
            maxLen -= len + 1;
            str = objectToString(reservedExposure, maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getSynchRequestId() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "synchRequestId".length();
            sb.append("synchRequestId").append("=");
            maxLen -= len + 1;
            str = objectToString(getSynchRequestId(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getUserId() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "userId".length();
            sb.append("userId").append("=");
            maxLen -= len + 1;
            str = objectToString(getUserId(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getRequestId() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "requestId".length();
            sb.append("requestId").append("=");
            maxLen -= len + 1;
            str = objectToString(getRequestId(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getAccountLoginId() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "accountLoginId".length();
            sb.append("accountLoginId").append("=");
            maxLen -= len + 1;
            str = objectToString(getAccountLoginId(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getSourceNode() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "sourceNode".length();
            sb.append("sourceNode").append("=");
            maxLen -= len + 1;
            str = objectToString(getSourceNode(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getSourceServiceType() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "sourceServiceType".length();
            sb.append("sourceServiceType").append("=");
            maxLen -= len + 1;
            str = objectToString(getSourceServiceType(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getTimestamp() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "timestamp".length();
            sb.append("timestamp").append("=");
            maxLen -= len + 1;
            str = objectToString(getTimestamp(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getCounter() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "counter".length();
            sb.append("counter").append("=");
            maxLen -= len + 1;
            str = objectToString(getCounter(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }

        sb.append(")>");
        maxLen -= 2;

        // The running budget does not bound the output, so the cap is enforced here. With maxLen
        // 20 the output is longer than 20, so it is cut to "<InstrumentState(" and "..." is added,
        // giving exactly 20 characters.
        if (sb.length() > tmpMaxLen) {
            sb.setLength(tmpMaxLen - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
