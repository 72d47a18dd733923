/*
 * Holds a map of Integer keys to String values and a ucn string on top of the ProtocolMessage
 * fields, and renders all of them as text for logging. The copy constructor, equals and hashCode
 * each work on the same two local fields and pass the inherited state to ProtocolMessage through
 * super. toString() lists every non-null field. toString(int) builds the same text while counting
 * down a character budget, then cuts the result to the requested width. The annotation names the
 * handler class that the binary transport uses for direct field access.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerDCBranchMessage.class)
public class DCBranchMessage extends ProtocolMessage {
    private static final long serialVersionUID = 111000001994261686L;
    /**
     * Starts as an empty HashMap, so a new message already has a usable map. It becomes null only
     * through setDcBranch(null), which is why every method below checks for null.
     */
    private Map<Integer, String> dcBranch = new HashMap<Integer, String>();
    private String ucn;

    public DCBranchMessage() {
    }

    /**
     * Copies the inherited fields through super, then puts the source entries into a new HashMap,
     * so a later put on either message does not show in the other. Keys and values are shared. If
     * the source map is null, this copy keeps the empty map from the field initializer rather than
     * null.
     */
    public DCBranchMessage(
        DCBranchMessage object) {
        super(object);

        if (object.dcBranch != null) {
            this.dcBranch = new HashMap<Integer, String>();
            this.dcBranch.putAll(object.dcBranch);
        }

        // String is immutable, so sharing the reference is enough.
        this.ucn = object.ucn;
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter this message and its
     * equals and hashCode results.
     */
    public Map<Integer, String> getDcBranch() {
        return dcBranch;
    }

    /**
     * Stores the caller's map by reference, null included.
     */
    public void setDcBranch(
        Map<Integer, String> dcBranch) {
        this.dcBranch = dcBranch;
    }

    public String getUcn() {
        return ucn;
    }

    public void setUcn(
        String ucn) {
        this.ucn = ucn;
    }

    @Override
    public boolean equals(
        Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rather than a class comparison, so an instance of a subclass can pass this
        // check.
        if (!(o instanceof DCBranchMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DCBranchMessage that = (DCBranchMessage) o;
        // Each local field matches when both sides are null or when equals holds between them. The
        // inherited fields have already been checked by super.equals.
        if (this.dcBranch != null ? !this.dcBranch.equals(that.dcBranch) : that.dcBranch != null) {
            return false;
        }
        if (this.ucn != null ? !this.ucn.equals(that.ucn) : that.ucn != null) {
            return false;
        }

        return true;
    }

    /**
     * Combines the fields that equals compares, using multiplier 31 and counting a null field as
     * 0. Example: with both fields null and super.hashCode() = s, the result is 31*(31*s+0)+0 =
     * 961*s, which wraps on int overflow.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (dcBranch == null ? 0 : dcBranch.hashCode());
        result = prime * result + (ucn == null ? 0 : ucn.hashCode());
        return result;
    }

    /**
     * Appends name=value for each non-null field in a fixed order, local fields first and then
     * inherited values read through their getters. Every field except dcBranch is preceded by a
     * comma.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DCBranchMessage(");

        if (this.dcBranch != null) {
            sb.append("dcBranch");
            sb.append("=");
            sb.append(objectToString(this.dcBranch));
        }
        if (this.ucn != null) {
            sb.append(",");
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(this.ucn));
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
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same layout as toString(). length holds the characters still unspent, and each value is
     * rendered with objectToString(value, length), so that value can be sized to the space left.
     */
    public String toString(
        int length) {
        int originalLength = length;
        // A width of 3 or less returns an empty string, leaving no room for anything beside the
        // three-character ellipsis.
        if (length <= 3) {
            return "";
        }
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<DCBranchMessage(";
        sb.append(str);
        length = length - str.length();
        if (this.dcBranch != null) {
            sb.append("dcBranch");
            sb.append("=");
            // 9 is the length of "dcBranch=" just appended. Each later block subtracts 1 for its
            // comma and then the length of its own name plus "=", for example 4 for "ucn=".
            length = length - 9;
            str = objectToString(this.dcBranch, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.ucn != null) {
            sb.append(",");
            length = length - 1;
            sb.append("ucn");
            sb.append("=");
            length = length - 4;
            str = objectToString(this.ucn, length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter");
            sb.append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // The running budget only shapes the values; this check is what enforces the width.
        // Example: toString(10) always holds at least the 17-character "<DCBranchMessage(" plus
        // ")>". The builder is therefore cut to 7 characters and "..." is added, giving
        // "<DCBran...", exactly 10 long.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
