/*
 * Describes one strategy process as a ProtocolMessage: a pid, a request id, a file id and name, a
 * state, a start time, two further ids and a set of StrategyParameter objects. Like
 * StrategyParameter it is a mutable holder whose copy constructor, equals, hashCode and two
 * toString forms all walk the same field list in the same order. The parameters set is a HashSet,
 * so its lookups and equality depend on each StrategyParameter's hashCode, which covers all of
 * that parameter's fields; a parameter must not be changed while it sits in the set.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerStrategyProcessDescriptor.class)
public class StrategyProcessDescriptor extends ProtocolMessage {

    private static final long serialVersionUID = 111000001974915969L;
    
    private String pid;
    private String requestId;
    /**
     * The numeric fields are boxed Longs, so null stands for no value. Null ones are skipped by
     * both toString forms, and equals matches them only against null.
     */
    private Long fileId;
    private String fileName;
    private StrategyState strategyState;
    private Long startTime;
    private Long contentVersionId;
    private Long vfStrategyId;
    /**
     * Starts as an empty set rather than null under either constructor; it becomes null only if
     * setParameters stores null.
     */
    private Set<StrategyParameter> parameters = new HashSet<>();

    public StrategyProcessDescriptor() {
    }

    /**
     * Copies every field. The parameters set is rebuilt as a new HashSet holding the same
     * StrategyParameter objects, so adding or removing entries on one side does not affect the
     * other, but changing a shared parameter does.
     */
    public StrategyProcessDescriptor(StrategyProcessDescriptor object) {
        super(object);
        this.pid = object.pid;
        this.requestId = object.requestId;
        this.fileId = object.fileId;
        this.fileName = object.fileName;
        this.strategyState = object.strategyState;
        this.startTime = object.startTime;
        this.contentVersionId = object.contentVersionId;
        this.vfStrategyId = object.vfStrategyId;
        // When the source set is null, the copy keeps the empty set from the field initializer.
        if (object.parameters != null) {
            parameters = new HashSet<>();
            parameters.addAll(object.parameters);
        }
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Overrides the inherited accessor so the request id lives in this class's own field, which
     * equals, hashCode and both toString forms read directly.
     */
    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public StrategyState getStrategyState() {
        return strategyState;
    }

    public void setStrategyState(StrategyState strategyState) {
        this.strategyState = strategyState;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getContentVersionId() {
        return contentVersionId;
    }

    public void setContentVersionId(Long contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public Long getVfStrategyId() { return vfStrategyId; }

    public void setVfStrategyId(Long vfStrategyId) { this.vfStrategyId = vfStrategyId; }

    /**
     * Returns the live set, so callers can add or remove parameters in place.
     */
    public Set<StrategyParameter> getParameters() {
        return parameters;
    }

    /**
     * Stores the given set as is, including null; equals, hashCode and both toString forms check
     * for a null set.
     */
    public void setParameters(Set<StrategyParameter> parameters) {
        this.parameters = parameters;
    }

    /**
     * Compares superclass state, then every field. Long values compare by numeric value through
     * equals, and parameters compares as sets, ignoring iteration order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrategyProcessDescriptor)) return false;
        if (!super.equals(o)) return false;

        StrategyProcessDescriptor that = (StrategyProcessDescriptor) o;

        if (pid != null ? !pid.equals(that.pid) : that.pid != null) return false;
        if (requestId != null ? !requestId.equals(that.requestId) : that.requestId != null) return false;
        if (fileId != null ? !fileId.equals(that.fileId) : that.fileId != null) return false;
        if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) return false;
        if (strategyState != null ? !strategyState.equals(that.strategyState) : that.strategyState != null)
            return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) return false;
        if (contentVersionId != null ? !contentVersionId.equals(that.contentVersionId) : that.contentVersionId != null)
            return false;
        if (vfStrategyId != null ? !vfStrategyId.equals(that.vfStrategyId) : that.vfStrategyId != null)
            return false;
        // Set equality needs the same size and each element contained in the other set, so it
        // relies on StrategyParameter.equals and hashCode.
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (pid != null ? pid.hashCode() : 0);
        result = 31 * result + (requestId != null ? requestId.hashCode() : 0);
        result = 31 * result + (fileId != null ? fileId.hashCode() : 0);
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        result = 31 * result + (strategyState != null ? strategyState.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (contentVersionId != null ? contentVersionId.hashCode() : 0);
        result = 31 * result + (vfStrategyId != null ? vfStrategyId.hashCode() : 0);
        // A set's hashCode is the sum of its elements' hashes, so it does not depend on order and
        // agrees with the set comparison in equals.
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        return result;
    }

    /**
     * Same layout as StrategyParameter.toString(), but every field here is a reference and is
     * skipped when null. It also appends the inherited getAccountLoginId(), which equals and
     * hashCode in this class do not read directly.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyProcessDescriptor(");
        if (pid != null) {
            sb.append("pid").append("=").append(objectToString(pid));
        }
        if (requestId != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(requestId));
        }
        if (fileId != null) {
            sb.append(",").append("fileId").append("=").append(objectToString(fileId));
        }
        if (fileName != null) {
            sb.append(",").append("fileName").append("=").append(objectToString(fileName));
        }
        if (strategyState != null) {
            sb.append(",").append("strategyState").append("=").append(objectToString(strategyState));
        }
        if (startTime != null) {
            sb.append(",").append("startTime").append("=").append(objectToString(startTime));
        }
        if (contentVersionId != null) {
            sb.append(",").append("contentVersionId").append("=").append(objectToString(contentVersionId));
        }
        if (vfStrategyId != null) {
            sb.append(",").append("vfStrategyId").append("=").append(objectToString(vfStrategyId));
        }
        if (parameters != null) {
            sb.append(",").append("parameters").append("=").append(objectToString(parameters));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Budgeted form of toString(). Each label's length plus one for "=" is taken from the budget,
     * e.g. 17 for "contentVersionId=", and the remainder goes to objectToString. An over-long
     * result is cut to length characters ending in "..." (for length 20, the 27-character header
     * alone overflows, giving "<StrategyProcessD..."). A length of 3 or less returns an empty
     * string.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append(str = "<StrategyProcessDescriptor(");
        length -= str.length();
        if (pid != null) {
            sb.append("pid").append("=");
            length -= 4;
            sb.append(str = objectToString(pid, length));
            length -= str.length();
        }
        if (requestId != null) {
            sb.append(",");
            --length;
            sb.append("requestId").append("=");
            length -= 10;
            sb.append(str = objectToString(requestId, length));
            length -= str.length();
        }
        if (fileId != null) {
            sb.append(",");
            --length;
            sb.append("fileId").append("=");
            length -= 7;
            sb.append(str = objectToString(fileId, length));
            length -= str.length();
        }
        if (fileName != null) {
            sb.append(",");
            --length;
            sb.append("fileName").append("=");
            length -= 9;
            sb.append(str = objectToString(fileName, length));
            length -= str.length();
        }
        if (strategyState != null) {
            sb.append(",");
            --length;
            sb.append("strategyState").append("=");
            length -= 14;
            sb.append(str = objectToString(strategyState, length));
            length -= str.length();
        }
        if (startTime != null) {
            sb.append(",");
            --length;
            sb.append("startTime").append("=");
            length -= 10;
            sb.append(str = objectToString(startTime, length));
            length -= str.length();
        }
        if (contentVersionId != null) {
            sb.append(",");
            --length;
            sb.append("contentVersionId").append("=");
            length -= 17;
            sb.append(str = objectToString(contentVersionId, length));
            length -= str.length();
        }
        if (vfStrategyId != null) {
            sb.append(",");
            --length;
            sb.append("vfStrategyId").append("=");
            length -= 13;
            sb.append(str = objectToString(vfStrategyId, length));
            length -= str.length();
        }
        if (parameters != null) {
            sb.append(",");
            --length;
            sb.append("parameters").append("=");
            length -= 11;
            sb.append(str = objectToString(parameters, length));
            length -= str.length();
        }
        // The account login id comes from the superclass getter, which is called once for the null
        // check and again for the value.
        if (getAccountLoginId() != null) {
            sb.append(",");
            --length;
            sb.append("accountLoginId").append("=");
            length -= 15;
            sb.append(str = objectToString(getAccountLoginId(), length));
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Only the final builder length decides the cut; the running budget shapes just the
        // individual values, so the result is at most originalLength characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
