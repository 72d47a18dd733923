/*
 * Represents a request for a strategies list that adds no fields of its own. All its state (login
 * name, response-required flag, client platform name and the JSS header ids, source, timestamp and
 * counter) comes from ExtendedJssMessage and its parents through getters. The copy constructor,
 * equals and hashCode therefore defer to the superclass, adding only a type check. toString lists
 * the inherited fields, and toString(int) builds a similar text against a character budget,
 * clipping it with "..." when it is longer than asked.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerStrategiesListRequestMessage.class)
public class StrategiesListRequestMessage extends ExtendedJssMessage {

    /**
     * Fixes the Java serialization id; changing it makes streams written with the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 111000000084223153L;

    // ========== Constructor ============

    public StrategiesListRequestMessage() {
    }

    /**
     * Nothing local to copy, so the superclass constructor does all the work.
     */
    public StrategiesListRequestMessage(final StrategiesListRequestMessage object) {
        super(object);
    }

    /**
     * Equality is the superclass comparison plus the instanceof test, so a message of another type
     * whose inherited fields match still returns false from this side.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof StrategiesListRequestMessage) == false) {
            return false;
        }
        if (super.equals(o) == false) {
            return false;
        }

        StrategiesListRequestMessage that = (StrategiesListRequestMessage) o;
        return true;
    }

    /**
     * With no local fields the result is exactly super.hashCode(), which keeps it consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        return result;
    }

    /**
     * responseRequired is a boolean and is always printed; every other field appears only when
     * non-null, in a fixed order closed by ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategiesListRequestMessage(");
        if (getLoginName() != null) {
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(getLoginName()));
        }
        sb.append(",");
        sb.append("responseRequired");
        sb.append("=");
        sb.append(objectToString(isResponseRequired()));
        if (getClientPlatformName() != null) {
            sb.append(",");
            sb.append("clientPlatformName");
            sb.append("=");
            sb.append(objectToString(getClientPlatformName()));
        }
        if (getJssVersion() != null) {
            sb.append(",");
            sb.append("jssVersion");
            sb.append("=");
            sb.append(objectToString(getJssVersion()));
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
     * Returns text no longer than the given length; 3 or less yields an empty string since nothing
     * fits beside the "..." marker.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) return "";
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<StrategiesListRequestMessage(";
        sb.append(str);
        // The header "<StrategiesListRequestMessage(" is 30 characters, leaving a field budget of
        // length + 1 - 30.
        length -= str.length();
        if (getLoginName() != null) {
            sb.append("loginName");
            sb.append("=");
            // 10 is the length of "loginName=": the label plus its equals sign.
            length -= 10;
            str = objectToString(getLoginName(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append("responseRequired");
        sb.append("=");
        // 17 covers "responseRequired="; this charge is always taken because the boolean is always
        // present.
        length -= 17;
        // The flag gets the budget left after the login name, and its rendered length is then
        // subtracted like every other field's.
        str = objectToString(isResponseRequired(), length);
        sb.append(str);
        length -= str.length();
        if (getClientPlatformName() != null) {
            sb.append("clientPlatformName");
            sb.append("=");
            // 19 covers "clientPlatformName="; each following header field likewise subtracts its
            // label length plus one before rendering.
            length -= 19;
            str = objectToString(getClientPlatformName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getJssVersion() != null) {
            sb.append("jssVersion");
            sb.append("=");
            length -= 11;
            str = objectToString(getJssVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // If the built text is over the limit it is cut to originalLength - 3 and "..." appended,
        // giving exactly originalLength characters. A limit of 20 gives "<StrategiesListReq...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
