/*
 * Holds a request to open a pending order: the ticket, the requested price and the platform, each
 * optional, added to the trading action fields it inherits. It is either built empty and filled by
 * setters, or copied from another request, with inherited state handed to the parent copy
 * constructor. equals and hashCode first consult the parent and then use the three local fields in
 * the same order, so equal requests hash alike. Both toString forms print local fields before
 * inherited ones, and the second one cuts the result to a size the caller gives.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Pending order opening request.
 */
@DirectHandler(DirectInvocationHandlerExecutePendingOpenRequestMessage.class)
public class ExecutePendingOpenRequestMessage
    extends TradingActionMessage
{

    /**
     * When the class hierarchy is serializable, Java serialization compares this value with the
     * one in a stream, so changing it breaks reading earlier serialized instances.
     */
    private final static long serialVersionUID = 111000000945198187L;
    /**
     * Each field may be null, meaning "not set": equals treats two nulls as equal, hashCode counts
     * a null as 0, and both toString forms omit a null field.
     */
    private Long ticket;
    private Double priceRequested;
    private PlatformType platform;

    public ExecutePendingOpenRequestMessage() {
        super();
    }

    /**
     * Copies references only: the Long and Double values are immutable, while the platform object
     * is shared with the source; a null source ends in a NullPointerException at the latest when
     * its fields are read.
     */
    public ExecutePendingOpenRequestMessage(
            final ExecutePendingOpenRequestMessage source) {
        super(source);
        this.ticket = source.ticket;
        this.priceRequested = source.priceRequested;
        this.platform = source.platform;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(
            Long ticket) {
        this.ticket = ticket;
    }

    public Double getPriceRequested() {
        return priceRequested;
    }

    public void setPriceRequested(
            Double priceRequested) {
        this.priceRequested = priceRequested;
    }

    public PlatformType getPlatform() {
        return platform;
    }

    public void setPlatform(
            PlatformType platform) {
        this.platform = platform;
    }

    /**
     * Subclass instances pass the instanceof test as well; inherited fields are compared by
     * super.equals before the local ones.
     */
    @Override
    public boolean equals(
            final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExecutePendingOpenRequestMessage)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        final ExecutePendingOpenRequestMessage that = ((ExecutePendingOpenRequestMessage) object);
        // Null-safe: both null counts as equal and one null as different; for priceRequested,
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
        if (((this.ticket == null) ? (that.ticket != null) : (!this.ticket.equals(that.ticket)))) {
            return false;
        }
        if (((this.priceRequested == null) ? (that.priceRequested != null) : (!this.priceRequested.equals(that.priceRequested)))) {
            return false;
        }
        if (((this.platform == null) ? (that.platform != null) : (!this.platform.equals(that.platform)))) {
            return false;
        }
        return true;
    }

    /**
     * Folds the parent hash and then ticket, priceRequested and platform with multiplier 31; with
     * parent hash h, ticket 5 and the other two null this gives 29791h + 4805, with int overflow
     * wrapping.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = ((31 * result)+(ticket!= null?ticket.hashCode(): 0));
        result = ((31 * result)+(priceRequested!= null?priceRequested.hashCode(): 0));
        result = ((31 * result)+(platform!= null?platform.hashCode(): 0));
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<ExecutePendingOpenRequestMessage");
        sb.append("(");
        // ticket is written first and without a leading comma; each later field writes its own
        // comma before its name.
        if (this.ticket!= null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(this.ticket));
        }
        if (this.priceRequested!= null) {
            sb.append(",");
            sb.append("priceRequested");
            sb.append("=");
            sb.append(objectToString(this.priceRequested));
        }
        if (this.platform!= null) {
            sb.append(",");
            sb.append("platform");
            sb.append("=");
            sb.append(objectToString(this.platform));
        }
        if (this.getNotes()!= null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(this.getNotes()));
        }
        // mode is the one field appended without a null check, so it always shows up in the text.
        sb.append(",");
        sb.append("mode");
        sb.append("=");
        sb.append(objectToString(this.getMode()));
        if (this.getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Keeps a running budget in length, charging the header, each comma, each "name=" and each
     * value's actual length, and passes what remains to objectToString; the final check keeps the
     * result within the length given.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // At 3 or less the ellipsis would take all the room, and below 3 the closing setLength
        // would get a negative size, so an empty string is returned.
        if (length<=3) {
            return "";
        }
        length += 1;
        final StringBuilder sb = new StringBuilder();
        String addString = "<ExecutePendingOpenRequestMessage(";
        sb.append(addString);
        // The header is 34 characters, so length 50 leaves 51 - 34 = 17 for the fields.
        length -=addString.length();
        if (this.ticket!= null) {
            sb.append("ticket");
            sb.append("=");
            // 7 is "ticket" (6) plus "="; each such constant is the field name length plus one,
            // while the comma is charged separately.
            length -= 7;
            addString = objectToString(this.ticket, length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.priceRequested!= null) {
            sb.append(",");
            length -= 1;
            sb.append("priceRequested");
            sb.append("=");
            length -= 15;
            // The budget handed over may already be zero or negative once earlier fields used it
            // up; the length actually returned is what gets subtracted.
            addString = objectToString(this.priceRequested, length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.platform!= null) {
            sb.append(",");
            length -= 1;
            sb.append("platform");
            sb.append("=");
            length -= 9;
            addString = objectToString(this.platform, length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getNotes()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("notes");
            sb.append("=");
            length -= 6;
            addString = objectToString(this.getNotes(), length);
            sb.append(addString);
            length -=addString.length();
        }
        // mode is charged unconditionally: one for the comma and 5 for "mode=", followed by its
        // value.
        sb.append(",");
        length -= 1;
        sb.append("mode");
        sb.append("=");
        length -= 5;
        addString = objectToString(this.getMode(), length);
        sb.append(addString);
        length -=addString.length();
        if (this.getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            addString = objectToString(this.getSynchRequestId(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            addString = objectToString(this.getUserId(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            addString = objectToString(this.getRequestId(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            addString = objectToString(this.getAccountLoginId(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            addString = objectToString(this.getSourceNode(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            addString = objectToString(this.getSourceServiceType(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            addString = objectToString(this.getTimestamp(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            addString = objectToString(this.getCounter(), length);
            sb.append(addString);
            length -=addString.length();
        }
        sb.append(")>");
        length -= 2;
        // Truncate to the requested length, marking the cut with an ellipsis
        if (sb.length()> originalLength) {
            // With the 34-character header, any length under 34 ends up here; for length 12 the
            // text is cut to "<ExecuteP" and becomes "<ExecuteP...", exactly 12 characters.
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
