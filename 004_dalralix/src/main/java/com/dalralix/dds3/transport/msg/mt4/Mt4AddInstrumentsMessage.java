/*
 * Carries a set of instrument messages as one protocol message, on top of the request and source
 * fields inherited from ProtocolMessage. The copy constructor, equals, hashCode and both toString
 * methods each handle the set first and then the inherited fields, and each treats a null set as
 * absent. The length-limited toString tracks a running character budget, hands what is left to
 * objectToString for each value, and cuts the final text to the requested length with a "..."
 * suffix.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerMt4AddInstrumentsMessage.class)
public class Mt4AddInstrumentsMessage extends ProtocolMessage {

    /**
     * Serialization version identifier; changing it makes Java serialization reject data written
     * with the old value.
     */
    private static final long serialVersionUID = 111000000751071766L;

    /**
     * Starts as an empty set, but setInstruments can replace it with null, so every method below
     * checks for null before using it.
     */
    private Set<Mt4InstrumentMessage> instruments = new HashSet();

    public Mt4AddInstrumentsMessage()
    {
    }

    /**
     * Copies the base fields through the ProtocolMessage copy constructor, then builds a new set
     * so that adding to or removing from one message's set does not affect the other.
     */
    public Mt4AddInstrumentsMessage(Mt4AddInstrumentsMessage object)
    {
        super(object);

        // When the source set is null, the field keeps the empty set from its initializer, so the
        // copy holds an empty set rather than null.
        if (object.instruments != null)
        {
            this.instruments = new HashSet();
            // Only the set is new; the Mt4InstrumentMessage elements are the same object
            // references as in the source.
            this.instruments.addAll(object.instruments);
        }
    }

    /**
     * Get instruments property value.
     *
     * @return instruments property value
     */
    public Set<Mt4InstrumentMessage> getInstruments()
    {
        // Returns the live set, so changes made through it alter this message's equals and
        // hashCode results.
        return instruments;
    }

    /**
     * Sets instruments property value.
     *
     * @param instruments property value
     */
    public void setInstruments(Set<Mt4InstrumentMessage> instruments)
    {
        // Stores the given reference without copying it, and accepts null.
        this.instruments = instruments;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The instanceof check also rejects null; an instance of a subclass passes it.
        if (!(o instanceof Mt4AddInstrumentsMessage))
        {
            return false;
        }
        // Inherited fields must match before the set is compared.
        if (!super.equals(o))
        {
            return false;
        }

        Mt4AddInstrumentsMessage that = (Mt4AddInstrumentsMessage) o;

        // Two null sets count as equal; otherwise Set.equals compares the elements regardless of
        // their order.
        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Mixes the set hash into the base hash with the usual factor 31. For example, a base hash
        // of 7 and a null set give 31 * 7 + 0 = 217.
        result = 31 * result + (instruments != null ? instruments.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<Mt4AddInstrumentsMessage(");

        // Only the first field is written without a leading comma; every later field is preceded
        // by ",".
        if (instruments != null)
        {
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(instruments));
        }
        // Inherited fields follow in a fixed order: synchRequestId, userId, requestId,
        // accountLoginId, sourceNode, sourceServiceType, timestamp, counter.
        if (getSynchRequestId() != null)
        {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null)
        {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null)
        {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null)
        {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null)
        {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null)
        {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null)
        {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null)
        {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString(), but caps the result at length characters and ends it
     * with "..." when it is longer.
     */
    public String toString(int length)
    {
        final int originalLength = length;
        // A limit of 3 or less yields an empty string instead of a truncated one.
        if (length <= 3)
        {
            return "";
        }
        // The running budget starts one above the limit.
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<Mt4AddInstrumentsMessage(";
        sb.append(str);
        // The prefix "<Mt4AddInstrumentsMessage(" takes 26 characters. With length 100, the budget
        // goes from 101 to 75.
        length -= str.length();

        if (instruments != null)
        {
            sb.append("instruments");
            sb.append("=");
            // Deducts the label and "=": 12 characters for "instruments=".
            length -= ("instruments".length() + 1);
            // Whatever budget is left, possibly zero or negative, is the limit passed for this
            // value's text.
            str = objectToString(instruments, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null)
        {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= ("synchRequestId".length() + 1);
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null)
        {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= ("userId".length() + 1);
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null)
        {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= ("requestId".length() + 1);
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null)
        {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= ("accountLoginId".length() + 1);
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null)
        {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= ("sourceNode".length() + 1);
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null)
        {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= ("sourceServiceType".length() + 1);
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null)
        {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= ("timestamp".length() + 1);
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null)
        {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= ("counter".length() + 1);
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;

        // Cuts to originalLength - 3 and adds "...", so a too-long result is exactly
        // originalLength characters long. For example, toString(4) gives "<...".
        if (sb.length() > originalLength)
        {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
