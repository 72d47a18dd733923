/*
 * Request message with no fields of its own. All its state lives in AbstractDFSMessage, and
 * equals, hashCode and both string forms work from the inherited user, session, request, source,
 * timestamp and counter values. toString lists each non-null inherited field as name=value inside
 * <ServerTimeRequestMessage(...)>. toString(int) builds the same text under a character budget and
 * cuts it to the requested size with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Names the handler class paired with this message type.
 */
@DirectHandler(DirectInvocationHandlerServerTimeRequestMessage.class)
public class ServerTimeRequestMessage extends AbstractDFSMessage {

    /**
     * Stream identifier for Java serialization when the class is serializable; it must stay fixed
     * for previously written data to be read back.
     */
    private static final long serialVersionUID = 110999999017954059L;

    /**
     * Creates a message whose fields all come from the superclass no-argument constructor.
     */
    public ServerTimeRequestMessage() {
    }

    /**
     * Delegates the whole copy to the superclass copy constructor, since this class holds no state
     * to copy.
     */
    public ServerTimeRequestMessage(ServerTimeRequestMessage object) {
        super(object);
    }

    /**
     * Adds only the type test. An instance of this class or a subclass is equal exactly when the
     * superclass equality holds.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServerTimeRequestMessage)) return false;
        if (!super.equals(o) ) return false;

        ServerTimeRequestMessage that = (ServerTimeRequestMessage) o;

        return true;
    }

    /**
     * Returns the superclass hash unchanged, which matches equals adding no fields of its own.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        return result;
    }

    /**
     * Renders every non-null inherited field as name=value via objectToString in a fixed order,
     * with no length limit; null fields are skipped entirely.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ServerTimeRequestMessage(");

        // userName comes first, so it is written without a leading comma; each later block writes
        // its own.
        if (getUserName() != null) {
            sb.append("userName");
            sb.append("=");
            sb.append(this.objectToString(getUserName()));
        }

        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(this.objectToString(getSessionId()));
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(this.objectToString(getSynchRequestId()));
        }

        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(this.objectToString(getUserId()));
        }

        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(this.objectToString(getRequestId()));
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(this.objectToString(getAccountLoginId()));
        }

        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(this.objectToString(getSourceNode()));
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(this.objectToString(getSourceServiceType()));
        }

        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(this.objectToString(getTimestamp()));
        }

        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(this.objectToString(getCounter()));
        }

        sb.append(")>");

        return sb.toString();
    }

    /**
     * Bounded form of toString(). The budget starts at length + 1, drops by the header size, then
     * by each present field's comma, "name=" text and rendered value. objectToString receives the
     * budget left at that point, and the final size check alone guarantees the result is no longer
     * than length.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less give an empty string, which also keeps the cut at originalLength - 3
        // at one character or more.
        if (length <= 3) {
            return "";
        }

        length = length + 1;
        StringBuilder sb = new StringBuilder();

        String str = "<ServerTimeRequestMessage(";
        sb.append(str);
        // The header is 26 characters, so toString(100) leaves 101 - 26 = 75 here.
        length = length - str.length();

        if (getUserName() != null) {
            sb.append("userName");
            sb.append("=");
            // 9 is the size of "userName=". In the example above, 75 - 9 = 66 is the budget passed
            // to objectToString.
            length = length - 9;

            str = this.objectToString(getUserName(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSessionId() != null) {
            // Each later block charges 1 for the comma, then the name's length plus one for '='.
            // For example, "sessionId=" costs 10 and "accountLoginId=" costs 15.
            sb.append(",");
            length = length - 1;

            sb.append("sessionId");
            sb.append("=");
            length = length - 10;

            str = this.objectToString(getSessionId(), length);
            sb.append(str);
            // The budget may turn negative after long values and is passed on unchanged; the text
            // is not cut until the end.
            length = length - str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;

            str = this.objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("userId");
            sb.append("=");
            length = length - 7;

            str = this.objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("requestId");
            sb.append("=");
            length = length - 10;

            str = this.objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;

            str = this.objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;

            str = this.objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;

            str = this.objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("timestamp");
            sb.append("=");
            length = length - 10;

            str = this.objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("counter");
            sb.append("=");
            length = length - 8;

            str = this.objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }

        sb.append(")>");
        length = length - 2;

        // Example: with length 10 and 40 characters built, the builder is cut to 7 and "..." is
        // appended, giving exactly 10 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
