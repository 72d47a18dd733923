/*
 * A message that adds five nullable values (a ticket, a price, a stop loss, a take profit and an
 * expiration) to the state it inherits from TradingActionMessage. The copy constructor, equals and
 * hashCode each start with the superclass and then handle the five own fields, so a new field must
 * be added in all three places. The two toString methods write the same fields in the same order:
 * own fields, then notes, mode and the inherited identifying and timing fields. The int overload
 * also keeps a character budget and cuts the text to a given length.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerMonitorPendingModifyRequestMessage.class)
public class MonitorPendingModifyRequestMessage extends TradingActionMessage {
    /**
     * Java serialization compares this value when reading an object back, so changing it makes
     * instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 111000001992062870L;
    
    /**
     * All five values are boxed, so each may be null; both toString methods skip null values, and
     * equals treats null as equal only to null.
     */
    private Long ticket;
    private Double price;
    private Double stopLoss;
    private Double takeProfit;    
    private Long expiration;

    public MonitorPendingModifyRequestMessage () {
    }
    
    /**
     * Inherited state is copied by the superclass copy constructor first, then the five references
     * are shared; Long and Double are immutable, so sharing them does not link the two objects.
     */
    public MonitorPendingModifyRequestMessage (MonitorPendingModifyRequestMessage object) {
        super(object);
        this.ticket = object.ticket;
        this.price = object.price;
        this.stopLoss = object.stopLoss;
        this.takeProfit = object.takeProfit;
        this.expiration = object.expiration;
    }

    public Long getTicket() {
        return this.ticket;
    }
    
    public void setTicket(Long value) {
        this.ticket = value;
    }
    
    public Double getPrice() {
        return this.price;
    }
    
    public void setPrice(Double value) {
        this.price = value;
    }
    
    public Double getStopLoss() {
        return this.stopLoss;
    }
    
    public void setStopLoss(Double value) {
        this.stopLoss = value;
    }
    
    public Double getTakeProfit() {
        return this.takeProfit;
    }
    
    public void setTakeProfit(Double value) {
        this.takeProfit = value;
    }

    public Long getExpiration() {
        return this.expiration;
    }
    
    public void setExpiration(Long value) {
        this.expiration = value;
    }

    @Override
    public boolean equals (Object o) {
        if (this == o) return true;
        if (!(o instanceof MonitorPendingModifyRequestMessage)) return false;
        if (!super.equals(o)) return false;

        MonitorPendingModifyRequestMessage that = (MonitorPendingModifyRequestMessage) o;
        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)
            return false;
        if (price != null ? !price.equals(that.price) : that.price != null)
            return false;
        if (stopLoss != null ? !stopLoss.equals(that.stopLoss) : that.stopLoss != null)
            return false;
        if (takeProfit != null ? !takeProfit.equals(that.takeProfit) : that.takeProfit != null)
            return false;
        if (expiration != null ? !expiration.equals(that.expiration) : that.expiration != null)
            return false;

        return true;
    }

    @Override
    public int hashCode () {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ticket != null) ? ticket.hashCode() : 0);
        result = prime * result + ((price != null) ? price.hashCode() : 0);
        result = prime * result + ((stopLoss != null) ? stopLoss.hashCode() : 0);
        result = prime * result + ((takeProfit != null) ? takeProfit.hashCode() : 0);
        result = prime * result + ((expiration != null) ? expiration.hashCode() : 0);
        return result;
    }

    @Override
    public String toString () {
        StringBuilder sb = new StringBuilder();
        sb.append("<MonitorPendingModifyRequestMessage(");
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(ticket));
        }
        if (price != null) {
            sb.append(",");
            sb.append("price");
            sb.append("=");
            sb.append(objectToString(price));
        }
        if (stopLoss != null) {
            sb.append(",");
            sb.append("stopLoss");
            sb.append("=");
            sb.append(objectToString(stopLoss));
        }
        if (takeProfit != null) {
            sb.append(",");
            sb.append("takeProfit");
            sb.append("=");
            sb.append(objectToString(takeProfit));
        }
        if (expiration != null) {
            sb.append(",");
            sb.append("expiration");
            sb.append("=");
            sb.append(objectToString(expiration));
        }
        if (getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(getNotes()));
        }
        sb.append(",");
        sb.append("mode");
        sb.append("=");
        sb.append(objectToString(getMode()));
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString (int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        StringBuilder sb;
        String str;
        // From here length is a running budget: each label and each rendered value is subtracted
        // from it, and what remains is passed to objectToString for the next value.
        length += 1;
        sb = new StringBuilder();
        str = "<MonitorPendingModifyRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            // 7 is the length of "ticket=". The ticket is the first field, so no comma is charged
            // for it.
            length -= 7;
            str = objectToString(ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (price != null) {
            sb.append(",");
            // Each later field is charged 1 for its comma and then the length of its name plus
            // "=", here 6 for "price=".
            length -= 1;
            sb.append("price");
            sb.append("=");
            length -= 6;
            str = objectToString(price, length);
            sb.append(str);
            length -= str.length();
        }
        if (stopLoss != null) {
            sb.append(",");
            length -= 1;
            sb.append("stopLoss");
            sb.append("=");
            length -= 9;
            str = objectToString(stopLoss, length);
            sb.append(str);
            length -= str.length();
        }
        if (takeProfit != null) {
            sb.append(",");
            length -= 1;
            sb.append("takeProfit");
            sb.append("=");
            length -= 11;
            str = objectToString(takeProfit, length);
            sb.append(str);
            length -= str.length();
        }
        if (expiration != null) {
            sb.append(",");
            length -= 1;
            sb.append("expiration");
            sb.append("=");
            length -= 11;
            str = objectToString(expiration, length);
            sb.append(str);
            length -= str.length();
        }
        if (getNotes() != null) {
            sb.append(",");
            length -= 1;
            sb.append("notes");
            sb.append("=");
            length -= 6;
            str = objectToString(getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        // Mode is written unconditionally, as in toString(), so its comma and "mode=" are always
        // charged.
        sb.append(",");
        length -= 1;
        sb.append("mode");
        sb.append("=");
        length -= 5;
        str = objectToString(getMode(), length);
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Whether to cut is decided from the actual builder length, not from the running budget.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
