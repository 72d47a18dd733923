/*
 * Carries an exposure snapshot as a protocol message. It holds two lists, one of per-instrument
 * and one of per-currency exposure messages, plus five BigDecimal amounts, on top of the fields
 * inherited from ProtocolMessage. The copy constructor gives the clone its own lists but shares
 * their elements. equals compares the amounts by numeric value rather than scale, and hashCode
 * hashes the stripped form so the two stay consistent. Both toString variants print the non-null
 * own fields first and then the inherited request and source fields; the int variant cuts the text
 * to a fixed length.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerRouterClusterExposureMessage.class)
public class RouterClusterExposureMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000001848439169L;
    /**
     * Both lists start empty rather than null, so entries can be added through the getter of a
     * freshly built message. A setter can still store null, and the copy constructor, equals,
     * hashCode and both toString methods allow for that.
     */
    private List<InstrumentExposureMessage> instrumentExposures = new ArrayList<InstrumentExposureMessage>();
    private List<CurrencyExposureMessage> currencyExposures = new ArrayList<CurrencyExposureMessage>();
    /**
     * The amounts start null and stay null until set. A null amount is left out of both toString
     * outputs and matches only another null in equals.
     */
    private java.math.BigDecimal availableCapital;
    private java.math.BigDecimal grossExposureCHF;
    private java.math.BigDecimal netExposureCHF;
    private java.math.BigDecimal sumExposureCHF;
    private java.math.BigDecimal sumCacheExposureCHF;

    public RouterClusterExposureMessage() {
    }

    /**
     * Builds a separate message from another one. The inherited fields go through the superclass
     * copy constructor, each non-null list gets a new ArrayList holding the same element
     * references, and the amounts are shared. A null list in the source is not copied as null;
     * this message keeps its own empty list instead.
     */
    public  RouterClusterExposureMessage(RouterClusterExposureMessage object) {
        super(object);
        if (object.instrumentExposures != null) {
            // The new list has its own backing array, so adding or removing entries on either
            // message leaves the other unchanged. The InstrumentExposureMessage objects themselves
            // are shared, so changing a field on one shows up in both.
            instrumentExposures = new ArrayList<InstrumentExposureMessage>(object.instrumentExposures);
        }
        if (object.currencyExposures != null) {
            currencyExposures = new ArrayList<CurrencyExposureMessage>(object.currencyExposures);
        }
        // BigDecimal is immutable, so sharing the same instances between source and copy cannot
        // let one message's amount change under the other.
        availableCapital = object.availableCapital;
        grossExposureCHF = object.grossExposureCHF;
        netExposureCHF = object.netExposureCHF;
        sumExposureCHF = object.sumExposureCHF;
        sumCacheExposureCHF = object.sumCacheExposureCHF;
    }

    /**
     *
     * @return
     *     The instrumentExposures
     */
    public List<InstrumentExposureMessage> getInstrumentExposures() {
        // Returns the stored list itself, not a copy, so adding to it changes this message and its
        // hashCode. Returns null if a setter stored null.
        return instrumentExposures;
    }

    /**
     *
     * @param instrumentExposures
     *     The instrumentExposures
     */
    public void setInstrumentExposures(List<InstrumentExposureMessage> instrumentExposures) {
        // Stores the caller's list by reference without copying it, so later changes the caller
        // makes to that list appear in this message.
        this.instrumentExposures = instrumentExposures;
    }

    /**
     *
     * @return
     *     The currencyExposures
     */
    public List<CurrencyExposureMessage> getCurrencyExposures() {
        return currencyExposures;
    }

    /**
     *
     * @param currencyExposures
     *     The currencyExposures
     */
    public void setCurrencyExposures(List<CurrencyExposureMessage> currencyExposures) {
        this.currencyExposures = currencyExposures;
    }

    /**
     *
     * @return
     *     The availableCapital
     */
    public java.math.BigDecimal getAvailableCapital() {
        // Returns null until an amount has been set. The stored scale is kept as given: 5.00 stays
        // 5.00, even though equals treats it the same as 5.
        return availableCapital;
    }

    /**
     *
     * @param availableCapital
     *     The availableCapital
     */
    public void setAvailableCapital(java.math.BigDecimal availableCapital) {
        this.availableCapital = availableCapital;
    }

    /**
     *
     * @return
     *     The grossExposureCHF
     */
    public java.math.BigDecimal getGrossExposureCHF() {
        return grossExposureCHF;
    }

    /**
     *
     * @param grossExposureCHF
     *     The grossExposureCHF
     */
    public void setGrossExposureCHF(java.math.BigDecimal grossExposureCHF) {
        this.grossExposureCHF = grossExposureCHF;
    }

    /**
     *
     * @return
     *     The netExposureCHF
     */
    public java.math.BigDecimal getNetExposureCHF() {
        return netExposureCHF;
    }

    /**
     *
     * @param netExposureCHF
     *     The netExposureCHF
     */
    public void setNetExposureCHF(java.math.BigDecimal netExposureCHF) {
        this.netExposureCHF = netExposureCHF;
    }

    /**
     *
     * @return
     *     The sumExposureCHF
     */
    public java.math.BigDecimal getSumExposureCHF() {
        return sumExposureCHF;
    }

    /**
     *
     * @param sumExposureCHF
     *     The sumExposureCHF
     */
    public void setSumExposureCHF(java.math.BigDecimal sumExposureCHF) {
        this.sumExposureCHF = sumExposureCHF;
    }

    /**
     *
     * @return
     *     The sumCacheExposureCHF
     */
    public java.math.BigDecimal getSumCacheExposureCHF() {
        return sumCacheExposureCHF;
    }

    /**
     *
     * @param sumCacheExposureCHF
     *     The sumCacheExposureCHF
     */
    public void setSumCacheExposureCHF(java.math.BigDecimal sumCacheExposureCHF) {
        this.sumCacheExposureCHF = sumCacheExposureCHF;
    }

    /**
     * Equal only to another RouterClusterExposureMessage, or a subtype, whose lists match element
     * by element in order and whose amounts match by numeric value; nulls match only nulls.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof RouterClusterExposureMessage)) {
            return false;
        }
        // Any difference the superclass equals detects ends the comparison before the own fields
        // are looked at.
        if(!super.equals(o)) {
            return false;
        }
        RouterClusterExposureMessage that = (RouterClusterExposureMessage) o;
        // List.equals compares elements pairwise in order, so the same exposures in a different
        // order make the messages unequal.
        if(instrumentExposures != null ? !instrumentExposures.equals(that.instrumentExposures) : that.instrumentExposures != null) {
            return false;
        }
        if(currencyExposures != null ? !currencyExposures.equals(that.currencyExposures) : that.currencyExposures != null) {
            return false;
        }
        // compareTo ignores scale, so 1.50 and 1.5 count as equal here although BigDecimal.equals
        // would reject them. The null test on the other side keeps compareTo from receiving null.
        if(availableCapital != null ? that.availableCapital == null || availableCapital.compareTo(that.availableCapital) != 0 : that.availableCapital != null) {
            return false;
        }
        if(grossExposureCHF != null ? that.grossExposureCHF == null || grossExposureCHF.compareTo(that.grossExposureCHF) != 0 : that.grossExposureCHF != null) {
            return false;
        }
        if(netExposureCHF != null ? that.netExposureCHF == null || netExposureCHF.compareTo(that.netExposureCHF) != 0 : that.netExposureCHF != null) {
            return false;
        }
        if(sumExposureCHF != null ? that.sumExposureCHF == null || sumExposureCHF.compareTo(that.sumExposureCHF) != 0 : that.sumExposureCHF != null) {
            return false;
        }
        if(sumCacheExposureCHF != null ? that.sumCacheExposureCHF == null || sumCacheExposureCHF.compareTo(that.sumCacheExposureCHF) != 0 : that.sumCacheExposureCHF != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the superclass hash and each own field in with multiplier 31, with null fields adding
     * 0, so it covers the same fields equals uses.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((instrumentExposures != null) ? instrumentExposures.hashCode() : 0);
        result = prime * result + ((currencyExposures != null) ? currencyExposures.hashCode() : 0);
        // stripTrailingZeros gives numerically equal values one representation, so 1.50 and 1.5
        // both hash as 1.5. Hashing the raw values would let two messages that are equal under the
        // compareTo-based equals get different hash codes.
        result = prime * result + ((availableCapital != null) ? availableCapital.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((grossExposureCHF != null) ? grossExposureCHF.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((netExposureCHF != null) ? netExposureCHF.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((sumExposureCHF != null) ? sumExposureCHF.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((sumCacheExposureCHF != null) ? sumCacheExposureCHF.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /**
     * Writes the non-null own fields as name=value pairs, then the non-null inherited fields, each
     * value rendered by the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RouterClusterExposureMessage(");
        if (instrumentExposures != null) {
            sb.append("instrumentExposures").append("=").append(objectToString(instrumentExposures));
        }
        if (currencyExposures != null) {
            sb.append(",").append("currencyExposures").append("=").append(objectToString(currencyExposures));
        }
        if (availableCapital != null) {
            sb.append(",").append("availableCapital").append("=").append(objectToString(availableCapital));
        }
        if (grossExposureCHF != null) {
            sb.append(",").append("grossExposureCHF").append("=").append(objectToString(grossExposureCHF));
        }
        if (netExposureCHF != null) {
            sb.append(",").append("netExposureCHF").append("=").append(objectToString(netExposureCHF));
        }
        if (sumExposureCHF != null) {
            sb.append(",").append("sumExposureCHF").append("=").append(objectToString(sumExposureCHF));
        }
        if (sumCacheExposureCHF != null) {
            sb.append(",").append("sumCacheExposureCHF").append("=").append(objectToString(sumCacheExposureCHF));
        }
        // The inherited fields come last in a fixed order, from synchRequestId to counter. They
        // are read through getters because they are not declared in this class.
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same layout as toString under a character budget. length tracks the characters
     * still available, and each value is rendered by objectToString with the budget left at that
     * point. After all fields are appended, the result is cut so it is never longer than the
     * requested length.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string. This also keeps originalLength-3 at one or
        // more for the truncation at the end.
        if (length <= 3) {
            return ("");
        }
        length = (length + 1);
        StringBuilder sb = new StringBuilder();
        String str = "<RouterClusterExposureMessage(";
        sb.append(str);
        // Worked example: a limit of 100 becomes 101 after the increment above, and subtracting
        // the 30-character prefix leaves 71. If instrumentExposures is set, its 20-character label
        // then leaves 51 for its rendered value.
        length = (length - str.length());
        if (instrumentExposures != null) {
            sb.append("instrumentExposures").append("=");
            length = (length - "instrumentExposures=".length());
            // The budget passed here is what remains after all text so far. The value's actual
            // rendered length is then subtracted, so later fields get less room.
            str = objectToString(instrumentExposures, length);
            sb.append(str);
            length = (length - str.length());
        }
        if (currencyExposures != null) {
            sb.append(",");
            // Every field after the first deducts one character for its comma as well as the
            // length of its label.
            length = (length - 1);
            sb.append("currencyExposures").append("=");
            length = (length - "currencyExposures=".length());
            str = objectToString(currencyExposures, length);
            sb.append(str);
            length = (length - str.length());
        }
        if (availableCapital != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("availableCapital").append("=");
            length = (length - "availableCapital=".length());
            str = objectToString(availableCapital, length);
            sb.append(str);
            length = (length - str.length());
        }
        if (grossExposureCHF != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("grossExposureCHF").append("=");
            length = (length - "grossExposureCHF=".length());
            str = objectToString(grossExposureCHF, length);
            sb.append(str);
            length = (length - str.length());
        }
        if (netExposureCHF != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("netExposureCHF").append("=");
            length = (length - "netExposureCHF=".length());
            str = objectToString(netExposureCHF, length);
            sb.append(str);
            length = (length - str.length());
        }
        if (sumExposureCHF != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sumExposureCHF").append("=");
            length = (length - "sumExposureCHF=".length());
            str = objectToString(sumExposureCHF, length);
            sb.append(str);
            length = (length - str.length());
        }
        if (sumCacheExposureCHF != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sumCacheExposureCHF").append("=");
            length = (length - "sumCacheExposureCHF=".length());
            str = objectToString(sumCacheExposureCHF, length);
            sb.append(str);
            length = (length - str.length());
        }
        // Inherited fields use the same budget bookkeeping, continuing from whatever the own
        // fields left. Because labels are subtracted without a check, that remainder may already
        // be zero or negative.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("synchRequestId").append("=");
            length = (length - "synchRequestId=".length());
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getUserId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("userId").append("=");
            length = (length - "userId=".length());
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("requestId").append("=");
            length = (length - "requestId=".length());
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("accountLoginId").append("=");
            length = (length - "accountLoginId=".length());
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceNode").append("=");
            length = (length - "sourceNode=".length());
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceServiceType").append("=");
            length = (length - "sourceServiceType=".length());
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("timestamp").append("=");
            length = (length - "timestamp=".length());
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getCounter() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("counter").append("=");
            length = (length - "counter=".length());
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = (length - str.length());
        }
        sb.append(")>");
        length = (length - ")>".length());
        // When the text overruns the limit, it is cut to limit minus 3 and "..." is appended. For
        // example, a 140-character result with a limit of 100 becomes its first 97 characters plus
        // "...", exactly 100.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength-3));
            sb.append("...");
        }
        return sb.toString();
    }

}
