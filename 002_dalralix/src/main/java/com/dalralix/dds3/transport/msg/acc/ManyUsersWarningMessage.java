/*
 * Carries a list of user id strings as a protocol message, alongside the request, routing,
 * timestamp and counter values read through inherited getters. It names
 * DirectInvocationHandlerManyUsersWarningMessage in its DirectHandler annotation. The copy
 * constructor gives the copy its own list, and equals and hashCode add the list to the superclass
 * comparison. Both toString methods write the list and then each non-null inherited value, the
 * second one within a caller-given character limit.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerManyUsersWarningMessage.class)
public class ManyUsersWarningMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999705242689L;

    /**
     * Starts as an empty list, but setUserIdList accepts null, so every other member checks for
     * null before using it.
     */
    private List<String> userIdList = new ArrayList<String>();

    public ManyUsersWarningMessage() {
    }

    /**
     * Copies into a new ArrayList so that adding or removing ids on either message later leaves
     * the other unchanged; the strings themselves are shared, which is harmless because they are
     * immutable. A null source list leaves this copy holding the empty list from the field
     * initializer.
     */
    public ManyUsersWarningMessage(ManyUsersWarningMessage object) {
        super(object);
        if (object.userIdList != null) {
            this.userIdList = new ArrayList<String>(object.userIdList);
        }
    }

    /**
     * Returns the live list rather than a copy, so callers that add ids change this message
     * directly.
     */
    public List<String> getUserIdList() {
        return this.userIdList;
    }

    /**
     * Keeps the caller's list by reference, so later changes by the caller show up here; null is
     * accepted.
     */
    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }


    /**
     * Equal only when the superclass check passes and both lists hold equal ids in the same order,
     * or both lists are null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ManyUsersWarningMessage)) return false;
        if (!super.equals(o)) return false;

        ManyUsersWarningMessage that = (ManyUsersWarningMessage) o;

        if (userIdList != null ? !userIdList.equals(that.userIdList) : that.userIdList != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (userIdList != null ? userIdList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ManyUsersWarningMessage(");
        if (userIdList != null) {
            sb.append("userIdList");
            sb.append("=");
            sb.append(objectToString(userIdList));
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
     * Writes the same text as toString() while tracking a budget that starts one above the limit.
     * Each value is handed to objectToString with whatever remains of that budget.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) return "";
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<ManyUsersWarningMessage(";
        sb.append(str);
        // For a limit of 40, the budget becomes 41, the 25-character prefix leaves 16, and the 11
        // characters of "userIdList=" leave 5 for rendering the list.
        length -= str.length();
        if (userIdList != null) {
            sb.append("userIdList");
            sb.append("=");
            // Each constant is the length of a field name plus "=", such as 15 for
            // "synchRequestId="; the comma is taken off by the decrement just before it, so
            // renaming a field means changing its constant too.
            length -= 11;
            str = objectToString(userIdList, length);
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
        // Only this check bounds the output; the running budget just limits what each value is
        // offered. A 60-character result with a limit of 40 is cut to 37 characters, and "..." is
        // added to return exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
