/*
 * Holds one sentiment bar for a currency pair: the two currencies, a Long date value, and long and
 * short Double figures, on top of the common header fields of ProtocolMessage. getInstrument
 * builds and caches "primary/secondary", and the currency setters clear that cache. equals and
 * hashCode include both the derived instrument and the raw fields. toString prints the instrument
 * only when the cache is already filled. The bounded toString cuts its output to a given length
 * with a "..." suffix.
 */
package com.dalralix.dds3.transport.msg.oracle;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(value = DirectInvocationHandlerOracleFXSentimentIndexBarMessage.class)
public class OracleFXSentimentIndexBarMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000001432259441L;

    /**
     * A cache derived from the two currencies. Being transient, it is not written by Java
     * serialization, so after deserialization it is null until getInstrument rebuilds it.
     */
    private transient String instrument;

    /**
     * These two fields are package-private, so code in the same package can assign them directly.
     * Such an assignment skips the cache reset that the setters perform, so changes should go
     * through setCurrency_primary and setCurrency_secondary.
     */
    String currency_primary;

    String currency_secondary;

    private java.lang.Long date_ind;

    private java.lang.Double longs;

    private java.lang.Double shorts;

    public OracleFXSentimentIndexBarMessage() {
    }

    /**
     * Copies every field, including the cached instrument, so the copy keeps the same cached text
     * even if it was computed earlier. All copied values are immutable wrappers or strings, so the
     * two messages share no mutable state of their own.
     */
    public OracleFXSentimentIndexBarMessage(OracleFXSentimentIndexBarMessage object) {
        super(object);
        this.instrument = object.instrument;
        this.currency_primary = object.currency_primary;
        this.currency_secondary = object.currency_secondary;
        this.date_ind = object.date_ind;
        this.longs = object.longs;
        this.shorts = object.shorts;
    }

    public java.lang.String getCurrency_primary() {
        return currency_primary;
    }

    public java.lang.String getCurrency_secondary() {
        return currency_secondary;
    }

    public java.lang.Long getDate_ind()  {
        return date_ind;
    }

    public void setDate_ind(java.lang.Long date_ind)  {
        this.date_ind = date_ind;
    }

    public java.lang.Double getLongs()  {
        return longs;
    }

    public void setLongs(java.lang.Double longs)  {
        this.longs = longs;
    }

    public java.lang.Double getShorts()  {
        return shorts;
    }

    public void setShorts(java.lang.Double shorts)  {
        this.shorts = shorts;
    }

    public java.lang.String getInstrument()  {
        // Builds the value on first use and after any currency setter has cleared it. String
        // concatenation turns a null currency into the text "null", so this never returns null.
        // For example, "EUR" and null give "EUR/null".
        if (instrument == null) {
            instrument = currency_primary + '/' + currency_secondary;
        }
        return instrument;
    }

    /**
     * Clearing the cache here and in setCurrency_secondary makes the next getInstrument reflect
     * the new pair rather than the old one.
     */
    public void setCurrency_primary(java.lang.String currency_primary) {
        this.currency_primary = currency_primary;
        instrument = null;
    }

    public void setCurrency_secondary(java.lang.String currency_secondary) {
        this.currency_secondary = currency_secondary;
        instrument = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OracleFXSentimentIndexBarMessage)) return false;
        if(!super.equals(o)) return false;

        OracleFXSentimentIndexBarMessage that = (OracleFXSentimentIndexBarMessage) o;

        // Compares through getInstrument, so an unfilled cache does not matter.
        // hashCode does the same.
        if (!getInstrument().equals(that.getInstrument())) return false;
        // The raw currencies are compared as well as the instrument. Null fields are equal only to
        // null. Because getInstrument fills the cache, calling equals also changes what toString
        // later prints.
        if (currency_primary != null ? !currency_primary.equals(that.currency_primary) : that.currency_primary != null) return false;
        if (currency_secondary != null ? !currency_secondary.equals(that.currency_secondary) : that.currency_secondary != null) return false;
        if (date_ind != null ? !date_ind.equals(that.date_ind) : that.date_ind != null) return false;
        if (longs != null ? !longs.equals(that.longs) : that.longs != null) return false;
        if (shorts != null ? !shorts.equals(that.shorts) : that.shorts != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        final int prime = 31;
        // getInstrument never returns null, so hashCode can be called on it directly. The
        // remaining fields use 0 for null, mirroring the null-safe checks in equals so that equal
        // bars hash equally.
        hash = prime * hash + getInstrument().hashCode();
        hash = prime * hash + ((currency_primary != null) ? currency_primary.hashCode() : 0);
        hash = prime * hash + ((currency_secondary != null) ? currency_secondary.hashCode() : 0);
        hash = prime * hash + ((date_ind != null) ? date_ind.hashCode() : 0);
        hash = prime * hash + ((longs != null) ? longs.hashCode() : 0);
        hash = prime * hash + ((shorts != null) ? shorts.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OracleFXSentimentIndexBarMessage(");
        // Reads the cache field rather than getInstrument. The instrument therefore appears only
        // if getInstrument, equals or hashCode has already run since the last currency change, and
        // then without a leading comma. Every later non-null field is preceded by a comma.
        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (currency_primary != null) {
            sb.append(",");
            sb.append("currency_primary");
            sb.append("=");
            sb.append(objectToString(currency_primary));
        }
        if (currency_secondary != null) {
            sb.append(",");
            sb.append("currency_secondary");
            sb.append("=");
            sb.append(objectToString(currency_secondary));
        }
        if (date_ind != null) {
            sb.append(",");
            sb.append("date_ind");
            sb.append("=");
            sb.append(objectToString(date_ind));
        }
        if (longs != null) {
            sb.append(",");
            sb.append("longs");
            sb.append("=");
            sb.append(objectToString(longs));
        }
        if (shorts != null) {
            sb.append(",");
            sb.append("shorts");
            sb.append("=");
            sb.append(objectToString(shorts));
        }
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
        sb.append(")>");
        return sb.toString();
    }

    public String toString(int maxLength) { 
        // Returns an empty string for a limit of 3 or less, since nothing would fit before the
        // three-character "..." suffix.
        if (maxLength <= 3) {
            return "";
        } 
        int maxLength2 = maxLength;
        maxLength++;
        String suffix = "...";
        StringBuilder sb = new StringBuilder();
        String s = "<OracleFXSentimentIndexBarMessage(";
        sb.append(s);
        // From here maxLength is a running budget. The prefix, each label with its "=" and comma,
        // and each value are subtracted, and what remains is passed to objectToString as the room
        // for the next value.
        maxLength -= s.length();
        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            // 11 is the length of "instrument=". Each later deduction is likewise the label length
            // plus one, for example 17 for "currency_primary=", with the comma counted separately.
            maxLength -= 11;
            s = objectToString(instrument, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (currency_primary != null) {
            sb.append(",");
            maxLength--;
            sb.append("currency_primary");
            sb.append("=");
            maxLength -= 17;
            s = objectToString(currency_primary, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (currency_secondary != null) {
            sb.append(",");
            maxLength--;
            sb.append("currency_secondary");
            sb.append("=");
            maxLength -= 19;
            s = objectToString(currency_secondary, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (date_ind != null) {
            sb.append(",");
            maxLength--;
            sb.append("date_ind");
            sb.append("=");
            maxLength -= 9;
            s = objectToString(date_ind, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (longs != null) {
            sb.append(",");
            maxLength--;
            sb.append("longs");
            sb.append("=");
            maxLength -= 6;
            s = objectToString(longs, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (shorts != null) {
            sb.append(",");
            maxLength--;
            sb.append("shorts");
            sb.append("=");
            maxLength -= 7;
            s = objectToString(shorts, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= 15;
            s = objectToString(getSynchRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("userId");
            sb.append("=");
            maxLength -= 7;
            s = objectToString(getUserId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("requestId");
            sb.append("=");
            maxLength -= 10;
            s = objectToString(getRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= 15;
            s = objectToString(getAccountLoginId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= 11;
            s = objectToString(getSourceNode(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= 18;
            s = objectToString(getSourceServiceType(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength--;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= 10;
            s = objectToString(getTimestamp(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength--;
            sb.append("counter");
            sb.append("=");
            maxLength -= 8;
            s = objectToString(getCounter(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // The cut uses the caller's original limit. If the text is longer, it is cut to limit
        // minus 3 and "..." is appended, so the result has exactly the limit's length. For
        // example, with a limit of 10 the 34-character prefix alone is too long, giving
        // "<Oracle...".
        if (sb.length() > maxLength2) {
            sb.setLength(maxLength2 - suffix.length());
            sb.append(suffix);
        }
        return sb.toString();
    }
}
