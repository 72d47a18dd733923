/*
 * Holds the state of one FIX session as a mutable message that extends ProtocolMessage. The state
 * is a set of identity strings (version, qualifier, comp and sub ids, username), a nullable login
 * flag, two long values, a logout reason and a remote address. Values go in through the no-arg
 * constructor and the setters, or through the copy constructor, and come out through the getters
 * and two string forms. equals and hashCode both start from the parent's result and then fold in
 * all twelve fields declared here. Both toString forms print this class's fields first and then
 * the inherited ones, read through getters.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation names DirectInvocationHandlerFixSessionInfo by its class literal, so renaming
 * either type means updating this line.
 */
@DirectHandler(DirectInvocationHandlerFixSessionInfo.class)
public class FixSessionInfo extends ProtocolMessage {
    /**
     * If instances are serialized, Java serialization compares this stamp with the one stored in
     * the stream, and changing it makes objects written under the old value fail to load.
     */
    private static final long serialVersionUID = 110999999713606500L;

    /**
     * Every reference field here may be null. Both toString forms skip null fields, equals
     * compares them null-aware, and hashCode counts them as 0.
     */
    private String fixVersion;
    private String sessionQualifier;
    private String senderCompId;
    private String targetCompId;
    private String senderSubId;
    private String targetSubId;
    private String username;
    /**
     * Boxed rather than boolean, so it has three states: TRUE, FALSE, and null for not set. Only a
     * non-null value is printed.
     */
    private Boolean loggedIn;
    /**
     * This field and averageLatency are primitives, so they default to 0. Unlike the reference
     * fields, they are always compared, hashed and printed, even if no setter was ever called.
     */
    private long lastConnectionChangeTime;
    private long averageLatency;
    private String logoutReason;
    private String remoteIpAddress;


    /**
     * Leaves every field declared here at its default: references are null and both longs are 0.
     */
    public FixSessionInfo() {
        super();
    }

    /**
     * The parent constructor copies the inherited state first, then each of the twelve fields is
     * copied one by one. A field added to the class must also be added here, or copies will come
     * out without it. Setters replace references rather than mutate the String or Boolean they
     * hold, so a later setter call on the copy or on the source does not affect the other.
     */
    public FixSessionInfo(FixSessionInfo object) {
        super(object);
        this.fixVersion = object.fixVersion;
        this.sessionQualifier = object.sessionQualifier;
        this.senderCompId = object.senderCompId;
        this.targetCompId = object.targetCompId;
        this.senderSubId = object.senderSubId;
        this.targetSubId = object.targetSubId;
        this.username = object.username;
        this.loggedIn = object.loggedIn;
        this.lastConnectionChangeTime = object.lastConnectionChangeTime;
        this.averageLatency = object.averageLatency;
        this.logoutReason = object.logoutReason;
        this.remoteIpAddress = object.remoteIpAddress;
    }

    /**
     * FIX version
     * @return Returns the fixVersion.
     */
    public String getFixVersion() {
        return fixVersion;
    }
    /**
     * FIX version
     * @param fixVersion The fixVersion to set.
     */
    public void setFixVersion(String fixVersion) {
        // Every setter stores its argument as given, with no validation. Null is accepted for
        // every reference field and removes that field from both string forms.
        this.fixVersion = fixVersion;
    }
    /**
     * Session qualifier
     * @return Returns the sessionQualifier.
     */
    public String getSessionQualifier() {
        return sessionQualifier;
    }
    /**
     * Session qualifier
     * @param sessionQualifier The sessionQualifier to set.
     */
    public void setSessionQualifier(String sessionQualifier) {
        this.sessionQualifier = sessionQualifier;
    }
    /**
     * Sender comp id
     * @return Returns the senderCompId.
     */
    public String getSenderCompId() {
        return senderCompId;
    }
    /**
     * Sender comp id
     * @param senderCompId The senderCompId to set.
     */
    public void setSenderCompId(String senderCompId) {
        this.senderCompId = senderCompId;
    }
    /**
     * Target comp id
     * @return Returns the targetCompId.
     */
    public String getTargetCompId() {
        return targetCompId;
    }
    /**
     * Target comp id
     * @param targetCompId The targetCompId to set.
     */
    public void setTargetCompId(String targetCompId) {
        this.targetCompId = targetCompId;
    }
    /**
     * Sender sub id
     * @return Returns the senderSubId.
     */
    public String getSenderSubId() {
        return senderSubId;
    }
    /**
     * Sender sub id
     * @param senderSubId The senderSubId to set.
     */
    public void setSenderSubId(String senderSubId) {
        this.senderSubId = senderSubId;
    }
    /**
     * Target sub id
     * @return Returns the targetSubId.
     */
    public String getTargetSubId() {
        return targetSubId;
    }
    /**
     * Target sub id
     * @param targetSubId The targetSubId to set.
     */
    public void setTargetSubId(String targetSubId) {
        this.targetSubId = targetSubId;
    }
    /**
     * Username
     * @return Returns the username.
     */
    public String getUsername() {
        return username;
    }
    /**
     * Username
     * @param username The username to set.
     */
    public void setUsername(String username) {
        this.username = username;
    }
    /**
     * TRUE if logged in, FALSE otherwise
     * @return Returns the loggedIn.
     */
    public Boolean getLoggedIn() {
        // Unboxing this result into a boolean, for example in an if condition, throws
        // NullPointerException when the flag was never set.
        return loggedIn;
    }
    /**
     * TRUE if logged in, FALSE otherwise
     * @param loggedIn The loggedIn to set.
     */
    public void setLoggedIn(Boolean loggedIn) {
        // Passing null puts the flag back into the unset state. equals then matches only another
        // object whose flag is also unset.
        this.loggedIn = loggedIn;
    }
    /**
     * Time of the last connect/disconnect
     * @return Returns the lastConnectionChangeTime.
     */
    public long getLastConnectionChangeTime() {
        return lastConnectionChangeTime;
    }
    /**
     * Time of the last connect/disconnect
     * @param lastConnectionChangeTime The lastConnectionChangeTime to set.
     */
    public void setLastConnectionChangeTime(long lastConnectionChangeTime) {
        this.lastConnectionChangeTime = lastConnectionChangeTime;
    }
    /**
     * Session latency average value
     * @return Returns the averageLatency.
     */
    public long getAverageLatency() {
        return averageLatency;
    }
    /**
     * Session latency average value
     * @param averageLatency The averageLatency to set.
     */
    public void setAverageLatency(long averageLatency) {
        this.averageLatency = averageLatency;
    }
    /**
     * Logout reason
     * @return Returns the logoutReason.
     */
    public String getLogoutReason() {
        return logoutReason;
    }
    /**
     * Logout reason
     * @param logoutReason The logoutReason to set.
     */
    public void setLogoutReason(String logoutReason) {
        this.logoutReason = logoutReason;
    }
    /**
     * Remote ip
     * @return Returns the remoteIpAddress.
     */
    public String getRemoteIpAddress() {
        return remoteIpAddress;
    }
    /**
     * Remote ip
     * @param remoteIpAddress The remoteIpAddress to set.
     */
    public void setRemoteIpAddress(String remoteIpAddress) {
        this.remoteIpAddress = remoteIpAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null and accepts subclasses of FixSessionInfo.
        if (!(o instanceof FixSessionInfo)) return false;
        // Inherited state is checked before any field here, so two objects whose own fields match
        // but whose parent state differs are unequal.
        if (!super.equals(o)) return false;

        FixSessionInfo that = (FixSessionInfo) o;

        // The two primitives are compared first with plain !=. Each reference field below then
        // uses the null-aware pattern: two nulls count as equal, a single null does not, and
        // otherwise String or Boolean equals decides.
        if (averageLatency != that.averageLatency) return false;
        if (lastConnectionChangeTime != that.lastConnectionChangeTime) return false;
        if (fixVersion != null ? !fixVersion.equals(that.fixVersion) : that.fixVersion != null) return false;
        if (loggedIn != null ? !loggedIn.equals(that.loggedIn) : that.loggedIn != null) return false;
        if (logoutReason != null ? !logoutReason.equals(that.logoutReason) : that.logoutReason != null) return false;
        if (remoteIpAddress != null ? !remoteIpAddress.equals(that.remoteIpAddress) : that.remoteIpAddress != null)
            return false;
        if (senderCompId != null ? !senderCompId.equals(that.senderCompId) : that.senderCompId != null) return false;
        if (senderSubId != null ? !senderSubId.equals(that.senderSubId) : that.senderSubId != null) return false;
        if (sessionQualifier != null ? !sessionQualifier.equals(that.sessionQualifier) : that.sessionQualifier != null)
            return false;
        if (targetCompId != null ? !targetCompId.equals(that.targetCompId) : that.targetCompId != null) return false;
        if (targetSubId != null ? !targetSubId.equals(that.targetSubId) : that.targetSubId != null) return false;
        if (username != null ? !username.equals(that.username) : that.username != null) return false;

        // Reached only when the parent check and all twelve field comparisons have passed.
        return true;
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier scheme: each step multiplies the running result and adds one
        // field's hash, so field order shapes the value. Swapping the values of senderCompId and
        // targetCompId generally changes the hash.
        final int prime = 31;
        // Seeding from the parent hash mirrors the super.equals check in equals, so objects that
        // equals treats as equal get the same hash.
        int result = super.hashCode();
        // A null field adds 0, which matches equals treating two nulls as equal.
        result = prime * result + (fixVersion != null ? fixVersion.hashCode() : 0);
        result = prime * result + (sessionQualifier != null ? sessionQualifier.hashCode() : 0);
        result = prime * result + (senderCompId != null ? senderCompId.hashCode() : 0);
        result = prime * result + (targetCompId != null ? targetCompId.hashCode() : 0);
        result = prime * result + (senderSubId != null ? senderSubId.hashCode() : 0);
        result = prime * result + (targetSubId != null ? targetSubId.hashCode() : 0);
        result = prime * result + (username != null ? username.hashCode() : 0);
        result = prime * result + (loggedIn != null ? loggedIn.hashCode() : 0);
        // Folds the 64-bit value into 32 bits by XOR-ing its high half into its low half, the same
        // result Long.hashCode gives. For example, 0x1_00000005 becomes 0x1_00000004, and the int
        // cast keeps 4.
        result = prime * result + (int) (lastConnectionChangeTime ^ (lastConnectionChangeTime >>> 32));
        result = prime * result + (int) (averageLatency ^ (averageLatency >>> 32));
        result = prime * result + (logoutReason != null ? logoutReason.hashCode() : 0);
        result = prime * result + (remoteIpAddress != null ? remoteIpAddress.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        buffer.append("<FixSessionInfo(");
        // fixVersion is the only field written without a leading comma, and every later field
        // brings its own. When fixVersion is null, the list therefore opens with a comma.
        if (fixVersion != null) {
            buffer.append("fixVersion").append("=").append(objectToString(fixVersion));
        }
        if (sessionQualifier != null) {
            buffer.append(",").append("sessionQualifier").append("=").append(objectToString(sessionQualifier));
        }
        if (senderCompId != null) {
            buffer.append(",").append("senderCompId").append("=").append(objectToString(senderCompId));
        }
        if (targetCompId != null) {
            buffer.append(",").append("targetCompId").append("=").append(objectToString(targetCompId));
        }
        if (senderSubId != null) {
            buffer.append(",").append("senderSubId").append("=").append(objectToString(senderSubId));
        }
        if (targetSubId != null) {
            buffer.append(",").append("targetSubId").append("=").append(objectToString(targetSubId));
        }
        if (username != null) {
            buffer.append(",").append("username").append("=").append(objectToString(username));
        }
        if (loggedIn != null) {
            buffer.append(",").append("loggedIn").append("=").append(objectToString(loggedIn));
        }
        // The two longs have no null check and appear in every output, 0 included.
        buffer.append(",").append("lastConnectionChangeTime").append("=").append(objectToString(lastConnectionChangeTime));
        buffer.append(",").append("averageLatency").append("=").append(objectToString(averageLatency));
        if (logoutReason != null) {
            buffer.append(",").append("logoutReason").append("=").append(objectToString(logoutReason));
        }
        if (remoteIpAddress != null) {
            buffer.append(",").append("remoteIpAddress").append("=").append(objectToString(remoteIpAddress));
        }
        // Inherited values come from ProtocolMessage getters and are printed only when non-null,
        // after all of this class's fields.
        if (getSynchRequestId() != null) {
            buffer.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            buffer.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            buffer.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            buffer.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            buffer.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            buffer.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            buffer.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            buffer.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        // The closing marker pairs with the opening one, giving output such as
        // <FixSessionInfo(fixVersion=...,loggedIn=true,...)>.
        buffer.append(")>");
        return buffer.toString();
    }

    /**
     * Builds the same text as toString(), in the same field order, but under a length limit. Each
     * value is rendered through objectToString with the budget still left at that point, and the
     * finished text is cut to the requested length at the end if it runs over.
     */
    @Override
    public String toString(int maxLength) {
        // Keeps the caller's limit, because maxLength is used up as a running budget and the final
        // cut must compare against the original value.
        int origMaxLength = maxLength;
        // A limit of 3 or less leaves no room for anything next to the three-character "..."
        // marker, so the method returns an empty string. For example, toString(3) gives "".
        if (maxLength <= 3) {
            return "";
        }
        // The running budget starts one above the requested limit. It only affects what
        // objectToString receives; the final cut uses origMaxLength.
        maxLength++;

        final StringBuilder buffer = new StringBuilder();
        final String __starter = "<FixSessionInfo(";
        buffer.append(__starter);
        // Each step subtracts exactly what it appended. That is 16 for the starter, the name's
        // length plus 1 for "=", 1 for each comma, and the rendered value's length, so maxLength
        // tracks the room left after that text.
        maxLength -= __starter.length();

        // Holds each rendered value so its length can be charged against the budget before the
        // next field.
        String __temp = null;
        if (fixVersion != null) {
            buffer.append("fixVersion").append("=");
            maxLength -= "fixVersion".length() + 1;
            // Later fields get whatever earlier ones left. Under a tight limit, values near the
            // end are handed smaller budgets than those near the start.
            __temp = objectToString(fixVersion, maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (sessionQualifier != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("sessionQualifier").append("=");
            maxLength -= "sessionQualifier".length() + 1;
            __temp = objectToString(sessionQualifier, maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (senderCompId != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("senderCompId").append("=");
            maxLength -= "senderCompId".length() + 1;
            __temp = objectToString(senderCompId, maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (targetCompId != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("targetCompId").append("=");
            maxLength -= "targetCompId".length() + 1;
            __temp = objectToString(targetCompId, maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (senderSubId != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("senderSubId").append("=");
            maxLength -= "senderSubId".length() + 1;
            __temp = objectToString(senderSubId, maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (targetSubId != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("targetSubId").append("=");
            maxLength -= "targetSubId".length() + 1;
            __temp = objectToString(targetSubId, maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (username != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("username").append("=");
            maxLength -= "username".length() + 1;
            __temp = objectToString(username, maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (loggedIn != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("loggedIn").append("=");
            maxLength -= "loggedIn".length() + 1;
            __temp = objectToString(loggedIn, maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        // As in toString(), the two longs are appended unconditionally. Each is charged for a
        // comma, its name, "=" and its rendered length.
        buffer.append(",");
        maxLength--;

        buffer.append("lastConnectionChangeTime").append("=");
        maxLength -= "lastConnectionChangeTime".length() + 1;
        __temp = objectToString(lastConnectionChangeTime, maxLength);
        buffer.append(__temp);
        maxLength -= __temp.length();
        buffer.append(",");
        maxLength--;

        buffer.append("averageLatency").append("=");
        maxLength -= "averageLatency".length() + 1;
        __temp = objectToString(averageLatency, maxLength);
        buffer.append(__temp);
        maxLength -= __temp.length();
        if (logoutReason != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("logoutReason").append("=");
            maxLength -= "logoutReason".length() + 1;
            __temp = objectToString(logoutReason, maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (remoteIpAddress != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("remoteIpAddress").append("=");
            maxLength -= "remoteIpAddress".length() + 1;
            __temp = objectToString(remoteIpAddress, maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        // Inherited fields follow in the same order as in toString() and draw on the same running
        // budget as this class's fields.
        if (getSynchRequestId() != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("synchRequestId").append("=");
            maxLength -= "synchRequestId".length() + 1;
            __temp = objectToString(getSynchRequestId(), maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (getUserId() != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("userId").append("=");
            maxLength -= "userId".length() + 1;
            __temp = objectToString(getUserId(), maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (getRequestId() != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("requestId").append("=");
            maxLength -= "requestId".length() + 1;
            __temp = objectToString(getRequestId(), maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (getAccountLoginId() != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("accountLoginId").append("=");
            maxLength -= "accountLoginId".length() + 1;
            __temp = objectToString(getAccountLoginId(), maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (getSourceNode() != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("sourceNode").append("=");
            maxLength -= "sourceNode".length() + 1;
            __temp = objectToString(getSourceNode(), maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (getSourceServiceType() != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("sourceServiceType").append("=");
            maxLength -= "sourceServiceType".length() + 1;
            __temp = objectToString(getSourceServiceType(), maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (getTimestamp() != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("timestamp").append("=");
            maxLength -= "timestamp".length() + 1;
            __temp = objectToString(getTimestamp(), maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        if (getCounter() != null) {
            buffer.append(",");
            maxLength--;

            buffer.append("counter").append("=");
            maxLength -= "counter".length() + 1;
            __temp = objectToString(getCounter(), maxLength);
            buffer.append(__temp);
            maxLength -= __temp.length();
        }
        final String __finalizer = ")>";
        buffer.append(__finalizer);
        maxLength -= __finalizer.length();

        // The hard cut: text longer than the limit keeps its first origMaxLength - 3 characters
        // and gains "...". For example, toString(10) on any instance yields "<FixSes...", because
        // the starter alone is 16 characters.
        if (buffer.length() > origMaxLength) {
            buffer.setLength(origMaxLength - 3);
            buffer.append("...");
        }
        // For any limit above 3, the returned length never exceeds origMaxLength. The cut lands
        // exactly on it, and shorter text is returned whole.
        return buffer.toString();
    }
}
