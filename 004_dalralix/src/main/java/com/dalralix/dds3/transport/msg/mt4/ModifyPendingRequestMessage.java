/*
 * Holds a request message built from five nullable fields (ticket, trigger price, stop loss, take
 * profit and platform) layered on the fields it inherits from TradingActionMessage. The copy
 * constructor, equals and hashCode all cover the same five own fields and defer to the superclass
 * for the rest, so the three stay consistent when a field is added. Two renderings are offered:
 * toString() writes every set field in full, and toString(int) writes the same text but cuts it to
 * a caller-given character limit, ending in "..." when it overflows.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerModifyPendingRequestMessage.class)
public class ModifyPendingRequestMessage extends TradingActionMessage {

    /**
     * Fixed so that instances serialized by one build of this class still deserialize in another;
     * changing it makes Java serialization reject the older form.
     */
    private static final long serialVersionUID = 110999998598077934L;

    /**
     * All own fields are boxed and start as null, meaning unset; null fields are skipped by both
     * toString methods and compare equal only to null in equals.
     */
    private Long        ticket;
    private Double      priceTrigger;
    private Double      stopLoss;
    private Double      takeProfit;
    private PlatformType platform;

    public ModifyPendingRequestMessage() {
    }

    /**
     * Copies field references, not values; for the Long and Double fields this is harmless because
     * those types are immutable, and inherited fields are copied by the superclass constructor.
     */
    public ModifyPendingRequestMessage(ModifyPendingRequestMessage object) {
        super(object);
        this.ticket = object.ticket;
        this.priceTrigger = object.priceTrigger;
        this.stopLoss = object.stopLoss;
        this.takeProfit = object.takeProfit;
        this.platform = object.platform;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    public Double getPriceTrigger() {
        return priceTrigger;
    }

    public void setPriceTrigger(Double priceTrigger) {
        this.priceTrigger = priceTrigger;
    }

    public Double getStopLoss() {
        return stopLoss;
    }

    public void setStopLoss(Double stopLoss) {
        this.stopLoss = stopLoss;
    }

    public Double getTakeProfit() {
        return takeProfit;
    }

    public void setTakeProfit(Double takeProfit) {
        this.takeProfit = takeProfit;
    }

    public PlatformType getPlatform() {
        return platform;
    }

    public void setPlatform(PlatformType platform) {
        this.platform = platform;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instanceof check rather than a class comparison, so an instance of a subclass can
        // compare equal if its inherited and own fields match.
        if (!(o instanceof ModifyPendingRequestMessage)) return false;
        // Inherited fields are compared first; a mismatch there ends the check before any own
        // field is read.
        if (!super.equals(o)) return false;

        ModifyPendingRequestMessage that = (ModifyPendingRequestMessage) o;

        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;
        // Double.equals compares bit patterns, so two NaN values count as equal while 0.0 and -0.0
        // do not.
        if (priceTrigger != null ? !priceTrigger.equals(that.priceTrigger) : that.priceTrigger != null) return false;
        if (stopLoss != null ? !stopLoss.equals(that.stopLoss) : that.stopLoss != null) return false;
        if (takeProfit != null ? !takeProfit.equals(that.takeProfit) : that.takeProfit != null) return false;
        return platform != null ? platform.equals(that.platform) : that.platform == null;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Starts from the superclass hash and folds in each own field with the usual
        // multiply-by-31 step, null counting as 0. With all five own fields null the result is
        // super.hashCode() multiplied by 31 five times, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
        result = 31 * result + (priceTrigger != null ? priceTrigger.hashCode() : 0);
        result = 31 * result + (stopLoss != null ? stopLoss.hashCode() : 0);
        result = 31 * result + (takeProfit != null ? takeProfit.hashCode() : 0);
        result = 31 * result + (platform != null ? platform.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ModifyPendingRequestMessage(");
        // Only ticket is written without a leading comma, so when ticket is null and priceTrigger
        // is set the text reads "<ModifyPendingRequestMessage(,priceTrigger=...".
        if (ticket != null) {
            sb.append("ticket").append("=");
            sb.append(objectToString(ticket));
        }
        if (priceTrigger != null) {
            sb.append(",").append("priceTrigger").append("=");
            sb.append(objectToString(priceTrigger));
        }
        if (stopLoss != null) {
            sb.append(",").append("stopLoss").append("=");
            sb.append(objectToString(stopLoss));
        }
        if (takeProfit != null) {
            sb.append(",").append("takeProfit").append("=");
            sb.append(objectToString(takeProfit));
        }
        if (platform != null) {
            sb.append(",").append("platform").append("=");
            sb.append(objectToString(platform));
        }
        // notes
        if (getNotes() != null) {
            sb.append(",").append("notes").append("=");
            sb.append(objectToString(getNotes()));
        }
        // mode
        sb.append(",").append("mode").append("=");
        // Unlike the other inherited fields, mode is written unconditionally, even when getMode()
        // returns null.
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
        // A limit of 3 or less leaves no room for any text plus the "..." marker, so an empty
        // string is returned.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<ModifyPendingRequestMessage(";
        sb.append(str);
        // From here on the running length is reduced by exactly what was appended: each field
        // label plus "=" (for example "priceTrigger=" is 13 characters), one for each comma, and
        // the real length of each value string.
        length -= str.length();
        if (ticket != null) {
            sb.append("ticket").append("=");
            length -= 7;
            // Each value is rendered against whatever budget remains, which can already be zero or
            // negative after a long earlier field; the final cut below does not rely on this
            // counter.
            str = objectToString(ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (priceTrigger != null) {
            sb.append(",");
            length--;
            sb.append("priceTrigger").append("=");
            length -= 13;
            str = objectToString(priceTrigger, length);
            sb.append(str);
            length -= str.length();
        }
        if (stopLoss != null) {
            sb.append(",");
            length--;
            sb.append("stopLoss").append("=");
            length -= 9;
            str = objectToString(stopLoss, length);
            sb.append(str);
            length -= str.length();
        }
        if (takeProfit != null) {
            sb.append(",");
            length--;
            sb.append("takeProfit").append("=");
            length -= 11;
            str = objectToString(takeProfit, length);
            sb.append(str);
            length -= str.length();
        }
        if (platform != null) {
            sb.append(",");
            length--;
            sb.append("platform").append("=");
            length -= 9;
            str = objectToString(platform, length);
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
        // The cut uses the builder's actual length, not the counter. For a limit of 20 the prefix
        // "<ModifyPendingRequestMessage(" alone is 29 characters, so the text is cut to its first
        // 17 characters and "..." is added, giving exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
