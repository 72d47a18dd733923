/*
 * Carries a destination string, a context string and a long sequence number on top of the
 * inherited ProtocolMessage state, and gives this message value semantics and readable text. The
 * three-argument constructor sets the fields through the setters, while the copy constructor
 * passes the source to the parent copy constructor and then copies the three declared fields.
 * equals and hashCode both combine the parent's result with the three fields, so they stay
 * consistent with each other. toString lists every non-null value, and toString(int) builds the
 * same text while tracking a character budget, then cuts the result to the requested size.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Ties this class to DirectInvocationHandlerAfMergeWrittenMessage through the DirectHandler
 * annotation; renaming either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerAfMergeWrittenMessage.class)
/**
 * ToString: fields destination, context, sequenceNumber
 */
public class AfMergeWrittenMessage
    extends ProtocolMessage
{
    /**
     * Fixed serialization id; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 110999998692833540L;
    private String destination;
    private String context;
    /**
     * A primitive, so it is never null: both toString methods always print it and equals always
     * compares it; it stays 0 when the protected constructor is used.
     */
    private long sequenceNumber;

    /**
    * Constructor initializes all declared fields.
    */
    public AfMergeWrittenMessage(String destination, String context, long sequenceNumber) {
        // Assignment goes through the public setters, so a subclass that overrides one of them is
        // called here before the subclass's own constructor body has run.
        setDestination(destination);
        setContext(context);
        setSequenceNumber(sequenceNumber);
    }

    /**
    * Constructor for subclasses.
    */
    protected AfMergeWrittenMessage() {
    }

    /**
    * Constructor with instance initializes all declared fields from argument object.
    */
    public AfMergeWrittenMessage(AfMergeWrittenMessage object) {
        // The source must not be null, since its fields are read directly; the strings are shared
        // by reference, which is harmless because String is immutable.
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
        // No validation: null is accepted, and equals, hashCode and both toString methods tolerate
        // it.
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
        // instanceof also accepts subclasses and rejects null, so equals(null) returns false
        // before any cast.
        if (!(o instanceof AfMergeWrittenMessage)) return false;
        // The inherited state must match as well, so two messages with the same three fields but
        // different parent values are not equal.
        if (!super.equals(o)) return false;
        AfMergeWrittenMessage that = (AfMergeWrittenMessage) o;
        // Null-safe comparison: two null destinations count as equal, while a null and a non-null
        // one do not.
        if (destination != null ? !destination.equals(that.destination) : that.destination != null) return false;
        if (context != null ? !context.equals(that.context) : that.context != null) return false;
        if (sequenceNumber != that.sequenceNumber) return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        // Seeding with the parent's hash keeps hashCode consistent with equals, which also
        // requires the parent to agree.
        int result = super.hashCode();
        result = prime * result + (destination != null ? destination.hashCode() : 0);
        result = prime * result + (context != null ? context.hashCode() : 0);
        // Folds the 64-bit value into an int by XORing its high and low halves; for example 1L
        // gives 1, while 0x100000001L gives 1 ^ 1 = 0.
        result = prime * result + ((int) (sequenceNumber ^ (sequenceNumber >>> 32)));
        return result;
    }

    /**
     * Builds the full text with no size limit; null reference fields and null inherited values are
     * left out, and sequenceNumber is always printed.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AfMergeWrittenMessage(");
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
        // Inherited values follow in a fixed order, each appended only when its getter returns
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
     * Keeps a running budget in length: the size of each label is subtracted as it is appended,
     * and what remains is passed to objectToString as the limit for the next value. If the
     * finished text is still longer than requested, it is cut to originalLength - 3 characters and
     * "..." is appended, so the result is exactly originalLength long.
     */
    public String toString(int length) {
        final int originalLength = length;
        // Requests of 3 or fewer characters return an empty string, so the later cut to
        // originalLength - 3 never gets a negative length.
        if (length<=3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<AfMergeWrittenMessage(";
        sb.append(str);
        // The prefix "<AfMergeWrittenMessage(" is 23 characters, so a request for 100 leaves 101 -
        // 23 = 78 after this step.
        length -= str.length();
        if (destination != null) {
            sb.append("destination");
            sb.append("=");
            // 12 is the size of "destination="; this first field has no leading comma to count.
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
            // 8 covers "context=", the comma having been counted just above.
            length -= 8;
            str = objectToString(context, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("sequenceNumber");
        sb.append("=");
        // 15 is the size of "sequenceNumber="; this block is unconditional because the field is a
        // primitive.
        length -= 15;
        str = objectToString(sequenceNumber, length);
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId()!= null) {
            sb.append(",");
            // Each inherited field costs 1 for its comma plus the size of its "name=" label: 15,
            // 7, 10, 15, 11, 18, 10 and 8 in turn.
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
        // Example: with length 40 and a 60-character text, the builder is cut to 37 characters and
        // "..." is added, giving exactly 40; text of 40 or fewer characters is returned untouched.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
