/*
 * Holds one order-history record as a serializable session message: order and group identifiers,
 * direction, state, side, several BigDecimal amounts and prices, two long time values and
 * free-text fields, with inherited session data from SessionProtocolMessage. Instances are filled
 * through the setters or copied field by field with the copy constructor. Equality compares each
 * BigDecimal by numeric value, so 1.50 and 1.5 count as equal, and hashCode strips trailing zeros
 * so those equal values also hash alike. Two text forms exist: a full one, and one cut with "..."
 * to a character limit.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation ties this message type to the handler class it names, so renaming or moving that
 * class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerOrderHistData.class)
public class OrderHistData extends SessionProtocolMessage {
    /**
     * Fixed serialization id; changing it makes Java serialization reject streams written with the
     * old value.
     */
    private static final long serialVersionUID = 110999999446129527L;
    
    /**
     * A primitive, so it defaults to false and is always printed by both toString forms, unlike
     * the nullable fields.
     */
    private boolean rollOver;
    
    private String orderGroupId;

    private OrderDirection orderDirection;

    private OrderState orderState;
    
    private String orderId;

    /**
     * Compared with compareTo in equals, so scale differences such as 10 and 10.00 do not make two
     * messages unequal.
     */
    private BigDecimal amount;

    /**
     * Primitive long defaulting to 0, compared with != in equals and always printed, since it can
     * never be null.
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

    /**
     * Kept as a plain String, unlike the enum-typed direction above, so equals compares it by text
     * and any value, including null, is accepted.
     */
    private String stopDirection;

    private String comment;

    /**
     * Like amount, compared by numeric value in equals and hashed after stripping trailing zeros.
     */
    private BigDecimal originalAmount;

  
    /**
     * Leaves every reference field null, rollOver false and both long fields 0 until setters fill
     * them.
     */
    public OrderHistData() {
    }
    
    /**
     * Copies the inherited state through super(object) first, then each field of this class. The
     * copy shares the same references, but every setter replaces a reference rather than changing
     * the object behind it, so setter calls on one instance never show in the other. A null
     * argument makes the field reads throw NullPointerException unless the superclass constructor
     * fails first.
     */
    public OrderHistData(OrderHistData object) {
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

    /**
     * Stores the value as given, with no check; a null amount is skipped by both toString forms
     * and equals only another null amount.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public long getLastChanged() {
        return lastChanged;
    }

    /**
     * No range check; any long, including negative values and 0, is stored and printed as is.
     */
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

    /**
     * Accepts any text, including null and the empty string; no link to orderDirection is
     * enforced.
     */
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

    /**
     * Stored without validation; equals and hashCode treat it by numeric value like the other
     * BigDecimal fields.
     */
    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }

    @Override
    public boolean equals(Object o) {
        // A quick exit for comparing an object with itself, before the field-by-field work.
        if (this == o) return true;
        // Uses instanceof rather than a class match, so a subclass instance can compare equal when
        // all these fields and the inherited state match.
        if (!(o instanceof OrderHistData)) return false;
        // Inherited session fields are checked before any field of this class, so a mismatch there
        // returns false without reading the rest.
        if (!super.equals(o)) return false;

        OrderHistData that = (OrderHistData) o;

        if (rollOver != that.rollOver) return false;
        // Null-safe pattern used for the String and enum-typed fields: two nulls match, a null
        // against a non-null does not, otherwise equals decides.
        if (orderGroupId != null ? !orderGroupId.equals(that.orderGroupId) : that.orderGroupId != null) return false;
        if (orderDirection != null ? !orderDirection.equals(that.orderDirection) : that.orderDirection != null)
            return false;
        if (orderState != null ? !orderState.equals(that.orderState) : that.orderState != null) return false;
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        // BigDecimal.equals would treat 2.50 and 2.5 as different because their scales differ;
        // compareTo returns 0 for them, so they match here. The explicit that.amount == null test
        // keeps compareTo from being called with null.
        if (amount != null ? that.amount == null || amount.compareTo(that.amount) != 0 :
        	that.amount != null) return false;
        // The two long fields are compared directly; no tolerance is applied.
        if (lastChanged != that.lastChanged) return false;
        if (createdDate != that.createdDate) return false;
        if (priceClient != null ? that.priceClient == null || priceClient.compareTo(that.priceClient) != 0 :
        	that.priceClient != null) return false;
        if (side != null ? !side.equals(that.side) : that.side != null) return false;
        if (extSysId != null ? !extSysId.equals(that.extSysId) : that.extSysId != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (origGroupId != null ? !origGroupId.equals(that.origGroupId) : that.origGroupId != null) return false;
        // Same null-then-compareTo rule as amount, so a commission of 0.10 equals one of 0.1.
        if (orderCommission != null ? that.orderCommission == null ||
        	orderCommission.compareTo(that.orderCommission) != 0 : that.orderCommission != null)
        	return false;
        if (priceStop != null ? that.priceStop == null || priceStop.compareTo(that.priceStop) != 0 : 
        	that.priceStop != null) return false;

        if (stopDirection != null ? !stopDirection.equals(that.stopDirection) : that.stopDirection != null)
            return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;
        // The last field checked; reaching the return below means every field of both messages
        // matched.
        if (originalAmount != null ? that.originalAmount == null ||
        	originalAmount.compareTo(that.originalAmount) != 0 : that.originalAmount != null)
        	return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Starts from the inherited hash so that messages differing only in session data usually
        // hash differently, in step with equals calling super.equals.
        int result = super.hashCode();
        // Each step multiplies the running result by 31 and adds one field's hash, with 0 standing
        // in for null and 1/0 for the boolean.
        result = 31 * result + (rollOver ? 1 : 0);
        result = 31 * result + (orderGroupId != null ? orderGroupId.hashCode() : 0);
        result = 31 * result + (orderDirection != null ? orderDirection.hashCode() : 0);
        result = 31 * result + (orderState != null ? orderState.hashCode() : 0);
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        // Stripping trailing zeros keeps hashCode consistent with the compareTo-based equals: 2.50
        // and 2.5 both become 2.5 before hashing, so equal messages get equal hashes.
        result = 31 * result + (amount != null ? amount.stripTrailingZeros().hashCode() : 0);
        // Folds the 64-bit value into an int by XOR of its high and low halves, the same mix
        // Long.hashCode uses.
        result = 31 * result + (int) (lastChanged ^ (lastChanged >>> 32));
        result = 31 * result + (int) (createdDate ^ (createdDate >>> 32));
        result = 31 * result + (priceClient != null ? priceClient.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (side != null ? side.hashCode() : 0);
        result = 31 * result + (extSysId != null ? extSysId.hashCode() : 0);
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (origGroupId != null ? origGroupId.hashCode() : 0);
        result = 31 * result + (orderCommission != null ? orderCommission.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (priceStop != null ? priceStop.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (stopDirection != null ? stopDirection.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (originalAmount != null ? originalAmount.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /**
     * Builds "<OrderHistData(" then name=value pairs joined by commas, then ")>". rollOver,
     * lastChanged and createdDate always appear; other fields of this class appear only when
     * non-null, followed by non-null inherited fields. Because rollOver is always written first,
     * every later pair can start with a comma without ever leaving a leading one.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OrderHistData(");
        // Values are rendered through the inherited objectToString helper, which both toString
        // forms share.
        sb.append("rollOver").append("=").append(objectToString(rollOver));
        if (orderGroupId != null) {
            sb.append(",");
            sb.append("orderGroupId").append("=").append(objectToString(orderGroupId));
        }
        if (orderDirection != null) {
            sb.append(",");
            sb.append("orderDirection").append("=").append(objectToString(orderDirection));
        }
        if (orderState != null) {
            sb.append(",");
            sb.append("orderState").append("=").append(objectToString(orderState));
        }
        if (orderId != null) {
            sb.append(",");
            sb.append("orderId").append("=").append(objectToString(orderId));
        }
        if (amount != null) {
            sb.append(",");
            sb.append("amount").append("=").append(objectToString(amount));
        }
        // The two long fields are appended without a null check and always sit between amount and
        // priceClient in the output.
        sb.append(",");
        sb.append("lastChanged").append("=").append(objectToString(lastChanged));
        sb.append(",");
        sb.append("createdDate").append("=").append(objectToString(createdDate));
        if (priceClient != null) {
            sb.append(",");
            sb.append("priceClient").append("=").append(objectToString(priceClient));
        }
        if (side != null) {
            sb.append(",");
            sb.append("side").append("=").append(objectToString(side));
        }
        if (extSysId != null) {
            sb.append(",");
            sb.append("extSysId").append("=").append(objectToString(extSysId));
        }
        if (instrument != null) {
            sb.append(",");
            sb.append("instrument").append("=").append(objectToString(instrument));
        }
        if (origGroupId != null) {
            sb.append(",");
            sb.append("origGroupId").append("=").append(objectToString(origGroupId));
        }
        if (orderCommission != null) {
            sb.append(",");
            sb.append("orderCommission").append("=").append(objectToString(orderCommission));
        }
        if (priceStop != null) {
            sb.append(",");
            sb.append("priceStop").append("=").append(objectToString(priceStop));
        }
        if (stopDirection != null) {
            sb.append(",");
            sb.append("stopDirection").append("=").append(objectToString(stopDirection));
        }
        if (comment != null) {
            sb.append(",");
            sb.append("comment").append("=").append(objectToString(comment));
        }
        if (originalAmount != null) {
            sb.append(",");
            sb.append("originalAmount").append("=").append(objectToString(originalAmount));
        }
        // Inherited values are read through getters and listed after this class's own fields, each
        // only when non-null.
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId").append("=").append(objectToString(getSessionId()));
        }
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
        // Closes the bracket opened at the start, so the result is always wrapped in
        // "<OrderHistData(" and ")>".
        sb.append(")>");
        return sb.toString();
    }

    
    /**
     * Builds the string representation, truncated with "..." to at most the given length.
     */
    public String toString(int length) {
        // Follows the same field order and null rules as toString(), but keeps a running character
        // budget. The unchanged limit is kept in originalLength for the final check.
        String buffer;
        int originalLength = length;
        // A limit of 3 or less returns an empty string, since "..." alone would already use the
        // whole limit; 0 and negative limits land here too.
        if (length <= 3) return "";
        // The budget starts one above the limit; for toString(40) it begins at 41.
        length++;
        StringBuilder sb = new StringBuilder();
        sb.append(buffer="<OrderHistData(");
        // The header of 15 characters takes 41 down to 26 in the toString(40) example.
        length -= buffer.length();

        sb.append(buffer="rollOver").append("=");
        // The field name plus one for "=" is taken off; "rollOver=" is 9 characters, leaving 17 in
        // the example.
        length -= buffer.length() + 1;
        // The helper receives what is left of the budget, and the length of whatever it returns is
        // taken off next.
        buffer = objectToString(rollOver, length);
        sb.append(buffer);
        length -= buffer.length();
        if (orderGroupId != null) {
            sb.append(",");
            // Each comma-prefixed field costs one more for the comma before its name and value are
            // counted.
            length--;
            sb.append(buffer="orderGroupId").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(orderGroupId, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (orderDirection != null) {
            sb.append(",");
            length--;
            sb.append(buffer="orderDirection").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(orderDirection, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (orderState != null) {
            sb.append(",");
            length--;
            sb.append(buffer="orderState").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(orderState, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (orderId != null) {
            sb.append(",");
            length--;
            sb.append(buffer="orderId").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(orderId, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (amount != null) {
            sb.append(",");
            length--;
            sb.append(buffer="amount").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(amount, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        // The long fields need no null test, so their comma, name and value are always charged
        // against the budget.
        sb.append(",");
        length--;
        sb.append(buffer="lastChanged").append("=");
        length -= buffer.length() + 1;
        buffer = objectToString(lastChanged, length);
        sb.append(buffer);
        length -= buffer.length();
        sb.append(",");
        length--;
        sb.append(buffer="createdDate").append("=");
        length -= buffer.length() + 1;
        buffer = objectToString(createdDate, length);
        sb.append(buffer);
        length -= buffer.length();
        if (priceClient != null) {
            sb.append(",");
            length--;
            sb.append(buffer="priceClient").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(priceClient, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (side != null) {
            sb.append(",");
            length--;
            sb.append(buffer="side").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(side, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (extSysId != null) {
            sb.append(",");
            length--;
            sb.append(buffer="extSysId").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(extSysId, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (instrument != null) {
            sb.append(",");
            length--;
            sb.append(buffer="instrument").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(instrument, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (origGroupId != null) {
            sb.append(",");
            length--;
            sb.append(buffer="origGroupId").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(origGroupId, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (orderCommission != null) {
            sb.append(",");
            length--;
            sb.append(buffer="orderCommission").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(orderCommission, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (priceStop != null) {
            sb.append(",");
            length--;
            sb.append(buffer="priceStop").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(priceStop, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (stopDirection != null) {
            sb.append(",");
            length--;
            sb.append(buffer="stopDirection").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(stopDirection, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (comment != null) {
            sb.append(",");
            length--;
            sb.append(buffer="comment").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(comment, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (originalAmount != null) {
            sb.append(",");
            length--;
            sb.append(buffer="originalAmount").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(originalAmount, length);
            sb.append(buffer);
            length -= buffer.length();
        }
        // Inherited fields use the same accounting; the budget may already be zero or negative
        // here, and every non-null field is still appended.
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append(buffer="sessionId").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(getSessionId(), length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append(buffer="synchRequestId").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(getSynchRequestId(), length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append(buffer="userId").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(getUserId(), length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append(buffer="requestId").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(getRequestId(), length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append(buffer="accountLoginId").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(getAccountLoginId(), length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append(buffer="sourceNode").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(getSourceNode(), length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append(buffer="sourceServiceType").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(getSourceServiceType(), length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append(buffer="timestamp").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(getTimestamp(), length);
            sb.append(buffer);
            length -= buffer.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append(buffer="counter").append("=");
            length -= buffer.length() + 1;
            buffer = objectToString(getCounter(), length);
            sb.append(buffer);
            length -= buffer.length();
        }
        // The closing ")>" is always appended before the length check.
        sb.append(")>");
        length -= 2;
        // The cut is decided on the real builder length rather than the budget. For toString(20)
        // with a 45-character text, the builder is cut to 17 characters and "..." added, giving
        // exactly 20; text that already fits is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
