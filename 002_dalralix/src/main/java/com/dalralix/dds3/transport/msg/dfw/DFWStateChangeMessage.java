/*
 * Carries a DFWState together with two int priorities in a message that extends ProtocolMessage.
 * ProtocolMessage supplies the request, user, source, timestamp and counter fields read in the
 * text methods. A message is filled through setters or cloned field by field with the copy
 * constructor. equals and hashCode extend the inherited comparison with the state and both
 * priorities. The two text forms always print both priorities and print the state and inherited
 * fields only when they are non-null. One of the text forms trims its output to a caller-given
 * length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerDFWStateChangeMessage.class)
public class DFWStateChangeMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999884495452L;

    /**
     * Null until set. equals, hashCode and the text methods each guard against a null state.
     */
    private DFWState state;
    
    /**
     * Being a primitive, it defaults to 0 on a new message and can never be null. It is therefore
     * compared directly in equals and printed unconditionally.
     */
    private int writerPriority;
    
    /**
     * Also a primitive defaulting to 0, handled the same way as writerPriority.
     */
    private int highestPriority;
    
    
    public DFWStateChangeMessage(){
    }
    
    public DFWStateChangeMessage(final DFWStateChangeMessage object) {
        super(object);
        // The enum reference is copied as is, since each constant is a single shared instance. The
        // two ints are copied by value.
        this.state = object.state;
        this.writerPriority = object.writerPriority;
        this.highestPriority = object.highestPriority;
    }

    public DFWState getState() {
        return state;
    }

    public void setState(DFWState state) {
        this.state = state;
    }

    public int getWriterPriority() {
        return writerPriority;
    }

    public void setWriterPriority(int writerPriority) {
        this.writerPriority = writerPriority;
    }

    public int getHighestPriority() {
        return highestPriority;
    }

    public void setHighestPriority(int highestPriority) {
        this.highestPriority = highestPriority;
    }

    @Override
    public boolean equals(Object o) {
    
        if (this == o) {
            return true;
        }
    
        // instanceof rejects null and other types. ProtocolMessage.equals then checks the
        // inherited fields.
        if (!(o instanceof DFWStateChangeMessage)) {
            return false;
        }
    
        if (!super.equals(o)) {
            return false;
        }
    
        DFWStateChangeMessage that = (DFWStateChangeMessage) o;
    
        // Enum constants are singletons, so this amounts to an identity check. Null matches only
        // null.
        if (state != null ? !state.equals(that.state) : that.state != null) {
            return false;
        }
    
        // The priorities are compared by value with !=, which suffices for ints.
        if (writerPriority != that.writerPriority) {
            return false;
        }
    
        if (highestPriority != that.highestPriority) {
            return false;
        }
    
        return true;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null state adds 0. The ints are added straight in. Example: an inherited hash of 2, a
        // state hash of s, writerPriority 5 and highestPriority 9 give ((31*2+s)*31+5)*31+9.
        // Overflow wraps silently.
        result = prime * result + ((state == null) ? 0 : state.hashCode());
        result = prime * result + writerPriority;
        result = prime * result + highestPriority;
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DFWStateChangeMessage(");
        // With a null state nothing is written here, yet the comma below is still appended before
        // writerPriority.
        if (state != null) {
            sb.append("state");
            sb.append("=");
            sb.append(objectToString(state));
        }
        // Both priorities are printed on every call, including their default 0, because an int has
        // no null to skip.
        sb.append(",");
        sb.append("writerPriority");
        sb.append("=");
        // The int is boxed so that it can go through the same objectToString call used for the
        // object fields.
        sb.append(objectToString(Integer.valueOf(writerPriority)));
        sb.append(",");
        sb.append("highestPriority");
        sb.append("=");
        sb.append(objectToString(Integer.valueOf(highestPriority)));
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }
    
    @Override
    public String toString(int length) {
        // The caller's limit is saved for the final trim. The working length only tracks the
        // budget passed to objectToString per value.
        int originalLength = length;
        String str;
        // Limits of 3 or less return an empty string, since the "..." marker alone needs 3
        // characters.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        str = "<DFWStateChangeMessage(";
        sb.append(str);
        length -= str.length();
        if (state != null) {
            sb.append("state");
            sb.append("=");
            // 6 is the length of "state=".
            length -= 6;
            str = objectToString(state, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        // Unlike the guarded fields, this comma and the priority below are always appended, so
        // their cost is always taken off the budget. This costs 1 for the comma and 15 for
        // "writerPriority=".
        length--;
        sb.append("writerPriority");
        sb.append("=");
        length -= 15;
        str = objectToString(Integer.valueOf(writerPriority), length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("highestPriority");
        sb.append("=");
        // 16 is the length of "highestPriority=".
        length -= 16;
        // The leftover budget, possibly zero or negative by now, is the limit passed for this
        // number's text.
        str = objectToString(Integer.valueOf(highestPriority), length);
        sb.append(str);
        length -= str.length();
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Text longer than the limit is cut to exactly originalLength characters. With a limit of
        // 25, 22 characters are kept and "..." is added. Shorter text is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }
}
