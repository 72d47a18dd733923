/*
 * Carries the error result of a strategy run request: an integer error code and an optional reason
 * text, on top of the session, request, user and routing fields read through the
 * AbstractJSSMessage getters. The copy constructor, equals and hashCode each call the superclass
 * first and then handle the two local fields, so the inherited and local parts are always treated
 * together. Both toString forms print the local fields first, then the inherited values in a fixed
 * order, skipping any that are null. The bounded form passes a shrinking character budget to each
 * objectToString call and cuts the finished text to the requested length with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The handler class is named without a qualifier and with no import, so it must sit in this same
 * package.
 */
@DirectHandler(DirectInvocationHandlerStrategyRunErrorResponseMessage.class)
public class StrategyRunErrorResponseMessage extends AbstractJSSMessage {

	private static final long serialVersionUID = 110999999929859724L;

	/**
	 * A primitive, so it defaults to 0 and is never absent; toString always prints it first, which
	 * is why every later entry can begin with a comma.
	 */
	private int errorCode;
	/**
	 * May be null; equals treats two null reasons as equal, hashCode counts null as 0, and both
	 * toString forms leave the entry out.
	 */
	private java.lang.String reason;

    public StrategyRunErrorResponseMessage() {
    }

    /**
     * The superclass copies its own fields first; the reason string is then shared by reference,
     * which is harmless because String is immutable.
     */
    public StrategyRunErrorResponseMessage(StrategyRunErrorResponseMessage object) {
        super(object);

        this.errorCode = object.errorCode;
        this.reason = object.reason;
    }

    public int getErrorCode() {
        return errorCode;
    }
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    public java.lang.String getReason() {
        return reason;
    }
    public void setReason(java.lang.String reason) {
        this.reason = reason;
    }
    /**
     * Any instance of this class or a subclass can match, but only if the superclass fields,
     * errorCode and reason all agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrategyRunErrorResponseMessage)) return false;
        // Checked before the cheaper local fields so that messages differing only in inherited
        // fields are never reported equal.
        if (!super.equals(o)) return false;
        StrategyRunErrorResponseMessage that = (StrategyRunErrorResponseMessage) o;
        if (errorCode != that.errorCode) return false;
        if (reason != null ? !reason.equals(that.reason) : that.reason != null) return false;
        return true;
    }
    /**
     * Mixes the same fields that equals compares, so equal messages get equal hashes; for example,
     * with a superclass hash h, errorCode 5 and a null reason, the result is 31 * (31 * h + 5) +
     * 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + errorCode;
        result = prime * result + ((reason != null) ? reason.hashCode() : 0);
        return result;        
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyRunErrorResponseMessage(");
        sb.append("errorCode").append("=").append(objectToString(Integer.valueOf(errorCode)));
        // Every optional field uses the same guard, so a message with only errorCode set prints as
        // "<StrategyRunErrorResponseMessage(errorCode=...)>".
        if(reason != null) {
            sb.append(",").append("reason").append("=").append(objectToString(reason));
        }
        if(getJssVersion() != null) {
            sb.append(",").append("jssVersion").append("=").append(objectToString(getJssVersion()));
        }
        if(getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if(getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if(getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if(getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if(getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if(getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if(getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if(getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if(getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }
    /**
     * Builds the same text as toString() but lets each value shrink to the remaining budget, then
     * guarantees that the result is at most maxLength characters long.
     */
    @Override
    public String toString(int maxLength) {
        // With three or fewer characters there is no room for any text in front of the "..."
        // marker, so an empty string is returned.
        if(maxLength <= 3) {
            return "";
        }
        // The budget starts one above maxLength and drops by the length of every piece appended.
        // For example, with maxLength 50 it starts at 51, falls to 18 after the 33-character
        // header and to 8 after "errorCode=", and that 8 is the budget handed to objectToString
        // for the code.
        int rest = maxLength + 1;
        StringBuilder sb = new StringBuilder();
        String objectStr;
        String prefix;
        objectStr = "<StrategyRunErrorResponseMessage(";
        sb.append(objectStr);
        rest -= objectStr.length();
        prefix = "errorCode=";
        rest -= prefix.length();
        sb.append(prefix);
        objectStr = objectToString(Integer.valueOf(errorCode), rest);
        sb.append(objectStr);
        rest -= objectStr.length();
        // Each prefix is subtracted before its value is formatted, so the value gets only what
        // remains; the budget can go negative once earlier values use it up.
        if(reason != null) {
            prefix = ",reason=";
            rest -= prefix.length();
            sb.append(prefix);
            objectStr = objectToString(reason, rest);
            sb.append(objectStr);
            rest -= objectStr.length();
        }
        if(getJssVersion() != null) {
            prefix = ",jssVersion=";
            rest -= prefix.length();
            sb.append(prefix);
            objectStr = objectToString(getJssVersion(), rest);
            sb.append(objectStr);
            rest -= objectStr.length();
        }
        if(getSessionId() != null) {
            prefix = ",sessionId=";
            rest -= prefix.length();
            sb.append(prefix);
            objectStr = objectToString(getSessionId(), rest);
            sb.append(objectStr);
            rest -= objectStr.length();
        }
        if(getSynchRequestId() != null) {
            prefix = ",synchRequestId=";
            rest -= prefix.length();
            sb.append(prefix);
            objectStr = objectToString(getSynchRequestId(), rest);
            sb.append(objectStr);
            rest -= objectStr.length();
        }
        if(getUserId() != null) {
            prefix = ",userId=";
            rest -= prefix.length();
            sb.append(prefix);
            objectStr = objectToString(getUserId(), rest);
            sb.append(objectStr);
            rest -= objectStr.length();
        }
        if(getRequestId() != null) {
            prefix = ",requestId=";
            rest -= prefix.length();
            sb.append(prefix);
            objectStr = objectToString(getRequestId(), rest);
            sb.append(objectStr);
            rest -= objectStr.length();
        }
        if(getAccountLoginId() != null) {
            prefix = ",accountLoginId=";
            rest -= prefix.length();
            sb.append(prefix);
            objectStr = objectToString(getAccountLoginId(), rest);
            sb.append(objectStr);
            rest -= objectStr.length();
        }
        if(getSourceNode() != null) {
            prefix = ",sourceNode=";
            rest -= prefix.length();
            sb.append(prefix);
            objectStr = objectToString(getSourceNode(), rest);
            sb.append(objectStr);
            rest -= objectStr.length();
        }
        if(getSourceServiceType() != null) {
            prefix = ",sourceServiceType=";
            rest -= prefix.length();
            sb.append(prefix);
            objectStr = objectToString(getSourceServiceType(), rest);
            sb.append(objectStr);
            rest -= objectStr.length();
        }
        if(getTimestamp() != null) {
            prefix = ",timestamp=";
            rest -= prefix.length();
            sb.append(prefix);
            objectStr = objectToString(getTimestamp(), rest);
            sb.append(objectStr);
            rest -= objectStr.length();
        }
        if(getCounter() != null) {
            prefix = ",counter=";
            rest -= prefix.length();
            sb.append(prefix);
            objectStr = objectToString(getCounter(), rest);
            sb.append(objectStr);
            rest -= objectStr.length();
        }
        sb.append(")>");
        rest -= 2;
        // The final cut keeps the result within maxLength no matter what the budgets produced: a
        // 70-character build with maxLength 50 keeps 47 characters and adds "...", giving exactly
        // 50.
        if(sb.length() > maxLength) {
            sb.setLength(maxLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
