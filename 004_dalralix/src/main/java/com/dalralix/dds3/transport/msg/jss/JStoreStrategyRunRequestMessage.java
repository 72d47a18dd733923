/*
 * Carries a request to run a stored strategy: a content version id, a key hash, an environment
 * key, a stop-on-error flag and a set of strategy parameters, on top of fields inherited from
 * ExtendedJssMessage. The copy constructor, equals and hashCode cover all five own fields after
 * delegating to the superclass, so equality depends on both layers. toString lists the own fields
 * and then the inherited ones through getters. toString(int) repeats that layout while tracking a
 * character budget and clipping to the cap with a trailing ellipsis. The two boolean values are
 * always printed because they cannot be null.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation ties this message type to DirectInvocationHandlerJStoreStrategyRunRequestMessage;
 * both names must stay in step if either class is renamed.
 */
@DirectHandler(DirectInvocationHandlerJStoreStrategyRunRequestMessage.class)
public class JStoreStrategyRunRequestMessage extends ExtendedJssMessage {

    private static final long serialVersionUID = 111000000230436559L;

    /**
     * Boxed, so it can be absent; a null id is left out of both toString forms and adds 0 to
     * hashCode.
     */
    private Long contentVersionId;
    private String keyHash;
    private String wlEnvironmentKey;
    /**
     * Defaults to true, so a message built with the no-argument constructor asks to stop on error
     * unless setStopOnError(false) is called.
     */
    private boolean stopOnError = true;
    /**
     * Starts as an empty HashSet, so a fresh message never has a null set, though setParameters
     * can still store null and equals, hashCode and toString all check for it. Duplicates are
     * decided by StrategyParameter's equals and hashCode.
     */
    private Set<StrategyParameter> parameters = new HashSet<>();

    public JStoreStrategyRunRequestMessage() {
    }

    /**
     * Copies inherited state through super, then the scalar fields; the strings and Long are
     * immutable, so sharing them is enough.
     */
    public JStoreStrategyRunRequestMessage(JStoreStrategyRunRequestMessage object) {
        super(object);
        this.contentVersionId = object.contentVersionId;
        this.keyHash = object.keyHash;
        this.wlEnvironmentKey = object.wlEnvironmentKey;
        this.stopOnError = object.stopOnError;
        // The set is rebuilt, so adding or removing entries in the copy leaves the source
        // untouched, but the StrategyParameter elements are the same objects in both. A null
        // source set leaves this copy with the empty set from the field initializer, not null.
        if (object.parameters != null) {
            this.parameters = new HashSet<>();
            this.parameters.addAll(object.parameters);
        }
    }


    public Long getContentVersionId() {
        return this.contentVersionId;
    }
    public void setContentVersionId(Long contentVersionId) {
        this.contentVersionId = contentVersionId;
    }


    public String getKeyHash() {
        return this.keyHash;
    }
    public void setKeyHash(String keyHash) {
        this.keyHash = keyHash;
    }


    public String getWlEnvironmentKey() {
        return this.wlEnvironmentKey;
    }
    public void setWlEnvironmentKey(String wlEnvironmentKey) {
        this.wlEnvironmentKey = wlEnvironmentKey;
    }


    public boolean isStopOnError() {
        return this.stopOnError;
    }
    public void setStopOnError(boolean stopOnError) {
        this.stopOnError = stopOnError;
    }


    /**
     * Returns the live set, so a caller that adds entries changes this message and its hash code.
     */
    public Set<StrategyParameter> getParameters() {
        return this.parameters;
    }
    /**
     * Keeps the given set by reference; null is accepted.
     */
    public void setParameters(Set<StrategyParameter> parameters) {
        this.parameters = parameters;
    }


    /**
     * Requires the instanceof check to pass and superclass state to be equal, then compares each
     * own field; nulls match only nulls, and the parameter sets use Set.equals, so element order
     * does not matter.
     */
    @Override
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

        JStoreStrategyRunRequestMessage that = (JStoreStrategyRunRequestMessage) o;

        if (this.contentVersionId != null ? !this.contentVersionId.equals(that.contentVersionId) : that.contentVersionId != null) {
            return false;
        }
        if (this.keyHash != null ? !this.keyHash.equals(that.keyHash) : that.keyHash != null) {
            return false;
        }
        if (this.wlEnvironmentKey != null ? !this.wlEnvironmentKey.equals(that.wlEnvironmentKey) : that.wlEnvironmentKey != null) {
            return false;
        }
        // Primitive flag compared directly; no null case.
        if (this.stopOnError != that.stopOnError) {
            return false;
        }
        if (this.parameters != null ? !this.parameters.equals(that.parameters) : that.parameters != null) {
            return false;
        }

        return true;
    }

    /**
     * Combines the super hash and each own field with multiplier 31 in the same order as equals,
     * so equal messages get equal hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + ((contentVersionId != null) ? contentVersionId.hashCode() : 0);
        result = prime * result + ((keyHash != null) ? keyHash.hashCode() : 0);
        result = prime * result + ((wlEnvironmentKey != null) ? wlEnvironmentKey.hashCode() : 0);
        // true adds 1 and false adds 0: from a running value r this step gives 31 * r + 1 when
        // stopping on error and 31 * r otherwise.
        result = prime * result + (this.stopOnError ? 1 : 0);
        // Set.hashCode sums the element hashes, so it does not depend on iteration order, matching
        // Set.equals.
        result = prime * result + ((parameters != null) ? parameters.hashCode() : 0);
        return result;
    }

    /**
     * Produces text like
     * <JStoreStrategyRunRequestMessage(contentVersionId=...,keyHash=...,stopOnError=true,...)>;
     * null values are skipped along with their names and separators.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("<JStoreStrategyRunRequestMessage("); 

        {
            // Only this first block adds no leading comma.
            if (this.contentVersionId != null) {

                sb.append("contentVersionId");
                sb.append("=");
                sb.append(objectToString(this.contentVersionId));
            }
        }

        {
            if (this.keyHash != null) {
                sb.append(",");
                sb.append("keyHash");
                sb.append("=");
                sb.append(objectToString(this.keyHash));
            }
        }

        {
            if (this.wlEnvironmentKey != null) {
                sb.append(",");
                sb.append("wlEnvironmentKey");
                sb.append("=");
                sb.append(objectToString(this.wlEnvironmentKey));
            }
        }

        // Printed unconditionally because the field is a primitive; its comma is always written,
        // so the text contains stopOnError even when every field before it is null.
        sb.append(",");
        sb.append("stopOnError");
        sb.append("=");
        sb.append(objectToString(Boolean.valueOf(this.stopOnError)));
        {
            if (this.parameters != null) {
                sb.append(",");
                sb.append("parameters");
                sb.append("=");
                sb.append(objectToString(this.parameters));
            }
        }

        {
            // Values from here on come from inherited getters: loginName, responseRequired and
            // clientPlatformName, then jssVersion through counter.
            if (this.getLoginName() != null) {
                sb.append(",");
                sb.append("loginName");
                sb.append("=");
                sb.append(objectToString(this.getLoginName()));
            }
        }

        // responseRequired is likewise always written, boxed with Boolean.valueOf for
        // objectToString.
        sb.append(",");
        sb.append("responseRequired");
        sb.append("=");
        sb.append(objectToString(Boolean.valueOf(this.isResponseRequired())));
        {
            if (this.getClientPlatformName() != null) {
                sb.append(",");
                sb.append("clientPlatformName");
                sb.append("=");
                sb.append(objectToString(this.getClientPlatformName()));
            }
        }

        {
            if (this.getJssVersion() != null) {
                sb.append(",");
                sb.append("jssVersion");
                sb.append("=");
                sb.append(objectToString(this.getJssVersion()));
            }
        }

        {
            if (this.getSessionId() != null) {
                sb.append(",");
                sb.append("sessionId");
                sb.append("=");
                sb.append(objectToString(this.getSessionId()));
            }
        }

        {
            if (this.getSynchRequestId() != null) {
                sb.append(",");
                sb.append("synchRequestId");
                sb.append("=");
                sb.append(objectToString(this.getSynchRequestId()));
            }
        }

        {
            if (this.getUserId() != null) {
                sb.append(",");
                sb.append("userId");
                sb.append("=");
                sb.append(objectToString(this.getUserId()));
            }
        }

        {
            if (this.getRequestId() != null) {
                sb.append(",");
                sb.append("requestId");
                sb.append("=");
                sb.append(objectToString(this.getRequestId()));
            }
        }

        {
            if (this.getAccountLoginId() != null) {
                sb.append(",");
                sb.append("accountLoginId");
                sb.append("=");
                sb.append(objectToString(this.getAccountLoginId()));
            }
        }

        {
            if (this.getSourceNode() != null) {
                sb.append(",");
                sb.append("sourceNode");
                sb.append("=");
                sb.append(objectToString(this.getSourceNode()));
            }
        }

        {
            if (this.getSourceServiceType() != null) {
                sb.append(",");
                sb.append("sourceServiceType");
                sb.append("=");
                sb.append(objectToString(this.getSourceServiceType()));
            }
        }

        {
            if (this.getTimestamp() != null) {
                sb.append(",");
                sb.append("timestamp");
                sb.append("=");
                sb.append(objectToString(this.getTimestamp()));
            }
        }

        {
            if (this.getCounter() != null) {
                sb.append(",");
                sb.append("counter");
                sb.append("=");
                sb.append(objectToString(this.getCounter()));
            }
        }

        sb.append(")>");

        return sb.toString();
    }

    /**
     * Same layout as toString(), but each value is rendered by the bounded objectToString with
     * whatever budget is left, and the finished text is clipped to maxLength.
     */
    @Override
    public String toString(int maxLength) {
        // A cap of 3 or less gives an empty string, keeping originalMaxLength - 3 in the clipping
        // step at 1 or more.
        if (maxLength <= 3) {
            return  "";
        }
        int originalMaxLength = maxLength;

        // The budget starts at cap + 1: with a cap of 60 it is 61, then 28 after the 33-character
        // header, then 11 after contentVersionId=.
        maxLength++;

        StringBuilder sb = new StringBuilder();
        String str;


        str = "<JStoreStrategyRunRequestMessage(";
        sb.append(str);
        maxLength -= str.length();

        {
            if (this.contentVersionId != null) {

                sb.append("contentVersionId");
                sb.append("=");
                // 17 is the length of "contentVersionId="; each block subtracts its own name
                // length plus one for the equals sign.
                maxLength -= 17;

                str = objectToString(this.contentVersionId, maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.keyHash != null) {
                sb.append(",");
                maxLength--;

                sb.append("keyHash");
                sb.append("=");
                maxLength -= 8;

                str = objectToString(this.keyHash, maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.wlEnvironmentKey != null) {
                sb.append(",");
                maxLength--;

                sb.append("wlEnvironmentKey");
                sb.append("=");
                maxLength -= 17;

                str = objectToString(this.wlEnvironmentKey, maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        // The fixed stopOnError entry is charged 1 for the comma, then 12 for "stopOnError=", then
        // the length of the printed value.
        sb.append(",");
        maxLength--;

        sb.append("stopOnError");
        sb.append("=");
        maxLength -= 12;

        // The flag's text is also bounded by the remaining budget, like the other values.
        str = objectToString(Boolean.valueOf(this.stopOnError), maxLength);
        sb.append(str);
        maxLength -= str.length();
        {
            if (this.parameters != null) {
                sb.append(",");
                maxLength--;

                sb.append("parameters");
                sb.append("=");
                // 11 covers "parameters=".
                maxLength -= 11;

                // The whole set is handed to the bounded objectToString with the budget left at
                // this point.
                str = objectToString(this.parameters, maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getLoginName() != null) {
                sb.append(",");
                maxLength--;

                sb.append("loginName");
                sb.append("=");
                maxLength -= 10;

                str = objectToString(this.getLoginName(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        sb.append(",");
        maxLength--;

        sb.append("responseRequired");
        sb.append("=");
        // 17 covers "responseRequired=".
        maxLength -= 17;

        str = objectToString(Boolean.valueOf(this.isResponseRequired()), maxLength);
        sb.append(str);
        maxLength -= str.length();
        {
            if (this.getClientPlatformName() != null) {
                sb.append(",");
                maxLength--;

                sb.append("clientPlatformName");
                sb.append("=");
                // 19 covers "clientPlatformName=".
                maxLength -= 19;

                str = objectToString(this.getClientPlatformName(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getJssVersion() != null) {
                sb.append(",");
                maxLength--;

                sb.append("jssVersion");
                sb.append("=");
                // From here the constants match the base-message fields of the single-argument
                // toString, each name length plus one.
                maxLength -= 11;

                str = objectToString(this.getJssVersion(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getSessionId() != null) {
                sb.append(",");
                maxLength--;

                sb.append("sessionId");
                sb.append("=");
                maxLength -= 10;

                str = objectToString(this.getSessionId(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getSynchRequestId() != null) {
                sb.append(",");
                maxLength--;

                sb.append("synchRequestId");
                sb.append("=");
                maxLength -= 15;

                str = objectToString(this.getSynchRequestId(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getUserId() != null) {
                sb.append(",");
                maxLength--;

                sb.append("userId");
                sb.append("=");
                maxLength -= 7;

                str = objectToString(this.getUserId(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getRequestId() != null) {
                sb.append(",");
                maxLength--;

                sb.append("requestId");
                sb.append("=");
                maxLength -= 10;

                str = objectToString(this.getRequestId(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getAccountLoginId() != null) {
                sb.append(",");
                maxLength--;

                sb.append("accountLoginId");
                sb.append("=");
                maxLength -= 15;

                str = objectToString(this.getAccountLoginId(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getSourceNode() != null) {
                sb.append(",");
                maxLength--;

                sb.append("sourceNode");
                sb.append("=");
                maxLength -= 11;

                str = objectToString(this.getSourceNode(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getSourceServiceType() != null) {
                sb.append(",");
                maxLength--;

                sb.append("sourceServiceType");
                sb.append("=");
                maxLength -= 18;

                str = objectToString(this.getSourceServiceType(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getTimestamp() != null) {
                sb.append(",");
                maxLength--;

                sb.append("timestamp");
                sb.append("=");
                maxLength -= 10;

                str = objectToString(this.getTimestamp(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getCounter() != null) {
                sb.append(",");
                maxLength--;

                sb.append("counter");
                sb.append("=");
                maxLength -= 8;

                str = objectToString(this.getCounter(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        sb.append(")>");
        maxLength -= 2;

        // Clipping uses the real length rather than the budget, so the result never exceeds the
        // cap: a 100-character rendering with a cap of 50 becomes its first 47 characters plus ...
        if (sb.length() > originalMaxLength) {
            sb.setLength(originalMaxLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
