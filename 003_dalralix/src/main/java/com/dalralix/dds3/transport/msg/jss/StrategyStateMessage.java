/*
 * Holds a strategy process descriptor, a StrategyState, optional comments and an int priority, on
 * top of the login and account names from ExtendedJssMessage and the session, request and source
 * fields below it. Instances are filled through setters or copied with the copy constructor, and
 * no field combination is checked here. equals and hashCode cover all four own fields after the
 * base check, so the two stay consistent. toString writes each non-null field plus the priority,
 * which is always present. toString(int) builds the same text while charging each part against a
 * character budget, then trims the result to the given limit.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds3.transport.msg.sms.SMSServerAware;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerStrategyStateMessage.class)
public class StrategyStateMessage extends ExtendedJssMessage implements SMSServerAware {

    /**
     * Fixed stream version for Java serialization; changing it breaks deserialization of instances
     * written under the old value.
     */
    private static final long serialVersionUID = 111000002115034131L;

    /**
     * Priority bounds; setMessagePriority stores any int as given, so these bounds are not
     * enforced in this class.
     */
    public static final int MAX_PRIORITY = 100;
    public static final int MIN_PRIORITY = 0;

    private StrategyProcessDescriptor strategyProcessDescriptor;
    private StrategyState strategyState;
    private String comments;
    /**
     * Starts at MIN_PRIORITY (0), so a message whose priority is never set compares, hashes and
     * prints as priority 0.
     */
    private int messagePriority = MIN_PRIORITY;

    public StrategyStateMessage() {

    }
    
    /**
     * Copies field by field after the base copy. The descriptor reference is shared, not cloned,
     * while the enum and String values cannot change. A null argument ends in a
     * NullPointerException.
     */
    public StrategyStateMessage(StrategyStateMessage object) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrategyStateMessage)) return false;

        // Base and ExtendedJssMessage fields must match before the own fields are compared.
        if (!super.equals(o)) return false;

        StrategyStateMessage that = (StrategyStateMessage) o;

        if (strategyProcessDescriptor != null ? !strategyProcessDescriptor.equals(that.strategyProcessDescriptor) : that.strategyProcessDescriptor != null)
            return false;

        // strategyState is an enum, so this equals is an identity test, and null matches only
        // null.
        if (strategyState != null ? !strategyState.equals(that.strategyState) : that.strategyState != null)
            return false;

        if (comments != null ? !comments.equals(that.comments) : that.comments != null)
            return false;

        // Priority is a primitive, compared directly with no null case.
        if (messagePriority != that.messagePriority) return false;

		return true;
    }

    @Override
    public int hashCode() {
        // Folds in the descriptor, state, comments and priority in that order with the 31
        // multiplier, adding 0 for each null object field.
        int _result = super.hashCode();
        _result = 31 * _result + (int) (strategyProcessDescriptor != null ? strategyProcessDescriptor.hashCode() : 0);
        // Enum hashCode is the identity hash of the constant, so this message's hash can differ
        // between JVM runs and should not be stored or sent.
        _result = 31 * _result + (int) (strategyState != null ? strategyState.hashCode() : 0);
        _result = 31 * _result + (int) (comments != null ? comments.hashCode() : 0);
        // Priority is added as is; with a base hash of 0 and all three object fields null, a
        // priority of 100 yields a hash of exactly 100.
        _result = 31 * _result + messagePriority;
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyStateMessage(");
        // The descriptor comes first with no leading comma; each later field writes its own comma.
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

        // Priority is always written, even at its default 0, because a primitive has no null state
        // to skip.
        sb.append(",");
        sb.append("messagePriority");
        sb.append("=");
        sb.append(objectToString(messagePriority));

        // Login and account names come next, ahead of the base message fields, in a fixed order.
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
    public String toString(int maxLength) {
		// originalLength keeps the caller's limit for the final trim, while maxLength becomes the
		// running budget of free characters.
		int originalLength = maxLength;
		// A limit of 3 or less gives an empty string and keeps originalLength-3 below from going
		// negative.
		if( maxLength <= 3 ) {
			return "";
		}
		// The budget gets one extra character before any part is charged.
		maxLength++;
		String str;
		StringBuilder sb = new StringBuilder();
        str = "<StrategyStateMessage(";
        // The prefix is 22 characters, so a limit of 100 leaves 101 - 22 = 79. A present
        // descriptor then takes 26 more, leaving 53 for its value.
        sb.append(str); maxLength -= str.length();
        if (strategyProcessDescriptor != null) {
            sb.append("strategyProcessDescriptor");
            // 26 is the length of 'strategyProcessDescriptor='; no comma is charged because none
            // is written here.
            sb.append("="); maxLength -= 26;
            str = objectToString(strategyProcessDescriptor, maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (strategyState != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("strategyState");
            // 14 is the length of 'strategyState='.
            sb.append("="); maxLength -= 14;
            str = objectToString(strategyState, maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (comments != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("comments");
            // 9 is the length of 'comments='.
            sb.append("="); maxLength -= 9;
            str = objectToString(comments, maxLength);
            sb.append(str); maxLength -= str.length();
        }

        // Priority is charged every time: 1 for the comma, then 16 for 'messagePriority='.
        sb.append(",");
        maxLength -= 1;
        sb.append("messagePriority");
        sb.append("="); maxLength -= 16;
        // The value is rendered against what is left of the budget, and its real length is then
        // subtracted.
        str = objectToString(messagePriority, maxLength);
        sb.append(str); maxLength -= str.length();

        if (getLoginName() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("loginName");
            // 10 is the length of 'loginName='.
            sb.append("="); maxLength -= 10;
            str = objectToString(getLoginName(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getAccountName() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountName");
            // 12 is the length of 'accountName='.
            sb.append("="); maxLength -= 12;
            str = objectToString(getAccountName(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sessionId");
            sb.append("="); maxLength -= 10;
            str = objectToString(getSessionId(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("synchRequestId");
            sb.append("="); maxLength -= 15;
            str = objectToString(getSynchRequestId(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("userId");
            sb.append("="); maxLength -= 7;
            str = objectToString(getUserId(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("requestId");
            sb.append("="); maxLength -= 10;
            str = objectToString(getRequestId(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountLoginId");
            sb.append("="); maxLength -= 15;
            str = objectToString(getAccountLoginId(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceNode");
            sb.append("="); maxLength -= 11;
            str = objectToString(getSourceNode(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceServiceType");
            sb.append("="); maxLength -= 18;
            str = objectToString(getSourceServiceType(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("timestamp");
            sb.append("="); maxLength -= 10;
            str = objectToString(getTimestamp(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        sb.append(")>");
        maxLength -= 2;

		// Only the total length decides the trim: longer text is cut to originalLength-3
		// characters plus '...'. With a limit of 100 and 130 characters built, the result is the
		// first 97 characters followed by '...'.
		if( sb.length() > originalLength ) {
			sb.setLength(originalLength-3);
			sb.append("...");
		}
        return  sb.toString();
    }

}
