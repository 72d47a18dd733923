/*
 * Carries a name and a reload user id on top of the ProtocolMessage fields. Callers create it with
 * a name through the public constructor or copy an existing one. equals, hashCode and the copy
 * constructor each cover both fields and defer to ProtocolMessage for the rest. toString() writes
 * every non-null field. toString(int) writes the same fields against a shrinking character budget
 * and trims the result to the requested length with a "..." marker.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation's value names the handler class for this type; that class must exist under the
 * given name.
 */
@DirectHandler(value = DirectInvocationHandlerAdminMessage.class)
public class AdminMessage
    extends ProtocolMessage
{

    /**
     * Serialization id; changing it makes earlier serialized forms of this class unreadable
     * through Java serialization.
     */
    private static final long serialVersionUID = 110999999771322600L;
    private String name;
    private String reloadUserId;

    /**
     * Sets the name through setName; reloadUserId stays null until setReloadUserId is called.
     */
    public AdminMessage(String name) {
        setName(name);
    }

    /**
     * No-argument constructor that leaves both fields null; being protected, it can only be
     * reached from this package, from subclasses, or through reflection.
     */
    @SuppressWarnings("unused")
    protected AdminMessage() {
    }

    /**
     * Copies the ProtocolMessage state through super(object), then both strings by reference,
     * which is enough because strings are immutable.
     */
    public AdminMessage(AdminMessage object) {
        super(object);
        this.name = object.name;
        this.reloadUserId = object.reloadUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReloadUserId() {
        return reloadUserId;
    }

    public void setReloadUserId(String reloadUserId) {
        this.reloadUserId = reloadUserId;
    }

    @Override
    public boolean equals(Object o) {
        // Identity first, then an instanceof type check, then super.equals for the ProtocolMessage
        // fields, then name and reloadUserId.
        if (this == o) return true;
        if (!(o instanceof AdminMessage)) return false;
        if (!super.equals(o)) return false;

        AdminMessage that = (AdminMessage) o;

        // Null-safe comparison: both null counts as equal; null against a value counts as
        // different.
        if (name != null ? !name.equals(that.name) : that.name != null ) {
            return false;
        }
        if (reloadUserId != null ? !reloadUserId.equals(that.reloadUserId) : that.reloadUserId != null ) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the ProtocolMessage hash and folds in name and then reloadUserId with
        // multiplier 31, using 0 for null, in line with equals.
        int result = super.hashCode();
        result = prime * result +  ((name != null)?name.hashCode():0);
        result = prime * result +  ((reloadUserId != null)?reloadUserId.hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        // Unbounded form: name=value is written for each non-null field, this class's two fields
        // first, then the ProtocolMessage getters.
        StringBuilder sb = new StringBuilder();
        sb.append("<AdminMessage(");
        if (name != null) {
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(name));
        }
        if (reloadUserId != null) {
            sb.append(",");
            sb.append("reloadUserId");
            sb.append("=");
            sb.append(objectToString(reloadUserId));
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

    @Override
    public String toString(int length) {
        // Keeps the caller's limit apart from length, which becomes the budget used up field by
        // field.
        int requiredLength = length;
        // Limits of 3 or less return an empty string, leaving no room for the "..." marker.
        if (length <= 3) {
            return "";
        }
        length = (length + 1);
        StringBuilder sb = new StringBuilder();
        String appendStr = "<AdminMessage(";
        sb.append(appendStr);
        // Takes the 14 characters of "<AdminMessage(" from the budget. For example, toString(20)
        // starts with a budget of 21 and has 7 left after this step.
        length = (length - appendStr.length());
        if (name != null) {
            sb.append("name");
            sb.append("=");
            // 5 is "name="; in the example above, 2 characters of budget are then left for the
            // name's value.
            length = (length - 5);
            appendStr = objectToString(name, length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (reloadUserId != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("reloadUserId");
            sb.append("=");
            // 13 covers "reloadUserId="; one more was taken for the comma just before it.
            length = (length - 13);
            // objectToString gets the remaining budget, which can be zero or negative once earlier
            // values used it up.
            appendStr = objectToString(reloadUserId, length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("synchRequestId");
            sb.append("=");
            length = (length - 15);
            appendStr = objectToString(getSynchRequestId(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getUserId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("userId");
            sb.append("=");
            length = (length - 7);
            appendStr = objectToString(getUserId(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("requestId");
            sb.append("=");
            length = (length - 10);
            appendStr = objectToString(getRequestId(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("accountLoginId");
            sb.append("=");
            length = (length - 15);
            appendStr = objectToString(getAccountLoginId(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceNode");
            sb.append("=");
            length = (length - 11);
            appendStr = objectToString(getSourceNode(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceServiceType");
            sb.append("=");
            length = (length - 18);
            appendStr = objectToString(getSourceServiceType(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("timestamp");
            sb.append("=");
            length = (length - 10);
            appendStr = objectToString(getTimestamp(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getCounter() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("counter");
            sb.append("=");
            length = (length - 8);
            appendStr = objectToString(getCounter(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        sb.append(")>");
        length = (length - 2);
        // Uses the real builder length: with toString(20), any longer result becomes its first 17
        // characters plus "...", exactly 20 in total.
        if (sb.length() > requiredLength) {
            sb.setLength((requiredLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
