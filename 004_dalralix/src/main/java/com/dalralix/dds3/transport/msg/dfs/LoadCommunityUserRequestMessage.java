/*
 * Defines a storage request message that carries no fields of its own, so its equality, hash and
 * text form rest entirely on the inherited request fields. The DirectHandler annotation names the
 * handler class tied to it. equals and hashCode defer to the base class. Both toString forms list
 * each non-null inherited field as name=value in one fixed order, and the bounded form cuts its
 * output to a requested width with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Request message used to load a community user.
 */
@DirectHandler(DirectInvocationHandlerLoadCommunityUserRequestMessage.class)
public class LoadCommunityUserRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Declaring the copy constructor removes Java's implicit no-argument constructor, so this one
     * is written out to keep plain construction possible.
     */
    public LoadCommunityUserRequestMessage() {
    }

    /**
     * Copy constructor: the base-class copy constructor handles every inherited field, and this
     * class has no fields left to copy.
     */
    public LoadCommunityUserRequestMessage(LoadCommunityUserRequestMessage object) {
        super(object);
    }

    /**
     * Fixed serialization version; changing it makes instances serialized with the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 110999998712521987L;

    @Override
    public boolean equals(Object o) {

        // The same reference is trivially equal, which skips the field comparisons.
        if (this == o) return true;
        // instanceof is false for null, so null and unrelated types return false here without a
        // NullPointerException.
        if (!(o instanceof LoadCommunityUserRequestMessage)) return false;
        // All compared state lives in the base class, so its equals decides the outcome.
        if (!super.equals(o)) return false;

        LoadCommunityUserRequestMessage that = (LoadCommunityUserRequestMessage) o;

        // Reaching this point means the base-class fields matched, and there is nothing else to
        // compare.
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // With no fields of its own, the base hash is returned unchanged, which keeps hashCode
        // consistent with equals.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Fields are appended in a fixed order, and any null field is left out entirely.
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadCommunityUserRequestMessage(");
        if (getWlEnvironmentKey() != null) {
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(getWlEnvironmentKey()));
        }
        // Every field after the first writes its own leading comma, so the first field in the list
        // has none.
        if (getClientVersion() != null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(getClientVersion()));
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
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /*
       * if length <= 3 empty line will be returned
       */
    @Override
    public String toString(int length) {
        // The caller's width is kept here because only it, not the running budget below, decides
        // truncation at the end.
        int originalLength = length;
        // A width of three or less returns an empty string, which also guarantees that
        // originalLength - 3 is at least 1 when the result is cut below.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the requested width and drops by each piece
        // appended. It may go negative, and it only serves as the limit handed to objectToString.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<LoadCommunityUserRequestMessage(";
        sb.append(str);
        // For example, a width of 100 becomes a budget of 101 minus the 33-character prefix,
        // leaving 68.
        length -= str.length();
        if (getWlEnvironmentKey() != null) {
            sb.append("wlEnvironmentKey");
            sb.append("=");
            // 17 is the length of "wlEnvironmentKey="; each later field subtracts its own label
            // length plus one for the equals sign.
            length -= 17;
            // The two-argument objectToString receives whatever budget remains, and the length it
            // actually returns is then subtracted, so later fields see a smaller limit.
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            // One character is charged for the comma separator, as in every later field block.
            length--;
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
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
            // 18 covers "sourceServiceType=", the longest label in this message.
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
        // Text longer than the requested width is cut to width - 3 and "..." is appended, so the
        // result is exactly that width. For example, width 40 with a 90-character text keeps the
        // first 37 characters plus the ellipsis.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
