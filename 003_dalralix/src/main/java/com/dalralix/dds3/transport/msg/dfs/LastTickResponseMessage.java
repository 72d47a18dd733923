/*
 * Response message holding a single result string alongside the fields of AbstractDFSMessage, with
 * no storage-response fields. Copying, equals and hashCode treat the superclass part first and
 * then result, so both must match for two messages to be equal. toString shows result and then
 * each non-null inherited field in a fixed order. toString(int) produces the same text against a
 * character budget and trims it to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Names DirectInvocationHandlerLastTickResponseMessage as this type's direct handler by class
 * literal, so a rename on either side must be mirrored here.
 */
@DirectHandler(value = DirectInvocationHandlerLastTickResponseMessage.class)
public class LastTickResponseMessage extends AbstractDFSMessage {

    /**
     * Fixed serialization ID; a different value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 110999999806639760L;

    /**
     * Stored as given, with no parsing; null omits it from both toString forms.
     */
    private String result;


    public LastTickResponseMessage() {
    }

    /**
     * Inherited fields are copied by the superclass, then the immutable String is shared.
     */
    public LastTickResponseMessage(LastTickResponseMessage object) {
        super(object);
        this.result = object.result;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof accepts subclass instances and rejects null before any field is compared.
        if (!(o instanceof LastTickResponseMessage)) return false;
        // The result string is only compared once the inherited fields already match.
        if (!super.equals(o)) return false;

        LastTickResponseMessage that = (LastTickResponseMessage) o;

        // Equal when both are null or both hold equal text; null on one side only means unequal.
        if (result != null ? !result.equals(that.result) : that.result != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Mixes result into the superclass hash with multiplier 31, with 0 for null, so equal
        // messages always hash alike.
        _result = 31 * _result + (result != null ? result.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Order is result, then the inherited getters from userName to timestamp; no
        // responseResult appears because the superclass is AbstractDFSMessage.
        sb.append("<LastTickResponseMessage(");
        if (this.result != null) {
            sb.append("result");
            sb.append("=");
            sb.append(objectToString(this.result));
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
        sb.append(")>");
        return sb.toString();
    }

    // Builds the description within the given length, cutting it off with "..." when it is longer.
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Three or fewer characters cannot hold text plus "...", so "" is returned.
        if (length <= 3) {
            return "";
        }
        // The budget begins one above the request; it feeds only the per-field formatting, while
        // the final length comes from the trim.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<LastTickResponseMessage(";
        sb.append(str);
        // The prefix costs 25 characters, so toString(12) starts the fields with 13 - 25 = -12.
        length -= str.length();
        if (this.result != null) {
            sb.append("result");
            sb.append("=");
            // 7 is "result" (six letters) plus '='.
            length -= 7;
            str = objectToString(this.result, length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            // The comma before each later field is charged separately from its name.
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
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
        sb.append(")>");
        length -= 2;
        // The built text decides the trim: anything longer than requested is cut to originalLength
        // - 3 characters plus "...", so with every field null toString(12) gives "<LastTick...".
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
