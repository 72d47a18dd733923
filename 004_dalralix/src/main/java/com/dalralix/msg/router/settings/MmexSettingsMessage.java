/*
 * Holds one account's router settings as a serializable message: text identifiers, monetary limits
 * and margin held as BigDecimal, an enabled flag and an integer leverage. The copy constructor,
 * equals, hashCode and both toString forms all go through this class's fields in the same order,
 * then defer to the base class or read its values through getters. Equality compares BigDecimal
 * values by numeric value rather than scale, and hashCode strips trailing zeros so that the two
 * agree. The length-bounded toString keeps a running character budget, so rendered text can be
 * capped at a given size.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerMmexSettingsMessage.class)
public class MmexSettingsMessage extends RouterSettingsMessage {
    
    /**
     * Fixed serialization id; changing it makes instances serialized under the old id fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 110999998069101252L;
    
    private String fundAccount;
    private String accountId;
    private BigDecimal avaliableMargin;
    private String custodianUser;
    /**
     * Starts false, so an instance built with the no-arg constructor reports disabled until
     * setEnabled(true) is called.
     */
    private boolean enabled = false;
    private String accountCurrency;
    private String marketPlaceName;
    private BigDecimal minTradeAmount;
    private BigDecimal maxTradeAmount;
    /**
     * Primitive, so it is never null: it starts at 0, is compared directly in equals, and is
     * always written by both toString forms.
     */
    private int leverage;
    /**
     * This field starts at a ratio of one and the reserve starts at 100000, so a fresh instance
     * carries these values rather than null until a setter replaces them.
     */
    private BigDecimal dalralixFundRatio = BigDecimal.ONE;
    private BigDecimal marginReserverAmount = BigDecimal.valueOf(100000);

    /**
     * Leaves every reference field null except the two BigDecimal defaults above; the values are
     * then filled in through the setters.
     */
    public MmexSettingsMessage() {
    }
    
    /**
     * Copies the base fields through super, then each field of this class by reference; Strings
     * and BigDecimals are immutable, so sharing them cannot carry later changes from one object to
     * the other. A null argument ends in an exception, at the latest when object.fundAccount is
     * read.
     */
    public MmexSettingsMessage(MmexSettingsMessage object) {
        super(object);
        fundAccount = object.fundAccount;
        accountId = object.accountId;
        avaliableMargin = object.avaliableMargin;
        custodianUser = object.custodianUser;
        enabled = object.enabled;
        accountCurrency = object.accountCurrency;
        marketPlaceName = object.marketPlaceName;
        minTradeAmount = object.minTradeAmount;
        maxTradeAmount = object.maxTradeAmount;
        leverage = object.leverage;
        dalralixFundRatio = object.dalralixFundRatio;
        marginReserverAmount = object.marginReserverAmount;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public BigDecimal getAvaliableMargin() {
        return avaliableMargin;
    }

    public void setAvaliableMargin(BigDecimal avaliableMargin) {
        this.avaliableMargin = avaliableMargin;
    }

    public String getCustodianUser() {
        return custodianUser;
    }

    public void setCustodianUser(String custodianUser) {
        this.custodianUser = custodianUser;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public String getMarketPlaceName() {
        return marketPlaceName;
    }

    public void setMarketPlaceName(String marketPlaceName) {
        this.marketPlaceName = marketPlaceName;
    }

    public BigDecimal getMinTradeAmount() {
        return minTradeAmount;
    }

    public void setMinTradeAmount(BigDecimal minTradeAmount) {
        this.minTradeAmount = minTradeAmount;
    }

    public BigDecimal getMaxTradeAmount() {
        return maxTradeAmount;
    }

    public void setMaxTradeAmount(BigDecimal maxTradeAmount) {
        this.maxTradeAmount = maxTradeAmount;
    }

    public int getLeverage() {
        return leverage;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public BigDecimal getDalralixFundRatio() {
        return dalralixFundRatio;
    }

    /**
     * Accepts null, which replaces the default of one; equals and hashCode treat null as a
     * distinct value, and toString then leaves the field out.
     */
    public void setDalralixFundRatio(BigDecimal dalralixFundRatio) {
        this.dalralixFundRatio = dalralixFundRatio;
    }

    public BigDecimal getMarginReserverAmount() {
        return marginReserverAmount;
    }

    public void setMarginReserverAmount(BigDecimal marginReserverAmount) {
        this.marginReserverAmount = marginReserverAmount;
    }

    /**
     * Equal only when the other object is this class or a subclass, the base class equality holds,
     * and every field here matches. Strings use equals, primitives use ==, and BigDecimals use
     * compareTo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MmexSettingsMessage)) return false;
        if (!super.equals(o)) return false;

        MmexSettingsMessage that = (MmexSettingsMessage) o;

        if (fundAccount != null ? !fundAccount.equals(that.fundAccount) : that.fundAccount != null) return false;
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) return false;
        // compareTo ignores scale, so 10.5 and 10.50 count as equal here although
        // BigDecimal.equals would call them different; null on exactly one side makes the objects
        // unequal.
        if (avaliableMargin != null ? (that.avaliableMargin == null || avaliableMargin.compareTo(that.avaliableMargin) != 0) : that.avaliableMargin != null) return false;
        if (custodianUser != null ? !custodianUser.equals(that.custodianUser) : that.custodianUser != null) return false;
        if (enabled != that.enabled) return false;
        if (accountCurrency != null ? !accountCurrency.equals(that.accountCurrency) : that.accountCurrency != null) return false;
        if (marketPlaceName != null ? !marketPlaceName.equals(that.marketPlaceName) : that.marketPlaceName != null) return false;
        if (minTradeAmount != null ? (that.minTradeAmount == null || minTradeAmount.compareTo(that.minTradeAmount) != 0) : that.minTradeAmount != null) return false;
        if (maxTradeAmount != null ? (that.maxTradeAmount == null || maxTradeAmount.compareTo(that.maxTradeAmount) != 0) : that.maxTradeAmount != null) return false;
        if (leverage != that.leverage) return false;
        if (dalralixFundRatio != null ? (that.dalralixFundRatio == null || dalralixFundRatio.compareTo(that.dalralixFundRatio) != 0) : that.dalralixFundRatio != null) return false;
        if (marginReserverAmount != null ? (that.marginReserverAmount == null || marginReserverAmount.compareTo(that.marginReserverAmount) != 0) : that.marginReserverAmount != null) return false;

        return true;
    }

    /**
     * Seeded with the base class hash, then each field is folded in with a multiplier of 31 in the
     * same order as equals, so a field added to equals must be added here as well.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (fundAccount != null ? fundAccount.hashCode() : 0);
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        // stripTrailingZeros turns both 10.50 and 10.5 into 10.5 before hashing, which keeps
        // hashCode consistent with the compareTo-based equals. Without it, two equal objects could
        // produce different hashes.
        result = 31 * result + (avaliableMargin != null ? avaliableMargin.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (custodianUser != null ? custodianUser.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (accountCurrency != null ? accountCurrency.hashCode() : 0);
        result = 31 * result + (marketPlaceName != null ? marketPlaceName.hashCode() : 0);
        result = 31 * result + (minTradeAmount != null ? minTradeAmount.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (maxTradeAmount != null ? maxTradeAmount.stripTrailingZeros().hashCode() : 0);
        // The cast changes nothing; the int leverage is added as it is.
        result = 31 * result + (int)leverage;
        result = 31 * result + (dalralixFundRatio != null ? dalralixFundRatio.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (marginReserverAmount != null ? marginReserverAmount.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /**
     * Builds "<MmexSettingsMessage(name=value,...)>", with this class's fields first and the base
     * class values after them. Null references are left out, while enabled and leverage are always
     * written.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MmexSettingsMessage");
        sb.append("(");
        // The first entry carries no leading comma, and each later entry prepends one.
        if (this.fundAccount != null) {
            sb.append("fundAccount");
            sb.append("=");
            sb.append(objectToString(this.fundAccount));
        }
        if (this.accountId != null) {
            sb.append(",");
            sb.append("accountId");
            sb.append("=");
            sb.append(objectToString(this.accountId));
        }
        if (this.avaliableMargin != null) {
            sb.append(",");
            sb.append("avaliableMargin");
            sb.append("=");
            sb.append(objectToString(this.avaliableMargin));
        }
        if (this.custodianUser != null) {
            sb.append(",");
            sb.append("custodianUser");
            sb.append("=");
            sb.append(objectToString(this.custodianUser));
        }
        sb.append(",");
        sb.append("enabled");
        sb.append("=");
        sb.append(objectToString(this.enabled));
        if (this.accountCurrency != null) {
            sb.append(",");
            sb.append("accountCurrency");
            sb.append("=");
            sb.append(objectToString(this.accountCurrency));
        }
        if (this.marketPlaceName != null) {
            sb.append(",");
            sb.append("marketPlaceName");
            sb.append("=");
            sb.append(objectToString(this.marketPlaceName));
        }
        if (this.minTradeAmount != null) {
            sb.append(",");
            sb.append("minTradeAmount");
            sb.append("=");
            sb.append(objectToString(this.minTradeAmount));
        }
        if (this.maxTradeAmount != null) {
            sb.append(",");
            sb.append("maxTradeAmount");
            sb.append("=");
            sb.append(objectToString(this.maxTradeAmount));
        }
        sb.append(",");
        sb.append("leverage");
        sb.append("=");
        sb.append(objectToString(this.leverage));
        if (this.dalralixFundRatio != null) {
            sb.append(",");
            sb.append("dalralixFundRatio");
            sb.append("=");
            sb.append(objectToString(this.dalralixFundRatio));
        }
        if (this.marginReserverAmount != null) {
            sb.append(",");
            sb.append("marginReserverAmount");
            sb.append("=");
            sb.append(objectToString(this.marginReserverAmount));
        }
        // Base class values come last and are read through getters rather than fields.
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
        sb.append(")");
        sb.append(">");
        return sb.toString();
    }

    /**
     * Renders the same text as toString() but caps it at length characters. For a cap of 50 and a
     * 120-character rendering, the builder is cut to 47 characters and "..." is appended, giving
     * exactly 50.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A cap of 3 or less returns the empty string instead of any text.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<MmexSettingsMessage";
        sb.append(str);
        str=null;
        // length works as a running budget: each literal appended is subtracted by its character
        // count (20 for the class-name prefix, 1 for each "(" or ","). The rendered length of each
        // value is subtracted after it is appended.
        length -= 20;
        sb.append("(");
        length--;
        if (this.fundAccount != null) {
            sb.append("fundAccount");
            sb.append("=");
            length -= 12;
            // The remaining budget goes to objectToString as the cap for this one value; 12 was
            // subtracted for "fundAccount=". The budget can already be used up by earlier values,
            // and whatever comes back is still appended.
            str = objectToString(this.fundAccount, length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (this.accountId != null) {
            sb.append(",");
            length--;
            sb.append("accountId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.accountId, length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (this.avaliableMargin != null) {
            sb.append(",");
            length--;
            sb.append("avaliableMargin");
            sb.append("=");
            length -= 16;
            str = objectToString(this.avaliableMargin, length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (this.custodianUser != null) {
            sb.append(",");
            length--;
            sb.append("custodianUser");
            sb.append("=");
            length -= 14;
            str = objectToString(this.custodianUser, length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        // enabled has no null check, so it always takes budget, as leverage does further down.
        sb.append(",");
        length--;
        sb.append("enabled");
        sb.append("=");
        length -= 8;
        str = objectToString(this.enabled, length);
        sb.append(str);
        length -= str.length();
        str=null;
        if (this.accountCurrency != null) {
            sb.append(",");
            length--;
            sb.append("accountCurrency");
            sb.append("=");
            length -= 16;
            str = objectToString(this.accountCurrency, length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (this.marketPlaceName != null) {
            sb.append(",");
            length--;
            sb.append("marketPlaceName");
            sb.append("=");
            length -= 16;
            str = objectToString(this.marketPlaceName, length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (this.minTradeAmount != null) {
            sb.append(",");
            length--;
            sb.append("minTradeAmount");
            sb.append("=");
            length -= 15;
            str = objectToString(this.minTradeAmount, length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (this.maxTradeAmount != null) {
            sb.append(",");
            length--;
            sb.append("maxTradeAmount");
            sb.append("=");
            length -= 15;
            str = objectToString(this.maxTradeAmount, length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        sb.append(",");
        length--;
        sb.append("leverage");
        sb.append("=");
        length -= 9;
        str = objectToString(this.leverage, length);
        sb.append(str);
        length -= str.length();
        str=null;
        if (this.dalralixFundRatio != null) {
            sb.append(",");
            length--;
            sb.append("dalralixFundRatio");
            sb.append("=");
            length -= 19;
            str = objectToString(this.dalralixFundRatio, length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (this.marginReserverAmount != null) {
            sb.append(",");
            length--;
            sb.append("marginReserverAmount");
            sb.append("=");
            length -= 21;
            str = objectToString(this.marginReserverAmount, length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        // Base class entries follow the same budgeting and are read through getters, in the same
        // order as in toString().
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        sb.append(")");
        length--;
        sb.append(">");
        length--;
        // Only originalLength decides the cut; the running budget is not consulted here, so the
        // overall cap holds even when the per-field budgets went to zero or below.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
