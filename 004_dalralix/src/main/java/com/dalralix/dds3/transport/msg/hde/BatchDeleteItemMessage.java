/*
 * Carries a request to delete items for one instrument, with an optional start and end time, on
 * top of the request metadata inherited from ProtocolMessage. The DirectHandler annotation ties
 * the class to DirectInvocationHandlerBatchDeleteItemMessage, which reads and writes these fields
 * by numeric id and builds empty instances through the protected no-argument constructor. equals
 * and hashCode both fold in the superclass result and the same three local fields, so the two stay
 * consistent. The two toString methods render the same comma-separated name=value list, and the
 * second one cuts it to a maximum length.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerBatchDeleteItemMessage.class)
public class BatchDeleteItemMessage extends ProtocolMessage {
    
    /**
     * Version stamp for Java serialization; changing it makes previously serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = 110999999222891898L;
    private int instrument;
    /**
     * timeFrom and timeTo are boxed so they can be null, meaning unset; null values are left out
     * of both toString outputs and are compared null-safely in equals.
     */
    private Long timeFrom;
    private Long timeTo;
    
    /**
     * Goes through the setters, so any logic later added to them also applies at construction.
     */
    public BatchDeleteItemMessage(int instrument, Long timeFrom, Long timeTo) {
        setInstrument(instrument);
        setTimeFrom(timeFrom);
        setTimeTo(timeTo);
    }
    /**
     * Leaves instrument at 0 and both times null; the handler in the same package uses it to
     * create an instance that it then fills field by field.
     */
    protected BatchDeleteItemMessage() {
    }

    /**
     * Copies the inherited fields via super(object) first, then this class's three; the Long
     * values are shared rather than duplicated, which is harmless because Long is immutable.
     */
    public BatchDeleteItemMessage(BatchDeleteItemMessage object) {
        super(object);
        instrument = object.instrument;
        timeFrom = object.timeFrom;
        timeTo = object.timeTo;
    }

    public int getInstrument() {
        return instrument;
    }

    public void setInstrument(int instrument) {
        this.instrument = instrument;
    }

    public Long getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(Long timeFrom) {
        this.timeFrom = timeFrom;
    }

    public Long getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(Long timeTo) {
        this.timeTo = timeTo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // instanceof is false for a null o, so no separate null check is needed; subclasses also
        // pass this test.
        if (!(o instanceof BatchDeleteItemMessage))
            return false;

        // The inherited request metadata must match before the local fields are compared.
        if (!super.equals(o))
            return false;

        BatchDeleteItemMessage that = ((BatchDeleteItemMessage) o);

        if (instrument != that.instrument)
            return false;
        // Null-safe comparison: two nulls count as equal, while a null and a value do not.
        if (timeFrom != null ? !timeFrom.equals(that.timeFrom) : that.timeFrom != null)
            return false;
        if (timeTo != null ? !timeTo.equals(that.timeTo) : that.timeTo != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        
        // Starts from the superclass hash because equals also requires super.equals, so equal
        // messages get equal hashes. Example with super hash h, instrument 5 and both times null:
        // ((31*h + 5)*31 + 0)*31 + 0.
        int result = super.hashCode();
        result = prime * result + instrument;
        result = prime * result + ((timeFrom != null) ? timeFrom.hashCode() : 0);
        result = prime * result + ((timeTo != null) ? timeTo.hashCode() : 0);
        
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output has the form <BatchDeleteItemMessage(instrument=...,timeTo=...,...)>. instrument
        // always appears because an int cannot be null, and every other field appears only when it
        // is non-null, each preceded by a comma.
        sb.append("<BatchDeleteItemMessage(");
        sb.append("instrument");
        sb.append("=");
        sb.append(objectToString(instrument));
        if (timeFrom!= null) {
            sb.append(",");
            sb.append("timeFrom");
            sb.append("=");
            sb.append(objectToString(timeFrom));
        }
        if (timeTo!= null) {
            sb.append(",");
            sb.append("timeTo");
            sb.append("=");
            sb.append(objectToString(timeTo));
        }
        // The remaining entries come from getters inherited from ProtocolMessage, always in this
        // fixed order.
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
     * Builds the same text as toString() while tracking a remaining budget in length, which is
     * passed to objectToString for each value. The final check alone bounds the result to at most
     * the requested number of characters.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less yields an empty string, since there would be no room for the ...
        // marker.
        if (length <= 3) {
            return "";
        }
        String str;
        length++;
        StringBuilder sb = new StringBuilder();
        str ="<BatchDeleteItemMessage(";
        sb.append(str);
        // Each subtraction is the number of characters just appended: the label plus its = sign
        // (instrument= is 11), and separately 1 for each comma.
        length -= str.length();
        sb.append("instrument");
        sb.append("=");
        length -= 11;
        str = objectToString(instrument, length);
            sb.append(str);
        length -= str.length();
        if (timeFrom!= null) {
            sb.append(",");
        length--;
        sb.append("timeFrom");
        sb.append("=");
        length -= 9;
        str = objectToString(timeFrom, length);
            sb.append(str);
        length -= str.length();
        }
        if (timeTo!= null) {
            sb.append(",");
        length--;
        sb.append("timeTo");
        sb.append("=");
        length -= 7;
        str = objectToString(timeTo, length);
            sb.append(str);
        length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
        length--;
        sb.append("synchRequestId");
        sb.append("=");
        length -= 15;
        str = objectToString(getSynchRequestId(), length);
            sb.append(str);
        length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
        length--;
        sb.append("userId");
        sb.append("=");
        length -= 7;
        str = objectToString(getUserId(), length);
            sb.append(str);
        length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
        length--;
        sb.append("requestId");
        sb.append("=");
        length -= 10;
        str = objectToString(getRequestId(), length);
            sb.append(str);
        length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
        length--;
        sb.append("accountLoginId");
        sb.append("=");
        length -= 15;
        str = objectToString(getAccountLoginId(), length);
            sb.append(str);
        length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
        length--;
        sb.append("sourceNode");
        sb.append("=");
        length -= 11;
        str = objectToString(getSourceNode(), length);
            sb.append(str);
        length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
        length--;
        sb.append("sourceServiceType");
        sb.append("=");
        length -= 18;
        str = objectToString(getSourceServiceType(), length);
            sb.append(str);
        length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
        length--;
        sb.append("timestamp");
        sb.append("=");
        length -= 10;
        str = objectToString(getTimestamp(), length);
            sb.append(str);
        length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
        length--;
        sb.append("counter");
        sb.append("=");
        length -= 8;
        str = objectToString(getCounter(), length);
            sb.append(str);
        length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // If the text exceeds the limit, it is cut so that, with ... added, it is exactly
        // originalLength long. For a limit of 20 and a 50-character build, 17 characters are kept,
        // then ... is appended.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
