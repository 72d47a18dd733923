/*
 * Represents the reply to a request to deactivate API instruments: a status, a text message and a
 * set of integer instrument ids, on top of the request id and other common fields that
 * ProtocolMessage supplies. The public constructor fills the reply, and the copy constructor
 * clones another one. equals and hashCode compare only these three fields plus whatever the
 * superclass compares. The two toString methods print the local fields first and then the
 * inherited ones, and the bounded variant caps the output at a caller-given length.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation names a handler class for this message type, and the class adds three reply
 * fields to the inherited protocol header.
 */
@DirectHandler(DirectInvocationHandlerHdeDeactivateApiInstrumentsResponseMessage.class)
public class HdeDeactivateApiInstrumentsResponseMessage extends ProtocolMessage {
    /**
     * A fixed stream identifier for Java serialization; changing it makes previously serialized
     * instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = 111000001179816770L;
    private Status status;
    private String message;
    /**
     * Starts as an empty set, so an instance built by the protected constructor has an empty id
     * set rather than null.
     */
    private Set<Integer> instrumentIds = new HashSet<Integer>();

    /**
     * The caller's set is stored by reference through the setter, not copied, so later changes the
     * caller makes to it show through this message.
     */
    public HdeDeactivateApiInstrumentsResponseMessage(String requestId, Status status, String message, Set<Integer> instrumentIds) {
        this.setRequestId(requestId);
        this.setStatus(status);
        this.setMessage(message);
        this.setInstrumentIds(instrumentIds);
    }

    /**
     * Leaves status and message null and instrumentIds as the empty default set.
     */
    protected HdeDeactivateApiInstrumentsResponseMessage() {
    }

    /**
     * Status and message are shared with the source object, while the id set is rebuilt so that
     * changing one message's set does not change the other's.
     */
    public HdeDeactivateApiInstrumentsResponseMessage(HdeDeactivateApiInstrumentsResponseMessage o) {
        super(o);
        this.status = o.status;
        this.message = o.message;
        // When the source set is null this branch is skipped, so the copy keeps the empty set from
        // the field initializer instead of null.
        if (o.instrumentIds != null) {
            this.instrumentIds = new HashSet<Integer>();
            this.instrumentIds.addAll(o.instrumentIds);
        }

    }

    public Status getStatus() {
        return this.status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the live set, so adding or removing ids through it changes this message directly.
     */
    public Set<Integer> getInstrumentIds() {
        return this.instrumentIds;
    }

    /**
     * Accepts null, which replaces the default empty set; the other methods all check
     * instrumentIds for null before use.
     */
    public void setInstrumentIds(Set<Integer> instrumentIds) {
        this.instrumentIds = instrumentIds;
    }

    /**
     * Two messages are equal only when the superclass comparison passes and status, message and
     * instrumentIds each match, with two nulls counting as a match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HdeDeactivateApiInstrumentsResponseMessage)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            HdeDeactivateApiInstrumentsResponseMessage that = (HdeDeactivateApiInstrumentsResponseMessage)o;
            if (this.status != null) {
                if (!this.status.equals(that.status)) {
                    return false;
                }
            } else if (that.status != null) {
                return false;
            }

            if (this.message != null) {
                if (!this.message.equals(that.message)) {
                    return false;
                }
            } else if (that.message != null) {
                return false;
            }

            // Set equality ignores order, so {3,1} and {1,3} match, but a null set does not match
            // an empty one.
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
     * Folds the fields into the superclass hash with the usual 31 multiplier, using 0 for null;
     * for example, with a super hash of 1 and all three fields null the result is 31*(31*(31*1)) =
     * 29791.
     */
    public int hashCode() {
        int result = super.hashCode();
        int result1 = 31 * result + (this.status != null?this.status.hashCode():0);
        result1 = 31 * result1 + (this.message != null?this.message.hashCode():0);
        result1 = 31 * result1 + (this.instrumentIds != null?this.instrumentIds.hashCode():0);
        return result1;
    }

    /**
     * Each non-null field is written as name=value through the inherited objectToString, with the
     * local fields first, then the inherited ones read through their getters.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeDeactivateApiInstrumentsResponseMessage(");
        if (this.status != null) {
            sb.append("status");
            sb.append("=");
            sb.append(this.objectToString(this.status));
        }

        if (this.message != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(this.objectToString(this.message));
        }

        if (this.instrumentIds != null) {
            sb.append(",");
            sb.append("instrumentIds");
            sb.append("=");
            sb.append(this.objectToString(this.instrumentIds));
        }

        // From here on the values come from the superclass getters, and each is skipped when null.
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
     * Builds the same text as toString() while tracking a shrinking budget in maxLength that is
     * handed to objectToString for each value; the final check cuts the whole string to at most
     * the original limit.
     */
    public String toString(int maxLength) {
        int actualMaxLength = maxLength;
        // Any limit of 3 or less yields an empty string.
        if (maxLength <= 3) {
            return "";
        } else {
            // The budget is raised by one and then reduced by the 44-character header; for a limit
            // of 100 that gives 101 - 44 = 57 left for the first value.
            ++maxLength;
            StringBuilder sb = new StringBuilder();
            String clazzName = "<HdeDeactivateApiInstrumentsResponseMessage(";
            sb.append(clazzName);
            maxLength -= clazzName.length();
            if (this.status != null) {
                sb.append("status");
                sb.append("=");
                // 7 is the length of "status=", the label and equals sign just appended.
                maxLength -= 7;
                // The value is rendered within whatever budget remains, and its actual length is
                // then taken off that budget.
                clazzName = this.objectToString(this.status, maxLength);
                sb.append(clazzName);
                maxLength -= clazzName.length();
            }

            if (this.message != null) {
                sb.append(",");
                // Each later field also pays one character for its leading comma, then the length
                // of its label plus "=", such as 8 for "message=" and 14 for "instrumentIds=".
                --maxLength;
                sb.append("message");
                sb.append("=");
                maxLength -= 8;
                clazzName = this.objectToString(this.message, maxLength);
                sb.append(clazzName);
                maxLength -= clazzName.length();
            }

            if (this.instrumentIds != null) {
                sb.append(",");
                --maxLength;
                sb.append("instrumentIds");
                sb.append("=");
                maxLength -= 14;
                clazzName = this.objectToString(this.instrumentIds, maxLength);
                sb.append(clazzName);
                maxLength -= clazzName.length();
            }

            if (this.getSynchRequestId() != null) {
                sb.append(",");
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
            // A string longer than the limit keeps limit - 3 characters and gains "...", so the
            // result is exactly the limit; with a limit of 50 and 120 built characters, 47 are
            // kept and the output is 50 long.
            if (sb.length() > actualMaxLength) {
                sb.setLength(actualMaxLength - 3);
                sb.append("...");
            }

            return sb.toString();
        }
    }
}
