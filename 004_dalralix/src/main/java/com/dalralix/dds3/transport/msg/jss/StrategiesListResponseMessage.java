/*
 * Answers a strategies list request with an error flag, an optional error text and a set of
 * strategy process descriptors, adding these to the inherited login, response-required, platform
 * and JSS header fields. The copy constructor duplicates the set container but not its elements.
 * equals and hashCode combine the superclass state with the three local fields in the same order.
 * toString renders the error flag, the local fields and then the inherited ones. toString(int)
 * repeats that under a character budget and clips with "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerStrategiesListResponseMessage.class)
public class StrategiesListResponseMessage extends ExtendedJssMessage {
    /**
     * Fixes the Java serialization id; changing it makes streams written with the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 111000002031321453L;

    /**
     * Primitive, so it defaults to false and is always included in equals, hashCode and both
     * toString forms.
     */
    private boolean error;
    /**
     * Optional text; when null it is left out of both toString forms and compared null-safely in
     * equals.
     */
    private String errorMessage;
    /**
     * Starts as an empty HashSet, so a new message returns an empty set rather than null until
     * setStrategies replaces it. Duplicate descriptors collapse according to
     * StrategyProcessDescriptor's own equals and hashCode.
     */
    private Set<StrategyProcessDescriptor> strategies = new HashSet<StrategyProcessDescriptor>();

    // ============== Constructor ====================

    public StrategiesListResponseMessage() {
    }

    /**
     * The new HashSet is a shallow copy: the copy can add or remove entries independently, but
     * both messages share the same descriptor objects.
     */
    public StrategiesListResponseMessage(final StrategiesListResponseMessage object) {
        super(object);
        error = object.error;
        errorMessage = object.errorMessage;
        // When the source set is null, this message keeps its field-initialized empty set instead,
        // so the copy holds an empty set rather than null.
        if (object.strategies != null) {
            strategies = new HashSet<StrategyProcessDescriptor>();
            strategies.addAll(object.strategies);
        }
    }

    // =============== Methods ==================

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the live set, so changes through it alter this message and its hashCode.
     */
    public Set<StrategyProcessDescriptor> getStrategies() {
        return strategies;
    }

    /**
     * Stores the given reference as is; null is accepted, and equals, hashCode and toString skip
     * or compare it null-safely.
     */
    public void setStrategies(Set<StrategyProcessDescriptor> strategies) {
        this.strategies = strategies;
    }

    /**
     * The cheap boolean is compared first, then errorMessage and strategies null-safely;
     * Set.equals matches elements regardless of iteration order.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof StrategiesListResponseMessage) == false) {
            return false;
        }
        if (super.equals(o) == false) {
            return false;
        }

        StrategiesListResponseMessage that = (StrategiesListResponseMessage) o;
        if (error != that.error) {
            return false;
        }
        if (errorMessage != null ? !errorMessage.equals(that.errorMessage) : that.errorMessage != null) {
            return false;
        }
        if (strategies != null ? !strategies.equals(that.strategies) : that.strategies != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order equals checks them. For example, with error true, a null
     * errorMessage and an empty set (hash 0), the result is 29791 * super.hashCode() + 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (error ? 1 : 0);
        result = prime * result + (errorMessage != null ? errorMessage.hashCode() : 0);
        result = prime * result + (strategies != null ? strategies.hashCode() : 0);
        return result;
    }

    /**
     * Local fields come first, with error always printed, followed by the inherited ones;
     * responseRequired is likewise always printed, and every other field only when non-null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategiesListResponseMessage(");
        sb.append("error");
        sb.append("=");
        sb.append(objectToString(error));
        if (errorMessage != null) {
            sb.append(",");
            sb.append("errorMessage");
            sb.append("=");
            sb.append(objectToString(errorMessage));
        }
        if (strategies != null) {
            sb.append(",");
            sb.append("strategies");
            sb.append("=");
            sb.append(objectToString(strategies));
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

    /**
     * Returns text no longer than the given length; 3 or less yields an empty string since nothing
     * fits beside the "..." marker.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) return "";
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<StrategiesListResponseMessage(";
        sb.append(str);
        // The header "<StrategiesListResponseMessage(" is 31 characters, leaving a field budget of
        // length + 1 - 31.
        length -= str.length();
        sb.append("error");
        sb.append("=");
        // 6 covers "error="; there is no comma to charge because this is always the first field.
        length -= 6;
        str = objectToString(error, length);
        sb.append(str);
        length -= str.length();
        if (errorMessage != null) {
            sb.append(",");
            length--;
            sb.append("errorMessage");
            sb.append("=");
            // 13 covers "errorMessage=", after 1 was already taken for the comma.
            length -= 13;
            str = objectToString(errorMessage, length);
            sb.append(str);
            length -= str.length();
        }
        if (strategies != null) {
            sb.append(",");
            length--;
            sb.append("strategies");
            sb.append("=");
            // 11 covers "strategies=".
            length -= 11;
            // The set receives whatever budget is left, and its rendered length is subtracted, so
            // a large set leaves less for the header fields that follow.
            str = objectToString(strategies, length);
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
        // The comma and the responseRequired field are always appended and charged (1 plus 17),
        // because the flag is a boolean.
        sb.append(",");
        length--;
        sb.append("responseRequired");
        sb.append("=");
        length -= 17;
        str = objectToString(isResponseRequired(), length);
        sb.append(str);
        length -= str.length();
        if (getClientPlatformName() != null) {
            sb.append(",");
            length--;
            sb.append("clientPlatformName");
            sb.append("=");
            // 19 covers "clientPlatformName="; each later header field likewise subtracts 1 for
            // its comma and its label length plus one.
            length -= 19;
            str = objectToString(getClientPlatformName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getJssVersion() != null) {
            sb.append(",");
            length--;
            sb.append("jssVersion");
            sb.append("=");
            length -= 11;
            str = objectToString(getJssVersion(), length);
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
        // If the built text is over the limit it is cut to originalLength - 3 and "..." appended,
        // so the result is exactly originalLength characters. A limit of 20 gives
        // "<StrategiesListRes...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
