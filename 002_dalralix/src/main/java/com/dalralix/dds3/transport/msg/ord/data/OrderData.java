/*
 * Holds one order's state as a message object: string fields, three fields typed by imported order
 * types, amounts and prices as BigDecimal, two long values and one boolean. It is filled through
 * the setters or copied in one step by the copy constructor. equals, hashCode and toString each
 * start from the ProtocolObject part and then walk the eighteen fields in the same order. A field
 * added later has to be added to the copy constructor, equals, hashCode and toString together;
 * otherwise copies drop it and comparisons ignore it.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolObject;

import java.math.BigDecimal;

/**
 * Message with the fields its handler, DirectInvocationHandlerOrderData, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerOrderData.class)
public class OrderData extends ProtocolObject {

    private static final long serialVersionUID = 110000003004094291L;

    /**
     * Primitive, so it is false until set. With lastChanged and createdDate it takes part in every
     * comparison, hash and printout even when never assigned, unlike the object fields, which can
     * be null.
     */
    private boolean rollOver;
    private String orderGroupId;
    private OrderDirection orderDirection;
    private OrderState orderState;
    private String orderId;
    private BigDecimal amount;
    /**
     * A primitive long, so an unset value is 0, not null; 0 and a missing value cannot be told
     * apart after construction.
     */
    private long lastChanged;
    private long createdDate;
    private BigDecimal priceClient;
    private OrderSide side;
    private String extSysId;
    private String instrument;
    private String origGroupId;
    private BigDecimal orderCommission;
    private BigDecimal priceStop;
    private String stopDirection;
    private String comment;
    private BigDecimal originalAmount;

    /**
     * Leaves every object field null and the primitives at false or 0 for the setters to fill in.
     */
    public OrderData() {
    }

    /**
     * Copies references, not contents: both objects then point at the same String, BigDecimal and
     * typed instances, and String and BigDecimal cannot be changed in place. The ProtocolObject
     * part is copied first by the super constructor.
     */
    public OrderData(OrderData object) {
        super(object);
        this.rollOver = object.rollOver;
        this.orderGroupId = object.orderGroupId;
        this.orderDirection = object.orderDirection;
        this.orderState = object.orderState;
        this.orderId = object.orderId;
        this.amount = object.amount;
        this.lastChanged = object.lastChanged;
        this.createdDate = object.createdDate;
        this.priceClient = object.priceClient;
        this.side = object.side;
        this.extSysId = object.extSysId;
        this.instrument = object.instrument;
        this.origGroupId = object.origGroupId;
        this.orderCommission = object.orderCommission;
        this.priceStop = object.priceStop;
        this.stopDirection = object.stopDirection;
        this.comment = object.comment;
        this.originalAmount = object.originalAmount;
    }

    public boolean isRollOver() {
        return rollOver;
    }

    public void setRollOver(boolean rollOver) {
        this.rollOver = rollOver;
    }

    public String getOrderGroupId() {
        return orderGroupId;
    }

    public void setOrderGroupId(String orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    public OrderDirection getOrderDirection() {
        return orderDirection;
    }

    public void setOrderDirection(OrderDirection orderDirection) {
        this.orderDirection = orderDirection;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public long getLastChanged() {
        return lastChanged;
    }

    public void setLastChanged(long lastChanged) {
        this.lastChanged = lastChanged;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public BigDecimal getPriceClient() {
        return priceClient;
    }

    public void setPriceClient(BigDecimal priceClient) {
        this.priceClient = priceClient;
    }

    public OrderSide getSide() {
        return side;
    }

    public void setSide(OrderSide side) {
        this.side = side;
    }

    public String getExtSysId() {
        return extSysId;
    }

    public void setExtSysId(String extSysId) {
        this.extSysId = extSysId;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getOrigGroupId() {
        return origGroupId;
    }

    public void setOrigGroupId(String origGroupId) {
        this.origGroupId = origGroupId;
    }

    public BigDecimal getOrderCommission() {
        return orderCommission;
    }

    public void setOrderCommission(BigDecimal orderCommission) {
        this.orderCommission = orderCommission;
    }

    public BigDecimal getPriceStop() {
        return priceStop;
    }

    public void setPriceStop(BigDecimal priceStop) {
        this.priceStop = priceStop;
    }

    public String getStopDirection() {
        return stopDirection;
    }

    public void setStopDirection(String stopDirection) {
        this.stopDirection = stopDirection;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }

    @Override
    public boolean equals(Object o) {
        // Same instance: equal without comparing any field.
        if (this == o) return true;
        // instanceof also makes a null argument return false, and it lets an instance of a
        // subclass of OrderData pass this check.
        if (!(o instanceof OrderData)) return false;
        // The inherited part is compared before any OrderData field; if it differs, none of the
        // fields below is looked at.
        if (!super.equals(o)) return false;

        OrderData that = (OrderData) o;

        // Primitive fields are compared with !=. Each object field below counts as equal when both
        // sides are null or when equals holds, so null never matches a value.
        if (rollOver != that.rollOver) return false;
        if (orderGroupId != null ? !orderGroupId.equals(that.orderGroupId) : that.orderGroupId != null) return false;
        if (orderDirection != null ? !orderDirection.equals(that.orderDirection) : that.orderDirection != null) return false;
        if (orderState != null ? !orderState.equals(that.orderState) : that.orderState != null) return false;
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        // BigDecimal.equals also compares scale: 1.0 (unscaled 10, scale 1) and 1.00 (unscaled
        // 100, scale 2) are unequal here although compareTo returns 0. This holds for every
        // BigDecimal field of the class.
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        if (lastChanged != that.lastChanged) return false;
        if (createdDate != that.createdDate) return false;
        if (priceClient != null ? !priceClient.equals(that.priceClient) : that.priceClient != null) return false;
        if (side != null ? !side.equals(that.side) : that.side != null) return false;
        if (extSysId != null ? !extSysId.equals(that.extSysId) : that.extSysId != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (origGroupId != null ? !origGroupId.equals(that.origGroupId) : that.origGroupId != null) return false;
        if (orderCommission != null ? !orderCommission.equals(that.orderCommission) : that.orderCommission != null) return false;
        if (priceStop != null ? !priceStop.equals(that.priceStop) : that.priceStop != null) return false;
        if (stopDirection != null ? !stopDirection.equals(that.stopDirection) : that.stopDirection != null) return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;
        if (originalAmount != null ? !originalAmount.equals(that.originalAmount) : that.originalAmount != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into result = 31 * result + fieldHash in the same order equals checks
        // them, and a null field adds 0. For example, with super.hashCode() equal to 1 and
        // rollOver false, the first step gives 31 * 1 + 1237 = 1268, since Boolean.hashCode is
        // 1237 for false and 1231 for true.
        int result = super.hashCode();
        result = 31 * result + Boolean.hashCode(rollOver);
        result = 31 * result + (orderGroupId != null ? orderGroupId.hashCode() : 0);
        result = 31 * result + (orderDirection != null ? orderDirection.hashCode() : 0);
        result = 31 * result + (orderState != null ? orderState.hashCode() : 0);
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        // Long.hashCode folds the high 32 bits into the low ones as value ^ (value >>> 32): 5
        // gives 5, and 1L << 32 gives 1.
        result = 31 * result + Long.hashCode(lastChanged);
        result = 31 * result + Long.hashCode(createdDate);
        // BigDecimal.hashCode depends on scale as equals does, so 1.0 and 1.00 hash differently.
        // This keeps equal objects hashing alike as far as these fields go.
        result = 31 * result + (priceClient != null ? priceClient.hashCode() : 0);
        result = 31 * result + (side != null ? side.hashCode() : 0);
        result = 31 * result + (extSysId != null ? extSysId.hashCode() : 0);
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (origGroupId != null ? origGroupId.hashCode() : 0);
        result = 31 * result + (orderCommission != null ? orderCommission.hashCode() : 0);
        result = 31 * result + (priceStop != null ? priceStop.hashCode() : 0);
        result = 31 * result + (stopDirection != null ? stopDirection.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (originalAmount != null ? originalAmount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Builds <OrderData(name=value,...)>. rollOver is a primitive and is always written first,
        // so each later field can lead with a comma.
        StringBuilder sb = new StringBuilder();
        sb.append("<OrderData(");
        sb.append("rollOver"); sb.append("="); sb.append(objectToString(rollOver));
        // A null object field is left out, not printed as null. An order with only orderId set
        // prints as <OrderData(rollOver=…,orderId=…,lastChanged=…,createdDate=…)>.
        if (orderGroupId != null) {
            sb.append(","); sb.append("orderGroupId"); sb.append("="); sb.append(objectToString(orderGroupId));
        }
        if (orderDirection != null) {
            sb.append(","); sb.append("orderDirection"); sb.append("="); sb.append(objectToString(orderDirection));
        }
        if (orderState != null) {
            sb.append(","); sb.append("orderState"); sb.append("="); sb.append(objectToString(orderState));
        }
        if (orderId != null) {
            sb.append(","); sb.append("orderId"); sb.append("="); sb.append(objectToString(orderId));
        }
        if (amount != null) {
            sb.append(","); sb.append("amount"); sb.append("="); sb.append(objectToString(amount));
        }
        // The two long fields are printed whether or not they were ever set, showing their value,
        // which is 0 when unset.
        sb.append(","); sb.append("lastChanged"); sb.append("="); sb.append(objectToString(lastChanged));
        sb.append(","); sb.append("createdDate"); sb.append("="); sb.append(objectToString(createdDate));
        if (priceClient != null) {
            sb.append(","); sb.append("priceClient"); sb.append("="); sb.append(objectToString(priceClient));
        }
        if (side != null) {
            sb.append(","); sb.append("side"); sb.append("="); sb.append(objectToString(side));
        }
        if (extSysId != null) {
            sb.append(","); sb.append("extSysId"); sb.append("="); sb.append(objectToString(extSysId));
        }
        if (instrument != null) {
            sb.append(","); sb.append("instrument"); sb.append("="); sb.append(objectToString(instrument));
        }
        if (origGroupId != null) {
            sb.append(","); sb.append("origGroupId"); sb.append("="); sb.append(objectToString(origGroupId));
        }
        if (orderCommission != null) {
            sb.append(","); sb.append("orderCommission"); sb.append("="); sb.append(objectToString(orderCommission));
        }
        if (priceStop != null) {
            sb.append(","); sb.append("priceStop"); sb.append("="); sb.append(objectToString(priceStop));
        }
        if (stopDirection != null) {
            sb.append(","); sb.append("stopDirection"); sb.append("="); sb.append(objectToString(stopDirection));
        }
        if (comment != null) {
            sb.append(","); sb.append("comment"); sb.append("="); sb.append(objectToString(comment));
        }
        if (originalAmount != null) {
            sb.append(","); sb.append("originalAmount"); sb.append("="); sb.append(objectToString(originalAmount));
        }
        // No super part is appended here, unlike OrderRequest and MarketSignalMatchedMessage,
        // whose toString adds super.toString().
        sb.append(")>");
        return sb.toString();
    }
}
