/*
 * A protocol message that carries three decimal amounts (min, max and increment) alongside the
 * common header fields it inherits from ProtocolMessage. The copy constructor, equals and hashCode
 * treat the three amounts as values. equals compares them with compareTo, and hashCode strips
 * trailing zeros first, so the two methods agree on numbers that differ only in scale. toString
 * lists only the fields that are set, and toString(int) builds the same text while tracking a
 * character budget, then cuts the result to fit. The annotation ties the class to
 * DirectInvocationHandlerBioOrderAmountSetting.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation names the handler class that the binary protocol package associates with this
 * message type.
 */
@DirectHandler(DirectInvocationHandlerBioOrderAmountSetting.class)
public class BioOrderAmountSetting extends ProtocolMessage {
    private static final long serialVersionUID = 110999998394649781L;

    /**
     * Any of the three amounts may be null. A null amount is left out of both string forms, and
     * equals treats it as equal only to another null.
     */
    private BigDecimal min;
    private BigDecimal max;
    private BigDecimal increment;

    public BioOrderAmountSetting() {
        super();
    }

    /**
     * Copies the inherited fields through super(object), then shares the three amount references.
     * BigDecimal is immutable, so sharing them is as good as copying. A null argument throws
     * NullPointerException at the first field read, unless super(object) throws first.
     */
    public BioOrderAmountSetting(BioOrderAmountSetting object) {
        super(object);
        this.min = object.min;
        this.max = object.max;
        this.increment = object.increment;
    }
    public BigDecimal getMin() {
        return this.min;
    }

    public void setMin(BigDecimal min) {
        this.min = min;
    }

    public BigDecimal getMax() {
        return this.max;
    }

    public void setMax(BigDecimal max) {
        this.max = max;
    }

    public BigDecimal getIncrement() {
        return this.increment;
    }

    public void setIncrement(BigDecimal increment) {
        this.increment = increment;
    }

    /**
     * Uses instanceof, so an instance of a subclass can compare equal. The inherited fields must
     * also match through super.equals before any amount is checked.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BioOrderAmountSetting)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BioOrderAmountSetting that = (BioOrderAmountSetting) o;
        // compareTo ignores scale, so min = 1.0 and min = 1.00 count as equal here, where
        // BigDecimal.equals would say they differ. Each of the three checks has the same shape:
        // both null, or both set and numerically equal.
        if (min != null ? (that.min == null || min.compareTo(that.min) != 0) : that.min != null) {
            return false;
        }
        if (max != null ? (that.max == null || max.compareTo(that.max) != 0) : that.max != null) {
            return false;
        }
        if (increment != null ? (that.increment == null || increment.compareTo(that.increment) != 0) : that.increment != null) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the inherited hash and folds in each amount with the usual multiply-by-31 step,
     * using 0 for null. stripTrailingZeros makes 1.0 and 1.00 both become 1 before hashing, which
     * keeps hashCode consistent with the compareTo-based equals.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((min != null) ? min.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((max != null) ? max.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((increment != null) ? increment.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /**
     * Appends name=value pairs in a fixed order: this class's amounts first, then the inherited
     * header fields through their getters. Every pair after min is written with a leading comma.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BioOrderAmountSetting(");
        if (min != null) {
            sb.append("min");
            sb.append("=");
            sb.append(objectToString(min));
        }
        if (max != null) {
            sb.append(",");
            sb.append("max");
            sb.append("=");
            sb.append(objectToString(max));
        }
        if (increment != null) {
            sb.append(",");
            sb.append("increment");
            sb.append("=");
            sb.append(objectToString(increment));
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
     * Same layout as toString(), but a running budget is reduced by each piece written, and the
     * remainder is passed to objectToString(value, length) as the room left for that value. A
     * limit of 3 or less yields an empty string.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<BioOrderAmountSetting(";
        sb.append(str);
        // The opening text "<BioOrderAmountSetting(" is 23 characters. With a limit of 20, the
        // budget is already below zero after this step, and the final check cuts the result to 17
        // characters plus "...".
        length -= str.length();
        if (min != null) {
            sb.append("min");
            sb.append("=");
            // 4 is the length of "min=". Each later branch subtracts 1 for the comma plus the
            // length of its own "name=" text, for example 10 for "increment=".
            length -= 4;
            str = objectToString(min, length);
            sb.append(str);
            length -= str.length();
        }
        if (max != null) {
            sb.append(",");
            length--;
            sb.append("max");
            sb.append("=");
            length -= 4;
            str = objectToString(max, length);
            sb.append(str);
            length -= str.length();
        }
        if (increment != null) {
            sb.append(",");
            length--;
            sb.append("increment");
            sb.append("=");
            length -= 10;
            str = objectToString(increment, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;

        // The budget is only a hint to the value formatters; this check is what bounds the output.
        // Any result longer than the limit is cut to limit − 3 characters and gets "...", so it
        // ends up exactly limit characters long. The early return for limits of 3 or less keeps
        // limit − 3 at 1 or more here.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
