/*
 * Holds the reply data for one exchange: a result value, a text message, a set of spinoff entries
 * and two sets of strings named noActionProvided and notParsed, plus the request, user, node,
 * timestamp and counter fields inherited from ProtocolMessage. Instances are filled through
 * setters or copied with the copy constructor. equals and hashCode combine the inherited state
 * with all five local fields. toString lists every non-null field. toString(int) lists the same
 * fields but passes a shrinking character budget to each value and cuts the finished text to the
 * requested size.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation ties this message type to the named handler class; that class must exist on the
 * classpath for this file to compile.
 */
@DirectHandler(DirectInvocationHandlerDownloadSpinoffsResponseMessage.class)
public class DownloadSpinoffsResponseMessage extends ProtocolMessage {

    /**
     * Fixed serialization version: streams written with a different value fail to deserialize into
     * this class, so change it only when the serialized form is meant to break.
     */
    private static final long serialVersionUID = 110999998618107065L;
    private ResponseResult responseResult;

    private String message;

    /**
     * Each of the three sets starts as an empty HashSet, so a new message never holds null here. A
     * setter can still store null, and equals, hashCode and both toString methods check for null
     * before use.
     */
    private Set<SpinoffMessage> spinoffs = new HashSet<SpinoffMessage>();

    private Set<String> noActionProvided = new HashSet<String>();

    private Set<String> notParsed = new HashSet<String>();

    public DownloadSpinoffsResponseMessage() {
        super();
    }

    /**
     * Copies the inherited state through super(object) and then this class's fields. The result
     * and message references are shared with the source. Each set is rebuilt as a new HashSet
     * holding the same elements, so adding or removing entries on the copy leaves the source
     * unchanged. Changes made inside a shared element still show in both.
     */
    public DownloadSpinoffsResponseMessage(DownloadSpinoffsResponseMessage object) {
        super(object);
        this.responseResult = object.responseResult;
        this.message = object.message;
        // Field initializers run right after super(object). If a source set is null, the copy
        // therefore keeps its own empty set rather than null.
        if (object.spinoffs != null) {
            this.spinoffs = new HashSet<SpinoffMessage>();
            this.spinoffs.addAll(object.spinoffs);
        }

        if (object.noActionProvided != null) {
            this.noActionProvided = new HashSet<String>();
            this.noActionProvided.addAll(object.noActionProvided);
        }

        if (object.notParsed != null) {
            this.notParsed = new HashSet<String>();
            this.notParsed.addAll(object.notParsed);
        }
    }

    public ResponseResult getResponseResult() {
        return this.responseResult;
    }

    public void setResponseResult(ResponseResult responseResult) {
        this.responseResult = responseResult;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored set itself, so callers that add to it change this message directly.
     */
    public Set<SpinoffMessage> getSpinoffs() {
        return this.spinoffs;
    }

    /**
     * Stores the caller's set without copying; later changes the caller makes to that set also
     * change this message. Null is accepted.
     */
    public void setSpinoffs(Set<SpinoffMessage> spinoffs) {
        this.spinoffs = spinoffs;
    }

    public Set<String> getNoActionProvided() {
        return this.noActionProvided;
    }

    public void setNoActionProvided(Set<String> noActionProvided) {
        this.noActionProvided = noActionProvided;
    }

    public Set<String> getNotParsed() {
        return this.notParsed;
    }

    public void setNotParsed(Set<String> notParsed) {
        this.notParsed = notParsed;
    }

    @Override
    public boolean equals(Object o) {
        // self check
        if (this == o) {
            return true;
        }

        // Uses instanceof rather than a class comparison, so a subclass instance can pass this
        // check.
        if (!(o instanceof DownloadSpinoffsResponseMessage)) {
            return false;
        }

        // Inherited fields are compared first; the local fields are checked only when the parent
        // reports equal.
        if (!super.equals(o)) {
            return false;
        }

        DownloadSpinoffsResponseMessage that = (DownloadSpinoffsResponseMessage)o;

        // Null-safe comparison: two nulls match, and null never matches a non-null value. The same
        // pattern repeats for every field below.
        if (this.responseResult != null ? !this.responseResult.equals(that.responseResult)
                                            : that.responseResult != null) {
            return false;
        }

        if (this.message != null ? !this.message.equals(that.message) : that.message != null) {
            return false;
        }

        // HashSet equality ignores order: {a,b} equals {b,a}, but {a} does not equal {a,a,b}.
        if (this.spinoffs != null ? !this.spinoffs.equals(that.spinoffs)
                                      : that.spinoffs != null) {
            return false;
        }

        if (this.noActionProvided != null ? !this.noActionProvided.equals(that.noActionProvided)
                                              : that.noActionProvided != null) {
            return false;
        }

        if (this.notParsed != null ? !this.notParsed.equals(that.notParsed)
                                       : that.notParsed != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent's hash and folds in the same five fields that equals compares, so
        // equal messages hash alike. Each step is 31*result+h, with null counting as 0. With a
        // parent hash of 1 and a responseResult hash of 5, the result after that step is 31*1+5 =
        // 36.
        int result = super.hashCode();
        result = prime * result + (this.responseResult != null ? this.responseResult.hashCode() : 0);
        result = prime * result + (this.message != null ? this.message.hashCode() : 0);
        result = prime * result + (this.spinoffs != null ? this.spinoffs.hashCode() : 0);
        result = prime * result + (this.noActionProvided != null ? this.noActionProvided.hashCode() : 0);
        result = prime * result + (this.notParsed != null ? this.notParsed.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<DownloadSpinoffsResponseMessage(");

        // Only responseResult is written without a leading comma; every later field starts with
        // one, and null fields are skipped.
        if (responseResult != null) {
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(this.responseResult));
        }

        if (message != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(this.message));
        }

        if (spinoffs != null) {
            sb.append(",");
            sb.append("spinoffs");
            sb.append("=");
            sb.append(objectToString(this.spinoffs));
        }

        if (noActionProvided != null) {
            sb.append(",");
            sb.append("noActionProvided");
            sb.append("=");
            sb.append(objectToString(this.noActionProvided));
        }

        if (notParsed != null) {
            sb.append(",");
            sb.append("notParsed");
            sb.append("=");
            sb.append(objectToString(this.notParsed));
        }

        // Inherited fields are read through their getters and written after the local fields, in a
        // fixed order.
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }

        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }

        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * in case length of string more then parameter 'length' output string will be cut to this amount of chars, ending with "..."
     */
    public String toString(int length) {
        int originalLength = length;

        // A limit of 3 or less leaves no room for text plus the "..." marker, so an empty string
        // is returned.
        if (length <= 3) {
            return "";
        }

        int otherParametersSeparator = 1;
        int closeTokenLength = 2;
        // Working budget that starts one above the limit. Each appended piece is subtracted from
        // it, and the remainder is passed to objectToString as the size allowed for the next
        // value.
        length = length + 1;

        StringBuilder sb = new StringBuilder();
        String str = "<DownloadSpinoffsResponseMessage(";
        sb.append(str);
        length = length - str.length();

        if (responseResult != null) {
            sb.append("responseResult");
            sb.append("=");
            // Subtracts the label and "=" before the value is rendered, so the value is only
            // offered the space that remains. With a limit of 60, the budget here is 61-33-15 =
            // 13.
            length = length - "responseResult".length() - "=".length();
            str = objectToString(this.responseResult, length);
            sb.append(str);
            length = length - str.length();
        }

        if (message != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("message");
            sb.append("=");
            length = length - "message".length() - "=".length();
            str = objectToString(this.message, length);
            sb.append(str);
            length = length - str.length();
        }

        if (spinoffs != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("spinoffs");
            sb.append("=");
            length = length - "spinoffs".length() - "=".length();
            str = objectToString(this.spinoffs, length);
            sb.append(str);
            length = length - str.length();
        }

        if (noActionProvided != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("noActionProvided");
            sb.append("=");
            length = length - "noActionProvided".length() - "=".length();
            str = objectToString(this.noActionProvided, length);
            sb.append(str);
            length = length - str.length();
        }

        if (notParsed != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("notParsed");
            sb.append("=");
            length = length - "notParsed".length() - "=".length();
            str = objectToString(this.notParsed, length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - "synchRequestId".length() - "=".length();
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getUserId() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("userId");
            sb.append("=");
            length = length - "userId".length() - "=".length();
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("requestId");
            sb.append("=");
            length = length - "requestId".length() - "=".length();
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - "accountLoginId".length() - "=".length();
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("sourceNode");
            sb.append("=");
            length = length - "sourceNode".length() - "=".length();
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - "sourceServiceType".length() - "=".length();
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("timestamp");
            sb.append("=");
            length = length - "timestamp".length() - "=".length();
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.getCounter() != null) {
            sb.append(",");
            length = length - otherParametersSeparator;
            sb.append("counter");
            sb.append("=");
            length = length - "counter".length() - "=".length();
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }

        sb.append(")>");
        // Keeps the budget in step with the closing ")>"; the final cut below uses originalLength,
        // not this counter.
        length = length - closeTokenLength;

        // Hard cap on the result. With a limit of 20 and a 50-character builder, the text is cut
        // to 17 characters and "..." is appended, giving exactly 20. Text at or under the limit is
        // returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
