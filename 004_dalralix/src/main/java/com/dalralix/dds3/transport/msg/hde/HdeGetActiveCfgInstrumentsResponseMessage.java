/*
 * Response message answering the active-instruments request: it carries a status, a text message
 * and a set of integer instrument ids on top of the fields inherited from ProtocolMessage. The
 * full constructor routes every value through the setters, the copy constructor takes a fresh copy
 * of the id set, and the getter and setter hand out and store the caller's set itself. equals and
 * hashCode combine the superclass result with the three local fields in the same order: status,
 * message, instrumentIds. toString writes the local fields before the inherited ones, and
 * toString(int) does the same within a character limit.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Response on  HdeGetActiveCfgInstrumentsRequestMessage.
 */
@DirectHandler(DirectInvocationHandlerHdeGetActiveCfgInstrumentsResponseMessage.class)
public class HdeGetActiveCfgInstrumentsResponseMessage
    extends ProtocolMessage
{
    private static final long serialVersionUID = 111000000760289280L;

    private Status status;
    private String message;
    /**
     * Starts as an empty HashSet, so an instance from the no-arg constructor has a set to add to,
     * but the full constructor and setInstrumentIds may replace it with null.
     */
    private Set<Integer> instrumentIds = new HashSet<>();

    
    /**
     * Because instrumentIds goes through setInstrumentIds, the caller's set is stored as it is,
     * not copied, and a null argument leaves the field null.
     */
    public HdeGetActiveCfgInstrumentsResponseMessage(String requestId, Status status, String message,
                                                     Set<Integer> instrumentIds)
    {
        this.setRequestId(requestId);
        this.setStatus(status);
        this.setMessage(message);
        this.setInstrumentIds(instrumentIds);
    }

    
    /**
     * Status and message stay null here and instrumentIds stays the empty set from the field
     * initializer.
     */
    protected HdeGetActiveCfgInstrumentsResponseMessage()
    {
    }

    /**
     * Copy constructor.
     */
    public HdeGetActiveCfgInstrumentsResponseMessage(HdeGetActiveCfgInstrumentsResponseMessage object)
    {
        super(object);
        // Status and message are shared by reference with object, not duplicated.
        this.status = object.status;
        this.message = object.message;
        // The ids are copied into a new HashSet, so later changes to either message's set leave
        // the other alone; when object's set is null this step is skipped and the copy keeps the
        // empty set from the field initializer.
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
     * Returns the stored set itself, so changes made through it alter this message, including its
     * equals and hashCode results.
     */
    public Set<Integer> getInstrumentIds() {
        return instrumentIds;
    }

    /**
     * Stores the reference given, null included; no copy is taken.
     */
    public void setInstrumentIds(Set<Integer> instrumentIds) {
        this.instrumentIds = instrumentIds;
    }



    /** {@inheritDoc} */
    @Override()
    public boolean equals(Object o)
    {

        if (this == o) {
            return true;
        }
        if (!(o instanceof HdeGetActiveCfgInstrumentsResponseMessage)) {
            return false;
        }
        // Inherited fields are compared first by the superclass; the three local fields are
        // checked only if those match.
        if (!super.equals(o)) {
            return false;
        }

        HdeGetActiveCfgInstrumentsResponseMessage that = (HdeGetActiveCfgInstrumentsResponseMessage) o;
        // Each term is a null-safe equality: two nulls match, a null never matches a non-null, and
        // otherwise equals decides; Set equality ignores iteration order, so {1, 2} equals {2, 1}.
        return !(status != null ? !status.equals(that.status) : that.status != null) &&
                !(message != null ? !message.equals(that.message) : that.message != null) &&
                !(instrumentIds != null ? !instrumentIds.equals(that.instrumentIds) : that.instrumentIds != null);

    }

    @Override()
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Each local field folds in as 31 * result plus its hash, with 0 for null; for example,
        // with status and message null and an empty id set the result is 31 * 31 * 31 * h, that is
        // 29791 * h, where h is the superclass hash.
        result = prime * result + ((status != null )? status.hashCode():0);
        result = prime * result + ((message != null )? message.hashCode():0);
        result = prime * result + ((instrumentIds != null )? instrumentIds.hashCode():0);
        return result;
    }

    /**
     * returns class content as a String value (may not contain all object fields).
     */
    @Override()
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeGetActiveCfgInstrumentsResponseMessage(");
        // status comes first and is the only field written without a leading comma; the rest
        // follow in fixed order, each only when non-null.
        if (this.status != null) {
            sb.append(("status"));
            sb.append("=");
            sb.append(objectToString(this.status));
        }
        if (this.message != null) {
            sb.append((","));
            sb.append(("message"));
            sb.append("=");
            sb.append(objectToString(this.message));
        }
        if (this.instrumentIds != null) {
            sb.append((","));
            sb.append(("instrumentIds"));
            sb.append("=");
            sb.append(objectToString(this.instrumentIds));
        }
        if (this.getSynchRequestId() != null) {
            sb.append((","));
            sb.append(("synchRequestId"));
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append((","));
            sb.append(("userId"));
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append((","));
            sb.append(("requestId"));
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append((","));
            sb.append(("accountLoginId"));
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append((","));
            sb.append(("sourceNode"));
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append((","));
            sb.append(("sourceServiceType"));
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append((","));
            sb.append(("timestamp"));
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append((","));
            sb.append(("counter"));
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }


    /** prints not more than fixed number of characters of this object */
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return an empty string, since they cannot fit the ellipsis.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<HdeGetActiveCfgInstrumentsResponseMessage(";
        sb.append(str);
        // The header is 43 characters, so toString(100) has 101 - 43 = 58 left for the fields
        // after this step.
        length -= str.length();

        if (this.status != null) {
            sb.append(("status"));
            sb.append("=");
            // Each deduction is the field name's length plus one for the equals sign, here 6 + 1
            // for status; every later field also takes one more off for its comma.
            length -= 7;
            // The budget left so far is handed to objectToString as the length argument for this
            // value, and the returned text's length is taken off.
            str = objectToString(this.status, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.message != null) {
            sb.append((","));
            length -= 1;
            sb.append(("message"));
            sb.append("=");
            length -= 8;
            str = objectToString(this.message, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.instrumentIds != null) {
            sb.append((","));
            length -= 1;
            sb.append(("instrumentIds"));
            sb.append("=");
            length -= 14;
            str = objectToString(this.instrumentIds, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append((","));
            length -= 1;
            sb.append(("synchRequestId"));
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append((","));
            length -= 1;
            sb.append(("userId"));
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append((","));
            length -= 1;
            sb.append(("requestId"));
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append((","));
            length -= 1;
            sb.append(("accountLoginId"));
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append((","));
            length -= 1;
            sb.append(("sourceNode"));
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append((","));
            length -= 1;
            sb.append(("sourceServiceType"));
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append((","));
            length -= 1;
            sb.append(("timestamp"));
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append((","));
            length -= 1;
            sb.append(("counter"));
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Truncation depends only on the builder's actual length: when the built text is longer
        // than 50, toString(50) keeps its first 47 characters and appends "...", 50 in total.
        if (sb.length()>originalLength) {
            sb.setLength(originalLength -3);
            sb.append("...");
        }
        return sb.toString();
    }

}
