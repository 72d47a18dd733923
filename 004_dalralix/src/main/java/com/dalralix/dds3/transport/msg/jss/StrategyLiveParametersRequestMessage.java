/*
 * Carries one pid string on top of the state inherited from ExtendedJssMessage, and gives the
 * message value equality and readable text. The copy constructor, equals and hashCode each deal
 * with the superclass first and then with pid, so inherited state and pid are always treated
 * together. Both toString methods write pid first and then the inherited fields in a fixed order.
 * The bounded variant keeps a running character budget while it builds the text, and at the end it
 * cuts the result to the caller's cap.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerStrategyLiveParametersRequestMessage.class)
public class StrategyLiveParametersRequestMessage extends ExtendedJssMessage {

    private static final long serialVersionUID = 110999999570409451L;
    /**
     * pid may be null. The copy constructor, equals, hashCode and both toString methods each
     * handle null explicitly instead of assuming a value.
     */
    private String pid;
    
    public StrategyLiveParametersRequestMessage() {
        super();
    }
    
    /**
     * The argument must not be null, because object.pid is read directly after the superclass
     * copies its part.
     */
    public StrategyLiveParametersRequestMessage(StrategyLiveParametersRequestMessage object) {
        super(object);
        this.pid = object.pid;
    }
    
    public String getPid() {
        return pid;
    }
    
    public void setPid(String pid) {
        this.pid = pid;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and it accepts subclasses of this message.
        if (!(o instanceof StrategyLiveParametersRequestMessage)) {
            return false;
        }
        // Inherited fields are compared before pid. Two messages with the same pid but different
        // superclass state are therefore unequal.
        if (!super.equals(o)) {
            return false;
        }

        StrategyLiveParametersRequestMessage that = (StrategyLiveParametersRequestMessage) o;


        // This is a null-safe comparison. Two null pids count as equal, while a null pid and a
        // non-null pid do not.
        if (pid != null ? !pid.equals(that.pid) : that.pid != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Seeding from super.hashCode() keeps hashCode in step with equals, which also consults
        // the superclass. A null pid adds 0. For example, if super gives 7 and pid is null, the
        // result is 31*7+0 = 217.
        int result = super.hashCode();
        result = prime * result + (pid != null ? pid.hashCode() : 0);
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output has the shape
        // <StrategyLiveParametersRequestMessage(pid=...,loginName=...,...)>. Only pid is written
        // without a leading comma; each later field brings its own comma.
        sb.append("<StrategyLiveParametersRequestMessage(");
        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            sb.append(objectToString(pid));
        }
        if (getLoginName() != null) {
            sb.append(",");
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(getLoginName()));
        }
        // responseRequired is written unconditionally because it is read through
        // isResponseRequired with no null check, unlike every other field here.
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
        // originalLength keeps the caller's cap, and only this value decides the final cut. From
        // here on, maxChars serves as a running budget for the individual values.
        int originalLength = maxChars;
        // Caps of 3 or less return an empty string. The guard also keeps originalLength - 3 at 1
        // or more, so the later setLength never receives a negative argument.
        if (maxChars <= 3) {
            return "";
        }
        maxChars++;
        StringBuilder sb = new StringBuilder();
        String string = "<StrategyLiveParametersRequestMessage(";
        sb.append(string);
        // The header alone is 38 characters. Any cap below that is certain to end in the
        // truncation branch at the bottom.
        maxChars -= string.length();
        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            // Each constant subtracted is the label length plus one for "=": 4 for "pid=", 10 for
            // "loginName=", 17 for "responseRequired=". The comma is counted separately by
            // maxChars--. Once earlier fields use up the budget, the value handed to
            // objectToString can reach zero or go below.
            maxChars -= 4;
            // objectToString receives whatever budget remains, so a long value can be shortened
            // before the final cut is applied.
            string = objectToString(pid, maxChars);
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
        // The final cut relies only on the actual builder length, so the result never exceeds the
        // cap. Take a cap of 20: the 38-character header already exceeds it, so the builder is set
        // to 17 characters and "..." is appended, which gives "<StrategyLivePara..." of exactly 20
        // characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
