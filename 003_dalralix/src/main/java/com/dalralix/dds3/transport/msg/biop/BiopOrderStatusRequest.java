/*
 * Request message that carries a list of order id strings in addition to everything inherited from
 * BiopClientRequest. The list starts as an empty ArrayList. The list-taking constructor and the
 * setter store the caller's list itself, while the copy constructor builds a new ArrayList from
 * the source's list. Equality and hashing add the list, compared element by element in order, to
 * the parent's result. Both renderings put orderIds first and then the inherited fields, and the
 * length-limited rendering charges every appended segment against a character budget before
 * trimming to the requested length.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerBiopOrderStatusRequest.class)
public class BiopOrderStatusRequest
    extends BiopClientRequest
    {


    private static final long serialVersionUID = 111000001813210935L;

    /**
     * Defaults to an empty list, so a request built without ids renders and compares as having
     * none; setOrderIds can still replace it with null, and equals, hashCode and both renderings
     * handle null.
     */
    private List<String> orderIds = new ArrayList<String>();

    /**
     * Stores the given list by reference, so later changes to the caller's list show up in this
     * request and in its equals and hashCode.
     */
    public BiopOrderStatusRequest(List<String> orderIds) {
        super();
        setOrderIds(orderIds);
    }


    /**
     * Leaves orderIds as the empty default list; the parent no-arg constructor runs implicitly.
     */
    protected BiopOrderStatusRequest() {
    }


    /**
     * The ids go into a new ArrayList, so later edits to either request's list do not affect the
     * other, though the strings and platformInfo are shared; a null list in the source leaves this
     * copy with the empty default.
     */
    public BiopOrderStatusRequest(BiopOrderStatusRequest object) {
        super(object);
        if (object.orderIds != null) {
            this.orderIds = new ArrayList<String>(object.orderIds);
        }
    }


    /**
     * Returns the live list, not a copy; adding or removing ids changes this request's equality
     * and hash.
     */
    public List<String> getOrderIds() {
        return orderIds;
    }


    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BiopOrderStatusRequest)) return false;
        if (!super.equals(o)) return false;

        BiopOrderStatusRequest that = (BiopOrderStatusRequest) o;

        // List equality is order-sensitive, so ["a","b"] and ["b","a"] make different requests; a
        // null list equals only another null list, not an empty one.
        if (orderIds != null ? !orderIds.equals(that.orderIds) : that.orderIds != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // A null list adds 0; otherwise the list's own hash, which depends on element order, is
        // folded in with the 31 multiplier.
        _result = 31 * _result + (orderIds != null ? orderIds.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BiopOrderStatusRequest(");
        // orderIds leads and is the only field without a leading comma; the inherited fields
        // follow in the parent's order.
        if (orderIds != null) {
            sb.append("orderIds");
            sb.append("=");
            sb.append(objectToString(orderIds));
        }
        if (getPlatformInfo() != null) {
            sb.append(",");
            sb.append("platformInfo");
            sb.append("=");
            sb.append(objectToString(getPlatformInfo()));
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

        sb.append(")>");

        return sb.toString();
    }

    @Override
    public  String toString(int length) {
        final int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length  += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<BiopOrderStatusRequest(";
        sb.append(str);
        // The 24-character prefix is charged here; with a limit of 80 the budget is 80 + 1 - 24 =
        // 57.
        length  -= str.length();
        if (orderIds != null) {
            sb.append("orderIds");
            sb.append("=");
            // 9 covers "orderIds=", leaving 48 in the example for the list's rendering, whose
            // returned length is subtracted next.
            length  -= 9;
            str =  objectToString(orderIds, length);
            sb.append(str);
            length  -= str.length();
        }
        if (getPlatformInfo() != null) {
            sb.append(",");
            // From here on, each field also pays 1 for its comma before the name and '=' cost.
            length  -= 1;
            sb.append("platformInfo");
            sb.append("=");
            length  -= 13;
            str =  objectToString(getPlatformInfo(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length  -= 15;
            str =  objectToString(getSynchRequestId(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("userId");
            sb.append("=");
            length  -= 7;
            str =  objectToString(getUserId(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("requestId");
            sb.append("=");
            length  -= 10;
            str =  objectToString(getRequestId(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length  -= 15;
            str =  objectToString(getAccountLoginId(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length  -= 11;
            str =  objectToString(getSourceNode(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length  -= 18;
            str =  objectToString(getSourceServiceType(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("timestamp");
            sb.append("=");
            length  -= 10;
            str =  objectToString(getTimestamp(), length);
            sb.append(str);
            length  -= str.length();
        }

        sb.append(")>");
        length  -= 2;

        // The built text, not the budget, decides truncation: a 120-character result for a limit
        // of 80 becomes its first 77 characters plus "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }



}
