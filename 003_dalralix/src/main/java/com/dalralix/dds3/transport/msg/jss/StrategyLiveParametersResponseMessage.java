/*
 * Models the reply to a live-parameters request: a pid string plus a set of StrategyParameter
 * objects, layered on the fields inherited from ExtendedJssMessage, with
 * DirectInvocationHandlerStrategyLiveParametersResponseMessage named in its DirectHandler
 * annotation. The parameter set starts empty and is handed out and replaced by reference; it is
 * compared, hashed and printed as a whole alongside pid. equals and hashCode start from the
 * superclass result. toString and toString(int) render pid, then parameters, then the inherited
 * fields, and the second form keeps a character budget and truncates with "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerStrategyLiveParametersResponseMessage.class)
public class StrategyLiveParametersResponseMessage extends ExtendedJssMessage {

    /**
     * Fixed serialization version; previously written forms of this class no longer deserialize if
     * it changes.
     */
    private static final long serialVersionUID = 110999998987998579L;

    // ------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------

    private String pid;
    /**
     * The initializer gives every new instance, copies included, an empty HashSet. Membership
     * relies on StrategyParameter.equals and hashCode, so changing a parameter's fields after
     * adding it can leave it filed under a stale hash, where contains and remove no longer find
     * it.
     */
    private Set<StrategyParameter> parameters = new HashSet<StrategyParameter>();

    // ------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------

    public StrategyLiveParametersResponseMessage() {
    }

    /**
     * Makes shallow copy of argument.
     *
     * @param   object  object to copy from.
     * @throws  NullPointerException    if argument is null.
     */
    public StrategyLiveParametersResponseMessage(StrategyLiveParametersResponseMessage object) {
        // Inherited fields are copied by the superclass before this class's own fields.
        super(object);
        this.pid = object.pid;
        // A non-null source set is copied into a new HashSet, so adding to or removing from one
        // message's set leaves the other's alone; the StrategyParameter objects are shared,
        // though, and edits to them show through both. A null source set skips this branch, so the
        // copy keeps the empty set from the field initializer instead of null.
        if (object.parameters != null) {
            this.parameters = new HashSet<StrategyParameter>();
            this.parameters.addAll(object.parameters);
        }
    }

    // ------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Returns the live set, not a copy; callers that add or remove elements change this message,
     * and its hashCode with it.
     */
    public Set<StrategyParameter> getParameters() {
        return parameters;
    }

    /**
     * Stores the given reference as it is; null is accepted, and equals, hashCode and both
     * toString forms check for it.
     */
    public void setParameters(Set<StrategyParameter> parameters) {
        this.parameters = parameters;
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
        if (!(o instanceof StrategyLiveParametersResponseMessage)) {
            return false;
        }
        // Inherited fields are compared first; a mismatch there returns before pid or parameters
        // are checked.
        if (!super.equals(o)) {
            return false;
        }
        StrategyLiveParametersResponseMessage that = (StrategyLiveParametersResponseMessage) o;
        if (pid != null ? !pid.equals(that.pid) : that.pid != null) {
            return false;
        }
        // Set equality means the same elements in any order, judged by StrategyParameter.equals; a
        // null set equals only another null set and differs from an empty one.
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (pid != null ? pid.hashCode() : 0);
        // A Set's hash is the sum of its elements' hashes, so element order never affects the
        // result, matching the order-free set equality above.
        _result = 31 * _result + (parameters != null ? parameters.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyLiveParametersResponseMessage(");
        // pid carries no leading comma, while parameters and every inherited field after it are
        // each preceded by one.
        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            sb.append(objectToString(pid));
        }
        // The whole set goes to objectToString, whose rendering decides how the individual
        // StrategyParameter entries appear.
        if (parameters != null) {
            sb.append(",");
            sb.append("parameters");
            sb.append("=");
            sb.append(objectToString(parameters));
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

    @Override
    public String toString(int length) {
        int originalLength = length;
        // Budgets of 3 or less give an empty string; larger ones keep originalLength - 3 positive
        // for the setLength call at the end.
        if (length <= 3) {
            return "";
        }
        // One extra character is added to the working budget before deductions; the final cut is
        // still measured against originalLength.
        length += 1;
        final StringBuilder sb = new StringBuilder();
        // This header is 39 characters, so a budget of 50 leaves 50 + 1 - 39 = 12 for all fields.
        String str = "<StrategyLiveParametersResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            length -= 4;
            str = objectToString(pid, length);
            sb.append(str);
            length -= str.length();
        }
        if (parameters != null) {
            sb.append(",");
            length -= 1;
            sb.append("parameters");
            sb.append("=");
            // Deducts 11 for "parameters=" and limits the set's text to whatever remains, which is
            // already zero or negative when pid took the rest.
            length -= 11;
            str = objectToString(parameters, length);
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
        // Text longer than requested is cut to originalLength - 3 characters plus "...", e.g. a
        // budget of 40 returns 37 characters of content and the three dots.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
