/*
 * Carries the fields of a personal notification request as a ProtocolMessage subclass: an id, a
 * NotificationLevel, a content type, a ttl, a login, a wlParnerId, a set of PlatformType values
 * and a byte-array body. A copy constructor duplicates the mutable set and array so that a copy
 * and its source can be changed apart. equals and hashCode use the same fields, this class's plus
 * the base class's, so equal messages hash alike. The two toString forms print the non-null fields
 * in a fixed order, followed by the inherited ones, and the int form also cuts its result to a
 * given length.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds3.transport.msg.types.NotificationLevel;
import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerSwfxPersonalNotificationRequest.class)
public class SwfxPersonalNotificationRequest extends ProtocolMessage{
    /**
     * Fixed serialization id; changing it makes instances serialized under the current value fail
     * to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 110999998485786996L;

    /**
     * Leaves every field null or zero except platforms, which the field initializer sets to an
     * empty set.
     */
    public SwfxPersonalNotificationRequest() {
        
    }
    
    /**
     * Strings, enums and the Long are immutable, so sharing them is enough; only the set and the
     * array get new instances.
     */
    public SwfxPersonalNotificationRequest(SwfxPersonalNotificationRequest object) {
        super(object);
        this.messageId = object.messageId;
        this.level = object.level;
        this.type = object.type;
        this.ttl = object.ttl;
        this.login = object.login;
        this.wlParnerId = object.wlParnerId;
        // If the source's set is null this branch is skipped, and the copy keeps the empty set
        // created by the field initializer.
        if (object.platforms != null) {
            this.platforms = new HashSet<PlatformType>();
            this.platforms.addAll(object.platforms);
        }
        // Copies the bytes into a new array of the same length, so writing into one body leaves
        // the other unchanged.
        if (object.message != null) {
            this.message = new byte[object.message.length];
            System.arraycopy(object.message, 0, this.message, 0, this.message.length);
        }
    }
    
    
    private String messageId;
    private NotificationLevel level;
    private SwfxPersonalNotificationType type;
    /**
     * A primitive, so it defaults to 0 and, unlike the other fields, is always compared, hashed
     * and printed.
     */
    private long ttl;
    private String login;
    /**
     * Boxed Long, so unlike ttl it can be null and is then left out of toString.
     */
    private Long wlParnerId;
    /**
     * Starts as an empty set, but setPlatforms can replace it with null, which is why equals,
     * hashCode and toString all check it for null.
     */
    private Set<PlatformType> platforms = new HashSet<PlatformType>();
    /**
     * Raw bytes of the notification body; equals and hashCode treat it by content.
     */
    private byte[] message;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public NotificationLevel getLevel() {
        return level;
    }

    public void setLevel(NotificationLevel level) {
        this.level = level;
    }

    public SwfxPersonalNotificationType getType() {
        return type;
    }

    public void setType(SwfxPersonalNotificationType type) {
        this.type = type;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public Long getWlParnerId() {
        return wlParnerId;
    }

    public void setWlParnerId(Long wlParnerId) {
        this.wlParnerId = wlParnerId;
    }

    public Set<PlatformType> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(Set<PlatformType> platforms) {
        this.platforms = platforms;
    }

    public byte[] getMessage() {
        return message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    /**
     * Two requests are equal only if the other object is a SwfxPersonalNotificationRequest, the
     * base class considers them equal, and every field below matches; the null-aware ternaries
     * treat two nulls as equal and a null against a value as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SwfxPersonalNotificationRequest)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SwfxPersonalNotificationRequest that = (SwfxPersonalNotificationRequest) o;
        if (this.messageId != null ? !this.messageId.equals(that.messageId) : that.messageId != null) {
            return false;
        }
        if (this.level != null ? !this.level.equals(that.level) : that.level != null) {
            return false;
        }
        if (this.type != null ? !this.type.equals(that.type) : that.type != null) {
            return false;
        }
        if (this.ttl != that.ttl) {
            return false;
        }
        if (this.login != null ? !this.login.equals(that.login) : that.login != null) {
            return false;
        }
        if (this.wlParnerId != null ? !this.wlParnerId.equals(that.wlParnerId) : that.wlParnerId != null) {
            return false;
        }
        if (this.platforms != null ? !this.platforms.equals(that.platforms) : that.platforms != null) {
            return false;
        }
        // Compares the body byte by byte rather than by reference; two null arrays count as equal.
        if (!Arrays.equals(this.message, that.message)) {
            return false;
        }
        return true;
    }
    
    /**
     * Combines the base class hash with each field in the order equals checks them, multiplying
     * the running value by 31 before adding the next; a null field adds 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.messageId != null) ? this.messageId.hashCode() : 0);
        result = prime * result + ((this.level != null) ? this.level.hashCode() : 0);
        result = prime * result + ((this.type != null) ? this.type.hashCode() : 0);
        // Folds the 64-bit ttl into an int by XORing its high and low halves, the same result
        // Long.hashCode gives; for ttl 0x1_0000_0001 the halves 1 and 1 cancel to 0.
        result = prime * result + (int) (this.ttl ^ (this.ttl >>> 32));
        result = prime * result + ((this.login != null) ? this.login.hashCode() : 0);
        result = prime * result + ((this.wlParnerId != null) ? this.wlParnerId.hashCode() : 0);
        result = prime * result + ((this.platforms != null) ? this.platforms.hashCode() : 0);
        // Hashes the body by content to stay consistent with the Arrays.equals check in equals.
        result = prime * result + ((this.message != null) ? Arrays.hashCode(this.message) : 0);
        return result;
    }

    /**
     * Builds text like <SwfxPersonalNotificationRequest(messageId=...,ttl=...)>, skipping null
     * fields; objectToString is inherited.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SwfxPersonalNotificationRequest(");
        // Only messageId is written without a leading comma, so when it is null the text after the
        // opening parenthesis starts with a comma.
        if (this.messageId != null) {
            sb.append("messageId");
            sb.append("=");
            sb.append(objectToString(this.messageId));
        }
        if (this.level != null) {
            sb.append(",");
            sb.append("level");
            sb.append("=");
            sb.append(objectToString(this.level));
        }
        if (this.type != null) {
            sb.append(",");
            sb.append("type");
            sb.append("=");
            sb.append(objectToString(this.type));
        }
        // ttl is primitive and is always appended.
        sb.append(",");
        sb.append("ttl");
        sb.append("=");
        sb.append(objectToString(this.ttl));
        if (this.login != null) {
            sb.append(",");
            sb.append("login");
            sb.append("=");
            sb.append(objectToString(this.login));
        }
        if (this.wlParnerId != null) {
            sb.append(",");
            sb.append("wlParnerId");
            sb.append("=");
            sb.append(objectToString(this.wlParnerId));
        }
        if (this.platforms != null) {
            sb.append(",");
            sb.append("platforms");
            sb.append("=");
            sb.append(objectToString(this.platforms));
        }
        if (this.message != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(this.message));
        }
        // The remaining entries come from getters inherited from the base class and follow this
        // class's own fields.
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
     * Produces the same text as toString() but no longer than length characters: it keeps a
     * running budget of characters left, passes it to the objectToString(value, limit) overload
     * for each field, then cuts the whole result if it still runs over.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string; from 4 upward, a cut result keeps at least
        // one character before the three-character ellipsis.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<SwfxPersonalNotificationRequest(";
        sb.append(str);
        // The header is 33 characters, so for toString(50) the budget goes from 51 to 18 before
        // the first field.
        length = length - str.length();
        if (this.messageId != null) {
            sb.append("messageId");
            sb.append("=");
            // 10 is the length of "messageId="; each later constant likewise equals its field name
            // plus the equals sign, and each comma costs 1 more.
            length = length - 10;
            str = objectToString(this.messageId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.level != null) {
            sb.append(",");
            length = length - 1;
            sb.append("level");
            sb.append("=");
            length = length - 6;
            str = objectToString(this.level, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.type != null) {
            sb.append(",");
            length = length - 1;
            sb.append("type");
            sb.append("=");
            length = length - 5;
            str = objectToString(this.type, length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length = length - 1;
        sb.append("ttl");
        sb.append("=");
        length = length - 4;
        // ttl is always counted against the budget, even when earlier fields have used it all up.
        str = objectToString(this.ttl, length);
        sb.append(str);
        length = length - str.length();
        if (this.login != null) {
            sb.append(",");
            length = length - 1;
            sb.append("login");
            sb.append("=");
            length = length - 6;
            str = objectToString(this.login, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.wlParnerId != null) {
            sb.append(",");
            length = length - 1;
            sb.append("wlParnerId");
            sb.append("=");
            length = length - 11;
            str = objectToString(this.wlParnerId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.platforms != null) {
            sb.append(",");
            length = length - 1;
            sb.append("platforms");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.platforms, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.message != null) {
            sb.append(",");
            length = length - 1;
            sb.append("message");
            sb.append("=");
            length = length - 8;
            str = objectToString(this.message, length);
            sb.append(str);
            length = length - str.length();
        }
        // Inherited fields are charged against the same budget after this class's own fields.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter");
            sb.append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // The check uses the real builder length, not the budget: with originalLength 50 and 70
        // characters built, the builder is cut to 47 and "..." added, giving exactly 50.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
