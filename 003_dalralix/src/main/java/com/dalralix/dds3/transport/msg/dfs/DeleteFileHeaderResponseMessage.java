/*
 * Defines the response message for a file-header delete as a subclass of
 * AbstractStorageResponseMessage that adds no state of its own, so all data lives in inherited
 * fields. Equality and hashing defer fully to the superclass, with only a type check added. The
 * two toString variants read the inherited getters in a fixed order and skip null values. The
 * length-bounded variant passes a shrinking character budget to objectToString and then clips the
 * assembled text, so callers get output no longer than the budget they asked for.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Names DirectInvocationHandlerDeleteFileHeaderResponseMessage through the DirectHandler
 * annotation, so renaming either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerDeleteFileHeaderResponseMessage.class)
public class DeleteFileHeaderResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Fixes the Java serialization version; changing it makes instances serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 110999999408021903L;

    public DeleteFileHeaderResponseMessage() {
    }

    /**
     * Copy constructor that only delegates to the superclass, because this class declares no
     * fields of its own to copy.
     */
    public DeleteFileHeaderResponseMessage(DeleteFileHeaderResponseMessage object) {
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so a null argument returns false here without any further
        // checks.
        if (!(o instanceof DeleteFileHeaderResponseMessage)) return false;
        // Inherited state decides equality; two instances of this type are equal exactly when the
        // superclass comparison says so.
        if (!super.equals(o)) return false;

        DeleteFileHeaderResponseMessage that = (DeleteFileHeaderResponseMessage) o;

        // With no own fields, nothing more needs comparing once the type and superclass checks
        // pass.
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the superclass hash unchanged, which keeps hashCode consistent with equals
        // because neither adds any state.
        int _result = super.hashCode();
        return _result;
    }

    @Override
    public String toString() {
        // Fields appear in a fixed order, responseResult first, then serverVersion and the
        // remaining inherited header values; any null value is omitted entirely.
        StringBuilder sb = new StringBuilder();
        sb.append("<DeleteFileHeaderResponseMessage(");
        // The first field has no leading comma, while each later field writes its own comma before
        // its name.
        if (getResponseResult() != null) {
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(getResponseResult()));
        }
        if (getServerVersion() != null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(getServerVersion()));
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
        // The closing ")>" is always written, so even a message with every field null prints as
        // "<DeleteFileHeaderResponseMessage()>".
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds a string representation limited to the given length, cut off with "..." when longer.
     */
    @Override
    public String toString(int length) {
        // Keeps the requested maximum, because length is used as a running budget and is reduced
        // as text is added.
        int originalLength = length;
        // A budget of three or less yields an empty string, so the later setLength(originalLength
        // - 3) always leaves at least one character and never gets a negative argument, which
        // StringBuilder would reject with an exception.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the requested maximum before the header and field
        // costs are subtracted.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<DeleteFileHeaderResponseMessage(";
        sb.append(str);
        // The header "<DeleteFileHeaderResponseMessage(" is 33 characters long, so a budget of 40
        // drops to 41 - 33 = 8 here.
        length -= str.length();
        if (getResponseResult() != null) {
            sb.append("responseResult");
            sb.append("=");
            // Subtracts the label cost, 15 characters for "responseResult=", before the value is
            // rendered; every later block does the same with its own label length.
            length -= 15;
            // objectToString gets whatever budget remains, and that value can already be zero or
            // negative once the header and labels have used it up.
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getServerVersion() != null) {
            sb.append("serverVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getServerVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Final clip: for example, a request for 40 characters that produces 55 keeps the first 37
        // and appends "...", returning exactly 40; shorter output is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
