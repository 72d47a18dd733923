/*
 * A protocol message that carries an action string and a list of nested ProtocolMessage responses,
 * along with the inherited request metadata. Each constructor starts from an empty list, which the
 * copy constructor replaces with a copy of the source's list when that list is non-null. equals
 * and hashCode compare the action and the list contents on top of the superclass state. toString
 * and toString(int) print the non-null fields in a fixed order, and the bounded form never returns
 * more than the requested number of characters.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerOrderResponse.class)
public class OrderResponse extends ProtocolMessage {
    private static final long serialVersionUID = 111000000461085823L;
    private String action;
    /**
     * Initialized to an empty list so a response built with any constructor has somewhere to add
     * entries; a caller can still store null through setListResponse.
     */
    private List<ProtocolMessage> listResponse = new ArrayList<ProtocolMessage>();

    /**
     * Goes through the setter; the list stays the empty initial one.
     */
    public OrderResponse(String action) {
        this.setAction(action);
    }

    protected OrderResponse() {
    }

    /**
     * The list is a new ArrayList holding the same element objects. Adding or removing entries on
     * one message therefore does not affect the other, but changes made inside a shared nested
     * message do. If the source list is null, the copy keeps its own empty list rather than null.
     */
    public OrderResponse(OrderResponse object) {
        super(object);
        this.action = object.action;
        if (object.listResponse != null) {
            this.listResponse = new ArrayList<ProtocolMessage>(object.listResponse);
        }
    }

    public void setAction(final String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    /**
     * Stores the caller's list itself, not a copy, and accepts null; later changes to that list
     * are seen by this message.
     */
    public void setListResponse(List<ProtocolMessage> listResponse) {
        this.listResponse = listResponse;
    }

    /**
     * Returns the live list, so callers can add responses in place.
     */
    public List<ProtocolMessage> getListResponse() {
        return listResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderResponse)) return false;
        if (!super.equals(o)) return false;

        OrderResponse that = (OrderResponse) o;

        if (this.action != null ? !this.action.equals(that.action) : that.action != null) return false;
        // List.equals compares element by element in order, so the same responses in a different
        // order make two messages unequal.
        if (this.listResponse != null ? !this.listResponse.equals(that.listResponse) : that.listResponse != null) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.action != null ? this.action.hashCode() : 0);
        // The list hash is computed from its elements, so adding to the list after the message is
        // placed in a hash-based collection changes its hash.
        result = prime * result + (this.listResponse != null ? this.listResponse.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("OrderResponse");
        sb.append("(");

        if (this.action != null) {
            sb.append("action");
            sb.append("=");
            sb.append(objectToString(this.action));
        }

        if (this.listResponse != null) {
            sb.append(",");
            sb.append("listResponse");
            sb.append("=");
            // The whole list goes through the inherited objectToString in a single call.
            sb.append(objectToString(this.listResponse));
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }

        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }

        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        String str;
        // A budget of three or less cannot hold the "..." marker, so an empty string is returned.
        if (length <= 3) {
            return "";
        }
        ++length; // to count last shift in trim

        StringBuilder sb = new StringBuilder();

        str = "<OrderResponse(";
        sb.append(str);
        // "<OrderResponse(" is 15 characters.
        length -= str.length();

        if (this.action != null) {
            sb.append("action");
            sb.append("=");
            // 7 is the length of "action="; the list block also removes 1 for its comma and 13 for
            // "listResponse=".
            length -= 7;
            str = objectToString(this.action, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.listResponse != null) {
            sb.append(",");
            --length;
            sb.append("listResponse");
            sb.append("=");
            length -= 13;
            // The list gets only what is left after the header and the action text. Example: a
            // budget of 60 and an action rendered as 10 characters leave 61-15-7-10-1-13 = 15.
            str = objectToString(this.listResponse, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getUserId() != null) {
            sb.append(",");
            --length;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            --length;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            --length;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            --length;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            --length;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getCounter() != null) {
            sb.append(",");
            --length;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2; // ")>".length

        // Overflowing text is cut to the original budget minus 3 and ends with "...", so the
        // result is then exactly as long as the budget.
        if (sb.length() > originalLength) { // too long
            sb.setLength(originalLength - 3); // leave room for three dots
            sb.append("...");
        }
        return sb.toString();
    }
}
