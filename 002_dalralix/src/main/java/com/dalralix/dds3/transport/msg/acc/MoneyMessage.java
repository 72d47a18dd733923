/*
 * Holds a currency string and a BigDecimal value, compares and hashes them by value on top of the
 * parent's state, and prints only the fields that are set.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolObject;

import java.math.BigDecimal;

/**
 * Message with the fields its handler, DirectInvocationHandlerMoneyMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerMoneyMessage.class)
public class MoneyMessage extends ProtocolObject {

    private static final long serialVersionUID = 110000003251414290L;

    private String currency;
    private BigDecimal value;

    public MoneyMessage() {
    }

    /**
     * Assigns both references directly; String and BigDecimal are immutable, so the copy stays
     * independent of the source for these two fields.
     */
    public MoneyMessage(MoneyMessage object) {
        super(object);
        this.currency = object.currency;
        this.value = object.value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MoneyMessage)) return false;
        if (!super.equals(o)) return false;

        MoneyMessage that = (MoneyMessage) o;

        if (currency != null ? !currency.equals(that.currency) : that.currency != null) return false;
        // BigDecimal.equals compares scale as well, so values of 10.0 and 10.00 make two messages
        // unequal, and BigDecimal.hashCode keeps to the same rule.
        if (value != null ? !value.equals(that.value) : that.value != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starting from the parent's hash h, each field applies 31 * result + its hash, with null
        // counted as 0; with both fields null the result is 31 * (31 * h) = 961h, wrapping
        // silently on int overflow.
        int result = super.hashCode();
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MoneyMessage(");
        if (currency != null) {
            sb.append("currency"); sb.append("="); sb.append(objectToString(currency));
        }
        if (value != null) {
            sb.append(","); sb.append("value"); sb.append("="); sb.append(objectToString(value));
        }
        sb.append(")>");
        return sb.toString();
    }
}
