/*
 * Holds nine values as a ProtocolMessage subtype: a task id, an HdeTaskDetailsMessage, an owner, a
 * submit date, a name, a description, an old and a new supervisor, and a change date, with both
 * dates kept as Long. An instance is filled by the full constructor through the setters, by the
 * copy constructor, or by the protected no-arg constructor followed by setters. equals and
 * hashCode first defer to ProtocolMessage and then walk the nine fields in declaration order.
 * toString lists the non-null fields and then the inherited header fields, and toString(int)
 * builds the same text against a character budget and trims it to the requested length.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerHde4EyesSubmittedTaskSupervisorChangedMessage.class)
public class Hde4EyesSubmittedTaskSupervisorChangedMessage extends ProtocolMessage {

    /**
     * Fixed stream version for Java serialization; changing it makes already serialized instances
     * of this class fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 111000001280333027L;

    private Long taskId;

    private HdeTaskDetailsMessage taskDetailsMessage;

    private String owner;

    /**
     * Like changeDate, a Long that is only stored, compared and printed; nothing here orders the
     * two dates or requires either to be set.
     */
    private Long submitDate;

    private String name;

    private String description;

    /**
     * oldSupervisor and newSupervisor are kept side by side, and nothing in this class checks that
     * they differ or that either is non-null.
     */
    private String oldSupervisor;

    private String newSupervisor;

    private Long changeDate;

    /**
     * Arguments go through the setters in declaration order rather than direct assignment, so a
     * subclass overriding a setter also sees constructor values; each may be null, and the two
     * supervisor strings are easy to swap since both are String.
     */
    public Hde4EyesSubmittedTaskSupervisorChangedMessage(Long taskId,
                                                         HdeTaskDetailsMessage taskDetailsMessage,
                                                         String owner,
                                                         Long submitDate,
                                                         String name,
                                                         String description,
                                                         String oldSupervisor,
                                                         String newSupervisor,
                                                         Long changeDate) {
        setTaskId(taskId);
        setTaskDetailsMessage(taskDetailsMessage);
        setOwner(owner);
        setSubmitDate(submitDate);
        setName(name);
        setDescription(description);
        setOldSupervisor(oldSupervisor);
        setNewSupervisor(newSupervisor);
        setChangeDate(changeDate);
    }

    /**
     * Leaves all nine fields of this class null and runs the ProtocolMessage no-arg constructor
     * implicitly.
     */
    protected Hde4EyesSubmittedTaskSupervisorChangedMessage() {
    }

    /**
     * Copies the base state through super(object) and then all nine fields by reference, so the
     * copy shares the source's HdeTaskDetailsMessage instance and later changes to that object
     * show in both; a null argument fails with a NullPointerException no later than the first
     * field read.
     */
    public Hde4EyesSubmittedTaskSupervisorChangedMessage(Hde4EyesSubmittedTaskSupervisorChangedMessage object) {
        super(object);
        this.taskId = object.taskId;
        this.taskDetailsMessage = object.taskDetailsMessage;
        this.owner = object.owner;
        this.submitDate = object.submitDate;
        this.name = object.name;
        this.description = object.description;
        this.oldSupervisor = object.oldSupervisor;
        this.newSupervisor = object.newSupervisor;
        this.changeDate = object.changeDate;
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

    public Long getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(Long submitDate) {
        this.submitDate = submitDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOldSupervisor() {
        return oldSupervisor;
    }

    public void setOldSupervisor(String oldSupervisor) {
        this.oldSupervisor = oldSupervisor;
    }

    public String getNewSupervisor() {
        return newSupervisor;
    }

    public void setNewSupervisor(String newSupervisor) {
        this.newSupervisor = newSupervisor;
    }

    public Long getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(Long changeDate) {
        this.changeDate = changeDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than getClass() lets a subclass instance pass this check; super.equals
        // then compares the inherited message state before any field of this class is read.
        if (!(o instanceof Hde4EyesSubmittedTaskSupervisorChangedMessage)) return false;
        if (!super.equals(o)) return false;

        Hde4EyesSubmittedTaskSupervisorChangedMessage that = (Hde4EyesSubmittedTaskSupervisorChangedMessage) o;

        // Each of the nine field tests treats two nulls as equal and null against non-null as
        // unequal, returning false at the first mismatch.
        if (taskId != null ? !taskId.equals(that.taskId) : that.taskId != null) return false;
        if (taskDetailsMessage != null ? !taskDetailsMessage.equals(that.taskDetailsMessage) : that.taskDetailsMessage != null)
            return false;
        if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
        if (submitDate != null ? !submitDate.equals(that.submitDate) : that.submitDate != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (oldSupervisor != null ? !oldSupervisor.equals(that.oldSupervisor) : that.oldSupervisor != null)
            return false;
        if (newSupervisor != null ? !newSupervisor.equals(that.newSupervisor) : that.newSupervisor != null)
            return false;
        return changeDate != null ? changeDate.equals(that.changeDate) : that.changeDate == null;
    }

    @Override
    public int hashCode() {
        // Starting from the base hash keeps hashCode consistent with equals, which also requires
        // base equality; the nine fields fold in with multiplier 31 in the same order equals
        // checks them, null counting as 0. The products overflow int after the fifth field with a
        // nonzero base, and the wraparound is silent and still deterministic.
        int result = super.hashCode();
        result = 31 * result + (taskId != null ? taskId.hashCode() : 0);
        result = 31 * result + (taskDetailsMessage != null ? taskDetailsMessage.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (submitDate != null ? submitDate.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (oldSupervisor != null ? oldSupervisor.hashCode() : 0);
        result = 31 * result + (newSupervisor != null ? newSupervisor.hashCode() : 0);
        result = 31 * result + (changeDate != null ? changeDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Fields of this class come first, then the inherited ones through getters; a null field
        // is omitted along with its name.
        sb.append("<Hde4EyesSubmittedTaskSupervisorChangedMessage(");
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
        if (submitDate != null) {
            sb.append(",").append("submitDate").append("=").append(objectToString(submitDate));
        }
        if (name != null) {
            sb.append(",").append("name").append("=").append(objectToString(name));
        }
        if (description != null) {
            sb.append(",").append("description").append("=").append(objectToString(description));
        }
        if (oldSupervisor != null) {
            sb.append(",").append("oldSupervisor").append("=").append(objectToString(oldSupervisor));
        }
        if (newSupervisor != null) {
            sb.append(",").append("newSupervisor").append("=").append(objectToString(newSupervisor));
        }
        if (changeDate != null) {
            sb.append(",").append("changeDate").append("=").append(objectToString(changeDate));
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
     * Builds the same text as toString(), but gives each value only the remaining budget through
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
        // 47-character header, so a budget of 100 leaves 54 before the first field.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str;

        str = "<Hde4EyesSubmittedTaskSupervisorChangedMessage(";
        sb.append(str);
        length -= str.length();

        if (taskId != null) {
            sb.append("taskId").append("=");
            // 7 is the length of "taskId="; with a budget of 100, taskId's value gets 47.
            length -= 7;
            str = objectToString(taskId, length);
            sb.append(str);
            length -= str.length();
        }
        if (taskDetailsMessage != null) {
            sb.append(",");
            length -= 1;
            sb.append("taskDetailsMessage").append("=");
            // Each later block subtracts 1 for its comma plus the field name length plus one for
            // the equals sign: 19 for taskDetailsMessage, 5 for name, 14 for each supervisor
            // field.
            length -= 19;
            str = objectToString(taskDetailsMessage, length);
            sb.append(str);
            // The value's actual length is subtracted rather than the budget passed in, so a long
            // early value such as the details message shrinks the room given to every value after
            // it.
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
        if (submitDate != null) {
            sb.append(",");
            length -= 1;
            sb.append("submitDate").append("=");
            length -= 11;
            str = objectToString(submitDate, length);
            sb.append(str);
            length -= str.length();
        }
        if (name != null) {
            sb.append(",");
            length -= 1;
            sb.append("name").append("=");
            length -= 5;
            str = objectToString(name, length);
            sb.append(str);
            length -= str.length();
        }
        if (description != null) {
            sb.append(",");
            length -= 1;
            sb.append("description").append("=");
            length -= 12;
            // The budget passed in can already be zero or negative here if earlier values used up
            // the room; what objectToString does with that is left to it.
            str = objectToString(description, length);
            sb.append(str);
            length -= str.length();
        }
        if (oldSupervisor != null) {
            sb.append(",");
            length -= 1;
            sb.append("oldSupervisor").append("=");
            length -= 14;
            str = objectToString(oldSupervisor, length);
            sb.append(str);
            length -= str.length();
        }
        if (newSupervisor != null) {
            sb.append(",");
            length -= 1;
            sb.append("newSupervisor").append("=");
            length -= 14;
            str = objectToString(newSupervisor, length);
            sb.append(str);
            length -= str.length();
        }
        if (changeDate != null) {
            sb.append(",");
            length -= 1;
            sb.append("changeDate").append("=");
            length -= 11;
            str = objectToString(changeDate, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited fields are budgeted the same way after the nine fields of this class, so they
        // are the first to be starved when the budget runs short.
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
        // cut to originalLength - 3 characters and ended with ..., so a request of 50 against a
        // 120-character string returns 47 characters plus ..., exactly 50; shorter text is
        // returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
