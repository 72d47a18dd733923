/*
 * Carries the reply to a strategy stop request: the same pid and file id, plus an error flag and
 * an optional error message, layered on the fields inherited from ExtendedJssMessage. The copy
 * constructor, equals and hashCode all defer to the superclass first and then cover the four own
 * fields in the same order. The two toString forms print own fields first and inherited ones
 * after. The error flag is always printed because it is a primitive. toString(int) tracks a
 * shrinking character budget and trims the final text to the requested length with "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Represents response for request for stop of a strategy.
 *
 */
@DirectHandler(DirectInvocationHandlerStrategyStopResponseMessage.class)
public class StrategyStopResponseMessage extends ExtendedJssMessage {

    /**
     * Fixed serialization version. Instances serialized under a different value are rejected with
     * InvalidClassException on read.
     */
    private static final long serialVersionUID = 110999998998664103L;

    /**
     * Nullable, like fileId. Either one is skipped in toString output when null, and each adds 0
     * to hashCode when null.
     */
    private String pid;

    private Long fileId;

    /**
     * Primitive, so it defaults to false on a new message and can never be absent. Both toString
     * forms therefore always include it, unlike the nullable fields.
     */
    private boolean error;

    /**
     * Nullable text that sits next to the flag. Nothing here ties it to error being true, so
     * either can be set without the other.
     */
    private String errorMessage;

    public StrategyStopResponseMessage() {
    }

    /**
     * Copies the inherited state through super(object), then the four own fields. Strings and Long
     * are immutable and error is a primitive, so copying the references and the value gives an
     * independent snapshot of these fields. A null argument throws NullPointerException once its
     * fields are read.
     */
    public StrategyStopResponseMessage(StrategyStopResponseMessage object) {
        super(object);

        this.pid = object.pid;
        this.fileId = object.fileId;
        this.error = object.error;
        this.errorMessage = object.errorMessage;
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

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Rejects any object that is not a StrategyStopResponseMessage, or whose inherited state fails
     * super.equals, before comparing the own fields. Nullable fields match only when both are null
     * or equal, and error is compared by value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrategyStopResponseMessage )) return false;
        if (!super.equals(o)) return false;

        StrategyStopResponseMessage that = (StrategyStopResponseMessage ) o;

        if (pid != null ? !pid.equals(that.pid) : that.pid != null) return false;
        if (fileId != null ? !fileId.equals(that.fileId) : that.fileId != null) return false;
        if (error != that.error) return false;
        if (errorMessage != null ? !errorMessage.equals(that.errorMessage) : that.errorMessage != null) return false;

        return true;
    }

    /**
     * Must stay in step with equals. Null fields add 0, and error adds 1 or 0. For a super hash h,
     * with only error=true set among the own fields, the chain gives 29791*h + 1 and then
     * 31*(29791*h + 1) + 0 = 923521*h + 31, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (pid != null ? pid.hashCode() : 0);
        _result = 31 * _result + (fileId != null ? fileId.hashCode() : 0);
        _result = 31 * _result + (error ? 1 : 0);
        _result = 31 * _result + (errorMessage != null ? errorMessage.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<StrategyStopResponseMessage(");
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
        // Written unconditionally with a leading comma. A response with neither pid nor fileId
        // therefore still shows ",error=false" or ",error=true" right after the opening
        // parenthesis.
        sb.append(",");
        sb.append("error");
        sb.append("=");
        sb.append(objectToString(error));
        if (errorMessage != null) {
            sb.append(",");
            sb.append("errorMessage");
            sb.append("=");
            sb.append(objectToString(errorMessage));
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

    /**
     * Budget-limited variant of toString(). Its output is at most length characters, and budgets
     * of 3 or less give an empty string.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The extra 1 only affects the budget offered to each objectToString call. The cut at the
        // end compares against the untouched originalLength.
        length += 1;

        StringBuilder sb = new StringBuilder();

        String str = "<StrategyStopResponseMessage(";
        sb.append(str);
        // The 29-character header is charged first, so toString(50) leaves 51 - 29 = 22 for the
        // values.
        length -= str.length();
        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            length -= 4;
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
        sb.append(",");
        // Always charged, matching toString(): 1 for the comma and 6 for "error=", followed by the
        // real length of the rendered flag.
        length -= 1;
        sb.append("error");
        sb.append("=");
        length -= 6;
        str = objectToString(error, length);
        sb.append(str);
        length -= str.length();
        if (errorMessage != null) {
            sb.append(",");
            length -= 1;
            sb.append("errorMessage");
            sb.append("=");
            // 13 is the length of "errorMessage=". Each field name's length plus one for "=" is
            // subtracted this way before its value is rendered.
            length -= 13;
            str = objectToString(errorMessage, length);
            sb.append(str);
            // Subtracting the returned length, not the offered budget, lets a short value leave
            // room for the fields after it.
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

        // Guarantees the length limit whatever the running budget says. toString(25) on a long
        // message keeps 22 characters, "<StrategyStopResponseM", and adds "..." to total 25.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
