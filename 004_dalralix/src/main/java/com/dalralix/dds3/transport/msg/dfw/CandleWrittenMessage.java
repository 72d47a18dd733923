/*
 * Wraps a destination string and a long time value in a protocol message that also holds the
 * request, user, source, timestamp and counter state inherited from ProtocolMessage. Objects are
 * made from the two values, copied from another instance, or created empty and filled through
 * setters. Equality and hashing cover the inherited state plus both fields. One renderer writes
 * every present field; the other tracks a character budget per label and value and closes with an
 * ellipsis when the text runs over.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerCandleWrittenMessage.class)
public class CandleWrittenMessage extends ProtocolMessage {

    /**
     * Fixed serialization identity; altering it breaks deserialization of data written under the
     * old value.
     */
    private static final long serialVersionUID = 111000000522979100L;

    /**
     * Destination is allowed to be null; equals, hashCode and both renderers check for it.
     */
    private String destination;
    private long time;

    public CandleWrittenMessage(String destination, long time) {
        setDestination(destination);
        setTime(time);
    }
    /**
     * Leaves destination null and time zero until the setters fill them.
     */
    protected CandleWrittenMessage() {
    }

    /**
     * The superclass copy constructor takes the inherited state, then both fields are copied; the
     * destination string is shared, which is harmless since strings are immutable.
     */
    public CandleWrittenMessage(CandleWrittenMessage object) {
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
     * Because of instanceof, a subclass instance can compare equal; superclass equality is checked
     * first, and destination is compared null-safely, so two nulls match.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CandleWrittenMessage)) return false;
        if (!super.equals(o)) return false;

        CandleWrittenMessage that = (CandleWrittenMessage) o;

        if (destination != null ? !destination.equals(that.destination) : that.destination != null) return false;
        if (time != that.time) return false;

        return true;
    }

    /**
     * Seeding with the superclass hash keeps this consistent with equals; destination contributes
     * 0 when null.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (destination != null ? destination.hashCode() : 0);
        // XORs the upper and lower 32 bits of time: for time 0x100000002 that is 1 XOR 2, giving
        // 3.
        result = prime * result + (int) (time ^ (time >>> 32));
        return result;
    }
    
    /**
     * Writes destination only when non-null, time always, then each non-null inherited field in a
     * fixed order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<CandleWrittenMessage(");

        if(destination != null){
            sb.append("destination").append("=").append(objectToString(destination));
        }
        // The separator is written even without a destination, so a null destination gives text
        // starting "<CandleWrittenMessage(,time=".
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
     * Produces the toString() text under a cap, passing the remaining budget into each
     * objectToString call.
     */
    public String toString(int length) {
        int originalLength = length;
        // Requests of three or less yield an empty string, which also keeps originalLength - 3
        // below non-negative for setLength, which rejects negative values.
        if(length<=3) {
            return "";
        }
        
        // The working budget starts one above the request; it only sets the per-field limits, and
        // the final cut relies on originalLength.
        length++;

		final String FINISH = ")>";
		String str = "";
		
        StringBuilder sb = new StringBuilder();
        str = "<CandleWrittenMessage(";
        sb.append(str);
        length -= str.length();
        
        if(destination != null) {
            sb.append("destination");
            sb.append("=");
            // 12 matches "destination="; each later subtraction is the label length plus one for
            // "=", with commas charged one at a time.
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

        // Overlong text is cut three short of the request and "..." is appended, giving exactly
        // originalLength characters: a request of 30 keeps 27 plus the ellipsis.
        if(sb.length()>originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
