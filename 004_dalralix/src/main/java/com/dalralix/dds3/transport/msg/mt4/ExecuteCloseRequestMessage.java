/*
 * Holds five optional request values on top of the fields inherited from TradingActionMessage:
 * ticket, requested price, requested amount, close mode and platform. It gives them value-based
 * equality, hashing and readable text. The DirectHandler annotation names the handler class that
 * maps these properties to field ids, in the same manner as the handlers above. equals and
 * hashCode both consult the superclass first and then fold in the five local fields. Both toString
 * variants print the local fields first and then the inherited ones, which they read through
 * getters. The bounded variant trims its output to a caller-given length.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerExecuteCloseRequestMessage.class)
public class ExecuteCloseRequestMessage extends TradingActionMessage {

    /**
     * Java serialization compares this value when deserializing, so changing it makes stored
     * instances of this message unreadable.
     */
    private static final long serialVersionUID = 110999998359620386L;

    /**
     * All five fields are boxed types that start as null. Every method below handles null
     * explicitly rather than assuming a value.
     */
    private Long ticket;
    private Double priceRequested;
    private Double amountRequested;
    private CloseMode closeMode;
    private PlatformType platform;

    /**
     * Leaves every local field null; inherited fields keep whatever the superclass constructor
     * sets.
     */
    public ExecuteCloseRequestMessage() {
    }

    /**
     * Copies the inherited state through super(object), then the five local references. The two
     * objects share the same CloseMode and PlatformType references rather than separate copies. A
     * null argument throws NullPointerException at the first field read, or earlier inside super.
     */
    public ExecuteCloseRequestMessage(ExecuteCloseRequestMessage object) {
        super(object);
        this.ticket = object.ticket;
        this.priceRequested = object.priceRequested;
        this.amountRequested = object.amountRequested;
        this.closeMode = object.closeMode;
        this.platform = object.platform;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    public Double getPriceRequested() {
        return priceRequested;
    }

    public void setPriceRequested(Double priceRequested) {
        this.priceRequested = priceRequested;
    }

    public Double getAmountRequested() {
        return amountRequested;
    }

    public void setAmountRequested(Double amountRequested) {
        this.amountRequested = amountRequested;
    }

    public CloseMode getCloseMode() {
        return closeMode;
    }

    public void setCloseMode(CloseMode closeMode) {
        this.closeMode = closeMode;
    }

    public PlatformType getPlatform() {
        return platform;
    }

    public void setPlatform(PlatformType platform) {
        this.platform = platform;
    }

    /**
     * Two messages are equal when the superclass agrees and all five local fields match. Two nulls
     * count as matching, while a null and a value do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, so a subclass instance can compare equal to a plain
        // ExecuteCloseRequestMessage with the same values.
        if (!(o instanceof ExecuteCloseRequestMessage)) {
            return false;
        }

        // Checking the superclass first makes the inherited fields, such as notes and counter,
        // part of equality, and it returns early before any local field is read.
        if (!super.equals(o)) {
            return false;
        }

        ExecuteCloseRequestMessage that = (ExecuteCloseRequestMessage) o;

        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) {
            return false;
        }
        // Double.equals compares bit patterns. As a result, two NaN prices are equal, but 0.0 and
        // -0.0 are not, unlike the == operator.
        if (priceRequested != null ? !priceRequested.equals(that.priceRequested) : that.priceRequested != null) {
            return false;
        }
        if (amountRequested != null ? !amountRequested.equals(that.amountRequested) : that.amountRequested != null) {
            return false;
        }
        if (closeMode != null ? !closeMode.equals(that.closeMode) : that.closeMode != null) {
            return false;
        }
        if (platform != null ? !platform.equals(that.platform) : that.platform != null) {
            return false;
        }

        return true;
    }

    /**
     * Starts from super.hashCode and, for each local field in declaration order, multiplies by 31
     * and adds that field's hash, with 0 for null. Example: a superclass hash of 1 and all five
     * fields null gives 1 × 31^5 = 28629151. Equal messages thus get equal hashes, because equals
     * compares exactly the same fields.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = result * prime + (ticket != null ? ticket.hashCode() : 0);
        result = result * prime + (priceRequested != null ? priceRequested.hashCode() : 0);
        result = result * prime + (amountRequested != null ? amountRequested.hashCode() : 0);
        result = result * prime + (closeMode != null ? closeMode.hashCode() : 0);
        result = result * prime + (platform != null ? platform.hashCode() : 0);

        return result;
    }

    /**
     * Builds text of the form <ExecuteCloseRequestMessage(field=value,...)> and skips every null
     * field except mode. Values are formatted by the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExecuteCloseRequestMessage(");
        if (ticket != null) {
            // Only ticket is written without a leading comma. Every later field writes its own
            // comma first, whether or not anything precedes it.
            sb.append("ticket").append("=").append(objectToString(ticket));
        }
        if (priceRequested != null) {
            sb.append(",").append("priceRequested").append("=").append(objectToString(priceRequested));
        }
        if (amountRequested != null) {
            sb.append(",").append("amountRequested").append("=").append(objectToString(amountRequested));
        }
        if (closeMode != null) {
            sb.append(",").append("closeMode").append("=").append(objectToString(closeMode));
        }
        if (platform != null) {
            sb.append(",").append("platform").append("=").append(objectToString(platform));
        }
        if (getNotes() != null) {
            sb.append(",").append("notes").append("=").append(objectToString(getNotes()));
        }
        // mode is appended without a null check, unlike every other field.
        sb.append(",").append("mode").append("=").append(objectToString(getMode()));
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
     * Produces the same text as toString(), but never longer than maxLength characters. When
     * maxLength is 3 or less, the result is an empty string. When the text is too long, it is cut
     * and ends in "...".
     */
    @Override
    public String toString(int maxLength) {

        final int originalMaxLength = maxLength;

        // This guard keeps originalMaxLength - 3, used in setLength below, from going negative,
        // since StringBuilder.setLength would throw for that.
        if (maxLength <= 3) {
            return "";
        }

        // The running budget starts at one above the limit. After the 28-character header it
        // stands at maxLength - 27; for example, a limit of 100 leaves 73 before the first field.
        maxLength++;

        StringBuilder sb = new StringBuilder();
        String fieldStr = "<ExecuteCloseRequestMessage(";
        sb.append(fieldStr);
        maxLength -= fieldStr.length();
        if (ticket != null) {
            sb.append("ticket").append("=");
            maxLength -= ("ticket".length() + 1);
            // Each value is formatted against the remaining budget. The budget then drops by the
            // value's actual length, just as it dropped by the name's length plus one for '='; for
            // example, "ticket=" costs 7.
            fieldStr = objectToString(ticket, maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        if (priceRequested != null) {
            sb.append(",");
            maxLength--;
            sb.append("priceRequested").append("=");
            maxLength -= ("priceRequested".length() + 1);
            fieldStr = objectToString(priceRequested, maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        if (amountRequested != null) {
            sb.append(",");
            maxLength--;
            sb.append("amountRequested").append("=");
            maxLength -= ("amountRequested".length() + 1);
            fieldStr = objectToString(amountRequested, maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        if (closeMode != null) {
            sb.append(",");
            maxLength--;
            sb.append("closeMode").append("=");
            maxLength -= ("closeMode".length() + 1);
            fieldStr = objectToString(closeMode, maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        if (platform != null) {
            sb.append(",");
            maxLength--;
            sb.append("platform").append("=");
            maxLength -= ("platform".length() + 1);
            fieldStr = objectToString(platform, maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        if (getNotes() != null) {
            sb.append(",");
            maxLength--;
            sb.append("notes").append("=");
            maxLength -= ("notes".length() + 1);
            fieldStr = objectToString(getNotes(), maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        // mode is always written, so its comma, name and value are always deducted from the
        // budget.
        sb.append(",");
        maxLength--;
        sb.append("mode").append("=");
        maxLength -= ("mode".length() + 1);
        fieldStr = objectToString(getMode(), maxLength);
        sb.append(fieldStr);
        maxLength -= fieldStr.length();
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("synchRequestId").append("=");
            maxLength -= ("synchRequestId".length() + 1);
            fieldStr = objectToString(getSynchRequestId(), maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("userId").append("=");
            maxLength -= ("userId".length() + 1);
            fieldStr = objectToString(getUserId(), maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("requestId").append("=");
            maxLength -= ("requestId".length() + 1);
            fieldStr = objectToString(getRequestId(), maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("accountLoginId").append("=");
            maxLength -= ("accountLoginId".length() + 1);
            fieldStr = objectToString(getAccountLoginId(), maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceNode").append("=");
            maxLength -= ("sourceNode".length() + 1);
            fieldStr = objectToString(getSourceNode(), maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceServiceType").append("=");
            maxLength -= ("sourceServiceType".length() + 1);
            fieldStr = objectToString(getSourceServiceType(), maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength--;
            sb.append("timestamp").append("=");
            maxLength -= ("timestamp".length() + 1);
            fieldStr = objectToString(getTimestamp(), maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength--;
            sb.append("counter").append("=");
            maxLength -= ("counter".length() + 1);
            fieldStr = objectToString(getCounter(), maxLength);
            sb.append(fieldStr);
            maxLength -= fieldStr.length();
        }
        sb.append(")>");
        maxLength -= 2;

        // Final trim on the real length. For example, with a limit of 20, the 28-character header
        // alone exceeds it, so the builder is cut to 17 characters and "..." is added, giving
        // "<ExecuteCloseRequ..." of exactly 20 characters.
        if (sb.length() > originalMaxLength) {
            sb.setLength(originalMaxLength - 3);
            sb.append("...");
        }
        return sb.toString();

    }

}
