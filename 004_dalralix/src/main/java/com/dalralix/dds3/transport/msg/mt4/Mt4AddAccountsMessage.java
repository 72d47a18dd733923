/*
 * Wraps a set of Mt4AccountMessage objects in one ProtocolMessage, following the copy, equality
 * and text conventions of Mt4AccountMessage. The set starts empty. Equality and hashing delegate
 * to the set's own methods, so they depend on Mt4AccountMessage.equals and hashCode. toString(int)
 * renders the set against a character budget and cuts the text with "..." when it runs over.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerMt4AddAccountsMessage.class)
public class Mt4AddAccountsMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999620232710L;

    /**
     * Starts as an empty HashSet, so a new message has no accounts rather than null. Membership
     * relies on Mt4AccountMessage.equals and hashCode, so two accounts that differ only in
     * BigDecimal scale collapse into one entry. An element changed through its setters after
     * insertion may no longer be found in the set.
     */
    private Set<Mt4AccountMessage> accounts = new HashSet<Mt4AccountMessage>();

    public Mt4AddAccountsMessage() {
    }
    
    /**
     * The set itself is new, but its elements are the same Mt4AccountMessage objects as in object,
     * so changing an account through its setters shows in both messages. If object.accounts is
     * null, the field initializer has already run, so the copy gets an empty set rather than null.
     */
    public Mt4AddAccountsMessage(Mt4AddAccountsMessage object) {
        super(object);
        if (object.accounts != null) {
            this.accounts = new HashSet<Mt4AccountMessage>();
            this.accounts.addAll(object.accounts);
        }
    }

    /**
     * Returns the live set, so adding or removing through it changes this message.
     */
    public Set<Mt4AccountMessage> getAccounts() {
        return accounts;
    }

    /**
     * Stores the given reference as is, null included; equals, hashCode and both toString methods
     * accept a null set.
     */
    public void setAccounts(Set<Mt4AccountMessage> accounts) {
        this.accounts = accounts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Mt4AddAccountsMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Mt4AddAccountsMessage that = (Mt4AddAccountsMessage) o;
        // Set.equals compares membership regardless of iteration order, matching each element
        // through Mt4AccountMessage.equals.
        if (!(accounts != null ? accounts.equals(that.accounts) : that.accounts == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Set.hashCode is the sum of the element hashes, so it does not depend on HashSet
        // iteration order and agrees with the set equality above.
        result = prime * result + ((accounts != null) ? accounts.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<Mt4AddAccountsMessage(");
        // accounts is the only own field and is written without a leading comma; inherited values
        // follow through the ProtocolMessage getters.
        if (accounts != null) {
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
     * With length 50 the budget becomes 51, the 23-character header leaves 28, and "accounts="
     * leaves 19 for the rendered set.
     */
    public String toString(int length) {
        int orignalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<Mt4AddAccountsMessage(";
        sb.append(str);
        length -= str.length();
        if (accounts != null) {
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
        // Output longer than length is cut to length - 3 characters plus "...", so together with
        // the guard for small budgets the result never exceeds length.
        if (sb.length() > orignalLength) {
            sb.setLength(orignalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
