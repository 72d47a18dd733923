/*
 * Carries a map of string properties on top of the session and request fields inherited from
 * AbstractJSSMessage. The map starts empty, and the copy constructor duplicates its entries. The
 * getter and setter hand the live map in and out without copying it. equals and hashCode fold the
 * map into the superclass result. Both toString forms print the map first and then eight inherited
 * values. The form that takes a length spends a character budget and ends with "..." when the text
 * overflows.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * DirectHandler names DirectInvocationHandlerUserPropertiesChangeMessage as the handler. Being
 * unqualified and not imported, that class belongs to this package.
 */
@DirectHandler(DirectInvocationHandlerUserPropertiesChangeMessage.class)
public class UserPropertiesChangeMessage
    extends AbstractJSSMessage
{

    /**
     * If instances are Java-serialized, changing this value breaks reading of earlier serialized
     * forms.
     */
    private static final long serialVersionUID = 111000000761803119L;
    /**
     * Starts as an empty map, so a new message never holds null here unless
     * setUserProperties(null) is called.
     */
    private Map<String, String> userProperties = new HashMap<String, String>();

    /**
     * Constructs the object.
     */
    public UserPropertiesChangeMessage() {
    }

    /**
     * Constructs the object.
     */
    public UserPropertiesChangeMessage(final UserPropertiesChangeMessage object) {
        super(object);
        // Entries go into a fresh HashMap, so later puts or removes on either message leave the
        // other untouched; String keys and values cannot change. If the source map is null, the
        // copy keeps the empty map from the field initializer rather than null.
        if (object.userProperties != null) {
            userProperties = new HashMap<String, String>();
            userProperties.putAll(object.userProperties);
        }
    }

    /**
     * @return userProperties
     */
    public Map<String, String> getUserProperties() {
        // Returns the live map. Edits through it change what equals and hashCode report, so a
        // message must not be mutated while it is a key in a hash-based collection.
        return this.userProperties;
    }

    /**
     * @param userProperties
     */
    public void setUserProperties(final Map<String, String> userProperties) {
        // Stores the caller's map as given, without copying, so the caller's later edits show
        // through. null is accepted, and equals, hashCode and both toString forms check for it.
        this.userProperties = userProperties;
    }

    /**
     * Compares this object with another.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof UserPropertiesChangeMessage)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        final UserPropertiesChangeMessage that = (UserPropertiesChangeMessage) o;
        // Map.equals compares entries, so insertion order and the map's implementation class do
        // not matter.
        if (userProperties != null ? !userProperties.equals(that.userProperties) : that.userProperties != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Map.hashCode is the sum of the entry hashes, which is independent of order and agrees
        // with the map's equals.
        _result = 31 * _result + (userProperties != null ? userProperties.hashCode() : 0);
        return _result;
    }

    /**
     * Returns a string representation of the object.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<UserPropertiesChangeMessage(");
        // The map is printed first, with no leading comma.
        if (userProperties != null) {
            sb.append("userProperties");
            sb.append("=");
            sb.append(objectToString(userProperties));
        }

        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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
     * @param length
     *            Maximum string length, the result string will be dotted at the end so that it length is equal to given
     *            length.
     * @return ShortString representation.
     */
    public String toString(int length) {
        final int originalLength = length;
        if (length <= 3) {
            return "";
        }

        length++;
        final StringBuilder sb = new StringBuilder();
        String str = "<UserPropertiesChangeMessage(";
        sb.append(str);
        // "<UserPropertiesChangeMessage(" is 29 characters, so a limit of 60 leaves 61 - 29 = 32.
        length -= str.length();

        if (userProperties != null) {
            sb.append("userProperties");
            sb.append("=");
            // 15 is "userProperties=". From 32, the whole map rendering gets an allowance of 17.
            length -= 15;
            str = objectToString(userProperties, length);
            sb.append(str);
            length -= str.length();
        }

        // Inherited sections pay 1 for the comma plus the name's length plus one for "=", for
        // example 1 + 10 for "sessionId=".
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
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

        sb.append(")>");
        length -= 2;
        // The cut is based on the builder's real length. A 90-character text with limit 60 becomes
        // 57 characters plus "...", exactly 60. Text within the limit is returned as built.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
