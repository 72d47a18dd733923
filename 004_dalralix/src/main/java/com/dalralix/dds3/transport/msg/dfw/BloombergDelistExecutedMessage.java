/*
 * Pairs a destination string with a long time value on top of the ProtocolMessage state and treats
 * the combination as a value object. The two-argument constructor and the setters fill the fields,
 * and the copy constructor reproduces both inherited and own state. equals and hashCode combine
 * the superclass result with destination and time, so inherited differences alone make two
 * messages unequal. Text output comes in a full form listing all non-null fields and a bounded
 * form that truncates to a requested width with "...".
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerBloombergDelistExecutedMessage.class)
public class BloombergDelistExecutedMessage extends ProtocolMessage {
    /**
     * Version stamp for Java serialization; data written with another value is refused on reading.
     */
    private static final long serialVersionUID = 110999998250308701L;
    /**
     * Can be null; equality, hashing and both text forms handle that case, treating two nulls as
     * equal.
     */
    private String destination;
    /**
     * Primitive, so it is zero after the protected constructor and is always present in the text
     * output.
     */
    private long time;
    
    /**
     * Uses the setters instead of direct assignment, so overriding setters in a subclass also
     * apply here.
     */
    public BloombergDelistExecutedMessage(
        String destination
        , long time
    ) {
        setDestination(destination);
        setTime(time);
    }
    
    /**
     * Leaves destination null and time zero; protected, so only subclasses or this package can use
     * it.
     */
    protected BloombergDelistExecutedMessage() {
        
    }
    
    /**
     * After the superclass copies inherited state, destination is shared by reference, which is
     * harmless because String is immutable, and time is copied by value.
     */
    public BloombergDelistExecutedMessage(BloombergDelistExecutedMessage object) {
        super(object);
        this.destination = object.destination;
        this.time = object.time;
    }
    
    public String getDestination() {
        return destination;
    }
    
    public void setDestination(String destination) {
        this.destination = destination;
    }
    
    public long getTime() {
        return time;
    }
    
    public void setTime(long time) {
        this.time = time;
    }
    
    /**
     * Identity short-circuits; instanceof allows subclass instances; the superclass check on
     * inherited state runs before destination and time are compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BloombergDelistExecutedMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BloombergDelistExecutedMessage that = (BloombergDelistExecutedMessage)o;
        // Null-safe: a null destination here equals only a null destination there.
        if (this.destination!= null? !this.destination.equals(that.destination): that.destination!= null) {
            return false;
        }
        if (this.time!= that.time) {
            return false;
        }
        return true;
    }
    
    /**
     * Mirrors equals: starts from super.hashCode(), then multiplies by 31 and adds each field's
     * hash, with 0 for a null destination.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = ((prime*result)+((this.destination!= null)? this.destination.hashCode(): 0));
        // XOR of the upper and lower halves squeezes the long into an int; for -1L the halves
        // cancel and the cast leaves 0.
        result = ((prime*result)+((int)(this.time^(this.time >>> 32))));
        return result;
    }
    
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BloombergDelistExecutedMessage(");
        if (destination!= null) {
            sb.append("destination");
            sb.append("=");
            sb.append(objectToString(this.destination));
        }
        // The time entry is always written with a leading comma, so when destination is null the
        // output reads "(,time=..." after the class name.
        sb.append(",");
        sb.append("time");
        sb.append("=");
        sb.append(objectToString(this.time));
        // Inherited fields follow in a fixed order, each omitted when its value is null.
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
     * Output is capped at length characters; for a budget of 3 or less it is the empty string,
     * since "..." would already fill it.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length<= 3) {
            return "";
        }
        // Adds one to the working budget; that figure only shapes the limits handed to
        // objectToString, and the final trim compares against originalLength.
        length = (length+ 1);
        StringBuilder sb = new StringBuilder();
        String str = "<BloombergDelistExecutedMessage(";
        sb.append(str);
        length -= str.length();
        if (destination!= null) {
            sb.append("destination");
            sb.append("=");
            // 12 is the size of "destination="; each later constant is a field name plus its
            // equals sign, with the preceding comma subtracted separately.
            length -= 12;
            str = objectToString(this.destination, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("time");
        sb.append("=");
        // 5 covers "time=", the comma having been counted just above.
        length -= 5;
        // The remaining budget travels with the value to objectToString, and the length of the
        // returned text is then taken off what later fields may use.
        str = objectToString(this.time, length);
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId()!= null) {
            sb.append(",");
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
        // Too-long output is cut to originalLength minus 3 and given "...", so its length equals
        // originalLength exactly; toString(5) yields "<B...".
        if (sb.length()> originalLength) {
            sb.setLength((originalLength- 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
