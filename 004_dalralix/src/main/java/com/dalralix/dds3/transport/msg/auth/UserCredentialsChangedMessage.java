/*
 * Defines a protocol message that carries, for each AccountType, a set of login strings, on top of
 * the request and source fields it inherits from ProtocolMessage. The copy constructor, equals and
 * hashCode each run the superclass logic first and then handle the map, so inherited fields count
 * in all three. Both toString forms print the same fields in the same order. The int form also
 * tracks a shrinking character budget while it builds the text, then cuts the result to the
 * requested size with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerUserCredentialsChangedMessage.class)
public class UserCredentialsChangedMessage extends ProtocolMessage {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 110999998924192100L;

    /**
     * Starts as an empty map, so a new message has a null map only if setLoginsByAccountType is
     * given null; equals, hashCode and both toString methods accept null.
     */
    private Map<AccountType, Set<String>> loginsByAccountType = new HashMap<AccountType, Set<String>>();

    public UserCredentialsChangedMessage() {
        super();
    }

    /**
     * Builds a copy of another message; the superclass constructor copies the inherited fields
     * first.
     */
    public UserCredentialsChangedMessage(UserCredentialsChangedMessage object) {
        super(object);
        // When the source map is null, this field keeps its initial empty map rather than becoming
        // null.
        if (object.loginsByAccountType != null) {
            // A new outer map keeps later puts on either message apart, but putAll copies
            // references, so both messages share the same Set instance for each account type.
            this.loginsByAccountType = new HashMap<AccountType, Set<String>>();
            this.loginsByAccountType.putAll(object.loginsByAccountType);
        }
    }

    /**
     * Returns the live map, not a copy; changes made through it alter this message and its hash
     * code.
     */
    public Map<AccountType, Set<String>> getLoginsByAccountType() {
        return loginsByAccountType;
    }

    /**
     * Stores the given map as is, without copying, and accepts null.
     */
    public void setLoginsByAccountType(Map<AccountType, Set<String>> loginsByAccountType) {
        this.loginsByAccountType = loginsByAccountType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof UserCredentialsChangedMessage))
            return false;
        // Inherited fields must match as well; because the type check uses instanceof, an instance
        // of a subclass can compare equal.
        if (!super.equals(o)) {
            return false;
        }
        UserCredentialsChangedMessage that = (UserCredentialsChangedMessage) o;
        // Two null maps count as equal; otherwise Map.equals compares the entries, and each Set
        // value is compared by its contents.
        if (this.loginsByAccountType != null
                ? !this.loginsByAccountType.equals(that.loginsByAccountType)
                : that.loginsByAccountType != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the map's hash into the superclass hash with multiplier 31, so messages that are
        // equal under equals get the same hash; a null map contributes 0.
        result = prime * result + (this.loginsByAccountType != null ? this.loginsByAccountType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<UserCredentialsChangedMessage(");
        // A field is printed only when it is non-null; the map has no leading comma, while each
        // later field always adds one.
        if (this.loginsByAccountType != null) {
            sb.append("loginsByAccountType");
            sb.append("=");
            sb.append(objectToString(this.loginsByAccountType));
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
     * Returns text of at most length characters. It builds the same text as toString(), keeps a
     * running budget of characters left, passes that budget to objectToString so each value can be
     * shortened, and finally cuts the whole text if it is still too long.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less gives an empty string, which also keeps originalLength - 3 at 1 or
        // more for the cut at the end.
        if (length <= 3) {
            return "";
        }
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<UserCredentialsChangedMessage(";
        sb.append(str);
        length = length - str.length();
        if (this.loginsByAccountType != null) {
            sb.append("loginsByAccountType");
            sb.append("=");
            // 20 is the length of the text loginsByAccountType= appended just above.
            length = length - 20;
            str = objectToString(this.loginsByAccountType, length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            // Each later field costs 1 for the comma plus the length of its name and equals sign;
            // synchRequestId= is 15.
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            // The budget drops by the length of the value text actually returned, so later fields
            // get only what is left; it can reach zero or go below.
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
        // The budget only shapes the cuts made to each value; this check on the real length
        // enforces the limit. With length 40 and 60 characters built, the text is cut to 37 and
        // "..." is added, giving exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
