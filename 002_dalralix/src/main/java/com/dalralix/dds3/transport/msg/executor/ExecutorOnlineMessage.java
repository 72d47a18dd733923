/*
 * Message that reports whether a node is online, with an optional reason text, layered on the
 * ProtocolMessage base fields such as request ids, source node, timestamp and counter. Values come
 * from the boolean constructor or setters, or are copied whole through the copy constructor, which
 * also hands the base fields to the base copy. equals and hashCode combine the base result with
 * both own fields, so two messages match only when base and own fields agree. toString renders
 * every set field, and toString(int) builds the same text capped at a given length.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerExecutorOnlineMessage.class)
public class ExecutorOnlineMessage extends ProtocolMessage {

    /**
     * Java serialization checks this value when reading a stream, so changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 111000000759204908L;

    // Whether this node is online or offline.
    private boolean online;
    // Why node is offline.
    private String offlineReason;

    /**
     * Sets only the flag; offlineReason stays null until setOfflineReason is called, and base
     * fields keep what the implicit base no-argument constructor gives them.
     */
    public ExecutorOnlineMessage(boolean online) {
        setOnline(online);
    }

    /**
     * Leaves online false and offlineReason null, the Java field defaults.
     */
    protected ExecutorOnlineMessage() {

    }

    /**
     * super(object) copies the base fields; the reason String reference is shared, and Strings
     * cannot change.
     */
    public ExecutorOnlineMessage(ExecutorOnlineMessage object) {
        super(object);
        this.online = object.online;
        this.offlineReason = object.offlineReason;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getOfflineReason() {
        return offlineReason;
    }

    public void setOfflineReason(String offlineReason) {
        this.offlineReason = offlineReason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExecutorOnlineMessage)) {
            return false;
        }
        // Base fields are compared first, and a mismatch there ends the check before the own
        // fields are looked at.
        if (!super.equals(o)) {
            return false;
        }
        ExecutorOnlineMessage that = (ExecutorOnlineMessage) o;
        if (this.online != that.online) {
            return false;
        }
        // Null-aware comparison: two null reasons are equal, while a null and a non-null one are
        // not.
        if (!(this.offlineReason != null ? this.offlineReason.equals(that.offlineReason) : that.offlineReason == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the base hash and folds in the same fields that equals compares, so equal
        // messages get equal hashes; for example a base hash of 0, online true and a null reason
        // give 31*(31*0+1)+0 = 31.
        int result = super.hashCode();
        result = prime * result + (this.online ? 1 : 0);
        result = prime * result + (this.offlineReason != null ? this.offlineReason.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExecutorOnlineMessage(");
        sb.append("online");
        sb.append("=");
        sb.append(objectToString(online));
        // Only online is always printed; every other field, including the inherited ones, appears
        // only when non-null, each preceded by a comma.
        if (offlineReason != null) {
            sb.append(",");
            sb.append("offlineReason");
            sb.append("=");
            sb.append(objectToString(offlineReason));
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
     * Builds the same text as toString() while tracking a remaining budget that is handed to each
     * objectToString call; the final cut uses the builder's real length, so the result never
     * exceeds the requested length.
     */
    public String toString(int length) {
        // length available for output
        int originalLength = length;
        // quick answer - no need to process a small one
        if (length <= 3) {
            // Inputs of 3 or less return empty; for 2 or less the cut further down would pass a
            // negative value to setLength, which throws.
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<ExecutorOnlineMessage(";
        sb.append(str);
        length -= str.length();
        sb.append("online");
        sb.append("=");
        // 7 is the length of "online="; each later field subtracts its name plus '=' and,
        // separately, 1 for its comma.
        length -= 7;
        str = objectToString(online, length);
        sb.append(str);
        length -= str.length();
        if (offlineReason != null) {
            sb.append(",");
            length -= 1;
            sb.append("offlineReason");
            sb.append("=");
            length -= 14;
            str = objectToString(offlineReason, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Over-long text is cut to originalLength-3 characters plus "...", exactly originalLength
        // in total; with 20 the result is "<ExecutorOnlineMe...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
