/*
 * Represents a protocol message holding a destination string and a long time value on top of the
 * request, user, source, timestamp and counter state inherited from ProtocolMessage. It is built
 * from the two values, copied from another instance, or created empty and set afterwards. Equality
 * and hashing combine the superclass state with both fields. Rendering comes in two forms: a full
 * listing of present fields, and a bounded form that charges each label and value against a
 * character budget and ends with "..." if the text overflows.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerCfdAdjustmentWrittenMessage.class)
public class CfdAdjustmentWrittenMessage extends ProtocolMessage {

    /**
     * Fixed serialization identity; a different value makes data serialized with this one fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = 110999998135041695L;

    /**
     * Destination may be null; equals, hashCode and the renderers handle it; time is a primitive
     * and defaults to zero.
     */
    private String destination;
    private long time;

    public CfdAdjustmentWrittenMessage(String destination, long time) {
        setDestination(destination);
        setTime(time);
    }
    /**
     * Leaves destination null and time zero for the setters to fill in.
     */
    protected CfdAdjustmentWrittenMessage() {
    }

    /**
     * Inherited state is copied by the superclass copy constructor, then both fields are taken
     * from the source; sharing the destination string is harmless since strings are immutable.
     */
    public CfdAdjustmentWrittenMessage(CfdAdjustmentWrittenMessage object) {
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
     * The instanceof test lets a subclass instance count as equal; superclass equality must hold
     * first, and destination is compared null-safely, treating two nulls as equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CfdAdjustmentWrittenMessage)) return false;
        if (!super.equals(o)) return false;

        CfdAdjustmentWrittenMessage that = (CfdAdjustmentWrittenMessage) o;

        if (destination != null ? !destination.equals(that.destination) : that.destination != null) return false;
        if (time != that.time) return false;

        return true;
    }

    /**
     * Built on the superclass hash so equal messages hash alike; a null destination adds 0.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (destination != null ? destination.hashCode() : 0);
        // Combines the two 32-bit halves of time with XOR: time 0x100000002 has halves 1 and 2,
        // which give 3.
        result = prime * result + (int) (time ^ (time >>> 32));
        return result;
    }
    
    /**
     * Writes destination only when non-null, time always, then the inherited fields that are
     * non-null, in a fixed order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<CfdAdjustmentWrittenMessage(");

        if(destination != null){
            sb.append("destination").append("=").append(objectToString(destination));
        }
        // The comma precedes time whether or not destination was written, so a null destination
        // produces "<CfdAdjustmentWrittenMessage(,time=".
        sb.append(",").append("time").append("=").append(objectToString(time));
        if(getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }

        if(getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }

        if(getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }

        if(getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }

        if(getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }

        if(getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }

        if(getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }

        if(getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }

        sb.append(")>");

        return sb.toString();
    }
    
    /**
     * Renders the same fields as toString() within a length limit, giving each objectToString call
     * the budget still left.
     */
    public String toString(int length) {
        int originalLength = length;
        // Three characters or fewer return an empty string, and this guard also keeps
        // originalLength - 3 below from going negative, which setLength would reject.
        if(length<=3) {
            return "";
        }
        
        // The budget begins one above the request; it only shapes the per-field limits, while the
        // final check uses originalLength.
        length++;

		final String FINISH = ")>";
		String str = "";
		
        StringBuilder sb = new StringBuilder();
        str = "<CfdAdjustmentWrittenMessage(";
        sb.append(str);
        length -= str.length();
        
        if(destination != null) {
            sb.append("destination");
            sb.append("=");
            // 12 is the length of "destination="; later subtractions follow the same rule of label
            // length plus one for "=", with each comma subtracted separately.
            length -= 12;
            str = objectToString(destination, length);
            sb.append(str);
            length -= str.length();
        }
        
        sb.append(",");
        length--;
		sb.append("time");
        sb.append("=");
        length -= 5;
		str = objectToString(time, length);
        sb.append(str);
        length -= str.length();
        
        if(getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
		    str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if(getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
		    str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if(getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
		    str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if(getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
		    str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if(getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
		    str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if(getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
		    str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if(getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
		    str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if(getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
		    str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        
        sb.append(FINISH);
        length -= FINISH.length();

        // When the text exceeds the request it is truncated three short and "..." is added, making
        // it exactly originalLength long: a limit of 25 keeps 22 characters plus the ellipsis.
        if(sb.length()>originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
