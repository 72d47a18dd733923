/*
 * Carries a set of Mt4AccountMessage objects on top of ProtocolMessage, whose request, user,
 * source, timestamp and counter values it inherits and prints. The set starts out empty, and the
 * copy constructor copies it into a new HashSet, so the copy's membership is independent of the
 * source while the elements themselves are shared. equals and hashCode delegate to the set and so
 * depend on how each account message defines equality. toString(int) follows the same
 * budget-and-truncate scheme as toString() with a length cap.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerMt4UpdateAccountsMessage.class)
public class Mt4UpdateAccountsMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000001975449554L;

    /**
     * Starts as an empty HashSet, so a freshly built message has no null accounts unless
     * setAccounts(null) is called.
     */
    private Set<Mt4AccountMessage> accounts = new HashSet<Mt4AccountMessage>();

    public Mt4UpdateAccountsMessage() {
    }

    public Mt4UpdateAccountsMessage(Mt4UpdateAccountsMessage object) {
        super(object);
        // When the source set is null, the copy keeps its own initializer's empty set instead of
        // null.
        if (object.accounts != null) {
            this.accounts = new HashSet<Mt4AccountMessage>();
            // addAll copies references, so the new set can gain or lose members without affecting
            // the source, but the account messages in it are the same objects.
            this.accounts.addAll(object.accounts);
        }
    }

    /**
     * Returns the live set, so callers that add or remove accounts change this message directly.
     */
    public Set<Mt4AccountMessage> getAccounts() {
        return accounts;
    }

    /**
     * Stores the given set itself, without copying it, and accepts null.
     */
    public void setAccounts(Set<Mt4AccountMessage> accounts) {
        this.accounts = accounts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Mt4UpdateAccountsMessage))
            return false;
        if (!super.equals(o))
            return false;

        Mt4UpdateAccountsMessage that = (Mt4UpdateAccountsMessage) o;

        // Set equality compares members regardless of order, so it relies on Mt4AccountMessage's
        // own equals and hashCode.
        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A Set's hash is the sum of its members' hashes, so it does not depend on iteration order
        // and stays in line with the order-free equals.
        result = prime * result + ((accounts != null) ? accounts.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<Mt4UpdateAccountsMessage(");
        // accounts is written first without a leading comma; the inherited values that follow each
        // begin with one.
        if (accounts != null) {
            sb.append("accounts");
            sb.append("=");
            sb.append(objectToString(accounts));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * A limit of 3 or less yields an empty string; longer output is cut to exactly the limit,
     * ending with "...".
     */
    public String toString(int length) {
        final int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<Mt4UpdateAccountsMessage(";
        sb.append(str);
        length -= str.length();
        if (accounts != null) {
            sb.append("accounts");
            sb.append("=");
            // "accounts=" is 9 characters; the remaining budget is then handed to objectToString
            // for the whole set.
            length -= 9;
            str = objectToString(accounts, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // For a limit of 40 and 120 built characters, 37 characters are kept plus "...", which
        // gives 40.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
