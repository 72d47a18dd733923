/*
 * Holds the values of one order-modification request on top of the session-level fields it
 * inherits: an order id string, three BigDecimal quantities, a Long and an ip string. Each of
 * these six values is nullable and is set through a plain setter. The copy constructor clones a
 * message field by field after letting the superclass copy its own state. equals compares the
 * BigDecimal fields by numeric value rather than by scale, and hashCode strips trailing zeros so
 * the two agree. toString renders every non-null field, own and inherited, as name=value pairs,
 * while toString(int) builds the same text under a character budget and cuts it with an ellipsis
 * when it overflows.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CustodianMessage;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerOrderModifyMessage.class)
public class OrderModifyMessage extends SessionProtocolMessage implements CustodianMessage {
    /**
     * If instances go through Java serialization, a stream written under a different value of this
     * constant is rejected when read back.
     */
    private static final long serialVersionUID = 111000001070872210L;
    private String orderId;
    /**
     * amount, price and slippage may be null; when set, equality ignores their scale, so 2.0 and
     * 2.00 count as the same value.
     */
    private BigDecimal amount;
    private BigDecimal price;
    private BigDecimal slippage;
    private Long gtt;
    private String ip;

    public OrderModifyMessage() {
    }

    /**
     * Copies the superclass state first, then each of the six own fields by reference. Sharing is
     * harmless because String, BigDecimal and Long are immutable, and a later setter call on
     * either message replaces only that message's reference.
     */
    public OrderModifyMessage(OrderModifyMessage object) {
        super(object);
        this.orderId = object.orderId;
        this.amount = object.amount;
        this.price = object.price;
        this.slippage = object.slippage;
        this.gtt = object.gtt;
        this.ip = object.ip;
    }

    /**
     * Get the value of orderId
     *
     * @return orderId
     */
    public String getOrderId() {
        return this.orderId;
    }

    /**
     * Set the value of orderId
     *
     * @param orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Get the value of amount
     *
     * @return amount
     */
    public BigDecimal getAmount() {
        return this.amount;
    }

    /**
     * Set the value of amount
     *
     * @param amount
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Get the value of price
     *
     * @return price
     */
    public BigDecimal getPrice() {
        return this.price;
    }

    /**
     * Set the value of price
     *
     * @param price
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Get the value of slippage
     *
     * @return slippage
     */
    public BigDecimal getSlippage() {
        return this.slippage;
    }

    /**
     * Set the value of slippage
     *
     * @param slippage
     */
    public void setSlippage(BigDecimal slippage) {
        this.slippage = slippage;
    }

    /**
     * Get the value of gtt
     *
     * @return gtt
     */
    public Long getGtt() {
        return this.gtt;
    }

    /**
     * Set the value of gtt
     *
     * @param gtt
     */
    public void setGtt(Long gtt) {
        this.gtt = gtt;
    }

    /**
     * Get the value of ip
     *
     * @return ip
     */
    public String getIp() {
        return this.ip;
    }

    /**
     * Set the value of ip
     *
     * @param ip
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Two messages are equal when the superclass considers them equal and every own field matches,
     * with null matching only null. The type check uses instanceof, so a subclass instance passes
     * it, and the outcome then rests on super.equals and these fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderModifyMessage)) {
            return false;
        }
        // Inherited state is compared before own fields, so a mismatch there ends the check early.
        if (!super.equals(o)) {
            return false;
        }
        OrderModifyMessage that = (OrderModifyMessage) o;
        if ((this.orderId != null) ? (!this.orderId.equals(that.orderId)) : (that.orderId != null)) {
            return false;
        }
        // compareTo makes the comparison numeric: 1.50 and 1.5 compare equal here, whereas
        // BigDecimal.equals would reject them for their differing scale. The null test on
        // that.amount comes first because compareTo throws on a null argument.
        if ((this.amount != null) ? ((that.amount == null) || (this.amount.compareTo(that.amount) != 0)) : (that.amount != null)) {
            return false;
        }
        if ((this.price != null) ? ((that.price == null) || (this.price.compareTo(that.price) != 0)) : (that.price != null)) {
            return false;
        }
        if ((this.slippage != null) ? ((that.slippage == null) || (this.slippage.compareTo(that.slippage) != 0)) : (that.slippage != null)) {
            return false;
        }
        if ((this.gtt != null) ? (!this.gtt.equals(that.gtt)) : (that.gtt != null)) {
            return false;
        }
        if ((this.ip != null) ? (!this.ip.equals(that.ip)) : (that.ip != null)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each own field, in declaration order, into the superclass hash with the usual
     * multiply-by-31 scheme, using 0 for null.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = (prime * result) + ((this.orderId != null) ? this.orderId.hashCode() : 0);
        // stripTrailingZeros keeps the hash consistent with the compareTo-based equals. For
        // example, 1.50 and 1.5 both reduce to 1.5 and so hash alike, which the raw BigDecimal
        // hash does not ensure because it depends on scale.
        result = (prime * result) + ((this.amount != null) ? this.amount.stripTrailingZeros().hashCode() : 0);
        result = (prime * result) + ((this.price != null) ? this.price.stripTrailingZeros().hashCode() : 0);
        result = (prime * result) + ((this.slippage != null) ? this.slippage.stripTrailingZeros().hashCode() : 0);
        result = (prime * result) + ((this.gtt != null) ? this.gtt.hashCode() : 0);
        result = (prime * result) + ((this.ip != null) ? this.ip.hashCode() : 0);
        return result;
    }

    /**
     * Builds a full description of the form <OrderModifyMessage(orderId=...,amount=...)>, skipping
     * each null field. Own fields come first, then inherited ones read through getters, and each
     * value passes through the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(OrderModifyMessage.class.getSimpleName());
        sb.append("(");
        if (this.orderId != null) {
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(this.orderId));
        }
        if (this.amount != null) {
            sb.append(",");
            sb.append("amount");
            sb.append("=");
            sb.append(objectToString(this.amount));
        }
        if (this.price != null) {
            sb.append(",");
            sb.append("price");
            sb.append("=");
            sb.append(objectToString(this.price));
        }
        if (this.slippage != null) {
            sb.append(",");
            sb.append("slippage");
            sb.append("=");
            sb.append(objectToString(this.slippage));
        }
        if (this.gtt != null) {
            sb.append(",");
            sb.append("gtt");
            sb.append("=");
            sb.append(objectToString(this.gtt));
        }
        if (this.ip != null) {
            sb.append(",");
            sb.append("ip");
            sb.append("=");
            sb.append(objectToString(this.ip));
        }
        // The remaining values come from inherited getters, so a field added to the superclass
        // appears in this text only if a matching block is added here.
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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
     * Renders the same text as toString() but aims to stay within i characters. A running budget
     * is reduced by every literal and value appended and is handed to objectToString(value,
     * budget) for each field. The finished text is cut if it still exceeds the original i.
     */
    @Override
    public String toString(int i) {
        int initialLength = i;
        // Budgets of 3 or less return an empty string at once. Without this guard, a budget under
        // 3 would reach setLength with a negative length, and StringBuilder would throw.
        if (i <= 3) {
            return "";
        }
        // The working budget starts one above the limit. Only the final check against
        // initialLength decides truncation, so this extra unit affects only the budgets passed to
        // objectToString.
        i += 1;

        StringBuilder sb = new StringBuilder();
        String s = "<";
        sb.append(s);
        i -= s.length();
        s = OrderModifyMessage.class.getSimpleName();
        sb.append(s);
        i -= s.length();
        s = "(";
        sb.append(s);
        i -= s.length();
        if (this.orderId != null) {
            sb.append("orderId");
            sb.append("=");
            // The name and the equals sign are charged together as length + 1, which is 8
            // characters for orderId.
            i -= "orderId".length() + 1;
            s = objectToString(this.orderId, i);
            sb.append(s);
            i -= s.length();
        }
        if (this.amount != null) {
            sb.append(",");
            // Every field after the first also pays 1 for its leading comma.
            i -= 1;
            sb.append("amount");
            sb.append("=");
            i -= "amount".length() + 1;
            s = objectToString(this.amount, i);
            sb.append(s);
            i -= s.length();
        }
        if (this.price != null) {
            sb.append(",");
            i -= 1;
            sb.append("price");
            sb.append("=");
            i -= "price".length() + 1;
            s = objectToString(this.price, i);
            sb.append(s);
            i -= s.length();
        }
        if (this.slippage != null) {
            sb.append(",");
            i -= 1;
            sb.append("slippage");
            sb.append("=");
            i -= "slippage".length() + 1;
            s = objectToString(this.slippage, i);
            sb.append(s);
            i -= s.length();
        }
        if (this.gtt != null) {
            sb.append(",");
            i -= 1;
            sb.append("gtt");
            sb.append("=");
            i -= "gtt".length() + 1;
            s = objectToString(this.gtt, i);
            sb.append(s);
            i -= s.length();
        }
        if (this.ip != null) {
            sb.append(",");
            i -= 1;
            sb.append("ip");
            sb.append("=");
            i -= "ip".length() + 1;
            s = objectToString(this.ip, i);
            sb.append(s);
            i -= s.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            i -= 1;
            sb.append("sessionId");
            sb.append("=");
            i -= "sessionId".length() + 1;
            s = objectToString(getSessionId(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            i -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            i -= "synchRequestId".length() + 1;
            s = objectToString(getSynchRequestId(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            i -= 1;
            sb.append("userId");
            sb.append("=");
            i -= "userId".length() + 1;
            s = objectToString(getUserId(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            i -= 1;
            sb.append("requestId");
            sb.append("=");
            i -= "requestId".length() + 1;
            s = objectToString(getRequestId(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            i -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            i -= "accountLoginId".length() + 1;
            s = objectToString(getAccountLoginId(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            i -= 1;
            sb.append("sourceNode");
            sb.append("=");
            i -= "sourceNode".length() + 1;
            s = objectToString(getSourceNode(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            i -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            i -= "sourceServiceType".length() + 1;
            s = objectToString(getSourceServiceType(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            i -= 1;
            sb.append("timestamp");
            sb.append("=");
            i -= "timestamp".length() + 1;
            s = objectToString(getTimestamp(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            i -= 1;
            sb.append("counter");
            sb.append("=");
            i -= "counter".length() + 1;
            s = objectToString(getCounter(), i);
            sb.append(s);
            i -= s.length();
        }
        s = ")>";
        sb.append(s);
        i -= s.length();
        // Truncation makes the result exactly initialLength characters long. Example: with i = 20,
        // the prefix <OrderModifyMessage( alone takes 20 characters, so any field pushes past the
        // limit. The builder is then cut to its first 17 characters, <OrderModifyMessa, and ... is
        // appended, giving 20.
        if (sb.length() > initialLength) {
            sb.setLength(initialLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
