/*
 * A message holding an instrument string, a type string and a raw Map of data. The copy
 * constructor, equals, hashCode and toString each handle the ProtocolMessage part and then these
 * three fields in the same order. toString also appends the inherited text at the end.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Map;

/**
 * Message with the fields its handler, DirectInvocationHandlerMarketSignalMatchedMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerMarketSignalMatchedMessage.class)
public class MarketSignalMatchedMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110000002092557206L;

    private String instrument;
    private String type;
    /**
     * Raw Map with no declared key or value type.
     */
    private Map data;

    public MarketSignalMatchedMessage() {
    }

    /**
     * Copies references, so the copy and its source share one data Map, and changes to it show
     * through both.
     */
    public MarketSignalMatchedMessage(MarketSignalMatchedMessage object) {
        super(object);
        this.instrument = object.instrument;
        this.type = object.type;
        this.data = object.data;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map getData() {
        return data;
    }

    public void setData(Map data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MarketSignalMatchedMessage)) return false;
        if (!super.equals(o)) return false;

        MarketSignalMatchedMessage that = (MarketSignalMatchedMessage) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        // Map.equals compares entries, not the map class or instance.
        if (data != null ? !data.equals(that.data) : that.data != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        // Because the data map's hash sums its entries, mutating the map after hashing this
        // message changes its hash.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MarketSignalMatchedMessage(");
        if (instrument != null) {
            sb.append("instrument"); sb.append("="); sb.append(objectToString(instrument));
        }
        if (type != null) {
            sb.append(","); sb.append("type"); sb.append("="); sb.append(objectToString(type));
        }
        if (data != null) {
            sb.append(","); sb.append("data"); sb.append("="); sb.append(objectToString(data));
        }
        // Unlike OrderData, the inherited toString is nested at the end after a comma.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
