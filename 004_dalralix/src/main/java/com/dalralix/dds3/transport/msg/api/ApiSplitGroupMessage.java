/*
 * Wraps a list of ApiSplitMessage entries in one message built on SessionProtocolMessage. The list
 * starts empty, is exposed and replaced directly through its getter and setter, and is copied into
 * a new list by the copy constructor. equals and hashCode combine the superclass result with the
 * list's order-sensitive equality and hash. Both toString forms print splits followed by the
 * inherited session and metadata fields; the bounded form stays within a maximum length, ending in
 * an ellipsis.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerApiSplitGroupMessage.class)
public class ApiSplitGroupMessage extends SessionProtocolMessage {

    private static final long serialVersionUID = 110999998296873154L;

    /**
     * Defaults to an empty list so a new message starts with no splits rather than null; setSplits
     * can still store null, and every method here checks for that.
     */
    private List<ApiSplitMessage> splits = new ArrayList<>();

    public ApiSplitGroupMessage() {
    }

    /**
     * Builds a new ArrayList holding the same ApiSplitMessage objects. Adding or removing entries
     * in one message leaves the other's list alone, but the entries themselves are shared. A null
     * source list leaves this copy with its own empty list from the field initializer.
     */
    public ApiSplitGroupMessage(ApiSplitGroupMessage object) {
        super(object);
        if (object.splits != null) {
            splits = new ArrayList<ApiSplitMessage>(object.splits);
        }
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter this message, its equality
     * and its hash code.
     */
    public List<ApiSplitMessage> getSplits() {
        return splits;
    }

    /**
     * Stores the caller's list as given, null included, so later changes the caller makes to that
     * list show up here.
     */
    public void setSplits(List<ApiSplitMessage> splits) {
        this.splits = splits;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ApiSplitGroupMessage))
            return false;
        if (!super.equals(o))
            return false;

        ApiSplitGroupMessage that = (ApiSplitGroupMessage) o;

        // List.equals compares size and then elements pairwise in order, so the same splits in
        // another order do not match, and neither does null against an empty list.
        if (splits != null ? !splits.equals(that.splits) : that.splits != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (splits != null ? splits.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("<" + ApiSplitGroupMessage.class.getSimpleName() + "(");

        // The list is rendered through objectToString; sessionId and the values after it come from
        // inherited getters.
        if (splits != null) {
            sb.append("splits" + "=" + objectToString(splits));
        }

        if (getSessionId() != null) {
            sb.append("," + "sessionId" + "=" + objectToString(getSessionId()));
        }

        if (getSynchRequestId() != null) {
            sb.append("," + "synchRequestId" + "=" + objectToString(getSynchRequestId()));
        }

        if (getUserId() != null) {
            sb.append("," + "userId" + "=" + objectToString(getUserId()));
        }

        if (getRequestId() != null) {
            sb.append("," + "requestId" + "=" + objectToString(getRequestId()));
        }

        if (getAccountLoginId() != null) {
            sb.append("," + "accountLoginId" + "=" + objectToString(getAccountLoginId()));
        }

        if (getSourceNode() != null) {
            sb.append("," + "sourceNode" + "=" + objectToString(getSourceNode()));
        }

        if (getSourceServiceType() != null) {
            sb.append("," + "sourceServiceType" + "=" + objectToString(getSourceServiceType()));
        }

        if (getTimestamp() != null) {
            sb.append("," + "timestamp" + "=" + objectToString(getTimestamp()));
        }

        if (getCounter() != null) {
            sb.append("," + "counter" + "=" + objectToString(getCounter()));
        }

        sb.append(")>");

        return sb.toString();

    }

    /**
     * Gives the same text as toString(), capped at length characters, with a budget tracked the
     * same way as in SetlQuote. For example, toString(100) starts the budget at 101; the
     * 22-character prefix <ApiSplitGroupMessage( leaves 79, and splits= takes 7, so 72 is offered
     * for the list.
     */
    public String toString(int length) {

        // Three characters or fewer leave no room beside the ellipsis, and max - 3 in the final
        // trim would not be positive.
        if (length <= 3) {
            return "";
        }

        final int max = length;

        length++;

        StringBuilder sb = new StringBuilder();

        String str = "<" + ApiSplitGroupMessage.class.getSimpleName() + "(";
        sb.append(str);
        length -= str.length();

        if (splits != null) {
            sb.append("splits" + "=");
            // Six characters for the key plus one for the equals sign; every later subtraction
            // follows the same rule.
            length -= 7;
            str = objectToString(splits, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId" + "=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId" + "=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId" + "=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId" + "=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId" + "=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode" + "=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType" + "=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp" + "=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter" + "=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;

        // The actual builder length decides. Anything longer than max keeps its first max - 3
        // characters and gets ... appended, so the result is never longer than max.
        if (sb.length() > max) {
            sb.setLength(max - 3);
            sb.append("...");
        }

        return sb.toString();

    }

}
