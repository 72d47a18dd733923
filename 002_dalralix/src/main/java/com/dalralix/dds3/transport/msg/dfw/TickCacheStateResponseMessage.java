/*
 * Answers a cache state request with two values, whether the router is ready and the time of the
 * first cached tick, carried next to the inherited ProtocolMessage header fields. The public
 * constructor sets the inherited request id together with both values. equals and hashCode combine
 * the superclass result with both fields. Both toString forms print the two values ahead of any
 * non-null inherited field, and toString(int) keeps to a character budget.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Response with -cache- state.
 */
@DirectHandler(DirectInvocationHandlerTickCacheStateResponseMessage.class)
public class TickCacheStateResponseMessage extends ProtocolMessage {
    /**
     * Fixed stream version for Java serialization; changing it makes instances written with the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 110999998601790043L;

    // true - if given underlying router is ready
    private boolean routerOk;

    // timestamp of cache first tick
    private long firstCachedTickTime;

    /**
     * Sets the request id through the inherited setter first, then each own field through its
     * setter, so subclass overrides of those setters also apply here.
     */
    public TickCacheStateResponseMessage(String requestId, boolean routerOk, long firstCachedTickTime) {
        setRequestId(requestId);
        setRouterOk(routerOk);
        setFirstCachedTickTime(firstCachedTickTime);
    }

    /**
     * Leaves routerOk false and firstCachedTickTime 0, the Java defaults, and is reachable only
     * from the package and subclasses.
     */
    protected TickCacheStateResponseMessage() {
    }

    /**
     * The source goes to the superclass copy constructor for the inherited part, then both own
     * fields are read straight from its fields.
     */
    public TickCacheStateResponseMessage(TickCacheStateResponseMessage object) {
        super(object);
        this.routerOk = object.routerOk;
        this.firstCachedTickTime = object.firstCachedTickTime;
    }

    public boolean isRouterOk() {
        return routerOk;
    }

    public void setRouterOk(boolean routerOk) {
        this.routerOk = routerOk;
    }

    public long getFirstCachedTickTime() {
        return firstCachedTickTime;
    }

    public void setFirstCachedTickTime(long firstCachedTickTime) {
        this.firstCachedTickTime = firstCachedTickTime;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TickCacheStateResponseMessage)) return false;
        // Inherited header fields are compared first; the two own fields are checked only if those
        // match.
        if (!super.equals(o)) return false;

        final TickCacheStateResponseMessage that = (TickCacheStateResponseMessage) o;

        if (routerOk != that.routerOk) return false;
        if (firstCachedTickTime != that.firstCachedTickTime) return false;

        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The boolean adds 1 or 0, and the long below is folded as in Long.hashCode. Each step
        // first multiplies by 31, so field order matters: with super hash h, routerOk true and
        // firstCachedTickTime 0 give (31*h + 1)*31.
        result = prime * result + (routerOk ? 1 : 0);
        result = prime * result + (int) (firstCachedTickTime ^ (firstCachedTickTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<TickCacheStateResponseMessage(");
        // Both own fields are primitives, so they are always printed, separated by a comma;
        // inherited fields follow only when not null.
        sb.append("routerOk").append("=").append(objectToString(routerOk)).append(",");
        sb.append("firstCachedTickTime").append("=").append(objectToString(firstCachedTickTime));
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less yields an empty string, which also keeps originalLength - 3 below
        // from going negative for setLength.
        if (length <= 3) return "";

        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<TickCacheStateResponseMessage(";
        sb.append(str);
        length -= str.length();
        sb.append("routerOk").append("=");
        // 9 and 20 are the lengths of "routerOk=" and "firstCachedTickTime="; the comma between
        // the two own fields costs one more, and each value is charged by its printed length.
        length -= 9;
        str = objectToString(routerOk, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("firstCachedTickTime").append("=");
        length -= 20;
        str = objectToString(firstCachedTickTime, length);
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;

        // An over-long result is cut to originalLength - 3 characters plus "...", so it has
        // exactly the requested length. A request of 12 gives "<TickCach...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
