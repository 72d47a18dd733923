/*
 * Request message that declares no fields: all the state it reports, such as request id, user id,
 * source node and counter, is read from ProtocolMessage through inherited getters. Its public
 * constructor records only the request id, and the copy constructor leaves copying entirely to the
 * superclass. equals adds a type check to the superclass comparison and hashCode returns the
 * superclass hash, so the two stay consistent. toString lists the inherited fields in a fixed
 * order, and toString(int) builds the same kind of listing and then trims it to a given character
 * limit.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Request for getting instrument ids of active dfw instruments.
 */
@DirectHandler(DirectInvocationHandlerHdeGetActiveDfwInstrumentsRequestMessage.class)
public class HdeGetActiveDfwInstrumentsRequestMessage
    extends ProtocolMessage
{
    private static final long serialVersionUID = 110999999037876493L;

    
    /**
     * Only the request id is set; every other inherited field keeps whatever value the superclass
     * gives it.
     */
    public HdeGetActiveDfwInstrumentsRequestMessage(String requestId)
    {
        this.setRequestId(requestId);
    }

    
    /**
     * Protected, so a request without an id can be created only by subclasses or code in this
     * package.
     */
    protected HdeGetActiveDfwInstrumentsRequestMessage()
    {
    }

    /**
     * Copy constructor.
     */
    public HdeGetActiveDfwInstrumentsRequestMessage(HdeGetActiveDfwInstrumentsRequestMessage object)
    {
        // With no fields declared in this class, the superclass copy constructor alone decides
        // what the new instance takes from object.
        super(object);
    }

    /** {@inheritDoc} */
    @Override()
    public boolean equals(Object o)
    {

        if (this == o) {
            return true;
        }
        // instanceof lets a subclass instance pass this test, and rejects null.
        if (!(o instanceof HdeGetActiveDfwInstrumentsRequestMessage)) {
            return false;
        }
        // All compared state is inherited, so once the superclass reports equality nothing is left
        // to check and true is returned.
        if (!super.equals(o)) {
            return false;
        }

        HdeGetActiveDfwInstrumentsRequestMessage that = (HdeGetActiveDfwInstrumentsRequestMessage) o;

        return true;
    }

    @Override()
    public int hashCode() {
        int prime = 31;
        // The superclass hash is returned as is, matching equals, which compares nothing beyond
        // the superclass fields.
        int result = super.hashCode();
        return result;
    }

    /**
     * returns class content as a String value (may not contain all object fields).
     */
    @Override()
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeGetActiveDfwInstrumentsRequestMessage(");
        // Each inherited field appears only when non-null, in this fixed order; synchRequestId
        // alone has no comma in front of it.
        if (this.getSynchRequestId() != null) {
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
        // Any limit of 3 or less yields an empty string, because even the ellipsis would not fit.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<HdeGetActiveDfwInstrumentsRequestMessage(";
        sb.append(str);
        // The 42-character header is charged to the budget, so toString(100) has 101 - 42 = 59
        // left for the fields.
        length -= str.length();

        if (this.getSynchRequestId()!= null) {
            sb.append(("synchRequestId"));
            sb.append("=");
            // The deduction equals the field name's length plus one for the equals sign: 14 + 1.
            length -= 15;
            // What is left of the budget is passed to objectToString as its length argument, and
            // the length of its result is subtracted afterwards.
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(("userId"));
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(("requestId"));
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(("accountLoginId"));
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(("sourceNode"));
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(("sourceServiceType"));
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(("timestamp"));
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(("counter"));
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The cut looks only at the builder's real length: toString(4) always exceeds 4 because of
        // the header, so the builder is cut to 1 character and "..." is appended, giving "<...".
        if (sb.length()>originalLength) {
            sb.setLength(originalLength -3);
            sb.append("...");
        }
        return sb.toString();
    }

}
