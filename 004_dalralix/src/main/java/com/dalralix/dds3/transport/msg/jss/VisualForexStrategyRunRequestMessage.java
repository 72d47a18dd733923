/*
 * Carries a request to run a visual strategy, identified by an id, a name and a component type
 * code, along with a stop-on-error flag (true by default) and a set of strategy parameters. These
 * sit on top of the fields inherited from ExtendedJssMessage. The copy constructor, equals and
 * hashCode all work over the same five own fields after delegating to the superclass, so the three
 * stay consistent. toString prints own and then inherited fields as name=value pairs, skipping
 * null ones. toString(int) builds the same text while tracking a character budget, then cuts the
 * result to the requested size with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation binds this message type to the named direct invocation handler class from the
 * binary protocol package.
 */
@DirectHandler(DirectInvocationHandlerVisualForexStrategyRunRequestMessage.class)
public class VisualForexStrategyRunRequestMessage extends ExtendedJssMessage {

    /**
     * Java serialization compares this identifier when reading a stream, so keep it unchanged
     * while the field layout stays compatible.
     */
    private static final long serialVersionUID = 110_999_998_812_043_518L;

    /**
     * Nullable; compared null-safely in equals, adds 0 to hashCode when null, and is left out of
     * both text forms when null.
     */
    private Long vfStrategyId;

    /**
     * Nullable like vfStrategyId and handled the same way by equals, hashCode and both toString
     * forms.
     */
    private String vfStrategyName;

    /**
     * Boxed, so it can be absent; absence is handled like the other nullable fields.
     */
    private Integer componentTypeCode;

    /**
     * Primitive and defaulting to true, so a new message stops on error unless
     * setStopOnError(false) is called; it is always printed in both text forms.
     */
    private boolean stopOnError = true;

    /**
     * Starts as an empty HashSet rather than null; duplicate parameters collapse according to
     * StrategyParameter's equals and hashCode.
     */
    private Set<StrategyParameter> parameters = new HashSet<>();

    /**
     * Leaves the own fields at their defaults: id, name and type code null, stopOnError true,
     * parameters empty.
     */
    public VisualForexStrategyRunRequestMessage() {
        super();
    }

    /**
     * @param object object from which all properties must be copied
     */
    public VisualForexStrategyRunRequestMessage(VisualForexStrategyRunRequestMessage object) {
        // The superclass copies inherited state first; the own fields follow.
        super(object);
        this.vfStrategyId = object.vfStrategyId;
        this.vfStrategyName = object.vfStrategyName;
        this.componentTypeCode = object.componentTypeCode;
        this.stopOnError = object.stopOnError;
        // A null source set is skipped, so the copy keeps the empty set from its field initializer
        // rather than null.
        if (object.parameters != null) {
            // A fresh set means adding to or removing from the copy's parameters leaves the
            // source's set as it was, while the StrategyParameter elements themselves are shared
            // references.
            this.parameters = new HashSet<>();
            this.parameters.addAll(object.parameters);
        }
    }

    /**
     * @return the vfStrategyId
     */
    public Long getVfStrategyId() {
        return vfStrategyId;
    }

    /**
     * @param vfStrategyId the vfStrategyId to set
     */
    public void setVfStrategyId(Long vfStrategyId) {
        this.vfStrategyId = vfStrategyId;
    }

    /**
     * @return the vfStrategyName
     */
    public String getVfStrategyName() {
        return vfStrategyName;
    }

    /**
     * @param vfStrategyName the vfStrategyName to set
     */
    public void setVfStrategyName(String vfStrategyName) {
        this.vfStrategyName = vfStrategyName;
    }

    /**
     * @return the componentTypeCode
     */
    public Integer getComponentTypeCode() {
        return componentTypeCode;
    }

    /**
     * @param componentTypeCode the componentTypeCode to set
     */
    public void setComponentTypeCode(Integer componentTypeCode) {
        this.componentTypeCode = componentTypeCode;
    }

    /**
     * @return the stopOnError
     */
    public boolean isStopOnError() {
        return stopOnError;
    }

    /**
     * @param stopOnError the stopOnError to set
     */
    public void setStopOnError(boolean stopOnError) {
        this.stopOnError = stopOnError;
    }

    /**
     * @return the parameters
     */
    public Set<StrategyParameter> getParameters() {
        // Returns the live set, not a copy, so callers that change it change this message,
        // including its equals and hashCode results.
        return parameters;
    }

    /**
     * @param parameters the parameters to set
     */
    public void setParameters(Set<StrategyParameter> parameters) {
        // Stores the given reference as is; null is accepted, and equals, hashCode and both
        // toString forms handle it.
        this.parameters = parameters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An instanceof test rather than an exact class test, so a subclass instance can compare
        // equal on these fields; super.equals decides the inherited part before any own field is
        // checked.
        if (!(o instanceof VisualForexStrategyRunRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VisualForexStrategyRunRequestMessage that = (VisualForexStrategyRunRequestMessage) o;
        // Each object field uses the same null-safe pattern: two nulls match, one null does not,
        // otherwise the field's equals decides.
        if (this.vfStrategyId != null ? !this.vfStrategyId.equals(that.vfStrategyId) : that.vfStrategyId != null) {
            return false;
        }
        if (this.vfStrategyName != null ? !this.vfStrategyName.equals(that.vfStrategyName)
                : that.vfStrategyName != null) {
            return false;
        }
        if (this.componentTypeCode != null ? !this.componentTypeCode.equals(that.componentTypeCode)
                : that.componentTypeCode != null) {
            return false;
        }
        if (this.stopOnError != that.stopOnError) {
            return false;
        }
        // Set equality compares by membership and ignores order.
        if (this.parameters != null ? !this.parameters.equals(that.parameters) : that.parameters != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash and folds in the same fields equals compares, in the
        // same order, multiplying by 31 at each step; a null adds 0 and stopOnError adds 1 or 0.
        // Example: with superclass hash h, all own object fields null and stopOnError true, the
        // result is h*31^5 + 31, with int overflow wrapping.
        int result = super.hashCode();
        result = prime * result + (this.vfStrategyId != null ? this.vfStrategyId.hashCode() : 0);
        result = prime * result + (this.vfStrategyName != null ? this.vfStrategyName.hashCode() : 0);
        result = prime * result + (this.componentTypeCode != null ? this.componentTypeCode.hashCode() : 0);
        result = prime * result + (this.stopOnError ? 1 : 0);
        // A Set's hash is the sum of its elements' hashes, so the order of parameters does not
        // affect the result.
        result = prime * result + (this.parameters != null ? this.parameters.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The layout is the class name, then comma-separated name=value pairs closed by ")>", with
        // each value rendered by the inherited objectToString.
        StringBuilder sb = new StringBuilder();
        sb.append("<VisualForexStrategyRunRequestMessage(");
        if (this.vfStrategyId != null) {
            sb.append("vfStrategyId");
            sb.append("=");
            sb.append(objectToString(vfStrategyId));
        }
        if (this.vfStrategyName != null) {
            sb.append(",");
            sb.append("vfStrategyName");
            sb.append("=");
            sb.append(objectToString(vfStrategyName));
        }
        if (this.componentTypeCode != null) {
            sb.append(",");
            sb.append("componentTypeCode");
            sb.append("=");
            sb.append(objectToString(componentTypeCode));
        }

        // stopOnError is primitive, so its pair is always written, as is responseRequired below.
        sb.append(",");
        sb.append("stopOnError");
        sb.append("=");
        sb.append(objectToString(stopOnError));
        if (this.parameters != null) {
            sb.append(",");
            sb.append("parameters");
            sb.append("=");
            sb.append(objectToString(parameters));
        }
        // Inherited fields come after the own fields, each again skipped when null.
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
        if (getJssVersion() != null) {
            sb.append(",");
            sb.append("jssVersion");
            sb.append("=");
            sb.append(objectToString(getJssVersion()));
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

    @Override
    public String toString(int length) {
        // originalLength keeps the requested size, because length becomes a running budget that
        // shrinks as text is appended and can drop below zero.
        int originalLength = length;
        // Three characters or fewer cannot hold the "..." suffix, so an empty string is returned.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the requested size.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<VisualForexStrategyRunRequestMessage(";
        sb.append(str);
        // Example: a request of 100 gives a budget of 101; the 38-character header leaves 63
        // before any field is written.
        length = length - str.length();
        if (this.vfStrategyId != null) {
            sb.append("vfStrategyId");
            sb.append("=");
            // 13 is the length of "vfStrategyId="; each later field subtracts its name length plus
            // one for "=", and one more for its leading comma.
            length = length - 13;
            // The remaining budget is passed to objectToString, and the budget then shrinks by the
            // length of whatever that call returned.
            str = objectToString(vfStrategyId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.vfStrategyName != null) {
            sb.append(",");
            length = length - 1;
            sb.append("vfStrategyName");
            sb.append("=");
            length = length - 15;
            str = objectToString(vfStrategyName, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.componentTypeCode != null) {
            sb.append(",");
            length = length - 1;
            sb.append("componentTypeCode");
            sb.append("=");
            length = length - 18;
            str = objectToString(componentTypeCode, length);
            sb.append(str);
            length = length - str.length();
        }
        // The separator and the stopOnError pair are written unconditionally, matching toString.
        sb.append(",");
        length = length - 1;

        sb.append("stopOnError");
        sb.append("=");
        length = length - 12;
        str = objectToString(stopOnError, length);
        sb.append(str);
        length = length - str.length();
        if (this.parameters != null) {
            sb.append(",");
            length = length - 1;
            sb.append("parameters");
            sb.append("=");
            length = length - 11;
            str = objectToString(parameters, length);
            sb.append(str);
            length = length - str.length();
        }
        // Inherited fields follow with the same budget bookkeeping, in the same order as toString.
        if (getLoginName() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("loginName");
            sb.append("=");
            length = length - 10;
            str = objectToString(getLoginName(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length = length - 1;
        sb.append("responseRequired");
        sb.append("=");
        length = length - 17;
        str = objectToString(isResponseRequired(), length);
        sb.append(str);
        length = length - str.length();
        if (getClientPlatformName() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("clientPlatformName");
            sb.append("=");
            length = length - 19;
            str = objectToString(getClientPlatformName(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getJssVersion() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("jssVersion");
            sb.append("=");
            length = length - 11;
            str = objectToString(getJssVersion(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sessionId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter");
            sb.append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // The final cut uses the requested size, not the budget. For a request of 20 and a built
        // string of 50 characters, the first 17 characters are kept and "..." is added, giving
        // exactly 20. Shorter text is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
