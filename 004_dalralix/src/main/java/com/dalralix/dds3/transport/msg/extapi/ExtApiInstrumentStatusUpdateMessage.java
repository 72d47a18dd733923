/*
 * Carries an instrument identifier, a state string and a BigDecimal pip value on top of the fields
 * inherited from ProtocolMessage, each exposed through a plain getter and setter. The copy
 * constructor lets the parent copy its own part first and then copies these three fields. Equality
 * and hashing both start from the parent's result and add these fields, and pip values that differ
 * only in scale are treated as equal. Two text renderings list only the non-null fields, this
 * class's own fields first and the inherited ones after, and the length-limited form cuts its
 * output to the requested size.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.InstrumentableLowMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation ties this message type to the named handler class, so renaming either class means
 * updating this reference.
 */
@DirectHandler(DirectInvocationHandlerExtApiInstrumentStatusUpdateMessage.class)
public class ExtApiInstrumentStatusUpdateMessage 
    extends ProtocolMessage
    implements ExtApiMessage, InstrumentableLowMessage
{
    /**
     * If instances go through Java serialization, changing this value makes previously written
     * streams unreadable.
     */
    private static final long serialVersionUID = 110999998180046301L;
    
    
    private String instrument;
    private String state;
    /**
     * Compared by numeric value rather than by scale in equals and hashCode, so 1.5 and 1.50 count
     * as the same pip value.
     */
    private BigDecimal pipValue;


    public ExtApiInstrumentStatusUpdateMessage()
    {
        super();
    }


    
    @SuppressWarnings("all")
    public ExtApiInstrumentStatusUpdateMessage(ExtApiInstrumentStatusUpdateMessage object)
    {
        // The parent copies its own fields first. The assignments below then share the same String
        // and BigDecimal references, and both types are immutable in the standard library.
        super(object);
        this.instrument = object.instrument;
        this.state = object.state;
        this.pipValue = object.pipValue;
    }
    

    public String getInstrument()
    {
        return instrument;
    }
    
    public void setInstrument(String instrument)
    {
        this.instrument = instrument;
    }
    
    public String getState()
    {
        return state;
    }
    
    public void setState(String state)
    {
        this.state = state;
    }
    
    public BigDecimal getPipValue()
    {
        return pipValue;
    }
    
    public void setPipValue(BigDecimal pipValue)
    {
        this.pipValue = pipValue;
    }
    
    /**
     * Fixed for every instance; no field changes the answer.
     */
    public boolean isDropOnTimeout() {
        return true;
    }

    /**
     * Also a constant; the message's contents never affect it.
     */
    public boolean getCouldBeSentViaUdp() {
        return false;
    }

    @SuppressWarnings("all")
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof ExtApiInstrumentStatusUpdateMessage)) return false;
        // Inherited fields are checked before this class's own fields. The instanceof test above
        // also accepts subclass instances.
        if (!super.equals(o)) return false;

        ExtApiInstrumentStatusUpdateMessage that = (ExtApiInstrumentStatusUpdateMessage) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (state != null ? !state.equals(that.state) : that.state != null) return false;
        // compareTo ignores scale: comparing 2.50 with 2.5 gives 0, so the two are equal here,
        // whereas BigDecimal.equals would call them different.
        if (pipValue != null ? (that.pipValue == null || pipValue.compareTo(that.pipValue)!=0 ) : that.pipValue != null) return false;

        return true;
    }

    @SuppressWarnings("all")
    @Override
    public int hashCode()
    {
        int prime = 31;
        // Seeding with the parent hash keeps the inherited fields in the result, matching the
        // super.equals call in equals.
        int result = super.hashCode();
        result = prime * result + (this.instrument != null ? this.instrument.hashCode() : 0);
        result = prime * result + (this.state != null ? this.state.hashCode() : 0);
        // Must agree with the scale-free comparison in equals. stripTrailingZeros turns both 2.50
        // and 2.5 into 2.5 before hashing. Every zero, whatever its scale, contributes 0, so 0 and
        // 0.00 also hash alike.
        result = prime * result + (this.pipValue != null && this.pipValue.signum() != 0 ? this.pipValue.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtApiInstrumentStatusUpdateMessage(");

        // Only non-null fields are written. Each entry after the first brings its own leading
        // comma.
        if (instrument != null) {
            sb.append("instrument").append("=").append(objectToString(instrument));
        }
        if (state != null) {
            sb.append(",");
            sb.append("state").append("=").append(objectToString(state));
        }
        if (pipValue != null) {
            sb.append(",");
            sb.append("pipValue").append("=").append(objectToString(pipValue));
        }
        // Inherited values follow this class's own fields in a fixed order; toString(int) uses the
        // same order.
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
        sb.append(")>");

        return sb.toString();
    }

    public String toString(int length)
    {
        int originalLength = length;
        // A limit of 3 or less gives an empty string, because the cut-off below needs three
        // characters for the ellipsis.
        if (length <= 3) {
            return "";
        }

        // length becomes a running budget of characters left. It starts one above the limit and
        // drops by the 37-character header, so a limit of 60 leaves 61 - 37 = 24.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<ExtApiInstrumentStatusUpdateMessage(";
        sb.append(str);
        length = length - str.length();

        if (instrument != null) {
            sb.append("instrument").append("=");
            // 11 is the length of "instrument=". Every later block subtracts 1 for its comma, then
            // its label plus "=" (6 for "state="), and passes what remains as the length argument
            // to objectToString.
            length = length - 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length = length - str.length();
        }


        if (state != null) {
            sb.append(",");
            length = length - 1;
            sb.append("state").append("=");
            length = length - 6;
            str = objectToString(state, length);
            sb.append(str);
            length = length - str.length();
        }


        if (pipValue != null) {
            sb.append(",");
            length = length - 1;
            sb.append("pipValue").append("=");
            length = length - 9;
            str = objectToString(pipValue, length);
            sb.append(str);
            length = length - str.length();
        }


        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId").append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }


        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId").append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }


        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId").append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }


        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId").append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }


        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode").append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }


        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType").append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }


        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp").append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }


        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter").append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }

        sb.append(")>");
        length = length - 2;

        // The final bound does not depend on the running budget. If the built text is longer than
        // the limit, it is cut to limit - 3 and "..." is appended. For example, a limit of 40 and
        // 95 built characters give 37 kept plus the ellipsis, exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
    
    
    
}
