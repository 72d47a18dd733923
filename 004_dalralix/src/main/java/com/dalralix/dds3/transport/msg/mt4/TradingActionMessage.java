/*
 * Carries a notes string and a byte mode on top of the ProtocolMessage fields, and gives the
 * message value equality and two text forms. The copy constructor passes the source to the
 * ProtocolMessage copy constructor first, then copies both fields. equals and hashCode both
 * combine the superclass result with notes and mode, so messages that are equal also hash alike.
 * toString lists notes and mode, then each non-null inherited field. toString(int) builds the same
 * text while tracking a shrinking size budget, then cuts the result to the requested size with a
 * trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerTradingActionMessage.class)
public class TradingActionMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999928429783L;
    private String notes;
    /**
     * Starts at -1, so a message from the no-arg constructor that never gets setMode compares,
     * hashes and prints with mode -1.
     */
    private byte mode = -1;

    public TradingActionMessage() {
    }

    /**
     * Inherited state is copied by the super call before notes and mode; notes is a shared String
     * reference, which is harmless because Strings are immutable.
     */
    public TradingActionMessage(TradingActionMessage object) {
        super(object);
        this.notes = object.notes;
        this.mode = object.mode;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    /**
     * Checks run in this order: identity, then type, then superclass fields, then notes
     * (null-safe: two nulls match), then mode; the instanceof test also accepts subclass
     * instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TradingActionMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        final TradingActionMessage that = (TradingActionMessage) o;

        if (notes != null ? !notes.equals(that.notes) : that.notes != null) {
            return false;
        }
        if (mode != that.mode) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same fields as equals, and the byte is sign-extended when added, e.g. superclass
     * hash h, null notes and mode -1 give 31*(31*h + 0) + (-1) = 961*h - 1.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (notes != null ? notes.hashCode() : 0);
        result = prime * result + mode;
        return result;
    }

    /**
     * notes appears only when non-null, but the comma before mode is always written, so null notes
     * prints as "<TradingActionMessage(,mode=-1" for a default mode; each inherited field follows
     * only when non-null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<TradingActionMessage(");
        if (notes != null) {
            sb.append("notes").append("=").append(objectToString(notes));
        }
        sb.append(",");
        sb.append("mode").append("=").append(objectToString(Byte.valueOf(mode)));
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns the same layout as toString(), capped at the given number of characters; `length` is
     * the remaining budget, reduced by every literal and value appended and handed to each
     * objectToString call.
     */
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less yields an empty string, which also keeps originalLength - 3 at one
        // or more for the setLength call below.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<TradingActionMessage(";
        sb.append(str);
        length -= str.length();
        if (notes != null) {
            sb.append("notes").append("=");
            length -= "notes".length() + 1;
            str = objectToString(notes, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("mode").append("=");
        length -= "mode".length() + 1;
        str = objectToString(Byte.valueOf(mode), length);
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= "synchRequestId".length() + 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= "userId".length() + 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= "requestId".length() + 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= "accountLoginId".length() + 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= "sourceNode".length() + 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= "sourceServiceType".length() + 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= "timestamp".length() + 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= "counter".length() + 1;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The cap is applied once at the end: with originalLength 20, the 22-character prefix
        // alone overflows, so the first 17 characters are kept and "..." is added, giving exactly
        // 20; text that already fits is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
