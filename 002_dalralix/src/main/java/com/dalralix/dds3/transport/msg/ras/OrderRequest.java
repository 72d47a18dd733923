/*
 * A message that pairs an action string with another ProtocolMessage and a raw Map of properties.
 * Copying, equality and hashing cover the ProtocolMessage part first and then these three fields
 * in order. The nested message takes part through its own equals, hashCode and toString. toString
 * also appends the inherited text.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Map;

/**
 * Message with the fields its handler, DirectInvocationHandlerOrderRequest, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerOrderRequest.class)
public class OrderRequest extends ProtocolMessage {

    private static final long serialVersionUID = 110000002385282735L;

    private String action;
    private ProtocolMessage message;
    /**
     * Raw Map: nothing here restricts its key or value types.
     */
    private Map properties;

    public OrderRequest() {
    }

    /**
     * The copy shares the nested message and the same Map instance with its source. A put into the
     * map through either object is seen by both.
     */
    public OrderRequest(OrderRequest object) {
        super(object);
        this.action = object.action;
        this.message = object.message;
        this.properties = object.properties;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ProtocolMessage getMessage() {
        return message;
    }

    public void setMessage(ProtocolMessage message) {
        this.message = message;
    }

    public Map getProperties() {
        return properties;
    }

    public void setProperties(Map properties) {
        this.properties = properties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderRequest)) return false;
        if (!super.equals(o)) return false;

        OrderRequest that = (OrderRequest) o;

        if (action != null ? !action.equals(that.action) : that.action != null) return false;
        // Equality recurses into the nested message's own equals.
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        // Map.equals compares entries, so maps of two different Map classes with the same entries
        // count as equal.
        if (properties != null ? !properties.equals(that.properties) : that.properties != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        // Map.hashCode sums its entries' hashes, so changing the map after this object went into a
        // hash-based collection changes its hash there.
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OrderRequest(");
        if (action != null) {
            sb.append("action"); sb.append("="); sb.append(objectToString(action));
        }
        if (message != null) {
            sb.append(","); sb.append("message"); sb.append("="); sb.append(objectToString(message));
        }
        if (properties != null) {
            sb.append(","); sb.append("properties"); sb.append("="); sb.append(objectToString(properties));
        }
        // The inherited text comes last, after a comma, inside the same angle brackets.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
