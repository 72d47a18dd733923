/*
 * A message type that extends ProtocolMessage and holds one user session's details: creation time,
 * login and user names, ip, session ids, a user count, a nested ApiSessionReportMessage, an
 * ApiActionType, a DisconnectHint and inherited request metadata. Instances are built empty and
 * filled through setters, or cloned field by field from another message. equals and hashCode check
 * the superclass first and then combine every own field in the same order, so they stay
 * consistent. The two toString methods print the same fields in the same order and skip null
 * references; the int overload also limits the output to a given length.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.DisconnectHint;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerUserControlMessage.class)
public class UserControlMessage extends ProtocolMessage {

    /**
     * Serialization version identifier, used by Java serialization if the class hierarchy is
     * Serializable.
     */
    private static final long serialVersionUID = 111000002017527248L;

    /**
     * A primitive, so it defaults to 0 rather than null and is always printed by both toString
     * methods.
     */
    private long sessionCreationTime;
    private String loginId;
    private String userName;
    private String ip;
    private String sessionId;
    private String transportSessionId;
    /**
     * Also a primitive with a default of 0, so it is never skipped in the printed output.
     */
    private int usersCount;
    /**
     * A nested message held by reference; equals, hashCode and the toString methods delegate to
     * its own methods.
     */
    private ApiSessionReportMessage apiSessionReportMessage;
    private ApiActionType action;
    private DisconnectHint disconnectHint;

    /**
     * Leaves every reference field null and both primitive fields 0 until the setters fill them.
     */
    public UserControlMessage() {
    }

    /**
     * Hands inherited state to the superclass copy constructor, then copies each own field by
     * assignment; a null argument throws NullPointerException at the first field access.
     */
    public UserControlMessage(UserControlMessage object) {
        super(object);
        this.sessionCreationTime = object.sessionCreationTime;
        this.loginId = object.loginId;
        this.userName = object.userName;
        this.ip = object.ip;
        this.sessionId = object.sessionId;
        this.transportSessionId = object.transportSessionId;
        this.usersCount = object.usersCount;
        // Only the reference is copied, so the original and the copy share the same nested report
        // object and see each other's changes to it.
        this.apiSessionReportMessage = object.apiSessionReportMessage;
        this.action = object.action;
        this.disconnectHint = object.disconnectHint;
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

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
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

    public DisconnectHint getDisconnectHint() {
        return disconnectHint;
    }

    public void setDisconnectHint(DisconnectHint disconnectHint) {
        this.disconnectHint = disconnectHint;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuit; it also covers a message compared with itself while any field is
        // null.
        if (this == o) return true;
        // Uses instanceof, so a null argument returns false here and a subclass instance can pass
        // this check.
        if (!(o instanceof UserControlMessage)) return false;

        // Inherited fields are compared before own fields, so two messages with equal own fields
        // but different superclass state are unequal.
        if (!super.equals(o)) return false;

        UserControlMessage that = (UserControlMessage) o;

        // Primitives are compared with !=, while each reference field below uses a null-safe
        // pattern: both null counts as equal, one null does not.
        if (sessionCreationTime != that.sessionCreationTime) return false;
        // If loginId is null, equality requires that.loginId to be null too; otherwise
        // String.equals decides.
        if (loginId != null ? !loginId.equals(that.loginId) : that.loginId != null) return false;
        if (userName != null ? !userName.equals(that.userName) : that.userName != null) return false;
        if (ip != null ? !ip.equals(that.ip) : that.ip != null) return false;
        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null) return false;
        if (transportSessionId != null ? !transportSessionId.equals(that.transportSessionId) : that.transportSessionId != null)
            return false;
        if (usersCount != that.usersCount) return false;
        if (apiSessionReportMessage != null ? !apiSessionReportMessage.equals(that.apiSessionReportMessage) : that.apiSessionReportMessage != null)
            return false;
        if (action != null ? !action.equals(that.action) : that.action != null) return false;
        if (disconnectHint != null ? !disconnectHint.equals(that.disconnectHint) : that.disconnectHint != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 31 and adds the next field's hash, so field
        // order changes the hash; null fields add 0.
        final int prime = 31;
        int result = super.hashCode();
        // Folds the long into an int by XORing its high and low 32-bit halves, for example
        // 0x1_00000002 gives 0x1_00000003, which casts to 3.
        result = result * prime + (int) (sessionCreationTime ^ (sessionCreationTime >>> 32));
        result = result * prime + (loginId != null ? loginId.hashCode() : 0);
        result = result * prime + (userName != null ? userName.hashCode() : 0);
        result = result * prime + (ip != null ? ip.hashCode() : 0);
        result = result * prime + (sessionId != null ? sessionId.hashCode() : 0);
        result = result * prime + (transportSessionId != null ? transportSessionId.hashCode() : 0);
        // The int value is its own hash, so a count of 5 adds exactly 5 after the multiply.
        result = result * prime + (usersCount);
        result = result * prime + (apiSessionReportMessage != null ? apiSessionReportMessage.hashCode() : 0);
        result = result * prime + (action != null ? action.hashCode() : 0);
        result = result * prime + (disconnectHint != null ? disconnectHint.hashCode() : 0);
        return result;
    }

    /**
     * Formats every value through the inherited objectToString and joins name=value pairs with
     * commas inside "<UserControlMessage(" and ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<UserControlMessage(");
        // sessionCreationTime is always present, so it is written first with no comma; every later
        // field starts with a comma, which keeps separators correct whichever fields are null.
        sb.append("sessionCreationTime").append("=").append(objectToString(sessionCreationTime));
        if (loginId != null) {
            sb.append(",").append("loginId").append("=").append(objectToString(loginId));
        }
        if (userName != null) {
            sb.append(",").append("userName").append("=").append(objectToString(userName));
        }
        if (ip != null) {
            sb.append(",").append("ip").append("=").append(objectToString(ip));
        }
        if (sessionId != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(sessionId));
        }
        if (transportSessionId != null) {
            sb.append(",").append("transportSessionId").append("=").append(objectToString(transportSessionId));
        }
        // Written without a null check because the field is a primitive.
        sb.append(",").append("usersCount").append("=").append(objectToString(usersCount));
        if (apiSessionReportMessage != null) {
            sb.append(",").append("apiSessionReportMessage").append("=").append(objectToString(apiSessionReportMessage));
        }
        if (action != null) {
            sb.append(",").append("action").append("=").append(objectToString(action));
        }
        if (disconnectHint != null) {
            sb.append(",").append("disconnectHint").append("=").append(objectToString(disconnectHint));
        }

        // Inherited fields are read through getters and follow the own fields, under the same
        // skip-if-null rule.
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
        // With only the primitives set, the result is
        // "<UserControlMessage(sessionCreationTime=...,usersCount=...)>".
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString(), but passes the remaining budget to objectToString for
     * each value and, at the end, cuts the whole result so that it never exceeds length
     * characters.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less leaves no room for any content before the three-dot marker, so an
        // empty string is returned.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the limit; every appended name, separator and value
        // is subtracted from it, and it may go negative without stopping the build.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        // The 20-character header is charged first; for a limit of 50 the budget goes 51, then 31,
        // then 11 after "sessionCreationTime=" (19 plus 1 for "=").
        String str = "<UserControlMessage(";
        sb.append(str);
        length = length - str.length();
        str = "sessionCreationTime";
        sb.append(str).append("=");
        length = length - str.length() - 1;
        // The value gets whatever budget is left at this point; here, 11 in the limit-of-50
        // example.
        str = objectToString(sessionCreationTime, length);
        sb.append(str);
        length = length - str.length();
        // Each optional field follows the same steps: charge 1 for the comma, charge the name plus
        // 1 for "=", then charge the length of the value objectToString returned.
        if (loginId != null) {
            sb.append(",");
            length = length - 1;
            str = "loginId";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(loginId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (userName != null) {
            sb.append(",");
            length = length - 1;
            str = "userName";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(userName, length);
            sb.append(str);
            length = length - str.length();
        }
        if (ip != null) {
            sb.append(",");
            length = length - 1;
            str = "ip";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(ip, length);
            sb.append(str);
            length = length - str.length();
        }
        if (sessionId != null) {
            sb.append(",");
            length = length - 1;
            str = "sessionId";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(sessionId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (transportSessionId != null) {
            sb.append(",");
            length = length - 1;
            str = "transportSessionId";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(transportSessionId, length);
            sb.append(str);
            length = length - str.length();
        }
        // The comma and the usersCount pair are charged unconditionally, matching toString(),
        // where this field is always printed.
        sb.append(",");
        length = length - 1;
        str = "usersCount";
        sb.append(str).append("=");
        length = length - str.length() - 1;
        str = objectToString(usersCount, length);
        sb.append(str);
        length = length - str.length();
        // The nested report receives the remaining budget, which may already be zero or negative
        // after long earlier fields.
        if (apiSessionReportMessage != null) {
            sb.append(",");
            length = length - 1;
            str = "apiSessionReportMessage";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(apiSessionReportMessage, length);
            sb.append(str);
            length = length - str.length();
        }
        if (action != null) {
            sb.append(",");
            length = length - 1;
            str = "action";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(action, length);
            sb.append(str);
            length = length - str.length();
        }
        if (disconnectHint != null) {
            sb.append(",");
            length = length - 1;
            str = "disconnectHint";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(disconnectHint, length);
            sb.append(str);
            length = length - str.length();
        }
        // Inherited fields are charged in the same order as in toString(), so the two outputs
        // differ only where values were shortened or the text was cut.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            str = "synchRequestId";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            str = "userId";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            str = "requestId";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            str = "accountLoginId";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            str = "sourceNode";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            str = "sourceServiceType";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            str = "timestamp";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            str = "counter";
            sb.append(str).append("=");
            length = length - str.length() - 1;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        // The closing marker is added before the length check, so it is lost when the text is cut.
        sb.append(")>");
        length = length - 2;
        // The cut depends only on the caller's original limit: the text keeps originalLength minus
        // 3 characters and then gets "...", so its length is exactly the limit; with a limit of 10
        // the result is "<UserCo...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
