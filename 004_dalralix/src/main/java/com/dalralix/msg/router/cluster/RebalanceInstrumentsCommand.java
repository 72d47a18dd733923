/*
 * A command message with no fields of its own. Everything it carries comes from the
 * ProtocolMessage header: the request ids, user and login ids, source node and service type,
 * timestamp and counter. Equality, hashing and both string forms therefore depend only on those
 * inherited values, and the bounded string form uses the same budget-and-trim scheme as the other
 * message types in this package.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerRebalanceInstrumentsCommand.class)
public class RebalanceInstrumentsCommand extends ProtocolMessage {

    private static final long serialVersionUID = 111000000520656886L;

    /**
     * Public no-argument constructor; there is no own state to initialise.
     */
    public RebalanceInstrumentsCommand() {
    }

    /**
     * Only the parent copy runs, because there is no own state to duplicate.
     */
    public RebalanceInstrumentsCommand(RebalanceInstrumentsCommand object) {
        super(object);
    }

    /**
     * Once the type check passes, the result is exactly the parent's equals result.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RebalanceInstrumentsCommand)) return false;
        if (!super.equals(o)) return false;

        RebalanceInstrumentsCommand that = (RebalanceInstrumentsCommand) o;

        return true;
    }

    /**
     * Returns the parent's hash unchanged, which matches equals.
     */
    public int hashCode() {
        int result = super.hashCode();
        return result;
    }

    /**
     * synchRequestId is the first possible field here, so it is written without a leading comma;
     * each later field carries one.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RebalanceInstrumentsCommand(");
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Before formatting each value, deducts the label's length plus one for "=" from the budget,
     * then cuts the finished text to length and adds "..." when it runs over.
     */
    public String toString(int length) {
        int originalLength = length;
        // Any length of 3 or less returns an empty string, which keeps originalLength - 3 positive
        // in the trim step below.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<RebalanceInstrumentsCommand(";
        sb.append(str);
        // The header "<RebalanceInstrumentsCommand(" is 29 characters, so for requested lengths up
        // to 28 every header field is formatted with a zero or negative budget.
        length -= str.length();

        if (getSynchRequestId() != null) {
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter() != null) {
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;
        // Example: toString(15) on a longer text keeps 12 characters, "<RebalanceIn", then adds
        // "...", giving exactly 15 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
