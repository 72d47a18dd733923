/*
 * Holds the reply data for a strategy stop exchange: a pid string, a nullable fileId, an error
 * flag and an error message, on top of the common fields inherited from ExtendedJssMessage.
 * Instances are filled through the setters or cloned with the copy constructor. They are compared
 * and hashed on both the inherited state and these four fields. Two toString variants render them
 * as text: one lists every set field, and the other builds the same listing while tracking a
 * character budget and cuts it to fit with a trailing "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Represents <code>StrategyStopResponseMessage</code>.
 *
 */
@DirectHandler(DirectInvocationHandlerStrategyStopResponseMessage.class)
public class StrategyStopResponseMessage extends ExtendedJssMessage {

    private static final long serialVersionUID = 110999998998664103L;

    /**
     * The four reply fields start as null or false and change only through the setters and the
     * copy constructor; a null pid, fileId or errorMessage is left out of both text renderings.
     */
    private String pid;
    private Long fileId;
    /**
     * A primitive, so it is never absent: false unless set, and printed by both toString variants
     * on every call.
     */
    private boolean error;
    private String errorMessage;

    public StrategyStopResponseMessage() {
    }

    /**
     * Copies the inherited state through the superclass copy constructor first, then the four own
     * fields by reference; String and Long are immutable, so a later setter on either object
     * leaves the other unchanged.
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

    public void setPid(
        String pid) {
        this.pid = pid;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(
        Long fileId) {
        this.fileId = fileId;
    }

    public boolean isError() {
        return error;
    }

    public void setError(
        boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(
        String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Two messages are equal only when the inherited state and all four own fields match; a null
     * field matches only a null field.
     */
    @Override
    public boolean equals(
        Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test rejects null and accepts subclasses of this message.
        if (!(o instanceof StrategyStopResponseMessage)) {
            return false;
        }
        // Inherited fields are compared before the own fields, so any difference there returns
        // false at once.
        if (!super.equals(o)) {
            return false;
        }

        StrategyStopResponseMessage that = (StrategyStopResponseMessage) o;

        // Null-safe comparison: two nulls match, null against a value does not, otherwise
        // String.equals decides; fileId and errorMessage below follow the same pattern.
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

    /**
     * Starts from the superclass hash and folds in the same fields that equals compares, so equal
     * messages hash alike. With superclass hash h, all three references null and error true, the
     * steps give 31h, 961h, 29791h + 1, then 923521h + 31, and int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((pid != null) ? pid.hashCode() : 0);
        result = prime * result + ((fileId != null) ? fileId.hashCode() : 0);
        // The boolean adds 1 or 0, and one more multiply by 31 follows, so flipping error alone
        // moves the final hash by 31.
        result = prime * result + (error ? 1 : 0);
        result = prime * result + ((errorMessage != null) ? errorMessage.hashCode() : 0);
        return result;
    }

    /**
     * Renders the class name and each non-null field as name=value pairs inside "<Name(...)>",
     * formatting values with objectToString; the two primitives, error and responseRequired, are
     * printed on every call.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(StrategyStopResponseMessage.class.getSimpleName());
        sb.append("(");
        // pid is written without a leading comma; each later entry puts its own comma before its
        // name.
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
        // From here on the values come from inherited getters and follow the same skip-if-null
        // rule, except responseRequired.
        if (getLoginName()!= null) {
            sb.append(",");
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(getLoginName()));
        }
        sb.append(",");
        sb.append("responseRequired");
        sb.append("=");
        sb.append(objectToString(isResponseRequired()));

        if (getClientPlatformName()!= null) {
            sb.append(",");
            sb.append("clientPlatformName");
            sb.append("=");
            sb.append(objectToString(getClientPlatformName()));
        }

        if (getJssVersion()!= null) {
            sb.append(",");
            sb.append("jssVersion");
            sb.append("=");
            sb.append(objectToString(getJssVersion()));
        }

        if (getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }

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

        if (getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")");
        sb.append(">");
        return sb.toString();
    }

    /**
     * Builds the same listing as toString() but fits it into the requested number of characters.
     * Each value is formatted by objectToString with the budget still left, and text longer than
     * the request is cut so that it ends in "...". For example, a request of 20 for a longer
     * listing keeps the first 17 characters and appends "...", giving exactly 20.
     */
    @Override
    public String toString(
        int length) {
        int originalLength = length;
        // Budgets of 3 or less yield an empty string, which also keeps the cut point
        // originalLength - 3 at 1 or more.
        if (length <= 3) {
            return "";
        }
        // Only the working counter is raised here; the final cut still measures against
        // originalLength.
        length += 1;
        StringBuilder sb = new StringBuilder();
        {
            // The header "<StrategyStopResponseMessage(" is 29 characters and is always deducted
            // in full, so a request of 30 leaves 30 + 1 - 29 = 2 after this block.
            String str = "<".concat(StrategyStopResponseMessage.class.getSimpleName()).concat("(");
            sb.append(str);
            length -= str.length();
        }
        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            // The label and "=" are deducted before formatting, so the value is offered only what
            // remains after its label; pid has no comma to deduct.
            length -= ("pid".length()+ 1);
            // The rendered length, not the budget passed in, is subtracted afterwards, so the
            // counter tracks what was actually appended and can drop below zero once the header
            // and labels exceed the request.
            String str = objectToString(pid, length);
            sb.append(str);
            length -= str.length();
        }
        if (fileId != null) {
            sb.append(",");
            length -= 1;
            sb.append("fileId");
            sb.append("=");
            length -= ("fileId".length()+ 1);
            String str = objectToString(fileId, length);
            sb.append(str);
            length -= str.length();
        }
        // error is always listed with its comma, label and value, so these deductions happen on
        // every call.
        sb.append(",");
        length -= 1;
        sb.append("error");
        sb.append("=");
        length -= ("error".length()+ 1);
        {
            String str = objectToString(error, length);
            sb.append(str);
            length -= str.length();
        }
        if (errorMessage != null) {
            sb.append(",");
            length -= 1;
            sb.append("errorMessage");
            sb.append("=");
            length -= ("errorMessage".length()+ 1);
            String str = objectToString(errorMessage, length);
            sb.append(str);
            length -= str.length();
        }
        if (getLoginName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("loginName");
            sb.append("=");
            length -= ("loginName".length()+ 1);
            String str = objectToString(getLoginName(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("responseRequired");
        sb.append("=");
        length -= ("responseRequired".length()+ 1);
        {
            String str = objectToString(isResponseRequired(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getClientPlatformName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("clientPlatformName");
            sb.append("=");
            length -= ("clientPlatformName".length()+ 1);
            String str = objectToString(getClientPlatformName(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getJssVersion()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("jssVersion");
            sb.append("=");
            length -= ("jssVersion".length()+ 1);
            String str = objectToString(getJssVersion(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSessionId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= ("sessionId".length()+ 1);
            String str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= ("synchRequestId".length()+ 1);
            String str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= ("userId".length()+ 1);
            String str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= ("requestId".length()+ 1);
            String str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= ("accountLoginId".length()+ 1);
            String str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= ("sourceNode".length()+ 1);
            String str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= ("sourceServiceType".length()+ 1);
            String str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= ("timestamp".length()+ 1);
            String str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= ("counter".length()+ 1);
            String str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")");
        sb.append(">");
        length -= 2;
        // Only the finished builder length is tested against the original request. Longer text is
        // cut to originalLength - 3 characters and "..." brings it back to exactly originalLength,
        // while shorter output is returned untouched.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
