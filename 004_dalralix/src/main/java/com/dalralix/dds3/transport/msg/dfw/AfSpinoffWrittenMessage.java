/*
 * Holds a destination string, a context string and a long sequence number in addition to the state
 * inherited from ProtocolMessage, and supplies equality, hashing and text output for it. The full
 * constructor routes each value through its setter; the copy constructor hands the source to the
 * parent copy constructor and then copies the three declared fields. equals and hashCode each fold
 * in the parent's result before the three fields, which keeps the two consistent. toString prints
 * every non-null value, and toString(int) produces the same text under a character budget and
 * shortens it to the requested size.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Ties this class to DirectInvocationHandlerAfSpinoffWrittenMessage through the DirectHandler
 * annotation; renaming either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerAfSpinoffWrittenMessage.class)
/**
 * ToString: fields destination, context, sequenceNumber
 */
public class AfSpinoffWrittenMessage
    extends ProtocolMessage
{
    /**
     * Fixed serialization id; changing it breaks deserialization of instances written under the
     * old value.
     */
    private static final long serialVersionUID = 111000000234990329L;
    private String destination;
    private String context;
    /**
     * Primitive, so never null: it is always printed by both toString methods and always compared
     * by equals; it defaults to 0 with the protected constructor.
     */
    private long sequenceNumber;

    /**
    * Constructor initializes all declared fields.
    */
    public AfSpinoffWrittenMessage(String destination, String context, long sequenceNumber) {
        // Values pass through the public setters, so a subclass overriding a setter has it invoked
        // here before the subclass constructor body runs.
        setDestination(destination);
        setContext(context);
        setSequenceNumber(sequenceNumber);
    }

    /**
    * Constructor for subclasses.
    */
    protected AfSpinoffWrittenMessage() {
    }

    /**
    * Constructor with instance initializes all declared fields from argument object.
    */
    public AfSpinoffWrittenMessage(AfSpinoffWrittenMessage object) {
        // A null source throws, since its fields are read directly; the strings end up shared by
        // reference, which is harmless as String is immutable.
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
        // Accepts null without checks; equals, hashCode and both toString methods handle a null
        // destination.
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
        // instanceof lets subclasses through and rejects null, so equals(null) returns false
        // before the cast.
        if (!(o instanceof AfSpinoffWrittenMessage)) return false;
        // Inherited state must also match: equal declared fields with different parent values
        // still give false.
        if (!super.equals(o)) return false;
        AfSpinoffWrittenMessage that = (AfSpinoffWrittenMessage) o;
        // Null-safe: both null counts as equal, exactly one null does not.
        if (destination != null ? !destination.equals(that.destination) : that.destination != null) return false;
        if (context != null ? !context.equals(that.context) : that.context != null) return false;
        if (sequenceNumber != that.sequenceNumber) return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        // Starting from the parent's hash keeps hashCode in line with equals, which also checks
        // the parent.
        int result = super.hashCode();
        result = prime * result + (destination != null ? destination.hashCode() : 0);
        result = prime * result + (context != null ? context.hashCode() : 0);
        // XORs the high and low 32 bits to fit the long into an int; 5L gives 5, and 0x100000001L
        // gives 1 ^ 1 = 0.
        result = prime * result + ((int) (sequenceNumber ^ (sequenceNumber >>> 32)));
        return result;
    }

    /**
     * Unlimited text; null reference fields and null inherited values are skipped, while
     * sequenceNumber always appears.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AfSpinoffWrittenMessage(");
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
        // Inherited values come after the declared fields in a fixed order, each only when its
        // getter is non-null.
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
     * Tracks a running budget in length: each label's size is subtracted as it is appended, and
     * the remainder is handed to objectToString as the limit for the next value. If the text still
     * ends up longer than requested, it is cut to originalLength - 3 characters and "..." is
     * added, so the result has exactly originalLength characters.
     */
    public String toString(int length) {
        final int originalLength = length;
        // Requests of 3 or fewer characters give an empty string, so the cut to originalLength - 3
        // below never goes negative.
        if (length<=3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<AfSpinoffWrittenMessage(";
        sb.append(str);
        // "<AfSpinoffWrittenMessage(" is 25 characters, so a request for 100 leaves 101 - 25 = 76
        // here.
        length -= str.length();
        if (destination != null) {
            sb.append("destination");
            sb.append("=");
            // 12 is the size of "destination="; no comma is counted for this first field.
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
            // 8 is the size of "context="; its comma was counted on the previous step.
            length -= 8;
            str = objectToString(context, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("sequenceNumber");
        sb.append("=");
        // 15 is the size of "sequenceNumber="; this part is unconditional since the field cannot
        // be null.
        length -= 15;
        str = objectToString(sequenceNumber, length);
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId()!= null) {
            sb.append(",");
            // Every inherited field costs 1 for the comma plus its "name=" label: 15, 7, 10, 15,
            // 11, 18, 10 and 8 in order.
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
        // Example: length 50 with a 70-character text keeps 47 characters and adds "...",
        // returning exactly 50; text of 50 or fewer characters comes back unchanged.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
