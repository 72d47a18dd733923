/*
 * Holds a reply that pairs a result value and a text message with one set of MergeMessage entries
 * and two sets of strings, on top of the header fields inherited from ProtocolMessage. The three
 * sets start as empty HashSets, so a fresh instance has no null collection until a setter passes
 * null. The copy constructor, equals, hashCode and both toString variants walk the same five local
 * fields in the same order. The two toString variants then also walk the inherited header getters.
 * A field added here has to be added to each of these methods, or equality, hashing and logged
 * text will disagree.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDownloadMergeResponseMessage.class)
public class DownloadMergeResponseMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000000101991061L;
    private ResponseResult responseResult;
    private String message;
    /**
     * Starts empty rather than null, but setMerges can still store null, and equals, hashCode and
     * both toString variants each test for that case.
     */
    private Set<MergeMessage> merges = new HashSet<MergeMessage>();
    private Set<String> noActionProvided = new HashSet<String>();
    private Set<String> notParsed = new HashSet<String>();

    /**
     * Leaves responseResult and message null and the three sets empty; callers fill the message
     * through the setters.
     */
    public DownloadMergeResponseMessage() {
    }

    /**
     * Copies the inherited fields through the superclass, then gives each non-null set its own new
     * HashSet, so adding to or removing from the copy's sets never touches the source. The
     * elements are shared references, not cloned. A null set in the source leaves this copy's
     * empty default in place, so the copy holds an empty set where the source held null.
     */
    public DownloadMergeResponseMessage(DownloadMergeResponseMessage object) {
        super(object);
        this.responseResult = object.responseResult;
        this.message = object.message;
        if (object.merges != null) {
            this.merges = new HashSet<MergeMessage>();
            this.merges.addAll(object.merges);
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
        return responseResult;
    }

    public void setResponseResult(ResponseResult responseResult) {
        this.responseResult = responseResult;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the live set, not a copy, so a caller's changes show up in this message, in its
     * hashCode and in its text.
     */
    public Set<MergeMessage> getMerges() {
        return merges;
    }

    /**
     * Stores the given set by reference, including null; later changes the caller makes to that
     * set are visible through this message.
     */
    public void setMerges(Set<MergeMessage> merges) {
        this.merges = merges;
    }

    public Set<String> getNoActionProvided() {
        return noActionProvided;
    }

    public void setNoActionProvided(Set<String> noActionProvided) {
        this.noActionProvided = noActionProvided;
    }

    public Set<String> getNotParsed() {
        return notParsed;
    }

    public void setNotParsed(Set<String> notParsed) {
        this.notParsed = notParsed;
    }

    /**
     * Equal only when the superclass check passes and each of the five local fields is equal or
     * both null. Sets compare by content, so element order never matters. The instanceof test lets
     * a subclass instance get past the type check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DownloadMergeResponseMessage))
            return false;
        if (!super.equals(o))
            return false;

        DownloadMergeResponseMessage that = (DownloadMergeResponseMessage) o;

        if (responseResult != null ? !responseResult.equals(that.responseResult) : that.responseResult != null)
            return false;
        if (message != null ? !message.equals(that.message) : that.message != null)
            return false;
        if (merges != null ? !merges.equals(that.merges) : that.merges != null)
            return false;
        if (noActionProvided != null ? !noActionProvided.equals(that.noActionProvided) : that.noActionProvided != null)
            return false;
        if (notParsed != null ? !notParsed.equals(that.notParsed) : that.notParsed != null)
            return false;

        return true;
    }

    /**
     * Starts from the superclass hash and, for each local field in the same order as equals,
     * multiplies by 31 and adds that field's hash, with 0 for null, so equal messages get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (responseResult != null ? responseResult.hashCode() : 0);
        result = prime * result + (message != null ? message.hashCode() : 0);
        result = prime * result + (merges != null ? merges.hashCode() : 0);
        result = prime * result + (noActionProvided != null ? noActionProvided.hashCode() : 0);
        result = prime * result + (notParsed != null ? notParsed.hashCode() : 0);
        return result;
    }

    /**
     * Writes the class tag, then each non-null local field as name=value, then each non-null
     * inherited header field, with values rendered by the inherited objectToString. responseResult
     * is written without a leading comma, while every later field is preceded by one.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DownloadMergeResponseMessage(");
        if (responseResult != null) {
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(responseResult));
        }
        if (message != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(message));
        }
        if (merges != null) {
            sb.append(",");
            sb.append("merges");
            sb.append("=");
            sb.append(objectToString(merges));
        }
        if (noActionProvided != null) {
            sb.append(",");
            sb.append("noActionProvided");
            sb.append("=");
            sb.append(objectToString(noActionProvided));
        }
        if (notParsed != null) {
            sb.append(",");
            sb.append("notParsed");
            sb.append("=");
            sb.append(objectToString(notParsed));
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
     * Builds the same text as toString() within a character limit. length is a running count of
     * room left: it drops by the size of each literal written and of each rendered value, and what
     * is left is passed to objectToString as the limit for the next value.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit this small has no room for more than the ellipsis, so nothing is returned; a
        // limit of 3 gives an empty string.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<DownloadMergeResponseMessage(";
        sb.append(str);
        // The prefix is 30 characters, so a limit of 100 leaves 100 + 1 - 30 = 71 for the fields.
        length = length - str.length();

        if (this.responseResult != null) {
            sb.append("responseResult");
            sb.append("=");
            // 15 is the length of "responseResult=". Each later field subtracts one for its comma
            // and then the length of its name plus the equals sign, for example 17 for
            // "noActionProvided=".
            length = length - 15;
            str = objectToString(this.responseResult, length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.message != null) {
            sb.append(",");
            length--;
            sb.append("message");
            sb.append("=");
            length = length - 8;
            str = objectToString(this.message, length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.merges != null) {
            sb.append(",");
            length--;
            sb.append("merges");
            sb.append("=");
            length = length - 7;
            str = objectToString(this.merges, length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.noActionProvided != null) {
            sb.append(",");
            length--;
            sb.append("noActionProvided");
            sb.append("=");
            length = length - 17;
            str = objectToString(this.noActionProvided, length);
            sb.append(str);
            length = length - str.length();
        }

        if (this.notParsed != null) {
            sb.append(",");
            length--;
            sb.append("notParsed");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.notParsed, length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length = length - 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // Once length runs negative, field names and separators are still appended, so the
        // finished text is checked against the original limit. Longer text is cut to three under
        // the limit and the ellipsis is appended, so the result is exactly the limit long: a limit
        // of 50 gives 47 characters plus "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
