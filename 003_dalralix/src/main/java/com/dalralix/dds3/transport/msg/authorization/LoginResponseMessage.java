/*
 * Carries the outcome of a login attempt: the user name, whether authentication passed, and an
 * optional reason, on top of the fields inherited from ProtocolMessage. The two-argument
 * constructor fills name and outcome; the reason can only be filled through its setter. equals and
 * hashCode first defer to the superclass and then fold in these three fields, so the two stay
 * consistent. Both toString variants list own fields first and then the inherited ones read
 * through getters, and the length-bounded variant shares a running character budget across all
 * fields before cutting the result to the requested size.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerLoginResponseMessage.class)
public class LoginResponseMessage extends ProtocolMessage {

    /**
     * Fixed serialization id, so Java serialization accepts instances across recompiles as long as
     * the field layout still matches.
     */
    private static final long serialVersionUID = 110999997928561752L;
    private String username;
    private boolean authentificationPassed;
    /**
     * Neither constructor with arguments sets this, so it stays null until setReason is called,
     * and both toString variants then leave it out.
     */
    private String reason;

    /**
     * Goes through the setters rather than assigning fields, so any override of a setter in a
     * subclass also runs here.
     */
    public LoginResponseMessage(String username, boolean authentificationPassed) {
        this.setUsername(username);
        this.setAuthentificationPassed(authentificationPassed);
    }
    /**
     * Leaves username and reason null and authentificationPassed false; callers must fill them
     * through the setters.
     */
    protected LoginResponseMessage() {
    }
    /**
     * Lets the superclass copy its own state first, then copies the three field references; String
     * is immutable, so sharing them is harmless.
     */
    public LoginResponseMessage(LoginResponseMessage object) {
        super(object);
        this.username = object.username;
        this.authentificationPassed = object.authentificationPassed;
        this.reason = object.reason;
    }
    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isAuthentificationPassed() {
        return authentificationPassed;
    }
    public void setAuthentificationPassed(boolean authentificationPassed) {
        this.authentificationPassed = authentificationPassed;
    }

    public String getReason() {
        return reason;
    }
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Equal only when the superclass agrees and username, authentificationPassed and reason all
     * match, with two nulls counting as equal.
     */
    public boolean equals(Object o) {
        if (this == o) {

            return true;
        }
        if (!(o instanceof LoginResponseMessage)) {

            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoginResponseMessage that = ((LoginResponseMessage) o);
        // A null field equals only a null field; a non-null field is compared with String.equals.
        if (username!= null) {
            if (that.username!= null) {
                if (!username.equals(that.username)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            if (that.username!= null) {
                return false;
            }
        }
        if (authentificationPassed != that.authentificationPassed) {
            return false;
        }
        if (reason!= null) {
            if (that.reason!= null) {
                if (!reason.equals(that.reason)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            if (that.reason!= null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mirrors equals: starts from the superclass hash and folds in each field with factor 31, with
     * null adding 0 and overflow simply wrapping. With superclass hash h, null username, true
     * outcome and null reason, the result is 31*(961h+1) = 29791h+31.
     */
    public int hashCode() {
        int _result = super.hashCode();
        _result = (31* _result);
        if (username!= null) {
            _result += (username.hashCode());
        }
        _result = (31* _result);
        // The boolean adds 1 when true and 0 when false.
        if (authentificationPassed) {
            _result += 1;
        } else {
            _result += 0;
        }
        _result = (31* _result);
        if (reason!= null) {
            _result += (reason.hashCode());
        }
        return _result;
    }

    /**
     * Lists non-null fields as name=value inside "<LoginResponseMessage(" and ")>", each value
     * formatted by objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoginResponseMessage(");
        if (username!= null) {
            sb.append("username");
            sb.append("=");
            sb.append(objectToString(username));
        }
        // The comma is written even when username is absent, since the boolean field that follows
        // is always present.
        sb.append(",");
        sb.append("authentificationPassed");
        sb.append("=");
        sb.append(objectToString(authentificationPassed));
        if (reason!= null) {
            sb.append(",");
            sb.append("reason");
            sb.append("=");
            sb.append(objectToString(reason));
        }
        // The remaining fields come from the superclass through its getters and appear only when
        // non-null, in this fixed order.
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() while tracking how many characters remain and passing
     * that remainder to objectToString as each value's limit. For toString(100) the budget becomes
     * 101, drops to 79 after the 22-character prefix, and username then gets 70 after the 9
     * characters of "username=".
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns empty text, which also keeps the later cut to
        // originalLength - 3 from going negative.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<LoginResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (username!= null) {
            sb.append("username");
            sb.append("=");
            length -= 9;
            str = objectToString(username, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("authentificationPassed");
        sb.append("=");
        // 23 covers the 22 characters of authentificationPassed plus "=", with the comma counted
        // separately just above.
        length -= 23;
        str = objectToString(authentificationPassed, length);
        sb.append(str);
        length -= str.length();
        if (reason!= null) {
            sb.append(",");
            length -= 1;
            sb.append("reason");
            sb.append("=");
            length -= 7;
            str = objectToString(reason, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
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
        // Only the finished text is checked against the limit: a 95-character result with limit 40
        // is cut to 37 characters plus "...", giving exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
