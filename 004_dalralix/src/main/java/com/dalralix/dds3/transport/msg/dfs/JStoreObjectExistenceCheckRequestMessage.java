/*
 * Carries a request asking whether a stored object exists, identified by a Long id and a
 * JStoreObjectType, on top of the common request fields inherited from
 * AbstractStorageRequestMessage. The two own fields are filled through plain setters or copied by
 * the copy constructor. equals and hashCode combine them with the inherited state, so messages
 * that are equal also hash alike. toString lists every non-null field, own fields first and then
 * the inherited ones in a fixed order, while toString(int) builds the same text against a
 * character budget and cuts the result to fit it.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerJStoreObjectExistenceCheckRequestMessage.class)
public class JStoreObjectExistenceCheckRequestMessage extends AbstractStorageRequestMessage {
    /**
     * Fixes the serialized form's version; changing the number makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 111000001977973143L;

    /**
     * May be null; a null id is left out of both toString forms and is equal only to another null
     * id.
     */
    private Long jstoreObjectId;
    private JStoreObjectType jstoreObjectType;

    public JStoreObjectExistenceCheckRequestMessage() {
    }

    /**
     * Copies the inherited state through super and then the two own fields; both are immutable
     * types (Long and an enum constant), so sharing the references ties the copy to no mutable
     * state of the original.
     */
    public JStoreObjectExistenceCheckRequestMessage(JStoreObjectExistenceCheckRequestMessage object) {
        super(object);

        this.jstoreObjectId = object.jstoreObjectId;
        this.jstoreObjectType = object.jstoreObjectType;
    }

    public Long getJstoreObjectId() {
        return jstoreObjectId;
    }

    public void setJstoreObjectId(Long jstoreObjectId) {
        this.jstoreObjectId = jstoreObjectId;
    }

    public JStoreObjectType getJstoreObjectType() {
        return jstoreObjectType;
    }

    public void setJstoreObjectType(JStoreObjectType jstoreObjectType) {
        this.jstoreObjectType = jstoreObjectType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test lets a subclass instance compare equal to this one if every compared
        // field matches.
        if (!(o instanceof JStoreObjectExistenceCheckRequestMessage)) return false;
        // Inherited fields are compared first, so two messages with the same id and type but
        // different common fields are still unequal.
        if (!super.equals(o)) return false;

        JStoreObjectExistenceCheckRequestMessage that = (JStoreObjectExistenceCheckRequestMessage) o;

        // Null-safe comparison: a null field matches only a null field, and a non-null one uses
        // Long.equals.
        if (jstoreObjectId != null ? !jstoreObjectId.equals(that.jstoreObjectId) : that.jstoreObjectId != null)
            return false;
        if (jstoreObjectType != null ? !jstoreObjectType.equals(that.jstoreObjectType) : that.jstoreObjectType != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the inherited hash and folds in each own field with the factor 31, using 0
        // for null, so it matches equals field for field.
        int result = super.hashCode();
        result = prime * result + (jstoreObjectId != null ? jstoreObjectId.hashCode() : 0);
        result = prime * result + (jstoreObjectType != null ? jstoreObjectType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<JStoreObjectExistenceCheckRequestMessage(");
        // Only non-null fields are written, so an unset field is absent from the text rather than
        // shown as null.
        if (jstoreObjectId != null) {
            sb.append("jstoreObjectId").append("=").append(objectToString(jstoreObjectId));
        }
        if (jstoreObjectType != null) {
            sb.append(",").append("jstoreObjectType").append("=").append(objectToString(jstoreObjectType));
        }
        // Inherited fields are read through their getters and follow the own fields in a fixed
        // order.
        if (getWlEnvironmentKey() != null) {
            sb.append(",").append("wlEnvironmentKey").append("=").append(objectToString(getWlEnvironmentKey()));
        }
        if (getClientVersion() != null) {
            sb.append(",").append("clientVersion").append("=").append(objectToString(getClientVersion()));
        }
        if (getUserName() != null) {
            sb.append(",").append("userName").append("=").append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() while tracking a remaining-character budget, handing each
     * value the budget left so far, and returns at most length characters.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less leaves no room for anything beyond the "..." marker, so an empty
        // string is returned.
        if (length <= 3) {
            return "";
        }

        // The running budget starts one above the limit; the final cut below uses originalLength,
        // so this extra unit only changes the budget handed to objectToString.
        length++;
        StringBuilder sb = new StringBuilder();
        String str;

        str = "<JStoreObjectExistenceCheckRequestMessage(";
        sb.append(str);
        length -= str.length();

        if (jstoreObjectId != null) {
            sb.append("jstoreObjectId").append("=");
            // 15 is the length of "jstoreObjectId="; as the first field it has no leading comma,
            // so nothing else is subtracted.
            length -= 15;
            // The value is rendered against the budget still left, and its actual length is then
            // taken off that budget.
            length -= (str = objectToString(jstoreObjectId, length)).length();
            sb.append(str);
        }
        if (jstoreObjectType != null) {
            sb.append(",").append("jstoreObjectType").append("=");
            // The decrement accounts for the comma and the 17 for "jstoreObjectType="; each later
            // field follows the same pattern with its own label length.
            length--;
            length -= 17;
            length -= (str = objectToString(jstoreObjectType, length)).length();
            sb.append(str);
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",").append("wlEnvironmentKey").append("=");
            length--;
            length -= 17;
            length -= (str = objectToString(getWlEnvironmentKey(), length)).length();
            sb.append(str);
        }
        if (getClientVersion() != null) {
            sb.append(",").append("clientVersion").append("=");
            length--;
            length -= 14;
            length -= (str = objectToString(getClientVersion(), length)).length();
            sb.append(str);
        }
        if (getUserName() != null) {
            sb.append(",").append("userName").append("=");
            length--;
            length -= 9;
            length -= (str = objectToString(getUserName(), length)).length();
            sb.append(str);
        }
        if (getSessionId() != null) {
            sb.append(",").append("sessionId").append("=");
            length--;
            length -= 10;
            length -= (str = objectToString(getSessionId(), length)).length();
            sb.append(str);
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=");
            length--;
            length -= 15;
            length -= (str = objectToString(getSynchRequestId(), length)).length();
            sb.append(str);
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=");
            length--;
            length -= 7;
            length -= (str = objectToString(getUserId(), length)).length();
            sb.append(str);
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=");
            length--;
            length -= 10;
            length -= (str = objectToString(getRequestId(), length)).length();
            sb.append(str);
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=");
            length--;
            length -= 15;
            length -= (str = objectToString(getAccountLoginId(), length)).length();
            sb.append(str);
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=");
            length--;
            length -= 11;
            length -= (str = objectToString(getSourceNode(), length)).length();
            sb.append(str);
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=");
            length--;
            length -= 18;
            length -= (str = objectToString(getSourceServiceType(), length)).length();
            sb.append(str);
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=");
            length--;
            length -= 10;
            length -= (str = objectToString(getTimestamp(), length)).length();
            sb.append(str);
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=");
            length--;
            length -= 8;
            length -= (str = objectToString(getCounter(), length)).length();
            sb.append(str);
        }
        sb.append(")>");
        length -= 2;

        // If the text is longer than the limit, it is cut to limit minus 3 and "..." is appended,
        // so the result is exactly the limit; with a limit of 20 the 42-character prefix alone
        // overflows, giving its first 17 characters plus "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
