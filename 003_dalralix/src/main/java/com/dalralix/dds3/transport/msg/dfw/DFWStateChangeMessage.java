/*
 * Carries a DFWState and two int priorities on top of the base protocol message fields. The copy
 * constructor, equals, hashCode and both toString methods all cover these three fields plus the
 * base fields from the superclass, so a new field has to be added to each of them. The priorities
 * are primitives that default to 0, so they are always compared, hashed and printed. The state is
 * optional and is skipped when null. toString(int) gives the same text as toString() but cut with
 * an ellipsis to fit the given length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerDFWStateChangeMessage.class)
public class DFWStateChangeMessage extends ProtocolMessage {

    /**
     * Changing this value makes Java serialization reject streams written with the previous value.
     */
    private static final long serialVersionUID = 110999999884495452L;

    /**
     * Null until set. A null state is left out of both text forms and equals another null state.
     */
    private DFWState state;
    /**
     * Both priorities default to 0 and can never be null.
     */
    private int writerPriority;
    private int highestPriority;

    public DFWStateChangeMessage() {
    }

    /**
     * Copies the base fields through super, then the state reference and both ints; enum constants
     * are shared singletons, so there is nothing deeper to copy.
     */
    public DFWStateChangeMessage(DFWStateChangeMessage object) {
        super(object);
        this.state = object.state;
        this.writerPriority = object.writerPriority;
        this.highestPriority = object.highestPriority;
    }

    /**
     * @return the state
     */
    public DFWState getState() {
        return state;
    }

    /**
     * @param state the state to set
     */
    public void setState(DFWState state) {
        this.state = state;
    }

    /**
     * @return the writerPriority
     */
    public int getWriterPriority() {
        return writerPriority;
    }

    /**
     * @param writerPriority the writerPriority to set
     */
    public void setWriterPriority(int writerPriority) {
        this.writerPriority = writerPriority;
    }

    /**
     * @return the highestPriority
     */
    public int getHighestPriority() {
        return highestPriority;
    }

    /**
     * @param highestPriority the highestPriority to set
     */
    public void setHighestPriority(int highestPriority) {
        this.highestPriority = highestPriority;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        // The instanceof test also admits subclasses; the base fields are then compared by the
        // superclass.
        if(!(o instanceof DFWStateChangeMessage)) {
            return false;
        }
        if(!super.equals(o)) {
            return false;
        }

        DFWStateChangeMessage that = (DFWStateChangeMessage)o;

        // For an enum, equals is identity, so this holds only when both messages hold the same
        // constant or both hold null.
        if(this.state != null ? !this.state.equals(that.state) : that.state != null) {
            return false;
        }
        // Priorities are compared by value, so a message whose writerPriority was never set equals
        // one where it was set to 0.
        if(this.writerPriority != that.writerPriority) {
            return false;
        }
        if(this.highestPriority != that.highestPriority) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: with a superclass hash of 1, a null state, writerPriority 2 and highestPriority
        // 5, the steps give 31*1+0 = 31, then 31*31+2 = 963, then 31*963+5 = 29858. Large values
        // wrap around in int arithmetic.
        int _result = super.hashCode();
        _result = 31 * _result + (this.state != null ? this.state.hashCode() : 0);
        _result = 31 * _result + this.writerPriority;
        _result = 31 * _result + this.highestPriority;
        return _result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("DFWStateChangeMessage").append("(");
        if(this.state != null) {
            sb.append("state").append("=").append(objectToString(this.state));
        }
        // Both priorities are written every time because primitives have no null case; each gets a
        // leading comma.
        sb.append(",").append("writerPriority").append("=").append(objectToString(this.writerPriority));
        sb.append(",").append("highestPriority").append("=").append(objectToString(this.highestPriority));
        if(this.getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(this.getSynchRequestId()));
        }
        if(this.getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(this.getUserId()));
        }
        if(this.getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(this.getRequestId()));
        }
        if(this.getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(this.getAccountLoginId()));
        }
        if(this.getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(this.getSourceNode()));
        }
        if(this.getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(this.getSourceServiceType()));
        }
        if(this.getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(this.getTimestamp()));
        }
        sb.append(")").append(">");
        return sb.toString();
    }

    /**
     * Works like toString(), but `length` is a running budget: it is reduced by each literal and
     * value written, and what remains is passed to objectToString for the next value.
     */
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less give an empty string, which also keeps the cut point originalLength
        // - 3 at 1 or more below.
        if(length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();

        String str = "<".concat("DFWStateChangeMessage").concat("(");
        sb.append(str);
        length -= str.length();
        if(this.state != null) {
            sb.append("state").append("=");
            // 6 is the length of "state=", the text just appended.
            length -= 6;
            str = objectToString(this.state, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("writerPriority").append("=");
        // 15 is the length of "writerPriority=", and below 16 is the length of "highestPriority=";
        // both priorities are written whatever their value.
        length -= 15;
        str = objectToString(this.writerPriority, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("highestPriority").append("=");
        length -= 16;
        str = objectToString(this.highestPriority, length);
        sb.append(str);
        length -= str.length();
        if(this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")").append(">");
        length -= 2;
        // Text longer than the limit is cut to the limit minus 3 and "..." is added, so the result
        // is exactly the limit. With a limit of 50 and 80 characters built, 47 are kept plus
        // "...", giving 50.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
