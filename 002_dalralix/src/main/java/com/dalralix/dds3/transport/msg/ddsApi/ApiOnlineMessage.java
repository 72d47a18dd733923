/*
 * Defines a message type that adds no fields of its own, so every value it carries comes from
 * ProtocolMessage, and so do its equality and hash. The @DirectHandler annotation names
 * DirectInvocationHandlerApiOnlineMessage. That handler creates empty instances through the
 * no-argument constructor and then reads or writes the eight inherited fields by numeric id. The
 * two toString methods render the inherited fields as <ApiOnlineMessage(name=value...)>. One has
 * no limit; the other cuts the text to a given number of characters, ending in ...
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerApiOnlineMessage.class)
public class ApiOnlineMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000001679239163L;

    /**
     * No-argument constructor called by the handler's createNewInstance. It leaves every inherited
     * field as the superclass default constructor sets it.
     */
    public ApiOnlineMessage() {

    }

    /**
     * All state lives in ProtocolMessage, so whatever copying happens is left entirely to
     * super(object).
     */
    public ApiOnlineMessage(ApiOnlineMessage object) {
        super(object);
    }

    /**
     * There are no own fields to compare. Two instances are equal when the other object passes the
     * instanceof check and ProtocolMessage.equals agrees, and the cast below adds no further test.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiOnlineMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ApiOnlineMessage that = (ApiOnlineMessage) o;
        return true;
    }

    /**
     * Returns the superclass hash unchanged. This stays consistent with equals, because neither
     * method adds anything for this class.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        return result;
    }

    /**
     * Prints each inherited field only when its getter returns non-null, in a fixed order. Values
     * are formatted by ProtocolMessage.objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ApiOnlineMessage");
        sb.append("(");
        // Only synchRequestId, the first field, is written without a separating comma; each later
        // field adds one before its name.
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same kind of text as toString(), but under a character limit. length is a running
     * budget: it shrinks by each piece appended and is passed to objectToString as the room left
     * for each value. originalLength is the hard cap applied at the end.
     */
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less gives an empty string rather than a bare ellipsis.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the limit. Only the value budgets passed to
        // objectToString see this extra character; the final cap uses originalLength.
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str;

        str = "<ApiOnlineMessage";
        sb.append(str);
        length -= str.length();
        str = "(";
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId() != null) {
            str = "synchRequestId";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            // The value gets whatever budget is left, which can already be negative. With limit
            // 20: 21 - 17 for <ApiOnlineMessage - 1 for the parenthesis - 14 for the name - 1 for
            // = leaves -12.
            str = ProtocolMessage.objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            str = "userId";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            str = "requestId";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            str = "accountLoginId";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            str = "sourceNode";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            str = "sourceServiceType";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            str = "timestamp";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            str = "counter";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        str = ")>";
        sb.append(str);
        length -= str.length();
        // Text longer than the limit keeps originalLength - 3 characters and gains ..., so the
        // result is exactly originalLength long. With limit 20 the result is <ApiOnlineMessage...
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
