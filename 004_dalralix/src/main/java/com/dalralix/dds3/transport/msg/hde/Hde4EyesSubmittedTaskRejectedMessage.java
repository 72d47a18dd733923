/*
 * Holds five values as a ProtocolMessage subtype: a task id, an HdeTaskDetailsMessage, owner and
 * supervisor strings, and a rejection date kept as a Long. An instance is filled by the full
 * constructor, which sends each value through its setter, by the copy constructor, or by the
 * protected no-arg constructor followed by setters. equals and hashCode first defer to
 * ProtocolMessage and then add these five fields, so the two stay consistent. toString prints the
 * non-null fields of this class and then the inherited ones, and toString(int) builds the same
 * text against a character budget.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerHde4EyesSubmittedTaskRejectedMessage.class)
public class Hde4EyesSubmittedTaskRejectedMessage extends ProtocolMessage {

    /**
     * Fixed stream version for Java serialization; changing it makes already serialized instances
     * of this class fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 111000001400796161L;

    private Long taskId;

    private HdeTaskDetailsMessage taskDetailsMessage;

    private String owner;

    private String supervisor;

    /**
     * Only stored, compared and printed here, never interpreted; null is allowed and drops the
     * entry from both toString forms.
     */
    private Long rejectionDate;

    /**
     * Each argument goes through its setter rather than a direct assignment, so a subclass that
     * overrides a setter also sees constructor values; any argument may be null.
     */
    public Hde4EyesSubmittedTaskRejectedMessage(Long taskId,
                                                HdeTaskDetailsMessage taskDetailsMessage,
                                                String owner,
                                                String supervisor,
                                                Long rejectionDate) {
        setTaskId(taskId);
        setTaskDetailsMessage(taskDetailsMessage);
        setOwner(owner);
        setSupervisor(supervisor);
        setRejectionDate(rejectionDate);
    }

    /**
     * Leaves every field declared in this class null and runs the ProtocolMessage no-arg
     * constructor implicitly.
     */
    protected Hde4EyesSubmittedTaskRejectedMessage() {
    }

    /**
     * Copies the base state through super(object) and then each field by reference, so the copy
     * and the source share one HdeTaskDetailsMessage instance; a null argument fails with a
     * NullPointerException no later than the first field read.
     */
    public Hde4EyesSubmittedTaskRejectedMessage(Hde4EyesSubmittedTaskRejectedMessage object) {
        super(object);
        this.taskId = object.taskId;
        this.taskDetailsMessage = object.taskDetailsMessage;
        this.owner = object.owner;
        this.supervisor = object.supervisor;
        this.rejectionDate = object.rejectionDate;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public HdeTaskDetailsMessage getTaskDetailsMessage() {
        return taskDetailsMessage;
    }

    public void setTaskDetailsMessage(HdeTaskDetailsMessage taskDetailsMessage) {
        this.taskDetailsMessage = taskDetailsMessage;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public Long getRejectionDate() {
        return rejectionDate;
    }

    public void setRejectionDate(Long rejectionDate) {
        this.rejectionDate = rejectionDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than getClass() lets a subclass instance pass this check; super.equals
        // then compares the inherited message state before any field here is read.
        if (!(o instanceof Hde4EyesSubmittedTaskRejectedMessage)) return false;
        if (!super.equals(o)) return false;

        Hde4EyesSubmittedTaskRejectedMessage that = (Hde4EyesSubmittedTaskRejectedMessage) o;

        // Each field test treats two nulls as equal and null against non-null as unequal.
        if (taskId != null ? !taskId.equals(that.taskId) : that.taskId != null) return false;
        if (taskDetailsMessage != null ? !taskDetailsMessage.equals(that.taskDetailsMessage) : that.taskDetailsMessage != null)
            return false;
        if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
        if (supervisor != null ? !supervisor.equals(that.supervisor) : that.supervisor != null) return false;
        return rejectionDate != null ? rejectionDate.equals(that.rejectionDate) : that.rejectionDate == null;
    }

    @Override
    public int hashCode() {
        // Starting from the base hash keeps hashCode in step with equals, which also requires base
        // equality; each field folds in with multiplier 31 and null counts as 0, so with all five
        // fields null the result is super.hashCode() times 28629151 (31 to the fifth), wrapped to
        // int.
        int result = super.hashCode();
        result = 31 * result + (taskId != null ? taskId.hashCode() : 0);
        result = 31 * result + (taskDetailsMessage != null ? taskDetailsMessage.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (supervisor != null ? supervisor.hashCode() : 0);
        result = 31 * result + (rejectionDate != null ? rejectionDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Fields of this class come first, then the inherited ones read through getters; any null
        // field is omitted entirely, name included.
        sb.append("<Hde4EyesSubmittedTaskRejectedMessage(");
        if (taskId != null) {
            // taskId is written first, so it is the only entry without a leading comma.
            sb.append("taskId").append("=").append(objectToString(taskId));
        }
        if (taskDetailsMessage != null) {
            sb.append(",").append("taskDetailsMessage").append("=").append(objectToString(taskDetailsMessage));
        }
        if (owner != null) {
            sb.append(",").append("owner").append("=").append(objectToString(owner));
        }
        if (supervisor != null) {
            sb.append(",").append("supervisor").append("=").append(objectToString(supervisor));
        }
        if (rejectionDate != null) {
            sb.append(",").append("rejectionDate").append("=").append(objectToString(rejectionDate));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString(), but hands each value the remaining budget through
     * objectToString and finally caps the whole result at the requested length.
     */
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less returns an empty string before anything is built, which also keeps
        // the originalLength - 3 cut below from going negative.
        if (length <= 3) {
            return "";
        }
        // length tracks the remaining room: it is raised by one and then reduced by the
        // 38-character header, so a budget of 100 leaves 63 before the first field.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str;

        str = "<Hde4EyesSubmittedTaskRejectedMessage(";
        sb.append(str);
        length -= str.length();

        if (taskId != null) {
            sb.append("taskId").append("=");
            // 7 is the length of "taskId="; every later block subtracts 1 for its comma plus the
            // field name length plus one for the equals sign, so 19 for taskDetailsMessage. With a
            // budget of 100, taskId's value gets 56.
            length -= 7;
            str = objectToString(taskId, length);
            sb.append(str);
            // The value's actual length is subtracted, not the budget handed in, so each later
            // value gets whatever the earlier ones left.
            length -= str.length();
        }
        if (taskDetailsMessage != null) {
            sb.append(",");
            length -= 1;
            sb.append("taskDetailsMessage").append("=");
            length -= 19;
            str = objectToString(taskDetailsMessage, length);
            sb.append(str);
            length -= str.length();
        }
        if (owner != null) {
            sb.append(",");
            length -= 1;
            sb.append("owner").append("=");
            length -= 6;
            str = objectToString(owner, length);
            sb.append(str);
            length -= str.length();
        }
        if (supervisor != null) {
            sb.append(",");
            length -= 1;
            sb.append("supervisor").append("=");
            length -= 11;
            str = objectToString(supervisor, length);
            sb.append(str);
            length -= str.length();
        }
        if (rejectionDate != null) {
            sb.append(",");
            length -= 1;
            sb.append("rejectionDate").append("=");
            length -= 14;
            str = objectToString(rejectionDate, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited fields are budgeted the same way after the five fields of this class.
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
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;

        // Only the overall length is enforced here: when the built text exceeds the request, it is
        // cut to originalLength - 3 characters and ended with ..., so a request of 20 against a
        // 60-character string returns 17 characters plus ..., exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
