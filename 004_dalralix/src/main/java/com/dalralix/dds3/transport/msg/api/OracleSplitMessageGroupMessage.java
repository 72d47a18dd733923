/*
 * Carries a set of OracleSplitMessage values inside a ProtocolMessage, so a group of them travels
 * as one message. The DirectHandler annotation names the invocation handler class tied to this
 * type. The set joins the inherited fields in equals and hashCode. Both toString forms print the
 * set first and then the inherited header fields, read through their getters. The copy constructor
 * lets the superclass copy its own fields and then builds a fresh set.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerOracleSplitMessageGroupMessage.class)
public class OracleSplitMessageGroupMessage extends ProtocolMessage {

    public OracleSplitMessageGroupMessage() {
    }

    /**
     * super(object) runs first and copies the inherited fields. The field initializer then sets an
     * empty set, which the body replaces with a new HashSet holding the same element references as
     * the source. Adding or removing elements on one copy therefore does not touch the other, but
     * the elements themselves are shared. When the source set is null, the copy keeps the empty
     * set from the initializer.
     */
    public OracleSplitMessageGroupMessage(OracleSplitMessageGroupMessage object) {
        super(object);
        if(object.splits != null) {
            splits = new HashSet<>();
            splits.addAll(object.splits);
        }
    }

    private static final long serialVersionUID = 110999997869878989L;

    /**
     * Starts as an empty set, but setSplits can make it null; equals, hashCode and both toString
     * methods test for null before using it.
     */
    private Set<OracleSplitMessage> splits = new HashSet<>();

    /**
     * Returns the live set, not a copy, so changes made through it alter this message and the hash
     * code computed from it.
     */
    public Set<OracleSplitMessage> getSplits() {
        return splits;
    }

    public void setSplits(Set<OracleSplitMessage> value) {
        this.splits = value;
    }

    /**
     * instanceof lets subclass instances pass this check. super.equals compares the inherited
     * fields first, and then the set is compared by content through Set.equals, with two null sets
     * counted as equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OracleSplitMessageGroupMessage)) return false;
        if (!super.equals(o)) return false;

        OracleSplitMessageGroupMessage that = (OracleSplitMessageGroupMessage) o;

        if (splits != null ? !splits.equals(that.splits) : that.splits != null) return false;

        return true;
    }

    /**
     * Combines the superclass hash with the set's hash using the 31 multiplier, with 0 for a null
     * set, so messages that are equal under equals get equal hashes.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31*result + (splits != null ? splits.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("OracleSplitMessageGroupMessage");
        sb.append("(");
        if (splits != null) {
        sb.append("splits");
        sb.append("=");
        sb.append(objectToString(splits));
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
     * Builds the same text as toString while keeping a running budget. Each label, comma and value
     * is subtracted from length, and what is left is handed to objectToString as the room for the
     * next value. The budget can go negative, and only the final check enforces the limit. For
     * example, toString(20) adds one to get 21, and the 32-character header takes the budget to
     * -11. The full text is longer than 20, so it is cut to 17 characters plus "...", exactly 20.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit this small cannot hold even the three-character ellipsis, so an empty string is
        // returned.
        if(length <=3 ) {
            return "";
        }
        length++;
        String str;

        StringBuilder sb = new StringBuilder();
        str = "<OracleSplitMessageGroupMessage(";
        sb.append(str);
        length -= str.length();
        if (splits != null) {
            sb.append("splits");
            sb.append("=");
            // Seven is the width of "splits="; each later block likewise subtracts one for the
            // comma and then its label length plus one for '='.
            length -= 7;
        str = objectToString(splits, length);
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

        // This is the only step that clips the output: the first originalLength - 3 characters are
        // kept and "..." fills the rest. Because of the early return, that cut point is at least
        // 1.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
