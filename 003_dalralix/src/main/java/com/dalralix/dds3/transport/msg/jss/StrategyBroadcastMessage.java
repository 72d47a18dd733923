/*
 * Carries a text message published under a topic, together with the account and login names it
 * concerns, as a ProtocolMessage that also implements IExtendedJssMessage. accountName and
 * loginName are held as fields of this class, and the login name accessors override the
 * supertype's. The copy constructor, equals and hashCode all cover the same four strings and defer
 * to ProtocolMessage for the rest. The two toString forms print these four and then the inherited
 * request, user, source and timestamp values, skipping nulls; the bounded form also caps the
 * length.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerStrategyBroadcastMessage.class)
public class StrategyBroadcastMessage extends ProtocolMessage implements IExtendedJssMessage {

    /**
     * Fixed value that Java serialization checks when reading an instance back; a stream written
     * with a different value is rejected.
     */
    private static final long serialVersionUID = 111000001100311395L;

    private String topic;
    private String message;
    /**
     * Held on this class itself; equals, hashCode and both toString forms include it alongside
     * topic and message.
     */
    private String accountName;
    /**
     * Backs the overridden getLoginName and setLoginName, so the login name required by the
     * supertype is stored here.
     */
    private String loginName;

    public StrategyBroadcastMessage() {
    }

    public StrategyBroadcastMessage(StrategyBroadcastMessage object) {
        // Parent fields come from the ProtocolMessage copy constructor; the four strings are
        // immutable, so sharing their references is enough for an independent copy.
        super(object);
        topic = object.topic;
        message = object.message;
        accountName = object.accountName;
        loginName = object.loginName;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Fulfils the supertype's login name accessor by returning the local field.
     */
    @Override
    public String getLoginName() {
        return loginName;
    }

    @Override
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    @Override
    public boolean equals(Object o) {
        // Rejects null and non-instances via instanceof, then requires the ProtocolMessage fields
        // to match before comparing the four strings, each null-safe so that two nulls count as
        // equal.
        if (this == o) { return true; }
        if (!(o instanceof StrategyBroadcastMessage)) { return false; }
        if (!super.equals(o)) { return false; }

        StrategyBroadcastMessage that = (StrategyBroadcastMessage) o;

        if (topic != null ? !topic.equals(that.topic) : that.topic != null) { return false; }
        if (message != null ? !message.equals(that.message) : that.message != null) { return false; }
        if (accountName != null ? !accountName.equals(that.accountName) : that.accountName != null) { return false; }
        if (loginName != null ? !loginName.equals(that.loginName) : that.loginName != null) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the parent hash is extended by each string's hash, or 0 for null, with a
        // multiply by 31 at each step, so equal messages produce equal hashes.
        int _result = super.hashCode();
        _result = 31 * _result + (topic != null ? topic.hashCode() : 0);
        _result = 31 * _result + (message != null ? message.hashCode() : 0);
        _result = 31 * _result + (accountName != null ? accountName.hashCode() : 0);
        _result = 31 * _result + (loginName != null ? loginName.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<StrategyBroadcastMessage(");
        // topic is the first field written and so has no leading comma; every later field adds one
        // before its name.
        if (topic != null) {
            sb.append("topic");
            sb.append("=");
            sb.append(objectToString(topic));
        }
        if (message != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(message));
        }
        if (accountName != null) {
            sb.append(",");
            sb.append("accountName");
            sb.append("=");
            sb.append(objectToString(accountName));
        }
        if (loginName != null) {
            sb.append(",");
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(loginName));
        }
        // Inherited values follow in a fixed order from synchRequestId to timestamp, each only
        // when its getter returns non-null.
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

    @Override
    public String toString(int maxLen) {
        // A limit of three or less leaves no room for the "..." marker, so nothing is returned.
        if (maxLen <= 3) {
            return "";
        }
        // The budget starts at maxLen + 1 and is reduced by the header, each label and each value;
        // objectToString receives what is left as the cap for the next value.
        int remaining = maxLen + 1;
        final StringBuilder sb = new StringBuilder();
        String str = "<StrategyBroadcastMessage(";
        sb.append(str);
        remaining -= str.length();
        if (topic != null) {
            sb.append("topic");
            sb.append("=");
            // 6 counts "topic="; no comma is charged because topic is written first. Later
            // constants are the name length plus one, for example 8 for "message=".
            remaining -= 6;
            str = objectToString(topic, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (message != null) {
            sb.append(",");
            remaining--;
            sb.append("message");
            sb.append("=");
            remaining -= 8;
            str = objectToString(message, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (accountName != null) {
            sb.append(",");
            remaining--;
            sb.append("accountName");
            sb.append("=");
            remaining -= 12;
            str = objectToString(accountName, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (loginName != null) {
            sb.append(",");
            remaining--;
            sb.append("loginName");
            sb.append("=");
            remaining -= 10;
            str = objectToString(loginName, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            remaining--;
            sb.append("synchRequestId");
            sb.append("=");
            remaining -= 15;
            str = objectToString(getSynchRequestId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            remaining--;
            sb.append("userId");
            sb.append("=");
            remaining -= 7;
            str = objectToString(getUserId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            remaining--;
            sb.append("requestId");
            sb.append("=");
            remaining -= 10;
            str = objectToString(getRequestId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            remaining--;
            sb.append("accountLoginId");
            sb.append("=");
            remaining -= 15;
            str = objectToString(getAccountLoginId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            remaining--;
            sb.append("sourceNode");
            sb.append("=");
            remaining -= 11;
            str = objectToString(getSourceNode(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            remaining--;
            sb.append("sourceServiceType");
            sb.append("=");
            remaining -= 18;
            str = objectToString(getSourceServiceType(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            remaining--;
            sb.append("timestamp");
            sb.append("=");
            remaining -= 10;
            str = objectToString(getTimestamp(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        sb.append(")>");
        remaining -= 2;
        // Only an over-long result is cut. It is trimmed to maxLen - 3 characters and given "...",
        // so it ends exactly maxLen long. For maxLen 10 the 26-character header alone exceeds the
        // limit, giving "<Strate...".
        if (sb.length() > maxLen) {
            sb.setLength(maxLen - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
