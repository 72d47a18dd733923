/*
 * Carries a set of LpPammMultiplierChangeInfo entries as a ProtocolMessage together with the
 * inherited request metadata. The set starts as an empty HashSet and is replaced wholesale by
 * setAccounts. getAccounts returns the live set, so callers add entries to the message's own set.
 * equals and hashCode defer to the superclass first, then compare the sets under the
 * order-independent Set contract, which rests on the entries' own equals and hashCode. toString
 * lists every non-null field, and toString(int) builds the same text against a character budget
 * and cuts it to the limit with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerLpPammModifyMultiplierRequest.class)
public class LpPammModifyMultiplierRequest
extends ProtocolMessage
{
    /**
     * Fixed serialization version; changing it makes previously serialized instances of this class
     * unreadable.
     */
    private static final long serialVersionUID = 111000001796872600L;

    /**
     * Starts as an empty HashSet, so a new message can take entries without a null check. Entries
     * that are equal by their own equals collapse into one, and iteration order is not defined.
     */
    private Set<LpPammMultiplierChangeInfo> accounts = new HashSet<LpPammMultiplierChangeInfo>();

    public LpPammModifyMultiplierRequest() {
        // no op
    }

    /**
     * The copy gets its own HashSet, so adding or removing entries on one message leaves the
     * other's set alone, but the entry objects themselves are shared. If the source's set is null,
     * the empty set from the field initializer remains.
     */
    public LpPammModifyMultiplierRequest(LpPammModifyMultiplierRequest object) {
        super(object);
        if ( object.accounts != null) {
            this.accounts = new HashSet<LpPammMultiplierChangeInfo>();
            this.accounts.addAll(object.accounts);
        }
    }

    /**
    * Accounts to be modified.
     */
    public Set<LpPammMultiplierChangeInfo> getAccounts() {
        // The set itself is returned, not a copy; changing it changes this message, including its
        // hashCode.
        return accounts;
    }

    /**
    * Accounts to be modified.
     */
    public void setAccounts(Set<LpPammMultiplierChangeInfo> accounts) {
        // Stores the given set itself, null included; both toString methods skip a null set, and
        // equals matches it only with another null set.
        this.accounts = accounts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if(!(o instanceof LpPammModifyMultiplierRequest)) return false;
        if(!super.equals(o)) return false;

        final LpPammModifyMultiplierRequest that = (LpPammModifyMultiplierRequest) o;

        // Set.equals compares membership regardless of order or concrete Set type: {a, b} equals
        // {b, a}.
        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        // A HashSet's hashCode is the sum of its entries' hashes, so it is order-independent too
        // and consistent with the set comparison in equals.
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        return result;
    }

    /**
     * Writes "accounts=" with the whole set formatted by the inherited objectToString, then each
     * non-null inherited metadata field after a comma, all inside
     * "<LpPammModifyMultiplierRequest(" and ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LpPammModifyMultiplierRequest(");

        if(accounts != null) {
            sb.append("accounts");
            sb.append("=");
            sb.append(objectToString(accounts));
        }

        if(getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }

        if(getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }

        if(getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }

        if(getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }

        if(getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }

        if(getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }

        if(getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }

        if(getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Uses the same budgeting as toString(): each appended piece is subtracted from length, and
     * the rest is passed to objectToString. The header "<LpPammModifyMultiplierRequest(" is 31
     * characters, so a limit of 40 leaves 41 - 31 = 10, and after the 9 characters of "accounts="
     * the set is rendered with a budget of 1.
     */
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less returns an empty string, so setLength(originalLength - 3) below
        // never gets a negative value.
        if(length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<LpPammModifyMultiplierRequest(";
        sb.append(str);
        length -= str.length();

        if(accounts != null) {
            sb.append("accounts");
            sb.append("=");
            length -= 9;
            str = objectToString(accounts, length);
            sb.append(str);
            length -= str.length();

        }

        if(getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            // Each block deducts 1 for the comma plus the name length plus 1 for "=": 15 is
            // "synchRequestId" (14) plus "=".
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();

        }

        // ")>" goes in before the check, so a truncated result loses it.
        sb.append(")>");
        length -= 2;

        // The real builder length, not the budget, decides truncation: with a limit of 40, an
        // overflowing result keeps its first 37 characters and ends in "...", exactly 40 in all.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
