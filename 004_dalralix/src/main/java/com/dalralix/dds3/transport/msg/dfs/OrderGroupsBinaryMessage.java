/*
 * Carries three encoded byte arrays, a message sequence number and an end-of-history flag, on top
 * of AbstractDFSMessage and declared as an IOrderedMessage. The arrays are package-private and
 * have no getters or setters, so only code in this package reads or fills them. Equality and
 * hashing compare the arrays by content rather than by identity.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;

/**
 * Message with the fields its handler, DirectInvocationHandlerOrderGroupsBinaryMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerOrderGroupsBinaryMessage.class)
public class OrderGroupsBinaryMessage extends AbstractDFSMessage implements IOrderedMessage {

    private static final long serialVersionUID = 110000003174044364L;

    /**
     * Package-private with no accessors, so these arrays are reachable only from code in this
     * package.
     */
    byte[] groupsEncoded;
    byte[] ordersEncoded;
    byte[] mergesEncoded;
    /**
     * Both fields are nullable boxed values. Unboxing a null from their getters throws
     * NullPointerException.
     */
    private Integer messageOrder;
    private Boolean historyFinished;

    public OrderGroupsBinaryMessage() {
    }

    /**
     * The arrays are shared, not cloned: writing a byte into one message's array shows in the
     * copy, and the reverse also holds.
     */
    public OrderGroupsBinaryMessage(OrderGroupsBinaryMessage object) {
        super(object);
        this.groupsEncoded = object.groupsEncoded;
        this.ordersEncoded = object.ordersEncoded;
        this.mergesEncoded = object.mergesEncoded;
        this.messageOrder = object.messageOrder;
        this.historyFinished = object.historyFinished;
    }

    public Integer getMessageOrder() {
        return messageOrder;
    }

    public void setMessageOrder(Integer messageOrder) {
        this.messageOrder = messageOrder;
    }

    public Boolean getHistoryFinished() {
        return historyFinished;
    }

    public void setHistoryFinished(Boolean historyFinished) {
        this.historyFinished = historyFinished;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderGroupsBinaryMessage)) return false;
        if (!super.equals(o)) return false;

        OrderGroupsBinaryMessage that = (OrderGroupsBinaryMessage) o;

        // Arrays.equals compares length and then each byte. Two null arrays match, while a null
        // array and an empty one do not.
        if (!Arrays.equals(groupsEncoded, that.groupsEncoded)) return false;
        if (!Arrays.equals(ordersEncoded, that.ordersEncoded)) return false;
        if (!Arrays.equals(mergesEncoded, that.mergesEncoded)) return false;
        if (messageOrder != null ? !messageOrder.equals(that.messageOrder) : that.messageOrder != null) return false;
        if (historyFinished != null ? !historyFinished.equals(that.historyFinished) : that.historyFinished != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Arrays.hashCode hashes by content and gives 0 for null, but 1 for an empty array. Null
        // and empty arrays therefore hash apart, matching how equals treats them.
        result = 31 * result + Arrays.hashCode(groupsEncoded);
        result = 31 * result + Arrays.hashCode(ordersEncoded);
        result = 31 * result + Arrays.hashCode(mergesEncoded);
        result = 31 * result + (messageOrder != null ? messageOrder.hashCode() : 0);
        result = 31 * result + (historyFinished != null ? historyFinished.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OrderGroupsBinaryMessage(");
        // Each array is printed through objectToString. Null arrays and fields are omitted, and
        // the parent's text always comes last.
        if (groupsEncoded != null) {
            sb.append("groupsEncoded"); sb.append("="); sb.append(objectToString(groupsEncoded));
        }
        if (ordersEncoded != null) {
            sb.append(","); sb.append("ordersEncoded"); sb.append("="); sb.append(objectToString(ordersEncoded));
        }
        if (mergesEncoded != null) {
            sb.append(","); sb.append("mergesEncoded"); sb.append("="); sb.append(objectToString(mergesEncoded));
        }
        if (messageOrder != null) {
            sb.append(","); sb.append("messageOrder"); sb.append("="); sb.append(objectToString(messageOrder));
        }
        if (historyFinished != null) {
            sb.append(","); sb.append("historyFinished"); sb.append("="); sb.append(objectToString(historyFinished));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
