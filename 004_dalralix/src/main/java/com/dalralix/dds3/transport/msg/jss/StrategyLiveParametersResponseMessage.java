/*
 * Carries a pid string and a set of StrategyParameter values on top of the state inherited from
 * ExtendedJssMessage, and gives the message value equality and readable text. The copy constructor
 * builds a fresh set, while the getter and setter hand the stored set in and out directly. equals
 * and hashCode combine superclass state, pid and the parameter set in the same order, so the two
 * stay consistent. Both toString methods write pid and parameters before the inherited fields. The
 * bounded variant tracks a character budget while it builds and cuts the finished text to the
 * caller's cap.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerStrategyLiveParametersResponseMessage.class)
public class StrategyLiveParametersResponseMessage extends ExtendedJssMessage {

    private static final long serialVersionUID = 110999998987998579L;
    private String pid;
    /**
     * The field starts as an empty HashSet, so a newly built message has non-null parameters.
     * setParameters can still replace it with null, which is why every method below checks for
     * null.
     */
    private Set<StrategyParameter> parameters = new HashSet<StrategyParameter>();
    
    public StrategyLiveParametersResponseMessage() {
        super();
    }
    
    public StrategyLiveParametersResponseMessage(StrategyLiveParametersResponseMessage object) {
        super(object);
        this.pid = object.pid;
        // When the source set is null, the empty set from the field initializer stays in place, so
        // the copy holds an empty set rather than null. The new HashSet copies membership only;
        // the StrategyParameter elements themselves are shared with the source.
        if (object.parameters != null) {
            this.parameters = new HashSet<>();
            this.parameters.addAll(object.parameters);
        }
    }
    
    public String getPid() {
        return pid;
    }
    
    public void setPid(String pid) {
        this.pid = pid;
    }
    
    /**
     * This returns the stored set itself. Adding or removing elements through it changes this
     * message and its hashCode.
     */
    public Set<StrategyParameter> getParameters() {
        return parameters;
    }
    
    /**
     * The reference is stored as given, with no copy. Later changes to the caller's set therefore
     * show up in this message, and null is accepted.
     */
    public void setParameters(Set<StrategyParameter> parameters) {
        this.parameters = parameters;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StrategyLiveParametersResponseMessage)) {
            return false;
        }
        // Inherited fields are compared first. Equal pid and parameters cannot make two messages
        // equal if their superclass state differs.
        if (!super.equals(o)) {
            return false;
        }

        StrategyLiveParametersResponseMessage that = (StrategyLiveParametersResponseMessage) o;

        if (pid != null ? !pid.equals(that.pid) : that.pid != null) {
            return false;
        }

        // Set equality ignores iteration order and compares elements with their own equals. Two
        // messages therefore match on parameters whenever their sets hold equal elements, whatever
        // order they were added in.
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (pid != null ? pid.hashCode() : 0);
        // Set.hashCode is the sum of its element hashes, which fits the order-free equality above.
        // A null set adds 0. Mutating the set while the message sits in a hash-based collection
        // changes the hash it was filed under.
        result = prime * result + (parameters != null ? parameters.hashCode() : 0);
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyLiveParametersResponseMessage(");
        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            sb.append(objectToString(pid));
        }
        // parameters gets a leading comma whether or not pid was written.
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
        // responseRequired is always written because it is read through isResponseRequired with no
        // null check.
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
    
    @Override
    public String toString(int maxChars) {
        // originalLength keeps the caller's cap for the final cut, while maxChars becomes the
        // running budget for the individual values.
        int originalLength = maxChars;
        // Caps of 3 or less return an empty string. The guard also ensures originalLength - 3 is 1
        // or more when setLength runs below.
        if (maxChars <= 3) {
            return "";
        }
        maxChars++;
        StringBuilder sb = new StringBuilder();
        String string = "<StrategyLiveParametersResponseMessage(";
        sb.append(string);
        // The header is 39 characters, one more than in the request message, so caps under 39
        // always reach the truncation branch.
        maxChars -= string.length();
        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            maxChars -= 4;
            string = objectToString(pid, maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        if (parameters != null) {
            sb.append(",");
            maxChars--;
            sb.append("parameters");
            sb.append("=");
            // 11 is the length of "parameters=", and the comma is counted by the maxChars-- above.
            // The other constants follow the same rule: 19 for "clientPlatformName=", 15 for
            // "synchRequestId=", 18 for "sourceServiceType=".
            maxChars -= 11;
            // The whole set is rendered by objectToString within the remaining budget, which may
            // already be small or negative after pid. How the set is shortened is left to that
            // method.
            string = objectToString(parameters, maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        if (getLoginName() != null) {
            sb.append(",");
            maxChars--;
            sb.append("loginName");
            sb.append("=");
            maxChars -= 10;
            string = objectToString(getLoginName(), maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        sb.append(",");
        maxChars--;
        sb.append("responseRequired");
        sb.append("=");
        maxChars -= 17;
        // The flag is written unconditionally, just as in the unbounded toString, so the label and
        // comma are always charged against the budget.
        string = objectToString(isResponseRequired(), maxChars);
        sb.append(string);
        maxChars -= string.length();
        if (getClientPlatformName() != null) {
            sb.append(",");
            maxChars--;
            sb.append("clientPlatformName");
            sb.append("=");
            maxChars -= 19;
            string = objectToString(getClientPlatformName(), maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        if (getJssVersion() != null) {
            sb.append(",");
            maxChars--;
            sb.append("jssVersion");
            sb.append("=");
            maxChars -= 11;
            string = objectToString(getJssVersion(), maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            maxChars--;
            sb.append("sessionId");
            sb.append("=");
            maxChars -= 10;
            string = objectToString(getSessionId(), maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxChars--;
            sb.append("synchRequestId");
            sb.append("=");
            maxChars -= 15;
            string = objectToString(getSynchRequestId(), maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxChars--;
            sb.append("userId");
            sb.append("=");
            maxChars -= 7;
            string = objectToString(getUserId(), maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxChars--;
            sb.append("requestId");
            sb.append("=");
            maxChars -= 10;
            string = objectToString(getRequestId(), maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxChars--;
            sb.append("accountLoginId");
            sb.append("=");
            maxChars -= 15;
            string = objectToString(getAccountLoginId(), maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxChars--;
            sb.append("sourceNode");
            sb.append("=");
            maxChars -= 11;
            string = objectToString(getSourceNode(), maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxChars--;
            sb.append("sourceServiceType");
            sb.append("=");
            maxChars -= 18;
            string = objectToString(getSourceServiceType(), maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxChars--;
            sb.append("timestamp");
            sb.append("=");
            maxChars -= 10;
            string = objectToString(getTimestamp(), maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxChars--;
            sb.append("counter");
            sb.append("=");
            maxChars -= 8;
            string = objectToString(getCounter(), maxChars);
            sb.append(string);
            maxChars -= string.length();
        }
        sb.append(")>");
        maxChars -= 2;
        // Only the builder's real length is checked here, so the result never exceeds the cap
        // however the budget turned out. With a cap of 25, the builder is cut to 22 characters and
        // "..." is appended, which gives "<StrategyLiveParameter..." of exactly 25 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
