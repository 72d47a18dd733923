/*
 * Models a request message that carries one string, pid, on top of the login, account, session,
 * request-id, source and timestamp fields it reads from ExtendedJssMessage, and names
 * DirectInvocationHandlerStrategyLiveParametersRequestMessage in its DirectHandler annotation. The
 * copy constructor, equals and hashCode each handle the superclass first and then add pid, so
 * inherited fields and pid count alike. Two string forms are built: toString lists every non-null
 * field, and toString(int) builds the same text while tracking a shrinking character budget, then
 * cuts the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerStrategyLiveParametersRequestMessage.class)
public class StrategyLiveParametersRequestMessage extends ExtendedJssMessage {

    /**
     * Fixed serialization version; Java serialization rejects previously written forms of this
     * class if this number changes.
     */
    private static final long serialVersionUID = 110999999570409451L;

    // ------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------

    private String pid;

    // ------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------

    public StrategyLiveParametersRequestMessage() {
    }

    /**
     * Makes shallow copy of argument.
     *
     * @param   object  object to copy from.
     * @throws  NullPointerException    if argument is null.
     */
    public StrategyLiveParametersRequestMessage(StrategyLiveParametersRequestMessage object) {
        // The superclass copy runs first so inherited fields are set before pid; pid is shared by
        // reference, which needs no copy because String is immutable.
        super(object);
        this.pid = object.pid;
    }

    // ------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------

    public String getPid() {
        return pid;
    }

    /**
     * No validation: a null pid is accepted, and equals, hashCode and both toString forms treat it
     * as absent.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    // ------------------------------------------------------------------
    // Service methods
    // ------------------------------------------------------------------

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // checks both class of this and parameter object and nullability of the parameter
        if (!(o instanceof StrategyLiveParametersRequestMessage)) {
            return false;
        }
        // Inherited fields must match as well; a superclass difference ends the comparison before
        // pid is looked at.
        if (!super.equals(o)) {
            return false;
        }
        StrategyLiveParametersRequestMessage that = (StrategyLiveParametersRequestMessage) o;
        // Null-safe comparison: two null pids are equal, while a null and a non-null pid are not.
        if (pid != null ? !pid.equals(that.pid) : that.pid != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Starts from the superclass hash so that objects equal under equals, which also compares
        // inherited fields, hash alike; a null pid adds 0, e.g. a superclass hash of 7 with a null
        // pid gives 31 * 7 + 0 = 217.
        _result = 31 * _result + (pid != null ? pid.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyLiveParametersRequestMessage(");
        // pid is written without a leading comma, while every later field gets one, so the text
        // reads like <StrategyLiveParametersRequestMessage(pid=...,loginName=...)>.
        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            sb.append(objectToString(pid));
        }
        // Inherited fields are read through their getters and each is left out when null.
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

    @Override
    public String toString(int length) {
        int originalLength = length;
        // Budgets of 3 or less give an empty string; for anything larger, originalLength - 3 is at
        // least 1, so the setLength call at the end never receives a negative argument.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the request before the header and labels are
        // deducted; it only sets the limits passed to objectToString, while the final cut uses
        // originalLength.
        length += 1;
        final StringBuilder sb = new StringBuilder();
        String str = "<StrategyLiveParametersRequestMessage(";
        sb.append(str);
        // The header is 38 characters, so a request of 30 leaves 30 + 1 - 38 = -7 before any field
        // is reached, and the finished text is cut at the end.
        length -= str.length();
        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            // Deducts the 4 characters of "pid=" and passes what remains as the limit for the
            // value's own text.
            length -= 4;
            str = objectToString(pid, length);
            sb.append(str);
            length -= str.length();
        }
        if (getLoginName() != null) {
            sb.append(",");
            // Each later field deducts 1 for its comma and then the length of its label plus "=",
            // here 10 for "loginName=".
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
        // The cut applies only when the built text is longer than requested; e.g. originalLength
        // 30 and a 60-character builder keep 27 characters, add "..." and return exactly 30.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
