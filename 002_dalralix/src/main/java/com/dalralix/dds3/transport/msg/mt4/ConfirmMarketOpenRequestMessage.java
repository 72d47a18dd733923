/*
 * Carries a transaction id and a ticket on top of the fields inherited from TradingActionMessage,
 * and gives the message value equality and two text forms. equals and hashCode first defer to the
 * superclass and then fold in the two local fields, so a new field must be added to both. toString
 * lists every non-null field, local ones before inherited ones. toString(int) builds the same text
 * against a character budget and cuts it to that limit. The annotation names the handler class for
 * direct field access.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerConfirmMarketOpenRequestMessage.class)
public class ConfirmMarketOpenRequestMessage extends TradingActionMessage {

    private static final long serialVersionUID = 110999999231255991L;

    /**
     * Both fields are boxed and may stay null; a null field is left out of both text forms and in
     * equals matches only another null.
     */
    private Long transactionId;
    private Long ticket;

    public ConfirmMarketOpenRequestMessage() {
        super();
    }

    /**
     * Copy constructor: the superclass copies the inherited fields, then the two Long references
     * are shared, which is enough because Long values are immutable.
     */
    public ConfirmMarketOpenRequestMessage(ConfirmMarketOpenRequestMessage object) {
        super(object);
        this.transactionId = object.transactionId;
        this.ticket = object.ticket;
    }

 // ------- getters and setters ---------

    /**
     * @return the transactionId
     */
    public Long getTransactionId() {
        return this.transactionId;
    }

    /**
     * @param transactionId the transactionId to set
     */
    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * @return the ticket
     */
    public Long getTicket() {
        return this.ticket;
    }

    /**
     * @param ticket the ticket to set
     */
    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

 // ------- aux methods ---------

    @Override
    public boolean equals(Object o) {
        // Two messages are equal if they are the same object, or if the other is an instance of
        // this class, passes super.equals and has null-safe equal transactionId and ticket,
        // checked in that order; a subclass instance also passes the instanceof test.
        if (this == o) {
            return true;
        }

        if (!(o instanceof ConfirmMarketOpenRequestMessage)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        ConfirmMarketOpenRequestMessage that = (ConfirmMarketOpenRequestMessage) o;
        if (this.transactionId != null ? !this.transactionId.equals(that.transactionId) : that.transactionId != null) {
            return false;
        }

        if (this.ticket != null ? !this.ticket.equals(that.ticket) : that.ticket != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and applies result = 31 * result + fieldHash for each
        // local field, with 0 for null, so messages that are equal under equals hash alike.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.transactionId != null) ? this.transactionId.hashCode() : 0);
        result = prime * result + ((this.ticket != null) ? this.ticket.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // transactionId is the first candidate field and is written without a leading comma; each
        // later field writes a comma before its name=value pair.
        sb.append("<ConfirmMarketOpenRequestMessage(");

        if (this.transactionId != null) {
            sb.append("transactionId");
            sb.append("=");
            sb.append(objectToString(this.transactionId));
        }

        if (this.ticket != null) {
            sb.append(",");
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(this.ticket));
        }

        // Inherited fields are read through their getters and always follow the local fields, in
        // this fixed order.
        if (this.getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(this.getNotes()));
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }

        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }

        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // A limit of 3 or less gives an empty string; any other limit gives a result no longer
        // than the limit, ending in "..." when it had to be cut.
        final int originalLength = length;
        if (length <= 3) {
            return "";
        }

        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<ConfirmMarketOpenRequestMessage(";
        sb.append(str);
        // length becomes a running budget: each header, comma and name= prefix is subtracted by
        // its character count, and what remains is passed to objectToString for the next value.
        // For a limit of 100 the budget starts at 101, drops to 101 - 33 = 68 after the header and
        // to 68 - 14 = 54 before transactionId.
        length -= str.length();

        if (this.transactionId != null) {
            sb.append("transactionId");
            sb.append("=");
            // 14 is the length of "transactionId="; each later constant is likewise the field
            // name's length plus one for the equals sign.
            length -= 14;
            str = objectToString(this.transactionId, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.ticket != null) {
            sb.append(",");
            length--;
            sb.append("ticket");
            sb.append("=");
            length -= 7;
            str = objectToString(this.ticket, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getNotes() != null) {
            sb.append(",");
            length--;
            sb.append("notes");
            sb.append("=");
            length -= 6;
            str = objectToString(this.getNotes(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;
        // Cuts the text to originalLength - 3 characters and appends "...", so the result is
        // exactly originalLength long. With a limit of 20 the 33-character header alone overflows,
        // and the output is "<ConfirmMarketOpe...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
