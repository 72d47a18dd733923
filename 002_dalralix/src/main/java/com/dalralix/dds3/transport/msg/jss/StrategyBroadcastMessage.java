/*
 * Holds six values on top of the header inherited from ProtocolMessage: topic, message text,
 * account name, login name, client platform name and a response-required flag. Values are set one
 * at a time through plain setters or copied together by the copy constructor. No method here
 * validates or derives any of them. equals and hashCode combine all six fields with the parent's
 * result. The two toString forms print the six fields followed by the inherited header values, and
 * the second form truncates to a requested length.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerStrategyBroadcastMessage.class)
public class StrategyBroadcastMessage extends ProtocolMessage implements IExtendedJssMessage {

    private static final long serialVersionUID = 111000001100311395L;

    private String topic;
    private String message;
    private String accountName;
    private String loginName;
    /**
     * This is a primitive, so it defaults to false. Both toString forms always print it, while the
     * String fields are skipped when null.
     */
    private boolean responseRequired;
    private String clientPlatformName;

    public StrategyBroadcastMessage() {
    }

    /**
     * Shallow copy: each String reference is shared with the source, and inherited state is left
     * to super(object).
     */
    public StrategyBroadcastMessage(StrategyBroadcastMessage object) {
        super(object);
        this.topic = object.topic;
        this.message = object.message;
        this.accountName = object.accountName;
        this.loginName = object.loginName;
        this.responseRequired = object.responseRequired;
        this.clientPlatformName = object.clientPlatformName;
    }

    public String getTopic() {
        return this.topic;
    }

    /**
     * No check is made here, so null is accepted. A null topic then equals only another null topic
     * and is omitted from both toString forms.
     */
    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getLoginName() {
        return this.loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public boolean isResponseRequired() {
        return this.responseRequired;
    }

    public void setResponseRequired(boolean responseRequired) {
        this.responseRequired = responseRequired;
    }

    public String getClientPlatformName() {
        return this.clientPlatformName;
    }

    public void setClientPlatformName(String clientPlatformName) {
        this.clientPlatformName = clientPlatformName;
    }

    /**
     * super.equals runs first, then each own field is compared with null-safe equality. Two
     * messages whose strings are all null and whose flags match are therefore equal exactly when
     * the parent check passes. The instanceof test also admits subclass instances.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof StrategyBroadcastMessage))
            return false;
        if (!super.equals(o))
            return false;
        StrategyBroadcastMessage that = (StrategyBroadcastMessage) o;
        if (this.topic != null ? !this.topic.equals(that.topic) : that.topic != null)
            return false;
        if (this.message != null ? !this.message.equals(that.message) : that.message != null)
            return false;
        if (this.accountName != null ? !this.accountName.equals(that.accountName) : that.accountName != null)
            return false;
        if (this.loginName != null ? !this.loginName.equals(that.loginName) : that.loginName != null)
            return false;
        if (this.responseRequired != that.responseRequired)
            return false;
        if (this.clientPlatformName != null ? !this.clientPlatformName.equals(that.clientPlatformName)
                : that.clientPlatformName != null)
            return false;
        return true;
    }

    /**
     * Each step multiplies by 31 with int wraparound. With parent hash h, all strings null and the
     * flag true, the trace goes 31h, 961h, 29791h, 923521h, then 28629151h+1, and finally
     * 887503681h+31.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (this.topic != null ? this.topic.hashCode() : 0);
        result = 31 * result + (this.message != null ? this.message.hashCode() : 0);
        result = 31 * result + (this.accountName != null ? this.accountName.hashCode() : 0);
        result = 31 * result + (this.loginName != null ? this.loginName.hashCode() : 0);
        // true contributes 1 and false 0, matching the plain boolean comparison in equals.
        result = 31 * result + (this.responseRequired ? 1 : 0);
        result = 31 * result + (this.clientPlatformName != null ? this.clientPlatformName.hashCode() : 0);
        return result;
    }

    /**
     * Own fields print in declaration order, then inherited header values from synchRequestId to
     * counter. Null Strings are skipped. Every entry after topic begins with a comma, including
     * when topic itself is null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyBroadcastMessage(");
        if (this.topic != null) {
            sb.append("topic");
            sb.append("=");
            sb.append(objectToString(this.topic));
        }
        if (this.message != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(this.message));
        }
        if (this.accountName != null) {
            sb.append(",");
            sb.append("accountName");
            sb.append("=");
            sb.append(objectToString(this.accountName));
        }
        if (this.loginName != null) {
            sb.append(",");
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(this.loginName));
        }
        // Printed with no null check because a boolean always has a value. It is boxed through
        // Boolean.valueOf so objectToString receives an object.
        sb.append(",");
        sb.append("responseRequired");
        sb.append("=");
        sb.append(objectToString(Boolean.valueOf(this.responseRequired)));
        if (this.clientPlatformName != null) {
            sb.append(",");
            sb.append("clientPlatformName");
            sb.append("=");
            sb.append(objectToString(this.clientPlatformName));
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
     * Follows toString's field order and skipping rules. It keeps a running budget, reduced by
     * each comma, label and printed value, and passes that budget to objectToString as the cap for
     * the next value.
     */
    public String toString(int length) {
        int originalLength = length;
        // For 3 or fewer characters an empty string is returned. Above that,
        // setLength(originalLength - 3) at the end always receives a positive argument.
        if (length <= 3)
            return "";
        // Example: with length 30 the budget becomes 31, then 5 after the 26-character prefix,
        // then -1 after "topic=". That -1 is the cap objectToString gets for the topic.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<StrategyBroadcastMessage(";
        sb.append(str);
        length -= str.length();
        if (this.topic != null) {
            sb.append("topic");
            sb.append("=");
            length -= 6;
            str = objectToString(this.topic, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.message != null) {
            sb.append(",");
            length--;
            sb.append("message");
            sb.append("=");
            length -= 8;
            str = objectToString(this.message, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.accountName != null) {
            sb.append(",");
            length--;
            sb.append("accountName");
            sb.append("=");
            length -= 12;
            str = objectToString(this.accountName, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.loginName != null) {
            sb.append(",");
            length--;
            sb.append("loginName");
            sb.append("=");
            length -= 10;
            str = objectToString(this.loginName, length);
            sb.append(str);
            length -= str.length();
        }
        // This entry is unconditional, so its comma and the 17 characters of "responseRequired="
        // are always charged against the budget.
        sb.append(",");
        length--;
        sb.append("responseRequired");
        sb.append("=");
        length -= 17;
        str = objectToString(Boolean.valueOf(this.responseRequired), length);
        sb.append(str);
        length -= str.length();
        if (this.clientPlatformName != null) {
            sb.append(",");
            length--;
            sb.append("clientPlatformName");
            sb.append("=");
            length -= 19;
            str = objectToString(this.clientPlatformName, length);
            sb.append(str);
            length -= str.length();
        }
        // Header entries follow in toString's order. Each one charges its comma and its
        // label-plus-equals length, so later values get ever smaller caps.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Only the assembled length against originalLength decides the cut. For example, with
        // originalLength 50 and 120 characters built, 47 are kept and "..." is appended, giving
        // exactly 50.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
