/*
 * Carries the ticket returned for a modify request, adding one nullable field to the result state
 * inherited from TradingActionResponseMessage. The copy constructor, equals and hashCode all
 * include the ticket and pass the inherited fields to the superclass, so the three stay
 * consistent. toString() lists every non-null field as name=value in a fixed order, and
 * toString(int) renders the same text within a character limit by charging each label and value
 * against a running budget, then truncating with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerMonitorMarketModifyResponceMessage.class)
public class MonitorMarketModifyResponceMessage extends TradingActionResponseMessage {
    
    /**
     * Changing this value breaks deserialization of instances written under the current value.
     */
    private static final long serialVersionUID = 110999999263925005L;

    /**
     * Null means no ticket: it is then left out of both renderings, and equals treats it as equal
     * only to another null ticket.
     */
    private Long ticket;

    public MonitorMarketModifyResponceMessage() {
    }

    /**
     * Inherited state is copied by the superclass copy constructor, then the ticket reference is
     * copied; Long is immutable, so the copy and its source cannot affect each other through it.
     */
    public MonitorMarketModifyResponceMessage(MonitorMarketModifyResponceMessage object) {
        super(object);
        this.ticket = object.ticket;
    }

    public Long getTicket() {
        return this.ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
        	return true;
        }
        // instanceof lets subclass instances pass this check, and a null argument returns false
        // here.
        if (!(o instanceof MonitorMarketModifyResponceMessage)) {
        	return false;
        }
        // The superclass compares the inherited fields, such as the result and message, before the
        // ticket is checked.
        if (!super.equals(o)) {
        	return false;
        }
        MonitorMarketModifyResponceMessage that = (MonitorMarketModifyResponceMessage) o;
        if (this.ticket != null ? !this.ticket.equals(that.ticket) : that.ticket != null) {
        	return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with the ticket as 31 * super + ticket hash; for example a
        // super hash of 1 and ticket 5 gives 36, and a null ticket gives 31.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ticket != null ? ticket.hashCode() : 0);
        return result;
    }

    public String toString() {
    	StringBuilder sb = new StringBuilder();
        sb.append("<MonitorMarketModifyResponceMessage(");
        // The ticket has no leading comma, so when it is null the following field's comma sits
        // right after the opening parenthesis.
        if (ticket != null ) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(ticket));
        }
        if ( getResponseResult() != null ) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(getResponseResult()));
        }
        if ( getMessage() != null ) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(getMessage()));
        }
        if ( getNotes() != null ) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(getNotes()));
        }
        // mode is written even when null, unlike every other inherited field, which is skipped
        // when null.
        sb.append(",");
        sb.append("mode");
        sb.append("=");
        sb.append(objectToString(getMode()));
        if ( getSynchRequestId() != null ) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if ( getUserId() != null ) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if ( getRequestId() != null ) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if ( getAccountLoginId() != null ) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if ( getSourceNode() != null ) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if ( getSourceServiceType() != null ) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if ( getTimestamp() != null ) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if ( getCounter() != null ) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns at most length characters of the toString() text; limits of 3 or less return an
     * empty string, so originalLength - 3 below is never negative.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit and loses the width of every comma, label and
        // value as they are appended; objectToString receives whatever is left for each value.
        length++;
        StringBuilder sb = new StringBuilder();
        String s = null;
        s = "<MonitorMarketModifyResponceMessage(";
        sb.append(s);
        // The prefix is 36 characters, so a limit of 100 leaves 101 - 36 = 65, and 58 once
        // "ticket=" is charged.
        length -= s.length();
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            length -= 7;
            s = objectToString(ticket, length);
            sb.append(s);
            length -= s.length();
        }
        if ( getResponseResult() != null ) {
        	sb.append(",");
        	length--;
            sb.append("responseResult");
            sb.append("=");
            // "responseResult=" is 15 characters; each deduction has to equal the appended label's
            // length plus 1 for the comma.
            length -= 15;
        	s = objectToString(getResponseResult(), length);
        	sb.append(s);
        	length -= s.length();
        }
        if ( getMessage() != null ) {
        	sb.append(",");
        	length--;
            sb.append("message");
            sb.append("=");
            length -= 8;
        	s = objectToString(getMessage(), length);
        	sb.append(s);
        	length -= s.length();
        }
        if ( getNotes() != null ) {
        	sb.append(",");
        	length--;
            sb.append("notes");
            sb.append("=");
            length -= 6;
        	s = objectToString(getNotes(), length);
        	sb.append(s);
        	length -= s.length();
        }
        sb.append(",");
        length--;
        sb.append("mode");
        sb.append("=");
        length -= 5;
        s = objectToString(getMode(), length);
        sb.append(s);
        length -= s.length();
        if ( getSynchRequestId() != null ) {
        	sb.append(",");
        	length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
        	s = objectToString(getSynchRequestId(), length);
        	sb.append(s);
        	length -= s.length();
        }
        if ( getUserId() != null ) {
        	sb.append(",");
        	length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
        	s = objectToString(getUserId(), length);
        	sb.append(s);
        	length -= s.length();
        }
        if ( getRequestId() != null ) {
        	sb.append(",");
        	length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
        	s = objectToString(getRequestId(), length);
        	sb.append(s);
        	length -= s.length();
        }
        if ( getAccountLoginId() != null ) {
        	sb.append(",");
        	length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
        	s = objectToString(getAccountLoginId(), length);
        	sb.append(s);
        	length -= s.length();
        }
        if ( getSourceNode() != null ) {
        	sb.append(",");
        	length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
        	s = objectToString(getSourceNode(), length);
        	sb.append(s);
        	length -= s.length();
        }
        if ( getSourceServiceType() != null ) {
        	sb.append(",");
        	length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
        	s = objectToString(getSourceServiceType(), length);
        	sb.append(s);
        	length -= s.length();
        }
        if ( getTimestamp() != null ) {
        	sb.append(",");
        	length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
        	s = objectToString(getTimestamp(), length);
        	sb.append(s);
        	length -= s.length();
        }
        if ( getCounter() != null ) {
        	sb.append(",");
        	length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
        	s = objectToString(getCounter(), length);
        	sb.append(s);
        	length -= s.length();
        }
        // The final deduction for ")>" is made after the last value has been rendered, so no value
        // is budgeted with it in mind.
        sb.append(")>");
        length -= 2;
        // Only the builder's actual length decides truncation: longer text is cut to limit minus 3
        // and ends with "...", so the result is then exactly the limit, for example 30 characters
        // for a limit of 30.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
