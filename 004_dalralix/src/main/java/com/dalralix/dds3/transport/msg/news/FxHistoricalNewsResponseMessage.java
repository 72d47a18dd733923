/*
 * Holds a boolean ok flag and an error string on top of the fields inherited from
 * AbstractDFSMessage. The class provides a copy constructor, plus equality and hashing that first
 * delegate to the superclass and then add ok and error. toString writes ok always and every other
 * field only when it is non-null. toString(int) produces the same sequence while passing a
 * shrinking budget to each value's rendering, and then cuts the finished text to the caller's
 * limit with a trailing "...".
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Links this class to DirectInvocationHandlerFxHistoricalNewsResponseMessage for binary field
 * access.
 */
@DirectHandler(value = DirectInvocationHandlerFxHistoricalNewsResponseMessage.class)
public class FxHistoricalNewsResponseMessage extends AbstractDFSMessage {

    private static final long serialVersionUID = 111000002020450210L;

    /**
     * ok is a primitive that defaults to false and is always compared, hashed and printed. error
     * may be null and is skipped in both text forms when it is.
     */
    private boolean ok;
    private String error;

    public FxHistoricalNewsResponseMessage() {
    }

    /**
     * Both fields are assigned directly. error is an immutable String, so sharing the reference is
     * enough for an independent copy.
     */
    public FxHistoricalNewsResponseMessage(FxHistoricalNewsResponseMessage object) {
        super(object);
        this.ok = object.ok;
        this.error = object.error;
    }

    public boolean isOk() {
        return this.ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getError() {
        return this.error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and unrelated types before any cast is made.
        if (!(o instanceof FxHistoricalNewsResponseMessage)) {
            return false;
        }
        // The inherited fields are compared first, and ok and error are checked only when those
        // match.
        if (!super.equals(o)) {
            return false;
        }

        FxHistoricalNewsResponseMessage that = (FxHistoricalNewsResponseMessage) o;

        if (ok != that.ok) {
            return false;
        }
        // Two null errors are equal, and a null error never equals a non-null one.
        if (error != null ? !error.equals(that.error) : that.error != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // ok adds 1 or 0. For example, with ok true, a null error and a superclass hash of s, the
        // result is 31 * (31 * s + 1) + 0.
        result = prime * result + (ok ? 1 : 0);
        result = prime * result + ((error != null) ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Output has the shape <FxHistoricalNewsResponseMessage(ok=...,...)>. ok is written first
        // with no leading comma, and each later non-null field is preceded by one.
        StringBuilder builder = new StringBuilder();
        builder.append("<");
        builder.append("FxHistoricalNewsResponseMessage");
        builder.append("(");
        {
            builder.append("ok");
            builder.append("=");
            builder.append(objectToString(ok));

        }
        if (error != null) {
            builder.append(",");
            builder.append("error");
            builder.append("=");
            builder.append(objectToString(error));

        }
        // The fields from userName onward are read through inherited getters, in the same order as
        // in toString(int).
        if (getUserName() != null) {
            builder.append(",");
            builder.append("userName");
            builder.append("=");
            builder.append(objectToString(getUserName()));

        }
        if (getSessionId() != null) {
            builder.append(",");
            builder.append("sessionId");
            builder.append("=");
            builder.append(objectToString(getSessionId()));

        }
        if (getSynchRequestId() != null) {
            builder.append(",");
            builder.append("synchRequestId");
            builder.append("=");
            builder.append(objectToString(getSynchRequestId()));

        }
        if (getUserId() != null) {
            builder.append(",");
            builder.append("userId");
            builder.append("=");
            builder.append(objectToString(getUserId()));

        }
        if (getRequestId() != null) {
            builder.append(",");
            builder.append("requestId");
            builder.append("=");
            builder.append(objectToString(getRequestId()));

        }
        if (getAccountLoginId() != null) {
            builder.append(",");
            builder.append("accountLoginId");
            builder.append("=");
            builder.append(objectToString(getAccountLoginId()));

        }
        if (getSourceNode() != null) {
            builder.append(",");
            builder.append("sourceNode");
            builder.append("=");
            builder.append(objectToString(getSourceNode()));

        }
        if (getSourceServiceType() != null) {
            builder.append(",");
            builder.append("sourceServiceType");
            builder.append("=");
            builder.append(objectToString(getSourceServiceType()));

        }
        if (getTimestamp() != null) {
            builder.append(",");
            builder.append("timestamp");
            builder.append("=");
            builder.append(objectToString(getTimestamp()));

        }
        if (getCounter() != null) {
            builder.append(",");
            builder.append("counter");
            builder.append("=");
            builder.append(objectToString(getCounter()));

        }
        // ")>" closes the text, and this form is never truncated.
        builder.append(")>");
        return builder.toString();
    }

    @Override
    public String toString(int length) {
        // originalLength keeps the caller's limit for the final cut. length then becomes a running
        // budget, reduced by every piece appended.
        int originalLength = length;
        // A limit of 3 or less yields an empty string. This keeps originalLength - 3 in the final
        // cut from going negative, which setLength would reject.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder builder = new StringBuilder();
        {
            String str = "<FxHistoricalNewsResponseMessage(";
            builder.append(str);
            length -= str.length();
        }
        {
            String str = "ok";
            builder.append(str);
            length -= str.length();
        }
        {
            String str = "=";
            builder.append(str);
            length -= str.length();
        }
        {
            // Each value is rendered with the budget remaining at that point, so fields later in
            // the list get less room than earlier ones.
            String str = objectToString(ok, length);
            builder.append(str);
            length -= str.length();
        }
        // Uses the same null check as toString, so error and its comma are left out entirely when
        // it is null.
        if (error != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "error";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(error, length);
                builder.append(str);
                length -= str.length();
            }

        }
        // The inherited fields follow in the same order as in toString. Each subtracts the lengths
        // of its comma, name, "=" and value from the budget.
        if (getUserName() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "userName";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getUserName(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getSessionId() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "sessionId";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getSessionId(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getSynchRequestId() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "synchRequestId";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getSynchRequestId(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getUserId() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "userId";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getUserId(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getRequestId() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "requestId";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getRequestId(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getAccountLoginId() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "accountLoginId";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getAccountLoginId(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getSourceNode() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "sourceNode";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getSourceNode(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getSourceServiceType() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "sourceServiceType";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getSourceServiceType(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getTimestamp() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "timestamp";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getTimestamp(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getCounter() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "counter";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getCounter(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        {
            // The closing characters are appended before the length check, so a truncated result
            // does not end with ")>".
            String str = ")";
            builder.append(str);
            length -= str.length();
        }
        {
            String str = ">";
            builder.append(str);
            length -= str.length();
        }
        // Compares the finished text with the caller's limit. For example, a limit of 30 with 80
        // characters built cuts the builder to 27 and appends "...", giving 30 characters. Text
        // within the limit is returned unchanged.
        if (builder.length() > originalLength) {
            builder.setLength(originalLength - 3);
            builder.append("...");
        }
        return builder.toString();
    }

}
