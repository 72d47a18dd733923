/*
 * A ProtocolMessage subclass holding three BigDecimal amounts and a currency string, with
 * accessors, value equality, hashing and two text renderings. equals compares the amounts by
 * numeric value and ignores scale, and hashCode strips trailing zeros so equal amounts hash alike.
 * toString lists the non-null local fields and then eight inherited values read through getters.
 * toString(int) walks the same entries while counting down a budget, and cuts the result to the
 * requested length with a trailing "...".
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * The DirectHandler annotation names DirectInvocationHandlerBiAccountBonusInfo as the handler for
 * this type.
 */
@DirectHandler(DirectInvocationHandlerBiAccountBonusInfo.class)
public class BiAccountBonusInfo extends ProtocolMessage {

    /**
     * Fixed serialization id; changing it breaks deserialization of instances written under the
     * old value.
     */
    private static final long serialVersionUID = 111000000974771108L;

    private BigDecimal bonusAmount;

    private BigDecimal turnover;

    private BigDecimal requiredTurnover;

    private String currency;

    /**
     * Public no-argument constructor; all four local fields start null and are filled through the
     * setters.
     */
    public BiAccountBonusInfo() {
    }

    /**
     * Inherited state is copied by the superclass copy constructor, then the four references.
     * BigDecimal and String are immutable, so neither object's fields can change through values
     * shared with the other.
     */
    public BiAccountBonusInfo(BiAccountBonusInfo object) {
        super(object);
        this.bonusAmount = object.bonusAmount;
        this.turnover = object.turnover;
        this.requiredTurnover = object.requiredTurnover;
        this.currency = object.currency;
    }

    /**
     * @return the bonusAmount
     */
    public BigDecimal getBonusAmount() {
        return bonusAmount;
    }

    /**
     * @param bonusAmount
     *            the bonusAmount to set
     */
    public void setBonusAmount(BigDecimal bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    /**
     * @return the turnover
     */
    public BigDecimal getTurnover() {
        return turnover;
    }

    /**
     * @param turnover
     *            the turnover to set
     */
    public void setTurnover(BigDecimal turnover) {
        this.turnover = turnover;
    }

    /**
     * @return the requiredTurnover
     */
    public BigDecimal getRequiredTurnover() {
        return requiredTurnover;
    }

    /**
     * @param requiredTurnover
     *            the requiredTurnover to set
     */
    public void setRequiredTurnover(BigDecimal requiredTurnover) {
        this.requiredTurnover = requiredTurnover;
    }

    /**
     * @return the currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @param currency
     *            the currency to set
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails instanceof and returns false. Superclass fields are then checked
        // before the local ones.
        if (!(o instanceof BiAccountBonusInfo)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        BiAccountBonusInfo that = (BiAccountBonusInfo) o;

        // Amounts use compareTo, not equals, so scale is ignored: 2.5 and 2.50 match here, while
        // BigDecimal.equals would reject them. A null on exactly one side fails, and nulls on both
        // sides pass.
        if (this.bonusAmount != null ? that.bonusAmount == null || this.bonusAmount.compareTo(that.bonusAmount) != 0
                : that.bonusAmount != null) {
            return false;
        }
        if (this.turnover != null ? that.turnover == null || this.turnover.compareTo(that.turnover) != 0
                : that.turnover != null) {
            return false;
        }
        if (this.requiredTurnover != null
                ? that.requiredTurnover == null || this.requiredTurnover.compareTo(that.requiredTurnover) != 0
                : that.requiredTurnover != null) {
            return false;
        }
        // currency is compared with String.equals, which is case-sensitive, so "usd" and "USD"
        // differ.
        if (this.currency != null ? !this.currency.equals(that.currency) : that.currency != null) {
            return false;
        }
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        int prime = 31;
        // Starts from the superclass hash and folds in the four fields with multiplier 31. A null
        // field adds 0. Each BigDecimal contributes the hashCode() of its value with trailing zeros
        // stripped, so amounts that equals() treats as equal hash alike.
        int result = super.hashCode();
        result = prime * result + (this.bonusAmount != null ? this.bonusAmount.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.turnover != null ? this.turnover.stripTrailingZeros().hashCode() : 0);
        result = prime * result
                + (this.requiredTurnover != null ? this.requiredTurnover.stripTrailingZeros().hashCode() : 0);
        // currency is folded in last; the fold order is part of the value, so reordering these
        // lines changes every hash.
        result = prime * result + (this.currency != null ? this.currency.hashCode() : 0);

        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Entries appear in a fixed order, the four local fields before the inherited ones. Each
        // entry is skipped when its value is null.
        StringBuilder sb = new StringBuilder();

        sb.append("<BiAccountBonusInfo(");
        // bonusAmount is written without a leading comma; every later entry starts with one.
        if (this.bonusAmount != null) {
            sb.append("bonusAmount");
            sb.append("=");
            sb.append(objectToString(this.bonusAmount));
        }
        if (this.turnover != null) {
            sb.append(",");
            sb.append("turnover");
            sb.append("=");
            sb.append(objectToString(this.turnover));
        }
        if (this.requiredTurnover != null) {
            sb.append(",");
            sb.append("requiredTurnover");
            sb.append("=");
            sb.append(objectToString(this.requiredTurnover));
        }
        if (this.currency != null) {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(objectToString(this.currency));
        }
        // From here on the entries come from inherited getters: synchRequestId, userId, requestId,
        // accountLoginId, sourceNode, sourceServiceType, timestamp and counter, each one
        // null-checked.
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

    /**
     * Mirrors toString() with a running budget passed to objectToString for each value. A length
     * of 3 or less returns an empty string, and an overlong result is cut to exactly length chars
     * ending in "...".
     */
    public String toString(int length) {
        int originalLength = length;
        // Returning early means the later setLength(originalLength - 3) never gets a negative
        // argument, which would throw IndexOutOfBoundsException.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit; the final cap uses originalLength, so this unit
        // only affects the budgets given to objectToString.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<BiAccountBonusInfo(";

        sb.append(str);
        // The prefix "<BiAccountBonusInfo(" is 20 chars, so toString(60) leaves 61 - 20 = 41.
        length = (length - str.length());
        if (this.bonusAmount != null) {
            sb.append("bonusAmount");
            sb.append("=");
            // 12 is the length of "bonusAmount=". In the example, 41 - 12 gives a budget of 29,
            // and if the returned text is 6 chars the budget drops to 23.
            length = (length - 12);
            str = objectToString(this.bonusAmount, length);

            sb.append(str);
            length = (length - str.length());
        }
        if (this.turnover != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("turnover");
            sb.append("=");
            // 1 is taken for the comma and 9 for "turnover="; each entry subtracts its name length
            // plus one in the same way.
            length = (length - 9);
            str = objectToString(this.turnover, length);

            sb.append(str);
            length = (length - str.length());
        }
        if (this.requiredTurnover != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("requiredTurnover");
            sb.append("=");
            // 17 is the length of "requiredTurnover=".
            length = (length - 17);
            str = objectToString(this.requiredTurnover, length);

            sb.append(str);
            length = (length - str.length());
        }
        if (this.currency != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("currency");
            sb.append("=");
            length = (length - 9);
            str = objectToString(this.currency, length);

            sb.append(str);
            length = (length - str.length());
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("synchRequestId");
            sb.append("=");
            // 15 is the length of "synchRequestId="; the budget is not clamped, so by this point
            // it may already be zero or negative.
            length = (length - 15);
            str = objectToString(this.getSynchRequestId(), length);

            sb.append(str);
            length = (length - str.length());
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("userId");
            sb.append("=");
            length = (length - 7);
            str = objectToString(this.getUserId(), length);

            sb.append(str);
            length = (length - str.length());
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("requestId");
            sb.append("=");
            length = (length - 10);
            str = objectToString(this.getRequestId(), length);

            sb.append(str);
            length = (length - str.length());
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("accountLoginId");
            sb.append("=");
            length = (length - 15);
            str = objectToString(this.getAccountLoginId(), length);

            sb.append(str);
            length = (length - str.length());
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceNode");
            sb.append("=");
            length = (length - 11);
            str = objectToString(this.getSourceNode(), length);

            sb.append(str);
            length = (length - str.length());
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceServiceType");
            sb.append("=");
            length = (length - 18);
            str = objectToString(this.getSourceServiceType(), length);

            sb.append(str);
            length = (length - str.length());
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("timestamp");
            sb.append("=");
            length = (length - 10);
            str = objectToString(this.getTimestamp(), length);

            sb.append(str);
            length = (length - str.length());
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("counter");
            sb.append("=");
            length = (length - 8);
            str = objectToString(this.getCounter(), length);

            sb.append(str);
            length = (length - str.length());
        }
        sb.append(")>");
        // The closing ")>" takes two more chars from the budget.
        length = (length - 2);

        // This check is what enforces the cap. Example: toString(30) on text of 80 chars keeps the
        // first 27 and appends "...", giving exactly 30.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }
}
