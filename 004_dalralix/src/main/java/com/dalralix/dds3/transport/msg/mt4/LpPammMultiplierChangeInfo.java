/*
 * Holds a message with a Long id and a BigDecimal lppammMultiplier on top of the fields
 * ProtocolMessage supplies, and gives it value semantics and log text. The equals and hashCode
 * methods chain to ProtocolMessage first, then fold in the two own fields. Both string forms list
 * the own fields and then eight inherited getters. The decimal is compared by numeric value, so
 * hashCode normalizes it to stay consistent with equals. The bounded toString(int) builds the same
 * text as toString() while tracking a character budget, and caps the result at the requested
 * length.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerLpPammMultiplierChangeInfo.class)
public class LpPammMultiplierChangeInfo extends ProtocolMessage {

    private static final long serialVersionUID = 110999998629981691L;

    private Long id;
    private BigDecimal lppammMultiplier;

    /**
     * Leaves id and lppammMultiplier null, so both toString forms omit them until the setters fill
     * them in.
     */
    public LpPammMultiplierChangeInfo() {
    }

    /**
     * Inherited state is copied by the ProtocolMessage copy constructor. The two own fields then
     * share references with the source, which is harmless because Long and BigDecimal are
     * immutable. The argument must be non-null.
     */
    public LpPammMultiplierChangeInfo(
            LpPammMultiplierChangeInfo object) {
        super(object);
        this.id = object.id;
        this.lppammMultiplier = object.lppammMultiplier;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null. A null id equals only another null id and adds 0 to hashCode.
     */
    public void setId(
            Long id) {
        this.id = id;
    }

    public BigDecimal getLppammMultiplier() {
        return lppammMultiplier;
    }

    /**
     * Accepts null, with the same null handling in equals and hashCode as the id.
     */
    public void setLppammMultiplier(
            BigDecimal lppammMultiplier) {
        this.lppammMultiplier = lppammMultiplier;
    }

    @Override
    public boolean equals(
            Object o) {
        if (this == o)
            return true;
        if (!(o instanceof LpPammMultiplierChangeInfo))
            return false;
        // The inherited fields must match before the own fields are checked, so a difference there
        // ends the comparison early.
        if (!super.equals(o))
            return false;
        LpPammMultiplierChangeInfo that = (LpPammMultiplierChangeInfo) o;
        // Null-safe comparison: two null ids are equal, and null against a non-null id is unequal.
        if (this.id != null ? !this.id.equals(that.id) : that.id != null)
            return false;
        // BigDecimal values are compared by numeric value, ignoring scale
        if (this.lppammMultiplier != null ? that.lppammMultiplier == null
                || this.lppammMultiplier.compareTo(that.lppammMultiplier) != 0 : that.lppammMultiplier != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with the ProtocolMessage hash keeps hashCode in step with equals, which also
        // requires the inherited part to match.
        int result = super.hashCode();
        result = prime * result + (this.id != null ? this.id.hashCode() : 0);
        // BigDecimal.hashCode depends on scale, so values equal under compareTo could hash
        // differently. Stripping trailing zeros first makes 1.50 and 1.5 both hash as 1.5,
        // matching the scale-ignoring check in equals.
        result = prime * result
                + (this.lppammMultiplier != null ? this.lppammMultiplier.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Renders text of the form <LpPammMultiplierChangeInfo(name=value,...)>, skipping every
        // null field entirely. Each value is rendered by the inherited objectToString.
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("LpPammMultiplierChangeInfo");
        sb.append("(");
        if (this.id != null) {
            sb.append("id").append("=").append(objectToString(this.id));
        }
        if (this.lppammMultiplier != null) {
            sb.append(",");
            sb.append("lppammMultiplier").append("=")
                    .append(objectToString(this.lppammMultiplier));
        }
        // Inherited fields are read through getters because their storage lives in
        // ProtocolMessage.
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
            sb.append("sourceServiceType").append("=")
                    .append(objectToString(getSourceServiceType()));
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
     * Lengths of 3 or less return an empty string. This guard also keeps originalLength - 3 at
     * least 1 in the truncation step at the end.
     */
    public String toString(int length) {
        if (length <= 3) {
            return "";
        }
        final int originalLength = length;
        // The working budget starts one above the limit. Each later step subtracts exactly the
        // characters it appends, so the budget handed to objectToString shrinks as the text grows.
        ++length;
        StringBuilder sb = new StringBuilder();
        String str = "<" + "LpPammMultiplierChangeInfo" + "(";
        sb.append(str);
        // Example with length 50: the budget becomes 51, and the 28-character header leaves 23.
        // After "id=" the id value gets 20.
        length = length - str.length();
        if (this.id != null) {
            sb.append("id").append("=");
            length = length - 3;
            str = objectToString(this.id, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.lppammMultiplier != null) {
            sb.append(",");
            length = length - 1;
            sb.append("lppammMultiplier").append("=");
            // Accounts for the 17 characters of "lppammMultiplier="; the comma was charged on the
            // line above.
            length = length - 17;
            // Long earlier values can already have driven the budget to zero or below at this
            // point.
            str = objectToString(this.lppammMultiplier, length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId").append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId").append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId").append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId").append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode").append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType").append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp").append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter").append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // This is the only hard cap. Text longer than the limit is cut to originalLength - 3
        // characters and "..." is appended, so the result is exactly originalLength long. For
        // example, limit 40 with 60 built characters gives 37 characters plus "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
