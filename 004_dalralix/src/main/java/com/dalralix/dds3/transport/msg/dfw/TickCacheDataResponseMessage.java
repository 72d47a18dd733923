/*
 * Carries one chunk of tick data: an instrument group id, a list of TickMessage objects and a tick
 * count, on top of the request id and chunk index kept by DataResponseMessage. An instance is
 * built either field by field through the public constructor, which routes every value through the
 * setters, or as a copy of another instance. equals and hashCode use the same three fields plus
 * whatever the parent compares, so the two stay consistent. Both toString forms print the scalar
 * fields and the non-null parent fields, but leave the tick list out.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("javadoc")
@DirectHandler(DirectInvocationHandlerTickCacheDataResponseMessage.class)
public class TickCacheDataResponseMessage extends DataResponseMessage {

    /**
     * Fixed stream identity for Java serialization; changing it makes previously serialized
     * instances of this class fail to deserialize.
     */
    private static final long   serialVersionUID = 110999998239064086L;

    private int                 instrumentGroupId;
    /**
     * Starts as an empty ArrayList, so an instance made by either constructor without a list never
     * holds null here, though setTicks can store null or any caller-owned list.
     */
    private List<TickMessage>   ticks            = new ArrayList<>();
    /**
     * Stored separately from ticks; nothing in this class derives it from ticks.size() or checks
     * it against that size.
     */
    private int                 tickCount;


    /**
     * Assigns through the setters rather than the fields, so any parent setter logic for request
     * id and chunk index runs too; the given list is kept by reference, not copied, and replaces
     * the initial empty list.
     */
    public TickCacheDataResponseMessage(String requestId, int chunkIndex, int instrumentGroupId, List<TickMessage> ticks, int tickCount) {
        this.setRequestId(requestId);
        this.setChunkIndex(chunkIndex);
        this.setInstrumentGroupId(instrumentGroupId);
        this.setTicks(ticks);
        this.setTickCount(tickCount);
    }


    /**
     * Leaves instrumentGroupId and tickCount at 0 and ticks as an empty list; only subclasses and
     * code in this package can call it.
     */
    protected TickCacheDataResponseMessage() {
        super();
    }

    /**
     * Parent fields are copied by the parent copy constructor first, then this class's three
     * fields.
     */
    public TickCacheDataResponseMessage(TickCacheDataResponseMessage object) {
        super(object);
        this.instrumentGroupId = object.instrumentGroupId;
        // The list is copied into a new ArrayList, so adding or removing ticks on the copy does
        // not touch the source, while the TickMessage elements themselves are shared; when the
        // source list is null the copy keeps its own empty list rather than null.
        if (object.ticks != null) {
            this.ticks = new ArrayList<>(object.ticks);
        }
        this.tickCount = object.tickCount;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof also accepts subclasses and rejects null, so no separate null check is
        // needed.
        if (!(o instanceof TickCacheDataResponseMessage))
            return false;
        // Parent fields are compared first, and a mismatch there ends the check before any list
        // comparison.
        if (!super.equals(o))
            return false;
        TickCacheDataResponseMessage that = (TickCacheDataResponseMessage) o;
        if (this.instrumentGroupId != that.instrumentGroupId)
            return false;
        // Null-safe list comparison: two null lists match, a null and a non-null list differ, and
        // otherwise List.equals compares the elements one by one in order.
        if (this.ticks != null ? !this.ticks.equals(that.ticks) : that.ticks != null)
            return false;
        if (this.tickCount != that.tickCount)
            return false;
        return true;
    }

    /**
     * Folds the parent hash and the same three fields that equals checks through the usual
     * multiply-by-31 chain, so equal messages hash equally; a null list adds 0, and int overflow
     * simply wraps.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + instrumentGroupId;
        result = prime * result + (ticks != null ? ticks.hashCode() : 0);
        result = prime * result + tickCount;
        return result;
    }

    /**
     * Unbounded form: the class marker, then instrumentGroupId, tickCount and chunkIndex always,
     * then each ProtocolMessage field only when it is non-null, each written as name=value, joined
     * by commas and closed by )>.
     */
    @Override
    public String toString() {
        final StringBuilder sb;
        sb = new StringBuilder();
        sb.append("<TickCacheDataResponseMessage(");
        // data fields of current class
        sb.append("instrumentGroupId");
        sb.append("=");
        sb.append(this.objectToString(instrumentGroupId));
        sb.append(",");
        sb.append("tickCount");
        sb.append("=");
        sb.append(this.objectToString(tickCount));
        // data fields of parent class 'DataResponseMessage'
        sb.append(",");
        sb.append("chunkIndex");
        sb.append("=");
        sb.append(this.objectToString(this.getChunkIndex()));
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

    @Override
    public String toString(final int length) {
        // A limit of 3 or less leaves no room for the ... marker, so an empty string is returned.
        if (length <= 3) {
            return "";
        }
        // localCounter tracks the characters still available: it starts one above length, every
        // name, = sign, comma and value is subtracted as it is written, and the remainder at each
        // point is passed to objectToString as its length argument.
        int localCounter = length + 1;
        final StringBuilder sb;
        sb = new StringBuilder();
        String mbrStr = "<TickCacheDataResponseMessage(";
        sb.append(mbrStr);
        localCounter -= mbrStr.length();
        // data fields of current class
        mbrStr = "instrumentGroupId";
        sb.append(mbrStr);
        sb.append("=");
        localCounter -= mbrStr.length() + 1;
        // With length 40, localCounter starts at 41, drops by 30 for the opening marker and by 18
        // for instrumentGroupId=, so -7 is passed here; the budget can go below zero once the
        // fixed text alone exceeds it.
        mbrStr = this.objectToString(instrumentGroupId, localCounter);
        sb.append(mbrStr);
        localCounter -= mbrStr.length();
        sb.append(",");
        localCounter -= 1;
        mbrStr = "tickCount";
        sb.append(mbrStr);
        sb.append("=");
        localCounter -= mbrStr.length() + 1;
        mbrStr = this.objectToString(tickCount, localCounter);
        sb.append(mbrStr);
        localCounter -= mbrStr.length();
        // data fields of parent class 'DataResponseMessage'
        sb.append(",");
        localCounter -= 1;
        mbrStr = "chunkIndex";
        sb.append(mbrStr);
        sb.append("=");
        localCounter -= mbrStr.length() + 1;
        mbrStr = this.objectToString(this.getChunkIndex(), localCounter);
        sb.append(mbrStr);
        localCounter -= mbrStr.length();
        // data fields of parent class 'ProtocolMessage'
        if (this.getSynchRequestId() != null) {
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
        sb.append(")>");
        localCounter -= 2;
        // Final cut: a result longer than length is cut to length-3 characters and given a ...
        // suffix, so it is exactly length long, whatever the per-value limits produced; e.g.
        // length 20 keeps the first 17 characters plus ....
        if (sb.length() > length) {
            sb.setLength(length - 3);
            sb.append("...");
        }
        return sb.toString();
    }

    public int getInstrumentGroupId() {
        return instrumentGroupId;
    }

    public void setInstrumentGroupId(int instrumentGroupId) {
        this.instrumentGroupId = instrumentGroupId;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in this message and in
     * its equals and hashCode.
     */
    public List<TickMessage> getTicks() {
        return ticks;
    }

    /**
     * Stores the reference as given, including null; later changes the caller makes to that list
     * show up here.
     */
    public void setTicks(List<TickMessage> ticks) {
        this.ticks = ticks;
    }

    public int getTickCount() {
        return tickCount;
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
    }
}
