/*
 * Answers a user properties request. It carries a map of string properties, an error flag and an
 * optional error message on top of the ExtendedJssMessage state. The copy constructor duplicates
 * the map and copies both error fields, while the map accessors pass the map object itself to and
 * from the caller. equals and hashCode extend the inherited versions with the map, the flag and
 * the message, so the two agree. toString lists these three fields first and then the inherited
 * ones, and toString(int) does the same under a length budget, trimming to the requested size.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Response carrying user properties.
 */
@DirectHandler(DirectInvocationHandlerUserPropertiesResponseMessage.class)
public class UserPropertiesResponseMessage extends ExtendedJssMessage {

    /**
     * Fixes the identity of the serialized form. Under Java serialization, data written with a
     * different value fails to deserialize into this class.
     */
    private static final long serialVersionUID = 111000000902999486L;

    // PROTECTED & PRIVATE VARIABLES  ---------------------------------------------------------

    private Map<String, String> userProperties = new HashMap<String, String>();
    /**
     * Starts as false, so a response made with the no-argument constructor reports no error until
     * setError(true) is called.
     */
    private boolean error;
    /**
     * Stays null unless set. A null message is left out of both string renderings and matches only
     * another null in equals.
     */
    private String errorMessage;

    // CONSTRUCTORS  --------------------------------------------------------------------------

    public UserPropertiesResponseMessage() {
            
    }
    
    /**
     * Copies the inherited state through the superclass first. The field initializer runs before
     * this body, so a source with a null map yields a copy holding a new empty HashMap, not null.
     */
    public UserPropertiesResponseMessage(UserPropertiesResponseMessage object) {
        super(object);
        if (object.userProperties != null) {
            // The map is refilled into a new HashMap, so later puts or removes on either message
            // do not show up in the other.
            this.userProperties = new HashMap<String, String>();
            this.userProperties.putAll(object.userProperties);
        }
        // The flag is a primitive and the message an immutable String, so plain assignment gives
        // the copy values that cannot change with the source.
        this.error = object.error;
        this.errorMessage = object.errorMessage;
    }

    // PUBLIC METHODS   -----------------------------------------------------------------------

    /**
     * User properties
     *
     * @return the userProperties
     */
    public Map<String, String> getUserProperties() {
        // Returns the live map, so changes made through it alter this message's equality and hash.
        return userProperties;
    }

    /**
     * @param userProperties the userProperties to set
     */
    public void setUserProperties(Map<String, String> userProperties) {
        // Keeps the caller's map object, or null, with no copy. The caller's later changes
        // therefore show in this message.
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
     * Equality needs the type check, the inherited comparison and all three local fields to match.
     * The instanceof test also accepts subclass instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserPropertiesResponseMessage)) return false;
        if (!super.equals(o)) return false;

        UserPropertiesResponseMessage that = (UserPropertiesResponseMessage) o;

        // Map.equals compares entries, so distinct maps with the same pairs match, and two null
        // maps also match.
        if (userProperties != null ? !userProperties.equals(that.userProperties) : that.userProperties != null)
            return false;
        // The flag is compared by value. The first mismatch among the three fields returns false.
        if (error != that.error)
            return false;
        if (errorMessage != null ? !errorMessage.equals(that.errorMessage) : that.errorMessage != null)
            return false;

        return true;
    }

    /**
     * Folds the map, the flag and the message into the inherited hash in the same order equals
     * checks them. Null fields count as 0, and the flag counts as 1 or 0. For example, an
     * inherited hash of 7, an empty map, error true and a null message give 31 * 7 + 0 = 217, then
     * 217 * 31 + 1 = 6728, then 6728 * 31 + 0 = 208568.
     */
    @Override
    public int hashCode() {
        final int prime = 31;

        int result = super.hashCode();
        result = prime * result + ((userProperties == null) ? 0 : userProperties.hashCode());
        result = prime * result + ((error) ? 1 : 0);
        result = prime * result + ((errorMessage == null) ? 0 : errorMessage.hashCode());
        return result;
    }

    /**
     * Produces text of the form <UserPropertiesResponseMessage(name=value,...)>. userProperties
     * comes first when not null, and the fields follow in a fixed order.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(UserPropertiesResponseMessage.class.getSimpleName());
        sb.append("(");
        if (userProperties != null) {
            sb.append("userProperties");
            sb.append("=");
            sb.append(objectToString(this.userProperties));
        }
        // error is always written, because a primitive flag always has a value to show.
        sb.append(",");
        sb.append("error");
        sb.append("=");
        sb.append(objectToString(this.error));
        if (errorMessage != null) {
            sb.append(",");
            sb.append("errorMessage");
            sb.append("=");
            sb.append(objectToString(this.errorMessage));
        }
        // The inherited fields follow, each only when not null, except responseRequired, which is
        // written with no null check.
        if (getLoginName() != null) {
            sb.append(",");
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(this.getLoginName()));
        }
        sb.append(",");
        sb.append("responseRequired");
        sb.append("=");
        sb.append(objectToString(this.isResponseRequired()));
        if (getClientPlatformName() != null) {
            sb.append(",");
            sb.append("clientPlatformName");
            sb.append("=");
            sb.append(objectToString(this.getClientPlatformName()));
        }
        if (getJssVersion() != null) {
            sb.append(",");
            sb.append("jssVersion");
            sb.append("=");
            sb.append(objectToString(this.getJssVersion()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns text of at most length characters. When length is 3 or less it returns an empty
     * string, since the "..." marker leaves no room for content.
     */
    @Override
    public String toString(int length) {
        final String suffix = "...";
        final int oLength = length;
        if (length <= suffix.length()) {
            return "";
        }
        // From here on, length is a running budget that starts at the limit plus one. Every comma,
        // name, equals sign and rendered value is subtracted from it, so each
        // objectToString(value, length) call gets only what is left.
        length ++;
        StringBuilder sb = new StringBuilder();
        String str = "<" + UserPropertiesResponseMessage.class.getSimpleName() + "(";
        sb.append(str);
        // The prefix is 31 characters, so a small limit makes the budget negative before any field
        // is added.
        length -= str.length();
        if (this.userProperties != null) {
            str = "userProperties";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.userProperties, length);
            sb.append(str);
            length -= str.length();
        }
        // Unlike the optional fields, the error entry and its comma are always appended and always
        // charged to the budget.
        sb.append(",");
        length --;
        str = "error";
        sb.append(str);
        sb.append("=");
        length -= (str.length() + 1);
        str = objectToString(this.error, length);
        sb.append(str);
        length -= str.length();
        if (this.errorMessage != null) {
            sb.append(",");
            length --;
            str = "errorMessage";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.errorMessage, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getLoginName() != null) {
            sb.append(",");
            length --;
            str = "loginName";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getLoginName(), length);
            sb.append(str);
            length -= str.length();
        }
        // responseRequired is appended and charged to the budget with no null check, in the same
        // way as error.
        sb.append(",");
        length --;
        str = "responseRequired";
        sb.append(str);
        sb.append("=");
        length -= (str.length() + 1);
        str = objectToString(this.isResponseRequired(), length);
        sb.append(str);
        length -= str.length();
        if (this.getClientPlatformName() != null) {
            sb.append(",");
            length --;
            str = "clientPlatformName";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getClientPlatformName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getJssVersion() != null) {
            sb.append(",");
            length --;
            str = "jssVersion";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getJssVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSessionId() != null) {
            sb.append(",");
            length --;
            str = "sessionId";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length --;
            str = "synchRequestId";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length --;
            str = "userId";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length --;
            str = "requestId";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length --;
            str = "accountLoginId";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length --;
            str = "sourceNode";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length --;
            str = "sourceServiceType";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length --;
            str = "timestamp";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length --;
            str = "counter";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;
        // The final cut enforces the limit whatever the budget reached. With length 10, longer
        // text is cut to 7 characters and "..." is appended, giving "<UserPr..." of exactly 10
        // characters. Text within the limit is returned as built.
        if (sb.length() > oLength) {
            sb.setLength(oLength - suffix.length());
            sb.append(suffix);
        }
        return sb.toString();
    }

}
