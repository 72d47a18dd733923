/*
 * Carries a map of string user properties as a message built on AbstractJSSMessage, and adds value
 * equality and two text renderings. The copy constructor duplicates the map, so the copy and the
 * source can change their maps apart. The getter and setter, by contrast, share the map object
 * with the caller. equals and hashCode both extend the inherited versions with the map, so they
 * agree on which messages are equal. toString lists the map and then the inherited header fields
 * that are not null, and toString(int) builds similar text under a length budget, cut to at most
 * that many characters.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Message about user properties modification.
 */
@DirectHandler(DirectInvocationHandlerUserPropertiesChangeMessage.class)
public class UserPropertiesChangeMessage extends AbstractJSSMessage {

    /**
     * Fixes the identity of the serialized form. Under Java serialization, data written with a
     * different value fails to deserialize into this class.
     */
    private static final long serialVersionUID = 111000000761803119L;

    // PROTECTED & PRIVATE VARIABLES  ---------------------------------------------------------

    private Map<String, String> userProperties = new HashMap<String, String>();

    // CONSTRUCTORS  --------------------------------------------------------------------------

    public UserPropertiesChangeMessage() {
            
    }
    
    /**
     * Copies the inherited state through the superclass copy constructor first. The field
     * initializer has already run when the body starts, so if the source's map is null the copy
     * keeps a fresh empty HashMap rather than null.
     */
    public UserPropertiesChangeMessage(UserPropertiesChangeMessage object) {
        super(object);
        if (object.userProperties != null) {
            // The map is refilled with putAll into a new HashMap, so later puts or removes on
            // either message's map do not reach the other. The String keys and values themselves
            // are shared, and Strings are immutable.
            this.userProperties = new HashMap<String, String>();
            this.userProperties.putAll(object.userProperties);
        }
    }

    // PUBLIC METHODS   -----------------------------------------------------------------------

    /**
     * User properties
     *
     * @return the userProperties
     */
    public Map<String, String> getUserProperties() {
        // Returns the live map, not a copy. Changes made through it alter this message, including
        // its equals and hashCode results.
        return userProperties;
    }

    /**
     * @param userProperties the userProperties to set
     */
    public void setUserProperties(Map<String, String> userProperties) {
        // Stores the caller's map itself, with no copy, and accepts null. With null, both string
        // renderings leave out the userProperties entry, and equals counts the field as matching
        // only another null.
        this.userProperties = userProperties;
    }

    /**
     * Equality needs three checks to pass: the type check, the inherited field comparison and the
     * map comparison. The instanceof test also lets subclass instances match. Map.equals compares
     * entries, so two distinct HashMaps holding the same pairs are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserPropertiesChangeMessage)) return false;
        if (!super.equals(o)) return false;

        UserPropertiesChangeMessage that = (UserPropertiesChangeMessage) o;

        if (userProperties != null ? !userProperties.equals(that.userProperties) : that.userProperties != null)
            return false;

        return true;
    }

    /**
     * Mixes the map's hash into the inherited hash with the multiply-by-31 step, and uses 0 for a
     * null map. Equal maps give equal hashes, which keeps this in line with equals. For example,
     * an inherited hash of 7 and an empty map (hash 0) give 31 * 7 + 0 = 217.
     */
    @Override
    public int hashCode() {
        final int prime = 31;

        int result = super.hashCode();
        result = prime * result + ((userProperties == null) ? 0 : userProperties.hashCode());
        return result;
    }

    /**
     * Produces text of the form <UserPropertiesChangeMessage(name=value,...)>, with each value
     * rendered by the inherited objectToString. Each field is skipped when it is null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(UserPropertiesChangeMessage.class.getSimpleName());
        sb.append("(");
        if (userProperties != null) {
            sb.append("userProperties");
            sb.append("=");
            sb.append(objectToString(this.userProperties));
        }
        // The inherited fields follow in a fixed order, each written with a leading comma:
        // jssVersion, sessionId, synchRequestId, userId, requestId, accountLoginId, sourceNode,
        // sourceServiceType, timestamp, counter.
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
     * string, since nothing would fit beside the "..." marker.
     */
    @Override
    public String toString(int length) {
        final String suffix = "...";
        final int oLength = length;
        if (length <= suffix.length()) {
            return "";
        }
        // From here on, length is a running budget. It starts at the limit plus one, and each
        // piece appended is subtracted from it, so each objectToString(value, length) call below
        // is handed only what remains.
        length ++;
        StringBuilder sb = new StringBuilder();
        String str = "<" + UserPropertiesChangeMessage.class.getSimpleName() + "(";
        sb.append(str);
        // The prefix alone is 29 characters, so for small limits the budget is already negative
        // after this step.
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
        if (this.getJssVersion() != null) {
            sb.append(",");
            // Each later field is charged one for its comma before its name and equals sign are
            // charged.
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
        // This final cut is what enforces the limit. With length 20, the text exceeds 20
        // characters, so it is cut to 17 and "..." is appended, giving "<UserPropertiesCh..." of
        // exactly 20 characters. Text already within the limit is returned whole.
        if (sb.length() > oLength) {
            sb.setLength(oLength - suffix.length());
            sb.append(suffix);
        }
        return sb.toString();
    }

}
