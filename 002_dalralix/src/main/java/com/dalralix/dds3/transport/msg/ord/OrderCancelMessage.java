/*
 * Holds an order id and an ip string on top of the session and request fields inherited from
 * SessionProtocolMessage, whose getters it reads for text output. equals and hashCode extend the
 * superclass versions with the two local fields, which keeps them consistent with each other.
 * toString lists every non-null field in a fixed order. toString(int) builds the same text against
 * a character budget and cuts it to that length with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CustodianMessage;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * The annotation names DirectInvocationHandlerOrderCancelMessage as this class's handler, so
 * renaming either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerOrderCancelMessage.class)
public class OrderCancelMessage extends SessionProtocolMessage implements CustodianMessage {

    private static final long serialVersionUID = 110999998917970130L;

    private String orderId;
    private String ip;

    public OrderCancelMessage() {
        super();
    }

    /**
     * Copy constructor: it passes object to the superclass copy constructor, then copies orderId
     * and ip by reference. Because Strings are immutable, later setter calls on the source do not
     * change the copy.
     */
    public OrderCancelMessage(OrderCancelMessage object) {
        super(object);
        this.orderId = object.orderId;
        this.ip = object.ip;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    @Override
    public boolean equals(Object o) {
        if ( this == o ) {
            return true;
        }
        if ( !( o instanceof OrderCancelMessage ) ) {
            return false;
        }
        if ( !super.equals( o ) ) {
            return false;
        }

        OrderCancelMessage that = (OrderCancelMessage)o;

        if ( orderId != null ? !orderId.equals( that.orderId ) : that.orderId != null ) {
            return false;
        }
        if ( ip != null ? !ip.equals( that.ip ) : that.ip != null ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (ip != null ? ip.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OrderCancelMessage(");
        if (orderId != null) {
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(orderId));
        }
        if (ip != null) {
            sb.append(",");
            sb.append("ip");
            sb.append("=");
            sb.append(objectToString(ip));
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
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less returns an empty string. Below 3, the final
        // setLength(originalLength - 3) would receive a negative length and throw.
        if (length <= 3) {
            return "";
        }
        length++;
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append((str = "<OrderCancelMessage(")); length-= str.length();
        if (orderId != null) {
            sb.append("orderId");
            // 8 is the width of 'orderId='. Each later block subtracts 1 for the comma plus the
            // width of the name and equals sign, for example 10 for 'sessionId='.
            sb.append("="); length-= 8;
            sb.append((str = objectToString(orderId, length))); length-= str.length();
        }
        if (ip != null) {
            sb.append(","); length-= 1;
            sb.append("ip");
            sb.append("="); length-= 3;
            sb.append((str = objectToString(ip, length))); length-= str.length();
        }
        if (getSessionId() != null) {
            sb.append(","); length-= 1;
            sb.append("sessionId");
            sb.append("="); length-= 10;
            sb.append((str = objectToString(getSessionId(), length))); length-= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(","); length-= 1;
            sb.append("synchRequestId");
            sb.append("="); length-= 15;
            sb.append((str = objectToString(getSynchRequestId(), length))); length-= str.length();
        }
        if (getUserId() != null) {
            sb.append(","); length-= 1;
            sb.append("userId");
            sb.append("="); length-= 7;
            sb.append((str = objectToString(getUserId(), length))); length-= str.length();
        }
        if (getRequestId() != null) {
            sb.append(","); length-= 1;
            sb.append("requestId");
            sb.append("="); length-= 10;
            sb.append((str = objectToString(getRequestId(), length))); length-= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(","); length-= 1;
            sb.append("accountLoginId");
            sb.append("="); length-= 15;
            sb.append((str = objectToString(getAccountLoginId(), length))); length-= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(","); length-= 1;
            sb.append("sourceNode");
            sb.append("="); length-= 11;
            sb.append((str = objectToString(getSourceNode(), length))); length-= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(","); length-= 1;
            sb.append("sourceServiceType");
            sb.append("="); length-= 18;
            sb.append((str = objectToString(getSourceServiceType(), length))); length-= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(","); length-= 1;
            sb.append("timestamp");
            sb.append("="); length-= 10;
            sb.append((str = objectToString(getTimestamp(), length))); length-= str.length();
        }
        if (getCounter() != null) {
            sb.append(","); length-= 1;
            sb.append("counter");
            sb.append("="); length-= 8;
            sb.append((str = objectToString(getCounter(), length))); length-= str.length();
        }
        // The closing ')>' is appended before the length check, so it is lost whenever truncation
        // applies.
        sb.append((str = ")>")); length-= str.length();
        // If the text exceeds the budget, it is cut to originalLength - 3 characters and '...' is
        // appended, giving exactly originalLength characters. For example, toString(10) keeps the
        // first 7 characters of '<OrderCancelMessage(' and returns '<OrderC...'.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
