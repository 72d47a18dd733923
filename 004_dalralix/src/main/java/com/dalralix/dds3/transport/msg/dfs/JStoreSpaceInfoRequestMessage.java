/*
 * Carries a request for storage space information that has no fields of its own, so all its
 * content is the common request state inherited from AbstractStorageRequestMessage. The copy
 * constructor, equals and hashCode simply defer to the superclass, with equals adding only a type
 * check. toString lists each non-null inherited field in a fixed order, and toString(int) builds
 * the same text against a character budget and cuts the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerJStoreSpaceInfoRequestMessage.class)
public class JStoreSpaceInfoRequestMessage extends AbstractStorageRequestMessage {
    /**
     * Fixes the serialized form's version; changing the number makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 110999999265790962L;

    public JStoreSpaceInfoRequestMessage() {
    }

    /**
     * Copies only the inherited state, since this class declares no fields of its own.
     */
    public JStoreSpaceInfoRequestMessage(JStoreSpaceInfoRequestMessage object) {
        super(object);

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Besides the inherited comparison, equality only requires the other object to be of this
        // type or a subclass of it.
        if (!(o instanceof JStoreSpaceInfoRequestMessage)) return false;
        if (!super.equals(o)) return false;

        JStoreSpaceInfoRequestMessage that = (JStoreSpaceInfoRequestMessage) o;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash is exactly the inherited one, which matches equals comparing nothing beyond the
        // inherited fields.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<JStoreSpaceInfoRequestMessage(");
        // wlEnvironmentKey comes first here, so it is written without a leading comma; each later
        // non-null field adds ",name=value".
        if (getWlEnvironmentKey() != null) {
            sb.append("wlEnvironmentKey").append("=").append(objectToString(getWlEnvironmentKey()));
        }
        if (getClientVersion() != null) {
            sb.append(",").append("clientVersion").append("=").append(objectToString(getClientVersion()));
        }
        if (getUserName() != null) {
            sb.append(",").append("userName").append("=").append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() while tracking a remaining-character budget that is
     * passed to objectToString for each value, and returns at most length characters.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less leaves no room for anything beyond the "..." marker, so an empty
        // string is returned.
        if (length <= 3) {
            return "";
        }

        // The running budget starts one above the limit; the final cut below uses originalLength,
        // so this extra unit only changes the budget handed to objectToString.
        length++;
        StringBuilder sb = new StringBuilder();
        String str;

        str = "<JStoreSpaceInfoRequestMessage(";
        sb.append(str);
        // The fixed 31-character prefix is taken off the budget before any field is written.
        length -= str.length();

        if (getWlEnvironmentKey() != null) {
            sb.append("wlEnvironmentKey").append("=");
            // 17 is the length of "wlEnvironmentKey="; as the first field here it carries no
            // comma, so there is no extra decrement.
            length -= 17;
            // The value is rendered against the budget still left, and its actual length is then
            // taken off that budget.
            length -= (str = objectToString(getWlEnvironmentKey(), length)).length();
            sb.append(str);
        }
        if (getClientVersion() != null) {
            sb.append(",").append("clientVersion").append("=");
            // Each later field subtracts 1 for the comma and then the length of its "name=" label,
            // here 14 for "clientVersion=".
            length--;
            length -= 14;
            length -= (str = objectToString(getClientVersion(), length)).length();
            sb.append(str);
        }
        if (getUserName() != null) {
            sb.append(",").append("userName").append("=");
            length--;
            length -= 9;
            length -= (str = objectToString(getUserName(), length)).length();
            sb.append(str);
        }
        if (getSessionId() != null) {
            sb.append(",").append("sessionId").append("=");
            length--;
            length -= 10;
            length -= (str = objectToString(getSessionId(), length)).length();
            sb.append(str);
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=");
            length--;
            length -= 15;
            length -= (str = objectToString(getSynchRequestId(), length)).length();
            sb.append(str);
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=");
            length--;
            length -= 7;
            length -= (str = objectToString(getUserId(), length)).length();
            sb.append(str);
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=");
            length--;
            length -= 10;
            length -= (str = objectToString(getRequestId(), length)).length();
            sb.append(str);
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=");
            length--;
            length -= 15;
            length -= (str = objectToString(getAccountLoginId(), length)).length();
            sb.append(str);
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=");
            length--;
            length -= 11;
            length -= (str = objectToString(getSourceNode(), length)).length();
            sb.append(str);
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=");
            length--;
            length -= 18;
            length -= (str = objectToString(getSourceServiceType(), length)).length();
            sb.append(str);
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=");
            length--;
            length -= 10;
            length -= (str = objectToString(getTimestamp(), length)).length();
            sb.append(str);
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=");
            length--;
            length -= 8;
            length -= (str = objectToString(getCounter(), length)).length();
            sb.append(str);
        }
        sb.append(")>");
        length -= 2;

        // If the text is longer than the limit, it is cut to limit minus 3 and "..." is appended,
        // so the result is exactly the limit; with a limit of 20 the 31-character prefix alone
        // overflows and the result is "<JStoreSpaceInfoR...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
