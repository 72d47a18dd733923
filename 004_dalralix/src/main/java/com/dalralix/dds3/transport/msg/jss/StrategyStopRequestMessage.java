/*
 * Asks for a strategy to be stopped. It carries a process-id string and a boxed file id on top of
 * the message fields it inherits. The cloning constructor, equals and hashCode cover both own
 * fields after deferring to the superclass for inherited state. The two toString forms print the
 * own fields and then the inherited getters in a fixed order. The bounded form tracks a remaining
 * character budget and, when the text is too long, cuts it to exactly the requested length ending
 * in "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerStrategyStopRequestMessage.class)
public class StrategyStopRequestMessage extends ExtendedJssMessage {
    
	/**
	 * Java serialization compares this value on read, so changing it makes previously serialized
	 * instances unreadable by this class.
	 */
	private static final long serialVersionUID = 110999998323827511L;
	
	/**
	 * Null means "not set"; in that case it is left out of both toString forms.
	 */
	private String pid;
	/**
	 * Boxed, so it can be null, meaning absent. It is compared by value in equals, not by
	 * reference.
	 */
	private Long fileId;
    
    public StrategyStopRequestMessage() {
    }
      
    /**
     * cloning constructor
     * 
     * @param object message to copy
     */
    public StrategyStopRequestMessage(StrategyStopRequestMessage object) {
        // The super call must come first; it copies the inherited fields. The two own fields are
        // then assigned directly, so the copy refers to the same String and Long objects as the
        // source.
        super(object);
        this.pid = object.pid;
        this.fileId = object.fileId;
    }
    
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }
    
    /**
     * A null argument fails the instanceof test and yields false. Inherited fields are compared
     * through super.equals before pid and fileId are checked.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StrategyStopRequestMessage)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        }

        StrategyStopRequestMessage that = (StrategyStopRequestMessage) o;
        // Two nulls are treated as equal, while exactly one null is treated as unequal; fileId
        // uses the same rule below.
        if (pid != null ? !pid.equals(that.pid) : that.pid != null) {
            return false;
        }
        // Long.equals compares the numeric value, so two separate Long objects holding 5 are
        // equal.
        if (fileId != null ? !fileId.equals(that.fileId) : that.fileId != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds pid and fileId into the super hash with multiplier 31, using 0 for a null. For
     * example, with a super hash of 1, pid "a" (hash 97) and fileId 5L (hash 5), the result is
     * 31*(31*1+97)+5 = 3973.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((pid != null) ? pid.hashCode() : 0);
        result = prime * result + ((fileId != null) ? fileId.hashCode() : 0);
        return result;
    }

    /**
     * Null fields are skipped, and responseRequired is always printed.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<StrategyStopRequestMessage(");
        // Only pid is written without a leading comma. If pid is null and fileId is set, the list
        // opens with ",fileId=".
        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            sb.append(objectToString(pid));
        }
        if (fileId != null) {
            sb.append(",");
            sb.append("fileId");
            sb.append("=");
            sb.append(objectToString(fileId));
        }
        if (getLoginName() != null) {
            sb.append(",");
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(getLoginName()));
        }
        // Always present because isResponseRequired returns a primitive boolean.
        sb.append(",");
        sb.append("responseRequired");
        sb.append("=");
        sb.append(objectToString(isResponseRequired()));
        if (getClientPlatformName() != null) {
            sb.append(",");
            sb.append("clientPlatformName");
            sb.append("=");
            sb.append(objectToString(getClientPlatformName()));
        }
        if (getJssVersion() != null) {
            sb.append(",");
            sb.append("jssVersion");
            sb.append("=");
            sb.append(objectToString(getJssVersion()));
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
     * Bounded variant of toString(): it keeps the same layout and order but returns at most
     * maxLength characters.
     */
    public String toString(int maxLength) {
        String str;
        int originalLength = maxLength;

        // Limits of 3 or less give an empty string. This guarantees that originalLength - 3 is at
        // least 1 when truncating below.
        if (maxLength <= 3) {
            return "";
        }

        // The budget starts one above the limit. Each appended piece is then subtracted from it.
        maxLength++;

        StringBuilder sb = new StringBuilder();
        // The header takes 28 characters of budget before any field is considered.
        sb.append(str = "<StrategyStopRequestMessage(");
        maxLength -= str.length();

        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            maxLength -= "pid".length() + "=".length();

            // The value is rendered with the budget still left, and only the length it actually
            // produced is deducted. Later fields get a shrinking allowance that may reach zero or
            // go negative.
            sb.append(str = objectToString(pid, maxLength));
            maxLength -= str.length();
        }
        if (fileId != null) {
            // Each separator costs one character of budget.
            sb.append(",");
            maxLength--;

            sb.append("fileId");
            sb.append("=");
            maxLength -= "fileId".length() + "=".length();

            sb.append(str = objectToString(fileId, maxLength));
            maxLength -= str.length();
        }
        if (getLoginName() != null) {
            sb.append(",");
            maxLength--;

            sb.append("loginName");
            sb.append("=");
            maxLength -= "loginName".length() + "=".length();

            sb.append(str = objectToString(getLoginName(), maxLength));
            maxLength -= str.length();
        }
        // The responseRequired entry and its comma are written whatever the remaining budget is.
        sb.append(",");
        maxLength--;

        sb.append("responseRequired");
        sb.append("=");
        maxLength -= "responseRequired".length() + "=".length();

        sb.append(str = objectToString(isResponseRequired(), maxLength));
        maxLength -= str.length();
        if (getClientPlatformName() != null) {
            sb.append(",");
            maxLength--;

            sb.append("clientPlatformName");
            sb.append("=");
            maxLength -= "clientPlatformName".length() + "=".length();

            sb.append(str = objectToString(getClientPlatformName(), maxLength));
            maxLength -= str.length();
        }
        if (getJssVersion() != null) {
            sb.append(",");
            maxLength--;

            sb.append("jssVersion");
            sb.append("=");
            maxLength -= "jssVersion".length() + "=".length();

            sb.append(str = objectToString(getJssVersion(), maxLength));
            maxLength -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            maxLength--;

            sb.append("sessionId");
            sb.append("=");
            maxLength -= "sessionId".length() + "=".length();

            sb.append(str = objectToString(getSessionId(), maxLength));
            maxLength -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength--;

            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= "synchRequestId".length() + "=".length();

            sb.append(str = objectToString(getSynchRequestId(), maxLength));
            maxLength -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength--;

            sb.append("userId");
            sb.append("=");
            maxLength -= "userId".length() + "=".length();

            sb.append(str = objectToString(getUserId(), maxLength));
            maxLength -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength--;

            sb.append("requestId");
            sb.append("=");
            maxLength -= "requestId".length() + "=".length();

            sb.append(str = objectToString(getRequestId(), maxLength));
            maxLength -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength--;

            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= "accountLoginId".length() + "=".length();

            sb.append(str = objectToString(getAccountLoginId(), maxLength));
            maxLength -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength--;

            sb.append("sourceNode");
            sb.append("=");
            maxLength -= "sourceNode".length() + "=".length();

            sb.append(str = objectToString(getSourceNode(), maxLength));
            maxLength -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength--;

            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= "sourceServiceType".length() + "=".length();

            sb.append(str = objectToString(getSourceServiceType(), maxLength));
            maxLength -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength--;

            sb.append("timestamp");
            sb.append("=");
            maxLength -= "timestamp".length() + "=".length();

            sb.append(str = objectToString(getTimestamp(), maxLength));
            maxLength -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength--;

            sb.append("counter");
            sb.append("=");
            maxLength -= "counter".length() + "=".length();

            sb.append(str = objectToString(getCounter(), maxLength));
            maxLength -= str.length();
        }
        sb.append(")>");
        maxLength -= ")>".length();

        // Truncation checks the real builder length. For a limit of 10, the 28-character header is
        // cut to 7 characters plus "...", so the result is exactly 10 characters long.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
