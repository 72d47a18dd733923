/*
 * Carries a ticket number plus optional stopLoss and takeProfit values alongside the fields
 * inherited from TradingActionMessage, each stored boxed so null marks a value that was not set.
 * equals and hashCode compare the same three fields after delegating to the superclass, which
 * keeps the two consistent. Both toString forms print only non-null fields, own fields first and
 * then the inherited ones read through their getters. The length-limited form tracks a remaining
 * character budget as it appends and cuts the result to the requested size.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerModifyOpenRequestMessage.class)
@SuppressWarnings("javadoc")
public class ModifyOpenRequestMessage extends TradingActionMessage {

    private static final long serialVersionUID = 110999999644783043L;

    /**
     * Boxed so that null can mean unset; equals, hashCode and both toString forms check for null
     * explicitly rather than dereferencing it.
     */
    private Long ticket;

    private Double stopLoss;
    private Double takeProfit;

    public ModifyOpenRequestMessage() {
        super();
    }

    /**
     * Copy constructor: the superclass copies its own fields, then the three local references are
     * shared, which for the immutable Long and Double wrappers gives an independent copy.
     */
    public ModifyOpenRequestMessage(ModifyOpenRequestMessage object) {
        super(object);
        this.ticket = object.ticket;
        this.stopLoss = object.stopLoss;
        this.takeProfit = object.takeProfit;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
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

    /**
     * Two messages are equal only when the superclass agrees and ticket, stopLoss and takeProfit
     * each match, with two nulls counting as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also returns false for null, so the cast below cannot fail.
        if (!(o instanceof ModifyOpenRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ModifyOpenRequestMessage that = (ModifyOpenRequestMessage) o;
        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) {
            return false;
        }
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal.
        if (stopLoss != null ? !stopLoss.equals(that.stopLoss) : that.stopLoss != null) {
            return false;
        }
        if (takeProfit != null ? !takeProfit.equals(that.takeProfit) : that.takeProfit != null) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the superclass hash and folds in each field with the multiplier 31, using 0 for
     * null, so messages that are equal under equals always hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ticket != null ? ticket.hashCode() : 0);
        result = prime * result + (stopLoss != null ? stopLoss.hashCode() : 0);
        result = prime * result + (takeProfit != null ? takeProfit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(ModifyOpenRequestMessage.class.getSimpleName()).append("(");
        // Only ticket is written without a leading comma; every later field is prefixed by one, so
        // the output lists just the fields that are set, in this fixed order.
        if (ticket != null) {
            sb.append("ticket").append("=").append(objectToString(ticket));
        }
        if (stopLoss != null) {
            sb.append(",").append("stopLoss").append("=").append(objectToString(stopLoss));
        }
        if (takeProfit != null) {
            sb.append(",").append("takeProfit").append("=").append(objectToString(takeProfit));
        }
        // Inherited fields are read through getters because they are declared in the superclass;
        // they always follow the three local fields.
        if (getNotes() != null) {
            sb.append(",").append("notes").append("=").append(objectToString(getNotes()));
        }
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
     * Builds the same text as toString() but never returns more than length characters: a running
     * budget shrinks by every piece appended, and the remainder is handed to objectToString as the
     * limit for each value.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Budgets of 3 or less give an empty string, which also keeps the cut below from calling
        // setLength with a negative size.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<" + ModifyOpenRequestMessage.class.getSimpleName() + "(";
        sb.append(str);
        // The budget may go negative here and further down; only the final check against
        // originalLength decides the real cut.
        length -= str.length();
        if (ticket != null) {
            sb.append("ticket").append("=");
            // Each subtraction equals the label plus its '=', e.g. "ticket=" is 7 characters and
            // "sourceServiceType=" is 18; a renamed label needs its constant changed too.
            length -= 7;
            str = objectToString(ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (stopLoss != null) {
            sb.append(",");
            length -= 1;
            sb.append("stopLoss").append("=");
            length -= 9;
            str = objectToString(stopLoss, length);
            sb.append(str);
            length -= str.length();
        }
        if (takeProfit != null) {
            sb.append(",");
            length -= 1;
            sb.append("takeProfit").append("=");
            length -= 11;
            str = objectToString(takeProfit, length);
            sb.append(str);
            length -= str.length();
        }
        if (getNotes() != null) {
            sb.append(",");
            length -= 1;
            sb.append("notes").append("=");
            length -= 6;
            str = objectToString(getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Hard cut: when the text exceeds the requested length it is trimmed to length minus 3 and
        // ends with "...", giving exactly length characters; e.g. with length 10 the 26-character
        // prefix "<ModifyOpenRequestMessage(" alone already overflows, and the result is
        // "<Modify...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
