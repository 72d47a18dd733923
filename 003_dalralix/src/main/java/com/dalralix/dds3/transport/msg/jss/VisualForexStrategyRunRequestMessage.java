/*
 * Carries a request to run a strategy, given by a numeric id, a group id, a name and a set of
 * parameters, on top of the inherited message state. The copy constructor builds its own parameter
 * set, while the getters and setters hand out the stored references directly. equals and hashCode
 * apply the superclass first and then the four own fields in the same fixed order. Both toString
 * variants print the own fields before the inherited identification fields and skip null values.
 * The length-limited variant counts a budget down and cuts the result to the requested length,
 * ending it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation ties this message class to the handler class it names.
 */
@DirectHandler(DirectInvocationHandlerVisualForexStrategyRunRequestMessage.class)
public class VisualForexStrategyRunRequestMessage extends ExtendedJssMessage {

    /**
     * A fixed serialization id keeps serialized instances readable as long as this value is
     * unchanged.
     */
    private static final long serialVersionUID = 110999998812043518L;

    /**
     * A boxed Long, so "no id" is represented by null, and both equals and toString handle that
     * case.
     */
    private Long vfStrategyId;
    private String strategyGroupId;
    private String vfStrategyName;
    /**
     * Starts as an empty set; because it is a set, adding a parameter that is equal to one already
     * present leaves the set unchanged.
     */
    private Set<StrategyParameter> parameters = new HashSet<>();

    public VisualForexStrategyRunRequestMessage() {
    }

    /**
     * The Long and String fields are immutable, so copying their references is enough. The
     * parameters are put into a new HashSet, so adding to or removing from one message's set does
     * not affect the other. The StrategyParameter objects themselves are the same instances in
     * both messages.
     */
    public VisualForexStrategyRunRequestMessage(VisualForexStrategyRunRequestMessage object) {
        super(object);

        this.vfStrategyId = object.vfStrategyId;
        this.strategyGroupId = object.strategyGroupId;
        this.vfStrategyName = object.vfStrategyName;
        // A null source set leaves the copy with the empty set from the field initializer, so the
        // copy and its source then differ under equals.
        if (object.parameters != null) {
            this.parameters = new HashSet<>();
            this.parameters.addAll(object.parameters);
        }
    }

    public Long getVfStrategyId() {
        return vfStrategyId;
    }

    public void setVfStrategyId(Long vfStrategyId) {
        this.vfStrategyId = vfStrategyId;
    }

    public String getStrategyGroupId() {
        return strategyGroupId;
    }

    public void setStrategyGroupId(String strategyGroupId) {
        this.strategyGroupId = strategyGroupId;
    }

    public String getVfStrategyName() {
        return vfStrategyName;
    }

    public void setVfStrategyName(String vfStrategyName) {
        this.vfStrategyName = vfStrategyName;
    }

    /**
     * Returns the live set, so a caller that changes it changes this message.
     */
    public Set<StrategyParameter> getParameters() {
        return parameters;
    }

    /**
     * Stores the given reference without copying it; null is allowed, and equals, hashCode and
     * toString all check for it.
     */
    public void setParameters(Set<StrategyParameter> parameters) {
        this.parameters = parameters;
    }

    /**
     * Fields are compared only after the instanceof test and super.equals pass, in the same order
     * that hashCode folds them in.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof VisualForexStrategyRunRequestMessage) == false) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VisualForexStrategyRunRequestMessage that = (VisualForexStrategyRunRequestMessage) o;
        if (vfStrategyId != null ? !vfStrategyId.equals(that.vfStrategyId) : that.vfStrategyId != null) {
            return false;
        }
        if (strategyGroupId != null ? !strategyGroupId.equals(that.strategyGroupId) : that.strategyGroupId != null) {
            return false;
        }
        if (vfStrategyName != null ? !vfStrategyName.equals(that.vfStrategyName) : that.vfStrategyName != null) {
            return false;
        }
        // Set equality means both sets hold the same elements, matched through StrategyParameter's
        // equals and hashCode, in any order.
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds in the superclass hash h, then the id, group id, name and parameter set, each with the
     * factor 31. For example, with all four fields null the result is h * 31^4, which is h *
     * 923521.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (vfStrategyId != null ? vfStrategyId.hashCode() : 0);
        _result = 31 * _result + (strategyGroupId != null ? strategyGroupId.hashCode() : 0);
        _result = 31 * _result + (vfStrategyName != null ? vfStrategyName.hashCode() : 0);
        _result = 31 * _result + (parameters != null ? parameters.hashCode() : 0);
        return _result;
    }

    /**
     * Builds "<VisualForexStrategyRunRequestMessage(name=value,...)>" with the own fields first
     * and the inherited fields after them.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<VisualForexStrategyRunRequestMessage(");
        // vfStrategyId is the only field written without a leading comma; every later field adds
        // its comma before its name.
        if (vfStrategyId != null) {
            sb.append("vfStrategyId");
            sb.append("=");
            sb.append(objectToString(vfStrategyId));
        }
        if (strategyGroupId != null) {
            sb.append(",");
            sb.append("strategyGroupId");
            sb.append("=");
            sb.append(objectToString(strategyGroupId));
        }
        if (vfStrategyName != null) {
            sb.append(",");
            sb.append("vfStrategyName");
            sb.append("=");
            sb.append(objectToString(vfStrategyName));
        }
        // The set is formatted by objectToString as a whole; with a HashSet, the order of its
        // elements follows hashing, not insertion.
        if (parameters != null) {
            sb.append(",");
            sb.append("parameters");
            sb.append("=");
            sb.append(objectToString(parameters));
        }
        // The inherited fields follow in the same order used by the other message types in this
        // package.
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
     * Builds the same text as toString() under a character budget, then cuts the result to at most
     * length characters, with "..." as its last three characters.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return an empty string; without this, setLength(originalLength - 3)
        // could get a negative argument and throw.
        if (length <=3) return "";
        // The working budget starts one above the limit, while originalLength keeps the exact
        // limit for the final check.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<VisualForexStrategyRunRequestMessage(";
        sb.append(str);
        // The prefix is 38 characters, so for example a limit of 50 leaves 51 - 38 = 13 for the
        // fields.
        length -= str.length();
        if (vfStrategyId != null) {
            sb.append("vfStrategyId");
            sb.append("=");
            // 13 is the length of "vfStrategyId="; with the 13 left in the example above, the id
            // is formatted with a budget of 0.
            length -= 13;
            str = objectToString(vfStrategyId, length);
            sb.append(str);
            length -= str.length();
        }
        if (strategyGroupId != null) {
            sb.append(",");
            length -= 1;
            sb.append("strategyGroupId");
            sb.append("=");
            // 16 is "strategyGroupId=" and the extra 1 above is its comma; each block takes off
            // what it appends before formatting its value.
            length -= 16;
            str = objectToString(strategyGroupId, length);
            sb.append(str);
            length -= str.length();
        }
        if (vfStrategyName != null) {
            sb.append(",");
            length -= 1;
            sb.append("vfStrategyName");
            sb.append("=");
            // 15 is the length of "vfStrategyName=".
            length -= 15;
            str = objectToString(vfStrategyName, length);
            sb.append(str);
            length -= str.length();
        }
        if (parameters != null) {
            sb.append(",");
            length -= 1;
            sb.append("parameters");
            sb.append("=");
            // 11 is the length of "parameters="; the whole remaining budget is passed on to
            // formatting the set.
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
            // 18 is the length of "sourceServiceType=".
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
        // The cut depends only on the built length. For example, with a limit of 50, a
        // 90-character result is cut to 47 characters and "..." is added, giving exactly 50; a
        // result that already fits is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
