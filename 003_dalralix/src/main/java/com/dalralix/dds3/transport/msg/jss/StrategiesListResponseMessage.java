/*
 * Carries the reply to a request for a list of strategies: an error flag, an optional error text
 * and a set of StrategyProcessDescriptor entries, on top of the fields inherited from
 * ExtendedJssMessage. The copy constructor, equals and hashCode each handle these three fields and
 * defer to the parent for the rest. Both toString forms print the own fields first. They then
 * print the inherited login, account, session, request, source and timestamp values in a fixed
 * order and leave out null ones. The bounded form also caps the total length.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerStrategiesListResponseMessage.class)
public class StrategiesListResponseMessage extends ExtendedJssMessage {

    /**
     * Pinned so that Java serialization accepts only streams written with this same value;
     * changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 111000002031321453L;

    /**
     * Primitive, so it defaults to false and is printed unconditionally by both toString forms,
     * which is why every later field is written with a leading comma.
     */
    private boolean error;
    private String errorMessage;
    /**
     * A message from the no-argument constructor starts with an empty set rather than null;
     * membership and set equality follow the descriptors' own equals and hashCode.
     */
    private Set<StrategyProcessDescriptor> strategies = new HashSet<StrategyProcessDescriptor>();



    /**
     * Leaves error false, errorMessage null and strategies empty; callers fill the message through
     * the setters.
     */
    public StrategiesListResponseMessage() {
    }

    //copy constructor
    public StrategiesListResponseMessage(StrategiesListResponseMessage object){
        super(object);
        error = object.error;
        errorMessage = object.errorMessage;
        // The set is rebuilt rather than shared, so adding to or removing from one message's set
        // leaves the other's untouched, though the descriptor objects are the same references.
        // When the source's set is null this branch is skipped and the copy keeps the empty set
        // from the field initializer instead of null.
        if (object.strategies != null) {
            strategies = new HashSet<StrategyProcessDescriptor>();
            strategies.addAll(object.strategies);
        }
    }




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
     * Returns the live set, not a copy, so changes made through it alter this message and its
     * equals and hashCode results.
     */
    public Set<StrategyProcessDescriptor> getStrategies() {
        return strategies;
    }

    /**
     * Stores the given set by reference and accepts null; equals, hashCode and both toString forms
     * treat a null set as absent.
     */
    public void setStrategies(Set<StrategyProcessDescriptor> strategies) {
        this.strategies = strategies;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof check also rejects null, and the parent's equals runs before the own
        // fields are compared, so the inherited fields must match too.
        if (this == o) { return true; }
        if (!(o instanceof StrategiesListResponseMessage)) { return false; }
        if (!super.equals(o)) { return false; }

        StrategiesListResponseMessage that = (StrategiesListResponseMessage) o;

        if (error != that.error) { return false; }
        if (errorMessage != null ? !errorMessage.equals(that.errorMessage) : that.errorMessage != null) { return false; }
        // Set equality ignores iteration order, so two replies holding the same descriptors are
        // equal however the sets were filled.
        if (strategies != null ? !strategies.equals(that.strategies) : that.strategies != null) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash and folds in each field with multiplier 31, using the same
        // fields as equals so that equal messages hash alike; a true flag adds 1, false adds 0,
        // and a null string or set adds 0.
        int _result = super.hashCode();
        _result = 31 * _result + (error ? 1 : 0);
        _result = 31 * _result + (errorMessage != null ? errorMessage.hashCode() : 0);
        _result = 31 * _result + (strategies != null ? strategies.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<StrategiesListResponseMessage(");
        // error always comes first; every later field, own or inherited, is added only when
        // non-null and is preceded by a comma.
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

    @Override
    public String toString(int maxLen) {
        // A limit of three or less cannot even hold the "..." marker, so an empty string is
        // returned.
        if (maxLen <= 3) {
            return "";
        }
        // remaining starts one above maxLen and drops by every piece appended; objectToString
        // receives it as the space left for each value.
        int remaining = maxLen + 1;
        final StringBuilder sb = new StringBuilder();
        String str = "<StrategiesListResponseMessage(";
        sb.append(str);
        remaining -= str.length();
        sb.append("error");
        sb.append("=");
        // 6 is the length of "error="; each later constant is likewise the field name plus one for
        // the equals sign, while the comma is taken off by its own decrement.
        remaining -= 6;
        str = objectToString(error, remaining);
        sb.append(str);
        remaining -= str.length();
        if (errorMessage != null) {
            sb.append(",");
            remaining--;
            sb.append("errorMessage");
            sb.append("=");
            remaining -= 13;
            str = objectToString(errorMessage, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (strategies != null) {
            sb.append(",");
            remaining--;
            sb.append("strategies");
            sb.append("=");
            remaining -= 11;
            str = objectToString(strategies, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getLoginName() != null) {
            sb.append(",");
            remaining--;
            sb.append("loginName");
            sb.append("=");
            remaining -= 10;
            str = objectToString(getLoginName(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getAccountName() != null) {
            sb.append(",");
            remaining--;
            sb.append("accountName");
            sb.append("=");
            remaining -= 12;
            str = objectToString(getAccountName(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            remaining--;
            sb.append("sessionId");
            sb.append("=");
            remaining -= 10;
            str = objectToString(getSessionId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            remaining--;
            sb.append("synchRequestId");
            sb.append("=");
            remaining -= 15;
            str = objectToString(getSynchRequestId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            remaining--;
            sb.append("userId");
            sb.append("=");
            remaining -= 7;
            str = objectToString(getUserId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            remaining--;
            sb.append("requestId");
            sb.append("=");
            remaining -= 10;
            str = objectToString(getRequestId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            remaining--;
            sb.append("accountLoginId");
            sb.append("=");
            remaining -= 15;
            str = objectToString(getAccountLoginId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            remaining--;
            sb.append("sourceNode");
            sb.append("=");
            remaining -= 11;
            str = objectToString(getSourceNode(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            remaining--;
            sb.append("sourceServiceType");
            sb.append("=");
            remaining -= 18;
            str = objectToString(getSourceServiceType(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            remaining--;
            sb.append("timestamp");
            sb.append("=");
            remaining -= 10;
            str = objectToString(getTimestamp(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        sb.append(")>");
        remaining -= 2;
        // Only an over-long result is cut. It is trimmed to maxLen - 3 characters and given "...",
        // so it ends exactly maxLen long. With maxLen 20, remaining is 21 - 31 = -10 after the
        // 31-character header alone, and the result is the first 17 header characters followed by
        // "...".
        if (sb.length() > maxLen) {
            sb.setLength(maxLen - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
