/*
 * Holds a list of StockInstrument entries as a protocol message, next to the request, user,
 * source, timestamp and counter fields inherited from ProtocolMessage. The copy constructor,
 * equals and hashCode treat the list as part of the message's value, together with whatever the
 * superclass compares. toString renders every non-null field, while toString(int) renders the same
 * fields under a character budget and cuts any overflow with "...".
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.biop.BiopMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerStocksChangedMessage.class)
public class StocksChangedMessage extends ProtocolMessage implements BiopMessage {

    /**
     * Serialization version tag; changing it stops streams written under the old value from
     * deserializing into this class.
     */
    private static final long serialVersionUID = 111000000020168813L;

    /**
     * Starts empty, so the list is null only if setInstruments is given null.
     */
    private List<StockInstrument> instruments = new ArrayList<>();;

    public StocksChangedMessage() {
    }

    /**
     * Shallow copy: the list is new but its StockInstrument elements are shared with the source. A
     * null source list leaves this copy's own empty list in place, so the copy is then not equal
     * to its source.
     */
    public StocksChangedMessage(StocksChangedMessage object) {
        super(object);
        if (object.instruments != null) {
            this.instruments = new ArrayList<StockInstrument>(object.instruments);
        }
    }

    /**
     * Returns the live list, so edits through it change this message's equals, hashCode and text.
     */
    public List<StockInstrument> getInstruments() {
        return instruments;
    }

    /**
     * Keeps the caller's reference as is, null included.
     */
    public void setInstruments(List<StockInstrument> instruments) {
        this.instruments = instruments;
    }

    /**
     * Equal only when the superclass fields match and both lists are null or hold equal elements
     * in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StocksChangedMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        StocksChangedMessage that = (StocksChangedMessage) o;

        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) {
            return false;
        }

        return true;
    }

    /**
     * 31 times the superclass hash plus the list hash, with 0 for a null list, so equal messages
     * hash alike; an empty list hashes to 1, giving 31 * super.hashCode() + 1.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (instruments != null ? instruments.hashCode() : 0);

        return result;
    }

    /**
     * Instruments come first with no leading comma; each inherited field follows with a comma, and
     * null fields are left out.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StocksChangedMessage(");
        if (instruments != null) {
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(instruments));
        }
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
     * Same layout as toString(), but a running budget is reduced by each label and each rendered
     * value, and the rest is passed to objectToString, so later values get less room. A limit of 3
     * or less returns an empty string, leaving no room for "...".
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<StocksChangedMessage(";
        sb.append(str);
        length -= str.length();
        if (instruments != null) {
            sb.append("instruments");
            sb.append("=");
            // 12 is the label plus "=" (11 + 1); later blocks also take one more for the comma.
            length -= 12;
            str = objectToString(instruments, length);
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

        // The hard limit is enforced here: a limit of 40 with 55 characters built keeps 37 and
        // appends "...", giving exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
