/*
 * Carries an error reply about a strategy's live parameters as a single optional reason text, on
 * top of the fields of AbstractJSSMessage. The copy constructor, equals and hashCode each handle
 * reason and defer to the parent for everything else. Both toString forms print reason and then
 * the inherited session, request, user, source and timestamp values in a fixed order, skipping
 * nulls. The bounded form also cuts the text to a given length.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerStrategyLiveParametersErrorResponseMessage.class)
public class StrategyLiveParametersErrorResponseMessage extends AbstractJSSMessage {

    /**
     * Fixed so that Java serialization reads back only instances written with the same value.
     */
    private static final long serialVersionUID = 111000001836932241L;

    /**
     * Optional; a null reason is omitted from both toString forms and adds 0 in hashCode.
     */
    private String reason;

    public StrategyLiveParametersErrorResponseMessage() {
    }

    public StrategyLiveParametersErrorResponseMessage(StrategyLiveParametersErrorResponseMessage object) {
        // The parent copy constructor handles the inherited fields; reason is an immutable String,
        // so copying the reference suffices.
        super(object);
        reason = object.reason;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // instanceof also rejects null; the inherited fields must match via the parent's equals
        // before reason is compared, with two null reasons treated as equal.
        if (!(o instanceof StrategyLiveParametersErrorResponseMessage)) { return false; }
        if (!super.equals(o)) { return false; }

        StrategyLiveParametersErrorResponseMessage that = (StrategyLiveParametersErrorResponseMessage) o;

        if (reason != null ? !reason.equals(that.reason) : that.reason != null) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        // Extends the parent hash with reason's hash, or with 0 when it is null, so a message
        // without a reason hashes to 31 * super.hashCode().
        int _result = super.hashCode();
        _result = 31 * _result + (reason != null ? reason.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<StrategyLiveParametersErrorResponseMessage(");
        // reason comes first and has no leading comma; each inherited value after it is prefixed
        // with one and appears only when non-null.
        if (reason != null) {
            sb.append("reason");
            sb.append("=");
            sb.append(objectToString(reason));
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
        // Three characters or fewer cannot hold the "..." marker, so an empty string is returned.
        if (maxLen <= 3) {
            return "";
        }
        // remaining tracks the space left, starting at maxLen + 1 and decreased after every
        // append; objectToString uses it to bound each value.
        int remaining = maxLen + 1;
        final StringBuilder sb = new StringBuilder();
        String str = "<StrategyLiveParametersErrorResponseMessage(";
        sb.append(str);
        remaining -= str.length();
        if (reason != null) {
            sb.append("reason");
            sb.append("=");
            // 7 is the length of "reason="; no comma is counted because reason is the first field.
            remaining -= 7;
            str = objectToString(reason, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            remaining--;
            sb.append("sessionId");
            sb.append("=");
            // 10 covers "sessionId=", with the preceding comma already taken off by the decrement
            // above; the other constants follow the same name-plus-one rule.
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
        // An over-long result is cut to maxLen - 3 characters plus "...", making it exactly maxLen
        // long. The header alone is 44 characters, so with maxLen 30 remaining is already 31 - 44
        // = -13 before any field. The result is then the first 27 header characters followed by
        // "...".
        if (sb.length() > maxLen) {
            sb.setLength(maxLen - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
