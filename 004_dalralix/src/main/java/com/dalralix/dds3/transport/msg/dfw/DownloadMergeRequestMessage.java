/*
 * Request message that carries a set of ISIN strings on top of the header values inherited from
 * ProtocolMessage. The copy constructor copies the set into a new HashSet. The getter and setter
 * pass the stored reference through unchanged. equals and hashCode add the set to the superclass
 * result. The two toString forms list the set first and then eight inherited header values, the
 * second one cut to a caller-given character count.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDownloadMergeRequestMessage.class)
public class DownloadMergeRequestMessage extends ProtocolMessage {
    /**
     * Java serialization compares this value when deserializing; changing it stops previously
     * serialized instances from loading.
     */
    private static final long serialVersionUID = 111000000299081353L;

    /**
     * Starts empty, but setIsins accepts null, so the methods below test it for null.
     */
    private Set<String> isins = new HashSet<>();

    public DownloadMergeRequestMessage() {
    }

    public DownloadMergeRequestMessage(DownloadMergeRequestMessage object) {
        super(object);
        // A null source set skips this branch and leaves the copy's own empty set, so the copy
        // then holds an empty set rather than null and is not equal to its source.
        if (object.isins != null) {
            this.isins = new HashSet<>();
            this.isins.addAll(object.isins);
        }
    }

    public Set<String> getIsins() {
        return isins;
    }

    /**
     * Stores the caller's set without copying, so later changes to it show up in this message.
     */
    public void setIsins(Set<String> isins) {
        this.isins = isins;
    }

    /**
     * Checks the inherited fields through super.equals before comparing the ISIN sets by content,
     * with two null sets counted as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadMergeRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DownloadMergeRequestMessage that = (DownloadMergeRequestMessage) o;
        if (isins != null ? !isins.equals(that.isins) : that.isins != null) {
            return false;
        }

        return true;
    }

    /**
     * Example: with isins null the result is 31 * super.hashCode() + 0; with a set it adds the sum
     * of its element hashes, so mutating the set changes the hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (isins != null ? isins.hashCode() : 0);
        return result;
    }

    /**
     * isins is the first entry, so when it is null the next present field follows the opening
     * parenthesis directly, comma included; null fields are left out with their names.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DownloadMergeRequestMessage(");
        if (isins != null) {
            sb.append("isins");
            sb.append("=");
            sb.append(objectToString(isins));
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
     * Same text as toString(), each value rendered with the remaining budget by objectToString,
     * and the whole cut to exactly length characters ending in "..." when longer; budgets of three
     * or fewer give an empty string.
     */
    public String toString(int length) {
        final int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<DownloadMergeRequestMessage(";
        sb.append(str);
        // The header is 29 characters, so a requested length below 29 always ends in the cut
        // below.
        length -= str.length();
        if (isins != null) {
            sb.append("isins");
            sb.append("=");
            // 6 is the length of "isins=", keeping the budget in step with what was appended.
            length -= 6;
            str = objectToString(isins, length);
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
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Example: toString(20) builds more than 20 characters, is cut to its first 17 and gets
        // "...", giving "<DownloadMergeReq..." of exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
