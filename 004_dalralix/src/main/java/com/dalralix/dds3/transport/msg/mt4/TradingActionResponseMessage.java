/*
 * Extends the trading action message with a response result and a text message, keeping the same
 * copy, equality, hashing and printing scheme as its parent. Each copy step, equality check and
 * hash chains through the parent, so a response carries notes, mode and the ProtocolMessage fields
 * as well. In both text forms the two new fields come first, followed by the inherited fields in
 * the parent's order. Because notes and mode are private in the parent, they are read through
 * getNotes and getMode.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerTradingActionResponseMessage.class)
public class TradingActionResponseMessage extends TradingActionMessage {

    private static final long serialVersionUID = 110999999412372822L;
    /**
     * Printed first in both toString forms; the copy constructor shares this reference rather than
     * duplicating the object.
     */
    private ResponseResult responseResult;
    private String message;

    public TradingActionResponseMessage() {
    }

    /**
     * super(object) runs the TradingActionMessage copy constructor, which in turn copies
     * ProtocolMessage state, so all three levels are filled; responseResult and message are copied
     * by reference.
     */
    public TradingActionResponseMessage(TradingActionResponseMessage object) {
        super(object);
        this.responseResult = object.responseResult;
        this.message = object.message;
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
     * super.equals already compares notes, mode and the ProtocolMessage fields, so only the two
     * response fields are compared here, each null-safe.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TradingActionResponseMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        final TradingActionResponseMessage that = (TradingActionResponseMessage) o;

        if (responseResult != null ? !responseResult.equals(that.responseResult) : that.responseResult != null) {
            return false;
        }
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the two response fields into the parent hash, e.g. parent hash p with both fields null
     * gives 31*(31*p + 0) + 0 = 961*p.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (responseResult != null ? responseResult.hashCode() : 0);
        result = prime * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    /**
     * The comma before message is written only when message is non-null, while the comma before
     * mode is always written, whatever precedes it.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<TradingActionResponseMessage(");
        if (responseResult != null) {
            sb.append("responseResult").append("=").append(objectToString(responseResult));
        }
        if (message != null) {
            sb.append(",");
            sb.append("message").append("=").append(objectToString(message));
        }
        if (getNotes() != null) {
            sb.append(",");
            sb.append("notes").append("=").append(objectToString(getNotes()));
        }
        sb.append(",");
        sb.append("mode").append("=").append(objectToString(Byte.valueOf(getMode())));
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Repeats the parent's budget steps rather than calling it, so the prefix names this class and
     * the two response fields are counted before the inherited ones.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Same guard as the parent: a budget of 3 or less returns an empty string and keeps
        // originalLength - 3 positive.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<TradingActionResponseMessage(";
        sb.append(str);
        length -= str.length();
        // As the first field, responseResult takes no comma; its name plus "=" costs
        // "responseResult".length() + 1 = 15 characters of budget.
        if (responseResult != null) {
            sb.append("responseResult").append("=");
            length -= "responseResult".length() + 1;
            str = objectToString(responseResult, length);
            sb.append(str);
            length -= str.length();
        }
        if (message != null) {
            sb.append(",");
            length--;
            sb.append("message").append("=");
            length -= "message".length() + 1;
            str = objectToString(message, length);
            sb.append(str);
            length -= str.length();
        }
        if (getNotes() != null) {
            sb.append(",");
            length--;
            sb.append("notes").append("=");
            length -= "notes".length() + 1;
            str = objectToString(getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        // mode is a primitive byte, so it has no null check and is always printed after a comma.
        sb.append(",");
        length--;
        sb.append("mode").append("=");
        length -= "mode".length() + 1;
        str = objectToString(Byte.valueOf(getMode()), length);
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= "synchRequestId".length() + 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= "userId".length() + 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= "requestId".length() + 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= "accountLoginId".length() + 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= "sourceNode".length() + 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= "sourceServiceType".length() + 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= "timestamp".length() + 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= "counter".length() + 1;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // With originalLength 25, the 30-character prefix "<TradingActionResponseMessage(" already
        // overflows, so 22 characters are kept and "..." is appended, giving exactly 25.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
