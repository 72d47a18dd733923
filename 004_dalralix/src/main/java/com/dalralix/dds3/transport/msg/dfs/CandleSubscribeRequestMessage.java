/*
 * Describes a candle subscription request: a single instrument or a set of instruments, an
 * optional start, end and period, flags for requesting the last candle, for double volumes and for
 * silencing the data-not-in-cache error, and an optional response compression. It builds on the
 * DFS message base, whose header fields, including the user name, are read through inherited
 * getters. The copy constructor clones the instrument set, so a copy can be modified without
 * touching the source. equals and hashCode cover the same ten fields on top of the superclass
 * result. toString() prints every present field, and toString(int) prints them within a character
 * budget and ends overflowing text with "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.Compression;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation binds this request type to its own dedicated handler class.
 */
@DirectHandler(DirectInvocationHandlerCandleSubscribeRequestMessage.class)
public class CandleSubscribeRequestMessage extends AbstractDFSMessage {

    /**
     * Fixed serialization version; changing it stops instances written under the old value from
     * being read back.
     */
    private static final long serialVersionUID = 110999998998462130L;
    
    /**
     * A single instrument, kept separately from the instruments set; both take part in equals and
     * toString.
     */
    private String instrument;
    /**
     * Start, end and period are boxed, so null means "not given" and leaves them out of toString.
     */
    private Long startTime;
    private Long endTime;
    private Long period;
    /**
     * The three boolean flags default to false and are printed and compared whether or not they
     * were set.
     */
    private boolean lastCandleRequest;
    private boolean volumesInDouble;
    /**
     * Starts as an empty set, so a freshly built request never holds null here unless
     * setInstruments(null) is called.
     */
    private Set<String> instruments = new HashSet<String>();
    private Compression responseCompression;
    private boolean silenceOnDataNotInCacheError;
    
    public CandleSubscribeRequestMessage() {
    }

    public CandleSubscribeRequestMessage(CandleSubscribeRequestMessage object) {
        // Field initializers run after super(object), so instruments already holds a fresh empty
        // set before the body executes.
        super(object);
        instrument = object.instrument;
        startTime = object.startTime;
        endTime = object.endTime;
        period = object.period;
        lastCandleRequest = object.lastCandleRequest;
        volumesInDouble = object.volumesInDouble;
        // The source's elements are copied into a new set, so adding to or removing from the
        // copy's instruments does not affect the source. A source with null instruments leaves the
        // copy holding an empty set.
        if (object.instruments != null) {
            instruments = new HashSet<String>();
            instruments.addAll(object.instruments);
        }
        responseCompression = object.responseCompression;
        silenceOnDataNotInCacheError = object.silenceOnDataNotInCacheError;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getPeriod() {
        return period;
    }

    public void setPeriod(Long period) {
        this.period = period;
    }

    public boolean isLastCandleRequest() {
        return lastCandleRequest;
    }

    public void setLastCandleRequest(boolean lastCandleRequest) {
        this.lastCandleRequest = lastCandleRequest;
    }

    public boolean isVolumesInDouble() {
        return volumesInDouble;
    }

    public void setVolumesInDouble(boolean volumesInDouble) {
        this.volumesInDouble = volumesInDouble;
    }

    /**
     * Returns the live set; changes made through it alter this request directly.
     */
    public Set<String> getInstruments() {
        return instruments;
    }

    /**
     * Stores the caller's set itself, so later changes by the caller show through; null is
     * accepted, and equals, hashCode and both toString methods allow for it.
     */
    public void setInstruments(Set<String> instruments) {
        this.instruments = instruments;
    }

    public Compression getResponseCompression() {
        return responseCompression;
    }

    public void setResponseCompression(Compression responseCompression) {
        this.responseCompression = responseCompression;
    }

    public boolean isSilenceOnDataNotInCacheError() {
        return silenceOnDataNotInCacheError;
    }

    public void setSilenceOnDataNotInCacheError(boolean silenceOnDataNotInCacheError) {
        this.silenceOnDataNotInCacheError = silenceOnDataNotInCacheError;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof CandleSubscribeRequestMessage)) return false;

        // Header fields such as session and request identifiers must also match for two requests
        // to be equal.
        if (!super.equals(o)) return false;

        CandleSubscribeRequestMessage that = (CandleSubscribeRequestMessage) o;

        // Each nullable field is compared null-safely: two nulls are equal, while null against a
        // value is not.
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) return false;
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) return false;
        if (period != null ? !period.equals(that.period) : that.period != null) return false;
        if (lastCandleRequest != that.lastCandleRequest) return false;
        if (volumesInDouble != that.volumesInDouble) return false;
        // Set equality depends only on the elements, so two requests listing the same instruments
        // in a different insertion order are equal.
        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) return false;
        if (responseCompression != null ? !responseCompression.equals(that.responseCompression) : that.responseCompression != null) return false;
        if(silenceOnDataNotInCacheError != that.silenceOnDataNotInCacheError) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Booleans contribute 1 or 0, and a Set's hash is the sum of its elements' hashes, so the
        // result does not depend on iteration order and stays consistent with equals.
        int result = super.hashCode();
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (period != null ? period.hashCode() : 0);
        result = 31 * result + (lastCandleRequest ? 1 : 0);
        result = 31 * result + (volumesInDouble ? 1 : 0);
        result = 31 * result + (instruments != null ? instruments.hashCode() : 0);
        result = 31 * result + (responseCompression != null ? responseCompression.hashCode() : 0);
        result = 31 * result + (silenceOnDataNotInCacheError ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CandleSubscribeRequestMessage(");
        // instrument is the first entry, so it is written without a leading comma; every later
        // entry adds its own comma first.
        if (instrument!= null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (startTime!= null) {
            sb.append(",");
            sb.append("startTime");
            sb.append("=");
            sb.append(objectToString(startTime));
        }
        if (endTime!= null) {
            sb.append(",");
            sb.append("endTime");
            sb.append("=");
            sb.append(objectToString(endTime));
        }
        if (period!= null) {
            sb.append(",");
            sb.append("period");
            sb.append("=");
            sb.append(objectToString(period));
        }
        // The three boolean flags are always printed, even when false.
        sb.append(",");
        sb.append("lastCandleRequest");
        sb.append("=");
        sb.append(objectToString(lastCandleRequest));
        sb.append(",");
        sb.append("volumesInDouble");
        sb.append("=");
        sb.append(objectToString(volumesInDouble));
        if (instruments != null) {
            sb.append(",");
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(instruments));
        }
        if (responseCompression!= null) {
            sb.append(",");
            sb.append("responseCompression");
            sb.append("=");
            sb.append(objectToString(responseCompression));
        }
        sb.append(",");
        sb.append("silenceOnDataNotInCacheError");
        sb.append("=");
        sb.append(objectToString(silenceOnDataNotInCacheError));
        // Header fields follow this class's own fields, starting with userName, which comes from
        // the DFS message base.
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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

    @Override
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less cannot hold the "..." marker, so the result is empty.
        if(length <= 3) {
            return "";
        }
        // The running budget starts one above the limit; it only guides each value's rendering,
        // while the hard cap at the end uses originalLength.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<CandleSubscribeRequestMessage(";
        sb.append(str);
        // The prefix "<CandleSubscribeRequestMessage(" is 31 characters, so a limit of 40 leaves a
        // budget of 41 - 31 = 10 for everything after it.
        length -= str.length();
        if (instrument!= null) {
            sb.append("instrument");
            sb.append("=");
            // Charges 11 for "instrument=" and nothing for a comma, because none is written before
            // this first entry.
            length -= 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (startTime!= null) {
            sb.append(",");
            length -= 1;
            sb.append("startTime");
            sb.append("=");
            length -= 10;
            // Continuing the example of a limit of 40 with an instrument present, the budget was
            // already negative after "instrument=", so each later value receives a negative
            // budget.
            str = objectToString(startTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (endTime!= null) {
            sb.append(",");
            length -= 1;
            sb.append("endTime");
            sb.append("=");
            length -= 8;
            str = objectToString(endTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (period!= null) {
            sb.append(",");
            length -= 1;
            sb.append("period");
            sb.append("=");
            length -= 7;
            str = objectToString(period, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("lastCandleRequest");
        sb.append("=");
        // The constants track the label lengths: "lastCandleRequest=" is 18 and "volumesInDouble="
        // is 16; a renamed label needs its constant updated.
        length -= 18;
        str = objectToString(lastCandleRequest, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("volumesInDouble");
        sb.append("=");
        length -= 16;
        str = objectToString(volumesInDouble, length);
        sb.append(str);
        length -= str.length();
        if (instruments != null) {
            sb.append(",");
            length -= 1;
            sb.append("instruments");
            sb.append("=");
            length -= 12;
            // The whole set is rendered as one value against the remaining budget, so a large set
            // can use up all the room left.
            str = objectToString(instruments, length);
            sb.append(str);
            length -= str.length();
        }
        if (responseCompression!= null) {
            sb.append(",");
            length -= 1;
            sb.append("responseCompression");
            sb.append("=");
            length -= 20;
            str = objectToString(responseCompression, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("silenceOnDataNotInCacheError");
        sb.append("=");
        // "silenceOnDataNotInCacheError=" is 29 characters, the longest label charged here.
        length -= 29;
        str = objectToString(silenceOnDataNotInCacheError, length);
        sb.append(str);
        length -= str.length();
        // Header fields are charged to the budget only when present, matching their omission from
        // toString().
        if (getUserName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Final cap: if the built text is longer than the limit, it is cut to limit - 3 characters
        // and "..." is added, so a limit of 40 yields exactly 37 characters plus the marker.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
    

}
