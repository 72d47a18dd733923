/*
 * Carries one task's progress report (its id, maximum duration, progress value, status and free
 * text) on top of the request and routing properties inherited from ProtocolMessage. The
 * DirectHandler annotation ties it to the handler that reads and writes these properties by
 * numeric id. Equality and hashing cover the five own fields plus whatever the superclass
 * compares. Two toString forms render every property, and the second cuts the result to a
 * character limit.
 */
package com.dalralix.dds3.transport.msg.monitor;

import com.dalralix.dds3.transport.msg.types.TaskStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerTaskProgressMessage.class)
public class TaskProgressMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998294094043L;

    private String taskId;
    private int maxDuration;
    private int progress;
    private TaskStatus status;
    private String text;

    /**
     * Sets only the task id, so maxDuration and progress start at 0 and status and text start at
     * null.
     */
    public TaskProgressMessage(String taskId) {
        setTaskId(taskId);
    }

    /**
     * Kept protected for the handler's createNewInstance, which fills in the fields afterwards
     * through the setters.
     */
    protected TaskProgressMessage() {
    }

    /**
     * Hands the source to super(object) and copies the five own fields by reference. A new field
     * must be added here as well as in equals, hashCode and both toString methods.
     */
    public TaskProgressMessage(TaskProgressMessage object) {
        super(object);
        this.taskId = object.taskId;
        this.maxDuration = object.maxDuration;
        this.progress = object.progress;
        this.status = object.status;
        this.text = object.text;

    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(java.lang.String taskId) {
        this.taskId = taskId;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public TaskStatus getStatus() {
        return status;
    }

    public void setStatus(com.dalralix.dds3.transport.msg.types.TaskStatus status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(java.lang.String text) {
        this.text = text;
    }

    /* (non-Javadoc)
    * @see java.lang.Object#equals(java.lang.Object)
    */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaskProgressMessage)) return false;
        // The superclass check runs before the field comparisons, so two messages with the same
        // task data are still unequal if ProtocolMessage judges their inherited state to differ.
        if (!super.equals(o)) return false;

        TaskProgressMessage that = (TaskProgressMessage) o;

        // Null-safe comparison: two null task ids match, but a null and a non-null do not. status
        // and text follow the same pattern.
        if (taskId != null ? !taskId.equals(that.taskId) : that.taskId != null) return false;
        if (maxDuration != that.maxDuration) return false;
        if (progress != that.progress) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;

        return true;
    }

    /* (non-Javadoc)
    * @see java.lang.Object#hashCode()
    */
    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in the same five fields that equals compares,
        // using multiplier 31 and counting null as 0.
        int _result = super.hashCode();
        _result = 31 * _result + (taskId != null ? taskId.hashCode() : 0);
        _result = 31 * _result + maxDuration;
        _result = 31 * _result + progress;
        _result = 31 * _result + (status != null ? status.hashCode() : 0);
        _result = 31 * _result + (text != null ? text.hashCode() : 0);
        return _result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Builds a form like <TaskProgressMessage(taskId=...,maxDuration=...,progress=...)>.
        // maxDuration and progress always appear, while every other property appears only when it
        // is non-null.
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("TaskProgressMessage").append("(");

        // The comma before maxDuration is appended either way, so with a null task id the output
        // opens with "(,maxDuration=".
        if (taskId != null) {
            sb.append("taskId").append("=").append(objectToString(taskId));
        }
        sb.append(",");
        sb.append("maxDuration").append("=").append(objectToString(maxDuration));
        sb.append(",");
        sb.append("progress").append("=").append(objectToString(progress));

        if (status != null) {
            sb.append(",");
            sb.append("status").append("=").append(objectToString(status));
        }
        if (text != null) {
            sb.append(",");
            sb.append("text").append("=").append(objectToString(text));
        }

        // These seven properties are read through inherited getters and printed in the same order
        // as their handler ids.
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /*
     * String representation cut to at most the given length, ending in "..." when truncated.
     */
    @Override
    public String toString(int length) {
        // Keeps the caller's limit for the final truncation. The running length below serves only
        // as the remaining budget passed to each objectToString call.
        int originalLength = length;
        // A limit of 3 or less leaves no room beyond the "..." marker, so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str = "<TaskProgressMessage(";
        sb.append(str);
        // Each subtraction matches the text just appended, such as 21 for this opening and 7 for
        // "taskId=", so the budget shrinks as the output grows. It can drop to zero or below once
        // the limit is passed.
        length -= str.length();

        if (taskId != null) {
            sb.append("taskId").append("=");
            length -= 7;
            str = objectToString(taskId, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;

        sb.append("maxDuration").append("=");
        length -= 12;
        str = objectToString(maxDuration, length);
        sb.append(str);
        length -= str.length();

        sb.append(",");
            length -= 1;

        sb.append("progress").append("=");
        length -= 9;
        str = objectToString(progress, length);
        sb.append(str);
        length -= str.length();
        if (status != null) {
            sb.append(",");
            length -= 1;
            sb.append("status").append("=");
            length -= 7;
            str = objectToString(status, length);
            sb.append(str);
            length -= str.length();
        }
        if (text != null) {
            sb.append(",");
            length -= 1;
            sb.append("text").append("=");
            length -= 5;
            str = objectToString(text, length);
            sb.append(str);
            length -= str.length();

        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Truncation is decided on the actual builder length. For toString(20), the 21-character
        // opening alone exceeds 20, so the text is cut to 17 characters and "..." is appended,
        // giving exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
