/*
 * Carries the successful result of a strategy run request as one StrategyProcessDescriptor,
 * alongside the inherited session, request, user and routing fields read through the
 * AbstractJSSMessage getters. The copy constructor, equals and hashCode call the superclass first
 * and then handle the descriptor, so both layers are always compared, hashed and copied together.
 * Both toString forms print the descriptor first, then the inherited values in a fixed order,
 * skipping null ones. The bounded form threads a character budget through every objectToString
 * call and finally trims the text to the requested length with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerStrategyRunResponseMessage.class)
public class StrategyRunResponseMessage extends AbstractJSSMessage {

	private static final long serialVersionUID = 110999998001226392L;
	
	/**
	 * May be null. This is the only field the class adds, so it alone separates two messages whose
	 * inherited fields match.
	 */
	private StrategyProcessDescriptor strategyProcessDescriptor;

    public StrategyRunResponseMessage() {
    }

    /**
     * Only the reference is copied, so the original message and the copy point to the same
     * descriptor object; a change made through one shows through the other.
     */
    public StrategyRunResponseMessage(StrategyRunResponseMessage object) {
        super(object);

        this.strategyProcessDescriptor = object.strategyProcessDescriptor;
    }

    public StrategyProcessDescriptor getStrategyProcessDescriptor() {
        return strategyProcessDescriptor;
    }
    public void setStrategyProcessDescriptor(StrategyProcessDescriptor strategyProcessDescriptor) {
        this.strategyProcessDescriptor = strategyProcessDescriptor;
    }
    /**
     * Accepts this class or a subclass; the descriptors must be both null or equal by their own
     * equals, and the superclass fields must match too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrategyRunResponseMessage)) return false;
        if (!super.equals(o)) return false;
        StrategyRunResponseMessage that = (StrategyRunResponseMessage) o;
        if (strategyProcessDescriptor != null ? !strategyProcessDescriptor.equals(that.strategyProcessDescriptor) : that.strategyProcessDescriptor != null) return false;
        return true;
    }
    /**
     * Combines the superclass hash with the descriptor hash, using 0 for a null descriptor, which
     * matches the fields equals compares. For example, with superclass hash h and a descriptor
     * hash d, the result is 31 * h + d.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((strategyProcessDescriptor != null) ? strategyProcessDescriptor.hashCode() : 0);
        return result;        
    }
    /**
     * The descriptor entry is written without a leading comma, while every inherited entry starts
     * with one; each appears only when non-null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyRunResponseMessage(");
        if(strategyProcessDescriptor != null) {
            sb.append("strategyProcessDescriptor").append("=").append(objectToString(strategyProcessDescriptor));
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
     * Budgeted version of toString(): each value is formatted with the room still left, and the
     * finished string never exceeds maxLength.
     */
    @Override
    public String toString(int maxLength) {
        // Below four characters nothing fits in front of the three-character ellipsis, so the
        // result is empty.
        if(maxLength <= 3) {
            return "";
        }
        // The budget starts at maxLength + 1 and loses the length of each appended piece. With
        // maxLength 60 it drops by 28 for the header to 33, then by 26 for
        // "strategyProcessDescriptor=" to 7, which is the room given to the descriptor text.
        int rest = maxLength + 1;
        StringBuilder sb = new StringBuilder();
        String objectStr;
        String prefix;
        objectStr = "<StrategyRunResponseMessage(";
        sb.append(objectStr);
        rest -= objectStr.length();
        // Here the prefix is appended before being subtracted, unlike the other entries, but the
        // remaining budget comes out the same either way.
        if(strategyProcessDescriptor != null) {
            prefix = "strategyProcessDescriptor=";
            sb.append(prefix);
            rest -= prefix.length();
            objectStr = objectToString(strategyProcessDescriptor, rest);
            sb.append(objectStr);
            rest -= objectStr.length();
        }
        // Each inherited entry repeats one pattern: subtract the prefix length, append the prefix,
        // format the value within the rest, then subtract what was written.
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
        // This check alone enforces the limit: any overrun is cut to maxLength - 3 characters and
        // "..." is added, so an 80-character build with maxLength 60 returns 57 characters plus
        // the marker.
        if(sb.length() > maxLength) {
            sb.setLength(maxLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
