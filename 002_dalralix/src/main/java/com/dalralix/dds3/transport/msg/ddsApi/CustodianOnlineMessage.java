/*
 * Defines a message that adds one boolean, online, to the fields inherited from ProtocolMessage,
 * and includes it in equality, hashing and both text forms. The public constructors build it from
 * a flag or from another instance. The protected no-argument constructor serves
 * DirectInvocationHandlerCustodianOnlineMessage in the same package. That handler creates an empty
 * instance this way, then fills online and the inherited fields through the setters by numeric id.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Carries the flag whether the custodian is online
 */
@DirectHandler(DirectInvocationHandlerCustodianOnlineMessage.class)
public class CustodianOnlineMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000001403679719L;

    /**
     * Stays false until it is set through the constructor or setOnline, for example when the
     * handler starts from the no-argument constructor.
     */
    private boolean online;

    /**
     * Routes the flag through setOnline; the inherited fields stay as the superclass default
     * constructor leaves them.
     */
    public CustodianOnlineMessage(boolean online) {
        setOnline(online);
    }

    /**
     * Protected, so code outside this package and outside subclasses must give the flag
     * explicitly; the handler in this package uses it for empty instances.
     */
    protected CustodianOnlineMessage() {
    }

    /**
     * Copies the flag directly and leaves the inherited state to super(object).
     */
    public CustodianOnlineMessage(CustodianOnlineMessage object) {
        super(object);
        this.online = object.online;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * The superclass comparison runs before the cast, so the online flags are compared only once
     * type and inherited state already match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustodianOnlineMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CustodianOnlineMessage that = (CustodianOnlineMessage) o;
        if (this.online != that.online) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the flag into the superclass hash as prime * result plus 1 or 0, covering the same
     * fields equals compares. For example, a superclass hash of 10 gives 311 when online and 310
     * when not.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.online ? 1 : 0);
        return result;
    }

    /**
     * online is printed first and unconditionally, because a primitive can't be null. As a result,
     * every non-null inherited field that follows carries a leading comma.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CustodianOnlineMessage");
        sb.append("(");
        sb.append("online");
        sb.append("=");
        sb.append(ProtocolMessage.objectToString(online));
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same layout as toString(), but under a character limit. length is the running budget handed
     * to objectToString for each value, and every name, =, comma and value appended reduces it.
     * originalLength is the hard cap.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less returns an empty string.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the limit; the final cap below still uses
        // originalLength.
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str;

        str = "<CustodianOnlineMessage";
        sb.append(str);
        length -= str.length();
        str = "(";
        sb.append(str);
        length -= str.length();
        str = "online";
        sb.append(str);
        length -= str.length();
        sb.append("=");
        length -= 1;
        // With limit 40, the flag's text gets 41 - 23 for <CustodianOnlineMessage - 1 - 6 - 1 = 10
        // characters of budget.
        str = ProtocolMessage.objectToString(online, length);
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId() != null) {
            sb.append(",");
            // Each separating comma also counts one character against the budget.
            length -= 1;
            str = "synchRequestId";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            str = "userId";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            str = "requestId";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            str = "accountLoginId";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            str = "sourceNode";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            str = "sourceServiceType";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            str = "timestamp";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            str = "counter";
            sb.append(str);
            length -= str.length();
            sb.append("=");
            length -= 1;
            str = ProtocolMessage.objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        str = ")>";
        sb.append(str);
        length -= str.length();
        // Over-long text is cut to originalLength - 3 characters and ends in ..., so it is exactly
        // originalLength long. A limit of 20 gives <CustodianOnlineM...
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
