/*
 * A mutable query message whose fields narrow a search for order group history, on top of the
 * request fields inherited from AbstractDFSMessage. The filters are optional start and end times,
 * two boolean switches, a currency pair, a single id, a set of ids and a position status. The copy
 * constructor, equals, hashCode and both toString forms visit these fields in one fixed order and
 * combine them with the inherited state. The two booleans are always compared and printed, while
 * null fields match only null and are left out of the text. toString(int) is a length-capped form
 * of toString() that tracks a running budget and ends in "..." when the text overflows.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * <font color="002A9B">Sent By: DDS3_CS </font><br>
 * <font color="00AA4A">Received By: TransactionServer </font><br>
 * The class represents the request for historical data of orders groups.
 */
@DirectHandler(DirectInvocationHandlerOrderGroupHistRequestMessage.class)
public class OrderGroupHistRequestMessage
    extends AbstractDFSMessage {
    /**
     * Java serialization checks this value when reading an instance back, so changing it makes
     * instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 110999999687675438L;
    /**
     * Boxed Long rather than long so that null can stand for an open bound, which a primitive
     * could not hold.
     */
    private Long startTime;
    private Long endTime;
    /**
     * Primitive, so it defaults to false and is never null; equals, hashCode and both toString
     * forms always include it.
     */
    private boolean getMergedPoss;
    private String currencyPrimary;
    private String currencySecondary;
    private boolean getRejectedOrders;
    private String orderGroupId;
    /**
     * Starts as an empty set rather than null. HashSet drops duplicates, so adding the same id
     * twice leaves one entry, and it keeps no insertion order.
     */
    private Set<String> orderGroupIds = new HashSet<String>();
    private PositionStatus positionStatus;

    public OrderGroupHistRequestMessage() {
    }

    /**
     * Copies the superclass state first, then each own field. The id set is rebuilt as a new
     * HashSet filled by addAll, so adding or removing ids on the copy leaves the source set alone,
     * while the String values are shared. A source whose set is null leaves the copy with its
     * default empty set, not null.
     */
    public OrderGroupHistRequestMessage(OrderGroupHistRequestMessage object) {
        super(object);
        this.startTime = object.startTime;
        this.endTime = object.endTime;
        this.getMergedPoss = object.getMergedPoss;
        this.currencyPrimary = object.currencyPrimary;
        this.currencySecondary = object.currencySecondary;
        this.getRejectedOrders = object.getRejectedOrders;
        this.orderGroupId = object.orderGroupId;
        if (object.orderGroupIds != null) {
            this.orderGroupIds = new HashSet<String>();
            this.orderGroupIds.addAll(object.orderGroupIds);
        }
        this.positionStatus = object.positionStatus;
    }

    /**
     * Represents the start time of the requested data interval.
     * Field has NULL value if there should be no "from" period limitations. 
     */
    public Long getStartTime() {
        return startTime;
    }

    /**
     * @see #getStartTime()
     */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * Represents the end time of the requested data interval.
     * Field has NULL value if there should be no "to" period limitations. 
     */
    public Long getEndTime() {
        return endTime;
    }

    /**
     * @see #getEndTime()
     */
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * Represents whether merged orders should be included into the results.
     * All merged original orders should be removed from the results.
     */
    public boolean isGetMergedPoss() {
        return getMergedPoss;
    }

    /**
     * @see #isGetMergedPoss()
     */
    public void setGetMergedPoss(boolean getMergedPoss) {
        this.getMergedPoss = getMergedPoss;
    }

    /**
     * ISO Code of the primary currency part of the instrument
     */
    public String getCurrencyPrimary() {
        return currencyPrimary;
    }

    /**
     * @see #getCurrencyPrimary()
     */
    public void setCurrencyPrimary(String currencyPrimary) {
        this.currencyPrimary = currencyPrimary;
    }

    /**
     * ISO Code of the secondary currency part of the instrument
     */
    public String getCurrencySecondary() {
        return currencySecondary;
    }

    /**
     * @see #getCurrencySecondary()
     */
    public void setCurrencySecondary(String currencySecondary) {
        this.currencySecondary = currencySecondary;
    }

    /**
     * Flag whether requested data should include historical data about
     * rejected orders.
     */
    public boolean isGetRejectedOrders() {
        return getRejectedOrders;
    }

    /**
     * @see #isGetRejectedOrders()
     */
    public void setGetRejectedOrders(boolean getRejectedOrders) {
        this.getRejectedOrders = getRejectedOrders;
    }

    /**
     * If set then the request is only for one record with this id
     */
    public String getOrderGroupId() {
        return orderGroupId;
    }

    /**
     * @see #getOrderGroupId()
     */
    public void setOrderGroupId(String orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    /**
     * If set then the request only for these records with these ids
     */
    public Set<String> getOrderGroupIds() {
        return orderGroupIds;
    }

    /**
     * @see #getOrderGroupIds()
     */
    public void setOrderGroupIds(Set<String> orderGroupIds) {
        // Stores the caller's set itself, not a copy, so later changes to that set change this
        // message, including what equals and hashCode return.
        this.orderGroupIds = orderGroupIds;
    }

    /**
     * Has no initial value, so it stays null until set; while null it is skipped by both toString
     * forms and matches only another null in equals.
     */
    public PositionStatus getPositionStatus() {
        return positionStatus;
    }

    public void setPositionStatus(PositionStatus positionStatus) {
        this.positionStatus = positionStatus;
    }

    /**
     * Accepts this class and its subclasses, and requires super.equals to pass before any own
     * field is checked. Each nullable field must be null on both sides or equal by its own equals
     * method.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof OrderGroupHistRequestMessage))
            return false;
        if (!super.equals(o))
            return false;

        OrderGroupHistRequestMessage that = (OrderGroupHistRequestMessage)o;

        // Long.equals compares numeric values, so two separately boxed times with the same value
        // match even when they are different objects.
        if (startTime != null
            ? !startTime.equals(that.startTime)
            : that.startTime != null)
            return false;

        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null)
            return false;

        // Plain comparison of primitives; no null case exists for the two boolean flags.
        if (getMergedPoss != that.getMergedPoss)
            return false;

        if (currencyPrimary != null
            ? !currencyPrimary.equals(that.currencyPrimary)
            : that.currencyPrimary != null)
            return false;

        if (currencySecondary != null
            ? !currencySecondary.equals(that.currencySecondary)
            : that.currencySecondary != null)
            return false;

        if (getRejectedOrders != that.getRejectedOrders)
            return false;

        if (orderGroupId != null
            ? !orderGroupId.equals(that.orderGroupId)
            : that.orderGroupId != null)
            return false;

        // Set.equals ignores order, so two sets holding the same ids match however they were
        // filled.
        if (orderGroupIds != null
            ? !orderGroupIds.equals(that.orderGroupIds)
            : that.orderGroupIds != null)
            return false;

        if (positionStatus != null ? !positionStatus.equals(that.positionStatus) : that.positionStatus != null)
            return false;

        return true;
    }

    /**
     * Seeds with the superclass hash and folds in each field with multiplier 31, in the same order
     * as equals. Each boolean adds 1 or 0 and a null field adds 0. Set.hashCode is the sum of its
     * element hashes, so it ignores order just as Set.equals does.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (startTime != null ? startTime.hashCode() : 0);
        result = prime * result + (endTime != null ? endTime.hashCode() : 0);
        result = prime * result + (getMergedPoss ? 1 : 0);
        result = prime * result + (currencyPrimary != null ? currencyPrimary.hashCode() : 0);
        result = prime * result + (currencySecondary != null ? currencySecondary.hashCode() : 0);
        result = prime * result + (getRejectedOrders ? 1 : 0);
        result = prime * result + (orderGroupId != null ? orderGroupId.hashCode() : 0);
        result = prime * result + (orderGroupIds != null ? orderGroupIds.hashCode() : 0);
        result = prime * result + (positionStatus != null ? positionStatus.hashCode() : 0);
        return result;
    }

    /**
     * Builds "<OrderGroupHistRequestMessage(name=value,...)>" with values rendered by the
     * inherited objectToString. startTime, as the first field, gets no leading comma, and every
     * later field is prefixed by one. Null fields are left out, while both boolean flags always
     * appear.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("<OrderGroupHistRequestMessage(");
        if (startTime != null) {
            sb.append("startTime");
            sb.append("=");
            sb.append(objectToString(startTime));
        }
        if (endTime != null) {
            sb.append(",");
            sb.append("endTime");
            sb.append("=");
            sb.append(objectToString(endTime));
        }
        sb.append(",");
        sb.append("getMergedPoss");
        sb.append("=");
        sb.append(objectToString(getMergedPoss));
        if (currencyPrimary != null) {
            sb.append(",");
            sb.append("currencyPrimary");
            sb.append("=");
            sb.append(objectToString(currencyPrimary));
        }
        if (currencySecondary != null) {
            sb.append(",");
            sb.append("currencySecondary");
            sb.append("=");
            sb.append(objectToString(currencySecondary));
        }
        sb.append(",");
        sb.append("getRejectedOrders");
        sb.append("=");
        sb.append(objectToString(getRejectedOrders));
        if (orderGroupId != null) {
            sb.append(",");
            sb.append("orderGroupId");
            sb.append("=");
            sb.append(objectToString(orderGroupId));
        }
        // The ids print in HashSet iteration order, which is unspecified, so two equal messages
        // may list their ids in different orders.
        if (orderGroupIds != null) {
            sb.append(",");
            sb.append("orderGroupIds");
            sb.append("=");
            sb.append(objectToString(orderGroupIds));
        }
        if (positionStatus != null) {
            sb.append(",");
            sb.append("positionStatus");
            sb.append("=");
            sb.append(objectToString(positionStatus));
        }
        
        // Inherited request fields follow the own fields, starting with userName, and each is
        // skipped when its getter returns null.
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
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

    /**
     * Same layout as toString(), but each value is rendered by objectToString(value, budget),
     * where the budget is whatever is left of length after the text appended so far; the finished
     * string is then capped at the requested length.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A length of 3 or less returns an empty string, since the "..." marker alone would take
        // up all of it.
        if (length <= 3) {
            return "";
        }

        // Adds one to the working budget only; the final cap uses originalLength, so this shifts
        // just the budgets passed to objectToString.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<OrderGroupHistRequestMessage(";
        sb.append(str);
        // The header is 30 characters, so for toString(40) the budget is 41 - 30 = 11 before
        // startTime; for any length under 29 it is already negative at this point.
        length -= str.length();
        if (startTime != null) {
            sb.append("startTime");
            sb.append("=");
            // 10 is the length of the "startTime=" just appended; each later constant is likewise
            // its label length plus one, and each comma costs one more.
            length -= (10);
            str = objectToString(startTime, length);
            sb.append(str);
            // Subtracts what was really appended, so later fields get only the budget that earlier
            // values left over.
            length -= str.length();
        }
        if (endTime != null) {
            sb.append(",");
            length--;
            sb.append("endTime");
            sb.append("=");
            length -= (8);
            str = objectToString(endTime, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("getMergedPoss");
        sb.append("=");
        length -= (14);
        str = objectToString(getMergedPoss, length);
        sb.append(str);
        length -= str.length();
        if (currencyPrimary != null) {
            sb.append(",");
            length--;
            sb.append("currencyPrimary");
            sb.append("=");
            length -= (16);
            str = objectToString(currencyPrimary, length);
            sb.append(str);
            length -= str.length();
        }
        if (currencySecondary != null) {
            sb.append(",");
            length--;
            sb.append("currencySecondary");
            sb.append("=");
            length -= (18);
            str = objectToString(currencySecondary, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("getRejectedOrders");
        sb.append("=");
        length -= (18);
        str = objectToString(getRejectedOrders, length);
        sb.append(str);
        length -= str.length();
        if (orderGroupId != null) {
            sb.append(",");
            length--;
            sb.append("orderGroupId");
            sb.append("=");
            length -= (13);
            str = objectToString(orderGroupId, length);
            sb.append(str);
            length -= str.length();
        }
        if (orderGroupIds != null) {
            sb.append(",");
            length--;
            sb.append("orderGroupIds");
            sb.append("=");
            length -= (14);
            // The set is given the remaining budget like any other value; its ids appear in
            // HashSet iteration order.
            str = objectToString(orderGroupIds, length);
            sb.append(str);
            length -= str.length();
        }
        if (positionStatus != null) {
            sb.append(",");
            length--;
            sb.append("positionStatus");
            sb.append("=");
            length -= (15);
            str = objectToString(positionStatus, length);
            sb.append(str);
            length -= str.length();
        }
        // The inherited fields draw on the same running budget, so long own values leave less room
        // for them.
        if (getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= (9);
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= (10);
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= (15);
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= (7);
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= (10);
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= (15);
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= (11);
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= (18);
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= (10);
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= (8);
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Caps the finished string: for toString(50) and a 90-character result, setLength(47)
        // keeps the first 47 characters and "..." brings it back to exactly 50; results of 50 or
        // fewer come back unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
