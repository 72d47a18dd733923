/*
 * Holds a ticket plus trigger price, stop loss, take profit and expiration date for a pending
 * modification, together with the fields inherited from TradingActionMessage. Fields are nullable
 * properties filled through setters or the copy constructor. equals and hashCode defer to the
 * superclass first and then fold in the five own fields in the same order. The plain toString
 * lists non-null fields, own ones before inherited ones. toString(int) does the same under a
 * character budget and shortens the result with "..." when it runs over.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Date;

/**
 * Binds this message type to the DirectInvocationHandlerModifyPendingRequestMessage class through
 * the DirectHandler annotation.
 */
@DirectHandler(DirectInvocationHandlerModifyPendingRequestMessage.class)
public class ModifyPendingRequestMessage extends TradingActionMessage {


    /**
     * Identifies the class version to Java serialization; changing it makes instances written with
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 110999998598077934L;
    private Long ticket;
    private Double priceTrigger;
    private Double stopLoss;
    private Double takeProfit;
    /**
     * expirationDate is a mutable java.util.Date held by reference. The getter, setter and copy
     * constructor all pass the same instance, so calling setTime on it changes every message
     * sharing it.
     */
    private Date expirationDate;

    /**
     * Leaves every own field null; callers fill them through the setters.
     */
    public ModifyPendingRequestMessage(){}

    /**
     * Copies inherited fields through the superclass constructor and own fields by reference. The
     * Long and Double values are immutable, but the Date is the same object in both messages.
     */
    public ModifyPendingRequestMessage(ModifyPendingRequestMessage object){
        super(object);
        this.ticket = object.ticket;
        this.priceTrigger = object.priceTrigger;
        this.stopLoss = object.stopLoss;
        this.takeProfit = object.takeProfit;
        this.expirationDate = object.expirationDate;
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

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Equal only when the other object is a ModifyPendingRequestMessage, superclass equality holds
     * and all five own fields match null-safely. Date.equals compares milliseconds, and
     * Double.equals treats two NaN values as equal but 0.0 and -0.0 as different.
     */
    @Override
    public boolean equals(Object o){
        if(this == o) return true;
        if(!(o instanceof ModifyPendingRequestMessage)) return false;
        if(!super.equals(o)) return false;
        ModifyPendingRequestMessage that = (ModifyPendingRequestMessage) o;
        if(ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;
        if(priceTrigger != null ? !priceTrigger.equals(that.priceTrigger) : that.priceTrigger != null) return false;
        if(stopLoss != null ? !stopLoss.equals(that.stopLoss) : that.stopLoss != null) return false;
        if(takeProfit != null ? !takeProfit.equals(that.takeProfit) : that.takeProfit != null) return false;
        if(expirationDate != null ? !expirationDate.equals(that.expirationDate) : that.expirationDate != null) return false;
        return true;
    }

    /**
     * Combines the superclass hash with the five own fields, 31 per step and 0 for null, matching
     * the fields equals compares. With all own fields null it is super.hashCode() times 31^5,
     * wrapped to int. Because the Date's hash depends on its time, changing a shared Date also
     * changes this message's hash.
     */
    @Override
    public int hashCode(){
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ticket == null) ? 0 : ticket.hashCode());
        result = prime * result + ((priceTrigger == null) ? 0 : priceTrigger.hashCode());
        result = prime * result + ((stopLoss == null) ? 0 : stopLoss.hashCode());
        result = prime * result + ((takeProfit == null) ? 0 : takeProfit.hashCode());
        result = prime * result + ((expirationDate == null) ? 0 : expirationDate.hashCode());
        return result;
    }

    /**
     * Writes "<ModifyPendingRequestMessage(" and then name=value pairs for non-null fields, closed
     * by ")>". ticket comes first without a comma, then the other own fields, then the inherited
     * ones from notes to counter.
     */
    public String toString(){
        StringBuilder sb = new StringBuilder();

        sb.append("<ModifyPendingRequestMessage(");
        if(this.ticket != null){
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(this.ticket));
        }
        if(this.priceTrigger != null){
            sb.append(",");
            sb.append("priceTrigger");
            sb.append("=");
            sb.append(objectToString(this.priceTrigger));
        }
        if(this.stopLoss != null){
            sb.append(",");
            sb.append("stopLoss");
            sb.append("=");
            sb.append(objectToString(this.stopLoss));
        }
        if(this.takeProfit != null){
            sb.append(",");
            sb.append("takeProfit");
            sb.append("=");
            sb.append(objectToString(this.takeProfit));
        }
        if(this.expirationDate != null){
            sb.append(",");
            sb.append("expirationDate");
            sb.append("=");
            // The date is rendered by the inherited objectToString, so its text form depends on
            // that method.
            sb.append(objectToString(this.expirationDate));
        }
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
     * Produces the same text as toString() under a budget. The header, each comma and each label
     * with its "=" are subtracted, and the remainder is handed to objectToString as the limit for
     * the next value.
     */
    public String toString(int length){
        int originalLength = length;
        // Lengths of 3 or less return an empty string because the "..." marker alone needs 3
        // characters.
        if(length <= 3){
            return "";
        }
        length++;
        String str;
        StringBuilder sb = new StringBuilder();
        str = "<ModifyPendingRequestMessage(";
        sb.append(str);
        // Example: toString(50) raises the budget to 51, and the 29-character header leaves 22.
        // With ticket and priceTrigger set, "ticket=" takes 7, and after the ticket value
        // ",priceTrigger=" takes 14 more.
        length -= str.length();
        if(this.ticket != null){
            sb.append("ticket");
            sb.append("=");
            length -= 7;
            str = objectToString(this.ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.priceTrigger != null){
            sb.append(",");
            length -= 1;
            sb.append("priceTrigger");
            sb.append("=");
            // 13 is "priceTrigger=", 9 is "stopLoss=", 11 is "takeProfit=" and 15 is
            // "expirationDate=". Each constant is the label plus "=" and must change with its
            // label.
            length -= 13;
            str = objectToString(this.priceTrigger, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.stopLoss != null){
            sb.append(",");
            length -= 1;
            sb.append("stopLoss");
            sb.append("=");
            length -= 9;
            str = objectToString(this.stopLoss, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.takeProfit != null){
            sb.append(",");
            length -= 1;
            sb.append("takeProfit");
            sb.append("=");
            length -= 11;
            str = objectToString(this.takeProfit, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.expirationDate != null){
            sb.append(",");
            length -= 1;
            sb.append("expirationDate");
            sb.append("=");
            length -= 15;
            // The budget may be zero or negative here if earlier values used it up; the final
            // check still caps the result.
            str = objectToString(this.expirationDate, length);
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
        // An over-long builder is cut to originalLength - 3 characters and ends with "...", so
        // toString(50) on a long message returns exactly 50 characters. Text within the limit is
        // returned unchanged.
        if(sb.length() > originalLength){
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }


}
