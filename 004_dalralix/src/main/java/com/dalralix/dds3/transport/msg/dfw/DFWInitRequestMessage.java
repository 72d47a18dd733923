/*
 * Carries a set of integer instrument-group ids as a protocol message on top of the inherited
 * ProtocolMessage header. The set starts empty and can be replaced through the setter or copied
 * through the copy constructor. equals and hashCode combine the inherited part with set semantics,
 * so the order of ids does not matter. Both toString forms print non-null fields, and the int
 * overload cuts the output to a caller-given length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDFWInitRequestMessage.class)
public class DFWInitRequestMessage extends ProtocolMessage {

    /**
     * Fixed serialization id; changing it breaks deserialization of instances written with the old
     * value.
     */
    private static final long serialVersionUID = 110999998789810398L;

    /**
     * Starts as an empty HashSet, so duplicate ids collapse and no order is kept.
     */
    private Set<Integer> instrumentGroupsIds = new HashSet<Integer>();

    public DFWInitRequestMessage() {
    }

    /**
     * The field initializer has already run by the time this body executes. When the source's set
     * is null, the copy therefore keeps an empty set rather than null, and it then compares
     * unequal to the source.
     */
    public DFWInitRequestMessage(DFWInitRequestMessage object) {
        super(object);
        if (object.instrumentGroupsIds != null) {
            // Fills a new set, so changes to either message's set do not reach the other. The
            // Integer elements are immutable.
            instrumentGroupsIds = new HashSet<Integer>();
            instrumentGroupsIds.addAll(object.instrumentGroupsIds);
        }
    }

    /**
     * Returns the live set; adding to it changes this message's equality and hash.
     */
    public Set<Integer> getInstrumentGroupsIds() {
        return instrumentGroupsIds;
    }

    /**
     * Keeps the caller's reference without copying. A null passed here is what toString and equals
     * then see.
     */
    public void setInstrumentGroupsIds(Set<Integer> instrumentGroupsIds) {
        this.instrumentGroupsIds = instrumentGroupsIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DFWInitRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DFWInitRequestMessage that = (DFWInitRequestMessage) o;
        // Set.equals ignores order: {1,2} and {2,1} match, and no duplicates can exist to differ
        // on.
        if (instrumentGroupsIds != null ? !instrumentGroupsIds.equals(that.instrumentGroupsIds) : that.instrumentGroupsIds != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Set.hashCode sums the element hashes, so it is independent of order and consistent with
        // equals.
        result = prime * result + (instrumentGroupsIds != null ? instrumentGroupsIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Builds "<DFWInitRequestMessage(name=value,...)>": the id set first, then the non-null
        // inherited header fields.
        StringBuilder sb = new StringBuilder();
        sb.append("<DFWInitRequestMessage(");
        if (instrumentGroupsIds != null) {
            sb.append("instrumentGroupsIds");
            sb.append("=");
            sb.append(objectToString(instrumentGroupsIds));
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

    // Same as toString(), but truncated with "..." to at most the given length.
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return "", since no text would fit beside "..." and originalLength -
        // 3 would not be positive.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<DFWInitRequestMessage(";
        sb.append(str);
        // The prefix is 23 characters. For example, a limit of 40 becomes 41 and leaves 18 for the
        // fields.
        length -= str.length();
        if (instrumentGroupsIds != null) {
            sb.append("instrumentGroupsIds");
            sb.append("=");
            // 20 is the length of "instrumentGroupsIds=". Each later field likewise subtracts its
            // name plus "=", plus one for the comma.
            length -= 20;
            // Whatever budget remains, possibly zero or negative, is handed to objectToString as
            // the cap for this value.
            str = objectToString(instrumentGroupsIds, length);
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
        // This final check enforces the limit. With a limit of 30 and a 70-character build, the
        // result is 27 characters plus "...", exactly 30.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
