/*
 * Carries a list of positions as a gzip-compressed, Bits-serialized byte array, paired with a
 * transient decoded copy of that list. setPositions encodes the given list and keeps the list
 * itself as the cache, and getPositions decodes the bytes only while the cache flag is unset. The
 * transient fields are not written by Java serialization, so a received message starts with the
 * flag false and decodes on its first getPositions call. equals and hashCode look only at the
 * encoded bytes, the order and the finished flag on top of the superclass fields, while both
 * toString forms also print the cache.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.ord.data.PositionData;
import com.dalralix.dds4.common.Bits;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Transfers positions as a gzip-compressed, Bits-serialized binary payload.
 */
@DirectHandler(DirectInvocationHandlerPositionBinaryResponseMessage.class)
public class PositionBinaryResponseMessage extends AbstractDFSMessage implements IOrderedMessage {

    private static final long serialVersionUID = 111000000333303481L;
    /** Bits serialized data */
    byte[] positionsEncoded;
    /**
     * Order value returned through IOrderedMessage; it may be null, and equals and hashCode treat
     * null as a value of its own.
     */
    private Integer messageOrder;
    /**
     * Three-state flag: null, TRUE or FALSE each compare as distinct values in equals.
     */
    private Boolean finished;

    /** corresponding to decoded positionsEncoded, do not send over network - lost */
    private transient List<Object> cachedPositionData = new ArrayList<Object>();
    /**
     * True once cachedPositionData corresponds to positionsEncoded; while false, getPositions
     * rebuilds the list from the bytes.
     */
    private transient boolean      cachedPositionsSet;

    public PositionBinaryResponseMessage() {
    }

    /**
     * Copy constructor: the encoded bytes get their own array, so changing one message's bytes
     * never affects the other, but the cached list is a new list holding the same element objects.
     */
    public PositionBinaryResponseMessage(PositionBinaryResponseMessage object) {
        super(object);
        if (object.positionsEncoded != null) {
            this.positionsEncoded = new byte[object.positionsEncoded.length];
            System.arraycopy(object.positionsEncoded,
                             0,
                             this.positionsEncoded,
                             0,
                             this.positionsEncoded.length);
        }
        this.messageOrder = object.messageOrder;
        this.finished = object.finished;
        if (object.cachedPositionData != null) {
            this.cachedPositionData = new ArrayList<Object>(object.cachedPositionData);
        }
        // The flag is copied together with the list so the copy does not decode again when the
        // source had already decoded or set its positions.
        this.cachedPositionsSet = object.cachedPositionsSet;
    }

    @Override
    public Integer getMessageOrder() {
        return messageOrder;
    }

    public void setMessageOrder(Integer messageOrder) {
        this.messageOrder = messageOrder;
    }

    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    /**
     * Encodes the list at once and keeps the caller's own list object as the cache, so later edits
     * to that list show up in getPositions but not in positionsEncoded, equals or hashCode.
     */
    public void setPositions(List<Object> positions) throws IOException {

        this.cachedPositionData = positions;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        OutputStream os = new GZIPOutputStream(bos);
        Bits.writeObject(os, positions);
        // Closing the gzip stream writes the remaining compressed data and the gzip trailer into
        // bos; calling toByteArray before this would give bytes that GZIPInputStream cannot fully
        // read.
        os.close();
        this.positionsEncoded = bos.toByteArray();
        // The flag is set only after the bytes have been written, so an IOException from
        // Bits.writeObject leaves it unchanged.
        this.cachedPositionsSet = true;
    }

    @SuppressWarnings("unchecked")
    public List<Object> getPositions() throws IOException, ClassNotFoundException {
        if (!this.cachedPositionsSet) {
            InputStream input = new GZIPInputStream(new ByteArrayInputStream(positionsEncoded));
            // The class arguments tell Bits.readObject to build an ArrayList whose elements are
            // read as PositionData, whatever element types were passed to setPositions.
            this.cachedPositionData = Bits.readObject(input, ArrayList.class, PositionData.class);
            this.cachedPositionsSet = true;
        }

        return this.cachedPositionData;
    }

    /**
     * Accepts subclasses through instanceof and checks the superclass fields first; the cached
     * list and its flag play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PositionBinaryResponseMessage))
            return false;
        if (!super.equals(o))
            return false;

        PositionBinaryResponseMessage that = (PositionBinaryResponseMessage) o;

        // Compares the arrays element by element; two null arrays count as equal.
        if (!Arrays.equals(positionsEncoded, that.positionsEncoded))
            return false;
        if (messageOrder != null ? !messageOrder.equals(that.messageOrder) : that.messageOrder != null)
            return false;
        if (finished != null ? !finished.equals(that.finished) : that.finished != null)
            return false;
        // The positions are compared through positionsEncoded, so whether getPositions has
        // already been called on each side does not matter.

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Arrays.hashCode keeps the hash tied to the byte contents, in line with Arrays.equals in
        // equals.
        _result = 31 * _result + (positionsEncoded != null ? Arrays.hashCode(positionsEncoded) : 0);
        _result = 31 * _result + (messageOrder != null ? messageOrder.hashCode() : 0);
        _result = 31 * _result + (finished != null ? finished.hashCode() : 0);
        // Covers the same fields as equals, leaving out the transient cache; both methods must
        // change together.
        return _result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<PositionBinaryResponseMessage(");
        if (this.positionsEncoded != null) {
            sb.append("positionsEncoded");
            sb.append("=");
            sb.append(objectToString( positionsEncoded));
        }
        if (this.messageOrder != null) {
            sb.append(",");
            sb.append("messageOrder");
            sb.append("=");
            sb.append(objectToString( messageOrder));
        }
        if (this.finished != null) {
            sb.append(",");
            sb.append("finished");
            sb.append("=");
            sb.append(objectToString( finished));
        }
        // The transient cache is printed too, so two messages that are equal can print
        // differently, depending on whether getPositions was called.
        if (this.cachedPositionData != null) {
            sb.append(",");
            sb.append("cachedPositionData");
            sb.append("=");
            sb.append(objectToString( cachedPositionData));
        }
        sb.append(",");
        sb.append("cachedPositionsSet");
        sb.append("=");
        sb.append(objectToString( cachedPositionsSet));
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString( getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString( getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString( getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString( getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString( getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString( getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString( getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString( getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString( getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // A budget of three or less cannot fit even the "..." marker after at least one character,
        // so nothing is returned.
        if (length <= 3) {
            return "";
        }
        // Raises the working budget by one before anything is subtracted; originalLength keeps the
        // unchanged limit for the final cut.
        length += 1;
        final StringBuilder sb = new StringBuilder();
        String str = "<PositionBinaryResponseMessage(";
        sb.append(str);
        // The working budget drops by every piece of text appended, so each objectToString call
        // gets only what is still left.
        length -= str.length();
        if (this.positionsEncoded != null) {
            sb.append("positionsEncoded");
            sb.append("=");
            // Takes off the field name plus one for the "=" sign before the value is printed.
            length -= "positionsEncoded".length() + 1;
            str = objectToString( positionsEncoded, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.messageOrder != null) {
            sb.append(",");
            // One character for the comma separator.
            length -= 1;
            sb.append("messageOrder");
            sb.append("=");
            length -= "messageOrder".length() + 1;
            str = objectToString( messageOrder, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.finished != null) {
            sb.append(",");
            length -= 1;
            sb.append("finished");
            sb.append("=");
            length -= "finished".length() + 1;
            str = objectToString( finished, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.cachedPositionData != null) {
            sb.append(",");
            length -= 1;
            sb.append("cachedPositionData");
            sb.append("=");
            length -= "cachedPositionData".length() + 1;
            str = objectToString( cachedPositionData, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("cachedPositionsSet");
        sb.append("=");
        length -= "cachedPositionsSet".length() + 1;
        // The cache flag is always printed, so its budget is always spent, even when no other
        // field is set.
        str = objectToString( cachedPositionsSet, length);
        sb.append(str);
        length -= str.length();
        // From here on the values come from the superclass getters, in the same order as in
        // toString().
        if (getUserName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= "userName".length() + 1;
            str = objectToString( getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= "sessionId".length() + 1;
            str = objectToString( getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= "synchRequestId".length() + 1;
            str = objectToString( getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= "userId".length() + 1;
            str = objectToString( getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= "requestId".length() + 1;
            str = objectToString( getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= "accountLoginId".length() + 1;
            str = objectToString( getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= "sourceNode".length() + 1;
            str = objectToString( getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= "sourceServiceType".length() + 1;
            str = objectToString( getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= "timestamp".length() + 1;
            str = objectToString( getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The per-field budgets can still add up to more than the limit, so the text is cut to
        // originalLength-3 and "..." is appended; for a limit of 20 and a 45-character text this
        // keeps 17 characters plus the marker, 20 in all.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
