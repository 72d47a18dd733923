/*
 * Holds a message whose own payload is a set of LpPammChangeAccountInfo entries, on top of the
 * fields ProtocolMessage supplies. The set starts empty, and the copy constructor duplicates it
 * into a new HashSet. The equals, hashCode and both toString forms treat the set as one field
 * alongside the inherited state. Set equality and hashing rest on the elements' own equals and
 * hashCode, so entries must not change those while they sit in the set.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerLpPammRemoveRequest.class)
public class LpPammRemoveRequest extends ProtocolMessage {

    private static final long serialVersionUID = 111000001940944911L;

    /**
     * Starts as an empty HashSet so a new message carries no null payload. setAccounts can still
     * store null, which equals, hashCode and both toString forms handle.
     */
    private Set<LpPammChangeAccountInfo> accounts = new HashSet<>();

    public LpPammRemoveRequest() {
    }

    /**
     * The copy gets a new HashSet holding the same element references. Adding or removing entries
     * on one message leaves the other alone, but the entries themselves are shared. A null source
     * set leaves the copy with the empty set from the field initializer.
     */
    public LpPammRemoveRequest(
            LpPammRemoveRequest object) {
        super(object);
        if (object.accounts != null) {
            this.accounts = new HashSet<>();
            this.accounts.addAll(object.accounts);
        }
    }

    /**
     * Returns the live set, not a copy. Changes made through it alter this message's equals and
     * hashCode results.
     */
    public Set<LpPammChangeAccountInfo> getAccounts() {
        return accounts;
    }

    /**
     * Stores the caller's set itself, so the caller's later changes show up in this message; null
     * is allowed.
     */
    public void setAccounts(
            Set<LpPammChangeAccountInfo> accounts) {
        this.accounts = accounts;
    }

    @Override
    public boolean equals(
            Object o) {
        if (this == o)
            return true;
        if (!(o instanceof LpPammRemoveRequest))
            return false;
        if (!super.equals(o))
            return false;
        LpPammRemoveRequest that = (LpPammRemoveRequest) o;
        // Set equality is element-wise and ignores order. A null set matches only another null
        // set.
        if (this.accounts != null ? !this.accounts.equals(that.accounts) : that.accounts != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A Set's hash is the sum of its element hashes, so it also ignores order; a null set adds
        // 0.
        result = prime * result + (this.accounts != null ? this.accounts.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Writes accounts first without a leading comma, then each non-null inherited field
        // prefixed by a comma. The whole text is wrapped as <LpPammRemoveRequest(...)>.
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("LpPammRemoveRequest");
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
     * Returns an empty string for lengths of 3 or less. Otherwise it passes the remaining budget
     * to objectToString for the set and each inherited value, then caps the text at length
     * characters.
     */
    public String toString(int length) {
        if (length <= 3) {
            return "";
        }
        final int originalLength = length;
        ++length;
        StringBuilder sb = new StringBuilder();
        String str = "<" + "LpPammRemoveRequest" + "(";
        sb.append(str);
        // The header "<LpPammRemoveRequest(" is 21 characters. With length 60 the budget goes from
        // 61 to 40, and then to 31 after "accounts=" for rendering the set.
        length = length - str.length();
        if (this.accounts != null) {
            sb.append("accounts").append("=");
            length = length - 9;
            // A large set can use up the whole budget, leaving zero or less for the inherited
            // fields that follow.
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
        // Text longer than the limit is cut to originalLength - 3 characters and "..." is
        // appended, so it ends exactly at the limit. Shorter text is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
