/*
 * Carries a list of DFSentimentIndexBarResponseMessage bars in one response, alongside the
 * inherited AbstractDFSMessage fields. The list starts empty and is copied shallowly by the copy
 * constructor. The getter and setter expose and replace the stored list directly, so callers work
 * on that list itself. equals and hashCode delegate to the list, which makes order and each bar's
 * own equals significant. Both toString forms render the list first, then the non-null inherited
 * fields.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Usage of this Class:
 * - response a set of sentiment index bars
 */
@DirectHandler(DirectInvocationHandlerDFSentimentIndexGroupResponseMessage.class)
public class DFSentimentIndexGroupResponseMessage
    extends AbstractDFSMessage
{
    /**
     * Under Java serialization this id must match on both sides; changing it breaks reading
     * streams written with the old value.
     */
    private static final long serialVersionUID = 110999998276872527L;

    /**
     * Initialised to an empty list so that a new message has no bars rather than null. The setter
     * can still store null, and equals, hashCode and both toString forms handle that case.
     */
    private List<DFSentimentIndexBarResponseMessage> sentimentIndices = new ArrayList<DFSentimentIndexBarResponseMessage>();

    /**
     * Starts with the empty list from the field initialiser.
     */
    public DFSentimentIndexGroupResponseMessage() {
    }

    /**
     * The field initialiser runs before this body, so a source with a null list leaves the copy
     * holding its own empty list, not null. Otherwise the new ArrayList holds the same bar
     * objects: a change to one bar shows in both messages, while adding or removing bars affects
     * only one.
     */
    public DFSentimentIndexGroupResponseMessage(DFSentimentIndexGroupResponseMessage object) {
        super(object);
        if (null != object.sentimentIndices) {
            this.sentimentIndices = new ArrayList<DFSentimentIndexBarResponseMessage>(object.sentimentIndices);
        }
    }

    /**
     * Returns the stored list itself, so adding to it changes this message's contents, equality
     * and hash.
     */
    public List<DFSentimentIndexBarResponseMessage> getSentimentIndices() {
        return sentimentIndices;
    }

    /**
     * Stores the caller's list by reference, null included; later changes to that list show
     * through this message.
     */
    public void setSentimentIndices(List<DFSentimentIndexBarResponseMessage> sentimentIndices) {
        this.sentimentIndices = sentimentIndices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DFSentimentIndexGroupResponseMessage)) return false;
        if (!super.equals(o)) return false;

        DFSentimentIndexGroupResponseMessage that = (DFSentimentIndexGroupResponseMessage) o;

        // List.equals compares size and then each element in order using
        // DFSentimentIndexBarResponseMessage.equals, so the same bars in a different order make
        // the messages unequal.
        if (sentimentIndices != null ? !sentimentIndices.equals(that.sentimentIndices) : that.sentimentIndices != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // List.hashCode combines element hashes in order, consistent with the order-sensitive
        // equals. An empty list hashes to 1, giving 31 * h + 1 for superclass hash h; a null list
        // adds 0.
        _result = 31 * _result + (sentimentIndices != null ? sentimentIndices.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<");
        sb.append("DFSentimentIndexGroupResponseMessage(");
        // The whole list is printed by the inherited objectToString. Only a null list is omitted;
        // an empty list is still written.
        if (sentimentIndices != null) {
            sb.append("sentimentIndices");
            sb.append("=");
            sb.append(objectToString(sentimentIndices));
        }
        // Inherited fields follow, each with a leading comma and only when non-null.
        if (null != getUserName()) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (null != getSessionId()) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (null != getSynchRequestId()) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (null != getUserId()) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (null != getRequestId()) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (null != getAccountLoginId()) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (null != getSourceNode()) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (null != getSourceServiceType()) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (null != getTimestamp()) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // Keeps the limit for the final cut. Any value of 3 or less returns an empty string, which
        // also keeps originalLength - 3 positive.
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The budget starts at limit + 1. With a limit of 50 it is 51; the 38-character prefix
        // leaves 13, and "sentimentIndices=" (17 characters) leaves -4 as the budget given to the
        // list.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<DFSentimentIndexGroupResponseMessage(";
        sb.append(str);
        length = length - str.length();
        if (sentimentIndices != null) {
            sb.append("sentimentIndices");
            sb.append("=");
            length = length - "sentimentIndices".length() - "=".length();
            // The whole list is rendered by objectToString against the remaining budget, and the
            // length it actually returns is deducted.
            str = objectToString(sentimentIndices, length);
            sb.append(str);
            length = length - str.length();
        }
        // Inherited fields are added in the same order as in toString(), each deducting its comma,
        // name, '=' and rendered value.
        if (null != getUserName()) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length = length - "userName".length() - "=".length();
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getSessionId()) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length = length - "sessionId".length() - "=".length();
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getSynchRequestId()) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - "synchRequestId".length() - "=".length();
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getUserId()) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length = length - "userId".length() - "=".length();
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getRequestId()) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length = length - "requestId".length() - "=".length();
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getAccountLoginId()) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - "accountLoginId".length() - "=".length();
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getSourceNode()) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length = length - "sourceNode".length() - "=".length();
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getSourceServiceType()) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - "sourceServiceType".length() - "=".length();
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getTimestamp()) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length = length - "timestamp".length() - "=".length();
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - ")>".length();
        // The cut is based on the built text only. Anything over the limit becomes limit - 3
        // characters and '...', so with a limit of 50 a longer result keeps its first 47
        // characters.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength- 3));
            sb.append("...");
        }
        return sb.toString();
    }
}
