/*
 * Carries one request to change notification subscriptions: a list of SubscriptionData entries to
 * add and a list to remove, on top of the fields of SessionProtocolMessage. Both lists start empty
 * and are plain mutable ArrayLists that the getters expose directly, so callers can fill them in
 * place or replace them. equals and hashCode combine the parent's result with the two lists, whose
 * own equals and hashCode depend on element order. The two toString forms print the lists and then
 * the inherited fields; the second cuts the text to a character limit.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerSubscriptionOperationRequest.class)
public class SubscriptionOperationRequest extends com.dalralix.dds4.transport.msg.system.SessionProtocolMessage implements SMSServerAware, NotificationAPIMessage {

    /**
     * Fixed serialization id; a stream written with a different id is rejected when read back.
     */
    private static final long serialVersionUID = 110999999672697984L;

    /**
     * The lists start empty so a new request can be filled with getToAdd().add(...) without a null
     * check, though the setters can still replace them with null.
     */
    private java.util.List<SubscriptionData> toAdd = new java.util.ArrayList<SubscriptionData>();
    private java.util.List<SubscriptionData> toRemove = new java.util.ArrayList<SubscriptionData>();

    /**
     * Both lists stay at their initial empty state, not null.
     */
    public SubscriptionOperationRequest() {
    }

    public SubscriptionOperationRequest(SubscriptionOperationRequest object) {
        // super(object) returns before the field initialisers run, so both lists are already fresh
        // empty ArrayLists when the checks below execute. Each non-null source list is copied into
        // a new ArrayList. The copy owns its lists, so adding or removing entries on one request
        // leaves the other untouched, but the SubscriptionData elements are shared and a setter
        // call on an element shows through both.
        super(object);
        // A null source list is skipped, so the copy keeps an empty list where the source held
        // null. The two requests then compare unequal.
        if (object.toAdd != null) {
            this.toAdd = new java.util.ArrayList<SubscriptionData>(object.toAdd);
        }
        if (object.toRemove != null) {
            this.toRemove = new java.util.ArrayList<SubscriptionData>(object.toRemove);
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it alter this request's equals and
     * hashCode results.
     */
    public java.util.List<SubscriptionData> getToAdd() {
        return this.toAdd;
    }

    /**
     * Stores the given list as is. null is accepted and is then treated by equals, hashCode and
     * toString as a value of its own.
     */
    public void setToAdd(java.util.List<SubscriptionData> toAdd) {
        this.toAdd = toAdd;
    }

    public java.util.List<SubscriptionData> getToRemove() {
        return this.toRemove;
    }

    public void setToRemove(java.util.List<SubscriptionData> toRemove) {
        this.toRemove = toRemove;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SubscriptionOperationRequest))
            return false;
        if (!super.equals(o))
            return false;

        SubscriptionOperationRequest that = (SubscriptionOperationRequest)o;

        if (toAdd != null ? !toAdd.equals(that.toAdd) : that.toAdd != null)
            return false;
        if (toRemove != null ? !toRemove.equals(that.toRemove) : that.toRemove != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // List.hashCode also depends on element order, which keeps it consistent with equals. An
        // empty list contributes 1 and a null list 0, matching equals treating the two as
        // different.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.toAdd != null) ?
                this.toAdd.hashCode() : 0);
        result = prime * result + ((this.toRemove != null) ?
                this.toRemove.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("SubscriptionOperationRequest").append("(");

        {
            Object fieldValue = this.toAdd;
            if (fieldValue != null) {
                // toAdd carries no leading comma, so a null toAdd makes the list start with one,
                // as in <SubscriptionOperationRequest(,toRemove=[...])>.
                sb.append("toAdd").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.toRemove;
            if (fieldValue != null) {
                sb.append(",").append("toRemove").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getSessionId();
            if (fieldValue != null) {
                sb.append(",").append("sessionId").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getSynchRequestId();
            if (fieldValue != null) {
                sb.append(",").append("synchRequestId").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getUserId();
            if (fieldValue != null) {
                sb.append(",").append("userId").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getRequestId();
            if (fieldValue != null) {
                sb.append(",").append("requestId").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getAccountLoginId();
            if (fieldValue != null) {
                sb.append(",").append("accountLoginId").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getSourceNode();
            if (fieldValue != null) {
                sb.append(",").append("sourceNode").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getSourceServiceType();
            if (fieldValue != null) {
                sb.append(",").append("sourceServiceType").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getTimestamp();
            if (fieldValue != null) {
                sb.append(",").append("timestamp").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getCounter();
            if (fieldValue != null) {
                sb.append(",").append("counter").append("=").append(objectToString(fieldValue));
            }
        }
        sb.append(")").append(">");

        return sb.toString();
    }

    /**
     * Uses the same budgeting as toString(), limited to length characters. The header here is 30
     * characters, so a limit of 40 leaves 41 - 30 = 11, and after "toAdd=" is charged, 5 remain
     * for the toAdd text.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string, which also keeps the final setLength
        // argument from going negative.
        if (length <= 3) {
            return "";
        }

        length += 1;

        StringBuilder sb = new StringBuilder();
        String str = "<SubscriptionOperationRequest(";
        sb.append(str);
        length -= str.length();

        {
            Object fieldValue = this.toAdd;
            if (fieldValue != null) {
                String fieldName = "toAdd";
                sb.append(fieldName).append("=");
                length -= fieldName.length() + 1;
                // The whole toAdd list is offered only the budget left; how a list is shortened to
                // fit is up to objectToString.
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.toRemove;
            if (fieldValue != null) {
                String fieldName = "toRemove";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                // Charging the returned length, not the room offered, lets later fields use
                // whatever an earlier list did not need.
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getSessionId();
            if (fieldValue != null) {
                String fieldName = "sessionId";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getSynchRequestId();
            if (fieldValue != null) {
                String fieldName = "synchRequestId";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getUserId();
            if (fieldValue != null) {
                String fieldName = "userId";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getRequestId();
            if (fieldValue != null) {
                String fieldName = "requestId";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getAccountLoginId();
            if (fieldValue != null) {
                String fieldName = "accountLoginId";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getSourceNode();
            if (fieldValue != null) {
                String fieldName = "sourceNode";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getSourceServiceType();
            if (fieldValue != null) {
                String fieldName = "sourceServiceType";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getTimestamp();
            if (fieldValue != null) {
                String fieldName = "timestamp";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getCounter();
            if (fieldValue != null) {
                String fieldName = "counter";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        sb.append(")").append(">");

        length -= 2;

        // The result never exceeds the limit: longer text is cut to limit minus 3 and "..." is
        // added. For example, a limit of 20 gives <SubscriptionOper...
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
