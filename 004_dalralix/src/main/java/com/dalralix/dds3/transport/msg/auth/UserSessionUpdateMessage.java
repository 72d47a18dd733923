/*
 * Defines a protocol message that carries a set of account ids alongside the request and source
 * fields inherited from ProtocolMessage. Copying, equality and hashing each run the superclass
 * logic first and then handle the set. The plain toString lists every non-null field. The int form
 * works through the same fields against a character budget and then trims the result to the
 * requested size.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerUserSessionUpdateMessage.class)
public class UserSessionUpdateMessage extends ProtocolMessage {

    /**
     * Fixed serialization version; data serialized under a different value is rejected when read
     * back.
     */
    private static final long serialVersionUID = 110999999285916243L;

    /**
     * Initialized empty, so it is null only after setAccountIds(null); the other methods check for
     * null.
     */
    private Set<Long> accountIds = new HashSet<Long>();

    public UserSessionUpdateMessage() {
        super();
    }

    public UserSessionUpdateMessage(UserSessionUpdateMessage object) {
        super(object);
        // A null source set leaves this copy holding its fresh empty set rather than null.
        if (object.accountIds != null) {
            // The copy gets its own HashSet, so adding or removing ids on one message leaves the
            // other unchanged; Long elements are immutable, so nothing else is shared.
            this.accountIds = new HashSet<Long>();
            this.accountIds.addAll(object.accountIds);
        }
    }

    /**
     * Returns the stored set itself, so edits through it change this message's equality and hash.
     */
    public Set<Long> getAccountIds() {
        return accountIds;
    }

    /**
     * Keeps the caller's set by reference; null is allowed.
     */
    public void setAccountIds(Set<Long> accountIds) {
        this.accountIds = accountIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof UserSessionUpdateMessage))
            return false;
        // The inherited fields must also be equal before the set is compared.
        if (!super.equals(o)) {
            return false;
        }
        UserSessionUpdateMessage that = (UserSessionUpdateMessage) o;
        // Equal when both sets are null, or when Set.equals finds the same ids, in any order.
        if (this.accountIds != null ? !this.accountIds.equals(that.accountIds) : that.accountIds != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Combines the superclass hash with the set's hash, using 0 when the set is null, which
        // keeps hashCode consistent with equals.
        result = prime * result + (this.accountIds != null ? this.accountIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<UserSessionUpdateMessage(");
        // The set is printed first with no comma; every later non-null field is always preceded by
        // a comma.
        if (this.accountIds != null) {
            sb.append("accountIds");
            sb.append("=");
            sb.append(objectToString(this.accountIds));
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
     * Caps the text at length characters. A running budget, reduced by each header, separator,
     * name and value, is handed to objectToString so long values can be shortened there. The
     * finished text is then trimmed if it still exceeds the cap.
     */
    public String toString(int length) {
        int originalLength = length;
        // At 3 or below there is no room for text plus an ellipsis, so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<UserSessionUpdateMessage(";
        sb.append(str);
        length = length - str.length();
        if (this.accountIds != null) {
            sb.append("accountIds");
            sb.append("=");
            // 11 is the length of accountIds= appended just above.
            length = length - 11;
            str = objectToString(this.accountIds, length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            // Charges 1 for the comma, then 15 for synchRequestId=; each later field follows the
            // same pattern with its own name length.
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            // Subtracts the length of the value text actually produced, so each later value gets
            // only the budget that is left.
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter");
            sb.append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // The final check uses the real builder length, not the budget. For a cap of 30 and 45
        // characters built, it keeps 27 characters and appends "...", giving 30.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
