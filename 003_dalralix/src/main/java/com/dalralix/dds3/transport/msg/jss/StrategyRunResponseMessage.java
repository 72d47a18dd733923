/*
 * Holds a StrategyProcessDescriptor as the single own field of a message built on
 * AbstractJSSMessage. Instances start empty and are filled through the setter, or are copied with
 * the copy constructor. equals and hashCode check the base class first and then the descriptor,
 * treating null as a value of its own. Both toString forms write the descriptor when present, then
 * each base field that is not null. The bounded form tracks a character budget and trims the text
 * to the caller's limit.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerStrategyRunResponseMessage.class)
public class StrategyRunResponseMessage extends AbstractJSSMessage {

    /**
     * Fixed stream version for Java serialization; changing it breaks deserialization of instances
     * written under the old value.
     */
    private static final long serialVersionUID = 110999998001226392L;
    /**
     * May be null; equals, hashCode and both toString forms handle null without failing.
     */
    private StrategyProcessDescriptor strategyProcessDescriptor;

    public StrategyRunResponseMessage() {

    }

    /**
     * Only the descriptor reference is copied, not the object, so a change made through one
     * message's descriptor shows through the other as well.
     */
    public StrategyRunResponseMessage(StrategyRunResponseMessage object) {
        super(object);
        this.strategyProcessDescriptor = object.strategyProcessDescriptor;
    }

    //fields accessors

    public StrategyProcessDescriptor getStrategyProcessDescriptor() {
        return strategyProcessDescriptor;
    }

    public void setStrategyProcessDescriptor(StrategyProcessDescriptor strategyProcessDescriptor) {
        this.strategyProcessDescriptor = strategyProcessDescriptor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrategyRunResponseMessage)) return false;

        // Base fields must match before the descriptor is compared.
        if (!super.equals(o)) return false;

        StrategyRunResponseMessage that = (StrategyRunResponseMessage) o;

        // Null-safe: two null descriptors are equal, and otherwise the descriptor's own equals
        // decides.
        if (strategyProcessDescriptor != null ? !strategyProcessDescriptor.equals(that.strategyProcessDescriptor) : that.strategyProcessDescriptor != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Gives 31 times the base hash plus the descriptor hash, or 0 for a null descriptor; for
        // example, a base hash of 2 and a null descriptor give 62.
        int _result = super.hashCode();
        _result = 31 * _result + (int) (strategyProcessDescriptor != null ? strategyProcessDescriptor.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyRunResponseMessage(");
        // The descriptor is written without a leading comma because it comes straight after the
        // opening parenthesis.
        if (strategyProcessDescriptor != null) {
            sb.append("strategyProcessDescriptor");
            sb.append("=");
            sb.append(objectToString(strategyProcessDescriptor));
        }
        // Base fields follow in a fixed order, each with its own comma, and are left out when
        // null.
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
		// The budget gets one extra character before any part is charged against it.
		maxLength++;
		String str;
		StringBuilder sb = new StringBuilder();
        str = "<StrategyRunResponseMessage(";
        // The 28-character prefix is charged first; with a limit of 40 the budget becomes 41 - 28
        // = 13 before any field.
        sb.append(str); maxLength -= str.length();
        if (strategyProcessDescriptor != null) {
            sb.append("strategyProcessDescriptor");
            // 26 is the length of 'strategyProcessDescriptor='; no comma is charged because none
            // is written for this field.
            sb.append("="); maxLength -= 26;
            // The value is rendered against the remaining budget, and its real length is then
            // subtracted.
            str = objectToString(strategyProcessDescriptor, maxLength);
            sb.append(str); maxLength -= str.length();
        }
        if (getSessionId() != null) {
            // Each base field costs one for its comma, then its name plus '=', then its rendered
            // value.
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

		// Text longer than the limit is cut to originalLength-3 characters plus '...'; with a
		// limit of 40 and 60 characters built, the result is the first 37 characters followed by
		// '...'.
		if( sb.length() > originalLength ) {
			sb.setLength(originalLength-3);
			sb.append("...");
		}
        return  sb.toString();
    }

}
