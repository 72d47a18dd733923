/*
 * Carries the outcome of a ratio change: a FundRatioChangeStatus, an optional reason text and two
 * maps from String keys to BigDecimal amounts, on top of the ProtocolMessage state. The copy
 * constructor, equals, hashCode and the two toString forms each cover these four fields plus the
 * inherited ones, in the order status, reason, exposures, remainingExposures, so a new field must
 * be added to all of them. toString(int) mirrors toString() while charging each piece against a
 * character budget, and trims to that budget at the end.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.FundRatioChangeStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerLpPammRatioChangeResponseMessage.class)
public class LpPammRatioChangeResponseMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000001332642995L;

    /**
     * status and reason start null and are left out of both text forms while null.
     */
    private FundRatioChangeStatus status;
    private String reason;

    /**
     * Both maps start as empty HashMaps, so they are null only after a setter is given null; every
     * method still checks for null.
     */
    private Map<String, BigDecimal> exposures = new HashMap<String, BigDecimal>();
    private Map<String, BigDecimal> remainingExposures = new HashMap<String, BigDecimal>();

    public LpPammRatioChangeResponseMessage() {}

    /**
     * Inherited state is copied by super(object); status and reason are copied as references.
     */
    public LpPammRatioChangeResponseMessage(LpPammRatioChangeResponseMessage object) {
        super(object);

        this.status = object.status;
        this.reason = object.reason;

        // Each map is copied into a new HashMap, so adding or removing keys on the copy leaves the
        // source alone; the BigDecimal values are shared but immutable. A null source map leaves
        // the copy's initializer-created empty map in place.
        if (object.exposures != null) {
            this.exposures = new HashMap<String, BigDecimal>();
            this.exposures.putAll(object.exposures);
        }
        if (object.remainingExposures != null) {
            this.remainingExposures = new HashMap<String, BigDecimal>();
            this.remainingExposures.putAll(object.remainingExposures);
        }
    }

    public FundRatioChangeStatus getStatus() {
        return this.status;
    }

    public void setStatus(FundRatioChangeStatus status) {
        this.status = status;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Returns the live map; putting into it changes this message, including its equals and
     * hashCode results.
     */
    public Map<String, BigDecimal> getExposures() {
        return this.exposures;
    }

    /**
     * Stores the given map itself, not a copy; null is accepted, and toString then leaves the
     * field out.
     */
    public void setExposures(Map<String, BigDecimal> exposures) {
        this.exposures = exposures;
    }

    public Map<String, BigDecimal> getRemainingExposures() {
        return this.remainingExposures;
    }

    public void setRemainingExposures(Map<String, BigDecimal> remainingExposures) {
        this.remainingExposures = remainingExposures;
    }

    /**
     * Beyond the same type and equal inherited state, each of the four fields must be equal or
     * both null. Map equality ignores insertion order but uses BigDecimal.equals, which also
     * compares scale, so a map holding 1.0 for a key differs from one holding 1.00.
     */
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof LpPammRatioChangeResponseMessage)) return false;

        if (!super.equals(o)) return false;

        LpPammRatioChangeResponseMessage that = (LpPammRatioChangeResponseMessage) o;
        if (this.status != null?!this.status.equals(that.status):that.status != null) return false;
        if (this.reason != null?!this.reason.equals(that.reason):that.reason != null) return false;
        if (this.exposures != null?!this.exposures.equals(that.exposures):that.exposures != null) return false;
        if (this.remainingExposures != null?!this.remainingExposures.equals(that.remainingExposures):that.remainingExposures != null)
            return false;
        else return true;
    }

    /**
     * Folds the inherited hash and the four fields' hashes (0 for null) with multiplier 31, in the
     * order equals checks them, so equal messages hash alike.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (this.status != null?this.status.hashCode():0);
        result = 31 * result + (this.reason != null?this.reason.hashCode():0);
        result = 31 * result + (this.exposures != null?this.exposures.hashCode():0);
        result = 31 * result + (this.remainingExposures != null?this.remainingExposures.hashCode():0);

        return result;
    }

    /**
     * Lists each non-null field as name=value between "<LpPammRatioChangeResponseMessage(" and
     * ")>". The four own fields come first, then the inherited ones from synchRequestId to
     * counter; every field after status gets a leading comma, and maps are rendered by the
     * inherited objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LpPammRatioChangeResponseMessage(");
        if (this.status != null) {
            sb.append("status");
            sb.append("=");
            sb.append(this.objectToString(this.status));
        }

        if (this.reason != null) {
            sb.append(",");
            sb.append("reason");
            sb.append("=");
            sb.append(this.objectToString(this.reason));
        }

        if (this.exposures != null) {
            sb.append(",");
            sb.append("exposures");
            sb.append("=");
            sb.append(this.objectToString(this.exposures));
        }

        if (this.remainingExposures != null) {
            sb.append(",");
            sb.append("remainingExposures");
            sb.append("=");
            sb.append(this.objectToString(this.remainingExposures));
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(this.objectToString(this.getSynchRequestId()));
        }

        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(this.objectToString(this.getUserId()));
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(this.objectToString(this.getRequestId()));
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(this.objectToString(this.getAccountLoginId()));
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceNode()));
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceServiceType()));
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(this.objectToString(this.getTimestamp()));
        }

        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(this.objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the toString() text under a limit. The budget starts at the limit plus one and
     * loses the 34-character prefix. For each non-null field it then loses one for the comma, the
     * length of the name plus "=", and whatever objectToString returned when given the remainder.
     * A limit of 3 or below returns "".
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) return "";

        ++length;
        StringBuilder sb = new StringBuilder();
        String str = "<LpPammRatioChangeResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (this.status != null) {
            sb.append("status");
            sb.append("=");
            // 7 is the length of "status="; the later constants, such as 19 for
            // "remainingExposures=", are each the name plus "=", with the comma taken off
            // separately.
            length -= 7;
            str = this.objectToString(this.status, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.reason != null) {
            sb.append(",");
            --length;
            sb.append("reason");
            sb.append("=");
            length -= 7;
            str = this.objectToString(this.reason, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.exposures != null) {
            sb.append(",");
            --length;
            sb.append("exposures");
            sb.append("=");
            length -= 10;
            str = this.objectToString(this.exposures, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.remainingExposures != null) {
            sb.append(",");
            --length;
            sb.append("remainingExposures");
            sb.append("=");
            length -= 19;
            str = this.objectToString(this.remainingExposures, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = this.objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getUserId() != null) {
            sb.append(",");
            --length;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = this.objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = this.objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            --length;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = this.objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            --length;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = this.objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            --length;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = this.objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            --length;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = this.objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getCounter() != null) {
            sb.append(",");
            --length;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = this.objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;
        // Only this check enforces the limit: longer text is cut to limit minus 3 and gets "...",
        // so the result is exactly the limit; e.g. a limit of 10 returns "<LpPamm...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
