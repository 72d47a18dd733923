/*
 * Carries a strategy's process descriptor, its state, free-text comments and an integer priority,
 * on top of the message fields it inherits. The cloning constructor copies all four own fields
 * after the superclass copies its part. equals and hashCode first defer to the superclass and then
 * fold in the same four fields, so equal messages always produce equal hashes. The two toString
 * forms print the own fields followed by the inherited getters, always in the same order. The
 * bounded form keeps a running character budget and cuts the result to exactly the requested
 * length, ending in "...", when the text runs over.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds3.transport.msg.sms.SMSServerAware;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * class containing data related to state and messages of strategies
 *
 */
@DirectHandler(DirectInvocationHandlerStrategyStateMessage.class)
public class StrategyStateMessage extends ExtendedJssMessage implements SMSServerAware {

    /**
     * Java serialization checks this value, so an instance written with one value cannot be read
     * back by a class that declares a different one.
     */
    private static final long serialVersionUID = 111000002115034131L;
    
    /**
     * Bounds for messagePriority; setMessagePriority does not check values against them, so any
     * int can be stored.
     */
    public static final int MAX_PRIORITY = 100;
    public static final int MIN_PRIORITY = 0;
    
    private StrategyProcessDescriptor strategyProcessDescriptor;
    private StrategyState strategyState;
    private String comments;
    /**
     * Starts at 0, which equals MIN_PRIORITY, for messages built with the default constructor.
     */
    private int messagePriority = 0;

    /**
     * default constructor
     */
    public StrategyStateMessage() {
    	
    }
    
    /**
     * cloning constructor
     * 
     * @param object message to copy
     */
    public StrategyStateMessage(StrategyStateMessage object) {
        // Java requires the super call to come first, so inherited fields are copied before the
        // own ones. The four own fields are assigned directly, so the copy shares the same
        // descriptor, state and comments objects with the source.
        super(object);
        this.strategyProcessDescriptor = object.strategyProcessDescriptor;
        this.strategyState = object.strategyState;
        this.comments = object.comments;
        this.messagePriority = object.messagePriority;
    }

    public StrategyProcessDescriptor getStrategyProcessDescriptor() {
        return strategyProcessDescriptor;
    }

    public void setStrategyProcessDescriptor(StrategyProcessDescriptor strategyProcessDescriptor) {
        this.strategyProcessDescriptor = strategyProcessDescriptor;
    }

    public StrategyState getStrategyState() {
        return strategyState;
    }

    public void setStrategyState(StrategyState strategyState) {
        this.strategyState = strategyState;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
    
    public int getMessagePriority() {
        return messagePriority;
    }
    
    public void setMessagePriority(int messagePriority) {
        this.messagePriority = messagePriority;
    }

    /**
     * A null argument fails the instanceof test and returns false. Because instanceof is used, a
     * subclass instance can pass this check. Inherited fields are compared through super.equals
     * before any own field is read.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StrategyStateMessage)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        }

        StrategyStateMessage that = (StrategyStateMessage) o;
        // Null-safe comparison: two nulls count as equal, and exactly one null counts as unequal;
        // the state and comments checks below follow the same pattern.
        if (strategyProcessDescriptor != null ? !strategyProcessDescriptor.equals(that.strategyProcessDescriptor) : that.strategyProcessDescriptor != null) {
            return false;
        }
        if (strategyState != null ? !strategyState.equals(that.strategyState) : that.strategyState != null) {
            return false;
        }
        if (comments != null ? !comments.equals(that.comments) : that.comments != null) {
            return false;
        }
        // Compared as a primitive, so priority 0 and priority 100 make otherwise identical
        // messages unequal.
        if (messagePriority != that.messagePriority){
            return false;
        }
        return true;
    }

    /**
     * Uses the same four fields as equals, each folded in with multiplier 31 and with 0 for a
     * null. For example, with a super hash of 7, all three references null and priority 5, the
     * result is ((7*31*31*31) + 5) = 208542.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((strategyProcessDescriptor != null) ? strategyProcessDescriptor.hashCode() : 0);
        result = prime * result + ((strategyState != null) ? strategyState.hashCode() : 0);
        result = prime * result + ((comments != null) ? comments.hashCode() : 0);
        result = prime * result + messagePriority;
        return result;
    }

    /**
     * Null own and inherited fields are left out entirely, while messagePriority and
     * responseRequired are always printed because they are primitives.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<StrategyStateMessage(");
        // The first field is written without a leading comma, but every later field writes one.
        // When the descriptor is null and the state is set, the list therefore opens with
        // ",strategyState=".
        if (strategyProcessDescriptor != null) {
            sb.append("strategyProcessDescriptor");
            sb.append("=");
            sb.append(objectToString(strategyProcessDescriptor));
        }
        if (strategyState != null) {
            sb.append(",");
            sb.append("strategyState");
            sb.append("=");
            sb.append(objectToString(strategyState));
        }
        if (comments != null) {
            sb.append(",");
            sb.append("comments");
            sb.append("=");
            sb.append(objectToString(comments));
        }
        // Always printed, so the output always contains at least the header, the priority and the
        // responseRequired entry.
        sb.append(",");
        sb.append("messagePriority");
        sb.append("=");
        sb.append(objectToString(messagePriority));
        if (getLoginName() != null) {
            sb.append(",");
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
     * Produces the same layout as toString(), but no longer than maxLength characters.
     */
    @Override
    public String toString(int maxLength) {
        String str;
        int originalLength = maxLength;

        // A limit of 3 or less returns an empty string. This also keeps originalLength - 3
        // positive in the truncation step at the end.
        if (maxLength <= 3) {
            return "";
        }

        // The running budget starts one above the limit. Every appended piece is then subtracted
        // from it.
        maxLength++;

        StringBuilder sb = new StringBuilder();
        // The header is 22 characters, so a limit of 22 or less has its budget used up before any
        // field is written.
        sb.append(str = "<StrategyStateMessage(");
        maxLength -= str.length();

        if (strategyProcessDescriptor != null) {
            sb.append("strategyProcessDescriptor");
            sb.append("=");
            maxLength -= "strategyProcessDescriptor".length() + "=".length();

            // Each value is rendered with whatever budget remains, and then the length actually
            // produced is subtracted. Later fields therefore see a smaller and smaller allowance,
            // and it can become zero or negative.
            sb.append(str = objectToString(strategyProcessDescriptor, maxLength));
            maxLength -= str.length();
        }
        if (strategyState != null) {
            sb.append(",");
            // The comma separator costs one character of budget, and each later field does the
            // same.
            maxLength--;

            sb.append("strategyState");
            sb.append("=");
            maxLength -= "strategyState".length() + "=".length();

            sb.append(str = objectToString(strategyState, maxLength));
            maxLength -= str.length();
        }
        if (comments != null) {
            sb.append(",");
            maxLength--;

            sb.append("comments");
            sb.append("=");
            maxLength -= "comments".length() + "=".length();

            sb.append(str = objectToString(comments, maxLength));
            maxLength -= str.length();
        }
        // The priority entry is written unconditionally, and so is its comma.
        sb.append(",");
        maxLength--;

        sb.append("messagePriority");
        sb.append("=");
        maxLength -= "messagePriority".length() + "=".length();

        // The int is passed through objectToString with the remaining budget, like the object
        // fields.
        sb.append(str = objectToString(messagePriority, maxLength));
        maxLength -= str.length();
        if (getLoginName() != null) {
            sb.append(",");
            maxLength--;

            sb.append("loginName");
            sb.append("=");
            maxLength -= "loginName".length() + "=".length();

            sb.append(str = objectToString(getLoginName(), maxLength));
            maxLength -= str.length();
        }
        sb.append(",");
        maxLength--;

        sb.append("responseRequired");
        sb.append("=");
        maxLength -= "responseRequired".length() + "=".length();

        sb.append(str = objectToString(isResponseRequired(), maxLength));
        maxLength -= str.length();
        if (getClientPlatformName() != null) {
            sb.append(",");
            maxLength--;

            sb.append("clientPlatformName");
            sb.append("=");
            maxLength -= "clientPlatformName".length() + "=".length();

            sb.append(str = objectToString(getClientPlatformName(), maxLength));
            maxLength -= str.length();
        }
        if (getJssVersion() != null) {
            sb.append(",");
            maxLength--;

            sb.append("jssVersion");
            sb.append("=");
            maxLength -= "jssVersion".length() + "=".length();

            sb.append(str = objectToString(getJssVersion(), maxLength));
            maxLength -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            maxLength--;

            sb.append("sessionId");
            sb.append("=");
            maxLength -= "sessionId".length() + "=".length();

            sb.append(str = objectToString(getSessionId(), maxLength));
            maxLength -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength--;

            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= "synchRequestId".length() + "=".length();

            sb.append(str = objectToString(getSynchRequestId(), maxLength));
            maxLength -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength--;

            sb.append("userId");
            sb.append("=");
            maxLength -= "userId".length() + "=".length();

            sb.append(str = objectToString(getUserId(), maxLength));
            maxLength -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength--;

            sb.append("requestId");
            sb.append("=");
            maxLength -= "requestId".length() + "=".length();

            sb.append(str = objectToString(getRequestId(), maxLength));
            maxLength -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength--;

            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= "accountLoginId".length() + "=".length();

            sb.append(str = objectToString(getAccountLoginId(), maxLength));
            maxLength -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength--;

            sb.append("sourceNode");
            sb.append("=");
            maxLength -= "sourceNode".length() + "=".length();

            sb.append(str = objectToString(getSourceNode(), maxLength));
            maxLength -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength--;

            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= "sourceServiceType".length() + "=".length();

            sb.append(str = objectToString(getSourceServiceType(), maxLength));
            maxLength -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength--;

            sb.append("timestamp");
            sb.append("=");
            maxLength -= "timestamp".length() + "=".length();

            sb.append(str = objectToString(getTimestamp(), maxLength));
            maxLength -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength--;

            sb.append("counter");
            sb.append("=");
            maxLength -= "counter".length() + "=".length();

            sb.append(str = objectToString(getCounter(), maxLength));
            maxLength -= str.length();
        }
        sb.append(")>");
        maxLength -= ")>".length();

        // The final cut relies on the real builder length, not on the budget. For a limit of 20,
        // the 22-character header alone exceeds it, so the builder is cut to 17 characters and
        // "..." is added, giving exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
