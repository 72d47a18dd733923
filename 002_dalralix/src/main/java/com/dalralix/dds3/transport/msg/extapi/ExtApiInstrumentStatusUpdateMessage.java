/*
 * Reports the status of one instrument (a name, a state string and a pip value) alongside the
 * header fields inherited from ProtocolMessage. It also marks itself as a message that may be
 * dropped on timeout. An instance is built empty or copied field by field, filled through plain
 * setters, and compared, hashed and printed after the superclass has been consulted. Equality and
 * hashing treat the pip value as a number, so values that differ only in scale, such as 1.5 and
 * 1.50, count as the same. toString prints each non-null field, and toString(int) builds the same
 * text against a character budget, clipping it with an ellipsis when it runs over.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.InstrumentableLowMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerExtApiInstrumentStatusUpdateMessage.class)
public class ExtApiInstrumentStatusUpdateMessage extends ProtocolMessage implements ExtApiMessage, InstrumentableLowMessage
{
    private static final long serialVersionUID = 110999998180046301L;

    private String instrument;
    private String state;
    private BigDecimal pipValue;

    public ExtApiInstrumentStatusUpdateMessage()
    {
    }

    /**
     * Copies the three references directly. String and BigDecimal are immutable, so sharing them
     * between the copy and the source cannot let one change the other.
     */
    public ExtApiInstrumentStatusUpdateMessage(ExtApiInstrumentStatusUpdateMessage object)
    {
        super(object);
        this.instrument = object.instrument;
        this.state = object.state;
        this.pipValue = object.pipValue;
    }

    /**
     * Overrides a supertype method, so code that does not know the concrete class can still read
     * the instrument through it.
     */
    @Override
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
     * Returns true for every instance, whatever the field values are.
     */
    @Override
    public boolean isDropOnTimeout()
    {
        return true;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ExtApiInstrumentStatusUpdateMessage))
        {
            return false;
        }
        // Inherited header fields must match first, and only then are the three fields of this
        // class compared.
        if (!super.equals(o))
        {
            return false;
        }

        ExtApiInstrumentStatusUpdateMessage that = (ExtApiInstrumentStatusUpdateMessage) o;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null)
            return false;
        if (state != null ? !state.equals(that.state) : that.state != null)
            return false;
        // pipValue uses compareTo instead of equals so that scale is ignored. For example, 1.5 and
        // 1.50 compare as 0 and are equal here, although BigDecimal.equals would reject them. A
        // null only matches another null.
        if (pipValue != null ? (that.pipValue == null || pipValue.compareTo(that.pipValue) != 0) : that.pipValue != null) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the superclass hash and folds in each field with the 31 multiplier, using 0
        // for nulls, in the same field order as equals.
        int result = super.hashCode();
        result = prime * result + (instrument != null ? instrument.hashCode() : 0);
        result = prime * result + (state != null ? state.hashCode() : 0);
        // stripTrailingZeros brings numerically equal values to one form before hashing. Both 1.50
        // and 1.5 become 1.5, so objects that are equal under the compareTo check above also get
        // the same hash.
        result = prime * result + (pipValue != null ? pipValue.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtApiInstrumentStatusUpdateMessage(");
        // instrument is written without a leading comma. Every later field prepends one, even when
        // instrument was null.
        if (this.instrument != null)
        {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(this.instrument));
        }
        if (this.state != null)
        {
            sb.append(",");
            sb.append("state");
            sb.append("=");
            sb.append(objectToString(this.state));
        }
        if (this.pipValue != null)
        {
            sb.append(",");
            sb.append("pipValue");
            sb.append("=");
            sb.append(objectToString(this.pipValue));
        }
        // Inherited header fields follow in a fixed order, and each one is skipped when null.
        if (this.getSynchRequestId() != null)
        {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null)
        {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null)
        {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null)
        {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null)
        {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null)
        {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null)
        {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null)
        {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Mirrors toString() but keeps a running budget in length, reduced by every piece appended,
     * and passes what is left to each objectToString call.
     */
    @Override
    public String toString(int length)
    {
        int originalLength = length;
        // A budget of 3 or less yields an empty string, which also keeps originalLength - 3
        // positive for the clipping step.
        if (length <= 3)
        {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<ExtApiInstrumentStatusUpdateMessage(";
        sb.append(str);
        length -= str.length();
        if (this.instrument != null)
        {
            sb.append("instrument");
            sb.append("=");
            // Each constant is the length of the field name plus its equals sign: 11 for
            // instrument=, 6 for state= and 9 for pipValue=. Fields after the first also subtract
            // one for the comma.
            length -= 11;
            str = objectToString(this.instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.state != null)
        {
            sb.append(",");
            length--;
            sb.append("state");
            sb.append("=");
            length -= 6;
            str = objectToString(this.state, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.pipValue != null)
        {
            sb.append(",");
            length--;
            sb.append("pipValue");
            sb.append("=");
            length -= 9;
            str = objectToString(this.pipValue, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null)
        {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null)
        {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null)
        {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null)
        {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null)
        {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null)
        {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null)
        {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null)
        {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // When the built text exceeds the budget, it is cut to originalLength - 3 characters and
        // ... is appended, so the result is exactly originalLength long. For example, a budget of
        // 50 with 80 built characters gives 47 characters plus the ellipsis.
        if (sb.length() > originalLength)
        {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
