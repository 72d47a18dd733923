/*
 * Holds a response payload on top of the fields inherited from ProtocolMessage: a ResponseResult,
 * a text message, a set of IsinChangeMessage objects and two sets of strings. The copy constructor
 * duplicates the three sets into new HashSets but shares their elements. Getters and setters pass
 * the stored set references through unchanged, so callers and the message share live sets. equals
 * and hashCode combine the superclass result with null-safe checks of all five own fields. Both
 * toString forms render the five own fields and then eight inherited header values in a fixed
 * order, and the second cuts the text to a caller-given character count.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDownloadIsinChangeResponseMessage.class)
public class DownloadIsinChangeResponseMessage extends ProtocolMessage {

    /**
     * Java serialization compares this value when deserializing, so changing it stops instances
     * serialized under the old value from loading.
     */
    private static final long serialVersionUID = 110999999239708960L;

    private ResponseResult responseResult;
    private String message;
    /**
     * The sets start empty, but the setters accept null, so every method below still tests each
     * set for null.
     */
    private Set<IsinChangeMessage> isinChanges = new HashSet<>();
    private Set<String> noActionProvided = new HashSet<>();
    private Set<String> notParsed = new HashSet<>();

    public DownloadIsinChangeResponseMessage() {
    }

    /**
     * Copies are one level deep: the new HashSets hold the same element objects, so an
     * IsinChangeMessage changed through the copy is changed in the source too.
     */
    public DownloadIsinChangeResponseMessage(DownloadIsinChangeResponseMessage object) {
        super(object);
        this.responseResult = object.responseResult;
        this.message = object.message;
        // When a source set is null this branch is skipped and the copy keeps its own empty set,
        // so the copy holds an empty set where the source held null and equals then reports them
        // unequal.
        if (object.isinChanges != null) {
            this.isinChanges = new HashSet<>();
            this.isinChanges.addAll(object.isinChanges);
        }
        if (object.noActionProvided != null) {
            this.noActionProvided = new HashSet<>();
            this.noActionProvided.addAll(object.noActionProvided);
        }
        if (object.notParsed != null) {
            this.notParsed = new HashSet<>();
            this.notParsed.addAll(object.notParsed);
        }
    }

    public ResponseResult getResponseResult() {
        return responseResult;
    }

    public void setResponseResult(ResponseResult responseResult) {
        this.responseResult = responseResult;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Set<IsinChangeMessage> getIsinChanges() {
        return isinChanges;
    }

    /**
     * The given set is stored as is, without copying, so later changes made by the caller show up
     * in this message.
     */
    public void setIsinChanges(Set<IsinChangeMessage> isinChanges) {
        this.isinChanges = isinChanges;
    }

    public Set<String> getNoActionProvided() {
        return noActionProvided;
    }

    public void setNoActionProvided(Set<String> noActionProvided) {
        this.noActionProvided = noActionProvided;
    }

    public Set<String> getNotParsed() {
        return notParsed;
    }

    public void setNotParsed(Set<String> notParsed) {
        this.notParsed = notParsed;
    }

    /**
     * Accepts any subclass instance, checks the inherited fields through super.equals first, then
     * compares each own field, treating two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadIsinChangeResponseMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DownloadIsinChangeResponseMessage that = (DownloadIsinChangeResponseMessage) o;
        if (responseResult != null ? !responseResult.equals(that.responseResult) : that.responseResult != null) {
            return false;
        }
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        // HashSet equality compares contents regardless of order, so two messages built from the
        // same changes in any order are equal.
        if (isinChanges != null ? !isinChanges.equals(that.isinChanges) : that.isinChanges != null) {
            return false;
        }
        if (noActionProvided != null ? !noActionProvided.equals(that.noActionProvided)
                : that.noActionProvided != null) {
            return false;
        }
        if (notParsed != null ? !notParsed.equals(that.notParsed) : that.notParsed != null) {
            return false;
        }

        return true;
    }

    /**
     * Mixes the superclass hash with each own field in order using the multiplier 31, with 0 for a
     * null field; the set hashes are sums of element hashes, so changing a set's contents while
     * the message sits in a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (responseResult != null ? responseResult.hashCode() : 0);
        result = prime * result + (message != null ? message.hashCode() : 0);
        result = prime * result + (isinChanges != null ? isinChanges.hashCode() : 0);
        result = prime * result + (noActionProvided != null ? noActionProvided.hashCode() : 0);
        result = prime * result + (notParsed != null ? notParsed.hashCode() : 0);
        return result;
    }

    /**
     * Null fields are left out entirely, name included; each present value is formatted by the
     * inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DownloadIsinChangeResponseMessage(");
        if (responseResult != null) {
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(responseResult));
        }
        if (message != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(message));
        }
        if (isinChanges != null) {
            sb.append(",");
            sb.append("isinChanges");
            sb.append("=");
            sb.append(objectToString(isinChanges));
        }
        if (noActionProvided != null) {
            sb.append(",");
            sb.append("noActionProvided");
            sb.append("=");
            sb.append(objectToString(noActionProvided));
        }
        if (notParsed != null) {
            sb.append(",");
            sb.append("notParsed");
            sb.append("=");
            sb.append(objectToString(notParsed));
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
     * Builds the same text as toString(), passing the remaining budget to objectToString for each
     * value, then cuts the result to exactly length characters ending in "..." if it came out
     * longer.
     */
    public String toString(int length) {
        final int originalLength = length;
        // Budgets of three or fewer give an empty string, which also keeps the later
        // setLength(originalLength - 3) from getting a negative argument.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the requested length; it only feeds objectToString,
        // while the final cut uses originalLength.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<DownloadIsinChangeResponseMessage(";
        sb.append(str);
        // The header is 35 characters, so for toString(30) the budget is already 31 - 35 = -4
        // before any field is added.
        length -= str.length();
        if (responseResult != null) {
            sb.append("responseResult");
            sb.append("=");
            // Each subtracted constant is the field name plus "=" (14 + 1 here), so the budget
            // falls by exactly what was appended.
            length -= 15;
            str = objectToString(responseResult, length);
            sb.append(str);
            length -= str.length();
        }
        if (message != null) {
            sb.append(",");
            length--;
            sb.append("message");
            sb.append("=");
            length -= 8;
            str = objectToString(message, length);
            sb.append(str);
            length -= str.length();
        }
        if (isinChanges != null) {
            sb.append(",");
            length--;
            sb.append("isinChanges");
            sb.append("=");
            length -= 12;
            str = objectToString(isinChanges, length);
            sb.append(str);
            length -= str.length();
        }
        if (noActionProvided != null) {
            sb.append(",");
            length--;
            sb.append("noActionProvided");
            sb.append("=");
            length -= 17;
            str = objectToString(noActionProvided, length);
            sb.append(str);
            length -= str.length();
        }
        if (notParsed != null) {
            sb.append(",");
            length--;
            sb.append("notParsed");
            sb.append("=");
            length -= 10;
            str = objectToString(notParsed, length);
            sb.append(str);
            length -= str.length();
        }
        // The eight inherited values follow through their getters in the same order as in
        // toString().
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
        // Example: toString(30) always overshoots because the header alone is 35 characters, so
        // the text is cut to its first 27 characters and "..." is added, giving
        // "<DownloadIsinChangeResponse..." of exactly 30.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
