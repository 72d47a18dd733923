/*
 * Represents a request for user properties that declares no data fields of its own. Every value
 * comes from inherited ExtendedJssMessage state, read through getters such as getLoginName,
 * isResponseRequired and getClientPlatformName. The copy constructor, equals and hashCode
 * therefore defer to the superclass, and equality adds only a type check. toString writes the
 * inherited fields in a fixed order. toString(int) renders them under a length budget and trims
 * the result to the requested size.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Request for user properties.
 */
@DirectHandler(DirectInvocationHandlerUserPropertiesRequestMessage.class)
public class UserPropertiesRequestMessage extends ExtendedJssMessage {

    /**
     * Fixes the identity of the serialized form. Under Java serialization, data written with a
     * different value fails to deserialize into this class.
     */
    private static final long serialVersionUID = 111000001987488320L;

    // CONSTRUCTORS  --------------------------------------------------------------------------

    public UserPropertiesRequestMessage() {
            
    }
    
    /**
     * Copies only through the superclass copy constructor, because this class declares no instance
     * fields to copy.
     */
    public UserPropertiesRequestMessage(UserPropertiesRequestMessage object) {
        super(object);
    }

    // PUBLIC METHODS   -----------------------------------------------------------------------

    @Override
    public boolean equals(Object o) {
        // Beyond identity, equality needs o to be an instance of this class (or a subclass) and
        // the inherited comparison to pass. With no fields of its own, those two checks decide the
        // result.
        if (this == o) return true;
        if (!(o instanceof UserPropertiesRequestMessage)) return false;
        if (!super.equals(o)) return false;

        UserPropertiesRequestMessage that = (UserPropertiesRequestMessage) o;


        return true;
    }

    /**
     * Returns the inherited hash unchanged. This stays consistent with equals, because equals
     * compares no further fields than the superclass does.
     */
    @Override
    public int hashCode() {
        final int prime = 31;

        int result = super.hashCode();

        return result;
    }

    /**
     * Produces text of the form <UserPropertiesRequestMessage(name=value,...)>, with values
     * rendered by the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(UserPropertiesRequestMessage.class.getSimpleName());
        sb.append("(");
        // loginName comes first and is written only when it is not null.
        if (getLoginName() != null) {
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(this.getLoginName()));
        }
        // responseRequired is written with no null check. The fields after it each appear only
        // when not null, always in the same order.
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
        // From here on, length is a running budget that starts at the limit plus one. Each name,
        // the equals sign and each rendered value are subtracted from it, so each
        // objectToString(value, length) call receives only what remains.
        length ++;
        StringBuilder sb = new StringBuilder();
        String str = "<" + UserPropertiesRequestMessage.class.getSimpleName() + "(";
        sb.append(str);
        // The 30-character prefix is charged first, so a small limit leaves the budget negative
        // before any field is written.
        length -= str.length();
        if (this.getLoginName() != null) {
            str = "loginName";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getLoginName(), length);
            sb.append(str);
            length -= str.length();
        }
        // responseRequired is rendered with no null check, as in toString().
        str = "responseRequired";
        sb.append(str);
        sb.append("=");
        length -= (str.length() + 1);
        str = objectToString(this.isResponseRequired(), length);
        sb.append(str);
        length -= str.length();
        if (this.getClientPlatformName() != null) {
            str = "clientPlatformName";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getClientPlatformName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getJssVersion() != null) {
            str = "jssVersion";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getJssVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSessionId() != null) {
            str = "sessionId";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            str = "synchRequestId";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            str = "userId";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            str = "requestId";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            str = "accountLoginId";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            str = "sourceNode";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            str = "sourceServiceType";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            str = "timestamp";
            sb.append(str);
            sb.append("=");
            length -= (str.length() + 1);
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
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
        // The cut here is what holds the result to the limit, whatever the running budget reached.
        // With length 12, longer text is cut to 9 characters and "..." is appended, giving
        // "<UserProp..." of exactly 12 characters. Text within the limit is returned unchanged.
        if (sb.length() > oLength) {
            sb.setLength(oLength - suffix.length());
            sb.append(suffix);
        }
        return sb.toString();
    }

}
