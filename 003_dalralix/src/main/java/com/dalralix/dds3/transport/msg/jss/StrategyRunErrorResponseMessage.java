/*
 * Holds an integer error code and an optional reason text on top of the session, request, user,
 * source and timestamp fields kept by AbstractJSSMessage. Instances start empty and are filled
 * through setters, or are copied field by field with the copy constructor. equals and hashCode
 * check the base class first and then both own fields, so two messages match only when all of them
 * match. Both toString forms write the own fields first and then each base field that is not null.
 * The bounded form also keeps a running character budget and trims the result to the caller's
 * limit.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerStrategyRunErrorResponseMessage.class)
public class StrategyRunErrorResponseMessage extends AbstractJSSMessage {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 110999999929859724L;
    /**
     * Primitive, so it defaults to 0 and is always compared and printed, unlike the nullable
     * reason.
     */
    private int errorCode;
    private String reason;

    /**
     * Leaves errorCode at 0 and reason null until the setters fill them.
     */
    public StrategyRunErrorResponseMessage() {

    }

    /**
     * Base fields are copied by the superclass constructor, then the two own fields; a null
     * argument ends in a NullPointerException at the latest when errorCode is read.
     */
    public StrategyRunErrorResponseMessage(StrategyRunErrorResponseMessage object) {
        super(object);
        this.errorCode = object.errorCode;
        this.reason = object.reason;
    }

    //fields accessors

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut; the instanceof test below also rejects null, so a null argument
        // returns false.
        if (this == o) return true;
        if (!(o instanceof StrategyRunErrorResponseMessage)) return false;

        // Base fields must match before the own fields are looked at.
        if (!super.equals(o)) return false;

        StrategyRunErrorResponseMessage that = (StrategyRunErrorResponseMessage) o;

        if (errorCode != that.errorCode) return false;

        // Null-safe: two null reasons are equal, while a null reason and a non-null one are not.
        if (reason != null ? !reason.equals(that.reason) : that.reason != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each own field into the base hash with the usual 31 multiplier and uses 0 for a
        // null reason, so messages equal under equals get equal hashes; for example, base hash h,
        // errorCode 5 and a null reason give (31*h + 5)*31.
        int _result = super.hashCode();
        _result = 31 * _result + (int) errorCode;
        _result = 31 * _result + (int) (reason != null ? reason.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyRunErrorResponseMessage(");
        sb.append("errorCode");
        sb.append("=");
        // errorCode has no leading comma because it is always present and always first; each later
        // field brings its own comma.
        sb.append(objectToString(errorCode));

        if (reason != null) {
            sb.append(",");
            sb.append("reason");
            sb.append("=");
            sb.append(objectToString(reason));
        }

        // Base fields follow in a fixed order and are left out when null.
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
    public String toString(int maxLength) {
		// originalLength keeps the caller's limit for the final trim, while maxLength becomes a
		// running budget of characters still free.
		int originalLength = maxLength;
		// A limit of 3 or less gives an empty string; this also keeps originalLength-3 in the
		// final trim from going negative.
		if( maxLength <= 3 ) {
			return "";
		}
		// The budget gets one extra character; after that, each field subtracts its comma, its
		// name and '=', then hands what is left to objectToString.
		maxLength++;
		String str;
		StringBuilder sb = new StringBuilder();
        str = "<StrategyRunErrorResponseMessage(";
        // With a limit of 20 the budget becomes 21, and this 33-character prefix drives it to -12
        // before any field is written.
        sb.append(str); maxLength -= str.length();
        sb.append("errorCode");
        // 10 is the length of 'errorCode=' written by the two lines above; each later constant
        // likewise equals the field name plus one for '='.
        sb.append("="); maxLength -= 10;
        // The value is rendered against the remaining budget, and its actual length is then taken
        // off.
        str = objectToString(errorCode, maxLength);
        sb.append(str); maxLength -= str.length();

        if (reason != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("reason");
            sb.append("="); maxLength -= 7;
            str = objectToString(reason, maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sessionId");
            sb.append("="); maxLength -= 10;
            str = objectToString(getSessionId(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("synchRequestId");
            sb.append("="); maxLength -= 15;
            str = objectToString(getSynchRequestId(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("userId");
            sb.append("="); maxLength -= 7;
            str = objectToString(getUserId(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("requestId");
            sb.append("="); maxLength -= 10;
            str = objectToString(getRequestId(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountLoginId");
            sb.append("="); maxLength -= 15;
            str = objectToString(getAccountLoginId(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceNode");
            sb.append("="); maxLength -= 11;
            str = objectToString(getSourceNode(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceServiceType");
            sb.append("="); maxLength -= 18;
            str = objectToString(getSourceServiceType(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("timestamp");
            sb.append("="); maxLength -= 10;
            str = objectToString(getTimestamp(), maxLength);
            sb.append(str); maxLength -= str.length();
        }

        sb.append(")>");
        maxLength -= 2;

		// Any overrun is cut to originalLength-3 characters plus '...', so the result is exactly
		// originalLength long; with a limit of 20 it is the first 17 characters of the prefix
		// followed by '...'.
		if( sb.length() > originalLength ) {
			sb.setLength(originalLength-3);
			sb.append("...");
		}
        return  sb.toString();
    }

}
