/*
 * Carries a map from instrument id to sequence id as one protocol message, on top of the request
 * and source fields inherited from ProtocolMessage. The copy constructor, equals, hashCode and
 * both toString methods each handle the map first and then the inherited fields, and each treats a
 * null map as absent. The length-limited toString tracks a running character budget, passes what
 * remains to objectToString for each value, and trims the final text to the requested length,
 * ending it with "...".
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Instruments with corresponding sequence id
 */
@DirectHandler(DirectInvocationHandlerMt4DeleteInstrumentsMessage.class)
public class Mt4DeleteInstrumentsMessage extends ProtocolMessage {

    /**
     * Serialization version identifier; changing it makes Java serialization reject data written
     * with the old value.
     */
    private static final long serialVersionUID = 111000000187786540L;

    /**
     * Starts as an empty HashMap, which allows one null key and null values; the setter can also
     * make the field itself null.
     */
    private Map<Integer, Long> instrumentIdsWithSequenceIds = new HashMap(); //<instrument id, sequence id>

    public Mt4DeleteInstrumentsMessage()
    {
    }

    /**
     * Copies the base fields through the ProtocolMessage copy constructor, then copies the entries
     * into a new map so that later puts on either message do not reach the other.
     */
    public Mt4DeleteInstrumentsMessage(Mt4DeleteInstrumentsMessage object)
    {
        super(object);

        // A null source map leaves the initializer's empty map in place, so the copy holds an
        // empty map rather than null.
        if (object.instrumentIdsWithSequenceIds != null)
        {
            this.instrumentIdsWithSequenceIds = new HashMap();
            // putAll copies the key and value references; since Integer and Long are immutable,
            // sharing them cannot cause changes to leak between the two maps.
            this.instrumentIdsWithSequenceIds.putAll(object.instrumentIdsWithSequenceIds);
        }
    }

    /**
     * Get instrumentIdsWithSequenceIds property value.
     *
     * @return instrumentIdsWithSequenceIds property value
     */
    public Map<Integer, Long> getInstrumentIdsWithSequenceIds()
    {
        // Returns the live map, so puts and removes through it change this message's equality and
        // hash.
        return instrumentIdsWithSequenceIds;
    }

    /**
     * Sets instrumentIdsWithSequenceIds property value.
     *
     * @param instrumentIdsWithSequenceIds property value
     */
    public void setInstrumentIdsWithSequenceIds(Map<Integer, Long> instrumentIdsWithSequenceIds)
    {
        // Keeps the caller's map reference as given, including null.
        this.instrumentIdsWithSequenceIds = instrumentIdsWithSequenceIds;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The instanceof check also rejects null and accepts subclass instances.
        if (!(o instanceof Mt4DeleteInstrumentsMessage))
        {
            return false;
        }
        // Inherited fields are compared first; the map is compared only if they match.
        if (!super.equals(o))
        {
            return false;
        }

        Mt4DeleteInstrumentsMessage that = (Mt4DeleteInstrumentsMessage) o;

        // Both null counts as equal; otherwise Map.equals requires the same key set with equal
        // values, whatever the iteration order.
        if (instrumentIdsWithSequenceIds != null
                ? !instrumentIdsWithSequenceIds.equals(that.instrumentIdsWithSequenceIds)
                : that.instrumentIdsWithSequenceIds != null)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Combines the base hash with the map hash using the factor 31; a null map adds 0. For
        // example, a base hash of 7 gives 217 for a null map.
        result =
                31 * result
                        + (instrumentIdsWithSequenceIds != null ? instrumentIdsWithSequenceIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<Mt4DeleteInstrumentsMessage(");

        // The map is written first and without a comma; every later field is preceded by ",".
        if (instrumentIdsWithSequenceIds != null)
        {
            sb.append("instrumentIdsWithSequenceIds");
            sb.append("=");
            sb.append(objectToString(instrumentIdsWithSequenceIds));
        }
        // Inherited fields follow in a fixed order, and each is skipped when its value is null.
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
     * Produces the toString() text capped at length characters, ending it in "..." when it is cut.
     */
    public String toString(int length)
    {
        final int originalLength = length;
        // Limits of 3 or less return an empty string.
        if (length <= 3)
        {
            return "";
        }
        // The running budget starts at length + 1.
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<Mt4DeleteInstrumentsMessage(";
        sb.append(str);
        // "<Mt4DeleteInstrumentsMessage(" is 29 characters. With length 80, the budget drops from
        // 81 to 52.
        length -= str.length();

        if (instrumentIdsWithSequenceIds != null)
        {
            sb.append("instrumentIdsWithSequenceIds");
            sb.append("=");
            // "instrumentIdsWithSequenceIds=" costs 29 more, so in the example 23 characters are
            // left for the map text.
            length -= ("instrumentIdsWithSequenceIds".length() + 1);
            // objectToString receives the remaining budget, which can already be zero or negative
            // by this point.
            str = objectToString(instrumentIdsWithSequenceIds, length);
            sb.append(str);
            // Deducts the text actually appended, so later fields see a smaller budget.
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

        // With length 40 and a non-null map, the prefix and label alone make 58 characters. The
        // builder is therefore cut to 37 characters and given "...", for 40 in total.
        if (sb.length() > originalLength)
        {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
