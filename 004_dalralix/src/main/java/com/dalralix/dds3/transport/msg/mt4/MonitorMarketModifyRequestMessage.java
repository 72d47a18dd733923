/*
 * Holds a ticket together with stop-loss, take-profit and expiration values as a message, adding
 * four nullable fields to the state inherited from TradingActionMessage. The copy constructor,
 * equals and hashCode cover the same four fields and hand the inherited ones to the superclass, so
 * a copy compares equal to its source and hashes alike. Two text renderings list only the non-null
 * fields as name=value pairs in a fixed order. toString() prints them in full, while toString(int)
 * threads a shrinking character budget through each value and cuts the result to the requested
 * width with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerMonitorMarketModifyRequestMessage.class)
public class MonitorMarketModifyRequestMessage extends TradingActionMessage {
    
    /**
     * Java serialization checks this value against the stream, so changing it makes instances
     * serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 110999999062072577L;

    /**
     * The four fields are boxed so that null can mean unset; null fields are left out of both
     * toString methods, and equals treats a null field as equal only to another null.
     */
    private Long ticket;

    private Double stopLoss;

    private Double takeProfit;

    private Long expiration;

    public MonitorMarketModifyRequestMessage() {
    }

    /**
     * The superclass copy constructor copies the inherited state first, then the four own fields
     * are copied; Long and Double are immutable, so sharing these references cannot let the copy
     * and its source change each other.
     */
    public MonitorMarketModifyRequestMessage(MonitorMarketModifyRequestMessage object) {
        super(object);
        this.ticket = object.ticket;
        this.stopLoss = object.stopLoss;
        this.takeProfit = object.takeProfit;
        this.expiration = object.expiration;
    }

    public Long getTicket() {
        return this.ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    public Double getStopLoss() {
        return this.stopLoss;
    }

    public void setStopLoss(Double stopLoss) {
        this.stopLoss = stopLoss;
    }

    public Double getTakeProfit() {
        return this.takeProfit;
    }

    public void setTakeProfit(Double takeProfit) {
        this.takeProfit = takeProfit;
    }

    public Long getExpiration() {
        return this.expiration;
    }

    public void setExpiration(Long expiration) {
        this.expiration = expiration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
        	return true;
        }
        // Uses instanceof rather than a getClass comparison, so a subclass instance passes this
        // check; a null argument fails it and returns false.
        if (!(o instanceof MonitorMarketModifyRequestMessage)) {
        	return false;
        }
        // Inherited fields are compared first, so two requests with equal own fields but different
        // inherited state are unequal.
        if (!super.equals(o)) {
        	return false;
        }
        MonitorMarketModifyRequestMessage that = (MonitorMarketModifyRequestMessage) o;
        if (this.ticket != null ? !this.ticket.equals(that.ticket) : that.ticket != null) {
        	return false;
        }
        // Double.equals compares bit patterns: two NaN stop losses are equal, but 0.0 and -0.0 are
        // not.
        if (this.stopLoss != null ? !this.stopLoss.equals(that.stopLoss) : that.stopLoss != null) {
        	return false;
        }
        if (this.takeProfit != null ? !this.takeProfit.equals(that.takeProfit) : that.takeProfit != null) {
        	return false;
        }
        if (this.expiration != null ? !this.expiration.equals(that.expiration) : that.expiration != null) {
        	return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects hash alike; a null
        // field adds 0, so with all four null a super hash of 1 becomes 31^4 = 923521, and
        // overflow wraps as ordinary int arithmetic.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ticket != null ? ticket.hashCode() : 0);
        result = prime * result + (stopLoss != null ? stopLoss.hashCode() : 0);
        result = prime * result + (takeProfit != null ? takeProfit.hashCode() : 0);
        result = prime * result + (expiration != null ? expiration.hashCode() : 0);
        return result;
    }

    public String toString() {
    	StringBuilder sb = new StringBuilder();
        sb.append("<MonitorMarketModifyRequestMessage(");
        // ticket is written without a leading comma, so when it is null the next present field's
        // comma follows the parenthesis directly, as in "(,stopLoss=".
        if (ticket != null ) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(ticket));
        }
        if (stopLoss != null ) {
            sb.append(",");
            sb.append("stopLoss");
            sb.append("=");
            sb.append(objectToString(stopLoss));
        }
        if (takeProfit != null ) {
            sb.append(",");
            sb.append("takeProfit");
            sb.append("=");
            sb.append(objectToString(takeProfit));
        }
        if (expiration != null ) {
            sb.append(",");
            sb.append("expiration");
            sb.append("=");
            sb.append(objectToString(expiration));
        }
        if ( getNotes() != null ) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(getNotes()));
        }
        // mode is the only field appended unconditionally, even when getMode() returns null; every
        // other inherited field is skipped when null.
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
     * Produces the same text as toString() but never longer than length characters; a limit of 3
     * or less returns an empty string, which also keeps the final setLength argument from going
     * negative.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit and shrinks by the width of each comma, name, '='
        // and rendered value; whatever remains is passed to objectToString for the next value.
        length++;
        StringBuilder sb = new StringBuilder();
        String s = null;
        s = "<MonitorMarketModifyRequestMessage(";
        sb.append(s);
        // With a limit of 100 the budget is 101, drops to 66 after the 35-character prefix, and to
        // 59 once "ticket=" is charged, before the ticket value is rendered.
        length -= s.length();
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            length -= 7;
            s = objectToString(ticket, length);
            sb.append(s);
            length -= s.length();
        }
        if (stopLoss != null) {
            sb.append(",");
            length--;
            sb.append("stopLoss");
            sb.append("=");
            // Each deduction must match the literal text appended, here 1 for the comma and 9 for
            // "stopLoss="; the counts need to change in step with any renamed label.
            length -= 9;
            s = objectToString(stopLoss, length);
            sb.append(s);
            length -= s.length();
        }
        if (takeProfit != null) {
            sb.append(",");
            length--;
            sb.append("takeProfit");
            sb.append("=");
            length -= 11;
            s = objectToString(takeProfit, length);
            sb.append(s);
            length -= s.length();
        }
        if (expiration != null) {
            sb.append(",");
            length--;
            sb.append("expiration");
            sb.append("=");
            length -= 11;
            s = objectToString(expiration, length);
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
        // mode is charged on every call, since its comma, "mode=" and value are always written.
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
        sb.append(")>");
        length -= 2;
        // The final cut tests the builder's real length rather than the budget: with a limit of 40
        // and longer text, the text is cut to 37 characters and "..." is added, giving exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
