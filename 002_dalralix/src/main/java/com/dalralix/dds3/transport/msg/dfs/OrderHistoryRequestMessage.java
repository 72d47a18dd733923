/*
 * Holds request parameters on top of AbstractDFSMessage state: two nullable Long bounds, two
 * currency strings, an order group id and four flags. The flags are primitive booleans, so unlike
 * the other fields they are never null and default to false on a new instance. They are also
 * compared, hashed and printed unconditionally. The copy constructor, equals, hashCode and
 * toString all handle base state first and then the nine fields in declared order.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message with the fields its handler, DirectInvocationHandlerOrderHistoryRequestMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerOrderHistoryRequestMessage.class)
public class OrderHistoryRequestMessage extends AbstractDFSMessage {

    /**
     * Serialization identity; keep it unchanged while instances serialized in the previous form
     * must still be read.
     */
    private static final long serialVersionUID = 110000002402210034L;

    /**
     * Nullable. equals and hashCode treat null as an absent value, and toString omits a null
     * bound.
     */
    private Long startTime;
    private Long endTime;
    /**
     * Primitive flag: a new instance starts with false, and there is no unset state distinct from
     * false.
     */
    private boolean getRolloveredOrders;
    private boolean getMergedPoss;
    private String currencyPrimary;
    private String currencySecondary;
    private boolean getRejectedOrders;
    private boolean useCompression;
    private String orderGroupId;

    public OrderHistoryRequestMessage() {
    }

    /**
     * super(object) copies the AbstractDFSMessage state before the nine fields are assigned. The
     * flags are copied by value, and the Long and String fields by reference.
     */
    public OrderHistoryRequestMessage(OrderHistoryRequestMessage object) {
        super(object);
        this.startTime = object.startTime;
        this.endTime = object.endTime;
        this.getRolloveredOrders = object.getRolloveredOrders;
        this.getMergedPoss = object.getMergedPoss;
        this.currencyPrimary = object.currencyPrimary;
        this.currencySecondary = object.currencySecondary;
        this.getRejectedOrders = object.getRejectedOrders;
        this.useCompression = object.useCompression;
        this.orderGroupId = object.orderGroupId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public boolean isGetRolloveredOrders() {
        return getRolloveredOrders;
    }

    public void setGetRolloveredOrders(boolean getRolloveredOrders) {
        this.getRolloveredOrders = getRolloveredOrders;
    }

    public boolean isGetMergedPoss() {
        return getMergedPoss;
    }

    public void setGetMergedPoss(boolean getMergedPoss) {
        this.getMergedPoss = getMergedPoss;
    }

    public String getCurrencyPrimary() {
        return currencyPrimary;
    }

    public void setCurrencyPrimary(String currencyPrimary) {
        this.currencyPrimary = currencyPrimary;
    }

    public String getCurrencySecondary() {
        return currencySecondary;
    }

    public void setCurrencySecondary(String currencySecondary) {
        this.currencySecondary = currencySecondary;
    }

    public boolean isGetRejectedOrders() {
        return getRejectedOrders;
    }

    public void setGetRejectedOrders(boolean getRejectedOrders) {
        this.getRejectedOrders = getRejectedOrders;
    }

    public boolean isUseCompression() {
        return useCompression;
    }

    public void setUseCompression(boolean useCompression) {
        this.useCompression = useCompression;
    }

    public String getOrderGroupId() {
        return orderGroupId;
    }

    public void setOrderGroupId(String orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderHistoryRequestMessage)) return false;
        // AbstractDFSMessage state must match first. Only then are the nine fields compared in
        // declared order, stopping at the first difference.
        if (!super.equals(o)) return false;

        OrderHistoryRequestMessage that = (OrderHistoryRequestMessage) o;

        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) return false;
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) return false;
        // Primitive flags are compared with != because they cannot be null, unlike the object
        // fields around them.
        if (getRolloveredOrders != that.getRolloveredOrders) return false;
        if (getMergedPoss != that.getMergedPoss) return false;
        if (currencyPrimary != null ? !currencyPrimary.equals(that.currencyPrimary) : that.currencyPrimary != null) return false;
        if (currencySecondary != null ? !currencySecondary.equals(that.currencySecondary) : that.currencySecondary != null) return false;
        if (getRejectedOrders != that.getRejectedOrders) return false;
        if (useCompression != that.useCompression) return false;
        if (orderGroupId != null ? !orderGroupId.equals(that.orderGroupId) : that.orderGroupId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Nine steps each multiply the running value by 31 before adding a field's hash, with 0
        // for a null object field. Int overflow simply wraps under Java arithmetic.
        int result = super.hashCode();
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        // Boolean.hashCode yields 1231 for true and 1237 for false. Example: with running value r
        // and getRolloveredOrders true, the result becomes 31 * r + 1231.
        result = 31 * result + Boolean.hashCode(getRolloveredOrders);
        result = 31 * result + Boolean.hashCode(getMergedPoss);
        result = 31 * result + (currencyPrimary != null ? currencyPrimary.hashCode() : 0);
        result = 31 * result + (currencySecondary != null ? currencySecondary.hashCode() : 0);
        result = 31 * result + Boolean.hashCode(getRejectedOrders);
        result = 31 * result + Boolean.hashCode(useCompression);
        result = 31 * result + (orderGroupId != null ? orderGroupId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OrderHistoryRequestMessage(");
        if (startTime != null) {
            sb.append("startTime"); sb.append("="); sb.append(objectToString(startTime));
        }
        if (endTime != null) {
            sb.append(","); sb.append("endTime"); sb.append("="); sb.append(objectToString(endTime));
        }
        // Flags are appended without a null check, so all four always appear in the output, even
        // when false.
        sb.append(","); sb.append("getRolloveredOrders"); sb.append("="); sb.append(objectToString(getRolloveredOrders));
        sb.append(","); sb.append("getMergedPoss"); sb.append("="); sb.append(objectToString(getMergedPoss));
        if (currencyPrimary != null) {
            sb.append(","); sb.append("currencyPrimary"); sb.append("="); sb.append(objectToString(currencyPrimary));
        }
        if (currencySecondary != null) {
            sb.append(","); sb.append("currencySecondary"); sb.append("="); sb.append(objectToString(currencySecondary));
        }
        sb.append(","); sb.append("getRejectedOrders"); sb.append("="); sb.append(objectToString(getRejectedOrders));
        sb.append(","); sb.append("useCompression"); sb.append("="); sb.append(objectToString(useCompression));
        if (orderGroupId != null) {
            sb.append(","); sb.append("orderGroupId"); sb.append("="); sb.append(objectToString(orderGroupId));
        }
        // Base-class text is appended last in every case.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
