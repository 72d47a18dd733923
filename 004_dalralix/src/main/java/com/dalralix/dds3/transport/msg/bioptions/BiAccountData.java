/*
 * Holds a flat set of account fields plus two lists, orders and blocked operations, on top of the
 * inherited ProtocolMessage state, with a copy constructor, value-based equality and two text
 * renderings. equals and hashCode take the superclass result first and then every field in the
 * same order. They compare BigDecimal fields by numeric value and hash them after stripping
 * trailing zeros, so the two methods agree. toString lists the non-null own fields, the two
 * booleans and inherited values read through getters; toString(int) builds the same text against a
 * character budget and truncates it with "..." when it is too long.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.AccountOperation;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names DirectInvocationHandlerBiAccountData by class literal, so renaming or
 * moving that handler class means updating this line, or the build fails.
 */
@DirectHandler(DirectInvocationHandlerBiAccountData.class)
public class BiAccountData extends ProtocolMessage {

    /**
     * If instances go through Java serialization, this value is checked when a stream is read;
     * changing it makes instances written under the current value unreadable by the new class.
     */
    private static final long serialVersionUID = 111000000544024339L;

    /**
     * Written first by both toString methods, without a leading comma; every later field gets its
     * comma before its name.
     */
    private String prod;

    private String prodt;

    private String cust;

    private String custs;

    /**
     * Starts as an empty ArrayList so a freshly built message returns a non-null list from
     * getOrders; setOrders can still replace it with null, which equals, hashCode and both
     * toString methods tolerate.
     */
    private List<BiOrderMessage> orders = new ArrayList<BiOrderMessage>();

    private String name;

    /**
     * Compared with compareTo in equals and hashed after stripTrailingZeros, so a margin of 5.0
     * and one of 5.00 count as the same value.
     */
    private BigDecimal usableMargin;

    private String currency;

    private BigDecimal equity;

    private AccountState state;

    private String boManagerId;

    private String accType;

    private String fundAccId;

    /**
     * Boxed Long, so null stands for an unset value: toString skips it, it hashes as 0 and it
     * equals only another null.
     */
    private Long dbAccountId;

    private Long wlPartnerId;

    private BigDecimal minSwithchToABookMargin;

    private Long revokeTimeSec;

    private BigDecimal cumulativePl;

    /**
     * Primitive, so it defaults to false and, unlike the boxed fields, is written by both toString
     * methods even when it was never set.
     */
    private boolean newbie;

    private boolean firstPlLevelReached;

    /**
     * Initialized empty for the same reason as orders; List.equals is order-sensitive, so the same
     * operations listed in a different order make two messages unequal.
     */
    private List<AccountOperation> blockedOperations = new ArrayList<AccountOperation>();

    /**
     * Leaves every reference field null except the two lists, which keep their empty initial
     * values; both booleans stay false.
     */
    public BiAccountData() {
    }

    /**
     * Copies field by field. Strings, BigDecimals, Longs and the state value are shared by
     * reference, while each list is put into a fresh ArrayList so that adding or removing on one
     * message's list leaves the other's untouched; the BiOrderMessage and AccountOperation
     * elements themselves are the same instances in both.
     */
    public BiAccountData(final BiAccountData object) {
        // The source goes to the superclass constructor first, before any own field of this class
        // is assigned.
        super(object);
        prod = object.prod;
        prodt = object.prodt;
        cust = object.cust;
        custs = object.custs;
        // The null check is needed because new ArrayList(null) throws NullPointerException; when
        // the source list is null, the copy keeps its own empty list instead of null.
        if (object.orders != null) {
            orders = new ArrayList<BiOrderMessage>(object.orders);
        }
        name = object.name;
        usableMargin = object.usableMargin;
        currency = object.currency;
        equity = object.equity;
        state = object.state;
        boManagerId = object.boManagerId;
        accType = object.accType;
        fundAccId = object.fundAccId;
        dbAccountId = object.dbAccountId;
        wlPartnerId = object.wlPartnerId;
        minSwithchToABookMargin = object.minSwithchToABookMargin;
        revokeTimeSec = object.revokeTimeSec;
        cumulativePl = object.cumulativePl;
        newbie = object.newbie;
        firstPlLevelReached = object.firstPlLevelReached;
        if (object.blockedOperations != null) {
            blockedOperations = new ArrayList<AccountOperation>(object.blockedOperations);
        }
    }

    /**
     * @return the prod
     */
    public String getProd() {
        return prod;
    }

    /**
     * @param prod
     *            the prod to set
     */
    public void setProd(String prod) {
        this.prod = prod;
    }

    /**
     * @return the prodt
     */
    public String getProdt() {
        return prodt;
    }

    /**
     * @param prodt
     *            the prodt to set
     */
    public void setProdt(String prodt) {
        this.prodt = prodt;
    }

    /**
     * @return the cust
     */
    public String getCust() {
        return cust;
    }

    /**
     * @param cust
     *            the cust to set
     */
    public void setCust(String cust) {
        this.cust = cust;
    }

    /**
     * @return the custs
     */
    public String getCusts() {
        return custs;
    }

    /**
     * @param custs
     *            the custs to set
     */
    public void setCusts(String custs) {
        this.custs = custs;
    }

    /**
     * @return the orders
     */
    public List<BiOrderMessage> getOrders() {
        // Returns the stored list, not a copy, so changes made through it alter this message's
        // equals result and hash code.
        return orders;
    }

    /**
     * @param orders
     *            the orders to set
     */
    public void setOrders(List<BiOrderMessage> orders) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up in this message; null is accepted.
        this.orders = orders;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the usableMargin
     */
    public BigDecimal getUsableMargin() {
        return usableMargin;
    }

    /**
     * @param usableMargin
     *            the usableMargin to set
     */
    public void setUsableMargin(BigDecimal usableMargin) {
        this.usableMargin = usableMargin;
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

    /**
     * @return the equity
     */
    public BigDecimal getEquity() {
        return equity;
    }

    /**
     * @param equity
     *            the equity to set
     */
    public void setEquity(BigDecimal equity) {
        this.equity = equity;
    }

    /**
     * @return the state
     */
    public AccountState getState() {
        return state;
    }

    /**
     * @param state
     *            the state to set
     */
    public void setState(AccountState state) {
        this.state = state;
    }

    public String getBoManagerId() {
        return boManagerId;
    }

    public void setBoManagerId(String boManagerId) {
        this.boManagerId = boManagerId;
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

    public BigDecimal getMinSwithchToABookMargin() {
        return minSwithchToABookMargin;
    }

    public void setMinSwithchToABookMargin(BigDecimal minSwithchToABookMargin) {
        this.minSwithchToABookMargin = minSwithchToABookMargin;
    }

    public Long getRevokeTimeSec() {
        return revokeTimeSec;
    }

    public void setRevokeTimeSec(Long revokeTimeSec) {
        this.revokeTimeSec = revokeTimeSec;
    }

    public BigDecimal getCumulativePl() {
        return cumulativePl;
    }

    public void setCumulativePl(BigDecimal cumulativePl) {
        this.cumulativePl = cumulativePl;
    }

    /**
     * @return the newbie
     */
    public boolean isNewbie() {
        return newbie;
    }

    /**
     * @param newbie
     *            the newbie to set
     */
    public void setNewbie(boolean newbie) {
        this.newbie = newbie;
    }

    /**
     * @return the firstPlLevelReached
     */
    public boolean isFirstPlLevelReached() {
        return firstPlLevelReached;
    }

    /**
     * @param firstPlLevelReached
     *            the firstPlLevelReached to set
     */
    public void setFirstPlLevelReached(boolean firstPlLevelReached) {
        this.firstPlLevelReached = firstPlLevelReached;
    }

    /**
     * @return the blockedOperations
     */
    public List<AccountOperation> getBlockedOperations() {
        // Same ownership as getOrders: the live list is handed out, and mutating it changes
        // equality and hash.
        return blockedOperations;
    }

    /**
     * @param blockedOperations
     *            the blockedOperations to set
     */
    public void setBlockedOperations(List<AccountOperation> blockedOperations) {
        // Same as setOrders: the reference is stored as given, null included.
        this.blockedOperations = blockedOperations;
    }

    /**
     * Checks identity, then type, then the superclass, then each field in declaration order,
     * returning false at the first mismatch. Strings, Longs, state and the lists use equals, while
     * the four BigDecimal fields use compareTo. So equity 10.50 (scale 2) and 10.5 (scale 1)
     * compare as 0 and match, where BigDecimal.equals would call them different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false before the cast is reached.
        if (!(o instanceof BiAccountData)) return false;
        // Inherited state must match before own fields are examined, so two messages that differ
        // only in a superclass value are unequal.
        if(!super.equals(o)) return false;

        BiAccountData that = (BiAccountData) o;

        if (prod != null ? !prod.equals(that.prod) : that.prod != null) return false;
        if (prodt != null ? !prodt.equals(that.prodt) : that.prodt != null) return false;
        if (cust != null ? !cust.equals(that.cust) : that.cust != null) return false;
        if (custs != null ? !custs.equals(that.custs) : that.custs != null) return false;
        if (orders != null ? !orders.equals(that.orders) : that.orders != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        // Null-safe numeric comparison: both null counts as equal, exactly one null as unequal,
        // and otherwise compareTo must return 0.
        if (usableMargin != null ? (that.usableMargin == null || usableMargin.compareTo(that.usableMargin) != 0) : that.usableMargin != null)
            return false;
        if (currency != null ? !currency.equals(that.currency) : that.currency != null) return false;
        if (equity != null ? (that.equity == null || equity.compareTo(that.equity) != 0) : that.equity != null)
            return false;
        if (state != null ? !state.equals(that.state) : that.state != null) return false;
        if (boManagerId != null ? !boManagerId.equals(that.boManagerId) : that.boManagerId != null) return false;
        if (accType != null ? !accType.equals(that.accType) : that.accType != null) return false;
        if (fundAccId != null ? !fundAccId.equals(that.fundAccId) : that.fundAccId != null) return false;
        // Long.equals compares values, so two separately boxed ids of 1000L match even though ==
        // on them would compare references.
        if (dbAccountId != null ? !dbAccountId.equals(that.dbAccountId) : that.dbAccountId != null) return false;
        if (wlPartnerId != null ? !wlPartnerId.equals(that.wlPartnerId) : that.wlPartnerId != null) return false;
        if (minSwithchToABookMargin != null ? (that.minSwithchToABookMargin == null || minSwithchToABookMargin.compareTo(that.minSwithchToABookMargin) != 0) : that.minSwithchToABookMargin != null)
            return false;
        if (revokeTimeSec != null ? !revokeTimeSec.equals(that.revokeTimeSec) : that.revokeTimeSec != null) return false;
        if (cumulativePl != null ? (that.cumulativePl == null || cumulativePl.compareTo(that.cumulativePl) != 0) : that.cumulativePl != null)
            return false;
        // Primitive booleans are compared directly; there is no null case.
        if (newbie != that.newbie) return false;
        if (firstPlLevelReached != that.firstPlLevelReached) return false;
        // The double negation returns true only when both lists are null or List.equals holds, the
        // same test the earlier lines write with early returns.
        return !(blockedOperations != null ? !blockedOperations.equals(that.blockedOperations) : that.blockedOperations != null);
    }

    /**
     * Starts from super.hashCode. For each field, in the order equals uses, it multiplies the
     * running value by 31 and adds that field's hash, with 0 for null. Int overflow wraps around
     * as Java defines, so large values raise no exception. Any field added to equals must be added
     * here too, or equal messages could hash differently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((prod != null) ? prod.hashCode() : 0);
        result = prime * result + ((prodt != null) ? prodt.hashCode() : 0);
        result = prime * result + ((cust != null) ? cust.hashCode() : 0);
        result = prime * result + ((custs != null) ? custs.hashCode() : 0);
        result = prime * result + ((orders != null) ? orders.hashCode() : 0);
        result = prime * result + ((name != null) ? name.hashCode() : 0);
        // stripTrailingZeros makes the hash follow numeric value, as compareTo in equals does:
        // 10.50 and 10.5 both become 10.5 and hash alike, whereas BigDecimal.hashCode on the raw
        // values includes the scale and would differ.
        result = prime * result + ((usableMargin != null) ? usableMargin.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((currency != null) ? currency.hashCode() : 0);
        result = prime * result + ((equity != null) ? equity.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((state != null) ? state.hashCode() : 0);
        result = prime * result + ((boManagerId != null) ? boManagerId.hashCode() : 0);
        result = prime * result + ((accType != null) ? accType.hashCode() : 0);
        result = prime * result + ((fundAccId != null) ? fundAccId.hashCode() : 0);
        result = prime * result + ((dbAccountId != null) ? dbAccountId.hashCode() : 0);
        result = prime * result + ((wlPartnerId != null) ? wlPartnerId.hashCode() : 0);
        result = prime * result + ((minSwithchToABookMargin != null) ? minSwithchToABookMargin.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((revokeTimeSec != null) ? revokeTimeSec.hashCode() : 0);
        result = prime * result + ((cumulativePl != null) ? cumulativePl.stripTrailingZeros().hashCode() : 0);
        // Booleans add 1 for true and 0 for false, after the usual multiply by 31.
        result = prime * result + ((newbie) ? 1 : 0);
        result = prime * result + ((firstPlLevelReached) ? 1 : 0);
        result = prime * result + ((blockedOperations != null) ? blockedOperations.hashCode() : 0);
        return result;
    }

    /**
     * Builds "<BiAccountData(", then name=value pairs, each rendered by the inherited
     * objectToString, and closes with ")>". Null reference fields are left out entirely, so the
     * output only names fields that hold something.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("BiAccountData");
        sb.append('(');
        if (prod != null) {
            sb.append("prod");
            sb.append('=');
            sb.append(objectToString(prod));
        }
        if (prodt != null) {
            sb.append(',');
            sb.append("prodt");
            sb.append('=');
            sb.append(objectToString(prodt));
        }
        if (cust != null) {
            sb.append(',');
            sb.append("cust");
            sb.append('=');
            sb.append(objectToString(cust));
        }
        if (custs != null) {
            sb.append(',');
            sb.append("custs");
            sb.append('=');
            sb.append(objectToString(custs));
        }
        if (orders != null) {
            sb.append(',');
            sb.append("orders");
            sb.append('=');
            sb.append(objectToString(orders));
        }
        if (name != null) {
            sb.append(',');
            sb.append("name");
            sb.append('=');
            sb.append(objectToString(name));
        }
        if (usableMargin != null) {
            sb.append(',');
            sb.append("usableMargin");
            sb.append('=');
            sb.append(objectToString(usableMargin));
        }
        if (currency != null) {
            sb.append(',');
            sb.append("currency");
            sb.append('=');
            sb.append(objectToString(currency));
        }
        if (equity != null) {
            sb.append(',');
            sb.append("equity");
            sb.append('=');
            sb.append(objectToString(equity));
        }
        if (state != null) {
            sb.append(',');
            sb.append("state");
            sb.append('=');
            sb.append(objectToString(state));
        }
        if (boManagerId != null) {
            sb.append(',');
            sb.append("boManagerId");
            sb.append('=');
            sb.append(objectToString(boManagerId));
        }
        if (accType != null) {
            sb.append(',');
            sb.append("accType");
            sb.append('=');
            sb.append(objectToString(accType));
        }
        if (fundAccId != null) {
            sb.append(',');
            sb.append("fundAccId");
            sb.append('=');
            sb.append(objectToString(fundAccId));
        }
        if (dbAccountId != null) {
            sb.append(',');
            sb.append("dbAccountId");
            sb.append('=');
            sb.append(objectToString(dbAccountId));
        }
        if (wlPartnerId != null) {
            sb.append(',');
            sb.append("wlPartnerId");
            sb.append('=');
            sb.append(objectToString(wlPartnerId));
        }
        if (minSwithchToABookMargin != null) {
            sb.append(',');
            sb.append("minSwithchToABookMargin");
            sb.append('=');
            sb.append(objectToString(minSwithchToABookMargin));
        }
        if (revokeTimeSec != null) {
            sb.append(',');
            sb.append("revokeTimeSec");
            sb.append('=');
            sb.append(objectToString(revokeTimeSec));
        }
        if (cumulativePl != null) {
            sb.append(',');
            sb.append("cumulativePl");
            sb.append('=');
            sb.append(objectToString(cumulativePl));
        }
        // Both booleans are boxed with Boolean.valueOf to pass through objectToString, and they
        // are appended with no null check.
        sb.append(',');
        sb.append("newbie");
        sb.append('=');
        sb.append(objectToString(Boolean.valueOf(newbie)));
        sb.append(',');
        sb.append("firstPlLevelReached");
        sb.append('=');
        sb.append(objectToString(Boolean.valueOf(firstPlLevelReached)));
        if (blockedOperations != null) {
            sb.append(',');
            sb.append("blockedOperations");
            sb.append('=');
            sb.append(objectToString(blockedOperations));
        }
        // After the own fields, inherited values are read through superclass getters and appended
        // under the same null-skipping rule, in the order synchRequestId, userId, requestId,
        // accountLoginId, sourceNode, sourceServiceType, timestamp, counter.
        if (getSynchRequestId() != null) {
            sb.append(',');
            sb.append("synchRequestId");
            sb.append('=');
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(',');
            sb.append("userId");
            sb.append('=');
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(',');
            sb.append("requestId");
            sb.append('=');
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(',');
            sb.append("accountLoginId");
            sb.append('=');
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(',');
            sb.append("sourceNode");
            sb.append('=');
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(',');
            sb.append("sourceServiceType");
            sb.append('=');
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(',');
            sb.append("timestamp");
            sb.append('=');
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(',');
            sb.append("counter");
            sb.append('=');
            sb.append(objectToString(getCounter()));
        }
        sb.append(')');
        sb.append('>');
        return sb.toString();
    }

    /**
     * Produces the same text as toString() but capped at length characters. It keeps a running
     * budget, subtracts the size of every literal and rendered value, and passes the remaining
     * budget to objectToString(value, budget) for each field. The budget only guides the field
     * renderings: the final check compares the real builder length with the original limit and
     * cuts there.
     */
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less returns an empty string; this also keeps the later
        // setLength(originalLength - 3) from receiving a negative argument, which would throw.
        if (length <= 3) return "";
        // The counter starts one above the requested limit; only the final length check, which
        // uses originalLength, bounds the output.
        length++;
        StringBuilder sb = new StringBuilder();
        String part = "<";
        sb.append(part);
        length -= part.length();
        part = "BiAccountData";
        sb.append(part);
        length -= part.length();
        sb.append('(');
        length--;
        if (prod != null) {
            sb.append("prod");
            sb.append('=');
            // Each constant is the field name's length plus one for '=', and the comma, where
            // there is one, is taken off separately. "usableMargin" has 12 characters, so 13 is
            // subtracted; "minSwithchToABookMargin" has 23, giving 24. Renaming a field in the
            // output means updating its constant.
            length -= 5;
            // For later fields the budget passed here can already be zero or negative, since
            // subtraction continues after earlier parts have used it up.
            part = objectToString(prod, length);
            sb.append(part);
            length -= part.length();
        }
        if (prodt != null) {
            sb.append(',');
            length--;
            sb.append("prodt");
            sb.append('=');
            length -= 6;
            part = objectToString(prodt, length);
            sb.append(part);
            length -= part.length();
        }
        if (cust != null) {
            sb.append(',');
            length--;
            sb.append("cust");
            sb.append('=');
            length -= 5;
            part = objectToString(cust, length);
            sb.append(part);
            length -= part.length();
        }
        if (custs != null) {
            sb.append(',');
            length--;
            sb.append("custs");
            sb.append('=');
            length -= 6;
            part = objectToString(custs, length);
            sb.append(part);
            length -= part.length();
        }
        if (orders != null) {
            sb.append(',');
            length--;
            sb.append("orders");
            sb.append('=');
            length -= 7;
            part = objectToString(orders, length);
            sb.append(part);
            length -= part.length();
        }
        if (name != null) {
            sb.append(',');
            length--;
            sb.append("name");
            sb.append('=');
            length -= 5;
            part = objectToString(name, length);
            sb.append(part);
            length -= part.length();
        }
        if (usableMargin != null) {
            sb.append(',');
            length--;
            sb.append("usableMargin");
            sb.append('=');
            length -= 13;
            part = objectToString(usableMargin, length);
            sb.append(part);
            length -= part.length();
        }
        if (currency != null) {
            sb.append(',');
            length--;
            sb.append("currency");
            sb.append('=');
            length -= 9;
            part = objectToString(currency, length);
            sb.append(part);
            length -= part.length();
        }
        if (equity != null) {
            sb.append(',');
            length--;
            sb.append("equity");
            sb.append('=');
            length -= 7;
            part = objectToString(equity, length);
            sb.append(part);
            length -= part.length();
        }
        if (state != null) {
            sb.append(',');
            length--;
            sb.append("state");
            sb.append('=');
            length -= 6;
            part = objectToString(state, length);
            sb.append(part);
            length -= part.length();
        }
        if (boManagerId != null) {
            sb.append(',');
            length--;
            sb.append("boManagerId");
            sb.append('=');
            length -= 12;
            part = objectToString(boManagerId, length);
            sb.append(part);
            length -= part.length();
        }
        if (accType != null) {
            sb.append(',');
            length--;
            sb.append("accType");
            sb.append('=');
            length -= 8;
            part = objectToString(accType, length);
            sb.append(part);
            length -= part.length();
        }
        if (fundAccId != null) {
            sb.append(',');
            length--;
            sb.append("fundAccId");
            sb.append('=');
            length -= 10;
            part = objectToString(fundAccId, length);
            sb.append(part);
            length -= part.length();
        }
        if (dbAccountId != null) {
            sb.append(',');
            length--;
            sb.append("dbAccountId");
            sb.append('=');
            length -= 12;
            part = objectToString(dbAccountId, length);
            sb.append(part);
            length -= part.length();
        }
        if (wlPartnerId != null) {
            sb.append(',');
            length--;
            sb.append("wlPartnerId");
            sb.append('=');
            length -= 12;
            part = objectToString(wlPartnerId, length);
            sb.append(part);
            length -= part.length();
        }
        if (minSwithchToABookMargin != null) {
            sb.append(',');
            length--;
            sb.append("minSwithchToABookMargin");
            sb.append('=');
            length -= 24;
            part = objectToString(minSwithchToABookMargin, length);
            sb.append(part);
            length -= part.length();
        }
        if (revokeTimeSec != null) {
            sb.append(',');
            length--;
            sb.append("revokeTimeSec");
            sb.append('=');
            length -= 14;
            part = objectToString(revokeTimeSec, length);
            sb.append(part);
            length -= part.length();
        }
        if (cumulativePl != null) {
            sb.append(',');
            length--;
            sb.append("cumulativePl");
            sb.append('=');
            length -= 13;
            part = objectToString(cumulativePl, length);
            sb.append(part);
            length -= part.length();
        }
        // The two booleans are counted and written even when the budget is already exhausted.
        sb.append(',');
        length--;
        sb.append("newbie");
        sb.append('=');
        length -= 7;
        part = objectToString(Boolean.valueOf(newbie), length);
        sb.append(part);
        length -= part.length();
        sb.append(',');
        length--;
        sb.append("firstPlLevelReached");
        sb.append('=');
        length -= 20;
        part = objectToString(Boolean.valueOf(firstPlLevelReached), length);
        sb.append(part);
        length -= part.length();
        if (blockedOperations != null) {
            sb.append(',');
            length--;
            sb.append("blockedOperations");
            sb.append('=');
            length -= 18;
            part = objectToString(blockedOperations, length);
            sb.append(part);
            length -= part.length();
        }
        // Inherited values use the same accounting: "synchRequestId" has 14 characters, so 15 is
        // subtracted along with 1 for the comma.
        if (getSynchRequestId() != null) {
            sb.append(',');
            length--;
            sb.append("synchRequestId");
            sb.append('=');
            length -= 15;
            part = objectToString(getSynchRequestId(), length);
            sb.append(part);
            length -= part.length();
        }
        if (getUserId() != null) {
            sb.append(',');
            length--;
            sb.append("userId");
            sb.append('=');
            length -= 7;
            part = objectToString(getUserId(), length);
            sb.append(part);
            length -= part.length();
        }
        if (getRequestId() != null) {
            sb.append(',');
            length--;
            sb.append("requestId");
            sb.append('=');
            length -= 10;
            part = objectToString(getRequestId(), length);
            sb.append(part);
            length -= part.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(',');
            length--;
            sb.append("accountLoginId");
            sb.append('=');
            length -= 15;
            part = objectToString(getAccountLoginId(), length);
            sb.append(part);
            length -= part.length();
        }
        if (getSourceNode() != null) {
            sb.append(',');
            length--;
            sb.append("sourceNode");
            sb.append('=');
            length -= 11;
            part = objectToString(getSourceNode(), length);
            sb.append(part);
            length -= part.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(',');
            length--;
            sb.append("sourceServiceType");
            sb.append('=');
            length -= 18;
            part = objectToString(getSourceServiceType(), length);
            sb.append(part);
            length -= part.length();
        }
        if (getTimestamp() != null) {
            sb.append(',');
            length--;
            sb.append("timestamp");
            sb.append('=');
            length -= 10;
            part = objectToString(getTimestamp(), length);
            sb.append(part);
            length -= part.length();
        }
        if (getCounter() != null) {
            sb.append(',');
            length--;
            sb.append("counter");
            sb.append('=');
            length -= 8;
            part = objectToString(getCounter(), length);
            sb.append(part);
            length -= part.length();
        }
        sb.append(')');
        length--;
        sb.append('>');
        length--;
        // If the built text is longer than the limit, it is cut to the limit minus 3 and "..." is
        // appended, so the result is exactly the limit. With a limit of 20 and a 50-character
        // rendering, the first 17 characters are kept plus "...", giving 20; a rendering of 20
        // characters or fewer is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
