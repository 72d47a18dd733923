/*
 * Holds a list of order id strings inside a ProtocolMessage that also implements BiopMessage, and
 * adds a copy constructor, value equality and two text forms. equals and hashCode both combine the
 * superclass state with the orderIds list, so they agree with each other. toString writes orderIds
 * and then every inherited field that is non-null. toString(int) builds the same text while
 * handing objectToString a shrinking length budget for each value, then trims the whole result to
 * the given limit.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.biop.BiopMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerBiOrderCloseRequest.class)
public class BiOrderCloseRequest extends ProtocolMessage implements BiopMessage {

    private static final long serialVersionUID = 110999998885088897L;
    /**
     * Starts as an empty mutable list. Both the list constructor and setOrderIds replace it with
     * the caller's reference, which may be null.
     */
    private List<String> orderIds = new ArrayList<String>();

    /**
     * Stores the given list itself, not a copy. Later changes the caller makes to that list show
     * up in this message's equals, hashCode and text.
     */
    public BiOrderCloseRequest(List<String> orderIds) {
        setOrderIds(orderIds);
    }

    /**
     * Leaves orderIds as the empty list from its initializer, and the inherited fields as the
     * superclass no-argument constructor sets them.
     */
    protected BiOrderCloseRequest() {
    }

    /**
     * Inherited state is copied by the superclass copy constructor. The ids then go into a new
     * ArrayList, so adding to or removing from either message's list does not touch the other; the
     * String elements are shared. When the source list is null, the copy keeps its own empty list.
     */
    public BiOrderCloseRequest (BiOrderCloseRequest object) {
        super(object);
        if (object.orderIds != null) {
            this.orderIds = new ArrayList<String>(object.orderIds);
        }
    }

    public List<String> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }


    /**
     * Uses instanceof, so an instance of a subclass can compare equal. Inherited fields are
     * checked by the superclass first. List equality depends on order: [a, b] and [b, a] differ.
     * Two null lists count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BiOrderCloseRequest)) return false;
        if (!super.equals(o)) return false;

        BiOrderCloseRequest that = (BiOrderCloseRequest) o;

        if (this.orderIds != null) {
            if (!this.orderIds.equals(that.orderIds)) return false;
        } else if (that.orderIds != null) return false;
        return true;
    }

    /**
     * Folds the list hash into the superclass hash with prime 31. A null list adds 0, which
     * matches equals treating two null lists as equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (orderIds != null ? orderIds.hashCode() : 0);
        return result;
    }



    /**
     * Only non-null values are written. orderIds comes first with no comma before it; each later
     * field is preceded by a comma.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<BiOrderCloseRequest(");

        if (orderIds != null) {
            sb.append("orderIds");
            sb.append("=");
            sb.append(objectToString(orderIds));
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
     * Any limit of 3 or less gives the empty string. This guard also keeps the later
     * setLength(maxLengthOriginal - 3) from receiving a negative length, which StringBuilder would
     * reject.
     */
    @Override
    public String toString(int maxLength) {

        int maxLengthOriginal = maxLength;
        if(maxLength <= 3){
            return "";
        }

        // From here maxLength is a running budget that starts one above the limit. Each step
        // subtracts the characters it appends, so each objectToString call receives what is left
        // after the text already written.
        maxLength = maxLength + 1;
        final StringBuilder sb = new StringBuilder();
        String str = "<BiOrderCloseRequest(";
        sb.append(str);
        maxLength -= str.length();

        if (orderIds != null) {
            sb.append("orderIds");
            sb.append("=");

            // 9 is the length of "orderIds=", appended just above.
            maxLength -= 9;
            str = objectToString(orderIds,maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            // One for the comma. Each field after orderIds subtracts its comma and then the length
            // of its name plus "=", here 15 for "synchRequestId=".
            maxLength -= 1;

            sb.append("synchRequestId");
            sb.append("=");

            maxLength -= 15;
            str = objectToString(getSynchRequestId(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("userId");
            sb.append("=");

            maxLength -= 7;
            str = objectToString(getUserId(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("requestId");
            sb.append("=");

            maxLength -= 10;
            str = objectToString(getRequestId(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("accountLoginId");
            sb.append("=");

            maxLength -= 15;
            str = objectToString(getAccountLoginId(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("sourceNode");
            sb.append("=");

            maxLength -= 11;
            str = objectToString(getSourceNode(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("sourceServiceType");
            sb.append("=");

            maxLength -= 18;
            str = objectToString(getSourceServiceType(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("timestamp");
            sb.append("=");

            maxLength -= 10;
            str = objectToString(getTimestamp(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("counter");
            sb.append("=");

            maxLength -= 8;
            str = objectToString(getCounter(),maxLength);
            sb.append(str);
            maxLength -= str.length();
        }

        sb.append(")>");
        maxLength -= 2;

        String output = sb.toString();
        // The final cut does not rely on the budget. Text longer than the limit is cut to limit
        // minus 3 and "..." is appended, so the result is exactly the limit. Example: a limit of
        // 20 and a 45-character text give the first 17 characters plus "...", 20 in all.
        if(output.length() > maxLengthOriginal){
            sb.setLength(maxLengthOriginal-3);
            sb.append("...");
        }

        return sb.toString();
    }
}
