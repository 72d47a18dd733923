/*
 * Carries a request to run a strategy: a content version id, a group id, a key hash, an
 * environment key, and sets of parameters and instrument strings, on top of the fields inherited
 * from ExtendedJssMessage. Instances are mutable beans, filled through setters or copied through
 * the copy constructor. equals and hashCode first defer to the superclass and then take in every
 * own field, with null treated as its own value. Two text renderings list the non-null own fields
 * and then the non-null inherited ones, and the length-limited rendering cuts its output to the
 * requested size.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerJStoreStrategyRunRequestMessage.class)
public class JStoreStrategyRunRequestMessage extends ExtendedJssMessage {
    
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 111000000230436559L;
    
    private Long contentVersionId;
    private String strategyGroupId;
    private String keyHash;
    private String wlEnvironmentKey;
    /**
     * Both sets are initialized here, so both constructors start with empty sets before their
     * bodies run, and the copy constructor replaces them only when the source sets are non-null.
     */
    private Set<StrategyParameter> parameters = new HashSet<StrategyParameter>();
    private Set<String> instruments = new HashSet<String>();

    public JStoreStrategyRunRequestMessage() {
    }

    /**
     * Copies the inherited state through super, then the scalar references, and builds new
     * HashSets holding the source's elements. Adding to or removing from one message's sets
     * therefore does not affect the other, though the elements themselves are shared. A null
     * source set leaves the copy holding the empty set from the field initializer rather than
     * null.
     */
    public JStoreStrategyRunRequestMessage(JStoreStrategyRunRequestMessage object) {
        super(object);
        this.contentVersionId = object.contentVersionId;
        this.strategyGroupId = object.strategyGroupId;
        this.keyHash = object.keyHash;
        this.wlEnvironmentKey = object.wlEnvironmentKey;
        if (object.parameters != null) {
            this.parameters = new HashSet<StrategyParameter>();
            this.parameters.addAll(object.parameters);
        }
        if (object.instruments != null) {
            this.instruments = new HashSet<String>();
            this.instruments.addAll(object.instruments);
        }
    }

    public Long getContentVersionId() {
        return contentVersionId;
    }

    public void setContentVersionId(Long contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public String getStrategyGroupId() {
        return strategyGroupId;
    }

    public void setStrategyGroupId(String strategyGroupId) {
        this.strategyGroupId = strategyGroupId;
    }

    public String getKeyHash() {
        return keyHash;
    }

    public void setKeyHash(String keyHash) {
        this.keyHash = keyHash;
    }

    public String getWlEnvironmentKey() {
        return wlEnvironmentKey;
    }

    public void setWlEnvironmentKey(String wlEnvironmentKey) {
        this.wlEnvironmentKey = wlEnvironmentKey;
    }

    /**
     * Returns the live set, not a copy, so a caller that adds to it changes this message and its
     * equals and hashCode results.
     */
    public Set<StrategyParameter> getParameters() {
        return parameters;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's set show through here,
     * and null is accepted; equals, hashCode and both toString methods check for a null set.
     */
    public void setParameters(Set<StrategyParameter> parameters) {
        this.parameters = parameters;
    }

    public Set<String> getInstruments() {
        return instruments;
    }

    public void setInstruments(Set<String> instruments) {
        this.instruments = instruments;
    }

    /**
     * The other object must be this type or a subclass, and the superclass fields must match. Each
     * own field then matches when both values are null or when equals holds. The two sets compare
     * by content, so element order never matters.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JStoreStrategyRunRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        JStoreStrategyRunRequestMessage that = ((JStoreStrategyRunRequestMessage) o);
        if (contentVersionId!= null?!contentVersionId.equals(that.contentVersionId):that.contentVersionId!= null) {
            return false;
        }
        if (strategyGroupId!= null?!strategyGroupId.equals(that.strategyGroupId):that.strategyGroupId!= null) {
            return false;
        }
        if (keyHash!= null?!keyHash.equals(that.keyHash):that.keyHash!= null) {
            return false;
        }
        if (wlEnvironmentKey!= null?!wlEnvironmentKey.equals(that.wlEnvironmentKey):that.wlEnvironmentKey!= null) {
            return false;
        }
        if (parameters!= null?!parameters.equals(that.parameters):that.parameters!= null) {
            return false;
        }
        if (instruments!= null?!instruments.equals(that.instruments):that.instruments!= null) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the superclass hash and folds in each own field with the 31 multiplier, using 0
     * for null, so objects that equals accepts hash alike. Example: with a super hash of 1 and all
     * own fields null, the result is 31^6 = 887503681. The hash depends on set contents, so a
     * message should not be mutated while it is held in a hash-based collection.
     */
    public int hashCode() {
        int _result = super.hashCode();
        _result = (_result* 31)+((contentVersionId!= null?contentVersionId.hashCode(): 0));
        _result = (_result* 31)+((strategyGroupId!= null?strategyGroupId.hashCode(): 0));
        _result = (_result* 31)+((keyHash!= null?keyHash.hashCode(): 0));
        _result = (_result* 31)+((wlEnvironmentKey!= null?wlEnvironmentKey.hashCode(): 0));
        _result = (_result* 31)+((parameters!= null?parameters.hashCode(): 0));
        _result = (_result* 31)+((instruments!= null?instruments.hashCode(): 0));
        return _result;
    }

    /**
     * Builds '<JStoreStrategyRunRequestMessage(' followed by name=value entries for the non-null
     * own fields, then the non-null inherited ones, closed by ')>'. Null fields are left out
     * entirely, and values are rendered through the inherited objectToString helper.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<JStoreStrategyRunRequestMessage(");
        if (contentVersionId!= null) {
            sb.append("contentVersionId");
            sb.append("=");
            sb.append(objectToString(contentVersionId));
        }
        if (strategyGroupId!= null) {
            sb.append(",");
            sb.append("strategyGroupId");
            sb.append("=");
            sb.append(objectToString(strategyGroupId));
        }
        if (keyHash!= null) {
            sb.append(",");
            sb.append("keyHash");
            sb.append("=");
            sb.append(objectToString(keyHash));
        }
        if (wlEnvironmentKey!= null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(wlEnvironmentKey));
        }
        if (parameters!= null) {
            sb.append(",");
            sb.append("parameters");
            sb.append("=");
            sb.append(objectToString(parameters));
        }
        if (instruments!= null) {
            sb.append(",");
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(instruments));
        }
        // Inherited fields are read through their getters in a fixed order, which the
        // length-limited variant below repeats.
        if (getLoginName()!= null) {
            sb.append(",");
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(getLoginName()));
        }
        if (getAccountName()!= null) {
            sb.append(",");
            sb.append("accountName");
            sb.append("=");
            sb.append(objectToString(getAccountName()));
        }
        if (getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Renders the same entries as toString but keeps the result within length characters. A
     * running budget starts at length plus one. The prefix, each name with its '=' and comma, and
     * each rendered value are subtracted from it, and the remainder is passed to objectToString as
     * the cap for the next value. Whatever the budget ends at, the final check enforces the limit.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Returning early for limits of 3 or less keeps originalLength - 3 below from going
        // negative, where setLength would throw, and leaves room for the '...' marker.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<JStoreStrategyRunRequestMessage(";
        sb.append(str);
        // The prefix is 33 characters, so a limit of 40 leaves 40 + 1 - 33 = 8 for all entries.
        length -= str.length();
        if (contentVersionId!= null) {
            sb.append("contentVersionId");
            sb.append("=");
            // 17 is the length of 'contentVersionId' plus one for '='; each later block subtracts
            // one for its comma and then the name length plus one in the same way.
            length -= 17;
            str = objectToString(contentVersionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (strategyGroupId!= null) {
            sb.append(",");
            length -= 1;
            sb.append("strategyGroupId");
            sb.append("=");
            length -= 16;
            str = objectToString(strategyGroupId, length);
            sb.append(str);
            length -= str.length();
        }
        if (keyHash!= null) {
            sb.append(",");
            length -= 1;
            sb.append("keyHash");
            sb.append("=");
            length -= 8;
            str = objectToString(keyHash, length);
            sb.append(str);
            length -= str.length();
        }
        if (wlEnvironmentKey!= null) {
            sb.append(",");
            length -= 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= 17;
            str = objectToString(wlEnvironmentKey, length);
            sb.append(str);
            length -= str.length();
        }
        if (parameters!= null) {
            sb.append(",");
            length -= 1;
            sb.append("parameters");
            sb.append("=");
            length -= 11;
            str = objectToString(parameters, length);
            sb.append(str);
            length -= str.length();
        }
        if (instruments!= null) {
            sb.append(",");
            length -= 1;
            sb.append("instruments");
            sb.append("=");
            length -= 12;
            str = objectToString(instruments, length);
            sb.append(str);
            length -= str.length();
        }
        if (getLoginName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("loginName");
            sb.append("=");
            length -= 10;
            str = objectToString(getLoginName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountName");
            sb.append("=");
            length -= 12;
            str = objectToString(getAccountName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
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
        // Output longer than the limit is cut to limit - 3 characters and '...' is added, making
        // it exactly originalLength long. Example: a limit of 20 is smaller than the 33-character
        // prefix alone, so the result is '<JStoreStrategyRu...'.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
