/*
 * Holds one task-deleted event: a task id, owner and supervisor strings and a delete date,
 * alongside the state inherited from ProtocolMessage. The full constructor routes each argument
 * through its setter. The copy constructor hands the source to the parent constructor and then
 * copies the four field references. equals and hashCode check the parent result first and then the
 * four fields, so two messages match only when both parts agree. toString lists every non-null
 * value, own fields first and inherited ones after, while toString(int) builds the same text
 * against a character budget and cuts the result to that limit.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerHde4EyesSubmittedTaskDeletedMessage.class)
public class Hde4EyesSubmittedTaskDeletedMessage extends ProtocolMessage {

    /**
     * Java serialization compares this tag when the class is serialized, so changing it stops
     * previously serialized instances from being read back.
     */
    private static final long serialVersionUID = 110999999305827414L;

    /**
     * None of the four fields is required; any may stay null, and a null value is left out of both
     * text forms.
     */
    private Long taskId;
    private String owner;
    private String supervisor;
    private Long deleteDate;

    /**
     * No argument is validated; each is stored through its setter as given.
     */
    public Hde4EyesSubmittedTaskDeletedMessage(Long taskId, String owner, String supervisor, Long deleteDate) {
        setTaskId(taskId);
        setOwner(owner);
        setSupervisor(supervisor);
        setDeleteDate(deleteDate);
    }

    /**
     * Leaves all four fields null; only subclasses and classes in this package can call it.
     */
    protected Hde4EyesSubmittedTaskDeletedMessage() {
    }

    /**
     * The parent constructor receives the source before the own fields are copied; the Long and
     * String values are immutable, so the copy needs no deeper duplication.
     */
    public Hde4EyesSubmittedTaskDeletedMessage(Hde4EyesSubmittedTaskDeletedMessage object) {
        super(object);
        this.taskId = object.taskId;
        this.owner = object.owner;
        this.supervisor = object.supervisor;
        this.deleteDate = object.deleteDate;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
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

    public Long getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(Long deleteDate) {
        this.deleteDate = deleteDate;
    }

    /**
     * Rejects other types and unequal parent state before any field is read; each field pair then
     * matches when both are null or equals() holds, so a null and a non-null value differ.
     */
    @Override
    public boolean equals(Object o) {
            if (this == o)
                return true;
        if (!(o instanceof Hde4EyesSubmittedTaskDeletedMessage))
            return false;
            if (!super.equals(o))
                return false;

        Hde4EyesSubmittedTaskDeletedMessage that = (Hde4EyesSubmittedTaskDeletedMessage) o;

            if (taskId != null ? !taskId.equals(that.taskId) : that.taskId != null)
                return false;
            if (owner != null ? !owner.equals(that.owner) : that.owner != null)
                return false;
            if (supervisor != null ? !supervisor.equals(that.supervisor) : that.supervisor != null)
                return false;
        if (deleteDate != null ? !deleteDate.equals(that.deleteDate) : that.deleteDate != null)
                return false;

            return true;
    }

    /**
     * Starts from the parent hash and folds in each field with multiplier 31, using 0 for null;
     * this keeps it consistent with equals, since equal messages feed the same inputs in the same
     * order.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( taskId != null ? taskId.hashCode() : 0);
        result = prime * result + ( owner != null ? owner.hashCode() : 0);
        result = prime * result + ( supervisor != null ? supervisor.hashCode() : 0);
        result = prime * result + ( deleteDate != null ? deleteDate.hashCode() : 0);
        return result;
    }

    /**
     * Produces text of the form <Hde4EyesSubmittedTaskDeletedMessage(taskId=...,owner=...)>, and a
     * field that is null is omitted together with its label.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("Hde4EyesSubmittedTaskDeletedMessage");
        sb.append("(");
        if(taskId != null)
        {
            sb.append("taskId");
            sb.append("=");
            sb.append(objectToString(taskId));
        }
        if(owner != null)
        {
            sb.append(",");
            sb.append("owner");
            sb.append("=");
            sb.append(objectToString(owner));
        }
        if(supervisor != null)
        {
            sb.append(",");
            sb.append("supervisor");
            sb.append("=");
            sb.append(objectToString(supervisor));
        }
        if(deleteDate != null)
        {
            sb.append(",");
            sb.append("deleteDate");
            sb.append("=");
            sb.append(objectToString(deleteDate));
        }
        // From here on the values come from ProtocolMessage getters, so inherited state appears
        // whenever the parent holds a non-null value.
        if(getSynchRequestId() != null)
        {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if(getUserId() != null)
        {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if(getRequestId() != null)
        {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if(getAccountLoginId() != null)
        {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if(getSourceNode() != null)
        {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if(getSourceServiceType() != null)
        {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if(getTimestamp() != null)
        {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if(getCounter() != null)
        {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() while tracking the remaining budget in length, and offers
     * each value that budget through objectToString. For a limit of 3 or less it returns an empty
     * string, and otherwise the result is never longer than the limit.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // Worked budget: toString(100) raises length to 101, and subtracting the 37-character
        // header below leaves 64.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<Hde4EyesSubmittedTaskDeletedMessage(";
        sb.append(str);
        length -= str.length();

        if(taskId != null) {
            sb.append("taskId");
            sb.append("=");
            // 7 is the size of taskId= so, with 64 left, the id value itself is offered 57
            // characters.
            length -= 7;
            str = objectToString(taskId, length);
            sb.append(str);
            length -= str.length();
        }

        if(owner != null) {
            sb.append(",");
            // Each later field also pays one character for its comma before the size of its label
            // plus the equals sign.
            length--;

            sb.append("owner");
            sb.append("=");
            length -= 6;
            str = objectToString(owner, length);
            sb.append(str);
            length -= str.length();
        }

        if(supervisor != null) {
            sb.append(",");
            length--;

            sb.append("supervisor");
            sb.append("=");
            length -= 11;
            str = objectToString(supervisor, length);
            sb.append(str);
            length -= str.length();
        }

        if(deleteDate != null) {
            sb.append(",");
            length--;

            sb.append("deleteDate");
            sb.append("=");
            // 11 covers deleteDate= and the remainder goes to the date value.
            length -= 11;
            str = objectToString(deleteDate, length);
            sb.append(str);
            length -= str.length();
        }

        // Inherited values follow in the same order as toString(), each charged its comma and
        // label before its value.
        if(getSynchRequestId() != null) {
            sb.append(",");
            length--;

            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getUserId() != null) {
            sb.append(",");
            length--;

            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getRequestId() != null) {
            sb.append(",");
            length--;

            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getAccountLoginId() != null) {
            sb.append(",");
            length--;

            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getSourceNode() != null) {
            sb.append(",");
            length--;

            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getSourceServiceType() != null) {
            sb.append(",");
            length--;

            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getTimestamp() != null) {
            sb.append(",");
            length--;

            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getCounter() != null) {
            sb.append(",");
            length--;

            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;
        // The budget only guides objectToString; this check on the real size enforces the limit.
        // For a limit of 40 and a built text of 90 characters, the text is cut to 37 and three
        // dots are added, giving exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
