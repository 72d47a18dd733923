/*
 * Carries a single nested InstrumentSubscriptionResponseMessage on top of the ProtocolMessage
 * fields, with a DirectHandler annotation naming its handler class. The copy constructor shares
 * the nested object with its source instead of duplicating it. equals and hashCode combine the
 * base class's result with that one field. The two toString forms print it, followed by the
 * non-null inherited fields, and the int form cuts the text to a given length.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerUserSessionDataChangedMessage.class)
public class UserSessionDataChangedMessage extends ProtocolMessage {
    /**
     * Fixed serialization id; changing it breaks deserialization of instances stored under the
     * current value.
     */
    private static final long serialVersionUID = 110999997962873582L;

    public UserSessionDataChangedMessage() {
        
    }
    
    /**
     * Only the reference is copied, so changes made through the nested object are seen by both the
     * copy and the source.
     */
    public UserSessionDataChangedMessage(UserSessionDataChangedMessage object) {
        super(object);
        this.instrumentsChangedInfo = object.instrumentsChangedInfo;
    }
    
    
    /**
     * Null by default; every method below checks for null before using it.
     */
    private InstrumentSubscriptionResponseMessage instrumentsChangedInfo;

    public InstrumentSubscriptionResponseMessage getInstrumentsChangedInfo() {
        return instrumentsChangedInfo;
    }

    public void setInstrumentsChangedInfo(InstrumentSubscriptionResponseMessage instrumentsChangedInfo) {
        this.instrumentsChangedInfo = instrumentsChangedInfo;
    }

    /**
     * Equal only when the other object is this type, the base class considers them equal, and the
     * nested messages are equal or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserSessionDataChangedMessage)) {
            return false;
        }
        // Running the base comparison first means a false result there makes the messages unequal
        // whatever their nested data.
        if (!super.equals(o)) {
            return false;
        }
        UserSessionDataChangedMessage that = (UserSessionDataChangedMessage) o;
        if (this.instrumentsChangedInfo != null ? !this.instrumentsChangedInfo.equals(that.instrumentsChangedInfo) : that.instrumentsChangedInfo != null) {
            return false;
        }
        return true;
    }
    
    /**
     * Starts from the base hash and mixes in the nested message's hash after multiplying by 31,
     * with 0 for null, matching the fields equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.instrumentsChangedInfo != null) ? this.instrumentsChangedInfo.hashCode() : 0);
        return result;
    }

    /**
     * Builds text like <UserSessionDataChangedMessage(instrumentsChangedInfo=...,userId=...)>,
     * leaving out null fields.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<UserSessionDataChangedMessage(");
        // Written without a leading comma; when it is null, the first inherited field that is set
        // begins with one.
        if (this.instrumentsChangedInfo != null) {
            sb.append("instrumentsChangedInfo");
            sb.append("=");
            sb.append(objectToString(this.instrumentsChangedInfo));
        }
        // The remaining entries come from inherited getters.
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
     * Same text as toString() but at most length characters long; a running budget of remaining
     * characters is passed to objectToString for each value, and the full text is cut at the end
     * if it still runs over.
     */
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return an empty string, since they leave no room for any character
        // before the three-character ellipsis.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<UserSessionDataChangedMessage(";
        sb.append(str);
        // The header is 31 characters, so toString(40) leaves a budget of 41 - 31 = 10 before any
        // field.
        length = length - str.length();
        if (this.instrumentsChangedInfo != null) {
            sb.append("instrumentsChangedInfo");
            sb.append("=");
            // 23 is the length of "instrumentsChangedInfo="; later constants are each field name
            // plus the equals sign, with 1 more for the comma.
            length = length - 23;
            str = objectToString(this.instrumentsChangedInfo, length);
            sb.append(str);
            length = length - str.length();
        }
        // Inherited fields draw on the same budget, so a long nested message leaves less of it for
        // them.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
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
        // Measured on the builder, not the budget: for toString(40) with 90 characters built, it
        // keeps 37 and appends "...", returning exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
