/*
 * Defines a request message that names a set of instrument strings, sent together with the
 * inherited ProtocolMessage header fields. The copy constructor builds a new HashSet, so a copy
 * can be changed independently of the source. equals and hashCode add set equality to the
 * superclass result. toString prints the instruments and the non-null header fields; toString(int)
 * trims the same text to a length limit.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerExtApiFeedSubscribeFullBookRequest.class)
public class ExtApiFeedSubscribeFullBookRequest extends ProtocolMessage implements ExtApiMessage {

    private static final long serialVersionUID = 110999998269893203L;
    /**
     * Starts as an empty HashSet, so duplicates collapse and iteration order, and therefore the
     * order toString prints, follows hashing rather than insertion.
     */
    private Set<String> instruments = new HashSet<>();

    public ExtApiFeedSubscribeFullBookRequest() {
    }

    public ExtApiFeedSubscribeFullBookRequest(ExtApiFeedSubscribeFullBookRequest object) {
        super(object);
        // A null source set leaves the copy with its initial empty set instead of null.
        if (object.instruments != null) {
            this.instruments = new HashSet<>();
            this.instruments.addAll(object.instruments);
        }
    }

    /**
     * Returns the live set; adding through it changes this message's equality and hash.
     */
    public Set<String> getInstruments() {
        return this.instruments;
    }

    /**
     * Keeps the caller's set by reference; a null here makes instruments disappear from toString.
     */
    public void setInstruments(Set<String> value) {
        this.instruments = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtApiFeedSubscribeFullBookRequest)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        ExtApiFeedSubscribeFullBookRequest that = (ExtApiFeedSubscribeFullBookRequest) o;

        // Set equality ignores order, so {"A","B"} equals {"B","A"}.
        if (this.instruments != null ? !this.instruments.equals(that.instruments) : that.instruments != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Set.hashCode sums the element hashes, which keeps it order-independent and consistent
        // with the equality above.
        result = 31 * result + (this.instruments != null ? this.instruments.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtApiFeedSubscribeFullBookRequest(");
        // The instruments entry has no leading comma since it is the first field; each header
        // field that follows is prefixed with one.
        if (this.instruments != null) {
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(this.instruments));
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

    /**
     * Builds the toString() text against a character budget and returns at most maxLength
     * characters, or an empty string for limits of three or less.
     */
    public String toString(int maxLength) {
        int originalLength = maxLength;
        if (maxLength <= 3) {
            return "";
        }
        maxLength++;
        StringBuilder sb = new StringBuilder();
        String s = "<ExtApiFeedSubscribeFullBookRequest(";
        sb.append(s);
        // The header is 36 characters; a limit of 50 gives a budget of 51, then 15, then 3 after
        // the 12-character "instruments=" label, and those 3 are handed to objectToString for the
        // set.
        maxLength -= s.length();
        if (this.instruments != null) {
            sb.append("instruments");
            sb.append("=");
            maxLength -= 12;
            s = objectToString(this.instruments, maxLength);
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
        // Overlong output is cut to originalLength - 3 characters and closed with "...", so the
        // result never exceeds the requested length.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
