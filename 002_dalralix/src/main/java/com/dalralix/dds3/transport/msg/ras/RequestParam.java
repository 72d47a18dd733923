/*
 * A protocol message holding one indexed parameter: an int position, a Serializable value and an
 * int type code, along with the inherited request metadata. The copy constructor, equals and
 * hashCode all cover these three fields, and equals and hashCode defer to the superclass for the
 * rest. toString and toString(int) render the fields in a fixed order: index and type are
 * primitives and always appear, while the value and the inherited fields appear only when
 * non-null. The bounded form trims its output to the requested length and ends it with "...".
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.io.Serializable;

@DirectHandler(DirectInvocationHandlerRequestParam.class)
public class RequestParam extends ProtocolMessage
{
    /**
     * Serialization id; changing it makes previously serialized instances unreadable by standard
     * Java deserialization.
     */
    private static final long serialVersionUID = 111000000424677998L;
    private int index;
    /**
     * Any Serializable object; the message's equality and hashing rely on this object's own equals
     * and hashCode.
     */
    private Serializable value;
    private int type;

    /**
     * Values go through the setters, none of which check their input, so any index or type is
     * accepted, including negative ones.
     */
    public RequestParam(int index, Serializable value, int type) {
        this.setIndex(index);
        this.setValue(value);
        this.setType(type);
    }

    /**
     * Leaves index and type at 0 and value null.
     */
    protected RequestParam() {
    }

    /**
     * The value is shared by reference with the source, so a mutable value changed in place shows
     * up in both messages.
     */
    public RequestParam(RequestParam object) {
        super(object);
        this.index = object.index;
        this.value = object.value;
        this.type = object.type;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setValue(final Serializable value) {
        this.value = value;
    }

    public Serializable getValue() {
        return value;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RequestParam)) return false;
        if (!super.equals(o)) return false;

        RequestParam that = (RequestParam) o;

        // The primitives are compared directly; the value is compared with its own equals after a
        // null check.
        if (this.index != that.index) return false;
        if (this.value != null ? !this.value.equals(that.value) : that.value != null) return false;
        if (this.type != that.type) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // index and type feed in as raw ints. Example: with superclass hash h, index 2, a null
        // value and type 1, the result is ((h*31+2)*31+0)*31+1.
        result = prime * result + this.index;
        result = prime * result + (this.value != null ? this.value.hashCode() : 0);
        result = prime * result + this.type;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("RequestParam");
        sb.append("(");

        // index needs no null check and is always printed, so it takes the first slot without a
        // comma.
        sb.append("index");
        sb.append("=");
        sb.append(objectToString(this.index));

        if (this.value != null) {
            sb.append(",");
            sb.append("value");
            sb.append("=");
            sb.append(objectToString(this.value));
        }

        // type is always printed with its comma, whether or not a value was written before it.
        sb.append(",");
        sb.append("type");
        sb.append("=");
        sb.append(objectToString(this.type));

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
        int originalLength = length;
        String str;
        // A budget of three or less cannot hold the "..." marker, so an empty string is returned.
        if (length <= 3) {
            return "";
        }
        ++length; // to count last shift in trim

        StringBuilder sb = new StringBuilder();

        str = "<RequestParam(";
        sb.append(str);
        // "<RequestParam(" is 14 characters.
        length -= str.length();

        sb.append("index");
        sb.append("=");
        // 6 is the length of "index="; the value block uses 6 for "value=" plus 1 for its comma,
        // and type uses 5 for "type=" plus 1.
        length -= 6;
        str = objectToString(this.index, length);
        sb.append(str);
        length -= str.length();

        if (this.value != null) {
            sb.append(",");
            --length;
            sb.append("value");
            sb.append("=");
            length -= 6;
            str = objectToString(this.value, length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(",");
        --length;
        sb.append("type");
        sb.append("=");
        length -= 5;
        // Example: a budget of 30 leaves 31-14-6 = 11 for index. If index renders as "2" and value
        // is null, then 11-1-1-5 = 4 remain for type.
        str = objectToString(this.type, length);
        sb.append(str);
        length -= str.length();

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getUserId() != null) {
            sb.append(",");
            --length;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            --length;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            --length;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            --length;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            --length;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getCounter() != null) {
            sb.append(",");
            --length;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2; // ")>".length

        // Overflowing text is cut to the original budget minus 3 and then "..." is appended, so
        // the result is exactly as long as the budget. Shorter text is returned unchanged.
        if (sb.length() > originalLength) { // too long
            sb.setLength(originalLength - 3); // leave room for three dots
            sb.append("...");
        }
        return sb.toString();
    }
}
