/*
 * Holds a message whose own payload is a set of LpPammChangeResult entries, on top of the fields
 * ProtocolMessage supplies. The set starts empty, and the copy constructor duplicates it into a
 * new HashSet. The equals, hashCode and both toString forms handle the set as one field next to
 * the inherited state. Because the set's equality and hash come from its elements, those elements
 * must keep their equals and hashCode stable while held here.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerLpPammRemoveResponse.class)
public class LpPammRemoveResponse extends ProtocolMessage {

    private static final long serialVersionUID = 111000000092683969L;

    /**
     * An empty HashSet by default so a fresh message never starts with a null payload. setAccounts
     * may still put null here, and every method below copes with that.
     */
    private Set<LpPammChangeResult> accounts = new HashSet<>();

    public LpPammRemoveResponse() {
    }

    /**
     * The copy has its own HashSet over the same element references: membership changes stay
     * separate, while the elements are shared. When the source set is null, the copy keeps the
     * empty initializer set.
     */
    public LpPammRemoveResponse(
            LpPammRemoveResponse object) {
        super(object);
        if (object.accounts != null) {
            this.accounts = new HashSet<>();
            this.accounts.addAll(object.accounts);
        }
    }

    /**
     * Hands out the live set. Mutating it changes what equals and hashCode see for this message.
     */
    public Set<LpPammChangeResult> getAccounts() {
        return accounts;
    }

    /**
     * Keeps the caller's set by reference, without copying; null is accepted.
     */
    public void setAccounts(
            Set<LpPammChangeResult> accounts) {
        this.accounts = accounts;
    }

    @Override
    public boolean equals(
            Object o) {
        if (this == o)
            return true;
        if (!(o instanceof LpPammRemoveResponse))
            return false;
        if (!super.equals(o))
            return false;
        LpPammRemoveResponse that = (LpPammRemoveResponse) o;
        // Compares the sets element by element without regard to order. Null equals only null.
        if (this.accounts != null ? !this.accounts.equals(that.accounts) : that.accounts != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The Set hash is the sum of element hashes and so ignores order; null contributes 0.
        result = prime * result + (this.accounts != null ? this.accounts.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists accounts first, with no leading comma, then each non-null inherited value after a
        // comma. The text is wrapped as <LpPammRemoveResponse(...)>.
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("LpPammRemoveResponse");
        sb.append("(");
        if (this.accounts != null) {
            sb.append("accounts").append("=").append(objectToString(this.accounts));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=")
                    .append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns an empty string for lengths of 3 or less. Otherwise it walks the same fields as
     * toString(), giving objectToString the budget left at each value, and trims the result to the
     * limit.
     */
    public String toString(int length) {
        if (length <= 3) {
            return "";
        }
        final int originalLength = length;
        ++length;
        StringBuilder sb = new StringBuilder();
        String str = "<" + "LpPammRemoveResponse" + "(";
        sb.append(str);
        // The header "<LpPammRemoveResponse(" is 22 characters. With length 60 the budget goes
        // from 61 to 39, and then to 30 once "accounts=" is charged.
        length = length - str.length();
        if (this.accounts != null) {
            sb.append("accounts").append("=");
            length = length - 9;
            // If the set's text fills the budget, every later value is asked to fit into zero or
            // fewer characters.
            str = objectToString(this.accounts, length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId").append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId").append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId").append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId").append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode").append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType").append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp").append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter").append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // Only text over the limit is changed: it keeps its first originalLength - 3 characters
        // plus "...". For example, limit 30 with 50 built characters gives 27 characters plus
        // "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
