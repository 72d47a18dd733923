/*
 * Wraps a set of isin strings in a ProtocolMessage with value equality and two text forms. The
 * copy constructor gives the copy its own set, while the getter and setter share the live set with
 * the caller. The text forms write the set first and then the inherited fields; the second form is
 * cut to a length the caller gives.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDownloadIsinChangeRequestMessage.class)
public class DownloadIsinChangeRequestMessage extends ProtocolMessage {

	/**
	 * Java serialization compares this identifier when deserializing, so changing it makes earlier
	 * serialized forms unreadable.
	 */
	private static final long serialVersionUID = 111000000964002462L;
	
    /**
     * Empty by default, so the field is null only after setIsins(null); duplicates are dropped and
     * order is not kept.
     */
    private Set<String> isins = new HashSet<>();

    public DownloadIsinChangeRequestMessage() {
        super();
    }

    /**
     * The set is rebuilt rather than shared, so edits to one message's set do not show in the
     * other. A null source set leaves this copy with the empty default, so the copy and its source
     * then compare unequal.
     */
    public DownloadIsinChangeRequestMessage(DownloadIsinChangeRequestMessage object){
        super(object);
        if (object.isins != null) {
            this.isins = new HashSet<>();
            this.isins.addAll(object.isins);
        }
    }

	/**
	 * Returns the live set; changes through it alter this message's equality and hash code.
	 */
	public Set<String> getIsins() {
		return isins;
	}

	/**
	 * Stores the given set without copying; null is allowed.
	 */
	public void setIsins(Set<String> isins) {
		this.isins = isins;
	}
	
    /**
     * Requires the same type, agreement from the inherited ProtocolMessage comparison, and sets
     * holding the same strings in any order; a null o fails the instanceof test.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof DownloadIsinChangeRequestMessage) == false) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DownloadIsinChangeRequestMessage that = (DownloadIsinChangeRequestMessage) o;
        // Both null counts as equal; only one null does not.
        if (isins != null? !isins.equals(that.isins): that.isins != null) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same fields as equals; for an inherited hash of 2 and a set whose hash is 7, the
     * result is 31 * 2 + 7 = 69.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((isins != null)?isins.hashCode(): 0);
        return result;
    }

    /**
     * Null fields are left out; values pass through the inherited objectToString, and fields after
     * isins get a leading comma.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DownloadIsinChangeRequestMessage(");
        if (isins != null) {
            sb.append("isins");
            sb.append("=");
            sb.append(objectToString(this.isins));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same text as toString() but capped at length characters, with a running budget passed to
     * objectToString for each value. If the text still runs over, it is cut to length - 3 and
     * "..." is added. For length 10 the 34-character prefix overflows, giving "<Downlo...".
     */
    public String toString(int length) {
        int originalLength = length;
        // At three or fewer characters nothing fits before the "...", so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<DownloadIsinChangeRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (isins != null) {
            sb.append("isins");
            sb.append("=");
            // 6 matches "isins="; later blocks deduct 1 for the comma plus their "name=" length,
            // such as 8 for "counter=".
            length -= 6;
            str = objectToString(this.isins, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // This compares the builder's actual length, so the cap holds even when the budget has
        // gone negative.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
