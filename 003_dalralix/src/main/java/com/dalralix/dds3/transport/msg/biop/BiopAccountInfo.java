/*
 * Carries a snapshot of one account: name, currency, equity and usable margin as BigDecimal, an
 * AccountState, type and fund identifiers, two nullable numeric ids and a list of order messages,
 * added to the ProtocolMessage base fields and marked with the BiopMessage interface. equals
 * compares the decimal amounts by numeric value, and hashCode strips their trailing zeros, so
 * amounts differing only in scale count as the same. The copy constructor duplicates the order
 * list but not the orders. The two toString methods share one layout, and the second is cut to a
 * character budget.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerBiopAccountInfo.class)
public class BiopAccountInfo extends com.dalralix.dds4.transport.msg.system.ProtocolMessage implements BiopMessage {

    /**
     * When instances go through Java serialization, this value is checked on reading, so changing
     * it stops data written under the old value from loading.
     */
    private static final long serialVersionUID = 111000001713235923L;

    private String name;

    private String currency;

    /**
     * Compared by numeric value, not scale, in equals: 10.0 and 10.00 are equal here although
     * BigDecimal.equals would call them different.
     */
    private BigDecimal equity;

    private BigDecimal usableMargin;

    private AccountState state;

    private String accType;

    private String fundAccId;

    /**
     * Boxed Long, so unlike a primitive it may be null. A null id is skipped by toString, and two
     * nulls count as equal in equals.
     */
    private Long dbAccountId;

    private Long wlPartnerId;

    /**
     * Starts as an empty list, so a fresh message has no null orders unless setOrders(null) is
     * called. An empty list is still printed, because toString only checks for null.
     */
    private List<BiopOrderMessage> orders = new ArrayList<BiopOrderMessage>();

    public BiopAccountInfo() {
    }

    /**
     * Copies the base fields through the base copy constructor and each own field by assignment.
     * The order list is copied into a new ArrayList, so adding or removing orders on one message
     * does not affect the other, but the BiopOrderMessage elements themselves are shared. If the
     * source's list is null, this copy keeps its own initial empty list.
     */
    public BiopAccountInfo(BiopAccountInfo object) {
        super(object);
        name = object.name;
        currency = object.currency;
        equity = object.equity;
        usableMargin = object.usableMargin;
        state = object.state;
        accType = object.accType;
        fundAccId = object.fundAccId;
        dbAccountId = object.dbAccountId;
        wlPartnerId = object.wlPartnerId;
        if (object.orders != null) {
            orders = new ArrayList<BiopOrderMessage>(object.orders);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getEquity() {
        return equity;
    }

    public void setEquity(BigDecimal equity) {
        this.equity = equity;
    }

    public BigDecimal getUsableMargin() {
        return usableMargin;
    }

    public void setUsableMargin(BigDecimal usableMargin) {
        this.usableMargin = usableMargin;
    }

    public AccountState getState() {
        return state;
    }

    public void setState(AccountState state) {
        this.state = state;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public String getFundAccId() {
        return fundAccId;
    }

    public void setFundAccId(String fundAccId) {
        this.fundAccId = fundAccId;
    }

    public Long getDbAccountId() {
        return dbAccountId;
    }

    public void setDbAccountId(Long dbAccountId) {
        this.dbAccountId = dbAccountId;
    }

    public Long getWlPartnerId() {
        return wlPartnerId;
    }

    public void setWlPartnerId(Long wlPartnerId) {
        this.wlPartnerId = wlPartnerId;
    }

    /**
     * Returns the live list, not a copy, so callers that add to it change this message and its
     * hash.
     */
    public List<BiopOrderMessage> getOrders() {
        return orders;
    }

    /**
     * Stores the given list itself, so later changes made by the caller show through this message.
     */
    public void setOrders(List<BiopOrderMessage> orders) {
        this.orders = orders;
    }

    /**
     * Uses instanceof, so subclass instances can compare equal, and requires the base class's
     * equals to agree before any own field is checked.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BiopAccountInfo))
            return false;
        if (!super.equals(o))
            return false;
        BiopAccountInfo that = (BiopAccountInfo) o;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (currency != null ? !currency.equals(that.currency) : that.currency != null)
            return false;
        // The null test on that.equity comes before compareTo, which would otherwise be called
        // with a null argument; compareTo ignores scale, so 1.5 and 1.50 match.
        if (equity != null ? that.equity == null || equity.compareTo(that.equity) != 0 : that.equity != null)
            return false;
        if (usableMargin != null ? that.usableMargin == null || usableMargin.compareTo(that.usableMargin) != 0 : that.usableMargin != null)
            return false;
        if (state != null ? !state.equals(that.state) : that.state != null)
            return false;
        if (accType != null ? !accType.equals(that.accType) : that.accType != null)
            return false;
        if (fundAccId != null ? !fundAccId.equals(that.fundAccId) : that.fundAccId != null)
            return false;
        if (dbAccountId != null ? !dbAccountId.equals(that.dbAccountId) : that.dbAccountId != null)
            return false;
        if (wlPartnerId != null ? !wlPartnerId.equals(that.wlPartnerId) : that.wlPartnerId != null)
            return false;
        // List equality compares size and then elements pairwise in order, so the same orders in a
        // different sequence make two messages unequal.
        if (orders != null ? !orders.equals(that.orders) : that.orders != null)
            return false;
        return true;
    }

    /**
     * Mirrors equals field by field with the multiplier 31 on top of the base hash.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (name != null ? name.hashCode() : 0);
        _result = 31 * _result + (currency != null ? currency.hashCode() : 0);
        // BigDecimal.hashCode depends on scale, so the value is first stripped of trailing zeros:
        // 1.50 and 1.5 both become 1.5 and hash alike, matching the compareTo test in equals.
        _result = 31 * _result + (equity != null ? equity.stripTrailingZeros().hashCode() : 0);
        _result = 31 * _result + (usableMargin != null ? usableMargin.stripTrailingZeros().hashCode() : 0);
        _result = 31 * _result + (state != null ? state.hashCode() : 0);
        _result = 31 * _result + (accType != null ? accType.hashCode() : 0);
        _result = 31 * _result + (fundAccId != null ? fundAccId.hashCode() : 0);
        _result = 31 * _result + (dbAccountId != null ? dbAccountId.hashCode() : 0);
        _result = 31 * _result + (wlPartnerId != null ? wlPartnerId.hashCode() : 0);
        // Depends on each order's hashCode, so changing an order held in the list changes this
        // hash too.
        _result = 31 * _result + (orders != null ? orders.hashCode() : 0);
        return _result;
    }

    /**
     * Every field, own or inherited, is written only when non-null, between "<BiopAccountInfo("
     * and ")>". name is written without a leading comma, and each later field opens with one.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BiopAccountInfo(");
        if (name != null) {
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(name));
        }
        if (currency != null) {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(objectToString(currency));
        }
        if (equity != null) {
            sb.append(",");
            sb.append("equity");
            sb.append("=");
            sb.append(objectToString(equity));
        }
        if (usableMargin != null) {
            sb.append(",");
            sb.append("usableMargin");
            sb.append("=");
            sb.append(objectToString(usableMargin));
        }
        if (state != null) {
            sb.append(",");
            sb.append("state");
            sb.append("=");
            sb.append(objectToString(state));
        }
        if (accType != null) {
            sb.append(",");
            sb.append("accType");
            sb.append("=");
            sb.append(objectToString(accType));
        }
        if (fundAccId != null) {
            sb.append(",");
            sb.append("fundAccId");
            sb.append("=");
            sb.append(objectToString(fundAccId));
        }
        if (dbAccountId != null) {
            sb.append(",");
            sb.append("dbAccountId");
            sb.append("=");
            sb.append(objectToString(dbAccountId));
        }
        if (wlPartnerId != null) {
            sb.append(",");
            sb.append("wlPartnerId");
            sb.append("=");
            sb.append(objectToString(wlPartnerId));
        }
        if (orders != null) {
            sb.append(",");
            sb.append("orders");
            sb.append("=");
            sb.append(objectToString(orders));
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Renders the toString() text within a budget of length characters, and returns an empty
     * string when the budget is 3 or less. Each literal piece and each rendered value is
     * subtracted from the running budget, which objectToString receives as the room left for the
     * next value.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<BiopAccountInfo(";
        sb.append(str);
        length -= str.length();
        if (name != null) {
            sb.append("name");
            sb.append("=");
            // 5 counts "name=". Like every constant below, it is the field name's length plus one
            // for the equals sign, with the comma taken off on its own line.
            length -= 5;
            str = objectToString(name, length);
            sb.append(str);
            length -= str.length();
        }
        if (currency != null) {
            sb.append(",");
            length -= 1;
            sb.append("currency");
            sb.append("=");
            length -= 9;
            str = objectToString(currency, length);
            sb.append(str);
            length -= str.length();
        }
        if (equity != null) {
            sb.append(",");
            length -= 1;
            sb.append("equity");
            sb.append("=");
            length -= 7;
            str = objectToString(equity, length);
            sb.append(str);
            length -= str.length();
        }
        if (usableMargin != null) {
            sb.append(",");
            length -= 1;
            sb.append("usableMargin");
            sb.append("=");
            // 13 counts "usableMargin" (12) plus "=".
            length -= 13;
            str = objectToString(usableMargin, length);
            sb.append(str);
            length -= str.length();
        }
        if (state != null) {
            sb.append(",");
            length -= 1;
            sb.append("state");
            sb.append("=");
            length -= 6;
            str = objectToString(state, length);
            sb.append(str);
            length -= str.length();
        }
        if (accType != null) {
            sb.append(",");
            length -= 1;
            sb.append("accType");
            sb.append("=");
            length -= 8;
            str = objectToString(accType, length);
            sb.append(str);
            length -= str.length();
        }
        if (fundAccId != null) {
            sb.append(",");
            length -= 1;
            sb.append("fundAccId");
            sb.append("=");
            length -= 10;
            str = objectToString(fundAccId, length);
            sb.append(str);
            length -= str.length();
        }
        if (dbAccountId != null) {
            sb.append(",");
            length -= 1;
            sb.append("dbAccountId");
            sb.append("=");
            // 12 counts "dbAccountId" (11) plus "=", and wlPartnerId below has the same length.
            length -= 12;
            str = objectToString(dbAccountId, length);
            sb.append(str);
            length -= str.length();
        }
        if (wlPartnerId != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlPartnerId");
            sb.append("=");
            length -= 12;
            str = objectToString(wlPartnerId, length);
            sb.append(str);
            length -= str.length();
        }
        if (orders != null) {
            sb.append(",");
            length -= 1;
            sb.append("orders");
            sb.append("=");
            length -= 7;
            // The whole order list is passed as a single value, with only the budget left over
            // after the preceding fields.
            str = objectToString(orders, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited fields follow with the same accounting, read through their getters.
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
        sb.append(")>");
        length -= 2;
        // This final check enforces the limit whatever the per-value budgets produced: longer text
        // is cut to originalLength - 3 characters and "..." is appended. With a budget of 20,
        // longer text becomes "<BiopAccountInfo(" (17 characters) plus "...".
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }
}
