/*
 * Adds an environment key and a client version to the base DFS message and is the parent of
 * storage requests such as the chunked content message, which reach these two fields through it. A
 * copy constructor carries both values over after the superclass copy. equals and hashCode extend
 * the inherited ones with the two fields. Two toString forms list the non-null fields, the second
 * cut to a character limit.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Abstract message that contains facility attributes.
 *
 */
@DirectHandler(DirectInvocationHandlerAbstractStorageRequestMessage.class)
public class AbstractStorageRequestMessage extends AbstractDFSMessage {

    /**
     * Fixed serialization id checked against the one in a serialized stream; changing it makes
     * earlier serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 110999998213971182L;

    //VARCHAR
    private java.lang.String wlEnvironmentKey;
    //Client version. BIGINT
    private java.lang.Long clientVersion;

    /**
     * Leaves both fields null until the setters fill them; the superclass no-argument constructor
     * runs implicitly first.
     */
    public AbstractStorageRequestMessage() {
    }

    /**
     * Copies the inherited state through the superclass copy constructor and then both fields. A
     * String and a Long are immutable, so sharing the references between the two messages is
     * harmless. A null argument ends in a NullPointerException.
     */
    public AbstractStorageRequestMessage(AbstractStorageRequestMessage object) {
        super(object);

        this.wlEnvironmentKey = object.wlEnvironmentKey;
        this.clientVersion = object.clientVersion;
    }

    public java.lang.String getWlEnvironmentKey() {
        return this.wlEnvironmentKey;
    }

    public void setWlEnvironmentKey(java.lang.String wlEnvironmentKey) {
        this.wlEnvironmentKey = wlEnvironmentKey;
    }

    public java.lang.Long getClientVersion() {
        return this.clientVersion;
    }

    public void setClientVersion(java.lang.Long clientVersion) {
        this.clientVersion = clientVersion;
    }


    /**
     * Identity, then type by instanceof, then super.equals for the inherited fields, then a
     * null-safe comparison of the two fields here. Two nulls count as equal, while a null and a
     * value do not. Subclasses reach this check through their own super.equals call.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbstractStorageRequestMessage)) return false;
        if (!super.equals(o)) return false;

        AbstractStorageRequestMessage that = (AbstractStorageRequestMessage) o;

        if (wlEnvironmentKey != null ? !wlEnvironmentKey.equals(that.wlEnvironmentKey) : that.wlEnvironmentKey != null)
            return false;
        if (clientVersion != null ? !clientVersion.equals(that.clientVersion) : that.clientVersion != null)
            return false;
        return true;
    }

    /**
     * Extends the superclass hash with the two fields by the multiply-by-31 chain, a null adding
     * 0, so objects equal under equals also hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (wlEnvironmentKey != null ? wlEnvironmentKey.hashCode() : 0);
        result = 31 * result + (clientVersion != null ? clientVersion.hashCode() : 0);
        return result;
    }

    /**
     * Lists the header, then each non-null field as name=value, with the inherited ones read
     * through getters after the two declared here, closing with ")>". A message with no field set
     * prints just the header and the closing.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AbstractStorageRequestMessage(");
        if (wlEnvironmentKey != null) {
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
        if (getUserName() !=null ) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(this.getUserName()));
        }
        if (getSessionId() !=null ) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if (getSynchRequestId() !=null ) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (getUserId() !=null ) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (getRequestId() !=null ) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (getAccountLoginId() !=null ) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (getSourceNode() !=null ) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (getSourceServiceType() !=null ) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (getTimestamp() !=null ) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (getCounter() !=null ) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Bounded form of toString. A running budget, started at length plus one, is reduced by the
     * header, each comma, each name= prefix and each value, and the remainder goes to
     * objectToString with the next value. The size of the result is fixed by the final check, not
     * by the budget.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return an empty string; larger ones keep originalLength - 3 at 1 or
        // more for the setLength call at the end.
        if (length <= 3) {
            return "";
        }
        length++; // extra character
        StringBuilder sb = new StringBuilder();
        String str = "<AbstractStorageRequestMessage(";
        sb.append(str);
        // The header "<AbstractStorageRequestMessage(" is 31 characters, so toString(40) leaves a
        // budget of 41 - 31 = 10 before the first field.
        length -= str.length();
        if (wlEnvironmentKey != null) {
            sb.append("wlEnvironmentKey");
            sb.append("=");
            // 17 is the length of "wlEnvironmentKey=". As the first field it has no comma before
            // it, while each later field also pays 1 for its comma, for example 1 + 14 for
            // ",clientVersion=".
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
        if (getUserName() !=null ) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(this.getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() !=null ) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() !=null ) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() !=null ) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() !=null ) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() !=null ) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() !=null ) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() !=null ) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() !=null ) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() !=null ) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // For toString(10) the 31-character header alone exceeds the limit, so the text is cut to
        // 7 characters, "<Abstra", and "..." makes it exactly 10. Shorter results pass through
        // unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
