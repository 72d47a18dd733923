/*
 * Response carrying three optional Long values, serverTime, serverSystemTime and
 * lastKnownTickTime, along with the user, session, request and source fields inherited from
 * AbstractDFSMessage. The values are set through the setters or copied by the copy constructor,
 * and they take part in equals, hashCode and both string forms. toString lists each non-null field
 * as name=value inside <ServerTimeResponseMessage(...)>, this class's three values first.
 * toString(int) builds the same text against a character budget and cuts it to the requested size
 * with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Names the handler class paired with this message type.
 */
@DirectHandler(DirectInvocationHandlerServerTimeResponseMessage.class)
public class ServerTimeResponseMessage extends AbstractDFSMessage {

    /**
     * Stream identifier for Java serialization when the class is serializable; changing it breaks
     * reading data written with the old value.
     */
    private static final long serialVersionUID = 110999999041750611L;

    /**
     * Boxed Longs, so each value can be absent. A null value is skipped in both string forms,
     * hashes as 0 and equals only another null.
     */
    private Long serverTime;
    private Long serverSystemTime;
    private Long lastKnownTickTime;

    /**
     * Leaves all three values null; inherited fields come from the superclass no-argument
     * constructor.
     */
    public ServerTimeResponseMessage() {
    }

    /**
     * The superclass copy constructor copies the inherited fields, then the three references are
     * copied. Long is immutable, so the copied values cannot change through the source. With a
     * null argument, reading object.serverTime throws NullPointerException if the superclass
     * constructor has not already failed.
     */
    public ServerTimeResponseMessage(ServerTimeResponseMessage object) {
        super(object);
        this.serverTime = object.serverTime;
        this.serverSystemTime = object.serverSystemTime;
        this.lastKnownTickTime = object.lastKnownTickTime;
    }

    public Long getServerTime() {
        return serverTime;
    }

    /**
     * Accepts null, which marks the value as absent.
     */
    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    public Long getServerSystemTime() {
        return serverSystemTime;
    }

    public void setServerSystemTime(Long serverSystemTime) {
        this.serverSystemTime = serverSystemTime;
    }

    public Long getLastKnownTickTime() {
        return lastKnownTickTime;
    }

    public void setLastKnownTickTime(Long lastKnownTickTime) {
        this.lastKnownTickTime = lastKnownTickTime;
    }

    /**
     * Requires this class or a subclass and superclass equality, then compares the three values
     * null-safely. Long.equals compares numbers, so two distinct Long objects holding 42 are equal
     * here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServerTimeResponseMessage)) return false;
        if (!super.equals(o) ) return false;

        ServerTimeResponseMessage that = (ServerTimeResponseMessage) o;

        if (serverTime != null ? !serverTime.equals(that.serverTime) : that.serverTime != null) return false;
        if (serverSystemTime != null ? !serverSystemTime.equals(that.serverSystemTime) : that.serverSystemTime != null)
            return false;
        if (lastKnownTickTime != null ? !lastKnownTickTime.equals(that.lastKnownTickTime) : that.lastKnownTickTime != null)
            return false;

        return true;
    }

    /**
     * Folds the three value hashes into the superclass hash with multiplier 31, null counting as
     * 0. Example: a superclass hash of 1 with only serverTime = 5 set gives 31 * 1 + 5 = 36, then
     * 36 * 31 = 1116, then 1116 * 31 = 34596. Int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((serverTime == null) ? 0 : serverTime.hashCode());
        result = prime * result + ((serverSystemTime == null) ? 0 : serverSystemTime.hashCode());
        result = prime * result + ((lastKnownTickTime == null) ? 0 : lastKnownTickTime.hashCode());
        return result;
    }

    /**
     * Renders every non-null field as name=value via objectToString, this class's three values
     * before the inherited ones, with no length limit.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ServerTimeResponseMessage(");

        // serverTime is first, so it has no leading comma; every later block writes its own comma.
        if (serverTime != null) {
            sb.append("serverTime");
            sb.append("=");
            sb.append(this.objectToString(serverTime));
        }

        if (serverSystemTime != null) {
            sb.append(",");
            sb.append("serverSystemTime");
            sb.append("=");
            sb.append(this.objectToString(serverSystemTime));
        }

        if (lastKnownTickTime != null) {
            sb.append(",");
            sb.append("lastKnownTickTime");
            sb.append("=");
            sb.append(this.objectToString(lastKnownTickTime));
        }

        if (getUserName() != null) {
            sb.append(",");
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
     * by each present field's comma, "name=" text and rendered value. objectToString gets the
     * budget left at that point, and the final size check alone caps the result at length
     * characters.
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

        String str = "<ServerTimeResponseMessage(";
        sb.append(str);
        // The header is 27 characters, so toString(80) leaves 81 - 27 = 54 here.
        length = length - str.length();

        if (serverTime != null) {
            sb.append("serverTime");
            sb.append("=");
            // 11 is the size of "serverTime=". In the example above, 54 - 11 = 43 is the budget
            // passed to objectToString.
            length = length - 11;

            str = this.objectToString(serverTime, length);
            sb.append(str);
            length = length - str.length();
        }

        if (serverSystemTime != null) {
            sb.append(",");
            length = length - 1;

            sb.append("serverSystemTime");
            sb.append("=");
            // 17 is "serverSystemTime=" plus nothing else; the comma was charged separately just
            // above.
            length = length - 17;

            str = this.objectToString(serverSystemTime, length);
            sb.append(str);
            length = length - str.length();
        }

        if (lastKnownTickTime != null) {
            sb.append(",");
            length = length - 1;

            sb.append("lastKnownTickTime");
            sb.append("=");
            // 18 is the size of "lastKnownTickTime=".
            length = length - 18;

            str = this.objectToString(lastKnownTickTime, length);
            sb.append(str);
            length = length - str.length();
        }

        if (getUserName() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("userName");
            sb.append("=");
            length = length - 9;

            str = this.objectToString(getUserName(), length);
            sb.append(str);
            // The budget may go negative after long values and is passed on unchanged; only the
            // end check shortens the text.
            length = length - str.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("sessionId");
            sb.append("=");
            length = length - 10;

            str = this.objectToString(getSessionId(), length);
            sb.append(str);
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

        // Example: with length 30 and 90 characters built, the builder is cut to 27 and "..." is
        // appended, giving exactly 30 characters. Text of 30 or fewer characters is returned as
        // built.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
