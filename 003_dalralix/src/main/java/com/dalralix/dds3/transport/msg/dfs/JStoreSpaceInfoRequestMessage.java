/*
 * A storage request message with no fields of its own: it carries only the request state it
 * inherits, such as schema name, environment key, client version, session, user and timestamp.
 * Equality and hashing are entirely the parent's once the type matches, and two text forms list
 * the inherited non-null fields, one in full and one capped at a caller's limit with a trailing
 * "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerJStoreSpaceInfoRequestMessage.class)
public class JStoreSpaceInfoRequestMessage
    extends AbstractStorageRequestMessage
{

    /**
     * Fixed so that Java serialization of this class keeps its stream identity; changing it makes
     * earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 110999999265790962L;

    /**
     * Nothing to set up here, so the new message holds only the parent's default state.
     */
    public JStoreSpaceInfoRequestMessage() {
    }

    /**
     * Delegates the whole copy to the parent's copy constructor, since this class adds no state.
     */
    public JStoreSpaceInfoRequestMessage(JStoreSpaceInfoRequestMessage object) {
        super(object);
    }

    /**
     * The type check comes first, so a different message type with the same inherited values is
     * never equal to this one; after that the answer is the parent's comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JStoreSpaceInfoRequestMessage)) {
            return false;
        }
        if (!(super.equals(o))) {
            return false;
        }
        JStoreSpaceInfoRequestMessage that = ((JStoreSpaceInfoRequestMessage) o);
        return true;
    }

    /**
     * Returns the parent hash unchanged; with no own fields, this stays consistent with equals,
     * which also defers to the parent.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        return _result;
    }

    /**
     * Lists only inherited fields in a fixed order, skipping nulls; with every field null the
     * result is just "<JStoreSpaceInfoRequestMessage()>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<JStoreSpaceInfoRequestMessage(");
        if (this.getSchemaName()!= null) {
            sb.append("schemaName");
            sb.append("=");
            sb.append(objectToString(this.getSchemaName()));
        }
        if (this.getWlEnvironmentKey()!= null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(this.getWlEnvironmentKey()));
        }
        if (this.getClientVersion()!= null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(this.getClientVersion()));
        }
        if (this.getUserName()!= null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(this.getUserName()));
        }
        if (this.getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if (this.getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds a version of the text capped at length characters. A running budget is reduced by the
     * prefix, by each name and "=", and by each value's text, and the remainder is passed to
     * objectToString for each next value.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return an empty string, which also keeps the cut at the end at 1 or
        // more.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit; only the value sizing uses it, while the final
        // check compares against originalLength.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<JStoreSpaceInfoRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (this.getSchemaName()!= null) {
            sb.append("schemaName");
            sb.append("=");
            length -= ("schemaName".length()+1);
            // The remaining budget is passed as is, even if earlier text has pushed it to zero or
            // below, and whatever comes back is appended and subtracted.
            str = objectToString(this.getSchemaName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getWlEnvironmentKey()!= null) {
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= ("wlEnvironmentKey".length()+1);
            str = objectToString(this.getWlEnvironmentKey(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getClientVersion()!= null) {
            sb.append("clientVersion");
            sb.append("=");
            length -= ("clientVersion".length()+1);
            str = objectToString(this.getClientVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserName()!= null) {
            sb.append("userName");
            sb.append("=");
            length -= ("userName".length()+1);
            str = objectToString(this.getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSessionId()!= null) {
            sb.append("sessionId");
            sb.append("=");
            length -= ("sessionId".length()+1);
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId()!= null) {
            sb.append("synchRequestId");
            sb.append("=");
            length -= ("synchRequestId".length()+1);
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId()!= null) {
            sb.append("userId");
            sb.append("=");
            length -= ("userId".length()+1);
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId()!= null) {
            sb.append("requestId");
            sb.append("=");
            length -= ("requestId".length()+1);
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId()!= null) {
            sb.append("accountLoginId");
            sb.append("=");
            length -= ("accountLoginId".length()+1);
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode()!= null) {
            sb.append("sourceNode");
            sb.append("=");
            length -= ("sourceNode".length()+1);
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType()!= null) {
            sb.append("sourceServiceType");
            sb.append("=");
            length -= ("sourceServiceType".length()+1);
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp()!= null) {
            sb.append("timestamp");
            sb.append("=");
            length -= ("timestamp".length()+1);
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The limit is enforced here. Longer text is cut to limit - 3 characters and "..." is
        // appended; for a limit of 12 and 40 built characters, the result is 9 characters plus
        // "..." = 12. Text that fits is returned unchanged.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
