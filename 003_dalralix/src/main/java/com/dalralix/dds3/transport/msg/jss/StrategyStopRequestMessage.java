/*
 * Carries a request to stop a strategy identified by a pid and a file id, layered on the fields
 * inherited from ExtendedJssMessage and read through getters such as getLoginName and
 * getTimestamp. The copy constructor, equals and hashCode each let the superclass handle the
 * inherited state first and then deal with pid and fileId, so the three stay consistent. toString
 * writes every non-null field, own fields first and inherited ones after. toString(int) writes the
 * same sequence while charging a character budget, then cuts the result to the requested size with
 * a trailing "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Represents request for stop of a strategy.
 *
 */
@DirectHandler(DirectInvocationHandlerStrategyStopRequestMessage.class)
public class StrategyStopRequestMessage extends ExtendedJssMessage {

    /**
     * Fixed Java serialization version: changing it makes instances serialized under the old value
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 110999998323827511L;

    /**
     * Nullable. A null pid is left out of both toString forms, and equals only matches it with
     * another null pid.
     */
    private String pid;

    /**
     * Boxed so it can be absent. A null fileId is skipped in toString and adds 0 in hashCode.
     */
    private Long fileId;

    public StrategyStopRequestMessage() {
    }

    /**
     * Copies the inherited state through super(object) and then shares the pid and fileId
     * references, which is enough because String and Long are immutable. A null argument throws
     * NullPointerException once its fields are read.
     */
    public StrategyStopRequestMessage(StrategyStopRequestMessage object) {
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
     * Returns false as soon as super.equals rejects the inherited state. After that, pid and
     * fileId must match, with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrategyStopRequestMessage )) return false;
        if (!super.equals(o)) return false;

        StrategyStopRequestMessage that = (StrategyStopRequestMessage ) o;

        if (pid != null ? !pid.equals(that.pid) : that.pid != null) return false;
        if (fileId != null ? !fileId.equals(that.fileId) : that.fileId != null) return false;

        return true;
    }

    /**
     * Uses the same fields as equals, with nulls counting as 0. For a super hash h, a null pid and
     * fileId 5L, the result is 31*(31*h + 0) + 5 = 961*h + 5, and it wraps silently on int
     * overflow.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (pid != null ? pid.hashCode() : 0);
        _result = 31 * _result + (fileId != null ? fileId.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Each field after pid gets a leading comma whether or not pid was written.
        sb.append("<StrategyStopRequestMessage(");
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
        if (getAccountName() != null) {
            sb.append(",");
            sb.append("accountName");
            sb.append("=");
            sb.append(objectToString(getAccountName()));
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
        sb.append(")>");

        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less returns an empty string. This also keeps the final
        // setLength(originalLength - 3) from getting a negative argument.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the caller's limit. It only decides how much each
        // objectToString call may use; the hard cap at the end is checked against originalLength.
        length += 1;

        StringBuilder sb = new StringBuilder();

        String str = "<StrategyStopRequestMessage(";
        sb.append(str);
        // The 28-character header is charged first, so toString(40) leaves 41 - 28 = 13 for the
        // values.
        length -= str.length();
        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            // 4 is the length of "pid=". Each later field is charged 1 for its comma plus its name
            // and "=", for example 7 for "fileId=".
            length -= 4;
            // The remaining budget can already be zero or negative here. What is subtracted
            // afterwards is the length actually returned, not the budget offered.
            str = objectToString(pid, length);
            sb.append(str);
            length -= str.length();
        }
        if (fileId != null) {
            sb.append(",");
            length -= 1;
            sb.append("fileId");
            sb.append("=");
            length -= 7;
            str = objectToString(fileId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getLoginName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("loginName");
            sb.append("=");
            length -= 10;
            str = objectToString(getLoginName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountName");
            sb.append("=");
            length -= 12;
            str = objectToString(getAccountName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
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

        // The cap uses the real builder length, so the result never exceeds originalLength.
        // toString(20) keeps the 17 characters "<StrategyStopRequ" and appends "..." to make
        // exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
