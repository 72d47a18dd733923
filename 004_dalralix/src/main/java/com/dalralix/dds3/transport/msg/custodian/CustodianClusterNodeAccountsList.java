/*
 * Pairs one CustodianClusterNodeInfo with a set of string account entries in a protocol message
 * that also carries the request, user, source, timestamp and counter fields inherited from
 * ProtocolMessage. Both fields join the inherited ones in copying, equality, hashing and text
 * output. Unlike accounts, node has no default, so it stays null until set. toString(int) applies
 * the same fields under a character budget and truncates with "..." when the text runs over.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerCustodianClusterNodeAccountsList.class)
public class CustodianClusterNodeAccountsList extends ProtocolMessage {

    /**
     * Serialization version tag; changing it breaks reading instances serialized with the previous
     * value.
     */
    private static final long serialVersionUID = 111000000033462072L;

    private CustodianClusterNodeInfo node;

    /**
     * Begins as an empty set, so callers can add to it without a null check on new messages.
     */
    private Set<String> accounts = new HashSet<>();;

    public CustodianClusterNodeAccountsList() {
    }

    /**
     * The node reference is shared, not cloned, so changes to that object show in both messages.
     * Accounts go into a new HashSet holding the same strings; a null source set leaves the copy
     * with an empty set, which makes copy and source unequal.
     */
    public CustodianClusterNodeAccountsList(CustodianClusterNodeAccountsList object) {
        super(object);
        this.node = object.node;
        if (object.accounts != null) {
            this.accounts = new HashSet<java.lang.String>();
            this.accounts.addAll(object.accounts);
        }
    }

    /**
     * Null until setNode is called, since the field has no initial value.
     */
    public CustodianClusterNodeInfo getNode() {
        return node;
    }

    public void setNode(CustodianClusterNodeInfo node) {
        this.node = node;
    }

    /**
     * Returns the live set; adding or removing accounts changes equality and hashing.
     */
    public Set<String> getAccounts() {
        return accounts;
    }

    /**
     * Takes the caller's set without copying, null included.
     */
    public void setAccounts(Set<String> accounts) {
        this.accounts = accounts;
    }

    /**
     * After the superclass test, node is compared through its own equals and accounts by set
     * equality, so insertion order never matters; two nulls count as equal for either field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustodianClusterNodeAccountsList)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        CustodianClusterNodeAccountsList that = (CustodianClusterNodeAccountsList) o;

        if (node != null ? !node.equals(that.node) : that.node != null) {
            return false;
        }

        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null) {
            return false;
        }

        return true;
    }

    /**
     * Folds node, then accounts into the superclass hash with factor 31, nulls adding 0. With node
     * null and an empty set the result is 31 * 31 * super.hashCode(), because an empty set hashes
     * to 0.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (node != null ? node.hashCode() : 0);
        result = prime * result + (accounts != null ? accounts.hashCode() : 0);

        return result;
    }

    /**
     * Node is printed first with no comma; accounts and each inherited field get a leading comma,
     * and any null field is skipped.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CustodianClusterNodeAccountsList(");
        if (node != null) {
            sb.append("node");
            sb.append("=");
            sb.append(objectToString(node));
        }
        if (accounts != null) {
            sb.append(",");
            sb.append("accounts");
            sb.append("=");
            sb.append(objectToString(accounts));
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

        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Budgeted variant of toString(): each label and each rendered value is taken off the limit,
     * and the rest bounds how much objectToString may produce for the next value, so a long node
     * leaves less for accounts. A limit of 3 or less gives an empty string, as "..." alone would
     * fill it.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<CustodianClusterNodeAccountsList(";
        sb.append(str);
        length -= str.length();
        if (node != null) {
            sb.append("node");
            sb.append("=");
            // 5 is "node=" (4 + 1); the accounts block takes 1 for the comma and 9 for
            // "accounts=".
            length -= 5;
            str = objectToString(node, length);
            sb.append(str);
            length -= str.length();
        }

        if (accounts != null) {
            sb.append(",");
            length--;
            sb.append("accounts");
            sb.append("=");
            length -= 9;
            str = objectToString(accounts, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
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
        }
        sb.append(")>");
        length -= 2;

        // Final cut: with a limit of 50 and 70 characters built, the first 47 are kept and "..."
        // appended, 50 in total.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
