/*
 * Defines a mutable session message that carries an order group id, an instrument, a
 * PositionStatus and an accumulated swap commission as a BigDecimal. It adds copying, value
 * equality, hashing and two string forms on top of SessionProtocolMessage. equals and hashCode
 * treat BigDecimal amounts with the same numeric value as equal, whatever their scale.
 * toString(int) gives the same text as toString() cut to a given length, passing a shrinking
 * budget to objectToString for each field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.math.BigDecimal;

/**
 * Getters return the stored references and setters accept any value, null included; the methods
 * below handle each field being null.
 */
@DirectHandler(DirectInvocationHandlerOrderGroupHistData.class)
public class OrderGroupHistData extends SessionProtocolMessage {

    /**
     * Fixed serialization id that Java serialization checks when reading data back, so changing it
     * breaks reading older serialized forms.
     */
    private static final long serialVersionUID = 110999998226518752L;

    private String orderGroupId;
    private String instrument;
    private PositionStatus status;
    /**
     * Compared by numeric value rather than by BigDecimal.equals, so two messages whose amounts
     * differ only in scale count as equal.
     */
    private BigDecimal accumulatedSwapCommission;

    public OrderGroupHistData() {
        super();
    }

    /**
     * Copies every field reference as is after the superclass copies its own state; String and
     * BigDecimal are immutable, so sharing those leaves each message's values independent.
     */
    public OrderGroupHistData(OrderGroupHistData object) {
        super(object);
        this.orderGroupId = object.orderGroupId;
        this.instrument = object.instrument;
        this.status = object.status;
        this.accumulatedSwapCommission = object.accumulatedSwapCommission;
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

    public BigDecimal getAccumulatedSwapCommission() {
        return accumulatedSwapCommission;
    }

    public void setAccumulatedSwapCommission(BigDecimal accumulatedSwapCommission) {
        this.accumulatedSwapCommission = accumulatedSwapCommission;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instanceof check followed by super.equals means the inherited session and protocol
        // fields must also match before the local fields are compared.
        if (!(o instanceof OrderGroupHistData)) return false;
        if (!super.equals(o)) return false;

        OrderGroupHistData that = (OrderGroupHistData) o;

        if (orderGroupId != null ? !orderGroupId.equals(that.orderGroupId) : that.orderGroupId != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        // compareTo ignores scale, so 1.0 and 1.00 are equal here even though BigDecimal.equals
        // would say they differ; the null check on that comes first because compareTo(null) throws
        // NullPointerException.
        if (accumulatedSwapCommission != null ? that.accumulatedSwapCommission == null || accumulatedSwapCommission.compareTo(that.accumulatedSwapCommission) != 0 : that.accumulatedSwapCommission != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((orderGroupId == null) ? 0 : orderGroupId.hashCode());
        result = prime * result + ((instrument == null) ? 0 : instrument.hashCode());
        result = prime * result + ((status == null) ? 0 : status.hashCode());
        // stripTrailingZeros makes the hash agree with the scale-blind equality above: 1.0 and
        // 1.00 both reduce to 1 and so hash alike, while a plain BigDecimal.hashCode would usually
        // give different values for them.
        result = prime * result + ((accumulatedSwapCommission == null) ? 0 : accumulatedSwapCommission.stripTrailingZeros().hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OrderGroupHistData(");
        // Only orderGroupId has no leading comma; the later entries always add one, so a null
        // orderGroupId leaves a comma straight after the opening parenthesis.
        if (this.orderGroupId != null) {
            sb.append("orderGroupId");
            sb.append("=");
            sb.append(this.objectToString(this.orderGroupId));
        }
        if (this.instrument != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(this.objectToString(this.instrument));
        }
        if (this.status != null) {
            sb.append(",");
            sb.append("status");
            sb.append("=");
            sb.append(this.objectToString(this.status));
        }
        if (this.accumulatedSwapCommission != null) {
            sb.append(",");
            sb.append("accumulatedSwapCommission");
            sb.append("=");
            sb.append(this.objectToString(this.accumulatedSwapCommission));
        }
        // sessionId comes from SessionProtocolMessage and is written ahead of the fields inherited
        // from further up, before synchRequestId.
        if (this.getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(this.objectToString(this.getSessionId()));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(this.objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(this.objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(this.objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(this.objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(this.objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(this.objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same text as toString(), limited to length characters; length serves as a running budget
     * that each label and rendered value reduces before the next field is handled.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The budget is raised by one and then loses the 20 characters of "<OrderGroupHistData(",
        // so a limit of 50 leaves 31 for the fields.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<OrderGroupHistData(";
        sb.append(str);
        length -= str.length();
        if (this.orderGroupId != null) {
            sb.append("orderGroupId");
            sb.append("=");
            // 13 is the length of "orderGroupId=" (12 letters plus "="); every fixed count below
            // is its label plus "=", with the comma counted by the separate decrement.
            length -= 13;
            str = this.objectToString(this.orderGroupId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.instrument != null) {
            sb.append(",");
            length--;
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = this.objectToString(this.instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.status != null) {
            sb.append(",");
            length--;
            sb.append("status");
            sb.append("=");
            length -= 7;
            str = this.objectToString(this.status, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.accumulatedSwapCommission != null) {
            sb.append(",");
            length--;
            sb.append("accumulatedSwapCommission");
            sb.append("=");
            length -= 26;
            // The budget still left is passed to objectToString with the value, and the length of
            // what it returns is taken off before the next field.
            str = this.objectToString(this.accumulatedSwapCommission, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = this.objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = this.objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = this.objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = this.objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = this.objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = this.objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = this.objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = this.objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = this.objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // When the text runs over the limit it is cut to three characters short and "..." is
        // added: a limit of 15 keeps "<OrderGroupH" and returns "<OrderGroupH...", exactly 15
        // characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
