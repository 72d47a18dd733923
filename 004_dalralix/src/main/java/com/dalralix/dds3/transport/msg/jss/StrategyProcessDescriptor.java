/*
 * Holds the state of one strategy process as a serializable protocol message: process and request
 * ids, file id and name, strategy state, start time, content version, running strategy id and a
 * set of parameters. The fields are plain get/set properties. The copy constructor builds a new
 * parameter set and shares every other value with the source. equals and hashCode cover all these
 * fields plus whatever the superclass compares. Both toString forms list only non-null fields, and
 * the bounded form cuts its output to a given length with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Strategy process state information description
 *
 * <pre>
 *  <table>
 *  <tr><td>Field</td><td>Type</td><td>Description</td></tr>
 *  <tr><td>pid</td><td>String</td><td>Operation system process identifier</td></tr>
 *  <tr><td>requestId</td><td>String</td><td>Request identifier</td></tr>
 *  <tr><td>fileId</td><td>Long</td><td>DFS file id</td></tr>
 *  <tr><td>fileName</td><td>String</td><td>Strategy full file name</td></tr>
 *  <tr><td>strategyState</td><td>StrategyState</td><td>Strategy state information</td></tr>
 *  <tr><td>startTime</td><td>Long</td><td>Process start time</td></tr>
 *  <tr><td>contentVersionId</td><td>Long</td><td>Content version identifier</td></tr>
 *  <tr><td>vfStrategyId</td><td>Long</td><td>Identifier of the running strategy</td></tr>
 *  <tr><td>parameters</td><td>Set&lt;StrategyParameter&gt;</td><td>Strategy parameters list</td></tr>
 *  </table>
 * </pre>
 *
 */
@DirectHandler(DirectInvocationHandlerStrategyProcessDescriptor .class)
public class StrategyProcessDescriptor extends ProtocolMessage {

    /**
     * Fixed serialization id; changing it makes instances serialized with the old value fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = 111000001974915969L;

    private String pid;
    private String requestId;
    private Long fileId;
    private String fileName;
    private StrategyState strategyState;
    private Long startTime;
    private Long contentVersionId;
    private Long vfStrategyId;
    /**
     * Starts as an empty set, so a new descriptor holds null here only after setParameters is
     * given null; equals, hashCode and both toString forms still handle null.
     */
    private Set<StrategyParameter> parameters = new HashSet<StrategyParameter>();

    /**
     * Default empty constructor
     */
    public StrategyProcessDescriptor() {
    }

    /**
     * Copy constructor
     *
     * @param object StrategyProcessDescriptor to be copied
     */
    public StrategyProcessDescriptor(StrategyProcessDescriptor object) {

        // The superclass copies its own state first. The fields below are then copied by
        // reference, so the strategyState object is the same instance in both the copy and the
        // source.
        super(object);
        this.pid = object.pid;

        this.requestId = object.requestId;

        this.fileId = object.fileId;

        this.fileName = object.fileName;

        this.strategyState = object.strategyState;

        this.startTime = object.startTime;

        this.contentVersionId = object.contentVersionId;

        this.vfStrategyId = object.vfStrategyId;

        // The set itself is new, so adding or removing parameters on the copy leaves the source
        // untouched, but the StrategyParameter elements are shared. When the source set is null
        // this branch is skipped, and the copy keeps the empty set from the field initializer
        // instead of null.
        if (object.parameters != null) {
            this.parameters = new HashSet<StrategyParameter>();
            this.parameters.addAll(object.parameters);
        }
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String getRequestId() {
        return this.requestId;
    }

    @Override
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Long getFileId() {
        return this.fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public StrategyState getStrategyState() {
        return this.strategyState;
    }

    public void setStrategyState(StrategyState strategyState) {
        this.strategyState = strategyState;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getContentVersionId() {
        return this.contentVersionId;
    }

    public void setContentVersionId(Long contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public Long getVfStrategyId() {
        return this.vfStrategyId;
    }

    public void setVfStrategyId(Long vfStrategyId) {
        this.vfStrategyId = vfStrategyId;
    }

    /**
     * Returns the live set, not a copy: changes made through it alter this descriptor and its
     * equals, hashCode and string output.
     */
    public Set<StrategyParameter> getParameters() {
        return this.parameters;
    }

    /**
     * Stores the given reference as is, null included, so later changes to the caller's set show
     * through this descriptor.
     */
    public void setParameters(Set<StrategyParameter> parameters) {
        this.parameters = parameters;
    }



    /**
     * Two descriptors are equal only when the superclass agrees and every field matches, with null
     * equal only to null. Parameters compare as sets, so element order does not matter.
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
        if (vfStrategyId != null ? !vfStrategyId.equals(that.vfStrategyId) : that.vfStrategyId != null) return false;
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) return false;

        return true;
    }

    /**
     * Combines the superclass hash with each field in the same order equals checks them, using 31
     * as the multiplier and 0 for null, so equal descriptors hash alike. Because the parameter set
     * is live, changing it after the descriptor is placed in a hash-based collection changes this
     * hash.
     */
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
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        return result;
    }

    /**
     * Lists each non-null field as name=value inside <StrategyProcessDescriptor(...)>, rendering
     * values through the inherited objectToString. It ends with accountLoginId, read through the
     * superclass getter.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<StrategyProcessDescriptor(");
        String s;
        if (this.pid != null) {

            sb.append("pid")
                    .append("=");

            s = objectToString(this.pid);
            sb.append(s);

        }

        if (this.requestId != null) {
            sb.append(",");

            sb.append("requestId")
                    .append("=");

            s = objectToString(this.requestId);
            sb.append(s);

        }

        if (this.fileId != null) {
            sb.append(",");

            sb.append("fileId")
                    .append("=");

            s = objectToString(this.fileId);
            sb.append(s);

        }

        if (this.fileName != null) {
            sb.append(",");

            sb.append("fileName")
                    .append("=");

            s = objectToString(this.fileName);
            sb.append(s);

        }

        if (this.strategyState != null) {
            sb.append(",");

            sb.append("strategyState")
                    .append("=");

            s = objectToString(this.strategyState);
            sb.append(s);

        }

        if (this.startTime != null) {
            sb.append(",");

            sb.append("startTime")
                    .append("=");

            s = objectToString(this.startTime);
            sb.append(s);

        }

        if (this.contentVersionId != null) {
            sb.append(",");

            sb.append("contentVersionId")
                    .append("=");

            s = objectToString(this.contentVersionId);
            sb.append(s);

        }

        if (this.vfStrategyId != null) {
            sb.append(",");

            sb.append("vfStrategyId")
                    .append("=");

            s = objectToString(this.vfStrategyId);
            sb.append(s);

        }

        if (this.parameters != null) {
            sb.append(",");

            sb.append("parameters")
                    .append("=");

            s = objectToString(this.parameters);
            sb.append(s);

        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");

            sb.append("accountLoginId")
                    .append("=");

            s = objectToString(this.getAccountLoginId());
            sb.append(s);

        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() but hands each value a shrinking character budget and
     * caps the whole result at maxLen characters. A maxLen of 3 or less returns the empty string.
     */
    public String toString(int maxLen) {
        if (maxLen <= 3) {
            return "";
        }
        // ml is the running budget. It starts at maxLen + 1 and is reduced by the length of every
        // piece appended: 1 for each comma and the label length plus the equals sign for each
        // name, e.g. 4 for "pid=". The current ml is passed to objectToString along with each
        // value.
        int ml = maxLen;
        ml++;
        String remainderStr = "...";
        final StringBuilder sb = new StringBuilder();
        String s = "<StrategyProcessDescriptor(";
        sb.append(s);
        // The header alone is 27 characters, so for maxLen 20 ml is already 21 - 27 = -6 before
        // any field is written.
        ml = ml - s.length();
        if (this.pid != null) {
            sb.append("pid").append("=");
            ml = ml - 4;
            s = objectToString(this.pid, ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.requestId != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("requestId").append("=");
            ml = ml - 10;
            s = objectToString(this.requestId, ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.fileId != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("fileId").append("=");
            ml = ml - 7;
            s = objectToString(this.fileId, ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.fileName != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("fileName").append("=");
            ml = ml - 9;
            s = objectToString(this.fileName, ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.strategyState != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("strategyState").append("=");
            ml = ml - 14;
            s = objectToString(this.strategyState, ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.startTime != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("startTime").append("=");
            ml = ml - 10;
            s = objectToString(this.startTime, ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.contentVersionId != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("contentVersionId").append("=");
            ml = ml - 17;
            s = objectToString(this.contentVersionId, ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.vfStrategyId != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("vfStrategyId").append("=");
            ml = ml - 13;
            s = objectToString(this.vfStrategyId, ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.parameters != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("parameters").append("=");
            ml = ml - 11;
            s = objectToString(this.parameters, ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("accountLoginId").append("=");
            ml = ml - 15;
            s = objectToString(this.getAccountLoginId(), ml);
            sb.append(s);
            ml = ml - s.length();
        }
        sb.append(")>");
        ml = ml - 2;
        // This final cut enforces the length bound whatever objectToString returned. Text longer
        // than maxLen is trimmed to maxLen - 3 characters and "..." is appended, so for maxLen 20
        // the result is the first 17 characters plus the ellipsis, exactly 20 long. Shorter text
        // is returned unchanged.
        if (sb.length() > maxLen) {
            sb.setLength(maxLen - remainderStr.length());
            sb.append(remainderStr);
        }
        return sb.toString();
    }
}
