/*
 * Carries one string of auth properties on top of the session fields inherited from
 * SessionProtocolMessage. It offers a copy constructor, value-based equals and hashCode, and two
 * printouts, one of them cut to a given length.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * Message that contains auth properties.
 */
@DirectHandler(DirectInvocationHandlerJssAuthPropertiesMessage.class)
public class JssAuthPropertiesMessage extends SessionProtocolMessage {

    /**
     * Fixed so that Java serialization keeps accepting previously serialized instances as long as
     * the field layout stays compatible.
     */
    private static final long serialVersionUID = 111000000603729452L;

    /**
     * Stringified auth properties.
     */
    private String properties;

    /**
     * Constructor for the message.
     */
    public JssAuthPropertiesMessage() {
    }

    /**
     * Copy constructor.
     *
     * @param object Object to copy data from.
     */
    public JssAuthPropertiesMessage(JssAuthPropertiesMessage object) {
        // The superclass copies the inherited session fields; the single String is immutable, so
        // sharing its reference is enough.
        super(object);
        this.properties = object.properties;
    }

    /**
     * Get stringified auth properties.
     * 
     * @return Stringified auth properties.
     */
    public String getProperties() {
        return this.properties;
    }

    /**
     * Set stringified auth properties.
     * 
     * @param properties Stringified auth properties.
     */
    public void setProperties(String properties) {
        // Null is accepted and handled separately by equals, hashCode and both printouts.
        this.properties = properties;
    }

    /**
     * Equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Also rejects null, since instanceof is false for null; instances of subclasses pass this
        // test.
        if (!(o instanceof JssAuthPropertiesMessage)) {
            return false;
        }

        // The inherited fields must match before properties is compared.
        if (!super.equals(o)) {
            return false;
        }

        JssAuthPropertiesMessage that = (JssAuthPropertiesMessage)o;

        // Null-safe: two null strings are equal, and null against a value is unequal.
        if (properties != null ? !properties.equals(that.properties) : that.properties != null) {
            return false;
        }

        return true;
    }

    /**
     * Hashcode.
     */
    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal messages hash equally. With super hash S and
        // null properties the result is 31*S; otherwise String's hash is added.
        int result = super.hashCode();
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        return result;
    }

    /**
     * toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<JssAuthPropertiesMessage(");
        // properties is the only field written without a leading comma, and it is printed in full
        // here. The session fields follow, each prefixed with a comma and printed only when
        // non-null.
        if (properties != null) {
            sb.append("properties");
            sb.append("=");
            sb.append(objectToString(properties));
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
     * Builds and returns toString field printout with enforced string length limiting.
     * @param length Desired length of the printout.
     * @return toString field printout.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // At most 3 characters leave no room for a character plus "...", so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the request; the final check against originalLength
        // still enforces the exact limit.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<JssAuthPropertiesMessage(";
        sb.append(str);
        // The header is 26 characters long, so a request of 30 leaves a running budget of 31 - 26
        // = 5.
        length -= str.length();
        if (properties != null) {
            sb.append("properties");
            sb.append("=");
            // 11 is the 10-character name plus "="; the later subtractions follow the same rule,
            // with a separate decrement for each comma.
            length -= 11;
            // The remaining budget is passed along so the value's printout can be sized to what is
            // left.
            str = objectToString(properties, length);
            sb.append(str);
            length -= str.length();
        }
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
        // Truncation is decided on the actual builder length. A request of 10 gives the first 7
        // characters of the 26-character header followed by "...", 10 characters in all.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
