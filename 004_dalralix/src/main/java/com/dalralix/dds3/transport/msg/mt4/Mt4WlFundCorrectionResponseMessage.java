/*
 * Answers a fund correction request with an outcome type, a text message and a set of per-item
 * result messages, on top of the shared fields inherited from ProtocolMessage. The result set
 * starts as an empty HashSet, is copied into a new set by the copy constructor and takes part in
 * equals, hashCode and both toString forms like the scalar fields. Because the getter hands out
 * the live set, changing it after the message has been put into a hash-based collection changes
 * its hash code. The bounded toString follows the same budget-and-cut scheme as the request
 * message.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Response message to {@link Mt4WlFundCorrectionRequestMessage}
 */
@DirectHandler(DirectInvocationHandlerMt4WlFundCorrectionResponseMessage.class)
public class Mt4WlFundCorrectionResponseMessage extends ProtocolMessage {
    /**
     * Fixed serialization id; changing it makes previously serialized instances of this class fail
     * to deserialize.
     */
    private static final long serialVersionUID = 110999997975165256L;

    /**
     * Outcome and text may both be null; such fields are left out of both toString forms and
     * compared null-safely.
     */
    private Mt4WlFundCorrectionResultType resultType;
    private String message;
    /**
     * Starts empty rather than null, so a new message can have results added through
     * getCorrectionResults without first calling the setter; duplicates collapse according to the
     * element type's equals and hashCode.
     */
    private Set<Mt4WlFundCorrectionResultMessage> correctionResults = new HashSet<Mt4WlFundCorrectionResultMessage>();

    public Mt4WlFundCorrectionResponseMessage() {
    }

    /**
     * Takes scalar fields by reference and builds a new HashSet with the same elements, so adding
     * to or removing from the copy's set leaves the source untouched while the element objects
     * stay shared.
     */
    public Mt4WlFundCorrectionResponseMessage(Mt4WlFundCorrectionResponseMessage object) {
        super(object);
        this.resultType = object.resultType;
        this.message = object.message;
        // If the source set is null the copy keeps its own fresh empty set instead, so such a copy
        // does not equal its source.
        if (object.correctionResults != null) {
            this.correctionResults = new HashSet<Mt4WlFundCorrectionResultMessage>();
            this.correctionResults.addAll(object.correctionResults);
        }
    }

    public Mt4WlFundCorrectionResultType getResultType() {
        return resultType;
    }

    public void setResultType(Mt4WlFundCorrectionResultType resultType) {
        this.resultType = resultType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the live set, not a copy; edits through it change this message, including its equals
     * and hashCode.
     */
    public Set<Mt4WlFundCorrectionResultMessage> getCorrectionResults() {
        return correctionResults;
    }

    /**
     * Stores the given reference as is, which may be null; a null set is skipped by toString and
     * hashes as 0.
     */
    public void setCorrectionResults(Set<Mt4WlFundCorrectionResultMessage> correctionResults) {
        this.correctionResults = correctionResults;
    }

    /**
     * Requires super.equals to agree, then compares outcome, text and the result set null-safely;
     * the sets are compared by Set.equals, so element order does not matter.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Mt4WlFundCorrectionResponseMessage)) return false;
        if (!super.equals(o)) return false;

        final Mt4WlFundCorrectionResponseMessage that = (Mt4WlFundCorrectionResponseMessage) o;

        if (resultType != null ? !resultType.equals(that.resultType) : that.resultType != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (correctionResults != null ? !correctionResults.equals(that.correctionResults) : that.correctionResults != null) return false;

        return true;
    }

    /**
     * Starts from the superclass hash and folds in each field with multiplier 31; the set
     * contributes Set.hashCode, the sum of its elements' hashes, so an empty set adds 0 just like
     * a null one.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (resultType != null ? resultType.hashCode() : 0);
        result = prime * result + (message != null ? message.hashCode() : 0);
        result = prime * result + (correctionResults != null ? correctionResults.hashCode() : 0);
        return result;
    }

    /**
     * Builds "<Mt4WlFundCorrectionResponseMessage(name=value,...)>" from non-null fields only, the
     * result set rendered whole by objectToString.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<Mt4WlFundCorrectionResponseMessage(");
        if (resultType != null) {
            sb.append("resultType");
            sb.append("=");
            Object resultTypeObject = resultType;
            sb.append(objectToString(resultTypeObject));
        }
        if (message != null) {
            sb.append("," + "message");
            sb.append("=");
            Object messageObject = message;
            sb.append(objectToString(messageObject));
        }
        if (correctionResults != null) {
            sb.append("," + "correctionResults");
            sb.append("=");
            Object correctionResultsObject = correctionResults;
            sb.append(objectToString(correctionResultsObject));
        }
        // Inherited fields follow the own fields in a fixed order, read through their getters
        // because they are not fields of this class.
        if (getSynchRequestId() != null) {
            sb.append("," + "synchRequestId");
            sb.append("=");
            Object synchRequestIdObject = getSynchRequestId();
            sb.append(objectToString(synchRequestIdObject));
        }
        if (getUserId() != null) {
            sb.append("," + "userId");
            sb.append("=");
            Object getUserIdObject = getUserId();
            sb.append(objectToString(getUserIdObject));
        }
        if (getRequestId() != null) {
            sb.append("," + "requestId");
            sb.append("=");
            Object getRequestIdObject = getRequestId();
            sb.append(objectToString(getRequestIdObject));
        }
        if (getAccountLoginId() != null) {
            sb.append("," + "accountLoginId");
            sb.append("=");
            Object getAccountLoginIdObject = getAccountLoginId();
            sb.append(objectToString(getAccountLoginIdObject));
        }
        if (getSourceNode() != null) {
            sb.append("," + "sourceNode");
            sb.append("=");
            Object sourceNodeObject = getSourceNode();
            sb.append(objectToString(sourceNodeObject));
        }
        if (getSourceServiceType() != null) {
            sb.append("," + "sourceServiceType");
            sb.append("=");
            Object sourceServiceTypeObject = getSourceServiceType();
            sb.append(objectToString(sourceServiceTypeObject));
        }
        if (getTimestamp() != null) {
            sb.append("," + "timestamp");
            sb.append("=");
            Object getTimestampObject = getTimestamp();
            sb.append(objectToString(getTimestampObject));
        }
        if (getCounter() != null) {
            sb.append("," + "counter");
            sb.append("=");
            Object getCounterObject = getCounter();
            sb.append(objectToString(getCounterObject));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same layout as toString(), but keeps a running budget that shrinks by each piece appended
     * and passes what remains to objectToString(Object, int), then cuts the final text to exactly
     * maxLength characters ending in "..." if it is longer.
     */
    public String toString(int maxLength) {
        final int maxLengthCache = maxLength;
        // With a limit of 3 or less the three-character ellipsis leaves no room, and setLength
        // with a negative length would throw, so an empty string is returned.
        if (maxLength <= 3) {
            return "";
        } else {
            // The working budget starts one above the limit; maxLengthCache keeps the true limit
            // for the final cut.
            maxLength += 1;
        }
        String limitSign = "...";
        final StringBuilder sb = new StringBuilder();
        String stringToAppend;
        stringToAppend = "<Mt4WlFundCorrectionResponseMessage(";
        sb.append(stringToAppend);
        // The header is 36 characters, so for maxLength 40 the budget falls from 41 to 5 before
        // any field is written.
        maxLength -= stringToAppend.length();
        if (resultType != null) {
            sb.append("resultType");
            sb.append("=");
            maxLength -= "resultType".length() + 1;
            Object resultTypeObject = resultType;
            stringToAppend = objectToString(resultTypeObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (message != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("message");
            sb.append("=");
            maxLength -= "message".length() + 1;
            Object messageObject = message;
            stringToAppend = objectToString(messageObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (correctionResults != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("correctionResults");
            sb.append("=");
            maxLength -= "correctionResults".length() + 1;
            Object correctionResultsObject = correctionResults;
            // The result set is the field most likely to be long; it only gets whatever budget the
            // outcome and text left, which may be zero or negative.
            stringToAppend = objectToString(correctionResultsObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= "synchRequestId".length() + 1;
            Object synchRequestIdObject = getSynchRequestId();
            stringToAppend = objectToString(synchRequestIdObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("userId");
            sb.append("=");
            maxLength -= "userId".length() + 1;
            Object getUserIdObject = getUserId();
            stringToAppend = objectToString(getUserIdObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("requestId");
            sb.append("=");
            maxLength -= "requestId".length() + 1;
            Object getRequestIdObject = getRequestId();
            stringToAppend = objectToString(getRequestIdObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= "accountLoginId".length() + 1;
            Object getAccountLoginIdObject = getAccountLoginId();
            stringToAppend = objectToString(getAccountLoginIdObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= "sourceNode".length() + 1;
            Object sourceNodeObject = getSourceNode();
            stringToAppend = objectToString(sourceNodeObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= "sourceServiceType".length() + 1;
            Object sourceServiceTypeObject = getSourceServiceType();
            stringToAppend = objectToString(sourceServiceTypeObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= "timestamp".length() + 1;
            Object getTimestampObject = getTimestamp();
            stringToAppend = objectToString(getTimestampObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("counter");
            sb.append("=");
            maxLength -= "counter".length() + 1;
            Object getCounterObject = getCounter();
            stringToAppend = objectToString(getCounterObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // Final cut to the true limit: for maxLength 40 a longer builder is set to 37 characters
        // and "..." is appended, giving exactly 40; shorter output is returned unchanged.
        if (sb.length() > maxLengthCache) {
            sb.setLength(maxLengthCache - limitSign.length());
            sb.append(limitSign);
        }
        return sb.toString();
    }
}
