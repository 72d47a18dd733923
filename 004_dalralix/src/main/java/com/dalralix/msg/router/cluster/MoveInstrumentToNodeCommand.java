/*
 * A command message that names an instrument and a node id as two strings, on top of the header
 * fields of ProtocolMessage. It is built with both values, copied field by field from another
 * instance, or created empty through the protected constructor and filled in with setters. equals
 * and hashCode extend the parent's results with the two strings. The two toString variants render
 * the message's own fields before the inherited header fields, and the bounded one caps the result
 * at a requested length.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerMoveInstrumentToNodeCommand.class)
public class MoveInstrumentToNodeCommand extends ProtocolMessage {

    private static final long serialVersionUID = 110999999292058692L;

    private String instrument;
    private String nodeId;

    /**
     * Stores both values without checks. Null for either is allowed, and equals, hashCode and
     * toString all handle it.
     */
    public MoveInstrumentToNodeCommand(String instrument, String nodeId) {
        this.setInstrument(instrument);
        this.setNodeId(nodeId);
    }

    /**
     * Leaves instrument and nodeId null until their setters run.
     */
    protected MoveInstrumentToNodeCommand() {
    }

    /**
     * The parent constructor copies the inherited fields. Strings are immutable, so sharing the
     * two references gives an independent copy.
     */
    public MoveInstrumentToNodeCommand(MoveInstrumentToNodeCommand object) {
        super(object);
        this.instrument = object.instrument;
        this.nodeId = object.nodeId;
    }

    public String getInstrument() {
        return this.instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getNodeId() {
        return this.nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * Returns true only when the parent's equals agrees and both strings match; two nulls count as
     * a match.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MoveInstrumentToNodeCommand)) return false;
        if (!super.equals(o)) return false;

        MoveInstrumentToNodeCommand that = (MoveInstrumentToNodeCommand) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        return nodeId != null ? nodeId.equals(that.nodeId) : that.nodeId == null;
    }

    /**
     * Folds each field into the parent hash with multiplier 31, using 0 for a null field. This
     * keeps the hash consistent with equals.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (nodeId != null ? nodeId.hashCode() : 0);
        return result;
    }

    /**
     * Writes each field only when it is non-null, so an absent value leaves no label in the
     * output.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MoveInstrumentToNodeCommand(");
        if (instrument != null) {
            sb.append("instrument").append("=").append(objectToString(instrument));
        }
        if (nodeId != null) {
            sb.append(",").append("nodeId").append("=").append(objectToString(nodeId));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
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
     * Returns "" for any length of 3 or less. Otherwise it builds the full text while passing each
     * value formatter the budget still left, then trims the text to length.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<MoveInstrumentToNodeCommand(";
        sb.append(str);
        // The header "<MoveInstrumentToNodeCommand(" is 29 characters. After the +1 above, any
        // requested length of 28 or less leaves the budget at zero or below before the first field
        // is formatted.
        length -= str.length();

        if (instrument != null) {
            sb.append("instrument").append("=");
            length -= 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }

        if (nodeId != null) {
            sb.append(",");
            length -= 1;
            sb.append("nodeId").append("=");
            // 7 covers the label "nodeId="; the comma was already counted on its own just above.
            length -= 7;
            str = objectToString(nodeId, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;
        // Example: toString(10) keeps the first 7 characters, "<MoveIn", and appends "...", giving
        // 10 characters. Text already within length is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
