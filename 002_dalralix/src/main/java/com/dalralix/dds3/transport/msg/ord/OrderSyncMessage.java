/*
 * Carries two strings, orderIds and positionIds, plus a boolean init flag on top of the fields of
 * its protocol base class. Messages are filled through setters or cloned with the copy
 * constructor, which lets the superclass copy its state before copying the three own fields.
 * equals and hashCode combine the superclass result with the own fields. The two toString variants
 * describe the message either in full or within a character budget, and both always include init
 * because a primitive cannot be null.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CustodianMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerOrderSyncMessage.class)
public class OrderSyncMessage extends ProtocolMessage implements CustodianMessage {
    private static final long serialVersionUID = 111000000194759377L;
    /**
     * orderIds and positionIds are single strings, not collections. Nothing here parses their
     * content, and equals compares them as plain text, so the same ids in a different order or
     * with different spacing count as different.
     */
    private String orderIds;
    private String positionIds;
    /**
     * Because this is a primitive, it defaults to false on a new message and, unlike the other
     * fields, is never left out of equals, hashCode or either toString.
     */
    private boolean init;

    public OrderSyncMessage() {
    }

    /**
     * Copies the superclass state first, then the own fields. The strings are shared by reference,
     * which is harmless since String is immutable.
     */
    public OrderSyncMessage(OrderSyncMessage object) {
        super(object);
        this.orderIds = object.orderIds;
        this.positionIds = object.positionIds;
        this.init = object.init;
    }

    /**
     * Get the value of orderIds
     *
     * @return orderIds
     */
    public String getOrderIds() {
        return this.orderIds;
    }

    /**
     * Set the value of orderIds
     *
     * @param orderIds
     */
    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    /**
     * Get the value of positionIds
     *
     * @return positionIds
     */
    public String getPositionIds() {
        return this.positionIds;
    }

    /**
     * Set the value of positionIds
     *
     * @param positionIds
     */
    public void setPositionIds(String positionIds) {
        this.positionIds = positionIds;
    }

    /**
     * Get the value of init
     *
     * @return init
     */
    public boolean isInit() {
        return this.init;
    }

    /**
     * Set the value of init
     *
     * @param init
     */
    public void setInit(boolean init) {
        this.init = init;
    }

    /**
     * Two messages are equal when the superclass agrees, both strings match (null matching only
     * null) and the init flags are the same. Because the type test uses instanceof, a subclass
     * instance passes it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderSyncMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OrderSyncMessage that = (OrderSyncMessage) o;
        if ((this.orderIds != null) ? (!this.orderIds.equals(that.orderIds)) : (that.orderIds != null)) {
            return false;
        }
        if ((this.positionIds != null) ? (!this.positionIds.equals(that.positionIds)) : (that.positionIds != null)) {
            return false;
        }
        if (this.init != that.init) {
            return false;
        }
        return true;
    }

    /**
     * Uses the standard 31-multiplier combination starting from the superclass hash. init
     * contributes 1 or 0 and a null string contributes 0, so equal messages hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = (prime * result) + ((this.orderIds != null) ? this.orderIds.hashCode() : 0);
        result = (prime * result) + ((this.positionIds != null) ? this.positionIds.hashCode() : 0);
        result = (prime * result) + (this.init ? 1 : 0);
        return result;
    }

    /**
     * Builds <OrderSyncMessage(name=value,...)>, leaving out null own and inherited fields. init
     * is boxed with Boolean.valueOf so that it goes through the same objectToString path as the
     * other values.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(OrderSyncMessage.class.getSimpleName());
        sb.append("(");
        if (this.orderIds != null) {
            sb.append("orderIds");
            sb.append("=");
            sb.append(objectToString(this.orderIds));
        }
        if (this.positionIds != null) {
            sb.append(",");
            sb.append("positionIds");
            sb.append("=");
            sb.append(objectToString(this.positionIds));
        }
        // init is written unconditionally, so the output contains ,init= even when both id strings
        // are null.
        sb.append(",");
        sb.append("init");
        sb.append("=");
        sb.append(objectToString(Boolean.valueOf(this.init)));
        // The values from here on come from inherited getters; a superclass field shows up only if
        // it has a block here.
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
     * Produces the same text as toString() within roughly i characters. A running budget is
     * reduced by each literal and value and handed to objectToString for every field. The result
     * is cut with an ellipsis if it still exceeds the original i.
     */
    @Override
    public String toString(int i) {
        int initialLength = i;
        // Budgets of 3 or less give an empty string; without this, a budget under 3 would reach
        // setLength with a negative value and StringBuilder would throw.
        if (i <= 3) {
            return "";
        }
        i += 1;

        StringBuilder sb = new StringBuilder();
        String s = "<";
        sb.append(s);
        i -= s.length();
        s = OrderSyncMessage.class.getSimpleName();
        sb.append(s);
        i -= s.length();
        s = "(";
        sb.append(s);
        i -= s.length();
        if (this.orderIds != null) {
            sb.append("orderIds");
            sb.append("=");
            i -= "orderIds".length() + 1;
            s = objectToString(this.orderIds, i);
            sb.append(s);
            i -= s.length();
        }
        if (this.positionIds != null) {
            sb.append(",");
            i -= 1;
            sb.append("positionIds");
            sb.append("=");
            i -= "positionIds".length() + 1;
            s = objectToString(this.positionIds, i);
            sb.append(s);
            i -= s.length();
        }
        // init always costs 1 for the comma and 5 for init=, plus whatever objectToString returns
        // for the boxed flag within the remaining budget.
        sb.append(",");
        i -= 1;
        sb.append("init");
        sb.append("=");
        i -= "init".length() + 1;
        s = objectToString(Boolean.valueOf(this.init), i);
        sb.append(s);
        i -= s.length();
        if (getSynchRequestId() != null) {
            sb.append(",");
            i -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            i -= "synchRequestId".length() + 1;
            s = objectToString(getSynchRequestId(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            i -= 1;
            sb.append("userId");
            sb.append("=");
            i -= "userId".length() + 1;
            s = objectToString(getUserId(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            i -= 1;
            sb.append("requestId");
            sb.append("=");
            i -= "requestId".length() + 1;
            s = objectToString(getRequestId(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            i -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            i -= "accountLoginId".length() + 1;
            s = objectToString(getAccountLoginId(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            i -= 1;
            sb.append("sourceNode");
            sb.append("=");
            i -= "sourceNode".length() + 1;
            s = objectToString(getSourceNode(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            i -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            i -= "sourceServiceType".length() + 1;
            s = objectToString(getSourceServiceType(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            i -= 1;
            sb.append("timestamp");
            sb.append("=");
            i -= "timestamp".length() + 1;
            s = objectToString(getTimestamp(), i);
            sb.append(s);
            i -= s.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            i -= 1;
            sb.append("counter");
            sb.append("=");
            i -= "counter".length() + 1;
            s = objectToString(getCounter(), i);
            sb.append(s);
            i -= s.length();
        }
        s = ")>";
        sb.append(s);
        i -= s.length();
        // Cutting to initialLength - 3 and appending ... yields exactly initialLength characters.
        // Example: with i = 18, the prefix <OrderSyncMessage( already fills 18 characters and
        // ,init= always follows. The text is therefore cut to <OrderSyncMessa, 15 characters, and
        // becomes <OrderSyncMessa... at 18.
        if (sb.length() > initialLength) {
            sb.setLength(initialLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
