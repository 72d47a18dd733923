/*
 * Carries one order group as a message object with three fields: its id string, an instrument
 * string and a PositionStatus. The copy constructor, equals, hashCode and toString all start from
 * the ProtocolObject part and then handle the three fields in the same order. A field added here
 * has to be added to all four of them.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolObject;

/**
 * Message with the fields its handler, DirectInvocationHandlerOrderGroupData, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerOrderGroupData.class)
public class OrderGroupData extends ProtocolObject {

    private static final long serialVersionUID = 110000000605352557L;

    private String orderGroupId;
    private String instrument;
    private PositionStatus status;

    public OrderGroupData() {
    }

    /**
     * Shares the three references with the source object; the super constructor copies the
     * inherited part first.
     */
    public OrderGroupData(OrderGroupData object) {
        super(object);
        this.orderGroupId = object.orderGroupId;
        this.instrument = object.instrument;
        this.status = object.status;
    }

    public String getOrderGroupId() {
        return orderGroupId;
    }

    public void setOrderGroupId(String orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public PositionStatus getStatus() {
        return status;
    }

    public void setStatus(PositionStatus status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderGroupData)) return false;
        if (!super.equals(o)) return false;

        OrderGroupData that = (OrderGroupData) o;

        // Null-aware comparison: two nulls match, while null and a value do not.
        if (orderGroupId != null ? !orderGroupId.equals(that.orderGroupId) : that.orderGroupId != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With super.hashCode() equal to 1 and all three fields null, result goes 31, 961, 29791,
        // each step multiplying by 31 and adding 0.
        int result = super.hashCode();
        result = 31 * result + (orderGroupId != null ? orderGroupId.hashCode() : 0);
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields are omitted. orderGroupId is written without a leading comma and each later
        // field with one, and no super part is printed.
        StringBuilder sb = new StringBuilder();
        sb.append("<OrderGroupData(");
        if (orderGroupId != null) {
            sb.append("orderGroupId"); sb.append("="); sb.append(objectToString(orderGroupId));
        }
        if (instrument != null) {
            sb.append(","); sb.append("instrument"); sb.append("="); sb.append(objectToString(instrument));
        }
        if (status != null) {
            sb.append(","); sb.append("status"); sb.append("="); sb.append(objectToString(status));
        }
        sb.append(")>");
        return sb.toString();
    }
}
