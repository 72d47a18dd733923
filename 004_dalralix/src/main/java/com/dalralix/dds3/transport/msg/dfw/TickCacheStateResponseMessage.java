/*
 * Holds a status snapshot keyed by request id: three boolean flags named routerOk, dtsOk and
 * bitfinexOk and a long firstCachedTickTime, on top of the ProtocolMessage fields. The public
 * constructor sets all of these through the setters, and the copy constructor duplicates another
 * instance. equals and hashCode cover the same four fields plus the parent's, so the two agree.
 * Both toString forms always print the four fields and then only those parent fields that are
 * non-null, and the bounded form also caps the length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@SuppressWarnings("javadoc")
@DirectHandler(DirectInvocationHandlerTickCacheStateResponseMessage.class)
public class TickCacheStateResponseMessage extends ProtocolMessage {

    /**
     * Fixed stream identity for Java serialization; changing it makes previously serialized
     * instances of this class fail to deserialize.
     */
    private static final long   serialVersionUID = 110999998601790043L;

    /**
     * Each flag is independent and is false after the protected constructor; nothing in this class
     * combines them or derives one from another.
     */
    private boolean routerOk;
    private boolean dtsOk;
    private boolean bitfinexOk;

    /**
     * Is 0 after the protected constructor; the class attaches no unit or range to it and stores
     * any long.
     */
    private long firstCachedTickTime;



    /**
     * Sets the request id and all four values through setters; every other ProtocolMessage field
     * is left as the implicit parent no-argument constructor sets it.
     */
    public TickCacheStateResponseMessage(String requestId, boolean routerOk, boolean dtsOk, boolean bitfinexOk, long firstCachedTickTime) {
        this.setRequestId(requestId);
        this.setRouterOk(routerOk);
        this.setDtsOk(dtsOk);
        this.setBitfinexOk(bitfinexOk);
        this.setFirstCachedTickTime(firstCachedTickTime);
    }


    /**
     * Gives three false flags and a zero time; only subclasses and code in this package can call
     * it.
     */
    protected TickCacheStateResponseMessage() {
        super();
    }

    /**
     * All four fields are primitives, so copying them by value means this class's part of the copy
     * shares nothing with the source.
     */
    public TickCacheStateResponseMessage(TickCacheStateResponseMessage object) {
        super(object);
        this.routerOk = object.routerOk;
        this.dtsOk = object.dtsOk;
        this.bitfinexOk = object.bitfinexOk;
        this.firstCachedTickTime = object.firstCachedTickTime;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof accepts subclasses and rejects null, so no separate null check is needed.
        if (!(o instanceof TickCacheStateResponseMessage))
            return false;
        if (!super.equals(o))
            return false;
        TickCacheStateResponseMessage that = (TickCacheStateResponseMessage) o;
        if (this.routerOk != that.routerOk)
            return false;
        if (this.dtsOk != that.dtsOk)
            return false;
        if (this.bitfinexOk != that.bitfinexOk)
            return false;
        // Plain primitive comparison with no tolerance: all four fields must match exactly, once
        // the parent fields have matched.
        if (this.firstCachedTickTime != that.firstCachedTickTime)
            return false;
        return true;
    }

    /**
     * Uses the multiply-by-31 chain over the parent hash and the same four fields that equals
     * compares, so equal messages hash equally.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Booleans add 1 for true and 0 for false.
        result = prime * result + (this.routerOk ? 1 : 0);
        result = prime * result + (this.dtsOk ? 1 : 0);
        result = prime * result + (this.bitfinexOk ? 1 : 0);
        // The long is folded to an int by XOR-ing its high and low 32-bit halves, which gives the
        // same result as Long.hashCode; e.g. 4294967296 (1L<<32) has a high half of 1 and a low
        // half of 0, so it adds 1.
        result = prime * result + (int) (this.firstCachedTickTime ^ (this.firstCachedTickTime >>> 32));
        return result;
    }


    /**
     * Unbounded form: the four local fields always appear in declaration order, followed by each
     * non-null ProtocolMessage field; objectToString renders each value.
     */
    @Override
    public String toString() {
        final StringBuilder sb;
        sb = new StringBuilder();
        sb.append("<TickCacheStateResponseMessage(");
        // data fields of current class
        sb.append("routerOk");
        sb.append("=");
        sb.append(this.objectToString(routerOk));
        sb.append(",");
        sb.append("dtsOk");
        sb.append("=");
        sb.append(this.objectToString(dtsOk));
        sb.append(",");
        sb.append("bitfinexOk");
        sb.append("=");
        sb.append(this.objectToString(bitfinexOk));
        sb.append(",");
        sb.append("firstCachedTickTime");
        sb.append("=");
        sb.append(this.objectToString(firstCachedTickTime));
        // data fields of parent class 'ProtocolMessage'
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(this.objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(this.objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(this.objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(this.objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(this.objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(this.objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Bounded form: returns an empty string when length is 3 or less, and otherwise at most length
     * characters.
     */
    public String toString(final int length) {
        if (length <= 3) {
            return "";
        }
        // localCounter starts at length+1 and loses the size of every piece written, so each
        // objectToString call gets whatever is left of the limit at that point.
        int localCounter = length + 1;
        final StringBuilder sb;
        sb = new StringBuilder();
        String mbrStr = "<TickCacheStateResponseMessage(";
        sb.append(mbrStr);
        localCounter -= mbrStr.length();
        // data fields of current class
        mbrStr = "routerOk";
        sb.append(mbrStr);
        sb.append("=");
        localCounter -= mbrStr.length() + 1;
        // With length 60, localCounter is 61, falls to 30 after the 31-character marker and to 21
        // after routerOk=, so 21 is the limit passed here.
        mbrStr = this.objectToString(routerOk, localCounter);
        sb.append(mbrStr);
        localCounter -= mbrStr.length();
        sb.append(",");
        localCounter -= 1;
        mbrStr = "dtsOk";
        sb.append(mbrStr);
        sb.append("=");
        localCounter -= mbrStr.length() + 1;
        mbrStr = this.objectToString(dtsOk, localCounter);
        sb.append(mbrStr);
        localCounter -= mbrStr.length();
        sb.append(",");
        localCounter -= 1;
        mbrStr = "bitfinexOk";
        sb.append(mbrStr);
        sb.append("=");
        localCounter -= mbrStr.length() + 1;
        mbrStr = this.objectToString(bitfinexOk, localCounter);
        sb.append(mbrStr);
        localCounter -= mbrStr.length();

        sb.append(",");
        localCounter -= 1;
        mbrStr = "firstCachedTickTime";
        sb.append(mbrStr);
        sb.append("=");
        localCounter -= mbrStr.length() + 1;
        // By this point firstCachedTickTime= alone has taken 20 characters of the budget, before
        // its value is rendered.
        mbrStr = this.objectToString(firstCachedTickTime, localCounter);
        sb.append(mbrStr);
        localCounter -= mbrStr.length();

        // data fields of parent class 'ProtocolMessage'
        if (this.getSynchRequestId() != null) {
            // From here the parent fields are handled as in the unbounded form, but each also pays
            // one character for its leading comma out of the budget.
            sb.append(",");
            localCounter -= 1;
            mbrStr = "synchRequestId";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getSynchRequestId(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            localCounter -= 1;
            mbrStr = "userId";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getUserId(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            localCounter -= 1;
            mbrStr = "requestId";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getRequestId(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            localCounter -= 1;
            mbrStr = "accountLoginId";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getAccountLoginId(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            localCounter -= 1;
            mbrStr = "sourceNode";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getSourceNode(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            localCounter -= 1;
            mbrStr = "sourceServiceType";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getSourceServiceType(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            localCounter -= 1;
            mbrStr = "timestamp";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getTimestamp(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            localCounter -= 1;
            mbrStr = "counter";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getCounter(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        // The closing )> is counted against the budget but is still appended before the length
        // check, so it is the first text lost when cutting.
        sb.append(")>");
        localCounter -= 2;
        // An over-long result is cut to length-3 characters and ended with ..., giving exactly
        // length characters whatever the per-value limits allowed; e.g. length 25 keeps 22
        // characters plus ....
        if (sb.length() > length) {
            sb.setLength(length - 3);
            sb.append("...");
        }
        return sb.toString();
    }

    public boolean isRouterOk() {
        return routerOk;
    }

    public void setRouterOk(boolean routerOk) {
        this.routerOk = routerOk;
    }

    public boolean isDtsOk() {
        return dtsOk;
    }

    public void setDtsOk(boolean dtsOk) {
        this.dtsOk = dtsOk;
    }

    public boolean isBitfinexOk() {
        return bitfinexOk;
    }

    public void setBitfinexOk(boolean bitfinexOk) {
        this.bitfinexOk = bitfinexOk;
    }

    public long getFirstCachedTickTime() {
        return firstCachedTickTime;
    }

    /**
     * Stores the value unchecked; any long, including a negative one, is accepted.
     */
    public void setFirstCachedTickTime(long firstCachedTickTime) {
        this.firstCachedTickTime = firstCachedTickTime;
    }
}
