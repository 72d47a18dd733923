/*
 * Request message that adds three nullable values, schemaName, wlEnvironmentKey and a Long
 * clientVersion, to the state it inherits from AbstractDFSMessage. Instances are filled through
 * the setters or duplicated with the copy constructor. equals and hashCode check the superclass
 * first and then the three fields, with null matching only null. Both toString forms list the
 * three fields, then userName and eight more inherited values read through getters, skipping any
 * that are null. The bounded form charges each piece against a character budget and cuts the
 * result to the requested length with "..." at the end.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerAbstractStorageRequestMessage.class)
public class AbstractStorageRequestMessage extends AbstractDFSMessage {

    /**
     * If instances are written with Java serialization, the reading side must have this same value
     * or it rejects the stream.
     */
    private static final long serialVersionUID = 110999998213971182L;

    /**
     * All three fields may be null. A null field is left out of both toString forms and adds 0 to
     * hashCode.
     */
    private String schemaName;
    private String wlEnvironmentKey;
    private Long clientVersion;

    /**
     * No-arg constructor.
     *
     */
    public AbstractStorageRequestMessage() {
        super();
    }

    /**
     * Copy constructor.
     *
     */
    public AbstractStorageRequestMessage(AbstractStorageRequestMessage object) {
        // The superclass copies its own state first, then the three references are assigned.
        // String and Long are immutable, so the copy and the source share nothing mutable through
        // these fields.
        super(object);
        this.schemaName = object.schemaName;
        this.wlEnvironmentKey = object.wlEnvironmentKey;
        this.clientVersion = object.clientVersion;
    }
    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public String getWlEnvironmentKey() {
        return wlEnvironmentKey;
    }

    public void setWlEnvironmentKey(String wlEnvironmentKey) {
        this.wlEnvironmentKey = wlEnvironmentKey;
    }

    public Long getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(Long clientVersion) {
        this.clientVersion = clientVersion;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Subclass instances pass this test, and null fails it because instanceof is false for
        // null.
        if (!(o instanceof AbstractStorageRequestMessage)) return false;
        // A mismatch in inherited state makes the objects unequal before any own field is looked
        // at.
        if (!super.equals(o)) return false;

        final AbstractStorageRequestMessage that = (AbstractStorageRequestMessage) o;

        // Null-safe comparison: two nulls match, a null against a value does not, and otherwise
        // String or Long equals decides.
        if (schemaName != null ? !schemaName.equals(that.schemaName) : that.schemaName != null)
            return false;
        if (wlEnvironmentKey != null ? !wlEnvironmentKey.equals(that.wlEnvironmentKey) : that.wlEnvironmentKey != null)
            return false;
        if (clientVersion != null ? !clientVersion.equals(that.clientVersion) : that.clientVersion != null)
            return false;

        return true;
    }

    public int hashCode() {
        // Folds the fields into the superclass hash with the multiplier 31, so objects that are
        // equal under equals hash alike. Example: with only clientVersion = 7L set and a
        // superclass hash h, the two null fields each just multiply by 31, giving 31^3 * h + 7 in
        // wrapping int arithmetic.
        int _result = super.hashCode();
        _result = 31 * _result + (schemaName != null ? schemaName.hashCode() : 0);
        _result = 31 * _result + (wlEnvironmentKey != null ? wlEnvironmentKey.hashCode() : 0);
        _result = 31 * _result + (clientVersion != null ? clientVersion.hashCode() : 0);
        return _result;
    }

    /**
     * Returns a string representation of the class.
     *
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AbstractStorageRequestMessage(");
        // Fixed order: schemaName, wlEnvironmentKey, clientVersion, then the inherited values.
        // Only schemaName is written without a leading comma.
        if (schemaName != null) {
            sb.append("schemaName");
            sb.append("=");
            sb.append(objectToString(this.schemaName));
        }
        if (wlEnvironmentKey != null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(this.wlEnvironmentKey));
        }
        if (clientVersion != null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(this.clientVersion));
        }

        // userName and the values after it come from inherited getters, not from fields of this
        // class. They are skipped when null.
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(this.getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns a truncated string representation of the class.
     *
     */
    public String toString(int length) {
        // The requested limit is kept here because length is used up below as a running budget.
        int originalLength = length;
        // Limits of 3 or less return an empty string, which keeps originalLength - 3 in the final
        // cut at 1 or more. Larger limits start the budget one above the request.
        if (length <= 3) return "";
        else length++;
        StringBuilder sb = new StringBuilder();
        String str = "<AbstractStorageRequestMessage(";
        sb.append(str);
        // The prefix is 31 characters long, so a limit of 100 leaves 101 - 31 = 70 for the fields.
        length -= str.length();
        if (schemaName != null) {
            sb.append("schemaName");
            sb.append("=");
            // 11 pays for "schemaName=". Each later field pays for its label, its equals sign and
            // one more for its leading comma.
            length -= 11;
            // Whatever budget remains is handed to objectToString. The budget then drops by the
            // length of the text actually returned, so later fields get only what earlier ones
            // left.
            str = objectToString(this.schemaName, length);
            sb.append(str);
            length -= str.length();
        }
        if (wlEnvironmentKey != null) {
            sb.append(",");
            length--;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= 17;
            str = objectToString(this.wlEnvironmentKey, length);
            sb.append(str);
            length -= str.length();
        }
        if (clientVersion != null) {
            sb.append(",");
            length--;
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(this.clientVersion, length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(this.getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;

        // Text longer than the limit is cut to originalLength - 3 characters and "..." is
        // appended, so the result is exactly originalLength characters. Example: a limit of 20
        // gives "<AbstractStorageR...", while shorter text is returned as built.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
