/*
 * Carries three strings (consumerId, ssId, text) and a nested OrderGroupMessage as a
 * ProtocolMessage, with copying, value equality, hashing and two text forms. The copy constructor
 * is shallow, so a copy and its source refer to the same OrderGroupMessage instance. equals and
 * hashCode combine ProtocolMessage's own comparison and hash with the four fields. Both toString
 * methods also print inherited values read through ProtocolMessage getters, such as
 * synchRequestId, userId and timestamp, each only when non-null.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation names DirectInvocationHandlerTSSMessage as the handler class for this message
 * type.
 */
@DirectHandler(DirectInvocationHandlerTSSMessage.class)
public class TSSMessage extends ProtocolMessage {
    /**
     * Serialization version: Java deserialization rejects streams written with a different value.
     */
    private static final long serialVersionUID = 110999997994021597L;
    private String consumerId;
    private String ssId;
    private String text;
    /**
     * The nested message is compared by its own equals, hashed by its own hashCode and rendered
     * through objectToString; copying a TSSMessage does not copy it.
     */
    private OrderGroupMessage orderGroup;

    public TSSMessage() {

    }

    /**
     * Makes a shallow copy: after ProtocolMessage's copy constructor runs, every field here,
     * orderGroup included, is assigned by reference.
     */
    public TSSMessage(TSSMessage object) {
        super(object);
        consumerId = object.consumerId;
        ssId = object.ssId;
        text = object.text;
        orderGroup = object.orderGroup;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getSsId() {
        return ssId;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public OrderGroupMessage getOrderGroup() {
        return orderGroup;
    }

    public void setOrderGroup(OrderGroupMessage orderGroup) {
        this.orderGroup = orderGroup;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TSSMessage)) return false;
        if(!super.equals(o)) return false;

        TSSMessage that = (TSSMessage) o;

        if (consumerId != null ? !consumerId.equals(that.consumerId) : that.consumerId != null) return false;
        if (ssId != null ? !ssId.equals(that.ssId) : that.ssId != null) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (orderGroup != null ? !orderGroup.equals(that.orderGroup) : that.orderGroup != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (consumerId != null?consumerId.hashCode():0);
        result = prime * result + (ssId != null?ssId.hashCode():0);
        result = prime * result + (text != null?text.hashCode():0);
        result = prime * result + (orderGroup != null?orderGroup.hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<TSSMessage(");
        if(consumerId != null) {
            sb.append("consumerId").append("=").append(objectToString(consumerId));
        }
        if(ssId != null) {
            sb.append(",").append("ssId").append("=").append(objectToString(ssId));
        }
        if(text != null) {
            sb.append(",").append("text").append("=").append(objectToString(text));
        }
        if(orderGroup != null) {
            sb.append(",").append("orderGroup").append("=").append(objectToString(orderGroup));
        }
        if(getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if(getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if(getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if(getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if(getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if(getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if(getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if(getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // Lengths of 3 or less give an empty string, because the final cut needs room for "..."
        // after at least one character.
        if(length <= 3) { return ""; }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<TSSMessage(";
        sb.append(str);
        length -= str.length();
        if(consumerId != null) {
            sb.append("consumerId").append("=");
            length -= 11;
            str = objectToString(consumerId, length);
            sb.append(str);
            length -= str.length();
        }
        if(ssId != null) {
            sb.append(",");
            length--;
            sb.append("ssId").append("=");
            length -= 5;
            str = objectToString(ssId, length);
            sb.append(str);
            length -= str.length();
        }
        if(text != null) {
            sb.append(",");
            length--;
            sb.append("text").append("=");
            length -= 5;
            str = objectToString(text, length);
            sb.append(str);
            length -= str.length();
        }
        if(orderGroup != null) {
            sb.append(",");
            length--;
            sb.append("orderGroup").append("=");
            length -= 11;
            str = objectToString(orderGroup, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited values are reached through their getters, each called twice: once for the null
        // test and once for formatting.
        if(getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // If the text exceeds length, it is cut to length - 3 characters and "..." is appended.
        // toString(8) on any TSSMessage yields "<TSSM...", because the header alone is 12
        // characters.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
