/*
 * Carries the reply to a user-properties request: a string-to-string property map, an error flag
 * and an optional error message, on top of the inherited message state. The copy constructor gives
 * the copy its own map, while the getters and setters share map references with callers. equals
 * and hashCode first apply the superclass and then fold in the three own fields in a fixed order,
 * so the two methods stay consistent. Both toString variants print the own fields first and then
 * the inherited ones, and the length-limited variant truncates the result to the requested size.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The annotation ties this message class to the handler class it names.
 */
@DirectHandler(DirectInvocationHandlerUserPropertiesResponseMessage.class)
public class UserPropertiesResponseMessage extends ExtendedJssMessage {

    /**
     * A fixed serialization id keeps serialized instances readable as long as this value is
     * unchanged.
     */
    private static final long serialVersionUID = 111000000902999486L;

    /**
     * Starts as an empty map, so a new message reports no properties, not null, unless a caller
     * sets null.
     */
    private Map<String, String> userProperties = new HashMap<>();
    /**
     * Defaults to false; errorMessage stays null until it is set.
     */
    private boolean error;
    private String errorMessage;

    public UserPropertiesResponseMessage() {
    }

    /**
     * Copies the map into a new HashMap, so adding to or removing from one message's map does not
     * change the other. The String keys and values are shared, which is harmless because strings
     * are immutable. If the source map is null, the copy keeps the empty map from the field
     * initializer, so the copy then differs from its source under equals.
     */
    public UserPropertiesResponseMessage(UserPropertiesResponseMessage object) {
        super(object);

        if (object.userProperties != null) {
            this.userProperties = new HashMap<>();
            this.userProperties.putAll(object.userProperties);
        }
        this.error = object.error;
        this.errorMessage = object.errorMessage;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes go straight into this message.
     */
    public Map<String, String> getUserProperties() {
        return userProperties;
    }

    /**
     * Stores the caller's map reference as given; null is accepted, and equals, hashCode and both
     * toString methods check for it.
     */
    public void setUserProperties(Map<String, String> userProperties) {
        this.userProperties = userProperties;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Runs the superclass comparison first and only then compares the map, the flag and the
     * message; the instanceof test lets subclass instances pass.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof UserPropertiesResponseMessage) == false) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserPropertiesResponseMessage that = (UserPropertiesResponseMessage) o;
        // Compares the maps null-safely; map equality is by key-value entries, so insertion order
        // does not matter.
        if (userProperties != null ? !userProperties.equals(that.userProperties) : that.userProperties != null) {
            return false;
        }
        if (error != that.error) {
            return false;
        }
        if (errorMessage != null ? !errorMessage.equals(that.errorMessage) : that.errorMessage != null) {
            return false;
        }
        return true;
    }

    /**
     * Each own field is folded in with the factor 31 after the superclass hash h. For example,
     * with an empty map (hash 0), error true and no message the result is ((31h + 0) * 31 + 1) *
     * 31 + 0.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (userProperties != null ? userProperties.hashCode() : 0);
        _result = 31 * _result + (error ? 1 : 0);
        _result = 31 * _result + (errorMessage != null ? errorMessage.hashCode() : 0);
        return _result;
    }

    /**
     * The order is the own fields userProperties, error and errorMessage, then the inherited
     * fields; null fields are skipped.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<UserPropertiesResponseMessage(");
        if (userProperties != null) {
            sb.append("userProperties");
            sb.append("=");
            sb.append(objectToString(userProperties));
        }
        // error is a primitive and is therefore always written; it is boxed so that objectToString
        // can format it like the other values.
        sb.append(",");
        sb.append("error");
        sb.append("=");
        sb.append(objectToString(Boolean.valueOf(error)));
        if (errorMessage != null) {
            sb.append(",");
            sb.append("errorMessage");
            sb.append("=");
            sb.append(objectToString(errorMessage));
        }
        if (getLoginName() != null) {
            sb.append(",");
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(getLoginName()));
        }
        if (getAccountName() != null) {
            sb.append(",");
            sb.append("accountName");
            sb.append("=");
            sb.append(objectToString(getAccountName()));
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
     * Builds the same text as toString() while counting a budget down, then cuts it to at most
     * length characters with "..." at the end.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return an empty string, which keeps setLength(originalLength - 3)
        // away from zero and negative arguments.
        if (length <=3) return "";
        // The working budget starts one above the limit; the prefix below is 31 characters, so any
        // limit under 31 already leaves it negative.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<UserPropertiesResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (userProperties != null) {
            sb.append("userProperties");
            sb.append("=");
            // 15 is the length of "userProperties="; the whole current budget goes to formatting
            // the map, and its result length is taken off afterwards.
            length -= 15;
            str = objectToString(userProperties, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("error");
        sb.append("=");
        // 6 is the length of "error=", taken off together with the comma before it.
        length -= 6;
        str = objectToString(Boolean.valueOf(error), length);
        sb.append(str);
        length -= str.length();
        if (errorMessage != null) {
            sb.append(",");
            length -= 1;
            sb.append("errorMessage");
            sb.append("=");
            // 13 is the length of "errorMessage=".
            length -= 13;
            str = objectToString(errorMessage, length);
            sb.append(str);
            length -= str.length();
        }
        if (getLoginName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("loginName");
            sb.append("=");
            length -= 10;
            str = objectToString(getLoginName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountName");
            sb.append("=");
            length -= 12;
            str = objectToString(getAccountName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            // 18 is the length of "sourceServiceType="; each field takes off its name plus "=" and
            // one more for its comma.
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The decision rests on the built length alone. For example, with a limit of 40, any reply
        // longer than 40 is cut to 37 characters and "..." is added, which gives exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
