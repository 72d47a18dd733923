/*
 * Holds a close request message made of a ticket, price, amount and close mode on top of the
 * fields inherited from TradingActionMessage. The copy constructor, equals and hashCode each cover
 * exactly these four own fields and call the superclass for the inherited ones, which keeps
 * equality and hashing in agreement. toString() writes every set field in full, while
 * toString(int) produces the same layout trimmed to a given character limit and marked with "..."
 * when trimmed.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerMonitorMarketCloseRequestMessage.class)
public class MonitorMarketCloseRequestMessage extends TradingActionMessage {

    /**
     * Must stay unchanged for serialized instances of this class to remain readable; Java
     * serialization rejects a stream whose recorded value differs.
     */
    private static final long serialVersionUID = 110999998098324865L;

    /**
     * Boxed fields default to null for "not set"; both renderings leave null fields out entirely.
     */
    private Long      ticket;
    private Double    price;
    private Double    amount;
    private CloseMode closeMode;

    public MonitorMarketCloseRequestMessage() {
    }

    /**
     * Shares the field references of the source object; Long and Double values cannot change, and
     * the superclass constructor handles the inherited fields.
     */
    public MonitorMarketCloseRequestMessage(MonitorMarketCloseRequestMessage object) {
        super(object);
        this.ticket = object.ticket;
        this.price = object.price;
        this.amount = object.amount;
        this.closeMode = object.closeMode;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public CloseMode getCloseMode() {
        return closeMode;
    }

    public void setCloseMode(CloseMode closeMode) {
        this.closeMode = closeMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Accepts subclass instances as candidates, since instanceof is used instead of comparing
        // classes.
        if (!(o instanceof MonitorMarketCloseRequestMessage)) return false;
        if (!super.equals(o)) return false;

        MonitorMarketCloseRequestMessage that = (MonitorMarketCloseRequestMessage) o;

        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;
        // Because Double.equals works on bit patterns, a NaN price equals another NaN price, and
        // 0.0 differs from -0.0.
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        return closeMode != null ? closeMode.equals(that.closeMode) : that.closeMode == null;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Own fields are combined in the same order equals checks them, each null contributing 0;
        // with all four null the result is the superclass hash times 31 four times, with int
        // overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (closeMode != null ? closeMode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MonitorMarketCloseRequestMessage(");
        // Ticket carries no leading comma, so a message with a null ticket but a set price prints
        // "<MonitorMarketCloseRequestMessage(,price=...".
        if (ticket != null) {
            sb.append("ticket").append("=");
            sb.append(objectToString(ticket));
        }
        if (price != null) {
            sb.append(",").append("price").append("=");
            sb.append(objectToString(price));
        }
        if (amount != null) {
            sb.append(",").append("amount").append("=");
            sb.append(objectToString(amount));
        }
        if (closeMode != null) {
            sb.append(",").append("closeMode").append("=");
            sb.append(objectToString(closeMode));
        }
        // notes
        if (getNotes() != null) {
            sb.append(",").append("notes").append("=");
            sb.append(objectToString(getNotes()));
        }
        // mode
        sb.append(",").append("mode").append("=");
        // Mode is appended whether or not it is set, so "mode=" always appears after the own
        // fields and notes.
        sb.append(objectToString(getMode()));

        // synchRequestId
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        // userId
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=");
            sb.append(objectToString(getUserId()));
        }
        // requestId
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=");
            sb.append(objectToString(getRequestId()));
        }
        // accountLoginId
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        // sourceNode
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=");
            sb.append(objectToString(getSourceNode()));
        }
        // sourceServiceType
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        // timestamp
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=");
            sb.append(objectToString(getTimestamp()));
        }
        // counter
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // With a limit of 3 or less the method gives up at once and returns an empty string.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<MonitorMarketCloseRequestMessage(";
        sb.append(str);
        // Each later step subtracts what it appends: one per comma, the label with its "="
        // ("closeMode=" is 10 characters), then the rendered value's real length.
        length -= str.length();
        if (ticket != null) {
            sb.append("ticket").append("=");
            length -= 7;
            // The value receives the budget left at this point, which may have fallen to zero or
            // below after earlier fields.
            str = objectToString(ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (price != null) {
            sb.append(",");
            length--;
            sb.append("price").append("=");
            length -= 6;
            str = objectToString(price, length);
            sb.append(str);
            length -= str.length();
        }
        if (amount != null) {
            sb.append(",");
            length--;
            sb.append("amount").append("=");
            length -= 7;
            str = objectToString(amount, length);
            sb.append(str);
            length -= str.length();
        }
        if (closeMode != null) {
            sb.append(",");
            length--;
            sb.append("closeMode").append("=");
            length -= 10;
            str = objectToString(closeMode, length);
            sb.append(str);
            length -= str.length();
        }
        // notes
        if (getNotes() != null) {
            sb.append(",");length--;sb.append("notes").append("=");
            length -= 6;str = objectToString(getNotes(), length);
            sb.append(str);length -= str.length();
        }
        // mode
        sb.append(",");
        length--;
        sb.append("mode").append("=");
        length -= 5;
        str = objectToString(getMode(), length);
        sb.append(str);
        length -= str.length();
        // synchRequestId
        if (getSynchRequestId() != null) {
            sb.append(",");length--;sb.append("synchRequestId").append("=");
            length -= 15;str = objectToString(getSynchRequestId(), length);
            sb.append(str);length -= str.length();
        }
        // userId
        if (getUserId() != null) {
            sb.append(",");length--;sb.append("userId").append("=");
            length -= 7;str = objectToString(getUserId(), length);
            sb.append(str);length -= str.length();
        }
        // requestId
        if (getRequestId() != null) {
            sb.append(",");length--;sb.append("requestId").append("=");
            length -= 10;str = objectToString(getRequestId(), length);
            sb.append(str);length -= str.length();
        }
        // accountLoginId
        if (getAccountLoginId() != null) {
            sb.append(",");length--;sb.append("accountLoginId").append("=");
            length -= 15;str = objectToString(getAccountLoginId(), length);
            sb.append(str);length -= str.length();
        }
        // sourceNode
        if (getSourceNode() != null) {
            sb.append(",");length--;sb.append("sourceNode").append("=");
            length -= 11;str = objectToString(getSourceNode(), length);
            sb.append(str);length -= str.length();
        }
        // sourceServiceType
        if (getSourceServiceType() != null) {
            sb.append(",");length--;sb.append("sourceServiceType").append("=");
            length -= 18;str = objectToString(getSourceServiceType(), length);
            sb.append(str);length -= str.length();
        }
        // timestamp
        if (getTimestamp() != null) {
            sb.append(",");length--;sb.append("timestamp").append("=");
            length -= 10;str = objectToString(getTimestamp(), length);
            sb.append(str);length -= str.length();
        }
        // counter
        if (getCounter() != null) {
            sb.append(",");length--;sb.append("counter").append("=");
            length -= 8;str = objectToString(getCounter(), length);
            sb.append(str);length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Trimming compares the built text with the original limit. For a limit of 30, the
        // 34-character prefix "<MonitorMarketCloseRequestMessage(" already overflows, so the
        // output is its first 27 characters followed by "...", exactly 30 in total.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
