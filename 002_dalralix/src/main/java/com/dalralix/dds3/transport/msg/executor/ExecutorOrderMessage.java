/*
 * Holds one order as ten nullable fields on top of ProtocolMessage state. They are: order and root
 * order ids, a TimeInForce, an OrderSide, an instrument string, BigDecimal amount and price,
 * manager and party ids, and an executor string. Null means unset: toString skips it, and in
 * equals it matches only another null. The copy constructor, equals, hashCode and toString each
 * begin with the superclass and then visit the fields in declared order, so a field added later
 * must appear in all four.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.TimeInForce;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * Message with the fields its handler, DirectInvocationHandlerExecutorOrderMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerExecutorOrderMessage.class)
public class ExecutorOrderMessage extends ProtocolMessage {

    /**
     * Serialization identity; changing it prevents instances serialized under the old value from
     * being read.
     */
    private static final long serialVersionUID = 110000003587183340L;

    private String orderId;
    /**
     * rootOrderId is held separately from orderId, and the class does not require the two to
     * differ or to match.
     */
    private String rootOrderId;
    private TimeInForce timeInForce;
    private OrderSide side;
    private String instrument;
    /**
     * amount and price compare with BigDecimal.equals, which includes scale. An amount of 5
     * against one of 5.0 makes the messages unequal and gives them different hash codes.
     */
    private BigDecimal amount;
    private BigDecimal price;
    private String managerId;
    private String partyId;
    /**
     * Declared without private, so code in com.dalralix.dds3.transport.msg.executor can read and
     * assign it directly, without the setter.
     */
    String executor;

    public ExecutorOrderMessage() {
    }

    /**
     * super(object) copies ProtocolMessage state first, and all ten fields are then assigned by
     * reference. String and BigDecimal values are immutable, while the TimeInForce and OrderSide
     * objects are shared with the source.
     */
    public ExecutorOrderMessage(ExecutorOrderMessage object) {
        super(object);
        this.orderId = object.orderId;
        this.rootOrderId = object.rootOrderId;
        this.timeInForce = object.timeInForce;
        this.side = object.side;
        this.instrument = object.instrument;
        this.amount = object.amount;
        this.price = object.price;
        this.managerId = object.managerId;
        this.partyId = object.partyId;
        this.executor = object.executor;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRootOrderId() {
        return rootOrderId;
    }

    public void setRootOrderId(String rootOrderId) {
        this.rootOrderId = rootOrderId;
    }

    public TimeInForce getTimeInForce() {
        return timeInForce;
    }

    public void setTimeInForce(TimeInForce timeInForce) {
        this.timeInForce = timeInForce;
    }

    public OrderSide getSide() {
        return side;
    }

    public void setSide(OrderSide side) {
        this.side = side;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExecutorOrderMessage)) return false;
        // Superclass state is compared before any order field, so otherwise identical orders
        // differ when their ProtocolMessage state does.
        if (!super.equals(o)) return false;

        ExecutorOrderMessage that = (ExecutorOrderMessage) o;

        // The first mismatching field returns false, and a null matches only another null.
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        if (rootOrderId != null ? !rootOrderId.equals(that.rootOrderId) : that.rootOrderId != null) return false;
        // TimeInForce and OrderSide are compared through their own equals methods.
        if (timeInForce != null ? !timeInForce.equals(that.timeInForce) : that.timeInForce != null) return false;
        if (side != null ? !side.equals(that.side) : that.side != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (managerId != null ? !managerId.equals(that.managerId) : that.managerId != null) return false;
        if (partyId != null ? !partyId.equals(that.partyId) : that.partyId != null) return false;
        if (executor != null ? !executor.equals(that.executor) : that.executor != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Ten 31-multiplier steps follow super.hashCode(). Example: with only orderId set to "A"
        // (String hash 65), the result is 31^10 * h + 31^9 * 65, wrapped to int.
        int result = super.hashCode();
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (rootOrderId != null ? rootOrderId.hashCode() : 0);
        result = 31 * result + (timeInForce != null ? timeInForce.hashCode() : 0);
        result = 31 * result + (side != null ? side.hashCode() : 0);
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        // BigDecimal.hashCode also depends on scale, matching the equals check on amount and
        // price.
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (managerId != null ? managerId.hashCode() : 0);
        result = 31 * result + (partyId != null ? partyId.hashCode() : 0);
        result = 31 * result + (executor != null ? executor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExecutorOrderMessage(");
        // Only set fields are printed, as name=value, with the inherited objectToString rendering
        // each value.
        if (orderId != null) {
            sb.append("orderId"); sb.append("="); sb.append(objectToString(orderId));
        }
        if (rootOrderId != null) {
            sb.append(","); sb.append("rootOrderId"); sb.append("="); sb.append(objectToString(rootOrderId));
        }
        if (timeInForce != null) {
            sb.append(","); sb.append("timeInForce"); sb.append("="); sb.append(objectToString(timeInForce));
        }
        if (side != null) {
            sb.append(","); sb.append("side"); sb.append("="); sb.append(objectToString(side));
        }
        if (instrument != null) {
            sb.append(","); sb.append("instrument"); sb.append("="); sb.append(objectToString(instrument));
        }
        if (amount != null) {
            sb.append(","); sb.append("amount"); sb.append("="); sb.append(objectToString(amount));
        }
        if (price != null) {
            sb.append(","); sb.append("price"); sb.append("="); sb.append(objectToString(price));
        }
        if (managerId != null) {
            sb.append(","); sb.append("managerId"); sb.append("="); sb.append(objectToString(managerId));
        }
        if (partyId != null) {
            sb.append(","); sb.append("partyId"); sb.append("="); sb.append(objectToString(partyId));
        }
        if (executor != null) {
            sb.append(","); sb.append("executor"); sb.append("="); sb.append(objectToString(executor));
        }
        // Superclass text always closes the output.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
