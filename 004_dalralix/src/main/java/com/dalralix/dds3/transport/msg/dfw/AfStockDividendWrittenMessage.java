/*
 * Holds a destination, a context string and a sequence number on top of the state inherited from
 * ProtocolMessage, and gives all of it value semantics. Values arrive through the three-argument
 * constructor or the setters, and the copy constructor duplicates both the inherited and the own
 * state. equals and hashCode each start from the superclass result before mixing in the three own
 * fields, so two messages match only when their inherited part matches too. toString writes every
 * non-null field as name=value, while toString(int) builds the same text against a character
 * budget and trims the result to fit.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerAfStockDividendWrittenMessage.class)
public class AfStockDividendWrittenMessage extends ProtocolMessage {
    /**
     * Java serialization checks this value when reading an instance back, so changing it makes
     * streams written under the old value unreadable.
     */
    private static final long serialVersionUID = 110999999551777585L;
    /**
     * May be null, like context; equals, hashCode and both toString forms accept null, and two
     * nulls compare equal.
     */
    private String destination;
    private String context;
    private long sequenceNumber;
    
    public AfStockDividendWrittenMessage(
        String destination
        , String context
        , long sequenceNumber
    ) {
        setDestination(destination);
        setContext(context);
        setSequenceNumber(sequenceNumber);
    }
    
    /**
     * Leaves both strings null and the sequence number at zero; because it is protected, only
     * subclasses and code in this package can create such an empty instance.
     */
    protected AfStockDividendWrittenMessage() {
        
    }
    
    /**
     * The superclass copy constructor takes the inherited state first; the strings are then shared
     * by reference, which is harmless because String is immutable.
     */
    public AfStockDividendWrittenMessage(AfStockDividendWrittenMessage object) {
        super(object);
        this.destination = object.destination;
        this.context = object.context;
        this.sequenceNumber = object.sequenceNumber;
    }
    
    public String getDestination() {
        return destination;
    }
    
    public void setDestination(String destination) {
        this.destination = destination;
    }
    
    public String getContext() {
        return context;
    }
    
    public void setContext(String context) {
        this.context = context;
    }
    
    public long getSequenceNumber() {
        return sequenceNumber;
    }
    
    public void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
    
    /**
     * The instanceof test lets a subclass instance compare equal; the superclass then compares
     * inherited state before the three own fields are checked.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AfStockDividendWrittenMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AfStockDividendWrittenMessage that = (AfStockDividendWrittenMessage)o;
        if (this.destination!= null? !this.destination.equals(that.destination): that.destination!= null) {
            return false;
        }
        if (this.context!= null? !this.context.equals(that.context): that.context!= null) {
            return false;
        }
        if (this.sequenceNumber!= that.sequenceNumber) {
            return false;
        }
        return true;
    }
    
    /**
     * Stays consistent with equals by mixing in the same three fields over the superclass hash,
     * using multiplier 31 and 0 for a null string.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = ((prime*result)+((this.destination!= null)? this.destination.hashCode(): 0));
        result = ((prime*result)+((this.context!= null)? this.context.hashCode(): 0));
        // Folds 64 bits into 32 by XORing the high and low halves; for 0x0000000100000001 the low
        // halves cancel (1 XOR 1) and the int cast keeps only the low 32 bits, giving 0.
        result = ((prime*result)+((int)(this.sequenceNumber^(this.sequenceNumber >>> 32))));
        return result;
    }
    
    /**
     * Only destination is written without a leading comma, so with a null destination the text
     * after the opening parenthesis starts with a comma; sequenceNumber, being primitive, always
     * appears.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AfStockDividendWrittenMessage(");
        if (destination!= null) {
            sb.append("destination");
            sb.append("=");
            sb.append(objectToString(this.destination));
        }
        if (context!= null) {
            sb.append(",");
            sb.append("context");
            sb.append("=");
            sb.append(objectToString(this.context));
        }
        sb.append(",");
        sb.append("sequenceNumber");
        sb.append("=");
        sb.append(objectToString(this.sequenceNumber));
        // Inherited values follow in a fixed order, and any that are null are left out entirely.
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
     * The result never exceeds length characters; a budget of 3 or less returns the empty string,
     * since there is no room for the three-dot marker.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length<= 3) {
            return "";
        }
        // The running budget gains one before the fixed texts are subtracted; it only steers the
        // limits handed to objectToString, while the final cut uses originalLength.
        length = (length+ 1);
        StringBuilder sb = new StringBuilder();
        String str = "<AfStockDividendWrittenMessage(";
        sb.append(str);
        length -= str.length();
        if (destination!= null) {
            sb.append("destination");
            sb.append("=");
            // 12 is the length of "destination="; each later constant likewise counts a field name
            // plus its equals sign, with the comma subtracted on its own.
            length -= 12;
            // The budget left after the name goes to objectToString, and the length of what comes
            // back is subtracted, so later fields get less room.
            str = objectToString(this.destination, length);
            sb.append(str);
            length -= str.length();
        }
        if (context!= null) {
            sb.append(",");
            length -= 1;
            sb.append("context");
            sb.append("=");
            length -= 8;
            str = objectToString(this.context, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("sequenceNumber");
        sb.append("=");
        length -= 15;
        str = objectToString(this.sequenceNumber, length);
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
        // When the assembled text is too long it is cut to originalLength minus 3 and "..." is
        // appended, so the result is exactly originalLength long; toString(10) keeps "<AfStoc" and
        // returns "<AfStoc...".
        if (sb.length()> originalLength) {
            sb.setLength((originalLength- 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
