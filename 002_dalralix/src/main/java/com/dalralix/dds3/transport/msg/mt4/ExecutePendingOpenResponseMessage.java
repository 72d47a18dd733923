/*
 * Carries the result of executing a pending open: a ticket, executed price and amount, commission,
 * a Status outcome and a text message, on top of the fields inherited from TradingActionMessage.
 * Values are nullable properties filled through setters or copied by the copy constructor. equals
 * and hashCode first defer to the superclass and then fold in the six own fields in the same
 * order, so the two stay consistent. Both toString forms list only non-null fields, own fields
 * first and inherited ones after. The int form also keeps a running character budget and cuts the
 * result to the requested length.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Ties this message type to the DirectInvocationHandlerExecutePendingOpenResponseMessage class
 * through the DirectHandler annotation from the binary protocol package.
 */
@DirectHandler(DirectInvocationHandlerExecutePendingOpenResponseMessage.class)
public class ExecutePendingOpenResponseMessage extends TradingActionMessage {


    /**
     * Identifies the class version to Java serialization; changing it makes instances written with
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 110999998656776435L;
    /**
     * All fields are boxed or reference types, so null means unset: toString skips null fields and
     * equals treats null as equal only to null.
     */
    private Long ticket;
    private Double priceExecuted;
    private Double amountExecuted;
    private Double commission;
    private Status status;
    private String message;

    /**
     * Leaves every own field null; callers fill them through the setters.
     */
    public ExecutePendingOpenResponseMessage(){}

    /**
     * The superclass constructor copies the inherited fields. The own fields are Long, Double,
     * String and the Status enum, all immutable, so sharing the references leaves the copy
     * independent of the source at this level.
     */
    public ExecutePendingOpenResponseMessage(ExecutePendingOpenResponseMessage object){
        super(object);
        this.ticket = object.ticket;
        this.priceExecuted = object.priceExecuted;
        this.amountExecuted = object.amountExecuted;
        this.commission = object.commission;
        this.status = object.status;
        this.message = object.message;
    }


    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    public Double getPriceExecuted() {
        return priceExecuted;
    }

    public void setPriceExecuted(Double priceExecuted) {
        this.priceExecuted = priceExecuted;
    }

    public Double getAmountExecuted() {
        return amountExecuted;
    }

    public void setAmountExecuted(Double amountExecuted) {
        this.amountExecuted = amountExecuted;
    }

    public Double getCommission() {
        return commission;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Two messages are equal only when the other is an ExecutePendingOpenResponseMessage,
     * superclass equality holds and all six own fields match null-safely. Double fields compare
     * with Double.equals, so two NaN prices are equal while 0.0 and -0.0 are not.
     */
    @Override
    public boolean equals(Object o){
        if(this == o) return true;
        if(!(o instanceof ExecutePendingOpenResponseMessage)) return false;
        if(!super.equals(o)) return false;
        ExecutePendingOpenResponseMessage that = (ExecutePendingOpenResponseMessage) o;
        if(ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;
        if(priceExecuted != null ? !priceExecuted.equals(that.priceExecuted) : that.priceExecuted != null) return false;
        if(amountExecuted != null ? !amountExecuted.equals(that.amountExecuted) : that.amountExecuted != null) return false;
        if(commission != null ? !commission.equals(that.commission) : that.commission != null) return false;
        if(status != null ? !status.equals(that.status) : that.status != null) return false;
        if(message != null ? !message.equals(that.message) : that.message != null) return false;
        return true;
    }

    /**
     * Starts from the superclass hash and folds in each own field with multiplier 31, using 0 for
     * null, in the same order as equals checks them. With every own field null the result is
     * super.hashCode() times 31^6, wrapped to int.
     */
    @Override
    public int hashCode(){
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ticket == null) ? 0 : ticket.hashCode());
        result = prime * result + ((priceExecuted == null) ? 0 : priceExecuted.hashCode());
        result = prime * result + ((amountExecuted == null) ? 0 : amountExecuted.hashCode());
        result = prime * result + ((commission == null) ? 0 : commission.hashCode());
        result = prime * result + ((status == null) ? 0 : status.hashCode());
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        return result;
    }

    /**
     * Writes "<ExecutePendingOpenResponseMessage(" and then name=value pairs for non-null fields
     * only, closed by ")>". Values are rendered by the inherited objectToString.
     */
    public String toString(){
        StringBuilder sb = new StringBuilder();

        sb.append("<ExecutePendingOpenResponseMessage(");
        // ticket is written without a leading comma; every later field adds a comma before its
        // name.
        if(this.ticket != null){
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(this.ticket));
        }
        if(this.priceExecuted != null){
            sb.append(",");
            sb.append("priceExecuted");
            sb.append("=");
            sb.append(objectToString(this.priceExecuted));
        }
        if(this.amountExecuted != null){
            sb.append(",");
            sb.append("amountExecuted");
            sb.append("=");
            sb.append(objectToString(this.amountExecuted));
        }
        if(this.commission != null){
            sb.append(",");
            sb.append("commission");
            sb.append("=");
            sb.append(objectToString(this.commission));
        }
        if(this.status != null){
            sb.append(",");
            sb.append("status");
            sb.append("=");
            sb.append(objectToString(this.status));
        }
        if(this.message != null){
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(this.message));
        }
        // Inherited fields follow the own fields, from notes to counter, and are read through
        // their getters.
        if(this.getNotes() != null){
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(this.getNotes()));
        }
        if(this.getSynchRequestId() != null){
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if(this.getUserId() != null){
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if(this.getRequestId() != null){
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if(this.getAccountLoginId() != null){
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if(this.getSourceNode() != null){
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if(this.getSourceServiceType() != null){
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if(this.getTimestamp() != null){
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if(this.getCounter() != null){
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() but under a character budget. The header and each
     * non-null field's comma and label are subtracted from length, and what remains is passed to
     * objectToString as the limit for that value. A result longer than the request is cut to
     * exactly length characters ending in "...".
     */
    public String toString(int length){
        int originalLength = length;
        // A limit of 3 or less cannot hold even the "..." marker, so the result is empty.
        if(length <= 3){
            return "";
        }
        length++;
        String str;
        StringBuilder sb = new StringBuilder();
        str = "<ExecutePendingOpenResponseMessage(";
        sb.append(str);
        // Example: for toString(40) the budget becomes 41, and the 35-character header leaves 6.
        // With ticket set, "ticket=" takes 7 more, so objectToString gets -1 as the limit for the
        // ticket value.
        length -= str.length();
        if(this.ticket != null){
            sb.append("ticket");
            sb.append("=");
            // Each subtracted constant is the length of the label plus "=", so "ticket=" is 7 and
            // "priceExecuted=" is 14, and each comma costs 1. Renaming a label requires changing
            // its constant too.
            length -= 7;
            // The budget passed here can already be zero or negative when earlier fields used it
            // up; the final length check still bounds the returned string.
            str = objectToString(this.ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.priceExecuted != null){
            sb.append(",");
            length -= 1;
            sb.append("priceExecuted");
            sb.append("=");
            length -= 14;
            str = objectToString(this.priceExecuted, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.amountExecuted != null){
            sb.append(",");
            length -= 1;
            sb.append("amountExecuted");
            sb.append("=");
            length -= 15;
            str = objectToString(this.amountExecuted, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.commission != null){
            sb.append(",");
            length -= 1;
            sb.append("commission");
            sb.append("=");
            length -= 11;
            str = objectToString(this.commission, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.status != null){
            sb.append(",");
            length -= 1;
            sb.append("status");
            sb.append("=");
            length -= 7;
            str = objectToString(this.status, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.message != null){
            sb.append(",");
            length -= 1;
            sb.append("message");
            sb.append("=");
            length -= 8;
            str = objectToString(this.message, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getNotes() != null){
            sb.append(",");
            length -= 1;
            sb.append("notes");
            sb.append("=");
            length -= 6;
            str = objectToString(this.getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getSynchRequestId() != null){
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getUserId() != null){
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getRequestId() != null){
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getAccountLoginId() != null){
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getSourceNode() != null){
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getSourceServiceType() != null){
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getTimestamp() != null){
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getCounter() != null){
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Only an over-long result is cut: it keeps originalLength - 3 characters and appends
        // "...". So toString(40) on a longer message returns exactly 40 characters, the last three
        // being dots, while a result that fits is returned whole.
        if(sb.length() > originalLength){
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }


}
