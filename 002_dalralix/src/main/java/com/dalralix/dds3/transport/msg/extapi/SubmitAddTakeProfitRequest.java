/*
 * Message type holding a position ID string and one decimal price on top of the common
 * ProtocolMessage fields. Value equality compares the price numerically and includes the inherited
 * state. The hash normalises the price the same way so that equal messages hash alike. The two
 * renderings emit the own fields, then the inherited ones, skipping nulls; the bounded one shrinks
 * a per-field budget and truncates to a caller-given length with "...".
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerSubmitAddTakeProfitRequest.class)
public class SubmitAddTakeProfitRequest extends ProtocolMessage implements ExtApiMessage {
    /**
     * Serialization identifier; a different value makes previously serialized instances of this
     * class unreadable.
     */
    private static final long serialVersionUID = 110999998065524234L;

    /**
     * Both own fields default to null; every method below handles null as a missing value.
     */
    private String positionId;
    private BigDecimal price;

    public SubmitAddTakeProfitRequest() {
    }

    /**
     * Copies inherited state through super, then shares the two immutable references, so later
     * setter calls on either message do not affect the other.
     */
    public SubmitAddTakeProfitRequest(SubmitAddTakeProfitRequest object) {
        super(object);
        positionId = object.positionId;
        price = object.price;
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

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Any instance of this class or a subclass can be equal; inherited fields are checked first
     * through super.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubmitAddTakeProfitRequest)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SubmitAddTakeProfitRequest that = (SubmitAddTakeProfitRequest) o;

        if (positionId != null ? !positionId.equals(that.positionId) : that.positionId != null) {
            return false;
        }
        // compareTo ignores scale, so prices 2.0 and 2.000 are equal here; a null price equals
        // only another null price.
        if (price != null ? that.price == null || price.compareTo(that.price) != 0 : that.price != null) {
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals: positionId's own hash and a scale-independent price hash are folded
     * onto the inherited hash with multiplier 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((positionId != null) ? positionId.hashCode() : 0);
        // After stripTrailingZeros, 2.0 and 2.000 both become 2 and hash the same. Any zero price,
        // whatever its scale, contributes 0 like a null one, matching compareTo's view of 0 and
        // 0.00.
        result = prime * result + ((price != null && price.signum() != 0) ? price.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /**
     * Unbounded rendering in fixed order; absent fields and their labels are omitted.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<SubmitAddTakeProfitRequest(");
        if (positionId != null) {
            sb.append("positionId");
            sb.append("=");
            sb.append(objectToString(positionId));
        }
        if (price != null) {
            // From price onward each entry starts with a comma, whether or not positionId was
            // printed.
            sb.append(",");
            sb.append("price");
            sb.append("=");
            sb.append(objectToString(price));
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

    /**
     * Bounded variant of toString whose result never exceeds length characters.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Nothing is rendered for limits of 3 or less, since only the ellipsis would fit.
        if (length <= 3) {
            return "";
        }
        // The running budget is set one above the limit and only shapes the budgets passed to
        // objectToString; the final check uses originalLength.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<SubmitAddTakeProfitRequest(";
        sb.append(str);
        length -= str.length();
        if (positionId != null) {
            sb.append("positionId");
            sb.append("=");
            // 11 is the length of "positionId=" just appended; the price block deducts 1 for its
            // comma plus 6 for "price=".
            length -= 11;
            // The remaining budget is handed over as is, even when it has already fallen to zero
            // or below.
            str = objectToString(positionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (price != null) {
            sb.append(",");
            length--;
            sb.append("price");
            sb.append("=");
            length -= 6;
            str = objectToString(price, length);
            sb.append(str);
            length -= str.length();
        }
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
        // Truncation to the limit: a limit of 25 against 48 built characters keeps 22 and adds
        // "...", returning exactly 25 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
