/*
 * Carries one account's figures (balance, equity, credit line, leverage, margin values, client IDs
 * and state) as a protocol message whose values are set through plain setters and read through
 * getters. In equals, decimal amounts are compared by numeric value with compareTo, and hashCode
 * strips trailing zeros from them before hashing, so equal amounts also hash alike. Both methods
 * start from the superclass result, so inherited message fields take part too. toString lists only
 * non-null fields, this class's own first and then the inherited request metadata read through
 * getters. toString(int) builds the same text while tracking a character budget, then cuts the
 * result to the requested size.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerExtApiAccountInfoResponse.class)
public class ExtApiAccountInfoResponse extends ProtocolMessage implements ExtApiMessage
{
    private static final long serialVersionUID = 110999999465757940L;

    private String accountId;
    private String name;
    private BigDecimal balance;
    private String currency;
    private BigDecimal equity;
    private BigDecimal baseEquity;
    private BigDecimal creditLine;
    private BigDecimal leverage;
    private BigDecimal useOfLeverage;
    private Integer overWeekEndLeverage;
    private Integer marginCutLevel;
    private Boolean isGlobal;
    /**
     * Starts as an empty set, so a new message has non-null client IDs until setClientIDs(null) is
     * called. An empty set is still non-null, so toString prints it.
     */
    private Set<String> clientIDs  = new HashSet<>();
    private String accountState;
    private BigDecimal stopLossLevel;
    private BigDecimal usedMargin;

    public ExtApiAccountInfoResponse(){super();}

    /**
     * Copies every field of o after the superclass copy. The String and BigDecimal values are
     * shared with o, which is sound only because both types are immutable.
     */
    public ExtApiAccountInfoResponse(ExtApiAccountInfoResponse o)
    {
        super(o);
        this.accountId = o.accountId;
        this.name = o.name;
        this.balance = o.balance;
        this.currency = o.currency;
        this.equity = o.equity;
        this.baseEquity = o.baseEquity;
        this.creditLine = o.creditLine;
        this.leverage = o.leverage;
        this.useOfLeverage = o.useOfLeverage;
        this.overWeekEndLeverage = o.overWeekEndLeverage;
        this.marginCutLevel = o.marginCutLevel;
        this.isGlobal = o.isGlobal;
        // When o has a null set, this copy keeps the empty HashSet from the field initializer
        // rather than becoming null.
        if (o.clientIDs != null)
        {
            // A fresh set is filled, so adding to or removing from one message's client IDs later
            // does not change the other's.
            this.clientIDs = new HashSet<>();
            this.clientIDs.addAll(o.clientIDs);
        }
        this.accountState= o.accountState;
        this.stopLossLevel= o.stopLossLevel;
        this.usedMargin = o.usedMargin;
    }

    public String getAccountId(){return this.accountId;}

    public void setAccountId(String accountId){this.accountId = accountId;}

    public String getName(){return this.name;}

    public void setName(String name){this.name = name;}

    public BigDecimal getBalance(){return this.balance;}

    public void setBalance(BigDecimal balance){this.balance = balance;}

    public String getCurrency(){return this.currency;}

    public void setCurrency(String currency){this.currency = currency;}

    public BigDecimal getEquity(){return this.equity;}

    public void setEquity(BigDecimal equity){this.equity = equity;}

    public BigDecimal getBaseEquity(){return this.baseEquity;}

    public void setBaseEquity(BigDecimal baseEquity){this.baseEquity = baseEquity;}

    public BigDecimal getCreditLine(){return this.creditLine;}

    public void setCreditLine(BigDecimal creditLine){this.creditLine = creditLine;}

    public BigDecimal getLeverage(){return this.leverage;}

    public void setLeverage(BigDecimal leverage){this.leverage = leverage;}

    public BigDecimal getUseOfLeverage(){return this.useOfLeverage;}

    public void setUseOfLeverage(BigDecimal useOfLeverage){this.useOfLeverage = useOfLeverage;}

    public Integer getOverWeekEndLeverage(){return this.overWeekEndLeverage;}

    public void setOverWeekEndLeverage(Integer overWeekEndLeverage){this.overWeekEndLeverage = overWeekEndLeverage;}

    public Integer getMarginCutLevel(){return this.marginCutLevel;}

    public void setMarginCutLevel(Integer marginCutLevel){this.marginCutLevel = marginCutLevel;}

    public Boolean getIsGlobal(){return this.isGlobal;}

    public void setIsGlobal(Boolean isGlobal){this.isGlobal = isGlobal;}

    /**
     * Returns the live set, not a copy. Changing it changes this message's equals and hashCode
     * results.
     */
    public Set<String> getClientIDs(){return this.clientIDs;}

    /**
     * Stores the given reference as is, including null, which equals, hashCode and toString all
     * handle.
     */
    public void setClientIDs(Set<String> clientIDs){this.clientIDs = clientIDs;}

    public String getAccountState() {
        return this.accountState;
    }

    public void setAccountState(String accountState) {
        this.accountState=accountState;
    }

    public BigDecimal getStopLossLevel() {
        return stopLossLevel;
    }

    public void setStopLossLevel(BigDecimal stopLossLevel) {
        this.stopLossLevel=stopLossLevel;
    }

    public BigDecimal getUsedMargin(){return this.usedMargin;}

    public void setUsedMargin(BigDecimal usedMargin){this.usedMargin = usedMargin;}
    @Override
    public boolean equals(Object o)
    {
        // Same-instance check first. Then a type check, which also rejects null, and then the
        // superclass fields, before any field of this class is read.
        if (this == o) { return true; }
        if (!(o instanceof ExtApiAccountInfoResponse)) { return false; }
        if (!super.equals(o)) { return false; }

        final ExtApiAccountInfoResponse that = (ExtApiAccountInfoResponse) o;

        // Each line of this pattern treats two nulls as equal and one null as unequal, and
        // otherwise defers to the value's own equals.
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) { return false; }
        if (name != null ? !name.equals(that.name) : that.name != null) { return false; }
        // BigDecimal fields use compareTo rather than equals, so scale is ignored: 1.5 and 1.50
        // count as equal here although BigDecimal.equals would say they differ.
        if (balance != null ? that.balance == null || balance.compareTo(that.balance) != 0 : that.balance != null) { return false; }
        if (currency != null ? !currency.equals(that.currency) : that.currency != null) { return false; }
        if (equity != null ? that.equity == null || equity.compareTo(that.equity) != 0 : that.equity != null) { return false; }
        if (baseEquity != null ? that.baseEquity == null || baseEquity.compareTo(that.baseEquity) != 0 : that.baseEquity != null) { return false; }
        if (creditLine != null ? that.creditLine == null || creditLine.compareTo(that.creditLine) != 0 : that.creditLine != null) { return false; }
        if (leverage != null ? that.leverage == null || leverage.compareTo(that.leverage) != 0 : that.leverage != null) { return false; }
        if (useOfLeverage != null ? that.useOfLeverage == null || useOfLeverage.compareTo(that.useOfLeverage) != 0 : that.useOfLeverage != null) { return false; }
        if (overWeekEndLeverage != null ? !overWeekEndLeverage.equals(that.overWeekEndLeverage) : that.overWeekEndLeverage != null) { return false; }
        if (marginCutLevel != null ? !marginCutLevel.equals(that.marginCutLevel) : that.marginCutLevel != null) { return false; }
        if (isGlobal != null ? !isGlobal.equals(that.isGlobal) : that.isGlobal != null) { return false; }
        // Set equality ignores order and implementation type: any two sets holding the same
        // strings match.
        if (clientIDs != null ? !clientIDs.equals(that.clientIDs) : that.clientIDs != null) { return false; }
        if (accountState != null ? !accountState.equals(that.accountState) : that.accountState != null) { return false; }
        if (stopLossLevel != null ? that.stopLossLevel == null || stopLossLevel.compareTo(that.stopLossLevel) != 0 : that.stopLossLevel != null) { return false; }
        if (usedMargin != null ? that.usedMargin == null || usedMargin.compareTo(that.usedMargin) != 0 : that.usedMargin != null) { return false; }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Starts from the superclass hash so inherited fields feed in, then folds each field in
        // with the usual multiply-by-31 step. int overflow simply wraps.
        int result = super.hashCode();
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // stripTrailingZeros makes the hash agree with the compareTo check in equals: 1.50 and 1.5
        // both become 1.5 and hash the same.
        result = 31 * result + (balance != null ? balance.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (equity != null ? equity.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (baseEquity != null ? baseEquity.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (creditLine != null ? creditLine.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (leverage != null ? leverage.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (useOfLeverage != null ? useOfLeverage.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (overWeekEndLeverage != null ? overWeekEndLeverage.hashCode() : 0);
        result = 31 * result + (marginCutLevel != null ? marginCutLevel.hashCode() : 0);
        result = 31 * result + (isGlobal != null ? isGlobal.hashCode() : 0);
        // A Set hash is the sum of its element hashes, so element order does not affect it.
        result = 31 * result + (clientIDs != null ? clientIDs.hashCode() : 0);
        result = 31 * result + (accountState != null ? accountState.hashCode() : 0);
        result = 31 * result + (stopLossLevel != null ? stopLossLevel.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (usedMargin != null ? usedMargin.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString()
    {
        // Fields are appended in a fixed order: this class's own fields, then the inherited
        // metadata through getters.
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtApiAccountInfoResponse(");
        // accountId is the only field printed without a leading comma. If it is null and name is
        // set, the text begins "<ExtApiAccountInfoResponse(,name=".
        if (accountId != null)
        {
            sb.append("accountId");
            sb.append("=");
            sb.append(objectToString(accountId));
        }
        if (name != null)
        {
            sb.append(",");
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(name));
        }
        if (balance != null)
        {
            sb.append(",");
            sb.append("balance");
            sb.append("=");
            sb.append(objectToString(balance));
        }
        if (currency != null)
        {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(objectToString(currency));
        }
        if (equity != null)
        {
            sb.append(",");
            sb.append("equity");
            sb.append("=");
            sb.append(objectToString(equity));
        }
        if (baseEquity != null)
        {
            sb.append(",");
            sb.append("baseEquity");
            sb.append("=");
            sb.append(objectToString(baseEquity));
        }
        if (creditLine != null)
        {
            sb.append(",");
            sb.append("creditLine");
            sb.append("=");
            sb.append(objectToString(creditLine));
        }
        if (leverage != null)
        {
            sb.append(",");
            sb.append("leverage");
            sb.append("=");
            sb.append(objectToString(leverage));
        }
        if (useOfLeverage != null)
        {
            sb.append(",");
            sb.append("useOfLeverage");
            sb.append("=");
            sb.append(objectToString(useOfLeverage));
        }
        if (overWeekEndLeverage != null)
        {
            sb.append(",");
            sb.append("overWeekEndLeverage");
            sb.append("=");
            sb.append(objectToString(overWeekEndLeverage));
        }
        if (marginCutLevel != null)
        {
            sb.append(",");
            sb.append("marginCutLevel");
            sb.append("=");
            sb.append(objectToString(marginCutLevel));
        }
        if (isGlobal != null)
        {
            sb.append(",");
            sb.append("isGlobal");
            sb.append("=");
            sb.append(objectToString(isGlobal));
        }
        if (clientIDs != null)
        {
            sb.append(",");
            sb.append("clientIDs");
            sb.append("=");
            sb.append(objectToString(clientIDs));
        }
        if (accountState != null)
        {
            sb.append(",");
            sb.append("accountState");
            sb.append("=");
            sb.append(objectToString(accountState));
        }
        if (stopLossLevel != null)
        {
            sb.append(",");
            sb.append("stopLossLevel");
            sb.append("=");
            sb.append(objectToString(stopLossLevel));
        }

        if (usedMargin != null)
        {
            sb.append(",");
            sb.append("usedMargin");
            sb.append("=");
            sb.append(objectToString(usedMargin));
        }

        // Inherited values are read through getters and printed after this class's fields, each
        // only when non-null.
        if (getSynchRequestId() != null)
        {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null)
        {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null)
        {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null)
        {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null)
        {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null)
        {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null)
        {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null)
        {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");

        return sb.toString();
    }

    // Like toString(), but cut to at most length characters, ending in "..." when cut.
    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString(int length)
    {
        // The requested maximum is kept apart, because length below is used as a running budget. A
        // maximum of 3 or less returns an empty string at once, since there is no room for any
        // text plus "...".
        int originalLength = length;
        if (length <= 3)
        {
            return "";
        }
        // The working budget starts one above the requested maximum. The final cut uses
        // originalLength, not this budget, so the size limit on the result is unchanged.
        length = length + 1;
        StringBuilder  sb = new StringBuilder();
        String str = "<ExtApiAccountInfoResponse(";
        sb.append(str);
        // The header is 27 characters, so a request of 100 leaves 101 - 27 = 74 in the budget.
        length -= str.length();
        if (accountId != null)
        {
            sb.append("accountId");
            sb.append("=");
            // Each constant subtracted here is the length of the label just appended, 9 for
            // "accountId", plus 1 for "=". Renaming a label means updating its number. From 74
            // this leaves 64 to pass with the value.
            length -= 9;
            length -= 1;
            str = objectToString(accountId, length);
            sb.append(str);
            // Only the text actually appended is deducted. The budget is not checked, so it can
            // reach zero or go negative, and later fields are still appended and passed that
            // value.
            length -= str.length();
        }
        if (name != null)
        {
            sb.append(",");
            // Each later field also deducts 1 for its leading comma before its label and "=".
            length -= 1;
            sb.append("name");
            sb.append("=");
            length -= 4;
            length -= 1;
            str = objectToString(name, length);
            sb.append(str);
            length -= str.length();
        }
        if (balance != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("balance");
            sb.append("=");
            length -= 7;
            length -= 1;
            str = objectToString(balance, length);
            sb.append(str);
            length -= str.length();
        }
        if (currency != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("currency");
            sb.append("=");
            length -= 8;
            length -= 1;
            str = objectToString(currency, length);
            sb.append(str);
            length -= str.length();
        }
        if (equity != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("equity");
            sb.append("=");
            length -= 6;
            length -= 1;
            str = objectToString(equity, length);
            sb.append(str);
            length -= str.length();
        }
        if (baseEquity != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("baseEquity");
            sb.append("=");
            length -= 10;
            length -= 1;
            str = objectToString(baseEquity, length);
            sb.append(str);
            length -= str.length();
        }
        if (creditLine != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("creditLine");
            sb.append("=");
            length -= 10;
            length -= 1;
            str = objectToString(creditLine, length);
            sb.append(str);
            length -= str.length();
        }
        if (leverage != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("leverage");
            sb.append("=");
            length -= 8;
            length -= 1;
            str = objectToString(leverage, length);
            sb.append(str);
            length -= str.length();
        }
        if (useOfLeverage != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("useOfLeverage");
            sb.append("=");
            length -= 13;
            length -= 1;
            str = objectToString(useOfLeverage, length);
            sb.append(str);
            length -= str.length();
        }
        if (overWeekEndLeverage != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("overWeekEndLeverage");
            sb.append("=");
            length -= 19;
            length -= 1;
            str = objectToString(overWeekEndLeverage, length);
            sb.append(str);
            length -= str.length();
        }
        if (marginCutLevel != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("marginCutLevel");
            sb.append("=");
            length -= 14;
            length -= 1;
            str = objectToString(marginCutLevel, length);
            sb.append(str);
            length -= str.length();
        }
        if (isGlobal != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("isGlobal");
            sb.append("=");
            length -= 8;
            length -= 1;
            str = objectToString(isGlobal, length);
            sb.append(str);
            length -= str.length();
        }
        // An empty client ID set is still appended, because only null is skipped.
        if (clientIDs != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("clientIDs");
            sb.append("=");
            length -= 9;
            length -= 1;
            str = objectToString(clientIDs, length);
            sb.append(str);
            length -= str.length();
        }
        if (accountState != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("accountState");
            sb.append("=");
            length -= 12;
            length -= 1;
            str = objectToString(accountState, length);
            sb.append(str);
            length -= str.length();
        }

        if (stopLossLevel != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("stopLossLevel");
            sb.append("=");
            length -= 13;
            length -= 1;
            str = objectToString(stopLossLevel, length);
            sb.append(str);
            length -= str.length();
        }

        if (usedMargin != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("usedMargin");
            sb.append("=");
            length -= 10;
            length -= 1;
            str = objectToString(usedMargin, length);
            sb.append(str);
            length -= str.length();
        }

        // Inherited metadata follows the same budget steps as the fields above, reading each value
        // through its getter.
        if (getSynchRequestId() != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 14;
            length -= 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 6;
            length -= 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 9;
            length -= 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 14;
            length -= 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 10;
            length -= 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 17;
            length -= 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 9;
            length -= 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null)
        {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 7;
            length -= 1;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The builder may exceed the limit even though values were given a budget. In that case it
        // is cut to originalLength - 3 characters and "..." is added, so the result is exactly
        // originalLength long. Example: with 20, the header alone is too long and the result is
        // "<ExtApiAccountInf...".
        if (sb.length() > originalLength)
        {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
