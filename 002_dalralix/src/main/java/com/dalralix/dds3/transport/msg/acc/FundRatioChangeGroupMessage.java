/*
 * FundRatioChangeGroupMessage bundles a list of FundRatioChangeMessage objects into one
 * ProtocolMessage. The copy constructor gives the copy its own list holding the same element
 * objects. equals and hashCode combine the inherited state with the list's own equality and hash,
 * which depend on element order. The two toString forms follow the same scheme as the other
 * message types: non-null fields in a fixed order, with a length-limited form that ends in "..."
 * when cut.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerFundRatioChangeGroupMessage.class)
public class FundRatioChangeGroupMessage
    extends ProtocolMessage
{

    /**
     * A fixed id keeps Java serialization's class-compatibility check passing for as long as this
     * value is left unchanged.
     */
    private static final long serialVersionUID = 110999998643244267L;

    /**
     * The field starts as an empty list, so it is null only after setMessages(null).
     */
    private List<FundRatioChangeMessage> messages = new ArrayList<FundRatioChangeMessage>();

    public FundRatioChangeGroupMessage() {
    }

    /**
     * The new ArrayList keeps the two lists separate, so adding to or removing from the copy's
     * list leaves the source untouched. The element objects are shared, so a change inside one
     * element shows in both. If the source list is null, the copy keeps its initial empty list.
     */
    public FundRatioChangeGroupMessage(FundRatioChangeGroupMessage object) {
        super(object);
        if (object.messages!= null) {
            this.messages = new ArrayList<FundRatioChangeMessage>(object.messages);
        }
    }

    /**
     * The live list is returned, so changes a caller makes through it alter this message and its
     * hash code.
     */
    public List<FundRatioChangeMessage> getMessages() {
        return messages;
    }

    /**
     * The list is stored as given, without a copy, and null is accepted.
     */
    public void setMessages(List<FundRatioChangeMessage> messages) {
        this.messages = messages;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FundRatioChangeGroupMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FundRatioChangeGroupMessage that = ((FundRatioChangeGroupMessage) o);
        // List.equals needs the same size and pairwise-equal elements in the same order, so [a, b]
        // and [b, a] do not match.
        if (messages!= null? (!messages.equals(that.messages)): (that.messages!= null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // List.hashCode folds the element hashes in order, which keeps it consistent with the
        // order-sensitive equals above.
        result = ((prime*result)+((messages!= null)?messages.hashCode(): 0));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<FundRatioChangeGroupMessage");
        sb.append("(");
        // The list is written with no leading comma, and each inherited field that follows is
        // preceded by one.
        if (messages!= null) {
            sb.append("messages");
            sb.append("=");
            sb.append(objectToString(messages));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")");
        sb.append(">");
        return sb.toString();
    }

    /**
     * The budget starts at the limit plus one and drops by each part appended. For a limit of 50
     * it is 51, then 23 after the 28 characters of "<FundRatioChangeGroupMessage", then 22 after
     * "(", so the list is rendered with a budget of 13.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length> 3) {
            length += 1;
        } else {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String str = "<FundRatioChangeGroupMessage";
        sb.append(str);
        length -= str.length();
        sb.append("(");
        length -= 1;
        if (messages!= null) {
            sb.append("messages");
            sb.append("=");
            // 9 covers the 8 characters of "messages" plus "=".
            length -= 9;
            str = objectToString(messages, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            // 15 covers the 14 characters of "synchRequestId" plus "=", after the comma was
            // charged one.
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")");
        length -= 1;
        sb.append(">");
        length -= 1;
        // For a limit of 50, a longer result is cut to 47 characters and "..." is added, so the
        // output is exactly 50; shorter text is returned whole.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength- 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
