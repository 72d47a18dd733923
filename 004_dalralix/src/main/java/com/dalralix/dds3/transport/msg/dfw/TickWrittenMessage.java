/*
 * Reports a written tick as a protocol message carrying a destination string and a long time. It
 * is built from both values, copied from another instance, or created empty for subclasses and
 * same-package code. equals and hashCode extend the ProtocolMessage result with both fields; a
 * null destination equals only another null and hashes as 0. toString prints destination only when
 * it is not null, then time and any non-null inherited header values, and toString(int) yields the
 * same text capped to a width with a trailing "...".
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Links this message type to DirectInvocationHandlerTickWrittenMessage through the DirectHandler
 * annotation.
 */
@DirectHandler(DirectInvocationHandlerTickWrittenMessage.class)
public class TickWrittenMessage extends ProtocolMessage {

    /**
     * Fixed serialization version, kept stable so serialized instances stay readable after
     * recompiling.
     */
    private static final long serialVersionUID = 110999997974367596L;

    /**
     * destination may be null; equals, hashCode and both toString methods test for that before
     * using it.
     */
    private String destination;
    /**
     * time is a primitive long, so it is never absent and defaults to 0 when built through the
     * protected constructor.
     */
    private long time;

    /**
     * Accepts a null destination without complaint; both values go through the plain-assignment
     * setters.
     */
    public TickWrittenMessage(
        String destination,
        long time) {
        super();
        setDestination(destination);
        setTime(time);
    }


    protected TickWrittenMessage() {
        super();
    }


    /**
     * The copy keeps the same String object for destination. String is immutable and each instance
     * has its own fields, so later setter calls on either instance do not affect the other.
     */
    public TickWrittenMessage(TickWrittenMessage object) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses and rejects null; inherited header fields are
        // compared by super.equals first.
        if (!(o instanceof TickWrittenMessage)) return false;
        if (!super.equals(o)) return false;

        TickWrittenMessage that = (TickWrittenMessage) o;

        // Null-safe comparison: two null destinations are equal, and a null against a non-null is
        // unequal in either direction.
        if (this.destination != null ? !this.destination.equals(that.destination) : that.destination != null) {
            return false;
        }
        if (this.time != that.time) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeds the hash with the ProtocolMessage result and folds fields in the same order equals
        // compares them, so equal messages share a hash code.
        int result = super.hashCode();
        result = prime * result + (this.destination != null ? this.destination.hashCode() : 0);
        // Folds the long by XORing its high half into its low half; for time 0x100000002 the
        // result is 3.
        result = prime * result + (int) (this.time ^ (this.time >>> 32));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<TickWrittenMessage");
        sb.append("(");
        // When destination is null, the comma before time is still appended, so the text reads
        // <TickWrittenMessage(,time=...)>.
        if (this.destination != null) {
        sb.append("destination");
        sb.append("=");
        sb.append(objectToString(this.destination));
        }
        sb.append(",");
        sb.append("time");
        sb.append("=");
        sb.append(objectToString(this.time));
        // Each inherited header value is printed with a leading comma only when it is not null.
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

    /**
     * Builds the same text as toString() capped at length characters; a length of 3 or less
     * returns an empty string, leaving no room for the "..." marker.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // length becomes a running budget one above the requested width, reduced by each appended
        // piece and passed as the limit to each objectToString call; it can fall to zero or below.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<TickWrittenMessage";
        sb.append(str);
        length -= str.length();
        str = "(";
        sb.append(str);
        length -= str.length();
        // A null destination is skipped here too and so uses none of the budget.
        if (this.destination != null) {
        str = "destination";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.destination, length);
        sb.append(str);
        length -= str.length();
        }
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "time";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.time, length);
        sb.append(str);
        length -= str.length();
        if (this.getSynchRequestId() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "synchRequestId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getSynchRequestId(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getUserId() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "userId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getUserId(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getRequestId() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "requestId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getRequestId(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "accountLoginId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getAccountLoginId(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getSourceNode() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "sourceNode";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getSourceNode(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "sourceServiceType";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getSourceServiceType(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getTimestamp() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "timestamp";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getTimestamp(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getCounter() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "counter";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getCounter(), length);
        sb.append(str);
        length -= str.length();
        }
        str = ")>";
        sb.append(str);
        length -= str.length();
        // The cut uses originalLength: with length 10, setLength(7) keeps "<TickWr" and "..."
        // makes exactly 10 characters, since the class label alone is 19 characters long.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
