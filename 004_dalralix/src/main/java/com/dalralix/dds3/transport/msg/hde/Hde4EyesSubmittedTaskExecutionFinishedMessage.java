/*
 * Carries the outcome of one task execution: a task id, a nested HdeTaskDetailsMessage, owner and
 * supervisor strings, start and end values and a result string, on top of the state inherited from
 * ProtocolMessage. Instances are filled by the seven-argument constructor, which delegates to the
 * setters, or cloned by the copy constructor, which passes the source to the parent constructor
 * and then copies each field reference. equals and hashCode cover the parent result plus all seven
 * fields, and the nested details message takes part through its own equals and hashCode. toString
 * renders every non-null value, own fields then inherited ones, and toString(int) renders the same
 * content under a character limit.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerHde4EyesSubmittedTaskExecutionFinishedMessage.class)
public class Hde4EyesSubmittedTaskExecutionFinishedMessage extends ProtocolMessage {

    /**
     * Java serialization checks this tag when the class is serialized; changing it makes older
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 111000001070314917L;

    private Long taskId;
    /**
     * Nested message object; equality and hashing go through its own equals and hashCode, and both
     * text forms hand it to objectToString like any other value.
     */
    private HdeTaskDetailsMessage taskDetailsMessage;
    private String owner;
    private String supervisor;
    /**
     * Start and end are stored independently, and nothing here checks their order or requires
     * either one to be set.
     */
    private Long executionStartTime;
    private Long executionEndTime;
    private String executionResult;

    /**
     * No argument is validated, and the details message is kept by reference rather than
     * duplicated.
     */
    public Hde4EyesSubmittedTaskExecutionFinishedMessage(Long taskId, HdeTaskDetailsMessage taskDetailsMessage, String owner, String supervisor, Long executionStartTime, Long executionEndTime, String executionResult) {
        setTaskId(taskId);
        setTaskDetailsMessage(taskDetailsMessage);
        setOwner(owner);
        setSupervisor(supervisor);
        setExecutionStartTime(executionStartTime);
        setExecutionEndTime(executionEndTime);
        setExecutionResult(executionResult);
    }

    /**
     * Leaves all seven fields null; only subclasses and classes in this package can call it.
     */
    protected Hde4EyesSubmittedTaskExecutionFinishedMessage() {
    }

    /**
     * taskDetailsMessage ends up shared by the source and the copy, so a change made through one
     * is visible through the other if HdeTaskDetailsMessage is mutable. The String and Long fields
     * are immutable and need no deeper copy.
     */
    public Hde4EyesSubmittedTaskExecutionFinishedMessage(Hde4EyesSubmittedTaskExecutionFinishedMessage object) {
        super(object);
        this.taskId = object.taskId;
        this.taskDetailsMessage = object.taskDetailsMessage;
        this.owner = object.owner;
        this.supervisor = object.supervisor;
        this.executionStartTime = object.executionStartTime;
        this.executionEndTime = object.executionEndTime;
        this.executionResult = object.executionResult;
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

    /**
     * Stores the reference as passed, so if the object is mutable a later change made by the
     * caller alters what this message compares, hashes and prints.
     */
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

    public Long getExecutionStartTime() {
        return executionStartTime;
    }

    public void setExecutionStartTime(Long executionStartTime) {
        this.executionStartTime = executionStartTime;
    }

    public Long getExecutionEndTime() {
        return executionEndTime;
    }

    public void setExecutionEndTime(Long executionEndTime) {
        this.executionEndTime = executionEndTime;
    }

    public String getExecutionResult() {
        return executionResult;
    }

    public void setExecutionResult(String executionResult) {
        this.executionResult = executionResult;
    }

    /**
     * Requires the same subtype and equal parent state before comparing fields; each pair matches
     * when both are null or equals() holds, so null never equals a set value.
     */
    @Override
    public boolean equals(Object o) {
            if (this == o)
                return true;
        if (!(o instanceof Hde4EyesSubmittedTaskExecutionFinishedMessage))
            return false;
            if (!super.equals(o))
                return false;

        Hde4EyesSubmittedTaskExecutionFinishedMessage that = (Hde4EyesSubmittedTaskExecutionFinishedMessage) o;

            if (taskId != null ? !taskId.equals(that.taskId) : that.taskId != null)
                return false;
            // Relies on HdeTaskDetailsMessage.equals. Two messages made by the copy constructor
            // share the same nested instance, so they pass this check even if that equals compares
            // by identity.
            if (taskDetailsMessage != null ? !taskDetailsMessage.equals(that.taskDetailsMessage) : that.taskDetailsMessage != null)
                return false;
            if (owner != null ? !owner.equals(that.owner) : that.owner != null)
                return false;
            if (supervisor != null ? !supervisor.equals(that.supervisor) : that.supervisor != null)
                return false;
            if (executionStartTime != null ? !executionStartTime.equals(that.executionStartTime) : that.executionStartTime != null)
                return false;
            if (executionEndTime != null ? !executionEndTime.equals(that.executionEndTime) : that.executionEndTime != null)
                return false;
        if (executionResult != null ? !executionResult.equals(that.executionResult) : that.executionResult != null)
                return false;

            return true;
    }

    /**
     * Folds the parent hash and then each field with multiplier 31, and null counts as 0. With
     * parent hash h and all seven fields null, the result is h times 31 to the seventh power,
     * wrapping on int overflow as Java arithmetic does.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( taskId != null ? taskId.hashCode() : 0);
        result = prime * result + ( taskDetailsMessage != null ? taskDetailsMessage.hashCode() : 0);
        result = prime * result + ( owner != null ? owner.hashCode() : 0);
        result = prime * result + ( supervisor != null ? supervisor.hashCode() : 0);
        result = prime * result + ( executionStartTime != null ? executionStartTime.hashCode() : 0);
        result = prime * result + ( executionEndTime != null ? executionEndTime.hashCode() : 0);
        result = prime * result + ( executionResult != null ? executionResult.hashCode() : 0);
        return result;
    }

    /**
     * Builds <Hde4EyesSubmittedTaskExecutionFinishedMessage(taskId=...,taskDetailsMessage=...)>
     * with no length limit, leaving out each null value together with its label.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("Hde4EyesSubmittedTaskExecutionFinishedMessage");
        sb.append("(");
        if(taskId != null)
        {
            sb.append("taskId");
            sb.append("=");
            sb.append(objectToString(taskId));
        }
        if(taskDetailsMessage != null)
        {
            sb.append(",");
            sb.append("taskDetailsMessage");
            sb.append("=");
            sb.append(objectToString(taskDetailsMessage));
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
        if(executionStartTime != null)
        {
            sb.append(",");
            sb.append("executionStartTime");
            sb.append("=");
            sb.append(objectToString(executionStartTime));
        }
        if(executionEndTime != null)
        {
            sb.append(",");
            sb.append("executionEndTime");
            sb.append("=");
            sb.append(objectToString(executionEndTime));
        }
        if(executionResult != null)
        {
            sb.append(",");
            sb.append("executionResult");
            sb.append("=");
            sb.append(objectToString(executionResult));
        }
        // The remaining values come from ProtocolMessage getters and are appended in the same
        // order used by toString(int).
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
     * Renders the same content as toString() while subtracting what it has appended from a running
     * budget and offering the rest to objectToString for each value. A limit of 3 or less yields
     * an empty string, and the final check guarantees the result never exceeds the limit.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // Worked budget: toString(100) raises length to 101, and the 47-character header
        // subtracted below leaves 54.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<Hde4EyesSubmittedTaskExecutionFinishedMessage(";
        sb.append(str);
        length -= str.length();

        if(taskId != null) {
            sb.append("taskId");
            sb.append("=");
            // 7 is the size of taskId= so, with 54 left, the id value is offered 47 characters.
            length -= 7;
            str = objectToString(taskId, length);
            sb.append(str);
            length -= str.length();
        }

        // The nested message receives whatever budget remains after the header and the id. Its
        // rendered length is then subtracted, so a long details text leaves less for every later
        // field.
        if(taskDetailsMessage != null) {
            sb.append(",");
            // One character for the comma, then 19 below for taskDetailsMessage= before the value.
            length--;

            sb.append("taskDetailsMessage");
            sb.append("=");
            length -= 19;
            str = objectToString(taskDetailsMessage, length);
            sb.append(str);
            length -= str.length();
        }

        if(owner != null) {
            sb.append(",");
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

        // Each constant matches its label plus the equals sign: 19 for executionStartTime=, 17 for
        // executionEndTime= and 16 for executionResult=.
        if(executionStartTime != null) {
            sb.append(",");
            length--;

            sb.append("executionStartTime");
            sb.append("=");
            length -= 19;
            str = objectToString(executionStartTime, length);
            sb.append(str);
            length -= str.length();
        }

        if(executionEndTime != null) {
            sb.append(",");
            length--;

            sb.append("executionEndTime");
            sb.append("=");
            length -= 17;
            str = objectToString(executionEndTime, length);
            sb.append(str);
            length -= str.length();
        }

        if(executionResult != null) {
            sb.append(",");
            length--;

            sb.append("executionResult");
            sb.append("=");
            length -= 16;
            str = objectToString(executionResult, length);
            sb.append(str);
            length -= str.length();
        }

        // Inherited values follow, each charged one character for its comma and then its label and
        // equals sign before the value is offered the rest.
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

        // 8 covers counter= and is the last charge before the closing characters.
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
        // The running budget only steers objectToString; this comparison against the built size
        // enforces the limit. With a limit of 60 and 150 built characters, the text is cut to 57
        // and three dots are appended, giving exactly 60.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
