/*
 * Carries a user-agent string and a pingable flag on top of the ProtocolMessage fields, with value
 * semantics over all of them. The class stores both values as given and acts on neither. toString
 * prints the fields that are set, its own first.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.direct.DirectInvocationHandlerHaloRequestMessage;

/**
 * First message of a client session: the client names itself and asks for a login challenge.
 */
@DirectHandler(DirectInvocationHandlerHaloRequestMessage.class)
public class HaloRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110000003837894270L;

    private String useragent;
    /**
     * A primitive, so it is false until set: a request built without setPingable carries false.
     */
    private boolean pingable;

    public HaloRequestMessage() {
    }

    /**
     * Copies both fields; String is immutable, so the copy shares nothing mutable through them.
     */
    public HaloRequestMessage(HaloRequestMessage object) {
        super(object);
        this.useragent = object.useragent;
        this.pingable = object.pingable;
    }

    public String getUseragent() {
        return useragent;
    }

    public void setUseragent(String useragent) {
        this.useragent = useragent;
    }

    public boolean isPingable() {
        return pingable;
    }

    public void setPingable(boolean pingable) {
        this.pingable = pingable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HaloRequestMessage)) return false;
        // super.equals runs first, so two requests with the same useragent and pingable but
        // different inherited fields are unequal.
        if (!super.equals(o)) return false;

        HaloRequestMessage that = (HaloRequestMessage) o;

        // useragent is compared exactly with String.equals, and a null useragent equals only a
        // null one.
        if (useragent != null ? !useragent.equals(that.useragent) : that.useragent != null) return false;
        if (pingable != that.pingable) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (useragent != null ? useragent.hashCode() : 0);
        // Each step multiplies the running value by 31 and adds the next field's hash: 0 for a
        // null useragent, and 1231 or 1237 for pingable true or false.
        result = 31 * result + Boolean.hashCode(pingable);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HaloRequestMessage(");
        if (useragent != null) {
            sb.append("useragent"); sb.append("="); sb.append(objectToString(useragent));
        }
        // pingable is always printed; the inherited fields follow, each only when non-null.
        sb.append(","); sb.append("pingable"); sb.append("="); sb.append(objectToString(pingable));
        if (getSynchRequestId() != null) {
            sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(","); sb.append("userId"); sb.append("="); sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(","); sb.append("requestId"); sb.append("="); sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(","); sb.append("timestamp"); sb.append("="); sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(","); sb.append("counter"); sb.append("="); sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }
}
