/*
 * Request message holding one instruments string on top of the fields of AbstractDFSMessage. The
 * copy constructor, equals and hashCode each deal with the superclass part before instruments, so
 * equality needs both the inherited state and the instruments text to match. toString prints
 * instruments and then each non-null inherited field in a fixed order. toString(int) produces the
 * same text while charging every piece against a character budget, and finally trims it to the
 * requested size.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Points at DirectInvocationHandlerLastTickRequestMessage by class literal, so the two names must
 * be kept in step for the code to compile.
 */
@DirectHandler(value = DirectInvocationHandlerLastTickRequestMessage.class)
public class LastTickRequestMessage extends AbstractDFSMessage {

    /**
     * Fixed serialization ID; altering it breaks reading of instances serialized before the
     * change.
     */
    private static final long serialVersionUID = 110999998488438574L;

    /**
     * Kept exactly as the caller set it, with no parsing or checking here; null leaves it out of
     * both toString forms.
     */
    private String instruments;


    public LastTickRequestMessage() {
    }

    /**
     * Superclass fields are copied first; the String is shared, which is harmless to later changes
     * because Java strings are immutable.
     */
    public LastTickRequestMessage(LastTickRequestMessage object) {
        super(object);
        this.instruments = object.instruments;
    }

    public String getInstruments() {
        return instruments;
    }

    public void setInstruments(String instruments) {
        this.instruments = instruments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also lets subclass instances through and rejects null.
        if (!(o instanceof LastTickRequestMessage)) return false;
        if (!super.equals(o)) return false;

        LastTickRequestMessage that = (LastTickRequestMessage) o;

        // Two null values match, while null against a non-null string does not.
        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Superclass hash combined with instruments by the 31 multiplier, with 0 for null, keeping
        // hashCode consistent with equals.
        _result = 31 * _result + (instruments != null ? instruments.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Unlike the storage response, the superclass here supplies no responseResult or
        // serverVersion, so the list runs from instruments straight to userName.
        sb.append("<LastTickRequestMessage(");
        if (this.instruments != null) {
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(this.instruments));
        }
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    // Builds the description within the given length, cutting it off with "..." when it is longer.
    @Override
    public String toString(int length) {
        int originalLength = length;
        // No room for text and "...", so any length of three or less returns "".
        if (length <= 3) {
            return "";
        }
        // The budget is one above the requested length and only steers the value formatting; the
        // trim below decides the final size.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<LastTickRequestMessage(";
        sb.append(str);
        // The prefix is 24 characters, so toString(10) leaves a budget of 11 - 24 = -13 before any
        // field.
        length -= str.length();
        if (this.instruments != null) {
            sb.append("instruments");
            sb.append("=");
            // 12 is "instruments" (eleven letters) plus '='.
            length -= 12;
            // The value is formatted with the remaining budget as its length argument, and its
            // real length is then charged.
            str = objectToString(this.instruments, length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            // Every field after the first is charged one more for its leading comma.
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // A text longer than requested is cut to originalLength - 3 characters plus "..."; with
        // every field null, toString(10) gives "<LastTi...".
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
