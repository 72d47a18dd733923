/*
 * Carries the details of one order as a mutable value object layered on ProtocolMessage, with
 * identifiers, dates and kinds kept as text, prices, amounts, slippage and commission as
 * BigDecimal, and two tri-state Boolean flags. The annotation binds it to its direct invocation
 * handler, which creates instances and reads and writes every field through the accessors below.
 * The copy constructor, equals, hashCode and toString all cover the same twenty-two fields in
 * declaration order, with the parent's state included, so any field added or removed must be
 * changed in all of them together. None of the setters validates input, so null and any text or
 * number are accepted and stored as given.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * Message with the fields its handler, DirectInvocationHandlerExtApiOrderResponse, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerExtApiOrderResponse.class)
public class ExtApiOrderResponse extends ProtocolMessage {

    /**
     * Java serialization checks this value on read; a changed value makes streams written under
     * the old one fail with an exception instead of loading.
     */
    private static final long serialVersionUID = 110000003477556834L;

    private String orderId;
    private String instrument;
    /**
     * Dates are held as plain text and never parsed here, so equals compares them character by
     * character and two spellings of the same moment count as different.
     */
    private String createdDate;
    private String parentOrderId;
    private String positionId;
    /**
     * BigDecimal is kept with whatever scale the caller supplied; nothing here rounds or
     * normalizes it.
     */
    private BigDecimal price;
    private BigDecimal priceStop;
    private BigDecimal priceLimit;
    private BigDecimal amount;
    private BigDecimal slippage;
    private String side;
    private String state;
    private String direction;
    private String stopDirection;
    private String notes;
    private String label;
    private String orderType;
    private BigDecimal commission;
    /**
     * Boolean rather than boolean gives three states, and null means the flag was never set, which
     * toString shows by omitting it.
     */
    private Boolean isMCOrder;
    private Boolean isOCO;
    private String expirationDate;
    private String comments;

    public ExtApiOrderResponse() {
    }

    /**
     * The parent's state is copied first; every field then shares the source's reference, which is
     * safe for String, BigDecimal and Boolean because all three are immutable.
     */
    public ExtApiOrderResponse(ExtApiOrderResponse object) {
        super(object);
        this.orderId = object.orderId;
        this.instrument = object.instrument;
        this.createdDate = object.createdDate;
        this.parentOrderId = object.parentOrderId;
        this.positionId = object.positionId;
        this.price = object.price;
        this.priceStop = object.priceStop;
        this.priceLimit = object.priceLimit;
        this.amount = object.amount;
        this.slippage = object.slippage;
        this.side = object.side;
        this.state = object.state;
        this.direction = object.direction;
        this.stopDirection = object.stopDirection;
        this.notes = object.notes;
        this.label = object.label;
        this.orderType = object.orderType;
        this.commission = object.commission;
        this.isMCOrder = object.isMCOrder;
        this.isOCO = object.isOCO;
        this.expirationDate = object.expirationDate;
        this.comments = object.comments;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * The value is stored unchanged, so 1.5 and 1.50 passed here produce messages that compare
     * unequal.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getPriceStop() {
        return priceStop;
    }

    public void setPriceStop(BigDecimal priceStop) {
        this.priceStop = priceStop;
    }

    public BigDecimal getPriceLimit() {
        return priceLimit;
    }

    public void setPriceLimit(BigDecimal priceLimit) {
        this.priceLimit = priceLimit;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getSlippage() {
        return slippage;
    }

    public void setSlippage(BigDecimal slippage) {
        this.slippage = slippage;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getStopDirection() {
        return stopDirection;
    }

    public void setStopDirection(String stopDirection) {
        this.stopDirection = stopDirection;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    /**
     * May return null; assigning the result straight to a primitive boolean unboxes it and throws
     * NullPointerException when the flag is unset.
     */
    public Boolean getIsMCOrder() {
        return isMCOrder;
    }

    public void setIsMCOrder(Boolean isMCOrder) {
        this.isMCOrder = isMCOrder;
    }

    public Boolean getIsOCO() {
        return isOCO;
    }

    public void setIsOCO(Boolean isOCO) {
        this.isOCO = isOCO;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails instanceof and returns false; subclass instances pass the test and
        // go on to the field checks.
        if (!(o instanceof ExtApiOrderResponse)) return false;
        // Parent state is compared before any order field, so two orders with identical fields but
        // different inherited state are unequal.
        if (!super.equals(o)) return false;

        ExtApiOrderResponse that = (ExtApiOrderResponse) o;

        // Every field uses the same null-safe test: both null count as equal, one null against a
        // value counts as a mismatch.
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (createdDate != null ? !createdDate.equals(that.createdDate) : that.createdDate != null) return false;
        if (parentOrderId != null ? !parentOrderId.equals(that.parentOrderId) : that.parentOrderId != null) return false;
        if (positionId != null ? !positionId.equals(that.positionId) : that.positionId != null) return false;
        // BigDecimal.equals also compares scale, so price 10.0 against 10.00 returns false here
        // even though the amounts are numerically equal.
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (priceStop != null ? !priceStop.equals(that.priceStop) : that.priceStop != null) return false;
        if (priceLimit != null ? !priceLimit.equals(that.priceLimit) : that.priceLimit != null) return false;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        if (slippage != null ? !slippage.equals(that.slippage) : that.slippage != null) return false;
        if (side != null ? !side.equals(that.side) : that.side != null) return false;
        if (state != null ? !state.equals(that.state) : that.state != null) return false;
        if (direction != null ? !direction.equals(that.direction) : that.direction != null) return false;
        if (stopDirection != null ? !stopDirection.equals(that.stopDirection) : that.stopDirection != null) return false;
        if (notes != null ? !notes.equals(that.notes) : that.notes != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (orderType != null ? !orderType.equals(that.orderType) : that.orderType != null) return false;
        if (commission != null ? !commission.equals(that.commission) : that.commission != null) return false;
        // Boolean comparison treats null as its own value, distinct from both true and false.
        if (isMCOrder != null ? !isMCOrder.equals(that.isMCOrder) : that.isMCOrder != null) return false;
        if (isOCO != null ? !isOCO.equals(that.isOCO) : that.isOCO != null) return false;
        if (expirationDate != null ? !expirationDate.equals(that.expirationDate) : that.expirationDate != null) return false;
        if (comments != null ? !comments.equals(that.comments) : that.comments != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Seeding with the parent's hash matches equals, which also consults super first, keeping
        // equal objects' hashes equal.
        int result = super.hashCode();
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
        result = 31 * result + (parentOrderId != null ? parentOrderId.hashCode() : 0);
        result = 31 * result + (positionId != null ? positionId.hashCode() : 0);
        // BigDecimal.hashCode depends on scale as well, matching equals: 10.0 and 10.00 can hash
        // differently just as they compare unequal.
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (priceStop != null ? priceStop.hashCode() : 0);
        result = 31 * result + (priceLimit != null ? priceLimit.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (slippage != null ? slippage.hashCode() : 0);
        result = 31 * result + (side != null ? side.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (direction != null ? direction.hashCode() : 0);
        result = 31 * result + (stopDirection != null ? stopDirection.hashCode() : 0);
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (orderType != null ? orderType.hashCode() : 0);
        result = 31 * result + (commission != null ? commission.hashCode() : 0);
        result = 31 * result + (isMCOrder != null ? isMCOrder.hashCode() : 0);
        result = 31 * result + (isOCO != null ? isOCO.hashCode() : 0);
        result = 31 * result + (expirationDate != null ? expirationDate.hashCode() : 0);
        result = 31 * result + (comments != null ? comments.hashCode() : 0);
        // Each step multiplies by 31 and adds the next field's hash or 0 for null; int overflow
        // simply wraps, which is harmless for a hash.
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtApiOrderResponse(");
        // Only non-null fields appear, each as name=value through objectToString, in declaration
        // order.
        if (orderId != null) {
            sb.append("orderId"); sb.append("="); sb.append(objectToString(orderId));
        }
        if (instrument != null) {
            sb.append(","); sb.append("instrument"); sb.append("="); sb.append(objectToString(instrument));
        }
        if (createdDate != null) {
            sb.append(","); sb.append("createdDate"); sb.append("="); sb.append(objectToString(createdDate));
        }
        if (parentOrderId != null) {
            sb.append(","); sb.append("parentOrderId"); sb.append("="); sb.append(objectToString(parentOrderId));
        }
        if (positionId != null) {
            sb.append(","); sb.append("positionId"); sb.append("="); sb.append(objectToString(positionId));
        }
        if (price != null) {
            sb.append(","); sb.append("price"); sb.append("="); sb.append(objectToString(price));
        }
        if (priceStop != null) {
            sb.append(","); sb.append("priceStop"); sb.append("="); sb.append(objectToString(priceStop));
        }
        if (priceLimit != null) {
            sb.append(","); sb.append("priceLimit"); sb.append("="); sb.append(objectToString(priceLimit));
        }
        if (amount != null) {
            sb.append(","); sb.append("amount"); sb.append("="); sb.append(objectToString(amount));
        }
        if (slippage != null) {
            sb.append(","); sb.append("slippage"); sb.append("="); sb.append(objectToString(slippage));
        }
        if (side != null) {
            sb.append(","); sb.append("side"); sb.append("="); sb.append(objectToString(side));
        }
        if (state != null) {
            sb.append(","); sb.append("state"); sb.append("="); sb.append(objectToString(state));
        }
        if (direction != null) {
            sb.append(","); sb.append("direction"); sb.append("="); sb.append(objectToString(direction));
        }
        if (stopDirection != null) {
            sb.append(","); sb.append("stopDirection"); sb.append("="); sb.append(objectToString(stopDirection));
        }
        if (notes != null) {
            sb.append(","); sb.append("notes"); sb.append("="); sb.append(objectToString(notes));
        }
        if (label != null) {
            sb.append(","); sb.append("label"); sb.append("="); sb.append(objectToString(label));
        }
        if (orderType != null) {
            sb.append(","); sb.append("orderType"); sb.append("="); sb.append(objectToString(orderType));
        }
        if (commission != null) {
            sb.append(","); sb.append("commission"); sb.append("="); sb.append(objectToString(commission));
        }
        if (isMCOrder != null) {
            // The Boolean flags print only when set, so a missing entry means null rather than
            // false.
            sb.append(","); sb.append("isMCOrder"); sb.append("="); sb.append(objectToString(isMCOrder));
        }
        if (isOCO != null) {
            sb.append(","); sb.append("isOCO"); sb.append("="); sb.append(objectToString(isOCO));
        }
        if (expirationDate != null) {
            sb.append(","); sb.append("expirationDate"); sb.append("="); sb.append(objectToString(expirationDate));
        }
        if (comments != null) {
            sb.append(","); sb.append("comments"); sb.append("="); sb.append(objectToString(comments));
        }
        // The parent's description is always appended last, inside the same angle-bracket wrapper
        // as the fields.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
