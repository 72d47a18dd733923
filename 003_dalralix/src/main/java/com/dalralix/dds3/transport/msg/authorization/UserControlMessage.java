/*
 * Carries one user session's details across the transport: login id, user name, session and
 * transport session ids, the session's creation time, a user count, an optional nested session
 * report and an action, added to the fields inherited from ProtocolMessage. The copy constructor
 * builds a shallow duplicate. equals and hashCode first defer to the base class and then cover the
 * same eight own fields. The two toString methods share one text layout, and the second clips it
 * to a caller-given character budget ending in "...".
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation ties this message type to DirectInvocationHandlerUserControlMessage.
 */
@DirectHandler(DirectInvocationHandlerUserControlMessage.class)
public class UserControlMessage extends com.dalralix.dds4.transport.msg.system.ProtocolMessage {

    /**
     * When instances go through Java serialization, this value is checked on reading, so changing
     * it stops data written under the old value from loading.
     */
    private static final long serialVersionUID = 111000002017527248L;

    /**
     * Primitive, so it is never null: it defaults to 0, is always printed by both toString methods
     * and always takes part in equals and hashCode.
     */
    private long sessionCreationTime;

    private String loginId;

    private String userName;

    private String sessionId;

    private String transportSessionId;

    /**
     * Also primitive with a default of 0, and like sessionCreationTime it is printed
     * unconditionally rather than skipped when unset.
     */
    private int usersCount;

    /**
     * Nested message that the copy constructor shares by reference rather than duplicating.
     */
    private ApiSessionReportMessage apiSessionReportMessage;

    private ApiActionType action;

    public UserControlMessage() {
    }

    /**
     * Hands object to the base copy constructor for the inherited fields, then copies each own
     * field by plain assignment. Sharing the String fields has no visible effect because strings
     * are immutable. The nested report is the same object in both messages, so mutating it through
     * one is seen through the other.
     */
    public UserControlMessage(UserControlMessage object) {
        super(object);
        sessionCreationTime = object.sessionCreationTime;
        loginId = object.loginId;
        userName = object.userName;
        sessionId = object.sessionId;
        transportSessionId = object.transportSessionId;
        usersCount = object.usersCount;
        apiSessionReportMessage = object.apiSessionReportMessage;
        action = object.action;
    }

    public long getSessionCreationTime() {
        return sessionCreationTime;
    }

    public void setSessionCreationTime(long sessionCreationTime) {
        this.sessionCreationTime = sessionCreationTime;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTransportSessionId() {
        return transportSessionId;
    }

    public void setTransportSessionId(String transportSessionId) {
        this.transportSessionId = transportSessionId;
    }

    public int getUsersCount() {
        return usersCount;
    }

    public void setUsersCount(int usersCount) {
        this.usersCount = usersCount;
    }

    public ApiSessionReportMessage getApiSessionReportMessage() {
        return apiSessionReportMessage;
    }

    public void setApiSessionReportMessage(ApiSessionReportMessage apiSessionReportMessage) {
        this.apiSessionReportMessage = apiSessionReportMessage;
    }

    public ApiActionType getAction() {
        return action;
    }

    public void setAction(ApiActionType action) {
        this.action = action;
    }

    /**
     * Accepts any UserControlMessage, subclasses included, because the test is instanceof rather
     * than a class comparison. The base class's equals must agree first, then every own field is
     * compared. Reference fields use a null-safe pattern: two nulls count as equal, and one null
     * against a value does not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof UserControlMessage))
            return false;
        if (!super.equals(o))
            return false;
        UserControlMessage that = (UserControlMessage) o;
        if (sessionCreationTime != that.sessionCreationTime)
            return false;
        if (loginId != null ? !loginId.equals(that.loginId) : that.loginId != null)
            return false;
        if (userName != null ? !userName.equals(that.userName) : that.userName != null)
            return false;
        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null)
            return false;
        if (transportSessionId != null ? !transportSessionId.equals(that.transportSessionId) : that.transportSessionId != null)
            return false;
        if (usersCount != that.usersCount)
            return false;
        if (apiSessionReportMessage != null ? !apiSessionReportMessage.equals(that.apiSessionReportMessage) : that.apiSessionReportMessage != null)
            return false;
        if (action != null ? !action.equals(that.action) : that.action != null)
            return false;
        return true;
    }

    /**
     * Starts from the base hash and folds in each field with the multiplier 31, in the same order
     * as equals. Any field hashed here must also be compared in equals, or equal messages could
     * land on different hashes.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // The long is reduced to an int by XOR-ing its high and low 32-bit halves, as
        // Long.hashCode does; for 0x100000001 both halves are 1, giving 0.
        _result = 31 * _result + (int) (sessionCreationTime ^ (sessionCreationTime >>> 32));
        _result = 31 * _result + (loginId != null ? loginId.hashCode() : 0);
        _result = 31 * _result + (userName != null ? userName.hashCode() : 0);
        _result = 31 * _result + (sessionId != null ? sessionId.hashCode() : 0);
        _result = 31 * _result + (transportSessionId != null ? transportSessionId.hashCode() : 0);
        // usersCount is already an int, so it is added as is.
        _result = 31 * _result + usersCount;
        _result = 31 * _result + (apiSessionReportMessage != null ? apiSessionReportMessage.hashCode() : 0);
        _result = 31 * _result + (action != null ? action.hashCode() : 0);
        return _result;
    }

    /**
     * Builds text of the form <UserControlMessage(sessionCreationTime=..,loginId=..,...)>.
     * sessionCreationTime goes first without a comma because it is always present, which lets each
     * later field open with its own comma. Null reference fields are left out entirely, and values
     * are formatted through the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<UserControlMessage(");
        sb.append("sessionCreationTime");
        sb.append("=");
        sb.append(objectToString(Long.valueOf(sessionCreationTime)));
        if (loginId != null) {
            sb.append(",");
            sb.append("loginId");
            sb.append("=");
            sb.append(objectToString(loginId));
        }
        if (userName != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(userName));
        }
        if (sessionId != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(sessionId));
        }
        if (transportSessionId != null) {
            sb.append(",");
            sb.append("transportSessionId");
            sb.append("=");
            sb.append(objectToString(transportSessionId));
        }
        sb.append(",");
        sb.append("usersCount");
        sb.append("=");
        sb.append(objectToString(Integer.valueOf(usersCount)));
        if (apiSessionReportMessage != null) {
            sb.append(",");
            sb.append("apiSessionReportMessage");
            sb.append("=");
            sb.append(objectToString(apiSessionReportMessage));
        }
        if (action != null) {
            sb.append(",");
            sb.append("action");
            sb.append("=");
            sb.append(objectToString(action));
        }
        // The inherited base fields come last, read through their getters and, like the own
        // reference fields, written only when non-null.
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the same text as toString(), clipped to at most length characters. A budget of 3 or
     * less returns an empty string, since there is no room for the "..." marker. The running
     * length shrinks by each literal piece and each rendered value, and objectToString receives it
     * as the room left for the next value.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<UserControlMessage(";
        sb.append(str);
        length -= str.length();
        sb.append("sessionCreationTime");
        sb.append("=");
        // 20 is the size of "sessionCreationTime=", 19 letters plus the equals sign. Each later
        // constant likewise counts the field name plus "=", with the comma taken off on its own
        // line.
        length -= 20;
        str = objectToString(Long.valueOf(sessionCreationTime), length);
        sb.append(str);
        length -= str.length();
        if (loginId != null) {
            sb.append(",");
            length -= 1;
            sb.append("loginId");
            sb.append("=");
            length -= 8;
            str = objectToString(loginId, length);
            sb.append(str);
            length -= str.length();
        }
        if (userName != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(userName, length);
            sb.append(str);
            length -= str.length();
        }
        if (sessionId != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(sessionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (transportSessionId != null) {
            sb.append(",");
            length -= 1;
            sb.append("transportSessionId");
            sb.append("=");
            // 19 counts "transportSessionId" (18) plus "=".
            length -= 19;
            str = objectToString(transportSessionId, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("usersCount");
        sb.append("=");
        length -= 11;
        str = objectToString(Integer.valueOf(usersCount), length);
        sb.append(str);
        length -= str.length();
        if (apiSessionReportMessage != null) {
            sb.append(",");
            length -= 1;
            sb.append("apiSessionReportMessage");
            sb.append("=");
            // 24 counts "apiSessionReportMessage" (23) plus "=".
            length -= 24;
            str = objectToString(apiSessionReportMessage, length);
            sb.append(str);
            length -= str.length();
        }
        if (action != null) {
            sb.append(",");
            length -= 1;
            sb.append("action");
            sb.append("=");
            length -= 7;
            str = objectToString(action, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited fields are budgeted the same way; here 15 counts "synchRequestId=".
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
        sb.append(")>");
        length -= 2;
        // This final cut enforces the limit whatever the per-value budgets produced: longer text
        // is trimmed to originalLength - 3 characters and "..." is appended. With a budget of 23,
        // any longer text becomes "<UserControlMessage(" (20 characters) followed by "...",
        // exactly 23.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }
}
