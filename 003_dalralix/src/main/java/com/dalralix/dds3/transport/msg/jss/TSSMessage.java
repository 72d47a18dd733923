/*
 * Holds two identifier strings, a text and an optional nested OrderGroupMessage, added to the
 * request and source fields it inherits from ProtocolMessage. It is a plain value holder, filled
 * by setters or by the copy constructor. equals and hashCode combine the superclass result with
 * these four fields. Both toString forms print the four fields followed by seven inherited values.
 * The form that takes a length spends a character budget section by section and cuts the result to
 * the limit with "..." when it overflows.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * DirectHandler names DirectInvocationHandlerTSSMessage as this type's handler. That name is
 * unqualified and not imported, so the class must sit in this package.
 */
@DirectHandler(DirectInvocationHandlerTSSMessage.class)
public class TSSMessage
    extends ProtocolMessage
{
    /**
     * If instances are Java-serialized, changing this value breaks reading of forms written before
     * the change.
     */
    private static final long serialVersionUID = 110999997994021597L;
    private String consumerId;
    private String ssId;
    private String text;
    /**
     * A nested message object. It takes part in equals, hashCode and both toString forms through
     * its own methods.
     */
    private OrderGroupMessage orderGroup;

    /**
     * Constructs the object.
     */
    public TSSMessage() {
    }

    /**
     * Constructs the object.
     */
    public TSSMessage(final TSSMessage object) {
        // Superclass state is copied first. The three strings are immutable, so sharing them is
        // harmless.
        super(object);
        consumerId = object.consumerId;
        ssId = object.ssId;
        text = object.text;
        // The nested group is shared, not cloned, so changes made to it through either message
        // show in both.
        orderGroup = object.orderGroup;
    }

    /**
     * @return consumerId
     */
    public String getConsumerId() {
        return this.consumerId;
    }

    /**
     * @param consumerId
     */
    public void setConsumerId(final String consumerId) {
        this.consumerId = consumerId;
    }

    /**
     * @return ssId
     */
    public String getSsId() {
        return this.ssId;
    }

    /**
     * @param ssId
     */
    public void setSsId(final String ssId) {
        this.ssId = ssId;
    }

    /**
     * @return text
     */
    public String getText() {
        return this.text;
    }

    /**
     * @param text
     */
    public void setText(final String text) {
        this.text = text;
    }

    /**
     * @return orderGroup
     */
    public OrderGroupMessage getOrderGroup() {
        return this.orderGroup;
    }

    /**
     * @param orderGroup
     */
    public void setOrderGroup(final OrderGroupMessage orderGroup) {
        this.orderGroup = orderGroup;
    }

    /**
     * Compares this object with another.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        // A null argument fails this test. Subclass instances pass it, but their extra fields are
        // not compared.
        if (!(o instanceof TSSMessage)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        final TSSMessage that = (TSSMessage) o;
        if (consumerId != null ? !consumerId.equals(that.consumerId) : that.consumerId != null) {
            return false;
        }

        if (ssId != null ? !ssId.equals(that.ssId) : that.ssId != null) {
            return false;
        }

        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }

        // Delegates to OrderGroupMessage.equals, so how deep the comparison goes depends on that
        // class.
        if (orderGroup != null ? !orderGroup.equals(that.orderGroup) : that.orderGroup != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The same fields that equals compares feed the hash, so equal messages hash alike. A
        // message whose four fields are all null hashes to super.hashCode() * 31*31*31*31,
        // wrapping on int overflow.
        int _result = super.hashCode();
        _result = 31 * _result + ((consumerId != null) ? (consumerId.hashCode()) : (0));
        _result = 31 * _result + ((ssId != null) ? (ssId.hashCode()) : (0));
        _result = 31 * _result + ((text != null) ? (text.hashCode()) : (0));
        _result = 31 * _result + ((orderGroup != null) ? (orderGroup.hashCode()) : (0));

        return _result;
    }

    /**
     * Returns a string representation of the object.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<TSSMessage(");
        // consumerId is printed first, so it carries no leading comma.
        if (consumerId != null) {
            sb.append("consumerId");
            sb.append("=");
            sb.append(objectToString(consumerId));
        }

        if (ssId != null) {
            sb.append(",");
            sb.append("ssId");
            sb.append("=");
            sb.append(objectToString(ssId));
        }

        if (text != null) {
            sb.append(",");
            sb.append("text");
            sb.append("=");
            sb.append(objectToString(text));
        }

        if (orderGroup != null) {
            sb.append(",");
            sb.append("orderGroup");
            sb.append("=");
            sb.append(objectToString(orderGroup));
        }

        // Inherited values follow in a fixed order, starting with synchRequestId.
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

    /**
     * @param length
     *            Maximum string length, the result string will be dotted at the end so that it length is equal to given
     *            length.
     * @return ShortString representation.
     */
    public String toString(int length) {
        // The limit is saved because length is consumed as a running budget while the text is
        // built.
        final int originalLength = length;
        // The final cut keeps originalLength - 3 characters plus "...". A limit of 3 or less
        // leaves no room for that, and would hand setLength a negative size, so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }

        // The budget begins one above the limit. Each section then subtracts what it appended.
        length++;
        final StringBuilder sb = new StringBuilder();
        String str = "<TSSMessage(";
        sb.append(str);
        // "<TSSMessage(" is 12 characters, so a limit of 50 leaves 51 - 12 = 39.
        length -= str.length();

        if (consumerId != null) {
            sb.append("consumerId");
            sb.append("=");
            // 11 is "consumerId=". From 39, the value gets an allowance of 28.
            length -= 11;
            str = objectToString(consumerId, length);
            sb.append(str);
            length -= str.length();
        }

        if (ssId != null) {
            sb.append(",");
            // Each later section pays 1 for its comma plus its name and "=", for example 1 + 5 for
            // "ssId=".
            length--;
            sb.append("ssId");
            sb.append("=");
            length -= 5;
            str = objectToString(ssId, length);
            sb.append(str);
            length -= str.length();
        }

        if (text != null) {
            sb.append(",");
            length--;
            sb.append("text");
            sb.append("=");
            length -= 5;
            str = objectToString(text, length);
            sb.append(str);
            length -= str.length();
        }

        if (orderGroup != null) {
            sb.append(",");
            length--;
            sb.append("orderGroup");
            sb.append("=");
            length -= 11;
            // The nested group receives only what the earlier sections left, which may be zero or
            // negative. The length check at the end still bounds the result.
            str = objectToString(orderGroup, length);
            sb.append(str);
            length -= str.length();
        }

        // Inherited sections follow the same pattern. Each constant is the name's length plus one,
        // for example 15 for "synchRequestId=".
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
        // The cut is based on the builder's real length. An 80-character text with limit 50
        // becomes 47 characters plus "...", exactly 50. Text within the limit is returned
        // unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
