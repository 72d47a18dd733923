/*
 * Carries a request to run a content version, together with a key hash, an environment key, a
 * stop-on-error flag and a set of StrategyParameter values. It builds on the fields inherited from
 * ExtendedJssMessage. A new instance starts with stopOnError true and an empty parameter set. The
 * copy constructor, equals, hashCode and both printouts each deal with the five local fields, then
 * defer to or read the inherited ones, so a new field has to be added to all of them to keep
 * copies equal and hashes consistent. toString(int) follows toString's layout while tracking a
 * character budget, and cuts the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Store strategy run request message.
 */
@DirectHandler(DirectInvocationHandlerJStoreStrategyRunRequestMessage.class)
public class JStoreStrategyRunRequestMessage extends ExtendedJssMessage {

    /**
     * Fixed so that Java serialization keeps accepting previously serialized instances as long as
     * the field layout stays compatible.
     */
    private static final long serialVersionUID = 111000000230436559L;

    /**
     * Id of the content version to run.
     */
    private Long contentVersionId;

    /**
     * Key hash.
     */
    private String keyHash;

    /**
     * Environment identification.
     */
    private String wlEnvironmentKey;

    /**
     * Flag, indicating, that run must stop in case of some errors.
     */
    private boolean stopOnError = true;

    /**
     * Parameters, if any.
     */
    private Set<StrategyParameter> parameters = new HashSet<StrategyParameter>();

    /**
     * Constructor for the message.
     */
    public JStoreStrategyRunRequestMessage() {
    }

    /**
     * Copy constructor.
     *
     * @param object Object to copy data from.
     */
    public JStoreStrategyRunRequestMessage(JStoreStrategyRunRequestMessage object) {
        // Inherited fields are copied by the superclass first, so only the five local fields are
        // handled below.
        super(object);
        // Long and String are immutable, so sharing the references with the source is enough.
        this.contentVersionId = object.contentVersionId;
        this.keyHash = object.keyHash;
        this.wlEnvironmentKey = object.wlEnvironmentKey;
        this.stopOnError = object.stopOnError;
        // When the source's set is null, the copy keeps the empty HashSet from the field
        // initializer instead of null. Such a copy then differs from its source in equals, because
        // null and an empty set compare unequal there.
        if (object.parameters != null) {
            // A fresh set means adding to or removing from one message's parameters does not
            // change the other's, though the StrategyParameter elements themselves are shared.
            this.parameters = new HashSet<StrategyParameter>();
            this.parameters.addAll(object.parameters);
        }
    }

    /**
     * Get content version id from the message.
     * 
     * @return Content version id.
     */
    public Long getContentVersionId() {
        return this.contentVersionId;
    }

    /**
     * Set content version id to the message.
     * 
     * @param contentVersionId Content version id.
     */
    public void setContentVersionId(Long contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    /**
     * Get key hash.
     * 
     * @return Key hash.
     */
    public String getKeyHash() {
        return this.keyHash;
    }

    /**
     * Set key hash.
     * 
     * @param keyHash Key hash.
     */
    public void setKeyHash(String keyHash) {
        this.keyHash = keyHash;
    }

    /**
     * Get environment identification.
     * 
     * @return Environment key.
     */
    public String getWlEnvironmentKey() {
        return this.wlEnvironmentKey;
    }

    /**
     * Set environment identification.
     * 
     * @param wlEnvironmentKey Environment key.
     */
    public void setWlEnvironmentKey(String wlEnvironmentKey) {
        this.wlEnvironmentKey = wlEnvironmentKey;
    }

    /**
     * Should the run be stopped in case of errors.
     * 
     * @return Stop flag.
     */
    public boolean isStopOnError() {
        return this.stopOnError;
    }

    /**
     * Set stop on error flag.
     * 
     * @param stopOnError Stop flag.
     */
    public void setStopOnError(boolean stopOnError) {
        this.stopOnError = stopOnError;
    }

    /**
     * Get parameters, that are to be passed to the run.
     * 
     * @return Parameters to pass to the strategy.
     */
    public Set<StrategyParameter> getParameters() {
        // Returns the live set, so callers that modify it change this message, and its hashCode,
        // directly.
        return this.parameters;
    }

    /**
     * Set parameters, that are to be passed to the run.
     * 
     * @param parameters Parameters to pass to the strategy.
     */
    public void setParameters(Set<StrategyParameter> parameters) {
        // Stores the given reference as is; null is accepted, and equals, hashCode and both
        // printouts treat null separately.
        this.parameters = parameters;
    }

    /**
     * Equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Also rejects null, since instanceof is false for null; instances of subclasses pass this
        // test.
        if (!(o instanceof JStoreStrategyRunRequestMessage)) {
            return false;
        }

        // Inherited fields must match before the local ones are compared.
        if (!super.equals(o)) {
            return false;
        }

        JStoreStrategyRunRequestMessage that = (JStoreStrategyRunRequestMessage)o;

        // Null-safe comparison: two nulls are equal, and null against a value is unequal.
        if (contentVersionId != null ? !contentVersionId.equals(that.contentVersionId) : that.contentVersionId != null) {
            return false;
        }

        if (keyHash != null ? !keyHash.equals(that.keyHash) : that.keyHash != null) {
            return false;
        }

        if (wlEnvironmentKey != null ? !wlEnvironmentKey.equals(that.wlEnvironmentKey) : that.wlEnvironmentKey != null) {
            return false;
        }

        if (stopOnError != that.stopOnError) {
            return false;
        }

        // Set equality ignores order and depends on StrategyParameter's own equals.
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) {
            return false;
        }

        return true;
    }

    /**
     * Hashcode.
     */
    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, so equal messages get equal hashes. With
        // super hash S, all three references null, stopOnError true and an empty set (hash 0), the
        // result is 28629151*S + 31, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (contentVersionId != null ? contentVersionId.hashCode() : 0);
        result = 31 * result + (keyHash != null ? keyHash.hashCode() : 0);
        result = 31 * result + (wlEnvironmentKey != null ? wlEnvironmentKey.hashCode() : 0);
        // The boolean contributes 1 for true and 0 for false.
        result = 31 * result + (stopOnError ? 1 : 0);
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        return result;
    }

    /**
     * toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<JStoreStrategyRunRequestMessage(");
        // Only this first field is written without a leading comma; every later field is prefixed
        // with one.
        if (contentVersionId != null) {
            sb.append("contentVersionId");
            sb.append("=");
            sb.append(objectToString(contentVersionId));
        }
        if (keyHash != null) {
            sb.append(",");
            sb.append("keyHash");
            sb.append("=");
            sb.append(objectToString(keyHash));
        }
        if (wlEnvironmentKey != null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(wlEnvironmentKey));
        }
        // stopOnError is a primitive, so it is always printed, unlike the nullable fields.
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
        // The inherited fields follow the local ones, and each is printed only when non-null,
        // except responseRequired, which is always printed.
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
     * Builds and returns toString field printout with enforced string length limiting.
     * @param length Desired length of the printout.
     * @return toString field printout.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // At most 3 characters leave no room for a character plus the "..." marker, so an empty
        // string is returned.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the request; the final check against originalLength
        // still enforces the exact limit.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<JStoreStrategyRunRequestMessage(";
        sb.append(str);
        // The header is 33 characters long.
        length -= str.length();
        if (contentVersionId != null) {
            sb.append("contentVersionId");
            sb.append("=");
            // 17 is the 16-character name plus the "=" sign. Every later subtraction follows this
            // name-length-plus-one rule, with a separate decrement for the comma.
            length -= 17;
            // The remaining budget is passed along so the value's printout can be sized to what is
            // left.
            str = objectToString(contentVersionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (keyHash != null) {
            sb.append(",");
            length--;
            sb.append("keyHash");
            sb.append("=");
            length -= 8;
            str = objectToString(keyHash, length);
            sb.append(str);
            length -= str.length();
        }
        if (wlEnvironmentKey != null) {
            sb.append(",");
            length--;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= 17;
            str = objectToString(wlEnvironmentKey, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("stopOnError");
        sb.append("=");
        length -= 12;
        // stopOnError is always written, mirroring toString; 12 covers "stopOnError=".
        str = objectToString(stopOnError, length);
        sb.append(str);
        length -= str.length();
        if (parameters != null) {
            sb.append(",");
            length--;
            sb.append("parameters");
            sb.append("=");
            length -= 11;
            str = objectToString(parameters, length);
            sb.append(str);
            length -= str.length();
        }
        if (getLoginName() != null) {
            sb.append(",");
            length--;
            sb.append("loginName");
            sb.append("=");
            length -= 10;
            str = objectToString(getLoginName(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("responseRequired");
        sb.append("=");
        length -= 17;
        // responseRequired is also always written; 17 covers "responseRequired=".
        str = objectToString(isResponseRequired(), length);
        sb.append(str);
        length -= str.length();
        if (getClientPlatformName() != null) {
            sb.append(",");
            length--;
            sb.append("clientPlatformName");
            sb.append("=");
            length -= 19;
            str = objectToString(getClientPlatformName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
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
        // Only the actual builder length decides truncation. With a request of 20, the
        // 33-character header alone exceeds it, so the result is its first 17 characters plus
        // "...", exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
