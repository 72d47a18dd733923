/*
 * Request message carrying one set of strings named isins, on top of the request, user, node,
 * timestamp and counter fields inherited from ProtocolMessage. Callers fill the set through
 * setIsins or the copy constructor. equals and hashCode extend the parent's versions with the set.
 * toString lists every non-null field, and toString(int) renders the same fields within a
 * character budget and cuts the result to that size.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Links this message type to the named handler class through the annotation; renaming or removing
 * that class breaks compilation here.
 */
@DirectHandler(DirectInvocationHandlerDownloadSplitRequestMessage.class)
public class DownloadSplitRequestMessage extends ProtocolMessage {

    /**
     * Serialization version: a stream written with another value is rejected on deserialization.
     */
    private static final long serialVersionUID = 111000002031772139L;
    /**
     * Starts as an empty set, so a new request never holds null. Null appears only if
     * setIsins(null) is called, and every method below checks for it.
     */
    private Set<String> isins = new HashSet<String>();

    public DownloadSplitRequestMessage() {
        super();
    }

    /**
     * Copies the inherited state through super(object), then rebuilds the set as a new HashSet
     * with the same strings, so adding to or removing from the copy's set leaves the source
     * unchanged.
     */
    public DownloadSplitRequestMessage(DownloadSplitRequestMessage object) {
        super(object);
        // The field initializer has already run after super(object), so a null source set leaves
        // the copy with an empty set.
        if (object.isins != null) {
            this.isins = new HashSet<String>();
            this.isins.addAll(object.isins);
        }
    }

    /**
     * Returns the live set; callers that modify it modify this request.
     */
    public Set<String> getIsins() {
        return this.isins;
    }

    /**
     * Keeps the caller's set itself, not a copy, and accepts null.
     */
    public void setIsins(Set<String> isins) {
        this.isins = isins;
    }

    @Override
    public boolean equals(Object o) {
        // self check
        if (this == o) {
            return true;
        }

        // The instanceof check lets subclass instances pass.
        if (!(o instanceof DownloadSplitRequestMessage)) {
            return false;
        }

        // Inherited fields must match first; only then is the set compared.
        if (!super.equals(o)) {
            return false;
        }

        DownloadSplitRequestMessage that = (DownloadSplitRequestMessage)o;

        // Null matches only null, and set comparison ignores order, so {"A","B"} equals {"B","A"}.
        if (this.isins != null ? !this.isins.equals(that.isins) : that.isins != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Combines the parent's hash with the set's hash as 31*result+h, with null counting as 0,
        // matching exactly what equals compares. A parent hash of 2 and a set hash of 7 give
        // 31*2+7 = 69.
        int result = super.hashCode();
        result = prime * result + (this.isins != null ? this.isins.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<DownloadSplitRequestMessage(");

        // The set is written first with no leading comma; each later non-null field is preceded by
        // one.
        if (isins != null) {
            sb.append("isins");
            sb.append("=");
            sb.append(objectToString(this.isins));
        }

        // Inherited fields follow in a fixed order, each read through its getter and skipped when
        // null.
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
     * in case length of string more then parameter 'length' output string will be cut to this amount of chars, ending with "..."
     */
    public String toString(int length) {
        int originalLength = length;

        // Limits of 3 or less return an empty string, since the "..." marker alone needs three
        // characters.
        if (length <= 3) {
            return "";
        }

        int otherParametersSeparator = 1;
        int closeTokenLength = 2;
        // Budget begins one above the limit and shrinks as text is appended; the remainder is the
        // allowance passed to each objectToString call.
        length = length + 1;

        StringBuilder sb = new StringBuilder();
        String str = "<DownloadSplitRequestMessage(";
        sb.append(str);
        // The header uses 29 characters, so a limit of 40 leaves 41-29 = 12 before the isins label
        // and "=" take 6 more, offering 6 to the set's text.
        length = length - str.length();

        if (isins != null) {
            sb.append("isins");
            sb.append("=");
            length = length - "isins".length() - "=".length();
            // The set's rendering is bounded by the remaining budget, so later fields may get
            // little or negative allowance after a long set.
            str = objectToString(this.isins, length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - "synchRequestId".length() - "=".length();
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getUserId() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("userId");
            sb.append("=");
            length = length - "userId".length() - "=".length();
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("requestId");
            sb.append("=");
            length = length - "requestId".length() - "=".length();
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - "accountLoginId".length() - "=".length();
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("sourceNode");
            sb.append("=");
            length = length - "sourceNode".length() - "=".length();
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - "sourceServiceType".length() - "=".length();
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("timestamp");
            sb.append("=");
            length = length - "timestamp".length() - "=".length();
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getCounter() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("counter");
            sb.append("=");
            length = length - "counter".length() - "=".length();
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }

        sb.append(")>");
        length = length - closeTokenLength;

        // Final cap: output longer than the limit is cut to the limit minus 3 and ends with "...".
        // A limit of 40 always yields at most 40 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
