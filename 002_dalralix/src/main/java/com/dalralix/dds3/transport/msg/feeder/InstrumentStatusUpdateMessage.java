/*
 * Carries the status of one instrument, namely its name, a TradabilityState and a pip value, as a
 * ProtocolMessage whose inherited synch request id, user id, request id, account login id, source
 * node, source service type, timestamp and counter are read back through superclass getters when
 * the message is printed. The copy constructor, getters and setters move the three own fields by
 * reference. Equality and hashing compare the pip value by numeric value rather than by scale. The
 * two toString forms print the own fields followed by the inherited ones, the second form cut to a
 * length chosen by the caller.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.InstrumentableLowMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation ties this message type to DirectInvocationHandlerInstrumentStatusUpdateMessage,
 * and getInstrument below satisfies InstrumentableLowMessage from the instrument field.
 */
@DirectHandler(DirectInvocationHandlerInstrumentStatusUpdateMessage.class)
public class InstrumentStatusUpdateMessage extends ProtocolMessage implements InstrumentableLowMessage {

    /**
     * Fixed serialization version; changing it makes instances serialized before the change fail
     * to deserialize against this class.
     */
    private static final long serialVersionUID = 111000000973010760L;

    /**
     * <BR>
     * Feed tool instrument: <BLOCKQUOTE> java.lang.String </BLOCKQUOTE> <BR>
     * 
     */
    private String instrument;

    /**
     * <BR>
     * state of updated instrument: <BLOCKQUOTE> TradabilityState </BLOCKQUOTE> <BR>
     * 
     */
    private TradabilityState state;

    /**
     * <BR>
     * Pip value to be used by client: <BLOCKQUOTE> java.math.BigDecimal </BLOCKQUOTE> <BR>
     * 
     */
    private BigDecimal pipValue;

    public InstrumentStatusUpdateMessage() {
    }

    public InstrumentStatusUpdateMessage(InstrumentStatusUpdateMessage object) {
        // The source is passed to the superclass constructor before the three own fields are
        // assigned; the assignments share the same String, state and BigDecimal objects with the
        // source instead of duplicating them.
        super(object);

        this.instrument = object.instrument;
        this.state = object.state;
        this.pipValue = object.pipValue;
    }

    /**
     * <BR>
     * Feed tool instrument: <BLOCKQUOTE> java.lang.String </BLOCKQUOTE> <BR>
     * 
     */
    @Override
    public String getInstrument() {
        // Returns null until setInstrument is called, since neither constructor sets the field
        // except by copying another message.
        return this.instrument;
    }

    /**
     * <BR>
     * Feed tool instrument: <BLOCKQUOTE> java.lang.String </BLOCKQUOTE> <BR>
     * 
     */
    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * <BR>
     * state of updated instrument: <BLOCKQUOTE> TradabilityState </BLOCKQUOTE> <BR>
     * 
     */
    public TradabilityState getState() {
        return this.state;
    }

    /**
     * <BR>
     * state of updated instrument: <BLOCKQUOTE> TradabilityState </BLOCKQUOTE> <BR>
     * 
     */
    public void setState(TradabilityState state) {
        this.state = state;
    }

    /**
     * <BR>
     * Pip value to be used by client: <BLOCKQUOTE> java.math.BigDecimal </BLOCKQUOTE> <BR>
     * 
     */
    public BigDecimal getPipValue() {
        return this.pipValue;
    }

    /**
     * <BR>
     * Pip value to be used by client: <BLOCKQUOTE> java.math.BigDecimal </BLOCKQUOTE> <BR>
     * 
     */
    public void setPipValue(BigDecimal pipValue) {
        this.pipValue = pipValue;
    }

    @Override
    public boolean isDropOnTimeout() {
        // Returns true for every instance, whatever its field values.
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof InstrumentStatusUpdateMessage)) return false;
        // A false from the superclass comparison ends the check before any own field is read.
        if(!super.equals(o)) return false;

        InstrumentStatusUpdateMessage that = (InstrumentStatusUpdateMessage) o;

        if(instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if(state != null ? !state.equals(that.state) : that.state != null) return false;
        // Both null counts as equal and exactly one null as unequal; otherwise compareTo decides,
        // so 1.5 and 1.50 are equal here although BigDecimal.equals rejects them for their
        // different scales.
        if(pipValue != null ? that.pipValue != null ? pipValue.compareTo(that.pipValue) != 0 : true : that.pipValue != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;

        // Starts from the superclass hash and folds in each own field with multiplier 31, a null
        // field adding 0.
        int result = super.hashCode();

        result = prime * result + ((instrument != null) ? instrument.hashCode() : 0);
        result = prime * result + ((state != null) ? state.hashCode() : 0);
        // stripTrailingZeros keeps the hash consistent with the compareTo check in equals: 1.50
        // and 1.5 both reduce to 1.5 (unscaled 15, scale 1) and so hash alike.
        result = prime * result + ((pipValue != null) ? pipValue.stripTrailingZeros().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<InstrumentStatusUpdateMessage(");
        // Each own field is printed only when non-null; instrument has no leading comma, so when
        // it is null the output begins "<InstrumentStatusUpdateMessage(,state=".
        if(instrument != null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if(state != null) {
            sb.append(",");
            sb.append("state");
            sb.append("=");
            sb.append(objectToString(state));
        }
        if(pipValue != null) {
            sb.append(",");
            sb.append("pipValue");
            sb.append("=");
            sb.append(objectToString(pipValue));
        }
        // Inherited fields follow in a fixed order, each likewise printed only when its getter
        // returns non-null.
        if(getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if(getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if(getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if(getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if(getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if(getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if(getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if(getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int initialSize) {
        int size = initialSize;
        // Limits of 3 or less yield an empty string, so the truncation at the end always keeps at
        // least one character before the three dots.
        if(size <= 3) return "";
        size++;
        StringBuilder sb = new StringBuilder();
        // The header alone is 31 characters and the closing ")>" adds 2, so any limit below 33
        // truncates; with initialSize 20 the result is the first 17 header characters followed by
        // "...".
        String sSub = "<InstrumentStatusUpdateMessage(";
        sb.append(sSub);
        size -= sSub.length();
        if(instrument != null) {
            sb.append("instrument");
            sb.append("=");
            // 11 covers "instrument" (10 characters) plus "="; what remains is handed to
            // objectToString as the budget for the value.
            size -= 11;
            sSub = objectToString(instrument, size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(state != null) {
            sb.append(",");
            // Every later field charges one for its comma, then its name length plus one for "=",
            // before the remaining budget is passed on.
            size--;
            sb.append("state");
            sb.append("=");
            size -= 6;
            sSub = objectToString(state, size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(pipValue != null) {
            sb.append(",");
            size--;
            sb.append("pipValue");
            sb.append("=");
            size -= 9;
            sSub = objectToString(pipValue, size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getSynchRequestId() != null) {
            sb.append(",");
            size--;
            sb.append("synchRequestId");
            sb.append("=");
            size -= 15;
            sSub = objectToString(getSynchRequestId(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getUserId() != null) {
            sb.append(",");
            size--;
            sb.append("userId");
            sb.append("=");
            size -= 7;
            sSub = objectToString(getUserId(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getRequestId() != null) {
            sb.append(",");
            size--;
            sb.append("requestId");
            sb.append("=");
            size -= 10;
            sSub = objectToString(getRequestId(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getAccountLoginId() != null) {
            sb.append(",");
            size--;
            sb.append("accountLoginId");
            sb.append("=");
            size -= 15;
            sSub = objectToString(getAccountLoginId(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getSourceNode() != null) {
            sb.append(",");
            size--;
            sb.append("sourceNode");
            sb.append("=");
            size -= 11;
            sSub = objectToString(getSourceNode(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getSourceServiceType() != null) {
            sb.append(",");
            size--;
            sb.append("sourceServiceType");
            sb.append("=");
            size -= 18;
            sSub = objectToString(getSourceServiceType(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getTimestamp() != null) {
            sb.append(",");
            size--;
            sb.append("timestamp");
            sb.append("=");
            size -= 10;
            sSub = objectToString(getTimestamp(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getCounter() != null) {
            sb.append(",");
            size--;
            sb.append("counter");
            sb.append("=");
            size -= 8;
            sSub = objectToString(getCounter(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        sb.append(")>");
        size -= 2;
        // The running budget only bounds each value passed to objectToString; this check bounds
        // the whole string, cutting overlong output to initialSize minus three characters plus
        // "...", so the result is then exactly initialSize long.
        if(sb.length() > initialSize) {
            sb.setLength(initialSize - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
