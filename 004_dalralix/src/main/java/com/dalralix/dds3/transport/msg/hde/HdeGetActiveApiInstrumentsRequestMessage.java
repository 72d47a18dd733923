/*
 * Request message that carries nothing beyond the ProtocolMessage base fields, and its public
 * constructor sets only the request id. Equality and hashing therefore come down to the type check
 * and the base class. Both string forms list whichever base fields are non-null, and the second
 * one works within a character budget.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerHdeGetActiveApiInstrumentsRequestMessage.class)
public class HdeGetActiveApiInstrumentsRequestMessage extends ProtocolMessage {
    private static final long serialVersionUID = 111000000394014408L;

    /**
     * Sets only the request id, and the other base fields keep the defaults of the base class
     * constructor.
     */
    public HdeGetActiveApiInstrumentsRequestMessage(String requestId) {
        setRequestId(requestId);
    }

    /**
     * Protected, so only subclasses and classes in this package can create an empty instance.
     */
    protected HdeGetActiveApiInstrumentsRequestMessage() {
    }

    /**
     * This class has no fields of its own, so copying is left entirely to the base copy
     * constructor.
     */
    public HdeGetActiveApiInstrumentsRequestMessage(HdeGetActiveApiInstrumentsRequestMessage object) {
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Subclass instances pass this instanceof test too, and with no fields of its own the
        // outcome is whatever super.equals returns.
        if (!(o instanceof HdeGetActiveApiInstrumentsRequestMessage)) return false;
        if (!super.equals(o)) return false;

        HdeGetActiveApiInstrumentsRequestMessage that = (HdeGetActiveApiInstrumentsRequestMessage) o;


        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The base hash is returned unchanged, which stays consistent with equals because both
        // depend only on the base fields.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeGetActiveApiInstrumentsRequestMessage(");

        // synchRequestId is written first with no leading comma, and each later non-null field is
        // preceded by one.
        if (this.getSynchRequestId() != null) {
            sb.append("synchRequestId").append("=").append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append((",")).append("userId").append("=").append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append((",")).append("requestId").append("=").append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append((",")).append("accountLoginId").append("=").append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append((",")).append("sourceNode").append("=").append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append((",")).append("sourceServiceType").append("=").append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append((",")).append("timestamp").append("=").append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append((",")).append("counter").append("=").append(objectToString(this.getCounter()));
        }
        sb.append(")>");

        return sb.toString();
    }

    /**
     * Same field order as toString() but budgeted. A limit of 3 or less gives an empty string, and
     * the budget starts one above the limit. The budget loses the 42-character prefix and each
     * label's name= length before the remainder goes to objectToString. Any text longer than the
     * limit is cut to limit - 3 characters plus ..., so the result is at most limit characters
     * long.
     */
    public String toString(int length) {
        int originLength = length;
        if (length <= 3) return "";
        length++;
        String res;
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeGetActiveApiInstrumentsRequestMessage(");
        length -= "<HdeGetActiveApiInstrumentsRequestMessage(".length();
        // Example: toString(60) leaves 61 - 42 = 19 after the prefix, then 4 for the
        // synchRequestId value once its 15-character label is counted.
        if (this.getSynchRequestId() != null) {
            sb.append("synchRequestId").append("=");
            length -= 15;
            res = objectToString(this.getSynchRequestId(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getUserId() != null) {
            sb.append("userId").append("=");
            length -= 7;
            res = objectToString(this.getUserId(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getRequestId() != null) {
            sb.append("requestId").append("=");
            length -= 10;
            res = objectToString(this.getRequestId(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append("accountLoginId").append("=");
            length -= 15;
            res = objectToString(this.getAccountLoginId(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getSourceNode() != null) {
            sb.append("sourceNode").append("=");
            length -= 11;
            res = objectToString(this.getSourceNode(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append("sourceServiceType").append("=");
            length -= 18;
            res = objectToString(this.getSourceServiceType(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getTimestamp() != null) {
            sb.append("timestamp").append("=");
            length -= 10;
            res = objectToString(this.getTimestamp(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getCounter() != null) {
            sb.append("counter").append("=");
            length -= 8;
            res = objectToString(this.getCounter(), length);
            sb.append(res);
            length -= res.length();
        }
        sb.append(")>");
        length -= ")>".length();
        // For a limit of 10, any longer output becomes its first 7 characters followed by ..., 10
        // in all.
        if (sb.length() > originLength) {
            sb.setLength(originLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
