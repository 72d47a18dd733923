/*
 * Response message carrying a status, a free-text message and a set of integer instrument ids
 * alongside the ProtocolMessage base fields. The full constructor sets the request id and routes
 * the other three values through the setters, and the copy constructor gives the copy its own id
 * set. equals and hashCode cover the same three fields on top of the base class. Both string forms
 * print whichever of the three are non-null before the non-null base fields, and toString(int)
 * does so within a character budget.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerHdeGetActiveApiInstrumentsResponseMessage.class)
public class HdeGetActiveApiInstrumentsResponseMessage extends ProtocolMessage {
    private static final long serialVersionUID = 110999998749948470L;

    private Status status;

    private String message;

    /**
     * Starts as an empty set, but the full constructor and the setter may replace it with null or
     * a caller's set, so the methods that read it check for null.
     */
    private Set<Integer> instrumentIds = new HashSet<>();

    /**
     * The instrumentIds argument is stored as given, not copied, so the caller and the message
     * share that set.
     */
    public HdeGetActiveApiInstrumentsResponseMessage(String requestId, Status status, String message,
            Set<Integer> instrumentIds) {
        setRequestId(requestId);
        setStatus(status);
        setMessage(message);
        setInstrumentIds(instrumentIds);
    }

    /**
     * Leaves status and message null and the id set empty; as a protected constructor, only
     * subclasses and this package can call it.
     */
    protected HdeGetActiveApiInstrumentsResponseMessage() {
    }

    /**
     * status and message are copied by reference, while the ids go into a fresh HashSet so the two
     * messages' sets change independently; a null source set leaves the copy with the empty set
     * from the field initializer.
     */
    public HdeGetActiveApiInstrumentsResponseMessage(HdeGetActiveApiInstrumentsResponseMessage object) {
        super(object);
        this.status = object.status;
        this.message = object.message;
        if (object.instrumentIds != null) {
            this.instrumentIds = new HashSet<>();
            this.instrumentIds.addAll(object.instrumentIds);
        }
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the live set, so changing it changes this message's equality and hash.
     */
    public Set<Integer> getInstrumentIds() {
        return instrumentIds;
    }

    public void setInstrumentIds(Set<Integer> instrumentIds) {
        this.instrumentIds = instrumentIds;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Subclass instances pass this check, and the base fields go through super.equals before
        // status, message and ids are compared.
        if (!(o instanceof HdeGetActiveApiInstrumentsResponseMessage)) return false;
        if (!super.equals(o)) return false;

        HdeGetActiveApiInstrumentsResponseMessage that = (HdeGetActiveApiInstrumentsResponseMessage) o;

        // Each field compares null-safely: two nulls match and null against a value does not; the
        // id sets compare by Set.equals, which ignores order.
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (instrumentIds != null ? !instrumentIds.equals(that.instrumentIds) : that.instrumentIds != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds each field into the running hash as 31 * result + hash, with 0 for null, over the
        // same fields equals checks, so equal messages hash alike.
        result = prime * result + ((status == null) ? 0 : status.hashCode());
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        result = prime * result + ((instrumentIds == null) ? 0 : instrumentIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeGetActiveApiInstrumentsResponseMessage(");

        // status is written first without a comma, and each later non-null field is preceded by
        // one.
        if (status != null) {
            sb.append("status");
            sb.append("=");
            sb.append(objectToString(status));
        }
        if (message != null) {
            sb.append((",")).append("message").append("=").append(objectToString(message));
        }
        if (instrumentIds != null) {
            sb.append((",")).append("instrumentIds").append("=").append(objectToString(instrumentIds));
        }
        if (this.getSynchRequestId() != null) {
            sb.append((",")).append("synchRequestId").append("=").append(objectToString(this.getSynchRequestId()));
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
     * Budgeted form of toString(). It returns an empty string for a limit of 3 or less and starts
     * the budget one above the limit. It subtracts the 43-character prefix, each label's name=
     * length and 1 per comma, and passes what remains to objectToString for each value. Over-long
     * output is cut to limit - 3 characters plus ..., so it never exceeds the limit.
     */
    public String toString(int length) {
        int originLength = length;
        if (length <= 3) return "";
        length++;
        String res;
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeGetActiveApiInstrumentsResponseMessage(");
        length -= "<HdeGetActiveApiInstrumentsResponseMessage(".length();
        if (status != null) {
            sb.append("status");
            sb.append("=");
            // Example: toString(80) has 81 - 43 = 38 left after the prefix and 31 after status=,
            // which is the budget offered to the status value.
            length -= 7;
            res = objectToString(status, length);
            sb.append(res);
            length -= res.length();
        }
        if (message != null) {
            sb.append((",")).append("message").append("=");
            length -= 1;
            length -= 8;
            res = objectToString(message, length);
            sb.append(res);
            length -= res.length();
        }
        if (instrumentIds != null) {
            sb.append((",")).append("instrumentIds").append("=");
            // The comma counts as 1 and instrumentIds= as 14. Whatever objectToString returned for
            // the message value has already been subtracted in full, so a long message leaves less
            // budget for the ids.
            length -= 1;
            length -= 14;
            res = objectToString(instrumentIds, length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append((",")).append("synchRequestId").append("=");
            length -= 1;
            length -= 15;
            res = objectToString(this.getSynchRequestId(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getUserId() != null) {
            sb.append((",")).append("userId").append("=");
            length -= 1;
            length -= 7;
            res = objectToString(this.getUserId(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getRequestId() != null) {
            sb.append((",")).append("requestId").append("=");
            length -= 1;
            length -= 10;
            res = objectToString(this.getRequestId(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append((",")).append("accountLoginId").append("=");
            length -= 1;
            length -= 15;
            res = objectToString(this.getAccountLoginId(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getSourceNode() != null) {
            sb.append((",")).append("sourceNode").append("=");
            length -= 1;
            length -= 11;
            res = objectToString(this.getSourceNode(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append((",")).append("sourceServiceType").append("=");
            length -= 1;
            length -= 18;
            res = objectToString(this.getSourceServiceType(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getTimestamp() != null) {
            sb.append((",")).append("timestamp").append("=");
            length -= 1;
            length -= 10;
            res = objectToString(this.getTimestamp(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getCounter() != null) {
            sb.append((",")).append("counter").append("=");
            length -= 1;
            length -= 8;
            res = objectToString(this.getCounter(), length);
            sb.append(res);
            length -= res.length();
        }
        sb.append(")>");
        length -= ")>".length();
        // With a limit of 50 and a longer result, the builder is cut to 47 characters and ... is
        // appended, exactly 50.
        if (sb.length() > originLength) {
            sb.setLength(originLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
