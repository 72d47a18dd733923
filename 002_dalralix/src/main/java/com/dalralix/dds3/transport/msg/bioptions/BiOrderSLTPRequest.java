/*
 * Carries an order id with optional stop-loss and take-profit prices inside a ProtocolMessage that
 * also implements BiopMessage. The Long constructor sets only the id; the two prices stay null
 * until their setters are called. equals and hashCode compare prices by numeric value rather than
 * by BigDecimal scale, and both also include the superclass state. toString writes the non-null
 * own and inherited fields. toString(int) writes the same fields while passing a shrinking length
 * budget to objectToString, then trims the result to the limit.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.biop.BiopMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerBiOrderSLTPRequest.class)
public
class BiOrderSLTPRequest extends ProtocolMessage implements BiopMessage {

    private static final long serialVersionUID = 111000001644710928L;
    /**
     * A Long rather than a long, so an unset id is null. equals, hashCode and both toString
     * methods all handle that null.
     */
    private Long orderId;
    /**
     * Null means no stop-loss is set. Like takeProfit, it is compared by value, not by scale.
     */
    private BigDecimal stopLoss;
    private BigDecimal takeProfit;

    public BiOrderSLTPRequest(Long orderId) {
        setOrderId(orderId);
    }

    /**
     * Leaves all three own fields null, and the inherited fields as the superclass no-argument
     * constructor sets them.
     */
    protected BiOrderSLTPRequest() {
    }

    /**
     * The superclass copy constructor copies the inherited state. The three own fields hold
     * immutable Long and BigDecimal values, so sharing their references cannot let a later change
     * in one message reach the other.
     */
    public BiOrderSLTPRequest (BiOrderSLTPRequest object) {
        super(object);
        this.orderId = object.orderId;
        this.stopLoss = object.stopLoss;
        this.takeProfit = object.takeProfit;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getStopLoss() {
        return stopLoss;
    }

    public void setStopLoss(BigDecimal stopLoss) {
        this.stopLoss = stopLoss;
    }

    public BigDecimal getTakeProfit() {
        return takeProfit;
    }

    public void setTakeProfit(BigDecimal takeProfit) {
        this.takeProfit = takeProfit;
    }

    /**
     * Uses instanceof, so an instance of a subclass can compare equal, and checks the superclass
     * fields first. Ids compare with Long.equals. Prices compare with compareTo, so 1.5 and 1.50
     * are equal here, although BigDecimal.equals would call them different because their scales
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BiOrderSLTPRequest)) return false;
        if (!super.equals(o)) return false;

        BiOrderSLTPRequest that = (BiOrderSLTPRequest) o;

        if (this.orderId != null) {
            if (!this.orderId.equals(that.orderId)) return false;
        } else if (that.orderId != null) return false;
        if (this.stopLoss != null) {
            // that.stopLoss is tested for null before compareTo, which would throw a
            // NullPointerException on a null argument.
            if (that.stopLoss == null || this.stopLoss.compareTo(that.stopLoss) != 0) return false;
        } else if (that.stopLoss != null) return false;
        if (this.takeProfit != null) {
            if (that.takeProfit == null || this.takeProfit.compareTo(that.takeProfit) != 0) return false;
        } else if (that.takeProfit != null) return false;
        return true;
    }

    /**
     * stripTrailingZeros makes prices of equal value hash alike, keeping hashCode consistent with
     * the compareTo-based equals. For example, 1.50 (unscaled 150, scale 2) and 1.5 (unscaled 15,
     * scale 1) both become 1.5 before hashing. Null fields add 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (orderId != null ? orderId.hashCode() : 0);
        result = prime * result + (stopLoss != null ? stopLoss.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (takeProfit != null ? takeProfit.stripTrailingZeros().hashCode() : 0);
        return result;
    }



    /**
     * Fields appear in this order: orderId, stopLoss, takeProfit, then the inherited ones. Null
     * fields are skipped, and only orderId has no comma before it.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<BiOrderSLTPRequest(");
        if (orderId != null) {
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(orderId));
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

    /**
     * Any limit of 3 or less returns the empty string. This keeps the later
     * setLength(maxLengthOriginal - 3) from ever receiving a negative length.
     */
    @Override
    public String toString(int maxLength) {

        int maxLengthOriginal = maxLength;
        if(maxLength <= 3){
            return "";
        }

        // The budget starts one above the limit. Every append below subtracts its own length, so
        // each objectToString call receives only what is left after the text written before it.
        maxLength = maxLength + 1;
        final StringBuilder sb = new StringBuilder();
        String str = "<BiOrderSLTPRequest(";
        sb.append(str);
        maxLength -= str.length();
        if (orderId != null) {
            sb.append("orderId");
            sb.append("=");

            // 8 is the length of "orderId=".
            maxLength -= 8;
            str = objectToString(orderId,maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (stopLoss != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("stopLoss");
            sb.append("=");

            // One for the comma, then 9 for "stopLoss=".
            maxLength -= 9;
            str = objectToString(stopLoss,maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (takeProfit != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("takeProfit");
            sb.append("=");

            // One for the comma, then 11 for "takeProfit=".
            maxLength -= 11;
            str = objectToString(takeProfit,maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("synchRequestId");
            sb.append("=");

            maxLength -= 15;
            str = objectToString(getSynchRequestId(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("userId");
            sb.append("=");

            maxLength -= 7;
            str = objectToString(getUserId(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("requestId");
            sb.append("=");

            maxLength -= 10;
            str = objectToString(getRequestId(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("accountLoginId");
            sb.append("=");

            maxLength -= 15;
            str = objectToString(getAccountLoginId(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("sourceNode");
            sb.append("=");

            maxLength -= 11;
            str = objectToString(getSourceNode(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("sourceServiceType");
            sb.append("=");

            // 18 is the length of "sourceServiceType=". Each field's subtraction must match the
            // text it appends, or every later budget shifts.
            maxLength -= 18;
            str = objectToString(getSourceServiceType(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("timestamp");
            sb.append("=");

            maxLength -= 10;
            str = objectToString(getTimestamp(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("counter");
            sb.append("=");

            maxLength -= 8;
            str = objectToString(getCounter(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        sb.append(")>");
        maxLength -= 2;

        String output = sb.toString();
        // Text longer than the limit is cut to limit minus 3 and ends with "...", giving a result
        // exactly the limit long. Example: a limit of 30 and a 52-character text give 27
        // characters plus "...". Text within the limit is returned untouched.
        if(output.length() > maxLengthOriginal){
            sb.setLength(maxLengthOriginal-3);
            sb.append("...");
        }

        return sb.toString();
    }
}
