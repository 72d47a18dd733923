/*
 * Represents a request to deactivate configured instruments, carrying a set of integer instrument
 * ids on top of the request id and other common fields from ProtocolMessage. The public
 * constructor sets the request id and the set, and the copy constructor gives the clone its own
 * copy of the set. equals and hashCode add the id set to the superclass comparison. The two
 * toString methods list the ids first and then the inherited fields, and the bounded variant trims
 * the text to a given length.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation names a handler class for this request type, and the class adds one id-set field
 * to the inherited header.
 */
@DirectHandler(DirectInvocationHandlerHdeDeactivateCfgInstrumentsRequestMessage.class)
public class HdeDeactivateCfgInstrumentsRequestMessage extends ProtocolMessage {
    /**
     * A fixed Java serialization identifier; changing it stops earlier serialized forms of this
     * class from deserializing.
     */
    private static final long serialVersionUID = 110999998459036978L;
    /**
     * Defaults to an empty set, which is what the protected constructor leaves in place.
     */
    private Set<Integer> instrumentIds = new HashSet<Integer>();

    /**
     * Stores the caller's set itself, not a copy, so the caller and this request share it.
     */
    public HdeDeactivateCfgInstrumentsRequestMessage(String requestId, Set<Integer> instrumentIds) {
        this.setRequestId(requestId);
        this.setInstrumentIds(instrumentIds);
    }

    protected HdeDeactivateCfgInstrumentsRequestMessage() {
    }

    /**
     * Builds a new HashSet holding the source ids so that the two requests can be changed
     * independently.
     */
    public HdeDeactivateCfgInstrumentsRequestMessage(HdeDeactivateCfgInstrumentsRequestMessage o) {
        super(o);
        // A null source set skips the copy, leaving the empty set from the initializer rather than
        // null.
        if (o.instrumentIds != null) {
            this.instrumentIds = new HashSet<Integer>();
            this.instrumentIds.addAll(o.instrumentIds);
        }

    }

    /**
     * Returns the stored set itself; changes made through it alter this request.
     */
    public Set<Integer> getInstrumentIds() {
        return this.instrumentIds;
    }

    /**
     * Null is accepted here, and the later methods guard against it.
     */
    public void setInstrumentIds(Set<Integer> instrumentIds) {
        this.instrumentIds = instrumentIds;
    }

    /**
     * Equal when the superclass comparison passes and the id sets hold the same elements, in any
     * order; both null also counts as equal, but null and empty do not.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HdeDeactivateCfgInstrumentsRequestMessage)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            HdeDeactivateCfgInstrumentsRequestMessage that = (HdeDeactivateCfgInstrumentsRequestMessage)o;
            if (this.instrumentIds != null) {
                if (!this.instrumentIds.equals(that.instrumentIds)) {
                    return false;
                }
            } else if (that.instrumentIds != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * Combines the superclass hash with the set's hash as 31*super + setHash, or 31*super when the
     * set is null; for a super hash of 2 and the set {1} that is 62 + 1 = 63.
     */
    public int hashCode() {
        int result = super.hashCode();
        int result1 = 31 * result + (this.instrumentIds != null?this.instrumentIds.hashCode():0);
        return result1;
    }

    /**
     * instrumentIds is the first field written, so it has no leading comma, and every later
     * non-null field is preceded by one.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeDeactivateCfgInstrumentsRequestMessage(");
        if (this.instrumentIds != null) {
            sb.append("instrumentIds");
            sb.append("=");
            sb.append(this.objectToString(this.instrumentIds));
        }

        // The remaining values are read through inherited getters and are left out when null.
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(this.objectToString(this.getSynchRequestId()));
        }

        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(this.objectToString(this.getUserId()));
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(this.objectToString(this.getRequestId()));
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(this.objectToString(this.getAccountLoginId()));
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceNode()));
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceServiceType()));
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(this.objectToString(this.getTimestamp()));
        }

        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(this.objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Follows toString() but carries a budget in maxLength that is lowered after each piece and
     * passed into objectToString for each value, and then enforces the original limit on the
     * finished string.
     */
    public String toString(int maxLength) {
        int actualMaxLength = maxLength;
        // Limits of 3 or below give an empty string.
        if (maxLength <= 3) {
            return "";
        } else {
            // The budget gains one and then loses the 43-character header, so a limit of 80 leaves
            // 81 - 43 = 38 for the id set.
            ++maxLength;
            StringBuilder sb = new StringBuilder();
            String clazzName = "<HdeDeactivateCfgInstrumentsRequestMessage(";
            sb.append(clazzName);
            maxLength -= clazzName.length();
            if (this.instrumentIds != null) {
                sb.append("instrumentIds");
                sb.append("=");
                // 14 covers "instrumentIds=", the label plus the equals sign.
                maxLength -= 14;
                clazzName = this.objectToString(this.instrumentIds, maxLength);
                sb.append(clazzName);
                maxLength -= clazzName.length();
            }

            if (this.getSynchRequestId() != null) {
                sb.append(",");
                // Later fields take one more character for the comma and then the label length
                // plus one, for example 15 for "synchRequestId=".
                --maxLength;
                sb.append("synchRequestId");
                sb.append("=");
                maxLength -= 15;
                clazzName = this.objectToString(this.getSynchRequestId(), maxLength);
                sb.append(clazzName);
                maxLength -= clazzName.length();
            }

            if (this.getUserId() != null) {
                sb.append(",");
                --maxLength;
                sb.append("userId");
                sb.append("=");
                maxLength -= 7;
                clazzName = this.objectToString(this.getUserId(), maxLength);
                sb.append(clazzName);
                maxLength -= clazzName.length();
            }

            if (this.getRequestId() != null) {
                sb.append(",");
                --maxLength;
                sb.append("requestId");
                sb.append("=");
                maxLength -= 10;
                clazzName = this.objectToString(this.getRequestId(), maxLength);
                sb.append(clazzName);
                maxLength -= clazzName.length();
            }

            if (this.getAccountLoginId() != null) {
                sb.append(",");
                --maxLength;
                sb.append("accountLoginId");
                sb.append("=");
                maxLength -= 15;
                clazzName = this.objectToString(this.getAccountLoginId(), maxLength);
                sb.append(clazzName);
                maxLength -= clazzName.length();
            }

            if (this.getSourceNode() != null) {
                sb.append(",");
                --maxLength;
                sb.append("sourceNode");
                sb.append("=");
                maxLength -= 11;
                clazzName = this.objectToString(this.getSourceNode(), maxLength);
                sb.append(clazzName);
                maxLength -= clazzName.length();
            }

            if (this.getSourceServiceType() != null) {
                sb.append(",");
                --maxLength;
                sb.append("sourceServiceType");
                sb.append("=");
                maxLength -= 18;
                clazzName = this.objectToString(this.getSourceServiceType(), maxLength);
                sb.append(clazzName);
                maxLength -= clazzName.length();
            }

            if (this.getTimestamp() != null) {
                sb.append(",");
                --maxLength;
                sb.append("timestamp");
                sb.append("=");
                maxLength -= 10;
                clazzName = this.objectToString(this.getTimestamp(), maxLength);
                sb.append(clazzName);
                maxLength -= clazzName.length();
            }

            if (this.getCounter() != null) {
                sb.append(",");
                --maxLength;
                sb.append("counter");
                sb.append("=");
                maxLength -= 8;
                clazzName = this.objectToString(this.getCounter(), maxLength);
                sb.append(clazzName);
                maxLength -= clazzName.length();
            }

            sb.append(")>");
            maxLength -= 2;
            // Overlong text is cut to limit - 3 characters and ends with "...", so its length
            // equals the limit; a limit of 60 on 90 characters keeps 57 of them.
            if (sb.length() > actualMaxLength) {
                sb.setLength(actualMaxLength - 3);
                sb.append("...");
            }

            return sb.toString();
        }
    }
}
