/*
 * Holds one reply record: an identifier string, an optional numeric file id, an error flag and an
 * error text, added to the login, session, request and source fields it inherits from
 * ExtendedJssMessage. Setters or the copy constructor fill it. Beyond that it only compares and
 * prints itself. equals and hashCode consult the superclass first and then these four fields, so
 * two replies match only when the inherited part and all four values agree. Both toString forms
 * list the own fields first and the inherited ones after, in one fixed order. The form that takes
 * a length caps the text and ends it with "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * DirectHandler names DirectInvocationHandlerStrategyUpdateResponseMessage as the handler for this
 * type. That name is neither imported nor qualified, so the class has to live in this same
 * package.
 */
@DirectHandler(DirectInvocationHandlerStrategyUpdateResponseMessage.class)
public class StrategyUpdateResponseMessage
    extends ExtendedJssMessage
{

    /**
     * If instances go through Java serialization, changing this number makes forms written earlier
     * unreadable by this class.
     */
    private static final long serialVersionUID = 110999998347593536L;
    /**
     * Printed first in both toString forms, so it is the one entry written without a leading
     * comma.
     */
    private String pid;
    /**
     * Boxed so it can be absent. A null value is skipped by both toString forms and compared
     * null-safely by equals.
     */
    private Long fileId;
    /**
     * Primitive, so it starts false, can never be null, and is printed on every toString call.
     */
    private boolean error;
    private String errorMessage;

    /**
     * Constructs the object.
     */
    public StrategyUpdateResponseMessage() {
    }

    /**
     * Constructs the object.
     */
    public StrategyUpdateResponseMessage(final StrategyUpdateResponseMessage object) {
        // The superclass copies its own state first. The four assignments below are reference
        // copies, which leaves the copy independent here because String and Long are immutable.
        super(object);
        pid = object.pid;
        fileId = object.fileId;
        error = object.error;
        errorMessage = object.errorMessage;
    }

    /**
     * @return pid
     */
    public String getPid() {
        return this.pid;
    }

    /**
     * @param pid
     */
    public void setPid(final String pid) {
        this.pid = pid;
    }

    /**
     * @return fileId
     */
    public Long getFileId() {
        return this.fileId;
    }

    /**
     * @param fileId
     */
    public void setFileId(final Long fileId) {
        this.fileId = fileId;
    }

    /**
     * @return error
     */
    public boolean isError() {
        return this.error;
    }

    /**
     * @param error
     */
    public void setError(final boolean error) {
        this.error = error;
    }

    /**
     * @return errorMessage
     */
    public String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * @param errorMessage
     */
    public void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Compares this object with another.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        // instanceof also turns away null. It admits subclass instances, whose extra fields this
        // method does not see.
        if (!(o instanceof StrategyUpdateResponseMessage)) {
            return false;
        }

        // Inherited state must match before own fields are checked, which keeps equality in step
        // with hashCode, since hashCode starts from super.hashCode().
        if (!super.equals(o)) {
            return false;
        }

        final StrategyUpdateResponseMessage that = (StrategyUpdateResponseMessage) o;
        // Null-safe pattern: two nulls count as equal, but a null against a value does not. fileId
        // and errorMessage use the same shape.
        if (pid != null ? !pid.equals(that.pid) : that.pid != null) {
            return false;
        }

        if (fileId != null ? !fileId.equals(that.fileId) : that.fileId != null) {
            return false;
        }

        if (error != that.error) {
            return false;
        }

        if (errorMessage != null ? !errorMessage.equals(that.errorMessage) : that.errorMessage != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals checks into the superclass hash, multiplying by
        // 31 at each step, so equal messages hash alike. With pid, fileId and errorMessage null
        // and error true, the result is h*31*31*31*31 + 31 for super hash h, and int overflow
        // wraps silently.
        int _result = super.hashCode();
        _result = 31 * _result + ((pid != null) ? (pid.hashCode()) : (0));
        _result = 31 * _result + ((fileId != null) ? (fileId.hashCode()) : (0));
        _result = 31 * _result + (error ? 1 : 0);
        _result = 31 * _result + ((errorMessage != null) ? (errorMessage.hashCode()) : (0));

        return _result;
    }

    /**
     * Returns a string representation of the object.
     */
    public String toString() {
        // Each nullable field is appended only when set; error has no such check.
        final StringBuilder sb = new StringBuilder();
        sb.append("<StrategyUpdateResponseMessage(");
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

        // Inherited values come after the own fields and are read through the superclass accessors
        // in a fixed order.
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
     * @param length
     *            Maximum string length, the result string will be dotted at the end so that it length is equal to given
     *            length.
     * @return ShortString representation.
     */
    public String toString(int length) {
        // The caller's limit is saved here because length is spent as a running budget below,
        // while the final cut needs the original value.
        final int originalLength = length;
        // The final cut keeps originalLength - 3 characters before "...". At 3 or less that leaves
        // nothing, or a negative size that StringBuilder.setLength would reject, so an empty
        // string is returned instead.
        if (length <= 3) {
            return "";
        }

        // The budget starts one above the limit, and every later step subtracts exactly the
        // characters it appended.
        length++;
        final StringBuilder sb = new StringBuilder();
        String str = "<StrategyUpdateResponseMessage(";
        sb.append(str);
        // The header is 31 characters, so a limit of 100 leaves 101 - 31 = 70 for the fields.
        length -= str.length();

        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            // 4 is "pid" plus "=". Continuing from 70, this leaves 66 as the allowance handed to
            // objectToString for the value.
            length -= 4;
            // Only the value's rendering receives the allowance. After long values the allowance
            // can reach zero or below, but the check at the end still bounds the result.
            str = objectToString(pid, length);
            sb.append(str);
            length -= str.length();
        }

        if (fileId != null) {
            sb.append(",");
            // The comma is charged on its own, apart from the name and "=". For the file id, 1 + 7
            // = 8 characters come off before its allowance is computed.
            length--;
            sb.append("fileId");
            sb.append("=");
            length -= 7;
            str = objectToString(fileId, length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(",");
        length--;
        sb.append("error");
        sb.append("=");
        // 6 is "error=". The flag is always rendered, so this section always costs at least 7
        // characters, counting its comma.
        length -= 6;
        str = objectToString(error, length);
        sb.append(str);
        length -= str.length();

        if (errorMessage != null) {
            sb.append(",");
            length--;
            sb.append("errorMessage");
            sb.append("=");
            length -= 13;
            str = objectToString(errorMessage, length);
            sb.append(str);
            length -= str.length();
        }

        // The inherited sections repeat the same pattern. Each constant is the field name's length
        // plus one for "=", for example 15 for "synchRequestId=".
        if (getLoginName() != null) {
            sb.append(",");
            length--;
            sb.append("loginName");
            sb.append("=");
            length -= 10;
            str = objectToString(getLoginName(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountName() != null) {
            sb.append(",");
            length--;
            sb.append("accountName");
            sb.append("=");
            length -= 12;
            str = objectToString(getAccountName(), length);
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

        sb.append(")>");
        length -= 2;
        // The hard cap uses the real builder length, not the budget. A 120-character text with
        // limit 40 becomes 37 characters plus "...", exactly 40. With limit 4 it becomes "<...".
        // Text that already fits is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
