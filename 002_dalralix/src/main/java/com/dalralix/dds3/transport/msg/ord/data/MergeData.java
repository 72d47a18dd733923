/*
 * Carries a new order group id, a time and a list of order group ids as a protocol object, whose
 * fields the handler named in @DirectHandler reads and writes by field id. Equality and hashing
 * also cover the inherited ProtocolObject state, but toString does not.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolObject;

import java.util.List;

/**
 * Message with the fields its handler, DirectInvocationHandlerMergeData, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerMergeData.class)
public class MergeData extends ProtocolObject {

    private static final long serialVersionUID = 110000001887470730L;

    private String newOrderGroupId;
    /**
     * Primitive, so it is never absent: it defaults to 0, and it is always compared and always
     * printed.
     */
    private long mergedTime;
    private List orderGroupIds;

    public MergeData() {
    }

    public MergeData(MergeData object) {
        super(object);
        this.newOrderGroupId = object.newOrderGroupId;
        this.mergedTime = object.mergedTime;
        // The list is shared with the source object, so changing its elements through either
        // object shows in both.
        this.orderGroupIds = object.orderGroupIds;
    }

    public String getNewOrderGroupId() {
        return newOrderGroupId;
    }

    public void setNewOrderGroupId(String newOrderGroupId) {
        this.newOrderGroupId = newOrderGroupId;
    }

    public long getMergedTime() {
        return mergedTime;
    }

    public void setMergedTime(long mergedTime) {
        this.mergedTime = mergedTime;
    }

    public List getOrderGroupIds() {
        return orderGroupIds;
    }

    public void setOrderGroupIds(List orderGroupIds) {
        this.orderGroupIds = orderGroupIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MergeData)) return false;
        if (!super.equals(o)) return false;

        MergeData that = (MergeData) o;

        if (newOrderGroupId != null ? !newOrderGroupId.equals(that.newOrderGroupId) : that.newOrderGroupId != null) return false;
        // Compared with == because the primitive cannot be null.
        if (mergedTime != that.mergedTime) return false;
        // List equality depends on order, so ids [a, b] and [b, a] make two MergeData unequal.
        if (orderGroupIds != null ? !orderGroupIds.equals(that.orderGroupIds) : that.orderGroupIds != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (newOrderGroupId != null ? newOrderGroupId.hashCode() : 0);
        // Long.hashCode xors the high and low 32 bits, so mergedTime 5 contributes 5; this matches
        // the equality check on the same value.
        result = 31 * result + Long.hashCode(mergedTime);
        result = 31 * result + (orderGroupIds != null ? orderGroupIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MergeData(");
        if (newOrderGroupId != null) {
            sb.append("newOrderGroupId"); sb.append("="); sb.append(objectToString(newOrderGroupId));
        }
        // No null check here, because the primitive always has a value.
        sb.append(","); sb.append("mergedTime"); sb.append("="); sb.append(objectToString(mergedTime));
        if (orderGroupIds != null) {
            sb.append(","); sb.append("orderGroupIds"); sb.append("="); sb.append(objectToString(orderGroupIds));
        }
        // Unlike equals and hashCode, the text form leaves out the inherited state.
        sb.append(")>");
        return sb.toString();
    }
}
