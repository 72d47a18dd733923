/*
 * Adds a destination string, a context string and a long sequence number to the state inherited
 * from ProtocolMessage, with value equality, hashing and text output. The full constructor assigns
 * through the setters; the copy constructor passes the source to the parent copy constructor first
 * and then copies the three declared fields. equals and hashCode both include the parent's result
 * ahead of the three fields, so the two agree. toString writes every non-null value, and
 * toString(int) writes the same text against a character budget and trims it to the requested
 * size.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Ties this class to DirectInvocationHandlerAfSplitWrittenMessage through the DirectHandler
 * annotation; renaming either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerAfSplitWrittenMessage.class)
/**
 * ToString: fields destination, context, sequenceNumber
 */
public class AfSplitWrittenMessage
    extends ProtocolMessage
{
    /**
     * Fixed serialization id; altering it makes previously serialized instances of this class
     * unreadable.
     */
    private static final long serialVersionUID = 111000000425524326L;
    private String destination;
    private String context;
    /**
     * A primitive that cannot be null, so both toString methods always print it and equals always
     * compares it; 0 after the protected constructor.
     */
    private long sequenceNumber;

    /**
    * Constructor initializes all declared fields.
    */
    public AfSplitWrittenMessage(String destination, String context, long sequenceNumber) {
        // Setters are public and overridable, so a subclass override runs here before that
        // subclass's constructor body.
        setDestination(destination);
        setContext(context);
        setSequenceNumber(sequenceNumber);
    }

    /**
    * Constructor for subclasses.
    */
    protected AfSplitWrittenMessage() {
    }

    /**
    * Constructor with instance initializes all declared fields from argument object.
    */
    public AfSplitWrittenMessage(AfSplitWrittenMessage object) {
        // The source may not be null because its fields are read directly; strings are shared by
        // reference, which String immutability makes harmless.
        super(object);
        destination = object.destination;
        context = object.context;
        sequenceNumber = object.sequenceNumber;
    }

    /**
    * Field destination
    */
    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        // No checks are made; a null destination is handled by equals, hashCode and both toString
        // methods.
        this.destination = destination;
    }

    /**
    * Field context
    */
    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
    * Field sequenceNumber
    */
    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof admits subclasses and rejects null, so equals(null) returns false before
        // casting.
        if (!(o instanceof AfSplitWrittenMessage)) return false;
        // Parent state has to match too; equal declared fields alone are not enough.
        if (!super.equals(o)) return false;
        AfSplitWrittenMessage that = (AfSplitWrittenMessage) o;
        // Null-safe check: two nulls match, a null against a value does not.
        if (destination != null ? !destination.equals(that.destination) : that.destination != null) return false;
        if (context != null ? !context.equals(that.context) : that.context != null) return false;
        if (sequenceNumber != that.sequenceNumber) return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        // The parent's hash is the seed, matching equals, which also requires the parent to agree.
        int result = super.hashCode();
        result = prime * result + (destination != null ? destination.hashCode() : 0);
        result = prime * result + (context != null ? context.hashCode() : 0);
        // Fits the long into an int by XORing its two 32-bit halves; 7L gives 7, and 0x100000001L
        // gives 1 ^ 1 = 0.
        result = prime * result + ((int) (sequenceNumber ^ (sequenceNumber >>> 32)));
        return result;
    }

    /**
     * Full text without a limit; null reference fields and null inherited values are omitted, and
     * sequenceNumber is always included.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AfSplitWrittenMessage(");
        if (destination != null) {
            sb.append("destination");
            sb.append("=");
            sb.append(objectToString(destination));
        }
        if (context != null) {
            sb.append(",");
            sb.append("context");
            sb.append("=");
            sb.append(objectToString(context));
        }
        sb.append(",");
        sb.append("sequenceNumber");
        sb.append("=");
        sb.append(objectToString(sequenceNumber));
        // Inherited values follow in a fixed order, each added only when its getter returns
        // non-null.
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Maintains a running budget in length, subtracting each label's size as it is appended and
     * passing the rest to objectToString as the limit for the next value. A result still longer
     * than requested is cut to originalLength - 3 characters with "..." appended, so it comes out
     * exactly originalLength long.
     */
    public String toString(int length) {
        final int originalLength = length;
        // Requests of 3 or fewer characters return an empty string, keeping the later cut to
        // originalLength - 3 from going negative.
        if (length<=3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<AfSplitWrittenMessage(";
        sb.append(str);
        // "<AfSplitWrittenMessage(" is 23 characters, so a request for 100 leaves 101 - 23 = 78
        // here.
        length -= str.length();
        if (destination != null) {
            sb.append("destination");
            sb.append("=");
            // 12 is the size of "destination="; the first field has no comma to count.
            length -= 12;
            str = objectToString(destination, length);
            sb.append(str);
            length -= str.length();
        }
        if (context != null) {
            sb.append(",");
            length -= 1;
            sb.append("context");
            sb.append("=");
            // 8 covers "context="; the comma was subtracted just before.
            length -= 8;
            str = objectToString(context, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("sequenceNumber");
        sb.append("=");
        // 15 is the size of "sequenceNumber="; always reached, as the field is primitive.
        length -= 15;
        str = objectToString(sequenceNumber, length);
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId()!= null) {
            sb.append(",");
            // Each inherited field subtracts 1 for its comma and its "name=" label size: 15, 7,
            // 10, 15, 11, 18, 10 and 8 in turn.
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Example: length 30 with a 45-character text keeps 27 characters and appends "...",
        // giving exactly 30; text of 30 or fewer characters is returned as is.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
