/*
 * Carries a request to run a strategy identified by id and name, with a component type code, a
 * stop-on-error flag that starts true and a set of StrategyParameter values, on top of the fields
 * inherited from ExtendedJssMessage. The copy constructor, equals, hashCode and both toString
 * forms all walk the same five own fields in one order and then cover or read the inherited ones.
 * The parameter set is mutable and handed out by reference, so callers share it with the message.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Points at the handler class for this message, in the same way TaskProgressMessage points at
 * DirectInvocationHandlerTaskProgressMessage, which maps each field to a short id through the
 * message's getters and setters.
 */
@DirectHandler(DirectInvocationHandlerVisualForexStrategyRunRequestMessage.class)
public class VisualForexStrategyRunRequestMessage extends ExtendedJssMessage {
    private static final long serialVersionUID = 110999998812043518L;

    private Long vfStrategyId;
    private String vfStrategyName;
    private Integer componentTypeCode;
    private boolean stopOnError = true;
    /**
     * Starts as an empty set rather than null, but setParameters can still store null; equals,
     * hashCode and both toString methods handle that case.
     */
    private Set<StrategyParameter> parameters = new HashSet<>();

    public VisualForexStrategyRunRequestMessage() {
        super();
    }

    /**
     * Copies inherited state through super(object), then each own field; the id, name and code
     * references are shared with the source, and only the parameter set gets a new container.
     */
    public VisualForexStrategyRunRequestMessage(
        VisualForexStrategyRunRequestMessage object
    ) {
        super(object);
        vfStrategyId = object.vfStrategyId;
        vfStrategyName = object.vfStrategyName;
        componentTypeCode = object.componentTypeCode;
        stopOnError = object.stopOnError;
        // A new HashSet means adding or removing parameters on the copy leaves the source's set
        // alone, though the StrategyParameter objects are still shared. When the source set is
        // null the guard skips the copy and this object keeps the empty set from its field
        // initializer, so the copy and the source then differ under equals.
        if (object.parameters != null) {
            parameters = new HashSet<>();
            parameters.addAll(object.parameters);
        }
    }


    public Long getVfStrategyId() {
        return vfStrategyId;
    }
    public void setVfStrategyId(Long vfStrategyId) {
        this.vfStrategyId = vfStrategyId;
    }

    public String getVfStrategyName() {
        return vfStrategyName;
    }
    public void setVfStrategyName(String vfStrategyName) {
        this.vfStrategyName = vfStrategyName;
    }

    public Integer getComponentTypeCode() {
        return componentTypeCode;
    }
    public void setComponentTypeCode(Integer componentTypeCode) {
        this.componentTypeCode = componentTypeCode;
    }

    public boolean isStopOnError() {
        return stopOnError;
    }
    public void setStopOnError(boolean stopOnError) {
        this.stopOnError = stopOnError;
    }

    /**
     * Returns the live set, not a copy, so adding to it changes this message's equals, hashCode
     * and string output.
     */
    public Set<StrategyParameter> getParameters() {
        return parameters;
    }
    /**
     * Stores the given reference as is, null included, so later changes the caller makes to that
     * set show through this message.
     */
    public void setParameters(Set<StrategyParameter> parameters) {
        this.parameters = parameters;
    }

    /**
     * Checks identity, then type, then inherited state through super.equals, and only then the own
     * fields. Two messages with the same strategy data but different inherited fields are
     * therefore unequal. Nullable fields match when both are null, and the parameter sets are
     * compared with Set.equals, so their order does not matter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VisualForexStrategyRunRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        VisualForexStrategyRunRequestMessage that = (VisualForexStrategyRunRequestMessage) o;

        if (vfStrategyId != null ? !vfStrategyId.equals(that.vfStrategyId) : that.vfStrategyId != null) {
            return false;
        }
        if (vfStrategyName != null ? !vfStrategyName.equals(that.vfStrategyName) : that.vfStrategyName != null) {
            return false;
        }
        if (componentTypeCode != null ? !componentTypeCode.equals(that.componentTypeCode) : that.componentTypeCode != null) {
            return false;
        }
        if (stopOnError != that.stopOnError) {
            return false;
        }
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) {
            return false;
        }

        return true;
    }

    /**
     * Folds super.hashCode() with the same fields that equals compares, so equal messages hash
     * alike; a null field adds 0 and stopOnError adds 1 or 0. With a super hash of 7, null id,
     * name and code, stopOnError false and an empty parameter set (hash 0), each step only
     * multiplies by 31, giving 7 × 31^5 = 200404057.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (vfStrategyId != null ? vfStrategyId.hashCode() : 0);
        result = prime * result + (vfStrategyName != null ? vfStrategyName.hashCode() : 0);
        result = prime * result + (componentTypeCode != null ? componentTypeCode.hashCode() : 0);
        result = prime * result + (stopOnError ? 1 : 0);
        result = prime * result + (parameters != null ? parameters.hashCode() : 0);
        return result;
    }

    /**
     * Writes own fields first and the inherited ones after, read through their getters, and
     * renders each value with the inherited objectToString. A null field is left out entirely,
     * while stopOnError and responseRequired are always written.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<VisualForexStrategyRunRequestMessage(");
        if (vfStrategyId != null) {
            sb.append("vfStrategyId");
            sb.append("=");
            sb.append(objectToString(vfStrategyId));
        }
        if (vfStrategyName != null) {
            sb.append(",");
            sb.append("vfStrategyName");
            sb.append("=");
            sb.append(objectToString(vfStrategyName));
        }
        if (componentTypeCode != null) {
            sb.append(",");
            sb.append("componentTypeCode");
            sb.append("=");
            sb.append(objectToString(componentTypeCode));
        }
        sb.append(",");
        sb.append("stopOnError");
        sb.append("=");
        sb.append(objectToString(stopOnError));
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
        sb.append(",");
        sb.append("responseRequired");
        sb.append("=");
        sb.append(objectToString(isResponseRequired()));
        if (getClientPlatformName() != null) {
            sb.append(",");
            sb.append("clientPlatformName");
            sb.append("=");
            sb.append(objectToString(getClientPlatformName()));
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
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the toString() text, cut to at most limit_ characters. limit_ works as a running
     * budget: each entry subtracts its name and separators, passes what is left to
     * objectToString(value, budget) to bound the value, then subtracts the length of the text that
     * comes back. The final check against sz enforces the hard cap whatever the budget did.
     */
    public String toString(int limit_)
    {
        // A limit of 3 or less returns an empty string, because the cut form keeps sz - 3
        // characters plus a three-character ellipsis and would hold no content.
        if (limit_ <= 3) return "";
        // sz keeps the caller's limit for the final cut, because limit_ itself is decremented as
        // entries are added.
        int sz = limit_;
        
        limit_++;
        StringBuilder sb = new StringBuilder();
        String s = "<VisualForexStrategyRunRequestMessage(";
        sb.append(s);
        limit_ -= s.length();
        
        if (vfStrategyId != null) {
            sb.append("vfStrategyId");
            sb.append("=");
            // The first entry has no leading comma, so only 13 is taken: 12 for the name and 1 for
            // '='.
            s = objectToString(vfStrategyId, (limit_ -= 13));
            sb.append(s);
            limit_ -= s.length();
        }
        
        if (vfStrategyName != null) {
            sb.append(",");
            s = "vfStrategyName";
            sb.append(s);
            sb.append("=");
            // Later entries take the name length plus 2 to cover ',' and '='; for vfStrategyName
            // that is 14 + 2 = 16.
            s = objectToString(vfStrategyName, (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        if (componentTypeCode != null) {
            sb.append(",");
            s = "componentTypeCode";
            sb.append(s);
            sb.append("=");
            s = objectToString(componentTypeCode, (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        sb.append(",");
        s = "stopOnError";
        sb.append(s);
        sb.append("=");
        s = objectToString(stopOnError, (limit_ -= (s.length() + 2)));
        sb.append(s);
        limit_ -= s.length();
        
        if (parameters != null) {
            sb.append(",");
            s = "parameters";
            sb.append(s);
            sb.append("=");
            s = objectToString(parameters, (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        if (getLoginName() != null) {
            sb.append(",");
            s = "loginName";
            sb.append(s);
            sb.append("=");
            s = objectToString(getLoginName(), (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        sb.append(",");
        s = "responseRequired";
        sb.append(s);
        sb.append("=");
        s = objectToString(isResponseRequired(), (limit_ -= (s.length() + 2)));
        sb.append(s);
        limit_ -= s.length();
        
        if (getClientPlatformName() != null) {
            sb.append(",");
            s = "clientPlatformName";
            sb.append(s);
            sb.append("=");
            s = objectToString(getClientPlatformName(), (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        if (getSessionId() != null) {
            sb.append(",");
            s = "sessionId";
            sb.append(s);
            sb.append("=");
            s = objectToString(getSessionId(), (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        if (getSynchRequestId() != null) {
            sb.append(",");
            s = "synchRequestId";
            sb.append(s);
            sb.append("=");
            s = objectToString(getSynchRequestId(), (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        if (getUserId() != null) {
            sb.append(",");
            s = "userId";
            sb.append(s);
            sb.append("=");
            s = objectToString(getUserId(), (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        if (getRequestId() != null) {
            sb.append(",");
            s = "requestId";
            sb.append(s);
            sb.append("=");
            s = objectToString(getRequestId(), (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        if (getAccountLoginId() != null) {
            sb.append(",");
            s = "accountLoginId";
            sb.append(s);
            sb.append("=");
            s = objectToString(getAccountLoginId(), (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        if (getSourceNode() != null) {
            sb.append(",");
            s = "sourceNode";
            sb.append(s);
            sb.append("=");
            s = objectToString(getSourceNode(), (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        if (getSourceServiceType() != null) {
            sb.append(",");
            s = "sourceServiceType";
            sb.append(s);
            sb.append("=");
            s = objectToString(getSourceServiceType(), (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        if (getTimestamp() != null) {
            sb.append(",");
            s = "timestamp";
            sb.append(s);
            sb.append("=");
            s = objectToString(getTimestamp(), (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        if (getCounter() != null) {
            sb.append(",");
            s = "counter";
            sb.append(s);
            sb.append("=");
            s = objectToString(getCounter(), (limit_ -= (s.length() + 2)));
            sb.append(s);
            limit_ -= s.length();
        }
        
        sb.append(")>");
        limit_ -= 2;
        // Truncation uses the caller's limit, not the budget. With a limit of 30 and a
        // 75-character result, setLength(27) plus '...' gives exactly 30 characters, and a result
        // already within 30 is returned unchanged.
        if (sb.length() > sz) {
            sb.setLength(sz - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
