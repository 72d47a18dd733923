/*
 * Describes one position as a mutable value object on top of ProtocolMessage, with text
 * identifiers, BigDecimal amount and commission, two tri-state flags and a raw list of orders. The
 * annotation links it to its direct invocation handler, which creates instances and sets and reads
 * fields through the accessors. Copying, equality, hashing and text output all cover the same ten
 * fields plus the parent's state. The orders list is shared by reference through the copy
 * constructor, getter and setter, so changes made through any holder are visible to every message
 * that holds it.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.List;

/**
 * Message with the fields its handler, DirectInvocationHandlerExtApiPositionResponse, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerExtApiPositionResponse.class)
public class ExtApiPositionResponse extends ProtocolMessage {

    /**
     * Java serialization compares this number when reading; changing it makes previously written
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 110000000639262608L;

    private String positionId;
    private String instrument;
    private BigDecimal amount;
    private BigDecimal commission;
    private String side;
    private String status;
    private String label;
    private Boolean isMC;
    private Boolean isOCOMerge;
    /**
     * The raw List carries no element type, so any objects can be stored and nothing here checks
     * what they are.
     */
    private List orders;

    public ExtApiPositionResponse() {
    }

    public ExtApiPositionResponse(ExtApiPositionResponse object) {
        super(object);
        this.positionId = object.positionId;
        this.instrument = object.instrument;
        this.amount = object.amount;
        this.commission = object.commission;
        this.side = object.side;
        this.status = object.status;
        this.label = object.label;
        this.isMC = object.isMC;
        this.isOCOMerge = object.isOCOMerge;
        // Only the list reference is copied, so the copy and the source share one list and an
        // element added through either shows up in both.
        this.orders = object.orders;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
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

    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getIsMC() {
        return isMC;
    }

    public void setIsMC(Boolean isMC) {
        this.isMC = isMC;
    }

    public Boolean getIsOCOMerge() {
        return isOCOMerge;
    }

    public void setIsOCOMerge(Boolean isOCOMerge) {
        this.isOCOMerge = isOCOMerge;
    }

    /**
     * Returns the stored list itself, so a caller who modifies it changes this message too.
     */
    public List getOrders() {
        return orders;
    }

    /**
     * Stores the caller's list as is, null included; later changes the caller makes to it show up
     * in this message.
     */
    public void setOrders(List orders) {
        this.orders = orders;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExtApiPositionResponse)) return false;
        // Inherited state must match before fields are compared; a null argument already fails the
        // instanceof test above.
        if (!super.equals(o)) return false;

        ExtApiPositionResponse that = (ExtApiPositionResponse) o;

        if (positionId != null ? !positionId.equals(that.positionId) : that.positionId != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        // BigDecimal equality includes scale, so an amount of 2.0 against 2.00 makes the messages
        // unequal.
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        if (commission != null ? !commission.equals(that.commission) : that.commission != null) return false;
        if (side != null ? !side.equals(that.side) : that.side != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (isMC != null ? !isMC.equals(that.isMC) : that.isMC != null) return false;
        if (isOCOMerge != null ? !isOCOMerge.equals(that.isOCOMerge) : that.isOCOMerge != null) return false;
        // List.equals compares element by element in order, so the same orders in a different
        // sequence count as unequal.
        if (orders != null ? !orders.equals(that.orders) : that.orders != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash to stay consistent with equals, which also checks super.
        int result = super.hashCode();
        result = 31 * result + (positionId != null ? positionId.hashCode() : 0);
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (commission != null ? commission.hashCode() : 0);
        result = 31 * result + (side != null ? side.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (isMC != null ? isMC.hashCode() : 0);
        result = 31 * result + (isOCOMerge != null ? isOCOMerge.hashCode() : 0);
        // The list's hash is computed from its current elements, so changing the list after the
        // message is placed in a hash-based collection alters this value and the message can no
        // longer be found there.
        result = 31 * result + (orders != null ? orders.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtApiPositionResponse(");
        if (positionId != null) {
            sb.append("positionId"); sb.append("="); sb.append(objectToString(positionId));
        }
        if (instrument != null) {
            sb.append(","); sb.append("instrument"); sb.append("="); sb.append(objectToString(instrument));
        }
        if (amount != null) {
            sb.append(","); sb.append("amount"); sb.append("="); sb.append(objectToString(amount));
        }
        if (commission != null) {
            sb.append(","); sb.append("commission"); sb.append("="); sb.append(objectToString(commission));
        }
        if (side != null) {
            sb.append(","); sb.append("side"); sb.append("="); sb.append(objectToString(side));
        }
        if (status != null) {
            sb.append(","); sb.append("status"); sb.append("="); sb.append(objectToString(status));
        }
        if (label != null) {
            sb.append(","); sb.append("label"); sb.append("="); sb.append(objectToString(label));
        }
        if (isMC != null) {
            sb.append(","); sb.append("isMC"); sb.append("="); sb.append(objectToString(isMC));
        }
        if (isOCOMerge != null) {
            sb.append(","); sb.append("isOCOMerge"); sb.append("="); sb.append(objectToString(isOCOMerge));
        }
        if (orders != null) {
            // The list prints through objectToString like any other field, and only when it is
            // non-null.
            sb.append(","); sb.append("orders"); sb.append("="); sb.append(objectToString(orders));
        }
        // The parent's text always closes the output, after the fields that are set.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
