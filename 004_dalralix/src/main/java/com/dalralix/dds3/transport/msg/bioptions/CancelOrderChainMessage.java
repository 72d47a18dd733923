/*
 * A protocol message that names one order by its numeric id, and it implements BiopMessage.
 * orderId is a primitive long, so it always has a value: equals, hashCode and both string forms
 * include it unconditionally, while the inherited header fields are printed only when non-null.
 * toString(int) follows the same budget-and-truncate scheme as the other messages in this package.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerCancelOrderChainMessage.class)
public class CancelOrderChainMessage extends ProtocolMessage implements BiopMessage {
    private static final long serialVersionUID = 110999999305220029L;

    /**
     * Defaults to 0 on a new instance, and 0 is printed like any other id.
     */
    private long orderId;

    public CancelOrderChainMessage() {
        super();
    }

    /**
     * Copies the inherited fields and the id. A null argument throws NullPointerException.
     */
    public CancelOrderChainMessage(CancelOrderChainMessage object) {
        super(object);
        this.orderId = object.orderId;
    }
    public long getOrderId() {
        return this.orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CancelOrderChainMessage)) {
            return false;
        }
        // Both the inherited fields and orderId must match. The subclass check uses instanceof, so
        // a subclass instance can compare equal.
        if (!super.equals(o)) {
            return false;
        }
        CancelOrderChainMessage that = (CancelOrderChainMessage) o;
        if (orderId != that.orderId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, the same result as
        // Long.hashCode. For example, orderId = 2^32 + 1 has a high half of 1 and a low half of 1,
        // so the fold is 0. Distinct ids can therefore share a hash.
        result = prime * result + (int) (orderId ^ (orderId >>> 32));
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CancelOrderChainMessage(");
        sb.append("orderId");
        sb.append("=");
        // orderId is written first and with no leading comma, so every later pair can always start
        // with ",".
        sb.append(objectToString(orderId));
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
     * The limit works as in the other messages. At 3 or less the result is empty. Otherwise the
     * budget is reduced as text is written, and the result is cut to limit − 3 characters plus
     * "..." when it runs over.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<CancelOrderChainMessage(";
        sb.append(str);
        // "<CancelOrderChainMessage(" is 25 characters, so any limit below about 35 ends in
        // truncation even before the id is written.
        length -= str.length();
        sb.append("orderId");
        sb.append("=");
        // 8 is the length of "orderId=". Each optional header field later subtracts 1 for its
        // comma and the length of its "name=" text.
        length -= 8;
        str = objectToString(orderId, length);
        sb.append(str);
        length -= str.length();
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
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;

        // Only this check guarantees the length bound, because the values may be formatted longer
        // than the budget that was passed in.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
