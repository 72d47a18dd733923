/*
 * Carries a request to load schemas; it adds no fields of its own, so all its state (environment
 * key, user, session, request ids, source, timestamp, counter and so on) comes from
 * AbstractStorageRequestMessage. The copy constructor, equals and hashCode delegate to the
 * superclass, with equals also requiring this type. toString prints the inherited fields that are
 * non-null. toString(int) does the same under a character budget, clipping to the limit with
 * "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Request to load schemas
 */
@DirectHandler(DirectInvocationHandlerLoadSchemasRequestMessage.class)
public class LoadSchemasRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixes the serialized form's version; altering it breaks deserialization of instances written
     * with the old value.
     */
    private static final long serialVersionUID = 111000001841570145L;

    /**
     * All state is inherited, so construction is left entirely to the superclass.
     */
    public LoadSchemasRequestMessage() {
        super();
    }

    /**
     * With no own fields, copying is entirely the superclass copy constructor's job.
     */
    public LoadSchemasRequestMessage(LoadSchemasRequestMessage object) {
        super(object);
    }

    /**
     * Two messages are equal when the other is a LoadSchemasRequestMessage (or subclass, via
     * instanceof) and super.equals holds; no further fields exist to compare.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadSchemasRequestMessage)) return false;
        if (!super.equals(o)) return false;

        LoadSchemasRequestMessage that = (LoadSchemasRequestMessage) o;

        return true;
    }

    /**
     * Returns the superclass hash unchanged, which matches equals relying only on inherited
     * fields.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        return result;
    }


    /**
     * Lists the inherited fields from wlEnvironmentKey to counter as name=value pairs between
     * "<LoadSchemasRequestMessage(" and ")>", omitting any that are null and rendering values
     * through objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadSchemasRequestMessage(");
        // wlEnvironmentKey is written without a leading comma because it is the first possible
        // field; each later field is preceded by one.
        if (getWlEnvironmentKey() != null) {
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(getWlEnvironmentKey()));
        }
        if (getClientVersion() != null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(getClientVersion()));
        }
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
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
     * Bounded form of toString(): a running budget is charged for the tag, each field name with
     * its "=", and each rendered value. Whatever remains at each step is offered to
     * objectToString(value, budget). The final clip enforces the limit independently of how values
     * were rendered.
     */
    @Override
    public String toString(int length) {
        String str;
        int originalLength = length;
        // A limit of 3 or less gives an empty string and keeps setLength below from being passed a
        // negative length.
        if (length <= 3) {
            return "";
        }
        // The budget begins one above the limit before the tag is charged; originalLength
        // preserves the real limit for clipping.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        str = "<LoadSchemasRequestMessage(";
        sb.append(str);
        length = length - str.length();
        if (getWlEnvironmentKey() != null) {
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length = length - "wlEnvironmentKey".length() - 1;
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getClientVersion() != null) {
            sb.append("clientVersion");
            sb.append("=");
            length = length - "clientVersion".length() - 1;
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserName() != null) {
            sb.append("userName");
            sb.append("=");
            length = length - "userName".length() - 1;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSessionId() != null) {
            sb.append("sessionId");
            sb.append("=");
            length = length - "sessionId".length() - 1;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId");
            sb.append("=");
            length = length - "synchRequestId".length() - 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append("userId");
            sb.append("=");
            length = length - "userId".length() - 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append("requestId");
            sb.append("=");
            length = length - "requestId".length() - 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append("accountLoginId");
            sb.append("=");
            length = length - "accountLoginId".length() - 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append("sourceNode");
            sb.append("=");
            length = length - "sourceNode".length() - 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - "sourceServiceType".length() - 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append("timestamp");
            sb.append("=");
            length = length - "timestamp".length() - 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append("counter");
            sb.append("=");
            length = length - "counter".length() - 1;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // Clips an overlong build to originalLength - 3 characters plus "...", making the result
        // exactly the limit. Example: limit 25 and a 48-character build give 22 characters
        // followed by "...". Shorter output is returned as built.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
