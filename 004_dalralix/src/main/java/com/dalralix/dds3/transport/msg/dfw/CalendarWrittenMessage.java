/*
 * Carries a destination string and a long time value as a protocol message, alongside the request,
 * user, source, timestamp and counter state inherited from ProtocolMessage. Instances come from
 * the two values, from a copy of another instance, or empty for later filling through the setters.
 * Equality and hashing combine the inherited state with both fields. Two renderers exist: an
 * unbounded one and a length-capped one that charges each label and value against a character
 * budget and ends in an ellipsis when the text overflows.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerCalendarWrittenMessage.class)
public class CalendarWrittenMessage extends ProtocolMessage {

    /**
     * Fixed serialization identity; changing it makes streams written under the old value fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = 111000000117453261L;

    /**
     * Destination may be null, and equals, hashCode and both renderers handle that case.
     */
    private String destination;
    private long time;

    public CalendarWrittenMessage(String destination, long time) {
        setDestination(destination);
        setTime(time);
    }
    /**
     * Leaves destination null and time zero until the setters are called.
     */
    protected CalendarWrittenMessage() {
    }

    /**
     * Passes the source to the superclass copy constructor for inherited state, then copies both
     * fields; sharing the destination reference is harmless because strings are immutable.
     */
    public CalendarWrittenMessage(CalendarWrittenMessage object) {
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
     * The instanceof test lets a subclass instance compare equal; the superclass check runs first,
     * and destination is compared null-safely, so two nulls count as equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarWrittenMessage)) return false;
        if (!super.equals(o)) return false;

        CalendarWrittenMessage that = (CalendarWrittenMessage) o;

        if (destination != null ? !destination.equals(that.destination) : that.destination != null) return false;
        if (time != that.time) return false;

        return true;
    }

    /**
     * Starts from the superclass hash so it stays consistent with equals, then mixes in
     * destination (0 when null) and time.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (destination != null ? destination.hashCode() : 0);
        // Folds the 64-bit time into 32 bits by XORing its halves: for time 0x100000002 the high
        // half 1 and low half 2 give 3.
        result = prime * result + (int) (time ^ (time >>> 32));
        return result;
    }
    
    /**
     * Lists destination only when non-null, time always, then each non-null inherited field in a
     * fixed order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<CalendarWrittenMessage(");

        if(destination != null){
            sb.append("destination").append("=").append(objectToString(destination));
        }
        // The comma is written even when destination was skipped, so a null destination yields
        // text beginning "<CalendarWrittenMessage(,time=".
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
     * Builds the same text as toString(), but hands a shrinking budget to each objectToString call
     * and caps the whole result at length characters.
     */
    public String toString(int length) {
        int originalLength = length;
        // Requests of three or less return an empty string; this also keeps originalLength - 3
        // below from going negative, which setLength would reject with an exception.
        if(length<=3) {
            return "";
        }
        
        // The running budget starts one above the request; it only sizes the per-field limits,
        // while the final cut uses originalLength.
        length++;

		final String FINISH = ")>";
		String str = "";
		
        StringBuilder sb = new StringBuilder();
        str = "<CalendarWrittenMessage(";
        sb.append(str);
        length -= str.length();
        
        if(destination != null) {
            sb.append("destination");
            sb.append("=");
            // 12 is the length of "destination="; each later subtraction is likewise the label
            // length plus one for the equals sign, with the comma charged separately.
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

        // Text longer than requested is cut three short and "..." is appended, so the result is
        // exactly originalLength long: a request of 20 keeps 17 characters plus the ellipsis.
        if(sb.length()>originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
