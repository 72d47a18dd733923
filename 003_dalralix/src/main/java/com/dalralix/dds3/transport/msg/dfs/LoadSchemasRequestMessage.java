/*
 * Carries an optional Boolean flag, schemaNameUsed, on top of the shared storage request fields
 * inherited from AbstractStorageRequestMessage, and gives the message value semantics and logging
 * text. The copy constructor, equals and hashCode each handle the inherited state through the
 * superclass before the flag, which keeps equality and hashing consistent. toString lists every
 * non-null field, the flag first and the inherited ones in a fixed order. toString(int) renders
 * the same sequence while charging each piece against a character budget, truncating the result to
 * at most maxLength characters.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation ties this message type to the handler class it names; renaming either class means
 * updating it here.
 */
@DirectHandler(DirectInvocationHandlerLoadSchemasRequestMessage.class)
public class LoadSchemasRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixed serialization id; changing it makes previously serialized forms of this class fail to
     * deserialize.
     */
    private static final long serialVersionUID = 111000001841570145L;

    /**
     * A Boolean rather than boolean, so it has three states; null leaves it out of both string
     * forms and in equals matches only another null.
     */
    private Boolean schemaNameUsed;

    /**
     * Default constructor
     */
    public LoadSchemasRequestMessage() {}

    /**
     * Copy constructor
     */
    public LoadSchemasRequestMessage(LoadSchemasRequestMessage object) {
        // Superclass state is copied first; Boolean is immutable, so the reference is shared as
        // is.
        super(object);
        schemaNameUsed = object.schemaNameUsed;
    }

    /**
     * Get schemaNameUsed [getter]
     */
    public Boolean getSchemaNameUsed() {
        return schemaNameUsed;
    }

    /**
     * Set schemaNameUsed [setter]
     */
    public void setSchemaNameUsed(Boolean schemaNameUsed) {
        // Accepts null, which returns the flag to its unset state.
        this.schemaNameUsed = schemaNameUsed;
    }

    /**
     * Equals
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof LoadSchemasRequestMessage)) {
            return false;
        }
        // Inherited fields are checked before the flag, so messages with different request fields
        // are unequal even when their flags match.
        if(!super.equals(o)) {
            return false;
        }

        LoadSchemasRequestMessage that = (LoadSchemasRequestMessage)o;
        // Handles null on either side: two nulls are equal, and TRUE and FALSE each differ from
        // null as well as from each other.
        if(schemaNameUsed != null ? !schemaNameUsed.equals(that.schemaNameUsed) : that.schemaNameUsed != null) {
            return false;
        }

        return true;
    }

    /**
     * Hash code
     */
    public int hashCode() {
        int _result = super.hashCode();
        // Built from the same fields as equals; a null flag adds 0, while Boolean.hashCode gives
        // fixed, distinct values for true and false.
        _result = 31 * _result + (schemaNameUsed != null ? schemaNameUsed.hashCode() : 0);
        return _result;
    }

    /**
     * To string
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<LoadSchemasRequestMessage(");

        // Only the flag is appended without a leading comma, so a null flag makes the field list
        // open with a comma before schemaName or whichever field comes next.
        if(schemaNameUsed != null) {
            sb.append("schemaNameUsed").append("=").append(objectToString(schemaNameUsed));
        }
        if(getSchemaName() != null) {
            sb.append(",").append("schemaName").append("=").append(objectToString(getSchemaName()));
        }
        if(getWlEnvironmentKey() != null) {
            sb.append(",").append("wlEnvironmentKey").append("=").append(objectToString(getWlEnvironmentKey()));
        }
        if(getClientVersion() != null) {
            sb.append(",").append("clientVersion").append("=").append(objectToString(getClientVersion()));
        }
        if(getUserName() != null) {
            sb.append(",").append("userName").append("=").append(objectToString(getUserName()));
        }
        if(getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if(getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if(getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if(getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if(getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if(getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if(getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if(getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        sb.append(")>");

        return sb.toString();
    }

    /**
     * To reduced string
     */
    public String toString(int maxLength) {
        final int reducedEnd = 3;
        int n;
        int m = maxLength;
        // A maxLength of 3 or less yields "", since the three-dot suffix alone would fill it;
        // otherwise m starts one above maxLength as the remaining budget.
        if(m <= reducedEnd) {
            return "";
        } else {
            m++;
        }
        final StringBuilder sb = new StringBuilder();
        String s = "<LoadSchemasRequestMessage(";
        // With maxLength 60, m is 61; this 27-character prefix leaves 34, and "schemaNameUsed="
        // takes 15 more, so the flag is rendered with a budget of 19.
        sb.append(s); m = m - s.length();

        if(schemaNameUsed != null) {
            sb.append("schemaNameUsed").append("="); m = m - 15;
            s = objectToString(schemaNameUsed, m);
            sb.append(s); m = m - s.length();
        }
        if(getSchemaName() != null) {
            // Each present field costs one for the comma plus its label and "=": "schemaName=" is
            // 11 and "wlEnvironmentKey=" 17. These hand-counted constants must follow any label
            // rename.
            sb.append(","); m--;
            sb.append("schemaName").append("="); m = m - 11;
            s = objectToString(getSchemaName(), m);
            sb.append(s); m = m - s.length();
        }
        if(getWlEnvironmentKey() != null) {
            sb.append(","); m--;
            sb.append("wlEnvironmentKey").append("="); m = m - 17;
            s = objectToString(getWlEnvironmentKey(), m);
            sb.append(s); m = m - s.length();
        }
        if(getClientVersion() != null) {
            sb.append(","); m--;
            sb.append("clientVersion").append("="); m = m - 14;
            s = objectToString(getClientVersion(), m);
            sb.append(s); m = m - s.length();
        }
        if(getUserName() != null) {
            sb.append(","); m--;
            sb.append("userName").append("="); m = m - 9;
            s = objectToString(getUserName(), m);
            sb.append(s); m = m - s.length();
        }
        if(getSessionId() != null) {
            sb.append(","); m--;
            sb.append("sessionId").append("="); m = m - 10;
            s = objectToString(getSessionId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getSynchRequestId() != null) {
            sb.append(","); m--;
            sb.append("synchRequestId").append("="); m = m - 15;
            s = objectToString(getSynchRequestId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getUserId() != null) {
            sb.append(","); m--;
            sb.append("userId").append("="); m = m - 7;
            s = objectToString(getUserId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getRequestId() != null) {
            sb.append(","); m--;
            sb.append("requestId").append("="); m = m - 10;
            s = objectToString(getRequestId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getAccountLoginId() != null) {
            sb.append(","); m--;
            sb.append("accountLoginId").append("="); m = m - 15;
            s = objectToString(getAccountLoginId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getSourceNode() != null) {
            sb.append(","); m--;
            sb.append("sourceNode").append("="); m = m - 11;
            s = objectToString(getSourceNode(), m);
            sb.append(s); m = m - s.length();
        }
        if(getSourceServiceType() != null) {
            sb.append(","); m--;
            sb.append("sourceServiceType").append("="); m = m - 18;
            s = objectToString(getSourceServiceType(), m);
            sb.append(s); m = m - s.length();
        }
        if(getTimestamp() != null) {
            sb.append(","); m--;
            sb.append("timestamp").append("="); m = m - 10;
            s = objectToString(getTimestamp(), m);
            sb.append(s); m = m - s.length();
        }
        sb.append(")>"); m = m - 2;

        // The budget only shapes each rendered value; this check enforces the limit. A
        // 75-character build with maxLength 60 is cut to 57 characters and ends in "...", exactly
        // 60 in total.
        if(sb.length() > maxLength) {
            n = maxLength - reducedEnd;
            sb.setLength(n);
            sb.append("...");
        }

        return sb.toString();
    }
}
