/*
 * Carries a set of DisclaimerFilter values in a protocol request, and also provides value equality
 * and bounded text output. The @DirectHandler annotation names the handler class that reads and
 * writes its fields by id. The copy constructor makes its own set, while the getter and setter
 * share the caller's set. equals and hashCode both combine the inherited state with the filter
 * set. The two toString methods print the filters first and then the inherited fields that are not
 * null, and the sized version also keeps to a character limit.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDisclaimerDetailsFilterRequestMessage.class)
public class DisclaimerDetailsFilterRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000001875086324L;


    /**
     * Starts as an empty set, so a new message has no filters but not null. setFilters can still
     * make it null.
     */
    private Set<DisclaimerFilter> filters = new HashSet<DisclaimerFilter>();

    public DisclaimerDetailsFilterRequestMessage() {
    }

    /**
     * Copies the set container but not the DisclaimerFilter elements, so the copy and the source
     * share the same element objects. If the source set is null, this object keeps the empty set
     * from the field initializer, because the initializer runs before this body.
     */
    public DisclaimerDetailsFilterRequestMessage(DisclaimerDetailsFilterRequestMessage object) {
        super(object);
        if (object.filters != null) {
            this.filters = new HashSet<DisclaimerFilter>();
                this.filters.addAll(object.filters);
        }
    }

    /**
     * Returns the stored set itself, so changes made by the caller also change this message.
     */
    public Set<DisclaimerFilter> getFilters() {
        return filters;
    }

    /**
     * Stores the given reference without copying it, and null is accepted.
     */
    public void setFilters(Set<DisclaimerFilter> filters) {
        this.filters = filters;
    }

    /**
     * Because of the instanceof test, a subclass instance can be equal. super.equals compares the
     * inherited fields, and the filters are compared with Set.equals, so order does not matter but
     * content does.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisclaimerDetailsFilterRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DisclaimerDetailsFilterRequestMessage that = (DisclaimerDetailsFilterRequestMessage) o;
        if (this.filters != null ? !this.filters.equals(that.filters) : that.filters != null) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same state as equals: 31 times the inherited hash plus the hash of the set, or 0
     * when it is null. Equal messages therefore hash the same.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.filters != null) ? this.filters.hashCode() : 0);
        return result;
    }

    /**
     * Fields with a null value are left out. Each field after filters is written with a leading
     * comma, and the result ends with ")>".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DisclaimerDetailsFilterRequestMessage(");
        if (filters != null) {
            sb.append("filters");
            sb.append("=");
            sb.append(objectToString(filters));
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
     * Limits the output to maxCharactersCount characters. A limit of 3 or less returns an empty
     * string, because the cut below calls setLength(max - 3), which would throw for a negative
     * length.
     */
    public String toString(int maxCharactersCount) {
        int currentBufferLength = maxCharactersCount;
        if (maxCharactersCount <= 3) {
            return "";
        }
        // The budget starts one above the limit. The 39-character prefix is then taken off it, and
        // each field takes off its name plus "=", plus one for the comma. The remainder is passed
        // to objectToString as the room left for that value.
        currentBufferLength++;
        StringBuilder sb = new StringBuilder();
        String val = null;
        val = "<DisclaimerDetailsFilterRequestMessage(";
        sb.append(val);
        currentBufferLength -= val.length();
        if (filters != null) {
            sb.append("filters");
            sb.append("=");
            // 8 is the length of "filters=".
            currentBufferLength -= 8;
            val = objectToString(filters, currentBufferLength);
            sb.append(val);
            currentBufferLength -= val.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            currentBufferLength--;
            sb.append("synchRequestId");
            sb.append("=");
            // 14 letters of "synchRequestId" plus "=" give 15; the other fields below follow the
            // same rule.
            currentBufferLength -= 15;
            val = objectToString(getSynchRequestId(), currentBufferLength);
            sb.append(val);
            currentBufferLength -= val.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            currentBufferLength--;
            sb.append("userId");
            sb.append("=");
            currentBufferLength -= 7;
            val = objectToString(getUserId(), currentBufferLength);
            sb.append(val);
            currentBufferLength -= val.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            currentBufferLength--;
            sb.append("requestId");
            sb.append("=");
            currentBufferLength -= 10;
            val = objectToString(getRequestId(), currentBufferLength);
            sb.append(val);
            currentBufferLength -= val.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            currentBufferLength--;
            sb.append("accountLoginId");
            sb.append("=");
            currentBufferLength -= 15;
            val = objectToString(getAccountLoginId(), currentBufferLength);
            sb.append(val);
            currentBufferLength -= val.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            currentBufferLength--;
            sb.append("sourceNode");
            sb.append("=");
            currentBufferLength -= 11;
            val = objectToString(getSourceNode(), currentBufferLength);
            sb.append(val);
            currentBufferLength -= val.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            currentBufferLength--;
            sb.append("sourceServiceType");
            sb.append("=");
            currentBufferLength -= 18;
            val = objectToString(getSourceServiceType(), currentBufferLength);
            sb.append(val);
            currentBufferLength -= val.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            currentBufferLength--;
            sb.append("timestamp");
            sb.append("=");
            currentBufferLength -= 10;
            val = objectToString(getTimestamp(), currentBufferLength);
            sb.append(val);
            currentBufferLength -= val.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            currentBufferLength--;
            sb.append("counter");
            sb.append("=");
            currentBufferLength -= 8;
            val = objectToString(getCounter(), currentBufferLength);
            sb.append(val);
            currentBufferLength -= val.length();
        }
        sb.append(")>");
        currentBufferLength -= 2;
        // Keeps the result at exactly the limit: with max 50 and an 80-character build, the
        // builder is cut to 47 characters and "..." is added, giving 50.
        if (sb.length() > maxCharactersCount) {
            sb.setLength(maxCharactersCount - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
