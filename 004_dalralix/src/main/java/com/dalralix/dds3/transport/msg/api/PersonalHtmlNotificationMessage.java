/*
 * Holds a session-scoped notification: the message body as raw bytes, a NotificationLevel and a
 * Long ttl, added to the fields of SessionProtocolMessage. Equality and hashing treat the byte
 * array by content through Arrays, so two messages built from separate arrays with the same bytes
 * match. Both toString forms print the three own fields first, then sessionId, then the header
 * fields taken from getters. The bounded form trims its result to a length the caller gives. The
 * copy constructor duplicates the byte array, while level and ttl are shared by reference.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds3.transport.msg.types.NotificationLevel;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.Arrays;

@DirectHandler(DirectInvocationHandlerPersonalHtmlNotificationMessage.class)
public class PersonalHtmlNotificationMessage extends SessionProtocolMessage {

    public PersonalHtmlNotificationMessage() {
    }

    /**
     * The bytes are copied into a new array of the same length, so the copy and the source do not
     * share byte storage; a null array stays null in the copy. level and ttl are assigned
     * directly, and for the immutable Long no copy is needed.
     */
    public PersonalHtmlNotificationMessage(PersonalHtmlNotificationMessage object) {
        super(object);
        if(object.message != null) {
            message = new byte[object.message.length];
            System.arraycopy(object.message, 0, message, 0, message.length);
        }
        level = object.level;
        ttl = object.ttl;
    }

    private static final long serialVersionUID = 111000001427807575L;

    /**
     * May be null; equals, hashCode and both toString methods handle that case.
     */
    private byte[] message;

    private NotificationLevel level;

    private Long ttl;

    /**
     * Returns the stored array itself, so a caller who writes into it changes this message's
     * content, its equality and its hash code.
     */
    public byte[] getMessage() {
        return message;
    }

    /**
     * Stores the caller's array without copying it, so later writes to that array show up in this
     * message.
     */
    public void setMessage(byte[] value) {
        this.message = value;
    }

    public NotificationLevel getLevel() {
        return level;
    }

    public void setLevel(NotificationLevel value) {
        this.level = value;
    }

    public Long getTtl() {
        return ttl;
    }

    public void setTtl(Long value) {
        this.ttl = value;
    }

    /**
     * Arrays.equals compares the bytes element by element and counts two null arrays as equal.
     * Plain equals on arrays would compare only references, so identical contents in separate
     * arrays would not match.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PersonalHtmlNotificationMessage)) return false;
        if (!super.equals(o)) return false;

        PersonalHtmlNotificationMessage that = (PersonalHtmlNotificationMessage) o;

        if (!Arrays.equals(message, that.message)) return false;
        if (level != null ? !level.equals(that.level) : that.level != null) return false;
        if (ttl != null ? !ttl.equals(that.ttl) : that.ttl != null) return false;

        return true;
    }

    /**
     * Arrays.hashCode hashes the byte contents, so the result agrees with the content comparison
     * in equals. Each null field adds 0 before the next multiply by 31.
     */
    public int hashCode() {
        int result = super.hashCode();result = 31*result + (message != null ? Arrays.hashCode(message) : 0);
        result = 31*result + (level != null ? level.hashCode() : 0);
        result = 31*result + (ttl != null ? ttl.hashCode() : 0);
        return result;
    }

    /**
     * Each field appears only when it is non-null. sessionId comes through the
     * SessionProtocolMessage getter and is printed after the three own fields but before the
     * inherited header fields.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("PersonalHtmlNotificationMessage");
        sb.append("(");
        if (message != null) {
        sb.append("message");
        sb.append("=");
        sb.append(objectToString(message));
        }
        if (level != null) {
            sb.append(",");
            sb.append("level");
            sb.append("=");
            sb.append(objectToString(level));
        }
        if (ttl != null) {
            sb.append(",");
            sb.append("ttl");
            sb.append("=");
            sb.append(objectToString(ttl));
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

    /**
     * Uses the same labels and order as toString, with a budget tracked the same way as in the
     * other message classes. length is raised by one, and the 33-character header is subtracted.
     * Each label, comma and value reduces the budget further, and the remainder is passed to
     * objectToString. Example: toString(40) leaves 41 - 33 = 8 after the header and 0 after
     * "message=", so objectToString(message, 0) gets no room. If the finished text is longer than
     * 40, it is cut to 37 characters and "..." is appended.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less cannot fit the ellipsis, so the empty string is returned.
        if(length <=3 ) {
            return "";
        }
        length++;
        String str;

        StringBuilder sb = new StringBuilder();
        str = "<PersonalHtmlNotificationMessage(";
        sb.append(str);
        length -= str.length();
        if (message != null) {
            sb.append("message");
            sb.append("=");
            // Eight is the width of "message="; as the first field it has no comma to count.
            length -= 8;
        str = objectToString(message, length);
        sb.append(str);
        length -= str.length();
        }
        if (level != null) {
            sb.append(",");
            length--;
            sb.append("level");
            sb.append("=");
            length -= 6;
            str = objectToString(level, length);
            sb.append(str);
            length -= str.length();
        }
        if (ttl != null) {
            sb.append(",");
            length--;
            sb.append("ttl");
            sb.append("=");
            length -= 4;
            str = objectToString(ttl, length);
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

        // This trailing check is the only hard cap. Because the early return ensures
        // originalLength is at least 4, setLength always gets a positive value.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
