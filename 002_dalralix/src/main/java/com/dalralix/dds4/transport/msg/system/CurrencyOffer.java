/*
 * Holds one price level as three BigDecimal values, with value semantics on top of ProtocolObject.
 * Equality compares the numbers by value and ignores scale, and hashCode strips trailing zeros to
 * match.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.direct.DirectInvocationHandlerCurrencyOffer;

import java.math.BigDecimal;

/**
 * One offer of a market: price, amount and the part of it that is fill-or-kill.
 */
@DirectHandler(DirectInvocationHandlerCurrencyOffer.class)
public class CurrencyOffer extends ProtocolObject {

    private static final long serialVersionUID = 110000003441328376L;

    private BigDecimal price;
    private BigDecimal amount;
    private BigDecimal fokAmount;

    public CurrencyOffer() {
    }

    /**
     * Sharing the three references is enough for a copy, because BigDecimal values cannot change.
     */
    public CurrencyOffer(CurrencyOffer object) {
        super(object);
        this.price = object.price;
        this.amount = object.amount;
        this.fokAmount = object.fokAmount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getFokAmount() {
        return fokAmount;
    }

    public void setFokAmount(BigDecimal fokAmount) {
        this.fokAmount = fokAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CurrencyOffer)) return false;
        // super.equals runs first, so the fields of ProtocolObject take part in equality as well.
        if (!super.equals(o)) return false;

        CurrencyOffer that = (CurrencyOffer) o;

        // compareTo makes 100 and 100.00 equal; a null field equals only a null field.
        if (price != null ? price.compareTo(that.price) != 0 : that.price != null) return false;
        if (amount != null ? amount.compareTo(that.amount) != 0 : that.amount != null) return false;
        if (fokAmount != null ? fokAmount.compareTo(that.fokAmount) != 0 : that.fokAmount != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // 1.50 and 1.5 both strip to 1.5, so values that are equal under compareTo get the same
        // hash.
        result = 31 * result + (price != null ? price.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (amount != null ? amount.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (fokAmount != null ? fokAmount.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CurrencyOffer(");
        // Null fields are left out of the text; when price is set, it comes first with no leading
        // comma.
        if (price != null) {
            sb.append("price"); sb.append("="); sb.append(objectToString(price));
        }
        if (amount != null) {
            sb.append(","); sb.append("amount"); sb.append("="); sb.append(objectToString(amount));
        }
        if (fokAmount != null) {
            sb.append(","); sb.append("fokAmount"); sb.append("="); sb.append(objectToString(fokAmount));
        }
        sb.append(")>");
        return sb.toString();
    }
}
