/*
 * Carries a request to change a strategy's parameters: a pid and a file id to identify it and a
 * set of StrategyParameter entries, layered on the fields inherited from ExtendedJssMessage. The
 * copy constructor gives the copy its own set, while equals and hashCode compare sets element by
 * element after the superclass check. Both toString forms print pid, fileId and the set before the
 * inherited fields. toString(int) charges each piece to a character budget and cuts the final
 * string to the limit with "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Represents request for update of strategy parameters.
 *
 */
@DirectHandler(DirectInvocationHandlerStrategyUpdateRequestMessage.class)
public class StrategyUpdateRequestMessage extends ExtendedJssMessage {

    /**
     * Fixed serialization version. A serialized instance whose stored value differs is rejected
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 111000001905055870L;

    /**
     * Nullable. A null pid is omitted from toString and matches only a null pid in equals.
     */
    private String pid;

    private Long fileId;

    /**
     * Starts as an empty HashSet, so a message made with the no-arg constructor has a usable set.
     * It can still become null through setParameters.
     */
    private Set<StrategyParameter> parameters = new HashSet<>();

    public StrategyUpdateRequestMessage() {
    }

    /**
     * Copies the inherited state through super(object), then pid and fileId by reference, which is
     * enough since both are immutable.
     */
    public StrategyUpdateRequestMessage(StrategyUpdateRequestMessage object) {
        super(object);

        this.pid = object.pid;
        this.fileId = object.fileId;
        // When the source set is null, this branch is skipped and the copy keeps the empty set
        // from the field initialiser instead of null.
        if (object.parameters != null) {
            // A new HashSet, so adding or removing entries on the copy leaves the source's set
            // untouched. The StrategyParameter objects themselves are shared between both
            // messages.
            this.parameters = new HashSet<>();
            this.parameters.addAll(object.parameters);
        }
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

    /**
     * Returns the live set, so callers can add or remove parameters on the message directly.
     */
    public Set<StrategyParameter> getParameters() {
        return parameters;
    }

    /**
     * Stores the given reference as is, null included. Later changes to that set by the caller
     * show up in this message.
     */
    public void setParameters(Set<StrategyParameter> parameters) {
        this.parameters = parameters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrategyUpdateRequestMessage )) return false;
        if (!super.equals(o)) return false;

        StrategyUpdateRequestMessage that = (StrategyUpdateRequestMessage ) o;

        if (pid != null ? !pid.equals(that.pid) : that.pid != null) return false;
        if (fileId != null ? !fileId.equals(that.fileId) : that.fileId != null) return false;
        // Set equality follows the Set contract: same size and every element of one contained in
        // the other, judged by StrategyParameter's own equals and hashCode. Element order plays no
        // part.
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (pid != null ? pid.hashCode() : 0);
        _result = 31 * _result + (fileId != null ? fileId.hashCode() : 0);
        // A Set's hash is the sum of its element hashes, so an empty set adds 0, the same as a
        // null set, though equals tells the two apart. For a super hash h with pid, fileId and
        // parameters all null or empty, the result is 29791*h.
        _result = 31 * _result + (parameters != null ? parameters.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<StrategyUpdateRequestMessage(");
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
        // An empty set is non-null and still prints as ",parameters=" followed by its rendered
        // form. Only a null set is omitted.
        if (parameters != null) {
            sb.append(",");
            sb.append("parameters");
            sb.append("=");
            sb.append(objectToString(parameters));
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
     * Same field order as toString(), but the output never exceeds length characters.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Budgets of 3 or less return an empty string. This keeps the later
        // setLength(originalLength - 3) from receiving a negative value.
        if (length <= 3) {
            return "";
        }
        length += 1;

        StringBuilder sb = new StringBuilder();

        String str = "<StrategyUpdateRequestMessage(";
        sb.append(str);
        // The 30-character header is charged first, so toString(100) leaves 101 - 30 = 71. A
        // following fileId then costs 1 + 7 before its value is rendered.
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
        if (parameters != null) {
            sb.append(",");
            length -= 1;
            sb.append("parameters");
            sb.append("=");
            // 11 is the length of "parameters=". The set is rendered with whatever budget is left,
            // and that rendering's actual length is subtracted.
            length -= 11;
            str = objectToString(parameters, length);
            sb.append(str);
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

        // The final cut uses the builder's real length. toString(30) on a longer message keeps 27
        // characters, "<StrategyUpdateRequestMessa", and appends "..." to total exactly 30.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
