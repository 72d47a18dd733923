/*
 * Holds one client's account limits, balances, state, closed profit-and-loss entries and
 * per-instrument quotes as a ProtocolMessage, with a plain getter and setter for each field. The
 * copy constructor puts the two collections into fresh containers but shares every element and
 * every scalar value with the source. Equality and hashing compare BigDecimal fields by numeric
 * value, so scale does not matter, and both start from the superclass result. Two text forms are
 * built: a full one listing the non-null fields followed by the header values, and a
 * length-limited one that counts down a character budget and ends an over-long result with an
 * ellipsis.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The annotation links this message type to its direct-invocation handler class through a Class
 * literal.
 */
@DirectHandler(DirectInvocationHandlerClientInfoMessage.class)
public class ClientInfoMessage extends ProtocolMessage {

    /**
     * Fixed serialization id; changing it makes Java reject previously serialized instances with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 110999999387521179L;

    private String clientId;
    private BigDecimal ratio;
    private BigDecimal lossLimit;
    private BigDecimal dayLossLimit;
    private String lossLimitCur;
    private Integer lossLimitType;
    private String lossLimitAmnt;
    private AccountState state;
    /**
     * Starts as an empty list, so a default-constructed message returns a non-null list until
     * setClosedPL(null) is called; the getter hands out this same list, so a caller's edits change
     * the message itself.
     */
    private List<MoneyMessage> closedPL = new ArrayList<MoneyMessage>();
    private BigDecimal balanceSystemUsd;
    private BigDecimal balanceMultiplicator;
    private String accountSubAccount;
    private BigDecimal takeProfit;
    private BigDecimal minLossLimit;
    /**
     * Starts as an empty map keyed by String, with the same live-reference behaviour as closedPL
     * through getInstrQuote and setInstrQuote.
     */
    private Map<String, SetlQuote> instrQuote = new HashMap<String, SetlQuote>();

    /**
     * Leaves every scalar field null and both collections empty.
     */
    public ClientInfoMessage() {
        super();
    }

    /**
     * Header fields are copied by the superclass, then each field reference is copied; BigDecimal,
     * String and Integer values cannot be changed in place, but MoneyMessage and SetlQuote
     * elements are shared, so editing one element shows in both messages.
     */
    public ClientInfoMessage(final ClientInfoMessage object) {
        super(object);
        this.clientId = object.clientId;
        this.ratio = object.ratio;
        this.lossLimit = object.lossLimit;
        this.dayLossLimit = object.dayLossLimit;
        this.lossLimitCur = object.lossLimitCur;
        this.lossLimitType = object.lossLimitType;
        this.lossLimitAmnt = object.lossLimitAmnt;
        this.state = object.state;
        // When the source list is null the copy keeps the empty list from its field initializer
        // rather than becoming null.
        if (object.closedPL != null) {
            this.closedPL = new ArrayList<MoneyMessage>(object.closedPL);
        }
        this.balanceSystemUsd = object.balanceSystemUsd;
        this.balanceMultiplicator = object.balanceMultiplicator;
        this.accountSubAccount = object.accountSubAccount;
        this.takeProfit = object.takeProfit;
        this.minLossLimit = object.minLossLimit;
        // A new HashMap receives the source entries, so adding or removing keys in the copy leaves
        // the source map unchanged; a null source map again leaves the initializer's empty map.
        if (object.instrQuote != null) {
            this.instrQuote = new HashMap<String, SetlQuote>();
            this.instrQuote.putAll(object.instrQuote);
        }
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public BigDecimal getRatio() {
        return ratio;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    public BigDecimal getLossLimit() {
        return lossLimit;
    }

    public void setLossLimit(BigDecimal lossLimit) {
        this.lossLimit = lossLimit;
    }

    public BigDecimal getDayLossLimit() {
        return dayLossLimit;
    }

    public void setDayLossLimit(BigDecimal dayLossLimit) {
        this.dayLossLimit = dayLossLimit;
    }

    public String getLossLimitCur() {
        return lossLimitCur;
    }

    public void setLossLimitCur(String lossLimitCur) {
        this.lossLimitCur = lossLimitCur;
    }

    public Integer getLossLimitType() {
        return lossLimitType;
    }

    public void setLossLimitType(Integer lossLimitType) {
        this.lossLimitType = lossLimitType;
    }

    public String getLossLimitAmnt() {
        return lossLimitAmnt;
    }

    public void setLossLimitAmnt(String lossLimitAmnt) {
        this.lossLimitAmnt = lossLimitAmnt;
    }

    public AccountState getState() {
        return state;
    }

    public void setState(AccountState state) {
        this.state = state;
    }

    public List<MoneyMessage> getClosedPL() {
        return closedPL;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this message; null
     * is accepted and is handled by equals, hashCode and toString.
     */
    public void setClosedPL(List<MoneyMessage> closedPL) {
        this.closedPL = closedPL;
    }

    public BigDecimal getBalanceSystemUsd() {
        return balanceSystemUsd;
    }

    public void setBalanceSystemUsd(BigDecimal balanceSystemUsd) {
        this.balanceSystemUsd = balanceSystemUsd;
    }

    public BigDecimal getBalanceMultiplicator() {
        return balanceMultiplicator;
    }

    public void setBalanceMultiplicator(BigDecimal balanceMultiplicator) {
        this.balanceMultiplicator = balanceMultiplicator;
    }

    public String getAccountSubAccount() {
        return accountSubAccount;
    }

    public void setAccountSubAccount(String accountSubAccount) {
        this.accountSubAccount = accountSubAccount;
    }

    public BigDecimal getTakeProfit() {
        return takeProfit;
    }

    public void setTakeProfit(BigDecimal takeProfit) {
        this.takeProfit = takeProfit;
    }

    public BigDecimal getMinLossLimit() {
        return minLossLimit;
    }

    public void setMinLossLimit(BigDecimal minLossLimit) {
        this.minLossLimit = minLossLimit;
    }

    public Map<String, SetlQuote> getInstrQuote() {
        return instrQuote;
    }

    /**
     * Stores the caller's map by reference, not as a copy; null is accepted here as well.
     */
    public void setInstrQuote(Map<String, SetlQuote> instrQuote) {
        this.instrQuote = instrQuote;
    }

    /**
     * Accepts any ClientInfoMessage, subclasses included, requires the header fields to match
     * through super.equals, then compares this class's fields in declaration order and returns
     * false at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientInfoMessage)) return false;
        if (!super.equals(o)) return false;

        ClientInfoMessage that = (ClientInfoMessage) o;

        if (clientId != null ? !clientId.equals(that.clientId) : that.clientId != null) return false;
        // BigDecimal fields use compareTo instead of equals so that only the numeric value
        // decides: ratio 1.5 and 1.50 compare as 0 and count as equal, while BigDecimal.equals
        // would reject them for their different scale.
        if (ratio != null ? that.ratio == null || ratio.compareTo(that.ratio) != 0 : that.ratio != null)
            return false;
        if (lossLimit != null ? that.lossLimit == null || lossLimit.compareTo(that.lossLimit) != 0 : that.lossLimit != null)
            return false;
        if (dayLossLimit != null ? that.dayLossLimit == null || dayLossLimit.compareTo(that.dayLossLimit) != 0 : that.dayLossLimit != null)
            return false;
        if (lossLimitCur != null ? !lossLimitCur.equals(that.lossLimitCur) : that.lossLimitCur != null) return false;
        if (lossLimitType != null ? !lossLimitType.equals(that.lossLimitType) : that.lossLimitType != null)
            return false;
        if (lossLimitAmnt != null ? !lossLimitAmnt.equals(that.lossLimitAmnt) : that.lossLimitAmnt != null)
            return false;
        if (state != null ? !state.equals(that.state) : that.state != null) return false;
        // List equality depends on order and on MoneyMessage's own equals for each element.
        if (closedPL != null ? !closedPL.equals(that.closedPL) : that.closedPL != null) return false;
        if (balanceSystemUsd != null ? that.balanceSystemUsd == null || balanceSystemUsd.compareTo(that.balanceSystemUsd) != 0 : that.balanceSystemUsd != null)
            return false;
        if (balanceMultiplicator != null ? that.balanceMultiplicator == null || balanceMultiplicator.compareTo(that.balanceMultiplicator) != 0 : that.balanceMultiplicator != null)
            return false;
        if (accountSubAccount != null ? !accountSubAccount.equals(that.accountSubAccount) : that.accountSubAccount != null)
            return false;
        if (takeProfit != null ? that.takeProfit == null || takeProfit.compareTo(that.takeProfit) != 0 : that.takeProfit != null)
            return false;
        if (minLossLimit != null ? that.minLossLimit == null || minLossLimit.compareTo(that.minLossLimit) != 0 : that.minLossLimit != null)
            return false;
        // Map equality ignores insertion order and compares each key's SetlQuote value with its
        // equals.
        if (instrQuote != null ? !instrQuote.equals(that.instrQuote) : that.instrQuote != null) return false;

        return true;
    }

    /**
     * Starts from the superclass hash and folds in each field with the usual multiply-by-31 chain;
     * a null field adds 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (clientId != null ? clientId.hashCode() : 0);
        // stripTrailingZeros keeps hashing consistent with the compareTo-based equals: 1.50 and
        // 1.5 both become unscaled 15 with scale 1 before hashing, whereas their raw hash codes
        // differ by scale.
        result = 31 * result + (ratio != null ? ratio.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (lossLimit != null ? lossLimit.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (dayLossLimit != null ? dayLossLimit.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (lossLimitCur != null ? lossLimitCur.hashCode() : 0);
        result = 31 * result + (lossLimitType != null ? lossLimitType.hashCode() : 0);
        result = 31 * result + (lossLimitAmnt != null ? lossLimitAmnt.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (closedPL != null ? closedPL.hashCode() : 0);
        result = 31 * result + (balanceSystemUsd != null ? balanceSystemUsd.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (balanceMultiplicator != null ? balanceMultiplicator.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (accountSubAccount != null ? accountSubAccount.hashCode() : 0);
        result = 31 * result + (takeProfit != null ? takeProfit.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (minLossLimit != null ? minLossLimit.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (instrQuote != null ? instrQuote.hashCode() : 0);
        return result;
    }

    /**
     * Appends each field, in declaration order, only when it is non-null, with values formatted by
     * the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ClientInfoMessage(");
        // clientId is written without a leading comma, and each later field is written after a
        // comma.
        if (this.clientId != null) {
            sb.append("clientId");
            sb.append("=");
            sb.append(objectToString(clientId));
        }
        if (this.ratio != null) {
            sb.append(",");
            sb.append("ratio");
            sb.append("=");
            sb.append(objectToString(ratio));
        }
        if (this.lossLimit != null) {
            sb.append(",");
            sb.append("lossLimit");
            sb.append("=");
            sb.append(objectToString(lossLimit));
        }
        if (this.dayLossLimit != null) {
            sb.append(",");
            sb.append("dayLossLimit");
            sb.append("=");
            sb.append(objectToString(dayLossLimit));
        }
        if (this.lossLimitCur != null) {
            sb.append(",");
            sb.append("lossLimitCur");
            sb.append("=");
            sb.append(objectToString(lossLimitCur));
        }
        if (this.lossLimitType != null) {
            sb.append(",");
            sb.append("lossLimitType");
            sb.append("=");
            sb.append(objectToString(lossLimitType));
        }
        if (this.lossLimitAmnt != null) {
            sb.append(",");
            sb.append("lossLimitAmnt");
            sb.append("=");
            sb.append(objectToString(lossLimitAmnt));
        }
        if (this.state != null) {
            sb.append(",");
            sb.append("state");
            sb.append("=");
            sb.append(objectToString(state));
        }
        if (this.closedPL != null) {
            sb.append(",");
            sb.append("closedPL");
            sb.append("=");
            sb.append(objectToString(closedPL));
        }
        if (this.balanceSystemUsd != null) {
            sb.append(",");
            sb.append("balanceSystemUsd");
            sb.append("=");
            sb.append(objectToString(balanceSystemUsd));
        }
        if (this.balanceMultiplicator != null) {
            sb.append(",");
            sb.append("balanceMultiplicator");
            sb.append("=");
            sb.append(objectToString(balanceMultiplicator));
        }
        if (this.accountSubAccount != null) {
            sb.append(",");
            sb.append("accountSubAccount");
            sb.append("=");
            sb.append(objectToString(accountSubAccount));
        }
        if (this.takeProfit != null) {
            sb.append(",");
            sb.append("takeProfit");
            sb.append("=");
            sb.append(objectToString(takeProfit));
        }
        if (this.minLossLimit != null) {
            sb.append(",");
            sb.append("minLossLimit");
            sb.append("=");
            sb.append(objectToString(minLossLimit));
        }
        // From here the values come from the inherited header getters, so header data always
        // follows the client fields.
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same layout as toString() while counting down a character budget, passing the
     * remaining budget to objectToString for each value, then trims anything longer than the
     * limit.
     */
    public String toString(int maxLength) {
        // With a limit of 3 or less there is no room even for the ellipsis, so an empty string is
        // returned.
        if (maxLength <= 3) {
            return "";
        }
        // originalLength keeps the caller's limit for the final cut, because maxLength is used up
        // as parts are appended.
        int originalLength = maxLength;
        ++maxLength;
        StringBuilder sb = new StringBuilder();
        String str = "<ClientInfoMessage(";
        sb.append(str);
        // Subtracts the 19 characters of the opening text so later values see only what is left.
        maxLength -= str.length();
        if (this.clientId != null) {
            sb.append("clientId");
            sb.append("=");
            // 9 is the length of "clientId="; each later block subtracts 1 for its comma plus the
            // length of its own name and equals sign, for example 6 for "ratio=".
            maxLength -= 9;
            str = objectToString(clientId, maxLength);
            sb.append(str);
            // The length of the text actually appended is charged, so the budget falls in step
            // with the builder's growth.
            maxLength -= str.length();
        }
        if (this.ratio != null) {
            sb.append(",");
            --maxLength;
            sb.append("ratio");
            sb.append("=");
            maxLength -= 6;
            str = objectToString(ratio, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.lossLimit != null) {
            sb.append(",");
            --maxLength;
            sb.append("lossLimit");
            sb.append("=");
            maxLength -= 10;
            str = objectToString(lossLimit, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.dayLossLimit != null) {
            sb.append(",");
            --maxLength;
            sb.append("dayLossLimit");
            sb.append("=");
            maxLength -= 13;
            str = objectToString(dayLossLimit, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.lossLimitCur != null) {
            sb.append(",");
            --maxLength;
            sb.append("lossLimitCur");
            sb.append("=");
            maxLength -= 13;
            str = objectToString(lossLimitCur, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.lossLimitType != null) {
            sb.append(",");
            --maxLength;
            sb.append("lossLimitType");
            sb.append("=");
            maxLength -= 14;
            str = objectToString(lossLimitType, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.lossLimitAmnt != null) {
            sb.append(",");
            --maxLength;
            sb.append("lossLimitAmnt");
            sb.append("=");
            maxLength -= 14;
            str = objectToString(lossLimitAmnt, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.state != null) {
            sb.append(",");
            --maxLength;
            sb.append("state");
            sb.append("=");
            maxLength -= 6;
            str = objectToString(state, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.closedPL != null) {
            sb.append(",");
            --maxLength;
            sb.append("closedPL");
            sb.append("=");
            maxLength -= 9;
            str = objectToString(closedPL, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.balanceSystemUsd != null) {
            sb.append(",");
            --maxLength;
            sb.append("balanceSystemUsd");
            sb.append("=");
            maxLength -= 17;
            str = objectToString(balanceSystemUsd, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.balanceMultiplicator != null) {
            sb.append(",");
            --maxLength;
            sb.append("balanceMultiplicator");
            sb.append("=");
            maxLength -= 21;
            str = objectToString(balanceMultiplicator, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.accountSubAccount != null) {
            sb.append(",");
            --maxLength;
            sb.append("accountSubAccount");
            sb.append("=");
            maxLength -= 18;
            str = objectToString(accountSubAccount, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.takeProfit != null) {
            sb.append(",");
            --maxLength;
            sb.append("takeProfit");
            sb.append("=");
            maxLength -= 11;
            str = objectToString(takeProfit, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.minLossLimit != null) {
            sb.append(",");
            --maxLength;
            sb.append("minLossLimit");
            sb.append("=");
            maxLength -= 13;
            str = objectToString(minLossLimit, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        // Header fields follow the same budget rule, with their names measured the same way, such
        // as 15 for "synchRequestId=".
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            --maxLength;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= 15;
            str = objectToString(getSynchRequestId(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            --maxLength;
            sb.append("userId");
            sb.append("=");
            maxLength -= 7;
            str = objectToString(getUserId(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            --maxLength;
            sb.append("requestId");
            sb.append("=");
            maxLength -= 10;
            str = objectToString(getRequestId(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            --maxLength;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= 15;
            str = objectToString(getAccountLoginId(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            --maxLength;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= 11;
            str = objectToString(getSourceNode(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            --maxLength;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= 18;
            str = objectToString(getSourceServiceType(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            --maxLength;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= 10;
            str = objectToString(getTimestamp(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            --maxLength;
            sb.append("counter");
            sb.append("=");
            maxLength -= 8;
            str = objectToString(getCounter(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // Enforces the limit exactly: with maxLength 10 the text is longer than 10, so it is cut
        // to the 7 characters "<Client" and "..." is added, giving "<Client..." of length 10.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
